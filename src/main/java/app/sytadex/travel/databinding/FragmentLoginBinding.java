/*
 * Gives typed access to the fragment_login views and carries a LoginStateViewModel that the
 * layout's expressions read. The ten view fields come in through the protected constructor from
 * the subclass. The view model is held in mVm, which only the subclass's setVm writes and getVm
 * returns. The component-free inflate and bind factories pass DataBindingUtil's default component
 * to overloads that call ViewDataBinding's inflateInternal or bind with R.layout.fragment_login.
 */
package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;
import app.sytadex.travel.vm.state.LoginStateViewModel;
import app.sytadex.travel.widget.BoldInputView;
import app.sytadex.travel.widget.BoldTextView;
import app.sytadex.travel.widget.CountdownView;

import com.hjq.bar.TitleBar;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  /**
   * Every view field below is final and comes from one inflation of fragment_login.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final BoldInputView edtCode;

  @NonNull
  public final BoldInputView edtName;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final BoldTextView tvLogin;

  @NonNull
  public final TextView tvRule;

  /**
   * Typed as the app's CountdownView, so callers reach its own methods without a cast.
   */
  @NonNull
  public final CountdownView tvSend;

  @NonNull
  public final TextView tvWx;

  @Bindable
  protected LoginStateViewModel mVm;

  /**
   * The order of the view parameters must match the order the subclass passes its resolved views.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, BoldInputView edtCode, BoldInputView edtName, ImageView ivLogo,
      LinearLayout llCode, TitleBar titleBar, BoldTextView tvLogin, TextView tvRule,
      CountdownView tvSend, TextView tvWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.edtCode = edtCode;
    this.edtName = edtName;
    this.ivLogo = ivLogo;
    this.llCode = llCode;
    this.titleBar = titleBar;
    this.tvLogin = tvLogin;
    this.tvRule = tvRule;
    this.tvSend = tvSend;
    this.tvWx = tvWx;
  }

  /**
   * The subclass stores the model in mVm and schedules a rebind so expressions pick it up.
   */
  public abstract void setVm(@Nullable LoginStateViewModel vm);

  @Nullable
  public LoginStateViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * Wraps views already inflated from fragment_login.
   */
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
