/*
 * Declares the typed binding for R.layout.fragment_modify_nickname, with references to the
 * nickname input and the confirm view and a bindable AppDataViewModel field. Its static factories
 * either inflate that layout or attach to a view already inflated from it. setVm is left to a
 * subclass, which performs the binding itself.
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

import app.sytadex.travel.vm.AppDataViewModel;
import app.sytadex.travel.widget.BoldInputView;
import app.sytadex.travel.widget.BoldTextView;

public abstract class FragmentModifyNicknameBinding extends ViewDataBinding {
  @NonNull
  public final BoldInputView edtNickname;

  @NonNull
  public final BoldTextView tvConfirm;

  /**
   * Exposed through getVm; only a subclass's setVm assigns it.
   */
  @Bindable
  protected AppDataViewModel mVm;

  /**
   * _localFieldCount is handed to the base class as the number of observable slots the subclass
   * will register.
   */
  protected FragmentModifyNicknameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BoldInputView edtNickname, BoldTextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtNickname = edtNickname;
    this.tvConfirm = tvConfirm;
  }

  public abstract void setVm(@Nullable AppDataViewModel vm);

  @Nullable
  public AppDataViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; the deprecated overloads
    // take an explicit component in place of the default one.
    return ViewDataBinding.<FragmentModifyNicknameBinding>inflateInternal(inflater, app.sytadex.travel.R.layout.fragment_modify_nickname, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place binding.getRoot().
    return ViewDataBinding.<FragmentModifyNicknameBinding>inflateInternal(inflater, app.sytadex.travel.R.layout.fragment_modify_nickname, null, false, component);
  }

  public static FragmentModifyNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModifyNicknameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_modify_nickname.
    return (FragmentModifyNicknameBinding)bind(component, view, app.sytadex.travel.R.layout.fragment_modify_nickname);
  }
}
