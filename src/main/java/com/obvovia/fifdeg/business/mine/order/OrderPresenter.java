/*
 * Loads one page of orders from the server and passes the result to the view. Each call posts the
 * token and page number as JSON. Each outcome ends in mUI.showData with the requested page: the
 * response data for errcode "0", or null for any other code or a transport failure. A loading
 * dialog is built on each call but shown and dismissed only for page 1, so a refresh shows a
 * dialog while load-more relies on the list footer.
 */
package com.obvovia.fifdeg.business.mine.order;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.business.mine.model.OrderListBean;
import com.obvovia.fifdeg.utils.StringUtls;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

public class OrderPresenter implements OrderContract.OrderPresenter {

    private OrderContract.OrderUI mUI;

    public OrderPresenter(OrderContract.OrderUI mUI) {
        this.mUI = mUI;
        mUI.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadDataForPage(int page) {
        // Built before the request because it needs the fragment's context. For pages above 1 it
        // is created but never shown.
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(mUI.getThis().mContext)
                .setIconType( QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", mUI.getThis().getToken());
        pobj.put("page", page);
        params.applicationJson(pobj);
        HttpRequest.post("https://api.example/order/list", params, new BaseHttpRequestCallback<OrderListBean>() {

            @Override
            public void onStart() {
                super.onStart();
                if(page == 1) {
                    if (tipDialog != null)
                        tipDialog.show();
                }
            }

            @Override
            protected void onSuccess(OrderListBean response) {
                // The errcode is compared as the text "0", and any other value, including null,
                // counts as an error.
                if("0".equals(response.getErrcode())) {
                    List<OrderListBean.DataBean> dataBeans = response.getData();
                    // The data may itself be null here, and the view then handles it the same way
                    // as an error.
                    mUI.showData(dataBeans, page);
                } else {
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                    mUI.showData(null, page);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // The view gets null, as for an error code: page 1 shows the empty view, a
                // later page ends load-more.
                super.onFailure(errorCode, msg);
                mUI.showData(null, page);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if(page == 1) {
                    // Dismissed only if it is still showing.
                    if (tipDialog != null && tipDialog.isShowing())
                        tipDialog.dismiss();
                }
            }
        });
    }
}
