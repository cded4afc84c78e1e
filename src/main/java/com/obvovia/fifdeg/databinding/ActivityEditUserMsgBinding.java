/*
 * Binds the edit-user-message layout, looking up a toolbar and three text views once from the
 * inflated tree and keeping them as typed fields. The static table assigns each id a slot,
 * mapBindings fills a five-entry array with the root at slot 0, and the constructor casts the
 * slots. The static inflate and bind methods are the entry points, and bind refuses a root whose
 * tag doesn't name this layout. No variables or observable fields exist, so rebinding only clears
 * the pending flag.
 */
package com.obvovia.fifdeg.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obvovia.fifdeg.R;

public class ActivityEditUserMsgBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow this table's order, not field order: tvJumpOut is slot 2 while tvIndecator1
        // and tvIndecator2 take slots 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tlEditMsg, 1);
        sViewsWithIds.put(R.id.tvJumpOut, 2);
        sViewsWithIds.put(R.id.tvIndecator1, 3);
        sViewsWithIds.put(R.id.tvIndecator2, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.Toolbar tlEditMsg;
    @NonNull
    public final android.widget.TextView tvIndecator1;
    @NonNull
    public final android.widget.TextView tvIndecator2;
    @NonNull
    public final android.widget.TextView tvJumpOut;

    public ActivityEditUserMsgBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five entries hold the four mapped ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag means a later bind on this root throws.
        this.mboundView0.setTag(null);
        this.tlEditMsg = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvIndecator1 = (android.widget.TextView) bindings[3];
        this.tvIndecator2 = (android.widget.TextView) bindings[4];
        this.tvJumpOut = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Leaves the flag at 1 and queues a rebind, so the first pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because no expression has a flag of its own.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, though none is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that nothing needs rebinding after a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock is the only work. After this,
            // hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * With every bit set, the binding counts as pending from the first instant.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityEditUserMsgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditUserMsgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates under the given parent and attaches only
        // when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityEditUserMsgBinding>inflate(inflater, R.layout.activity_edit_user_msg, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditUserMsgBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditUserMsgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, and the new root goes straight to bind.
        return bind(inflater.inflate(R.layout.activity_edit_user_msg, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEditUserMsgBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditUserMsgBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The literal's equals is false for a null tag too, so an untagged or foreign root throws
        // with its tag in the message.
        if (!"layout/activity_edit_user_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditUserMsgBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
