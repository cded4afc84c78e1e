/*
 * Wraps the inflated custom-list layout and exposes its empty view, pull-refresh layout and
 * recycler view for callers to drive directly; no data is bound. Instances come from an inflate
 * overload or bind, which check the root tag and call the constructor. The constructor finds the
 * three child views by id, clears the root tag and sets one full-rebind flag. executeBindings
 * later clears that flag without touching any view.
 */
package com.obvovia.fifdeg.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvovia.fifdeg.R;

public class FragmentCustomListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its array slot, 1 to 3. Slot 0 is the root, so mapBindings is asked for
        // four slots.
        sViewsWithIds.put(R.id.qMUIPullRefreshLayout, 1);
        sViewsWithIds.put(R.id.recycle_view, 2);
        sViewsWithIds.put(R.id.fifdegEmptyView, 3);
    }
    // views
    @NonNull
    public final com.obvovia.fifdeg.widget.FifdegEmptyView fifdegEmptyView;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout qMUIPullRefreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycleView;

    public FragmentCustomListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Fills the four slots by walking the root's hierarchy and matching the ids above.
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.fifdegEmptyView = (com.obvovia.fifdeg.widget.FifdegEmptyView) bindings[3];
		this.mboundView0 = (android.widget.FrameLayout) bindings[0];
		// Only the root's tag is cleared. The three views found by id keep whatever tags they
		// have.
		this.mboundView0.setTag(null);
		this.qMUIPullRefreshLayout = (com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout) bindings[1];
		this.recycleView = (android.support.v7.widget.RecyclerView) bindings[2];
		setRootTag(root);
		// Sets the single flag and schedules a pass, so hasPendingBindings is true until that pass
		// runs.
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
            // Reports whether the full-rebind flag is still set.
            return mDirtyFlags != 0;
        }
    }

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// The layout declares no variables. Every id is answered with true, and nothing is stored.
		boolean variableSet = true;
		return variableSet;
	}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no field change triggers a rebind. The super call registers
        // zero fields in any case.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resetting the flags under the lock is the whole effect of this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentCustomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	public static FragmentCustomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// DataBindingUtil produces this binding from the layout id. It attaches the result to root
		// only when attachToRoot is true.
		return (FragmentCustomListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_custom_list, root, attachToRoot, bindingComponent);
	}
    @NonNull
    public static FragmentCustomListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	public static FragmentCustomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Inflates without a parent view, and bind then checks the result.
		return bind(inflater.inflate(R.layout.fragment_custom_list, null, false), bindingComponent);
	}
    @NonNull
    public static FragmentCustomListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	public static FragmentCustomListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Throws RuntimeException for any view without the tag "layout/fragment_custom_list_0".
		// This includes a root already passed through the constructor, whose tag was cleared.
		if (!"layout/fragment_custom_list_0".equals(view.getTag())) {
 			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentCustomListBinding(bindingComponent, view);
	}

	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
	// base fields
	private long mDirtyFlags = -1;
}
