/*
 * Shows a paged list of entries fetched from the message/like_me endpoint, each row pairing the
 * user who liked with the liked card. onCreate wires the toolbar, pull-to-refresh and the list
 * adapter, then requests page 1. loadDataForPage replaces the list for page 1 and appends for
 * later pages. stopLoading decrements the shared page field when a later page fails, so the next
 * load-more retries it. Rows open the story detail or a member page but offer no reply.
 */
package com.obvovia.fifdeg.business.cart;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.business.home.story.StoryDetailActivity;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.databinding.ActivityZanBinding;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ZanActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Page number of the last load-more request. Refresh sets it to 1, onLoadMoreRequested
     * increments it before each request, and stopLoading decrements it on failure.
     */
    int page = 1;
    private ActivityZanBinding zanBinding ;
    private BaseQuickAdapter listAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        zanBinding = DataBindingUtil.setContentView(this, R.layout.activity_zan);
        zanBinding.tlZanme.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        zanBinding.recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        zanBinding.qMUIPullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {
            }

            @Override
            public void onMoveRefreshView(int offset) {
            }

            @Override
            public void onRefresh() {
                // Resetting the field before loading means the next load-more asks for page 2.
                page = 1;
                loadDataForPage(1);
            }
        });
        zanBinding.qMUIPullRefreshLayout.setAutoScrollToRefreshMinOffset(50);
        // Hidden until a page-1 response returns a null list.
        zanBinding.fifdegEmptyView.hide();
        List<ZanMeModel.DataBean> dataBeans = new ArrayList<>();
        // Reuses the item_comment row layout. The upper half shows the liker (nick_name,
        // create_time, user_header) and the lower half shows the card (nickname, card_time,
        // card_content, userheader).
        listAdapter = new BaseQuickAdapter<ZanMeModel.DataBean, BaseViewHolder>(R.layout.item_comment, dataBeans) {

            @Override
            protected void convert(BaseViewHolder helper, final ZanMeModel.DataBean item) {

                // Tapping the row body opens StoryDetailActivity for the row's card, passing
                // card_id under the "DataBean" key and the row's user_id.
                helper.getView(R.id.ll_comment_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, StoryDetailActivity.class);
                        intent.putExtra("DataBean", String.valueOf(item.getCard_id()));
                        intent.putExtra("user_id", String.valueOf(item.getUser_id()));
                        mContext.startActivity(intent);
                    }
                });
                helper.setText(R.id.tv_ask_name, StringUtls.utf8ToString(item.getNick_name()));
                helper.setText(R.id.tv_ask_time, item.getCreate_time());
                // The content slot always holds fixed text instead of a field from the row.
                helper.setText(R.id.tv_ask_content,"赞了你的帖子");
                ImageView imageView = (ImageView) helper.getView(R.id.iv_ask);
                // The upper avatar opens MemberActivity for like_user_id, not the user_id passed
                // to the story detail.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ZanActivity.this, MemberActivity.class);
                        intent.putExtra("params", "home");
                        intent.putExtra("user_id", String.valueOf(item.getLike_user_id()));
                        startActivity(intent);
                    }
                });
                Glide.with(mContext).load(item.getUser_header()).into(imageView);
                helper.setText(R.id.tv_reply_name, StringUtls.utf8ToString(item.getNickname()));
                helper.setText(R.id.tv_reply_time, item.getCard_time());
                helper.setText(R.id.tv_reply_content, StringUtls.utf8ToString(item.getCard_content()));
                ImageView imageView1 = (ImageView) helper.getView(R.id.iv_reply);
                // The lower avatar opens MemberActivity using getUserId_2() rather than a value
                // from the row.
                imageView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ZanActivity.this, MemberActivity.class);
                        intent.putExtra("params", "home");
                        intent.putExtra("user_id", getUserId_2());
                        startActivity(intent);
                    }
                });
                Glide.with(mContext).load(item.getUserheader()).into(imageView1);
            }
        };
        // The adapter calls onLoadMoreRequested when the list reaches its end; this needs the
        // recycler view passed here.
        listAdapter.setEnableLoadMore(true);
        listAdapter.setOnLoadMoreListener(this, zanBinding.recycleView);
        zanBinding.recycleView.setAdapter(listAdapter);
        loadDataForPage(1);
    }

    /**
     * Posts the token and page as a JSON body. Page 1 replaces the list or shows the empty view
     * and ends the pull refresh; later pages append or mark the end of data. The parameter shadows
     * the field, so the callbacks act on the page this request asked for.
     */
    public void loadDataForPage(final int page) {
        // A dialog is built on every call but only shown and dismissed for page 1, so load-more
        // does not block the screen.
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", getToken());
        pobj.put("page", page);
        params.applicationJson(pobj);

        HttpRequest.post("https://api.service.example/message/like_me", params, new BaseHttpRequestCallback<ZanMeModel>() {

            @Override
            public void onStart() {
                super.onStart();
                if (page == 1 && null != tipDialog) {
                    tipDialog.show();
                }
            }

            @Override
            protected void onSuccess(ZanMeModel response) {
                LogUtils.i("commmmmmm------" + response.toString());
                // errcode is compared as a number here, with 0 meaning success.
                if (response.getErrcode()==0) {
                    List<ZanMeModel.DataBean> list = response.getData();
                    if (page == 1) {
                        // Only a null list shows the empty view. An empty non-null list clears the
                        // rows without it.
                        if (null == list) {
                            zanBinding.fifdegEmptyView.show("暂无数据", "请您有人回复再看～");
                        } else {
                            zanBinding.fifdegEmptyView.hide();
                            listAdapter.setNewData(list);
                        }
                        zanBinding.qMUIPullRefreshLayout.finishRefresh();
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
                    // stopLoading releases the loading state.
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                    stopLoading(page);
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                // A transport failure takes the same path as a server error, so the failed page
                // can be requested again.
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
     * For page 1 it only ends the pull refresh. For a later page it decrements the field, which
     * onLoadMoreRequested had incremented for the failed request, and marks load-more as failed.
     * Example: the field is 3 when the request for page 3 fails, it drops to 2, and the next
     * load-more asks for page 3 again.
     */
    private void stopLoading(int failedPage) {
        if (failedPage == 1) {
            zanBinding.qMUIPullRefreshLayout.finishRefresh();
        } else {
            page--;
            listAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment, so the field holds the in-flight page number that stopLoading decrements
        // on failure.
        loadDataForPage(++page);
    }
}
