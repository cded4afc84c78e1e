/*
 * Holds typed references to the activity_comm views: a toolbar, a pull-to-refresh layout around a
 * RecyclerView, an empty-state view, and a reply row with an emoji image view, an EmojiEditText
 * and a send text view. Unlike the other classes here, it exposes its FrameLayout root as the
 * public field flRoot. Factory methods inflate the layout or verify a given root's tag, and the
 * constructor maps the tree into an eight-slot array. With no variables, the dirty flag only
 * records a pass, and executeBindings clears it.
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

public class ActivityCommBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These seven ids fill slots 1 to 7; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tlComm, 1);
        sViewsWithIds.put(R.id.qMUIPullRefreshLayout, 2);
        sViewsWithIds.put(R.id.recycleView, 3);
        sViewsWithIds.put(R.id.fifdegEmptyView, 4);
        sViewsWithIds.put(R.id.ivEmoji, 5);
        sViewsWithIds.put(R.id.etReply, 6);
        sViewsWithIds.put(R.id.tvSendEnvalue, 7);
    }
    // views
    @NonNull
    public final com.vanniktech.emoji.EmojiEditText etReply;
    @NonNull
    public final com.obvovia.fifdeg.widget.FifdegEmptyView fifdegEmptyView;
    /**
     * The root view, read from slot 0; it is the same view that getRoot returns.
     */
    @NonNull
    public final android.widget.FrameLayout flRoot;
    @NonNull
    public final android.widget.ImageView ivEmoji;
    @NonNull
    public final com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout qMUIPullRefreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycleView;
    @NonNull
    public final android.support.v7.widget.Toolbar tlComm;
    @NonNull
    public final android.widget.TextView tvSendEnvalue;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCommBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots, the root plus seven ids. Each index read below must match the table, or its
        // cast fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etReply = (com.vanniktech.emoji.EmojiEditText) bindings[6];
        this.fifdegEmptyView = (com.obvovia.fifdeg.widget.FifdegEmptyView) bindings[4];
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag now that mapping has used it.
        this.flRoot.setTag(null);
        this.ivEmoji = (android.widget.ImageView) bindings[5];
        this.qMUIPullRefreshLayout = (com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout) bindings[2];
        this.recycleView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.tlComm = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvSendEnvalue = (android.widget.TextView) bindings[7];
        // Stores this binding on the root so the library can find it from the view.
        setRootTag(root);
        // Leaves one pass pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag; assigning it records a pending pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        // Only consumes the flags under the lock; the layout has no bound expressions.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCommBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the layout id, parent and attach choice to DataBindingUtil, which inflates and
        // binds in one call.
        return DataBindingUtil.<ActivityCommBinding>inflate(inflater, R.layout.activity_comm, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCommBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then routes through bind so the tag is
        // checked.
        return bind(inflater.inflate(R.layout.activity_comm, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCommBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, so a view from another layout never
        // reaches the casts.
        if (!"layout/activity_comm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
