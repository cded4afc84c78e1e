/*
 * Shows the name of a UserInfoModel.UserTagsBean as the text of a CheckBox that is itself the
 * layout's root view. The factories check the root tag and build an instance whose constructor
 * marks everything dirty. setItem or setVariable records the bean and sets bit 0x1, then asks for
 * a rebind. executeBindings snapshots and clears the dirty bits under the instance lock and writes
 * the name through TextViewBindingAdapter, which accepts the CheckBox because CheckBox is a
 * TextView.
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
import android.widget.CheckBox;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.userinfo.msg.UserInfoModel;

public class ItemLableShowBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id; the only bound view is the root in slot 0.
        sViewsWithIds = null;
    }

    @NonNull
    public final CheckBox cbLable;
    @Nullable
    private UserInfoModel.UserTagsBean mItem;

    public ItemLableShowBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // One slot suffices because the CheckBox is the root; clearing its tag below follows the
        // binding step that read it.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.cbLable = (CheckBox) bindings[0];
        this.cbLable.setTag(null);
        this.setRootTag(root);
        // Called after field initializers, so the all-ones default is replaced by 0x2 and the
        // first pass always sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is the only one accepted; a value that is not a UserTagsBean fails the
        // cast, and other ids return false.
        if (10 == variableId) {
            setItem((UserInfoModel.UserTagsBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable final UserInfoModel.UserTagsBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2, so a setItem made before the first pass does not cancel the
            // full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public UserInfoModel.UserTagsBean getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the same lock lets a concurrent setItem raise a new bit that
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingAdaptersTextViewBindingAdapterSetText = null;
        com.obvovia.fifdeg.business.userinfo.msg.UserInfoModel.UserTagsBean item = mItem;

        // Either bit passes the 0x3 mask: 0x2 after invalidateAll or 0x1 after setItem.
        if ((dirtyFlags & 0x3L) != 0) {



            // With no item the text value stays null and is still written, clearing any earlier
            // label.
            if (item != null) {
                // read item.name
                androidDatabindingAdaptersTextViewBindingAdapterSetText = item.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cbLable, androidDatabindingAdaptersTextViewBindingAdapterSetText);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemLableShowBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLableShowBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ItemLableShowBinding)DataBindingUtil.<ItemLableShowBinding>inflate(inflater, R.layout.item_lable_show, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLableShowBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLableShowBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to verify the root tag.
        return bind(inflater.inflate(R.layout.item_lable_show, null, false), bindingComponent);
    }
    @NonNull
    public static ItemLableShowBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLableShowBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Any other tag, including a missing one, throws RuntimeException carrying that tag.
        if (!"layout/item_lable_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLableShowBinding(bindingComponent, view);
    }
}
