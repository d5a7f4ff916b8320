/*
 * Concrete binding for the shop search result item. The constructor receives the root, image and
 * title from a three-slot bindings array, clears their tags and starts a first bind. setBean sets
 * dirty bit 0x1 under a lock and requests a rebind. executeBindings later swaps the flags out,
 * reads imgPath and name from the Shop, replaces a null image path with an empty string for
 * BindUtil.imageUrl, and sets the name on the title view.
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;

public class ItemSearchResultBindingImpl extends ItemSearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no includes and no id lookups; the binding tags locate all three views.
        sViewsWithIds = null;
    }

    public ItemSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root ShadowLayout, slot 1 the image and slot 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lihang.ShadowLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (app.sytadex.travel.widget.BoldTextView) bindings[2]
            );
        // Drops the lookup tags; the root's tag is then set to this binding by setRootTag.
        this.detailItem.setTag(null);
        this.ivPic.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the flags from their all-ones initial value to 0x2 and queues the first
        // executeBindings.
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
        // Id 1 is the sole variable; any other id returns false and changes nothing. A non-Shop
        // value throws on the cast.
        if (1 == variableId) {
            setBean((app.sytadex.travel.data.bean.Shop) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: the flags are 0x2 after construction and become 0x3 here, so the next pass rewrites
     * the image and title.
     */
    public void setBean(@Nullable app.sytadex.travel.data.bean.Shop Bean) {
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
            // Flags are read and zeroed in one locked step, so bits set by a concurrent setBean go
            // into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindUtilImageUrlIvPicTintViewAndroidColorTransparentBeanImgPath = null;
        app.sytadex.travel.data.bean.Shop bean = mBean;
        java.lang.String beanName = null;
        java.lang.String beanImgPath = null;
        java.lang.Boolean beanImgPathEmpty = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If no Shop is set, both strings stay null.
                if (bean != null) {
                    // read bean.imgPath
                    beanImgPath = bean.getImgPath();
                    // read bean.name
                    beanName = bean.getName();
                }


                // read bean.imgPath == null
                beanImgPathEmpty = (beanImgPath) == null;
            // Records in the local flag copy which side of the null test applied: 0x8 if the path
            // is null, 0x4 if not.
            if((dirtyFlags & 0x3L) != 0) {
                if(beanImgPathEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read bean.imgPath == null ? "" : bean.imgPath
                bindUtilImageUrlIvPicTintViewAndroidColorTransparentBeanImgPath = ((beanImgPathEmpty) ? "" : beanImgPath);
        }
        // For example, a Shop whose imgPath is null sends "" to imageUrl, while one with a URL
        // sends that URL.
        if ((dirtyFlags & 0x3L) != 0) {

            // ic_default_search is passed as both drawable arguments.
            app.sytadex.travel.utils.BindUtil.imageUrl(this.ivPic, bindUtilImageUrlIvPicTintViewAndroidColorTransparentBeanImgPath, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPic.getContext(), R.drawable.ic_default_search), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPic.getContext(), R.drawable.ic_default_search));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): bean.imgPath != null
        flag 3 (0x8L): bean.imgPath == null
    flag mapping end*/
}
