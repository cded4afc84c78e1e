/*
 * Fetches the three sections of the circle home screen over HTTP and passes each parsed result to
 * the view. The list and grid loads post a JSON body, adding the fragment's token only when it is
 * not blank. A response whose errcode is "0" goes to the matching show method, and any other goes
 * to StringUtls.jungleErrcode with its message. loadSaySayList picks the endpoint and type from a
 * radio-button id, and hands that same id and page back to showData along with the results.
 */
package com.obvovia.fifdeg.business.home.circle;

import android.view.View;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.home.model.CircleBannerBean;
import com.obvovia.fifdeg.business.home.model.CircleEightCircleBean;
import com.obvovia.fifdeg.business.home.model.CircleListBean;
import com.obvovia.fifdeg.utils.StringUtls;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

public class CirclePresenter implements CircleContract.Presenter {
    private CircleContract.CircleUI circleUI;

    public CirclePresenter(CircleContract.CircleUI circleUI) {
        this.circleUI = circleUI;
        // Registers itself with the view, so constructing this object is all the fragment has to
        // do to get its presenter.
        circleUI.setPresenter(this);
    }

    @Override
    public void start() {

    }


    @Override
    public void loadSaySayList(int list_type, int page) {
        String requestUrl = "";
        String requestType = "";
        // rb_all and rb_lasted use the same endpoint and differ only in type, "2" versus "1";
        // rb_hot uses another endpoint and sends the empty type.
        switch (list_type) {

            case R.id.rb_all:
                requestUrl = "https://api.demo-circle.example/card/sel_topic";
                requestType = "2";
                break;
            case R.id.rb_lasted:
                requestUrl = "https://api.demo-circle.example/card/sel_topic";
                requestType = "1";
                break;
            case R.id.rb_hot:
                requestUrl = "https://api.demo-circle.example/card/week_hotest";
                break;
        }
        // The loading dialog is built on every call but shown only for page 1, so load-more
        // requests run without it.
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(circleUI.getThis().getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载").create();
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        if (!StringUtls.isBlank(circleUI.getThis().getToken())) {
            pobj.put("token", circleUI.getThis().getToken());
        }

        pobj.put("page", page);
        pobj.put("type", requestType);
        // Topic tags from the fragment are sent with every list request.
        pobj.put("topics", circleUI.getThis().getTopicTags());
        params.applicationJson(pobj);
        HttpRequest.post(requestUrl, params, new BaseHttpRequestCallback<CircleListBean>() {

            @Override
            public void onStart() {
                super.onStart();
                if (page == 1) {
                    if (tipDialog != null) tipDialog.show();
                }
            }

            @Override
            protected void onSuccess(CircleListBean response) {
                if ("0".equals(response.getErrcode())) {

                    List<CircleListBean.DataBean> bannerlist = response.getData();

                    // list_type and page are passed back so the view can record which tab and page
                    // this data belongs to.
                    circleUI.showData(bannerlist,list_type,page);

                } else {
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (page == 1) {
                    // The isShowing check means the dismiss only applies to a dialog that is
                    // currently displayed.
                    if (tipDialog != null && tipDialog.isShowing()) tipDialog.dismiss();

                }

            }
        });
    }

    @Override
    public void handleIntent(View view) {
        // Each feed tab restarts its own feed at page 1; any other view id is ignored.
        switch (view.getId()) {
            case R.id.rb_all:
                loadSaySayList(R.id.rb_all, 1);
                break;
            case R.id.rb_lasted:
                loadSaySayList(R.id.rb_lasted, 1);
                break;
            case R.id.rb_hot:
                loadSaySayList(R.id.rb_hot, 1);
                break;
        }
    }
    @Override
    public void loadeightCircleData() {
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        if (!StringUtls.isBlank(circleUI.getThis().getToken())) {
            pobj.put("token", circleUI.getThis().getToken());
        }

        params.applicationJson(pobj);
        HttpRequest.post("https://api.demo-circle.example/circle/circle_list", params, new BaseHttpRequestCallback<CircleEightCircleBean>() {

            @Override
            public void onStart() {
                super.onStart();

            }


            @Override
            protected void onSuccess(CircleEightCircleBean response) {
                if ("0".equals(response.getErrcode())) {
                    List<CircleEightCircleBean.DataBean> dataBeans = response.getData();
                    // The view pads this list to eight cells before showing it.
                    circleUI.showEightCircleData(dataBeans);
                } else {
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });

    }

    @Override
    public void loadBannerData() {

        // Banners are requested with no body and no token.
        HttpRequest.post("http://api.demo-circle.example/banners/list", new BaseHttpRequestCallback<CircleBannerBean>() {

            @Override
            public void onStart() {
                super.onStart();

            }


            @Override
            protected void onSuccess(CircleBannerBean response) {
                if ("0".equals(response.getErrcode())) {
                   List<CircleBannerBean.DataBean> dataBeans = response.getData();
                   circleUI.showBannerData(dataBeans);
                } else {
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);

            }
        });


    }


}
