/*
 * Binds the nickname-editing layout to an AppDataViewModel and shows the user's nickname in the
 * edtNickname input view. It also observes the view model's userInfo LiveData and the UserInfo
 * value that LiveData holds. setVm, invalidateAll and the two observer callbacks each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, re-reads the chain vm, userInfo, value, nickname, and pushes the text. The meaning
 * of each bit is listed in the flag-mapping block after mDirtyFlags.
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;

public class FragmentModifyNicknameBindingImpl extends FragmentModifyNicknameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_confirm gets slot 2 so mapBindings stores it in bindings[2]; slots 0 and 1 are the
        // root and the input view, which the layout tags directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_confirm, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentModifyNicknameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 3-slot array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentModifyNicknameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves observer slot 0 for the userInfo LiveData and slot 1
        // for its UserInfo value, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (app.sytadex.travel.widget.BoldInputView) bindings[1]
            , (app.sytadex.travel.widget.BoldTextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.edtNickname.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the field is filled as soon as a vm is available.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 alone stands for "everything", and any bit
                // inside 0xf triggers the full pass in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or callback until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the vm variable; any other id returns false so the caller knows the value was
        // not taken.
        if (3 == variableId) {
            setVm((app.sytadex.travel.vm.AppDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable app.sytadex.travel.vm.AppDataViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 marks vm as replaced; notifyPropertyChanged(3) then informs listeners of the
            // vm property before the rebind is requested.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration or
        // updateRegistration in executeBindings; unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserInfo((androidx.lifecycle.MutableLiveData<app.sytadex.travel.data.bean.UserInfo>) object, fieldId);
            case 1 :
                return onChangeVmUserInfoGetValue((app.sytadex.travel.data.bean.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUserInfo(androidx.lifecycle.MutableLiveData<app.sytadex.travel.data.bean.UserInfo> VmUserInfo, int fieldId) {
        // fieldId 0 means the observed object changed as a whole; any other property id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserInfoGetValue(app.sytadex.travel.data.bean.UserInfo VmUserInfoGetValue, int fieldId) {
        // Same rule for the UserInfo value: only a whole-object change sets bit 0x2.
        if (fieldId == 0) {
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
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<app.sytadex.travel.data.bean.UserInfo> vmUserInfo = null;
        java.lang.String vmUserInfoNickname = null;
        app.sytadex.travel.vm.AppDataViewModel vm = mVm;
        app.sytadex.travel.data.bean.UserInfo vmUserInfoGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.userInfo
                    vmUserInfo = vm.getUserInfo();
                }
                // Registers even when vmUserInfo is null, which drops the observer on any earlier
                // LiveData in slot 0.
                updateLiveDataRegistration(0, vmUserInfo);


                if (vmUserInfo != null) {
                    // read vm.userInfo.getValue()
                    vmUserInfoGetValue = vmUserInfo.getValue();
                }
                // Re-registers slot 1 each pass, so the observer follows the current value rather
                // than one that has since been replaced.
                updateRegistration(1, vmUserInfoGetValue);


                if (vmUserInfoGetValue != null) {
                    // read vm.userInfo.getValue().nickname
                    vmUserInfoNickname = vmUserInfoGetValue.getNickname();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // If vm, the LiveData or its value is null, vmUserInfoNickname is still null at this
            // point.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtNickname, vmUserInfoNickname);
        }
    }
    /**
     * The constructor's call to invalidateAll replaces this all-ones start value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.userInfo
        flag 1 (0x2L): vm.userInfo.getValue()
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
