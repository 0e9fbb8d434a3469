/*
 * Gives typed access to six INAShapeButton buttons, inaBtn1 to inaBtn6, from activity_stick, and
 * has no bindable variables. The static inflate overloads and bind wrap
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind with the activity_stick layout id.
 * Overloads without a component fill in DataBindingUtil's default component. The concrete binding
 * supplies the six buttons once, through the constructor.
 */
package com.dravevan.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obronia.ba.layout.INAShapeButton;
import com.obronia.ol.R;

public abstract class ActivityStickBinding extends ViewDataBinding {

    @NonNull
    public final INAShapeButton inaBtn1;

    @NonNull
    public final INAShapeButton inaBtn2;

    @NonNull
    public final INAShapeButton inaBtn3;

    @NonNull
    public final INAShapeButton inaBtn4;

    @NonNull
    public final INAShapeButton inaBtn5;

    @NonNull
    public final INAShapeButton inaBtn6;

    /**
     * The buttons arrive in numeric order, inaBtn1 to inaBtn6. Because all six share one type, a
     * mix-up in the slot order would compile and run, but would point fields at the wrong buttons.
     */
    public ActivityStickBinding(Object _bindingComponent, View _root, int _localFieldCount, INAShapeButton inaBtn1, INAShapeButton inaBtn2,
            INAShapeButton inaBtn3, INAShapeButton inaBtn4, INAShapeButton inaBtn5, INAShapeButton inaBtn6) {
        // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.inaBtn1 = inaBtn1;
        this.inaBtn2 = inaBtn2;
        this.inaBtn3 = inaBtn3;
        this.inaBtn4 = inaBtn4;
        this.inaBtn5 = inaBtn5;
        this.inaBtn6 = inaBtn6;
    }

    @NonNull
    public static ActivityStickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null and attachToRoot is false, the view takes its layout params from
        // root but is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is forwarded unchanged, so a null component reaches inflateInternal as
        // null.
        return ViewDataBinding.<ActivityStickBinding>inflateInternal(inflater, R.layout.activity_stick, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    @Deprecated
    public static ActivityStickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null and false, so the returned root has no parent.
        return ViewDataBinding.<ActivityStickBinding>inflateInternal(inflater, R.layout.activity_stick, null, false, component);
    }

    public static ActivityStickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStickBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_stick, because ViewDataBinding.bind
        // selects the binding class by that layout id.
        return (ActivityStickBinding)bind(component, view, R.layout.activity_stick);
    }
}
