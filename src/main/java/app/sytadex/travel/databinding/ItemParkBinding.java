/*
 * Declares the typed binding for the park list item layout. It holds final references to the
 * guideline, the two images and the two text views, plus the Park bean that the concrete subclass
 * pushes into those views. An instance comes from an inflate overload, which inflates
 * R.layout.item_park, or from bind on a view already inflated from that layout. Both paths go
 * through ViewDataBinding, which builds the matching implementation. After that, setBean supplies
 * the data and the subclass schedules the view update.
 */
package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.Park;
import app.sytadex.travel.widget.BoldTextView;
import app.sytadex.travel.widget.CLineTextView;

public abstract class ItemParkBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final CLineTextView tvAddress;

  @NonNull
  public final BoldTextView tvTime;

  /**
   * Last bean handed to setBean; getBean returns it, and the implementation reads it when it
   * refreshes the views. It is null until a bean is set.
   */
  @Bindable
  protected Park mBean;

  protected ItemParkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guide, ImageView ivIcon, ImageView ivPic, CLineTextView tvAddress,
      BoldTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guide = guide;
    this.ivIcon = ivIcon;
    this.ivPic = ivPic;
    this.tvAddress = tvAddress;
    this.tvTime = tvTime;
  }

  /**
   * The subclass stores the bean, marks it dirty and requests a rebind rather than writing to the
   * views here.
   */
  public abstract void setBean(@Nullable Park bean);

  @Nullable
  public Park getBean() {
    return mBean;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, the layout is inflated against
   * root but not added to it.
   */
  @NonNull
  public static ItemParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemParkBinding>inflateInternal(inflater, R.layout.item_park, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemParkBinding>inflateInternal(inflater, R.layout.item_park, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_park; the cast assumes the view came from that layout.
   */
  public static ItemParkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemParkBinding)bind(component, view, R.layout.item_park);
  }
}
