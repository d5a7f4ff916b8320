/*
 * Links the home header layout to the 21 typed fields of its parent class. The static table
 * assigns each view ID a slot from 1 to 21 in layout order, mapBindings fills a 22-slot array, and
 * the private constructor reorders those slots into the parent's alphabetical parameter list while
 * keeping the root LinearLayout. A HomeHeader is accepted through setVariable with id 1 and
 * stored, but no view reads it, so executeBindings only clears the pending flag.
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;

public class IncludeHomeBindingImpl extends IncludeHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order. For example, tv_search is slot 1, while iv_bird, although
        // alphabetically first among the image views, is slot 17. The constructor casts read these
        // same numbers.
        sViewsWithIds.put(R.id.tv_search, 1);
        sViewsWithIds.put(R.id.home_banner, 2);
        sViewsWithIds.put(R.id.ll_notice, 3);
        sViewsWithIds.put(R.id.tv_travel_notice, 4);
        sViewsWithIds.put(R.id.iv_eat, 5);
        sViewsWithIds.put(R.id.tv_eat, 6);
        sViewsWithIds.put(R.id.iv_live, 7);
        sViewsWithIds.put(R.id.tv_live, 8);
        sViewsWithIds.put(R.id.iv_travel, 9);
        sViewsWithIds.put(R.id.tv_travel, 10);
        sViewsWithIds.put(R.id.iv_enjoy, 11);
        sViewsWithIds.put(R.id.tv_enjoy, 12);
        sViewsWithIds.put(R.id.iv_buy, 13);
        sViewsWithIds.put(R.id.tv_buy, 14);
        sViewsWithIds.put(R.id.iv_travel_news, 15);
        sViewsWithIds.put(R.id.iv_mountain, 16);
        sViewsWithIds.put(R.id.iv_bird, 17);
        sViewsWithIds.put(R.id.tv_travel_new_title, 18);
        sViewsWithIds.put(R.id.iv_travel_info, 19);
        sViewsWithIds.put(R.id.iv_travel_service, 20);
        sViewsWithIds.put(R.id.tv_all, 21);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public IncludeHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one slot for the root plus the 21 ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private IncludeHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pulls the slot of the matching field. For example, the second argument is
        // ivBird and reads bindings[17]. The last is tvTravelNotice and reads bindings[4], the
        // only TextView cast.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[3]
            , (app.sytadex.travel.widget.BoldTextView) bindings[21]
            , (app.sytadex.travel.widget.BoldTextView) bindings[14]
            , (app.sytadex.travel.widget.BoldTextView) bindings[6]
            , (app.sytadex.travel.widget.BoldTextView) bindings[12]
            , (app.sytadex.travel.widget.BoldTextView) bindings[8]
            , (app.sytadex.travel.widget.BoldTextView) bindings[1]
            , (app.sytadex.travel.widget.BoldTextView) bindings[10]
            , (app.sytadex.travel.widget.BoldTextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so one pass is scheduled, and that pass only clears the bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // 1 is the only id accepted here. Any other id returns false without touching the binding.
        if (1 == variableId) {
            setBean((app.sytadex.travel.data.bean.HomeHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The header's views are filled by HomeFragment itself, so no expression reads the bean.
    @Override
    public void setBean(@Nullable app.sytadex.travel.data.bean.HomeHeader Bean) {
        // Only stores the reference. No listener is registered, no dirty bit is set and no rebind
        // is requested, so calling it again changes nothing on screen.
        this.mBean = Bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag is all the pass does, so after a pass hasPendingBindings reports
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // flag mapping
        // flag 0 (0x1L): null
    // end flag mapping
}
