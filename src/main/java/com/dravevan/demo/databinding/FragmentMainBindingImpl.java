/*
 * Concrete binding for a LinearLayout-rooted layout. mapBindings fills a twelve-slot view array
 * from the root and eleven ids, and the private constructor gives slots 1 to 11 to the superclass,
 * keeps slot 0 and marks the binding dirty. With no variables or observable fields, binding work
 * is limited to the dirty flags: invalidateAll sets them and requests a rebind, hasPendingBindings
 * reports them and executeBindings clears them.
 */
package com.dravevan.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obronia.ol.R;

public class FragmentMainBindingImpl extends FragmentMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of this table, and the casts below decide the field: slot 1 ends
        // up as tv and slot 11 as recyclerView.
        sViewsWithIds.put(2131296845, 1);
        sViewsWithIds.put(2131296743, 2);
        sViewsWithIds.put(2131296405, 3);
        sViewsWithIds.put(2131296784, 4);
        sViewsWithIds.put(2131296394, 5);
        sViewsWithIds.put(2131296660, 6);
        sViewsWithIds.put(2131296864, 7);
        sViewsWithIds.put(2131296661, 8);
        sViewsWithIds.put(2131296393, 9);
        sViewsWithIds.put(2131296476, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root in slot 0 plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order: slot 9 is closeDaynight, slot 10
        // flowSystem and slot 8 openDaynight. Moving an id in the table above without moving its
        // cast here breaks the pairing.
        super(bindingComponent, root, 0
            , (com.obronia.ba.layout.INAShapeButton) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (com.obronia.ba.layout.INAShapeButton) bindings[10]
            , (android.view.View) bindings[6]
            , (com.obronia.ba.layout.INAShapeButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once the root has been placed in slot 0.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending bit; any non-zero value keeps hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since this binding declares no variables.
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
            // Zeroes the flags; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
