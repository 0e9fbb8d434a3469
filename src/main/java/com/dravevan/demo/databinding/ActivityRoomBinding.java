/*
 * Exposes the eleven views of the activity_room layout as final fields: an EditText, a
 * FrameLayout, eight INAShapeButton buttons (inaBtn1 to inaBtn8) and a RecyclerView. The binding
 * declares no variables, so it only gives typed access to views. Static inflate overloads that
 * have no component fill in DataBindingUtil's default component. The overloads with a component
 * call ViewDataBinding.inflateInternal with the activity_room layout id. bind wraps a view that
 * was already inflated from that layout.
 */
package com.dravevan.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.ba.layout.INAShapeButton;
import com.obronia.ol.R;

public abstract class ActivityRoomBinding extends ViewDataBinding {

    @NonNull
    public final EditText editText;

    @NonNull
    public final FrameLayout flLayout;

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

    @NonNull
    public final INAShapeButton inaBtn7;

    @NonNull
    public final INAShapeButton inaBtn8;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameters follow field-name order, so editText comes before flLayout. A subclass must
     * therefore map slots to parameters by name. A mismatch compiles as long as the types fit, but
     * it would leave a field pointing at the wrong view.
     */
    public ActivityRoomBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, FrameLayout flLayout,
            INAShapeButton inaBtn1, INAShapeButton inaBtn2, INAShapeButton inaBtn3, INAShapeButton inaBtn4, INAShapeButton inaBtn5,
            INAShapeButton inaBtn6, INAShapeButton inaBtn7, INAShapeButton inaBtn8, RecyclerView recyclerView) {
        // _localFieldCount sizes the superclass's tracking of observed fields, so it must match
        // the number of observables the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.flLayout = flLayout;
        this.inaBtn1 = inaBtn1;
        this.inaBtn2 = inaBtn2;
        this.inaBtn3 = inaBtn3;
        this.inaBtn4 = inaBtn4;
        this.inaBtn5 = inaBtn5;
        this.inaBtn6 = inaBtn6;
        this.inaBtn7 = inaBtn7;
        this.inaBtn8 = inaBtn8;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is forwarded unchanged, so a null component reaches inflateInternal as
        // null.
        return ViewDataBinding.<ActivityRoomBinding>inflateInternal(inflater, R.layout.activity_room, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    @Deprecated
    public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null and false, so the returned root has no parent and no layout params from a
        // parent.
        return ViewDataBinding.<ActivityRoomBinding>inflateInternal(inflater, R.layout.activity_room, null, false, component);
    }

    public static ActivityRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRoomBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_room, because ViewDataBinding.bind
        // chooses the binding class by that layout id.
        return (ActivityRoomBinding)bind(component, view, R.layout.activity_room);
    }
}
