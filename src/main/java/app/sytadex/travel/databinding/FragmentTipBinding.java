/*
 * Gives typed access to the two views of the fragment_tip layout, a confirm text view and a frame
 * container, and offers static ways to inflate that layout or bind an existing view to it. Every
 * overload ends in a deprecated variant that passes R.layout.fragment_tip to ViewDataBinding,
 * which creates the concrete binding. The constructor only stores the views it is given.
 */
package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sytadex.travel.R;
import app.sytadex.travel.widget.BoldTextView;

public abstract class FragmentTipBinding extends ViewDataBinding {

    @NonNull
    public final BoldTextView tvConfirm;
    @NonNull
    public final FrameLayout webCon;

    /**
     * The subclass supplies both views from its bindings array, in this order.
     */
    protected FragmentTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BoldTextView tvConfirm, FrameLayout webCon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvConfirm = tvConfirm;
        this.webCon = webCon;
    }

    @NonNull
    public static FragmentTipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless the app sets one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     *
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tip, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static FragmentTipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; otherwise root only
        // provides layout parameters.
        return ViewDataBinding.<FragmentTipBinding>inflateInternal(inflater, R.layout.fragment_tip, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Receives the DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     *
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tip, null, false, component)
     */
    @NonNull
    @Deprecated
    public static FragmentTipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentTipBinding>inflateInternal(inflater, R.layout.fragment_tip, null, false, component);
    }

    public static FragmentTipBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_tip in its binding, instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     *
     * @deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static FragmentTipBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to create for the view; the result is
        // cast to this type.
        return (FragmentTipBinding)bind(component, view, R.layout.fragment_tip);
    }
}
