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
import app.sytadex.travel.vm.state.AppGuideStateViewModel;
import app.sytadex.travel.widget.BoldTextView;

import com.youth.banner.Banner;

public abstract class ActivityAppGuideBinding extends ViewDataBinding {
    @NonNull
    public final Banner bannerGuide;
    @NonNull
    public final BoldTextView tvCount;
    @Bindable
    protected AppGuideStateViewModel mVm;

    protected ActivityAppGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      Banner bannerGuide, BoldTextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerGuide = bannerGuide;
        this.tvCount = tvCount;
    }

    public abstract void setVm(@Nullable AppGuideStateViewModel vm);

    @Nullable
    public AppGuideStateViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityAppGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors. if
     * you don't intend to use custom component in bindings, can pass 'null' as bindingComponent.
     *
     * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
     * with a non-null {@link DataBindingComponent}.
     */
    @NonNull
    @Deprecated
    public static ActivityAppGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAppGuideBinding) ViewDataBinding.<ActivityAppGuideBinding>inflateInternal(inflater, R.layout.activity_app_guide, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAppGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors. if
     * you don't intend to use custom component in bindings, can pass 'null' as bindingComponent.
     *
     * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
     * with a non-null {@link DataBindingComponent}.
     */
    @NonNull
    @Deprecated
    public static ActivityAppGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAppGuideBinding) ViewDataBinding.<ActivityAppGuideBinding>inflateInternal(inflater, R.layout.activity_app_guide, null, false, component);
    }

    public static ActivityAppGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors. if
     * you don't intend to use custom component in bindings, can pass 'null' as bindingComponent.
     *
     * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)}
     * with a non-null {@link DataBindingComponent}.
     */
    @Deprecated
    public static ActivityAppGuideBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAppGuideBinding) bind(component, view, R.layout.activity_app_guide);
    }
}
