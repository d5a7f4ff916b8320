/*
 * Fills a shop-detail screen from a ShopDetail. setBean stores the object, marks it dirty and asks
 * for a rebind; executeBindings later copies its name, intro, price and opening hours into four
 * text views. The constructor maps the inflated tree into eighteen view slots and hands most of
 * them to the parent as fields. A long of dirty flags, read and cleared under the binding's own
 * lock, records pending work. invalidateAll and setBean only set bits, so several changes before
 * the scheduled bind cost a single pass.
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;

public class FragmentDetailBindingImpl extends FragmentDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no expressions to their slot in the bindings array. Slots 1
        // to 4 are the text views bound by expressions, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xCollapsingToolbarLayout, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.state_layout, 8);
        sViewsWithIds.put(R.id.tv_price_tip, 9);
        sViewsWithIds.put(R.id.tv_location, 10);
        sViewsWithIds.put(R.id.iv_guide, 11);
        sViewsWithIds.put(R.id.tv_mobile, 12);
        sViewsWithIds.put(R.id.tv_online, 13);
        sViewsWithIds.put(R.id.space_view, 14);
        sViewsWithIds.put(R.id.tv_intro_title, 15);
        sViewsWithIds.put(R.id.tv_recommend_title, 16);
        sViewsWithIds.put(R.id.recommend_recycle, 17);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 18 slots, indexes 0 to 17, that the
        // private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange never has a
        // case to handle.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.view.View) bindings[14]
            , (com.drake.statelayout.StateLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (app.sytadex.travel.widget.BoldTextView) bindings[4]
            , (app.sytadex.travel.widget.CLineTextView) bindings[15]
            , (app.sytadex.travel.widget.BoldTextView) bindings[10]
            , (app.sytadex.travel.widget.BoldTextView) bindings[12]
            , (app.sytadex.travel.widget.BoldTextView) bindings[1]
            , (app.sytadex.travel.widget.BoldTextView) bindings[13]
            , (app.sytadex.travel.widget.BoldTextView) bindings[2]
            , (app.sytadex.travel.widget.BoldTextView) bindings[9]
            , (app.sytadex.travel.widget.CLineTextView) bindings[16]
            , (app.sytadex.travel.widget.BoldTextView) bindings[3]
            , (app.sytadex.travel.widget.XCollapsingToolbarLayout) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The tags used to locate bound views are cleared once those views are mapped.
        this.mboundView0.setTag(null);
        this.tvIntroContent.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTime.setTag(null);
        // Storing this binding on the root lets DataBindingUtil.getBinding find it from the view.
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass fills all four text views, even
        // before a bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1. Any nonzero value passes the 0x3 mask in executeBindings, so the
                // next pass rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setBean or invalidateAll, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is BR.bean. Any other id leaves the binding unchanged and returns false.
        if (1 == variableId) {
            setBean((app.sytadex.travel.data.bean.ShopDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable app.sytadex.travel.data.bean.ShopDetail Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Flag 0 marks the bean as changed; it is ORed in so an earlier invalidateAll bit is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding for property 1 (BR.bean).
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to watch, so every change notification is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a setBean that arrives mid-bind
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double beanSingleCost = 0.0;
        java.lang.String beanName = null;
        java.lang.String beanStartAt = null;
        java.lang.String beanEndAt = null;
        java.lang.String beanIntro = null;
        java.lang.String tvPriceAndroidStringBiBeanSingleCostTvPriceAndroidStringSingleRen = null;
        java.lang.String tvTimeAndroidStringWorkTimeBeanStartAtTvTimeAndroidStringWorkTimeSpeBeanEndAt = null;
        app.sytadex.travel.data.bean.ShopDetail bean = mBean;

        // 0x3 covers both the bean flag and the invalidateAll flag.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, the strings stay null and singleCost stays 0.0, so the price
                // text becomes bi, then 0.0, then single_ren.
                if (bean != null) {
                    // read bean.singleCost
                    beanSingleCost = bean.getSingleCost();
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.startAt
                    beanStartAt = bean.getStartAt();
                    // read bean.endAt
                    beanEndAt = bean.getEndAt();
                    // read bean.intro
                    beanIntro = bean.getIntro();
                }


                // read ((@string/bi) + (bean.singleCost)) + (@string/single_ren)
                tvPriceAndroidStringBiBeanSingleCostTvPriceAndroidStringSingleRen = ((tvPrice.getResources().getString(R.string.bi)) + (beanSingleCost)) + (tvPrice.getResources().getString(R.string.single_ren));
                // read (((@string/work_time) + (bean.startAt)) + (@string/work_time_spe)) + (bean.endAt)
                tvTimeAndroidStringWorkTimeBeanStartAtTvTimeAndroidStringWorkTimeSpeBeanEndAt = (((tvTime.getResources().getString(R.string.work_time)) + (beanStartAt)) + (tvTime.getResources().getString(R.string.work_time_spe))) + (beanEndAt);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the view when the new text equals the current
            // text, so rebinding unchanged values does no layout work.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntroContent, beanIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, tvPriceAndroidStringBiBeanSingleCostTvPriceAndroidStringSingleRen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tvTimeAndroidStringWorkTimeBeanStartAtTvTimeAndroidStringWorkTimeSpeBeanEndAt);
        }
    }
    // flag mapping
        // flag 0 (0x1L): bean
        // flag 1 (0x2L): null
    // end flag mapping
}
