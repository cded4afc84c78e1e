/*
 * Fetches the user lists for FabulousActivity. loadLookYouPeopleIcons asks for a story's likers
 * and loadAttentionCircleIcons asks for a circle's followers. Each posts a JSON body with the
 * screen's token. On an errcode of "0" it hands the data to the matching show method; any other
 * errcode goes to StringUtls.jungleErrcode. Only the circle request shows a loading dialog.
 */
package com.obvovia.fifdeg.business.home.story.fabulous;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.business.home.model.CircleDetailInfoAttentionBean;
import com.obvovia.fifdeg.utils.StringUtls;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class FabulousPresenter implements FabulousContract.Presenter {

    private FabulousContract.UI mUI;

    public FabulousPresenter(FabulousContract.UI ui) {
        mUI = ui;
        mUI.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * Calls the same endpoint as StoryDetailPresenter, but asks for type "2" and parses the reply
     * as CircleDetailInfoAttentionBean. It shows no loading dialog.
     */
    @Override
    public void loadLookYouPeopleIcons(String id) {
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", mUI.getThis().getToken());
        pobj.put("type", "2");
        pobj.put("card_id", id);
        params.applicationJson(pobj);
        HttpRequest.post("https://api.app.example/card/like_person", params, new BaseHttpRequestCallback<CircleDetailInfoAttentionBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }


            @Override
            protected void onSuccess(CircleDetailInfoAttentionBean response) {
                if ("0".equals(response.getErrcode())) {
                    mUI.showLookYouPeopleIcons(response.getData());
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

    @Override
    public void loadDataForPage(int page) {

    }

    @Override
    public void loadAttentionCircleIcons(String circleId) {
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", mUI.getThis().getToken());
        pobj.put("circle_id", circleId);
        // Type goes in as the number 2 here, while the like request sends the string "2".
        pobj.put("type", 2);
        params.applicationJson(pobj);

        // The dialog is built on the activity itself, not on its mContext field as
        // StoryDetailPresenter does.
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mUI.getThis())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        HttpRequest.post("https://api.app.example/circle/circle_focus", params, new BaseHttpRequestCallback<CircleDetailInfoAttentionBean>() {
            @Override
            public void onStart() {
                super.onStart();
                // No null check is needed: the dialog was created just above and is captured as
                // final.
                tipDialog.show();
            }


            @Override
            protected void onSuccess(CircleDetailInfoAttentionBean response) {
                if ("0".equals(response.getErrcode())) {
                    mUI.showAttentionCircleIcons(response.getData());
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
                // Dismisses without checking isShowing, unlike the checks in StoryDetailPresenter.
                tipDialog.dismiss();
            }
        });
    }
}
