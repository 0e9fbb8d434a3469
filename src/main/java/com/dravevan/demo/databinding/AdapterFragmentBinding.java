/*
 * Abstract base of a data binding that exposes an ImageView and a TextView from one layout
 * resource, plus static factories that inflate that layout or bind an existing tree. The overloads
 * without a component add DataBindingUtil's default component and delegate to the deprecated ones.
 * Those hand off to the data binding runtime, which creates the concrete subclass.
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

public abstract class AdapterFragmentBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView textView;

    /**
     * The views are stored as passed; the subclass supplies them from the runtime's view mapping.
     */
    public AdapterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
    @NonNull
    public static AdapterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout resource under root, attaching only when attachToRoot is true, and
        // returns the binding the runtime creates.
        return ViewDataBinding.<AdapterFragmentBinding>inflateInternal(inflater, 2131492904, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached tree.
        return ViewDataBinding.<AdapterFragmentBinding>inflateInternal(inflater, 2131492904, null, false, component);
    }

    public static AdapterFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout; the runtime picks the binding class from the
        // layout resource.
        return (AdapterFragmentBinding)bind(component, view, 2131492904);
    }
}
