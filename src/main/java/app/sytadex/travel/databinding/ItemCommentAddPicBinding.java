/*
 * Exposes the four id-bearing views of the item_comment_add_pic layout as public final fields and
 * keeps a nullable LocalMedia bean for that row. The static inflate and bind methods create an
 * instance for that layout or attach one to an existing view. Each overload without a component
 * argument passes the data-binding default component to its deprecated sibling, which hands the
 * layout id to ViewDataBinding. Subclasses fill the view fields through the protected constructor
 * and decide how setBean stores the bean.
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

import com.luck.picture.lib.entity.LocalMedia;

public abstract class ItemCommentAddPicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPlay;

  @Bindable
  protected LocalMedia mBean;

  /**
   * The int is passed unchanged to ViewDataBinding as the number of observable fields the subclass
   * tracks; the four views must already be resolved by the caller, since the fields are final.
   */
  protected ItemCommentAddPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemAdd, ImageView ivDelete, ImageView ivPic, ImageView ivPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAdd = itemAdd;
    this.ivDelete = ivDelete;
    this.ivPic = ivPic;
    this.ivPlay = ivPlay;
  }

  public abstract void setBean(@Nullable LocalMedia bean);

  @Nullable
  public LocalMedia getBean() {
    return mBean;
  }

  @NonNull
  public static ItemCommentAddPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, every overload uses whatever DataBindingUtil holds as the
    // default component at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentAddPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentAddPicBinding>inflateInternal(inflater, R.layout.item_comment_add_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentAddPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentAddPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false the row view is created detached, so the caller has
    // to add it to a parent itself.
    return ViewDataBinding.<ItemCommentAddPicBinding>inflateInternal(inflater, R.layout.item_comment_add_pic, null, false, component);
  }

  public static ItemCommentAddPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentAddPicBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding builds for the item_comment_add_pic layout id back to this
    // type.
    return (ItemCommentAddPicBinding)bind(component, view, R.layout.item_comment_add_pic);
  }
}
