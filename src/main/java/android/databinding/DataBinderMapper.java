/*
 * Maps the app's layout resources to their binding classes, so the android.databinding runtime in
 * this package can build a typed ViewDataBinding for an inflated view. getLayoutId turns a view
 * tag string into a layout id, and getDataBinder turns a layout id plus a root view into a binding
 * by calling that layout's static bind method. The int returned by the first is the kind of int
 * the second takes. Unknown input gives a neutral result: 0 for an unrecognised tag and null for
 * an unmapped layout id, so callers must check both. convertBrIdToString turns a numeric property
 * id into its name by indexing a fixed string table held in a nested class.
 */
package android.databinding;

import android.view.View;

import com.obvovia.fifdeg.databinding.ActivityAboutBinding;
import com.obvovia.fifdeg.databinding.ActivityAddressBinding;
import com.obvovia.fifdeg.databinding.ActivityAddressManagerBinding;
import com.obvovia.fifdeg.databinding.ActivityAfterSaleMainBinding;
import com.obvovia.fifdeg.databinding.ActivityApplyAfterSaleBinding;
import com.obvovia.fifdeg.databinding.ActivityBindAuthBinding;
import com.obvovia.fifdeg.databinding.ActivityBindPhoneBinding;
import com.obvovia.fifdeg.databinding.ActivityCallMeBinding;
import com.obvovia.fifdeg.databinding.ActivityChoiceLableBinding;
import com.obvovia.fifdeg.databinding.ActivityCircledetailLayoutBinding;
import com.obvovia.fifdeg.databinding.ActivityCircledetailinfoLayoutBinding;
import com.obvovia.fifdeg.databinding.ActivityCommBinding;
import com.obvovia.fifdeg.databinding.ActivityCreateBinding;
import com.obvovia.fifdeg.databinding.ActivityEditUserMsgBinding;
import com.obvovia.fifdeg.databinding.ActivityFabulousBinding;
import com.obvovia.fifdeg.databinding.ActivityFeedbackBinding;
import com.obvovia.fifdeg.databinding.ActivityFilterRankBinding;
import com.obvovia.fifdeg.databinding.ActivityGetlinkinfoBinding;
import com.obvovia.fifdeg.databinding.ActivityGroupListBinding;
import com.obvovia.fifdeg.databinding.ActivityHelpBinding;
import com.obvovia.fifdeg.databinding.ActivityInterestBinding;
import com.obvovia.fifdeg.databinding.ActivityLoginBindBinding;
import com.obvovia.fifdeg.databinding.ActivityLoginBinding;
import com.obvovia.fifdeg.databinding.ActivityMainBinding;
import com.obvovia.fifdeg.databinding.ActivityMemberBinding;
import com.obvovia.fifdeg.databinding.ActivityMyFriendsBinding;
import com.obvovia.fifdeg.databinding.ActivityNewFrendsBinding;
import com.obvovia.fifdeg.databinding.ActivityPostBinding;
import com.obvovia.fifdeg.databinding.ActivityRegisterBindBinding;
import com.obvovia.fifdeg.databinding.ActivityRequestgetmoneyBinding;
import com.obvovia.fifdeg.databinding.ActivityResetNickBinding;
import com.obvovia.fifdeg.databinding.ActivityResetSignBinding;
import com.obvovia.fifdeg.databinding.ActivitySearchFrendsBinding;
import com.obvovia.fifdeg.databinding.ActivitySecretSettingBinding;
import com.obvovia.fifdeg.databinding.ActivitySelectFriendsBinding;
import com.obvovia.fifdeg.databinding.ActivityStoryDetailBinding;
import com.obvovia.fifdeg.databinding.ActivitySuggestBinding;
import com.obvovia.fifdeg.databinding.ActivityUnBindBinding;
import com.obvovia.fifdeg.databinding.ActivityUserInfoBinding;
import com.obvovia.fifdeg.databinding.ActivityWillAddBinding;
import com.obvovia.fifdeg.databinding.ActivityZanBinding;
import com.obvovia.fifdeg.databinding.FragmentAuthBinding;
import com.obvovia.fifdeg.databinding.FragmentAutoBinding;
import com.obvovia.fifdeg.databinding.FragmentBecomeMemberBinding;
import com.obvovia.fifdeg.databinding.FragmentBlackListBinding;
import com.obvovia.fifdeg.databinding.FragmentCertificateBinding;
import com.obvovia.fifdeg.databinding.FragmentColectionBinding;
import com.obvovia.fifdeg.databinding.FragmentCustomListBinding;
import com.obvovia.fifdeg.databinding.FragmentFansAttentionBinding;
import com.obvovia.fifdeg.databinding.FragmentHistoryBinding;
import com.obvovia.fifdeg.databinding.FragmentHomeAttentionBinding;
import com.obvovia.fifdeg.databinding.FragmentHomeBinding;
import com.obvovia.fifdeg.databinding.FragmentHomeCircleBinding;
import com.obvovia.fifdeg.databinding.FragmentHomePageBinding;
import com.obvovia.fifdeg.databinding.FragmentHomeRecommendBinding;
import com.obvovia.fifdeg.databinding.FragmentHuidouBinding;
import com.obvovia.fifdeg.databinding.FragmentKindBinding;
import com.obvovia.fifdeg.databinding.FragmentKindBrandBinding;
import com.obvovia.fifdeg.databinding.FragmentKindCommBinding;
import com.obvovia.fifdeg.databinding.FragmentKindSportBinding;
import com.obvovia.fifdeg.databinding.FragmentLoginBinding;
import com.obvovia.fifdeg.databinding.FragmentLuncherBinding;
import com.obvovia.fifdeg.databinding.FragmentMineBinding;
import com.obvovia.fifdeg.databinding.FragmentMsgBinding;
import com.obvovia.fifdeg.databinding.FragmentMyTaskBinding;
import com.obvovia.fifdeg.databinding.FragmentNecessaryDataBinding;
import com.obvovia.fifdeg.databinding.FragmentRegisterBinding;
import com.obvovia.fifdeg.databinding.FragmentResetPassBinding;
import com.obvovia.fifdeg.databinding.FragmentSetBinding;
import com.obvovia.fifdeg.databinding.ItemAddressBinding;
import com.obvovia.fifdeg.databinding.ItemFavoProBinding;
import com.obvovia.fifdeg.databinding.ItemLableBinding;
import com.obvovia.fifdeg.databinding.ItemLableChoicedBinding;
import com.obvovia.fifdeg.databinding.ItemLableContainerBinding;
import com.obvovia.fifdeg.databinding.ItemLableShowBinding;
import com.obvovia.fifdeg.databinding.PopupwindowAddFriendsBinding;
import com.obvovia.fifdeg.databinding.TestBinding;

/**
 * Holds no instance state. All of its answers come from switch statements over constants and from
 * the static name table in InnerBrLookup, so any two instances return the same results for the
 * same arguments.
 */
class DataBinderMapper {
  /**
   * Package-visible compile-time constant with the value 17. Java inlines static final primitives
   * initialised with constants into the code of any class in this package that reads them.
   */
  final static int TARGET_MIN_SDK = 17;
  /**
   * Takes no arguments and sets nothing up, so an instance is usable as soon as it is constructed.
   * No call order is needed between the lookup methods below.
   */
  public DataBinderMapper() {
  }
  /**
   * Picks the binding class for a layout by switching on its resource id and calling that class's
   * static bind with the root view and the component, which is passed on unchanged. For example,
   * R.layout.activity_main reaches ActivityMainBinding.bind(view, bindingComponent), and its
   * result is returned as a ViewDataBinding. An id with no case returns null and constructs
   * nothing.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,int layoutId) {
    // Set exactly once on every path, by one case or by default, so Java's definite-assignment
    // rule holds at the single return below.
    ViewDataBinding result;
    // Case labels are R.layout constants. Java requires them to be compile-time constants and
    // pairwise distinct, so two layouts sharing an id would stop this class compiling rather than
    // silently picking one. Each case ends in break, so no case falls into the next and calls a
    // second bind.
    switch(layoutId) {
      // Activity layouts come first, in name order. Each case binds with the class whose name is
      // the layout name in camel case plus Binding. Order does not affect behaviour because every
      // label is distinct.
      case com.obvovia.fifdeg.R.layout.activity_about:
        result = ActivityAboutBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_address:
        result = ActivityAddressBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_address_manager:
        result = ActivityAddressManagerBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_after_sale_main:
        result = ActivityAfterSaleMainBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_apply_after_sale:
        result = ActivityApplyAfterSaleBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_bind_auth:
        result = ActivityBindAuthBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_bind_phone:
        result = ActivityBindPhoneBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_call_me:
        result = ActivityCallMeBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_choice_lable:
        result = ActivityChoiceLableBinding.bind(view, bindingComponent);
      break;
      // activity_circledetail_layout and activity_circledetailinfo_layout are separate ids with
      // separate binding classes. A view inflated from one must not be passed with the other's id,
      // or bind receives a view tree it was not written for.
      case com.obvovia.fifdeg.R.layout.activity_circledetail_layout:
        result = ActivityCircledetailLayoutBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_circledetailinfo_layout:
        result = ActivityCircledetailinfoLayoutBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_comm:
        result = ActivityCommBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_create:
        result = ActivityCreateBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_edit_user_msg:
        result = ActivityEditUserMsgBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_fabulous:
        result = ActivityFabulousBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_feedback:
        result = ActivityFeedbackBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_filter_rank:
        result = ActivityFilterRankBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_getlinkinfo:
        result = ActivityGetlinkinfoBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_group_list:
        result = ActivityGroupListBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_help:
        result = ActivityHelpBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_interest:
        result = ActivityInterestBinding.bind(view, bindingComponent);
      break;
      // activity_login and the next case, activity_login_bind, share a prefix but are unrelated
      // ids. Adding or renaming a layout means changing its case here and its tag entry in
      // getLayoutId together, or one lookup will succeed while the other returns null or 0.
      case com.obvovia.fifdeg.R.layout.activity_login:
        result = ActivityLoginBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_login_bind:
        result = ActivityLoginBindBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_main:
        result = ActivityMainBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_member:
        result = ActivityMemberBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_my_friends:
        result = ActivityMyFriendsBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_new_frends:
        result = ActivityNewFrendsBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_post:
        result = ActivityPostBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_register_bind:
        result = ActivityRegisterBindBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_requestgetmoney:
        result = ActivityRequestgetmoneyBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_reset_nick:
        result = ActivityResetNickBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_reset_sign:
        result = ActivityResetSignBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_search_frends:
        result = ActivitySearchFrendsBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_secret_setting:
        result = ActivitySecretSettingBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_select_friends:
        result = ActivitySelectFriendsBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_story_detail:
        result = ActivityStoryDetailBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_suggest:
        result = ActivitySuggestBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_un_bind:
        result = ActivityUnBindBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_user_info:
        result = ActivityUserInfoBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_will_add:
        result = ActivityWillAddBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.activity_zan:
        result = ActivityZanBinding.bind(view, bindingComponent);
      break;
      // Fragment layouts follow, with the same one-call shape as the activity cases above.
      case com.obvovia.fifdeg.R.layout.fragment_auth:
        result = FragmentAuthBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.fragment_auto:
        result = FragmentAutoBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.fragment_become_member:
        result = FragmentBecomeMemberBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.fragment_black_list:
        result = FragmentBlackListBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.fragment_certificate:
        result = FragmentCertificateBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.fragment_colection:
        result = FragmentColectionBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.fragment_custom_list:
        result = FragmentCustomListBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.fragment_fans_attention:
        result = FragmentFansAttentionBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.fragment_history:
        result = FragmentHistoryBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.fragment_home:
        result = FragmentHomeBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.fragment_home_attention:
        result = FragmentHomeAttentionBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.fragment_home_circle:
        result = FragmentHomeCircleBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.fragment_home_page:
        result = FragmentHomePageBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.fragment_home_recommend:
        result = FragmentHomeRecommendBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.fragment_huidou:
        result = FragmentHuidouBinding.bind(view, bindingComponent);
      break;
      // fragment_kind and its three variants (brand, comm, sport) are four separate layouts. Each
      // maps only to its own binding class, with no shared or fallback handling between them.
      case com.obvovia.fifdeg.R.layout.fragment_kind:
        result = FragmentKindBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.fragment_kind_brand:
        result = FragmentKindBrandBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.fragment_kind_comm:
        result = FragmentKindCommBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.fragment_kind_sport:
        result = FragmentKindSportBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.fragment_login:
        result = FragmentLoginBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.fragment_luncher:
        result = FragmentLuncherBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.fragment_mine:
        result = FragmentMineBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.fragment_msg:
        result = FragmentMsgBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.fragment_my_task:
        result = FragmentMyTaskBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.fragment_necessary_data:
        result = FragmentNecessaryDataBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.fragment_register:
        result = FragmentRegisterBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.fragment_reset_pass:
        result = FragmentResetPassBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.fragment_set:
        result = FragmentSetBinding.bind(view, bindingComponent);
      break;
      // Item and popup layouts are handled exactly like the screen layouts. The switch only cares
      // about the id, not about where the view will be shown.
      case com.obvovia.fifdeg.R.layout.item_address:
        result = ItemAddressBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.item_favo_pro:
        result = ItemFavoProBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.item_lable:
        result = ItemLableBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.item_lable_choiced:
        result = ItemLableChoicedBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.item_lable_container:
        result = ItemLableContainerBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.item_lable_show:
        result = ItemLableShowBinding.bind(view, bindingComponent);
      break;
      case com.obvovia.fifdeg.R.layout.popupwindow_add_friends:
        result = PopupwindowAddFriendsBinding.bind(view, bindingComponent);
      break;
      // The test layout is mapped like every other layout, so a view inflated from it also gets a
      // real binding object.
      case com.obvovia.fifdeg.R.layout.test:
        result = TestBinding.bind(view, bindingComponent);
      break;
      // Any id without a case lands here, including 0, which getLayoutId returns for an unknown
      // tag. Android never assigns resource id 0, so 0 matches no R.layout constant above. A null
      // result means no binding exists for this layout, and callers must not dereference it.
      default:
        result = null;
    }
    return result;
  }
  /**
   * Overload for a binding built from several root views at once. It returns null for every layout
   * id and ignores both the component and the array, so no layout in this mapper is ever bound
   * from a view array.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,int layoutId) {
    return null;
  }
  /**
   * Resolves a view tag of the exact form "layout/<layout name>_0" to that layout's R.layout id.
   * It switches on the tag's hash first, then confirms the full text with equals. For example,
   * "layout/activity_main_0" reaches case 423753077, passes equals, and returns
   * R.layout.activity_main. A tag such as "layout/activity_main_1" equals none of the strings
   * here, so it returns 0 whatever its hash is.
   */
  int getLayoutId(String tag) {
    // Checked before hashCode, which would otherwise throw NullPointerException on a view without
    // a tag. A missing tag gives the same 0 as an unknown one.
    if (tag == null) {
      return 0;
    }
    // Computed once and reused by the switch. String.hashCode is defined by the Java specification
    // as a fixed function of the characters, so the constant case values below do not depend on
    // the JVM that runs this code.
    final int code = tag.hashCode();
    // Cases are listed in ascending hash order, which has no effect on the result. A hash match
    // alone is not enough, because distinct strings can share a hash. If a new tag ever collided
    // with an existing one, both equals checks would have to go in the same case block, since Java
    // forbids duplicate case labels.
    switch(code) {
      // Every case block has the same shape: confirm the exact tag with equals, return its layout
      // id on a match, and otherwise break to the final return 0.
      case -2108145559: {
        if(tag.equals("layout/fragment_huidou_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_huidou;
        }
        // break rather than fall through, so a tag that matches a hash but not the text ends at
        // return 0 instead of being tested against the next case's string.
        break;
      }
      case -2048236422: {
        if(tag.equals("layout/activity_address_0")) {
          return com.obvovia.fifdeg.R.layout.activity_address;
        }
        break;
      }
      case -2010783450: {
        if(tag.equals("layout/activity_interest_0")) {
          return com.obvovia.fifdeg.R.layout.activity_interest;
        }
        break;
      }
      case -1992283169: {
        if(tag.equals("layout/activity_register_bind_0")) {
          return com.obvovia.fifdeg.R.layout.activity_register_bind;
        }
        break;
      }
      case -1904183132: {
        if(tag.equals("layout/activity_choice_lable_0")) {
          return com.obvovia.fifdeg.R.layout.activity_choice_lable;
        }
        break;
      }
      case -1774265581: {
        if(tag.equals("layout/activity_about_0")) {
          return com.obvovia.fifdeg.R.layout.activity_about;
        }
        break;
      }
      case -1636888467: {
        if(tag.equals("layout/activity_zan_0")) {
          return com.obvovia.fifdeg.R.layout.activity_zan;
        }
        break;
      }
      case -1436459178: {
        if(tag.equals("layout/activity_member_0")) {
          return com.obvovia.fifdeg.R.layout.activity_member;
        }
        break;
      }
      case -1325206449: {
        if(tag.equals("layout/activity_login_bind_0")) {
          return com.obvovia.fifdeg.R.layout.activity_login_bind;
        }
        break;
      }
      // fragment_auth and fragment_auto differ by one letter and land on different hashes. Each
      // still has its own equals check, so neither tag can resolve to the other's id.
      case -1310645437: {
        if(tag.equals("layout/fragment_auth_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_auth;
        }
        break;
      }
      case -1310638710: {
        if(tag.equals("layout/fragment_auto_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_auto;
        }
        break;
      }
      case -1269188273: {
        if(tag.equals("layout/activity_reset_nick_0")) {
          return com.obvovia.fifdeg.R.layout.activity_reset_nick;
        }
        break;
      }
      case -1203073485: {
        if(tag.equals("layout/fragment_custom_list_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_custom_list;
        }
        break;
      }
      case -1141601225: {
        if(tag.equals("layout/fragment_kind_brand_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_kind_brand;
        }
        break;
      }
      case -1125920471: {
        if(tag.equals("layout/activity_reset_sign_0")) {
          return com.obvovia.fifdeg.R.layout.activity_reset_sign;
        }
        break;
      }
      // The "layout/fragment_home_0" check needs the whole string. The longer tags that start with
      // the same words, such as fragment_home_attention and fragment_home_page, have their own
      // hashes and their own cases.
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_home;
        }
        break;
      }
      // Like the binding switch, circledetailinfo and circledetail are kept apart by full-string
      // equality. A shared prefix never leads to a match here.
      case -1106290400: {
        if(tag.equals("layout/activity_circledetailinfo_layout_0")) {
          return com.obvovia.fifdeg.R.layout.activity_circledetailinfo_layout;
        }
        break;
      }
      case -1081155430: {
        if(tag.equals("layout/activity_group_list_0")) {
          return com.obvovia.fifdeg.R.layout.activity_group_list;
        }
        break;
      }
      // Matches only the bare fragment_kind tag. The brand, comm and sport variants resolve
      // through their own cases further down.
      case -1035618769: {
        if(tag.equals("layout/fragment_kind_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_kind;
        }
        break;
      }
      case -1024655015: {
        if(tag.equals("layout/fragment_home_attention_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_home_attention;
        }
        break;
      }
      case -997933230: {
        if(tag.equals("layout/item_lable_container_0")) {
          return com.obvovia.fifdeg.R.layout.item_lable_container;
        }
        break;
      }
      case -986431952: {
        if(tag.equals("layout/fragment_login_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_login;
        }
        break;
      }
      case -978359506: {
        if(tag.equals("layout/fragment_mine_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_mine;
        }
        break;
      }
      case -836235366: {
        if(tag.equals("layout/item_favo_pro_0")) {
          return com.obvovia.fifdeg.R.layout.item_favo_pro;
        }
        break;
      }
      case -811797968: {
        if(tag.equals("layout/activity_bind_auth_0")) {
          return com.obvovia.fifdeg.R.layout.activity_bind_auth;
        }
        break;
      }
      case -793971436: {
        if(tag.equals("layout/activity_after_sale_main_0")) {
          return com.obvovia.fifdeg.R.layout.activity_after_sale_main;
        }
        break;
      }
      case -748217218: {
        if(tag.equals("layout/fragment_register_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_register;
        }
        break;
      }
      case -647509024: {
        if(tag.equals("layout/popupwindow_add_friends_0")) {
          return com.obvovia.fifdeg.R.layout.popupwindow_add_friends;
        }
        break;
      }
      case -615533348: {
        if(tag.equals("layout/fragment_reset_pass_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_reset_pass;
        }
        break;
      }
      case -529633474: {
        if(tag.equals("layout/activity_my_friends_0")) {
          return com.obvovia.fifdeg.R.layout.activity_my_friends;
        }
        break;
      }
      case -446911032: {
        if(tag.equals("layout/fragment_msg_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_msg;
        }
        break;
      }
      case -441774487: {
        if(tag.equals("layout/fragment_set_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_set;
        }
        break;
      }
      case -325383064: {
        if(tag.equals("layout/activity_user_info_0")) {
          return com.obvovia.fifdeg.R.layout.activity_user_info;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.obvovia.fifdeg.R.layout.activity_login;
        }
        break;
      }
      case -213246844: {
        if(tag.equals("layout/activity_getlinkinfo_0")) {
          return com.obvovia.fifdeg.R.layout.activity_getlinkinfo;
        }
        break;
      }
      case 17026777: {
        if(tag.equals("layout/activity_filter_rank_0")) {
          return com.obvovia.fifdeg.R.layout.activity_filter_rank;
        }
        break;
      }
      case 47291066: {
        if(tag.equals("layout/fragment_fans_attention_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_fans_attention;
        }
        break;
      }
      case 72007613: {
        if(tag.equals("layout/activity_secret_setting_0")) {
          return com.obvovia.fifdeg.R.layout.activity_secret_setting;
        }
        break;
      }
      case 74744886: {
        if(tag.equals("layout/fragment_home_page_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_home_page;
        }
        break;
      }
      case 108527337: {
        if(tag.equals("layout/activity_un_bind_0")) {
          return com.obvovia.fifdeg.R.layout.activity_un_bind;
        }
        break;
      }
      case 108755609: {
        if(tag.equals("layout/fragment_become_member_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_become_member;
        }
        break;
      }
      case 150509064: {
        if(tag.equals("layout/activity_comm_0")) {
          return com.obvovia.fifdeg.R.layout.activity_comm;
        }
        break;
      }
      // item_lable has three sibling layouts (choiced, container, show), each resolved by its own
      // case. A tag for one of them never returns the bare item_lable id.
      case 200227728: {
        if(tag.equals("layout/item_lable_0")) {
          return com.obvovia.fifdeg.R.layout.item_lable;
        }
        break;
      }
      case 238844609: {
        if(tag.equals("layout/activity_feedback_0")) {
          return com.obvovia.fifdeg.R.layout.activity_feedback;
        }
        break;
      }
      case 284392701: {
        if(tag.equals("layout/activity_help_0")) {
          return com.obvovia.fifdeg.R.layout.activity_help;
        }
        break;
      }
      case 292199984: {
        if(tag.equals("layout/activity_will_add_0")) {
          return com.obvovia.fifdeg.R.layout.activity_will_add;
        }
        break;
      }
      case 325912159: {
        if(tag.equals("layout/activity_call_me_0")) {
          return com.obvovia.fifdeg.R.layout.activity_call_me;
        }
        break;
      }
      case 376215323: {
        if(tag.equals("layout/fragment_history_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_history;
        }
        break;
      }
      case 395129087: {
        if(tag.equals("layout/activity_requestgetmoney_0")) {
          return com.obvovia.fifdeg.R.layout.activity_requestgetmoney;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return com.obvovia.fifdeg.R.layout.activity_main;
        }
        break;
      }
      case 433390078: {
        if(tag.equals("layout/item_address_0")) {
          return com.obvovia.fifdeg.R.layout.item_address;
        }
        break;
      }
      case 447689579: {
        if(tag.equals("layout/activity_fabulous_0")) {
          return com.obvovia.fifdeg.R.layout.activity_fabulous;
        }
        break;
      }
      case 483371583: {
        if(tag.equals("layout/activity_new_frends_0")) {
          return com.obvovia.fifdeg.R.layout.activity_new_frends;
        }
        break;
      }
      case 522873500: {
        if(tag.equals("layout/activity_post_0")) {
          return com.obvovia.fifdeg.R.layout.activity_post;
        }
        break;
      }
      case 539114270: {
        if(tag.equals("layout/fragment_luncher_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_luncher;
        }
        break;
      }
      case 543578398: {
        if(tag.equals("layout/fragment_kind_comm_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_kind_comm;
        }
        break;
      }
      case 655109544: {
        if(tag.equals("layout/activity_bind_phone_0")) {
          return com.obvovia.fifdeg.R.layout.activity_bind_phone;
        }
        break;
      }
      case 684111118: {
        if(tag.equals("layout/activity_select_friends_0")) {
          return com.obvovia.fifdeg.R.layout.activity_select_friends;
        }
        break;
      }
      // The test layout's tag resolves like every other, so it gets a real id and, through
      // getDataBinder, a real binding.
      case 751982152: {
        if(tag.equals("layout/test_0")) {
          return com.obvovia.fifdeg.R.layout.test;
        }
        break;
      }
      case 752270519: {
        if(tag.equals("layout/fragment_home_circle_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_home_circle;
        }
        break;
      }
      case 760871950: {
        if(tag.equals("layout/item_lable_show_0")) {
          return com.obvovia.fifdeg.R.layout.item_lable_show;
        }
        break;
      }
      case 777823246: {
        if(tag.equals("layout/activity_circledetail_layout_0")) {
          return com.obvovia.fifdeg.R.layout.activity_circledetail_layout;
        }
        break;
      }
      case 1016864996: {
        if(tag.equals("layout/fragment_kind_sport_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_kind_sport;
        }
        break;
      }
      case 1033397560: {
        if(tag.equals("layout/activity_create_0")) {
          return com.obvovia.fifdeg.R.layout.activity_create;
        }
        break;
      }
      case 1052905780: {
        if(tag.equals("layout/item_lable_choiced_0")) {
          return com.obvovia.fifdeg.R.layout.item_lable_choiced;
        }
        break;
      }
      case 1258193271: {
        if(tag.equals("layout/fragment_home_recommend_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_home_recommend;
        }
        break;
      }
      case 1354220311: {
        if(tag.equals("layout/activity_story_detail_0")) {
          return com.obvovia.fifdeg.R.layout.activity_story_detail;
        }
        break;
      }
      case 1460921791: {
        if(tag.equals("layout/fragment_my_task_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_my_task;
        }
        break;
      }
      case 1488643166: {
        if(tag.equals("layout/fragment_certificate_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_certificate;
        }
        break;
      }
      case 1490220264: {
        if(tag.equals("layout/activity_edit_user_msg_0")) {
          return com.obvovia.fifdeg.R.layout.activity_edit_user_msg;
        }
        break;
      }
      case 1654220729: {
        if(tag.equals("layout/fragment_colection_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_colection;
        }
        break;
      }
      case 1687917578: {
        if(tag.equals("layout/activity_suggest_0")) {
          return com.obvovia.fifdeg.R.layout.activity_suggest;
        }
        break;
      }
      case 1735606069: {
        if(tag.equals("layout/fragment_necessary_data_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_necessary_data;
        }
        break;
      }
      case 1775903553: {
        if(tag.equals("layout/activity_search_frends_0")) {
          return com.obvovia.fifdeg.R.layout.activity_search_frends;
        }
        break;
      }
      case 1870018937: {
        if(tag.equals("layout/fragment_black_list_0")) {
          return com.obvovia.fifdeg.R.layout.fragment_black_list;
        }
        break;
      }
      case 1993498216: {
        if(tag.equals("layout/activity_address_manager_0")) {
          return com.obvovia.fifdeg.R.layout.activity_address_manager;
        }
        break;
      }
      case 1996979447: {
        if(tag.equals("layout/activity_apply_after_sale_0")) {
          return com.obvovia.fifdeg.R.layout.activity_apply_after_sale;
        }
        break;
      }
    }
    // Reached when the hash has no case or the equals check failed. 0 is never a valid Android
    // resource id, so callers can use it to mean the tag names no known layout.
    return 0;
  }
  /**
   * Returns the property name stored at position id in InnerBrLookup.sKeys. For example, id 0
   * gives "_all", id 3 gives "area_name" and id 25 gives "userName". Ids outside the table give
   * null instead of an exception.
   */
  String convertBrIdToString(int id) {
    // With the 26 names below, only 0 to 25 are valid. Id -1 or id 26 returns null here rather
    // than throwing ArrayIndexOutOfBoundsException, and the check tracks the table's real length,
    // so adding names needs no change to this line.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // The array index is the id. Inserting or removing a name shifts the name returned for every
    // later id, so the table's positions must stay in step with whatever numbering the ids come
    // from.
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Nested static holder class. Java initialises it, and builds the array, on the first access to
   * sKeys, which is the first in-range check in convertBrIdToString, not when DataBinderMapper
   * itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Names are kept in ASCII order, which puts "_all" first at index 0 because the underscore
     * sorts before lowercase letters, and puts capitalised inner words such as "mHandler" before
     * "mPresenter". Near-duplicates such as "nick" and "nick_name", or "pageTitle" and "pageType",
     * are distinct entries with their own ids.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"account"
      ,"actionNextText"
      ,"area_name"
      ,"birthday"
      ,"data"
      ,"info"
      ,"introduction"
      ,"isDefault"
      ,"isManager"
      ,"item"
      ,"lossContainerVisiable"
      ,"mHandler"
      ,"mPresenter"
      ,"name"
      ,"nick"
      ,"nick_name"
      ,"pageTitle"
      ,"pageType"
      ,"passWord"
      ,"photo"
      ,"protocolVisiable"
      ,"registerVisiable"
      ,"sex"
      ,"timerVisiable"
      ,"userName"};
  }
}
