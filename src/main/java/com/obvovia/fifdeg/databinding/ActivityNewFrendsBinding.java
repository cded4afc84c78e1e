/*
 * Gives typed fields for the activity_new_frends layout: a root LinearLayout, a Toolbar and a
 * ListView. The constructor looks up each view by slot in the array mapBindings builds from the
 * static id table, then clears the root's marker tag and registers itself. No variables are
 * declared, so the dirty flag set by invalidateAll only signals that a rebind is pending, and
 * executeBindings clears it. bind accepts only a view tagged for this layout.
 */
package com.obvovia.fifdeg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvovia.fifdeg.R;

public class ActivityNewFrendsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // tlNewFrends is slot 1 and shiplistview is slot 2, so with the root at slot 0 the array
        // size is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tlNewFrends, 1);
        sViewsWithIds.put(R.id.shiplistview, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ListView shiplistview;
    /**
     * Read from slot 1 of the mapBindings array.
     */
    @NonNull
    public final android.support.v7.widget.Toolbar tlNewFrends;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNewFrendsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 3 must exceed the largest slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that let bind recognise this layout.
        this.mboundView0.setTag(null);
        this.shiplistview = (android.widget.ListView) bindings[2];
        this.tlNewFrends = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        // Turns the all-ones initial flags into 0x1 and queues the first rebind.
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
            // Nonzero from construction or invalidateAll until executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, because the layout has no variables to hold the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them under the lock ends the pending state without
            // writing to any view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityNewFrendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewFrendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNewFrendsBinding>inflate(inflater, R.layout.activity_new_frends, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewFrendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewFrendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so there are no parent layout params, and then goes through
        // bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_new_frends, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNewFrendsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewFrendsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the tag is null or belongs to another layout, and puts the tag in the
        // message.
        if (!"layout/activity_new_frends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewFrendsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
