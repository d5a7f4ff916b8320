/*
 * Gives typed access to the ten views of the travel screen: a map, a state container, four image
 * buttons, two lists, a bottom container and a plain view. It has no bound variables. Each inflate
 * and bind overload resolves to R.layout.fragment_travel, using
 * DataBindingUtil.getDefaultComponent() when no component is supplied.
 */
package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sytadex.travel.R;

import com.drake.statelayout.StateLayout;
import com.tencent.tencentmap.mapsdk.maps.MapView;

/**
 * Only view references and factory methods live here; the subclass pulls each view from its slot
 * and passes it to the constructor.
 */
public abstract class FragmentTravelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout conBottom;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivWorld;

  @NonNull
  public final RecyclerView mapTypeRecycle;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * A plain View reference kept under the name view.
   */
  @NonNull
  public final View view;

  /**
   * Parameters follow field names alphabetically from conBottom to view, which is the order the
   * subclass must use when passing slots.
   */
  protected FragmentTravelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout conBottom, ImageView ivArrow, ImageView ivLocation, ImageView ivPlay,
      ImageView ivWorld, RecyclerView mapTypeRecycle, MapView mapView, RecyclerView recycleView,
      StateLayout stateLayout, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conBottom = conBottom;
    this.ivArrow = ivArrow;
    this.ivLocation = ivLocation;
    this.ivPlay = ivPlay;
    this.ivWorld = ivWorld;
    this.mapTypeRecycle = mapTypeRecycle;
    this.mapView = mapView;
    this.recycleView = recycleView;
    this.stateLayout = stateLayout;
    this.view = view;
  }

  @NonNull
  public static FragmentTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root lends only layout parameters to the returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component passes through unchanged to the binding built for the layout id.
    return ViewDataBinding.<FragmentTravelBinding>inflateInternal(inflater, R.layout.fragment_travel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no container layout parameters.
    return ViewDataBinding.<FragmentTravelBinding>inflateInternal(inflater, R.layout.fragment_travel, null, false, component);
  }

  public static FragmentTravelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTravelBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_travel tree, or the returned binding is not of this type
    // and the cast fails.
    return (FragmentTravelBinding)bind(component, view, R.layout.fragment_travel);
  }
}
