/*
 * Gives typed access to the search result screen's text input, paged refresh container and list,
 * and holds its SearchResultStateViewModel. Each inflate and bind overload resolves to
 * R.layout.fragment_search_result, and the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass for that layout decides how setVm
 * updates the views.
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
import androidx.recyclerview.widget.RecyclerView;

import app.sytadex.travel.R;
import app.sytadex.travel.vm.state.SearchResultStateViewModel;

import com.drake.brv.PageRefreshLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The views are public final fields set once by the constructor, so callers reach them directly;
 * setVm stays abstract for the subclass that refreshes views.
 */
public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Null until setVm runs; getVm returns whatever was last set, including null.
   */
  @Bindable
  protected SearchResultStateViewModel mVm;

  /**
   * The view references must come from the same inflated tree as _root, since the fields are never
   * reassigned.
   */
  protected FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText edtSearch, PageRefreshLayout pageRefresh, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.pageRefresh = pageRefresh;
    this.recycleView = recycleView;
  }

  public abstract void setVm(@Nullable SearchResultStateViewModel vm);

  @Nullable
  public SearchResultStateViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters and the returned root
    // view is left for the caller to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed through unchanged to the binding built for the layout.
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so nothing is attached and no container
    // layout parameters apply.
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, null, false, component);
  }

  public static FragmentSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a fragment_search_result tree.
    return (FragmentSearchResultBinding)bind(component, view, R.layout.fragment_search_result);
  }
}
