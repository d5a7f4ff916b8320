/*
 * Fills an item_shop row from a Shop. setBean stores the bean, sets bit 0x1 and asks for a rebind,
 * and executeBindings later reads the dirty bits, pulls each Shop field it needs and writes the
 * views. Constructor order matters: mapBindings collects the views into an 11-slot array, the
 * super constructor copies slots into typed fields, and invalidateAll sets bit 0x2 so the first
 * pass runs even with no bean. Both bits are tested together through the 0x3 mask, so any change
 * rewrites every view at once. Setters and the binding pass touch mDirtyFlags only inside
 * synchronized(this).
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.Shop;
import app.sytadex.travel.utils.BindUtil;
import app.sytadex.travel.widget.BoldTextView;

import com.blankj.utilcode.util.StringUtils;
import com.lihang.ShadowLayout;

public class ItemShopBindingImpl extends ItemShopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no expression are found by id and get fixed slots 7 to 10. Slots 0
        // to 6 hold the views that carry expressions.
        sViewsWithIds.put(R.id.guide1, 7);
        sViewsWithIds.put(R.id.tv_price_tip, 8);
        sViewsWithIds.put(R.id.guide, 9);
        sViewsWithIds.put(R.id.iv_next, 10);
    }

    public ItemShopBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow argument order: guide is slot 9 and guide1 is slot 7. Any change to
        // sViewsWithIds must keep these casts in step.
        super(bindingComponent, root, 0
            , (ShadowLayout) bindings[0]
            , (Guideline) bindings[9]
            , (Guideline) bindings[7]
            , (ImageView) bindings[10]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[4]
            , (BoldTextView) bindings[6]
            , (BoldTextView) bindings[2]
            , (BoldTextView) bindings[3]
            , (BoldTextView) bindings[8]
            , (BoldTextView) bindings[5]
            );
        this.detailItem.setTag(null);
        this.ivPic.setTag(null);
        this.tvDistance.setTag(null);
        this.tvGuide.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Runs last because the rebind it schedules reads the fields set above. Until this call,
        // mDirtyFlags keeps its all-ones initial value.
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
        // Only id 1, the bean, is handled; any other id changes nothing and returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setBean((Shop) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable Shop Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the bean property, the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given a local field count of 0, so no observed field can
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a setBean arriving during
            // this pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double beanGetSingleCost = 0.0;
        Shop bean = mBean;
        java.lang.String beanGetAddress = null;
        java.lang.String beanImgPath = null;
        java.lang.String beanGetStartAt = null;
        java.lang.String beanGetName = null;
        java.lang.String beanGetDistance = null;
        java.lang.String beanGetEndAt = null;
        boolean beanImgPathIsNull = false;
        boolean beanGetDistanceIsEmpty = false;
        java.lang.String priceText = null;
        java.lang.String timeText = null;
        int distanceVisibility = 0;
        java.lang.String beanImgPathOrEmpty = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean each string stays null and the cost stays 0.0, yet the views
                // below are still written.
                if (bean != null) {
                    // read bean.singleCost
                    beanGetSingleCost = bean.getSingleCost();
                    // read bean.address
                    beanGetAddress = bean.getAddress();
                    // read bean.imgPath
                    beanImgPath = bean.getImgPath();
                    // read bean.startAt
                    beanGetStartAt = bean.getStartAt();
                    // read bean.name
                    beanGetName = bean.getName();
                    // read bean.distance
                    beanGetDistance = bean.getDistance();
                    // read bean.endAt
                    beanGetEndAt = bean.getEndAt();
                }

                // read (tvPrice.getResources().getString(R.string.bi)) + (bean.singleCost)
                java.lang.String priceWithCost = (tvPrice.getResources().getString(R.string.bi)) + (beanGetSingleCost);
                // read bean.imgPath == null
                beanImgPathIsNull = (beanImgPath) == (null);
                // read (tvTime.getResources().getString(R.string.work_time)) + (bean.startAt)
                java.lang.String timeWithStart = (tvTime.getResources().getString(R.string.work_time)) + (beanGetStartAt);
                // read StringUtils.isEmpty(bean.distance)
                beanGetDistanceIsEmpty = StringUtils.isEmpty(beanGetDistance);
            if((dirtyFlags & 0x3L) != 0) {
                if(beanImgPathIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // StringUtils.isEmpty treats null and "" alike, so either one hides the distance
                // view.
                if(beanGetDistanceIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // For a singleCost of 25, the double prints as 25.0, so the text is the bi string,
                // then 25.0, then the single_ren string.
                priceText = (priceWithCost) + (tvPrice.getResources().getString(R.string.single_ren));
                distanceVisibility = ((beanGetDistanceIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // The parts join in the order work_time, startAt, work_time_spe, endAt. A null
                // startAt or endAt appears as the text null under Java string concatenation.
                timeText = ((timeWithStart) + (tvTime.getResources().getString(R.string.work_time_spe))) + (beanGetEndAt);
        }
        // A null image path becomes "", so the image helper never receives null.
        if ((dirtyFlags & 0x3L) != 0) {
                // read (bean.imgPath == null) ? "" : bean.imgPath
                beanImgPathOrEmpty = ((beanImgPathIsNull) ? ("") : (beanImgPath));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The default square drawable is passed for both drawable arguments.
            BindUtil.imageUrlRound(this.ivPic, beanImgPathOrEmpty,
                    AppCompatResources.getDrawable(ivPic.getContext(), R.drawable.ic_default_square),
                    AppCompatResources.getDrawable(ivPic.getContext(), R.drawable.ic_default_square));
            // Visibility is set on every pass, so switching from an empty to a non-empty distance
            // shows the view again.
            this.tvDistance.setVisibility(distanceVisibility);
            TextViewBindingAdapter.setText(this.tvDistance, beanGetDistance);
            TextViewBindingAdapter.setText(this.tvGuide, beanGetAddress);
            // TextViewBindingAdapter.setText skips the write when the new text matches the current
            // text.
            TextViewBindingAdapter.setText(this.tvName, beanGetName);
            TextViewBindingAdapter.setText(this.tvPrice, priceText);
            TextViewBindingAdapter.setText(this.tvTime, timeText);
        }
    }
    // 0x1L: bean changed, 0x2L: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
