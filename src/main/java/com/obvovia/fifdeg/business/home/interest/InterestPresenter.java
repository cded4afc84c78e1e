/*
 * Talks to the tag endpoints for the interest screen and turns picks into comma-joined strings.
 * The constructor registers this presenter with the screen through setPresenter. start posts the
 * token to get_card_tags and hands the list to showData. saveTagsToLocal joins the ids and names
 * and reports at once, while saveTagsToWeb posts the joined ids to update_card_tags and reports
 * only when errcode is "0". Other codes go to StringUtls.jungleErrcode, and transport failures
 * reach only the base callback, so the screen receives no call in those cases.
 */
package com.obvovia.fifdeg.business.home.interest;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.business.home.model.InterestBean;
import com.obvovia.fifdeg.utils.StringUtls;

import java.util.List;

public class InterestPresenter implements InterestContract.Presenter {

    private String userAccount = null;

    private InterestContract.InterestUI mUI;

    public InterestPresenter(InterestContract.InterestUI ui) {
        this.mUI = ui;
        // This must happen inside the constructor, because the screen calls mPresenter.start()
        // right after constructing the presenter.
        mUI.setPresenter(this);
    }

    @Override
    public void start() {

        RequestParams paramsBuilder = new RequestParams();
        JSONObject pobj = new JSONObject();
        // The token is read from the screen through getThis, because this class holds no context
        // of its own.
        pobj.put("token", mUI.getThis().getToken());
        paramsBuilder.applicationJson(pobj);
        HttpRequest.post("https://api.circleapp.example/tag/get_card_tags", paramsBuilder, new BaseHttpRequestCallback<InterestBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void onSuccess(InterestBean response) {
                if ("0".equals(response.getErrcode())) {
                    List<InterestBean.DataBean> dataBeans = response.getData();
                    // The list goes to the screen as received; the screen keeps it and reads
                    // follow flags from it later.
                    mUI.showData(dataBeans);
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
    public void saveTagsToLocal(List<String> tagsStrings, List<String> tagsNameStrings) {
        StringBuffer stringBuffer = new StringBuffer();
        StringBuffer tagsNamestringBuffer = new StringBuffer();
        // Each entry gets a trailing comma, so ids ["4","9"] give "4,9," and an empty list gives
        // "". Names are joined the same way, so the two strings line up by position.
        for (String tagsString : tagsStrings) {
            stringBuffer.append(tagsString + ",");
        }
        for (String s : tagsNameStrings) {
            tagsNamestringBuffer.append(s + ",");
        }
        String tagsStr = stringBuffer.toString();
        String tagsNameStr = tagsNamestringBuffer.toString();
        mUI.tagsSaveState(true, tagsStr, tagsNameStr);
    }

    @Override
    public void saveTagsToWeb(List<String> tagsStrings) {
        StringBuffer stringBuffer = new StringBuffer();
        for (String tagsString : tagsStrings) {
            stringBuffer.append(tagsString + ",");
        }
        String tagsStr = stringBuffer.toString();


        RequestParams paramsBuilder = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", mUI.getThis().getToken());
        // tag_ids is the joined string, trailing comma included.
        pobj.put("tag_ids", tagsStr);
        paramsBuilder.applicationJson(pobj);
        HttpRequest.post("https://api.circleapp.example/tag/update_card_tags", paramsBuilder, new BaseHttpRequestCallback<InterestBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void onSuccess(InterestBean response) {
                if ("0".equals(response.getErrcode())) {
                    // The names argument is empty because this path saves only ids.
                    mUI.tagsSaveState(false, tagsStr, "");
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
