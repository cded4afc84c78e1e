/*
 * Binds the activity_will_add layout to a user-info object. The constructor pulls thirteen views
 * out of the inflated tree. setInfo stores the object, marks it dirty and asks for a rebind, and
 * executeBindings later copies the avatar string, nickname, age, area name and introduction into
 * five views. State passes through mDirtyFlags under synchronized(this): setInfo and invalidateAll
 * set bits, hasPendingBindings reads them, and executeBindings takes and clears them in one step
 * before it touches any view. Instances come from the static inflate and bind helpers, which
 * reject a root whose tag names another layout.
 */
package com.obvovia.fifdeg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvovia.fifdeg.R;

public class ActivityWillAddBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that callers reach by id but that no expression writes are mapped here to slots 6
        // through 12. Slots 0 to 5 are left for the root and the views that executeBindings fills,
        // which mapBindings finds by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tlAddFriends, 6);
        sViewsWithIds.put(R.id.ivVip, 7);
        sViewsWithIds.put(R.id.ivRecog, 8);
        sViewsWithIds.put(R.id.tvAddTag1, 9);
        sViewsWithIds.put(R.id.tvAddTag2, 10);
        sViewsWithIds.put(R.id.etAddMsg, 11);
        sViewsWithIds.put(R.id.tvAddSubmit, 12);
    }
    // views
    @NonNull
    public final android.widget.EditText etAddMsg;
    @NonNull
    public final android.widget.ImageView ivRecog;
    @NonNull
    public final android.widget.ImageView ivVip;
    /**
     * The root and the four unnamed bound views are private, so only executeBindings writes them:
     * the avatar goes to slot 1, the nickname to 2, the area to 4 and the introduction to 5.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    public final android.support.v7.widget.Toolbar tlAddFriends;
    /**
     * executeBindings writes String.valueOf(info.getAge()) into this view, for example "25" for an
     * age of 25, or "0" while no info is set.
     */
    @NonNull
    public final android.widget.TextView tvAddSex;
    @NonNull
    public final android.widget.TextView tvAddSubmit;
    @NonNull
    public final android.widget.TextView tvAddTag1;
    @NonNull
    public final android.widget.TextView tvAddTag2;
    // variables
    @Nullable
    private com.obvovia.fifdeg.business.userinfo.model.AllUserInfoBean.DataBean.UserInfoBean mInfo;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWillAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that this binding watches no observable fields, which is why
        // onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // Each cast index must match the slot given in sViewsWithIds or the tag in the layout; a
        // mismatch puts a field on the wrong view or fails the cast.
        this.etAddMsg = (android.widget.EditText) bindings[11];
        this.ivRecog = (android.widget.ImageView) bindings[8];
        this.ivVip = (android.widget.ImageView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Bound views have the tag that let mapBindings find them cleared here, while views
        // reached by id keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tlAddFriends = (android.support.v7.widget.Toolbar) bindings[6];
        this.tvAddSex = (android.widget.TextView) bindings[3];
        this.tvAddSex.setTag(null);
        this.tvAddSubmit = (android.widget.TextView) bindings[12];
        this.tvAddTag1 = (android.widget.TextView) bindings[9];
        this.tvAddTag2 = (android.widget.TextView) bindings[10];
        // setRootTag records this binding on the root view. invalidateAll then replaces the
        // all-ones starting flags with 0x2, so the first executeBindings fills every bound view
        // even if setInfo is never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so a pending 0x1 from setInfo is dropped. Nothing is
                // lost, because 0x2 selects the same block under the 0x3 mask.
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
        // 6 is the only id accepted, the same one that setInfo reports through
        // notifyPropertyChanged. Any other id returns false and leaves mInfo untouched, and a
        // value of the wrong type for id 6 throws ClassCastException at the cast.
        if (6 == variableId) {
            setInfo((com.obvovia.fifdeg.business.userinfo.model.AllUserInfoBean.DataBean.UserInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.obvovia.fifdeg.business.userinfo.model.AllUserInfoBean.DataBean.UserInfoBean Info) {
        // Only the flag update is synchronized; the field itself is written outside the lock.
        // notifyPropertyChanged(6) informs listeners on this binding, and requestRebind schedules
        // executeBindings rather than updating views here.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public com.obvovia.fifdeg.business.userinfo.model.AllUserInfoBean.DataBean.UserInfoBean getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every call reports that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock. A setInfo that arrives while views are being
        // written then sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoUserHeader = null;
        java.lang.String infoNickName = null;
        java.lang.String stringUtlsUtf8ToStringInfoNickName = null;
        int infoAge = 0;
        java.lang.String stringValueOfInfoAge = null;
        java.lang.String infoAreaName = null;
        java.lang.String infoIntroduction = null;
        java.lang.String stringUtlsUtf8ToStringInfoIntroduction = null;
        com.obvovia.fifdeg.business.userinfo.model.AllUserInfoBean.DataBean.UserInfoBean info = mInfo;

        // Bit 0x1 (setInfo) and bit 0x2 (invalidateAll) each select this block. For example, after
        // setInfo alone dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {
                // With null info the locals keep their defaults: the text views get null strings,
                // the age view gets "0", and both utf8ToString calls still run, with null
                // arguments.
                if (info != null) {
                    // read info.user_header
                    infoUserHeader = info.getUser_header();
                    // read info.nick_name
                    infoNickName = info.getNick_name();
                    // read info.age
                    infoAge = info.getAge();
                    // read info.area_name
                    infoAreaName = info.getArea_name();
                    // read info.introduction
                    infoIntroduction = info.getIntroduction();
                }
                // read StringUtls.utf8ToString(info.nick_name)
                stringUtlsUtf8ToStringInfoNickName = com.obvovia.fifdeg.utils.StringUtls.utf8ToString(infoNickName);
                // read String.valueOf(info.age)
                stringValueOfInfoAge = java.lang.String.valueOf(infoAge);
                // read StringUtls.utf8ToString(info.introduction)
                stringUtlsUtf8ToStringInfoIntroduction = com.obvovia.fifdeg.utils.StringUtls.utf8ToString(infoIntroduction);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All values are read before any view is written. The avatar string goes through
            // BindImgUtils.circleImage as is, while the nickname and introduction arrive already
            // converted by StringUtls.utf8ToString.
            com.obvovia.fifdeg.utils.BindImgUtils.circleImage(this.mboundView1, infoUserHeader);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringUtlsUtf8ToStringInfoNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoAreaName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringUtlsUtf8ToStringInfoIntroduction);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddSex, stringValueOfInfoAge);
        }
    }

    /**
     * Overloads without a component fall back to DataBindingUtil.getDefaultComponent(). Those
     * given a parent go through DataBindingUtil.inflate, and those without one inflate a detached
     * tree and hand it to bind.
     */
    @NonNull
    public static ActivityWillAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWillAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWillAddBinding>inflate(inflater, R.layout.activity_will_add, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWillAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWillAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_will_add, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWillAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWillAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must read exactly "layout/activity_will_add_0". A view from any other
        // layout, or one with no tag, fails here with a RuntimeException that names the tag it
        // found.
        if (!"layout/activity_will_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWillAddBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
