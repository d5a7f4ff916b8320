/*
 * Keeps the search screen's text box and history section in step with a SearchStateViewModel, in
 * both directions. executeBindings pushes vm.keyword into edtSearch and vm.hasHistory into the
 * visibility of the inner LinearLayout, while the inverse listener writes each text edit back into
 * vm.keyword. setVm and changes to the two observed fields set bits in mDirtyFlags under a lock
 * and request a rebind. executeBindings then takes and clears those bits and refreshes only the
 * views whose bits are set.
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no expression to their slots in the bindings array: tv_clear to
        // slot 3 and recycle_view to slot 4, leaving slots 0 to 2 for the root, the text box and
        // the inner layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_clear, 3);
        sViewsWithIds.put(R.id.recycle_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.keyword.get()
            //         is vm.keyword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtSearch);
            // vm
            app.sytadex.travel.vm.state.SearchStateViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.keyword
            androidx.databinding.ObservableField<java.lang.String> vmKeyword = null;
            // vm.keyword != null
            boolean vmKeywordJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmKeyword = vm.getKeyword();

                vmKeywordJavaLangObjectNull = (vmKeyword) != (null);
                if (vmKeywordJavaLangObjectNull) {




                    vmKeyword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // state log flag
    private long mDirtyFlags = -1L;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, text box, inner layout, clear label and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: slot 0 is vm.keyword and slot 1 is vm.hasHistory, matching the cases
        // in onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (app.sytadex.travel.widget.BoldTextView) bindings[3]
            );
        // Clears the binding tags on the bound views now that they are held in fields.
        this.edtSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding, so a later lookup from that view returns this object.
        setRootTag(root);
        // Requests a full first pass so every view is filled before the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only 0x8, which has no expression of its own but is part of both masks
                // used in executeBindings: 0x8 & 0xd and 0x8 & 0xe are both nonzero, so a full
                // pass reads both fields and installs the text watcher.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the vm variable; any other id leaves the binding untouched and returns
        // false.
        if (3 == variableId) {
            setVm((app.sytadex.travel.vm.state.SearchStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable app.sytadex.travel.vm.state.SearchStateViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model makes the next pass re-read both
            // keyword and hasHistory and move both listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true return tells the base class
        // to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmKeyword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmHasHistory((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmKeyword(androidx.databinding.ObservableField<java.lang.String> VmKeyword, int fieldId) {
        // ObservableField.set reports BR._all, so each new keyword marks bit 0x1; notifications
        // for any other id are ignored.
        if (fieldId == app.sytadex.travel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasHistory(androidx.databinding.ObservableField<java.lang.Boolean> VmHasHistory, int fieldId) {
        // Same rule for hasHistory, marking bit 0x2.
        if (fieldId == app.sytadex.travel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm.keyword.get()
        java.lang.String vmKeywordGet = null;
        // vm.hasHistory.get()
        java.lang.Boolean vmHasHistoryGet = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(vm.hasHistory.get())
        boolean androidxDatabindingViewDataBindingSafeUnboxVmHasHistoryGet = false;
        // androidx.databinding.ViewDataBinding.safeUnbox(vm.hasHistory.get()) ? View.VISIBLE : View.GONE
        int androidxDatabindingViewDataBindingSafeUnboxVmHasHistoryGetViewVISIBLEViewGONE = 0;
        app.sytadex.travel.vm.state.SearchStateViewModel vm = mVm;
        // vm.keyword
        androidx.databinding.ObservableField<java.lang.String> vmKeyword = null;
        // vm.hasHistory
        androidx.databinding.ObservableField<java.lang.Boolean> vmHasHistory = null;

        // 0xf covers bits 0 to 3, which are all the bits a caller can set; only the reads depend
        // on this test.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd selects keyword, vm or full rebind, for example dirtyFlags 0x4 & 0xd = 0x4.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (vm != null) {
                        // read vm.keyword
                        vmKeyword = vm.getKeyword();
                    }
                    // Moves the slot 0 listener to the current keyword field, or drops it when
                    // there is none, so a replaced view model's field no longer triggers rebinds
                    // here.
                    updateRegistration(0, vmKeyword);


                    // A null vm or keyword field leaves vmKeywordGet null, and that null is what
                    // gets set on the text box.
                    if (vmKeyword != null) {
                        // read vm.keyword.get()
                        vmKeywordGet = vmKeyword.get();
                    }
            }
            // 0xe selects hasHistory, vm or full rebind.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (vm != null) {
                        // read vm.hasHistory
                        vmHasHistory = vm.getHasHistory();
                    }
                    // Moves the slot 1 listener to the current hasHistory field, or drops it when
                    // vm or the field is null.
                    updateRegistration(1, vmHasHistory);


                    if (vmHasHistory != null) {
                        // read vm.hasHistory.get()
                        vmHasHistoryGet = vmHasHistory.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.hasHistory.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmHasHistoryGet = androidx.databinding.ViewDataBinding.safeUnbox(vmHasHistoryGet);
                // Records the chosen branch in the local copy only: 0x20 when hasHistory is true,
                // 0x10 otherwise.
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmHasHistoryGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.hasHistory.get()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxVmHasHistoryGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmHasHistoryGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The inverse listener's own write to vm.keyword also comes back through this step.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtSearch, vmKeywordGet);
        }
        // Only a full rebind sets bit 0x8, so the watcher is installed once, from the
        // constructor's pass; only the after-change inverse listener is supplied, and the three
        // per-stage callbacks are null.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // safeUnbox turns null into false, so hasHistory holding null or false gives GONE, and
            // true gives VISIBLE.
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmHasHistoryGetViewVISIBLEViewGONE);
        }
    }
    // flag mapping
        // flag 0 (0x1L): vm.keyword
        // flag 1 (0x2L): vm.hasHistory
        // flag 2 (0x4L): vm
        // flag 3 (0x8L): null
        // flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(vm.hasHistory.get()) ? View.VISIBLE : View.GONE
        // flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(vm.hasHistory.get()) ? View.VISIBLE : View.GONE
    // end flag mapping
}
