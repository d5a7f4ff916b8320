/*
 * Holds typed references to the views of the item_travel_service layout and to a TravelService
 * bean variable, and offers static factories that inflate or bind that layout. The factories
 * without a component argument forward to the overloads that take DataBindingUtil's default
 * component, which then call ViewDataBinding to build the binding and cast it to this type.
 * setBean is abstract, so the concrete subclass decides how a new bean is stored and when the
 * views are refreshed.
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
import androidx.recyclerview.widget.RecyclerView;

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.TravelService;
import app.sytadex.travel.widget.CLineTextView;

public abstract class ItemTravelServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final CLineTextView ltSubTitle;

  @NonNull
  public final CLineTextView ltTitle;

  @NonNull
  public final RecyclerView recommendRecycle;

  @Bindable
  protected TravelService mBean;

  /**
   * The subclass passes the views in this fixed order after pulling them from its mapped bindings
   * array, and the local field count goes straight to the parent.
   */
  protected ItemTravelServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic, CLineTextView ltSubTitle, CLineTextView ltTitle,
      RecyclerView recommendRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.ltSubTitle = ltSubTitle;
    this.ltTitle = ltTitle;
    this.recommendRecycle = recommendRecycle;
  }

  public abstract void setBean(@Nullable TravelService bean);

  @Nullable
  public TravelService getBean() {
    return mBean;
  }

  @NonNull
  public static ItemTravelServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTravelServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding for the new view tree.
    return ViewDataBinding.<ItemTravelServiceBinding>inflateInternal(inflater, R.layout.item_travel_service, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTravelServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTravelServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false for attaching, so the caller must add the returned root view to a
    // parent, as a RecyclerView holder does.
    return ViewDataBinding.<ItemTravelServiceBinding>inflateInternal(inflater, R.layout.item_travel_service, null, false, component);
  }

  public static ItemTravelServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTravelServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_travel_service layout, because the layout id picks
    // which binding is built before the cast.
    return (ItemTravelServiceBinding)bind(component, view, R.layout.item_travel_service);
  }
}
