/*
 * Declares the binding for an order row in item_order. It exposes nine public views, from the
 * ShadowLayout item container to the name, price, count, time and action texts. It also holds the
 * @Bindable Order bean that the subclass turns into text, colour and visibility. The static
 * inflate and bind overloads create the binding for that layout or attach it to an existing view.
 * They supply DataBindingUtil's default component when none is passed and cast the library result
 * to this type.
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
import app.sytadex.travel.data.bean.Order;
import app.sytadex.travel.widget.BoldTextView;

import com.lihang.ShadowLayout;

public abstract class ItemOrderBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout item;
  @NonNull
  public final ImageView ivNext;
  @NonNull
  public final BoldTextView tvLook;
  @NonNull
  public final BoldTextView tvName;
  /**
   * This is an ImageView; the bean binding writes nothing to it, nor to ivNext or view.
   */
  @NonNull
  public final ImageView tvPic;
  @NonNull
  public final BoldTextView tvPrice;
  @NonNull
  public final BoldTextView tvSum;
  @NonNull
  public final BoldTextView tvTime;
  /**
   * A plain View placed by id; no bean value reaches it.
   */
  @NonNull
  public final View view;
  @Bindable
  protected Order mBean;

  /**
   * The nine views arrive in the listed order, passed by the subclass straight from its
   * mapBindings slots.
   */
  protected ItemOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowLayout item, ImageView ivNext, BoldTextView tvLook,
      BoldTextView tvName, ImageView tvPic, BoldTextView tvPrice, BoldTextView tvSum,
      BoldTextView tvTime, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivNext = ivNext;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvPic = tvPic;
    this.tvPrice = tvPrice;
    this.tvSum = tvSum;
    this.tvTime = tvTime;
    this.view = view;
  }

  /**
   * Implementations store the order, mark it dirty and schedule a rebind of all bean-driven views.
   */
  public abstract void setBean(@Nullable Order bean);

  @Nullable
  public Order getBean() {
    return mBean;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; root gives layout parameters and, when attachToRoot is true,
    // receives the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemOrderBinding) inflateInternal(inflater, R.layout.item_order, root, attachToRoot,
        bindingComponent);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with a null parent and attachToRoot false.
    return (ItemOrderBinding) inflateInternal(inflater, R.layout.item_order, null, false,
        bindingComponent);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view already inflated from item_order instead of inflating a new one.
    return (ItemOrderBinding) bind(bindingComponent, view, R.layout.item_order);
  }
}
