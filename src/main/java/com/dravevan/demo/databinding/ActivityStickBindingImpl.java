/*
 * Concrete binding for activity_stick. It maps the six button ids to slots 1 to 6, keeps the root
 * LinearLayout from slot 0 and passes the buttons to the superclass. Its dirty-flag field is set
 * by invalidateAll, read by hasPendingBindings and cleared by executeBindings, and no view content
 * is written.
 */
package com.dravevan.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obronia.ba.layout.INAShapeButton;
import com.obronia.ol.R;

public class ActivityStickBindingImpl extends ActivityStickBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the button numbers, so ina_btn1 is slot 1 and ina_btn6 is slot 6;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.ina_btn1, 1);
        sViewsWithIds.put(R.id.ina_btn2, 2);
        sViewsWithIds.put(R.id.ina_btn3, 3);
        sViewsWithIds.put(R.id.ina_btn4, 4);
        sViewsWithIds.put(R.id.ina_btn5, 5);
        sViewsWithIds.put(R.id.ina_btn6, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityStickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: the root plus six buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityStickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 6 go in order to inaBtn1 to inaBtn6. The cast cannot tell one button from
        // another, so only this order keeps fields and ids matched.
        super(bindingComponent, root, 0
            , (INAShapeButton) bindings[1]
            , (INAShapeButton) bindings[2]
            , (INAShapeButton) bindings[3]
            , (INAShapeButton) bindings[4]
            , (INAShapeButton) bindings[5]
            , (INAShapeButton) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag is cleared before setRootTag stores this binding on the root, so a later bind on
        // the same view finds this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first requested rebind never sees an unassigned
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag, and setting it asks for a full pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, because the field starts
            // at all ones.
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
            // No view is written, so resetting the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
