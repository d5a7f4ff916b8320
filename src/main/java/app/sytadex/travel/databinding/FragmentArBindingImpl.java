/*
 * Binds the AR fragment layout to an ArStateViewModel. imageResId drives the image in mboundView1
 * through BindUtil.imageSrc, text fills mboundView2, and functionTip fills tvInfo. Each of the
 * three observable fields has its own local slot (0, 1, 2) and dirty bit (0x1, 0x2, 0x4); 0x8
 * marks a new view model and 0x10 a full invalidate. executeBindings uses masks, so a change to
 * one field refreshes only that field's view, while a new view model or invalidateAll refreshes
 * all three. The other nineteen public views are only mapped into fields for the fragment to use.
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.BR;
import app.sytadex.travel.R;
import app.sytadex.travel.widget.BoldTextView;

@SuppressWarnings("unchecked")
public class FragmentArBindingImpl extends FragmentArBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids cover slots 4 to 22. Slots 0 to 3 (the root, the image, the text and tvInfo) have no
        // entry here and are placed through their binding tags, which the constructor clears
        // afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_service, 4);
        sViewsWithIds.put(R.id.space_view, 5);
        sViewsWithIds.put(R.id.guide, 6);
        sViewsWithIds.put(R.id.shadow_1, 7);
        sViewsWithIds.put(R.id.tv_ar_guide, 8);
        sViewsWithIds.put(R.id.shadow_2, 9);
        sViewsWithIds.put(R.id.tv_ar_car, 10);
        sViewsWithIds.put(R.id.shadow_3, 11);
        sViewsWithIds.put(R.id.tv_ar_eat, 12);
        sViewsWithIds.put(R.id.shadow_4, 13);
        sViewsWithIds.put(R.id.tv_ar_zoom, 14);
        sViewsWithIds.put(R.id.view, 15);
        sViewsWithIds.put(R.id.sl_start, 16);
        sViewsWithIds.put(R.id.sl_camera, 17);
        sViewsWithIds.put(R.id.sl_destination, 18);
        sViewsWithIds.put(R.id.tv_click_start, 19);
        sViewsWithIds.put(R.id.tv_function_title, 20);
        sViewsWithIds.put(R.id.tv_start, 21);
        sViewsWithIds.put(R.id.titleBar, 22);
    }
    // views
    @NonNull
    @SuppressWarnings("unused")
    private final ConstraintLayout mboundView0;
    @NonNull
    @SuppressWarnings("unused")
    private final ImageView mboundView1;
    @NonNull
    @SuppressWarnings("unused")
    private final BoldTextView mboundView2;

    public FragmentArBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots, indexes 0 to 22. Each cast below must match the view type at its index, or
        // construction fails with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentArBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each observed ArStateViewModel field, indexed as in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.lihang.ShadowLayout) bindings[7]
            , (com.lihang.ShadowLayout) bindings[9]
            , (com.lihang.ShadowLayout) bindings[11]
            , (com.lihang.ShadowLayout) bindings[13]
            , (com.lihang.ShadowLayout) bindings[17]
            , (com.lihang.ShadowLayout) bindings[18]
            , (com.lihang.ShadowLayout) bindings[16]
            , (android.view.View) bindings[5]
            , (com.hjq.bar.TitleBar) bindings[22]
            , (app.sytadex.travel.widget.BoldTextView) bindings[10]
            , (app.sytadex.travel.widget.BoldTextView) bindings[12]
            , (app.sytadex.travel.widget.BoldTextView) bindings[8]
            , (app.sytadex.travel.widget.BoldTextView) bindings[14]
            , (app.sytadex.travel.widget.BoldTextView) bindings[19]
            , (app.sytadex.travel.widget.CLineTextView) bindings[20]
            , (app.sytadex.travel.widget.BoldTextView) bindings[3]
            , (app.sytadex.travel.widget.BoldTextView) bindings[21]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (app.sytadex.travel.widget.BoldTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x19, 0x1a, 0x1c), so a full
                // invalidate refreshes all three bound views.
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
        // 3 is the same variable id passed to notifyPropertyChanged in setVm. Any other id returns
        // false, and a value of another type fails the cast.
        if (3 == variableId) {
            setVm((app.sytadex.travel.vm.state.ArStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable app.sytadex.travel.vm.state.ArStateViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in all three masks, so a new view model, including null, re-reads every
            // field. With null, the image gets resource 0 and both texts become null.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the index passed to updateRegistration in executeBindings, so 0, 1
        // and 2 must stay paired with imageResId, text and functionTip. An unknown slot returns
        // false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVmImageResId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmFunctionTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmImageResId(androidx.databinding.ObservableField<java.lang.Integer> VmImageResId, int fieldId) {
        // Only BR._all, which ObservableField.set reports, marks bit 0x1; the two handlers below
        // do the same for 0x2 and 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmText(androidx.databinding.ObservableField<java.lang.String> VmText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFunctionTip(androidx.databinding.ObservableField<java.lang.String> VmFunctionTip, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a change that arrives mid-bind set
            // new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmImageResIdGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> VmImageResId = null;
        androidx.databinding.ObservableField<java.lang.String> VmText = null;
        java.lang.String vmFunctionTipGet = null;
        app.sytadex.travel.vm.state.ArStateViewModel Vm = mVm;
        java.lang.String vmTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> VmFunctionTip = null;

        // 0x1f is the union of all five bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1: an invalidate, a new view model or an imageResId change.
            // For example, a text change sets only 0x2, and 0x2 & 0x19 is 0, so the image is
            // neither re-read nor re-set.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (Vm != null) {
                        // read Vm.imageResId
                        VmImageResId = Vm.getImageResId();
                    }
                    // Registering on every qualifying pass moves the listener to the field the
                    // current view model returns; null drops the previous registration.
                    updateRegistration(0, VmImageResId);


                    // safeUnbox turns a null Integer into 0, so an unset imageResId passes
                    // resource id 0 to imageSrc.
                    if (VmImageResId != null) {
                        // read Vm.imageResId.get()
                        vmImageResIdGet = ViewDataBinding.safeUnbox(VmImageResId.get());
                    }
            }
            // 0x1a is 0x10 | 0x8 | 0x2: an invalidate, a new view model or a text change.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (Vm != null) {
                        // read Vm.text
                        VmText = Vm.getText();
                    }
                    updateRegistration(1, VmText);


                    if (VmText != null) {
                        // read Vm.text.get()
                        vmTextGet = VmText.get();
                    }
            }
            // 0x1c is 0x10 | 0x8 | 0x4: an invalidate, a new view model or a functionTip change.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (Vm != null) {
                        // read Vm.functionTip
                        VmFunctionTip = Vm.getFunctionTip();
                    }
                    updateRegistration(2, VmFunctionTip);


                    if (VmFunctionTip != null) {
                        // read Vm.functionTip.get()
                        vmFunctionTipGet = VmFunctionTip.get();
                    }
            }
        }
        // Each write mask repeats its read mask, so a view is written only in a pass where its
        // value was just read. Otherwise the default locals, 0 or null, would overwrite what is
        // shown.
        if ((dirtyFlags & 0x19L) != 0) {

            app.sytadex.travel.utils.BindUtil.imageSrc(this.mboundView1, vmImageResIdGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // functionTip goes to tvInfo, the one public view in the base class that is also
            // written by this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, vmFunctionTipGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.imageResId
        flag 1 (0x2L): Vm.text
        flag 2 (0x4L): Vm.functionTip
        flag 3 (0x8L): Vm
        flag 4 (0x10L): null
    flag mapping end*/
}
