/*
 * Shows one rounded image for a OneServiceImg. setBean stores the bean and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings clears the bits under the lock, reads the image path
 * and passes it to the rounding image helper. The layout's root is the image itself, so the
 * binding has one slot and no private views.
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.OneServiceImg;
import app.sytadex.travel.utils.BindUtil;

public class ItemSinglePicBindingImpl extends ItemSinglePicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is found by id alone, so no id map is needed.
        sViewsWithIds = null;
    }

    public ItemSinglePicBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root image view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSinglePicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[0]
            );
        this.ivImage.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the image helper runs once even if setBean is never called.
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
            setBean((OneServiceImg) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable OneServiceImg Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Repeated setBean calls before the pass runs just set the same bit again, and
        // executeBindings reads mBean, so only the latest bean is shown.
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
        java.lang.String beanIsNullBeanImgPathAndroidxDatabindingEmptyString = null;
        boolean beanGetImgPathIsNull = false;
        java.lang.String beanGetImgPath = null;
        OneServiceImg bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves the path null, which becomes "" below.
                if (bean != null) {
                    // read bean.imgPath
                    beanGetImgPath = bean.getImgPath();
                }

                // read bean.imgPath == null
                beanGetImgPathIsNull = (beanGetImgPath) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(beanGetImgPathIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read (bean.imgPath == null) ? "" : bean.imgPath
                beanIsNullBeanImgPathAndroidxDatabindingEmptyString = ((beanGetImgPathIsNull) ? ("") : (beanGetImgPath));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same default square drawable is passed in both drawable arguments. With a
            // missing path, the helper gets "" rather than null.
            BindUtil.imageUrlRound(this.ivImage, beanIsNullBeanImgPathAndroidxDatabindingEmptyString,
                    AppCompatResources.getDrawable(ivImage.getContext(), R.drawable.ic_default_square),
                    AppCompatResources.getDrawable(ivImage.getContext(), R.drawable.ic_default_square));
        }
    }
    // 0x1L: bean changed, 0x2L: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
