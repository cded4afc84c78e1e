/*
 * Connects the activity_user_info layout to a UserInfoModel and a UserInfoContract.Presenter. The
 * constructor picks the views out of the inflated tree, and the static inflate and bind helpers
 * create the binding. Setting either variable, or a change notice from the model or its emotion,
 * height, orientation or weight objects, sets bits in a shared dirty mask under the object's lock
 * and asks for a rebind. executeBindings later takes and clears that mask, recomputes only the
 * text, images and click listeners whose bits are set, and re-registers observers on the nested
 * objects it reads. One reused listener forwards clicks on the profile rows to the presenter.
 */
package com.obvovia.fifdeg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.userinfo.msg.UserInfoContract;
import com.obvovia.fifdeg.business.userinfo.msg.UserInfoModel;
import com.obvovia.fifdeg.utils.StringUtls;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.vanniktech.emoji.EmojiTextView;

public class ActivityUserInfoBinding extends ViewDataBinding {

    /**
     * There are no included sub-layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * These views carry an id but no binding expression. Each gets a fixed slot from 25 to 31 in
     * the array mapBindings returns, after the slots 0 to 24 that the constructor reads for bound
     * views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tb_userinfo_toobar, 25);
        sViewsWithIds.put(R.id.ll_container, 26);
        sViewsWithIds.put(R.id.rl_nopic, 27);
        sViewsWithIds.put(R.id.ll_haspic, 28);
        sViewsWithIds.put(R.id.recycle_view_pics, 29);
        sViewsWithIds.put(R.id.ll_userinfo_reset_lable, 30);
        sViewsWithIds.put(R.id.qmuiTagFL, 31);
    }

    /**
     * Created on the first pass that has a presenter and then reused; later passes only change
     * which presenter it points at.
     */
    private OnClickListenerImpl presenterClickListener;
    /**
     * Holds one bit per input: 0x1 to 0x10 for the emotion object, the model itself, and the
     * height, orientation and weight objects; 0x20 for the presenter; 0x40 to 0x2000 for single
     * model properties; 0x4000 for a full rebind. It starts with every bit set, the constructor's
     * invalidateAll narrows it to 0x4000, and it is always read and written inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final ImageView ivUserBg;

    @NonNull
    public final ImageView ivUserHead;

    /**
     * These views are private, so only this binding writes the root, the tag count and the
     * birthday text.
     */
    @NonNull
    private final CoordinatorLayout coordinatorRoot;

    @NonNull
    private final TextView tvUserTagsNum;

    @NonNull
    private final TextView tvUserBirth;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llHaspic;

    @NonNull
    public final LinearLayout llUserLable;

    @NonNull
    public final LinearLayout llUserinfoResetArea;

    @NonNull
    public final LinearLayout llUserinfoResetBirth;

    @NonNull
    public final LinearLayout llUserinfoResetHeight;

    @NonNull
    public final LinearLayout llUserinfoResetLable;

    @NonNull
    public final LinearLayout llUserinfoResetLove;

    @NonNull
    public final LinearLayout llUserinfoResetNike;

    @NonNull
    public final LinearLayout llUserinfoResetSex;

    @NonNull
    public final LinearLayout llUserinfoResetSign;

    @NonNull
    public final LinearLayout llUserinfoResetStatus;

    @NonNull
    public final LinearLayout llUserinfoResetWeight;

    @NonNull
    public final QMUIFloatLayout qmuiTagFL;

    @NonNull
    public final RecyclerView recycleViewPics;

    @NonNull
    public final RelativeLayout rlNopic;

    @NonNull
    public final Toolbar tbUserinfoToobar;

    @NonNull
    public final TextView tvRestBg;

    @NonNull
    public final TextView tvUserArea;

    @NonNull
    public final TextView tvUserHeight;

    @NonNull
    public final EmojiTextView tvUserIntro;

    @NonNull
    public final TextView tvUserLable;

    @NonNull
    public final TextView tvUserLove;

    @NonNull
    public final EmojiTextView tvUserNike;

    @NonNull
    public final TextView tvUserSex;

    @NonNull
    public final TextView tvUserStatus;

    @NonNull
    public final TextView tvUserWeight;

    /**
     * Kept in observer slot 1, so its property changes arrive in onFieldChange as case 1.
     */
    @Nullable
    private UserInfoModel mData;
    /**
     * Not observed; only setMPresenter marks it dirty.
     */
    @Nullable
    private UserInfoContract.Presenter mMPresenter;

    public ActivityUserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 gives the base class five observer slots, matching ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // Walks the view tree once and returns 32 entries: 0 is the root, 1 to 24 are views tagged
        // for binding, and 25 to 31 come from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.ivUserBg = (ImageView) bindings[1];
        // Views found through their binding tag have that tag cleared once stored. Views found by
        // id through sViewsWithIds, such as llContainer, are left as they are.
        this.ivUserBg.setTag(null);
        this.ivUserHead = (ImageView) bindings[2];
        this.ivUserHead.setTag(null);
        this.llContainer = (LinearLayout) bindings[26];
        this.llHaspic = (LinearLayout) bindings[28];
        this.llUserLable = (LinearLayout) bindings[13];
        this.llUserLable.setTag(null);
        this.llUserinfoResetArea = (LinearLayout) bindings[10];
        this.llUserinfoResetArea.setTag(null);
        this.llUserinfoResetBirth = (LinearLayout) bindings[8];
        this.llUserinfoResetBirth.setTag(null);
        this.llUserinfoResetHeight = (LinearLayout) bindings[15];
        this.llUserinfoResetHeight.setTag(null);
        this.llUserinfoResetLable = (LinearLayout) bindings[30];
        this.llUserinfoResetLove = (LinearLayout) bindings[19];
        this.llUserinfoResetLove.setTag(null);
        this.llUserinfoResetNike = (LinearLayout) bindings[4];
        this.llUserinfoResetNike.setTag(null);
        this.llUserinfoResetSex = (LinearLayout) bindings[6];
        this.llUserinfoResetSex.setTag(null);
        this.llUserinfoResetSign = (LinearLayout) bindings[23];
        this.llUserinfoResetSign.setTag(null);
        this.llUserinfoResetStatus = (LinearLayout) bindings[21];
        this.llUserinfoResetStatus.setTag(null);
        this.llUserinfoResetWeight = (LinearLayout) bindings[17];
        this.llUserinfoResetWeight.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.tvUserTagsNum = (TextView) bindings[12];
        this.tvUserTagsNum.setTag(null);
        this.tvUserBirth = (TextView) bindings[9];
        this.tvUserBirth.setTag(null);
        this.qmuiTagFL = (QMUIFloatLayout) bindings[31];
        this.recycleViewPics = (RecyclerView) bindings[29];
        this.rlNopic = (RelativeLayout) bindings[27];
        this.tbUserinfoToobar = (Toolbar) bindings[25];
        this.tvRestBg = (TextView) bindings[3];
        this.tvRestBg.setTag(null);
        this.tvUserArea = (TextView) bindings[11];
        this.tvUserArea.setTag(null);
        this.tvUserHeight = (TextView) bindings[16];
        this.tvUserHeight.setTag(null);
        this.tvUserIntro = (EmojiTextView) bindings[24];
        this.tvUserIntro.setTag(null);
        this.tvUserLable = (TextView) bindings[14];
        this.tvUserLable.setTag(null);
        this.tvUserLove = (TextView) bindings[20];
        this.tvUserLove.setTag(null);
        this.tvUserNike = (EmojiTextView) bindings[5];
        this.tvUserNike.setTag(null);
        this.tvUserSex = (TextView) bindings[7];
        this.tvUserSex.setTag(null);
        this.tvUserStatus = (TextView) bindings[22];
        this.tvUserStatus.setTag(null);
        this.tvUserWeight = (TextView) bindings[18];
        this.tvUserWeight.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views are filled
        // even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites instead of OR-ing. 0x4000 is part of every mask tested in executeBindings, so
        // this single bit refreshes every view and listener.
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one raised by a model notification, means executeBindings still
        // has work to do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id. Id 5 goes to setData and id 13 to setMPresenter; any
     * other id returns false and changes nothing. The casts throw ClassCastException if an object
     * of the wrong type is passed for 5 or 13.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setData((UserInfoModel) variable);
        }
        else if (13 == variableId) {
            setMPresenter((UserInfoContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable UserInfoModel Data) {
        // Moves observer slot 1 to the new model, so only the current model's notifications set
        // bits. A null model leaves the slot empty.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized (this) {
            // 0x2 is in every model mask, so a new model refreshes all model-driven views but
            // leaves the click listeners (mask 0x4020) alone.
            mDirtyFlags |= 0x2L;
        }
        // Property id 5 is the same id that setVariable accepts for the model.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public UserInfoModel getData() {
        return mData;
    }

    public void setMPresenter(@Nullable UserInfoContract.Presenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized (this) {
            // Only bit 0x20 is set, so a new presenter rebinds the click listeners and no text.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public UserInfoContract.Presenter getMPresenter() {
        return mMPresenter;
    }

    /**
     * The base class calls this when an observed object reports a change. localFieldId is the slot
     * it was registered in: 0 emotion, 1 model, 2 height, 3 orientation, 4 weight. A true result
     * tells the base class that a rebind is needed; false ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataEmotion((UserInfoModel.EmotionBean) object, fieldId);
            case 1 :
                return onChangeData((UserInfoModel) object, fieldId);
            case 2 :
                return onChangeDataHeight((UserInfoModel.HeightBean) object, fieldId);
            case 3 :
                return onChangeDataOrientation((UserInfoModel.OrientationBean) object, fieldId);
            case 4 :
                return onChangeDataWeight((UserInfoModel.WeightBean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole emotion object changed (bit 0x1), and fieldId 14 means only its
     * name changed (bit 0x40). Both bits lie in the 0x4043 mask that drives tvUserStatus.
     */
    private boolean onChangeDataEmotion(UserInfoModel.EmotionBean DataEmotion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each model property id to the bit whose mask recomputes the matching view: 16 to 0x80
     * for the nickname, 4 to 0x100 for the birthday, 3 to 0x200 for the area, 7 to 0x400 for the
     * introduction. fieldId 0 sets 0x2, like setData. Other ids return false, so sex, tag count
     * and the two images change only on 0x2 or 0x4000.
     */
    private boolean onChangeData(UserInfoModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the emotion pattern for height: 0x4 for the whole object, 0x800 for its name. Both
     * lie in the 0x4806 mask of tvUserHeight.
     */
    private boolean onChangeDataHeight(UserInfoModel.HeightBean DataHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern for orientation: 0x8 and 0x1000, both in the 0x500a mask of
     * tvUserLove.
     */
    private boolean onChangeDataOrientation(UserInfoModel.OrientationBean DataOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern for weight: 0x10 and 0x2000, both in the 0x6012 mask of
     * tvUserWeight.
     */
    private boolean onChangeDataWeight(UserInfoModel.WeightBean DataWeight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs when the base class performs the rebind. The first half computes a value only when its
     * mask shares a bit with the snapshot, and the second half applies values under the same
     * masks. Example: a height-name change sets 0x800, and 0x800 & 0x4806 is non-zero, so only the
     * height block and tvUserHeight run. A new model (0x2) hits every model mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a notification that arrives during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String DataEmotionName = null;
        java.lang.String userTagsNumString = null;
        java.lang.String DataSexName = null;
        java.lang.String introductionString = null;
        com.obvovia.fifdeg.business.userinfo.msg.UserInfoModel.OrientationBean DataOrientation = null;
        java.lang.String DataNickName = null;
        boolean DataEmotionNameIsEmpty = false;
        com.obvovia.fifdeg.business.userinfo.msg.UserInfoModel.EmotionBean DataEmotion = null;
        // Both variables are copied to locals once, so every read in this pass uses the same model
        // and presenter even if a setter runs meanwhile.
        com.obvovia.fifdeg.business.userinfo.msg.UserInfoModel Data = mData;
        java.lang.String tvUserTagsNumAndroidStringUserTagsNumAndroidStringUserTagsNumNum = null;
        java.lang.String DataWeightName = null;
        java.lang.String DataAreaName = null;
        java.lang.String DataHeightName = null;
        UserInfoModel.SexBean DataSex = null;
        java.lang.String DataHeader = null;
        java.lang.String DataUserBg = null;
        java.lang.String DataBirthday = null;
        com.obvovia.fifdeg.business.userinfo.msg.UserInfoModel.WeightBean DataWeight = null;
        java.lang.String DataOrientationName = null;
        java.lang.String DataWeightNameAndroidStringNullInfo = null;
        com.obvovia.fifdeg.business.userinfo.msg.UserInfoContract.Presenter mPresenter = mMPresenter;
        java.lang.String DataHeightNameAndroidStringNullInfo = null;
        boolean DataOrientationNameIsEmpty = false;
        boolean DataWeightNameIsEmpty = false;
        com.obvovia.fifdeg.business.userinfo.msg.UserInfoModel.HeightBean DataHeight = null;
        java.lang.String DataOrientationNameAndroidStringNullInfo = null;
        int userTagsNum = 0;
        android.view.View.OnClickListener mPresenterOnViewClickAndroidViewViewOnClickAndroidViewView = null;
        boolean DataHeightNameIsEmpty = false;
        java.lang.String DataEmotionNameAndroidStringNullInfo = null;

        // Emotion block. With a null model or a null emotion the name stays null,
        // TextUtils.isEmpty counts it as empty, and tvUserStatus gets the placeholder text.
        if ((dirtyFlags & 0x4043L) != 0) {


                if (Data != null) {
                    // read Data.emotion
                    DataEmotion = Data.getEmotion();
                }
                // Points slot 0 at the emotion object the current model holds now, so name changes
                // on a replaced emotion object still reach onChangeDataEmotion. A null object
                // leaves the slot empty.
                updateRegistration(0, DataEmotion);


                if (DataEmotion != null) {
                    // read Data.emotion.name
                    DataEmotionName = DataEmotion.getName();
                }


                // read TextUtils.isEmpty(Data.emotion.name)
                DataEmotionNameIsEmpty = android.text.TextUtils.isEmpty(DataEmotionName);
            if((dirtyFlags & 0x4043L) != 0) {
                if(DataEmotionNameIsEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // an empty Data.emotion.name shows 暂无
                DataEmotionNameAndroidStringNullInfo = DataEmotionNameIsEmpty ? "暂无" : DataEmotionName;
        }
        // The nickname goes through StringUtls.utf8ToString before display, even when it is null.
        if ((dirtyFlags & 0x4082L) != 0) {


                if (Data != null) {
                    // read Data.nick_name
                    DataNickName = Data.getNick_name();
                }


                // read com.obvovia.fifdeg.utils.StringUtls.utf8ToString(Data.nick_name)
                DataNickName = StringUtls.utf8ToString(DataNickName);
        }
        // The introduction gets the same conversion before it reaches its EmojiTextView.
        if ((dirtyFlags & 0x4402L) != 0) {


                if (Data != null) {
                    // read Data.introduction
                    introductionString = Data.getIntroduction();
                }


                // read com.obvovia.fifdeg.utils.StringUtls.utf8ToString(Data.introduction)
                introductionString = StringUtls.utf8ToString(introductionString);
        }
        // Height block. It uses the same null and placeholder handling as the emotion block, shown
        // in tvUserHeight.
        if ((dirtyFlags & 0x4806L) != 0) {


                if (Data != null) {
                    // read Data.height
                    DataHeight = Data.getHeight();
                }
                // Slot 2 follows the model's current height object, as slot 0 does for emotion.
                updateRegistration(2, DataHeight);


                if (DataHeight != null) {
                    // read Data.height.name
                    DataHeightName = DataHeight.getName();
                }


                // read TextUtils.isEmpty(Data.height.name)
                DataHeightNameIsEmpty = android.text.TextUtils.isEmpty(DataHeightName);
            if((dirtyFlags & 0x4806L) != 0) {
                if(DataHeightNameIsEmpty) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // an empty Data.height.name shows 暂无
                DataHeightNameAndroidStringNullInfo = DataHeightNameIsEmpty ? "暂无" : DataHeightName;
        }
        // These values have no change bit of their own. Example: with a null model, userTagsNum
        // stays 0 so the tag count reads "(0)", and the sex name stays null, so tvUserSex receives
        // null.
        if ((dirtyFlags & 0x4002L) != 0) {

                if (Data != null) {
                    // read Data.sex
                    DataSex = Data.getSex();
                    // read Data.user_header
                    DataHeader = Data.getUser_header();
                    // read Data.user_tags_num
                    userTagsNum = Data.getUser_tags_num();
                    // read Data.user_bg
                    DataUserBg = Data.getUser_bg();
                }


                if (DataSex != null) {
                    // read data.sex.name
                    DataSexName = DataSex.getName();
                }


                // read String.valueOf(data.user_tags_num)
                userTagsNumString = java.lang.String.valueOf(userTagsNum);
                // wrap the tag count in parentheses
                tvUserTagsNumAndroidStringUserTagsNumAndroidStringUserTagsNumNum = "(" + userTagsNumString + ")";
        }
        // The birthday is shown as read, with no placeholder.
        if ((dirtyFlags & 0x4102L) != 0) {

                if (Data != null) {
                    // read Data.birthday
                    DataBirthday = Data.getBirthday();
                }
        }
        // The area name is also shown as read, with no placeholder.
        if ((dirtyFlags & 0x4202L) != 0) {

                if (Data != null) {
                    // read Data.area_name
                    DataAreaName = Data.getArea_name();
                }
        }
        // Orientation block, observed through slot 3. An empty name shows the placeholder in
        // tvUserLove.
        if ((dirtyFlags & 0x500aL) != 0) {


                if (Data != null) {
                    // read Data.orientation
                    DataOrientation = Data.getOrientation();
                }
                updateRegistration(3, DataOrientation);


                if (DataOrientation != null) {
                    // read Data.orientation.name
                    DataOrientationName = DataOrientation.getName();
                }


                // read TextUtils.isEmpty(Data.orientation.name)
                DataOrientationNameIsEmpty = android.text.TextUtils.isEmpty(DataOrientationName);
            if((dirtyFlags & 0x500aL) != 0) {
                if(DataOrientationNameIsEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // an empty Data.orientation.name shows 暂无
                DataOrientationNameAndroidStringNullInfo = DataOrientationNameIsEmpty ? "暂无" : DataOrientationName;
        }
        // Weight block, observed through slot 4. An empty name shows the placeholder in
        // tvUserWeight.
        if ((dirtyFlags & 0x6012L) != 0) {


                if (Data != null) {
                    // read Data.weight
                    DataWeight = Data.getWeight();
                }
                updateRegistration(4, DataWeight);


                if (DataWeight != null) {
                    // read Data.weight.name
                    DataWeightName = DataWeight.getName();
                }


                // read TextUtils.isEmpty(Data.weight.name)
                DataWeightNameIsEmpty = android.text.TextUtils.isEmpty(DataWeightName);
            if((dirtyFlags & 0x6012L) != 0) {
                if(DataWeightNameIsEmpty) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // an empty Data.weight.name shows 暂无
                DataWeightNameAndroidStringNullInfo = DataWeightNameIsEmpty ? "暂无" : DataWeightName;
        }
        // The shared listener is created or re-aimed only when a presenter exists. With a null
        // presenter the local stays null, and the listener block below gives all thirteen views a
        // null listener.
        if ((dirtyFlags & 0x4020L) != 0 && mPresenter != null) {


                // read (mPresenter::onViewClick)
                mPresenterOnViewClickAndroidViewViewOnClickAndroidViewView = (((presenterClickListener == null) ? (presenterClickListener = new OnClickListenerImpl()) : presenterClickListener).setValue(mPresenter));
        }
        // batch finished

        if ((dirtyFlags & 0x4002L) != 0) {

                // Image loading goes to BindImgUtils with the raw user_bg and user_header values.
                com.obvovia.fifdeg.utils.BindImgUtils.loadNoImage(this.ivUserBg, DataUserBg);
                com.obvovia.fifdeg.utils.BindImgUtils.circleImage(this.ivUserHead, DataHeader);
            // Sets the tag count text, for example "(3)" for a count of 3.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserTagsNum, tvUserTagsNumAndroidStringUserTagsNumAndroidStringUserTagsNumNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserSex, DataSexName);
        }
        // One listener instance serves every row. The presenter's onViewClick receives the clicked
        // view as its only argument.
        if ((dirtyFlags & 0x4020L) != 0) {

            this.ivUserHead.setOnClickListener(mPresenterOnViewClickAndroidViewViewOnClickAndroidViewView);
            this.llUserLable.setOnClickListener(mPresenterOnViewClickAndroidViewViewOnClickAndroidViewView);
            this.llUserinfoResetArea.setOnClickListener(mPresenterOnViewClickAndroidViewViewOnClickAndroidViewView);
            this.llUserinfoResetBirth.setOnClickListener(mPresenterOnViewClickAndroidViewViewOnClickAndroidViewView);
            this.llUserinfoResetHeight.setOnClickListener(mPresenterOnViewClickAndroidViewViewOnClickAndroidViewView);
            this.llUserinfoResetLove.setOnClickListener(mPresenterOnViewClickAndroidViewViewOnClickAndroidViewView);
            this.llUserinfoResetNike.setOnClickListener(mPresenterOnViewClickAndroidViewViewOnClickAndroidViewView);
            this.llUserinfoResetSex.setOnClickListener(mPresenterOnViewClickAndroidViewViewOnClickAndroidViewView);
            this.llUserinfoResetSign.setOnClickListener(mPresenterOnViewClickAndroidViewViewOnClickAndroidViewView);
            this.llUserinfoResetStatus.setOnClickListener(mPresenterOnViewClickAndroidViewViewOnClickAndroidViewView);
            this.llUserinfoResetWeight.setOnClickListener(mPresenterOnViewClickAndroidViewViewOnClickAndroidViewView);
            this.tvRestBg.setOnClickListener(mPresenterOnViewClickAndroidViewViewOnClickAndroidViewView);
            this.tvUserLable.setOnClickListener(mPresenterOnViewClickAndroidViewViewOnClickAndroidViewView);
        }
        if ((dirtyFlags & 0x4102L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserBirth, DataBirthday);
        }
        if ((dirtyFlags & 0x4202L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserArea, DataAreaName);
        }
        // Height, orientation, emotion and weight show the placeholder when empty. Birthday, area,
        // sex, nickname and introduction are set as they are, null included.
        if ((dirtyFlags & 0x4806L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserHeight, DataHeightNameAndroidStringNullInfo);
        }
        if ((dirtyFlags & 0x4402L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserIntro, introductionString);
        }
        if ((dirtyFlags & 0x500aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserLove, DataOrientationNameAndroidStringNullInfo);
        }
        if ((dirtyFlags & 0x4082L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserNike, DataNickName);
        }
        if ((dirtyFlags & 0x4043L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserStatus, DataEmotionNameAndroidStringNullInfo);
        }
        if ((dirtyFlags & 0x6012L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserWeight, DataWeightNameAndroidStringNullInfo);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks are forwarded to. Each pass that has a presenter replaces it.
         */
        private com.obvovia.fifdeg.business.userinfo.msg.UserInfoContract.Presenter value;
        /**
         * Returns null for a null presenter, so the caller installs no listener instead of one
         * without a target. Otherwise it returns this, so the call can be chained.
         */
        public OnClickListenerImpl setValue(com.obvovia.fifdeg.business.userinfo.msg.UserInfoContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the presenter.
            this.value.onViewClick(arg0); 
        }
    }
    /**
     * Inflates through DataBindingUtil with the default component. root and attachToRoot have
     * their usual LayoutInflater meaning.
     */
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityUserInfoBinding>inflate(inflater, com.obvovia.fifdeg.R.layout.activity_user_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so no parent layout params are applied, then checks and binds the
     * result.
     */
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.obvovia.fifdeg.R.layout.activity_user_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals the layout/activity_user_info_0 marker. Any other
        // view, including one with no tag, throws a RuntimeException that names the tag it found.
        if (!"layout/activity_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and schedules the first rebind.
        return new ActivityUserInfoBinding(bindingComponent, view);
    }
}
