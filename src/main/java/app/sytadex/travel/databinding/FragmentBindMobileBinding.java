/*
 * Declares the typed holder for the fragment_bind_mobile layout. Final fields give direct access
 * to the two BoldInputView inputs, the CountdownView send control, the commit and logo texts, a
 * ShadowLayout and two plain views. One bindable slot holds a BindMobileStateViewModel. The static
 * inflate and bind overloads all pass the same layout id to ViewDataBinding and cast what it
 * returns to this type. Subclasses implement setVm so that storing a model also schedules a
 * rebind.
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
import app.sytadex.travel.vm.state.BindMobileStateViewModel;
import app.sytadex.travel.widget.BoldInputView;
import app.sytadex.travel.widget.BoldTextView;
import app.sytadex.travel.widget.CountdownView;

import com.lihang.ShadowLayout;

public abstract class FragmentBindMobileBinding extends ViewDataBinding {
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

   /**
    * Read by the subclass on each binding pass and by getVm. It stays null until setVm is called,
    * so getVm may return null.
    */
   @Bindable
   protected BindMobileStateViewModel mVm;

   protected FragmentBindMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
       BoldInputView edtCode, BoldInputView edtMobile, ShadowLayout shadow, BoldTextView tvBindLogo,
       BoldTextView tvCommit, CountdownView tvSend, View view, View view1) {
     // The count passed up is the number of observable fields the subclass tracks.
     // FragmentBindMobileBindingImpl passes 2, one for the code field and one for the mobile
     // field.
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

   public abstract void setVm(@Nullable BindMobileStateViewModel vm);

   @Nullable
   public BindMobileStateViewModel getVm() {
     return mVm;
   }

   @NonNull
   public static FragmentBindMobileBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
     // Delegates with the default component. When attachToRoot is true, the inflated tree is also
     // added to root.
     return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentBindMobileBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
     return ViewDataBinding.<FragmentBindMobileBinding>inflateInternal(inflater, R.layout.fragment_bind_mobile, root, attachToRoot, component);
   }

   @NonNull
   public static FragmentBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentBindMobileBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
     // With no parent and attachToRoot false, the root view comes back unattached, and the caller
     // must add getRoot() to a container itself.
     return ViewDataBinding.<FragmentBindMobileBinding>inflateInternal(inflater, R.layout.fragment_bind_mobile, null, false, component);
   }

   public static FragmentBindMobileBinding bind(@NonNull View view) {
     return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentBindMobileBinding bind(@NonNull View view, @Nullable Object component) {
     // The cast assumes the view was inflated from fragment_bind_mobile.
     return (FragmentBindMobileBinding)bind(component, view, R.layout.fragment_bind_mobile);
   }
}
