/*
 * Shows an ImageText in the item_travel_recommend layout. Its path goes to the ImageView through
 * BindUtil.imageUrlRound, with ic_default_square as both drawables, and its text goes into a
 * BoldTextView. The bean is not observed, so the views change only when setBean or invalidateAll
 * marks mDirtyFlags and executeBindings runs. Those two calls set bits 0x1 and 0x2, and
 * executeBindings clears them under the object lock before writing.
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;

public class ItemTravelRecommendBindingImpl extends ItemTravelRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final app.sytadex.travel.widget.BoldTextView mboundView2;

    public ItemTravelRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots, all found by binding tags: slot 0 is the root
        // ConstraintLayout, slot 1 the image and slot 2 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemTravelRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observer slots exist, which matches setBean never
        // registering the bean.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1]
        );
        this.ivPic.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (app.sytadex.travel.widget.BoldTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns 0x2, so the next pass rebinds both views whatever was pending.
        synchronized (this) {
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
            setBean((app.sytadex.travel.data.bean.ImageText) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable app.sytadex.travel.data.bean.ImageText Bean) {
        // With no registration, later edits inside the same ImageText do not reach the views until
        // setBean is called again or invalidateAll runs.
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false, since no field is ever registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanPath = null;
        java.lang.String beanText = null;
        boolean beanPathNull = false;
        app.sytadex.travel.data.bean.ImageText Bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves path and text null, so the text is cleared and the image gets
                // an empty path.
                if (Bean != null) {
                    // read bean.path
                    beanPath = Bean.getPath();
                    // read bean.text
                    beanText = Bean.getText();
                }


                    // read bean.path == null
                    beanPathNull = beanPath == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(beanPathNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        java.lang.String bindBeanPathNullBeanPathPath = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // A null path is replaced by "". For example, path null gives "", while "c.webp"
                // is passed through unchanged.
                if (beanPathNull) {
                    bindBeanPathNullBeanPathPath = "";
                } else {
                    bindBeanPathNullBeanPathPath = beanPath;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // ic_default_square is loaded from resources twice on every pass that writes the
            // views.
            app.sytadex.travel.utils.BindUtil.imageUrlRound(this.ivPic, bindBeanPathNullBeanPathPath, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPic.getContext(), R.drawable.ic_default_square), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPic.getContext(), R.drawable.ic_default_square));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag mapping end*/
}
