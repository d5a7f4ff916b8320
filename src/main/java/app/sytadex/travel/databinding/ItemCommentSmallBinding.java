/*
 * Exposes the thumbnail ImageView of the item_comment_small layout and holds the ImgItem bean
 * shown in that small picture cell. The static inflate and bind overloads create an instance for
 * that layout or attach one to an existing view. The overloads without a component use the
 * data-binding default component and delegate to their deprecated siblings, which call
 * ViewDataBinding with the layout id. The subclass resolves the view and implements setBean.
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
import app.sytadex.travel.data.bean.ImgItem;

public abstract class ItemCommentSmallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @Bindable
  protected ImgItem mBean;

  /**
   * Only the id-bearing image is a public field; any other bound view stays private to the
   * subclass.
   */
  protected ItemCommentSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
  }

  public abstract void setBean(@Nullable ImgItem bean);

  @Nullable
  public ImgItem getBean() {
    return mBean;
  }

  @NonNull
  public static ItemCommentSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's root and attach flag straight through, so the row may be added to root
    // during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentSmallBinding>inflateInternal(inflater, R.layout.item_comment_small, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view with no parent; the caller is responsible for attaching it.
    return ViewDataBinding.<ItemCommentSmallBinding>inflateInternal(inflater, R.layout.item_comment_small, null, false, component);
  }

  public static ItemCommentSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding produces for the item_comment_small layout id.
    return (ItemCommentSmallBinding)bind(component, view, R.layout.item_comment_small);
  }
}
