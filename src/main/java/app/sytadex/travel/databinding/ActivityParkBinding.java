package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;

public abstract class ActivityParkBinding extends ViewDataBinding {
    protected ActivityParkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityParkBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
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
    public static ActivityParkBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityParkBinding) ViewDataBinding.<ActivityParkBinding>inflateInternal(inflater, R.layout.activity_park, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityParkBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityParkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityParkBinding) ViewDataBinding.<ActivityParkBinding>inflateInternal(inflater, R.layout.activity_park, null, false, component);
    }

    public static ActivityParkBinding bind(@NonNull View view) {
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
    public static ActivityParkBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityParkBinding) bind(component, view, R.layout.activity_park);
    }
}
