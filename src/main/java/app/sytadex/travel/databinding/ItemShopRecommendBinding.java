/*
 * Declares the binding type for item_shop_recommend. It has public fields for the picture and the
 * shadow container, a Food kept in mBean, and static factories that inflate that layout or attach
 * to a view built from it. The factories pass the layout id to ViewDataBinding, which builds the
 * concrete binding, and callers then hand a Food to setBean.
 */
package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.Food;

import com.lihang.ShadowLayout;

public abstract class ItemShopRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ShadowLayout shadow;

  /**
   * The last Food given to setBean, possibly null, and read back by getBean.
   */
  @Bindable
  protected Food mBean;

  protected ItemShopRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic, ShadowLayout shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.shadow = shadow;
  }

  /**
   * The subclass stores the Food, marks it dirty and schedules a rebind.
   */
  public abstract void setBean(@Nullable Food bean);

  @Nullable
  public Food getBean() {
    return mBean;
  }

  @NonNull
  public static ItemShopRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component held by DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopRecommendBinding>inflateInternal(inflater, R.layout.item_shop_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<ItemShopRecommendBinding>inflateInternal(inflater, R.layout.item_shop_recommend, null, false, component);
  }

  public static ItemShopRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, so the view must come from
    // item_shop_recommend.
    return (ItemShopRecommendBinding)bind(component, view, R.layout.item_shop_recommend);
  }
}
