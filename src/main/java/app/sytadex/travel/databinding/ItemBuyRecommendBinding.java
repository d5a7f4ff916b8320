/*
 * Declares the views and the bean slot for the item_buy_recommend layout, together with the static
 * ways to obtain a binding for it. Each inflate or bind overload without a component argument
 * fills in the default component and forwards to the matching deprecated overload. Those overloads
 * inflate or bind item_buy_recommend. The concrete subclass supplies setBean and the logic that
 * turns the bean into view state.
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
import app.sytadex.travel.data.bean.TravelIntroduction;

import com.lihang.ShadowLayout;

public abstract class ItemBuyRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ShadowLayout shadow;

  /**
   * Holds the current TravelIntroduction; setBean in the subclass writes it and getBean reads it
   * back.
   */
  @Bindable
  protected TravelIntroduction mBean;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the shown subclass
   * passes 0.
   */
  protected ItemBuyRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic, ShadowLayout shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.shadow = shadow;
  }

  public abstract void setBean(@Nullable TravelIntroduction Bean);

  @Nullable
  public TravelIntroduction getBean() {
    return mBean;
  }

  @NonNull
  public static ItemBuyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ItemBuyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_buy_recommend into root per attachToRoot and returns the
    // binding created for that layout.
    return ViewDataBinding.<ItemBuyRecommendBinding>inflateInternal(inflater, R.layout.item_buy_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBuyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ItemBuyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root view is neither attached nor given a container's
    // layout parameters.
    return ViewDataBinding.<ItemBuyRecommendBinding>inflateInternal(inflater, R.layout.item_buy_recommend, null, false, component);
  }

  public static ItemBuyRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ItemBuyRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_buy_recommend layout.
    return (ItemBuyRecommendBinding)bind(component, view, R.layout.item_buy_recommend);
  }
}
