/*
 * Declares the typed view holder for the item_shop layout. It has one final field per bound view,
 * a Shop kept in mBean, and static factories that either inflate the layout or attach to a view
 * already built from it. Each factory ends in ViewDataBinding's inflateInternal or bind with the
 * item_shop layout id, so the data binding library creates the concrete binding. Callers inflate
 * or bind, then call setBean, and the subclass turns the Shop into text, visibility and an image
 * on these views.
 */
package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.Shop;
import app.sytadex.travel.widget.BoldTextView;

import com.lihang.ShadowLayout;

public abstract class ItemShopBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout detailItem;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final BoldTextView tvGuide;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final BoldTextView tvPrice;

  @NonNull
  public final BoldTextView tvPriceTip;

  @NonNull
  public final BoldTextView tvTime;

  @Bindable
  protected Shop mBean;

  protected ItemShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout detailItem, Guideline guide, Guideline guide1, ImageView ivNext,
      AppCompatImageView ivPic, TextView tvDistance, BoldTextView tvGuide, BoldTextView tvName,
      BoldTextView tvPrice, BoldTextView tvPriceTip, BoldTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailItem = detailItem;
    this.guide = guide;
    this.guide1 = guide1;
    this.ivNext = ivNext;
    this.ivPic = ivPic;
    this.tvDistance = tvDistance;
    this.tvGuide = tvGuide;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceTip = tvPriceTip;
    this.tvTime = tvTime;
  }

  /**
   * Left abstract so the subclass can store the value, flag it dirty and schedule a rebind in one
   * call.
   */
  public abstract void setBean(@Nullable Shop bean);

  @Nullable
  public Shop getBean() {
    return mBean;
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component held by DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopBinding>inflateInternal(inflater, R.layout.item_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<ItemShopBinding>inflateInternal(inflater, R.layout.item_shop, null, false, component);
  }

  public static ItemShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built, so the view must come from the item_shop
    // layout.
    return (ItemShopBinding)bind(component, view, R.layout.item_shop);
  }
}
