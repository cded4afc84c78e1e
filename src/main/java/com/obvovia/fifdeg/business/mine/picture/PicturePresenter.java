/*
 * Handles the album requests for PictureFragment: it loads a user's album, uploads picked files
 * through QiNiuUploadUtils and then registers each returned URL, and it deletes album entries by
 * id. Every request sends the view's token as a JSON body, and an errcode of "0" counts as
 * success; other codes go to StringUtls.jungleErrcode. The user id given to start is kept in a
 * field, so successful add and delete calls can reload the same album with start(user_id), which
 * ends in mUI.showData.
 */
package com.obvovia.fifdeg.business.mine.picture;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.business.home.model.SuccessBean;
import com.obvovia.fifdeg.business.mine.model.UserPhotosBean;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.QiNiuUploadUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

public class PicturePresenter implements PictureContract.PicturePresenter {


    /**
     * The view this presenter drives; it supplies the token and context through getThis() and
     * receives the album data.
     */
    private PictureContract.PictureUi mUI;
    /**
     * Last user id passed to start, reused after an add or delete so the refresh reloads the same
     * album; null until start runs.
     */
    private String user_id;


    /**
     * Registers itself with the view through setPresenter, so the view receives its presenter as
     * part of construction.
     */
    public PicturePresenter(PictureContract.PictureUi mUI) {
        this.mUI = mUI;
        mUI.setPresenter(this);

    }

    @Override
    public void start() {

    }

    /**
     * Stores user_id before posting so that later refreshes use it, and the id is put in the
     * request as given. On errcode "0" the album list from the response data goes straight to the
     * view.
     */
    @Override
    public void start(String user_id) {
        this.user_id = user_id;
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", mUI.getThis().getToken());
        pobj.put("user_id", user_id);
        params.applicationJson(pobj);
        HttpRequest.post("https://api.app-server.example/albums/get", params, new BaseHttpRequestCallback<UserPhotosBean>() {
            @Override
            protected void onSuccess(UserPhotosBean response) {
                if ("0".equals(response.getErrcode())) {
                    UserPhotosBean.DataBean dataBean = response.getData();
                    mUI.showData(dataBean.getAll_album());


                } else {
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });


    }

    /**
     * Shows a loading dialog, turns the path list into an array and hands it to the upload helper.
     * Each onFinish call closes the dialog, posts the new URL to the add endpoint and reloads the
     * album when the answer is errcode "0". onError only closes the dialog, so no add request is
     * sent for that item.
     */
    @Override
    public void upLoadPic(List<String> photos) {
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(mUI.getThis().getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在上传图片")
                .create();
        tipDialog.show();
        // Because the array passed in matches the list size, toArray fills and returns that same
        // array.
        String[] imagesEmptyarray = new String[photos.size()];
        String[] imagesarrays = photos.toArray(imagesEmptyarray);
        QiNiuUploadUtils.uploadImages(imagesarrays, null, new QiNiuUploadUtils.CallBack() {
            @Override
            public void onFinish(String newurl, int requestPostion) {
                tipDialog.dismiss();
                RequestParams params = new RequestParams();
                JSONObject pobj = new JSONObject();
                pobj.put("token", mUI.getThis().getToken());
                pobj.put("img", newurl);
                params.applicationJson(pobj);
                HttpRequest.post("https://api.app-server.example/albums/add", params, new BaseHttpRequestCallback<SuccessBean>() {
                    @Override
                    protected void onSuccess(SuccessBean response) {
                        if ("0".equals(response.getErrcode())) {
                            start(user_id);
                        } else {
                            StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {

                    }
                });
                LogUtils.i("userinfo----token--", "Upload Success");
            }

            @Override
            public void onError(String newurl, int requestPostion) {
                tipDialog.dismiss();
            }
        });
    }

    /**
     * Posts the album id to the delete endpoint and, on errcode "0", reloads the album for the
     * user id stored by the last start call, so the view drops the removed photo.
     */
    @Override
    public void deletePic(String albums_id) {
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", mUI.getThis().getToken());
        pobj.put("albums_id", albums_id);
        params.applicationJson(pobj);
        HttpRequest.post("https://api.app-server.example/albums/delete", params, new BaseHttpRequestCallback<SuccessBean>() {
            @Override
            protected void onSuccess(SuccessBean response) {
                if ("0".equals(response.getErrcode())) {
                    start(user_id);
                } else {
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }
}
