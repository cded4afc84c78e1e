/*
 * Holds typed references to the activity_choice_lable views: a toolbar with a save text view, a
 * layout holding a float layout, and a further container. Factory methods either inflate the
 * layout or check the tag on a given root. The constructor then maps the tree into a six-slot
 * array and assigns each view from its slot. With no variables, the dirty flag only records a
 * requested pass, and executeBindings clears it.
 */
package com.obvovia.fifdeg.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obvovia.fifdeg.R;

public class ActivityChoiceLableBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because there are no nested binding layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 1 to 5; slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tlBar, 1);
        sViewsWithIds.put(R.id.tvSave, 2);
        sViewsWithIds.put(R.id.llChoicedLayout, 3);
        sViewsWithIds.put(R.id.qmuiCheckedContainer, 4);
        sViewsWithIds.put(R.id.llContainer, 5);
    }
    @NonNull
    public final android.widget.LinearLayout llChoicedLayout;
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIFloatLayout qmuiCheckedContainer;
    @NonNull
    public final android.support.v7.widget.Toolbar tlBar;
    @NonNull
    public final android.widget.TextView tvSave;

    public ActivityChoiceLableBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus five ids. Each cast below relies on the view at that slot
        // having that type.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llChoicedLayout = (android.widget.LinearLayout) bindings[3];
        this.llContainer = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is no longer needed after mapping.
        this.mboundView0.setTag(null);
        this.qmuiCheckedContainer = (com.qmuiteam.qmui.widget.QMUIFloatLayout) bindings[4];
        this.tlBar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvSave = (android.widget.TextView) bindings[2];
        // Lets the library find this binding again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single flag and schedules a pass through requestRebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id while storing nothing, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only consumes the flags under the lock; no view changes.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll overwrites this value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityChoiceLableBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChoiceLableBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes the layout id, parent and attach choice to DataBindingUtil, which inflates and
        // binds in one step.
        return android.databinding.DataBindingUtil.<ActivityChoiceLableBinding>inflate(inflater, R.layout.activity_choice_lable, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChoiceLableBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChoiceLableBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the result through bind.
        return bind(inflater.inflate(R.layout.activity_choice_lable, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChoiceLableBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChoiceLableBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, so a foreign view never reaches the
        // casts.
        if (!"layout/activity_choice_lable_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChoiceLableBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
