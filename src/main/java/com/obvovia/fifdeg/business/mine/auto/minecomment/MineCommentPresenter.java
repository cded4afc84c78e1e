/*
 * Fetches one page of a user's comments from the my_discuss endpoint and hands the rows, or null,
 * back to the view. Each call posts a JSON body holding the fragment's token, the page number and,
 * when not blank, the user id. A reply with errcode "0" passes its data through; any other outcome
 * passes null, which the view reads as empty or as the end of paging.
 */
package com.obvovia.fifdeg.business.mine.auto.minecomment;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.business.mine.model.MineCommentListBean;
import com.obvovia.fifdeg.utils.StringUtls;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

public class MineCommentPresenter implements MineCommentContract.MineCommentPresenter {

    private MineCommentContract.MineCommentUI mUI;

    public MineCommentPresenter(MineCommentContract.MineCommentUI UI) {
        mUI = UI;
        UI.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadDataForPage(final int page, String user_id) {
        // A new loading dialog is built on each call from the fragment's context; only page-1
        // calls show it, so load-more stays silent.
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mUI.getThis().mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", mUI.getThis().getToken());
        pobj.put("page", page);
        // A blank user id is left out of the body instead of being sent empty.
        if (!StringUtls.isBlank(user_id)) {
            pobj.put("user_id", user_id);
        }
        params.applicationJson(pobj);
        HttpRequest.post("https://api.app.example/user/my_discuss", params, new BaseHttpRequestCallback<MineCommentListBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (page == 1 && tipDialog != null) {
                    tipDialog.show();
                }
            }

            @Override
            protected void onSuccess(MineCommentListBean response) {
                if ("0".equals(response.getErrcode())) {
                    List<MineCommentListBean.DataBean> dataBeans = response.getData();
                    // page is final and captured per call, so each reply is matched to the page it
                    // asked for, even if the fragment's counter has since moved on.
                    mUI.showData(dataBeans, page);
                } else {
                    // Any other code goes to jungleErrcode, and the view gets null, as on a
                    // network failure.
                    mUI.showData(null, page);
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                mUI.showData(null, page);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Checks isShowing before dismissing, so a dialog that was never shown, as on
                // later pages, is left alone.
                if (page == 1 && tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }
        });
    }
}
