/*
 * Declares typed handles for the fragment_main layout's bottom navigation, MidTab,
 * NoScrollViewPager and divider view, plus static factories that inflate or bind that layout.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(). Every factory ends in
 * inflateInternal or bind with R.layout.fragment_main, and the concrete subclass does the view
 * lookup. The class declares no variables and observes nothing.
 */
package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.widget.MidTab;
import app.sytadex.travel.widget.NoScrollViewPager;

public abstract class FragmentMainBinding extends ViewDataBinding {

  // views
  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNav;
  @NonNull
  public final MidTab tvMidTab;
  @NonNull
  public final NoScrollViewPager mainViewpager;
  @NonNull
  public final View line;

  /**
   * Parameters arrive in alphabetical order, not field order; the subclass passes them as casts
   * from its bindings array.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.bottomnavigation.BottomNavigationView bottomNav
      , View line
      , NoScrollViewPager mainViewpager
      , app.sytadex.travel.widget.MidTab tvMidTab
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.line = line;
    this.mainViewpager = mainViewpager;
    this.tvMidTab = tvMidTab;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot are forwarded as given, so the parent supplies layout params
    // whether or not the view is attached.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, app.sytadex.travel.R.layout.fragment_main, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is left detached.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, app.sytadex.travel.R.layout.fragment_main, null, false, component);
  }
  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_main.
    return (FragmentMainBinding)bind(component, view, app.sytadex.travel.R.layout.fragment_main);
  }
}
