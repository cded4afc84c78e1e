/*
 * Wraps a row layout whose root LinearLayout holds a TextView and a QMUIFloatLayout, and shows the
 * name of a LableModel.DataBean in that TextView. An inflate or bind factory checks the root's
 * layout tag and runs the constructor, which fills the view fields and marks everything dirty.
 * setItem or setVariable stores the bean and sets a dirty bit. executeBindings takes and clears
 * those bits under the instance lock and then writes the name; the float layout is only exposed,
 * never written here.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.userinfo.data.necessary.LableModel;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public class ItemLableContainerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the float layout is looked up by resource id, into slot 2; the root and the
        // TextView have no id entry and come from slots 0 and 1.
        sViewsWithIds.put(R.id.lwl_lable_container, 2);
    }

    @NonNull
    public final QMUIFloatLayout lwlLableContainer;
    @Nullable
    private LableModel.DataBean mItem;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvLableKind;

    public ItemLableContainerBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.lwlLableContainer = (QMUIFloatLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLableKind = (TextView) bindings[1];
        this.tvLableKind.setTag(null);
        this.setRootTag(root);
        // This runs after the mDirtyFlags initializer, so its all-ones value becomes 0x2 and the
        // first binding pass writes the name even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything and 0x1 means the item changed; plain assignment
            // drops any other bits.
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
        // Only variable id 10 is handled; a value of another type throws ClassCastException, and
        // any other id returns false without storing anything.
        if (10 == variableId) {
            setItem((LableModel.DataBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable final LableModel.DataBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public LableModel.DataBean getItem() {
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a setItem arriving during a pass sets
            // a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.obvovia.fifdeg.business.userinfo.data.necessary.LableModel.DataBean item = mItem;

        // Mask 0x3 accepts either bit, e.g. flags 0x1 give 0x1 & 0x3 = 1, so a lone setItem still
        // reaches the write.
        if ((dirtyFlags & 0x3L) != 0) {



            // A null item leaves itemName null, so the TextView is set to null instead of keeping
            // the previous name.
            if (item != null) {
                // read item.name
                itemName = item.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLableKind, itemName);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemLableContainerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLableContainerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ItemLableContainerBinding)DataBindingUtil.<ItemLableContainerBinding>inflate(inflater, R.layout.item_lable_container, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLableContainerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLableContainerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check also applies here.
        return bind(inflater.inflate(R.layout.item_lable_container, null, false), bindingComponent);
    }
    @NonNull
    public static ItemLableContainerBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLableContainerBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view from another layout, or with no tag, throws RuntimeException naming the tag it
        // found.
        if (!"layout/item_lable_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLableContainerBinding(bindingComponent, view);
    }
}
