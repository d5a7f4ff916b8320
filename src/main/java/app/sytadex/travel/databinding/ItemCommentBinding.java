/*
 * Exposes the comment row's views from the item_comment layout, including two RecyclerViews, the
 * avatar image and five BoldTextViews, and holds the Comment bean shown in the row. The static
 * inflate and bind overloads create an instance for item_comment or attach one to an inflated
 * view. Each overload without a component forwards the data-binding default component to its
 * deprecated sibling, which passes the layout id to ViewDataBinding. The subclass supplies the
 * resolved views through the constructor and implements setBean.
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
import androidx.recyclerview.widget.RecyclerView;

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.Comment;
import app.sytadex.travel.widget.BoldTextView;

public abstract class ItemCommentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView flagRecycleView;

  @NonNull
  public final RecyclerView imageNine;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final BoldTextView tvContent;

  @NonNull
  public final BoldTextView tvContentStatus;

  @NonNull
  public final BoldTextView tvGood;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final BoldTextView tvPublishTime;

  @Bindable
  protected Comment mBean;

  /**
   * The view arguments must come in this exact order; the subclass supplies them from its bindings
   * array, and the int is the count of observable fields it registers.
   */
  protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView flagRecycleView, RecyclerView imageNine, ImageView ivHead, BoldTextView tvContent,
      BoldTextView tvContentStatus, BoldTextView tvGood, BoldTextView tvName,
      BoldTextView tvPublishTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flagRecycleView = flagRecycleView;
    this.imageNine = imageNine;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvContentStatus = tvContentStatus;
    this.tvGood = tvGood;
    this.tvName = tvName;
    this.tvPublishTime = tvPublishTime;
  }

  public abstract void setBean(@Nullable Comment bean);

  /**
   * Returns the last bean stored by setBean, or null before the first call.
   */
  @Nullable
  public Comment getBean() {
    return mBean;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged; with attachToRoot true the row is added to root
    // during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the row must be added to a container by the
    // caller.
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, null, false, component);
  }

  public static ItemCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for the item_comment layout id.
    return (ItemCommentBinding)bind(component, view, R.layout.item_comment);
  }
}
