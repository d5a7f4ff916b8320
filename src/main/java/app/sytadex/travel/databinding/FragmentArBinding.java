package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;
import app.sytadex.travel.vm.state.ArStateViewModel;
import app.sytadex.travel.widget.BoldTextView;
import app.sytadex.travel.widget.CLineTextView;

import com.hjq.bar.TitleBar;
import com.lihang.ShadowLayout;

public abstract class FragmentArBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guide;
    @NonNull
    public final ImageView ivService;
    @NonNull
    public final ShadowLayout shadow1;
    @NonNull
    public final ShadowLayout shadow2;
    @NonNull
    public final ShadowLayout shadow3;
    @NonNull
    public final ShadowLayout shadow4;
    @NonNull
    public final ShadowLayout slCamera;
    @NonNull
    public final ShadowLayout slDestination;
    @NonNull
    public final ShadowLayout slStart;
    @NonNull
    public final View spaceView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final BoldTextView tvArCar;
    @NonNull
    public final BoldTextView tvArEat;
    @NonNull
    public final BoldTextView tvArGuide;
    @NonNull
    public final BoldTextView tvArZoom;
    @NonNull
    public final BoldTextView tvClickStart;
    @NonNull
    public final CLineTextView tvFunctionTitle;
    @NonNull
    public final BoldTextView tvInfo;
    @NonNull
    public final BoldTextView tvStart;
    @NonNull
    public final View view;
    @Bindable
    protected ArStateViewModel mVm;

    protected FragmentArBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Guideline guide, ImageView ivService, ShadowLayout shadow1, ShadowLayout shadow2,
                                ShadowLayout shadow3, ShadowLayout shadow4, ShadowLayout slCamera,
                                ShadowLayout slDestination, ShadowLayout slStart, View spaceView,
                                TitleBar titleBar, BoldTextView tvArCar, BoldTextView tvArEat,
                                BoldTextView tvArGuide, BoldTextView tvArZoom, BoldTextView tvClickStart,
                                CLineTextView tvFunctionTitle, BoldTextView tvInfo, BoldTextView tvStart,
                                View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guide = guide;
        this.ivService = ivService;
        this.shadow1 = shadow1;
        this.shadow2 = shadow2;
        this.shadow3 = shadow3;
        this.shadow4 = shadow4;
        this.slCamera = slCamera;
        this.slDestination = slDestination;
        this.slStart = slStart;
        this.spaceView = spaceView;
        this.titleBar = titleBar;
        this.tvArCar = tvArCar;
        this.tvArEat = tvArEat;
        this.tvArGuide = tvArGuide;
        this.tvArZoom = tvArZoom;
        this.tvClickStart = tvClickStart;
        this.tvFunctionTitle = tvFunctionTitle;
        this.tvInfo = tvInfo;
        this.tvStart = tvStart;
        this.view = view;
    }

    public abstract void setVm(@Nullable ArStateViewModel vm);

    @Nullable
    public ArStateViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentArBinding inflate(@NonNull LayoutInflater inflater,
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
    public static FragmentArBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable Object component) {
        return (FragmentArBinding) ViewDataBinding.<FragmentArBinding>inflateInternal(inflater, R.layout.fragment_ar, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentArBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentArBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentArBinding) ViewDataBinding.<FragmentArBinding>inflateInternal(inflater, R.layout.fragment_ar, null, false, component);
    }

    public static FragmentArBinding bind(@NonNull View view) {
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
    public static FragmentArBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentArBinding) bind(component, view, R.layout.fragment_ar);
    }
}
