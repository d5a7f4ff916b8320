/*
 * Typed binding for the item_convenience layout, exposing its image view ivPic and the name view
 * tvName and holding a Convenience as the bindable bean. The inflate overloads build the view tree
 * from R.layout.item_convenience, either inside an optional parent or standalone. The bind
 * overloads wrap a view already inflated from that layout. The concrete subclass supplies setBean
 * and pushes bean fields into the views.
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
import app.sytadex.travel.data.bean.Convenience;
import app.sytadex.travel.widget.CLineTextView;

public abstract class ItemConvenienceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  /**
   * Custom text view class used for the name; the subclass binds bean.name into it.
   */
  @NonNull
  public final CLineTextView tvName;

  @Bindable
  protected Convenience mBean;

  protected ItemConvenienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic, CLineTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.tvName = tvName;
  }

  /**
   * Implemented by the subclass, which stores the bean, marks it dirty and schedules a rebind.
   */
  public abstract void setBean(@Nullable Convenience bean);

  @Nullable
  public Convenience getBean() {
    return mBean;
  }

  @NonNull
  public static ItemConvenienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConvenienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemConvenienceBinding>inflateInternal(inflater, R.layout.item_convenience, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConvenienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConvenienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root has no parent, and no parent-supplied
    // layout parameters, until the caller adds it.
    return ViewDataBinding.<ItemConvenienceBinding>inflateInternal(inflater, R.layout.item_convenience, null, false, component);
  }

  public static ItemConvenienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConvenienceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemConvenienceBinding)bind(component, view, R.layout.item_convenience);
  }
}
