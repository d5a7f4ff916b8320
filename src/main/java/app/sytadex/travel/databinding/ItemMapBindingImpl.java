/*
 * Binds one map menu entry into a row. The bean's string resource id becomes the name text, and
 * its drawable resource id goes to the image through BindUtil. setBean stores the bean, sets a
 * dirty bit and schedules a rebind. executeBindings then takes and clears the bits under the
 * object lock and pushes both values to the views. The only state is mBean and the mDirtyFlags
 * bitmask, which is always read and written under synchronized(this).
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

import app.sytadex.travel.data.bean.MapMenu;
import app.sytadex.travel.utils.BindUtil;
import app.sytadex.travel.widget.BoldTextView;

public class ItemMapBindingImpl extends ItemMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of view slots mapBindings fills: slot 0 is the root layout, 1 the image
        // and 2 the name text. Both static tables are null because no view here is included from
        // another layout or located only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (BoldTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the three bound views.
        this.item.setTag(null);
        this.ivPic.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Forces a first full bind, replacing the field's all-ones starting value with just the
        // 0x2 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is the bean; any other id is left alone and reported as false so the
        // caller knows it was not taken.
        if (1 == variableId) {
            setBean((MapMenu) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable MapMenu Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding hear about property 1 before the view update runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and zeroing inside the lock means a setBean that arrives during binding
            // sets a fresh bit and gets its own pass instead of being wiped.
            mDirtyFlags = 0;
        }
        int strId = 0;
        int resId = 0;
        MapMenu bean = mBean;

        // Mask 0x3 covers both the bean bit and the full-rebind bit. With a null bean both ids
        // stay 0 and are still written to the views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    strId = bean.getStrId();
                    resId = bean.getResId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindUtil.imageSrc(this.ivPic, resId);
            this.tvName.setText(strId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
