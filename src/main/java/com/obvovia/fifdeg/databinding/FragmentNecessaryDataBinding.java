/*
 * Links the profile-details form to a NecessaryContract.EditMsgPresenter by routing clicks on six
 * views (the picture, the birth, sex, address and label choices, and the next button) to
 * handleClick. Views are located once in the constructor. The presenter, set through setMPresenter
 * or setVariable id 13, is recorded with a dirty bit that a later executeBindings consumes under
 * the object's lock. That pass points a single shared listener at the current presenter.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.userinfo.data.necessary.NecessaryContract;

public class FragmentNecessaryDataBinding extends ViewDataBinding {
    /**
     * No included layouts exist, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the two id-only views (header path and nickname field) to slots 7 and 8, after the
     * six click targets and the root in slots 0 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivHeaderPath, 7);
        sViewsWithIds.put(R.id.et_user_nick, 8);
    }
    // views
    @NonNull
    public final Button btnNext;
    @NonNull
    public final EditText etUserNick;
    @NonNull
    public final ImageView ivGetPic;
    @NonNull
    public final TextView ivHeaderPath;
    /**
     * Root view, kept private to the binding.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final TextView tvChoiceAddress;
    @NonNull
    public final TextView tvChoiceBirth;
    @NonNull
    public final TextView tvChoiceLable;
    @NonNull
    public final TextView tvChoiceSex;
    // variables
    @Nullable
    private NecessaryContract.EditMsgPresenter mMPresenter;
    // listeners
    private OnClickListenerImpl mMPresenterHandleClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Requires a view that passed bind's tag check. It casts each array slot to its field type, so
     * the slot numbers must match the layout.
     */
    public FragmentNecessaryDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are declared, matching the onFieldChange that always returns
        // false.
        super(bindingComponent, root, 0);
        // Nine slots, indexes 0 to 8, filled in one walk over the view tree.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnNext = (Button) bindings[6];
        // The tag only served to find this view during mapBindings and is released here.
        this.btnNext.setTag(null);
        this.etUserNick = (EditText) bindings[8];
        this.ivGetPic = (ImageView) bindings[1];
        this.ivGetPic.setTag(null);
        this.ivHeaderPath = (TextView) bindings[7];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChoiceAddress = (TextView) bindings[4];
        this.tvChoiceAddress.setTag(null);
        this.tvChoiceBirth = (TextView) bindings[2];
        this.tvChoiceBirth.setTag(null);
        this.tvChoiceLable = (TextView) bindings[5];
        this.tvChoiceLable.setTag(null);
        this.tvChoiceSex = (TextView) bindings[3];
        this.tvChoiceSex.setTag(null);
        setRootTag(root);
        // Queues the initial pass, which sets no listeners until a presenter exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and is enough on its own to satisfy the 0x3 mask
                // below.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit remains, so a new binding reports pending work until its first
            // pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 13 is accepted, and it must be an EditMsgPresenter or the cast throws; other ids
        // leave the binding unchanged and return false.
        if (13 == variableId) {
            setMPresenter((NecessaryContract.EditMsgPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMPresenter(@Nullable NecessaryContract.EditMsgPresenter MPresenter) {
        // Sets bit 0x1, notifies property 13, then schedules the pass that installs the listener.
        this.mMPresenter = MPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public NecessaryContract.EditMsgPresenter getMPresenter() {
        return mMPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits atomically, so a change made during the pass sets a fresh
        // bit and is applied on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NecessaryContract.EditMsgPresenter mPresenter = mMPresenter;
        com.obvovia.fifdeg.databinding.FragmentNecessaryDataBinding.OnClickListenerImpl mPresenterHandleClickAndroidViewViewOnClickListener = null;

        // For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the listener
        // is rebuilt even though the presenter bit is clear.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null presenter skips this, leaving the listener null.
                if (mPresenter != null) {
                    // read mPresenter::handleClick
                    mPresenterHandleClickAndroidViewViewOnClickListener = (((mMPresenterHandleClickAndroidViewViewOnClickListener == null) ? (mMPresenterHandleClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMPresenterHandleClickAndroidViewViewOnClickListener).setValue(mPresenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All six targets get the one listener, or null, which clears any listener set on an
            // earlier pass.
            this.btnNext.setOnClickListener(mPresenterHandleClickAndroidViewViewOnClickListener);
            this.ivGetPic.setOnClickListener(mPresenterHandleClickAndroidViewViewOnClickListener);
            this.tvChoiceAddress.setOnClickListener(mPresenterHandleClickAndroidViewViewOnClickListener);
            this.tvChoiceBirth.setOnClickListener(mPresenterHandleClickAndroidViewViewOnClickListener);
            this.tvChoiceLable.setOnClickListener(mPresenterHandleClickAndroidViewViewOnClickListener);
            this.tvChoiceSex.setOnClickListener(mPresenterHandleClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private NecessaryContract.EditMsgPresenter value;
        public OnClickListenerImpl setValue(NecessaryContract.EditMsgPresenter value) {
            // Repoints the reused instance at the new presenter; a null presenter yields null so
            // the views end up with no listener.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view along so handleClick can tell the six targets apart.
            this.value.handleClick(arg0);
        }
    }

    @NonNull
    public static FragmentNecessaryDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNecessaryDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_necessary_data, optionally attaching it to root.
        return (FragmentNecessaryDataBinding)DataBindingUtil.<FragmentNecessaryDataBinding>inflate(inflater, com.obvovia.fifdeg.R.layout.fragment_necessary_data, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNecessaryDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNecessaryDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root view is not attached anywhere; the caller places it.
        return bind(inflater.inflate(com.obvovia.fifdeg.R.layout.fragment_necessary_data, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentNecessaryDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNecessaryDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag other than this layout's tag, null included, throws with the bad tag in the
        // message.
        if (!"layout/fragment_necessary_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNecessaryDataBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): mPresenter
        flag 1 (0x2L): null
    flag mapping end*/
}
