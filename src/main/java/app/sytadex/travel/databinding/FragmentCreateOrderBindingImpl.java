/*
 * Concrete binding for the create-order layout: it finds its views, keeps eight of them in step
 * with six observable fields of the view model, and copies edits in three input views back into
 * the model. One dirty-flag word records what changed: bits 0x1 to 0x20 for the six fields, 0x40
 * for a new view model and 0x80 for a full refresh. setVm, invalidateAll and onFieldChange only
 * set bits and ask for a rebind. executeBindings later takes the bits, reads only the affected
 * fields, moves its listeners to them and writes the values into the views.
 */
package app.sytadex.travel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.BR;
import app.sytadex.travel.R;

public class FragmentCreateOrderBindingImpl extends FragmentCreateOrderBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; these views, slots 8 to 29, are only handed
     * out as fields, while slots 0 to 7 hold the root and the seven views that receive bound
     * values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.state_layout, 8);
        sViewsWithIds.put(R.id.tv_buy_title, 9);
        sViewsWithIds.put(R.id.tv_buy_info, 10);
        sViewsWithIds.put(R.id.first_view, 11);
        sViewsWithIds.put(R.id.lt_date, 12);
        sViewsWithIds.put(R.id.ll_date, 13);
        sViewsWithIds.put(R.id.sd_first, 14);
        sViewsWithIds.put(R.id.sd_second, 15);
        sViewsWithIds.put(R.id.sd_third, 16);
        sViewsWithIds.put(R.id.lt_time, 17);
        sViewsWithIds.put(R.id.ll_time, 18);
        sViewsWithIds.put(R.id.lt_sum, 19);
        sViewsWithIds.put(R.id.iv_add, 20);
        sViewsWithIds.put(R.id.iv_sub, 21);
        sViewsWithIds.put(R.id.space_view, 22);
        sViewsWithIds.put(R.id.lt_user, 23);
        sViewsWithIds.put(R.id.tv_user_tip, 24);
        sViewsWithIds.put(R.id.tv_name_title, 25);
        sViewsWithIds.put(R.id.tv_mobile_title, 26);
        sViewsWithIds.put(R.id.tv_card_title, 27);
        sViewsWithIds.put(R.id.second_view, 28);
        sViewsWithIds.put(R.id.tv_commit, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtCardandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.idCard
            //         is vm.getIdCard().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtCard);
            // localize variables for thread safety
            // vm
            final app.sytadex.travel.vm.state.CreateOrderStateViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.idCard
            androidx.databinding.ObservableField<java.lang.String> vmIdCard = null;
            // vm.idCard != null
            boolean vmIdCardJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {



                vmIdCard = vm.getIdCard();

                vmIdCardJavaLangObjectNull = (vmIdCard) != (null);
                if (vmIdCardJavaLangObjectNull) {




                    // This set fires onChangeVmIdCard, which leads to a rebind that writes the
                    // same text back; TextViewBindingAdapter.setText leaves the view alone when
                    // the text is unchanged, so the round trip ends there.
                    vmIdCard.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the edtCard listener, but writes edtMobile's text into vm.mobile.
     */
    private androidx.databinding.InverseBindingListener edtMobileandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mobile
            //         is vm.getMobile().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtMobile);
            // localize variables for thread safety
            // vm
            final app.sytadex.travel.vm.state.CreateOrderStateViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.mobile
            androidx.databinding.ObservableField<java.lang.String> vmMobile = null;
            // vm.mobile != null
            boolean vmMobileJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {



                vmMobile = vm.getMobile();

                vmMobileJavaLangObjectNull = (vmMobile) != (null);
                if (vmMobileJavaLangObjectNull) {




                    vmMobile.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path again, writing edtName's text into vm.username.
     */
    private androidx.databinding.InverseBindingListener edtNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.username
            //         is vm.getUsername().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtName);
            // localize variables for thread safety
            // vm
            final app.sytadex.travel.vm.state.CreateOrderStateViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.username
            androidx.databinding.ObservableField<java.lang.String> vmUsername = null;
            // vm.username != null
            boolean vmUsernameJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {



                vmUsername = vm.getUsername();

                vmUsernameJavaLangObjectNull = (vmUsername) != (null);
                if (vmUsernameJavaLangObjectNull) {




                    vmUsername.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * All bits are set until the constructor calls invalidateAll, which narrows the word to the
     * full-refresh bit 0x80.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 30-slot array, one slot per index 0 to 29, finding views either through
     * sViewsWithIds or through the tags of the eight bound views.
     */
    public FragmentCreateOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 is the number of observable fields watched, matching localFieldId 0 to 5 in
     * onFieldChange; the bindings indices chosen here decide which view lands in each public
     * field.
     */
    private FragmentCreateOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (app.sytadex.travel.widget.BoldInputView) bindings[5]
            , (app.sytadex.travel.widget.BoldInputView) bindings[4]
            , (app.sytadex.travel.widget.BoldInputView) bindings[3]
            , (android.view.View) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (app.sytadex.travel.widget.CLineTextView) bindings[12]
            , (app.sytadex.travel.widget.CLineTextView) bindings[19]
            , (app.sytadex.travel.widget.CLineTextView) bindings[17]
            , (app.sytadex.travel.widget.CLineTextView) bindings[23]
            , (app.sytadex.travel.widget.SelectDateView) bindings[14]
            , (app.sytadex.travel.widget.SelectDateView) bindings[15]
            , (app.sytadex.travel.widget.SelectDateView) bindings[16]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[22]
            , (com.drake.statelayout.StateLayout) bindings[8]
            , (app.sytadex.travel.widget.BoldTextView) bindings[10]
            , (app.sytadex.travel.widget.BoldTextView) bindings[9]
            , (app.sytadex.travel.widget.BoldTextView) bindings[27]
            , (app.sytadex.travel.widget.BoldTextView) bindings[29]
            , (app.sytadex.travel.widget.BoldTextView) bindings[6]
            , (app.sytadex.travel.widget.BoldTextView) bindings[26]
            , (app.sytadex.travel.widget.BoldTextView) bindings[25]
            , (app.sytadex.travel.widget.BoldTextView) bindings[2]
            , (app.sytadex.travel.widget.BoldTextView) bindings[1]
            , (app.sytadex.travel.widget.BoldTextView) bindings[24]
            );
        // The eight bound views have their tags cleared once mapped, and setRootTag then records
        // this binding on the root so later bind calls find it.
        this.edtCard.setTag(null);
        this.edtMobile.setTag(null);
        this.edtName.setTag(null);
        this.historyRecycle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHistory.setTag(null);
        this.tvSum.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so all values and text watchers are applied before the views
        // are first shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        if (3 == variableId) {
            setVm((app.sytadex.travel.vm.state.CreateOrderStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x40, which is in every section mask except the text-watcher one, so all six fields are
     * re-read from the new model and their listeners moved to it. With null, every registration is
     * dropped: the texts become null and the history views become GONE.
     */
    public void setVm(@Nullable app.sytadex.travel.vm.state.CreateOrderStateViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSelectNumber((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmIdCard((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmHasHistory((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmSelectTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, a change of the whole field value, sets the bit for vm.mobile (0x1); any other
     * property id is ignored and returns false.
     */
    private boolean onChangeVmMobile(androidx.databinding.ObservableField<java.lang.String> VmMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The remaining handlers follow the same rule with their own bits: selectNumber 0x2, username
     * 0x4, idCard 0x8, hasHistory 0x10 and selectTime 0x20.
     */
    private boolean onChangeVmSelectNumber(androidx.databinding.ObservableField<java.lang.Integer> VmSelectNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUsername(androidx.databinding.ObservableField<java.lang.String> VmUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIdCard(androidx.databinding.ObservableField<java.lang.String> VmIdCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasHistory(androidx.databinding.ObservableField<java.lang.Boolean> VmHasHistory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectTime(androidx.databinding.ObservableField<java.lang.String> VmSelectTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means any change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmMobile = null;
        java.lang.String vmSelectNumberForTvSum = null;
        java.lang.Integer vmSelectNumberGet = null;
        java.lang.String vmMobileGet = null;
        int ivmHasHistoryViewVISIBLE = 0;
        app.sytadex.travel.vm.state.CreateOrderStateViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmUsername = null;
        java.lang.String vmUsernameGet = null;
        java.lang.Boolean vmHasHistoryGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmIdCard = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmSelectNumber = null;
        androidx.databinding.ObservableField<java.lang.String> vmSelectTime = null;
        boolean vmHasHistoryViewVISIBLEVmHasHistoryVmHasHistoryGetAndroidDatabindingViewDataBindingSafeUnboxVmHasHistoryGetBooleanViewVISIBLEViewGONE = false;
        java.lang.String vmIdCardGet = null;
        java.lang.String vmSelectTimeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmHasHistory = null;

        // 0xff covers bits 0 to 7, so no model reads happen when only unrelated bits are set.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80, 0x40 or 0x1: a full refresh, a new view model or a change in mobile.
            // Any of them re-reads the mobile field.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.mobile
                        vmMobile = vm.getMobile();
                    }
                    // Moves the listener for slot 0 to the current field object, or drops it when
                    // the field or model is null, so later changes on a replaced field no longer
                    // reach this binding.
                    updateRegistration(0, vmMobile);


                    if (vmMobile != null) {
                        // read vm.mobile.get()
                        vmMobileGet = vmMobile.get();
                    }
            }
            // The number reaches tvSum as text: a value of 3 becomes "3", while a null field or
            // value leaves the text null.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read vm.selectNumber
                        vmSelectNumber = vm.getSelectNumber();
                    }
                    updateRegistration(1, vmSelectNumber);


                    if (vmSelectNumber != null) {
                        // read vm.selectNumber.get()
                        vmSelectNumberGet = vmSelectNumber.get();
                    }


                    if (vmSelectNumberGet != null) {
                        // read vm.selectNumber.get().toString()
                        vmSelectNumberForTvSum = vmSelectNumberGet.toString();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.username
                        vmUsername = vm.getUsername();
                    }
                    updateRegistration(2, vmUsername);


                    if (vmUsername != null) {
                        // read vm.username.get()
                        vmUsernameGet = vmUsername.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read vm.idCard
                        vmIdCard = vm.getIdCard();
                    }
                    updateRegistration(3, vmIdCard);


                    if (vmIdCard != null) {
                        // read vm.idCard.get()
                        vmIdCardGet = vmIdCard.get();
                    }
            }
            // safeUnbox turns a missing value into false, so with no model or a null hasHistory
            // the history views are GONE and take up no space; only true makes them VISIBLE.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.hasHistory
                        vmHasHistory = vm.getHasHistory();
                    }
                    updateRegistration(4, vmHasHistory);


                    if (vmHasHistory != null) {
                        // read vm.hasHistory.get()
                        vmHasHistoryGet = vmHasHistory.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.hasHistory.get())
                    vmHasHistoryViewVISIBLEVmHasHistoryVmHasHistoryGetAndroidDatabindingViewDataBindingSafeUnboxVmHasHistoryGetBooleanViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(vmHasHistoryGet);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(vmHasHistoryViewVISIBLEVmHasHistoryVmHasHistoryGetAndroidDatabindingViewDataBindingSafeUnboxVmHasHistoryGetBooleanViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.hasHistory.get()) ? View.VISIBLE : View.GONE
                    ivmHasHistoryViewVISIBLE = (androidx.databinding.ViewDataBinding.safeUnbox(vmHasHistoryGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // 0xe0 is 0x80, 0x40 or 0x20; selectTime goes to tvTime as it is, with null when it is
            // absent.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vm != null) {
                        // read vm.selectTime
                        vmSelectTime = vm.getSelectTime();
                    }
                    updateRegistration(5, vmSelectTime);


                    if (vmSelectTime != null) {
                        // read vm.selectTime.get()
                        vmSelectTimeGet = vmSelectTime.get();
                    }
            }
        }
        // Each view is written only when its own bit, a new model or a full refresh is pending, so
        // a change to one field leaves the other views untouched.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtMobile, vmMobileGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSum, vmSelectNumberForTvSum);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtName, vmUsernameGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtCard, vmIdCardGet);
        }
        // Only a full refresh attaches the watchers; they read mVm each time they fire, so setVm
        // does not need to attach them again.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtCard, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtCardandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtMobileandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtNameandroidTextAttrChanged);
        }
        // Both history views share one computed visibility, so they always show or hide together.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.historyRecycle.setVisibility(ivmHasHistoryViewVISIBLE);
            this.tvHistory.setVisibility(ivmHasHistoryViewVISIBLE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, vmSelectTimeGet);
        }
    }
}
