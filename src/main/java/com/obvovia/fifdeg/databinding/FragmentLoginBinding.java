/*
 * Binds the login fragment layout and routes its clicks to a LoginContract.Presenter.
 * setMPresenter stores the presenter and sets dirty bit 0x1, while invalidateAll sets 0x2. Either
 * bit leads executeBindings to clear the flags and, when the presenter is non-null, point four
 * reusable listener objects at it. The Button calls handleLogin, the two TextViews call
 * toResetPass and toRegister, and the three auth images share one listener that calls onViewClick.
 * When the presenter is null, all six views get a null listener.
 */
package com.obvovia.fifdeg.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obvovia.fifdeg.R;

public class FragmentLoginBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only three children are looked up by id. Slots 1 to 6 hold the button, the two text
        // views and the three auth images wired in executeBindings, and slot 0 holds the root, so
        // the array needs 10 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tivAccount, 7);
        sViewsWithIds.put(R.id.aciv, 8);
        sViewsWithIds.put(R.id.tivPassword, 9);
    }
    @NonNull
    public final android.widget.ImageView aciv;
    @NonNull
    public final android.widget.ImageView ivAuthQQ;
    @NonNull
    public final android.widget.ImageView ivAuthWB;
    @NonNull
    public final android.widget.ImageView ivAuthWX;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    public final android.support.design.widget.TextInputEditText tivAccount;
    @NonNull
    public final android.support.design.widget.TextInputEditText tivPassword;
    @Nullable
    private com.obvovia.fifdeg.business.userinfo.login.LoginContract.Presenter mMPresenter;
    /**
     * These listener objects are created the first time a bind pass sees a non-null presenter.
     * Later passes reuse them and only change the presenter they forward to.
     */
    private OnClickListenerImpl mMPresenterHandleLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mMPresenterToResetPassAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mMPresenterToRegisterAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mMPresenterOnViewClickAndroidViewViewOnClickListener;

    public FragmentLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast relies on the layout having a view of that type at that slot, otherwise it
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.aciv = (android.widget.ImageView) bindings[8];
        this.ivAuthQQ = (android.widget.ImageView) bindings[4];
        // The views that get click listeners have their tags cleared after mapping, as the root
        // does.
        this.ivAuthQQ.setTag(null);
        this.ivAuthWB = (android.widget.ImageView) bindings[5];
        this.ivAuthWB.setTag(null);
        this.ivAuthWX = (android.widget.ImageView) bindings[6];
        this.ivAuthWX.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // With the root tag cleared, a later bind on this view fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tivAccount = (android.support.design.widget.TextInputEditText) bindings[7];
        this.tivPassword = (android.support.design.widget.TextInputEditText) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x2. The 0x3 mask in executeBindings covers this bit, so
            // a full refresh rewires all six listeners from the current presenter.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and after each setMPresenter
            // or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the presenter unchanged. A non-Presenter object
        // makes the cast throw.
        if (com.obvovia.fifdeg.BR.mPresenter == variableId) {
            setMPresenter((com.obvovia.fifdeg.business.userinfo.login.LoginContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMPresenter(@Nullable com.obvovia.fifdeg.business.userinfo.login.LoginContract.Presenter MPresenter) {
        // The field is set before bit 0x1, so whichever rebind follows reads the new presenter.
        // Null is accepted.
        this.mMPresenter = MPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.obvovia.fifdeg.BR.mPresenter);
        super.requestRebind();
    }
    @Nullable
    public com.obvovia.fifdeg.business.userinfo.login.LoginContract.Presenter getMPresenter() {
        return mMPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a presenter set on another thread after
            // this point sets 0x1 again and is handled in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvovia.fifdeg.business.userinfo.login.LoginContract.Presenter mPresenter = mMPresenter;
        android.view.View.OnClickListener mPresenterHandleLoginAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener mPresenterToResetPassAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener mPresenterToRegisterAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener mPresenterOnViewClickAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers the presenter bit 0x1 and the invalidate bit 0x2. For example,
        // dirtyFlags 0x2 from invalidateAll alone still rebuilds the listeners from the current
        // presenter.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null presenter the four locals stay null, so the views below lose their
                // click listeners. Any cached listener objects keep their old presenter but are no
                // longer attached.
                if (mPresenter != null) {
                    // read mPresenter::handleLogin
                    mPresenterHandleLoginAndroidViewViewOnClickListener = (((mMPresenterHandleLoginAndroidViewViewOnClickListener == null) ? (mMPresenterHandleLoginAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMPresenterHandleLoginAndroidViewViewOnClickListener).setValue(mPresenter));
                    // read mPresenter::toResetPass
                    mPresenterToResetPassAndroidViewViewOnClickListener = (((mMPresenterToResetPassAndroidViewViewOnClickListener == null) ? (mMPresenterToResetPassAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMPresenterToResetPassAndroidViewViewOnClickListener).setValue(mPresenter));
                    // read mPresenter::toRegister
                    mPresenterToRegisterAndroidViewViewOnClickListener = (((mMPresenterToRegisterAndroidViewViewOnClickListener == null) ? (mMPresenterToRegisterAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mMPresenterToRegisterAndroidViewViewOnClickListener).setValue(mPresenter));
                    // read mPresenter::onViewClick
                    mPresenterOnViewClickAndroidViewViewOnClickListener = (((mMPresenterOnViewClickAndroidViewViewOnClickListener == null) ? (mMPresenterOnViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mMPresenterOnViewClickAndroidViewViewOnClickListener).setValue(mPresenter));
                }
        }
        // The three auth images share one listener, so onViewClick has to tell them apart by the
        // view it receives.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(mPresenterHandleLoginAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(mPresenterToResetPassAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(mPresenterToRegisterAndroidViewViewOnClickListener);
            this.ivAuthQQ.setOnClickListener(mPresenterOnViewClickAndroidViewViewOnClickListener);
            this.ivAuthWB.setOnClickListener(mPresenterOnViewClickAndroidViewViewOnClickListener);
            this.ivAuthWX.setOnClickListener(mPresenterOnViewClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards a click to handleLogin on the presenter last passed to setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obvovia.fifdeg.business.userinfo.login.LoginContract.Presenter value;
        public OnClickListenerImpl setValue(com.obvovia.fifdeg.business.userinfo.login.LoginContract.Presenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller hand the result straight to
            // setOnClickListener. A listener attached this way therefore holds a non-null
            // presenter when onClick runs.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.handleLogin(arg0);
        }
    }
    /**
     * Forwards a click to toResetPass, using the same null-returning setValue pattern.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obvovia.fifdeg.business.userinfo.login.LoginContract.Presenter value;
        public OnClickListenerImpl1 setValue(com.obvovia.fifdeg.business.userinfo.login.LoginContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toResetPass(arg0);
        }
    }
    /**
     * Forwards a click to toRegister, using the same null-returning setValue pattern.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obvovia.fifdeg.business.userinfo.login.LoginContract.Presenter value;
        public OnClickListenerImpl2 setValue(com.obvovia.fifdeg.business.userinfo.login.LoginContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toRegister(arg0);
        }
    }
    /**
     * Forwards a click to onViewClick. One instance serves all three auth images, which is why the
     * clicked view is passed through.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.obvovia.fifdeg.business.userinfo.login.LoginContract.Presenter value;
        public OnClickListenerImpl3 setValue(com.obvovia.fifdeg.business.userinfo.login.LoginContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onViewClick(arg0);
        }
    }
    /**
     * All 64 bits set, the same value as -1. The constructor's invalidateAll replaces it with 0x2,
     * because field initializers run before the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The typed generic call returns FragmentLoginBinding without an explicit cast.
        return android.databinding.DataBindingUtil.<FragmentLoginBinding>inflate(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates unattached and without a parent, then goes through bind so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.fragment_login, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentLoginBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag, or any tag but this exact string, throws. This includes a root already bound
        // once, whose tag has been cleared.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): mPresenter
        flag 1 (0x2L): null
    flag mapping end*/
}
