/*
 * Backs the membership screen by loading the membership rules and the purchasable packages and by
 * running the buy flow. loadBaseData fires two independent POST requests with the user's token, so
 * the two lists can arrive in either order, and each fills its own section of the UI.
 * createOrderAndPay chains two requests: it places an order for a package, then requests payment
 * data for the returned order id and passes that data to the pay path chosen by payType. A non-"0"
 * errcode goes to jungleErrcode; network failures are only logged or passed to the base callback,
 * and the UI is not told.
 */
package com.obvovia.fifdeg.business.mine.bemember;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.business.mine.model.SuccessOrderBean;
import com.obvovia.fifdeg.business.mine.model.VipMenuListBean;
import com.obvovia.fifdeg.business.mine.model.VipRuleListBean;
import com.obvovia.fifdeg.thirdly.pay.PayListener;
import com.obvovia.fifdeg.thirdly.pay.PayUtils;
import com.obvovia.fifdeg.thirdly.pay.weixinpay.WeiXinPayUtil;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Holds the UI it was built with. The constructor registers this presenter on that UI, so creating
 * the presenter is enough to wire both sides.
 */
public class BeMeberPresenter implements BeMemberContract.BeMberPresenter{

    private BeMemberContract.BeMemberUI mUI;

    public BeMeberPresenter(BeMemberContract.BeMemberUI mUI) {
        this.mUI = mUI;
        mUI.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadBaseData() {
        RequestParams vipRuleparams = new RequestParams();
        JSONObject vipRuleobj = new JSONObject();
        // The token is read once and shared by both requests.
        String token = mUI.getThis().getToken();
        vipRuleobj.put("token",token);
        vipRuleparams.applicationJson(vipRuleobj);
        HttpRequest.post("https://api.appservice.example/vip/rule_list", vipRuleparams, new BaseHttpRequestCallback<VipRuleListBean>() {
            @Override
            protected void onSuccess(VipRuleListBean result) {
                LogUtils.i("loadMineInfo", result.toString());
                if ("0".equals(result.getErrcode())){
                    // Only a "0" errcode reaches the UI, and the fragment then ignores null or
                    // empty lists.
                    mUI.showVipRootList(result.getData());
                }else {
                    StringUtls.jungleErrcode(result.getErrcode(),result.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                // Failures are logged under the same tag as successes and leave the rule grid as
                // it was.
                LogUtils.i("loadMineInfo", errorCode + "---" + msg);
            }
        });

        RequestParams vipMenuparams = new RequestParams();
        JSONObject vipMenuobj = new JSONObject();
        vipMenuobj.put("token",token);
        vipMenuparams.applicationJson(vipMenuobj);
        // This request is sent right after the rule request without waiting for it, and neither
        // callback depends on the other.
        HttpRequest.post("https://api.appservice.example/vip/package_list", vipMenuparams, new BaseHttpRequestCallback<VipMenuListBean>() {
            @Override
            protected void onSuccess(VipMenuListBean result) {
                LogUtils.i("loadMineInfo", result.toString());
                if ("0".equals(result.getErrcode())){
                    mUI.showVipMenuList(result.getData());
                }else {
                    StringUtls.jungleErrcode(result.getErrcode(),result.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                LogUtils.i("loadMineInfo", errorCode + "---" + msg);
            }
        });
    }

    /**
     * payType is final so the nested callbacks can read it. Only "AliPay" or "WxPay" start a
     * payment; with any other value the order and pay requests still run, but neither pay branch
     * is taken.
     */
    @Override
    public void createOrderAndPay(String package_id, final String  payType) {
        //生成订单
        RequestParams orderparams = new RequestParams();
        JSONObject orderobj = new JSONObject();
        String token = mUI.getThis().getToken();
        orderobj.put("token",token);
        // The order type is the fixed string "1", and package_id is the menu item's id.
        orderobj.put("order_type","1");
        orderobj.put("package_id", package_id);

        orderparams.applicationJson(orderobj);
        HttpRequest.post("https://api.appservice.example/order/plance", orderparams, new BaseHttpRequestCallback<SuccessOrderBean>() {
            @Override
            protected void onSuccess(SuccessOrderBean result) {
                if ("0".equals(result.getErrcode())){
                    SuccessOrderBean.DataBean dataBean = result.getData();
                    //发起支付
                    RequestParams payparams = new RequestParams();
                    JSONObject payobj = new JSONObject();
                    String token = mUI.getThis().getToken();
                    payobj.put("token",token);
                    payobj.put("pay_type",payType);
                    // The pay request needs the order id returned by the first request, which is
                    // why it is sent only from this success callback.
                    payobj.put("order_id",dataBean.getOrder_id());

                    payparams.applicationJson(payobj);

                    // The response is parsed as a raw JSONObject rather than a bean, and errcode,
                    // errmsg and data.pay_data are read by key and cast to String.
                    HttpRequest.post("https://api.appservice.example/order/pay", payparams, new JsonHttpRequestCallback() {
                        @Override
                        protected void onSuccess(JSONObject result) {
                            String errcode = (String) result.get("errcode");
                            String errmsg = (String) result.get("errmsg");
                            if ("0".equals(errcode)){
                                // pay_data is passed unchanged to whichever payment path matches
                                // payType.
                                String pay_data = (String) result.getJSONObject("data").get("pay_data");
                                if ("AliPay".equals(payType)){
                                    // PayUtils runs the payment with the fragment's activity and
                                    // reports the result through this listener. Success, failure
                                    // and cancel each show a toast, and payConfirm does nothing.
                                    PayUtils payUtils = new PayUtils(mUI.getThis().mActivity, new PayListener() {
                                        @Override
                                        public void paySuccess() {
                                            ToastUtils.toast("支付成功");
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
                                    });
                                    payUtils.pay(pay_data);
                                }else if ("WxPay".equals(payType)) {
                                    // When the app is not installed, only a toast is shown, and
                                    // the lines below still run.
                                    boolean isWeiXinInstall = WeiXinPayUtil.isWeiXinInstall(mUI.getThis().mActivity);
                                    if (!isWeiXinInstall) {
                                        ToastUtils.toast("请您先安装微信");
                                    }
                                    WeiXinPayUtil.registerWeiXin(mUI.getThis().mActivity);
                                    // The returned API handle is passed together with pay_data to
                                    // payWEIXIN.
                                    IWXAPI iwxapi = WeiXinPayUtil.registerWeiXin(mUI.getThis().mActivity);
                                    WeiXinPayUtil.payWEIXIN(iwxapi, pay_data);
                                }
                            }else {
                                StringUtls.jungleErrcode(errcode,errmsg);
                            }
                        }
                    });

                }else {
                    StringUtls.jungleErrcode(result.getErrcode(),result.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });
    }
}
