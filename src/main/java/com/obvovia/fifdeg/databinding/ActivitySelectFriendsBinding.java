/*
 * Exposes the views of activity_select_friends to an activity: a toolbar, two text views, a friend
 * ListView, an empty-list text view, a dialog text view and a SideBar from io.rong.imkit. Static
 * inflate overloads create the layout and bind overloads wrap an existing root after a layout-tag
 * check, both ending in the constructor, which casts each slot of the mapBindings array into its
 * field. No variables or expressions are bound, so the dirty flag only says whether a rebind is
 * pending and executeBindings alters no view.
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

public class ActivitySelectFriendsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a fixed slot from 1 to 7; the constructor reads the same slot numbers,
        // so adding a view means updating both places and the array length.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tlSelectFriend, 1);
        sViewsWithIds.put(R.id.tvSelFriend, 2);
        sViewsWithIds.put(R.id.tvSelectOver, 3);
        sViewsWithIds.put(R.id.disFriendlistview, 4);
        sViewsWithIds.put(R.id.disShowNoFriend, 5);
        sViewsWithIds.put(R.id.disDialog, 6);
        sViewsWithIds.put(R.id.disSidrbar, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView disDialog;
    @NonNull
    public final android.widget.ListView disFriendlistview;
    @NonNull
    public final android.widget.TextView disShowNoFriend;
    /**
     * Typed as the SideBar class from io.rong.imkit, so the layout must declare that exact class
     * or the constructor's cast fails.
     */
    @NonNull
    public final io.rong.imkit.mention.SideBar disSidrbar;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.Toolbar tlSelectFriend;
    @NonNull
    public final android.widget.TextView tvSelectOver;
    @NonNull
    public final android.widget.TextView tvSelFriend;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySelectFriendsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 8 is one slot for the root plus the seven ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.disDialog = (android.widget.TextView) bindings[6];
        this.disFriendlistview = (android.widget.ListView) bindings[4];
        this.disShowNoFriend = (android.widget.TextView) bindings[5];
        this.disSidrbar = (io.rong.imkit.mention.SideBar) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after bind has checked it.
        this.mboundView0.setTag(null);
        this.tlSelectFriend = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvSelectOver = (android.widget.TextView) bindings[3];
        this.tvSelFriend = (android.widget.TextView) bindings[2];
        // Records this binding on the root view for later lookup.
        setRootTag(root);
        // Starts pending with flag 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True between an invalidateAll and the next executeBindings.
     */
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
     * No variables exist; the value is dropped and true returned for any id.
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
     * Clears the flags under the lock shared with invalidateAll; no view is set.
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
    public static ActivitySelectFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets DataBindingUtil inflate, adding the view to root only if attachToRoot is true.
     */
    @NonNull
    public static ActivitySelectFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySelectFriendsBinding>inflate(inflater, R.layout.activity_select_friends, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySelectFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and sends the view through bind, so the tag check still applies.
     */
    @NonNull
    public static ActivitySelectFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_select_friends, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySelectFriendsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectFriendsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root from activity_select_friends passes; any other tag, or none, raises a
        // RuntimeException quoting the tag found.
        if (!"layout/activity_select_friends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectFriendsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
