/*
 * Declares the typed binding for a shop search result item. It exposes the root ShadowLayout, the
 * picture and the title text view, and stores the Shop bean whose fields the subclass renders.
 * Instances come from the inflate overloads, which inflate R.layout.item_search_result, or from
 * bind on an already inflated view. In both cases ViewDataBinding creates the concrete
 * implementation. Setting a bean afterwards queues the update of the views.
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
import app.sytadex.travel.data.bean.Shop;
import app.sytadex.travel.widget.BoldTextView;

import com.lihang.ShadowLayout;

public abstract class ItemSearchResultBinding extends ViewDataBinding {
  /**
   * Item root, supplied by the implementation from slot 0 of the bindings array.
   */
  @NonNull
  public final ShadowLayout detailItem;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Shop most recently given to setBean; getBean returns it, and the implementation reads it
   * during a rebind.
   */
  @Bindable
  protected Shop mBean;

  protected ItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout detailItem, ImageView ivPic, BoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailItem = detailItem;
    this.ivPic = ivPic;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the bean, flags it dirty and asks for a rebind.
   */
  public abstract void setBean(@Nullable Shop bean);

  @Nullable
  public Shop getBean() {
    return mBean;
  }

  /**
   * Delegates with the default DataBindingComponent.
   */
  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchResultBinding>inflateInternal(inflater, R.layout.item_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchResultBinding>inflateInternal(inflater, R.layout.item_search_result, null, false, component);
  }

  /**
   * Expects a view inflated from item_search_result; another layout would fail the cast.
   */
  public static ItemSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchResultBinding)bind(component, view, R.layout.item_search_result);
  }
}
