/*
 * Talks to the server for the story detail screen. Every method follows the same path: build a
 * loading dialog, put the fields into a JSON body, post it, then handle the reply. The dialog is
 * shown in onStart and dismissed in onFinish. On a reply, an errcode of "0" hands the data to the
 * UI. Any other errcode goes to StringUtls.jungleErrcode with the code and message. The two
 * posting methods, envalueCard and replyEnvalueCard, reload comment page 1 after they succeed, so
 * the new entry shows up. All UI access goes through the single mUI reference set in the
 * constructor.
 */
package com.obvovia.fifdeg.business.home.story;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.business.home.model.CircleListBean;
import com.obvovia.fifdeg.business.home.model.StoryDetailFabulousBean;
import com.obvovia.fifdeg.business.home.model.StoryDetailReplyBean;
import com.obvovia.fifdeg.business.home.model.SuccessBean;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class StoryDetailPresenter implements StoryDetailContract.Presenter {

    /**
     * The screen this presenter drives; requests read its context and token, and their replies
     * write back into it.
     */
    private StoryDetailContract.UI mUI;

    /**
     * Registers itself with the UI at once, so the UI can call the presenter as soon as this
     * constructor returns.
     */
    public StoryDetailPresenter(StoryDetailContract.UI ui) {
        mUI = ui;
        mUI.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadLookYouPeopleIcons(String id) {
        // Built before the request and captured by the callback. onStart shows it and onFinish
        // dismisses it, so it covers the whole request.
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mUI.getThis().mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", mUI.getThis().getToken());
        // Type "1" asks for the like list in the shape StoryDetailFabulousBean parses;
        // FabulousPresenter calls the same endpoint with type "2".
        pobj.put("type", "1");
        pobj.put("card_id", id);
        params.applicationJson(pobj);
        HttpRequest.post("https://api.app.example/card/like_person", params, new BaseHttpRequestCallback<StoryDetailFabulousBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (tipDialog != null) {
                    tipDialog.show();
                }
            }


            @Override
            protected void onSuccess(StoryDetailFabulousBean response) {
                // Only the string "0" counts as success; a null errcode also falls to the error
                // branch, because the comparison is made on the literal.
                if ("0".equals(response.getErrcode())) {
                    mUI.showLookYouPeopleIcons(response.getData());
                } else {
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Transport failures are left to the base callback; the UI is not told, though
                // onFinish still closes the dialog.
                super.onFailure(errorCode, msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismisses only a dialog that is still showing, so a request that ends without
                // onStart having run does not dismiss an unshown dialog.
                if (tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }
        });
    }

    /**
     * Comment pages are fetched by number. This request sends no token, only the page and the card
     * id.
     */
    @Override
    public void loadDataForPage(final int page, String id) {
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mUI.getThis().mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        // The page is sent as a number, not a string, unlike the string ids elsewhere in this
        // class.
        pobj.put("page", page);
        pobj.put("card_id", id);
        params.applicationJson(pobj);
        HttpRequest.post("http://api.app.example/card_new/discuss_list", params, new BaseHttpRequestCallback<StoryDetailReplyBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (tipDialog != null) {
                    tipDialog.show();
                }
            }


            @Override
            protected void onSuccess(StoryDetailReplyBean response) {
                if ("0".equals(response.getErrcode())) {
                    // Passes back the page that was asked for, e.g. loadDataForPage(3, id) ends in
                    // showData(list, 3).
                    mUI.showData(response.getData(), page);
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
                if (tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }
        });
    }

    /**
     * Posts a new comment on a card. The id is final because the success callback reuses it to
     * reload the comments.
     */
    @Override
    public void envalueCard(final String id, String content, String card_user_id) {
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mUI.getThis().mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在提交")
                .create();
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", mUI.getThis().getToken());
        pobj.put("card_id", id);
        // The content goes through StringUtls.stringToUtf8 before it is sent. FabulousActivity
        // reads names back through StringUtls.utf8ToString.
        pobj.put("content", StringUtls.stringToUtf8(content));
        // The card owner's user id is sent under the key "ids".
        pobj.put("ids", card_user_id);
        params.applicationJson(pobj);
        HttpRequest.post("https://api.app.example/card/card_discuss", params, new BaseHttpRequestCallback<SuccessBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (tipDialog != null) {
                    tipDialog.show();
                }
            }


            @Override
            protected void onSuccess(SuccessBean response) {
                if ("0".equals(response.getErrcode())) {
                    ToastUtils.toast("谢谢您的评价");
                    // Reloads page 1 so the new comment appears, whatever page the screen had
                    // shown before.
                    loadDataForPage(1, id);
                    // Toggles the soft keyboard with HIDE_NOT_ALWAYS after posting, so the input
                    // the user just typed in can go away.
                    InputMethodManager imm = (InputMethodManager) mUI.getThis().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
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
                if (tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }
        });
    }

    /**
     * Replies to an existing comment. The request carries only the token, discuss_id and content;
     * id is used just to reload page 1 afterwards.
     */
    @Override
    public void replyEnvalueCard(final String id, String content, String card_user_id, String discuss_id) {
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mUI.getThis().mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在提交")
                .create();
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", mUI.getThis().getToken());
        pobj.put("discuss_id", discuss_id);
        pobj.put("content", StringUtls.stringToUtf8(content));
        params.applicationJson(pobj);
        HttpRequest.post("https://api.app.example/card/answer_discuss", params, new BaseHttpRequestCallback<SuccessBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (tipDialog != null) {
                    tipDialog.show();
                }
            }


            @Override
            protected void onSuccess(SuccessBean response) {
                if ("0".equals(response.getErrcode())) {
                    ToastUtils.toast("谢谢您的回复");
                    InputMethodManager imm = (InputMethodManager) mUI.getThis().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // Unlike envalueCard, this toggles the keyboard before reloading the comments;
                    // both end on page 1.
                    loadDataForPage(1, id);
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
                if (tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }
        });
    }

    /**
     * Reports a user by id. On success the only feedback is a toast; nothing on screen is
     * reloaded.
     */
    @Override
    public void jubaoUser(String userid) {
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mUI.getThis().mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", mUI.getThis().getToken());
        pobj.put("user_id", userid);
        params.applicationJson(pobj);
        HttpRequest.post("https://api.app.example/report/users", params, new BaseHttpRequestCallback<SuccessBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (tipDialog != null) {
                    tipDialog.show();
                }
            }


            @Override
            protected void onSuccess(SuccessBean response) {
                if ("0".equals(response.getErrcode())) {
                    ToastUtils.toast("已举报");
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
                if (tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }
        });
    }

    /**
     * Loads the card shown at the top of the detail screen.
     */
    @Override
    public void loadCardInfo(String card_id) {

        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mUI.getThis().mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        RequestParams params = new RequestParams();
        JSONObject obj = new JSONObject();
        obj.put("token", mUI.getThis().getToken());
        obj.put("card_id", card_id);
        params.applicationJson(obj);
        HttpRequest.post("https://api.app.example/card_new/card_detail", params, new BaseHttpRequestCallback<CircleListBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (tipDialog != null) {
                    tipDialog.show();
                }
            }


            @Override
            protected void onSuccess(CircleListBean result) {
                if ("0".equals(result.getErrcode())) {
                    // The reply carries a list of cards; only the first is shown, and a null or
                    // empty list is silently ignored, so showCardInfo never gets null from here.
                    if (result.getData() != null && result.getData().size() != 0)

                        mUI.showCardInfo(result.getData().get(0));
                } else {
                    StringUtls.jungleErrcode(result.getErrcode(), result.getErrmsg());
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                // Logs transport failures under the tag "loadMineInfo" with the code and message
                // joined by "---".
                LogUtils.i("loadMineInfo", errorCode + "---" + msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }
        });

    }
}
