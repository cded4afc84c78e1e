/*
 * Binds the profile screen: a user data bean fills in counts, nickname, avatar, ID text and the
 * VIP and real-name indicators, while a presenter receives clicks from 21 views through one shared
 * listener. The setters record what changed as bits in mDirtyFlags (0x1 for the presenter, 0x2 for
 * info, 0x4 for a full refresh) and request a rebind. executeBindings later snapshots those bits,
 * computes values for each dirty group and writes them to the views. Bindings are created by
 * inflate or bind, which checks the root tag before the constructor maps 37 view slots.
 */
package com.obvovia.fifdeg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.mine.me.MineContract;
import com.obvovia.fifdeg.business.mine.me.MineModel;
import com.obvovia.fifdeg.widget.CusInfoBar;
import com.vanniktech.emoji.EmojiTextView;

public class FragmentMineBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no bound values take slots 30 to 36. Slots 0 to 29 hold the root
        // and the bound views, whose tags the constructor clears.
        sViewsWithIds.put(R.id.tv_userid_lable, 30);
        sViewsWithIds.put(R.id.view_line, 31);
        sViewsWithIds.put(R.id.rg_order_container, 32);
        sViewsWithIds.put(R.id.tv_dfh, 33);
        sViewsWithIds.put(R.id.tv_dsh, 34);
        sViewsWithIds.put(R.id.tv_dpj, 35);
        sViewsWithIds.put(R.id.ll_not_login_cover, 36);
    }

    // views
    @NonNull
    public final TextView btnBemember;
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final CusInfoBar cibLookedme;
    @NonNull
    public final CusInfoBar cibMemberService;
    @NonNull
    public final CusInfoBar cibMyOrder;
    @NonNull
    public final CusInfoBar cibMyTask;
    @NonNull
    public final CusInfoBar cibMyTixian;
    @NonNull
    public final CusInfoBar cibMyaction;
    @NonNull
    public final CusInfoBar cibMyblackrecord;
    @NonNull
    public final CusInfoBar cibMycolection;
    @NonNull
    public final CusInfoBar cibMypage;
    @NonNull
    public final CusInfoBar cibMypicture;
    @NonNull
    public final CusInfoBar cibMyrealId;
    @NonNull
    public final ImageView ivMember;
    @NonNull
    public final ImageView ivSet;
    @NonNull
    public final ImageView ivUserHead;
    @NonNull
    public final LinearLayout llFans;
    @NonNull
    public final LinearLayout llHuidou;
    @NonNull
    public final LinearLayout llMyFocus;
    @NonNull
    public final LinearLayout llMyFriend;
    @NonNull
    public final LinearLayout llNotLoginCover;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    public final TextView rbDfh;
    @NonNull
    public final TextView rbDpj;
    @NonNull
    public final TextView rbDsh;
    @NonNull
    public final LinearLayout rgOrderContainer;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvDfh;
    @NonNull
    public final TextView tvDpj;
    @NonNull
    public final TextView tvDsh;
    @NonNull
    public final TextView tvResetUsemsg;
    @NonNull
    public final EmojiTextView tvUserNike;
    @NonNull
    public final TextView tvUseridLable;
    @NonNull
    public final TextView tvUseridValue;
    @NonNull
    public final View viewLine;
    // variables
    @Nullable
    private MineContract.Presenter mMPresenter;
    @Nullable
    private MineModel.DataBean mInfo;
    // listeners
    private OnClickListenerImpl mMPresenterHandleIntentAndroidViewViewOnClickListener;

    // runtime
    private long mDirtyFlags = -1;

    public FragmentMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 37 slots: index 0 is the root, 1 to 29 are the views with bound values or listeners, and
        // 30 to 36 are the id-table views.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.btnBemember = (TextView) bindings[9];
        this.btnBemember.setTag(null);
        this.btnLogin = (TextView) bindings[29];
        this.btnLogin.setTag(null);
        this.cibLookedme = (CusInfoBar) bindings[20];
        this.cibLookedme.setTag(null);
        this.cibMemberService = (CusInfoBar) bindings[26];
        this.cibMemberService.setTag(null);
        this.cibMyOrder = (CusInfoBar) bindings[27];
        this.cibMyOrder.setTag(null);
        this.cibMyTask = (CusInfoBar) bindings[24];
        this.cibMyTask.setTag(null);
        this.cibMyTixian = (CusInfoBar) bindings[28];
        this.cibMyTixian.setTag(null);
        this.cibMyaction = (CusInfoBar) bindings[19];
        this.cibMyaction.setTag(null);
        this.cibMyblackrecord = (CusInfoBar) bindings[23];
        this.cibMyblackrecord.setTag(null);
        this.cibMycolection = (CusInfoBar) bindings[22];
        this.cibMycolection.setTag(null);
        this.cibMypage = (CusInfoBar) bindings[18];
        this.cibMypage.setTag(null);
        this.cibMypicture = (CusInfoBar) bindings[21];
        this.cibMypicture.setTag(null);
        this.cibMyrealId = (CusInfoBar) bindings[25];
        this.cibMyrealId.setTag(null);
        this.ivMember = (ImageView) bindings[4];
        this.ivMember.setTag(null);
        this.ivSet = (ImageView) bindings[1];
        this.ivSet.setTag(null);
        this.ivUserHead = (ImageView) bindings[2];
        this.ivUserHead.setTag(null);
        this.llFans = (LinearLayout) bindings[14];
        this.llFans.setTag(null);
        this.llHuidou = (LinearLayout) bindings[16];
        this.llHuidou.setTag(null);
        this.llMyFocus = (LinearLayout) bindings[12];
        this.llMyFocus.setTag(null);
        this.llMyFriend = (LinearLayout) bindings[10];
        this.llMyFriend.setTag(null);
        // Id-table views such as this one keep their tags; only the bound views have their tags
        // set to null.
        this.llNotLoginCover = (LinearLayout) bindings[36];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.rbDfh = (TextView) bindings[13];
        this.rbDfh.setTag(null);
        this.rbDpj = (TextView) bindings[17];
        this.rbDpj.setTag(null);
        this.rbDsh = (TextView) bindings[15];
        this.rbDsh.setTag(null);
        this.rgOrderContainer = (LinearLayout) bindings[32];
        this.tvCopy = (TextView) bindings[7];
        this.tvCopy.setTag(null);
        this.tvDfh = (TextView) bindings[33];
        this.tvDpj = (TextView) bindings[35];
        this.tvDsh = (TextView) bindings[34];
        this.tvResetUsemsg = (TextView) bindings[8];
        this.tvResetUsemsg.setTag(null);
        this.tvUserNike = (EmojiTextView) bindings[3];
        this.tvUserNike.setTag(null);
        this.tvUseridLable = (TextView) bindings[30];
        this.tvUseridValue = (TextView) bindings[6];
        this.tvUseridValue.setTag(null);
        this.viewLine = (View) bindings[31];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks that executeBindings tests (0x5 and 0x6), so a full
            // invalidation recomputes the listeners and every info-derived value.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from a setter or invalidateAll call until the next executeBindings zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 13 and 6 route to the presenter and info setters. Any other id returns false and
        // changes nothing.
        if (13 == variableId) {
            setMPresenter((MineContract.Presenter) variable);
        } else if (6 == variableId) {
            setInfo((MineModel.DataBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMPresenter(@Nullable MineContract.Presenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized (this) {
            // Bit 0x1 makes the next rebind reassign the click listeners through the 0x5 mask
            // without recomputing any info values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        // The views are updated by the rebind requested here, not by the setter itself.
        super.requestRebind();
    }

    @Nullable
    public MineContract.Presenter getMPresenter() {
        return mMPresenter;
    }

    public void setInfo(@Nullable MineModel.DataBean Info) {
        this.mInfo = Info;
        synchronized (this) {
            // Bit 0x2 matches the 0x6 mask, which refreshes the texts, avatar and visibilities but
            // leaves the listeners as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public MineModel.DataBean getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared in one locked step. A setter that runs during the
            // rest of this method sets fresh bits and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every computed value starts at null or 0, and that is what reaches the views when the
        // bean or its user_info is null.
        java.lang.String infoUserInfoNickName = null;
        com.obvovia.fifdeg.business.mine.me.MineModel.DataBean.UserInfoBean infoUserInfo = null;
        android.view.View.OnClickListener mPresenterHandleIntentAndroidViewViewOnClickListener = null;
        java.lang.String infoUserInfoVipInt1BtnBememberAndroidStringRemoneyBtnBememberAndroidStringBeMember = null;
        java.lang.String infoUserInfoUserHeader = null;
        int infoUserInfoVip = 0;
        int infoUserInfoIsTrueName = 0;
        java.lang.String stringUtlsUtf8ToStringInfoUserInfoNickName = null;
        java.lang.String infoUserInfoSearchId = null;
        int infoUserInfoIsTrueNameInt1ViewVISIBLEViewGONE = 0;
        int infoUserInfoVipInt1ViewVISIBLEViewGONE = 0;
        java.lang.String stringValueOfInfoUserFriends = null;
        java.lang.String stringValueOfInfoUserFans = null;
        int infoUserFriends = 0;
        com.obvovia.fifdeg.business.mine.me.MineContract.Presenter mPresenter = mMPresenter;
        com.obvovia.fifdeg.business.mine.me.MineModel.DataBean info = mInfo;
        int infoUserFollow = 0;
        java.lang.String stringValueOfInfoUserFollow = null;
        int infoUserHot = 0;
        java.lang.String stringValueOfInfoUserHot = null;
        int infoUserFans = 0;

        // Presenter group: the 0x5 mask matches bit 0x1 from setMPresenter or bit 0x4 from
        // invalidateAll. For example, after only setInfo the flags are 0x2 and this block is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null presenter the local listener stays null, so the writes below remove
            // click handling from every bound view.
            if (mPresenter != null) {
                // read mPresenter::handleIntent
                if (mMPresenterHandleIntentAndroidViewViewOnClickListener == null) {
                    mMPresenterHandleIntentAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the cached listener when it is given a presenter, and null
                // otherwise.
                mPresenterHandleIntentAndroidViewViewOnClickListener = mMPresenterHandleIntentAndroidViewViewOnClickListener.setValue(mPresenter);
            }
        }
        // Info group: the 0x6 mask matches bit 0x2 from setInfo or bit 0x4. For example, flags of
        // 0x1 skip this block and leave the displayed data as it was.
        if ((dirtyFlags & 0x6L) != 0) {


            // A null bean leaves all four counts at 0, which String.valueOf turns into "0" for
            // display.
            if (info != null) {
                // read info.user_info
                infoUserInfo = info.getUser_info();
                // read info.user_follow
                infoUserFollow = info.getUser_follow();
                // read info.user_hot
                infoUserHot = info.getUser_hot();
                // read info.user_fans
                infoUserFans = info.getUser_fans();
                // read info.user_friends
                infoUserFriends = info.getUser_friends();
            }


            // read String.valueOf(info.user_follow)
            stringValueOfInfoUserFollow = java.lang.String.valueOf(infoUserFollow);
            // read String.valueOf(info.user_hot)
            stringValueOfInfoUserHot = java.lang.String.valueOf(infoUserHot);
            // read String.valueOf(info.user_fans)
            stringValueOfInfoUserFans = java.lang.String.valueOf(infoUserFans);
            // read String.valueOf(info.user_friends)
            stringValueOfInfoUserFriends = java.lang.String.valueOf(infoUserFriends);

            if ((dirtyFlags & 0x6L) != 0) {
                // Without user_info, the nickname, header and search id stay null, and
                // is_true_name and vip stay 0.
                if (infoUserInfo != null) {
                    // read info.user_info.nick_name
                    infoUserInfoNickName = infoUserInfo.getNick_name();
                    // read info.user_info.is_true_name
                    infoUserInfoIsTrueName = infoUserInfo.getIs_true_name();
                    // read info.user_info.vip
                    infoUserInfoVip = infoUserInfo.getVip();
                    // read info.user_info.user_header
                    infoUserInfoUserHeader = infoUserInfo.getUser_header();
                    // read info.user_info.search_id
                    infoUserInfoSearchId = infoUserInfo.getSearch_id();
                }


                // read StringUtls.utf8ToString(info.user_info.nick_name)
                stringUtlsUtf8ToStringInfoUserInfoNickName = com.obvovia.fifdeg.utils.StringUtls.utf8ToString(infoUserInfoNickName);
                // read (info.user_info.is_true_name) == (1)
                boolean infoUserInfoIsTrueNameInt1 = (infoUserInfoIsTrueName) == (1);
                // read (info.user_info.vip) == (1)
                boolean infoUserInfoVipInt1 = (infoUserInfoVip) == (1);
                if ((dirtyFlags & 0x6L) != 0) {
                    // Marks in the local copy of the flags which branch was taken: 0x100 when
                    // is_true_name is exactly 1, 0x80 otherwise.
                    if (infoUserInfoIsTrueNameInt1) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // Only the exact value 1 counts. A vip of 1 sets 0x10 and 0x40, selects the
                // remoney string and makes ivMember visible. A vip of 0 or 2, or a missing
                // user_info, sets 0x8 and 0x20, selects beMember and hides ivMember. Both strings
                // are read through btnBemember's resources.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (infoUserInfoVipInt1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
                }


                // read (info.user_info.vip) == (1) ? @string/remoney : @string/beMember
                infoUserInfoVipInt1BtnBememberAndroidStringRemoneyBtnBememberAndroidStringBeMember = ((infoUserInfoVipInt1) ? (btnBemember.getResources().getString(R.string.remoney)) : (btnBemember.getResources().getString(R.string.beMember)));
                // read (info.user_info.is_true_name) == (1) ? View.VISIBLE : View.GONE
                infoUserInfoIsTrueNameInt1ViewVISIBLEViewGONE = ((infoUserInfoIsTrueNameInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (info.user_info.vip) == (1) ? View.VISIBLE : View.GONE
                infoUserInfoVipInt1ViewVISIBLEViewGONE = ((infoUserInfoVipInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs when the presenter changed or on a full invalidation. Every one of these views gets
        // the same listener, or null.
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnBemember.setOnClickListener(mPresenterHandleIntentAndroidViewViewOnClickListener);
            this.btnLogin.setOnClickListener(mPresenterHandleIntentAndroidViewViewOnClickListener);
            this.cibLookedme.setOnClickListener(mPresenterHandleIntentAndroidViewViewOnClickListener);
            this.cibMemberService.setOnClickListener(mPresenterHandleIntentAndroidViewViewOnClickListener);
            this.cibMyOrder.setOnClickListener(mPresenterHandleIntentAndroidViewViewOnClickListener);
            this.cibMyTask.setOnClickListener(mPresenterHandleIntentAndroidViewViewOnClickListener);
            this.cibMyTixian.setOnClickListener(mPresenterHandleIntentAndroidViewViewOnClickListener);
            this.cibMyaction.setOnClickListener(mPresenterHandleIntentAndroidViewViewOnClickListener);
            this.cibMyblackrecord.setOnClickListener(mPresenterHandleIntentAndroidViewViewOnClickListener);
            this.cibMycolection.setOnClickListener(mPresenterHandleIntentAndroidViewViewOnClickListener);
            this.cibMypage.setOnClickListener(mPresenterHandleIntentAndroidViewViewOnClickListener);
            this.cibMypicture.setOnClickListener(mPresenterHandleIntentAndroidViewViewOnClickListener);
            this.cibMyrealId.setOnClickListener(mPresenterHandleIntentAndroidViewViewOnClickListener);
            this.ivSet.setOnClickListener(mPresenterHandleIntentAndroidViewViewOnClickListener);
            this.ivUserHead.setOnClickListener(mPresenterHandleIntentAndroidViewViewOnClickListener);
            this.llFans.setOnClickListener(mPresenterHandleIntentAndroidViewViewOnClickListener);
            this.llHuidou.setOnClickListener(mPresenterHandleIntentAndroidViewViewOnClickListener);
            this.llMyFocus.setOnClickListener(mPresenterHandleIntentAndroidViewViewOnClickListener);
            this.llMyFriend.setOnClickListener(mPresenterHandleIntentAndroidViewViewOnClickListener);
            this.tvCopy.setOnClickListener(mPresenterHandleIntentAndroidViewViewOnClickListener);
            this.tvResetUsemsg.setOnClickListener(mPresenterHandleIntentAndroidViewViewOnClickListener);
        }
        // Runs on an info change or a full invalidation. For example, a null bean shows "0" for
        // every count and hides both the ivMember and mboundView5 indicators.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnBemember, infoUserInfoVipInt1BtnBememberAndroidStringRemoneyBtnBememberAndroidStringBeMember);
            this.ivMember.setVisibility(infoUserInfoVipInt1ViewVISIBLEViewGONE);
            // The avatar view and the header value go to the circleImage helper. With no user_info
            // the value is null.
            com.obvovia.fifdeg.utils.BindImgUtils.circleImage(this.ivUserHead, infoUserInfoUserHeader);
            // The counts map as follows: friends to mboundView11, follow to rbDfh, hot to rbDpj
            // and fans to rbDsh.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, stringValueOfInfoUserFriends);
            this.mboundView5.setVisibility(infoUserInfoIsTrueNameInt1ViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rbDfh, stringValueOfInfoUserFollow);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rbDpj, stringValueOfInfoUserHot);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rbDsh, stringValueOfInfoUserFans);
            // The nickname passes through StringUtls.utf8ToString before display. The raw
            // user_info value is never set on a view directly.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserNike, stringUtlsUtf8ToStringInfoUserInfoNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUseridValue, infoUserInfoSearchId);
        }
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_mine and creates the binding, respecting the given
        // parent and attach choice.
        return DataBindingUtil.<FragmentMineBinding>inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // is still checked.
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_mine_0. A view from any other layout, or one
        // with no tag, fails with a RuntimeException that shows the tag it found.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }

    /**
     * One click handler is shared by all the bound views. It passes the clicked view itself to
     * handleIntent, and that view is the only thing that tells one source from another.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private MineContract.Presenter value;

        public OnClickListenerImpl setValue(MineContract.Presenter value) {
            this.value = value;
            // Returns null for a null presenter, so the views get no listener. A non-null
            // presenter returns this same instance.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls the presenter stored by the last setValue. executeBindings installs this
            // listener only after storing a non-null presenter in it.
            this.value.handleIntent(arg0);
        }
    }
}
