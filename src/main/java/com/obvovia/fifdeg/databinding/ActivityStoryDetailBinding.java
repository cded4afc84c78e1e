/*
 * Binds the activity_story_detail layout, exposing its root LinearLayout as the public field
 * llRoot. The layout is created by the inflate overloads, or an inflated root is accepted by bind
 * after a layout-tag check; the constructor then takes the root from slot 0 of the mapBindings
 * array. No variables exist, so the dirty flag only marks a pending rebind and executeBindings
 * leaves the view unchanged.
 */
package com.obvovia.fifdeg.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvovia.fifdeg.R;

public class ActivityStoryDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: no descendant is looked up by id, only the tagged root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout llRoot;

    public ActivityStoryDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// One slot, filled with the root.
		final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
		this.llRoot = (android.widget.LinearLayout) bindings[0];
		// Removes the layout tag from llRoot now that bind has verified it.
		this.llRoot.setTag(null);
		// Registers this binding on the root for later retrieval from the view.
		setRootTag(root);
		// The mDirtyFlags field starts at -1, all bits set; this call lowers it to 0x1 and
		// requests a rebind.
		invalidateAll();
	}

    /**
     * Replaces the flags with 0x1 and schedules a rebind.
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
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

	/**
	 * No variables to store; any id yields true.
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
     * Clears the flags under the lock; nothing is drawn from them.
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
    public static ActivityStoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

	/**
	 * Inflates through DataBindingUtil, attaching to root when attachToRoot is true.
	 */
	@NonNull
	public static ActivityStoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		return (ActivityStoryDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_story_detail, root, attachToRoot, bindingComponent);
	}
    @NonNull
    public static ActivityStoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

	/**
	 * Inflates unattached and sends the result through bind.
	 */
	@NonNull
	public static ActivityStoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_story_detail, null, false), bindingComponent);
	}
    @NonNull
    public static ActivityStoryDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

	/**
	 * Throws for any view not carrying the activity_story_detail layout tag, a null tag included.
	 */
	@NonNull
	public static ActivityStoryDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		if (!"layout/activity_story_detail_0".equals(view.getTag())) {
 			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityStoryDetailBinding(bindingComponent, view);
	}

	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
	// base fields
	private long mDirtyFlags = -1;
}
