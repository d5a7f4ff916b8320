/*
 * Concrete binding for the park item. The constructor collects the layout's views into a six-slot
 * array, hands them to the abstract parent and schedules a first bind. setBean and invalidateAll
 * record pending work as bits in mDirtyFlags under a lock and request a rebind. executeBindings
 * later takes and clears those bits, reads name, imgPath and createdAt from the bean, and writes
 * them to the rounded image and the two text views. No observable fields are tracked, so in this
 * class only setBean and invalidateAll set dirty bits.
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;

public class ItemParkBindingImpl extends ItemParkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no bound value are found by id: guide lands in slot 4 and iv_icon in
        // slot 5. Slots 0 to 3 hold the root and the three views that receive bean values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
    }
    @NonNull
    private final com.lihang.ShadowLayout rootLayout;

    public ItemParkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 is the highest slot index, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemParkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (app.sytadex.travel.widget.CLineTextView) bindings[2]
            , (app.sytadex.travel.widget.BoldTextView) bindings[3]
            );
        // Clears the tags that located these views; setRootTag then gives the root a tag pointing
        // at this binding.
        this.ivPic.setTag(null);
        this.rootLayout = (com.lihang.ShadowLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAddress.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first
        // executeBindings, so the views are filled even before any bean is set.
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
        if (1 == variableId) {
            setBean((app.sytadex.travel.data.bean.Park) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: right after construction the flags hold 0x2. Setting a bean makes them 0x3, and the
     * next executeBindings sees that 0x3 & 0x3 is nonzero and rewrites all three views.
     */
    public void setBean(@Nullable app.sytadex.travel.data.bean.Park Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset inside the lock. A setBean that arrives during the
            // update therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.sytadex.travel.data.bean.Park bean = mBean;
        java.lang.String beanGetName = null;
        java.lang.String beanGetCreatedAt = null;
        java.lang.String beanGetImgPath = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all three strings null, so the image and both texts are bound
                // with null.
                if (bean != null) {
                    // read bean.name
                    beanGetName = bean.getName();
                    // read bean.imgPath
                    beanGetImgPath = bean.getImgPath();
                    // read bean.createdAt
                    beanGetCreatedAt = bean.getCreatedAt();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same default square drawable is supplied for both drawable arguments of
            // imageUrlRound.
            app.sytadex.travel.utils.BindUtil.imageUrlRound(this.ivPic, beanGetImgPath, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPic.getContext(), R.drawable.ic_default_square), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPic.getContext(), R.drawable.ic_default_square));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, beanGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, beanGetCreatedAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
