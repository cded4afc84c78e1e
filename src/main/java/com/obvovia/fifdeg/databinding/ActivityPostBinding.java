/*
 * Exposes the views of the activity_post layout to its screen: a title view, an emoji text field,
 * a float layout, a photo result picker, a link area and a row of action icons, with a
 * LinearLayout root. Inflation goes through bind, which checks the root tag, and then through the
 * constructor, which maps 13 views plus the root and requests a rebind. One variable, a post
 * presenter, can be set through setVariable or setMPresenter. The presenter is only stored and
 * returned, and executeBindings writes nothing to the views. Flag 0x1 is assigned to the presenter
 * and 0x2 means full invalidation.
 */
package com.obvovia.fifdeg.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvovia.fifdeg.R;

public class ActivityPostBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 to 13 to the layout's view ids, leaving slot 0 for the root. The highest
        // slot, 13, plus the root gives the 14 entries requested in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cusNewTitleView, 1);
        sViewsWithIds.put(R.id.emojiEditText, 2);
        sViewsWithIds.put(R.id.qmui_flowLayout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.rl_link, 5);
        sViewsWithIds.put(R.id.ll_linkInfo, 6);
        sViewsWithIds.put(R.id.tv_link, 7);
        sViewsWithIds.put(R.id.iv_porfile_del, 8);
        sViewsWithIds.put(R.id.iv_pick_photos, 9);
        sViewsWithIds.put(R.id.iv_at, 10);
        sViewsWithIds.put(R.id.iv_circle, 11);
        sViewsWithIds.put(R.id.iv_emoji, 12);
        sViewsWithIds.put(R.id.iv_link, 13);
    }
    // views
    @NonNull
    public final com.obvovia.fifdeg.widget.CusNewTitleView cusNewTitleView;
    @NonNull
    public final com.vanniktech.emoji.EmojiEditText emojiEditText;
    @NonNull
    public final android.widget.ImageView ivAt;
    @NonNull
    public final android.widget.ImageView ivCircle;
    @NonNull
    public final android.widget.ImageView ivEmoji;
    @NonNull
    public final android.widget.ImageView ivLink;
    @NonNull
    public final android.widget.ImageView ivPickPhotos;
    @NonNull
    public final android.widget.ImageView ivPorfileDel;
    @NonNull
    public final android.widget.LinearLayout llLinkInfo;
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIFloatLayout qmuiFlowLayout;
    @NonNull
    public final me.iwf.photopicker.widget.MultiPickResultView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlLink;
    @NonNull
    public final android.widget.TextView tvLink;
    // variables
    @Nullable
    private com.obvovia.fifdeg.business.home.post.PostContract.Presenter mMPresenter;

    public ActivityPostBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// One pass over the tree fills the 14 slots. Each assignment below depends on its slot
		// number matching the view's position in sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
		this.cusNewTitleView = (com.obvovia.fifdeg.widget.CusNewTitleView) bindings[1];
		this.emojiEditText = (com.vanniktech.emoji.EmojiEditText) bindings[2];
		this.ivAt = (android.widget.ImageView) bindings[10];
		this.ivCircle = (android.widget.ImageView) bindings[11];
		this.ivEmoji = (android.widget.ImageView) bindings[12];
		this.ivLink = (android.widget.ImageView) bindings[13];
		this.ivPickPhotos = (android.widget.ImageView) bindings[9];
		this.ivPorfileDel = (android.widget.ImageView) bindings[8];
		this.llLinkInfo = (android.widget.LinearLayout) bindings[6];
		this.llRoot = (android.widget.LinearLayout) bindings[0];
		// The root is kept in the public llRoot field; its layout tag is cleared here after
		// mapping.
		this.llRoot.setTag(null);
		this.qmuiFlowLayout = (com.qmuiteam.qmui.widget.QMUIFloatLayout) bindings[3];
		this.recyclerView = (me.iwf.photopicker.widget.MultiPickResultView) bindings[4];
		this.rlLink = (android.widget.RelativeLayout) bindings[5];
		this.tvLink = (android.widget.TextView) bindings[7];
		// Registers this binding on the root so it can be found from the view, then forces a first
		// rebind.
		setRootTag(root);
		invalidateAll();
	}

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full invalidation uses bit 0x2, which is distinct from bit 0x1 assigned to the
            // presenter. Assigning it replaces any presenter bit that was set earlier.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit is set, for example 0x2 right after construction, until
            // executeBindings resets the flags to 0.
            return mDirtyFlags != 0;
        }
    }

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
        // Id 13 is the only id accepted here. A value of another type throws ClassCastException at
        // the cast, and any other id returns false and leaves the presenter unchanged.
        if (13 == variableId) {
            setMPresenter((com.obvovia.fifdeg.business.home.post.PostContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
	}
	
    public void setMPresenter(@Nullable com.obvovia.fifdeg.business.home.post.PostContract.Presenter mPresenter) {
        // Only stores the reference. Unlike a setter that marks bit 0x1, it neither changes
        // mDirtyFlags nor requests a rebind.
        this.mMPresenter = mPresenter;
    }
    @Nullable
    public com.obvovia.fifdeg.business.home.post.PostContract.Presenter getMPresenter() {
        // Returns whatever was last stored, which is null until a presenter has been set.
        return mMPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags in a locked copy-and-reset. The copied value is not used to update any
        // view in this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Delegates inflation and binding creation to DataBindingUtil for R.layout.activity_post,
		// optionally attaching the view to root.
		return (ActivityPostBinding) DataBindingUtil.inflate(inflater, R.layout.activity_post, root, attachToRoot, bindingComponent);
	}
    @NonNull
    public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Inflates detached from any parent, then routes the view through bind so the tag check
		// still applies.
		return bind(inflater.inflate(R.layout.activity_post, null, false), bindingComponent);
	}
    @NonNull
    public static ActivityPostBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	public static ActivityPostBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// A view whose tag is not this layout's root tag, including a null tag, is rejected with a
		// RuntimeException.
		if (!"layout/activity_post_0".equals(view.getTag())) {
 			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityPostBinding(bindingComponent, view);
	}

	/* flag mapping
        flag 0 (0x1L): mPresenter
        flag 1 (0x2L): null
    flag mapping end*/
	// base fields
	private long mDirtyFlags = -1;
}
