/*
 * Gives typed access to the travel point screen's category list, paged refresh container and point
 * list, with no bound variables. Every inflate and bind overload resolves to
 * R.layout.fragment_travel_point, with DataBindingUtil.getDefaultComponent() filling in a missing
 * component.
 */
package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sytadex.travel.R;

import com.drake.brv.PageRefreshLayout;

/**
 * Only holds view references and factory methods; no setter has to be called before the views are
 * used.
 */
public abstract class FragmentTravelPointBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryRecycle;

  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final RecyclerView pointRecycle;

  /**
   * Parameters run alphabetically by field name, category list first, and the subclass must pass
   * its slots in this order.
   */
  protected FragmentTravelPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryRecycle, PageRefreshLayout pageRefresh, RecyclerView pointRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryRecycle = categoryRecycle;
    this.pageRefresh = pageRefresh;
    this.pointRecycle = pointRecycle;
  }

  @NonNull
  public static FragmentTravelPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters even when attachToRoot is false; the caller then adds the
    // returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTravelPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding is built.
    return ViewDataBinding.<FragmentTravelPointBinding>inflateInternal(inflater, R.layout.fragment_travel_point, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTravelPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTravelPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and never attaches, so the root has no container layout parameters.
    return ViewDataBinding.<FragmentTravelPointBinding>inflateInternal(inflater, R.layout.fragment_travel_point, null, false, component);
  }

  public static FragmentTravelPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTravelPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_travel_point tree.
    return (FragmentTravelPointBinding)bind(component, view, R.layout.fragment_travel_point);
  }
}
