/*
 * Shows a paged list of comment entries fetched from the message/discuss_me endpoint and lets the
 * user reply to one of them. onCreate wires the toolbar, the emoji popup, the send button,
 * pull-to-refresh and the list adapter, then requests page 1. loadDataForPage replaces the list
 * for page 1 and appends for later pages, and stopLoading steps the page counter back when a later
 * page fails. Tapping a comment row stores its discuss id, which the send button passes to
 * replyEnvalueCard; a successful reply reloads page 1.
 */
package com.obvovia.fifdeg.business.cart;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.business.home.model.SuccessBean;
import com.obvovia.fifdeg.business.home.story.StoryDetailActivity;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.business.mine.model.CommentMineListBean;
import com.obvovia.fifdeg.databinding.ActivityCommBinding;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.PickImageColorUtil;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.vanniktech.emoji.EmojiPopup;

import java.util.ArrayList;
import java.util.List;

public class CommActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Page number of the last load-more request. Refresh and a successful reply set it to 1,
     * onLoadMoreRequested increments it before each request, and stopLoading steps it back when
     * that request fails.
     */
    int page = 1;
    private ActivityCommBinding commBinding;
    private BaseQuickAdapter listAdapter;
    /**
     * Written from the tapped row together with card_user_id whenever a comment row is clicked.
     */
    private String card_id;
    private String card_user_id;
    /**
     * Discuss id of the most recently tapped row. It is null until a row is tapped, and it stays
     * set across refreshes until another row replaces it.
     */
    private String envalueUserId;
    private EmojiPopup emojiPopup ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commBinding = DataBindingUtil.setContentView(this, R.layout.activity_comm);
        commBinding.tlComm.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
            // Binds the popup to the root layout and the reply field, so it must run after
            // setContentView has produced the binding.
            emojiPopup = EmojiPopup.Builder.fromRootView(commBinding.flRoot).build(commBinding.etReply);
         commBinding.ivEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The icon tint follows the popup state: dismissing restores the inactive tint,
                // and opening through toggle applies the highlight tint.
                if (emojiPopup.isShowing()) {
                    emojiPopup.dismiss();
                    PickImageColorUtil.addBgColor(mContext, R.mipmap.icon_emoji, commBinding.ivEmoji, "#6a6a6a");
                } else {
                    emojiPopup.toggle();
                    PickImageColorUtil.addBgColor(mContext, R.mipmap.icon_emoji, commBinding.ivEmoji, "#f7835e");
                }
            }
        });
        commBinding.tvSendEnvalue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a whitespace-only reply count as blank, so it is not sent.
                String content = commBinding.etReply.getText().toString().trim();
                // Only sends when envalueUserId holds a discuss id (set by tapping a comment) and
                // the reply has content; otherwise tapping send does nothing.
                if (!StringUtls.isBlank(envalueUserId) && !StringUtls.isBlank(content)) {
                    replyEnvalueCard(content, envalueUserId);
                }
            }
        });

        commBinding.recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        commBinding.qMUIPullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {
            }

            @Override
            public void onMoveRefreshView(int offset) {
            }

            @Override
            public void onRefresh() {
                // Resetting the field here means the next load-more asks for page 2 again rather
                // than continuing from an old page count.
                page = 1;
                loadDataForPage(1);
            }
        });
        commBinding.qMUIPullRefreshLayout.setAutoScrollToRefreshMinOffset(50);
        // Starts hidden; only a page-1 response with a null list shows it.
        commBinding.fifdegEmptyView.hide();
        List<CommentMineListBean.DataBean> dataBeans = new ArrayList<>();
        // The adapter starts with an empty list that later responses replace or extend. Each
        // item_comment row shows the commenter (nick_name, create_time, content, user_header) in
        // the upper half and the card (nickname, card_time, card_content, userheader) in the lower
        // half.
        listAdapter = new BaseQuickAdapter<CommentMineListBean.DataBean, BaseViewHolder>(R.layout.item_comment, dataBeans) {

            @Override
            protected void convert(BaseViewHolder helper, final CommentMineListBean.DataBean item) {
                // Tapping a comment makes it the one the reply box answers.
                helper.getView(R.id.ll_comment_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        envalueUserId = item.getDiscuss_id();
                        card_id = String.valueOf(item.getCard_id());
                        card_user_id = String.valueOf(item.getUser_id());
                    }
                });
                // The reply label is forced visible and opens StoryDetailActivity for the row's
                // card, passing the card id under the "DataBean" key and the row's user id.
                TextView textViewhuifu = helper.getView(R.id.tv_huifu);
                textViewhuifu.setVisibility(View.VISIBLE);
                textViewhuifu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, StoryDetailActivity.class);
                        intent.putExtra("DataBean", String.valueOf(item.getCard_id()));
                        intent.putExtra("user_id", String.valueOf(item.getUser_id()));
                        mContext.startActivity(intent);
                    }
                });
                // Names and texts pass through utf8ToString because replies are sent through
                // stringToUtf8; see replyEnvalueCard.
                helper.setText(R.id.tv_ask_name, StringUtls.utf8ToString(item.getNick_name()));
                helper.setText(R.id.tv_ask_time, item.getCreate_time());
                helper.setText(R.id.tv_ask_content, StringUtls.utf8ToString(item.getContent()));
                // The upper avatar opens MemberActivity for the row's user_id.
                ImageView imageView = (ImageView) helper.getView(R.id.iv_ask);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CommActivity.this, MemberActivity.class);
                        intent.putExtra("params","home");
                        intent.putExtra("user_id",String.valueOf(item.getUser_id()));
                        startActivity(intent);
                    }
                });
                Glide.with(mContext).load(item.getUser_header()).into(imageView);
                helper.setText(R.id.tv_reply_name, StringUtls.utf8ToString(item.getNickname()));
                helper.setText(R.id.tv_reply_time, item.getCard_time());
                helper.setText(R.id.tv_reply_content, StringUtls.utf8ToString(item.getCard_content()));
                // The lower avatar opens MemberActivity using getUserId_2() rather than a value
                // from the row.
                ImageView imageView1 = (ImageView) helper.getView(R.id.iv_reply);
                imageView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CommActivity.this, MemberActivity.class);
                        intent.putExtra("params","home");
                        intent.putExtra("user_id",getUserId_2());
                        startActivity(intent);
                    }
                });
                Glide.with(mContext).load(item.getUserheader()).into(imageView1);
            }
        };
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end; this needs
        // the recycler view passed here.
        listAdapter.setEnableLoadMore(true);
        listAdapter.setOnLoadMoreListener(this, commBinding.recycleView);
        commBinding.recycleView.setAdapter(listAdapter);
        // First load. It goes through the same path as pull-to-refresh but does not reset the
        // field, which already starts at 1.
        loadDataForPage(1);
    }

    /**
     * Posts the token and page as a JSON body and handles the response by page. Page 1 replaces
     * the list or shows the empty view and ends the pull refresh; later pages append or mark the
     * end of data. The parameter shadows the field, so the callbacks see the page this request
     * asked for even if the field changes meanwhile.
     */
    public void loadDataForPage(final int page) {
        // A dialog is built on every call, but only page-1 requests show it, so load-more does not
        // block the screen.
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", getToken());
        pobj.put("page", page);
        params.applicationJson(pobj);

        HttpRequest.post("https://api.service.example/message/discuss_me", params, new BaseHttpRequestCallback<CommentMineListBean>() {

            @Override
            public void onStart() {
                super.onStart();
                if (page == 1 && null != tipDialog) {
                    tipDialog.show();
                }
            }

            @Override
            protected void onSuccess(CommentMineListBean response) {
                LogUtils.i("commmmmmm------" + response.toString());
                // errcode is compared as the string "0"; any other value, including null, takes
                // the error branch.
                if ("0".equals(response.getErrcode())) {
                    List<CommentMineListBean.DataBean> list = response.getData();
                    if (page == 1) {
                        // Only a null list shows the empty view. An empty non-null list goes to
                        // setNewData, which clears the rows without showing the empty view.
                        if (null == list) {
                            commBinding.fifdegEmptyView.show("暂无数据", "请您有人回复再看～");
                        } else {
                            commBinding.fifdegEmptyView.hide();
                            listAdapter.setNewData(list);
                        }
                        commBinding.qMUIPullRefreshLayout.finishRefresh();
                    } else {
                        // A null list on a later page ends load-more. A non-null list is appended
                        // even when empty, and load-more stays enabled.
                        if (null == list) {
                            listAdapter.loadMoreEnd();
                        } else {
                            listAdapter.addData(list);
                            listAdapter.loadMoreComplete();
                        }
                    }
                } else {
                    // On a server error code, jungleErrcode handles the code and message, then
                    // stopLoading releases the refresh or load-more state and rolls back the page
                    // counter.
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                    stopLoading(page);
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                // A transport failure uses the same rollback as a server error, so a failed
                // load-more can be retried for the same page.
                stopLoading(page);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The isShowing check guards the dismiss in case the dialog was never shown.
                if (page == 1 && null != tipDialog && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }
        });
    }


    /**
     * Posts the token, the discuss id and the reply text. The text is encoded with stringToUtf8,
     * the reverse of the utf8ToString used when rows are displayed. On errcode "0" it shows a
     * thank-you toast and reloads from page 1 so the list reflects the reply.
     */
    public void replyEnvalueCard(String content, String discuss_id) {
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", getToken());
        pobj.put("discuss_id", discuss_id);
        pobj.put("content", StringUtls.stringToUtf8(content));
        params.applicationJson(pobj);
        HttpRequest.post("https://api.service.example/card/answer_discuss", params, new BaseHttpRequestCallback<SuccessBean>() {

            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            protected void onSuccess(SuccessBean response) {
                if ("0".equals(response.getErrcode())) {
                    ToastUtils.toast("谢谢您的回复");
                    page = 1;
                    loadDataForPage(1);
                } else {
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // A transport failure only reaches the base callback; nothing on this screen
                // changes.
                super.onFailure(errorCode, msg);
            }
        });
    }

    /**
     * Releases whichever loading state the failed page used. For page 1 it only ends the pull
     * refresh. For later pages it sets the field to one less than the failed page and marks
     * load-more as failed. Example: a load-more for page 3 fails, the field becomes 2, and the
     * next onLoadMoreRequested asks for page 3 again.
     */
    private void stopLoading(int failedPage) {
        if (failedPage == 1) {
            commBinding.qMUIPullRefreshLayout.finishRefresh();
        } else {
            page = failedPage - 1;
            listAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment, so the field already holds the in-flight page number that stopLoading
        // rolls back.
        loadDataForPage(++page);
    }
}
