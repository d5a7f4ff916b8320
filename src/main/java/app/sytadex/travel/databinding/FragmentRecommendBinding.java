/*
 * Gives typed access to the tab strip, title and pager in the fragment_recommend layout, and
 * offers inflate and bind factories for it. The factories without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads end in
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_recommend. The subclass passes
 * the three views into the protected constructor in the order tab strip, title, pager.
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
import app.sytadex.travel.widget.BoldTextView;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentRecommendBinding extends ViewDataBinding {
  /**
   * Tab strip from the inflated hierarchy; final for this binding.
   */
  @NonNull
  public final TabLayout recommendTabLayout;

  /**
   * Title view typed as the app's BoldTextView.
   */
  @NonNull
  public final BoldTextView recommendTitle;

  /**
   * Pager from the same inflation as the tab strip.
   */
  @NonNull
  public final ViewPager recommendViewPager;

  /**
   * Parameter order is alphabetical by field name, which the subclass must follow when it passes
   * its slots.
   */
  protected FragmentRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout recommendTabLayout, BoldTextView recommendTitle, ViewPager recommendViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendTabLayout = recommendTabLayout;
    this.recommendTitle = recommendTitle;
    this.recommendViewPager = recommendViewPager;
  }

  /**
   * attachToRoot true adds the hierarchy to root; false uses root only for layout parameters.
   */
  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendBinding>inflateInternal(inflater, R.layout.fragment_recommend, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent container.
   */
  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendBinding>inflateInternal(inflater, R.layout.fragment_recommend, null, false, component);
  }

  /**
   * Wraps views already inflated from fragment_recommend.
   */
  public static FragmentRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecommendBinding)bind(component, view, R.layout.fragment_recommend);
  }
}
