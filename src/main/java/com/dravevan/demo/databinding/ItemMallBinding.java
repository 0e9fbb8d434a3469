/*
 * Abstract base for the item_mall binding that holds the tvName view and offers static entry
 * points. Each inflate overload ends in inflateInternal with R.layout.item_mall. bind goes through
 * the registered mapper, which checks the root tag and returns an ItemMallBindingImpl.
 */
package com.dravevan.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravevan.demo.R;

/**
 * Binding for R.layout.item_mall: one row with the tvName text.
 */
public abstract class ItemMallBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvName;

    public ItemMallBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    @NonNull
    public static ItemMallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMallBinding>inflateInternal(inflater, R.layout.item_mall, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent and attachToRoot is false, so the returned root is not added to any
        // view group.
        return ViewDataBinding.<ItemMallBinding>inflateInternal(inflater, R.layout.item_mall, null, false, component);
    }

    public static ItemMallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMallBinding bind(@NonNull View view, @Nullable Object component) {
        // The mapper throws IllegalArgumentException when the view's tag is not
        // layout/item_mall_0, so bind succeeds only on a view inflated from this layout.
        return (ItemMallBinding)bind(component, view, R.layout.item_mall);
    }
}
