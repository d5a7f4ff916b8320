/*
 * Shows a TravelPoint as an expandable detail card rooted in a ShadowLayout. One pass of
 * executeBindings writes six outputs from the bean: an icon id, a picture path, the summary text,
 * an intro text whose visibility follows itemExpand, and a voice label and select state that both
 * follow play. setBean, an all-properties change on the observed bean, and invalidateAll mark
 * mDirtyFlags and request a rebind. That pass then snapshots and clears the flags under the object
 * lock.
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;

public class ItemTravelPointDetailBindingImpl extends ItemTravelPointDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view with id con_item goes into slot 6, after tagged slots 0 to 5, so mapBindings is
        // asked for 7 slots.
        sViewsWithIds.put(R.id.con_item, 6);
    }

    // views
    @NonNull
    private final com.lihang.ShadowLayout mboundView0;

    public ItemTravelPointDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemTravelPointDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot mapping is: 6 is conItem, 5 is ivIcon, 1 is ivPic, 2 is tvDetail, 3 is
        // tvSummary and 4 is tvVoice. Slot 0, the root ShadowLayout, is kept privately below.
        super(bindingComponent, root, 1, (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[1], (app.sytadex.travel.widget.BoldTextView) bindings[2], (app.sytadex.travel.widget.BoldTextView) bindings[3], (app.sytadex.travel.widget.BoldTextView) bindings[4]
        );
        this.ivIcon.setTag(null);
        this.ivPic.setTag(null);
        this.mboundView0 = (com.lihang.ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDetail.setTag(null);
        this.tvSummary.setTag(null);
        this.tvVoice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 forces a full rebind on the next pass, whatever bits were pending.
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
        // Registers the bean in observer slot 0, so its change notifications reach onFieldChange.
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
     * Only field id 0 marks the bean dirty. A change to one named property, such as play or
     * itemExpand, does nothing until an all-properties notification or a new setBean arrives.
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
            // The flags are copied and zeroed under one lock, so a change arriving during this
            // pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanMainView = null;
        java.lang.String beanIntro = null;
        java.lang.String tvVoiceAndroidStringTravelSpeakEndTvVoiceAndroidStringTravelSpeakStart = null;
        int beanIcon = 0;
        boolean beanItemExpand = false;
        boolean beanPlay = false;
        java.lang.String beanImgPath = null;
        int beanItemExpandViewVISIBLEViewGONE = 0;
        boolean beanImgPathNull = false;
        app.sytadex.travel.data.bean.TravelPoint Bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every value keeps its default: null texts, icon 0, and false
                // for expand and play. The card then shows collapsed with the start label.
                if (Bean != null) {
                    // read bean.mainView
                    beanMainView = Bean.getMainView();
                    // read bean.intro
                    beanIntro = Bean.getIntro();
                    // read bean.icon
                    beanIcon = Bean.getIcon();
                    // read bean.itemExpand
                    beanItemExpand = Bean.getItemExpand();
                    // read bean.play
                    beanPlay = Bean.getPlay();
                    // read bean.imgPath
                    beanImgPath = Bean.getImgPath();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanItemExpand) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                    // read (bean.play) ? (@string/travel_speak_end) : (@string/travel_speak_start)
                    tvVoiceAndroidStringTravelSpeakEndTvVoiceAndroidStringTravelSpeakStart = (beanPlay) ? (tvVoice.getResources().getString(R.string.travel_speak_end)) : (tvVoice.getResources().getString(R.string.travel_speak_start));
            if((dirtyFlags & 0x3L) != 0) {
                if(beanPlay) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }


                    // read (bean.itemExpand) ? (View.VISIBLE) : (View.GONE)
                    beanItemExpandViewVISIBLEViewGONE = ((beanItemExpand) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read bean.imgPath == null
                    beanImgPathNull = beanImgPath == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(beanImgPathNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        java.lang.String bindBeanImgPathNullBeanImgPathImgPath = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // A null imgPath becomes the empty string. For example, imgPath null gives "" and
                // "b.png" stays "b.png".
                if (beanImgPathNull) {
                    bindBeanImgPathNullBeanImgPathImgPath = "";
                } else {
                    bindBeanImgPathNullBeanImgPathImgPath = beanImgPath;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon is passed as a plain int, so a null bean hands 0 to BindUtil.imageSrc.
            app.sytadex.travel.utils.BindUtil.imageSrc(this.ivIcon, beanIcon);
            // ic_default_banner is loaded twice from resources on each pass that writes the views.
            app.sytadex.travel.utils.BindUtil.imageUrlRound(this.ivPic, bindBeanImgPathNullBeanImgPathImgPath, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPic.getContext(), R.drawable.ic_default_banner), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPic.getContext(), R.drawable.ic_default_banner));
            // tvDetail is VISIBLE only while itemExpand is true and GONE otherwise, so it takes no
            // layout space when collapsed.
            this.tvDetail.setVisibility(beanItemExpandViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetail, beanIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, beanMainView);
            // The label is travel_speak_end while play is true and travel_speak_start otherwise,
            // read from tvVoice's resources during this pass. play is also passed to
            // BindUtil.select for the same view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoice, tvVoiceAndroidStringTravelSpeakEndTvVoiceAndroidStringTravelSpeakStart);
            app.sytadex.travel.utils.BindUtil.select(this.tvVoice, beanPlay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag mapping end*/
}
