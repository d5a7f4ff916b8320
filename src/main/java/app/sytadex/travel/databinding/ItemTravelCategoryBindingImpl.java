/*
 * Shows a TravelCategory in a list item whose root is a ConstraintLayout holding one BoldTextView.
 * The bean's name becomes the text, and its isSelect value is passed to BindUtil.select for the
 * same view. setBean and change callbacks from the observed bean set bit 0x1 of mDirtyFlags, and
 * invalidateAll sets bit 0x2; each then requests a rebind. executeBindings later takes and clears
 * those bits under the object lock and writes the view when either bit was set. The constructor
 * calls invalidateAll, so one pass runs even before any bean arrives.
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTravelCategoryBindingImpl extends ItemTravelCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemTravelCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 holds the root ConstraintLayout and slot 1
        // the BoldTextView. No included layouts or id-only views are declared, which is why both
        // lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemTravelCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observer slot that setBean registers the bean
        // in.
        super(bindingComponent, root, 1, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (app.sytadex.travel.widget.BoldTextView) bindings[1]
        );
        this.item.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending 0x1 bit is absorbed. executeBindings
            // treats 0x1 and 0x2 alike through the 0x3 mask.
            mDirtyFlags = 0x2L;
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
        // 1 is the id of the "bean" variable
        if (1 == variableId) {
            setBean((app.sytadex.travel.data.bean.TravelCategory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable app.sytadex.travel.data.bean.TravelCategory Bean) {
        // Observer slot 0 now follows the new bean, so its change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((app.sytadex.travel.data.bean.TravelCategory) object, fieldId);
        }
        return false;
    }
    /**
     * Only an all-properties notification marks the bean dirty. A change announced for one named
     * property returns false and schedules nothing, so name or isSelect updates only show after a
     * notification with id 0 or a new setBean.
     */
    private boolean onChangeBean(app.sytadex.travel.data.bean.TravelCategory Bean, int fieldId) {
        // 0 means every property of the bean changed
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed together under the lock. A setBean from another
            // thread during this pass then leaves its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanName = null;
        boolean beanIsSelect = false;
        app.sytadex.travel.data.bean.TravelCategory Bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the text is set to null and select receives false, so clearing
                // the bean blanks and deselects the item.
                if (Bean != null) {
                    // read bean.name
                    beanName = Bean.getName();
                    // read bean.isSelect
                    beanIsSelect = Bean.isSelect();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanName);
            app.sytadex.travel.utils.BindUtil.select(this.tvName, beanIsSelect);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag mapping end*/
}
