/*
 * Hosts four bottom tabs and switches them by hiding and showing fragments kept in one array,
 * adding each to the container the first time it is picked. It also connects the messaging client
 * for a logged-in user, connects again when a login event arrives, stores the last known position
 * once location permission exists, and opens the gesture-lock screen when that setting is on.
 * onCreate fills the array and showTab reads it.
 */
package com.obvovia.fifdeg.business.index;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.widget.RadioGroup;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.ApiConfig;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.business.cart.MsgFragment;
import com.obvovia.fifdeg.business.event.LoginEvent;
import com.obvovia.fifdeg.business.home.HomeFragment;
import com.obvovia.fifdeg.business.kind.KindFragment;
import com.obvovia.fifdeg.business.mine.me.MineFragment;
import com.obvovia.fifdeg.business.mine.set.secret.InputSecretActivity;
import com.obvovia.fifdeg.databinding.ActivityMainBinding;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.SectionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 主页：首页、交友、消息、我的四个标签
 */
public class MainActivity extends BaseActivity {
    private static final int LOCATION = 1;
    private ActivityMainBinding mBinding;
    /**
     * Index order must match the order of the radio buttons in rgMainTab, since showTab receives a
     * child position.
     */
    private final Fragment[] fragments = new Fragment[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        EventBus.getDefault().register(this);
        fragments[0] = HomeFragment.newInstance("", "");
        fragments[1] = KindFragment.newInstance("", "");
        fragments[2] = MsgFragment.newInstance();
        fragments[3] = MineFragment.newInstance();
        // After a recreation the fragment manager already holds the tabs added before, under tags
        // "tab0" to "tab3"; taking those instead of the fresh ones keeps showTab from adding a
        // second copy on top.
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            }
        }
        mBinding.rgMainTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked id to the button's position among the group's children, so the
                // second button gives index 1; any other child placed before the buttons would
                // shift every index.
                showTab(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        // Set after the listener so the change reaches showTab and the home tab is added; if
        // rbHome were already checked, the call changes nothing and no tab would be shown.
        mBinding.rbHome.setChecked(true);
        if (isLogin()) {
            connectIm();
        }
        //定位：设备最近一次的位置，未授权时先申请
        if (locationAllowed()) {
            saveLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION);
        }
        //手势密码
        if ((Boolean) SectionUtils.get(this, "InputSecretActivity", false)) {
            // Runs only when the flag stored under "InputSecretActivity" is true; the default
            // false means no lock screen for a user who never set one.
            startActivity(new Intent(this, InputSecretActivity.class).putExtra("action", "vertify"));
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i != index && fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            // The tag matches the one looked up in onCreate, which is how a restored tab is found
            // again.
            transaction.add(R.id.fl_main_content, fragments[index], "tab" + index);
        }
        transaction.commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permission again instead of reading grantResults, so either fine or coarse
        // access is enough to save the position.
        if (requestCode == LOCATION && locationAllowed()) {
            saveLocation();
        }
    }

    private boolean locationAllowed() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 设备最近一次的位置存为 lat、lon（附近的人、资料保存时发送）；没有位置时不写
     */
    @SuppressLint("MissingPermission")
    private void saveLocation() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Asks only enabled providers and takes the first one with a cached fix, in the order the
        // manager returns them; no new fix is requested.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                SectionUtils.put(this, "lat", String.valueOf(location.getLatitude()));
                SectionUtils.put(this, "lon", String.valueOf(location.getLongitude()));
                return;
            }
        }
    }

    /**
     * 登录后连接融云（消息、我的在回到本页时按登录状态刷新）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (event.isLogin()) {
            connectIm();
        }
    }

    private void connectIm() {
        RequestParams params = new RequestParams();
        JSONObject obj = new JSONObject();
        obj.put("token", getToken());
        obj.put("user_id", getUserId_2());
        params.applicationJson(obj);
        HttpRequest.post(ApiConfig.getRongYunToken, params, new JsonHttpRequestCallback() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                // getIntValue yields 0 when errcode is absent as well, so such a reply also takes
                // this branch; any other code drops the reply without notice.
                if (jsonObject.getIntValue("errcode") == 0) {
                    // The request sends getToken() and getUserId_2() as JSON; the token read from
                    // the reply's data object is the one the messaging client connects with.
                    RongIM.connect(jsonObject.getJSONObject("data").getString("token"), new RongIMClient.ConnectCallback() {
                        @Override
                        public void onSuccess(String userId) {
                            LogUtils.i("connectIm", userId);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            LogUtils.i("connectIm", errorCode);
                        }

                        @Override
                        public void onTokenIncorrect() {
                            LogUtils.i("connectIm", "onTokenIncorrect");
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate; leaving it out would keep this destroyed activity
        // reachable from the bus and still receiving events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
