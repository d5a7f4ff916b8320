/*
 * Declares the typed binding for R.layout.fragment_modify_mobile. It holds public final references
 * to eight views of that layout, a bindable view-model field, and static factories that either
 * inflate the layout or attach to a view already inflated from it. A subclass supplies setVm and
 * the actual binding work, while callers reach the views directly through the fields.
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

import app.sytadex.travel.vm.state.ModifyMobileStateViewModel;
import app.sytadex.travel.widget.BoldInputView;
import app.sytadex.travel.widget.BoldTextView;
import app.sytadex.travel.widget.CountdownView;

import com.lihang.ShadowLayout;

public abstract class FragmentModifyMobileBinding extends ViewDataBinding {
  @NonNull
  public final BoldInputView edtCode;

  @NonNull
  public final BoldInputView edtMobile;

  @NonNull
  public final ShadowLayout shadow;

  @NonNull
  public final BoldTextView tvBindLogo;

  @NonNull
  public final BoldTextView tvCommit;

  @NonNull
  public final CountdownView tvSend;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @Bindable
  protected ModifyMobileStateViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * the view references are assigned once here and never reassigned.
   */
  protected FragmentModifyMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoldInputView edtCode, BoldInputView edtMobile, ShadowLayout shadow,
      BoldTextView tvBindLogo, BoldTextView tvCommit, CountdownView tvSend, View view, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtCode = edtCode;
    this.edtMobile = edtMobile;
    this.shadow = shadow;
    this.tvBindLogo = tvBindLogo;
    this.tvCommit = tvCommit;
    this.tvSend = tvSend;
    this.view = view;
    this.view1 = view1;
  }

  public abstract void setVm(@Nullable ModifyMobileStateViewModel vm);

  @Nullable
  public ModifyMobileStateViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentModifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component; attachToRoot decides
    // whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentModifyMobileBinding>inflateInternal(inflater, app.sytadex.travel.R.layout.fragment_modify_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must place binding.getRoot() itself.
    return ViewDataBinding.<FragmentModifyMobileBinding>inflateInternal(inflater, app.sytadex.travel.R.layout.fragment_modify_mobile, null, false, component);
  }

  public static FragmentModifyMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModifyMobileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from the fragment_modify_mobile layout passed
    // alongside it.
    return (FragmentModifyMobileBinding)bind(component, view, app.sytadex.travel.R.layout.fragment_modify_mobile);
  }
}
