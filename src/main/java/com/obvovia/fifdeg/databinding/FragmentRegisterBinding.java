/*
 * Binds the views of the fragment_register layout to a RegisterPresenter so that the get-code and
 * commit buttons pass their clicks to it. A presenter comes in through setMPresenter or
 * setVariable, which sets a dirty bit and schedules a rebind. executeBindings later reads and
 * clears the dirty bits under a lock, then attaches two cached listener objects that each hold the
 * current presenter. The static inflate and bind methods build the binding from the layout
 * resource, and bind rejects any view that lacks the layout's root tag. The text fields and the
 * text view are only exposed as fields and get no bound values.
 */
package com.obvovia.fifdeg.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvovia.fifdeg.R;

public class FragmentRegisterBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have an id but no binding expression to slots 3 to 6 of
     * the bindings array. Slots 0 to 2 are found through binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Stays null until setMPresenter or setVariable stores a presenter. executeBindings reads it
     * once into a local, so a change made during a pass only takes effect on the next rebind.
     */
    @Nullable
    private com.obvovia.fifdeg.business.userinfo.register.RegisterContract.RegisterPresenter mMPresenter;
    /**
     * Both listeners are created on first need and then reused on every rebind. Only the presenter
     * stored inside them is replaced.
     */
    private com.obvovia.fifdeg.databinding.FragmentRegisterBinding.OnClickListenerImpl1 checkCodeListener;
    private com.obvovia.fifdeg.databinding.FragmentRegisterBinding.OnClickListenerImpl userRegisterListener;
    /**
     * Bit 0x1 means the presenter changed and bit 0x2 means a full invalidation, as the flag
     * mapping below lists. The initial -1 sets every bit, but the constructor's invalidateAll
     * replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button btnGetCode;
    @NonNull
    public final Button btnRegisterCommit;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextInputEditText tivResetCode;
    @NonNull
    public final TextInputEditText tivResetPass;
    @NonNull
    public final TextInputEditText tivResetUsername;
    @NonNull
    public final TextView tvTiaokuan;

    static {
        sViewsWithIds.put(R.id.tiv_reset_username, 3);
        sViewsWithIds.put(R.id.tiv_reset_code, 4);
        sViewsWithIds.put(R.id.tiv_reset_pass, 5);
        sViewsWithIds.put(R.id.tv_tiaokuan, 6);
    }

    public FragmentRegisterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 7-slot array. Slot 0 is the root layout, slots 1 and 2 are the two buttons that
        // carry click bindings, and slots 3 to 6 are the views looked up through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnGetCode = (Button) bindings[1];
        // Clears the tag the layout used to mark this view for lookup, so the view's tag is free
        // for other uses.
        this.btnGetCode.setTag(null);
        this.btnRegisterCommit = (Button) bindings[2];
        this.btnRegisterCommit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tivResetCode = (TextInputEditText) bindings[4];
        this.tivResetPass = (TextInputEditText) bindings[5];
        this.tivResetUsername = (TextInputEditText) bindings[3];
        this.tvTiaokuan = (TextView) bindings[6];
        setRootTag(root);
        // Forces the first executeBindings to run even before any presenter is set. In that case
        // both buttons get a null click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is folded into the
                // full-invalidate bit.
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
            // 13 is the only variable id this binding accepts. Any other id returns false so the
            // caller knows the value was not taken.
            if (13 == variableId) {
                setMPresenter((com.obvovia.fifdeg.business.userinfo.register.RegisterContract.RegisterPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setMPresenter(@Nullable com.obvovia.fifdeg.business.userinfo.register.RegisterContract.RegisterPresenter mPresenter) {
        this.mMPresenter = mPresenter;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags. A presenter set during a binding pass therefore survives and triggers another
            // pass instead of being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        // Schedules the rebind rather than running it, so the listeners change on the next binding
        // pass and not inside this call.
        super.requestRebind();
    }
    @Nullable
    public com.obvovia.fifdeg.business.userinfo.register.RegisterContract.RegisterPresenter getMPresenter() {
        return mMPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. Example: after construction and one
            // setMPresenter, the value is 0x2 | 0x1 = 0x3, and this pass sees 0x3 while the field
            // drops to 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvovia.fifdeg.databinding.FragmentRegisterBinding.OnClickListenerImpl androidViewViewOnClickListenerUserRegisterAndroidDatabindingTrPresenter = null;
        com.obvovia.fifdeg.business.userinfo.register.RegisterContract.RegisterPresenter mPresenter = mMPresenter;
        com.obvovia.fifdeg.databinding.FragmentRegisterBinding.OnClickListenerImpl1 androidViewViewOnClickListenerCheckCodeAndroidDatabindingTrPresenter = null;

        // Masks both bits, so a presenter change (0x1) and a full invalidation (0x2) each trigger
        // the same work.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter, both locals stay null, and the block below clears the
                // click listeners on both buttons.
                if (mPresenter != null) {
                    // read mPresenter::userRegister
                    if (userRegisterListener == null) {
                        userRegisterListener = new com.obvovia.fifdeg.databinding.FragmentRegisterBinding.OnClickListenerImpl();
                    }
                    // setValue returns the cached listener itself because mPresenter is known to
                    // be non-null here.
                    androidViewViewOnClickListenerUserRegisterAndroidDatabindingTrPresenter = userRegisterListener.setValue(mPresenter);
                    // read mPresenter::getCheckCode
                    if (checkCodeListener == null) {
                        checkCodeListener = new com.obvovia.fifdeg.databinding.FragmentRegisterBinding.OnClickListenerImpl1();
                    }
                    androidViewViewOnClickListenerCheckCodeAndroidDatabindingTrPresenter = checkCodeListener.setValue(mPresenter);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The get-code button is wired to the listener that calls getCheckCode, and the commit
            // button to the one that calls userRegister.
            this.btnGetCode.setOnClickListener(androidViewViewOnClickListenerCheckCodeAndroidDatabindingTrPresenter);
            this.btnRegisterCommit.setOnClickListener(androidViewViewOnClickListenerUserRegisterAndroidDatabindingTrPresenter);
        }
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates the result through bind.
        return bind(inflater.inflate(com.obvovia.fifdeg.R.layout.fragment_register, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentRegisterBinding>inflate(inflater, com.obvovia.fifdeg.R.layout.fragment_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view inflated from fragment_register carries this tag. Any other view,
        // including one with a null tag, causes a RuntimeException that shows the tag actually
        // found.
        if (!"layout/fragment_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): mPresenter
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obvovia.fifdeg.business.userinfo.register.RegisterContract.RegisterPresenter value;
        /**
         * Returns null for a null presenter and this listener otherwise, so the result can go
         * straight into setOnClickListener.
         */
        public com.obvovia.fifdeg.databinding.FragmentRegisterBinding.OnClickListenerImpl setValue(com.obvovia.fifdeg.business.userinfo.register.RegisterContract.RegisterPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the presenter's userRegister.
            this.value.userRegister(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obvovia.fifdeg.business.userinfo.register.RegisterContract.RegisterPresenter value;
        /**
         * Same null-or-this contract as OnClickListenerImpl.setValue.
         */
        public com.obvovia.fifdeg.databinding.FragmentRegisterBinding.OnClickListenerImpl1 setValue(com.obvovia.fifdeg.business.userinfo.register.RegisterContract.RegisterPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the presenter's getCheckCode.
            this.value.getCheckCode(arg0); 
        }
    }
}
