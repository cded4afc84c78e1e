/*
 * Hosts two steps in one container: necessary data as page 1 and certificate data as page 2. Each
 * add method records currentPage and hides both fragments in one transaction. It then either
 * creates the fragment and attaches a new presenter, or shows the existing one, so each fragment
 * and its presenter are built once. Back on page 1 clears the session, broadcasts a logged-out
 * event, pops every activity and ends the process; on page 2 it only finishes.
 */
package com.obvovia.fifdeg.business.userinfo.data;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.business.event.LoginEvent;
import com.obvovia.fifdeg.business.userinfo.data.certificate.CertifiDataPresenter;
import com.obvovia.fifdeg.business.userinfo.data.certificate.CertificateFragment;
import com.obvovia.fifdeg.business.userinfo.data.necessary.NecessaryDataFragment;
import com.obvovia.fifdeg.business.userinfo.data.necessary.NecessaryPresenter;
import com.obvovia.fifdeg.databinding.ActivityEditUserMsgBinding;
import com.obvovia.fifdeg.utils.ActivityUtils;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.utils.StackManager;
import com.obvovia.fifdeg.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class EditUserMsgActivity extends BaseActivity {

    private NecessaryDataFragment necessaryDataFragment;
    /**
     * 1 means necessary data and 2 means certificates; onBackPressed reads it to choose between
     * logout and finish.
     */
    private int currentPage=1;
    private ActivityEditUserMsgBinding editUserMsgBinding;
    private CertificateFragment certificateFragment;
    /**
     * Time of the last back press used by exit(); starting at zero makes the first press always
     * count as a first press.
     */
    private long time = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editUserMsgBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_user_msg);

        editUserMsgBinding.tlEditMsg.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow goes through onBackPressed, so it gets the same page-dependent
                // handling as the system back key.
                onBackPressed();
            }
        });

        editUserMsgBinding.tvJumpOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping finishes only this activity and leaves token and user_id in place.
                finish();
            }
        });
        addNeceDataFragment();
    }

    public void addNeceDataFragment(){
        currentPage = 1;
        hideAllFragment();
        if (necessaryDataFragment == null) {
            necessaryDataFragment = NecessaryDataFragment.newInstance("", "");
            ActivityUtils.addFragment(getSupportFragmentManager(), necessaryDataFragment, R.id.editmsg_content_layout);
            // The presenter is given the fragment at construction; no reference to it is kept
            // here.
            new NecessaryPresenter(necessaryDataFragment);
        } else {
            ActivityUtils.showFragment(getSupportFragmentManager(), necessaryDataFragment);
        }
    }
    public void addCertiDataFragment(){
        currentPage = 2;
        hideAllFragment();
        // The skip button appears only once the certificate step is shown.
        editUserMsgBinding.tvJumpOut.setVisibility(View.VISIBLE);
        // Indicator 1 loses its background and turns white, while indicator 2 gets the oval and
        // the accent colour, marking step two as current.
        editUserMsgBinding.tvIndecator1.setBackground(null);
        editUserMsgBinding.tvIndecator1.setTextColor(ContextCompat.getColor(this,R.color.color_ffffff));
        editUserMsgBinding.tvIndecator2.setBackground(ContextCompat.getDrawable(this,R.drawable.oval_fff));
        editUserMsgBinding.tvIndecator2.setTextColor(ContextCompat.getColor(this,R.color.color_f7835e));
        if (certificateFragment == null) {
            certificateFragment = CertificateFragment.newInstance("", "");
            ActivityUtils.addFragment(getSupportFragmentManager(), certificateFragment, R.id.editmsg_content_layout);
            new CertifiDataPresenter(certificateFragment);
        } else {
            ActivityUtils.showFragment(getSupportFragmentManager(), certificateFragment);
        }
    }

    /**
     * Null checks are needed because each fragment is created lazily; on the very first call
     * nothing is hidden and an empty transaction is committed.
     */
    private void hideAllFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (necessaryDataFragment!=null){
            fragmentTransaction.hide(necessaryDataFragment);
        }
        if (certificateFragment!=null){
            fragmentTransaction.hide(certificateFragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        if (currentPage == 1) {
            // Removing token and user_id logs the user out before the broadcast tells subscribers.
            SectionUtils.remove(mContext,"token");
            SectionUtils.remove(mContext,"user_id");
            EventBus.getDefault().post(new LoginEvent(false));
            StackManager.getStackManager().popAllActivitys();
            // After every activity is popped, the process is terminated outright.
            System.exit(0);
        } else {
            finish();
        }
    }

    private void exit() {
        // Two presses within 2000 ms quit: a first press at t=5000 shows the toast and stores
        // 5000, and a second at t=6500 (1500 ms later) pops all activities.
        if ((System.currentTimeMillis() - time) > 2000) {
            time = System.currentTimeMillis();
            ToastUtils.toast("再点击一次退出应用程序");
        } else {
            StackManager.getStackManager().popAllActivitys();
        }
    }
}
