/*
 * Exposes the eleven views of activity_stick_mount as final fields and holds one bindable
 * variable, a StickMountActivity host. The views are a CollapsingToolbarLayout, a
 * CoordinatorLayout, an AppBarLayout, a TabLayout, a SmartRefreshLayout, a NestedScrollView, a
 * RecyclerView and four plain View fields. The host has a public field, a getter that reads it and
 * an abstract setter, so the concrete binding decides what a new host changes in the layout. The
 * static inflate and bind factories resolve the activity_stick_mount layout id. Overloads without
 * a component pass DataBindingUtil's default component.
 */
package com.dravevan.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obronia.ol.R;
import com.dravevan.demo.activity.stick.StickMountActivity;

public abstract class ActivityStickMountBinding extends ViewDataBinding {

    @NonNull
    public final CollapsingToolbarLayout collapsBar;

    @NonNull
    public final CoordinatorLayout coordLay;

    @NonNull
    public final View oneView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TabLayout tabContent;

    @NonNull
    public final AppBarLayout tabLay;

    @NonNull
    public final View threeView;

    @NonNull
    public final View topView;

    @NonNull
    public final View twoView;

    /**
     * Writing this public field directly skips setHost, so whatever the concrete setter does on a
     * change does not happen.
     */
    @Bindable
    public StickMountActivity mHost;

    /**
     * Views arrive in alphabetical order of field name. The four View-typed parameters (oneView,
     * threeView, topView, twoView) accept any view, so a subclass that passes them in the wrong
     * order would still compile and run.
     */
    public ActivityStickMountBinding(Object _bindingComponent, View _root, int _localFieldCount, CollapsingToolbarLayout collapsBar,
            CoordinatorLayout coordLay, View oneView, RecyclerView recyclerView, NestedScrollView scrollView,
            SmartRefreshLayout smartRefreshLayout, TabLayout tabContent, AppBarLayout tabLay, View threeView,
            View topView, View twoView) {
        // _localFieldCount sizes the superclass's tracking of observed fields, and it must match
        // the number of observables the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.collapsBar = collapsBar;
        this.coordLay = coordLay;
        this.oneView = oneView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tabContent = tabContent;
        this.tabLay = tabLay;
        this.threeView = threeView;
        this.topView = topView;
        this.twoView = twoView;
    }

    @NonNull
    public static ActivityStickMountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStickMountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is false, the view takes its layout params from
        // root but is not added to it.
        return ViewDataBinding.<ActivityStickMountBinding>inflateInternal(inflater, R.layout.activity_stick_mount, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStickMountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    @Deprecated
    public static ActivityStickMountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null and false, so the returned root has no parent and no layout params from a
        // parent.
        return ViewDataBinding.<ActivityStickMountBinding>inflateInternal(inflater, R.layout.activity_stick_mount, null, false, component);
    }

    public static ActivityStickMountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStickMountBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_stick_mount, because
        // ViewDataBinding.bind chooses the binding class by that layout id.
        return (ActivityStickMountBinding)bind(component, view, R.layout.activity_stick_mount);
    }

    /**
     * Abstract, so the way a new host reaches the layout is defined in the concrete binding. Null
     * is allowed, and getHost then returns null.
     */
    public abstract void setHost(@Nullable StickMountActivity Host);

    @Nullable
    public StickMountActivity getHost() {
        // Returns only what is stored in mHost, which is null until setHost or a direct write
        // assigns it.
        return mHost;
    }
}
