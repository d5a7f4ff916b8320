/*
 * Declares the view holder for the fragment_publish layout. It keeps public final references to
 * two RecyclerViews, the comment input and its container, and two text views, plus the bindable
 * PublishStateViewModel. The inflate and bind factories build an instance through ViewDataBinding
 * from R.layout.fragment_publish. An implementing subclass supplies setVm and passes the view
 * references through the protected constructor.
 */
package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sytadex.travel.R;
import app.sytadex.travel.vm.state.PublishStateViewModel;
import app.sytadex.travel.widget.BoldInputView;
import app.sytadex.travel.widget.BoldTextView;

public abstract class FragmentPublishBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commentFlagRecycleView;

  @NonNull
  public final BoldInputView edtComment;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RecyclerView picRecycle;

  @NonNull
  public final BoldTextView tvPublish;

  @NonNull
  public final BoldTextView tvSum;

  /**
   * Holds the view model last passed to setVm; null until then, and returned as is by getVm.
   */
  @Bindable
  protected PublishStateViewModel mVm;

  /**
   * Subclasses must pass the views in this exact parameter order, since each one is stored into
   * the field of the same name.
   */
  protected FragmentPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commentFlagRecycleView, BoldInputView edtComment, LinearLayout llComment,
      RecyclerView picRecycle, BoldTextView tvPublish, BoldTextView tvSum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentFlagRecycleView = commentFlagRecycleView;
    this.edtComment = edtComment;
    this.llComment = llComment;
    this.picRecycle = picRecycle;
    this.tvPublish = tvPublish;
    this.tvSum = tvSum;
  }

  public abstract void setVm(@Nullable PublishStateViewModel Vm);

  @Nullable
  public PublishStateViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component from DataBindingUtil; attachToParent controls whether the
    // inflated root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_publish and returns the binding created for it,
    // cast to this type.
    return ViewDataBinding.<FragmentPublishBinding>inflateInternal(inflater, R.layout.fragment_publish, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentPublishBinding>inflateInternal(inflater, R.layout.fragment_publish, null, false, component);
  }

  public static FragmentPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the layout id tells the lookup which binding class to
    // build.
    return (FragmentPublishBinding)bind(component, view, R.layout.fragment_publish);
  }
}
