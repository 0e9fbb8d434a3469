/*
 * Concrete data binding for the web page screen, binding no variables or expressions. The
 * constructor maps five slots with mapBindings, with the root in slot 0 and the four id-bearing
 * views in slots 1 to 4, and passes them to the parent class. It then tags the root with this
 * binding and marks it dirty, and executeBindings later only clears the flag.
 */
package com.obronia.ba.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obronia.ba.R;

public class PageWebh5BindingImpl extends PageWebh5Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers do not follow constructor parameter order: staLayout is slot 3 and tvAtLocation
     * slot 2, which the constructor mirrors by reading bindings[3] and bindings[2].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.slidingLayout, 1);
        sViewsWithIds.put(R.id.tvAtLocation, 2);
        sViewsWithIds.put(R.id.staLayout, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }

    public PageWebh5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PageWebh5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.obronia.ba.layout.INASlidingLayout) bindings[1]
            , (com.obronia.ba.layout.INAStatusLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.obronia.ba.layout.NestedWebView) bindings[4]
            );
        // The root is exposed as frameLayout, so its data binding tag is cleared through that
        // field instead of through a separate root field.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
