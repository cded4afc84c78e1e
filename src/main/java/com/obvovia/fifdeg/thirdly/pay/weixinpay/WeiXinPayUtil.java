/*
 * Builds WeChat pay requests. The app id from AppConfig creates the IWXAPI, registerWeiXin
 * registers it, and payWEIXIN copies the server's pay JSON into a PayReq field by field and sends
 * it. Call registerWeiXin first and pass its result to payWEIXIN.
 */
package com.obvovia.fifdeg.thirdly.pay.weixinpay;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.base.AppConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat APP pay through the WeChat open SDK. pay_data is the server's JSON with the APP-pay keys
 * appid, partnerid, prepayid, package, noncestr, timestamp and sign.
 */
public class WeiXinPayUtil {

    public static boolean isWeiXinInstall(Activity activity) {
        // Creates a separate API instance only to ask whether the WeChat app is installed; nothing
        // is registered.
        return WXAPIFactory.createWXAPI(activity, AppConfig.WX_APP_ID).isWXAppInstalled();
    }

    public static IWXAPI registerWeiXin(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, AppConfig.WX_APP_ID);
        api.registerApp(AppConfig.WX_APP_ID);
        return api;
    }

    public static void payWEIXIN(IWXAPI api, String pay_data) {
        // A missing key leaves the matching PayReq field null, and the request is still sent.
        JSONObject obj = JSON.parseObject(pay_data);
        PayReq req = new PayReq();
        req.appId = obj.getString("appid");
        req.partnerId = obj.getString("partnerid");
        req.prepayId = obj.getString("prepayid");
        req.packageValue = obj.getString("package");
        req.nonceStr = obj.getString("noncestr");
        req.timeStamp = obj.getString("timestamp");
        req.sign = obj.getString("sign");
        api.sendReq(req);
    }
}
