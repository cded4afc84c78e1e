/*
 * Gives typed access to the views of the activity_my_friends layout: a toolbar, a search field
 * with its button, a pull-to-refresh container, a friends list and an empty-state view, all under
 * a CoordinatorLayout root. The inflate overloads funnel into bind, which checks the root view's
 * tag before building the binding. The constructor looks up every view in one tree walk and then
 * requests a rebind. No variables are bound, so the dirty flags only record that a rebind is
 * pending.
 */
package com.obvovia.fifdeg.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvovia.fifdeg.R;

public class ActivityMyFriendsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The numbers are array slots, not view ids. Slot 0 holds the root and slots 1 to 6 hold
        // these views, which is why mapBindings is asked for 7 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tlMyFriend, 1);
        sViewsWithIds.put(R.id.etSearchEdit, 2);
        sViewsWithIds.put(R.id.ivSearchBtn, 3);
        sViewsWithIds.put(R.id.qMUIPullRefreshLayout, 4);
        sViewsWithIds.put(R.id.rvMyFriends, 5);
        sViewsWithIds.put(R.id.fifdegEmptyView, 6);
    }
    // views
    @NonNull
    public final android.widget.EditText etSearchEdit;
    @NonNull
    public final com.obvovia.fifdeg.widget.FifdegEmptyView fifdegEmptyView;
    @NonNull
    public final android.widget.ImageView ivSearchBtn;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout qMUIPullRefreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvMyFriends;
    @NonNull
    public final android.support.v7.widget.Toolbar tlMyFriend;

    public ActivityMyFriendsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Fills the slots in one traversal. Each field below reads a fixed slot, so renumbering an
		// entry in sViewsWithIds without changing the matching cast would put the wrong view, or
		// the wrong type, in a field.
		final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.etSearchEdit = (android.widget.EditText) bindings[2];
		this.fifdegEmptyView = (com.obvovia.fifdeg.widget.FifdegEmptyView) bindings[6];
		this.ivSearchBtn = (android.widget.ImageView) bindings[3];
		this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
		// Removes the layout tag from the CoordinatorLayout root once mapping has used it.
		this.mboundView0.setTag(null);
		this.qMUIPullRefreshLayout = (com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout) bindings[4];
		this.rvMyFriends = (android.support.v7.widget.RecyclerView) bindings[5];
		this.tlMyFriend = (android.support.v7.widget.Toolbar) bindings[1];
		// Attaches this binding to the root, and invalidateAll then schedules the first
		// executeBindings pass.
		setRootTag(root);
		invalidateAll();
	}

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets exactly bit 0x1 (full invalidation) and discards any other bits. requestRebind
            // then schedules a pass that will see a nonzero value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that executeBindings uses to clear them, so a
            // pending rebind is never reported halfway through the reset.
            return mDirtyFlags != 0;
        }
    }

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Returns true for any id without keeping the value, so callers cannot tell whether this
		// layout uses a variable.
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
        // Takes a snapshot and resets the flags atomically. With nothing to bind, the only effect
        // is that hasPendingBindings turns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// The cast relies on DataBindingUtil building this class for R.layout.activity_my_friends.
		// When attachToRoot is true, the view is also added to root.
		return (ActivityMyFriendsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_friends, root, attachToRoot, bindingComponent);
	}
    @NonNull
    public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Passes null as the parent and false for attaching, so the view tree comes back detached.
		return bind(inflater.inflate(R.layout.activity_my_friends, null, false), bindingComponent);
	}
    @NonNull
    public static ActivityMyFriendsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	public static ActivityMyFriendsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Only a root inflated from this layout carries this tag; any other view fails here with a
		// RuntimeException that includes the tag found.
		if (!"layout/activity_my_friends_0".equals(view.getTag())) {
 			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityMyFriendsBinding(bindingComponent, view);
	}

	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
	// base fields
	private long mDirtyFlags = -1;
}
