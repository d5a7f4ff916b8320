/*
 * Declares the binding for a service card in the item_one_service layout. It exposes the
 * title-line, picture-list, purchase-info and title views, and holds the @Bindable OneService bean
 * that the subclass binds. The static inflate and bind overloads create the binding from the
 * layout id or attach it to an existing view. When no component is given they fill in
 * DataBindingUtil's default one, and they cast the library result to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.OneService;
import app.sytadex.travel.widget.BoldTextView;
import app.sytadex.travel.widget.CLineTextView;

public abstract class ItemOneServiceBinding extends ViewDataBinding {
  @Bindable
  protected OneService mBean;

  /**
   * Among the public views only tvTitle receives bean data; ltTitle, picRecycle and tvBuyInfo are
   * exposed without any value written by the binding.
   */
  public final CLineTextView ltTitle;

  public final RecyclerView picRecycle;

  public final BoldTextView tvBuyInfo;

  public final BoldTextView tvTitle;

  protected ItemOneServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CLineTextView ltTitle, RecyclerView picRecycle, BoldTextView tvBuyInfo,
      BoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ltTitle = ltTitle;
    this.picRecycle = picRecycle;
    this.tvBuyInfo = tvBuyInfo;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the service, mark it dirty and schedule a rebind of the title and intro
   * texts.
   */
  public abstract void setBean(@Nullable OneService bean);

  @Nullable
  public OneService getBean() {
    return mBean;
  }

  @NonNull
  public static ItemOneServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root gives layout parameters and, when attachToRoot is true,
    // receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOneServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ItemOneServiceBinding)inflateInternal(inflater, R.layout.item_one_service, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemOneServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOneServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the returned root view is not attached to anything.
    return (ItemOneServiceBinding)inflateInternal(inflater, R.layout.item_one_service, null, false, bindingComponent);
  }

  @NonNull
  public static ItemOneServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOneServiceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view already inflated from item_one_service instead of inflating a new one.
    return (ItemOneServiceBinding)bind(bindingComponent, view, R.layout.item_one_service);
  }
}
