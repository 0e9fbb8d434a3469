/*
 * Concrete binding for a layout whose root is a CoordinatorLayout. mapBindings fills a twelve-slot
 * view array from the root and the eleven ids listed below, and the private constructor passes all
 * twelve slots, root included, to the superclass. A long of dirty flags guarded by this is set by
 * invalidateAll, read by hasPendingBindings and zeroed by executeBindings without touching any
 * view. setVariable accepts only the host id.
 */
package com.dravevan.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravevan.demo.BR;
import com.obronia.ol.R;

public class ActivityStickSimpleBindingImpl extends ActivityStickSimpleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 11. Slot 0 is the root, which the constructor passes on as
        // coordinatorLayout.
        sViewsWithIds.put(2131296346, 1);
        sViewsWithIds.put(2131296396, 2);
        sViewsWithIds.put(2131296521, 3);
        sViewsWithIds.put(2131296870, 4);
        sViewsWithIds.put(2131296871, 5);
        sViewsWithIds.put(2131296831, 6);
        sViewsWithIds.put(2131296684, 7);
        sViewsWithIds.put(2131296861, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(2131296460, 10);
        sViewsWithIds.put(2131296523, 11);
    }

    public ActivityStickSimpleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: slot 0 for the root plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityStickSimpleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 0, the root, is the third argument and
        // slot 10 the fourth. Each cast must stay paired with its id in the table above.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (com.obronia.ba.layout.INABarrageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.VideoView) bindings[5]
            );
        // The root is reached through the coordinatorLayout field because slot 0 went to the
        // superclass instead of a local field. Its tag is cleared once mapping is done.
        this.coordinatorLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks bindings as pending; 0x2 is the value this class uses.
                mDirtyFlags = 0x2L;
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
        // Starts true and becomes false for any id other than BR.host, so callers can tell whether
        // the variable belongs to this layout.
        boolean variableSet = true;
        if (BR.host == variableId) {
            // Throws ClassCastException if a non-null object of another type is passed for host.
            setHost((com.dravevan.demo.activity.stick.StickMountActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.dravevan.demo.activity.stick.StickMountActivity Host) {
        // Stores the host only. Nothing is invalidated, so no rebind follows.
        this.mHost = Host;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags so hasPendingBindings returns false; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
