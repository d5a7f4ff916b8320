/*
 * Shows a TravelPoint in the item_travel_point layout. The bean's mainView text goes into the
 * inner BoldTextView, and its homeImgPath goes to the ImageView through BindUtil.imageUrlRound,
 * with ic_travel_point_default passed as both drawable arguments. The root is a ShadowLayout, and
 * the ConstraintLayout is found by its id rather than by a binding tag. Setting the bean, an
 * all-properties change on it, or invalidateAll marks mDirtyFlags and requests a rebind.
 * executeBindings then consumes the flags and writes the views.
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;

public class ItemTravelPointBindingImpl extends ItemTravelPointBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view with id con_item goes into slot 3 of the bindings array, after tagged slots 0
        // to 2 (root, image, text). That is why mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.con_item, 3);
    }

    // views
    @NonNull
    private final com.lihang.ShadowLayout mboundView0;
    @NonNull
    private final app.sytadex.travel.widget.BoldTextView mboundView2;

    public ItemTravelPointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemTravelPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes conItem and slot 1 becomes ivPic in the base class. Slots 0 and 2 are
        // kept in private fields below, since the base class declares no handle for them.
        super(bindingComponent, root, 1, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (android.widget.ImageView) bindings[1]
        );
        this.ivPic.setTag(null);
        this.mboundView0 = (com.lihang.ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (app.sytadex.travel.widget.BoldTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x2 outright, so the next pass rebinds every view whatever bits were
            // pending.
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
            setBean((app.sytadex.travel.data.bean.TravelPoint) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable app.sytadex.travel.data.bean.TravelPoint Bean) {
        // Observer slot 0 now follows this bean, so onChangeBean runs when the bean announces
        // changes.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((app.sytadex.travel.data.bean.TravelPoint) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the bean dirty. A single-property notification returns false and
     * leaves the views unchanged until the next full change or setBean.
     */
    private boolean onChangeBean(app.sytadex.travel.data.bean.TravelPoint Bean, int fieldId) {
        // 0 means every property of the bean changed
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanMainView = null;
        boolean beanHomeImgPathNull = false;
        java.lang.String beanHomeImgPath = null;
        app.sytadex.travel.data.bean.TravelPoint Bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both strings null, so the text is cleared and the image
                // receives an empty path.
                if (Bean != null) {
                    // read bean.mainView
                    beanMainView = Bean.getMainView();
                    // read bean.homeImgPath
                    beanHomeImgPath = Bean.getHomeImgPath();
                }


                    // read bean.homeImgPath == null
                    beanHomeImgPathNull = beanHomeImgPath == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(beanHomeImgPathNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        java.lang.String bindBeanHomeImgPathNullBeanHomeImgPathHomeImgPath = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // A null homeImgPath becomes the empty string. For example, a bean whose
                // homeImgPath is null passes "" to imageUrlRound, while "a.jpg" is passed through
                // unchanged.
                if (beanHomeImgPathNull) {
                    bindBeanHomeImgPathNullBeanHomeImgPathHomeImgPath = "";
                } else {
                    bindBeanHomeImgPathNullBeanHomeImgPathHomeImgPath = beanHomeImgPath;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both drawables are loaded from resources on every pass that writes the views,
            // because they are fetched inline in the call.
            app.sytadex.travel.utils.BindUtil.imageUrlRound(this.ivPic, bindBeanHomeImgPathNullBeanHomeImgPathHomeImgPath, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPic.getContext(), R.drawable.ic_travel_point_default), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPic.getContext(), R.drawable.ic_travel_point_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanMainView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag mapping end*/
}
