/*
 * Declares the binding type for item_travel_category. It exposes a ConstraintLayout as item and a
 * name view as tvName, holds a TravelCategory in mBean, and has static factories that inflate the
 * layout or attach to a view built from it. The factories pass the layout id to ViewDataBinding,
 * which builds the concrete binding, and callers then hand a category to setBean.
 */
package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.TravelCategory;
import app.sytadex.travel.widget.BoldTextView;

public abstract class ItemTravelCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final BoldTextView tvName;

  /**
   * The last TravelCategory passed to setBean; null until one is set.
   */
  @Bindable
  protected TravelCategory mBean;

  protected ItemTravelCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout item, BoldTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.tvName = tvName;
  }

  /**
   * Abstract here, so the concrete binding decides how the value reaches the views.
   */
  public abstract void setBean(@Nullable TravelCategory bean);

  @Nullable
  public TravelCategory getBean() {
    return mBean;
  }

  @NonNull
  public static ItemTravelCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTravelCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTravelCategoryBinding>inflateInternal(inflater, R.layout.item_travel_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTravelCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTravelCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the result.
    return ViewDataBinding.<ItemTravelCategoryBinding>inflateInternal(inflater, R.layout.item_travel_category, null, false, component);
  }

  public static ItemTravelCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTravelCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built, so the view must come from
    // item_travel_category.
    return (ItemTravelCategoryBinding)bind(component, view, R.layout.item_travel_category);
  }
}
