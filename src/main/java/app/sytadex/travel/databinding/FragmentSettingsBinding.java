/*
 * Exposes the views of the settings screen as public fields and holds the AppDataViewModel bound
 * to that screen. Static helpers inflate fragment_settings or bind an existing view, and all the
 * overloads end in deprecated variants that pass the layout id to ViewDataBinding. A model is set
 * through the abstract setVm; the concrete binding implements it so that storing mVm also marks
 * the views for a rebind. getVm only reads the stored reference.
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
import app.sytadex.travel.vm.AppDataViewModel;
import app.sytadex.travel.widget.BoldTextView;

import com.suke.widget.SwitchButton;

public abstract class FragmentSettingsBinding extends ViewDataBinding {

    @NonNull
    public final SwitchButton btnSwitch;
    @NonNull
    public final View deleteView;
    @NonNull
    public final View mobileView;
    @NonNull
    public final View newView;
    @NonNull
    public final View privilegeView;
    @NonNull
    public final BoldTextView tvDelete;
    @NonNull
    public final BoldTextView tvLogout;
    @NonNull
    public final BoldTextView tvMobile;
    @NonNull
    public final BoldTextView tvMobileGo;
    @NonNull
    public final BoldTextView tvModify;
    @NonNull
    public final BoldTextView tvNews;
    @NonNull
    public final BoldTextView tvPrivilege;
    @NonNull
    public final BoldTextView tvSwitch;
    @NonNull
    public final BoldTextView tvUnbind;
    @NonNull
    public final BoldTextView tvUser;
    @NonNull
    public final BoldTextView tvVersion;
    @NonNull
    public final BoldTextView tvVersionInfo;
    @NonNull
    public final BoldTextView tvWx;
    @NonNull
    public final BoldTextView tvWxGo;
    @NonNull
    public final View versionView;
    @NonNull
    public final View wxView;
    @Bindable
    protected AppDataViewModel mVm;

    /**
     * The view arguments are stored unchanged. The subclass decides which inflated view goes to
     * each field by how it casts its bindings array.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SwitchButton btnSwitch, View deleteView, View mobileView, View newView,
        View privilegeView, BoldTextView tvDelete, BoldTextView tvLogout, BoldTextView tvMobile,
        BoldTextView tvMobileGo, BoldTextView tvModify, BoldTextView tvNews,
        BoldTextView tvPrivilege, BoldTextView tvSwitch, BoldTextView tvUnbind,
        BoldTextView tvUser, BoldTextView tvVersion, BoldTextView tvVersionInfo,
        BoldTextView tvWx, BoldTextView tvWxGo, View versionView, View wxView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSwitch = btnSwitch;
        this.deleteView = deleteView;
        this.mobileView = mobileView;
        this.newView = newView;
        this.privilegeView = privilegeView;
        this.tvDelete = tvDelete;
        this.tvLogout = tvLogout;
        this.tvMobile = tvMobile;
        this.tvMobileGo = tvMobileGo;
        this.tvModify = tvModify;
        this.tvNews = tvNews;
        this.tvPrivilege = tvPrivilege;
        this.tvSwitch = tvSwitch;
        this.tvUnbind = tvUnbind;
        this.tvUser = tvUser;
        this.tvVersion = tvVersion;
        this.tvVersionInfo = tvVersionInfo;
        this.tvWx = tvWx;
        this.tvWxGo = tvWxGo;
        this.versionView = versionView;
        this.wxView = wxView;
    }

    /**
     * Abstract so that the implementation can record the change and request a rebind along with
     * storing mVm. A null model is accepted.
     */
    public abstract void setVm(@Nullable AppDataViewModel vm);

    @Nullable
    public AppDataViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, which is null unless the app sets
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     *
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_settings, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_settings and returns its binding. When attachToRoot is false,
        // root only supplies layout parameters.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout parameters are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Receives the DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     *
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_settings, null, false, component)
     */
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root and no attachment, the caller must add the returned root to a view
        // hierarchy.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
    }

    public static FragmentSettingsBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_settings, for example one created by a
        // fragment's own inflation.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     *
     * @deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the base class pick the binding class for this view. The result is
        // cast to the abstract type, so callers need not know the implementation.
        return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
    }
}
