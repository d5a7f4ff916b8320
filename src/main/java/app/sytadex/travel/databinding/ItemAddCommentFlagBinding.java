/*
 * Data-binding class for the item_add_comment_flag layout. It keeps the layout's tvFlag view and a
 * bindable CommentTab, and its static inflate and bind methods build an instance through
 * ViewDataBinding. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * on, so every inflate and bind path ends at R.layout.item_add_comment_flag. getBean only reads
 * mBean; writing it is left to whatever class implements the abstract setBean.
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
import app.sytadex.travel.data.bean.CommentTab;
import app.sytadex.travel.widget.BoldTextView;

public abstract class ItemAddCommentFlagBinding extends ViewDataBinding {
  @NonNull
  public final BoldTextView tvFlag;

  @Bindable
  protected CommentTab mBean;

  protected ItemAddCommentFlagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoldTextView tvFlag) {
    // _localFieldCount goes straight to ViewDataBinding. tvFlag is the only child view kept as a
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFlag = tvFlag;
  }

  public abstract void setBean(@Nullable CommentTab bean);

  @Nullable
  public CommentTab getBean() {
    return mBean;
  }

  @NonNull
  public static ItemAddCommentFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddCommentFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddCommentFlagBinding>inflateInternal(inflater, R.layout.item_add_comment_flag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddCommentFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddCommentFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and attachToRoot false, so the caller must add the returned
    // root view to a hierarchy itself.
    return ViewDataBinding.<ItemAddCommentFlagBinding>inflateInternal(inflater, R.layout.item_add_comment_flag, null, false, component);
  }

  public static ItemAddCommentFlagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddCommentFlagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_add_comment_flag, because the lookup is
    // keyed by that layout id.
    return (ItemAddCommentFlagBinding)bind(component, view, R.layout.item_add_comment_flag);
  }
}
