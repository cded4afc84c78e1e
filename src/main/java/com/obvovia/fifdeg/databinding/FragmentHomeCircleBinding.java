/*
 * Wraps the inflated fragment_home_circle layout in typed view fields and sends clicks on its
 * three radio buttons to a CircleContract.Presenter. One mapBindings pass fills nine slots: the
 * root, the three buttons, and five views found by id. setMPresenter stores the presenter, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then wraps the presenter in a reused
 * OnClickListenerImpl and puts it on every button, so a click calls handleIntent with the clicked
 * view. The setter, invalidateAll, hasPendingBindings and executeBindings share the flag word
 * under the instance lock.
 */
package com.obvovia.fifdeg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.home.circle.CircleContract;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class FragmentHomeCircleBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Fills slots 4 to 8 from view ids. Slots 0 to 3, the root and the three radio buttons, are not
   * in this map; their tags are cleared in the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.appBarLayout, 4);
    sViewsWithIds.put(R.id.xBanner, 5);
    sViewsWithIds.put(R.id.recycle_view, 6);
    sViewsWithIds.put(R.id.rg_navigate_container, 7);
    sViewsWithIds.put(R.id.recycle_view_list, 8);
  }
  // views
  @NonNull
  public final AppBarLayout appBarLayout;
  @NonNull
  public final QMUIPullRefreshLayout qMUIPullRefreshLayout;
  @NonNull
  public final RadioButton rbAll;
  @NonNull
  public final RadioButton rbHot;
  @NonNull
  public final RadioButton rbLasted;
  @NonNull
  public final RecyclerView recycleView;
  @NonNull
  public final RecyclerView recycleViewList;
  @NonNull
  public final RadioGroup rgNavigateContainer;
  @NonNull
  public final XBanner xBanner;
  // variables
  @Nullable
  private CircleContract.Presenter mMPresenter;
  // listeners
  private OnClickListenerImpl mMPresenterHandleIntentAndroidViewViewOnClickListener;
  /**
   * Bit 0x1 means the presenter changed and bit 0x2 means a full invalidation; executeBindings
   * acts on either. Starting at -1 sets every bit.
   */
  private long mDirtyFlags = -1L;

  public FragmentHomeCircleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The count 9 is one more than the highest slot, 8.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.appBarLayout = (AppBarLayout) bindings[4];
    this.qMUIPullRefreshLayout = (QMUIPullRefreshLayout) bindings[0];
    // Clears the plain tags of the root and the three buttons once mapBindings has read them. The
    // root's cleared tag is what makes bind throw on this view later.
    this.qMUIPullRefreshLayout.setTag(null);
    this.rbAll = (RadioButton) bindings[3];
    this.rbAll.setTag(null);
    this.rbHot = (RadioButton) bindings[2];
    this.rbHot.setTag(null);
    this.rbLasted = (RadioButton) bindings[1];
    this.rbLasted.setTag(null);
    this.recycleView = (RecyclerView) bindings[6];
    this.recycleViewList = (RecyclerView) bindings[8];
    this.rgNavigateContainer = (RadioGroup) bindings[7];
    this.xBanner = (XBanner) bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Accepts only this id. The value is cast to the presenter type, so an object of another type
    // throws ClassCastException here, while null passes.
    if (13 == variableId) {
      setMPresenter((CircleContract.Presenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMPresenter(@Nullable CircleContract.Presenter mPresenter) {
    this.mMPresenter = mPresenter;
    // ORs in bit 0x1 under the lock so that a pending 0x2 bit is kept.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers using the same id that setVariable accepts, then schedules the pass that
    // runs executeBindings.
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Nullable
  public CircleContract.Presenter getMPresenter() {
    return mMPresenter;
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
    // Stays null when the presenter is null, so the buttons below have their click listeners
    // removed instead of keeping an old one.
    android.view.View.OnClickListener mPresenterHandleIntentAndroidViewViewOnClickListener = null;
    // Reads the field once into a local so the check and the listener both use the same presenter.
    com.obvovia.fifdeg.business.home.circle.CircleContract.Presenter mPresenter = mMPresenter;

    // The mask 0x3 covers both the presenter bit and the invalidation bit. For example, flags 0x1
    // after setMPresenter give 0x1 & 0x3 = 1 and the listener is rebuilt, while flags 0 skip all
    // work.
    if ((dirtyFlags & 0x3L) != 0) {

        // Creates the listener object on first use and reuses it after that. setValue swaps in the
        // current presenter and returns that same object.
        if (mPresenter != null) {
            // read mPresenter::handleIntent(android.view.View)
            mPresenterHandleIntentAndroidViewViewOnClickListener = (((mMPresenterHandleIntentAndroidViewViewOnClickListener == null) ? (mMPresenterHandleIntentAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMPresenterHandleIntentAndroidViewViewOnClickListener).setValue(mPresenter));
        }
    }
    // Uses the same mask, so a null presenter still reaches this block and clears the listeners.
    if ((dirtyFlags & 0x3L) != 0) {
        // All three buttons share one listener, and each click passes the clicked button itself to
        // handleIntent.
        this.rbAll.setOnClickListener(mPresenterHandleIntentAndroidViewViewOnClickListener);
        this.rbHot.setOnClickListener(mPresenterHandleIntentAndroidViewViewOnClickListener);
        this.rbLasted.setOnClickListener(mPresenterHandleIntentAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that onClick forwards to, replaced on each rebind through setValue.
         */
        private CircleContract.Presenter value;
        /**
         * Returns null for a null presenter, so executeBindings installs no listener; otherwise
         * returns this instance.
         */
        public OnClickListenerImpl setValue(CircleContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A listener only ends up on a button after setValue returned it, which happens only
            // with a non-null presenter.
            this.value.handleIntent(arg0); 
        }
    }

  @NonNull
  public static FragmentHomeCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHomeCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentHomeCircleBinding)DataBindingUtil.<FragmentHomeCircleBinding>inflate(inflater, R.layout.fragment_home_circle, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentHomeCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHomeCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then runs the tag check in bind.
    return bind(inflater.inflate(R.layout.fragment_home_circle, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentHomeCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHomeCircleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws a RuntimeException showing the tag found unless the root carries the
    // fragment_home_circle marker. A root this class already bound has a null tag and fails here.
    if (!"layout/fragment_home_circle_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentHomeCircleBinding(bindingComponent, view);
  }
}
