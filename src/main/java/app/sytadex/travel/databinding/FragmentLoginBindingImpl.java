/*
 * Binds the login screen's checkbox and two text inputs to a LoginStateViewModel in both
 * directions. executeBindings copies the view model's mobile, code and agree observable fields
 * into edtName, edtCode and checkbox. Three InverseBindingListeners copy user edits back into
 * those same fields. A bit mask in mDirtyFlags, always touched under synchronized(this), records
 * what changed: setVm, invalidateAll and the field-change callbacks set bits and request a rebind,
 * and executeBindings takes and clears the mask and then updates only the views whose bits are
 * set.
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the array that mapBindings fills. Slots 4 to 10 hold views
        // reached only by id; the constructor shows that slot 0 is the root, 1 is edtName, 2 is
        // edtCode and 3 is checkbox.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.iv_logo, 5);
        sViewsWithIds.put(R.id.ll_code, 6);
        sViewsWithIds.put(R.id.tv_send, 7);
        sViewsWithIds.put(R.id.tv_login, 8);
        sViewsWithIds.put(R.id.tv_rule, 9);
        sViewsWithIds.put(R.id.tv_wx, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener checkboxandroidCheckedAttrChanged = new InverseBindingListener() {
        // Reads the checkbox state and writes it into vm.agree. If vm or its agree field is null
        // the tap is dropped rather than throwing, so a tap before setVm changes nothing in the
        // model.
        @Override
        public void onChange() {
            // Inverse of vm.agree.get()
            //         is vm.agree.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = checkbox.isChecked();
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.agree
            androidx.databinding.ObservableField<java.lang.Boolean> vmAgree = null;
            // vm
            app.sytadex.travel.vm.state.LoginStateViewModel vm = mVm;
            // vm.agree != null
            boolean vmAgreeJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAgree = vm.getAgree();

                vmAgreeJavaLangObjectNull = (vmAgree) != (null);
                if (vmAgreeJavaLangObjectNull) {




                    vmAgree.set(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener edtCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern as the checkbox listener: the current edtCode text goes into vm.code, and
        // nothing is written while vm or vm.code is null.
        @Override
        public void onChange() {
            // Inverse of vm.code.get()
            //         is vm.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtCode);
            // vm
            app.sytadex.travel.vm.state.LoginStateViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.code
            androidx.databinding.ObservableField<java.lang.String> vmCode = null;
            // vm.code != null
            boolean vmCodeJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCode = vm.getCode();

                vmCodeJavaLangObjectNull = (vmCode) != (null);
                if (vmCodeJavaLangObjectNull) {




                    vmCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener edtNameandroidTextAttrChanged = new InverseBindingListener() {
        // edtName feeds vm.mobile, not a field named after it; both null checks must pass before
        // the text is stored.
        @Override
        public void onChange() {
            // Inverse of vm.mobile.get()
            //         is vm.mobile.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtName);
            // vm
            app.sytadex.travel.vm.state.LoginStateViewModel vm = mVm;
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
    // state log flag
    private long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 11-slot array, one slot per indexed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable slots: vm.mobile, vm.agree and vm.code use registration
        // slots 0, 1 and 2 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[3]
            , (app.sytadex.travel.widget.BoldInputView) bindings[2]
            , (app.sytadex.travel.widget.BoldInputView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.hjq.bar.TitleBar) bindings[4]
            , (app.sytadex.travel.widget.BoldTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (app.sytadex.travel.widget.CountdownView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that mapBindings used to find these views.
        this.checkbox.setTag(null);
        this.edtCode.setTag(null);
        this.edtName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x10, which every mask in executeBindings includes, so the first pass reads
        // all three fields, registers them and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x10 alone already forces a full pass; for
                // example 0x10 & 0x19, 0x10 & 0x1a and 0x10 & 0x1c are all nonzero.
                mDirtyFlags = 0x10L;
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
        // 3 is the variable id for vm, the same id passed to notifyPropertyChanged in setVm. Any
        // other id returns false, telling the caller that nothing was set.
        if (3 == variableId) {
            setVm((app.sytadex.travel.vm.state.LoginStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable app.sytadex.travel.vm.state.LoginStateViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x8 is part of 0x19, 0x1a and 0x1c, so all three fields are re-read from the
            // new vm and their registrations move to its observables. It is not part of 0x10, so
            // the listeners are not reinstalled.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmAgree((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMobile(androidx.databinding.ObservableField<java.lang.String> VmMobile, int fieldId) {
        // Only BR._all, the id ObservableField reports on a value change, sets the bit. Any other
        // id returns false and leaves the mask unchanged.
        if (fieldId == app.sytadex.travel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAgree(androidx.databinding.ObservableField<java.lang.Boolean> VmAgree, int fieldId) {
        if (fieldId == app.sytadex.travel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCode(androidx.databinding.ObservableField<java.lang.String> VmCode, int fieldId) {
        if (fieldId == app.sytadex.travel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the mask and zeroes it under one lock, so a change that arrives during this pass
        // sets a fresh bit and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm.mobile.get()
        java.lang.String vmMobileGet = null;
        // vm.agree.get()
        boolean vmAgreeGet = false;
        // vm.code.get()
        java.lang.String vmCodeGet = null;
        app.sytadex.travel.vm.state.LoginStateViewModel vm = mVm;
        // vm.mobile
        androidx.databinding.ObservableField<java.lang.String> vmMobile = null;
        // vm.agree
        androidx.databinding.ObservableField<java.lang.Boolean> vmAgree = null;
        // vm.code
        androidx.databinding.ObservableField<java.lang.String> vmCode = null;



        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is mobile (0x1), vm (0x8) and full pass (0x10). Typing in edtCode sets only
            // 0x4, and 0x4 & 0x19 is 0, so mobile is not re-read.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (vm != null) {
                        // read vm.mobile
                        vmMobile = vm.getMobile();
                    }
                    // Points slot 0's listener at the current field, or drops it when that field
                    // is null. A replaced vm's old field therefore stops marking this binding
                    // dirty.
                    updateRegistration(0, vmMobile);


                    if (vmMobile != null) {
                        // read vm.mobile.get()
                        vmMobileGet = vmMobile.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (vm != null) {
                        // read vm.agree
                        vmAgree = vm.getAgree();
                    }
                    updateRegistration(1, vmAgree);


                    if (vmAgree != null) {
                        // read vm.agree.get()
                        vmAgreeGet = ViewDataBinding.safeUnbox(vmAgree.get());
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (vm != null) {
                        // read vm.code
                        vmCode = vm.getCode();
                    }
                    updateRegistration(2, vmCode);


                    if (vmCode != null) {
                        // read vm.code.get()
                        vmCodeGet = vmCode.get();
                    }
            }
        }
        // The adapter skips setChecked when the state already matches. This stops the inverse
        // listener's write from looping back into another set.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, vmAgreeGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a 0x10 pass, so the listeners are attached once per invalidateAll and
            // not on every field change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkboxandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // vmCodeGet stays null when vm or vm.code is null. The adapter skips the call when the
            // text is unchanged, which keeps the cursor stable while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtCode, vmCodeGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtName, vmMobileGet);
        }
    }
    // flag mapping
        // flag 0 (0x1L): vm.mobile
        // flag 1 (0x2L): vm.agree
        // flag 2 (0x4L): vm.code
        // flag 3 (0x8L): vm
        // flag 4 (0x10L): null
    // end flag mapping
}
