/*
 * Declares the binding for a search tag chip whose only bound view is a bold text view and whose
 * bean is a plain String. The inflate overloads inflate R.layout.item_search_tag, and bind wraps a
 * view of that layout. Either path goes through ViewDataBinding, which creates the implementation.
 * setBean then queues the text update.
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
import app.sytadex.travel.widget.BoldTextView;

public abstract class ItemSearchTagBinding extends ViewDataBinding {
  /**
   * Single view that receives the tag string.
   */
  @NonNull
  public final BoldTextView tvSearchFlag;

  /**
   * Text most recently given to setBean; getBean returns it, and null means nothing has been set.
   */
  @Bindable
  protected String mBean;

  protected ItemSearchTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoldTextView tvSearchFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSearchFlag = tvSearchFlag;
  }

  /**
   * The subclass marks the string dirty and requests a rebind rather than setting the text at
   * once.
   */
  public abstract void setBean(@Nullable String bean);

  @Nullable
  public String getBean() {
    return mBean;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated tag is added to root.
   */
  @NonNull
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchTagBinding>inflateInternal(inflater, R.layout.item_search_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchTagBinding>inflateInternal(inflater, R.layout.item_search_tag, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from item_search_tag.
   */
  public static ItemSearchTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchTagBinding)bind(component, view, R.layout.item_search_tag);
  }
}
