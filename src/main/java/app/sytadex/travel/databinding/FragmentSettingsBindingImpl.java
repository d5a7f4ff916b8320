/*
 * Binds the settings screen to an AppDataViewModel by reading the UserInfo held in its userInfo
 * LiveData and showing the mobile number and the WeChat binding state. Two observers are kept:
 * slot 0 watches the LiveData and slot 1 watches the UserInfo object inside it. Either change, a
 * new model, or invalidateAll sets a bit in mDirtyFlags and leads to a rebind. executeBindings
 * takes the bits, walks vm, userInfo and its value with null checks, and derives the icon
 * visibility, unbind label and WeChat text from whether weChatNo is empty. Only mboundView1,
 * tvMobileGo, tvUnbind and tvWxGo receive values.
 */
package app.sytadex.travel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sytadex.travel.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Id-mapped views take slots 5 to 22. Slots 0 to 4 hold the root, the icon and the three
        // text views that receive values; mapBindings finds those by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_wx, 5);
        sViewsWithIds.put(R.id.wx_view, 6);
        sViewsWithIds.put(R.id.tv_mobile, 7);
        sViewsWithIds.put(R.id.tv_modify, 8);
        sViewsWithIds.put(R.id.mobile_view, 9);
        sViewsWithIds.put(R.id.tv_news, 10);
        sViewsWithIds.put(R.id.tv_switch, 11);
        sViewsWithIds.put(R.id.btn_switch, 12);
        sViewsWithIds.put(R.id.new_view, 13);
        sViewsWithIds.put(R.id.tv_version, 14);
        sViewsWithIds.put(R.id.tv_version_info, 15);
        sViewsWithIds.put(R.id.version_view, 16);
        sViewsWithIds.put(R.id.tv_user, 17);
        sViewsWithIds.put(R.id.privilege_view, 18);
        sViewsWithIds.put(R.id.tv_privilege, 19);
        sViewsWithIds.put(R.id.delete_view, 20);
        sViewsWithIds.put(R.id.tv_delete, 21);
        sViewsWithIds.put(R.id.tv_logout, 22);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots, numbered 0 through 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slot 0 for the LiveData and slot 1 for its
        // UserInfo value. Each cast takes the slot of its view; for example, tvWxGo is bindings[2]
        // and btnSwitch is bindings[12].
        super(bindingComponent, root, 2
                , (com.suke.widget.SwitchButton) bindings[12]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[18]
                , (app.sytadex.travel.widget.BoldTextView) bindings[21]
                , (app.sytadex.travel.widget.BoldTextView) bindings[22]
                , (app.sytadex.travel.widget.BoldTextView) bindings[7]
                , (app.sytadex.travel.widget.BoldTextView) bindings[4]
                , (app.sytadex.travel.widget.BoldTextView) bindings[8]
                , (app.sytadex.travel.widget.BoldTextView) bindings[10]
                , (app.sytadex.travel.widget.BoldTextView) bindings[19]
                , (app.sytadex.travel.widget.BoldTextView) bindings[11]
                , (app.sytadex.travel.widget.BoldTextView) bindings[3]
                , (app.sytadex.travel.widget.BoldTextView) bindings[17]
                , (app.sytadex.travel.widget.BoldTextView) bindings[14]
                , (app.sytadex.travel.widget.BoldTextView) bindings[15]
                , (app.sytadex.travel.widget.BoldTextView) bindings[5]
                , (app.sytadex.travel.widget.BoldTextView) bindings[2]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the tags on the bound views after lookup; setRootTag then ties the root to this
        // binding.
        this.tvMobileGo.setTag(null);
        this.tvUnbind.setTag(null);
        this.tvWxGo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-invalidation bit. It falls inside the 0xf mask tested in
            // executeBindings, so it causes every value to be recomputed.
            mDirtyFlags = 0x8L;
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
        // Any id other than the vm one is reported as not set.
        boolean variableSet = true;
        // 3 is the generated id of the "vm" variable
        if (3 == variableId) {
            setVm((app.sytadex.travel.vm.AppDataViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable app.sytadex.travel.vm.AppDataViewModel Vm) {
        // Stored before dirty bit 0x4 is set, so the pass scheduled below reads the new model.
        // Passing null means the mobile number and weChatNo are read as null on that pass.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the userInfo LiveData registered with updateLiveDataRegistration; slot
                // 1 is the UserInfo value registered with updateRegistration.
                return onChangeVmUserInfo((androidx.lifecycle.MutableLiveData<app.sytadex.travel.data.bean.UserInfo>) object, fieldId);
            case 1 :
                return onChangeVmUserInfoGetValue((app.sytadex.travel.data.bean.UserInfo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmUserInfo(androidx.lifecycle.MutableLiveData<app.sytadex.travel.data.bean.UserInfo> VmUserInfo, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 means the LiveData holds a new value; returning true asks the base class
                // to schedule a rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmUserInfoGetValue(app.sytadex.travel.data.bean.UserInfo VmUserInfoGetValue, int fieldId) {
        // Only id 0, a change of the whole object, sets bit 0x2. Notifications for single
        // properties return false and trigger no pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock hands this pass exactly the changes made so far;
            // later changes set new bits and get another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUserInfoGetValueWeChatNo = null;
        java.lang.String vmUserInfoGetValueMobile = null;
        java.lang.String buttonNULLVmUserInfoGetValueWeChatNoTvWxGoAndroidStringGoBindingVmUserInfoGetValueWeChatNo = null;
        int vmUserInfoGetValueWeChatNoTvWxGoAndroidStringGoBindingTvWxGoAndroidStringGoBinding = 0;
        boolean vmUserInfoGetValueWeChatNoIsEmpty = false;
        app.sytadex.travel.vm.AppDataViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<app.sytadex.travel.data.bean.UserInfo> vmUserInfo = null;
        app.sytadex.travel.data.bean.UserInfo vmUserInfoGetValue = null;
        java.lang.String vmUserInfoGetValueWeChatNoIsEmptyTvUnbindText = null;

        // 0xf covers the four input bits. For example, a LiveData update gives 0x1, and 0x1 & 0xf
        // is nonzero, so the whole chain is re-read, because each value depends on the ones before
        // it.
        if ((dirtyFlags & 0xfL) != 0) {

                if (vm != null) {
                    // read vm.userInfo
                    vmUserInfo = vm.getUserInfo();
                }
                // Re-registering slot 0 on each pass moves the observer to the current model's
                // LiveData, or removes it when vm is null.
                updateLiveDataRegistration(0, vmUserInfo);

                if (vmUserInfo != null) {
                    // read vm.userInfo.getValue()
                    vmUserInfoGetValue = vmUserInfo.getValue();
                }
                // Registers the UserInfo value in slot 1, so its own notifications reach
                // onChangeVmUserInfoGetValue; this overload takes UserInfo as an Observable.
                updateRegistration(1, vmUserInfoGetValue);

                // When the value is null both strings stay null, so the mobile text is cleared and
                // weChatNo counts as empty in the check below.
                if (vmUserInfoGetValue != null) {
                    // read vm.userInfo.getValue().weChatNo
                    vmUserInfoGetValueWeChatNo = vmUserInfoGetValue.getWeChatNo();
                    // read vm.userInfo.getValue().mobile
                    vmUserInfoGetValueMobile = vmUserInfoGetValue.getMobile();
                }

                // read StringUtils.isEmpty(vm.userInfo.getValue().weChatNo)
                vmUserInfoGetValueWeChatNoIsEmpty = com.blankj.utilcode.util.StringUtils.isEmpty(vmUserInfoGetValueWeChatNo);
            if((dirtyFlags & 0xfL) != 0) {
                if(vmUserInfoGetValueWeChatNoIsEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

            // read StringUtils.isEmpty(vm.userInfo.getValue().weChatNo) ? View.GONE : View.VISIBLE
            vmUserInfoGetValueWeChatNoTvWxGoAndroidStringGoBindingTvWxGoAndroidStringGoBinding = ((vmUserInfoGetValueWeChatNoIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read StringUtils.isEmpty(vm.userInfo.getValue().weChatNo) ? "" : unbind label
            vmUserInfoGetValueWeChatNoIsEmptyTvUnbindText = ((vmUserInfoGetValueWeChatNoIsEmpty) ? ("") : ("\u89e3\u7ed1"));
        }
        // The WeChat text is the binding prompt from resources when no number is set, and the
        // number itself otherwise. An empty weChatNo shows R.string.go_binding, read through
        // tvWxGo's resources.
        if ((dirtyFlags & 0xfL) != 0) {
            // read StringUtils.isEmpty(vm.userInfo.getValue().weChatNo) ? @string/go_binding : vm.userInfo.getValue().weChatNo
            buttonNULLVmUserInfoGetValueWeChatNoTvWxGoAndroidStringGoBindingVmUserInfoGetValueWeChatNo = ((vmUserInfoGetValueWeChatNoIsEmpty) ? (tvWxGo.getResources().getString(R.string.go_binding)) : (vmUserInfoGetValueWeChatNo));
        }
        // All four views are written together whenever any input bit is set. With no model they
        // show the empty-number state: icon gone, blank unbind label and the binding prompt.
        if ((dirtyFlags & 0xfL) != 0) {

            // mboundView1 is hidden when weChatNo is empty and visible otherwise.
            this.mboundView1.setVisibility(vmUserInfoGetValueWeChatNoTvWxGoAndroidStringGoBindingTvWxGoAndroidStringGoBinding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobileGo, vmUserInfoGetValueMobile);
            // The unbind label is blank when no WeChat number is bound, and shows the fixed label
            // otherwise.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnbind, vmUserInfoGetValueWeChatNoIsEmptyTvUnbindText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWxGo, buttonNULLVmUserInfoGetValueWeChatNoTvWxGoAndroidStringGoBindingVmUserInfoGetValueWeChatNo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.userInfo
        flag 1 (0x2L): vm.userInfo.getValue()
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flags 4, 6, 8 (0x10L, 0x40L, 0x100L): StringUtils.isEmpty(vm.userInfo.getValue().weChatNo) is false
        flags 5, 7, 9 (0x20L, 0x80L, 0x200L): StringUtils.isEmpty(vm.userInfo.getValue().weChatNo) is true
    flag mapping end*/
}
