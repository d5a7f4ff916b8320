/*
 * Gives typed access to the tab strip and pager in the fragment_eat layout, and offers static
 * factories that either inflate that layout or wrap a view hierarchy that is already inflated.
 * Each factory without a component argument fetches DataBindingUtil's default component and
 * forwards to the overload that takes one. Every path ends in ViewDataBinding's inflateInternal or
 * bind, keyed by R.layout.fragment_eat. The concrete subclass fills both fields through the
 * protected constructor.
 */
package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.sytadex.travel.R;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentEatBinding extends ViewDataBinding {
  /**
   * Tab strip from the inflated hierarchy; final, so it stays tied to the views of this one
   * inflation.
   */
  @NonNull
  public final TabLayout eatTabLayout;

  @NonNull
  public final ViewPager eatViewPager;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding as the number of observable slots this
   * binding may watch.
   */
  protected FragmentEatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout eatTabLayout, ViewPager eatViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eatTabLayout = eatTabLayout;
    this.eatViewPager = eatViewPager;
  }

  /**
   * When attachToRoot is true the new hierarchy is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentEatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the parentless variant below, so the layout id is fixed
   * in two places only.
   */
  @NonNull
  @Deprecated
  public static FragmentEatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEatBinding>inflateInternal(inflater, R.layout.fragment_eat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied to the root view.
   */
  @NonNull
  public static FragmentEatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEatBinding>inflateInternal(inflater, R.layout.fragment_eat, null, false, component);
  }

  /**
   * Wraps views that already exist instead of inflating new ones, using the default component.
   */
  public static FragmentEatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEatBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEatBinding)bind(component, view, R.layout.fragment_eat);
  }
}
