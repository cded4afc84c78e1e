/*
 * Wraps the activity_main layout: a root LinearLayout, a FrameLayout and a RadioGroup holding four
 * RadioButtons, each exposed as a typed field. The static id table assigns the six non-root views
 * to slots 1 through 6 of the array mapBindings returns, and the constructor casts each slot into
 * its field. No variables are declared, so the binding cycle only moves one dirty flag between set
 * and clear. The inflate and bind factories default the DataBindingComponent, and bind refuses any
 * view whose tag does not name this layout.
 */
package com.obvovia.fifdeg.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvovia.fifdeg.R;

public class ActivityMainBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the table, not field order: fl_main_content 1, rg_main_tab 2, rb_home 3,
        // rb_kind 4, rb_msg 5, rb_mine 6. The highest slot, 6, gives an array size of 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_main_content, 1);
        sViewsWithIds.put(R.id.rg_main_tab, 2);
        sViewsWithIds.put(R.id.rb_home, 3);
        sViewsWithIds.put(R.id.rb_kind, 4);
        sViewsWithIds.put(R.id.rb_msg, 5);
        sViewsWithIds.put(R.id.rb_mine, 6);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flMainContent;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RadioButton rbHome;
    @NonNull
    public final android.widget.RadioButton rbKind;
    @NonNull
    public final android.widget.RadioButton rbMine;
    @NonNull
    public final android.widget.RadioButton rbMsg;
    @NonNull
    public final android.widget.RadioGroup rgMainTab;

    public ActivityMainBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots hold the root at 0 plus the six mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.flMainContent = (android.widget.FrameLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag from the root once the root has been matched.
        this.mboundView0.setTag(null);
        this.rbHome = (android.widget.RadioButton) bindings[3];
        this.rbKind = (android.widget.RadioButton) bindings[4];
        // rbMine reads slot 6 and rbMsg reads slot 5, matching sViewsWithIds. Swapping these
        // indexes would put the wrong button in each field.
        this.rbMine = (android.widget.RadioButton) bindings[6];
        this.rbMsg = (android.widget.RadioButton) bindings[5];
        this.rgMainTab = (android.widget.RadioGroup) bindings[2];
        setRootTag(root);
        // Instance initializers have already set mDirtyFlags to -1. This call narrows it to 0x1
        // and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 0 is the only flag, so 0x1 means "rebind everything".
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or invalidateAll until executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every id returns true and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock ends the pending state. No view is
            // updated because no expression is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then routes through bind, so the tag
        // check applies here too.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or mismatched tag throws a RuntimeException that names the tag found.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    // base fields
    private long mDirtyFlags = -1;
}
