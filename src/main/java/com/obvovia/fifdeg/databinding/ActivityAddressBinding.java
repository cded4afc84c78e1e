/*
 * Wraps the address-list screen layout, exposing its toolbar, recycler list and manager text view
 * as fields and wiring that text view's clicks to an AddressHandler. Construction maps the
 * inflated views into a four-slot array, then marks everything dirty so the first rebind runs.
 * Setting the handler flips dirty bit 0x1 and requests a rebind. executeBindings later reads and
 * clears the flags under the instance lock and attaches or clears the click listener. The static
 * inflate and bind entry points all end in the constructor, after checking the root view's layout
 * tag.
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
import android.widget.TextView;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.userinfo.address.list.AddressHandler;

public class ActivityAddressBinding extends ViewDataBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Maps view ids to their slots in the bindings array; slot 0 is the root and slot 1 the tagged
   * text view, so the ids start at 2.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  @NonNull
  private final CoordinatorLayout rootView;
  
  @NonNull
  public final RecyclerView rvAddressRecycle;
  
  @NonNull
  public final Toolbar tbAddressToolbar;
  
  @NonNull
  public final TextView tvAddressManager;
  private AddressHandler mMHandler;
  private OnClickListenerImpl mOnClickListener;
  /**
   * Bit 0x1 means the handler changed and bit 0x2 means a full rebind. It starts at -1 so
   * hasPendingBindings is true even before the constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;
  
  static
  {
    sViewsWithIds = new android.util.SparseIntArray();
    
    sViewsWithIds.put(R.id.tb_address_toolbar, 2);
    sViewsWithIds.put(R.id.rv_address_recycle, 3);
  }
  
  public ActivityAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    super(bindingComponent, root, 0);
    
    // Fills four slots: 0 root, 1 tvAddressManager, 2 toolbar, 3 recycler, matching the casts
    // below.
    Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    
    this.rootView = ((CoordinatorLayout)bindings[0]);
    // Clears the tags that mapBindings found on the root and text view, so those tags are free for
    // other use.
    this.rootView.setTag(null);
    this.rvAddressRecycle = ((RecyclerView)bindings[3]);
    this.tbAddressToolbar = ((Toolbar)bindings[2]);
    this.tvAddressManager = ((TextView)bindings[1]);
    this.tvAddressManager.setTag(null);
    
    setRootTag(root);
    
    invalidateAll();
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Sets only the full-rebind bit, which executeBindings treats the same as a handler change
      // through its 0x3 mask.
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
    // Id 12 is the handler variable; any other id returns false. A value of the wrong type throws
    // ClassCastException in the cast.
    if (12 == variableId)
    {
      setMHandler((AddressHandler)variable);
    }
    else
    {
      variableSet = false;
    }
    return variableSet;
  }
  
  public void setMHandler(@Nullable AddressHandler MHandler)
  {
    this.mMHandler = MHandler;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(12);
    // Rebind happens later, not inline, so several setter calls before the next frame are batched
    // into one executeBindings pass.
    super.requestRebind();
  }
  
  @Nullable
  public AddressHandler getMHandler()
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
      // Copying and zeroing inside the lock means a flag set by another thread during the rest of
      // this method schedules a fresh pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    AddressHandler mHandler = this.mMHandler;
    

    View.OnClickListener mHandlerOnClickViewAndroidViewViewOnClickListener = null;
    // Example: after construction the flags are 2, and 2 & 3 = 2, so with a handler present the
    // listener is built. A null handler skips this block and leaves the listener null.
    if (((dirtyFlags & 0x3) != 0L) && (mHandler != null))
    {


      // The single listener object is reused across rebinds and only retargeted at the current
      // handler.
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
      // Runs whenever either bit is set, so a null handler removes any earlier click listener from
      // the text view.
      this.tvAddressManager.setOnClickListener(mHandlerOnClickViewAndroidViewViewOnClickListener);
    }
  }
  
  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)
  {
    return (ActivityAddressBinding)DataBindingUtil.inflate(inflater, R.layout.activity_address, root, attachToRoot, bindingComponent);
  }
  
  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
  {
    // Inflates with no parent and no attachment, then goes through bind so the layout tag check
    // still applies.
    return bind(inflater.inflate(R.layout.activity_address, null, false), bindingComponent);
  }
  
  @NonNull
  public static ActivityAddressBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
  {
    // The root view must carry this layout's tag; any other view, or one with no tag, throws
    // before any field is assigned.
    if (!"layout/activity_address_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityAddressBinding(bindingComponent, view);
  }
  
  /**
   * Forwards each click to the handler's onClickView with the clicked view.
   */
  public static class OnClickListenerImpl
    implements View.OnClickListener
  {
    private AddressHandler value;
    
    public OnClickListenerImpl setValue(AddressHandler value)
    {
      this.value = value;
      // Returns null for a null handler so a caller can pass the result straight to
      // setOnClickListener.
      return value == null ? null : this;
    }
    
    public void onClick(View arg0)
    {
      this.value.onClickView(arg0);
    }
  }
}
