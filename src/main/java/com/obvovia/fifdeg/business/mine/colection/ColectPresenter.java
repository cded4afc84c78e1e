/*
 * Runs the paged requests behind the collection views. Each load POSTs a JSON body with the view's
 * token and page, plus type and user_id for the fans list, and passes the rows or null to the
 * view. The collection list is parsed as circle rows and goes to showCircleData, while the see-me
 * and fans lists are parsed as user rows and go to showData. For page 1 only, each load shows a
 * loading dialog in onStart and closes it in onFinish; later pages load without one.
 */
package com.obvovia.fifdeg.business.mine.colection;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.business.home.model.CircleListBean;
import com.obvovia.fifdeg.business.mine.model.CollectionUserlIstBean;
import com.obvovia.fifdeg.utils.StringUtls;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

public class ColectPresenter implements ColectContract.ColectPresenter {

    private ColectContract.ColectUI mUI;

    public ColectPresenter(ColectContract.ColectUI mainUI) {
        this.mUI = mainUI;
        mUI.setPresenter(ColectPresenter.this);
    }

    @Override
    public void start() {

    }


    /**
     * 根据页数加载我的收藏数据
     *
     * @param page
     */
    @Override
    public void loadDataForPage(final int page) {
        // A new dialog is built for each call from the fragment's context and is shown only when
        // the call is for page 1.
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mUI.getThis().mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", mUI.getThis().getToken());
        pobj.put("page", page);
        params.applicationJson(pobj);
        // The response is parsed as CircleListBean, so results go to showCircleData rather than
        // showData.
        HttpRequest.post("https://api.service.example/user/my_collect_list", params, new BaseHttpRequestCallback<CircleListBean>() {
            @Override
            public void onStart() {
                super.onStart();
                // Only page 1 gets the loading dialog.
                if (page == 1 && tipDialog != null) tipDialog.show();
            }

            @Override
            protected void onSuccess(CircleListBean response) {
                // Only errcode "0" passes the list to the view; other codes go to jungleErrcode,
                // and the view gets null, as on a network failure.
                if ("0".equals(response.getErrcode())) {
                    List<CircleListBean.DataBean> dataBeans = response.getData();
                    mUI.showCircleData(dataBeans, page);
                } else {
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                    mUI.showCircleData(null, page);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                // Null on failure, so the view treats a transport error the same as an error code.
                mUI.showCircleData(null, page);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closes the page-1 dialog; the isShowing check skips a dialog that is not on
                // screen.
                if (page == 1 && tipDialog != null && tipDialog.isShowing()) tipDialog.dismiss();
            }
        });
    }

    @Override
    public void loadLookMeDataForPage(final int page) {
        // Same pattern as loadDataForPage, but against the see_me endpoint, with user rows
        // delivered to showData.
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mUI.getThis().mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", mUI.getThis().getToken());
        pobj.put("page", page);
        params.applicationJson(pobj);
        HttpRequest.post("https://api.service.example/user/see_me", params, new BaseHttpRequestCallback<CollectionUserlIstBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (page == 1 && tipDialog != null) tipDialog.show();
            }

            @Override
            protected void onSuccess(CollectionUserlIstBean response) {
                // Only errcode "0" passes the rows on; any other code goes to jungleErrcode and
                // the view gets null.
                if ("0".equals(response.getErrcode())) {
                    List<CollectionUserlIstBean.DataBean> dataBeans = response.getData();
                    mUI.showData(dataBeans, page);
                } else {
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                    mUI.showData(null, page);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                // As with an error code, the view gets null for this page.
                mUI.showData(null, page);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (page == 1 && tipDialog != null && tipDialog.isShowing()) tipDialog.dismiss();
            }
        });
    }

    /**
     * 关注或粉丝列表
     *
     * @param page
     */
    @Override
    public void loadAttentionOrFunsDataForPage(final int page, String type, String user_id) {
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mUI.getThis().mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", mUI.getThis().getToken());
        pobj.put("page", page);
        // type and user_id are sent exactly as given; this presenter does not check them.
        pobj.put("type", type);
        pobj.put("user_id", user_id);
        params.applicationJson(pobj);
        // Response handling is the same as in loadLookMeDataForPage: user rows go to showData, and
        // null goes there on an error code or a failure.
        HttpRequest.post("https://api.service.example/fans/list", params, new BaseHttpRequestCallback<CollectionUserlIstBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (page == 1 && tipDialog != null) tipDialog.show();
            }

            @Override
            protected void onSuccess(CollectionUserlIstBean response) {
                if ("0".equals(response.getErrcode())) {
                    List<CollectionUserlIstBean.DataBean> dataBeans = response.getData();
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
                // Same page-1-only dismissal as the other loads.
                if (page == 1 && tipDialog != null && tipDialog.isShowing()) tipDialog.dismiss();
            }
        });
    }

    @Override
    public void attentionUserById(String userId, boolean doAttention) {

    }
}
