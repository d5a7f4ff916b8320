/*
 * Exposes the single TextView of the item_comment_flag layout and holds the CommentTab bean whose
 * name it shows. The static inflate and bind overloads create an instance for item_comment_flag or
 * attach one to a view of that layout. The overloads without a component pass the data-binding
 * default component to their deprecated siblings, which call ViewDataBinding with the layout id.
 * The subclass passes the view in through the constructor and implements setBean.
 */
package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.CommentTab;

public abstract class ItemCommentFlagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCommentFlag;

  @Bindable
  protected CommentTab mBean;

  /**
   * The subclass passes a local field count of 1 here because it observes the bean for changes.
   */
  protected ItemCommentFlagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCommentFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommentFlag = tvCommentFlag;
  }

  public abstract void setBean(@Nullable CommentTab bean);

  @Nullable
  public CommentTab getBean() {
    return mBean;
  }

  @NonNull
  public static ItemCommentFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentFlagBinding>inflateInternal(inflater, R.layout.item_comment_flag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentFlagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller attaches the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommentFlagBinding>inflateInternal(inflater, R.layout.item_comment_flag, null, false, component);
  }

  public static ItemCommentFlagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentFlagBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding creates for the item_comment_flag layout id.
    return (ItemCommentFlagBinding)bind(component, view, R.layout.item_comment_flag);
  }
}
