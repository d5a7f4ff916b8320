/*
 * Declares the binding type for item_single_pic, whose only bound view is an image exposed as
 * ivImage. It also holds the OneServiceImg kept in mBean and static factories that inflate the
 * layout or bind an existing view to it. Each factory forwards the item_single_pic layout id to
 * ViewDataBinding, which creates the concrete binding.
 */
package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.OneServiceImg;

public abstract class ItemSinglePicBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * The last value given to setBean; it may be null.
   */
  @Bindable
  protected OneServiceImg mBean;

  protected ItemSinglePicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  /**
   * The subclass stores the value, sets its dirty bit and schedules a rebind.
   */
  public abstract void setBean(@Nullable OneServiceImg bean);

  @Nullable
  public OneServiceImg getBean() {
    return mBean;
  }

  @NonNull
  public static ItemSinglePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSinglePicBinding>inflateInternal(inflater, R.layout.item_single_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSinglePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ItemSinglePicBinding>inflateInternal(inflater, R.layout.item_single_pic, null, false, component);
  }

  public static ItemSinglePicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSinglePicBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built, so the view must be inflated from
    // item_single_pic.
    return (ItemSinglePicBinding)bind(component, view, R.layout.item_single_pic);
  }
}
