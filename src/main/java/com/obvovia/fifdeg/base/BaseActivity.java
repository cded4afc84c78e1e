/*
 * Gives each activity that extends it a shared lifecycle and a set of helpers. onCreate registers
 * the activity with StackManager, removes the title bar and locks portrait orientation; onDestroy
 * unregisters it and clears mContext. Each onResume checks connectivity and either shows a
 * network-error toast or calls openTask, which subclasses override to load data. The doIntent and
 * doIntentForResult overloads build explicit intents from mContext, and the getters read saved
 * user values such as the token through SectionUtils.
 */
package com.obvovia.fifdeg.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import com.obvovia.fifdeg.utils.NetWorkUtils;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.utils.StackManager;
import com.obvovia.fifdeg.utils.ToastUtils;

/**
  * activity基类
  */

public class BaseActivity extends AppCompatActivity {
    /**
     * Static, so one value is shared by all subclasses; it ends up holding the simple name of
     * whichever activity was most recently created or resumed.
     */
    public static String TAG = null;
    /**
     * Valid only between onCreate and onDestroy, because every navigation helper builds its Intent
     * from it.
     */
    public Context mContext = null;
    private String token;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with popActivity in onDestroy, so the stack tracks exactly the activities that
        // are still alive.
        StackManager.getStackManager().pushActivity(this);//引入activity管理栈
        mContext = this;
        TAG = getClass().getSimpleName();
        // A window feature must be requested before content is added, so subclasses have to call
        // super.onCreate before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//去掉title
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//屏幕方向竖屏

    }

    @Override
    protected void onResume() {
        super.onResume();
        TAG = getClass().getSimpleName();

        // Runs on every resume, not just the first, so openTask may load data repeatedly and is
        // skipped entirely while offline.
        if (!NetWorkUtils.isNetConnected(mContext))//检查网络是否连接
        {
            ToastUtils.toast("网络异常，请检查网络连接！");
        } else {
            openTask();//加载网络数据
        }
    }

    /**
     * Empty by default; subclasses override it to fetch data once connectivity is confirmed.
     */
    protected void openTask() {
        //视网络项目需求而定
    }

    public void doIntent(Class<?> calssName, boolean isClose) {
        Intent mIntent;
        mIntent = new Intent(mContext, calssName);
        startActivity(mIntent);
        // finish runs after startActivity, so the new screen is already launched when this one
        // closes.
        if (isClose) {
            finish();
        }
    }

    /**
     * 传参跳转至下个页面
     *
     * @param extra     需要传的数据
     * @param calssName 下个页面
     * @param isClose   是否关闭当前页面
     */
    public void doIntent(Bundle extra, Class<?> calssName, boolean isClose) {
        Intent mIntent;
        mIntent = new Intent(mContext, calssName);
        mIntent.putExtras(extra);
        startActivity(mIntent);
        if (isClose) {
            finish();
        }
    }

    /**
     * 传字符串至下个页面
     *
     * @param calssName 下个页面
     * @param params    传的数据
     * @param isClose   是否关闭当前页面
     */
    public void doIntent(Class<?> calssName, String params, boolean isClose) {
        Intent mIntent;
        mIntent = new Intent(mContext, calssName);
        // The string and int overloads both use the key "params", so the receiving activity must
        // read that key with the type that was actually sent.
        mIntent.putExtra("params", params);
        startActivity(mIntent);
        if (isClose) {
            finish();
        }
    }

    /**
     * 传int至下个页面
     *
     * @param calssName 下个页面
     * @param params    传的数据
     * @param isClose   是否关闭当前页面
     */
    public void doIntent(Class<?> calssName, int params, boolean isClose) {
        Intent mIntent;
        mIntent = new Intent(mContext, calssName);
        mIntent.putExtra("params", params);
        startActivity(mIntent);
        if (isClose) {
            finish();
        }
    }

    /**
     * 传参跳转至下个页面回传
     *
     * @param extra       需要传的数据
     * @param calssName   下个页面
     * @param requestCode
     */
    public void doIntentForResult(Bundle extra, Class<?> calssName, int requestCode) {
        Intent mIntent;
        mIntent = new Intent(mContext, calssName);
        // A null bundle is allowed here and simply starts the activity with no extras.
        if (extra != null) {
            mIntent.putExtras(extra);
        }
        startActivityForResult(mIntent, requestCode);
    }

    /**
     * 传字符串参跳转下个页面回传
     *
     * @param calssName   下个页面
     * @param params      传的字符串
     * @param requestCode
     */
    public void doIntentForResult(Class<?> calssName, String params, int requestCode) {
        Intent mIntent;
        mIntent = new Intent(mContext, calssName);
        mIntent.putExtra("params", params);
        startActivityForResult(mIntent, requestCode);
    }

    /**
     * 传字符串参跳转下个页面回传
     *
     * @param calssName   下个页面
     * @param value       传的字符串
     * @param requestCode
     */
    public void doIntentForResult(String value, Class<?> calssName, int requestCode) {
        // Differs from the overload above only in argument order; both send the string under
        // "params".
        Intent mIntent;
        mIntent = new Intent(mContext, calssName);
        mIntent.putExtra("params", value);
        startActivityForResult(mIntent, requestCode);
    }


    /**
     * 直接跳转下个页面回传
     *
     * @param calssName   下个页面
     * @param requestCode
     */
    public void doIntentForResult(Class<?> calssName, int requestCode) {
        Intent mIntent;
        mIntent = new Intent(mContext, calssName);
        startActivityForResult(mIntent, requestCode);
    }


    public void logi(String lable, String s) {
        // For example, logi("id", "5") in LoginActivity logs "id----5" with the tag LoginActivity.
        Log.i(getClass().getSimpleName(), lable + "----" + s);
    }

    public boolean isLogin() {

        // An empty default means a missing token reads as logged out.
        return !TextUtils.isEmpty((String) (SectionUtils.get(this, "token", "")));//判断是否已经登录，即token是否有值
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StackManager.getStackManager().popActivity(this);//页面销毁，出栈
        mContext = null;
    }


    public String getToken(){
        String token=(String)SectionUtils.get(this, "token", "");

        return token;
    }

    public String getLat(){
        // The stored value is read as a String, and "39" is passed as the default; getLon does the
        // same with "116".
        String token=(String)SectionUtils.get(this, "lat", "39");

        return token;
    }

    public String getLon(){
        String token=(String)SectionUtils.get(this, "lon", "116");

        return token;
    }

    public String getTags(){
        String tags=(String)SectionUtils.get(this, "InterestActivityTags", "");

        return tags;
    }

    public String getUserId_2(){
        String tags=(String)SectionUtils.get(this, "user_id", "");

        return tags;
    }

    public String getSearchId(){
        String tags=(String)SectionUtils.get(this, "search_id", "");

        return tags;
    }

    public String getNickName(){
        String tags=(String)SectionUtils.get(this, "nick_name", "");

        return tags;
    }

    public boolean isVip(){
        // The cast assumes the value stored under this key is a Boolean; the same applies to isReg
        // and isBindMobile.
        boolean isvip=(Boolean)SectionUtils.get(this, "user_vip", false);

        return isvip;
    }

    public boolean isReg(){
        boolean isreg=(Boolean)SectionUtils.get(this, "user_reg", false);

        return isreg;
    }

    public boolean isBindMobile(){
        boolean isBindMobile=(Boolean)SectionUtils.get(this, "BindMobile", false);

        return isBindMobile;
    }
}
