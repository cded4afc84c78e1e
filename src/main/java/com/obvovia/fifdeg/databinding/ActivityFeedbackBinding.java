/*
 * Binds the feedback layout, exposing a title bar, an emoji text field, a picked-images view and
 * two text views as typed fields. The static table sends each id to a slot, mapBindings fills a
 * six-entry array from the inflated tree with the root at slot 0, and the constructor casts each
 * slot to its field. All the static inflate and bind overloads reach the constructor, bind only
 * after the root's tag matches this layout. With no variables declared, the dirty flag just marks
 * that one rebind is pending.
 */
package com.obvovia.fifdeg.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvovia.fifdeg.R;

public class ActivityFeedbackBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five ids in slots 1 to 5 plus the root make six, the size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cusSuggestToolbar, 1);
        sViewsWithIds.put(R.id.emojiEditText, 2);
        sViewsWithIds.put(R.id.rvPics, 3);
        sViewsWithIds.put(R.id.tvChatKefu, 4);
        sViewsWithIds.put(R.id.tvSend, 5);
    }
    // views
    @NonNull
    public final com.obvovia.fifdeg.widget.CusNewTitleView cusSuggestToolbar;
    @NonNull
    public final com.vanniktech.emoji.EmojiEditText emojiEditText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final me.iwf.photopicker.widget.MultiPickResultView rvPics;
    @NonNull
    public final android.widget.TextView tvChatKefu;
    @NonNull
    public final android.widget.TextView tvSend;

    public ActivityFeedbackBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.cusSuggestToolbar = (com.obvovia.fifdeg.widget.CusNewTitleView) bindings[1];
		// The casts rely on the layout holding an EmojiEditText at slot 2 and a
		// MultiPickResultView at slot 3. Any other view type there throws ClassCastException.
		this.emojiEditText = (com.vanniktech.emoji.EmojiEditText) bindings[2];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Clearing the root tag makes a second bind on this view throw.
		this.mboundView0.setTag(null);
		this.rvPics = (me.iwf.photopicker.widget.MultiPickResultView) bindings[3];
		this.tvChatKefu = (android.widget.TextView) bindings[4];
		this.tvSend = (android.widget.TextView) bindings[5];
		setRootTag(root);
		// Queues the first rebind with the flag at 1.
		invalidateAll();
	}

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resetting to the single bit replaces the all-ones start value while keeping the
            // binding pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings zeroes the flag.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Delegates to DataBindingUtil with the given parent, and attachment depends on
		// attachToRoot.
		return (ActivityFeedbackBinding) DataBindingUtil.inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
	}
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Inflates detached with no parent, followed by the tag check in bind.
		return bind(inflater.inflate(R.layout.activity_feedback, null, false), bindingComponent);
	}
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	public static ActivityFeedbackBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// equals is called on the literal, so a null tag fails the check instead of throwing
		// NullPointerException.
		if (!"layout/activity_feedback_0".equals(view.getTag())) {
 			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityFeedbackBinding(bindingComponent, view);
	}

	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
	// base fields
	private long mDirtyFlags = -1;
}
