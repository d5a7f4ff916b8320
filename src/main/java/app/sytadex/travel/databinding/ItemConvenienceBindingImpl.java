/*
 * Fills a convenience card from a Convenience bean: the picture with its size ratio, the name, and
 * an intro line. setBean and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes the bits when the bean changed or a full refresh is pending. It then reads
 * every field once, hides the picture or intro when its string is empty, and writes all views.
 * Every view is rewritten on each such pass, so any bean change refreshes the whole card.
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
import app.sytadex.travel.data.bean.Convenience;
import app.sytadex.travel.utils.BindUtil;
import app.sytadex.travel.widget.BoldTextView;
import app.sytadex.travel.widget.CLineTextView;

import com.blankj.utilcode.util.StringUtils;

public class ItemConvenienceBindingImpl extends ItemConvenienceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * The root layout and the intro text view are kept private here; only ivPic and tvName are
   * exposed by the base class.
   */
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final BoldTextView mboundView3;

  public ItemConvenienceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots, as the casts below assign them: bindings[0] is the root layout, 1 the name view,
    // 2 the picture and 3 the intro view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemConvenienceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (CLineTextView) bindings[1]
        );
    this.ivPic.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (BoldTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone is enough, because executeBindings tests against mask 0x3 and either bit
        // triggers the full pass.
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
    // Id 1 is the only variable; other ids return false so a caller can tell the value was not
    // taken.
    if (1 == variableId) {
      setBean((Convenience) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setBean(@Nullable Convenience Bean) {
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
      // Take-and-clear under the lock keeps a concurrent setBean from being dropped, because its
      // bit survives into the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int BeanHeight = 0;
    java.lang.String BeanImgPath = null;
    java.lang.String BeanIntro = null;
    int BeanImgPathEmptyVGONEVVISIBLE = 0;
    int BeanIntroEmptyVGONEVVISIBLE = 0;
    java.lang.String BeanName = null;
    int BeanWidth = 0;
    Convenience Bean = mBean;

    if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean, every field keeps its default: null strings, and 0 for width
                // and height.
                if (Bean != null) {
                    // read bean.imgPath
                    BeanImgPath = Bean.getImgPath();
                    // read bean.width
                    BeanWidth = Bean.getWidth();
                    // read bean.intro
                    BeanIntro = Bean.getIntro();
                    // read bean.name
                    BeanName = Bean.getName();
                    // read bean.height
                    BeanHeight = Bean.getHeight();
                }

                // read StringUtils.isEmpty(bean.imgPath)
                boolean BeanImgPathEmpty = StringUtils.isEmpty(BeanImgPath);
                // read StringUtils.isEmpty(bean.intro)
                boolean BeanIntroEmpty = StringUtils.isEmpty(BeanIntro);
            // These branches record in the local flags which visibility outcome was chosen: 0x20
            // or 0x10 for an empty or non-empty imgPath, and 0x8 or 0x4 for intro.
            if((dirtyFlags & 0x3L) != 0) {
                if(BeanImgPathEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(BeanIntroEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read StringUtils.isEmpty(bean.imgPath) ? View.GONE : View.VISIBLE
                BeanImgPathEmptyVGONEVVISIBLE = ((BeanImgPathEmpty) ? (View.GONE) : (View.VISIBLE));
                // read StringUtils.isEmpty(bean.intro) ? View.GONE : View.VISIBLE
                BeanIntroEmptyVGONEVVISIBLE = ((BeanIntroEmpty) ? (View.GONE) : (View.VISIBLE));
    }
    // Example: an empty imgPath with intro Free Wi-Fi gives ivPic GONE and the intro view VISIBLE
    // showing that text. StringUtils.isEmpty counts null as empty too, so a missing field or a
    // null bean hides its view the same way.
    if ((dirtyFlags & 0x3L) != 0) {
            this.ivPic.setVisibility(BeanImgPathEmptyVGONEVVISIBLE);
            // The same ic_default_banner drawable is passed for both drawable arguments of
            // imageUrlRound.
            BindUtil.imageUrlRound(this.ivPic, BeanImgPath, AppCompatResources.getDrawable(this.ivPic.getContext(), R.drawable.ic_default_banner), AppCompatResources.getDrawable(this.ivPic.getContext(), R.drawable.ic_default_banner));
            // Width and height come straight from the bean, so a null bean passes 0 and 0.
            BindUtil.radio(this.ivPic, BeanWidth, BeanHeight);
            this.mboundView3.setVisibility(BeanIntroEmptyVGONEVVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView3, BeanIntro);
            TextViewBindingAdapter.setText(this.tvName, BeanName);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
      flag 2 (0x4L): StringUtils.isEmpty(bean.intro) ? View.GONE : View.VISIBLE == false
      flag 3 (0x8L): StringUtils.isEmpty(bean.intro) ? View.GONE : View.VISIBLE == true
      flag 4 (0x10L): StringUtils.isEmpty(bean.imgPath) ? View.GONE : View.VISIBLE == false
      flag 5 (0x20L): StringUtils.isEmpty(bean.imgPath) ? View.GONE : View.VISIBLE == true
    flag mapping end*/
}
