/*
 * Holds typed references to the launcher layout's root coordinator, view pager, skip text and two
 * images, and stores a presenter under binding id 13. A binding is built through inflate or bind:
 * bind checks the root's layout tag, and the constructor then maps the views into fixed slots. No
 * view reads the presenter, so a rebind does nothing but clear the dirty flags.
 */
package com.obvovia.fifdeg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.luncher.LuncherContract;

public class FragmentLuncherBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers for views found by id. The constructor reads slots 1 to 4 from the mapped
    // array, and slot 0 is the root.
    sViewsWithIds.put(R.id.luncher_viewpager, 1);
    sViewsWithIds.put(R.id.tv_skip, 2);
    sViewsWithIds.put(R.id.iv_first, 3);
    sViewsWithIds.put(R.id.iv_second, 4);
  }
  // views
  @NonNull
  public final ImageView ivFirst;
  @NonNull
  public final ImageView ivSecond;
  @NonNull
  public final ViewPager luncherViewpager;
  @NonNull
  private final CoordinatorLayout mboundView0;
  @NonNull
  public final TextView tvSkip;
  // variables
  @Nullable
  private LuncherContract.Presenter mMPresenter;

  // runtime
  private long mDirtyFlags = -1;

  public FragmentLuncherBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Five slots: the root at 0 plus the four id-mapped views. This count has to stay in step with
    // the table above.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.ivFirst = (ImageView) bindings[3];
    this.ivSecond = (ImageView) bindings[4];
    this.luncherViewpager = (ViewPager) bindings[1];
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvSkip = (TextView) bindings[2];
    setRootTag(root);
    // mDirtyFlags starts at -1 and is replaced here by 0x2, so a first rebind is always scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are assigned, not ORed, so invalidation replaces any earlier flags with the
        // single refresh bit.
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
    // Any other id returns false, so the caller can tell that the variable does not belong to this
    // layout.
    if (13 == variableId) {
      setMPresenter((LuncherContract.Presenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMPresenter(@Nullable LuncherContract.Presenter MPresenter) {
    // The presenter is stored without setting a dirty bit or requesting a rebind, and
    // executeBindings reads nothing from it.
    this.mMPresenter = MPresenter;
  }
  @Nullable
  public LuncherContract.Presenter getMPresenter() {
    return mMPresenter;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are taken and cleared under the lock, so hasPendingBindings reports false once
        // this runs. No view values are written.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentLuncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentLuncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentLuncherBinding>inflate(inflater, R.layout.fragment_luncher, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentLuncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentLuncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then goes through bind, so the tag check
    // still applies.
    return bind(inflater.inflate(R.layout.fragment_luncher, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentLuncherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentLuncherBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view whose tag is not this layout's marker, such as a root inflated from another layout,
    // is rejected with a RuntimeException.
    if (!"layout/fragment_luncher_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentLuncherBinding(bindingComponent, view);
  }
}
