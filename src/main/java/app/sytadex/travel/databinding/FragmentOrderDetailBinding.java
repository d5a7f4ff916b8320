/*
 * Declares the typed view holder for the fragment_order_detail layout. It keeps one public final
 * field for each view that carries an id, plus the bindable OrderDetail in mBean. The static
 * inflate and bind factories turn a LayoutInflater, or a view that is already inflated, into an
 * instance through ViewDataBinding. A concrete subclass fills the view fields through the
 * protected constructor and implements setBean.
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
import app.sytadex.travel.data.bean.OrderDetail;
import app.sytadex.travel.widget.BoldTextView;
import app.sytadex.travel.widget.CLineTextView;

import com.drake.statelayout.StateLayout;

public abstract class FragmentOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final View firstView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final View secondView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final BoldTextView tvBuyProject;

  @NonNull
  public final BoldTextView tvBuyTime;

  @NonNull
  public final BoldTextView tvCountName;

  @NonNull
  public final BoldTextView tvOrderCode;

  @NonNull
  public final BoldTextView tvPrice;

  @NonNull
  public final BoldTextView tvPriceName;

  @NonNull
  public final BoldTextView tvProjectName;

  @NonNull
  public final BoldTextView tvStatus;

  @NonNull
  public final CLineTextView tvSubTitle;

  @NonNull
  public final BoldTextView tvTicketCount;

  @NonNull
  public final BoldTextView tvTimeName;

  @NonNull
  public final BoldTextView tvTip;

  @NonNull
  public final BoldTextView tvUseTime;

  @NonNull
  public final BoldTextView tvUseTimeName;

  /**
   * Holds the bean last passed to setBean; null until then, and returned as is by getBean.
   */
  @Bindable
  protected OrderDetail mBean;

  /**
   * Subclasses must pass the views in exactly this parameter order; _localFieldCount is how many
   * observer slots the base class reserves.
   */
  protected FragmentOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View firstView, ImageView ivCode, View secondView, StateLayout stateLayout,
      BoldTextView tvBuyProject, BoldTextView tvBuyTime, BoldTextView tvCountName,
      BoldTextView tvOrderCode, BoldTextView tvPrice, BoldTextView tvPriceName,
      BoldTextView tvProjectName, BoldTextView tvStatus, CLineTextView tvSubTitle,
      BoldTextView tvTicketCount, BoldTextView tvTimeName, BoldTextView tvTip,
      BoldTextView tvUseTime, BoldTextView tvUseTimeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstView = firstView;
    this.ivCode = ivCode;
    this.secondView = secondView;
    this.stateLayout = stateLayout;
    this.tvBuyProject = tvBuyProject;
    this.tvBuyTime = tvBuyTime;
    this.tvCountName = tvCountName;
    this.tvOrderCode = tvOrderCode;
    this.tvPrice = tvPrice;
    this.tvPriceName = tvPriceName;
    this.tvProjectName = tvProjectName;
    this.tvStatus = tvStatus;
    this.tvSubTitle = tvSubTitle;
    this.tvTicketCount = tvTicketCount;
    this.tvTimeName = tvTimeName;
    this.tvTip = tvTip;
    this.tvUseTime = tvUseTime;
    this.tvUseTimeName = tvUseTimeName;
  }

  /**
   * The implementation stores the bean in mBean, marks it dirty and requests a rebind.
   */
  public abstract void setBean(@Nullable OrderDetail Bean);

  @Nullable
  public OrderDetail getBean() {
    return mBean;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil; with attachToParent true, the
    // inflated root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_order_detail and returns the binding created for
    // it, cast to this type.
    return ViewDataBinding.<FragmentOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_order_detail, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<FragmentOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_order_detail, null, false, component);
  }

  public static FragmentOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that was already inflated from fragment_order_detail; the
    // layout id tells the lookup which binding class to build.
    return (FragmentOrderDetailBinding)bind(component, view, R.layout.fragment_order_detail);
  }
}
