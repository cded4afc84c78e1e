/*
 * Wraps the activity_search_frends layout so an activity can reach its toolbar, search EditText
 * and search ImageView as fields. The static inflate overloads build the layout, the bind
 * overloads check an existing root's layout tag, and either path runs the constructor, which fills
 * the fields from the array mapBindings returns. With no bound variables or expressions, the dirty
 * flag only reflects whether a rebind has been asked for; executeBindings clears it and sets
 * nothing on the views.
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

public class ActivitySearchFrendsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids get slots 1 to 3 in the mapBindings array; slot 0 belongs to the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tlAddFrends, 1);
        sViewsWithIds.put(R.id.etSearchEdit, 2);
        sViewsWithIds.put(R.id.ivSearchBtn, 3);
    }
    // views
    @NonNull
    public final android.widget.EditText etSearchEdit;
    @NonNull
    public final android.widget.ImageView ivSearchBtn;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.Toolbar tlAddFrends;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySearchFrendsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root and the three ids registered in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etSearchEdit = (android.widget.EditText) bindings[2];
        // Each cast must match the view type declared in the layout, or construction fails with a
        // ClassCastException.
        this.ivSearchBtn = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, which bind has already checked.
        this.mboundView0.setTag(null);
        this.tlAddFrends = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        // Leaves the binding pending with flag 0x1 and requests a rebind.
        invalidateAll();
    }

    /**
     * Flag 0x1 is the only one this class uses; it marks everything for rebinding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked so it sees the value written by invalidateAll or executeBindings on another
        // thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is bound, so no variable is stored; the method still answers true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags atomically; the taken value drives no view update.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySearchFrendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Returns whatever DataBindingUtil creates for this layout, attaching it to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivitySearchFrendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySearchFrendsBinding>inflate(inflater, R.layout.activity_search_frends, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySearchFrendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with a null parent, and hands the result to bind for the tag check.
     */
    @NonNull
    public static ActivitySearchFrendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_search_frends, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySearchFrendsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchFrendsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Matches only the tag the root of activity_search_frends carries; a view from another
        // layout throws, naming the tag it found.
        if (!"layout/activity_search_frends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchFrendsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
