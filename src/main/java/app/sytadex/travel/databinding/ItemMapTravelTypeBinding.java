/*
 * Declares the binding for a row that shows a travel route. It holds the single text view and the
 * @Bindable route bean that the subclass stores and binds. The static inflate and bind overloads
 * create the binding for the item_map_travel_type layout, or attach it to an existing view.
 * Overloads without a component pass DataBindingUtil's default one, and all of them cast the
 * library result to this type.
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

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.TravelRoute;
import app.sytadex.travel.widget.BoldTextView;

public abstract class ItemMapTravelTypeBinding extends ViewDataBinding {
  @NonNull
  public final BoldTextView tvTravel;
  @Bindable
  protected TravelRoute mBean;

  protected ItemMapTravelTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoldTextView tvTravel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTravel = tvTravel;
  }

  /**
   * Implementations store the route, mark it dirty and schedule a rebind of the text.
   */
  public abstract void setBean(@Nullable TravelRoute bean);

  @Nullable
  public TravelRoute getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMapTravelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: root supplies layout parameters and, when attachToRoot is
    // true, also receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapTravelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ItemMapTravelTypeBinding)inflateInternal(inflater, R.layout.item_map_travel_type, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMapTravelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapTravelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return (ItemMapTravelTypeBinding)inflateInternal(inflater, R.layout.item_map_travel_type, null, false, bindingComponent);
  }

  @NonNull
  public static ItemMapTravelTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapTravelTypeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from item_map_travel_type instead of inflating a new one.
    return (ItemMapTravelTypeBinding)bind(bindingComponent, view, R.layout.item_map_travel_type);
  }
}
