/*
 * Fetches one page of the user's liked posts by POSTing the token and page number as JSON, and
 * reports every outcome to the UI through showData. A loading dialog is shown only for page 1,
 * between onStart and onFinish. Server errors and network failures both hand the UI a null list
 * for that page, so the fragment can stop refreshing or end load-more.
 */
package com.obvovia.fifdeg.business.mine.auto.minestar;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.business.home.model.CircleListBean;
import com.obvovia.fifdeg.utils.StringUtls;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

public class MineStarPresenter implements MineStarContract.CurrentPresenter{

    private MineStarContract.UI mUI;

    public MineStarPresenter(MineStarContract.UI mUI) {
        this.mUI = mUI;
        mUI.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadDataForPage(int page) {

        // A new dialog is built on each call, using the mContext of the fragment returned by
        // getThis.
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mUI.getThis().mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载").create();

        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token",mUI.getThis().getToken());
        pobj.put("page",page);
        params.applicationJson(pobj);
        HttpRequest.post("https://api.appservice.example/user/my_like_card", params, new BaseHttpRequestCallback<CircleListBean>() {

            @Override
            public void onStart() {
                super.onStart();
                if (page == 1 && tipDialog != null){
                    tipDialog.show();
                }
            }

            @Override
            protected void onSuccess(CircleListBean response) {
                // An errcode of "0" means success; any other code goes to jungleErrcode before the
                // UI receives null.
                if ("0".equals(response.getErrcode())){
                    List<CircleListBean.DataBean> dataBeans = response.getData();
                    mUI.showData(dataBeans,page);
                }else {
                    StringUtls.jungleErrcode(response.getErrcode(),response.getErrmsg());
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
                // The dialog is dismissed only for page 1, the only case in which onStart showed
                // it.
                if (page == 1 && tipDialog != null && tipDialog.isShowing()){
                    tipDialog.dismiss();
                }
            }
        });
    }
}
