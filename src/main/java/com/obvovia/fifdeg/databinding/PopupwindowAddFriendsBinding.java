/*
 * Gives typed access to the five LinearLayout entries of a popup layout and holds no data
 * variables. An inflate or bind factory checks the root tag and runs the constructor, which reads
 * the five entries by resource id and the root from slot 0. Callers attach their own listeners to
 * the public fields; the binding sets no content. Its dirty flag only records that a pass is
 * pending, and executeBindings does nothing but clear it.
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
import android.widget.LinearLayout;

import com.obvovia.fifdeg.R;

public class PopupwindowAddFriendsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry's id maps to a fixed slot from 1 to 5; the constructor casts each slot by the
        // same index, so the numbers here and there must stay paired.
        sViewsWithIds.put(R.id.re_my_friends, 1);
        sViewsWithIds.put(R.id.re_mygroups, 2);
        sViewsWithIds.put(R.id.re_add_friends, 3);
        sViewsWithIds.put(R.id.re_send_message, 4);
        sViewsWithIds.put(R.id.re_create_group, 5);
    }

    @NonNull
    public final LinearLayout reAddFriends;
    @NonNull
    public final LinearLayout reCreateGroup;
    @NonNull
    public final LinearLayout reMyFriends;
    @NonNull
    public final LinearLayout reMygroups;
    @NonNull
    public final LinearLayout reSendMessage;

    @NonNull
    private final LinearLayout mboundView0;

    public PopupwindowAddFriendsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus the five entries.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root has its tag cleared; the five entries are found by id.
        this.mboundView0.setTag(null);
        this.reAddFriends = (LinearLayout) bindings[3];
        this.reCreateGroup = (LinearLayout) bindings[5];
        this.reMyFriends = (LinearLayout) bindings[1];
        this.reMygroups = (LinearLayout) bindings[2];
        this.reSendMessage = (LinearLayout) bindings[4];
        this.setRootTag(root);
        // Sets the flag to 0x1 so hasPendingBindings reports true until the first pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        // Returns true for any id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are bound, so changes are never reported as handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static PopupwindowAddFriendsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupwindowAddFriendsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (PopupwindowAddFriendsBinding)DataBindingUtil.<PopupwindowAddFriendsBinding>inflate(inflater, R.layout.popupwindow_add_friends, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopupwindowAddFriendsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupwindowAddFriendsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.popupwindow_add_friends, null, false), bindingComponent);
    }
    @NonNull
    public static PopupwindowAddFriendsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupwindowAddFriendsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, or lacking a tag, throws RuntimeException that
        // reports the tag found.
        if (!"layout/popupwindow_add_friends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupwindowAddFriendsBinding(bindingComponent, view);
    }
}
