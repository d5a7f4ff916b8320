/*
 * Renders a ticket item from a Ticket: a rounded image from its image path, the name as the title,
 * the price after one string resource and the merchant after two others. setBean and invalidateAll
 * only set dirty bits 0x1 and 0x2 and schedule a rebind. executeBindings reads and clears those
 * bits under the lock. If either bit was set, it reads all four bean values once and writes them
 * to ivPic, tvTitle, tvPrice and tvFrom. The bean is not observed, so edits inside a Ticket appear
 * only after setBean or invalidateAll.
 */
package app.sytadex.travel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;

public class ItemBuyTicketBindingImpl extends ItemBuyTicketBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // guide, tv_buy and tv_buy_info carry no bound values, so mapBindings finds them by id and
        // places them at indexes 5 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide, 5);
        sViewsWithIds.put(R.id.tv_buy, 6);
        sViewsWithIds.put(R.id.tv_buy_info, 7);
    }
    // runtime flag
    private long mDirtyFlags = -1L;

    public ItemBuyTicketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 item (root), 1 ivPic, 2 tvPrice, 3 tvFrom, 4 tvTitle, 5 guide, 6 tvBuy, 7
        // tvBuyInfo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemBuyTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvFrom comes from slot 3 and tvPrice from slot 2, in the reverse of their parameter
        // order, so the indexes and the parameter list must change together.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (app.sytadex.travel.widget.BoldTextView) bindings[6]
            , (app.sytadex.travel.widget.BoldTextView) bindings[7]
            , (app.sytadex.travel.widget.BoldTextView) bindings[3]
            , (app.sytadex.travel.widget.BoldTextView) bindings[2]
            , (app.sytadex.travel.widget.CLineTextView) bindings[4]
            );
        // Tags are cleared only on the five views that take bound values.
        this.item.setTag(null);
        this.ivPic.setTag(null);
        this.tvFrom.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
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
        // Id 1 is bean; any other id is rejected with false.
        if (1 == variableId) {
            setBean((app.sytadex.travel.data.bean.Ticket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable app.sytadex.travel.data.bean.Ticket Bean) {
        // Stored without observer registration; with a local field count of 0, onFieldChange has
        // nothing to handle.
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
        java.lang.String beanName = null;
        java.lang.String beanImgPath = null;
        java.lang.String beanMerchant = null;
        java.lang.String beanPresentPrice = null;
        app.sytadex.travel.data.bean.Ticket bean = mBean;
        // Combined texts built from string resources and bean values.
        java.lang.String tvPriceResourcesBiBeanPresentPrice = null;
        java.lang.String tvFromResourcesShopTvFromResourcesContactSpeBeanMerchant = null;

        // Either bit of 0x3 triggers a full read, so all four values are refreshed together even
        // when only one changed.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    // read bean.presentPrice
                    beanPresentPrice = bean.getPresentPrice();
                    // read bean.imgPath
                    beanImgPath = bean.getImgPath();
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.merchant
                    beanMerchant = bean.getMerchant();
                }


                // read tvPrice.getResources().getString(R.string.bi) + bean.presentPrice
                tvPriceResourcesBiBeanPresentPrice = this.tvPrice.getResources().getString(R.string.bi) + beanPresentPrice;
                // read tvFrom.getResources().getString(R.string.shop) + tvFrom.getResources().getString(R.string.contact_spe) + bean.merchant
                tvFromResourcesShopTvFromResourcesContactSpeBeanMerchant = this.tvFrom.getResources().getString(R.string.shop) + this.tvFrom.getResources().getString(R.string.contact_spe) + beanMerchant;
        }
        // Example: a presentPrice of "25" gives the bi string followed by 25. A null bean or null
        // price appends the letters null, because Java string concatenation renders null that way;
        // the same holds for merchant after the shop and contact_spe strings.
        if ((dirtyFlags & 0x3L) != 0) {
            // The image path is passed unchanged, so null reaches imageUrlRound when the bean or
            // its path is null; ic_default_square is passed for both drawable arguments.
            app.sytadex.travel.utils.BindUtil.imageUrlRound(this.ivPic, beanImgPath, AppCompatResources.getDrawable(this.ivPic.getContext(), R.drawable.ic_default_square), AppCompatResources.getDrawable(this.ivPic.getContext(), R.drawable.ic_default_square));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrom, tvFromResourcesShopTvFromResourcesContactSpeBeanMerchant);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, tvPriceResourcesBiBeanPresentPrice);
            // The title is the raw name, so a null name leaves the title empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanName);
        }
    }
}
