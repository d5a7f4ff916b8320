/*
 * Fills the buy-detail screen from one Ticket. Two dirty bits drive executeBindings: 0x1 for the
 * bean and 0x2 for a full refresh. executeBindings reads the merchant, image path, intro and name
 * and writes them to four views. Only setBean and invalidateAll set bits, and no observable fields
 * are registered. Changes made inside an already set Ticket therefore appear only after setBean or
 * invalidateAll is called again.
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;

public class FragmentBuyDetailBindingImpl extends FragmentBuyDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views carry ids but no expressions and take slots 5 to 10. The bound image and the
        // three bound texts use slots 1 to 4, which are found through view tags.
        sViewsWithIds.put(R.id.xCollapsingToolbarLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.state_layout, 7);
        sViewsWithIds.put(R.id.tv_buy, 8);
        sViewsWithIds.put(R.id.space_view, 9);
        sViewsWithIds.put(R.id.tv_intro_title, 10);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * All bits are set at construction, so hasPendingBindings is true until the constructor
     * replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentBuyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots cover view indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBuyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[9]
            , (com.drake.statelayout.StateLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (app.sytadex.travel.widget.BoldTextView) bindings[8]
            , (app.sytadex.travel.widget.BoldTextView) bindings[4]
            , (app.sytadex.travel.widget.CLineTextView) bindings[10]
            , (app.sytadex.travel.widget.BoldTextView) bindings[3]
            , (app.sytadex.travel.widget.BoldTextView) bindings[2]
            , (app.sytadex.travel.widget.XCollapsingToolbarLayout) bindings[5]
            );
        // Clears the markers on the four bound views and the root that were used while mapping.
        this.ivPic.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIntroContent.setTag(null);
        this.tvLocation.setTag(null);
        this.tvName.setTag(null);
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
        // Id 1 is the bean variable. Other ids are ignored and reported as unset.
        if (1 == variableId) {
            setBean((app.sytadex.travel.data.bean.Ticket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable app.sytadex.travel.data.bean.Ticket Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags under the lock and zeroing them lets a concurrent setBean queue a
            // new pass instead of being cleared by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanMerchant = null;
        java.lang.String beanImgPath = null;
        java.lang.String beanIntro = null;
        java.lang.String beanName = null;
        java.lang.String javaLangStringTvLocationJavaLangObjectJavaLangString = null;
        app.sytadex.travel.data.bean.Ticket bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, all four strings stay null and the views get null text. The
                // location label becomes the fixed prefix followed by the word null, from Java
                // string concatenation.
                if (bean != null) {
                    // read bean.merchant
                    beanMerchant = bean.getMerchant();
                    // read bean.imgPath
                    beanImgPath = bean.getImgPath();
                    // read bean.intro
                    beanIntro = bean.getIntro();
                    // read bean.name
                    beanName = bean.getName();
                }


                // read ("\u8d2d\u7968\u666f\u70b9: ") + (bean.merchant)
                javaLangStringTvLocationJavaLangObjectJavaLangString = ("\u8d2d\u7968\u666f\u70b9: ") + (beanMerchant);
        }
        // Either bit leads to the same writes, since every view here depends only on the bean.
        if ((dirtyFlags & 0x3L) != 0) {

            // The same default banner drawable is passed as both trailing arguments to imageUrl,
            // alongside the image path.
            app.sytadex.travel.utils.BindUtil.imageUrl(this.ivPic, beanImgPath, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPic.getContext(), R.drawable.ic_default_banner), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPic.getContext(), R.drawable.ic_default_banner));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntroContent, beanIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, javaLangStringTvLocationJavaLangObjectJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so this method never handles a field callback.
        return false;
    }
}
