/*
 * Wraps the inflated fragment_home_page layout in one typed field per view. One mapBindings pass
 * over the root fills a 41-slot array: slots 0 and 1 are two LinearLayouts kept private, and slots
 * 2 to 40 come from the id map and become the public fields. The binding declares no variables and
 * binds no values. Its flag word only records that a rebind is pending: invalidateAll sets it and
 * executeBindings clears it, both under the instance lock.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.widget.TCMCustomImageView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.vanniktech.emoji.EmojiTextView;

public class FragmentHomePageBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps 39 view ids to slots 2 to 40. Slots 0 and 1 have no entry here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_bg, 2);
    sViewsWithIds.put(R.id.iv_more, 3);
    sViewsWithIds.put(R.id.iv_back, 4);
    sViewsWithIds.put(R.id.iv_user_head, 5);
    sViewsWithIds.put(R.id.tv_editInfo, 6);
    sViewsWithIds.put(R.id.tv_username, 7);
    sViewsWithIds.put(R.id.ivvip, 8);
    sViewsWithIds.put(R.id.ivrecog, 9);
    sViewsWithIds.put(R.id.tv_userid, 10);
    sViewsWithIds.put(R.id.tv_user_position, 11);
    sViewsWithIds.put(R.id.tv_sex_age_home, 12);
    sViewsWithIds.put(R.id.tag1_home, 13);
    sViewsWithIds.put(R.id.tag2_home, 14);
    sViewsWithIds.put(R.id.tv_saysay, 15);
    sViewsWithIds.put(R.id.ll_hug, 16);
    sViewsWithIds.put(R.id.ll_myfriends, 17);
    sViewsWithIds.put(R.id.tv_friends, 18);
    sViewsWithIds.put(R.id.ll_attention, 19);
    sViewsWithIds.put(R.id.tv_attention, 20);
    sViewsWithIds.put(R.id.ll_like, 21);
    sViewsWithIds.put(R.id.tv_like, 22);
    sViewsWithIds.put(R.id.ll_hot, 23);
    sViewsWithIds.put(R.id.tv_hot, 24);
    sViewsWithIds.put(R.id.tv_person_pic, 25);
    sViewsWithIds.put(R.id.ll_container, 26);
    sViewsWithIds.put(R.id.rl_nopic, 27);
    sViewsWithIds.put(R.id.ll_haspic, 28);
    sViewsWithIds.put(R.id.recycle_view_pics, 29);
    sViewsWithIds.put(R.id.tv_height_weight_oriention, 30);
    sViewsWithIds.put(R.id.tv_has_choose_tag, 31);
    sViewsWithIds.put(R.id.qmui_flowLayout_home, 32);
    sViewsWithIds.put(R.id.tv_card_count, 33);
    sViewsWithIds.put(R.id.tv_card_more, 34);
    sViewsWithIds.put(R.id.tv_discuss_count, 35);
    sViewsWithIds.put(R.id.tv_discuss_more, 36);
    sViewsWithIds.put(R.id.tv_tips1, 37);
    sViewsWithIds.put(R.id.ll_not_me, 38);
    sViewsWithIds.put(R.id.tv_add_friends, 39);
    sViewsWithIds.put(R.id.tv_add_attention, 40);
  }
  // views
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivBg;
  @NonNull
  public final ImageView ivMore;
  @NonNull
  public final TCMCustomImageView ivUserHead;
  @NonNull
  public final ImageView ivrecog;
  @NonNull
  public final ImageView ivvip;
  @NonNull
  public final LinearLayout llAttention;
  @NonNull
  public final LinearLayout llContainer;
  @NonNull
  public final LinearLayout llHaspic;
  @NonNull
  public final LinearLayout llHot;
  @NonNull
  public final LinearLayout llHug;
  @NonNull
  public final LinearLayout llLike;
  @NonNull
  public final LinearLayout llMyfriends;
  @NonNull
  public final LinearLayout llNotMe;
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Slot 1, an inner LinearLayout that has no entry in sViewsWithIds. Like the root at slot 0, it
   * is private and its tag is cleared after mapping.
   */
  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  public final QMUIFloatLayout qmuiFlowLayoutHome;
  @NonNull
  public final RecyclerView recycleViewPics;
  @NonNull
  public final RelativeLayout rlNopic;
  @NonNull
  public final TextView tag1Home;
  @NonNull
  public final TextView tag2Home;
  @NonNull
  public final TextView tvAddAttention;
  @NonNull
  public final TextView tvAddFriends;
  @NonNull
  public final TextView tvAttention;
  @NonNull
  public final TextView tvCardCount;
  @NonNull
  public final TextView tvCardMore;
  @NonNull
  public final TextView tvDiscussCount;
  @NonNull
  public final TextView tvDiscussMore;
  @NonNull
  public final TextView tvEditInfo;
  @NonNull
  public final TextView tvFriends;
  @NonNull
  public final TextView tvHasChooseTag;
  @NonNull
  public final TextView tvHeightWeightOriention;
  @NonNull
  public final TextView tvHot;
  @NonNull
  public final TextView tvLike;
  @NonNull
  public final TextView tvPersonPic;
  @NonNull
  public final EmojiTextView tvSaysay;
  @NonNull
  public final TextView tvSexAgeHome;
  @NonNull
  public final TextView tvTips1;
  @NonNull
  public final TextView tvUserPosition;
  @NonNull
  public final TextView tvUserid;
  @NonNull
  public final EmojiTextView tvUsername;
  /**
   * Starts at -1 with every bit set. The only value this class writes afterwards, apart from
   * clearing to 0, is 0x1 in invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentHomePageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The count 41 is one more than the highest slot, 40, so every index cast below lies inside
    // the array.
    final Object[] bindings = mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
    this.ivBack = (ImageView) bindings[4];
    this.ivBg = (ImageView) bindings[2];
    this.ivMore = (ImageView) bindings[3];
    // Casts slot 5 to TCMCustomImageView, so if the layout declares iv_user_head as another view
    // type, construction throws ClassCastException.
    this.ivUserHead = (TCMCustomImageView) bindings[5];
    this.ivrecog = (ImageView) bindings[9];
    this.ivvip = (ImageView) bindings[8];
    this.llAttention = (LinearLayout) bindings[19];
    this.llContainer = (LinearLayout) bindings[26];
    this.llHaspic = (LinearLayout) bindings[28];
    this.llHot = (LinearLayout) bindings[23];
    this.llHug = (LinearLayout) bindings[16];
    this.llLike = (LinearLayout) bindings[21];
    this.llMyfriends = (LinearLayout) bindings[17];
    this.llNotMe = (LinearLayout) bindings[38];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the plain tags of slots 0 and 1 after mapping. With the root's marker gone, calling
    // bind again on this root throws.
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.qmuiFlowLayoutHome = (QMUIFloatLayout) bindings[32];
    this.recycleViewPics = (RecyclerView) bindings[29];
    this.rlNopic = (RelativeLayout) bindings[27];
    this.tag1Home = (TextView) bindings[13];
    this.tag2Home = (TextView) bindings[14];
    this.tvAddAttention = (TextView) bindings[40];
    this.tvAddFriends = (TextView) bindings[39];
    this.tvAttention = (TextView) bindings[20];
    this.tvCardCount = (TextView) bindings[33];
    this.tvCardMore = (TextView) bindings[34];
    this.tvDiscussCount = (TextView) bindings[35];
    this.tvDiscussMore = (TextView) bindings[36];
    this.tvEditInfo = (TextView) bindings[6];
    this.tvFriends = (TextView) bindings[18];
    this.tvHasChooseTag = (TextView) bindings[31];
    this.tvHeightWeightOriention = (TextView) bindings[30];
    this.tvHot = (TextView) bindings[24];
    this.tvLike = (TextView) bindings[22];
    this.tvPersonPic = (TextView) bindings[25];
    // tv_saysay here and tv_username below are cast to EmojiTextView, so the layout must declare
    // both as that type.
    this.tvSaysay = (EmojiTextView) bindings[15];
    this.tvSexAgeHome = (TextView) bindings[12];
    this.tvTips1 = (TextView) bindings[37];
    this.tvUserPosition = (TextView) bindings[11];
    this.tvUserid = (TextView) bindings[10];
    this.tvUsername = (EmojiTextView) bindings[7];
    setRootTag(root);
    // Schedules one rebind. With nothing to bind, executeBindings only clears the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flag word with 0x1. Any non-zero value counts as pending in
        // hasPendingBindings.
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
    // Returns true for every id and ignores the value, since the layout has no variable to store
    // it in.
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field, since this binding observes none.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Swaps the flags to zero under the lock, so hasPendingBindings reports false once this pass
    // has run. No view is touched afterwards because nothing is bound.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates fragment_home_page into root when attachToRoot is true, and builds
    // this binding for the new tree.
    return (FragmentHomePageBinding)DataBindingUtil.<FragmentHomePageBinding>inflate(inflater, R.layout.fragment_home_page, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component from DataBindingUtil and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent, then leaves the tag check to bind.
    return bind(inflater.inflate(R.layout.fragment_home_page, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry the fragment_home_page marker. Anything else, including a root already
    // bound here whose tag was cleared to null, throws a RuntimeException showing the tag found.
    if (!"layout/fragment_home_page_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentHomePageBinding(bindingComponent, view);
  }
}
