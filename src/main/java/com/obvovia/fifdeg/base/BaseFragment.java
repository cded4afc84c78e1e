/*
 * Base fragment that opens activities, with optional extras or for a result, reads login and
 * profile values stored through SectionUtils, and ties okhttpfinal requests to its own lifetime.
 * onAttach stores the Context and onCreate stores the Activity. The navigation helpers therefore
 * need onCreate to have run, and the readers that use mContext need onAttach. Each instance
 * exposes a hash-based key as its HttpCycleContext and removes that key from the shared
 * HttpTaskHandler in onDestroy.
 */
package com.obvovia.fifdeg.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import cn.finalteam.okhttpfinal.HttpCycleContext;
import cn.finalteam.okhttpfinal.HttpTaskHandler;

import com.obvovia.fifdeg.utils.SectionUtils;

public class BaseFragment extends Fragment implements HttpCycleContext {
    /**
     * Static, so every subclass instance writes its own simple class name here in onCreate, and
     * logi uses whichever name was written last.
     */
    public static String TAG = null;
    public Context mContext = null;
    public Activity mActivity;
    /**
     * Built from hashCode at construction, so two live fragments normally get different keys;
     * getHttpTaskKey returns it and onDestroy removes it.
     */
    protected final String HTTP_TASK_KEY = "HttpTaskKey_" + hashCode();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getSimpleName();
        mActivity = getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * 打开页面
     */
    public void doIntent(Class<?> cla, boolean isClose) {
        // Uses mActivity, so a call before onCreate would pass a null context; with isClose true
        // the host activity finishes right after starting the new one, which takes it off the back
        // stack.
        Intent intent = new Intent(mActivity, cla);
        startActivity(intent);
        if (isClose)
            mActivity.finish();
    }

    public void doIntent(Bundle bundle, Class<?> cls, boolean isClose) {
        Intent intent = new Intent(mActivity, cls);
        intent.putExtras(bundle);
        startActivity(intent);
        if (isClose)
            mActivity.finish();
    }

    /**
     * 打开页面
     */
    public void doIntent(Class<?> cls, String params, boolean isClose) {
        Intent intent = new Intent(mActivity, cls);
        // The String and int overloads share the "params" key, so the target must read it with the
        // getter that matches the overload used.
        intent.putExtra("params", params);
        startActivity(intent);
        if (isClose)
            mActivity.finish();
    }

    public void doIntent(Class<?> cls, int params, boolean isClose) {
        Intent intent = new Intent(mActivity, cls);
        intent.putExtra("params", params);
        startActivity(intent);
        if (isClose)
            mActivity.finish();
    }

    /**
     * 带回调打开页面
     */
    public void doIntentForResult(Bundle bundle, Class<?> cls, int code) {
        Intent intent = new Intent(mActivity, cls);
        intent.putExtras(bundle);
        // Fragment.startActivityForResult sends the result back to this fragment's
        // onActivityResult with the same code.
        startActivityForResult(intent, code);
    }

    public void doIntentForResult(String params, Class<?> cls, int code) {
        Intent intent = new Intent(mActivity, cls);
        intent.putExtra("params", params);
        startActivityForResult(intent, code);
    }

    public void doIntentForResult(Class<?> cls, int code) {
        Intent intent = new Intent(mActivity, cls);
        startActivityForResult(intent, code);
    }

    public void logi(String lable, String content) {
        Log.i(TAG, lable + "----" + content);
    }

    @Override
    public String getHttpTaskKey() {
        return HTTP_TASK_KEY;
    }

    public boolean isLogin() {
        // mContext is set in onAttach, so this works only once the fragment is attached;
        // TextUtils.isEmpty treats null and "" alike, so a missing token counts as logged out.
        String token = (String) SectionUtils.get(mContext, "token", "");
        /*
        用户信息存储在SP中，判断是否登录，直接通过token判断
         */
        return !TextUtils.isEmpty(token);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpTaskHandler.getInstance().removeTask(HTTP_TASK_KEY);
    }

    public String getToken() {
        // Unlike isLogin, this uses getContext(), which returns null once the fragment is
        // detached.
        String token = (String) SectionUtils.get(getContext(), "token", "");
        return token;
    }

    public String getUserId() {
        String userId = (String) SectionUtils.get(mContext, "user_id", "");
        return userId;
    }

    public String getNickName() {
        String userId = (String) SectionUtils.get(mContext, "nick_name", "");
        return userId;
    }

    public String getTopicTags() {
        String tags = (String) SectionUtils.get(getContext(), "InterestActivityTags", "");
        return tags;
    }

    public String getLat() {
        String lat = (String) SectionUtils.get(getContext(), "lat", "");
        return lat;
    }

    public String getLon() {
        String lon = (String) SectionUtils.get(getContext(), "lon", "");
        return lon;
    }

    public boolean isVip() {
        // Each boolean getter passes false as the default and unboxes the result with a boolean
        // cast, so the stored value must be a Boolean.
        boolean isvip = (boolean) SectionUtils.get(getContext(), "user_vip", false);
        return isvip;
    }

    public boolean isReg() {
        boolean isreg = (boolean) SectionUtils.get(getContext(), "user_reg", false);
        return isreg;
    }


    public boolean isBindMobile() {
        boolean isBindMobile = (boolean) SectionUtils.get(getContext(), "BindMobile", false);
        return isBindMobile;
    }
}
