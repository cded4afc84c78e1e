/*
 * Shows one story card in detail: the author's profile, the text, pictures or a link, topic chips,
 * counters, a row of users who liked it, and a paged list of replies with an input box for
 * commenting or replying. onCreate reads the card and author ids from the intent, builds the
 * presenter, binds views and adapters, then asks the presenter for the card info, the liker icons
 * and reply page 1. The presenter answers through showCardInfo, showLookYouPeopleIcons and
 * showData, and showCardInfo rebuilds the header through initBaseInfo. The like, collect, report
 * and reward actions wired there post on their own and then ask for the card info again, which
 * runs initBaseInfo once more. The field envalueUserId is shared between the reply rows, the
 * keyboard listener and the send button, and it decides whether a send is a comment or a reply.
 */
package com.obvovia.fifdeg.business.home.story;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.base.KeyboardChangeListener;
import com.obvovia.fifdeg.base.WebViewActivity;
import com.obvovia.fifdeg.business.home.model.CircleListBean;
import com.obvovia.fifdeg.business.home.model.StoryDetailFabulousBean;
import com.obvovia.fifdeg.business.home.model.StoryDetailReplyBean;
import com.obvovia.fifdeg.business.home.model.SuccessBean;
import com.obvovia.fifdeg.business.home.story.fabulous.FabulousActivity;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.utils.BottomSheetDialogUtls;
import com.obvovia.fifdeg.utils.CustomUtils;
import com.obvovia.fifdeg.utils.GlideCircleTransfromUtil;
import com.obvovia.fifdeg.utils.PickImageColorUtil;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.obvovia.fifdeg.utils.ViewSizeUtils;
import com.obvovia.fifdeg.widget.CusNewTitleView;
import com.obvovia.fifdeg.widget.FifdegEmptyView;
import com.obvovia.fifdeg.widget.HugDialog;
import com.obvovia.fifdeg.widget.TCMCustomImageView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiPopup;
import com.vanniktech.emoji.EmojiTextView;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.widget.MultiPickResultView;

/**
 * Serves as the view side of StoryDetailContract and as the click listener for the emoji and more
 * buttons. It also registers as the reply adapter's load-more listener, but onLoadMoreRequested
 * does nothing, so paging comes only from the scroll listener set up in onCreate.
 */
public class StoryDetailActivity extends BaseActivity implements StoryDetailContract.UI, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private  MultiPickResultView rvpics;
    private EmojiTextView tvsaytitle;
    private RelativeLayout rlroot;
    private ImageView ivcollectjubao;
    private TextView tvstate;
    private TextView tag2;
    private TextView tag1;
    private TextView tvsexage;
    private TextView tvname;
    private TCMCustomImageView ivavatar;
    private CusNewTitleView cusNewTitleView;
    private RelativeLayout rllink;
    private TextView tv_send_envalue;
    private TextView tvlink;
    private FifdegEmptyView fifdegEmptyView;
    private TextView tvreward;
    private TextView tvfabulous;
    private TextView tvshare;
    private TextView tvevaluate;
    private TextView tvlookcount;
    private QMUIFloatLayout qmuiflowLayout;
    private ImageView ivmore;
    private ImageView ivvip;
    private ImageView ivrecog;
    /**
     * Card id taken from the intent extra "DataBean". It is passed to every presenter load, to
     * each send and to the FabulousActivity bundle.
     */
    private String cardId;
    private LinearLayout lllinkInfo;
    private LinearLayout ll_fabulous;
    private RecyclerView recycleViewReply;
    private RecyclerView recycleViewFabulous;
    /**
     * Only assigned in setPresenter. onCreate keeps no reference to the presenter it constructs,
     * so the loads at the end of onCreate depend on that presenter having registered itself here
     * first.
     */
    StoryDetailContract.Presenter mPresenter;
    private BaseQuickAdapter iconAdapter;
    private BaseQuickAdapter replyAdapter;
    /**
     * Initial backing lists for the two adapters; setNewData and addData on the adapters change
     * what is displayed afterwards.
     */
    private List<StoryDetailFabulousBean.DataBean> dataBeans = new ArrayList<>();
    private List<StoryDetailReplyBean.DataBean> replyDataBeans = new ArrayList<>();
    private NestedScrollView nestScrollView;
    private ImageView ivemoji;
    private EmojiEditText etreply;
    private EmojiPopup emojiPopup;
    private LinearLayout ll_root;
    /**
     * Number of the last reply page requested. The scroll listener pre-increments it, and it is
     * set back to 1 at the end of onCreate and whenever page 1 arrives in showData.
     */
    private int page = 1;
    /**
     * Card author id, first from the intent and then overwritten by initBaseInfo with the author
     * id in the loaded card info; it is sent with every comment and reply.
     */
    private String user_id;
    /**
     * Id of the reply row being answered. When it is blank the send button posts a top-level
     * comment. A tap or the long-press menu sets it, and hiding the keyboard clears it.
     */
    private String envalueUserId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        cardId = intent.getStringExtra("DataBean");
        user_id = intent.getStringExtra("user_id");
        // Must come before the three load calls below, because mPresenter is filled only through
        // setPresenter.
        new StoryDetailPresenter(this);
        setContentView(R.layout.activity_story_detail);
        cusNewTitleView = (CusNewTitleView) findViewById(R.id.cusNewTitleView);
        cusNewTitleView.setOnNewTitleClickListener(new CusNewTitleView.OnNewTitleClickListener() {
            @Override
            public void onRightImageClick(View v) {

            }

            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {

            }
        });
        rllink = (RelativeLayout) findViewById(R.id.rl_link);
        fifdegEmptyView = (FifdegEmptyView) findViewById(R.id.fifdegEmptyView);
        lllinkInfo = (LinearLayout) findViewById(R.id.ll_linkInfo);
        ll_fabulous = findViewById(R.id.ll_fabulous);
        tvlink = (TextView) findViewById(R.id.tv_link);
        tv_send_envalue = (TextView) findViewById(R.id.tv_send_envalue);

        tv_send_envalue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String.valueOf turns a null id into the text "null" instead of throwing, so the
                // request is still built.
                final String card_id = String.valueOf(cardId);
                final String content = etreply.getText().toString().trim();
                final String card_user_id = String.valueOf(user_id);
                // Blank or whitespace-only input sends nothing and leaves the box as it is.
                if (StringUtls.isBlank(content)){
                    return;
                }

                // With no reply target the text goes out as a comment on the card; otherwise it
                // goes out as a reply to the chosen row. Each case prepends its own fixed label to
                // the content.
                if (StringUtls.isBlank(envalueUserId)){
                    mPresenter.envalueCard(card_id,"评论："+content,card_user_id);
                }else {
                    mPresenter.replyEnvalueCard(card_id,"回复："+content,card_user_id,envalueUserId);
                }
            }
        });
        tvreward = (TextView) findViewById(R.id.tv_reward);
        tvfabulous = (TextView) findViewById(R.id.tv_fabulous);
        tvshare = (TextView) findViewById(R.id.tv_share);
        tvevaluate = (TextView) findViewById(R.id.tv_evaluate);
        tvlookcount = (TextView) findViewById(R.id.tv_look_count);
        qmuiflowLayout = (QMUIFloatLayout) findViewById(R.id.qmui_flowLayout);
        rvpics = findViewById(R.id.rv_pics_multi);
        tvsaytitle = findViewById(R.id.tv_say_title);
        rlroot = (RelativeLayout) findViewById(R.id.rl_root);
        ivcollectjubao = (ImageView) findViewById(R.id.iv_collect_jubao);
        tvstate = findViewById(R.id.tv_state);
        tag2 = findViewById(R.id.tag2);
        tag1 = findViewById(R.id.tag1);
        tvsexage = findViewById(R.id.tv_sex_age);
        tvname = findViewById(R.id.tv_name);
        ivavatar = findViewById(R.id.iv_avatar);
        ivvip = findViewById(R.id.iv_vip);
        ivrecog = findViewById(R.id.iv_recog);
        ivemoji = findViewById(R.id.iv_emoji);
        ivemoji.setOnClickListener(this);
        etreply = findViewById(R.id.et_reply);
        ll_root = findViewById(R.id.ll_root);
        nestScrollView = findViewById(R.id.nestScrollView);
        nestScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrolled to the bottom: load the next page of replies
                if(scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()){
                    // Example: content 2400 px tall in a 1600 px viewport fires only when scrollY
                    // is exactly 800. Page is incremented before the call, so the first bottom
                    // scroll after opening asks for page 2, and each later arrival at the bottom
                    // asks for the next page.
                    replyAdapter.setEnableLoadMore(true);
                    mPresenter.loadDataForPage(++page,String.valueOf(cardId));
                }
            }
        });

        // Builds the emoji keyboard that types into etreply; the emoji button in onClick opens and
        // closes it.
        emojiPopup = EmojiPopup.Builder.fromRootView(ll_root).build(etreply);
        ivmore = (ImageView) findViewById(R.id.iv_more);
        ivmore.setOnClickListener(this);

        recycleViewFabulous = findViewById(R.id.recycle_view_fabulous);
        recycleViewReply = findViewById(R.id.recycle_view_reply);

        // Liker avatars scroll sideways in one row.
        recycleViewFabulous.setLayoutManager(new LinearLayoutManager(StoryDetailActivity.this,LinearLayoutManager.HORIZONTAL,false));
        recycleViewReply.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                // Turning off vertical scrolling in the reply list lets the NestedScrollView
                // scroll the whole page, and its bottom check is what drives paging.
                return false;
            }
        });

        // Draws each liker's avatar cropped to a circle. Tapping one opens that user's member page
        // with the "home" source flag.
        iconAdapter = new BaseQuickAdapter<StoryDetailFabulousBean.DataBean, BaseViewHolder>(R.layout.layout_item_icon,dataBeans) {
            @Override
            protected void convert(BaseViewHolder helper, final StoryDetailFabulousBean.DataBean item) {
                Glide.with(StoryDetailActivity.this).load(item.getUser_header()).transform(new GlideCircleTransfromUtil(StoryDetailActivity.this)).into((ImageView) helper.getView(R.id.iv_icon));
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id",String.valueOf(item.getUser_id()));
                        bundle.putString("params","home");
                        doIntent(bundle, MemberActivity.class, false);

                    }
                });

            }
        };
        recycleViewFabulous.setAdapter(iconAdapter);

        replyAdapter = new BaseQuickAdapter<StoryDetailReplyBean.DataBean, BaseViewHolder>(R.layout.layout_item_reply,replyDataBeans) {
            @Override
            protected void convert(BaseViewHolder helper, final StoryDetailReplyBean.DataBean item) {
                TCMCustomImageView tcmCustomImageView = helper.getView(R.id.iv_icon);
                Glide.with(StoryDetailActivity.this).load(item.getUser_header()).transform(new GlideCircleTransfromUtil(StoryDetailActivity.this)).into(tcmCustomImageView);
                tcmCustomImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the member page with the same two extras the liker icons use, but
                        // starts the activity directly instead of through doIntent.
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id",String.valueOf(item.getUser_id()));
                        bundle.putString("params","home");
                        Intent intent = new Intent(mContext,MemberActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });

                EmojiTextView tvreplycontent = helper.getView(R.id.tv_reply_content);
                TextView tvtime = helper.getView(R.id.tv_time);
                TextView tvusername = helper.getView(R.id.tv_username);
                // Content and nickname both go through utf8ToString before display, as the header
                // text does in initBaseInfo.
                tvreplycontent.setText(StringUtls.utf8ToString(item.getContent()));
                tvtime.setText(item.getCreate_time());
                tvusername.setText(StringUtls.utf8ToString(item.getNick_name()));
                // A tap makes the next send a reply to this row: it sets the hint, stores the row
                // as the target, then focuses the box and asks for the keyboard.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etreply.setHint("回复"+StringUtls.utf8ToString(item.getNick_name()));
                        // Stores the reply's own id, not its author's user id; replyEnvalueCard
                        // receives this value.
                        envalueUserId =String.valueOf(item.getId());
                        etreply.setFocusable(true);

                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // showSoftInput only opens the keyboard, so an open keyboard stays open.
                        etreply.requestFocus();
                        imm.showSoftInput(etreply, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
                // The long-press menu has two items. Item 0 does the same as a tap; item 1 reports
                // the reply's author.
                helper.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        final String[] tempitems = {"回复","举报"};
                        new QMUIDialog.MenuDialogBuilder(StoryDetailActivity.this)
                                .addItems(tempitems, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == 0){
                                            etreply.setHint("回复"+StringUtls.utf8ToString(item.getNick_name()));
                                            envalueUserId =String.valueOf(item.getId());
                                            etreply.setFocusable(true);

                                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                            etreply.requestFocus();
                                            imm.showSoftInput(etreply, InputMethodManager.SHOW_IMPLICIT);
                                        }else if (which == 1){
                                            // Reports the user who wrote the reply, identified by
                                            // user id.
                                            mPresenter.jubaoUser(String.valueOf(item.getUser_id()));
                                        }
                                        // Dismisses the menu after either choice, and also after
                                        // any other index, which does nothing.
                                        dialog.dismiss();
                                    }
                                }).show();
                        // Returning true consumes the long press, so lifting the finger does not
                        // run the row's click listener.
                        return true;
                    }
                });

            }
        };
        // A reply target lasts only while the keyboard is up. Once it hides, the target and hint
        // are cleared, so a later send becomes a top-level comment.
        KeyboardChangeListener keyboardChangeListener = new KeyboardChangeListener(StoryDetailActivity.this);
        keyboardChangeListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (!isShow){
                    envalueUserId = "";
                    etreply.setHint("");
                }
            }
        });
        recycleViewReply.setAdapter(replyAdapter);
        replyAdapter.setOnLoadMoreListener(this,recycleViewReply);
        // The three loads run independently, and their results can reach showCardInfo,
        // showLookYouPeopleIcons and showData in any order.
        mPresenter.loadCardInfo(cardId);
        mPresenter.loadLookYouPeopleIcons(cardId);
        mPresenter.loadDataForPage(1,cardId);
        page = 1;
    }

    /**
     * Runs on every card info result: at first load, after a like or collect succeeds, and when
     * the reward dialog closes. Each run rebinds every action listener to the newly received
     * dataBean, so later clicks read its current like and collect flags.
     */
    private void initBaseInfo(final CircleListBean.DataBean dataBean){
        // Replaces the intent's author id, so sends made after this use the id from the card info.
        user_id = String.valueOf(dataBean.getUser_data().getUser_id());
        tvreward.setText(String.valueOf(dataBean.getHeat())); //打赏
        tvfabulous.setText(String.valueOf(dataBean.getFabulous())); //点赞
        tvevaluate.setText(String.valueOf(dataBean.getDiscuss())); //评论
        tvlookcount.setText(String.valueOf(dataBean.getViews())); //浏览数
        qmuiflowLayout = (QMUIFloatLayout) findViewById(R.id.qmui_flowLayout);
        // Clearing first keeps repeated calls from stacking duplicate topic chips.
        qmuiflowLayout.removeAllViews();
        for (CircleListBean.DataBean.TopicsBean topicsBean : dataBean.getTopics()) {
            addItemToFloatLayout(qmuiflowLayout,topicsBean);
        }
        // init runs on every call. showPics is skipped when the image list is empty.
        rvpics.init((Activity) mContext, 2,null);
        if (!CustomUtils.isEmpty(dataBean.getImages())){
            List<String> strings = new ArrayList<>();
            for (CircleListBean.DataBean.ImagesBean imagesBean : dataBean.getImages()) {
                strings.add(imagesBean.getImage_url());
            }
            rvpics.showPics(strings);
        }
        tvname.setText(StringUtls.utf8ToString(dataBean.getUser_data().getNick_name()));
        ivavatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id",String.valueOf(dataBean.getUser_data().getUser_id()));
                bundle.putString("params","home");
                doIntent(bundle, MemberActivity.class, false);
            }
        });
        Glide.with(mContext).load(dataBean.getUser_data().getUser_header()).into(ivavatar);
        int viplevel = dataBean.getUser_data().getVip();
        /*(1:实名制用户)*/
        int regInfo = dataBean.getUser_data().getIs_true_name();
        // Only vip level 1 shows the badge; 2 and every other value hide it. The real-name badge
        // below follows the same rule.
        if (1 == viplevel){
            ivvip.setVisibility(View.VISIBLE);
        }else if (2 == viplevel){
            ivvip.setVisibility(View.GONE);
        }else {
            ivvip.setVisibility(View.GONE);
        }
        if (1 == regInfo){
            ivrecog.setVisibility(View.VISIBLE);
        }else if (2 == regInfo){
            ivrecog.setVisibility(View.GONE);
        }else {
            ivrecog.setVisibility(View.GONE);
        }
        Drawable drawableboy = ContextCompat.getDrawable(mContext, R.mipmap.icon_boy);
        Drawable drawablegirl = ContextCompat.getDrawable(mContext, R.mipmap.icon_girl);
        // Sex code 1 shows the boy icon with the view selected, and code 2 shows the girl icon
        // unselected. Any other code drops the icon and padding and shows the sex name and the age
        // as text, so name N and age 25 give "N 25".
        if (dataBean.getUser_data().getSex().getCode() == 1){
            tvsexage.setSelected(true);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
            // set to the drawable's minimum size first.
            drawableboy.setBounds(0, 0, drawableboy.getMinimumWidth(), drawableboy.getMinimumHeight());
            tvsexage.setCompoundDrawables(drawableboy, null, null, null);
            tvsexage.setPadding(ViewSizeUtils.dip2px(8),0,0,0);
            tvsexage.setText(String.valueOf(dataBean.getUser_data().getAge()));
        }else if (dataBean.getUser_data().getSex().getCode() == 2){
            tvsexage.setSelected(false);
            tvsexage.setPadding(ViewSizeUtils.dip2px(8),0,0,0);
            drawablegirl.setBounds(0, 0, drawablegirl.getMinimumWidth(), drawablegirl.getMinimumHeight());
            tvsexage.setCompoundDrawables(drawablegirl, null, null, null);
            tvsexage.setText(String.valueOf(dataBean.getUser_data().getAge()));
        }else {
            tvsexage.setSelected(false);
            tvsexage.setPadding(0,0,0,0);
            tvsexage.setCompoundDrawables(null,null,null,null);
            tvsexage.setText(dataBean.getUser_data().getSex().getName()+" "+dataBean.getUser_data().getAge());
        }

        /*
         * 兴趣展示
         * */
        try {
            // Each tag chip is made visible before its index is read. If the list has fewer
            // entries, or is null, the catch hides that chip, so a single tag shows tag1 and hides
            // tag2.
            tag1.setVisibility(View.VISIBLE);
            tag1.setText(dataBean.getUser_data().getUser_tags().get(0).getName());
        } catch (Exception e) {
            e.printStackTrace();
            tag1.setVisibility(View.GONE);
            tag1.setText("");
        }

        try {
            tag2.setVisibility(View.VISIBLE);
            tag2.setText(dataBean.getUser_data().getUser_tags().get(1).getName());
        } catch (Exception e) {
            tag2.setVisibility(View.GONE);
            tag2.setText("");
        }

        // Area name and creation time are joined with one space.
        tvstate.setText(dataBean.getUser_data().getArea_name()+" "+dataBean.getCreate_time());

        tvstate = (TextView) findViewById(R.id.tv_state);
        tag2 = (TextView) findViewById(R.id.tag2);
        tag1 = (TextView) findViewById(R.id.tag1);
        tvsexage = (TextView) findViewById(R.id.tv_sex_age);
        tvname = (TextView) findViewById(R.id.tv_name);
        ivavatar = (TCMCustomImageView) findViewById(R.id.iv_avatar);
        /*点赞(1:已点赞，0：未点赞)*/
        if (dataBean.getIs_like() == 0){
            tvfabulous.setSelected(false);
        }else {
            tvfabulous.setSelected(true);
        }
        // Card type 1 shows the picture grid and type 2 shows the link row, which opens the href
        // in WebViewActivity. Any other type leaves both visibilities as they were.
        if (dataBean.getCard_type() == 1){
            rllink.setVisibility(View.GONE);
            rvpics.setVisibility(View.VISIBLE);
        }else if (dataBean.getCard_type() == 2){
            rllink.setVisibility(View.VISIBLE);
            rllink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(StoryDetailActivity.this.mContext, WebViewActivity.class);
                    intent.putExtra("title", "详情");
                    intent.putExtra("url", dataBean.getHref_val());

                    StoryDetailActivity.this.mContext.startActivity(intent);
                }
            });

            rvpics.setVisibility(View.GONE);
            tvlink.setText(dataBean.getHref_val());
        }
        tvsaytitle.setText(StringUtls.utf8ToString(dataBean.getContent()));

        tvshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomSheetDialogUtls.showShareBottomSheetGrid(mContext, dataBean);
            }
        });

        // The first action's label is chosen at click time from is_collect, so it offers to
        // collect or to uncollect.
        ivcollectjubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String collectionStr;
                if (dataBean.getIs_collect() == 0){
                    collectionStr = "收藏";
                }else {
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
                        .setOnItemClickListener(new com.bigkoo.alertview.OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                // Position 0 is the collect toggle and position 1 is the report
                                // action.
                                if (position == 0){
                                    RequestParams params = new RequestParams();
                                    JSONObject pobj = new JSONObject();
                                    // The session token comes from SectionUtils, with an empty
                                    // string as the default when none is stored.
                                    String tempToken = (String) SectionUtils.get(mContext, "token", "");
                                    pobj.put("token",tempToken);
                                    pobj.put("card_id",dataBean.getId());
                                    params.applicationJson(pobj);

                                    HttpRequest.post("https://api.app.example/card/card_collect", params,new BaseHttpRequestCallback<SuccessBean>() {
                                        @Override
                                        public void onStart() {
                                            super.onStart();
                                        }

                                        @Override
                                        protected void onSuccess(SuccessBean response) {

                                            // Errcode "0" means success. The local flag is flipped
                                            // so the next menu shows the opposite label, then card
                                            // info and liker icons are reloaded, which runs
                                            // initBaseInfo again. Any other code goes to
                                            // jungleErrcode.
                                            if ("0".equals(response.getErrcode())){
                                                String toastStr;
                                                if (dataBean.getIs_collect() == 0){
                                                    toastStr = "收藏成功";
                                                    dataBean.setIs_collect(1);
                                                }else {
                                                    toastStr = "取消收藏成功";
                                                    dataBean.setIs_collect(0);
                                                }
                                                ToastUtils.toast(toastStr);
                                                mPresenter.loadCardInfo(cardId);
                                                mPresenter.loadLookYouPeopleIcons(cardId);
                                            }else {
                                                StringUtls.jungleErrcode(response.getErrcode(),response.getErrmsg());
                                            }

                                        }

                                        @Override
                                        public void onFailure(int errorCode, String msg) {
                                            super.onFailure(errorCode, msg);
                                        }
                                    });
                                }else if (position ==1){

                                    // Report sends the same token and card id body as collect, to
                                    // a different endpoint.
                                    RequestParams params = new RequestParams();
                                    JSONObject pobj = new JSONObject();
                                    String tempToken = (String) SectionUtils.get(mContext, "token", "");
                                    pobj.put("token",tempToken);
                                    pobj.put("card_id",dataBean.getId());
                                    params.applicationJson(pobj);

                                    HttpRequest.post("https://api.app.example/card/card_report", params,new BaseHttpRequestCallback<SuccessBean>() {
                                        @Override
                                        public void onStart() {
                                            super.onStart();
                                        }

                                        @Override
                                        protected void onSuccess(SuccessBean response) {

                                            if ("0".equals(response.getErrcode())){
                                                ToastUtils.toast("举报成功");
                                            }else {
                                                StringUtls.jungleErrcode(response.getErrcode(),response.getErrmsg());
                                            }

                                        }

                                        @Override
                                        public void onFailure(int errorCode, String msg) {
                                            super.onFailure(errorCode, msg);
                                        }
                                    });
                                }
                            }
                        }).build().show();

            }
        });

        // Each click toggles the like, choosing the direction from the is_like flag held by this
        // dataBean.
        tvfabulous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestParams params = new RequestParams();
                JSONObject pobj = new JSONObject();
                String tempToken = (String) SectionUtils.get(mContext, "token", "");
                pobj.put("token",tempToken);
                pobj.put("card_id",dataBean.getId());
                params.applicationJson(pobj);

                HttpRequest.post("https://api.app.example/card/give_like", params,new BaseHttpRequestCallback<SuccessBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void onSuccess(SuccessBean response) {

                        if ("0".equals(response.getErrcode())){
                            String toastStr;
                            // The flag, the selected state and the local count are updated at
                            // once, for example 7 likes become 8. The reload that follows then
                            // replaces them with the server's values.
                            if (dataBean.getIs_like() == 0){
                                tvfabulous.setSelected(true);
                                dataBean.setIs_like(1);
                                dataBean.setFabulous(dataBean.getFabulous()+1);
                                toastStr = "点赞成功";
                            }else {
                                tvfabulous.setSelected(false);
                                toastStr = "取消点赞";
                                dataBean.setIs_like(0);
                                dataBean.setFabulous(dataBean.getFabulous()-1);
                            }
                            mPresenter.loadCardInfo(cardId);
                            mPresenter.loadLookYouPeopleIcons(cardId);

                            ToastUtils.toast(toastStr);
                        }else {
                            StringUtls.jungleErrcode(response.getErrcode(),response.getErrmsg());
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
                // The reward dialog gets the card id and the author's user id.
                HugDialog hugDialog = new HugDialog(StoryDetailActivity.this,dataBean.getId(),dataBean.getUser_data().getUser_id());
                hugDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        //更新打赏信息
                        mPresenter.loadCardInfo(String.valueOf(dataBean.getId()));
                    }
                });
                hugDialog.show();
            }
        });
    }


    @Override
    public void setPresenter(StoryDetailContract.Presenter presenter) {
// Presenter callback that stores the presenter used by every load and action in this screen.
mPresenter =presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    /**
     * Called for every reply page. The input box is cleared when page 1 arrives (on opening and
     * after a send), not while later pages come in under a draft.
     */
    @Override
    public void showData(List<StoryDetailReplyBean.DataBean> list,int page) {
        // Page 1 replaces the list and later pages append. Load-more stays off in both cases
        // because the scroll listener drives paging, which goes on after page 1 again.
        if (page == 1){// 下拉刷新
            etreply.setText("");
            this.page = 1;
            // Only a non-null first page hides the empty view; nothing in this class shows it
            // again.
            if (list != null)
                fifdegEmptyView.hide();
            replyAdapter.setNewData(list);
            replyAdapter.setEnableLoadMore(false);
        }else {// 上拉加载
            // A null later page adds nothing. page keeps its incremented value, so the next bottom
            // scroll asks for the page after it.
            if (list == null){
                replyAdapter.setEnableLoadMore(false);
            }else {
                replyAdapter.addData(list);
                replyAdapter.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void showLookYouPeopleIcons(List<StoryDetailFabulousBean.DataBean> list) {
        // The whole liker row is hidden for a null or empty list; otherwise the list replaces the
        // icons shown.
        if (list == null || list.size() == 0){
            ll_fabulous.setVisibility(View.GONE);
        }else {
            ll_fabulous.setVisibility(View.VISIBLE);
            iconAdapter.setNewData(list);
        }
    }

    @Override
    public void showCardInfo(CircleListBean.DataBean dataBean) {
       // Every card info result, including reloads after actions, rebuilds the whole header.
       initBaseInfo(dataBean);
    }

    @Override
    public StoryDetailActivity getThis() {
        // Hands this activity to the presenter.
        return this;
    }

    @Override
    public void onClick(View v) {

        Bundle bundle;
        switch (v.getId()) {
            case R.id.iv_emoji:
                // The icon tint tracks the popup: grey when it closes and orange when it opens.
                if (emojiPopup.isShowing()) {
                    emojiPopup.dismiss();
                    PickImageColorUtil.addBgColor(mContext,R.mipmap.icon_emoji, ivemoji,"#6a6a6a");
                } else {
                    emojiPopup.toggle();
                    PickImageColorUtil.addBgColor(mContext,R.mipmap.icon_emoji, ivemoji,"#f7835e");
                }
                break;
            // Opens FabulousActivity with the card id and this screen's name as the source.
            case R.id.iv_more:
                bundle = new Bundle();
                bundle.putString("id", String.valueOf(cardId));
                bundle.putString("from", "StoryDetailActivity");
                doIntent(bundle, FabulousActivity.class, false);
                break;

        }
    }

    /**
     * 一个TextView加入到FloatLayout中间
     */
    private void addItemToFloatLayout(QMUIFloatLayout floatLayout, final CircleListBean.DataBean.TopicsBean item) {
        // Wraps each topic TextView in its own LinearLayout so the margins apply inside the float
        // layout.
        int currentChildCount = floatLayout.getChildCount();
        TextView textView = new TextView(mContext);
        LinearLayout linearLayout = new LinearLayout(mContext);

        // Padding is 8 dp at the sides and half that above and below; the margin is 11 dp on the
        // right and half of its pixel value on top. At density 2 that gives 16 and 8 px of
        // padding, and 11 px top and 22 px right margins.
        int textViewPadding = QMUIDisplayHelper.dp2px(mContext, 8);
        int textViewMarging = QMUIDisplayHelper.dp2px(mContext, 11);
        // Every chip is at least 40 dp wide, even for short topic names.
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
        textView.setText(item.getName());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, textViewMarging / 2, textViewMarging, 0);
        linearLayout.addView(textView, layoutParams);
        QMUIDisplayHelper.dpToPx(60);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each wrapper is appended after the chips already present, so topics appear in the order
        // the card lists them.
        floatLayout.addView(linearLayout, lp);
    }
    private void showMenuDialog() {

    }

    @Override
    public void onLoadMoreRequested() {

    }
}
