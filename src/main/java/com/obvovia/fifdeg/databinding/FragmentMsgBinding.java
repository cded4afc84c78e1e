/*
 * Connects the message-page layout's views to a MsgContract.Presenter so that clicks on seven of
 * them reach the presenter's onVeiwClick. The constructor finds every view once and keeps them as
 * fields. Setting the presenter, directly or through setVariable with id 13, marks a dirty bit and
 * requests a rebind. executeBindings then reads and clears the dirty bits under the object's lock
 * and installs one reused listener. The static inflate and bind entry points create instances, and
 * bind rejects any view whose tag is not this layout's tag.
 */
package com.obvovia.fifdeg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.cart.MsgContract;
import com.obvovia.fifdeg.widget.FifdegEmptyView;

public class FragmentMsgBinding extends ViewDataBinding {
    /**
     * The layout includes no sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array;
     * slots 0 to 7 go to the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_cart_toolbar, 8);
        sViewsWithIds.put(R.id.tv_cart_page_title, 9);
        sViewsWithIds.put(R.id.iv_add, 10);
        sViewsWithIds.put(R.id.center, 11);
        sViewsWithIds.put(R.id.iv_dot, 12);
        sViewsWithIds.put(R.id.center1, 13);
        sViewsWithIds.put(R.id.iv_dot1, 14);
        sViewsWithIds.put(R.id.center2, 15);
        sViewsWithIds.put(R.id.iv_dot2, 16);
        sViewsWithIds.put(R.id.center3, 17);
        sViewsWithIds.put(R.id.iv_dot3, 18);
        sViewsWithIds.put(R.id.flConversation, 19);
        sViewsWithIds.put(R.id.qmui_EmptyView, 20);
        sViewsWithIds.put(R.id.ll_not_login_cover, 21);
    }
    // views
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final View center;
    @NonNull
    public final View center1;
    @NonNull
    public final View center2;
    @NonNull
    public final View center3;
    @NonNull
    public final FrameLayout flConversation;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final TextView ivDot;
    @NonNull
    public final TextView ivDot1;
    @NonNull
    public final TextView ivDot2;
    @NonNull
    public final TextView ivDot3;
    @NonNull
    public final LinearLayout llNotLoginCover;
    /**
     * Root of the layout; it is kept private and is reached only inside the binding.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Private text view that still gets the presenter's click listener in executeBindings.
     */
    @NonNull
    private final TextView mboundView6;
    @NonNull
    public final FifdegEmptyView qmuiEmptyView;
    @NonNull
    public final Toolbar tbCartToolbar;
    @NonNull
    public final TextView tvAtMe;
    @NonNull
    public final TextView tvCartPageTitle;
    @NonNull
    public final TextView tvEnvalue;
    @NonNull
    public final TextView tvGood;
    @NonNull
    public final TextView tvNewFriends;
    @NonNull
    public final LinearLayout tvService;
    // variables
    @Nullable
    private MsgContract.Presenter mMPresenter;
    // listeners
    private OnClickListenerImpl mMPresenterOnVeiwClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Called by bind after the tag check. It fills every view field and then schedules the first
     * binding pass.
     */
    public FragmentMsgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills a 22-slot array (indexes 0 to 21), using
        // sViewsWithIds for id-only views; the casts below depend on those slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.btnLogin = (TextView) bindings[7];
        // The tag was only needed to locate this view during mapBindings; clearing it leaves the
        // tag free for other use.
        this.btnLogin.setTag(null);
        this.center = (View) bindings[11];
        this.center1 = (View) bindings[13];
        this.center2 = (View) bindings[15];
        this.center3 = (View) bindings[17];
        this.flConversation = (FrameLayout) bindings[19];
        this.ivAdd = (ImageView) bindings[10];
        this.ivDot = (TextView) bindings[12];
        this.ivDot1 = (TextView) bindings[14];
        this.ivDot2 = (TextView) bindings[16];
        this.ivDot3 = (TextView) bindings[18];
        this.llNotLoginCover = (LinearLayout) bindings[21];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.qmuiEmptyView = (FifdegEmptyView) bindings[20];
        this.tbCartToolbar = (Toolbar) bindings[8];
        this.tvAtMe = (TextView) bindings[3];
        this.tvAtMe.setTag(null);
        this.tvCartPageTitle = (TextView) bindings[9];
        this.tvEnvalue = (TextView) bindings[2];
        this.tvEnvalue.setTag(null);
        this.tvGood = (TextView) bindings[4];
        this.tvGood.setTag(null);
        this.tvNewFriends = (TextView) bindings[1];
        this.tvNewFriends.setTag(null);
        this.tvService = (LinearLayout) bindings[5];
        this.tvService.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first pass; until a presenter is set, that pass leaves every click
        // listener null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here: bit 0x2 on its own already passes the 0x3
                // test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones starting value, counts as pending work.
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
        // Id 13 is the presenter variable. A value of another type fails the cast with
        // ClassCastException, and any other id returns false so the caller knows the variable was
        // not taken.
        if (13 == variableId) {
            setMPresenter((MsgContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMPresenter(@Nullable MsgContract.Presenter MPresenter) {
        // Stores the presenter, marks bit 0x1, tells observers that property 13 changed, then
        // schedules a rebind.
        this.mMPresenter = MPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public MsgContract.Presenter getMPresenter() {
        return mMPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setMPresenter that arrives during a
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MsgContract.Presenter mPresenter = mMPresenter;
        com.obvovia.fifdeg.databinding.FragmentMsgBinding.OnClickListenerImpl mPresenterOnVeiwClickAndroidViewViewOnClickListener = null;

        // Either bit triggers the rebuild. For example, after setMPresenter(p) the flags are 0x1,
        // and 0x1 & 0x3 = 1, so the reused listener is pointed at p.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null presenter the listener local stays null.
                if (mPresenter != null) {
                    // read mPresenter::onVeiwClick
                    mPresenterOnVeiwClickAndroidViewViewOnClickListener = (((mMPresenterOnVeiwClickAndroidViewViewOnClickListener == null) ? (mMPresenterOnVeiwClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMPresenterOnVeiwClickAndroidViewViewOnClickListener).setValue(mPresenter));
                }
        }
        // Installs the same listener on all seven clickable views; when it is null, this removes
        // any earlier listener from them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnLogin.setOnClickListener(mPresenterOnVeiwClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(mPresenterOnVeiwClickAndroidViewViewOnClickListener);
            this.tvAtMe.setOnClickListener(mPresenterOnVeiwClickAndroidViewViewOnClickListener);
            this.tvEnvalue.setOnClickListener(mPresenterOnVeiwClickAndroidViewViewOnClickListener);
            this.tvGood.setOnClickListener(mPresenterOnVeiwClickAndroidViewViewOnClickListener);
            this.tvNewFriends.setOnClickListener(mPresenterOnVeiwClickAndroidViewViewOnClickListener);
            this.tvService.setOnClickListener(mPresenterOnVeiwClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MsgContract.Presenter value;
        /**
         * One instance is reused across rebinds. Returning null for a null presenter lets the
         * caller pass the result straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(MsgContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view along so the presenter can tell which of the seven views
            // fired.
            this.value.onVeiwClick(arg0);
        }
    }

    /**
     * Uses the default DataBindingComponent when none is given.
     */
    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_msg and builds this binding through the layout's tag
        // check.
        return (FragmentMsgBinding)DataBindingUtil.<FragmentMsgBinding>inflate(inflater, com.obvovia.fifdeg.R.layout.fragment_msg, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return bind(inflater.inflate(com.obvovia.fifdeg.R.layout.fragment_msg, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMsgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must equal this layout's tag. Any other tag, null included, throws before
        // any field is mapped.
        if (!"layout/fragment_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMsgBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): mPresenter
        flag 1 (0x2L): null
    flag mapping end*/
}
