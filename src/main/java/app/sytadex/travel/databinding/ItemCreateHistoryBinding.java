/*
 * Typed binding for the item_create_history layout, exposing a single TextView, tvHistoryFlag, and
 * holding a CreateHistory as its bindable bean. Callers either inflate a fresh view tree from
 * R.layout.item_create_history through the inflate overloads, or wrap an existing view with bind.
 * In both paths, the concrete subclass writes bean data into the view.
 */
package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;
import app.sytadex.travel.data.bean.CreateHistory;

public abstract class ItemCreateHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHistoryFlag;

  /**
   * Current history entry; getBean returns it as-is, and it stays null until setBean runs.
   */
  @Bindable
  protected CreateHistory mBean;

  protected ItemCreateHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHistoryFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHistoryFlag = tvHistoryFlag;
  }

  public abstract void setBean(@Nullable CreateHistory bean);

  @Nullable
  public CreateHistory getBean() {
    return mBean;
  }

  @NonNull
  public static ItemCreateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, so callers of this overload never
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCreateHistoryBinding>inflateInternal(inflater, R.layout.item_create_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCreateHistoryBinding>inflateInternal(inflater, R.layout.item_create_history, null, false, component);
  }

  public static ItemCreateHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreateHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_create_history for the result to be this binding type.
    return (ItemCreateHistoryBinding)bind(component, view, R.layout.item_create_history);
  }
}
