/*
 * Typed binding for the item_dialog_select_date layout, whose bean is a plain String rather than a
 * data class, shown in the single BoldTextView tvItem. The inflate overloads create the view tree
 * from R.layout.item_dialog_select_date, with or without a parent. The bind overloads wrap an
 * existing view from that layout. setBean is implemented by the concrete subclass.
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

import app.sytadex.travel.R;
import app.sytadex.travel.widget.BoldTextView;

public abstract class ItemDialogSelectDateBinding extends ViewDataBinding {
  @NonNull
  public final BoldTextView tvItem;

  /**
   * The bean is the item text itself; getBean hands back the same String reference.
   */
  @Bindable
  protected String mBean;

  protected ItemDialogSelectDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoldTextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItem = tvItem;
  }

  public abstract void setBean(@Nullable String bean);

  @Nullable
  public String getBean() {
    return mBean;
  }

  @NonNull
  public static ItemDialogSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, using component
    // when one is given.
    return ViewDataBinding.<ItemDialogSelectDateBinding>inflateInternal(inflater, R.layout.item_dialog_select_date, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDialogSelectDateBinding>inflateInternal(inflater, R.layout.item_dialog_select_date, null, false, component);
  }

  public static ItemDialogSelectDateBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of an item_dialog_select_date
    // inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogSelectDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDialogSelectDateBinding)bind(component, view, R.layout.item_dialog_select_date);
  }
}
