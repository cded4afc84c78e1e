/*
 * Shows a user's profile from the serializable "userInfo" intent extra and lets the viewer send
 * that user a greeting. onCreate binds the info and fills up to two tag labels. It also sets the
 * vip and verification icons and the sex selector, then makes the toolbar close the screen and the
 * submit button call callUser. callUser posts the token, user id and message. When errcode is "0"
 * it shows a toast and closes the screen; otherwise the error code and message go to
 * StringUtls.jungleErrcode.
 */
package com.obvovia.fifdeg.business.cart.newfrends;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.business.home.model.SuccessBean;
import com.obvovia.fifdeg.business.userinfo.model.AllUserInfoBean;
import com.obvovia.fifdeg.databinding.ActivityWillAddBinding;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;

public class WillAddActivity extends BaseActivity {
    private ActivityWillAddBinding addBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addBinding = DataBindingUtil.setContentView(this, R.layout.activity_will_add);
        // Precondition: the launching intent carries extras with a "userInfo" entry of this type;
        // the code below reads it directly.
        final AllUserInfoBean.DataBean.UserInfoBean userInfo = (AllUserInfoBean.DataBean.UserInfoBean) getIntent().getExtras().getSerializable("userInfo");
        addBinding.setInfo(userInfo);
        // Any exception, such as a missing tag list or too few tags, hides the label and clears
        // its text. For example, with one tag, tvAddTag1 shows it, get(1) throws, and tvAddTag2 is
        // hidden.
        try {
            addBinding.tvAddTag1.setVisibility(View.VISIBLE);
            addBinding.tvAddTag1.setText(userInfo.getUser_tags().get(0).getName());
        } catch (Exception e) {
            e.printStackTrace();
            addBinding.tvAddTag1.setVisibility(View.GONE);
            addBinding.tvAddTag1.setText("");
        }
        try {
            addBinding.tvAddTag2.setVisibility(View.VISIBLE);
            addBinding.tvAddTag2.setText(userInfo.getUser_tags().get(1).getName());
        } catch (Exception e) {
            addBinding.tvAddTag2.setVisibility(View.GONE);
            addBinding.tvAddTag2.setText("");
        }
        ImageView ivvip = addBinding.ivVip;
        ImageView ivrecog = addBinding.ivRecog;
        // Each icon is visible only when its value is 1; a value of 2, or any other value, hides
        // it.
        int viplevel  = userInfo.getVip();
        int regInfo = userInfo.getIs_true_name();
        if (1 == viplevel) {
            ivvip.setVisibility(View.VISIBLE);
        } else if (2 == viplevel) {
            ivvip.setVisibility(View.GONE);
        } else {
            ivvip.setVisibility(View.GONE);
        }

        if (1 == regInfo) {
            ivrecog.setVisibility(View.VISIBLE);
        } else if (2 == regInfo) {
            ivrecog.setVisibility(View.GONE);
        } else {
            ivrecog.setVisibility(View.GONE);
        }
        // The sex label is selected only when the sex code is 1.
        addBinding.tvAddSex.setSelected(userInfo.getSex().getCode() == 1);
       addBinding.tlAddFriends.setNavigationOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               WillAddActivity.this.finish();
           }
       });
        addBinding.tvAddSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = addBinding.etAddMsg.getText().toString().trim();
                // The text is trimmed first, so an empty or whitespace-only message shows a toast
                // and sends nothing.
                if(TextUtils.isEmpty(msg) ){
                    ToastUtils.toast("说点什么吧！");
                }else {
                    callUser(""+userInfo.getUser_id(),msg);
                }
            }
        });
    }

    /**
     * Posts a JSON body with the token, the target user_id and the greeting content.
     */
    public void callUser(String user_id,String content){
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token",this.getToken());
        pobj.put("user_id",user_id);
        pobj.put("content",content);
        params.applicationJson(pobj);
        HttpRequest.post("https://api.friendapp.example/friend/hello",params,new BaseHttpRequestCallback<SuccessBean>(){
            @Override
            protected void onSuccess(SuccessBean response) {

                    LogUtils.i(TAG, response.toString());
                    // Errcode is compared with the string "0"; only an exact match counts as
                    // success and closes the screen.
                    if ("0".equals(response.getErrcode())) {
                        ToastUtils.toast("打招呼成功");
                        WillAddActivity.this.finish();
                    } else {

                       StringUtls.jungleErrcode(response.getErrcode(),response.getErrmsg());
                    }
            }

            // A transport failure is only logged, so the screen stays open with the typed message
            // still in place.
            @Override
            public void onFailure(int errorCode, String msg) {
                LogUtils.i(TAG, errorCode + "---" + msg);
            }
        });
    }
}
