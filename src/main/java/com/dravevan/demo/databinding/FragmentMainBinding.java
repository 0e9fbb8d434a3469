/*
 * Abstract base of a data binding that exposes eleven views of one layout resource, with no
 * bindable variables. Among them are three INAShapeButton fields, a RecyclerView, a
 * SmartRefreshLayout and app bar views. Static factories either inflate the layout, with or
 * without a parent, or bind an existing view tree; the overloads without a component supply
 * DataBindingUtil's default and delegate to the deprecated ones. Every path ends in the data
 * binding runtime, which creates the concrete subclass that fills these fields.
 */
package com.dravevan.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obronia.ba.layout.INAShapeButton;

public abstract class FragmentMainBinding extends ViewDataBinding {

    /**
     * The fields are final and set once by the constructor; the subclass decides which mapped view
     * goes into each.
     */
    public final INAShapeButton closeDaynight;
    public final CollapsingToolbarLayout collapsBar;
    public final CoordinatorLayout coordLay;
    public final INAShapeButton flowSystem;
    public final View oneView;
    public final INAShapeButton openDaynight;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout smartRefreshLayout;
    public final AppBarLayout tabLay;
    public final TextView tv;
    public final View twoView;

    /**
     * The views are stored as passed, in parameter order, with no null checks; the subclass's
     * casts must follow this order.
     */
    public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, INAShapeButton closeDaynight, CollapsingToolbarLayout collapsBar, CoordinatorLayout coordLay, INAShapeButton flowSystem, View oneView, INAShapeButton openDaynight, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, AppBarLayout tabLay, TextView tv, View twoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeDaynight = closeDaynight;
        this.collapsBar = collapsBar;
        this.coordLay = coordLay;
        this.flowSystem = flowSystem;
        this.oneView = oneView;
        this.openDaynight = openDaynight;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tabLay = tabLay;
        this.tv = tv;
        this.twoView = twoView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Equivalent to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout resource under root, attaching only if attachToRoot is true; the
        // runtime builds and returns the binding.
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, 2131492940, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the returned tree is not attached to anything.
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, 2131492940, null, false, component);
    }

    public static FragmentMainBinding bind(@NonNull View view) {
        // Uses the default component; view must be the root of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the runtime maps this layout resource to a FragmentMainBinding
        // subclass.
        return (FragmentMainBinding)bind(component, view, 2131492940);
    }
}
