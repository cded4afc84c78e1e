/*
 * Gives typed access to the activity_login_bind views: a root LinearLayout, a Toolbar and two
 * TextInputEditText fields. The static id table tells mapBindings which slot of a four-entry array
 * each view lands in, and the constructor casts those slots into the public fields. With no layout
 * variables, mDirtyFlags only records that a rebind was requested, and executeBindings clears it
 * without updating anything. The static inflate and bind overloads supply the default
 * DataBindingComponent when none is passed.
 */
package com.obvovia.fifdeg.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obvovia.fifdeg.R;

public class ActivityLoginBindBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because mapBindings puts the root at 0. tlLBind goes to bindings[1],
        // tivAccount to bindings[2] and tivPassword to bindings[3].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tlLBind, 1);
        sViewsWithIds.put(R.id.tivAccount, 2);
        sViewsWithIds.put(R.id.tivPassword, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.design.widget.TextInputEditText tivAccount;
    @NonNull
    public final android.support.design.widget.TextInputEditText tivPassword;
    @NonNull
    public final android.support.v7.widget.Toolbar tlLBind;

    public ActivityLoginBindBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4 is the root slot plus the three mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag from the root once the root has been matched.
        this.mboundView0.setTag(null);
        this.tivAccount = (android.support.design.widget.TextInputEditText) bindings[2];
        this.tivPassword = (android.support.design.widget.TextInputEditText) bindings[3];
        this.tlLBind = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        // Overwrites the initializer's all-ones flags with 0x1 and schedules the first
        // executeBindings.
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
            // A nonzero value means a rebind is still queued. After executeBindings runs it reads
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to accept, so every id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags under the same lock as invalidateAll keeps a
            // concurrent request from being lost halfway.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and the constructor's call to invalidateAll narrows it to the one
     * defined flag.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityLoginBindBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBindBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityLoginBindBinding>inflate(inflater, R.layout.activity_login_bind, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBindBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBindBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, so no parent supplies layout params, and then validates the result
        // through bind.
        return bind(inflater.inflate(R.layout.activity_login_bind, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBindBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBindBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Compares the root's tag with this layout's marker. A null tag, or a view from another
        // layout, throws.
        if (!"layout/activity_login_bind_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBindBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
