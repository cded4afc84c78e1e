/*
 * Shows the name of a chosen LableModel.DataBean.ChildBean in a single root TextView, with no
 * other views or variables. setItem stores the bean, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings clears the flags and, when either bit is present
 * (mask 0x3), reads getName and writes it to the view. The bean is not observed, so renaming the
 * same bean object shows up only after setItem or invalidateAll runs again.
 */
package com.obvovia.fifdeg.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obvovia.fifdeg.R;

public class ItemLableChoicedBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map is needed because the root TextView, in slot 0, is the only view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView mboundView0;
    @Nullable
    private com.obvovia.fifdeg.business.userinfo.data.necessary.LableModel.DataBean.ChildBean mItem;

    public ItemLableChoicedBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot is requested, and its tag is cleared once it has been found.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 ensures the first executeBindings writes the text even if setItem is never
            // called.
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
        // Any other id returns false; the value must be a ChildBean or null, or the cast throws
        // ClassCastException.
        if (com.obvovia.fifdeg.BR.item == variableId) {
            setItem((com.obvovia.fifdeg.business.userinfo.data.necessary.LableModel.DataBean.ChildBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.obvovia.fifdeg.business.userinfo.data.necessary.LableModel.DataBean.ChildBean Item) {
        // The bean is stored without updateRegistration, so onFieldChange never sees its changes
        // and always returns false.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified under the item id whether or not the bean actually changed.
        notifyPropertyChanged(com.obvovia.fifdeg.BR.item);
        super.requestRebind();
    }
    @Nullable
    public com.obvovia.fifdeg.business.userinfo.data.necessary.LableModel.DataBean.ChildBean getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen under one lock, so a concurrent setItem is never lost between
        // the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.obvovia.fifdeg.business.userinfo.data.necessary.LableModel.DataBean.ChildBean item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the name stays null and is still written, so the view's text is
                // cleared rather than kept from an earlier item.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        // The write uses the same 0x3 mask as the read, so a pass with neither bit set leaves the
        // current text untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemName);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemLableChoicedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLableChoicedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The parent is passed on so the root gets its layout params even when attachToRoot is
        // false.
        return android.databinding.DataBindingUtil.<ItemLableChoicedBinding>inflate(inflater, R.layout.item_lable_choiced, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLableChoicedBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLableChoicedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_lable_choiced, null, false), bindingComponent);
    }
    @NonNull
    public static ItemLableChoicedBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLableChoicedBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for item_lable_choiced passes; any other tag, including null, throws
        // with that tag in the message.
        if (!"layout/item_lable_choiced_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLableChoicedBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
