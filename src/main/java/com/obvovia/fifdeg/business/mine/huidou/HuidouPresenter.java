/*
 * Loads the huidou package list and runs the purchase flow for a HuidouUI view. The constructor
 * registers itself through setPresenter, so it has to exist before the view calls start or
 * createOrderAndPay. start posts the token to the list endpoint and passes the DataBean to
 * showData when errcode is "0". createOrderAndPay chains two posts, placing an order and then
 * asking for pay data, and hands that data to PayUtils or WeiXinPayUtil depending on the pay type.
 * Non-zero error codes from every request go to StringUtls.jungleErrcode.
 */
package com.obvovia.fifdeg.business.mine.huidou;

import android.text.TextUtils;
import android.view.View;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.event.LoginEvent;
import com.obvovia.fifdeg.business.mine.model.HuiDouListBean;
import com.obvovia.fifdeg.business.mine.model.SuccessOrderBean;
import com.obvovia.fifdeg.thirdly.pay.PayListener;
import com.obvovia.fifdeg.thirdly.pay.PayUtils;
import com.obvovia.fifdeg.thirdly.pay.weixinpay.WeiXinPayUtil;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;

public class HuidouPresenter implements HuidouContract.HuidouPresenter {
    /**
     * The view, used for its token, context, activity and showData; the fragment's getThis() gives
     * access to the fragment members.
     */
    private HuidouContract.HuidouUI mUI;

    public HuidouPresenter(HuidouContract.HuidouUI mUI) {
        this.mUI = mUI;
        mUI.setPresenter(this);
    }

    @Override
    public void start() {
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        // Each request sends the token in a JSON body, read from the fragment at the time of the
        // call.
        pobj.put("token", mUI.getThis().getToken());
        params.applicationJson(pobj);
        HttpRequest.post("https://api.shop.example/hot/index", params, new BaseHttpRequestCallback<HuiDouListBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void onSuccess(HuiDouListBean response) {
                // An errcode of "0" means success; a successful reply with null data is ignored,
                // so the view keeps what it already shows.
                if ("0".equals(response.getErrcode())) {
                    HuiDouListBean.DataBean data = response.getData();
                    if (data != null) {
                        mUI.showData(data);
                    }
                } else {
                    StringUtls.jungleErrcode(response.getErrcode(),response.getErrmsg());
                }
            }

            // Network failures go only to the base callback's handling.
            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void handleIntent(View view) {
        String token;
        // Only two view ids are handled, and other views do nothing. Logout removes the stored
        // token, posts LoginEvent(false) and closes the activity; phone binding reads the stored
        // token, with an empty default.
        switch (view.getId()) {
            case R.id.btn_loginOut:
                SectionUtils.remove(mUI.getThis().mContext, "token");
                EventBus.getDefault().post(new LoginEvent(false));
                mUI.getThis().getActivity().finish();
                break;
            case R.id.cib_binding_phone:
                token = (String) SectionUtils.get(mUI.getThis().mContext, "token", "");
                bindPhone(token);
                break;
        }
    }

    @Override
    public void createOrderAndPay(final String orderId, final String orderType) {
        RequestParams orderparams = new RequestParams();
        JSONObject orderobj = new JSONObject();
        String token = mUI.getThis().getToken();
        orderobj.put("token", token);
        orderobj.put("order_type", "2");
        orderobj.put("package_id", orderId);
        orderparams.applicationJson(orderobj);
        HttpRequest.post("https://api.shop.example/order/plance", orderparams, new BaseHttpRequestCallback<SuccessOrderBean>() {
            @Override
            protected void onSuccess(final SuccessOrderBean result) {
                if ("0".equals(result.getErrcode())) {
                    RequestParams payparams = new RequestParams();
                    JSONObject payobj = new JSONObject();
                    String token = mUI.getThis().getToken();
                    payobj.put("token", token);
                    payobj.put("pay_type", orderType);
                    payobj.put("order_id", result.getData().getOrder_id());
                    payparams.applicationJson(payobj);
                    HttpRequest.post("https://api.shop.example/order/pay", payparams, new JsonHttpRequestCallback() {
                        @Override
                        protected void onSuccess(JSONObject result) {
                            // errcode and errmsg are cast to String, so the pay reply must hold
                            // them as JSON strings or the cast throws.
                            String errcode = (String) result.get("errcode");
                            String errmsg = (String) result.get("errmsg");
                            if ("0".equals(errcode)) {
                                // pay_data is passed unchanged to whichever payment helper matches
                                // orderType.
                                String pay_data = (String) result.getJSONObject("data").get("pay_data");
                                //支付
                                if ("AliPay".equals(orderType)) {
                                    // The Alipay result comes back through PayListener: success
                                    // shows a toast and closes the activity, failure and cancel
                                    // only show a toast, and payConfirm does nothing.
                                    new PayUtils(mUI.getThis().mActivity, new PayListener() {
                                        @Override
                                        public void paySuccess() {
                                            ToastUtils.toast("支付成功");
                                            mUI.getThis().getActivity().finish();
                                        }

                                        @Override
                                        public void payConfirm() {
                                        }

                                        @Override
                                        public void payFail() {
                                            ToastUtils.toast("支付失败");
                                        }

                                        @Override
                                        public void payCancel() {
                                            ToastUtils.toast("取消支付");
                                        }
                                    }).pay(pay_data);
                                } else if ("WxPay".equals(orderType)) {
                                    boolean isWeiXinInstall = WeiXinPayUtil.isWeiXinInstall(mUI.getThis().mActivity);
                                    if (!isWeiXinInstall) {
                                        ToastUtils.toast("请您先安装微信");
                                    }
                                    WeiXinPayUtil.registerWeiXin(mUI.getThis().mActivity);
                                    // registerWeiXin returns the IWXAPI handle that payWEIXIN uses
                                    // to send pay_data.
                                    IWXAPI iwxapi1 = WeiXinPayUtil.registerWeiXin(mUI.getThis().mActivity);
                                    WeiXinPayUtil.payWEIXIN(iwxapi1,pay_data);
                                }
                            } else {
                                StringUtls.jungleErrcode(errcode,errmsg);
                            }
                        }
                    });
                } else {
                    StringUtls.jungleErrcode(result.getErrcode(),result.getErrmsg());
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });
    }

    /**
     * Shows a login toast and returns when the token is null or empty; TextUtils.isEmpty treats
     * both the same.
     */
    private void bindPhone(String token) {
        if (TextUtils.isEmpty(token)) {
            ToastUtils.toast("请登录账号！");
            return;
        }

    }
}
