/*
 * Binds the views of the fragment_reset_pass layout to a ResetPresenter so that the get-code
 * button passes its clicks to the presenter's getCode. Setting the presenter marks a dirty bit and
 * schedules a rebind. executeBindings then reads and clears the bits under a lock and attaches one
 * cached listener that holds the current presenter. The static inflate and bind methods create the
 * binding from the layout resource and check the root view's tag first. The commit button and the
 * three text fields are only located and exposed as fields.
 */
package com.obvovia.fifdeg.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obvovia.fifdeg.R;

public class FragmentResetPassBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    @Nullable
    private com.obvovia.fifdeg.business.userinfo.pass.ResetContract.ResetPresenter mMPresenter;
    /**
     * Created on the first rebind that has a presenter, then reused. Each rebind only swaps the
     * presenter it holds.
     */
    private com.obvovia.fifdeg.databinding.FragmentResetPassBinding.OnClickListenerImpl getCodeListener;
    /**
     * Bit 0x1 marks a presenter change and bit 0x2 a full invalidation. The -1 start value is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button btnGetCode;
    @NonNull
    public final Button btnResetCommit;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextInputEditText tivResetCode;
    @NonNull
    public final TextInputEditText tivResetPass;
    @NonNull
    public final TextInputEditText tivResetUsername;

    static {
        sViewsWithIds.put(R.id.tiv_reset_username, 2);
        sViewsWithIds.put(R.id.tiv_reset_code, 3);
        sViewsWithIds.put(R.id.tiv_reset_pass, 4);
        sViewsWithIds.put(R.id.btn_reset_commit, 5);
    }

    public FragmentResetPassBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 6-slot array. Slot 0 is the root, slot 1 is the get-code button found by binding
        // tag, and slots 2 to 5 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnGetCode = (Button) bindings[1];
        // Clears the lookup tag set by the layout. btnResetCommit is not cleared here because it
        // is found by id.
        this.btnGetCode.setTag(null);
        this.btnResetCommit = (Button) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tivResetCode = (TextInputEditText) bindings[3];
        this.tivResetPass = (TextInputEditText) bindings[4];
        this.tivResetUsername = (TextInputEditText) bindings[2];
        setRootTag(root);
        // Makes the first binding pass run. Without a presenter, that pass sets a null listener on
        // the get-code button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending presenter bit is covered by the
                // full-invalidate bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 13 is handled. Any other id returns false and changes nothing.
            if (13 == variableId) {
                setMPresenter((com.obvovia.fifdeg.business.userinfo.pass.ResetContract.ResetPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setMPresenter(@Nullable com.obvovia.fifdeg.business.userinfo.pass.ResetContract.ResetPresenter mPresenter) {
        this.mMPresenter = mPresenter;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being wiped by an executeBindings pass
            // running at the same time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        // The rebind is queued, not run, so the button's listener changes on the next binding
        // pass.
        super.requestRebind();
    }
    @Nullable
    public com.obvovia.fifdeg.business.userinfo.pass.ResetContract.ResetPresenter getMPresenter() {
        return mMPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so this always reports
        // no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears in one locked step. A presenter set after this point raises 0x1
            // again and schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvovia.fifdeg.databinding.FragmentResetPassBinding.OnClickListenerImpl androidViewViewOnClickListenerGetCodeAndroidDatabindingTrPresenter = null;
        com.obvovia.fifdeg.business.userinfo.pass.ResetContract.ResetPresenter mPresenter = mMPresenter;

        // Example: flags 0x1 after setMPresenter gives 0x1 & 0x3 = 0x1, which is non-zero, so the
        // listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter, the local listener stays null and the get-code button's
                // click listener is cleared below.
                if (mPresenter != null) {
                    // read mPresenter::getCode
                    if (getCodeListener == null) {
                        getCodeListener = new com.obvovia.fifdeg.databinding.FragmentResetPassBinding.OnClickListenerImpl();
                    }
                    // Returns the cached listener itself, since the presenter is non-null on this
                    // path.
                    androidViewViewOnClickListenerGetCodeAndroidDatabindingTrPresenter = getCodeListener.setValue(mPresenter);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnGetCode.setOnClickListener(androidViewViewOnClickListenerGetCodeAndroidDatabindingTrPresenter);
        }
    }

    @NonNull
    public static FragmentResetPassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentResetPassBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentResetPassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then passes the root view to bind for the tag
        // check.
        return bind(inflater.inflate(com.obvovia.fifdeg.R.layout.fragment_reset_pass, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentResetPassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate and attach, and it creates the binding for this layout.
        return android.databinding.DataBindingUtil.<FragmentResetPassBinding>inflate(inflater, com.obvovia.fifdeg.R.layout.fragment_reset_pass, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentResetPassBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentResetPassBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from fragment_reset_pass, reporting the tag it found,
        // which may be null.
        if (!"layout/fragment_reset_pass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentResetPassBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): mPresenter
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obvovia.fifdeg.business.userinfo.pass.ResetContract.ResetPresenter value;
        /**
         * Stores the presenter and returns null for a null presenter, otherwise this listener.
         * That lets the caller clear or set the button's listener with one call.
         */
        public com.obvovia.fifdeg.databinding.FragmentResetPassBinding.OnClickListenerImpl setValue(com.obvovia.fifdeg.business.userinfo.pass.ResetContract.ResetPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the presenter's getCode.
            this.value.getCode(arg0); 
        }
    }
}
