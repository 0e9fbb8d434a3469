/*
 * Holds typed references to the five views of the activity_net_download layout: three
 * INAShapeButton buttons, a ProgressBar and a TextView. It offers static factories that either
 * inflate that layout or wrap a view already inflated from it. Each factory that has no component
 * argument passes DataBindingUtil's default component to the overload that takes one. Those
 * overloads hand the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which
 * build the concrete binding and fill the final fields once, in the constructor.
 */
package com.dravevan.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obronia.ba.layout.INAShapeButton;
import com.obronia.ol.R;

public abstract class ActivityNetDownloadBinding extends ViewDataBinding {

    @NonNull
    public final INAShapeButton closeDaynight;

    @NonNull
    public final INAShapeButton flowSystem;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final INAShapeButton startDownload;

    @NonNull
    public final TextView tv;

    /**
     * Views arrive in alphabetical order of field name, not in layout order, so a subclass must
     * pass each one into the parameter with the matching name. _localFieldCount goes to
     * ViewDataBinding, which uses it to size its tracking of observed fields.
     */
    public ActivityNetDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, INAShapeButton closeDaynight, INAShapeButton flowSystem,
            ProgressBar progress, INAShapeButton startDownload, TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeDaynight = closeDaynight;
        this.flowSystem = flowSystem;
        this.progress = progress;
        this.startDownload = startDownload;
        this.tv = tv;
    }

    @NonNull
    public static ActivityNetDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null and attachToRoot is false, the inflated view takes its layout
        // params from root but is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNetDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is forwarded unchanged, so a null component reaches inflateInternal as
        // null.
        return ViewDataBinding.<ActivityNetDownloadBinding>inflateInternal(inflater, R.layout.activity_net_download, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNetDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    @Deprecated
    public static ActivityNetDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null and false, so the returned root view has no parent and no layout params from
        // a parent.
        return ViewDataBinding.<ActivityNetDownloadBinding>inflateInternal(inflater, R.layout.activity_net_download, null, false, component);
    }

    public static ActivityNetDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNetDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_net_download; ViewDataBinding.bind
        // resolves the binding class by this layout id.
        return (ActivityNetDownloadBinding)bind(component, view, R.layout.activity_net_download);
    }
}
