/*
 * Exposes the views of the fragment_auth layout as fields and keeps the ScrollView root private.
 * The fields are a status text, two edit fields, three containers each holding an image, and a
 * submit text. Nothing is bound from data: setVariable stores nothing and executeBindings only
 * clears mDirtyFlags, so callers fill and read the views themselves. Creation runs through the
 * inflate and bind helpers, whose tag check guards the constructor's casts. The constructor then
 * marks the binding dirty, so hasPendingBindings is true until the first executeBindings.
 */
package com.obvovia.fifdeg.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvovia.fifdeg.R;

public class FragmentAuthBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten ids map to slots 1 to 10, and slot 0 is the root found by tag, which gives the 11
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_auth_state, 1);
        sViewsWithIds.put(R.id.et_username, 2);
        sViewsWithIds.put(R.id.et_ID, 3);
        sViewsWithIds.put(R.id.rl_ID_1, 4);
        sViewsWithIds.put(R.id.iv_ID_1, 5);
        sViewsWithIds.put(R.id.rl_ID_2, 6);
        sViewsWithIds.put(R.id.iv_ID_2, 7);
        sViewsWithIds.put(R.id.rl_ID_3, 8);
        sViewsWithIds.put(R.id.iv_ID_3, 9);
        sViewsWithIds.put(R.id.tv_submit_btn, 10);
    }
    // views
    @NonNull
    public final android.widget.EditText etID;
    @NonNull
    public final android.widget.EditText etUsername;
    @NonNull
    public final android.widget.ImageView ivID1;
    @NonNull
    public final android.widget.ImageView ivID2;
    @NonNull
    public final android.widget.ImageView ivID3;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlID1;
    @NonNull
    public final android.widget.RelativeLayout rlID2;
    @NonNull
    public final android.widget.RelativeLayout rlID3;
    @NonNull
    public final android.widget.TextView tvAuthState;
    @NonNull
    public final android.widget.TextView tvSubmitBtn;
    // variables

    public FragmentAuthBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Cast indexes must match the slots above. etID is slot 3 and etUsername is slot 2, so
        // swapping the indexes would put each field on the other EditText without any error.
        this.etID = (android.widget.EditText) bindings[3];
        this.etUsername = (android.widget.EditText) bindings[2];
        this.ivID1 = (android.widget.ImageView) bindings[5];
        this.ivID2 = (android.widget.ImageView) bindings[7];
        this.ivID3 = (android.widget.ImageView) bindings[9];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rlID1 = (android.widget.RelativeLayout) bindings[4];
        this.rlID2 = (android.widget.RelativeLayout) bindings[6];
        this.rlID3 = (android.widget.RelativeLayout) bindings[8];
        this.tvAuthState = (android.widget.TextView) bindings[1];
        this.tvSubmitBtn = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // Java runs the mDirtyFlags initializer at the bottom of the class after super() returns
        // and before this body, so this call turns the -1 into 0x1.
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
            // Nonzero means a rebind is pending; once executeBindings has run the value is 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and nothing is kept.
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
        // Taking and clearing the flags under the lock is the whole body, because there are no
        // views to update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate returns the binding registered for R.layout.fragment_auth, and
        // the cast holds only if that binding is this class.
        return (FragmentAuthBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_auth, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_auth, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAuthBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not exactly "layout/fragment_auth_0" throws before the constructor
        // casts any view.
        if (!"layout/fragment_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAuthBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    // base fields
    private long mDirtyFlags = -1;
}
