/*
 * Declares the image handle and the bean slot for the item_travel_recommend layout, plus static
 * factories that inflate that layout or attach to an existing view. The overloads without a
 * component forward with DataBindingUtil.getDefaultComponent(), and the others hand the layout id
 * to ViewDataBinding, which creates the concrete subclass. The subclass implements setBean, which
 * fills mBean from an ImageText.
 */
package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.ImageText;

public abstract class ItemTravelRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  /**
   * Holds the last ImageText passed to setBean; it is null before the first call.
   */
  @Bindable
  protected ImageText mBean;

  /**
   * Only the image is exposed; any other views in the layout are left to the subclass.
   */
  protected ItemTravelRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
  }

  public abstract void setBean(@Nullable ImageText Bean);

  @Nullable
  public ImageText getBean() {
    return mBean;
  }

  @NonNull
  public static ItemTravelRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTravelRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true the item is added to root, otherwise
    // root only supplies layout parameters.
    return (ItemTravelRecommendBinding)ViewDataBinding.<ItemTravelRecommendBinding>inflateInternal(inflater, R.layout.item_travel_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTravelRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTravelRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTravelRecommendBinding)ViewDataBinding.<ItemTravelRecommendBinding>inflateInternal(inflater, R.layout.item_travel_recommend, null, false, component);
  }

  @NonNull
  public static ItemTravelRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTravelRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of an inflated item_travel_recommend layout.
    return (ItemTravelRecommendBinding)bind(component, view, R.layout.item_travel_recommend);
  }
}
