/*
 * Serves the circle detail screen's two requests: a paged post list filtered by tab type and
 * circle id, and a follow toggle. The constructor registers itself with the view, and both methods
 * take the context and token from the view's getThis(). Every list outcome, including server error
 * codes and network failures, goes back through showData with the requested page, with errors
 * passed as null. The view therefore handles a failure the same way as missing data.
 */
package com.obvovia.fifdeg.business.home.circle.circledetail;

import android.widget.TextView;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.business.home.model.CircleListBean;
import com.obvovia.fifdeg.business.home.model.SuccessBean;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

public class CircleDetailPresenter implements CircleDetailContract.Presenter {

    private CircleDetailContract.CircleDetailUI mUI;

    /**
     * Must run before the view touches its presenter field, because setPresenter is the only place
     * the view receives it.
     */
    public CircleDetailPresenter(CircleDetailContract.CircleDetailUI ui) {
        mUI = ui;
        mUI.setPresenter(this);
    }
    @Override
    public void start() {

    }

    @Override
    public void loadDataForPage(final int page,int type,int tags_id) {
        // A new dialog is created for each call and is shown only for page 1, so load-more paging
        // does not cover the list with a dialog.
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mUI.getThis())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", mUI.getThis().getToken());
        pobj.put("page", page);
        pobj.put("type", type);
        // tags_id carries the circle id supplied by the view.
        pobj.put("tags_id", tags_id);
        params.applicationJson(pobj);
        HttpRequest.post("https://api.circles.example/circle/tags_screen", params, new BaseHttpRequestCallback<CircleListBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (page == 1&&tipDialog!=null) {
                    tipDialog.show();
                }
            }

            @Override
            protected void onSuccess(CircleListBean response) {
                if ("0".equals(response.getErrcode())) {
                    List<CircleListBean.DataBean> dataBeans = response.getData();
                    // The data list is forwarded as is, so a null data field reaches the view as
                    // null and is handled like an error.
                    mUI.showData(dataBeans,page);
                }else {
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                    // After the error code is reported, null is passed, so page 1 shows the empty
                    // view and later pages end load-more.
                    mUI.showData(null, page);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                // Network failures take the same null path as server errors.
                mUI.showData(null, page);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Only page 1 ever showed this dialog, and isShowing avoids dismissing one that is
                // not on screen.
                if (page == 1&&tipDialog!=null&&tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }
        });

    }
    @Override
    public void attentionCircle(int cardid, final TextView textView) {
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mUI.getThis())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", mUI.getThis().getToken());
        pobj.put("circle_id", cardid);
        params.applicationJson(pobj);
        // The same request is sent for both follow and unfollow. The new label comes from the
        // TextView's current trimmed text, not from the response. The unfollow text becomes the
        // follow text, and any other text becomes the unfollow text.
        HttpRequest.post("https://api.circles.example/card/unable_focus", params, new BaseHttpRequestCallback<SuccessBean>() {
            @Override
            public void onStart() {
                super.onStart();
                tipDialog.show();
            }

            @Override
            protected void onSuccess(SuccessBean response) {
                if ("0".equals(response.getErrcode())) {
                    String vvstr = textView.getText().toString().trim();
                    if ("取消关注".equals(vvstr)) {
                        ToastUtils.toast("取消关注成功！");
                        textView.setText("关注");
                    } else {
                        ToastUtils.toast("关注成功！");
                        textView.setText("取消关注");
                    }
                }else {
                    // On an error code the label is left unchanged. On a network failure only the
                    // dialog is dismissed, in onFinish.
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
                tipDialog.dismiss();
            }
        });
    }
}
