/*
 * Keeps the publish screen's comment box and counter text in step with a PublishStateViewModel in
 * both directions. setVm and changes to the model's two ObservableFields set bits in mDirtyFlags,
 * and executeBindings reads and clears those bits. Each pass re-registers the fields and pushes
 * their values into edtComment and tvSum. Edits the user types go back through
 * edtCommentandroidTextAttrChanged into vm.content, and that write dirties slot 0 again. The dirty
 * bits are read and written under the binding's own lock, while the view work happens outside it.
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;

public class FragmentPublishBindingImpl extends FragmentPublishBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 come from ids; slots 1 and 2 are not listed here and are filled by
        // mapBindings from the view tags that the constructor clears.
        sViewsWithIds.put(R.id.ll_comment, 3);
        sViewsWithIds.put(R.id.pic_recycle, 4);
        sViewsWithIds.put(R.id.comment_flag_recycle_view, 5);
        sViewsWithIds.put(R.id.tv_publish, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtCommentandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in edtComment once the watcher is installed. If vm or
        // vm.content is null the typed text is dropped rather than stored.
        @Override
        public void onChange() {
            // Inverse of vm.content.get()
            //         is vm.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtComment);
            // vm
            app.sytadex.travel.vm.state.PublishStateViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.content
            androidx.databinding.ObservableField<java.lang.String> vmContent = null;
            // vm.content != null
            boolean vmContentJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmContent = vm.getContent();

                vmContentJavaLangObjectNull = (vmContent) != (null);
                if (vmContentJavaLangObjectNull) {




                    // Writing here fires the content field's change callback, dirtying bit 0x1.
                    // The rebind then sets the same text back, and TextViewBindingAdapter.setText
                    // leaves the view untouched when the text is unchanged.
                    vmContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // state log flag
    private long mDirtyFlags = -1L;

    public FragmentPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0, edtComment at 1, tvSum at 2, and the four id-mapped views at 3
        // to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: 0 for vm.content and 1 for vm.contextNumber. The
        // views are passed in the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (app.sytadex.travel.widget.BoldInputView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (app.sytadex.travel.widget.BoldTextView) bindings[6]
            , (app.sytadex.travel.widget.BoldTextView) bindings[2]
            );
        // Clears the tags mapBindings used to find these views; edtComment and tvSum are read from
        // the base fields just set.
        this.edtComment.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSum.setTag(null);
        setRootTag(root);
        // Sets only 0x8, which is the sole bit that installs the text watcher. It also satisfies
        // both 0xd and 0xe, so both texts are refreshed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 3 is the same id setVm reports through notifyPropertyChanged; any other id returns
        // false.
        if (3 == variableId) {
            setVm((app.sytadex.travel.vm.state.PublishStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable app.sytadex.travel.vm.state.PublishStateViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 alone makes the next pass re-read both fields from the new model. Because 0x4 &
            // 0x8 is 0, that pass does not reinstall the text watcher.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        // Calls super.requestRebind so that this call schedules the pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; a slot with nothing
        // registered never reaches here.
        switch (localFieldId) {
            case 0 :
                return onChangeVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmContextNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        // Only a whole-field change (BR._all) counts. Returning true lets the base class schedule
        // a rebind for bit 0x1.
        if (fieldId == app.sytadex.travel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContextNumber(androidx.databinding.ObservableField<java.lang.String> VmContextNumber, int fieldId) {
        // Same rule for slot 1, which sets bit 0x2.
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
            // The flags are copied and reset under the lock, so a change arriving mid-pass sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm.content.get()
        java.lang.String vmContentGet = null;
        // vm.contextNumber.get()
        java.lang.String vmContextNumberGet = null;
        app.sytadex.travel.vm.state.PublishStateViewModel vm = mVm;
        // vm.content
        androidx.databinding.ObservableField<java.lang.String> vmContent = null;
        // vm.contextNumber
        androidx.databinding.ObservableField<java.lang.String> vmContextNumber = null;

        // 0xf covers all four bits, so an empty snapshot skips every read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1: a full invalidate, a new vm, or a content change. For
            // example, a pass with only 0x2 set gives 0x2 & 0xd = 0 and leaves edtComment
            // untouched.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (vm != null) {
                        // read vm.content
                        vmContent = vm.getContent();
                    }
                    // Registering slot 0 replaces the previous observed field; passing null when
                    // vm or its content is null stops observing it.
                    updateRegistration(0, vmContent);


                    if (vmContent != null) {
                        // read vm.content.get()
                        vmContentGet = vmContent.get();
                    }
            }
            // 0xe is 0x8 | 0x4 | 0x2, the matching mask for contextNumber.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (vm != null) {
                        // read vm.contextNumber
                        vmContextNumber = vm.getContextNumber();
                    }
                    // Keeps slot 1 pointed at the current model's contextNumber, or at nothing
                    // when it is null.
                    updateRegistration(1, vmContextNumber);


                    if (vmContextNumber != null) {
                        // read vm.contextNumber.get()
                        vmContextNumberGet = vmContextNumber.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when vm or vm.content is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtComment, vmContentGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidate (0x8), so the watcher is attached once per
            // invalidateAll and not on every vm swap.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtComment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtCommentandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Shows vm.contextNumber in tvSum; edits never flow back from this view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSum, vmContextNumberGet);
        }
    }
    // flag mapping
        // flag 0 (0x1L): vm.content
        // flag 1 (0x2L): vm.contextNumber
        // flag 2 (0x4L): vm
        // flag 3 (0x8L): null
    // end flag mapping
}
