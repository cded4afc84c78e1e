/*
 * Wraps the inflated fragment_home layout in an object with one typed field per view, and holds a
 * HomeHandler. The static inflate and bind helpers check the root's layout tag, then the
 * constructor makes one mapBindings pass that pulls out the root and seven views found by id. The
 * dirty-flag word is shared, under the instance lock, by invalidateAll, hasPendingBindings and
 * executeBindings. No view here takes a bound value, so executeBindings only clears that word.
 */
package com.obvovia.fifdeg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.home.HomeHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentHomeBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slots 1 to 7 come from
   * this map and slot 0 is the root, which is why the constructor asks for 8 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_interest, 1);
    sViewsWithIds.put(R.id.tl_social, 2);
    sViewsWithIds.put(R.id.iv_post, 3);
    sViewsWithIds.put(R.id.viewPager, 4);
    sViewsWithIds.put(R.id.btn_skip, 5);
    sViewsWithIds.put(R.id.easy_refresh_layout, 6);
    sViewsWithIds.put(R.id.main_view, 7);
  }
  // views
  @NonNull
  public final Button btnSkip;
  @NonNull
  public final SmartRefreshLayout easyRefreshLayout;
  @NonNull
  public final ImageView ivInterest;
  @NonNull
  public final ImageView ivPost;
  @NonNull
  public final RecyclerView mainView;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final TabLayout tlSocial;
  @NonNull
  public final ViewPager viewPager;
  // variables
  @Nullable
  private HomeHandler mMHandler;
  /**
   * Starts at -1 with every bit set. The constructor's invalidateAll then overwrites it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The count 8 is one more than the highest slot, 7, so every index cast below lies inside the
    // array.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.btnSkip = (Button) bindings[5];
    this.easyRefreshLayout = (SmartRefreshLayout) bindings[6];
    this.ivInterest = (ImageView) bindings[1];
    this.ivPost = (ImageView) bindings[3];
    this.mainView = (RecyclerView) bindings[7];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's plain tag, the layout marker that bind checks, so a second bind on this
    // same root throws; setRootTag below then records this binding on the root.
    this.mboundView0.setTag(null);
    this.tlSocial = (TabLayout) bindings[2];
    this.viewPager = (ViewPager) bindings[4];
    setRootTag(root);
    // Marks the binding dirty right away so the first rebind pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the whole word rather than OR-ing into it. Any non-zero value makes
        // hasPendingBindings report true.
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
    // Only this one id is accepted. Any other id returns false and leaves the handler as it is.
    if (12 == variableId) {
      setMHandler((HomeHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the handler for getMHandler to return. No view in this binding reads it.
   */
  public void setMHandler(@Nullable HomeHandler mHandler) {
    this.mMHandler = mHandler;
  }

  @Nullable
  public HomeHandler getMHandler() {
    return mMHandler;
  }

  /**
   * Returns false for every field, since this binding observes none.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the flags in one locked step, so a bit set by invalidateAll on another
    // thread cannot fall between the read and the clear.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload, which lets DataBindingUtil
    // inflate fragment_home and build this binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentHomeBinding)DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then leaves the tag check to bind.
    return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws a RuntimeException naming the tag found when the view does not carry the
    // fragment_home marker. This covers a view from another layout, or a root this class already
    // bound, whose tag the constructor set to null.
    if (!"layout/fragment_home_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentHomeBinding(bindingComponent, view);
  }
}
