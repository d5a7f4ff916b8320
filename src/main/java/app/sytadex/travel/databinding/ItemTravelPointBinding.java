/*
 * Declares the typed view handles and the bean slot for the item_travel_point layout. It also
 * provides static factories that either inflate that layout or attach to a view that is already
 * inflated. Each factory without a component argument forwards to its twin with
 * DataBindingUtil.getDefaultComponent(). Those twins pass the layout id to ViewDataBinding, which
 * builds the concrete subclass. The subclass supplies setBean, which stores into mBean, and
 * getBean reads that value back.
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

public abstract class ItemTravelPointBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conItem;

  @NonNull
  public final ImageView ivPic;

  /**
   * Holds the last TravelPoint given to setBean; it is null until then.
   */
  @Bindable
  protected TravelPoint mBean;

  /**
   * _localFieldCount is how many observable values the subclass watches. The two views arrive
   * already located by the subclass.
   */
  protected ItemTravelPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conItem, ImageView ivPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conItem = conItem;
    this.ivPic = ivPic;
  }

  public abstract void setBean(@Nullable TravelPoint Bean);

  @Nullable
  public TravelPoint getBean() {
    return mBean;
  }

  @NonNull
  public static ItemTravelPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTravelPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true the new item is added to root, and when
    // false root only supplies layout parameters.
    return (ItemTravelPointBinding)ViewDataBinding.<ItemTravelPointBinding>inflateInternal(inflater, R.layout.item_travel_point, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTravelPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTravelPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root carries no layout parameters from a container.
    return (ItemTravelPointBinding)ViewDataBinding.<ItemTravelPointBinding>inflateInternal(inflater, R.layout.item_travel_point, null, false, component);
  }

  @NonNull
  public static ItemTravelPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTravelPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should be the root of an inflated
    // item_travel_point layout.
    return (ItemTravelPointBinding)bind(component, view, R.layout.item_travel_point);
  }
}
