package com.obvovia.fifdeg.business.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.business.mine.bemember.BeMeberPresenter;
import com.obvovia.fifdeg.business.mine.bemember.BecomeMemberFragment;
import com.obvovia.fifdeg.utils.ActivityUtils;
import com.obvovia.fifdeg.widget.CusNewTitleView;

/**
 * VIP service page opened from the home screen: hosts the become-member page.
 */
public class VipServiceActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_service);
        ((CusNewTitleView) findViewById(R.id.cusNewTitleView)).setOnTitleClickListener(new CusNewTitleView.OnTitleClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {

            }
        });
        BecomeMemberFragment memberFragment = BecomeMemberFragment.newInstance("", "");
        ActivityUtils.addFragment(getSupportFragmentManager(), memberFragment, R.id.fl_vip_service);
        new BeMeberPresenter(memberFragment);
    }
}
