/*
 * Binds the activity_register_bind layout and routes clicks on its commit button, code button and
 * account link to a presenter's onViewClick. Setting the presenter marks flag 0x1 and requests a
 * rebind. executeBindings then wraps the presenter in one reused OnClickListenerImpl and puts it
 * on all three views, or removes their listeners when the presenter is null. Flag 0x2 marks full
 * invalidation from construction or invalidateAll, and either bit triggers the listener update.
 * All reads and resets of mDirtyFlags happen under the instance lock.
 */
package com.obvovia.fifdeg.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvovia.fifdeg.R;

public class ActivityRegisterBindBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the four views without bindings are mapped by id, to slots 4 to 7. Slots 1 to 3
        // hold the clickable views, which mapBindings finds through tags the layout gives bound
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tivRBName, 4);
        sViewsWithIds.put(R.id.tivRBCode, 5);
        sViewsWithIds.put(R.id.tivRBPass, 6);
        sViewsWithIds.put(R.id.cbRBProtto, 7);
    }
    // views
    @NonNull
    public final android.widget.Button btnRBCommit;
    @NonNull
    public final android.widget.Button btnRBGetCode;
    @NonNull
    public final android.widget.TextView cbRBProtto;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.design.widget.TextInputEditText tivRBCode;
    @NonNull
    public final android.support.design.widget.TextInputEditText tivRBName;
    @NonNull
    public final android.support.design.widget.TextInputEditText tivRBPass;
    @NonNull
    public final android.widget.TextView tvHaveAccount;
    // variables
    @Nullable
    private com.obvovia.fifdeg.business.userinfo.sign.RegisterBindContract.RBindPresenter mMPresenter;
    // listeners
    @Nullable
    private OnClickListenerImpl mMPresenterOnViewClickAndroidViewViewOnClickListener;

    public ActivityRegisterBindBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Fills 8 slots: the root at 0, the three clickable views at 1 to 3, and the id-mapped
		// views at 4 to 7.
		final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
		this.btnRBCommit = (android.widget.Button) bindings[2];
		// Clears the lookup tag on each bound view once mapping has found it; the code button and
		// account link are cleared the same way below.
		this.btnRBCommit.setTag(null);
		this.btnRBGetCode = (android.widget.Button) bindings[1];
		this.btnRBGetCode.setTag(null);
		this.cbRBProtto = (android.widget.TextView) bindings[7];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.tivRBCode = (android.support.design.widget.TextInputEditText) bindings[5];
		this.tivRBName = (android.support.design.widget.TextInputEditText) bindings[4];
		this.tivRBPass = (android.support.design.widget.TextInputEditText) bindings[6];
		this.tvHaveAccount = (android.widget.TextView) bindings[3];
		this.tvHaveAccount.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with bit 0x2, so the next pass refreshes the listeners whether or
            // not a presenter was set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
        // Only id 13 maps to the presenter. Other ids return false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (13 == variableId) {
            setMPresenter((com.obvovia.fifdeg.business.userinfo.sign.RegisterBindContract.RBindPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
	}
	
    public void setMPresenter(@Nullable com.obvovia.fifdeg.business.userinfo.sign.RegisterBindContract.RBindPresenter mPresenter) {
        this.mMPresenter = mPresenter;
        synchronized(this) {
            // Sets bit 0x1 without clearing bit 0x2. After construction the flags go from 0x2 to
            // 0x3, and one pass then handles both.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners registered for id 13 that the presenter changed, then
        // schedules executeBindings.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public com.obvovia.fifdeg.business.userinfo.sign.RegisterBindContract.RBindPresenter getMPresenter() {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the presenter only after the flags are reset. A presenter set later marks bit 0x1
        // again and is picked up by another pass.
        com.obvovia.fifdeg.business.userinfo.sign.RegisterBindContract.RBindPresenter mPresenter = mMPresenter;
        android.view.View.OnClickListener mPresenterOnViewClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the presenter bit and the full-invalidation bit. For example, flags
        // of 0x2 from invalidateAll also rebuild the listener.
        if ((dirtyFlags & 0x3L) != 0) {

                // The cached OnClickListenerImpl is created on first use and then reused, with
                // only its presenter replaced. A null presenter leaves the local listener null.
                if (mPresenter != null) {
                    // read mPresenter::onViewClick
                    mPresenterOnViewClickAndroidViewViewOnClickListener = (((mMPresenterOnViewClickAndroidViewViewOnClickListener == null) ? (mMPresenterOnViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMPresenterOnViewClickAndroidViewViewOnClickListener).setValue(mPresenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing a null listener removes click handling from the three views. Passing a
            // listener makes all three share the same instance.
            this.btnRBCommit.setOnClickListener(mPresenterOnViewClickAndroidViewViewOnClickListener);
            this.btnRBGetCode.setOnClickListener(mPresenterOnViewClickAndroidViewViewOnClickListener);
            this.tvHaveAccount.setOnClickListener(mPresenterOnViewClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter this listener forwards to; it is replaced in place on every rebind that
         * has a non-null presenter.
         */
        private com.obvovia.fifdeg.business.userinfo.sign.RegisterBindContract.RBindPresenter value;
        /**
         * Returns this listener when the value is non-null and null otherwise. The caller can use
         * the result directly as the listener to install.
         */
        public OnClickListenerImpl setValue(com.obvovia.fifdeg.business.userinfo.sign.RegisterBindContract.RBindPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Every click from the commit button, code button and account link arrives here, so
            // onViewClick must tell them apart by the view it is passed.
            this.value.onViewClick(arg0); 
        }
    }

    @NonNull
    public static ActivityRegisterBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	public static ActivityRegisterBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		return (ActivityRegisterBindBinding) DataBindingUtil.inflate(inflater, R.layout.activity_register_bind, root, attachToRoot, bindingComponent);
	}
    @NonNull
    public static ActivityRegisterBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	public static ActivityRegisterBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Inflates without a parent and hands the view to bind, which checks its tag before
		// constructing the binding.
		return bind(inflater.inflate(R.layout.activity_register_bind, null, false), bindingComponent);
	}
    @NonNull
    public static ActivityRegisterBindBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	public static ActivityRegisterBindBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Throws a RuntimeException, showing the tag found, when the view is not the root of
		// activity_register_bind, including when its tag is null.
		if (!"layout/activity_register_bind_0".equals(view.getTag())) {
 			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityRegisterBindBinding(bindingComponent, view);
	}

	/* flag mapping
        flag 0 (0x1L): mPresenter
        flag 1 (0x2L): null
    flag mapping end*/
	// base fields
	private long mDirtyFlags = -1;
}
