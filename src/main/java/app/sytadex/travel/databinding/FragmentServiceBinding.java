/*
 * Holds typed references to the views of the fragment_service layout and offers static ways to
 * inflate that layout or bind an existing view to it. Every inflate and bind overload ends in a
 * deprecated variant that takes the component as an Object and hands the layout id to
 * ViewDataBinding, which supplies the concrete instance. The constructor only stores the view
 * references passed to it. The layout declares no variables, so there is no model getter or
 * setter.
 */
package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;

import com.lihang.ShadowLayout;

/**
 * Abstract so that the matching implementation class supplies the binding logic; callers use the
 * public final view fields directly.
 */
public abstract class FragmentServiceBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor and never changes afterwards.
     */
    @NonNull
    public final Guideline guide;
    @NonNull
    public final ImageView ivService;
    @NonNull
    public final LinearLayout llConvenient;
    @NonNull
    public final LinearLayout llTrafficGuide;
    @NonNull
    public final LinearLayout llTravelComment;
    @NonNull
    public final LinearLayout llUser;
    @NonNull
    public final ShadowLayout shadow1;
    @NonNull
    public final ShadowLayout shadow2;
    @NonNull
    public final ShadowLayout shadow3;
    @NonNull
    public final ShadowLayout shadow4;
    @NonNull
    public final View spaceView;

    /**
     * _localFieldCount is the number of observable slots the subclass will register. The view
     * arguments arrive in the order in which the subclass casts them out of its bindings array.
     */
    protected FragmentServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline guide, ImageView ivService, LinearLayout llConvenient,
        LinearLayout llTrafficGuide, LinearLayout llTravelComment, LinearLayout llUser,
        ShadowLayout shadow1, ShadowLayout shadow2, ShadowLayout shadow3, ShadowLayout shadow4,
        View spaceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guide = guide;
        this.ivService = ivService;
        this.llConvenient = llConvenient;
        this.llTrafficGuide = llTrafficGuide;
        this.llTravelComment = llTravelComment;
        this.llUser = llUser;
        this.shadow1 = shadow1;
        this.shadow2 = shadow2;
        this.shadow3 = shadow3;
        this.shadow4 = shadow4;
        this.spaceView = spaceView;
    }

    @NonNull
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil, which is null unless the app
        // has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     *
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_service, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_service and returns the binding for it. When
        // attachToRoot is true the layout is added to root; otherwise root only supplies layout
        // parameters.
        return ViewDataBinding.<FragmentServiceBinding>inflateInternal(inflater, R.layout.fragment_service, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout parameters are applied and the caller
        // must attach the root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Receives the DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     *
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_service, null, false, component)
     */
    @NonNull
    @Deprecated
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root and no attachment, the returned root view is detached from any
        // hierarchy.
        return ViewDataBinding.<FragmentServiceBinding>inflateInternal(inflater, R.layout.fragment_service, null, false, component);
    }

    public static FragmentServiceBinding bind(@NonNull View view) {
        // Binds a view that is already inflated from fragment_service, instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     *
     * @deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static FragmentServiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding class to create for the view; the
        // result is cast to this abstract type.
        return (FragmentServiceBinding)bind(component, view, R.layout.fragment_service);
    }
}
