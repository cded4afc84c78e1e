/*
 * Drives the message screen through the MsgContract view. The constructor registers the presenter
 * with the view. start shows or hides the login prompt from the fragment's login state and
 * requests the cart message endpoint. Clicks are mapped to screens or to a customer-service chat,
 * and each list entry clears its own indicator dot before navigating.
 */
package com.obvovia.fifdeg.business.cart;

import android.view.View;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.ApiConfig;
import com.obvovia.fifdeg.base.AppConfig;
import com.obvovia.fifdeg.business.cart.newfrends.NewFrendsActivity;
import com.obvovia.fifdeg.business.userinfo.login.LoginActivity;
import com.obvovia.fifdeg.utils.LogUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

public class MsgPresenter implements MsgContract.Presenter {
    private MsgContract.MsgUI mUI;

    public MsgPresenter(MsgContract.MsgUI mUI) {
        this.mUI = mUI;
        // Registering here, inside the constructor, gives the view its presenter as soon as one is
        // created, before start is called.
        mUI.setPresenter(this);
    }

    @Override
    public void start() {

        // The login prompt is shown exactly when the fragment reports no login.
        if(mUI.getThis().isLogin()) {
            mUI.showNoLogin(false);
        }else{
            mUI.showNoLogin(true);
        }

        // The URL is built by appending AppConfig.userId directly to the endpoint path.
        HttpRequest.get(ApiConfig.getCartMsg + AppConfig.userId,new JsonHttpRequestCallback(){
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                if(jsonObject.getBoolean("Success")){

                }
                LogUtils.i("getCartMsg",jsonObject);
            }
        });
    }

    @Override
    public void onVeiwClick(View view) {
        // Dispatches on view id. Each list entry hides its matching dot (ivDot1 for comments,
        // ivDot2 for mentions, ivDot3 for likes, ivDot for new friends) and then opens its
        // activity; ids not listed are ignored.
        switch (view.getId()){
            case R.id.btn_Login:mUI.getThis().doIntent(LoginActivity.class,false);
                break;
            case R.id.tvService:
                startService();
                break;
            case R.id.tv_at_me:
                mUI.getThis().getmBinding().ivDot2.setVisibility(View.GONE);
                mUI.getThis().doIntent(CallMeActivity.class,false);
                break;
            case R.id.tv_envalue:
                mUI.getThis().getmBinding().ivDot1.setVisibility(View.GONE);
                mUI.getThis().doIntent(CommActivity.class,false);
                break;
            case R.id.tv_good:
                mUI.getThis().getmBinding().ivDot3.setVisibility(View.GONE);
                mUI.getThis().doIntent(ZanActivity.class,false);
                break;
            case R.id.tv_newFriends:
                mUI.getThis().getmBinding().ivDot.setVisibility(View.GONE);
                mUI.getThis().doIntent(NewFrendsActivity.class,false);
                break;
            default:
                break;
        }
    }

    /**
     * Opens a RongIM customer-service chat from the fragment's activity, with the nickname and
     * chat title given as literal strings.
     */
    private void startService() {
        CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("五十度").build();
        RongIM.getInstance().startCustomerServiceChat(mUI.getThis().mActivity, "YOUR_CUSTOMER_SERVICE_ID", "在线客服", csInfo);
    }
}
