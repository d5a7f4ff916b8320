/*
 * Fills the travel point detail screen from one TravelPoint: an image view gets the bean's image
 * path through BindUtil.imageUrl, and two text views get its main view text and its intro.
 * setTravelPoint, also reached through setVariable with id 2, registers the bean in observable
 * slot 0, sets dirty bit 0x1 and requests a rebind. A whole-object change on the bean comes back
 * through onFieldChange and sets the same bit. executeBindings copies and clears the flags under
 * the lock, then rewrites all three views whenever bit 0x1 or the invalidate-all bit 0x2 is set.
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;

public class FragmentTravelPointDetailBindingImpl extends FragmentTravelPointDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_voice is found by ID, at slot 4. Slots 1 to 3 hold the views that the layout
        // tags for its expressions, so mapBindings needs an array of 5.
        sViewsWithIds.put(R.id.tv_voice, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final app.sytadex.travel.widget.BoldTextView mboundView2;
    @NonNull
    private final app.sytadex.travel.widget.BoldTextView mboundView3;
    // state log flag
    private long mDirtyFlags = -1L;

    public FragmentTravelPointDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTravelPointDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, and the TravelPoint uses it at index 0.
        super(bindingComponent, root, 1
            , (app.sytadex.travel.widget.BoldTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (app.sytadex.travel.widget.BoldTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (app.sytadex.travel.widget.BoldTextView) bindings[3];
        // The three expression views have their layout tags cleared once mapBindings has read
        // them.
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes the views even before any TravelPoint is set. With
        // no bean, the views receive null values.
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
        // 2 is the same variable id that setTravelPoint passes to notifyPropertyChanged. Any other
        // id returns false and leaves the binding unchanged.
        if (2 == variableId) {
            setTravelPoint((app.sytadex.travel.data.bean.TravelPoint) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTravelPoint(@Nullable app.sytadex.travel.data.bean.TravelPoint TravelPoint) {
        // Moves the change listener in slot 0 from the previous bean to this one, so a replaced
        // bean's notifications stop reaching this binding.
        updateRegistration(0, TravelPoint);
        this.mTravelPoint = TravelPoint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // The pass is only scheduled here. The views change when executeBindings runs, not on
        // return from this setter.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTravelPoint((app.sytadex.travel.data.bean.TravelPoint) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTravelPoint(app.sytadex.travel.data.bean.TravelPoint TravelPoint, int fieldId) {
        // Only a whole-object notification (BR._all) marks the views dirty. A notification naming
        // one property returns false, so changes reported that way do not refresh these views.
        if (fieldId == app.sytadex.travel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A setter that runs during the
            // pass sets fresh bits, which the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String travelPointImgPath = null;
        java.lang.String travelPointMainView = null;
        java.lang.String travelPointIntro = null;
        // Read once into a local, so all three getters run against the same bean even if
        // mTravelPoint is replaced during the pass.
        app.sytadex.travel.data.bean.TravelPoint travelPoint = mTravelPoint;

        // Mask 0x3 covers the bean bit and the invalidate-all bit. For example, after a lone
        // setTravelPoint the flags are 0x1, and 0x1 & 0x3 = 0x1, so the getters run. With a null
        // bean, the three strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (travelPoint != null) {
                    // read travelPoint.imgPath
                    travelPointImgPath = travelPoint.getImgPath();
                    // read travelPoint.mainView
                    travelPointMainView = travelPoint.getMainView();
                    // read travelPoint.intro
                    travelPointIntro = travelPoint.getIntro();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same ic_default_banner drawable fills both drawable arguments of imageUrl, each
            // looked up from the image view's own context.
            app.sytadex.travel.utils.BindUtil.imageUrl(this.mboundView1, travelPointImgPath, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_default_banner), androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_default_banner));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, travelPointMainView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, travelPointIntro);
        }
    }
    // flag mapping
        // flag 0 (0x1L): travelPoint
        // flag 1 (0x2L): null
    // end flag mapping
}
