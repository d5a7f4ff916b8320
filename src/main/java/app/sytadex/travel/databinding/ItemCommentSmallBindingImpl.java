/*
 * Binds an ImgItem to the small picture cell: the image path goes into a rounded image through
 * BindUtil, and the video path decides whether a second, id-less ImageView is shown. setBean
 * stores the bean and marks it dirty, then asks for a rebind. executeBindings takes and clears the
 * dirty flags under the instance lock, derives both values from the bean, and writes the image and
 * the visibility together.
 */
package app.sytadex.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;

import com.blankj.utilcode.util.StringUtils;

public class ItemCommentSmallBindingImpl extends ItemCommentSmallBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view here is looked up by id: the root, ivPic and the second image are all found through
    // their binding slots.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView2;

  public ItemCommentSmallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root ConstraintLayout, 1 the picture and 2 the image whose visibility
    // follows the video path.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemCommentSmallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      );
    this.ivPic.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // This second image has no id, so it is reachable only through this private field and cannot
    // be looked up from outside.
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Starts with a full rebind pending, so the first pass writes the image and visibility even
    // before setBean is called.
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
      setBean((app.sytadex.travel.data.bean.ImgItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable app.sytadex.travel.data.bean.ImgItem Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // Bit 0x1 marks the bean as changed; it is cleared only when executeBindings takes the
      // flags.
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
    boolean beanVideoPathStringIsEmpty = false;
    boolean beanImgPathNull = false;
    int beanVideoPathStringIsEmptyViewGONEViewVISIBLE = 0;
    java.lang.String beanImgPathNullBeanImgPathStringEmpty = null;
    java.lang.String beanImgPath = null;
    java.lang.String beanVideoPath = null;

    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read after the flags are cleared, so a setBean racing with this pass sets a new dirty bit
    // and triggers another pass.
    app.sytadex.travel.data.bean.ImgItem bean = mBean;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both paths stay null, so the image gets an empty path and the
                // second image is hidden.
                if (bean != null) {
                    // read bean.imgPath
                    beanImgPath = bean.getImgPath();
                    // read bean.videoPath
                    beanVideoPath = bean.getVideoPath();
                }


                // read bean.imgPath == null
                beanImgPathNull = (beanImgPath) == null;
                // read StringUtils.isEmpty(bean.videoPath)
                beanVideoPathStringIsEmpty = StringUtils.isEmpty(beanVideoPath);
            if((dirtyFlags & 0x3L) != 0) {
                // A null imgPath sets 0x20 and becomes an empty string below; a non-null path is
                // passed to the loader unchanged, even when it is empty.
                if(beanImgPathNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // StringUtils.isEmpty is true for both null and a zero-length string, so either
                // one hides the second image; any non-empty video path shows it.
                if(beanVideoPathStringIsEmpty) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (bean.imgPath == null) ? ("") : (bean.imgPath)
                beanImgPathNullBeanImgPathStringEmpty = ((beanImgPathNull) ? ("") : (beanImgPath));
            // read (StringUtils.isEmpty(bean.videoPath)) ? (View.GONE) : (View.VISIBLE)
            beanVideoPathStringIsEmptyViewGONEViewVISIBLE = ((beanVideoPathStringIsEmpty) ? (View.GONE) : (View.VISIBLE));
    }
    // Both views are written in the same pass whenever the bean changed or a full rebind was
    // requested.
    if ((dirtyFlags & 0x3L) != 0) {
        // ic_default_banner is passed for both drawable arguments, so whichever one imageUrlRound
        // falls back to shows the default banner.
        app.sytadex.travel.utils.BindUtil.imageUrlRound(this.ivPic, beanImgPathNullBeanImgPathStringEmpty, AppCompatResources.getDrawable(ivPic.getContext(), R.drawable.ic_default_banner), AppCompatResources.getDrawable(ivPic.getContext(), R.drawable.ic_default_banner));
        // GONE removes the second image from the layout entirely instead of just making it
        // transparent.
        this.mboundView2.setVisibility(beanVideoPathStringIsEmptyViewGONEViewVISIBLE);
    }
  }

  // 0x1L: bean changed, 0x2L: full rebind; higher bits record the branches taken in executeBindings
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
