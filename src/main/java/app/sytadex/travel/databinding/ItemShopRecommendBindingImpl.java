/*
 * Fills an item_shop_recommend row from a Food. setBean records the bean and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings, run later by the library, copies the name into
 * a text view and hands the image path to the image helper. mapBindings places the four views into
 * slots 0 to 3 before the constructor copies them into fields. The root layout and the name view
 * are kept in private fields. All dirty-bit reads and writes in the methods happen under
 * synchronized(this).
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.Food;
import app.sytadex.travel.utils.BindUtil;
import app.sytadex.travel.widget.BoldTextView;

import com.lihang.ShadowLayout;

public class ItemShopRecommendBindingImpl extends ItemShopRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The shadow view has an id but no expression, so it is found by id and placed in slot 3.
        sViewsWithIds.put(R.id.shadow, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final BoldTextView mboundView2;

    public ItemShopRecommendBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemShopRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The picture comes from slot 1 and the shadow from slot 3. Slots 0 and 2 are read below
        // into the private fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ShadowLayout) bindings[3]
            );
        this.ivPic.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (BoldTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Scheduled last so the first pass sees every field set, even before any Food arrives.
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
            setBean((Food) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable Food Bean) {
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
            // Clears the bits under the lock, so a setBean during this pass leads to another pass.
            mDirtyFlags = 0;
        }
        java.lang.String beanGetName = null;
        java.lang.String beanIsNullIvPicBeanImgPathAndroidxDatabindingEmptyString = null;
        boolean beanGetImgPathIsNull = false;
        java.lang.String beanGetImgPath = null;
        Food bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no Food, both the name and the path stay null, so the text view gets null
                // and the image helper gets "".
                if (bean != null) {
                    // read bean.name
                    beanGetName = bean.getName();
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
        // A null path is mapped to "", so null and empty paths reach the helper the same way.
        if ((dirtyFlags & 0x3L) != 0) {
                // read (bean.imgPath == null) ? "" : bean.imgPath
                beanIsNullIvPicBeanImgPathAndroidxDatabindingEmptyString = ((beanGetImgPathIsNull) ? ("") : (beanGetImgPath));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses imageUrl rather than the rounded variant the other rows use, with the default
            // square drawable in both drawable arguments.
            BindUtil.imageUrl(this.ivPic, beanIsNullIvPicBeanImgPathAndroidxDatabindingEmptyString,
                    AppCompatResources.getDrawable(ivPic.getContext(), R.drawable.ic_default_square),
                    AppCompatResources.getDrawable(ivPic.getContext(), R.drawable.ic_default_square));
            TextViewBindingAdapter.setText(this.mboundView2, beanGetName);
        }
    }
    // 0x1L: bean changed, 0x2L: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
