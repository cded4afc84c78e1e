/*
 * Fetches one page of a user's posts from the my_card endpoint and passes the rows, or null, to
 * the view. Each call posts a JSON body with the fragment's token, the page number and, when not
 * blank, the user id. Only errcode "0" forwards the data; a server error or a network failure
 * forwards null, which the view reads as empty or as the end of paging.
 */
package com.obvovia.fifdeg.business.mine.auto.minepost;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.business.home.model.CircleListBean;
import com.obvovia.fifdeg.utils.StringUtls;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

public class MinePostPresenter implements MinePostContract.MinePostPresenter {

    private MinePostContract.MineUI mUI;

    public MinePostPresenter(MinePostContract.MineUI UI) {
        mUI = UI;
        UI.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadDataForPage(final int page, String user_id) {
        // A new loading dialog is built on each call from the fragment's context; only page-1
        // calls show it, so load-more shows no dialog.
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
        HttpRequest.post("https://api.app.example/user/my_card", params, new BaseHttpRequestCallback<CircleListBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (page == 1 && tipDialog != null) {
                    tipDialog.show();
                }
            }

            @Override
            protected void onSuccess(CircleListBean response) {
                // A null errcode fails this check without throwing. Any other code shows the server
                // message, and the view gets null, as on a network failure.
                if ("0".equals(response.getErrcode())) {
                    List<CircleListBean.DataBean> dataBeans = response.getData();
                    // page is final and captured per call, so each reply lands on the page that
                    // asked for it.
                    mUI.showData(dataBeans, page);
                } else {
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                    mUI.showData(null, page);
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
                // Checks isShowing before dismissing, so a dialog that was never shown is left
                // alone.
                if (page == 1 && tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }
        });
    }
}
