/*
 * Typed binding for the item_map layout, exposing the item container, an image view and a name
 * view, with a MapMenu as its bindable bean. The inflate overloads build the view tree from
 * R.layout.item_map, attached to a parent or standalone. The bind overloads wrap a view already
 * inflated from that layout. A concrete subclass supplies setBean and fills the views from the
 * bean.
 */
package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.MapMenu;
import app.sytadex.travel.widget.BoldTextView;

public abstract class ItemMapBinding extends ViewDataBinding {
  /**
   * Exposed as a public final field, along with ivPic and tvName, all assigned once in the
   * constructor.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final BoldTextView tvName;

  /**
   * Menu entry for this row; null until setBean is called on the subclass.
   */
  @Bindable
  protected MapMenu mBean;

  protected ItemMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout item, ImageView ivPic, BoldTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivPic = ivPic;
    this.tvName = tvName;
  }

  public abstract void setBean(@Nullable MapMenu bean);

  @Nullable
  public MapMenu getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMapBinding>inflateInternal(inflater, R.layout.item_map, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Standalone inflation: there is no parent, so attachToRoot is false and the caller places the
    // root view.
    return ViewDataBinding.<ItemMapBinding>inflateInternal(inflater, R.layout.item_map, null, false, component);
  }

  public static ItemMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMapBinding)bind(component, view, R.layout.item_map);
  }
}
