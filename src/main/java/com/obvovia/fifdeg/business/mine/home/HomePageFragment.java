/*
 * Builds and fills a user's profile screen with basic info, a photo strip, the latest post card
 * and the latest comment, and handles the actions a viewer can take on them. onCreateView binds
 * the views and creates HPagePresenter with this fragment. The rest of the code relies on that
 * presenter handing itself back through setPresenter before initListener calls mPresenter. Every
 * onResume asks the presenter for four data sets, which come back through showUserInfo,
 * showUserPics, showCardInfo and showDiscussInfo. The layout differs between the signed-in user's
 * own page (user_id blank or equal to getUserId()) and another user's page. Collect, report and
 * like on the post card call HttpRequest directly.
 */
package com.obvovia.fifdeg.business.mine.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.base.WebViewActivity;
import com.obvovia.fifdeg.business.cart.newfrends.WillAddActivity;
import com.obvovia.fifdeg.business.home.model.CircleListBean;
import com.obvovia.fifdeg.business.home.model.SuccessBean;
import com.obvovia.fifdeg.business.home.story.StoryDetailActivity;
import com.obvovia.fifdeg.business.mine.friends.MyFriendsActivity;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.business.mine.model.OneCardBean;
import com.obvovia.fifdeg.business.mine.model.OneDiscussBean;
import com.obvovia.fifdeg.business.mine.model.UserPhotosBean;
import com.obvovia.fifdeg.business.userinfo.model.AllUserInfoBean;
import com.obvovia.fifdeg.business.userinfo.msg.UserInfoActivity;
import com.obvovia.fifdeg.databinding.FragmentHomePageBinding;
import com.obvovia.fifdeg.utils.BottomSheetDialogUtls;
import com.obvovia.fifdeg.utils.CustomUtils;
import com.obvovia.fifdeg.utils.PickImageColorUtil;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.obvovia.fifdeg.utils.ViewSizeUtils;
import com.obvovia.fifdeg.widget.HugDialog;
import com.obvovia.fifdeg.widget.TCMCustomImageView;
import com.qiniu.android.utils.StringUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.vanniktech.emoji.EmojiTextView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.widget.MultiPickResultView;

public class HomePageFragment extends BaseFragment implements HPageContract.HPageUI {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back;
     * changing one side alone loses the arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Id of the profile being shown, read from ARG_PARAM1. A blank value is treated everywhere as
     * "my own profile", and the value is passed unchanged to every presenter load and list screen.
     */
    private String user_id;
    private String mParam2;
    private TextView tv_add_attention;
    private TextView tv_add_friends;
    private ImageView ivvip;
    private ImageView iv_recog;
    private ImageView iv_vip;
    private ImageView ivrecog;
    private TextView tvsexage_home;
    private TextView tvuserposition;
    private TextView tvuserid;
    private EmojiTextView tvusername;
    private TextView tveditInfo;
    private TCMCustomImageView ivuserhead;
    private ImageView ivback;
    private ImageView ivbg;
    private FragmentHomePageBinding mBinding;
    /**
     * Full album from the last showUserPics call. It stays null until that callback runs, and the
     * ll_container click checks for that before serializing it.
     */
    private List<UserPhotosBean.DataBean.AllAlbumBean> allAlbumBeans;
    private EmojiTextView tv_saysay;
    private TextView tvhot;
    private TextView tvlike;
    private TextView tvattention;
    private TextView tvfriends;
    private TextView tag2_home;
    private TextView tag1_home;
    private LinearLayout ll_container;
    private TextView tvreward;
    private TextView tvfabulous;
    private TextView tvshare;
    private TextView tvevaluate;
    private TextView tvlookcount;
    private QMUIFloatLayout qmuiflowLayout;
    private MultiPickResultView rvpics;
    private EmojiTextView tvsaytitle;
    private RelativeLayout rlroot;
    private LinearLayout ll_saysay_content;
    private LinearLayout ll_comment_content;
    private ImageView ivcollectjubao;
    private TextView tvstate;
    private TextView tag2;
    private TextView tag1;
    private TextView tvsexage;
    private TextView tvname;
    private TCMCustomImageView ivavatar;
    private RelativeLayout rllink;
    private LinearLayout lllinkInfo;
    private TextView tvlink;
    private TextView tvreplycontent;
    private TextView tvreplytime;
    private TextView tvreplyname;
    private TCMCustomImageView ivreply;
    private TextView tvaskcontent;
    private TextView tvasktime;
    private TextView tvaskname;
    private TCMCustomImageView ivask;
    private TextView tv_tips1;
    private HPageContract.HPagePresenter mPresenter;
    /**
     * Public and never assigned in this class. Its value at tap time picks between opening a chat
     * and opening the add-friend screen.
     */
    public boolean isFriend = false;
    public boolean isFocus = false;
    /**
     * Backing list for the thumbnail strip. The adapter's click handler reads this list, not the
     * adapter's data, to build the preview list, so showUserPics must refill it whenever it hands
     * new data to the adapter.
     */
    List<UserPhotosBean.DataBean.ThumbAlbumBean> globalThumbAlbumBeans = new ArrayList<>();
    /**
     * Thumbnail adapter created in onCreateView. showUserPics later swaps its data with
     * setNewData.
     */
    private BaseQuickAdapter iconAdapter;
    private RelativeLayout rlNoPic;
    private LinearLayout llHasPic;
    private LinearLayout ll_myfriends;

    /**
     * Exposes the data-binding object so other code can reach views through the generated binding.
     */
    public FragmentHomePageBinding getmBinding() {
        return mBinding;
    }

    /**
     * Factory that stores both strings in the arguments Bundle. onCreate reads param1 back as
     * user_id.
     */
    public static HomePageFragment newInstance(String param1, String param2) {
        HomePageFragment fragment = new HomePageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Framework re-creation needs this no-argument constructor; newInstance is the path that
     * supplies arguments.
     */
    public HomePageFragment() {
        // Required empty public constructor
    }

    /**
     * Copies the arguments into fields before onCreateView runs, because onCreateView already
     * branches on user_id. Without arguments, user_id stays null and the page shows the
     * own-profile layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            user_id = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Runs after onCreateView, so mPresenter is already set. All four loads are repeated on every
     * resume, so data changed while another screen was on top is fetched again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The four requests are fired together and their callbacks may arrive in any order. Each
        // show* method updates only its own views.
        mPresenter.loadBaseInfo(user_id);
        mPresenter.loadPicInfo(user_id);
        mPresenter.loadCardInfo(user_id);
        mPresenter.loadDiscussInfo(user_id);
    }

    private LinearLayout ll_not_me;
    private LinearLayout ll_hug;
    private TextView tv_has_choose_tag;
    private QMUIFloatLayout qmui_flowLayout;
    private TextView tv_height_weight_oriention;
    private ImageView iv_more;
    private TextView tv_card_count;
    private TextView tv_card_more;
    private TextView tv_discuss_more;
    private TextView tv_discuss_count;
    private TextView tv_person_pic;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates through DataBindingUtil with attachToRoot false; the fragment framework
        // attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_page, container, false);
        View view = mBinding.getRoot();
        // The instance is not kept here. The fragment reaches it only through mPresenter, set by
        // setPresenter, so this line must run before initListener.
        new HPagePresenter(this);
        tv_height_weight_oriention = view.findViewById(R.id.tv_height_weight_oriention);
        ll_hug = view.findViewById(R.id.ll_hug);
        tv_has_choose_tag = view.findViewById(R.id.tv_has_choose_tag);
        tv_discuss_count = view.findViewById(R.id.tv_discuss_count);
        tv_card_count = view.findViewById(R.id.tv_card_count);
        tv_card_more = view.findViewById(R.id.tv_card_more);
        tv_discuss_more = view.findViewById(R.id.tv_discuss_more);
        ll_not_me = view.findViewById(R.id.ll_not_me);
        tv_add_attention = view.findViewById(R.id.tv_add_attention);
        tv_add_friends = view.findViewById(R.id.tv_add_friends);
        qmui_flowLayout = view.findViewById(R.id.qmui_flowLayout_home);
        ll_container = view.findViewById(R.id.ll_container);
        tvhot = view.findViewById(R.id.tv_hot);
        tvlike = view.findViewById(R.id.tv_like);
        tvattention = view.findViewById(R.id.tv_attention);
        tvfriends = view.findViewById(R.id.tv_friends);
        tag2_home = view.findViewById(R.id.tag2_home);
        tag1_home = view.findViewById(R.id.tag1_home);
        tvsexage_home = view.findViewById(R.id.tv_sex_age_home);
        tvuserposition = view.findViewById(R.id.tv_user_position);
        tvuserid = view.findViewById(R.id.tv_userid);
        // The ids cross over the names: ivrecog/ivvip get R.id.iv_recog/iv_vip and are used by
        // initCardView for the post author, while iv_recog/iv_vip get R.id.ivrecog/ivvip and are
        // used by initView for the profile header.
        ivrecog = view.findViewById(R.id.iv_recog);
        ivvip = view.findViewById(R.id.iv_vip);
        iv_recog = view.findViewById(R.id.ivrecog);
        iv_vip = view.findViewById(R.id.ivvip);
        tvusername = view.findViewById(R.id.tv_username);
        tv_saysay = view.findViewById(R.id.tv_saysay);
        tveditInfo = view.findViewById(R.id.tv_editInfo);
        ivuserhead = view.findViewById(R.id.iv_user_head);
        ivback = view.findViewById(R.id.iv_back);
        ivbg = view.findViewById(R.id.iv_bg);
        iv_more = view.findViewById(R.id.iv_more);
        tvreward = view.findViewById(R.id.tv_reward);
        tvfabulous = view.findViewById(R.id.tv_fabulous);
        tvshare = view.findViewById(R.id.tv_share);
        tvevaluate = view.findViewById(R.id.tv_evaluate);
        tvlookcount = view.findViewById(R.id.tv_look_count);
        qmuiflowLayout = view.findViewById(R.id.qmui_flowLayout);
        rvpics = view.findViewById(R.id.rv_pics);
        tvsaytitle = view.findViewById(R.id.tv_say_title);
        rlroot = view.findViewById(R.id.rl_root);
        ll_saysay_content = view.findViewById(R.id.ll_saysay_content);
        ll_comment_content = view.findViewById(R.id.ll_comment_content);
        ivcollectjubao = view.findViewById(R.id.iv_collect_jubao);
        tvstate = view.findViewById(R.id.tv_state);
        tag2 = view.findViewById(R.id.tag2);
        tag1 = view.findViewById(R.id.tag1);
        tvsexage = view.findViewById(R.id.tv_sex_age);
        tvname = view.findViewById(R.id.tv_name);
        ivavatar = view.findViewById(R.id.iv_avatar);
        rllink = view.findViewById(R.id.rl_link);
        lllinkInfo = view.findViewById(R.id.ll_linkInfo);
        tvlink = view.findViewById(R.id.tv_link);
        tvreplycontent = view.findViewById(R.id.tv_reply_content);
        tvreplytime = view.findViewById(R.id.tv_reply_time);
        tvreplyname = view.findViewById(R.id.tv_reply_name);
        ivreply = view.findViewById(R.id.iv_reply);
        tvaskcontent = view.findViewById(R.id.tv_ask_content);
        tvasktime = view.findViewById(R.id.tv_ask_time);
        tvaskname = view.findViewById(R.id.tv_ask_name);
        ivask = view.findViewById(R.id.iv_ask);
        RecyclerView recyclerViewPic = view.findViewById(R.id.recycle_view_pics);
        rlNoPic = view.findViewById(R.id.rl_nopic);
        llHasPic = view.findViewById(R.id.ll_haspic);
        // Horizontal LinearLayoutManager so the thumbnails scroll sideways in one row.
        recyclerViewPic.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tv_tips1 = view.findViewById(R.id.tv_tips1);
        tv_person_pic = view.findViewById(R.id.tv_person_pic);
        ll_myfriends = view.findViewById(R.id.ll_myfriends);

        // The initial state. showDiscussInfo keeps the comment hidden from non-VIP users when
        // comment data arrives.
        if (isVip()) {
            tv_tips1.setVisibility(View.GONE);
            ll_comment_content.setVisibility(View.VISIBLE);
        } else {
            tv_tips1.setVisibility(View.VISIBLE);
            // Only non-VIP users get this tap target; it opens MemberActivity with the "bemember"
            // extra.
            tv_tips1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doIntent(MemberActivity.class, "bemember", false);
                }
            });
            ll_comment_content.setVisibility(View.GONE);
        }

        // Item layout layout_item_icon_rec, shown with globalThumbAlbumBeans as the initial list,
        // which is empty until showUserPics fills it.
        iconAdapter = new BaseQuickAdapter<UserPhotosBean.DataBean.ThumbAlbumBean, BaseViewHolder>(R.layout.layout_item_icon_rec, globalThumbAlbumBeans) {
            @Override
            protected void convert(final BaseViewHolder helper, UserPhotosBean.DataBean.ThumbAlbumBean item) {
                // A new listener is set each time a row is bound. It is needed because the preview
                // start position comes from the holder's current adapter position.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the preview list from every thumbnail, not just the tapped one,
                        // so the preview can page through all of them. Example: three thumbnails
                        // and a tap on the second give a three-URL list starting at index 1.
                        ArrayList<String> piclist = new ArrayList<>();
                        for (UserPhotosBean.DataBean.ThumbAlbumBean thumbAlbumBean : globalThumbAlbumBeans) {
                            piclist.add(thumbAlbumBean.getImg());
                        }
                        PhotoPreview.builder()
                                .setPhotos(piclist)
                                .setAction(2)
                                .setCurrentItem(helper.getAdapterPosition())
                                .start((Activity) mContext);
                    }
                });
                // Loads the thumbnail with center crop into the iv_icon view of the row.
                Glide.with(getContext()).load(item.getImg()).centerCrop().into((ImageView) helper.getView(R.id.iv_icon));
            }
        };
        recyclerViewPic.setAdapter(iconAdapter);

        // Own-profile test. A blank user_id or one equal to the signed-in id shows edit and
        // my-friends. Any other id shows follow, add-friend, hug and the more menu.
        if (StringUtils.isBlank(user_id) || getUserId().equals(user_id)) {

            ll_not_me.setVisibility(View.GONE);
            ll_myfriends.setVisibility(View.VISIBLE);
            tveditInfo.setVisibility(View.VISIBLE);
            ll_hug.setVisibility(View.GONE);
            iv_more.setVisibility(View.GONE);

            tveditInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit entry opens UserInfoActivity without extras.
                    doIntent(UserInfoActivity.class, false);
                }
            });
        } else {
            ll_hug.setVisibility(View.VISIBLE);
            iv_more.setVisibility(View.VISIBLE);
            ll_not_me.setVisibility(View.VISIBLE);
            ll_myfriends.setVisibility(View.GONE);
            tveditInfo.setVisibility(View.GONE);

            // Follow is handed to the presenter with the viewed user's id. The fragment does not
            // update any count here; it reloads on the next resume.
            tv_add_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.attentionUser(user_id);
                }
            });

            tv_add_friends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both branches read allUserInfoBean, which is filled only by showUserInfo, so
                    // taps are ignored until loadBaseInfo has answered with data.
                    if (allUserInfoBean == null || allUserInfoBean.getData() == null) {
                        return;
                    }
                    // Uses the nickname from the loaded profile as the chat title. When
                    // RongIM.getInstance() returns null, the tap does nothing.
                    if (isFriend) {
                        //跳转聊天
                        if (RongIM.getInstance() != null)
                            RongIM.getInstance().startPrivateChat(getActivity(), user_id, allUserInfoBean.getData().getUser_info().getNick_name());

                    } else {
                        //跳转添加朋友
                        Bundle bundle = new Bundle();
                        // Passes the loaded user_info object as a Serializable extra so
                        // WillAddActivity can show who is being added.
                        bundle.putSerializable("userInfo", allUserInfoBean.getData().getUser_info());
                        doIntent(bundle, WillAddActivity.class, false);
                    }
                }
            });
        }
        // Runs after every view is bound, because it attaches listeners to iv_more, tv_card_more
        // and the others, and it calls mPresenter.
        initListener();
        return mBinding.getRoot();
    }

    /**
     * Wires listeners that do not depend on loaded data and starts the friend-status query.
     * Listeners that need loaded data are set later in initView, initCardView and initDiscussView.
     */
    private void initListener() {
        PickImageColorUtil.addBgColor(getContext(), R.mipmap.more, iv_more, "#ffffff");
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two-item menu. The handler maps index 0 to laheiUser and index 1 to jubaoUser,
                // so reordering this array changes which call each item makes.
                String[] tempitems = {"拉入黑名单", "举报"};
                new QMUIDialog.MenuDialogBuilder(getContext())
                        .addItems(tempitems, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    // String.valueOf turns a null user_id into the text "null"
                                    // rather than passing null.
                                    mPresenter.laheiUser(String.valueOf(user_id));
                                } else if (which == 1) {
                                    mPresenter.jubaoUser(String.valueOf(user_id));
                                }
                                // Dismisses after either choice; any other index only closes the
                                // dialog.
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        // Opens MemberActivity in "post" mode for the viewed user, the list behind the single card
        // shown on this page.
        tv_card_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("params", "post");
                bundle.putString("user_id", user_id);
                doIntent(bundle, MemberActivity.class, false);
            }
        });
        tv_discuss_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full comment list is gated on VIP. Non-VIP users get a dialog whose positive
                // button opens MemberActivity with "service", and whose negative button only
                // closes it.
                if (!isVip()) {
                    new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("开通会员即可查看所有足迹").setPositiveButton("立即开通会员", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            doIntent(MemberActivity.class,"service",false);
                        }
                    }).setNegativeButton("暂不开通", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
                } else {
                    // VIP users open MemberActivity in "comment" mode for this user.
                    Bundle bundle = new Bundle();
                    bundle.putString("params", "comment");
                    bundle.putString("user_id", user_id);
                    doIntent(bundle, MemberActivity.class, false);
                }
            }
        });

        ll_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until showUserPics has stored the album. The whole album is then
                // sent as a fastjson string under "pics" together with "picture" mode.
                if(allAlbumBeans!=null){
                    Bundle bundle = new Bundle();
                    bundle.putString("pics", JSON.toJSONString(allAlbumBeans));
                    bundle.putString("params", "picture");
                    bundle.putString("user_id", user_id);
                    doIntent(bundle, MemberActivity.class, false);
                }
            }
        });



        // Asks the presenter whether the signed-in user (identified by the token) and user_id are
        // friends. It runs once per view creation, not on every resume.
        mPresenter.isFriend(getToken(), user_id);


        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the host activity, not just this fragment.
                mActivity.finish();
            }
        });

        mBinding.llMyfriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doIntent(MyFriendsActivity.class, false);
            }
        });

        // Opens the following list ("attention" mode) for the viewed user.
        mBinding.llAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("params", "attention");
                bundle.putString("user_id", user_id);
                doIntent(bundle, MemberActivity.class, false);
            }
        });


        // The like block opens the "fans" list, matching tvlike, which initView fills with
        // getUser_fans.
        mBinding.llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("params", "fans");
                bundle.putString("user_id", user_id);
                doIntent(bundle, MemberActivity.class, false);
            }
        });
    }


    /**
     * Fills the header from allUserInfoBean. It is reached only through showUserInfo, so the field
     * is set, but it assumes getData() and user_info are present whenever errcode is "0".
     */
    private void initView() {
        Drawable drawableboy = ContextCompat.getDrawable(mContext, R.mipmap.icon_boy);
        Drawable drawablegirl = ContextCompat.getDrawable(mContext, R.mipmap.icon_girl);
        // Only errcode "0" updates the views; any other code leaves the header as it was.
        if ("0".equals(allUserInfoBean.getErrcode())) {
            AllUserInfoBean.DataBean.UserInfoBean userData = allUserInfoBean.getData().getUser_info();
            AllUserInfoBean.DataBean dataBean = allUserInfoBean.getData();
            int viplevel = dataBean.getUser_info().getVip();
            int regInfo = dataBean.getUser_info().getIs_true_name();
            // Level 1 shows the badge and 2 hides it. Any other level leaves the badge in its
            // previous state.
            if (1 == viplevel) {
                iv_vip.setVisibility(View.VISIBLE);
            } else if (2 == viplevel) {
                iv_vip.setVisibility(View.GONE);
            }

            if (1 == regInfo) {
                iv_recog.setVisibility(View.VISIBLE);

            } else if (2 == regInfo) {
                iv_recog.setVisibility(View.GONE);
            } else {
                iv_recog.setVisibility(View.GONE);
            }

            tvusername.setText(StringUtls.utf8ToString(userData.getNick_name()));
            tvuserid.setText("ID:" + userData.getSearch_id());
            // Copies the numeric search id without the "ID:" prefix shown in the view. The
            // listener captures this call's userData, so it copies the id from the latest load.
            tvuserid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager copy = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    copy.setText(String.valueOf(userData.getSearch_id()));
                    ToastUtils.toast("复制成功");
                }
            });
            tvuserposition.setText(userData.getArea_name());
            // get(0) throws when the tag list is empty or null, and the catch hides the view.
            // Example: one tag shows tag1_home and hides tag2_home, because get(1) throws.
            try {
                tag1_home.setText(userData.getUser_tags().get(0).getName());
                tag1_home.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                tag1_home.setVisibility(View.GONE);
            }
            try {
                tag2_home.setText(userData.getUser_tags().get(1).getName());
                tag2_home.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                tag2_home.setVisibility(View.GONE);
            }

            // Set here rather than in onCreateView because it needs the loaded user id. The view
            // is only visible on other users' pages.
            ll_hug.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HugDialog hugDialog = new HugDialog(getContext(), userData.getUser_id());
                    hugDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Closing the hug dialog reloads the base info so changed numbers such
                            // as the hot count appear.
                            mPresenter.loadBaseInfo(String.valueOf(userData.getUser_id()));
                        }
                    });
                    hugDialog.show();
                }
            });

            Glide.with(mContext).load(dataBean.getUser_info().getUser_header()).into(ivuserhead);
            // Taps open a one-image preview of the header at index 0, built from the same URL that
            // was just loaded.
            ivuserhead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> piclist = new ArrayList<>();
                    piclist.add(dataBean.getUser_info().getUser_header());
                    PhotoPreview.builder()
                            .setPhotos(piclist)
                            .setAction(2)
                            .setCurrentItem(0)
                            .start((Activity) mContext);
                }
            });
            Glide.with(mContext).load(dataBean.getUser_info().getUser_bg()).into(ivbg);
            tv_saysay.setText(StringUtls.utf8ToString(userData.getIntroduction()));
            // Code 1 gets the boy icon with selected=true, and code 2 the girl icon with
            // selected=false. Both use 8dp left padding and show only the age. Any other code
            // drops the icon and padding and shows the sex name, a space and the age.
            if (userData.getSex().getCode() == 1) {//boy
                tvsexage_home.setSelected(true);
                // setCompoundDrawables draws nothing unless the bounds are set, so they are set to
                // the drawable's minimum size first.
                drawableboy.setBounds(0, 0, drawableboy.getMinimumWidth(), drawableboy.getMinimumHeight());
                tvsexage_home.setCompoundDrawables(drawableboy, null, null, null);
                tvsexage_home.setPadding(ViewSizeUtils.dip2px(8), 0, 0, 0);
                tvsexage_home.setText(String.valueOf(userData.getAge()));
            } else if (userData.getSex().getCode() == 2) {
                tvsexage_home.setSelected(false);
                tvsexage_home.setPadding(ViewSizeUtils.dip2px(8), 0, 0, 0);
                drawablegirl.setBounds(0, 0, drawablegirl.getMinimumWidth(), drawablegirl.getMinimumHeight());
                tvsexage_home.setCompoundDrawables(drawablegirl, null, null, null);
                tvsexage_home.setText(String.valueOf(userData.getAge()));
            } else {
                tvsexage_home.setSelected(false);
                tvsexage_home.setPadding(0, 0, 0, 0);
                tvsexage_home.setCompoundDrawables(null, null, null, null);
                tvsexage_home.setText(userData.getSex().getName() + " " + userData.getAge());
            }
            // Counters are shown as plain numbers: hot, friends, follows, and fans in the "like"
            // view.
            tvhot.setText(String.valueOf(dataBean.getUser_hot()));
            tvfriends.setText(String.valueOf(dataBean.getUser_friends()));
            tvattention.setText(String.valueOf(dataBean.getUser_follow()));
            tvlike.setText(String.valueOf(dataBean.getUser_fans()));
            String height = userData.getHeight().getName();
            // Each blank attribute is shown as "无". For example, a height of "180" with blank
            // weight and orientation gives "身高：180  体重：无  取向：无".
            if(StringUtils.isBlank(height)){
                height = "无";
            }
            String weight = userData.getWeight().getName();
            if(StringUtils.isBlank(weight)){
                weight = "无";
            }
            String orient =  userData.getOrientation().getName();
            if(StringUtils.isBlank(orient)){
                orient = "无";
            }

            tv_height_weight_oriention.setText(String.format("身高：%s  体重：%s  取向：%s", height, weight, orient));
            // The header count is the size of the same tag list that is turned into chips below.
            tv_has_choose_tag.setText(String.format("已选择标签(%d)", userData.getUser_tags().size()));
            // Clears old chips first so a reload, such as after the hug dialog, does not append
            // duplicates.
            qmui_flowLayout.removeAllViews();
            for (AllUserInfoBean.DataBean.UserInfoBean.UserTagsBean userTagsBean : userData.getUser_tags()) {
                addItemToFloatLayout(qmui_flowLayout, userTagsBean);
            }
        }
    }

    /**
     * The presenter hands itself in here. Every mPresenter call in this class depends on this
     * having run.
     */
    @Override
    public void setPresenter(HPageContract.HPagePresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Left empty, so the presenter's loading-state calls change nothing on screen.
     */
    @Override
    public void showLoadingView(boolean visiable) {

    }

    /**
     * Lets the presenter reach this fragment instance through the contract interface.
     */
    @Override
    public HomePageFragment getThis() {
        return this;
    }

    /**
     * Latest profile response, written by showUserInfo. The add-friend listener checks it for null
     * because taps can come before the first load.
     */
    private AllUserInfoBean allUserInfoBean;

    /**
     * Stores the response first, because initView and the add-friend listener both read the field
     * rather than a parameter.
     */
    @Override
    public void showUserInfo(AllUserInfoBean allUserInfoBean) {
        this.allUserInfoBean = allUserInfoBean;
        initView();
    }

    @Override
    public void showUserPics(UserPhotosBean.DataBean dataBean) {
        // The full album is kept for the "picture" screen, while only the thumbnails are drawn
        // here.
        allAlbumBeans = dataBean.getAll_album();
        List<UserPhotosBean.DataBean.ThumbAlbumBean> thumbAlbumBeans = dataBean.getThumb_album();
        // On another user's page, no thumbnails hides the section and its title entirely. On one's
        // own page, no thumbnails shows the section with the rl_nopic placeholder instead.
        if (!StringUtils.isBlank(user_id) && !getUserId().equals(user_id)) {
            if (thumbAlbumBeans == null || thumbAlbumBeans.size() == 0) {
                //隐藏图片
                ll_container.setVisibility(View.GONE);
                tv_person_pic.setVisibility(View.GONE);
            } else {
                tv_person_pic.setVisibility(View.VISIBLE);
                ll_container.setVisibility(View.VISIBLE);
                rlNoPic.setVisibility(View.GONE);
                llHasPic.setVisibility(View.VISIBLE);
                // The shared list is refilled before setNewData. The adapter gets thumbAlbumBeans
                // itself, so the click handler and the adapter see the same items in the same
                // order.
                globalThumbAlbumBeans.clear();
                globalThumbAlbumBeans.addAll(thumbAlbumBeans);
                iconAdapter.setNewData(thumbAlbumBeans);
            }
        } else {
            if (thumbAlbumBeans == null || thumbAlbumBeans.size() == 0) {
                ll_container.setVisibility(View.VISIBLE);
                tv_person_pic.setVisibility(View.VISIBLE);
                rlNoPic.setVisibility(View.VISIBLE);
                llHasPic.setVisibility(View.GONE);
            } else {
                tv_person_pic.setVisibility(View.VISIBLE);
                ll_container.setVisibility(View.VISIBLE);
                rlNoPic.setVisibility(View.GONE);
                llHasPic.setVisibility(View.VISIBLE);
                globalThumbAlbumBeans.clear();
                globalThumbAlbumBeans.addAll(thumbAlbumBeans);
                iconAdapter.setNewData(thumbAlbumBeans);
            }
        }

    }

    @Override
    public void showDiscussInfo(OneDiscussBean oneDiscussBean) {
        // Only errcode "0" changes the views. Of a non-empty list only the first entry is shown;
        // the count comes from that entry.
        if ("0".equals(oneDiscussBean.getErrcode())) {
            List<OneDiscussBean.DataBean> dataBeans = oneDiscussBean.getData();
            if (dataBeans == null || dataBeans.size() == 0) {
                // No comments hides the block for every user, VIP or not.
                ll_comment_content.setVisibility(View.GONE);
            } else {
                final OneDiscussBean.DataBean dataBean = dataBeans.get(0);
                // The count title is set for every viewer, e.g. count 5 gives "评论(5)", while the
                // content block below stays gated on VIP.
                tv_discuss_count.setText(String.format("评论(%d)", dataBean.getCount()));
                ll_comment_content.setVisibility(isVip() ? View.VISIBLE : View.GONE);
                initDiscussView(dataBean);
            }
        }
    }

    /**
     * Binds one comment entry, which carries two people. The "ask" row uses nick_name,
     * create_time, content, user_header and user_id. The "reply" row uses nickname, card_time,
     * b_content, userhead and buser_id.
     */
    private void initDiscussView(final OneDiscussBean.DataBean item) {
        ll_comment_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the post the comment belongs to. The card id goes under the "DataBean" key
                // as a string, the same key initCardView uses with the card's own id.
                Intent intent = new Intent(mContext, StoryDetailActivity.class);
                intent.putExtra("DataBean", String.valueOf(item.getCard_id()));
                intent.putExtra("user_id", String.valueOf(item.getUser_id()));
                mContext.startActivity(intent);
            }
        });
        tvaskname.setText(StringUtls.utf8ToString(item.getNick_name()));
        tvasktime.setText(item.getCreate_time());
        tvaskcontent.setText(StringUtls.utf8ToString(item.getContent()));
        Glide.with(mActivity).load(item.getUser_header()).into(ivask);
        ivask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each avatar opens MemberActivity in "home" mode for that person's id, user_id
                // for the ask row and buser_id for the reply row.
                Intent intent = new Intent(getContext(), MemberActivity.class);
                intent.putExtra("params", "home");
                intent.putExtra("user_id", String.valueOf(item.getUser_id()));
                startActivity(intent);
            }
        });

        tvreplyname.setText(StringUtls.utf8ToString(item.getNickname()));
        tvreplytime.setText(item.getCard_time());
        tvreplycontent.setText(StringUtls.utf8ToString(item.getB_content()));
        Glide.with(mActivity).load(item.getUserhead()).into(ivreply);

        ivreply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MemberActivity.class);
                intent.putExtra("params", "home");
                intent.putExtra("user_id", String.valueOf(item.getBuser_id()));
                startActivity(intent);
            }
        });
    }

    @Override
    public void showCardInfo(OneCardBean oneCardBean) {
        // Mirrors showDiscussInfo: errcode "0" is required, an empty list hides the card block,
        // and otherwise only the first card is shown with its count, e.g. "帖子(3)".
        if ("0".equals(oneCardBean.getErrcode())) {
            List<OneCardBean.DataBean> dataBeans = oneCardBean.getData();
            if (dataBeans == null || dataBeans.size() == 0) {
                ll_saysay_content.setVisibility(View.GONE);
            } else {
                OneCardBean.DataBean dataBean = dataBeans.get(0);
                tv_card_count.setText(String.format("帖子(%d)", dataBean.getCount()));
                ll_saysay_content.setVisibility(View.VISIBLE);
                initCardView(dataBean);
            }
        }
    }

    /**
     * Binds one post card. It runs again after a like or collect succeeds to redraw the counts.
     * Each run replaces the click listeners, so they always capture the latest item.
     */
    private void initCardView(final OneCardBean.DataBean item) {
        Drawable drawableboy = ContextCompat.getDrawable(mContext, R.mipmap.icon_boy);
        Drawable drawablegirl = ContextCompat.getDrawable(mContext, R.mipmap.icon_girl);
        tvname.setText(StringUtls.utf8ToString(item.getUser_data().getNick_name()));
        Glide.with(mContext).load(item.getUser_data().getUser_header()).into(ivavatar);
        ivavatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MemberActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("user_id", String.valueOf(item.getUser_id()));
                bundle.putString("params", "home");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        // Level 1 shows the badge and any other value hides it; is_true_name follows the same rule
        // for the recognised badge.
        int viplevel = item.getUser_data().getVip();
        int regInfo = item.getUser_data().getIs_true_name();
        if (1 == viplevel) {
            ivvip.setVisibility(View.VISIBLE);
        } else if (2 == viplevel) {
            ivvip.setVisibility(View.GONE);
        } else {
            ivvip.setVisibility(View.GONE);
        }

        if (1 == regInfo) {
            ivrecog.setVisibility(View.VISIBLE);

        } else if (2 == regInfo) {
            ivrecog.setVisibility(View.GONE);
        } else {
            ivrecog.setVisibility(View.GONE);
        }
        if (item.getUser_data().getSex().getCode() == 1) {//boy
            tvsexage.setSelected(true);
            drawableboy.setBounds(0, 0, drawableboy.getMinimumWidth(), drawableboy.getMinimumHeight());
            tvsexage.setCompoundDrawables(drawableboy, null, null, null);
            tvsexage.setPadding(ViewSizeUtils.dip2px(8), 0, 0, 0);
            tvsexage.setText(String.valueOf(item.getUser_data().getAge()));
        } else if (item.getUser_data().getSex().getCode() == 2) {
            tvsexage.setSelected(false);
            tvsexage.setPadding(ViewSizeUtils.dip2px(8), 0, 0, 0);
            drawablegirl.setBounds(0, 0, drawablegirl.getMinimumWidth(), drawablegirl.getMinimumHeight());
            tvsexage.setCompoundDrawables(drawablegirl, null, null, null);
            tvsexage.setText(String.valueOf(item.getUser_data().getAge()));
        } else {
            tvsexage.setSelected(false);
            tvsexage.setPadding(0, 0, 0, 0);
            tvsexage.setCompoundDrawables(null, null, null, null);
            tvsexage.setText(item.getUser_data().getSex().getName() + " " + item.getUser_data().getAge());
        }

        // Each tag view is made visible before the get, so a thrown index or null error is the
        // only path that hides it again.
        try {
            tag1.setVisibility(View.VISIBLE);
            tag1.setText(item.getUser_data().getUser_tags().get(0).getName());
        } catch (Exception e) {
            e.printStackTrace();
            tag1.setText("");
            tag1.setVisibility(View.GONE);
        }
        try {
            tag2.setVisibility(View.VISIBLE);
            tag2.setText(item.getUser_data().getUser_tags().get(1).getName());
        } catch (Exception e) {
            tag2.setText("");
            tag2.setVisibility(View.GONE);
        }

        // The status line joins the area name and the creation time with one space.
        tvstate.setText(item.getUser_data().getArea_name() + " " + item.getCreate_time());
        // Re-initialised on every bind. Pictures are passed only when the image list is not empty.
        rvpics.init((Activity) mContext, 2, null);
        if (!CustomUtils.isEmpty(item.getImages())) {
            List<String> strings = new ArrayList<>();
            for (OneCardBean.DataBean.ImagesBean imagesBean : item.getImages()) {
                strings.add(imagesBean.getImage_url());
            }
            rvpics.showPics(strings);
        }
        // Cleared before adding topic chips so re-binding after a like or collect does not
        // duplicate them.
        qmuiflowLayout.removeAllViews();
        for (OneCardBean.DataBean.TopicsBean topicsBean : item.getTopics()) {
            addItemToFloatLayout(qmuiflowLayout, topicsBean);
        }
        tvlookcount.setText(String.valueOf(item.getViews()));
        tvevaluate.setText(String.valueOf(item.getDiscuss()));
        // The share count is always blank; the view is used only as a share button.
        tvshare.setText("");
        tvfabulous.setText(String.valueOf(item.getFabulous()));
        // The heat value is shown on the reward view, whose tap opens HugDialog.
        tvreward.setText(String.valueOf(item.getHeat()));
        // Selected state tracks is_like: 0 means not liked and any other value means liked.
        if (item.getIs_like() == 0) {// 0 未喜欢
            tvfabulous.setSelected(false);
        } else {
            tvfabulous.setSelected(true);
        }
        // Type 1 shows pictures and hides the link row. Type 2 shows the link text and opens it in
        // WebViewActivity. Any other type leaves both views as the previous bind left them.
        if (item.getCard_type() == 1) {// 1 普通名片 2 链接名片
            rllink.setVisibility(View.GONE);
            rvpics.setVisibility(View.VISIBLE);
        } else if (item.getCard_type() == 2) {
            rllink.setVisibility(View.VISIBLE);
            rllink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("title", "详情");
                    intent.putExtra("url", item.getHref_val());
                    mContext.startActivity(intent);
                }
            });
            rvpics.setVisibility(View.GONE);
            tvlink.setText(item.getHref_val());
        }
        tvsaytitle.setText(StringUtls.utf8ToString(item.getContent()));

        ll_saysay_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StoryDetailActivity.class);
                intent.putExtra("DataBean", String.valueOf(item.getId()));
                intent.putExtra("user_id", String.valueOf(item.getUser_id()));
                mContext.startActivity(intent);
            }
        });

        tvshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs only the card's id and tags_id, so they are copied into a bare
                // CircleListBean.DataBean for the share sheet.
                CircleListBean.DataBean dataBean = new CircleListBean.DataBean();
                dataBean.setId(item.getId());
                dataBean.setTags_id(item.getTags_id());
                BottomSheetDialogUtls.showShareBottomSheetGrid(mContext, dataBean);
            }
        });

        ivcollectjubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String collectionStr;
                // The label is picked from is_collect at tap time. Since success flips is_collect
                // and re-binds, the next menu shows the opposite action.
                if (item.getIs_collect() == 0) {
                    collectionStr = "收藏";
                } else {
                    collectionStr = "取消收藏";
                }
                new AlertView.Builder()
                        .setContext(mContext)
                        .setStyle(AlertView.Style.ActionSheet)
                        .setTitle("选择操作")
                        .setMessage(null)
                        .setCancelText("取消")
                        .setDestructive(collectionStr, "举报")
                        .setOthers(null)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                // Position 0 is handled as the collect toggle and position 1 as
                                // the report item, following the order of the two setDestructive
                                // labels. Other positions do nothing.
                                if (position == 0) {
                                    RequestParams params = new RequestParams();
                                    com.alibaba.fastjson.JSONObject pobj = new com.alibaba.fastjson.JSONObject();
                                    // The token is read from SectionUtils with an empty-string
                                    // default, so a missing token is still sent, as "".
                                    String tempToken = (String) SectionUtils.get(mContext, "token", "");
                                    pobj.put("token", tempToken);
                                    pobj.put("card_id", item.getId());
                                    params.applicationJson(pobj);
                                    // One endpoint serves both collect and uncollect. The local
                                    // flag is flipped only when the response reports errcode "0".
                                    HttpRequest.post("https://api.service.example/card/card_collect", params, new BaseHttpRequestCallback<SuccessBean>() {
                                        @Override
                                        public void onStart() {
                                            super.onStart();
                                        }

                                        protected void onSuccess(SuccessBean response) {
                                            if ("0".equals(response.getErrcode())) {
                                                String toastStr;
                                                if (item.getIs_collect() == 0) {
                                                    toastStr = "收藏成功";
                                                    item.setIs_collect(1);
                                                } else {
                                                    toastStr = "取消收藏成功";
                                                    item.setIs_collect(0);
                                                }
                                                ToastUtils.toast(toastStr);
                                                initCardView(item);//刷新收藏数据
                                            } else {
                                                // Non-zero codes go to jungleErrcode with the server
                                                // message. Transport failures only reach the super
                                                // onFailure.
                                                StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                                            }

                                        }

                                        @Override
                                        public void onFailure(int errorCode, String msg) {
                                            super.onFailure(errorCode, msg);
                                        }
                                    });
                                } else if (position == 1) {

                                    RequestParams params = new RequestParams();
                                    com.alibaba.fastjson.JSONObject pobj = new com.alibaba.fastjson.JSONObject();
                                    String tempToken = (String) SectionUtils.get(mContext, "token", "");
                                    pobj.put("token", tempToken);
                                    pobj.put("card_id", item.getId());
                                    params.applicationJson(pobj);
                                    // Report sends the same token/card_id body. Success only shows
                                    // a toast; nothing on the card changes.
                                    HttpRequest.post("https://api.service.example/card/card_report", params, new BaseHttpRequestCallback<SuccessBean>() {
                                        @Override
                                        public void onStart() {
                                            super.onStart();
                                        }

                                        protected void onSuccess(SuccessBean response) {
                                            if ("0".equals(response.getErrcode())) {
                                                ToastUtils.toast("举报成功");
                                            } else {
                                                StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                                            }
                                        }

                                        @Override
                                        public void onFailure(int errorCode, String msg) {
                                            super.onFailure(errorCode, msg);
                                        }
                                    });
                                }
                            }
                        }).build()
                        .show();
            }
        });

        tvfabulous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestParams params = new RequestParams();
                com.alibaba.fastjson.JSONObject pobj = new com.alibaba.fastjson.JSONObject();
                String tempToken = (String) SectionUtils.get(mContext, "token", "");
                pobj.put("token", tempToken);
                pobj.put("card_id", item.getId());
                params.applicationJson(pobj);
                // One endpoint toggles the like. On errcode "0" the local count moves with the
                // flag, e.g. 4 likes and is_like 0 become 5 and 1, then initCardView redraws the
                // count and the selected state.
                HttpRequest.post("https://api.service.example/card/give_like", params, new BaseHttpRequestCallback<SuccessBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    protected void onSuccess(SuccessBean response) {
                        if ("0".equals(response.getErrcode())) {
                            String toastStr;
                            if (item.getIs_like() == 0) {
                                tvfabulous.setSelected(true);
                                item.setIs_like(1);
                                item.setFabulous(item.getFabulous() + 1);
                                toastStr = "点赞成功";
                            } else {
                                tvfabulous.setSelected(false);
                                toastStr = "取消点赞";
                                item.setIs_like(0);
                                item.setFabulous(item.getFabulous() - 1);
                            }
                            initCardView(item);//刷新
                            ToastUtils.toast(toastStr);
                        } else {
                            StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                        }

                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        super.onFailure(errorCode, msg);
                    }
                });
            }
        });

        tvreward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hug dialog here gets the card id and the author id. Closing it reloads card
                // info for that author, which re-binds this card with fresh numbers.
                HugDialog hugDialog = new HugDialog(getContext(), item.getId(), item.getUser_id());
                hugDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mPresenter.loadCardInfo(String.valueOf(item.getUser_id()));
                    }
                });
                hugDialog.show();
            }
        });
    }

    /**
     * Builds one profile-tag chip: a TextView with the tag icon on its left, inside a LinearLayout
     * wrapper added to the float layout. For example, at density 3, horizontal padding is 24px,
     * vertical padding 24/2=12px, the right margin 33px, and the top margin 33/2=16px by integer
     * division.
     */
    private void addItemToFloatLayout(QMUIFloatLayout floatLayout, AllUserInfoBean.DataBean.UserInfoBean.UserTagsBean item) {
        floatLayout.getChildCount();
        TextView textView = new TextView(mContext);
        LinearLayout linearLayout = new LinearLayout(mContext);
        int textViewPadding = QMUIDisplayHelper.dp2px(mContext, 8);
        int textViewMarging = QMUIDisplayHelper.dp2px(mContext, 11);
        textView.setMinWidth(QMUIDisplayHelper.dp2px(mContext, 40));
        textView.setPadding(textViewPadding, textViewPadding / 2, textViewPadding, textViewPadding / 2);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.small_gray_retange));
        textView.setGravity(Gravity.CENTER);
        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.porfile_biaoqian), null, null, null);
        textView.setText(item.getName());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margins sit on the TextView inside its wrapper, so chips are spaced by the wrapper's
        // inner margin and the float layout adds wrap-content wrappers with no params of its own.
        layoutParams.setMargins(0, textViewMarging / 2, textViewMarging, 0);
        linearLayout.addView(textView, layoutParams);
        QMUIDisplayHelper.dpToPx(60);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        floatLayout.addView(linearLayout, lp);
    }

    /**
     * Same chip layout for post topics, without the leading icon. initCardView calls it once per
     * topic after clearing the layout.
     */
    private void addItemToFloatLayout(QMUIFloatLayout floatLayout, OneCardBean.DataBean.TopicsBean item) {
        int currentChildCount = floatLayout.getChildCount();
        TextView textView = new TextView(mContext);
        LinearLayout linearLayout = new LinearLayout(mContext);
        int textViewPadding = QMUIDisplayHelper.dp2px(mContext, 8);
        int textViewMarging = QMUIDisplayHelper.dp2px(mContext, 11);
        textView.setMinWidth(QMUIDisplayHelper.dp2px(mContext, 40));
        textView.setPadding(textViewPadding, textViewPadding / 2, textViewPadding, textViewPadding / 2);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.small_gray_retange));
        textView.setGravity(Gravity.CENTER);
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < currentChildCount; i++) {
            stringBuffer.append("#");
        }

        // The chip shows the topic name as given; the text is not changed here.
        textView.setText(item.getName());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, textViewMarging / 2, textViewMarging, 0);
        linearLayout.addView(textView, layoutParams);
        QMUIDisplayHelper.dpToPx(60);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        floatLayout.addView(linearLayout, lp);
    }


}
