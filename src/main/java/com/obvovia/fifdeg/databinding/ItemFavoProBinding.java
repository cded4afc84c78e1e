/*
 * Binds one favourite-product row: a FavProModel's image, name and price go into an ImageView and
 * two TextViews, while the CheckBox and the root LinearLayout are public fields for callers. The
 * item is stored but never registered for observation, so only setItem or invalidateAll bring in
 * new values, and onFieldChange always returns false. Bit 0x1 marks the item and bit 0x2 marks
 * invalidate all. executeBindings tests both with mask 0x3 and rewrites all three views together.
 * The inflate and bind overloads reach the constructor only after a root tag check.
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

public class ItemFavoProBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The checkbox has an id but no expression, so this map places it in slot 4, after the
        // root and the three bound views.
        sViewsWithIds.put(R.id.cbProColection, 4);
    }
    // views
    @NonNull
    public final android.widget.CheckBox cbProColection;
    @NonNull
    public final android.widget.LinearLayout llFavItem;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private com.obvovia.fifdeg.business.colect.FavProModel mItem;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemFavoProBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are tracked, which matches setItem storing the model without
        // registering it.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cbProColection = (android.widget.CheckBox) bindings[4];
        // The root serves as both the public llFavItem and slot 0, and its tag is cleared like
        // those of the bound views.
        this.llFavItem = (android.widget.LinearLayout) bindings[0];
        this.llFavItem.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 makes the 0x3 mask pass on the next executeBindings even when no item was
                // ever set, so the views get their null defaults.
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
        // Only variable id 10 is accepted, and its value must be a FavProModel or null or the cast
        // throws ClassCastException; any other id returns false.
        if (10 == variableId) {
            setItem((com.obvovia.fifdeg.business.colect.FavProModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.obvovia.fifdeg.business.colect.FavProModel Item) {
        // Without a registration, changes made later inside the same model object stay off screen
        // until setItem or invalidateAll runs again.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with id 10, the same id that setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public com.obvovia.fifdeg.business.colect.FavProModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setItem racing with this pass sets
        // a bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImg = null;
        java.lang.String itemName = null;
        java.lang.String itemPrice = null;
        com.obvovia.fifdeg.business.colect.FavProModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item all three values stay null and are still written, so a cleared
                // row shows no name or price.
                if (item != null) {
                    // read item.img
                    itemImg = item.getImg();
                    // read item.name
                    itemName = item.getName();
                    // read item.price
                    itemPrice = item.getPrice();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // BindImgUtils.loadImage receives the string from getImg, which is null when no item
            // is set.
            com.obvovia.fifdeg.utils.BindImgUtils.loadImage(this.mboundView1, itemImg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemPrice);
        }
    }

    @NonNull
    public static ItemFavoProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFavoProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent is handed on to the inflater, so layout params come from it even when
        // attachToRoot is false.
        return DataBindingUtil.<ItemFavoProBinding>inflate(inflater, R.layout.item_favo_pro, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemFavoProBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFavoProBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_favo_pro, null, false), bindingComponent);
    }
    @NonNull
    public static ItemFavoProBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFavoProBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for item_favo_pro is accepted; any other tag, including null, throws
        // with that tag in the message.
        if (!"layout/item_favo_pro_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFavoProBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
