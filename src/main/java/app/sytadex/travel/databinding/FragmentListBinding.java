/*
 * Gives typed access to a PageRefreshLayout and a RecyclerView in the fragment_list layout, and
 * offers inflate and bind factories for it. The default-component overloads fetch
 * DataBindingUtil's default component and delegate. The delegated calls go to ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_list. The subclass supplies both views through
 * the protected constructor.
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

public abstract class FragmentListBinding extends ViewDataBinding {
  /**
   * Refresh container from the inflated hierarchy; final for this binding.
   */
  @NonNull
  public final PageRefreshLayout pageRefresh;

  /**
   * List view found under the id recycle_view.
   */
  @NonNull
  public final RecyclerView recycleView;

  /**
   * _localFieldCount sets how many observable slots ViewDataBinding prepares.
   */
  protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageRefreshLayout pageRefresh, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageRefresh = pageRefresh;
    this.recycleView = recycleView;
  }

  /**
   * attachToRoot decides whether root receives the hierarchy or only supplies its layout
   * parameters.
   */
  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.fragment_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container.
   */
  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.fragment_list, null, false, component);
  }

  /**
   * Wraps a hierarchy that was already inflated from fragment_list.
   */
  public static FragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentListBinding)bind(component, view, R.layout.fragment_list);
  }
}
