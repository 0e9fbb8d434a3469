/*
 * Gives typed access to the two views of activity_splash, an ImageView and a TextView, and
 * provides static factories to inflate that layout or to bind a view already inflated from it.
 * Each factory that has no component passes DataBindingUtil's default component to the overload
 * that takes one. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the activity_splash layout id. The binding has no variables, so its fields are views only.
 */
package com.dravevan.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obronia.ol.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivSplash;

    @NonNull
    public final TextView tvProduct;

    /**
     * ivSplash comes before tvProduct in both the parameter list and the slot order, so a subclass
     * can map slots 1 and 2 to these parameters directly.
     */
    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSplash, TextView tvProduct) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSplash = ivSplash;
        this.tvProduct = tvProduct;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is false, the inflated view takes its layout
        // params from root but is not added to it.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null and false, so the returned root has no parent.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_splash, because
        // ViewDataBinding.bind picks the binding class by that layout id.
        return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
    }
}
