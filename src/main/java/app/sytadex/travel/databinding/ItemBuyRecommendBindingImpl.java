/*
 * Fills one recommendation item from a TravelIntroduction: the image path goes to an image loader
 * on ivPic and the name goes to a bold text view. The bean is not registered for change
 * notification. The views therefore refresh only after setBean or invalidateAll sets a dirty bit
 * and the scheduled executeBindings runs. executeBindings takes and clears the bits under the lock
 * and applies both values whenever bit 0x1 or 0x2 is set.
 */
package app.sytadex.travel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;

public class ItemBuyRecommendBindingImpl extends ItemBuyRecommendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The shadow view has an id but no bound value, so mapBindings finds it by id and stores
        // it at bindings index 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadow, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root layout at index 0 and the name text at index 2 have no public field, so they are
     * kept here.
     */
    @NonNull
    private final app.sytadex.travel.widget.BoldTextView mboundView2;
    // runtime flag
    private long mDirtyFlags = -1L;

    public ItemBuyRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 is ivPic, 2 is the name text and 3 is shadow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBuyRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable slots, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.lihang.ShadowLayout) bindings[3]
            );
        // Tags are cleared on the three views that take bound values; shadow is left alone.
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
        // Id 1 is bean; any other id returns false without changing state.
        if (1 == variableId) {
            setBean((app.sytadex.travel.data.bean.TravelIntroduction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable app.sytadex.travel.data.bean.TravelIntroduction Bean) {
        // There is no updateRegistration here, so changes inside the same bean object go unseen
        // until setBean or invalidateAll is called again.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanImgPath = null;
        boolean beanImgPathIsNull = false;
        java.lang.String beanName = null;
        app.sytadex.travel.data.bean.TravelIntroduction bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    // read bean.imgPath
                    beanImgPath = bean.getImgPath();
                    // read bean.name
                    beanName = bean.getName();
                }


                // read bean.imgPath == null
                beanImgPathIsNull = beanImgPath == null;
            // record which branch of the image path check is taken
            if((dirtyFlags & 0x3L) != 0) {
                if(beanImgPathIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // A null path, coming from a null bean or from a bean without a path, becomes the empty
        // string first, so imageUrl never receives null from this binding.
        java.lang.String beanImgPathJavaLangObjectNull = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // read bean.imgPath == null ? "" : bean.imgPath
                beanImgPathJavaLangObjectNull = ((beanImgPathIsNull) ? ("") : (beanImgPath));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same ic_default_square drawable is passed for both drawable arguments, and a
            // fresh copy is fetched for each on every pass.
            app.sytadex.travel.utils.BindUtil.imageUrl(this.ivPic, beanImgPathJavaLangObjectNull, AppCompatResources.getDrawable(this.ivPic.getContext(), R.drawable.ic_default_square), AppCompatResources.getDrawable(this.ivPic.getContext(), R.drawable.ic_default_square));
            // Example: a bean with a name and no image path shows the name and hands the loader an
            // empty string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanName);
        }
    }
}
