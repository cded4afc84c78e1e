/*
 * Holds typed references to the views of the activity_getlinkinfo layout: a title view, a URL
 * input, a preview text and a link area with its text. Every static inflate and bind overload ends
 * in bind(view, component), which checks the root tag and calls the constructor. The constructor
 * resolves all views once through mapBindings and then marks the binding dirty. Dirty state lives
 * in mDirtyFlags under the instance lock, and executeBindings clears it without writing to any
 * view.
 */
package com.obvovia.fifdeg.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvovia.fifdeg.R;

public class ActivityGetlinkinfoBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for
        // the root, so ids start at 1, and the highest slot, 6, is why the constructor asks for an
        // array of 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cusNewTitleView, 1);
        sViewsWithIds.put(R.id.et_shareURL, 2);
        sViewsWithIds.put(R.id.tv_preview, 3);
        sViewsWithIds.put(R.id.rl_link, 4);
        sViewsWithIds.put(R.id.ll_linkInfo, 5);
        sViewsWithIds.put(R.id.tv_link, 6);
    }
    // views
    @NonNull
    public final com.obvovia.fifdeg.widget.CusNewTitleView cusNewTitleView;
    @NonNull
    public final android.widget.EditText etShareURL;
    @NonNull
    public final android.widget.LinearLayout llLinkInfo;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlLink;
    @NonNull
    public final android.widget.TextView tvLink;
    @NonNull
    public final android.widget.TextView tvPreview;

    public ActivityGetlinkinfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Walks the view tree once, putting the root in slot 0 and each id-mapped view in its
		// slot. The casts below throw ClassCastException if a slot's view type no longer matches
		// the layout.
		final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.cusNewTitleView = (com.obvovia.fifdeg.widget.CusNewTitleView) bindings[1];
		this.etShareURL = (android.widget.EditText) bindings[2];
		this.llLinkInfo = (android.widget.LinearLayout) bindings[5];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Clears the tag the layout put on the root, leaving the root's tag free after mapping.
		this.mboundView0.setTag(null);
		this.rlLink = (android.widget.RelativeLayout) bindings[4];
		this.tvLink = (android.widget.TextView) bindings[6];
		this.tvPreview = (android.widget.TextView) bindings[3];
		// Stores this binding on the root view so the binding can later be looked up from that
		// view.
		setRootTag(root);
		invalidateAll();
	}

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the single bit 0x1, so hasPendingBindings reports true until
            // the next executeBindings zeroes the flags.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Accepts every variable id and reports it as set, but stores nothing.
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
        // Copies and zeroes the flags in one locked step. A change made while binding runs
        // therefore sets a bit for a later pass instead of being wiped out; no view is written
        // from the copy here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityGetlinkinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	public static ActivityGetlinkinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates the layout and creates the binding for it; the cast holds only
		// while that layout resolves to this class.
		return (ActivityGetlinkinfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_getlinkinfo, root, attachToRoot, bindingComponent);
	}
    @NonNull
    public static ActivityGetlinkinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	public static ActivityGetlinkinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Inflates with no parent, so the root gets no layout params from a container, then binds
		// the result.
		return bind(inflater.inflate(R.layout.activity_getlinkinfo, null, false), bindingComponent);
	}
    @NonNull
    public static ActivityGetlinkinfoBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	public static ActivityGetlinkinfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Rejects any view whose tag is not this layout's root tag, including an untagged view
		// whose tag is null, with a RuntimeException naming the tag it found.
		if (!"layout/activity_getlinkinfo_0".equals(view.getTag())) {
 			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityGetlinkinfoBinding(bindingComponent, view);
	}

	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
	// base fields
	private long mDirtyFlags = -1;
}
