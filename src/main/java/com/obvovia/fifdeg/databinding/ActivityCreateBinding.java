/*
 * Binds the create-address layout to typed view fields. A static table assigns each view id a
 * slot, mapBindings fills an array from the inflated tree, and the constructor casts each slot
 * into its field. Callers use the inflate overloads, which inflate the layout and then bind, or
 * use bind on an existing root, which first checks the root's layout tag. The layout declares no
 * variables, so the dirty-flag methods only record and clear one pending state and never write
 * values into views.
 */
package com.obvovia.fifdeg.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obvovia.fifdeg.R;

public class ActivityCreateBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root layout, so the eight ids take slots 1 to 8 and the array
        // given to mapBindings needs nine entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tlCreatAddress, 1);
        sViewsWithIds.put(R.id.etAddressName, 2);
        sViewsWithIds.put(R.id.etAddressPhone, 3);
        sViewsWithIds.put(R.id.tv_address_provence, 4);
        sViewsWithIds.put(R.id.tv_address_city, 5);
        sViewsWithIds.put(R.id.tv_address_eara, 6);
        sViewsWithIds.put(R.id.etAddressDetial, 7);
        sViewsWithIds.put(R.id.btn_create_address_submit, 8);
    }
    @NonNull
    public final android.widget.Button btnCreateAddressSubmit;
    @NonNull
    public final android.widget.EditText etAddressDetial;
    @NonNull
    public final android.widget.EditText etAddressName;
    @NonNull
    public final android.widget.EditText etAddressPhone;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.Toolbar tlCreatAddress;
    @NonNull
    public final android.widget.TextView tvAddressCity;
    @NonNull
    public final android.widget.TextView tvAddressEara;
    @NonNull
    public final android.widget.TextView tvAddressProvence;

    public ActivityCreateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count must be at least the highest slot plus one, here eight plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each cast relies on the view at that id having that type. For example,
        // R.id.btn_create_address_submit was put at slot 8, so bindings[8] is read as the Button,
        // and any other type would throw ClassCastException.
        this.btnCreateAddressSubmit = (android.widget.Button) bindings[8];
        this.etAddressDetial = (android.widget.EditText) bindings[7];
        this.etAddressName = (android.widget.EditText) bindings[2];
        this.etAddressPhone = (android.widget.EditText) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root still carries the layout tag that bind checked. Clearing it means a second bind
        // call on this same root fails that check.
        this.mboundView0.setTag(null);
        this.tlCreatAddress = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvAddressCity = (android.widget.TextView) bindings[5];
        this.tvAddressEara = (android.widget.TextView) bindings[6];
        this.tvAddressProvence = (android.widget.TextView) bindings[4];
        // Records this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Leaves the binding pending and queues a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    /**
     * Setting the single bit makes hasPendingBindings report true until executeBindings resets the
     * flags to 0, and requestRebind schedules that run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the writers take, so a reset made by executeBindings on
     * another thread is seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so any id and value are reported as set without being stored
     * anywhere.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are bound, so a change notification never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding already counts as pending before the constructor's
     * invalidateAll narrows it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent, attaches it only when
        // attachToRoot is true, and returns the binding for its root.
        return android.databinding.DataBindingUtil.<ActivityCreateBinding>inflate(inflater, R.layout.activity_create, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCreateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent. bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_create, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCreateBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. A view from another layout, or
        // one whose tag an earlier binding already cleared, throws here.
        if (!"layout/activity_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
