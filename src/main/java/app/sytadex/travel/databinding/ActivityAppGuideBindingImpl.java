/*
 * Binds the app guide layout to an AppGuideStateViewModel so that the view model's second field
 * appears as the text of tvCount. Setting the view model, or a change in that observable field,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits
 * under the lock, re-reads the field, re-registers its listener and writes the string to the view.
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.sytadex.travel.BR;
import app.sytadex.travel.R;

@SuppressWarnings("unchecked")
public class ActivityAppGuideBindingImpl extends ActivityAppGuideBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the banner is located by id, in slot 2. The root and tvCount fill slots 0 and 1
        // through their binding tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_guide, 2);
    }
    // views
    @NonNull
    @SuppressWarnings("unused")
    private final ConstraintLayout mboundView0;

    public ActivityAppGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, indexes 0 to 2, one for each view cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAppGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is reserved for Vm.second and is shared by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[2]
            , (app.sytadex.travel.widget.BoldTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing it loses no work, because every bit falls under
                // the same 0x7 mask in executeBindings.
                mDirtyFlags = 0x4L;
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
            setVm((app.sytadex.travel.vm.state.AppGuideStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable app.sytadex.travel.vm.state.AppGuideStateViewModel Vm) {
        this.mVm = Vm;
        // A null view model is accepted; the next bind then registers nothing and sets the text to
        // null.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSecond((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSecond(androidx.databinding.ObservableField<java.lang.String> VmSecond, int fieldId) {
        // Only whole-object notifications count. ObservableField.set reports its change as
        // BR._all, so a new value of second sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change that arrives during this bind
            // sets fresh bits for another pass instead of being wiped.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> VmSecond = null;
        app.sytadex.travel.vm.state.AppGuideStateViewModel Vm = mVm;
        java.lang.String VmSecondGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Vm != null) {
                    // read Vm.second
                    VmSecond = Vm.getSecond();
                }
                // Re-registering on each pass moves the listener to whichever ObservableField the
                // view model now returns; passing null drops the old registration.
                updateRegistration(0, VmSecond);


                if (VmSecond != null) {
                    // read Vm.second.get()
                    VmSecondGet = VmSecond.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, VmSecondGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.second
        flag 1 (0x2L): Vm
        flag 2 (0x4L): null
    flag mapping end*/
}
