/*
 * Holds typed references to the fragment_mine layout's views, plus a bindable AppDataViewModel
 * variable, mVm. The views include a ClipLayout header, a ShadowLayout card, an avatar ImageView,
 * a guideline, two plain views and several BoldTextView rows. A subclass supplies the views
 * through the constructor and implements setVm, and getVm returns whatever mVm currently holds.
 * Static inflate and bind overloads route through inflateInternal or bind with
 * R.layout.fragment_mine, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.vm.AppDataViewModel;
import app.sytadex.travel.widget.BoldTextView;
import app.sytadex.travel.widget.ClipLayout;

import com.lihang.ShadowLayout;

public abstract class FragmentMineBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ImageView ivPhoto;
  @NonNull
  public final BoldTextView tvAbout;
  @NonNull
  public final ShadowLayout mineCard;
  @NonNull
  public final Guideline guide1;
  @NonNull
  public final ClipLayout conTop;
  @NonNull
  public final View view;
  @NonNull
  public final BoldTextView tvMobile;
  @NonNull
  public final BoldTextView tvUnused;
  @NonNull
  public final BoldTextView tvCar;
  @NonNull
  public final BoldTextView tvComplete;
  @NonNull
  public final View view1;
  @NonNull
  public final BoldTextView tvSystem;
  @NonNull
  public final BoldTextView tvConcat;
  @NonNull
  public final BoldTextView tvAttention;
  @NonNull
  public final BoldTextView tvName;
  // variables
  @Bindable
  protected AppDataViewModel mVm;

  /**
   * Parameters come in alphabetical order, unlike the field assignments below, so a subclass must
   * match this order when passing views from its bindings array.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
      , app.sytadex.travel.widget.ClipLayout conTop
      , androidx.constraintlayout.widget.Guideline guide1
      , android.widget.ImageView ivPhoto
      , com.lihang.ShadowLayout mineCard
      , app.sytadex.travel.widget.BoldTextView tvAbout
      , app.sytadex.travel.widget.BoldTextView tvAttention
      , app.sytadex.travel.widget.BoldTextView tvCar
      , app.sytadex.travel.widget.BoldTextView tvComplete
      , app.sytadex.travel.widget.BoldTextView tvConcat
      , app.sytadex.travel.widget.BoldTextView tvMobile
      , app.sytadex.travel.widget.BoldTextView tvName
      , app.sytadex.travel.widget.BoldTextView tvSystem
      , app.sytadex.travel.widget.BoldTextView tvUnused
      , View view
      , View view1
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.tvAbout = tvAbout;
    this.mineCard = mineCard;
    this.guide1 = guide1;
    this.conTop = conTop;
    this.view = view;
    this.tvMobile = tvMobile;
    this.tvUnused = tvUnused;
    this.tvCar = tvCar;
    this.tvComplete = tvComplete;
    this.view1 = view1;
    this.tvSystem = tvSystem;
    this.tvConcat = tvConcat;
    this.tvAttention = tvAttention;
    this.tvName = tvName;
  }
  /**
   * Each subclass decides how a new view model is stored and how the layout is refreshed for it.
   */
  public abstract void setVm(@Nullable AppDataViewModel Vm);
  @Nullable
  public AppDataViewModel getVm() {
    // Returns mVm directly, so the result is null until something assigns the field.
    return mVm;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot are forwarded unchanged, so layout params come from the given
    // parent.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, app.sytadex.travel.R.layout.fragment_mine, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root has no parent layout params.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, app.sytadex.travel.R.layout.fragment_mine, null, false, component);
  }
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_mine.
    return (FragmentMineBinding)bind(component, view, app.sytadex.travel.R.layout.fragment_mine);
  }
}
