/*
 * Gives typed access to the views of the fragment_detail layout and a bindable ShopDetail slot.
 * Its static factories inflate the layout or attach to a view tree already inflated from it. The
 * views are fixed in the constructor, while setBean, implemented by a subclass, supplies the data
 * object used by the layout.
 */
package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.ShopDetail;
import app.sytadex.travel.widget.BoldTextView;
import app.sytadex.travel.widget.CLineTextView;
import app.sytadex.travel.widget.XCollapsingToolbarLayout;

import com.drake.statelayout.StateLayout;
import com.youth.banner.Banner;

/**
 * Each view field is final and assigned once, so one instance serves exactly one inflated view
 * tree.
 */
public abstract class FragmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final RecyclerView recommendRecycle;

  @NonNull
  public final View spaceView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BoldTextView tvIntroContent;

  @NonNull
  public final CLineTextView tvIntroTitle;

  @NonNull
  public final BoldTextView tvLocation;

  @NonNull
  public final BoldTextView tvMobile;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final BoldTextView tvOnline;

  @NonNull
  public final BoldTextView tvPrice;

  @NonNull
  public final BoldTextView tvPriceTip;

  @NonNull
  public final CLineTextView tvRecommendTitle;

  @NonNull
  public final BoldTextView tvTime;

  @NonNull
  public final XCollapsingToolbarLayout xCollapsingToolbarLayout;

  /**
   * Returned by getBean and assigned only through setBean; it stays null until a bean is set.
   */
  @Bindable
  protected ShopDetail mBean;

  /**
   * Only stores the views it receives; _localFieldCount goes to the base class as the number of
   * observable fields this binding may watch.
   */
  protected FragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView ivGuide, RecyclerView recommendRecycle, View spaceView,
      StateLayout stateLayout, Toolbar toolbar, BoldTextView tvIntroContent,
      CLineTextView tvIntroTitle, BoldTextView tvLocation, BoldTextView tvMobile,
      BoldTextView tvName, BoldTextView tvOnline, BoldTextView tvPrice, BoldTextView tvPriceTip,
      CLineTextView tvRecommendTitle, BoldTextView tvTime,
      XCollapsingToolbarLayout xCollapsingToolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivGuide = ivGuide;
    this.recommendRecycle = recommendRecycle;
    this.spaceView = spaceView;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
    this.tvIntroContent = tvIntroContent;
    this.tvIntroTitle = tvIntroTitle;
    this.tvLocation = tvLocation;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvPrice = tvPrice;
    this.tvPriceTip = tvPriceTip;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvTime = tvTime;
    this.xCollapsingToolbarLayout = xCollapsingToolbarLayout;
  }

  /**
   * The subclass decides how a new bean reaches the views; getBean just returns the stored field.
   */
  public abstract void setBean(@Nullable ShopDetail bean);

  @Nullable
  public ShopDetail getBean() {
    return mBean;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only lends layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in calls like this one and always inflate R.layout.fragment_detail,
    // whatever component is passed.
    return ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, R.layout.fragment_detail, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller must put the returned root view into a
   * hierarchy.
   */
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, R.layout.fragment_detail, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_detail and casts the result to this type.
   */
  public static FragmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDetailBinding)bind(component, view, R.layout.fragment_detail);
  }
}
