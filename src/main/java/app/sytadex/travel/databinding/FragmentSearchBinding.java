/*
 * Gives typed access to the search screen's text input, result list and clear label, and holds the
 * SearchStateViewModel those views are bound to. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_search. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() and then delegate to the overloads
 * that take one.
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
import app.sytadex.travel.vm.state.SearchStateViewModel;
import app.sytadex.travel.widget.BoldTextView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract so that setVm, which must also mark bindings dirty and schedule a rebind, comes from
 * the subclass; the three view fields are final and assigned once in the constructor.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final BoldTextView tvClear;

  /**
   * Read by the subclass when it refreshes views; stays null until setVm is called, so getVm
   * returns null before that.
   */
  @Bindable
  protected SearchStateViewModel mVm;

  /**
   * _localFieldCount is how many observable fields the subclass will watch; it goes straight to
   * ViewDataBinding along with the component and root.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText edtSearch, RecyclerView recycleView, BoldTextView tvClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.recycleView = recycleView;
    this.tvClear = tvClear;
  }

  public abstract void setVm(@Nullable SearchStateViewModel vm);

  @Nullable
  public SearchStateViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters to the new view tree and the
    // caller must add the root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // never attached.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a fragment_search tree, since the layout id
    // decides which binding class is built.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
