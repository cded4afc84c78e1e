/*
 * Holds typed references to the activity_circledetailinfo_layout views: a title view, an icon,
 * four text views, an image view and a RecyclerView, all under a LinearLayout root. Factory
 * methods inflate the layout or verify the tag on a given root. The constructor then maps the tree
 * into a nine-slot array and assigns each view from its slot. No variables exist, so the dirty
 * flag only marks a pass that executeBindings clears without updating views.
 */
package com.obvovia.fifdeg.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvovia.fifdeg.R;

public class ActivityCircledetailinfoLayoutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 1 to 8 in table order; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cusNewTitleView, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_intro, 4);
        sViewsWithIds.put(R.id.tv_broadcast, 5);
        sViewsWithIds.put(R.id.tv_attention_people, 6);
        sViewsWithIds.put(R.id.iv_more, 7);
        sViewsWithIds.put(R.id.recycle_view_fabulous, 8);
    }
    // views
    @NonNull
    public final com.obvovia.fifdeg.widget.CusNewTitleView cusNewTitleView;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.ImageView ivMore;
    /**
     * The root stays private; callers reach it through getRoot.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycleViewFabulous;
    @NonNull
    public final android.widget.TextView tvAttentionPeople;
    @NonNull
    public final android.widget.TextView tvBroadcast;
    @NonNull
    public final android.widget.TextView tvIntro;
    @NonNull
    public final android.widget.TextView tvName;

    public ActivityCircledetailinfoLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Nine slots. Fields take their index from the table, not from field order: tvName reads
		// slot 3 and tvIntro slot 4, so reordering the table means updating these reads.
		final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
		this.cusNewTitleView = (com.obvovia.fifdeg.widget.CusNewTitleView) bindings[1];
		this.ivIcon = (android.widget.ImageView) bindings[2];
		this.ivMore = (android.widget.ImageView) bindings[7];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Clears the root's layout tag after mapping.
		this.mboundView0.setTag(null);
		this.recycleViewFabulous = (android.support.v7.widget.RecyclerView) bindings[8];
		this.tvAttentionPeople = (android.widget.TextView) bindings[6];
		this.tvBroadcast = (android.widget.TextView) bindings[5];
		this.tvIntro = (android.widget.TextView) bindings[4];
		this.tvName = (android.widget.TextView) bindings[3];
		// Attaches this binding to the root for later lookup from the view.
		setRootTag(root);
		// Leaves one pass pending after construction.
		invalidateAll();
	}

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 0 is the only flag, so assigning it replaces any earlier state.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock shared with invalidateAll and executeBindings; true until a
            // pass runs.
            return mDirtyFlags != 0;
        }
    }

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock; there are no expressions to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCircledetailinfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	public static ActivityCircledetailinfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Casts DataBindingUtil's result to this type; it throws ClassCastException if the binding
		// for this layout id is of another class.
		return (ActivityCircledetailinfoLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.activity_circledetailinfo_layout, root, attachToRoot, bindingComponent);
	}
    @NonNull
    public static ActivityCircledetailinfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	public static ActivityCircledetailinfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Inflates detached with no parent and sends the root through bind for its tag check.
		return bind(inflater.inflate(R.layout.activity_circledetailinfo_layout, null, false), bindingComponent);
	}
    @NonNull
    public static ActivityCircledetailinfoLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	public static ActivityCircledetailinfoLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Throws unless the root carries this layout's tag, before any child is cast.
		if (!"layout/activity_circledetailinfo_layout_0".equals(view.getTag())) {
 			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityCircledetailinfoLayoutBinding(bindingComponent, view);
	}

	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
	// base fields
	private long mDirtyFlags = -1;
}
