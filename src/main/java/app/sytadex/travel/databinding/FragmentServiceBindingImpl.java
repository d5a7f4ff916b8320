/*
 * Finds the views of the service screen by id and passes them to FragmentServiceBinding. The
 * layout has no variables or observed fields, so there is nothing to bind. The dirty-flag methods
 * are still implemented so the usual rebind cycle runs: invalidateAll sets the single bit, and
 * executeBindings just clears it.
 */
package app.sytadex.travel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sytadex.travel.R;

public class FragmentServiceBindingImpl extends FragmentServiceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id gets a fixed slot in the bindings array. Slot 0 is the root, which is found
        // without an id, so the ids start at slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_service, 1);
        sViewsWithIds.put(R.id.space_view, 2);
        sViewsWithIds.put(R.id.guide, 3);
        sViewsWithIds.put(R.id.shadow_1, 4);
        sViewsWithIds.put(R.id.ll_travel_comment, 5);
        sViewsWithIds.put(R.id.shadow_2, 6);
        sViewsWithIds.put(R.id.ll_convenient, 7);
        sViewsWithIds.put(R.id.shadow3, 8);
        sViewsWithIds.put(R.id.ll_traffic_guide, 9);
        sViewsWithIds.put(R.id.shadow4, 10);
        sViewsWithIds.put(R.id.ll_user, 11);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 12 covers slots 0 through 11; the highest slot is ll_user.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered. Each argument casts the
        // slot its id was mapped to (for example, guide is slot 3), so changing the map above
        // means changing these indexes too.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[11]
                , (com.lihang.ShadowLayout) bindings[4]
                , (com.lihang.ShadowLayout) bindings[6]
                , (com.lihang.ShadowLayout) bindings[8]
                , (com.lihang.ShadowLayout) bindings[10]
                , (android.view.View) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root ConstraintLayout; setRootTag then
        // marks the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding has.
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply. Clearing the flags makes hasPendingBindings report false
            // after the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
