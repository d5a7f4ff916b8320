/*
 * Declares the typed holder for the fragment_comment layout, exposing only its TabLayout and
 * ViewPager as final fields; it has no bindable variables. The static inflate and bind overloads
 * all pass the same layout id to ViewDataBinding and cast the result to this type. Callers
 * therefore get direct view references without looking them up by id.
 */
package app.sytadex.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.sytadex.travel.R;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentCommentBinding extends ViewDataBinding {
   @NonNull
   public final TabLayout commentTabLayout;

   @NonNull
   public final ViewPager commentViewPager;

   protected FragmentCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
       TabLayout commentTabLayout, ViewPager commentViewPager) {
     // The views are assigned once here and are final and non-null, so code holding the binding
     // can use them without null checks.
     super(_bindingComponent, _root, _localFieldCount);
     this.commentTabLayout = commentTabLayout;
     this.commentViewPager = commentViewPager;
   }

   @NonNull
   public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
     // Delegates with the default component. When attachToRoot is true, the tree is also added to
     // root.
     return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
     return ViewDataBinding.<FragmentCommentBinding>inflateInternal(inflater, R.layout.fragment_comment, root, attachToRoot, component);
   }

   @NonNull
   public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
     // No parent is used, so the caller must attach getRoot() to a container itself.
     return ViewDataBinding.<FragmentCommentBinding>inflateInternal(inflater, R.layout.fragment_comment, null, false, component);
   }

   public static FragmentCommentBinding bind(@NonNull View view) {
     return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentCommentBinding bind(@NonNull View view, @Nullable Object component) {
     // Assumes the view was inflated from fragment_comment.
     return (FragmentCommentBinding)bind(component, view, R.layout.fragment_comment);
   }
}
