/*
 * Loads one page of nearby users for a NormalUI. Each call builds a JSON body from the page and
 * sex plus the view's token and location, then posts it. The result goes back through showData
 * with the same page number, and a null list stands for any failure. A loading dialog appears only
 * for page 1.
 */
package com.obvovia.fifdeg.business.kind.normal;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.business.kind.model.NormalListBean;
import com.obvovia.fifdeg.utils.StringUtls;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

public class NormalPresenter implements NormalContract.NormalKindPresenter {

    private Gson mGson;
    private NormalContract.NormalUI mUI;

    /**
     * Registers itself with the view, so after construction the view's presenter is this object.
     */
    public NormalPresenter(NormalContract.NormalUI mUI) {
        this.mUI = mUI;
        mUI.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * page is final so the callbacks can read it to choose between first-page and load-more
     * handling.
     */
    @Override
    public void loadDataForPage(final int page, String sex) {
        // Uses the fragment's context, so the fragment must be attached when this runs.
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mUI.getThis().getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("\u6b63\u5728\u52a0\u8f7d")
                .create();
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", mUI.getThis().getToken());
        pobj.put("page", page);
        pobj.put("lat", mUI.getThis().getLat());
        pobj.put("lng", mUI.getThis().getLon());
        pobj.put("sex", sex);
        // The fields are sent as a JSON request body.
        params.applicationJson(pobj);
        HttpRequest.post("https://api.friendapp.example/find_friend/nearby_list", params, new BaseHttpRequestCallback<NormalListBean>() {
            @Override
            public void onStart() {
                super.onStart();
                // Later pages rely on the adapter's load-more footer instead of this dialog.
                if (page == 1 && tipDialog != null) {
                    tipDialog.show();
                }
            }

            @Override
            protected void onSuccess(NormalListBean response) {
                // Only errcode "0" passes the list to showData. Any other code goes to jungleErrcode
                // with the server message, and the view gets null, as on a network failure.
                if ("0".equals(response.getErrcode())) {
                    List<NormalListBean.DataBean> dataBeans = response.getData();
                    mUI.showData(dataBeans, page);
                } else {
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                    mUI.showData(null, page);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                // The view gets null, which shows the empty view on page 1 and ends load-more on
                // later pages.
                mUI.showData(null, page);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows success or failure, so the page-1 dialog is closed either way.
                if (page == 1 && tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }
        });
    }
}
