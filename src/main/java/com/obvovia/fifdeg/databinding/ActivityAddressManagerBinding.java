/*
 * Wraps the address-manager layout, exposing its toolbar, recycler list, add button and save text
 * view as fields, and routes the save view's clicks to a ManagerHandler. The constructor pulls
 * five views from the inflated tree by slot and then invalidates everything so a first rebind is
 * queued. setMHandler stores the handler, sets dirty bit 0x1 and requests a rebind.
 * executeBindings reads and clears the dirty flags under the instance lock, then installs or
 * removes the click listener. Every inflate and bind entry point reaches the constructor only
 * after the root view's layout tag is checked.
 */
package com.obvovia.fifdeg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.userinfo.address.manager.ManagerHandler;

public class ActivityAddressManagerBinding extends ViewDataBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Ties view ids to bindings slots 2 to 4. Slot 0 is the root and slot 1 is the save text view,
   * which mapBindings finds by its tag instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  @NonNull
  public final Button btnAddAddress;
  
  @NonNull
  private final CoordinatorLayout rootView;
  
  @NonNull
  public final RecyclerView rvManagerAddress;
  
  @NonNull
  public final Toolbar tbManagerToolbar;
  
  @NonNull
  public final TextView tvManagerSave;
  private ManagerHandler mMHandler;
  private OnClickListenerImpl mOnClickListener;
  /**
   * Bit 0x1 records a handler change and bit 0x2 a full rebind. The initial -1 keeps
   * hasPendingBindings true until the first executeBindings clears it.
   */
  private long mDirtyFlags = -1L;
  
  static
  {
    sViewsWithIds = new android.util.SparseIntArray();
    
    sViewsWithIds.put(R.id.tb_manager_toolbar, 2);
    sViewsWithIds.put(R.id.rv_manager_address, 3);
    sViewsWithIds.put(R.id.btn_add_address, 4);
  }
  
  public ActivityAddressManagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    super(bindingComponent, root, 0);
    
    // Allocates five slots: 0 root, 1 tvManagerSave, 2 toolbar, 3 recycler, 4 add button. The
    // casts below rely on this order.
    Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    
    this.btnAddAddress = ((Button)bindings[4]);
    this.rootView = ((CoordinatorLayout)bindings[0]);
    // Clearing the tags used to locate the root and save view frees them for other use.
    this.rootView.setTag(null);
    this.rvManagerAddress = ((RecyclerView)bindings[3]);
    this.tbManagerToolbar = ((Toolbar)bindings[2]);
    this.tvManagerSave = ((TextView)bindings[1]);
    this.tvManagerSave.setTag(null);
    
    setRootTag(root);
    
    invalidateAll();
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Only the full-rebind bit is set here; executeBindings' 0x3 mask covers it as well as the
      // handler bit.
      this.mDirtyFlags = 2L;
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
    // Only variable id 12 is accepted, and its value is cast to ManagerHandler, so a value of
    // another type throws ClassCastException. Any other id returns false and nothing is stored.
    if (12 == variableId)
    {
      setMHandler((ManagerHandler)variable);
    }
    else
    {
      variableSet = false;
    }
    return variableSet;
  }
  
  public void setMHandler(@Nullable ManagerHandler MHandler)
  {
    this.mMHandler = MHandler;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    // Notifies listeners for property 12, then defers the view update to the next rebind pass.
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  
  @Nullable
  public ManagerHandler getMHandler()
  {
    return this.mMHandler;
  }
  
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  protected void executeBindings()
  {
    long dirtyFlags = 0L;
    synchronized (this)
    {
      // Taking and zeroing the flags in one locked step lets a setter on another thread queue a
      // new pass rather than have its bit wiped mid-update.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ManagerHandler mHandler = this.mMHandler;
    

    View.OnClickListener mHandlerOnClickViewAndroidViewViewOnClickListener = null;
    // Example: setMHandler on a bound instance leaves the flags at 1, and 1 & 3 = 1, so a non-null
    // handler gets the listener. A null handler keeps the listener variable null.
    if (((dirtyFlags & 0x3) != 0L) && (mHandler != null))
    {


      // Reuses one listener instance for the life of the binding and points it at whichever
      // handler is current.
      OnClickListenerImpl mHandlerOnClickViewAndroidViewViewOnClickListener1 = this.mOnClickListener;
      if (mOnClickListener == null)
      {
        mHandlerOnClickViewAndroidViewViewOnClickListener1 = new OnClickListenerImpl();
        this.mOnClickListener = mHandlerOnClickViewAndroidViewViewOnClickListener1;
      }
      mHandlerOnClickViewAndroidViewViewOnClickListener1.setValue(mHandler);
      
      mHandlerOnClickViewAndroidViewViewOnClickListener = mHandlerOnClickViewAndroidViewViewOnClickListener1;
    }
    if ((dirtyFlags & 0x3) != 0L) {
      // Runs for either dirty bit, so passing a null handler strips the save view's click
      // listener. The add button is never given a listener here.
      this.tvManagerSave.setOnClickListener(mHandlerOnClickViewAndroidViewViewOnClickListener);
    }
  }
  
  @NonNull
  public static ActivityAddressManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityAddressManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)
  {
    return (ActivityAddressManagerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_address_manager, root, attachToRoot, bindingComponent);
  }
  
  @NonNull
  public static ActivityAddressManagerBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityAddressManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
  {
    // Inflation without a parent is followed by bind, which repeats the layout tag check.
    return bind(inflater.inflate(R.layout.activity_address_manager, null, false), bindingComponent);
  }
  
  @NonNull
  public static ActivityAddressManagerBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityAddressManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
  {
    // Rejects any view whose tag is not this layout's marker, including a null tag, with a
    // RuntimeException.
    if (!"layout/activity_address_manager_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityAddressManagerBinding(bindingComponent, view);
  }
  
  public static class OnClickListenerImpl
    implements View.OnClickListener
  {
    private ManagerHandler value;
    
    public OnClickListenerImpl setValue(ManagerHandler value)
    {
      this.value = value;
      // A null handler yields null, so the result can be handed directly to setOnClickListener to
      // clear it.
      return value == null ? null : this;
    }
    
    public void onClick(View arg0)
    {
      // Passes the clicked view to the handler's onClickView.
      this.value.onClickView(arg0);
    }
  }
}
