/*
 * Binds the layout holding a custom title view and a RecyclerView, exposing both as typed fields.
 * mapBindings fills a three-entry array with the root at slot 0, the title at 1 and the list at 2,
 * and the constructor reads them out. Every inflate and bind path ends in the constructor, after
 * bind has checked the root's layout tag. The dirty flag only tracks a single pending rebind,
 * since nothing in the layout is bound to data.
 */
package com.obvovia.fifdeg.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvovia.fifdeg.R;

public class ActivityFabulousBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two ids plus the root give the array size of three used in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cusNewTitleView, 1);
        sViewsWithIds.put(R.id.recycle_view, 2);
    }
    // views
    @NonNull
    public final com.obvovia.fifdeg.widget.CusNewTitleView cusNewTitleView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycleView;

    public ActivityFabulousBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		// A ClassCastException here would mean the view at R.id.cusNewTitleView is not a
		// CusNewTitleView.
		this.cusNewTitleView = (com.obvovia.fifdeg.widget.CusNewTitleView) bindings[1];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// The cleared root tag makes a repeated bind on this view fail the tag check.
		this.mboundView0.setTag(null);
		this.recycleView = (android.support.v7.widget.RecyclerView) bindings[2];
		setRootTag(root);
		// Sets the flag to 1 and schedules executeBindings.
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
            // Reading under the lock pairs with the writes in invalidateAll and executeBindings.
            return mDirtyFlags != 0;
        }
    }

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFabulousBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	public static ActivityFabulousBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates under root, attaching only if attachToRoot is true, and returns
		// the binding for this layout.
		return (ActivityFabulousBinding) DataBindingUtil.inflate(inflater, R.layout.activity_fabulous, root, attachToRoot, bindingComponent);
	}
    @NonNull
    public static ActivityFabulousBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	public static ActivityFabulousBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// With a null parent, the root is inflated detached and then bound directly.
		return bind(inflater.inflate(R.layout.activity_fabulous, null, false), bindingComponent);
	}
    @NonNull
    public static ActivityFabulousBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	public static ActivityFabulousBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Rejects any root that lacks this layout's tag, a null tag included.
		if (!"layout/activity_fabulous_0".equals(view.getTag())) {
 			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityFabulousBinding(bindingComponent, view);
	}

	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
	// base fields
	private long mDirtyFlags = -1;
}
