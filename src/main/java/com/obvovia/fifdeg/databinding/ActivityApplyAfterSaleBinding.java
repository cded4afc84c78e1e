/*
 * Gives typed access to the views of the after-sale application layout: title bar, product image
 * and texts, two info bars, the amount and reason sections, a list, divider views and the commit
 * button. It declares no variables and no expressions, so the dirty-flag cycle only records that a
 * pass is pending and clears it. The constructor maps fourteen slots by view id, then invalidates
 * so hasPendingBindings stays true until the first pass. Callers read the public fields and set up
 * the views in their own code.
 */
package com.obvovia.fifdeg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.widget.CusInfoBar;
import com.obvovia.fifdeg.widget.CusNewTitleView;

public class ActivityApplyAfterSaleBinding extends ViewDataBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Assigns the thirteen child view ids to slots 1 through 13; slot 0 always holds the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  @NonNull
  public final CusInfoBar cause;
  
  @NonNull
  public final LinearLayout causeLayout;
  
  @NonNull
  public final Button commit;
  
  @NonNull
  public final TextView commodityDetails;
  
  @NonNull
  public final TextView commoditySpecification;
  
  @NonNull
  public final CusInfoBar commodityState;
  
  @NonNull
  public final TextView explain;
  
  @NonNull
  public final ImageView itemMainIcon;
  
  @NonNull
  private final RelativeLayout rootView;
  
  @NonNull
  public final LinearLayout moneyLayout;
  
  @NonNull
  public final RecyclerView recycleView;
  
  @NonNull
  public final CusNewTitleView titleLayout;
  
  @NonNull
  public final View viewOne;
  
  @NonNull
  public final View viewTwo;
  /**
   * A single bit, 1, is the only pending state. The initial -1 also reads as pending until
   * executeBindings zeroes it.
   */
  private long mDirtyFlags = -1L;
  
  static
  {
    sViewsWithIds = new android.util.SparseIntArray();
    
    sViewsWithIds.put(R.id.title_layout, 1);
    sViewsWithIds.put(R.id.item_main_icon, 2);
    sViewsWithIds.put(R.id.commodity_details, 3);
    sViewsWithIds.put(R.id.commodity_specification, 4);
    sViewsWithIds.put(R.id.view_one, 5);
    sViewsWithIds.put(R.id.commodity_state, 6);
    sViewsWithIds.put(R.id.cause, 7);
    sViewsWithIds.put(R.id.money_layout, 8);
    sViewsWithIds.put(R.id.cause_layout, 9);
    sViewsWithIds.put(R.id.explain, 10);
    sViewsWithIds.put(R.id.view_two, 11);
    sViewsWithIds.put(R.id.recycle_view, 12);
    sViewsWithIds.put(R.id.commit, 13);
  }
  
  public ActivityApplyAfterSaleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    super(bindingComponent, root, 0);
    
    // Requests fourteen slots, one per mapped id plus the root. Adding an id to the table means
    // raising this count and adding a matching field and cast.
    Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    
    this.cause = ((CusInfoBar)bindings[7]);
    this.causeLayout = ((LinearLayout)bindings[9]);
    this.commit = ((Button)bindings[13]);
    this.commodityDetails = ((TextView)bindings[3]);
    this.commoditySpecification = ((TextView)bindings[4]);
    this.commodityState = ((CusInfoBar)bindings[6]);
    this.explain = ((TextView)bindings[10]);
    this.itemMainIcon = ((ImageView)bindings[2]);
    this.rootView = ((RelativeLayout)bindings[0]);
    // Only the root needs its tag cleared, because no child is located by tag in this layout.
    this.rootView.setTag(null);
    this.moneyLayout = ((LinearLayout)bindings[8]);
    this.recycleView = ((RecyclerView)bindings[12]);
    this.titleLayout = ((CusNewTitleView)bindings[1]);
    this.viewOne = ((View)bindings[5]);
    this.viewTwo = ((View)bindings[11]);
    
    setRootTag(root);
    
    // Queues the first pass even though the pass has no views to update.
    invalidateAll();
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Unlike the handler layouts, value 1 is the full-rebind bit here because no variable bits
      // exist.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return this.mDirtyFlags != 0L;
    }
  }
  
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean variableSet = true;
    // Returns true for every variable id without storing anything, so a caller cannot use the
    // result to detect an unknown variable.
    return variableSet;
  }
  
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observable fields are bound, so change notifications never trigger a rebind.
    return false;
  }
  
  protected void executeBindings()
  {
    long dirtyFlags = 0L;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      // Clearing the flags is the whole pass; after it, hasPendingBindings returns false until
      // invalidateAll runs again.
      this.mDirtyFlags = 0L;
    }
  }
  
  @NonNull
  public static ActivityApplyAfterSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityApplyAfterSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)
  {
    return (ActivityApplyAfterSaleBinding)DataBindingUtil.inflate(inflater, R.layout.activity_apply_after_sale, root, attachToRoot, bindingComponent);
  }
  
  @NonNull
  public static ActivityApplyAfterSaleBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityApplyAfterSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
  {
    // Inflates detached from any parent, then checks the tag through bind before wrapping the
    // view.
    return bind(inflater.inflate(R.layout.activity_apply_after_sale, null, false), bindingComponent);
  }
  
  @NonNull
  public static ActivityApplyAfterSaleBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityApplyAfterSaleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
  {
    // Only a root tagged with this layout's marker is accepted; any other tag, including null,
    // throws a RuntimeException naming the tag found.
    if (!"layout/activity_apply_after_sale_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityApplyAfterSaleBinding(bindingComponent, view);
  }
}
