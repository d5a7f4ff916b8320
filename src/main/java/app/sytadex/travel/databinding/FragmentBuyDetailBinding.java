/*
 * Declares the typed holder for the fragment_buy_detail layout. Its final fields expose the image,
 * toolbar, collapsing toolbar, state layout, buy text, intro title and content, location and name
 * views. A single bindable Ticket slot carries the data shown. Subclasses implement setBean so
 * that storing a Ticket also schedules a rebind, and getBean simply reads the slot back. The
 * static inflate and bind overloads each reach ViewDataBinding with the same layout id and cast
 * the result to this type.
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
import app.sytadex.travel.data.bean.Ticket;
import app.sytadex.travel.widget.BoldTextView;
import app.sytadex.travel.widget.CLineTextView;
import app.sytadex.travel.widget.XCollapsingToolbarLayout;

import com.drake.statelayout.StateLayout;

public abstract class FragmentBuyDetailBinding extends ViewDataBinding {
   @NonNull
   public final ImageView ivPic;

   @NonNull
   public final View spaceView;

   @NonNull
   public final StateLayout stateLayout;

   @NonNull
   public final androidx.appcompat.widget.Toolbar toolbar;

   @NonNull
   public final BoldTextView tvBuy;

   @NonNull
   public final BoldTextView tvIntroContent;

   @NonNull
   public final CLineTextView tvIntroTitle;

   @NonNull
   public final BoldTextView tvLocation;

   @NonNull
   public final BoldTextView tvName;

   @NonNull
   public final XCollapsingToolbarLayout xCollapsingToolbarLayout;

   /**
    * Stays null until setBean runs, and the subclass reads it on every binding pass.
    */
   @Bindable
   protected Ticket mBean;

   protected FragmentBuyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
       ImageView ivPic, View spaceView, StateLayout stateLayout,
       androidx.appcompat.widget.Toolbar toolbar, BoldTextView tvBuy, BoldTextView tvIntroContent,
       CLineTextView tvIntroTitle, BoldTextView tvLocation, BoldTextView tvName,
       XCollapsingToolbarLayout xCollapsingToolbarLayout) {
     // The subclass passes 0 here because it observes no fields inside Ticket.
     super(_bindingComponent, _root, _localFieldCount);
     this.ivPic = ivPic;
     this.spaceView = spaceView;
     this.stateLayout = stateLayout;
     this.toolbar = toolbar;
     this.tvBuy = tvBuy;
     this.tvIntroContent = tvIntroContent;
     this.tvIntroTitle = tvIntroTitle;
     this.tvLocation = tvLocation;
     this.tvName = tvName;
     this.xCollapsingToolbarLayout = xCollapsingToolbarLayout;
   }

   public abstract void setBean(@Nullable Ticket bean);

   @Nullable
   public Ticket getBean() {
     return mBean;
   }

   @NonNull
   public static FragmentBuyDetailBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
     // Uses the default component. When attachToRoot is true, the inflated tree is also added to
     // root.
     return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentBuyDetailBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
     // This overload does the inflating, so every inflate path ends either here or in the
     // parentless variant below.
     return ViewDataBinding.<FragmentBuyDetailBinding>inflateInternal(inflater, R.layout.fragment_buy_detail, root, attachToRoot, component);
   }

   @NonNull
   public static FragmentBuyDetailBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentBuyDetailBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
     // Inflates without a parent, so the caller must attach getRoot() to a container itself.
     return ViewDataBinding.<FragmentBuyDetailBinding>inflateInternal(inflater, R.layout.fragment_buy_detail, null, false, component);
   }

   public static FragmentBuyDetailBinding bind(@NonNull View view) {
     return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentBuyDetailBinding bind(@NonNull View view, @Nullable Object component) {
     // The cast assumes the view was inflated from fragment_buy_detail.
     return (FragmentBuyDetailBinding)bind(component, view, R.layout.fragment_buy_detail);
   }
}
