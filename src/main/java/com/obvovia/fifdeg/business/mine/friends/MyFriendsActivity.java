/*
 * Shows the signed-in user's friends as a paged list, with pull-to-refresh, load-more, search by
 * name and delete on long press. loadDataForPage posts the token and a page number; page 1
 * replaces the adapter's data while later pages append to it. The field page tracks the last
 * requested page: refresh resets it to 1, load-more increments it, and stopLoading rolls it back
 * when a later page fails. Tapping a row or a successful search opens MemberActivity for that
 * user, and a deletion removes the row only after the server reports errcode 0.
 */
package com.obvovia.fifdeg.business.mine.friends;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;
import cn.finalteam.okhttpfinal.StringHttpRequestCallback;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.databinding.ActivityMyFriendsBinding;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.obvovia.fifdeg.widget.RecycleListDecoration;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友管理界面
 */
public class MyFriendsActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private ActivityMyFriendsBinding friendsBinding;
    private MyFriendAdapter friendsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        friendsBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_friends);

        friendsBinding.tlMyFriend.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        friendsBinding.rvMyFriends.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        friendsBinding.rvMyFriends.addItemDecoration(new RecycleListDecoration(2));

        friendsBinding.ivSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so a query of only spaces counts as empty and only raises a
                // toast.
                String friendsName = friendsBinding.etSearchEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(friendsName)) {
                    doSearch(friendsName);
                } else {
                    ToastUtils.toast("请输入搜索信息！");
                }
            }
        });

        friendsBinding.qMUIPullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // Resetting the field makes later load-more increments count from page 1 again.
                page = 1;
                loadDataForPage(page);
            }
        });

        // The adapter starts empty; the first page arrives through setNewData once the
        // loadDataForPage(1) call at the end of onCreate succeeds.
        List<FriendModel.DataBean> dataBeans = new ArrayList<>();
        friendsAdapter = new MyFriendAdapter(R.layout.item_base_user, dataBeans);
        friendsBinding.rvMyFriends.setAdapter(friendsAdapter);
        friendsAdapter.setEnableLoadMore(true);
        friendsAdapter.setOnLoadMoreListener(this, friendsBinding.rvMyFriends);
        friendsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyFriendsActivity.this, MemberActivity.class);
                FriendModel.DataBean item = (FriendModel.DataBean) adapter.getItem(position);
                intent.putExtra("params", "home");
                intent.putExtra("user_id", item.getUser_id());
                startActivity(intent);
            }
        });

        friendsAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                new QMUIDialog.MenuDialogBuilder(mContext)
                        .setTitle("确定要删除该好友么？")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // The row is looked up by position when the user confirms, and the
                                // same position is passed on so that row can be removed after the
                                // server agrees.
                                deleteFriend(position, friendsAdapter.getData().get(position).getUser_id());
                                dialog.dismiss();
                            }
                        })
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        }).show();
                return true;
            }
        });

        loadDataForPage(1);
    }

    /**
     * Sends the token and the friend's id as a JSON body in a PUT request. On errcode 0 the row at
     * pos is removed from the adapter's backing list and the whole list is redrawn; otherwise the
     * code and message go to StringUtls.jungleErrcode and the list stays as it was.
     */
    private void deleteFriend(final int pos, String id) {
        RequestParams params = new RequestParams();
        JSONObject obj = new JSONObject();
        obj.put("token", getToken());
        obj.put("friend_user_id", id);
        params.applicationJson(obj);
        HttpRequest.put("https://api.app.example/friend/deletes", params, new JsonHttpRequestCallback() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                LogUtils.i("delete friend:" + jsonObject);
                if (jsonObject.getIntValue("errcode") == 0) {
                    friendsAdapter.getData().remove(pos);
                    friendsAdapter.notifyDataSetChanged();
                } else {
                    StringUtls.jungleErrcode(jsonObject.getIntValue("errcode"), jsonObject.getString("errmsg"));
                }
            }
        });

    }

    /**
     * Last page requested; loadDataForPage's own parameter shadows it, so its callbacks see the
     * page they were started for even if this field moves on.
     */
    int page = 1;

    @Override
    public void onLoadMoreRequested() {
        // The increment happens before loading, so a failure has to undo it; stopLoading does
        // that.
        page++;
        loadDataForPage(page);
    }

    /**
     * Ends the refresh animation in every case; for a later page it also steps the field back one
     * page and marks load-more as failed, so the next request retries that page. Example: page 3
     * fails, the field becomes 2, and the next onLoadMoreRequested raises it to 3 again. A failed
     * page 1 leaves the field at 1.
     */
    private void stopLoading(int failedPage) {
        friendsBinding.qMUIPullRefreshLayout.finishRefresh();
        if (failedPage > 1) {
            page = failedPage - 1;
            friendsAdapter.loadMoreFail();
        }
    }

    private void loadDataForPage(final int page) {
        // The loading dialog is built for every page but shown and dismissed only for page 1;
        // later pages rely on the adapter's load-more footer.
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        JSONObject obj = new JSONObject();
        obj.put("token", getToken());
        obj.put("page", page);
        RequestParams params = new RequestParams();
        params.applicationJson(obj);
        HttpRequest.post("https://api.app.example/friend/get_list", params, new StringHttpRequestCallback() {
            @Override
            public void onStart() {
                super.onStart();
                if (page == 1 && tipDialog != null) {
                    tipDialog.show();
                }
            }

            @Override
            protected void onSuccess(String jsonStr) {
                FriendModel friendModel = new Gson().fromJson(jsonStr, FriendModel.class);
                LogUtils.i("get my friends list :" + jsonStr);
                if (friendModel.getErrcode() == 0) {
                    // Page 1 comes from the initial load or a pull refresh: null data shows the
                    // empty view, anything else replaces the adapter's contents, and the refresh
                    // spinner stops either way.
                    if (page == 1) {
                        if (friendModel.getData() == null) {
                            friendsBinding.fifdegEmptyView.show("暂无数据","添加好友后再看～");
                        } else {
                            friendsBinding.fifdegEmptyView.hide();
                            friendsAdapter.setNewData(friendModel.getData());
                        }
                        friendsBinding.qMUIPullRefreshLayout.finishRefresh();
                    } else {
                        // For later pages null data means there is nothing more to fetch, so
                        // load-more is ended; otherwise the rows are appended and the footer is
                        // reset for the next request.
                        if (friendModel.getData() == null) {
                            friendsAdapter.loadMoreEnd();
                        } else {
                            friendsAdapter.addData(friendModel.getData());
                            friendsAdapter.loadMoreComplete();
                        }
                    }
                } else {
                    // A non-zero errcode is handled like a network failure, so the page counter
                    // and the spinner are restored.
                    StringUtls.jungleErrcode(friendModel.getErrcode(), friendModel.getErrmsg());
                    stopLoading(page);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                stopLoading(page);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The isShowing check skips dismissing a dialog that is not on screen.
                if (page == 1 && tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }
        });

    }

    /**
     * Posts the token and the trimmed name; on errcode 0 it reads data.user_id from the reply and
     * opens that user's MemberActivity page through doIntent, with "params" set to "home" as the
     * row clicks do. Any other errcode goes to StringUtls.jungleErrcode, and the list is not
     * changed.
     */
    private void doSearch(String friendsName) {
        RequestParams params = new RequestParams();
        JSONObject obj = new JSONObject();
        obj.put("token", getToken());
        obj.put("search_name", friendsName);
        params.applicationJson(obj);
        HttpRequest.post("https://api.app.example/friend/search_friend", params, new JsonHttpRequestCallback() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                LogUtils.i("search friens :" + jsonObject);
                String errormsg = jsonObject.getString("errmsg");
                int errorcode = jsonObject.getIntValue("errcode");
                if (errorcode == 0) {
                    Bundle bundle=new Bundle();
                    bundle.putString("user_id",jsonObject.getJSONObject("data").getString("user_id"));
                    bundle.putString("params","home");
                    doIntent(bundle,MemberActivity.class,false);
                } else {
                    StringUtls.jungleErrcode(errorcode, errormsg);
                }
            }
        });
    }
}
