/*
 * Lists entries in which another user mentioned the current user, fetched page by page with
 * pull-to-refresh and load-more. The page field holds the last page requested: load-more
 * increments it, refresh resets it to 1, and stopLoading steps it back when a later page fails, so
 * the next load-more asks for the same page again. loadDataForPage sends the token and page number
 * as JSON, and its callbacks replace the rows for page 1 and append them for later pages. Tapping
 * a row opens the related story, and tapping either avatar opens a member page.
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
import com.obvovia.fifdeg.databinding.ActivityCallMeBinding;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CallMeActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private ActivityCallMeBinding callMeBinding;

    //该变量用户指定加载的page
    int page = 1;
    //adapter
    private BaseQuickAdapter listAdapter;


    /**
     * The increment happens before the request, so the field already names the new page. Example:
     * at page 2, load-more asks for 3; if that fails, stopLoading sets the field back to 2.
     */
    @Override
    public void onLoadMoreRequested() {
        ++page;
        loadDataForPage(page);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callMeBinding = DataBindingUtil.setContentView(this, com.obvovia.fifdeg.R.layout.activity_call_me);


        callMeBinding.tlCallme.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        callMeBinding.recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        callMeBinding.qMUIPullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            // Refresh restarts from page 1, whose success path replaces the rows instead of
            // appending.
            @Override
            public void onRefresh() {
                page = 1;
                loadDataForPage(page);
            }
        });


        callMeBinding.qMUIPullRefreshLayout.setAutoScrollToRefreshMinOffset(50);
        // The empty view starts hidden; only a page-1 response with a null list shows it.
        callMeBinding.fifdegEmptyView.hide();
        List<CallMeModel.DataBean> dataBeans = new ArrayList<>();
        // The adapter starts with an empty list that the first page-1 response replaces through
        // setNewData.
        listAdapter = new BaseQuickAdapter<CallMeModel.DataBean, BaseViewHolder>(com.obvovia.fifdeg.R.layout.item_comment, dataBeans) {
            @Override
            protected void convert(BaseViewHolder helper, final CallMeModel.DataBean item) {
                helper.getView(com.obvovia.fifdeg.R.id.ll_comment_content).setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, StoryDetailActivity.class);
                        // The remind id and user id are both passed as strings, under the extras
                        // "DataBean" and "user_id".
                        intent.putExtra("DataBean", String.valueOf(item.getRemind_id()));
                        intent.putExtra("user_id",String.valueOf(item.getUser_id()));
                        mContext.startActivity(intent);
                    }
                });
                // Each row has two name/time/avatar groups filled from different item fields;
                // names and the reply content pass through StringUtls.utf8ToString before display.
                helper.setText(com.obvovia.fifdeg.R.id.tv_ask_name, StringUtls.utf8ToString(item.getNick_name()));
                helper.setText(com.obvovia.fifdeg.R.id.tv_ask_time, item.getCreate_time());
                // The first group's content is always this fixed mention text, not a server value.
                helper.setText(com.obvovia.fifdeg.R.id.tv_ask_content, "@了你的帖子");

                ImageView imageView = helper.getView(com.obvovia.fifdeg.R.id.iv_ask);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CallMeActivity.this, MemberActivity.class);
                        intent.putExtra("params", "home");
                        intent.putExtra("user_id",String.valueOf(item.getUser_id()));
                        startActivity(intent);
                    }
                });

                Glide.with(mContext).load(item.getUser_header()).into(imageView);

                helper.setText(com.obvovia.fifdeg.R.id.tv_reply_name, StringUtls.utf8ToString(item.getNickname()));
                helper.setText(com.obvovia.fifdeg.R.id.tv_reply_time, item.getCreatetime());
                helper.setText(com.obvovia.fifdeg.R.id.tv_reply_content, StringUtls.utf8ToString(item.getContent()));
                ImageView imageView1 = helper.getView(com.obvovia.fifdeg.R.id.iv_reply);
                imageView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CallMeActivity.this, MemberActivity.class);
                        intent.putExtra("params", "home");
                        // Same "params" value as the first avatar; only the user id source
                        // differs.
                        intent.putExtra("user_id",String.valueOf(getUserId_2()));
                        startActivity(intent);
                    }
                });


                Glide.with(mContext).load(item.getUserheader()).into(imageView1);
            }
        };

        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the end
        // of the list is reached.
        listAdapter.setEnableLoadMore(true);
        listAdapter.setOnLoadMoreListener(this, callMeBinding.recycleView);
        callMeBinding.recycleView.setAdapter(listAdapter);


        // The first request uses the initial page value of 1.
        loadDataForPage(page);
    }

    //刷新列表数据
    private void stopLoading(int failedPage) {
        if (failedPage == 1) {
            callMeBinding.qMUIPullRefreshLayout.finishRefresh();
        } else {
            page--;
            listAdapter.loadMoreFail();
        }
    }

    /**
     * The parameter shadows the field, so the callbacks below test the page this request was for,
     * even if a refresh or load-more has changed the field since.
     */
    public void loadDataForPage(final int page) {

        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", getToken());
        pobj.put("page", page);
        params.applicationJson(pobj);

        // The dialog is built on every call but shown only for page 1 in onStart, and dismissed in
        // onFinish only if still showing.
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        HttpRequest.post("https://api.backend.example/message/remind_me", params, new BaseHttpRequestCallback<CallMeModel>() {
            @Override
            public void onStart() {
                super.onStart();
                if (page == 1 && tipDialog != null) {
                    tipDialog.show();
                }
            }

            @Override
            protected void onSuccess(CallMeModel response) {
                LogUtils.i("commmmmmm------" + response.toString());
                // Any errcode other than the string "0" is reported through jungleErrcode and then
                // handled like a transport failure.
                if ("0".equals(response.getErrcode())) {
                    List<CallMeModel.DataBean> list = response.getData();

                    if (page == 1) {

                        //如果是第一页码，没有过滤到数据
                        if (list == null) {
                            // Both page-1 branches fall through to finishRefresh, so the spinner
                            // stops whether or not rows arrived.
                            callMeBinding.fifdegEmptyView.show("暂无数据", "请您有人回复再看～");
                        } else {
                            callMeBinding.fifdegEmptyView.hide();
                            //如果是第一页，直接填充
                            listAdapter.setNewData(list);
                        }
                        callMeBinding.qMUIPullRefreshLayout.finishRefresh();
                    } else {
                        // On a later page a null list ends load-more; otherwise the rows are
                        // appended and load-more is armed again.
                        if (list == null) {
                            listAdapter.loadMoreEnd();
                        } else {
                            listAdapter.addData(list);
                            listAdapter.loadMoreComplete();
                        }
                    }
                } else {
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                    stopLoading(page);
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Transport failures take the same stopLoading path as server errors.
                super.onFailure(errorCode, msg);
                stopLoading(page);
            }

            @Override
            public void onFinish() {
                // Runs after success or failure, so the page-1 dialog closes either way.
                super.onFinish();
                if (page == 1 && tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }
        });
    }
}
