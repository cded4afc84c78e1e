/*
 * Binds the activity_un_bind layout and routes clicks on its two buttons to a
 * BindContract.Presenter. setMPresenter, or setVariable with BR.mPresenter, stores the presenter,
 * raises flag 0x1 and requests a rebind; executeBindings then wraps the presenter in one reusable
 * OnClickListenerImpl and sets it on both buttons, or clears their listeners when the presenter is
 * null. The toolbar, number text and code input are only exposed as fields. Flag 0x2 stands for a
 * full rebind and is what the constructor leaves pending.
 */
package com.obvovia.fifdeg.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obvovia.fifdeg.R;

public class ActivityUnBindBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views without binding expressions are mapped by id; the two buttons, which carry
     * expressions, fill slots 1 and 2 by their tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tlUnBind, 3);
        sViewsWithIds.put(R.id.tvUnBindNum, 4);
        sViewsWithIds.put(R.id.tivUnBindCode, 5);
    }
    @NonNull
    public final android.widget.Button btnUnBindCommit;
    @NonNull
    public final android.widget.Button btnUnBindGetCode;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.design.widget.TextInputEditText tivUnBindCode;
    @NonNull
    public final android.support.v7.widget.Toolbar tlUnBind;
    @NonNull
    public final android.widget.TextView tvUnBindNum;
    /**
     * Null until set; while null, executeBindings leaves both buttons without a click listener.
     */
    @Nullable
    private com.obvovia.fifdeg.business.userinfo.bind.BindContract.Presenter mMPresenter;
    /**
     * Created on first use and kept, so rebinding reuses one listener object and only swaps its
     * presenter.
     */
    private OnClickListenerImpl mMPresenterOnViewClickAndroidViewViewOnClickListener;

    public ActivityUnBindBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0, the buttons at 1 and 2, and the three ids from sViewsWithIds
        // at 3 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnUnBindCommit = (android.widget.Button) bindings[2];
        // Clears the button's binding tag once it has been resolved into its slot.
        this.btnUnBindCommit.setTag(null);
        this.btnUnBindGetCode = (android.widget.Button) bindings[1];
        this.btnUnBindGetCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tivUnBindCode = (android.support.design.widget.TextInputEditText) bindings[5];
        this.tlUnBind = (android.support.v7.widget.Toolbar) bindings[3];
        this.tvUnBindNum = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Leaves flag 0x2 pending so the first executeBindings sets the button listeners even
        // before a presenter arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone marks a full rebind; it overwrites any pending 0x1, and executeBindings
            // still covers both through its 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only BR.mPresenter is known; the value is cast to the presenter type, so a mismatched
        // object throws ClassCastException.
        if (com.obvovia.fifdeg.BR.mPresenter == variableId) {
            setMPresenter((com.obvovia.fifdeg.business.userinfo.bind.BindContract.Presenter) variable);
        }
        else {
            // Any other id is rejected with false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setMPresenter(@Nullable com.obvovia.fifdeg.business.userinfo.bind.BindContract.Presenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // OR keeps a pending 0x2; e.g. flags 0x2 become 0x3, which still needs only one
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the mPresenter property before scheduling the rebind.
        notifyPropertyChanged(com.obvovia.fifdeg.BR.mPresenter);
        super.requestRebind();
    }
    @Nullable
    public com.obvovia.fifdeg.business.userinfo.bind.BindContract.Presenter getMPresenter() {
        return mMPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are taken and zeroed under the lock, then used unlocked, so a setMPresenter during
     * this pass raises them again for another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so the whole pass uses the same presenter.
        com.obvovia.fifdeg.business.userinfo.bind.BindContract.Presenter mPresenter = mMPresenter;
        android.view.View.OnClickListener mPresenterOnViewClickAndroidViewViewOnClickListener = null;

        // 0x3 covers a new presenter (0x1) and a full rebind (0x2). Trace: after construction the
        // flags are 0x2 and mMPresenter is null, so the listener stays null; after
        // setMPresenter(p) the flags are 0x1, and the listener is built with p and set on both
        // buttons.
        if ((dirtyFlags & 0x3L) != 0) {
                if (mPresenter != null) {
                    // read mPresenter::onViewClick
                    mPresenterOnViewClickAndroidViewViewOnClickListener = (((mMPresenterOnViewClickAndroidViewViewOnClickListener == null) ? (mMPresenterOnViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMPresenterOnViewClickAndroidViewViewOnClickListener).setValue(mPresenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both buttons share one listener; a null listener removes any click handler set
            // before.
            this.btnUnBindCommit.setOnClickListener(mPresenterOnViewClickAndroidViewViewOnClickListener);
            this.btnUnBindGetCode.setOnClickListener(mPresenterOnViewClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards a click to the presenter's onViewClick with the clicked view, so the presenter
     * tells the buttons apart by that view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obvovia.fifdeg.business.userinfo.bind.BindContract.Presenter value;
        public OnClickListenerImpl setValue(com.obvovia.fifdeg.business.userinfo.bind.BindContract.Presenter value) {
            this.value = value;
            // Returns null for a null presenter so the caller sets no listener; in this class it
            // is only called with a non-null presenter.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having been called with a non-null presenter first.
            this.value.onViewClick(arg0);
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityUnBindBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUnBindBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityUnBindBinding>inflate(inflater, R.layout.activity_un_bind, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUnBindBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUnBindBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_un_bind, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUnBindBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUnBindBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_un_bind passes; other views throw with their tag in the
        // message.
        if (!"layout/activity_un_bind_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUnBindBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): mPresenter
        flag 1 (0x2L): null
    flag mapping end*/
}
