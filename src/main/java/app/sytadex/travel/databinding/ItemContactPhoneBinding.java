/*
 * Typed binding for the item_contact_phone layout: it exposes the layout's one text view and holds
 * a ContactPhone as the bindable bean. The static inflate methods create the view tree from
 * R.layout.item_contact_phone and return the binding. The bind methods attach a binding to a view
 * already inflated from that layout. setBean is left to the concrete subclass, which turns the
 * bean into displayed text.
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
import app.sytadex.travel.data.bean.ContactPhone;
import app.sytadex.travel.widget.BoldTextView;

public abstract class ItemContactPhoneBinding extends ViewDataBinding {
  @NonNull
  public final BoldTextView tvContent;

  /**
   * Bean shown by the row; the subclass's setBean writes it and getBean reads it back. It is null
   * until set.
   */
  @Bindable
  protected ContactPhone mBean;

  protected ItemContactPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoldTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  public abstract void setBean(@Nullable ContactPhone bean);

  @Nullable
  public ContactPhone getBean() {
    return mBean;
  }

  @NonNull
  public static ItemContactPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ItemContactPhoneBinding>inflateInternal(inflater, R.layout.item_contact_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemContactPhoneBinding>inflateInternal(inflater, R.layout.item_contact_phone, null, false, component);
  }

  public static ItemContactPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library picks the binding for item_contact_phone, then casts the
    // result to this type.
    return (ItemContactPhoneBinding)bind(component, view, R.layout.item_contact_phone);
  }
}
