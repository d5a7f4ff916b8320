/*
 * Holds typed references to the views of the fragment_create_order layout and a bindable slot for
 * a CreateOrderStateViewModel. Its static factories either inflate that layout or wrap a view tree
 * already inflated from it. The constructor only stores the views it is handed.
 * FragmentCreateOrderBindingImpl decides which view fills each field and implements setVm, which
 * carries the model's values into the views.
 */
package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sytadex.travel.R;
import app.sytadex.travel.vm.state.CreateOrderStateViewModel;
import app.sytadex.travel.widget.BoldInputView;
import app.sytadex.travel.widget.BoldTextView;
import app.sytadex.travel.widget.CLineTextView;
import app.sytadex.travel.widget.SelectDateView;

import com.drake.statelayout.StateLayout;

/**
 * Every view field is final and set once in the constructor, so one binding instance stays tied to
 * a single inflated view tree; showing a different tree needs a new binding.
 */
public abstract class FragmentCreateOrderBinding extends ViewDataBinding {
  /**
   * edtCard, edtMobile and edtName are bound both ways in FragmentCreateOrderBindingImpl: model
   * text is written into them, and user edits are copied back into the view model.
   */
  @NonNull
  public final BoldInputView edtCard;

  @NonNull
  public final BoldInputView edtMobile;

  @NonNull
  public final BoldInputView edtName;

  @NonNull
  public final View firstView;

  @NonNull
  public final RecyclerView historyRecycle;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final CLineTextView ltDate;

  @NonNull
  public final CLineTextView ltSum;

  @NonNull
  public final CLineTextView ltTime;

  @NonNull
  public final CLineTextView ltUser;

  @NonNull
  public final SelectDateView sdFirst;

  @NonNull
  public final SelectDateView sdSecond;

  @NonNull
  public final SelectDateView sdThird;

  @NonNull
  public final View secondView;

  @NonNull
  public final View spaceView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final BoldTextView tvBuyInfo;

  @NonNull
  public final BoldTextView tvBuyTitle;

  @NonNull
  public final BoldTextView tvCardTitle;

  @NonNull
  public final BoldTextView tvCommit;

  @NonNull
  public final BoldTextView tvHistory;

  @NonNull
  public final BoldTextView tvMobileTitle;

  @NonNull
  public final BoldTextView tvNameTitle;

  @NonNull
  public final BoldTextView tvSum;

  @NonNull
  public final BoldTextView tvTime;

  @NonNull
  public final BoldTextView tvUserTip;

  /**
   * Read through getVm and written only by the subclass's setVm, which also schedules a rebind; it
   * may be null, and then the bound views receive null values.
   */
  @Bindable
  protected CreateOrderStateViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields this binding may watch; the
   * subclass passes 6, one per view-model field it listens to.
   */
  protected FragmentCreateOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoldInputView edtCard, BoldInputView edtMobile, BoldInputView edtName, View firstView,
      RecyclerView historyRecycle, ImageView ivAdd, ImageView ivSub, LinearLayout llDate,
      LinearLayout llTime, CLineTextView ltDate, CLineTextView ltSum, CLineTextView ltTime,
      CLineTextView ltUser, SelectDateView sdFirst, SelectDateView sdSecond, SelectDateView sdThird,
      View secondView, View spaceView, StateLayout stateLayout, BoldTextView tvBuyInfo,
      BoldTextView tvBuyTitle, BoldTextView tvCardTitle, BoldTextView tvCommit,
      BoldTextView tvHistory, BoldTextView tvMobileTitle, BoldTextView tvNameTitle,
      BoldTextView tvSum, BoldTextView tvTime, BoldTextView tvUserTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtCard = edtCard;
    this.edtMobile = edtMobile;
    this.edtName = edtName;
    this.firstView = firstView;
    this.historyRecycle = historyRecycle;
    this.ivAdd = ivAdd;
    this.ivSub = ivSub;
    this.llDate = llDate;
    this.llTime = llTime;
    this.ltDate = ltDate;
    this.ltSum = ltSum;
    this.ltTime = ltTime;
    this.ltUser = ltUser;
    this.sdFirst = sdFirst;
    this.sdSecond = sdSecond;
    this.sdThird = sdThird;
    this.secondView = secondView;
    this.spaceView = spaceView;
    this.stateLayout = stateLayout;
    this.tvBuyInfo = tvBuyInfo;
    this.tvBuyTitle = tvBuyTitle;
    this.tvCardTitle = tvCardTitle;
    this.tvCommit = tvCommit;
    this.tvHistory = tvHistory;
    this.tvMobileTitle = tvMobileTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvSum = tvSum;
    this.tvTime = tvTime;
    this.tvUserTip = tvUserTip;
  }

  /**
   * Implementations store the model, mark it as changed and request a rebind rather than updating
   * views at once.
   */
  public abstract void setVm(@Nullable CreateOrderStateViewModel vm);

  @Nullable
  public CreateOrderStateViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate variant ends here or in the two-argument overload below, and both always inflate
   * R.layout.fragment_create_order.
   */
  @NonNull
  @Deprecated
  public static FragmentCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateOrderBinding>inflateInternal(inflater, R.layout.fragment_create_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateOrderBinding>inflateInternal(inflater, R.layout.fragment_create_order, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_create_order and casts the result to this type, so
   * it expects a view from that layout.
   */
  public static FragmentCreateOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCreateOrderBinding)bind(component, view, R.layout.fragment_create_order);
  }
}
