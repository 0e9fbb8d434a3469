/*
 * Generated binding for activity_net_http that pushes its variables into views. Each bound setter
 * stores its value, sets one bit in mDirtyFlags under the object lock and calls requestRebind.
 * executeBindings later takes and clears those bits under the same lock and updates only the views
 * whose bits are set. The constructor maps the layout's four views, clears their binding tags and
 * calls invalidateAll, so the first pass sets every bound view even if no variable has been
 * assigned.
 */
package com.dravevan.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravevan.demo.BR;
import com.dravevan.demo.R;

/**
 * Binds activity_net_http: tvOne (tag binding_1) shows data.name and takes onClickListener, the
 * view tagged binding_2 shows textStr; vm is only stored.
 */
public class ActivityNetHttpBindingImpl extends ActivityNetHttpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public ActivityNetHttpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root, 1 is tvOne, 2 is the second TextView and 3
        // is the RecyclerView found by id, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNetHttpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvOne.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 marks a full refresh. Every mask in executeBindings (0x11, 0x18 and
                // 0x12) includes it, so one pass rewrites both texts and the click listener.
                mDirtyFlags = 0x10L;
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

    /**
     * Returns false for an id that this layout does not declare, telling the caller the value was
     * ignored; a value of the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((mode.DoctorRes) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.dravevan.demo.activity.http.HttpVm) variable);
        }
        else if (BR.textStr == variableId) {
            setTextStr((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable mode.DoctorRes Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    public void setVm(@Nullable com.dravevan.demo.activity.http.HttpVm Vm) {
        this.mVm = Vm;
    }
    public void setTextStr(@Nullable String TextStr) {
        this.mTextStr = TextStr;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.textStr);
        super.requestRebind();
    }

    /**
     * Returns false because the super call passed zero observed fields, so there is no field
     * change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock, so a setter that runs during the pass
        // sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mode.DoctorRes data = mData;
        String dataName = null;
        View.OnClickListener onClickListener = mOnClickListener;
        String textStr = mTextStr;

        if ((dirtyFlags & 0x11L) != 0) {
                // When data is null, dataName stays null and tvOne's text is then set to null.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, textStr);
        }
        // Example: after setTextStr alone the flags are 0x8, so 0x8 & 0x18 is nonzero and only the
        // second TextView changes, while 0x8 & 0x12 and 0x8 & 0x11 are both zero.
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            this.tvOne.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvOne, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): onClickListener
        flag 2 (0x3L): vm
        flag 3 (0x4L): textStr
        flag 4 (0x5L): null
    flag mapping end*/
    //end
}
