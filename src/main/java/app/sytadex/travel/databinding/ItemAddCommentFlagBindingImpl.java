/*
 * Keeps a single text view, which is the layout's root, in step with a CommentTab: the tab's name
 * becomes the text and its select flag picks one of two background drawables. Setting the bean
 * registers it as observed field 0, sets dirty bit 0x1 and schedules a rebind. A whole-object
 * change notification from the bean sets the same bit, and invalidateAll sets 0x2. executeBindings
 * later takes and clears the dirty bits under the object lock and, when either bit is set, reads
 * the bean and applies both values to tvFlag.
 */
package app.sytadex.travel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;

public class ItemAddCommentFlagBindingImpl extends ItemAddCommentFlagBinding  {

    /**
     * Both tables are empty because the layout has no included layouts and no views looked up by
     * id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // runtime flag
    private long mDirtyFlags = -1L;

    public ItemAddCommentFlagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects one view from root into the bindings array; index 0 is the root itself, which
        // is tvFlag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemAddCommentFlagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observable slot, which setBean uses for the bean
        // as field 0.
        super(bindingComponent, root, 1
            , (app.sytadex.travel.widget.BoldTextView) bindings[0]
            );
        // Clears the binding marker left on the view at inflation; setRootTag then stores this
        // binding on the root so it can be found from that view.
        this.tvFlag.setTag(null);
        setRootTag(root);
        // Replaces the initial -1L with 0x2, so the first executeBindings sees the invalidate bit
        // and fills the view even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone is enough for executeBindings to
                // refresh everything under its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1L before invalidateAll
            // replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id this binding uses for bean. A non-null value of another type under that id
        // fails the cast with ClassCastException, and any other id leaves state untouched and
        // returns false.
        if (1 == variableId) {
            setBean((app.sytadex.travel.data.bean.CommentTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable app.sytadex.travel.data.bean.CommentTab Bean) {
        // Moves the change listener in slot 0 from the previous bean to this one, or to none when
        // it is null; this is what routes the bean's notifications to onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that property 1 changed, then schedules a rebind instead
        // of applying the values at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((app.sytadex.travel.data.bean.CommentTab) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(app.sytadex.travel.data.bean.CommentTab Bean, int fieldId) {
        // Field id 0 is the data binding id for a change to all properties, and returning true
        // requests a rebind. A change reported for one named property returns false and leaves the
        // view as it is.
        if (fieldId == 0) {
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
            // Snapshot and clear under the lock, so a change that arrives while the views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanName = null;
        app.sytadex.travel.data.bean.CommentTab bean = mBean;
        // Defaults used when the bean is null: no name and not selected.
        boolean beanSelect = false;
        android.graphics.drawable.Drawable beanSelectTvFlagAndroidDrawableShapeAddCommentFlagSelectTvFlagAndroidDrawableShapeAddCommentFlagNormal = null;

        // 0x3 covers both the bean-changed bit and the invalidate-all bit; with neither set,
        // nothing is read or applied.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.select
                    beanSelect = bean.getSelect();
                }
            // record which branch of the selection the drawable comes from
            if((dirtyFlags & 0x3L) != 0) {
                if(beanSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read bean.select ? @drawable/shape_add_comment_flag_select : @drawable/shape_add_comment_flag_normal
                beanSelectTvFlagAndroidDrawableShapeAddCommentFlagSelectTvFlagAndroidDrawableShapeAddCommentFlagNormal = ((beanSelect) ? (AppCompatResources.getDrawable(tvFlag.getContext(), R.drawable.shape_add_comment_flag_select)) : (AppCompatResources.getDrawable(tvFlag.getContext(), R.drawable.shape_add_comment_flag_normal)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a bean whose select is true shows its name on the select shape, while a
            // null bean gives null text on the normal shape.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlag, beanName);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvFlag, beanSelectTvFlagAndroidDrawableShapeAddCommentFlagSelectTvFlagAndroidDrawableShapeAddCommentFlagNormal);
        }
    }
}
