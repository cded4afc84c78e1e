/*
 * Holds direct references to the views of the activity_reset_nick layout: a LinearLayout root, a
 * Toolbar and an EditText. The static inflate and bind entry points either inflate the layout or
 * accept an already inflated root, check its layout tag and hand it to the constructor, which
 * looks up each view through mapBindings. The layout binds no variables, so the dirty-flag methods
 * only track whether a rebind was requested, and executeBindings changes no view.
 */
package com.obvovia.fifdeg.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obvovia.fifdeg.R;

public class ActivityResetNickBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
     * the ids start at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tlBar, 1);
        sViewsWithIds.put(R.id.etUserNike, 2);
    }
    @NonNull
    public final android.widget.EditText etUserNike;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.Toolbar tlBar;

    public ActivityResetNickBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root and fills a 3-slot array: the tagged root at 0, the toolbar at
        // 1 and the EditText at 2, as sViewsWithIds assigns them.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etUserNike = (android.widget.EditText) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so the root no longer carries it once bound.
        this.mboundView0.setTag(null);
        this.tlBar = (android.support.v7.widget.Toolbar) bindings[1];
        // Stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        // Sets the single flag 0x1 and asks for a rebind, so the binding starts out pending.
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

    /**
     * The layout declares no variables: nothing is stored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags under the lock, after which hasPendingBindings returns false; no
     * view is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * The initializer runs right after super() and before mapBindings; the constructor's
     * invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityResetNickBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil, which honours root and attachToRoot; with attachToRoot
     * true the view is added to root.
     */
    @NonNull
    public static ActivityResetNickBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityResetNickBinding>inflate(inflater, R.layout.activity_reset_nick, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityResetNickBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, then checks the tag in bind; the result is
     * never attached.
     */
    @NonNull
    public static ActivityResetNickBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_reset_nick, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityResetNickBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a view inflated from activity_reset_nick carries this tag; any other view, including
     * one with a null tag, throws with the found tag in the message, e.g. "view tag isn't correct
     * on view:null".
     */
    @NonNull
    public static ActivityResetNickBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_reset_nick_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetNickBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
