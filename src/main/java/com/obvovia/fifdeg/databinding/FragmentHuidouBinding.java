/*
 * Binds the huidou fragment layout. A static inflate or bind call checks the root view's tag. The
 * constructor then maps eleven views, the LinearLayout root plus ten children found by id, into
 * fields. A presenter variable is kept for callers. Setting the presenter or calling invalidateAll
 * sets a bit in mDirtyFlags and requests a rebind, and executeBindings takes and clears those bits
 * under the same lock. No view property is written from the presenter in this class.
 */
package com.obvovia.fifdeg.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvovia.fifdeg.R;

public class FragmentHuidouBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings has nothing of that kind to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each child id to its slot in the array that mapBindings returns. Slot 0 is reserved
        // for the root, so the children use slots 1 to 10 and the array needs 11 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_lishi, 2);
        sViewsWithIds.put(R.id.tv_shouyi, 3);
        sViewsWithIds.put(R.id.recycle_view, 4);
        sViewsWithIds.put(R.id.ll_zhifubao, 5);
        sViewsWithIds.put(R.id.iv_zhifubao, 6);
        sViewsWithIds.put(R.id.ll_weixin, 7);
        sViewsWithIds.put(R.id.iv_weixin, 8);
        sViewsWithIds.put(R.id.tv_chongzhi, 9);
        sViewsWithIds.put(R.id.tv_tips, 10);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivWeixin;
    @NonNull
    public final android.widget.ImageView ivZhifubao;
    @NonNull
    public final android.widget.LinearLayout llWeixin;
    @NonNull
    public final android.widget.LinearLayout llZhifubao;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycleView;
    @NonNull
    public final android.widget.TextView tvChongzhi;
    @NonNull
    public final android.widget.TextView tvLishi;
    @NonNull
    public final android.widget.TextView tvShouyi;
    @NonNull
    public final android.widget.TextView tvTips;
    // variables
    @Nullable
    private com.obvovia.fifdeg.business.mine.huidou.HuidouContract.HuidouPresenter mMPresenter;

    /**
     * Passes 0 to super as the count of locally observed fields; onFieldChange here returns false
     * for any field.
     */
    public FragmentHuidouBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 11 covers the root at slot 0 plus the highest slot in sViewsWithIds (10). Each cast
        // below relies on the layout having a view of that type at that slot, otherwise it throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivWeixin = (android.widget.ImageView) bindings[8];
        this.ivZhifubao = (android.widget.ImageView) bindings[6];
        this.llWeixin = (android.widget.LinearLayout) bindings[7];
        this.llZhifubao = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root, so a later bind call on this same view fails the tag
        // check and throws.
        this.mboundView0.setTag(null);
        this.recycleView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.tvChongzhi = (android.widget.TextView) bindings[9];
        this.tvLishi = (android.widget.TextView) bindings[2];
        this.tvShouyi = (android.widget.TextView) bindings[3];
        this.tvTips = (android.widget.TextView) bindings[10];
        // Registers this binding on the root view before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces every pending bit with 0x2, the bit the flag mapping lists as null rather
            // than as a variable. A pending presenter bit 0x1 is dropped in its favour.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set: from construction until the first executeBindings,
            // and again after each setMPresenter or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted, the same id that setMPresenter passes to
        // notifyPropertyChanged. A non-HuidouPresenter object makes the cast throw. Any other id
        // returns false and stores nothing.
        if (13 == variableId) {
            setMPresenter((com.obvovia.fifdeg.business.mine.huidou.HuidouContract.HuidouPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMPresenter(@Nullable com.obvovia.fifdeg.business.mine.huidou.HuidouContract.HuidouPresenter mPresenter) {
        // Stores the presenter before setting bit 0x1, so a rebind started by
        // notifyPropertyChanged or requestRebind reads the new value. Null is accepted and stored
        // as is.
        this.mMPresenter = mPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public com.obvovia.fifdeg.business.mine.huidou.HuidouContract.HuidouPresenter getMPresenter() {
        return mMPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one synchronized block means a bit that setMPresenter
        // sets on another thread is either taken in this pass or left for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentHuidouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHuidouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentHuidouBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_huidou, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHuidouBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHuidouBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.fragment_huidou, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHuidouBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHuidouBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag, or any tag but this exact string, throws with the tag in the message. The
        // root of an already bound instance has a null tag, so it is rejected here.
        if (!"layout/fragment_huidou_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHuidouBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): mPresenter
        flag 1 (0x2L): null
    flag mapping end*/
    // base fields
    private long mDirtyFlags = -1;
}
