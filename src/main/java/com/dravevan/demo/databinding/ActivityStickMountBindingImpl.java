/*
 * Concrete data binding for a layout whose root is a LinearLayout. The constructor has the data
 * binding runtime collect the root and eleven id-tagged views into a twelve-slot array, hands
 * slots 1 to 11 to the superclass constructor and keeps slot 0 itself. A single long of dirty
 * flags, guarded by synchronizing on this, records whether a rebind is pending: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it without writing to any view. The
 * only bindable variable is host, which setVariable routes to setHost.
 */
package com.dravevan.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravevan.demo.BR;
import com.obronia.ba.R;

public class ActivityStickMountBindingImpl extends ActivityStickMountBinding  {

    /**
     * Null, so mapBindings resolves no included layouts for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so these ids take slots 1 to 11, and the size 12 passed below must stay one
        // more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296834, 1);
        sViewsWithIds.put(2131296743, 2);
        sViewsWithIds.put(2131296405, 3);
        sViewsWithIds.put(2131296784, 4);
        sViewsWithIds.put(2131296394, 5);
        sViewsWithIds.put(2131296660, 6);
        sViewsWithIds.put(2131296864, 7);
        sViewsWithIds.put(2131296821, 8);
        sViewsWithIds.put(2131296783, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(com.obronia.ol.R.id.recyclerView, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityStickMountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the twelve views indexed by slot;
        // the private constructor then casts each slot to its widget type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityStickMountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange never reports
        // a change. The views follow the superclass parameter order, not slot order: slot 5 comes
        // first and slot 1 tenth. Reordering either list sends a view to the wrong field or fails
        // its cast.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once the root has been placed in slot 0.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and requests a rebind as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the value this class uses for pending; any non-zero value keeps
                // hasPendingBindings true until executeBindings zeroes it.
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
        // Only BR.host is accepted; any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        if (BR.host == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // for host.
            setHost((com.dravevan.demo.activity.stick.StickMountActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.dravevan.demo.activity.stick.StickMountActivity Host) {
        // Only stores the host. No dirty bit is set and requestRebind is not called, so this call
        // does not refresh any view.
        this.mHost = Host;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every dirty bit. No view is written, so this only ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
