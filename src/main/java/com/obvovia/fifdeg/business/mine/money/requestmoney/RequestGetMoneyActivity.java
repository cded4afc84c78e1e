/*
 * Screen for applying to cash out a "hot" balance. It reads the starting hot and money amounts
 * from the launching Intent and shows them. When the button is tapped, it sends the hot amount and
 * the typed account to the presenter. Creating RequestGetMoneyPresenter with this activity makes
 * the presenter call setPresenter back, which fills mPresenter before any click can use it.
 * Whenever the hot text changes, hot is parsed again and the money text is recomputed as hot
 * divided by 100. The presenter passes the server's errcode to callbackState, and only a code of 0
 * closes the screen.
 */
package com.obvovia.fifdeg.business.mine.money.requestmoney;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.databinding.ActivityRequestgetmoneyBinding;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.obvovia.fifdeg.widget.CusNewTitleView;

public class RequestGetMoneyActivity extends BaseActivity implements RequestGetMoneyContact.Ui {

    private ActivityRequestgetmoneyBinding activityRequestgetmoneyBinding;

    private RequestGetMoneyContact.Presenter mPresenter;

    /**
     * Amount sent with the request. It starts from the Intent's int extra and is replaced on each
     * non-blank edit of the hot text.
     */
    private long hot;
    private long money;
    private int hotvalue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Missing extras default to 0, and the int values widen into the long fields.
        hot = intent.getIntExtra("hot", 0);
        money = intent.getIntExtra("money", 0);

        new RequestGetMoneyPresenter(this);
        activityRequestgetmoneyBinding = DataBindingUtil.setContentView(this, R.layout.activity_requestgetmoney);

        activityRequestgetmoneyBinding.tvHot.setText(String.valueOf(hot));
        activityRequestgetmoneyBinding.tvMoney.setText(String.valueOf(money));

        activityRequestgetmoneyBinding.tvHot.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank text is skipped, so clearing the field leaves hot and the money text at
                // their last values.
                if(!StringUtls.isBlank(s.toString())) {
                    hot = Long.parseLong(s.toString());
                    // Integer division drops the remainder: 250 hot gives 2, and 99 gives 0.
                    long canGetmoney = hot / 100;
                    money = canGetmoney;
                    activityRequestgetmoneyBinding.tvMoney.setText(String.valueOf(canGetmoney) + "元");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        activityRequestgetmoneyBinding.cusNewTitleView.setOnNewTitleClickListener(new CusNewTitleView.OnNewTitleClickListener() {
            @Override
            public void onRightImageClick(View v) {

            }

            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {

            }
        });

        activityRequestgetmoneyBinding.tvGetMoneyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String accountNumber = activityRequestgetmoneyBinding.etAccount.getText().toString().trim();
                // Only the account is checked here; the hot amount is sent as it stands, even when
                // it is 0.
                if(TextUtils.isEmpty(accountNumber)) {
                    ToastUtils.toast("账户不能为空");
                } else {
                    mPresenter.requestGetMoney(accountNumber, hot);
                }
            }
        });
    }

    @Override
    public void setPresenter(RequestGetMoneyContact.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    @Override
    public RequestGetMoneyActivity getThis() {
        return this;
    }

    @Override
    public void callbackState(int state) {
        // Any other code leaves the screen open; the presenter has already shown the server's
        // message for it.
        if(state == 0) {
            finish();
            ToastUtils.toast("申请提现成功！");
        }
    }
}
