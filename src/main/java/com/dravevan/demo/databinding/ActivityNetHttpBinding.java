/*
 * Exposes a RecyclerView and a TextView from activity_net_http, plus four bindable variables: a
 * DoctorRes data object, a View.OnClickListener, an HttpVm view model and a String. Each variable
 * has a public field, a getter that reads that field and an abstract setter. The concrete binding
 * therefore decides how a new value reaches the views. The static inflate and bind factories
 * resolve the activity_net_http layout id. Overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.dravevan.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.ol.R;
import com.dravevan.demo.activity.http.HttpVm;

import mode.DoctorRes;

public abstract class ActivityNetHttpBinding extends ViewDataBinding {

    /**
     * Writing this public field directly skips setData, so whatever the concrete setter does on a
     * change does not happen.
     */
    @Bindable
    public mode.DoctorRes mData;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public View.OnClickListener mOnClickListener;
    @NonNull
    public final TextView tvOne;
    @Bindable
    public com.dravevan.demo.activity.http.HttpVm mVm;
    @Bindable
    public String mTextStr;

    /**
     * Only the two views are constructor parameters. All four variable fields start null and stay
     * null until a setter or a direct write changes them.
     */
    public ActivityNetHttpBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView tvOne) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvOne = tvOne;
    }

    @NonNull
    public static ActivityNetHttpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNetHttpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root together with attachToRoot true leaves nothing to attach to, so the view is
        // returned without a parent.
        return ViewDataBinding.<ActivityNetHttpBinding>inflateInternal(inflater, R.layout.activity_net_http, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNetHttpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    @Deprecated
    public static ActivityNetHttpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null and false, so the returned root has no parent.
        return ViewDataBinding.<ActivityNetHttpBinding>inflateInternal(inflater, R.layout.activity_net_http, null, false, component);
    }

    public static ActivityNetHttpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNetHttpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_net_http, because ViewDataBinding.bind
        // chooses the binding class by that layout id.
        return (ActivityNetHttpBinding)bind(component, view, R.layout.activity_net_http);
    }

    /**
     * Abstract, so each variable's change handling lives in the concrete subclass. getData only
     * returns the field's current contents, which is null before any value is set.
     */
    public abstract void setData(@Nullable mode.DoctorRes Data);

    @Nullable
    public mode.DoctorRes getData() {
        return mData;
    }

    /**
     * Sets a layout variable, not a listener on a view. It does not override
     * View.setOnClickListener, because this class is not a View.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * getVm returns whatever is in mVm, so it is null until a value is assigned.
     */
    public abstract void setVm(@Nullable com.dravevan.demo.activity.http.HttpVm vm);

    @Nullable
    public com.dravevan.demo.activity.http.HttpVm getVm() {
        return mVm;
    }

    /**
     * A null textStr is allowed, and getTextStr then returns null.
     */
    public abstract void setTextStr(@Nullable String textStr);

    @Nullable
    public String getTextStr() {
        return mTextStr;
    }
}
