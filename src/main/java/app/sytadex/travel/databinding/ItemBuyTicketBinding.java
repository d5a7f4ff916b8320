/*
 * Declares the views of the item_buy_ticket layout, the Ticket bean slot and the static factories
 * for this binding. The inflate and bind overloads without a component pass the default component
 * to their deprecated counterparts, which inflate or bind item_buy_ticket. Every view field is
 * final and set once in the constructor. The subclass decides which of these fields receive bound
 * values.
 */
package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.Ticket;
import app.sytadex.travel.widget.BoldTextView;
import app.sytadex.travel.widget.CLineTextView;

public abstract class ItemBuyTicketBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout guideline; it takes no bound value.
   */
  @NonNull
  public final Guideline guide;

  /**
   * In the shown subclass, item is the layout's root view at bindings index 0.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivPic;

  /**
   * tvBuy and tvBuyInfo take no bound values in the shown subclass, which reaches them by id.
   */
  @NonNull
  public final BoldTextView tvBuy;

  @NonNull
  public final BoldTextView tvBuyInfo;

  @NonNull
  public final BoldTextView tvFrom;

  @NonNull
  public final BoldTextView tvPrice;

  @NonNull
  public final CLineTextView tvTitle;

  /**
   * The current Ticket, which stays null until setBean is called.
   */
  @Bindable
  protected Ticket mBean;

  /**
   * The subclass fills these parameters from its bindings array by index, and that index order is
   * not the parameter order.
   */
  protected ItemBuyTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guide, ConstraintLayout item, ImageView ivPic, BoldTextView tvBuy,
      BoldTextView tvBuyInfo, BoldTextView tvFrom, BoldTextView tvPrice, CLineTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guide = guide;
    this.item = item;
    this.ivPic = ivPic;
    this.tvBuy = tvBuy;
    this.tvBuyInfo = tvBuyInfo;
    this.tvFrom = tvFrom;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  public abstract void setBean(@Nullable Ticket Bean);

  @Nullable
  public Ticket getBean() {
    return mBean;
  }

  @NonNull
  public static ItemBuyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root supplies layout parameters and receives the view only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ItemBuyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBuyTicketBinding>inflateInternal(inflater, R.layout.item_buy_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBuyTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ItemBuyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates item_buy_ticket with no parent and without attaching it, then returns its binding.
    return ViewDataBinding.<ItemBuyTicketBinding>inflateInternal(inflater, R.layout.item_buy_ticket, null, false, component);
  }

  public static ItemBuyTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ItemBuyTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view that is the root of this layout.
    return (ItemBuyTicketBinding)bind(component, view, R.layout.item_buy_ticket);
  }
}
