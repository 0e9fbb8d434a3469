/*
 * Concrete binding for activity_room. It builds a slot table for the eleven views that have ids,
 * and mapBindings uses that table to collect the views from the inflated root. The constructor
 * casts each slot to its view type and passes the views to the superclass in name order. It also
 * keeps the root LinearLayout from slot 0. A single dirty-flag field drives the work:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * clears it without changing any view.
 */
package com.dravevan.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.ba.layout.INAShapeButton;
import com.obronia.ol.R;

public class ActivityRoomBindingImpl extends ActivityRoomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are looked up in com.obronia.ol.R; slot 0 is the root, so the eleven views occupy
        // slots 1..11.
        sViewsWithIds.put(com.obronia.ol.R.id.fl_layout, 1);
        sViewsWithIds.put(com.obronia.ol.R.id.edit_text, 2);
        sViewsWithIds.put(com.obronia.ol.R.id.ina_btn1, 3);
        sViewsWithIds.put(com.obronia.ol.R.id.ina_btn2, 4);
        sViewsWithIds.put(com.obronia.ol.R.id.ina_btn3, 5);
        sViewsWithIds.put(com.obronia.ol.R.id.ina_btn4, 6);
        sViewsWithIds.put(com.obronia.ol.R.id.ina_btn5, 7);
        sViewsWithIds.put(com.obronia.ol.R.id.ina_btn6, 8);
        sViewsWithIds.put(com.obronia.ol.R.id.ina_btn7, 9);
        sViewsWithIds.put(com.obronia.ol.R.id.ina_btn8, 10);
        // This line uses the imported R, which is the same class named in full on the lines above,
        // so the id comes from the same resource set.
        sViewsWithIds.put(R.id.recyclerView, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: the root in slot 0 plus the eleven views in slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[2] holds the edit_text view and is passed first as editText, while
        // bindings[1], the fl_layout view, is passed second as flLayout. Swapping the two would
        // throw ClassCastException at these casts.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (FrameLayout) bindings[1]
            , (INAShapeButton) bindings[3]
            , (INAShapeButton) bindings[4]
            , (INAShapeButton) bindings[5]
            , (INAShapeButton) bindings[6]
            , (INAShapeButton) bindings[7]
            , (INAShapeButton) bindings[8]
            , (INAShapeButton) bindings[9]
            , (INAShapeButton) bindings[10]
            , (RecyclerView) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag is cleared before setRootTag stores this binding on the root, so a later bind on
        // the same view finds this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once every field is assigned, so the requested rebind does not run against
        // unset views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag. Setting it means the whole layout needs a pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, because the field starts
            // at all ones and invalidateAll sets bit 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written, so clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
