/*
 * Binds one SetPresenter to the fragment_set layout and makes the logout button and all thirteen
 * CusInfoBar rows send their clicks to the presenter's handleIntent. Every one of these views is
 * found by binding tag, so no id map is needed. Setting the presenter raises a dirty bit and
 * schedules a rebind. executeBindings then reads and clears the bits under a lock and gives all
 * fourteen views the same cached listener. Because that single listener receives the clicked view,
 * the presenter gets the view that was tapped. The static inflate and bind methods build the
 * binding from the layout and check the root tag.
 */
package com.obvovia.fifdeg.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import com.obvovia.fifdeg.widget.CusInfoBar;

public class FragmentSetBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all fourteen interactive views, plus the root, are located through binding tags
     * rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Stays null until setMPresenter or setVariable stores a presenter. A null presenter leaves
     * every row and the logout button without a click listener after the next pass.
     */
    @Nullable
    private com.obvovia.fifdeg.business.mine.set.SetContract.SetPresenter mMPresenter;
    /**
     * A single listener object is shared by all fourteen views and reused across rebinds. Only the
     * presenter it holds changes.
     */
    private com.obvovia.fifdeg.databinding.FragmentSetBinding.OnClickListenerImpl handleIntentListener;
    /**
     * Bit 0x1 marks a presenter change and 0x2 a full invalidation. The all-bits start value of -1
     * is replaced by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button btnLoginOut;
    @NonNull
    public final CusInfoBar cibAboutUs;
    @NonNull
    public final CusInfoBar cibBindingPhone;
    @NonNull
    public final CusInfoBar cibBindingThired;
    @NonNull
    public final CusInfoBar cibChangeBinding;
    @NonNull
    public final CusInfoBar cibCheckNew;
    @NonNull
    public final CusInfoBar cibCleanCache;
    @NonNull
    public final CusInfoBar cibLookRule;
    @NonNull
    public final CusInfoBar cibMsgLing;
    @NonNull
    public final CusInfoBar cibMsgZhen;
    @NonNull
    public final CusInfoBar cibPrivateSet;
    @NonNull
    public final CusInfoBar cibResetPass;
    @NonNull
    public final CusInfoBar cibShareApp;
    @NonNull
    public final CusInfoBar cibSuggest;
    @NonNull
    private final ScrollView rootScrollView;

    public FragmentSetBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 15 slots: slot 0 is the scroll view root and slots 1 to 14 are the logout button
        // and the thirteen rows. Each is taken from its binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnLoginOut = (Button) bindings[14];
        this.btnLoginOut.setTag(null);
        this.cibAboutUs = (CusInfoBar) bindings[12];
        // Each view's lookup tag is cleared once the view has been captured, which leaves the tag
        // free for other code.
        this.cibAboutUs.setTag(null);
        this.cibBindingPhone = (CusInfoBar) bindings[1];
        this.cibBindingPhone.setTag(null);
        this.cibBindingThired = (CusInfoBar) bindings[3];
        this.cibBindingThired.setTag(null);
        this.cibChangeBinding = (CusInfoBar) bindings[2];
        this.cibChangeBinding.setTag(null);
        this.cibCheckNew = (CusInfoBar) bindings[13];
        this.cibCheckNew.setTag(null);
        this.cibCleanCache = (CusInfoBar) bindings[10];
        this.cibCleanCache.setTag(null);
        this.cibLookRule = (CusInfoBar) bindings[7];
        this.cibLookRule.setTag(null);
        this.cibMsgLing = (CusInfoBar) bindings[5];
        this.cibMsgLing.setTag(null);
        this.cibMsgZhen = (CusInfoBar) bindings[6];
        this.cibMsgZhen.setTag(null);
        this.cibPrivateSet = (CusInfoBar) bindings[8];
        this.cibPrivateSet.setTag(null);
        this.cibResetPass = (CusInfoBar) bindings[4];
        this.cibResetPass.setTag(null);
        this.cibShareApp = (CusInfoBar) bindings[11];
        this.cibShareApp.setTag(null);
        this.cibSuggest = (CusInfoBar) bindings[9];
        this.cibSuggest.setTag(null);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        // Stores this binding on the root view so the binding can be recovered from that view
        // later.
        setRootTag(root);
        // Forces a first pass. Before a presenter is set, that pass gives all fourteen views a
        // null click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending 0x1 bit, since a full invalidation already
                // covers the presenter.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while either bit is set, meaning a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 13 is recognised. For other ids, false tells the caller the value was not
            // taken.
            if (13 == variableId) {
                setMPresenter((com.obvovia.fifdeg.business.mine.set.SetContract.SetPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setMPresenter(@Nullable com.obvovia.fifdeg.business.mine.set.SetContract.SetPresenter mPresenter) {
        this.mMPresenter = mPresenter;
        synchronized(this) {
            // Setting the bit under the lock prevents a concurrent executeBindings from clearing
            // it unseen.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the property change for id 13, then queues a rebind instead of
        // running it now.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public com.obvovia.fifdeg.business.mine.set.SetContract.SetPresenter getMPresenter() {
        return mMPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields registered in the constructor, there is never a field to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock. Example: construction plus one setMPresenter leaves
            // 0x3 here, and the field drops to 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvovia.fifdeg.databinding.FragmentSetBinding.OnClickListenerImpl androidViewViewOnClickListenerHandleIntentAndroidDatabindingTrPresenter = null;
        com.obvovia.fifdeg.business.mine.set.SetContract.SetPresenter mPresenter = mMPresenter;

        // 0x3 covers both bits, so either a new presenter or a full invalidation leads to
        // reattaching the listeners.
        if ((dirtyFlags & 0x3L) != 0) {

                // When the presenter is null, the local stays null, and every view listed below
                // has its click listener cleared.
                if (mPresenter != null) {
                    // read mPresenter::handleIntent
                    if (handleIntentListener == null) {
                        handleIntentListener = new com.obvovia.fifdeg.databinding.FragmentSetBinding.OnClickListenerImpl();
                    }
                    // Returns the shared listener itself, since the presenter is non-null on this
                    // path.
                    androidViewViewOnClickListenerHandleIntentAndroidDatabindingTrPresenter = handleIntentListener.setValue(mPresenter);
                }
        }
        // Sets the same listener, or null, on all fourteen views in one pass, so they always agree
        // on the presenter.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnLoginOut.setOnClickListener(androidViewViewOnClickListenerHandleIntentAndroidDatabindingTrPresenter);
            this.cibAboutUs.setOnClickListener(androidViewViewOnClickListenerHandleIntentAndroidDatabindingTrPresenter);
            this.cibBindingPhone.setOnClickListener(androidViewViewOnClickListenerHandleIntentAndroidDatabindingTrPresenter);
            this.cibBindingThired.setOnClickListener(androidViewViewOnClickListenerHandleIntentAndroidDatabindingTrPresenter);
            this.cibChangeBinding.setOnClickListener(androidViewViewOnClickListenerHandleIntentAndroidDatabindingTrPresenter);
            this.cibCheckNew.setOnClickListener(androidViewViewOnClickListenerHandleIntentAndroidDatabindingTrPresenter);
            this.cibCleanCache.setOnClickListener(androidViewViewOnClickListenerHandleIntentAndroidDatabindingTrPresenter);
            this.cibLookRule.setOnClickListener(androidViewViewOnClickListenerHandleIntentAndroidDatabindingTrPresenter);
            this.cibMsgLing.setOnClickListener(androidViewViewOnClickListenerHandleIntentAndroidDatabindingTrPresenter);
            this.cibMsgZhen.setOnClickListener(androidViewViewOnClickListenerHandleIntentAndroidDatabindingTrPresenter);
            this.cibPrivateSet.setOnClickListener(androidViewViewOnClickListenerHandleIntentAndroidDatabindingTrPresenter);
            this.cibResetPass.setOnClickListener(androidViewViewOnClickListenerHandleIntentAndroidDatabindingTrPresenter);
            this.cibShareApp.setOnClickListener(androidViewViewOnClickListenerHandleIntentAndroidDatabindingTrPresenter);
            this.cibSuggest.setOnClickListener(androidViewViewOnClickListenerHandleIntentAndroidDatabindingTrPresenter);
        }
    }

    @NonNull
    public static FragmentSetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks and binds the root through bind.
        return bind(inflater.inflate(com.obvovia.fifdeg.R.layout.fragment_set, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil performs the inflation and attachment and creates this binding for the
        // layout.
        return android.databinding.DataBindingUtil.<FragmentSetBinding>inflate(inflater, com.obvovia.fifdeg.R.layout.fragment_set, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSetBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSetBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root view inflated from fragment_set. Any other view, or one with no tag,
        // throws with the tag that was found.
        if (!"layout/fragment_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSetBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): mPresenter
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obvovia.fifdeg.business.mine.set.SetContract.SetPresenter value;
        /**
         * Returns null for a null presenter and otherwise this listener, so the result can be
         * passed straight to setOnClickListener.
         */
        public com.obvovia.fifdeg.databinding.FragmentSetBinding.OnClickListenerImpl setValue(com.obvovia.fifdeg.business.mine.set.SetContract.SetPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to handleIntent, so the presenter receives which of the
            // fourteen views was tapped.
            this.value.handleIntent(arg0); 
        }
    }
}
