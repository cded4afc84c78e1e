/*
 * Binds the activity_secret_setting layout, whose only tracked view is its root LinearLayout, kept
 * private. The inflate overloads create the layout and the bind overloads accept an inflated root
 * after checking its layout tag; both reach the constructor. Without variables, the dirty flag
 * just records a requested rebind, and executeBindings clears it without touching the view.
 */
package com.obvovia.fifdeg.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvovia.fifdeg.R;

public class ActivitySecretSettingBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child view is looked up by id; mapBindings then only finds the tagged root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySecretSettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// A one-slot array: slot 0 holds the root.
		final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Removes the checked layout tag from the root.
		this.mboundView0.setTag(null);
		// Attaches this binding to the root so it can be retrieved from the view.
		setRootTag(root);
		// The mDirtyFlags field starts at -1, every bit set; this call replaces it with 0x1 and
		// schedules a rebind.
		invalidateAll();
	}

    /**
     * Sets 0x1, the sole flag, and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads under the lock; true until executeBindings has run since the last invalidate.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

	/**
	 * There are no variables; true is returned for every id and the value is ignored.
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
     * Resets the flags to 0 under the lock; no view changes.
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
    public static ActivitySecretSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

	/**
	 * Casts the result of DataBindingUtil.inflate, which may attach the view to root when
	 * attachToRoot is true.
	 */
	@NonNull
	public static ActivitySecretSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		return (ActivitySecretSettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_secret_setting, root, attachToRoot, bindingComponent);
	}
    @NonNull
    public static ActivitySecretSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	public static ActivitySecretSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_secret_setting, null, false), bindingComponent);
	}
    @NonNull
    public static ActivitySecretSettingBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

	/**
	 * Throws unless the view carries the layout tag of activity_secret_setting; a null tag fails
	 * too.
	 */
	@NonNull
	public static ActivitySecretSettingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		if (!"layout/activity_secret_setting_0".equals(view.getTag())) {
 			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivitySecretSettingBinding(bindingComponent, view);
	}

	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
	// base fields
	private long mDirtyFlags = -1;
}
