/*
 * Abstract base of the data binding for one layout: it holds twelve typed view references and the
 * host activity variable, and supplies static factories. Each inflate overload inflates the layout
 * either with the given parent and attach flag or with no parent, then leaves it to the data
 * binding runtime to build the concrete subclass; bind does the same for a view tree that already
 * exists. The overloads without a component fill in DataBindingUtil's default component and
 * delegate to the deprecated ones, so every path reaches inflateInternal or the runtime's bind
 * with the same layout resource.
 */
package com.dravevan.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obronia.ba.layout.INABarrageView;
import com.dravevan.demo.activity.stick.StickMountActivity;

public abstract class ActivityStickSimpleBinding extends ViewDataBinding {

    /**
     * Set only through setHost in subclasses and returned as is by getHost; it may be null.
     */
    public StickMountActivity mHost;

    /**
     * Each view field is assigned once in the constructor from the runtime's view mapping and is
     * never reassigned.
     */
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final FloatingActionButton fab;
    public final ImageView imageview;
    public final INABarrageView inaBarrageView;
    public final LinearLayout playButton;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView tvTopPlay;
    public final FrameLayout videoDanmu;
    public final VideoView videoview;

    /**
     * The subclass passes the views in this parameter order. They are stored as given, with no
     * null checks.
     */
    public ActivityStickSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout, FloatingActionButton fab, ImageView imageview, INABarrageView inaBarrageView, LinearLayout playButton, RecyclerView recyclerView, Toolbar toolbar, TextView tvTopPlay, FrameLayout videoDanmu, VideoView videoview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.fab = fab;
        this.imageview = imageview;
        this.inaBarrageView = inaBarrageView;
        this.playButton = playButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvTopPlay = tvTopPlay;
        this.videoDanmu = videoDanmu;
        this.videoview = videoview;
    }

    /**
     * Implemented by the subclass; setVariable also calls it when given the host variable id.
     */
    public abstract void setHost(@Nullable StickMountActivity host);

    @Nullable
    public StickMountActivity getHost() {
        return mHost;
    }

    @NonNull
    public static ActivityStickSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so this call equals the four-argument overload with
        // DataBindingUtil's default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStickSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource under root, attaching only if attachToRoot
        // is true, and returns the binding the runtime creates for it.
        return ViewDataBinding.<ActivityStickSimpleBinding>inflateInternal(inflater, 2131492903, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStickSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStickSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached tree whose root takes no layout params from a
        // parent.
        return ViewDataBinding.<ActivityStickSimpleBinding>inflateInternal(inflater, 2131492903, null, false, component);
    }

    public static ActivityStickSimpleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStickSimpleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated copy of this layout resource for the runtime to
        // return a binding of this type.
        return (ActivityStickSimpleBinding)bind(component, view, 2131492903);
    }
}
