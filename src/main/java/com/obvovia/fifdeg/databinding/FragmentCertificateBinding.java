/*
 * Wraps the inflated certificate layout. It holds typed references to the root, an edit text and
 * five text views, and gives those five text views one click listener that forwards to the
 * presenter. Instances come from inflate or bind, and both end in the constructor. setMPresenter
 * or setVariable stores the presenter and sets a dirty bit. executeBindings then reads and clears
 * the bits under the object lock and attaches or removes the listener. The shared state is
 * mDirtyFlags: bit 0x1 means the presenter changed and bit 0x2 means a full rebind.
 */
package com.obvovia.fifdeg.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obvovia.fifdeg.R;

public class FragmentCertificateBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the edit text is found by view id. It lands in slot 6 of the seven-slot array,
        // after the root in slot 0 and the five tagged text views in slots 1 to 5.
        sViewsWithIds.put(R.id.etEditSelt, 6);
    }
    @NonNull
    public final android.widget.EditText etEditSelt;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvChoiceHeight;
    @NonNull
    public final android.widget.TextView tvChoiceLove;
    @NonNull
    public final android.widget.TextView tvChoiceStatus;
    @NonNull
    public final android.widget.TextView tvChoiceWeight;
    @NonNull
    public final android.widget.TextView tvFinish;
    /**
     * Presenter last passed to setMPresenter. When it is null, executeBindings sets every click
     * listener to null.
     */
    @Nullable
    private com.obvovia.fifdeg.business.userinfo.data.certificate.CertificateContract.CertifiPresenter mMPresenter;
    /**
     * One listener instance, created the first time a non-null presenter is bound and then reused.
     * Later binds only swap its target presenter.
     */
    private OnClickListenerImpl mMPresenterHanderClickAndroidViewViewOnClickListener;

    public FragmentCertificateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the root's hierarchy and returns seven slots: each tagged bound view at its tag
        // index, plus the id-mapped edit text at slot 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etEditSelt = (android.widget.EditText) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find views. After this the root's plain
        // tag is null, so bind's tag check would fail on this same root.
        this.mboundView0.setTag(null);
        this.tvChoiceHeight = (android.widget.TextView) bindings[1];
        this.tvChoiceHeight.setTag(null);
        this.tvChoiceLove = (android.widget.TextView) bindings[3];
        this.tvChoiceLove.setTag(null);
        this.tvChoiceStatus = (android.widget.TextView) bindings[4];
        this.tvChoiceStatus.setTag(null);
        this.tvChoiceWeight = (android.widget.TextView) bindings[2];
        this.tvChoiceWeight.setTag(null);
        this.tvFinish = (android.widget.TextView) bindings[5];
        this.tvFinish.setTag(null);
        // Links this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass. The five listeners are therefore
        // assigned even if no presenter is ever set, and in that case they are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs the flags. 0x2 alone is enough because the 0x3 mask in
            // executeBindings includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setMPresenter or invalidateAll, means executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the presenter id is handled. Any other id returns false so the caller knows nothing
        // was stored. A value of the wrong type fails the cast with ClassCastException.
        if (com.obvovia.fifdeg.BR.mPresenter == variableId) {
            setMPresenter((com.obvovia.fifdeg.business.userinfo.data.certificate.CertificateContract.CertifiPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMPresenter(@Nullable com.obvovia.fifdeg.business.userinfo.data.certificate.CertificateContract.CertifiPresenter MPresenter) {
        // The field is written before the bit is set. executeBindings reads the field after taking
        // the bits, so it sees this presenter.
        this.mMPresenter = MPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that mPresenter changed, then schedules a pass.
        notifyPropertyChanged(com.obvovia.fifdeg.BR.mPresenter);
        super.requestRebind();
    }
    @Nullable
    public com.obvovia.fifdeg.business.userinfo.data.certificate.CertificateContract.CertifiPresenter getMPresenter() {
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
            // The bits are copied and reset under the lock. A setter that runs during this pass
            // sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvovia.fifdeg.business.userinfo.data.certificate.CertificateContract.CertifiPresenter mPresenter = mMPresenter;
        android.view.View.OnClickListener mPresenterHanderClickAndroidViewViewOnClickListener = null;

        // Either bit rebuilds the listener: presenter 0x1 or full rebind 0x2. For example, flags
        // 0x2 with a null presenter leave the local null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (mPresenter != null) {
                    // read mPresenter::handerClick
                    mPresenterHanderClickAndroidViewViewOnClickListener = (((mMPresenterHanderClickAndroidViewViewOnClickListener == null) ? (mMPresenterHanderClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMPresenterHanderClickAndroidViewViewOnClickListener).setValue(mPresenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All five text views share one listener, or null. handerClick receives the clicked
            // view and must tell the views apart.
            this.tvChoiceHeight.setOnClickListener(mPresenterHanderClickAndroidViewViewOnClickListener);
            this.tvChoiceLove.setOnClickListener(mPresenterHanderClickAndroidViewViewOnClickListener);
            this.tvChoiceStatus.setOnClickListener(mPresenterHanderClickAndroidViewViewOnClickListener);
            this.tvChoiceWeight.setOnClickListener(mPresenterHanderClickAndroidViewViewOnClickListener);
            this.tvFinish.setOnClickListener(mPresenterHanderClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Adapts View.OnClickListener to the presenter's handerClick. setValue returns this, or null
     * when given null, so no listener gets installed for a null presenter.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obvovia.fifdeg.business.userinfo.data.certificate.CertificateContract.CertifiPresenter value;
        public OnClickListenerImpl setValue(com.obvovia.fifdeg.business.userinfo.data.certificate.CertificateContract.CertifiPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs only after setValue stored a non-null presenter, because only then is this
            // instance installed.
            this.value.handerClick(arg0);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentCertificateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCertificateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding from the result. It attaches
        // the result to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentCertificateBinding>inflate(inflater, R.layout.fragment_certificate, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCertificateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCertificateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates through bind.
        return bind(inflater.inflate(R.layout.fragment_certificate, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCertificateBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCertificateBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag "layout/fragment_certificate_0". Any other view,
        // including one with a null tag, is rejected with a RuntimeException that quotes the tag
        // it found.
        if (!"layout/fragment_certificate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCertificateBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): mPresenter
        flag 1 (0x2L): null
    flag mapping end*/
}
