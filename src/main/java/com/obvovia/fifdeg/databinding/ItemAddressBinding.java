/*
 * Binds one address row: an AddressModel supplies recipient, phone and a combined address text, a
 * default marker is shown or hidden, and a manager-only area is toggled; four id-only views are
 * exposed as public fields for callers to wire up. Setters store a variable, OR a bit into
 * mDirtyFlags and request a rebind. The item is also registered as observable, so change callbacks
 * from the model go through onFieldChange into onChangeItem and set bits there. executeBindings
 * snapshots and clears the flags, then uses masks to recompute and apply only the views whose
 * inputs changed; bits are 0x1 item, 0x2 item.isDefault, 0x4 isManager and 0x8 invalidate all.
 */
package com.obvovia.fifdeg.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obvovia.fifdeg.R;

public class ItemAddressBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression go into slots 6 to 9 through this id-to-slot
        // map, after the expression-bound views in slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llAddressItem, 6);
        sViewsWithIds.put(R.id.btnSetDef, 7);
        sViewsWithIds.put(R.id.btnToEdit, 8);
        sViewsWithIds.put(R.id.btnToDel, 9);
    }
    @NonNull
    public final android.widget.TextView btnSetDef;
    @NonNull
    public final android.widget.TextView btnToDel;
    @NonNull
    public final android.widget.TextView btnToEdit;
    @NonNull
    public final android.widget.LinearLayout llAddressItem;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @Nullable
    private com.obvovia.fifdeg.business.userinfo.address.AddressModel mItem;
    private boolean mIsManager;

    public ItemAddressBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable fields the base class tracks; only item uses it, as
        // local field 0.
        super(bindingComponent, root, 1);
        // Ten slots: 0 to 5 are expression-bound views located by their tags, and 6 to 9 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnSetDef = (android.widget.TextView) bindings[7];
        this.btnToDel = (android.widget.TextView) bindings[9];
        this.btnToEdit = (android.widget.TextView) bindings[8];
        this.llAddressItem = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is included in every mask in executeBindings, so the next pass recomputes and
            // writes every bound view.
            mDirtyFlags = 0x8L;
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
        // An id that is neither item nor isManager returns false, so the caller can tell the
        // variable was not applied to this binding.
        if (com.obvovia.fifdeg.BR.item == variableId) {
            setItem((com.obvovia.fifdeg.business.userinfo.address.AddressModel) variable);
        }
        else if (com.obvovia.fifdeg.BR.isManager == variableId) {
            // The cast unboxes a Boolean, so a null value for isManager throws
            // NullPointerException.
            setIsManager((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.obvovia.fifdeg.business.userinfo.address.AddressModel Item) {
        // Registers the new model as local field 0 so its later notifications reach onFieldChange;
        // this replaces the registration of any previous model.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Only the item bit is set, because masks 0x9 and 0xb both contain 0x1, so a new item
            // refreshes the texts and the default marker together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.obvovia.fifdeg.BR.item);
        super.requestRebind();
    }
    @Nullable
    public com.obvovia.fifdeg.business.userinfo.address.AddressModel getItem() {
        return mItem;
    }
    public void setIsManager(boolean IsManager) {
        this.mIsManager = IsManager;
        synchronized(this) {
            // 0x4 matches only mask 0xc, so a manager change updates just mboundView5's visibility
            // and leaves the texts alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.obvovia.fifdeg.BR.isManager);
        super.requestRebind();
    }
    public boolean getIsManager() {
        return mIsManager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registered item; any other id has no observed source and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.obvovia.fifdeg.business.userinfo.address.AddressModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.obvovia.fifdeg.business.userinfo.address.AddressModel Item, int fieldId) {
        // A whole-object notification marks the item bit. An isDefault-only notification sets 0x2,
        // which hits mask 0xb but not 0x9, so only the marker is recomputed. Any other property id
        // returns false and triggers no rebind.
        if (fieldId == com.obvovia.fifdeg.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.obvovia.fifdeg.BR.isDefault) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and reset under the lock, so bits set while the views below are updated are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemShipTo = null;
        java.lang.String itemPhone = null;
        java.lang.String itemFullAddress = null;
        int itemIsDefaultViewVISIBLEViewGONE = 0;
        int isManagerViewVISIBLEViewGONE = 0;
        com.obvovia.fifdeg.business.userinfo.address.AddressModel item = mItem;
        boolean isManager = mIsManager;

        // 0xb is item, isDefault and invalidate all, and the inner 0x9 skips the text reads when
        // only isDefault changed. Example: flags 0x2 gives 0x2 & 0xb = 0x2, so the branch is
        // entered, but 0x2 & 0x9 = 0, so the texts are not read.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                // With a null item the three strings stay null and are written as null, and the
                // marker below becomes GONE. A region "North" with address "Rd 5" gives the full
                // address "North Rd 5".
                if (item != null) {
                    // read item.shipTo
                    itemShipTo = item.getShipTo();
                    // read item.phone
                    itemPhone = item.getPhone();
                    // read item.regionFullName + " " + item.address
                    itemFullAddress = item.getRegionFullName() + " " + item.getAddress();
                }
            }
            // read item.isDefault ? View.VISIBLE : View.GONE
            itemIsDefaultViewVISIBLEViewGONE = (item != null && item.getIsDefault()) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0xc is isManager plus invalidate all.
        if ((dirtyFlags & 0xcL) != 0) {
            // read isManager ? View.VISIBLE : View.GONE
            isManagerViewVISIBLEViewGONE = isManager ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Texts are written under the same mask used to read them, so an isDefault-only pass does
        // not overwrite them with the null defaults.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemShipTo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemFullAddress);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Visibility is applied under 0xb, which matches the mask that computed it.
            this.mboundView3.setVisibility(itemIsDefaultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView5.setVisibility(isManagerViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces the value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemAddressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAddressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The parent is handed on to the inflater, so the root gets layout params from it even
        // when attachToRoot is false.
        return android.databinding.DataBindingUtil.<ItemAddressBinding>inflate(inflater, R.layout.item_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAddressBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAddressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout params, and then passes
        // through bind's tag check.
        return bind(inflater.inflate(R.layout.item_address, null, false), bindingComponent);
    }
    @NonNull
    public static ItemAddressBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAddressBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; a view from another layout, or one
        // whose tag was already cleared, throws with the tag it actually had.
        if (!"layout/item_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddressBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.isDefault
        flag 2 (0x4L): isManager
        flag 3 (0x8L): null
    flag mapping end*/
}
