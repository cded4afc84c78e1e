/*
 * Collects feedback text and optional picked photos, uploads the photos, then posts the text and
 * the uploaded URLs as one JSON request. Picks arrive through onActivityResult, which replaces
 * globalList and shows it in the picture list. The send click reads the text, sizes count and the
 * result array from globalList, and shows a loading dialog. It then either starts the uploads or
 * posts at once when no photo is chosen. Upload callbacks fill hasUploadglobalList by position,
 * and the last one to finish calls httpEnvalue, which posts and reports the server reply.
 */
package com.obvovia.fifdeg.business.mine.set.feedback;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.business.home.model.SuccessBean;
import com.obvovia.fifdeg.databinding.ActivityFeedbackBinding;
import com.obvovia.fifdeg.utils.QiNiuUploadUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.obvovia.fifdeg.widget.CusNewTitleView;
import com.qiniu.android.utils.StringUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPickUtils;

public class FeedBackActivity extends BaseActivity {
    private String picStr;
    /**
     * Text from the last send click, trimmed; the upload callbacks read it later, so it lives in a
     * field rather than a local.
     */
    private String envalueStr;
    private int count;

    /**
     * Local paths of the picked photos. Each send uploads all of them, and a new pick replaces the
     * whole list rather than adding to it.
     */
    private ArrayList<String> globalList = new ArrayList<>();
    /**
     * Uploaded URLs indexed by upload position, so the joined string keeps the pick order whatever
     * order the uploads finish in. It is recreated at each send with one slot per photo.
     */
    private String[] hasUploadglobalList;
    private ActivityFeedbackBinding activityFeedbackBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityFeedbackBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback, null);
        activityFeedbackBinding.rvPics.init((Activity) mContext, 1, null);
        activityFeedbackBinding.tvChatKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a RongIM customer-service chat; the built info carries only a nickname.
                CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("融云").build();
                RongIM.getInstance().startCustomerServiceChat(FeedBackActivity.this, "YOUR_CUSTOMER_SERVICE_ID", "在线客服", csInfo);
            }
        });
        activityFeedbackBinding.cusSuggestToolbar.setOnNewTitleClickListener(new CusNewTitleView.OnNewTitleClickListener() {


            @Override
            public void onRightImageClick(View view) {

            }

            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onRightClick(View v) {

            }
        });

        //发送反馈信息
        activityFeedbackBinding.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                envalueStr = activityFeedbackBinding.emojiEditText.getText().toString().trim();
                // count is the number of uploads still pending. Each upload callback, success or
                // error, decrements it, and the feedback is posted when it reaches zero.
                count = globalList.size();
                // toArray with a presized array fills and returns that same array, giving
                // uploadImages the paths in list order.
                String[] imagesEmptyarray = new String[globalList.size()];
                String[] imagesarrays = globalList.toArray(imagesEmptyarray);
                hasUploadglobalList = new String[globalList.size()];
                //加载Dialog
                final QMUITipDialog tipDialog = new QMUITipDialog.Builder(FeedBackActivity.this)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord("正在发送")
                        .create();
                tipDialog.show();
                if (count!=0){
                    QiNiuUploadUtils.uploadImages(imagesarrays,null,new QiNiuUploadUtils.CallBack() {
                        @Override
                        public void onFinish(String newurl, int requestPostion) {
                            // With three photos, count starts at 3. If positions 2, 0 and 1 finish
                            // in that order, the slots fill out of order, but the third callback
                            // sees count 0 and joins them as url0,url1,url2.
                            hasUploadglobalList[requestPostion]=newurl;
                            count--;
                            if (count==0){
                                tipDialog.dismiss();
                                String imagesStr = StringUtils.join(hasUploadglobalList, ",");
                                httpEnvalue(envalueStr,imagesStr);
                            }
                        }
                        // An error blanks its slot and closes the dialog. It still counts as done,
                        // so the post is sent once count reaches zero.
                        @Override
                        public void onError(String newurl, int requestPostion) {
                            hasUploadglobalList[requestPostion]="";
                            tipDialog.dismiss();
                            count--;
                            if (count==0){
                                // If position 1 fails among three photos, the joined value is
                                // url0,,url2, keeping the empty slot in place.
                                String imagesStr = StringUtils.join(hasUploadglobalList, ",");
                                httpEnvalue(envalueStr,imagesStr);
                            }
                        }
                    });
                }else {
                    // With no photos, uploading is skipped and the post goes out at once with an
                    // empty img value.
                    tipDialog.dismiss();
                    httpEnvalue(envalueStr,"");
                }

            }
        });
    }

    /**
     * Posts a JSON body holding the saved token, the comma-joined image URLs (empty when there are
     * none) and the text. An errcode of "0" toasts the server message; any other errcode goes to
     * StringUtls.jungleErrcode with the message.
     */
    private void httpEnvalue( String envalueStr,String pics) {


        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", getToken());
        pobj.put("img", pics);
        pobj.put("content", envalueStr);
        params.applicationJson(pobj);

        HttpRequest.post("https://api.example/feedback/index", params, new BaseHttpRequestCallback<SuccessBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void onSuccess(SuccessBean response) {
                if ("0".equals(response.getErrcode())) {
                    ToastUtils.toast(response.getErrmsg());
                } else {
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                }
            }

            // Transport failures get only the base callback's handling; this override shows no
            // message.
            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PhotoPickUtils.onActivityResult(requestCode, resultCode, data, new PhotoPickUtils.PickHandler() {
            @Override
            public void onPickSuccess(ArrayList<String> photos) {
                // Clearing first makes globalList mirror only the latest pick, so the next send
                // uploads exactly those photos.
                globalList.clear();
                globalList.addAll(photos);
                activityFeedbackBinding.rvPics.showPics(globalList);

            }

            @Override
            public void onPreviewBack(ArrayList<String> photos) {

            }

            @Override
            public void onPickFail(String error) {
                // A failed pick shows the picker's error text and leaves globalList unchanged.
                Toast.makeText(FeedBackActivity.this, error, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onPickCancle() {

            }
        });


    }

}
