/*
 * Declares the typed handle for the travel point detail layout: the tvVoice view plus a bindable
 * TravelPoint, which the subclass writes into the layout's other views. Every inflate overload
 * ends in inflateInternal with the fragment_travel_point_detail layout id. The bind overloads
 * attach to a view that is already inflated. Overloads without a component argument fill it in
 * with DataBindingUtil's default component.
 */
package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.TravelPoint;
import app.sytadex.travel.widget.BoldTextView;

public abstract class FragmentTravelPointDetailBinding extends ViewDataBinding {
  @NonNull
  public final BoldTextView tvVoice;

  @Bindable
  protected TravelPoint mTravelPoint;

  protected FragmentTravelPointDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BoldTextView tvVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVoice = tvVoice;
  }

  /**
   * The subclass stores the bean, registers it for change notifications, sets its dirty bit and
   * schedules a rebind.
   */
  public abstract void setTravelPoint(@Nullable TravelPoint travelPoint);

  @Nullable
  public TravelPoint getTravelPoint() {
    return mTravelPoint;
  }

  @NonNull
  public static FragmentTravelPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTravelPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTravelPointDetailBinding>inflateInternal(inflater, R.layout.fragment_travel_point_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTravelPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTravelPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated view gets no layout parameters from a container and
    // stays unattached.
    return ViewDataBinding.<FragmentTravelPointDetailBinding>inflateInternal(inflater, R.layout.fragment_travel_point_detail, null, false, component);
  }

  public static FragmentTravelPointDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTravelPointDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which class to build for the view, so the cast holds
    // for a view inflated from fragment_travel_point_detail.
    return (FragmentTravelPointDetailBinding)bind(component, view, R.layout.fragment_travel_point_detail);
  }
}
