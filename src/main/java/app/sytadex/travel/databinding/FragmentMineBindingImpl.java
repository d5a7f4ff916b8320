/*
 * Binds a layout's photo and name views to an AppDataViewModel, reading both from
 * vm.getUserInfo(), a MutableLiveData holding a UserInfo. Each external cause of change sets its
 * own bit in mDirtyFlags: setVm, invalidateAll and the two change callbacks. executeBindings later
 * takes and clears those bits, rereads the LiveData and its value, re-registers observers on both,
 * and writes ivPhoto and tvName. The LiveData is watched as local field 0 and its UserInfo value
 * as local field 1, so a change in either comes back through onFieldChange as a rebind. A null
 * view model, LiveData, value, photo or nickname falls back to an empty photo string or the fixed
 * placeholder name.
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.UserInfo;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 3 to 15 of the bindings array come from this table. Slots 0 to 2 are not listed
        // here; they hold the root, ivPhoto and tvName, the views whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view1, 3);
        sViewsWithIds.put(R.id.con_top, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.tv_mobile, 6);
        sViewsWithIds.put(R.id.mine_card, 7);
        sViewsWithIds.put(R.id.tv_unused, 8);
        sViewsWithIds.put(R.id.guide1, 9);
        sViewsWithIds.put(R.id.tv_complete, 10);
        sViewsWithIds.put(R.id.tv_car, 11);
        sViewsWithIds.put(R.id.tv_concat, 12);
        sViewsWithIds.put(R.id.tv_about, 13);
        sViewsWithIds.put(R.id.tv_system, 14);
        sViewsWithIds.put(R.id.tv_attention, 15);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so a pass is pending even before the constructor's invalidateAll
     * narrows it to 0x8. Bits 0x1 to 0x8 mark the LiveData, the UserInfo value, a new view model
     * and a full invalidate. executeBindings adds the higher bits only to its local copy.
     */
    private long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count of the bindings array, one past the highest index (15) used in the
        // id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching registrations 0 (the LiveData) and 1
        // (its current UserInfo value).
        super(bindingComponent, root, 2
                , (app.sytadex.travel.widget.ClipLayout) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (android.widget.ImageView) bindings[1]
                , (com.lihang.ShadowLayout) bindings[7]
                , (app.sytadex.travel.widget.BoldTextView) bindings[13]
                , (app.sytadex.travel.widget.BoldTextView) bindings[15]
                , (app.sytadex.travel.widget.BoldTextView) bindings[11]
                , (app.sytadex.travel.widget.BoldTextView) bindings[10]
                , (app.sytadex.travel.widget.BoldTextView) bindings[12]
                , (app.sytadex.travel.widget.BoldTextView) bindings[6]
                , (app.sytadex.travel.widget.BoldTextView) bindings[2]
                , (app.sytadex.travel.widget.BoldTextView) bindings[14]
                , (app.sytadex.travel.widget.BoldTextView) bindings[8]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[3]
        );
        this.ivPhoto.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views show view-model data or the defaults before
        // any change notification arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 0x8 alone falls inside the 0xf mask that already
            // forces every expression to be recomputed.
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
        boolean variableSet = true;
        // Variable id 3 is the only one routed to setVm; any other id returns false, telling the
        // caller the variable does not belong to this layout.
        if (3 == variableId) {
            setVm((app.sytadex.travel.vm.AppDataViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable app.sytadex.travel.vm.AppDataViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Setting 0x4 makes the next pass reread vm.getUserInfo() and re-register slot 0
            // against the new view model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots used in executeBindings: 0 is the LiveData
        // and 1 is the UserInfo it currently holds.
        switch (localFieldId) {
            case 0:
                return onChangeVmUserInfo((androidx.lifecycle.MutableLiveData<UserInfo>) object, fieldId);
            case 1:
                return onChangeVmUserInfoGetValue((app.sytadex.travel.data.bean.UserInfo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmUserInfo(androidx.lifecycle.MutableLiveData<UserInfo> VmUserInfo, int fieldId) {
        // Only field id 0 marks the LiveData dirty; other ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmUserInfoGetValue(app.sytadex.travel.data.bean.UserInfo VmUserInfoGetValue, int fieldId) {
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
            // Copying and clearing under the lock means a change that arrives mid-pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUserInfoGetValuePhoto = null;
        java.lang.String vmUserInfoGetValueNicknameVmUserInfoTextEmptyStringVmUserInfoGetValueNickname = null;
        boolean vmUserInfoGetValueNicknameEmpty = false;
        app.sytadex.travel.vm.AppDataViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<UserInfo> vmUserInfo = null;
        boolean vmUserInfoTextEmpty = false;
        app.sytadex.travel.data.bean.UserInfo vmUserInfoGetValue = null;
        java.lang.String vmUserInfoGetValueNickname = null;
        boolean vmUserInfoGetValuePhotoEmpty = false;

        // Any external bit (mask 0xf) means the user-info value must be reread.
        if ((dirtyFlags & 0xfL) != 0) {


            if (vm != null) {
                // read vm.userInfo
                vmUserInfo = vm.getUserInfo();
            }
            // Runs whether or not vmUserInfo is null, so slot 0 always follows the current view
            // model's LiveData.
            updateLiveDataRegistration(0, vmUserInfo);


            if (vmUserInfo != null) {
                // read vm.userInfo.getValue()
                vmUserInfoGetValue = vmUserInfo.getValue();
            }
            updateRegistration(1, vmUserInfoGetValue);


            // read vm.userInfo.getValue() == null
            vmUserInfoTextEmpty = (vmUserInfoGetValue) == (null);
            // Picks branch bits on the local copy. A null value sets 0x80 and 0x200; a present
            // value sets 0x40 (photo needed) and 0x100 (nickname needed).
            if ((dirtyFlags & 0xfL) != 0) {
                if (vmUserInfoTextEmpty) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
        }

        // 0x140 is 0x40 | 0x100, so this block runs only when a UserInfo value exists; it repeats
        // the same reads and registrations as the block above.
        if ((dirtyFlags & 0x140L) != 0) {


            if (vm != null) {
                // read vm.userInfo
                vmUserInfo = vm.getUserInfo();
            }
            updateLiveDataRegistration(0, vmUserInfo);


            if (vmUserInfo != null) {
                // read vm.userInfo.getValue()
                vmUserInfoGetValue = vmUserInfo.getValue();
            }
            updateRegistration(1, vmUserInfoGetValue);


            // Example: a value whose getNickname() returns null leaves vmUserInfoGetValueNickname
            // null and sets 0x800, while a non-null nickname sets 0x400.
            if ((dirtyFlags & 0x100L) != 0) {

                if (vmUserInfoGetValue != null) {
                    // read vm.userInfo.getValue().getNickname()
                    vmUserInfoGetValueNickname = vmUserInfoGetValue.getNickname();
                }

                // read vm.userInfo.getValue().getNickname() == null
                vmUserInfoGetValueNicknameEmpty = (vmUserInfoGetValueNickname) == (null);
                if ((dirtyFlags & 0x100L) != 0) {
                    if (vmUserInfoGetValueNicknameEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {

                if (vmUserInfoGetValue != null) {
                    // read vm.userInfo.getValue().getPhoto()
                    vmUserInfoGetValuePhoto = vmUserInfoGetValue.getPhoto();
                }

                // read vm.userInfo.getValue().getPhoto() == null
                vmUserInfoGetValuePhotoEmpty = (vmUserInfoGetValuePhoto) == (null);
            }
        }


        // Trace: a null value gives "" through vmUserInfoTextEmpty, and a value with a null photo
        // gives "" through vmUserInfoGetValuePhotoEmpty. Otherwise the photo string passes through
        // unchanged. With a null value the 0x140 block is skipped and vmUserInfoGetValuePhotoEmpty
        // stays false, so only the first test produces the empty string.
        if ((dirtyFlags & 0xfL) != 0) {

            // read vm.userInfo.getValue() == null || vm.userInfo.getValue().getPhoto() == null ? "" : vm.userInfo.getValue().getPhoto()
            vmUserInfoGetValuePhoto = ((vmUserInfoTextEmpty) ? ("") : ((vmUserInfoGetValuePhotoEmpty) ? ("") : (vmUserInfoGetValuePhoto)));
        }
        // Reached only when a value exists; a null nickname is replaced by the fixed placeholder.
        if ((dirtyFlags & 0x100L) != 0) {

            // read vm.userInfo.getValue().getNickname() == null ? "未设置" : vm.userInfo.getValue().getNickname()
            vmUserInfoGetValueNicknameVmUserInfoTextEmptyStringVmUserInfoGetValueNickname = ((vmUserInfoGetValueNicknameEmpty) ? ("未设置") : (vmUserInfoGetValueNickname));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The same default drawable is passed twice to BindUtil.imageOval. How an empty photo
            // string is shown is left to that helper.
            app.sytadex.travel.utils.BindUtil.imageOval(this.ivPhoto, vmUserInfoGetValuePhoto, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPhoto.getContext(), R.drawable.ic_default_photo), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPhoto.getContext(), R.drawable.ic_default_photo));
            // A null value is handled here, because in that case 0x100 was never set and the
            // combined nickname variable is still null; both routes show the same placeholder.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vmUserInfoTextEmpty ? "未设置" : vmUserInfoGetValueNicknameVmUserInfoTextEmptyStringVmUserInfoGetValueNickname);
        }
    }

}
