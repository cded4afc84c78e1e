/*
 * Decides at launch between a one-time guide and a short splash, using the stored "isFirst" flag,
 * which defaults to true when it is absent. On later launches it shows the splash, copies the
 * stored user id into AppConfig, and a delayed handler message opens MainActivity after 2000 ms;
 * onDestroy drops that message if it is still pending. On the first launch it hosts
 * LuncherFragment and binds a LuncherPresenter to it, and the fragment sets the flag to false when
 * the user leaves the guide.
 */
package com.obvovia.fifdeg.business.luncher;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.AppConfig;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.utils.ActivityUtils;
import com.obvovia.fifdeg.utils.SectionUtils;

/**
 * description： app启动界面
 */
@SuppressWarnings("all")
public class LuncherActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isFirst = (boolean) SectionUtils.get(mContext, "isFirst", true);
        if (!isFirst) {

            setContentView(R.layout.activity_splash);
            // Runs before the delayed message is queued, so AppConfig is filled in by the time
            // MainActivity is opened.
            loginStateConfig();
            mHandler.sendEmptyMessageDelayed(START_LOGIN_FINISH,2000);

        } else {

            setContentView(R.layout.activity_luncher);
            // Reuses a fragment the manager already holds in the container, as after a recreation,
            // instead of adding a second one.
            LuncherFragment luncherFragment = (LuncherFragment) getSupportFragmentManager().findFragmentById(R.id.launcher_content);
            if (luncherFragment == null) {
                luncherFragment = LuncherFragment.newInstance("", "");
                ActivityUtils.addFragment(getSupportFragmentManager(), luncherFragment, R.id.launcher_content);
            }
            // Not kept here: the presenter passes itself to the fragment through setPresenter, and
            // the fragment's onCreateView calls start on it, so this has to run before that view
            // is built.
            new LuncherPresenter(luncherFragment);
        }

    }

    //检查本地是否保存用户userId
    private void loginStateConfig() {
        // A missing or empty stored id counts as logged out and clears AppConfig.userId; any other
        // value, e.g. "42", sets isLogin to true with that id.
        String userId = (String) SectionUtils.get(this, "user_id", "");
        if (TextUtils.isEmpty(userId)) {
            AppConfig.isLogin = false;
            AppConfig.userId = null;
        } else {
            AppConfig.isLogin = true;
            AppConfig.userId = userId;
        }
        Log.i("BasePresenter", "loginStateConfig: " + userId);
    }
    private static final int START_LOGIN_FINISH = 30001;

    Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case START_LOGIN_FINISH:
                    doIntent(MainActivity.class, true);
                    break;
                default: break;
            }

            // Returning false lets the Handler's own handleMessage run as well, which adds nothing
            // here.
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        // Cancels the pending jump so MainActivity is not opened after this screen is gone.
        mHandler.removeMessages(START_LOGIN_FINISH);
        super.onDestroy();
    }

}
