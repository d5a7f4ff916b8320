/*
 * Declares the title row of the item_buy_title layout: a title text view, a nested RecyclerView
 * and a BuyTicket bean slot, plus static inflate and bind entry points. Overloads without a
 * component use the default component and forward to deprecated overloads that inflate or bind
 * item_buy_title. The subclass implements setBean.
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
import androidx.recyclerview.widget.RecyclerView;

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.BuyTicket;
import app.sytadex.travel.widget.CLineTextView;

public abstract class ItemBuyTitleBinding extends ViewDataBinding {
  /**
   * The nested list is exposed here but gets no bound value in the shown subclass, so whatever
   * fills it must do so through this field.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final CLineTextView tvTicketTitle;

  /**
   * The current BuyTicket, which stays null until it is set.
   */
  @Bindable
  protected BuyTicket mBean;

  /**
   * _localFieldCount is 0 in the shown subclass, so no bean field is observed.
   */
  protected ItemBuyTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView, CLineTextView tvTicketTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.tvTicketTitle = tvTicketTitle;
  }

  public abstract void setBean(@Nullable BuyTicket Bean);

  @Nullable
  public BuyTicket getBean() {
    return mBean;
  }

  @NonNull
  public static ItemBuyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ItemBuyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBuyTitleBinding>inflateInternal(inflater, R.layout.item_buy_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBuyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ItemBuyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the view.
    return ViewDataBinding.<ItemBuyTitleBinding>inflateInternal(inflater, R.layout.item_buy_title, null, false, component);
  }

  public static ItemBuyTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ItemBuyTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_buy_title layout.
    return (ItemBuyTitleBinding)bind(component, view, R.layout.item_buy_title);
  }
}
