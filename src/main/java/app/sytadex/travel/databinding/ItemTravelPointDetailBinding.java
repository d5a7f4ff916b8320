/*
 * Declares the view handles and the bean slot for the item_travel_point_detail layout: a
 * ConstraintLayout container, two ImageViews and three BoldTextViews. Its static inflate and bind
 * factories mirror those of the plain point item but pass R.layout.item_travel_point_detail. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). The subclass
 * implements setBean, which stores the TravelPoint in mBean and drives all five content views from
 * it.
 */
package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.TravelPoint;
import app.sytadex.travel.widget.BoldTextView;

public abstract class ItemTravelPointDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conItem;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final BoldTextView tvDetail;

  @NonNull
  public final BoldTextView tvSummary;

  @NonNull
  public final BoldTextView tvVoice;

  /**
   * Holds the last TravelPoint handed to setBean, or null before the first call; getBean returns
   * this field.
   */
  @Bindable
  protected TravelPoint mBean;

  /**
   * The views must arrive in this order: container, icon, picture, detail, summary, voice. The
   * subclass pulls them from fixed slots of its bindings array in the same order.
   */
  protected ItemTravelPointDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout conItem, ImageView ivIcon, ImageView ivPic,
      BoldTextView tvDetail, BoldTextView tvSummary, BoldTextView tvVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conItem = conItem;
    this.ivIcon = ivIcon;
    this.ivPic = ivPic;
    this.tvDetail = tvDetail;
    this.tvSummary = tvSummary;
    this.tvVoice = tvVoice;
  }

  public abstract void setBean(@Nullable TravelPoint Bean);

  @Nullable
  public TravelPoint getBean() {
    return mBean;
  }

  @NonNull
  public static ItemTravelPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTravelPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true the item is added to root, otherwise
    // root only lends layout parameters.
    return (ItemTravelPointDetailBinding)ViewDataBinding.<ItemTravelPointDetailBinding>inflateInternal(inflater, R.layout.item_travel_point_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTravelPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTravelPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no container layout parameters.
    return (ItemTravelPointDetailBinding)ViewDataBinding.<ItemTravelPointDetailBinding>inflateInternal(inflater, R.layout.item_travel_point_detail, null, false, component);
  }

  @NonNull
  public static ItemTravelPointDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTravelPointDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type expects the view to be the root of an inflated
    // item_travel_point_detail layout.
    return (ItemTravelPointDetailBinding)bind(component, view, R.layout.item_travel_point_detail);
  }
}
