/*
 * Connects the search-result layout to a SearchResultStateViewModel through a two-way text
 * binding. The keyword ObservableField is pushed into edtSearch, and edits made in edtSearch are
 * written back into that field. Changes are recorded as bits in mDirtyFlags under a lock: setVm,
 * keyword callbacks and invalidateAll set bits and ask for a rebind. executeBindings later takes
 * and clears those bits and applies only the updates they call for. The text watcher that carries
 * the reverse listener is attached only on a full-invalidation pass.
 */
package app.sytadex.travel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sytadex.travel.R;

public class FragmentSearchResultBindingImpl extends FragmentSearchResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included sub-layouts, so the map of includes stays null.
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills. Slots 0 and 1 (the
        // root and edtSearch) are not listed here; mapBindings locates them through their view
        // tags, which the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.page_refresh, 2);
        sViewsWithIds.put(R.id.recycle_view, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 must cover the highest slot index used below, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for vm.keyword, the slot used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.drake.brv.PageRefreshLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        // Clears the tags that mapBindings used to find these views; setRootTag then marks the
        // root with this binding.
        this.edtSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes the keyword and attaches the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit. Because executeBindings tests 0x7, this bit alone
            // makes it re-read vm.keyword, and it is the only bit that attaches the text watcher.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, so callers can tell the variable was
        // ignored.
        boolean variableSet = true;
        // 3 is the generated id of the "vm" variable
        if (3 == variableId) {
            setVm((app.sytadex.travel.vm.state.SearchResultStateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable app.sytadex.travel.vm.state.SearchResultStateViewModel Vm) {
        // The field is written before the flag is set, so the rebind scheduled below reads the new
        // model. A null model is allowed and results in null text being pushed on that pass.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the vm property changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the keyword field registered in executeBindings. Any other slot
                // reports no change.
                return onChangeVmKeyword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmKeyword(androidx.databinding.ObservableField<java.lang.String> VmKeyword, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            // Sets the keyword bit so the next pass re-reads the text; returning true asks the
            // base class to schedule that pass.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Notifications about a single property of the field are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under one lock means a change that arrives during this
        // pass sets fresh bits and gets its own later pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmKeywordGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmKeyword = null;
        app.sytadex.travel.vm.state.SearchResultStateViewModel vm = mVm;

        // Any of the three bits (keyword, vm, full) causes a re-read. For example, after setVm the
        // flags are 0x2, and 0x2 & 0x7 is nonzero, so the keyword is read from the new model.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.keyword
                    vmKeyword = vm.getKeyword();
                }
                // Registers vm.keyword in slot 0 even when it is null. This moves the listener off
                // any previous field, so an old model's changes no longer mark this binding dirty.
                updateRegistration(0, vmKeyword);

                if (vmKeyword != null) {
                    // read vm.keyword.get()
                    vmKeywordGet = vmKeyword.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The library adapter skips the update when the text already matches, which keeps the
            // cursor in place and stops a loop with the reverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtSearch, vmKeywordGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the full pass because the listener object never changes. The three
            // null arguments leave the before-change, on-change and after-change hooks unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtSearchandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener edtSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text in edtSearch changes. It reads the current text and writes it into
        // vm.keyword, and does nothing when either the model or the field is null.
        @Override
        public void onChange() {
            // Inverse of vm.keyword.get()
            //         is vm.keyword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtSearch);
            // vm.keyword != null
            boolean vmKeywordJavaLangObjectNull = false;
            // vm
            app.sytadex.travel.vm.state.SearchResultStateViewModel vm = mVm;
            // vm.keyword
            androidx.databinding.ObservableField<java.lang.String> vmKeyword = null;

            // The same boolean is reused for both null checks: first for vm, then for vm.keyword.
            vmKeywordJavaLangObjectNull = (vm) != (null);
            if (vmKeywordJavaLangObjectNull) {

                vmKeyword = vm.getKeyword();

                vmKeywordJavaLangObjectNull = (vmKeyword) != (null);
                if (vmKeywordJavaLangObjectNull) {

                    // Setting the field notifies slot 0 of this binding, which marks the keyword
                    // dirty and schedules a pass; setText then finds the text unchanged.
                    vmKeyword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.keyword
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
