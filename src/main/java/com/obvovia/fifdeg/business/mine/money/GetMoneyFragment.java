/*
 * Screen that shows the user's hot figures (today, total and usable) and starts a withdrawal
 * request from the usable amount. onCreateView inflates the views and builds a MoneyPresenter,
 * which registers itself back through setPresenter. onResume then asks that presenter to load, and
 * the presenter passes the result into showData. showData caches the three counts for the withdraw
 * button. Before a tap can proceed to RequestGetMoneyActivity, it must pass the isReg check and
 * then the 1000-hot minimum.
 */
package com.obvovia.fifdeg.business.mine.money;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.base.WebViewActivity;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.business.mine.model.GetMoneyBean;
import com.obvovia.fifdeg.business.mine.money.requestmoney.RequestGetMoneyActivity;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.obvovia.fifdeg.widget.CusNewTitleView;

public class GetMoneyFragment extends BaseFragment implements MoneyContract.MoneyUI {


    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private CusNewTitleView cusNewTitleView;
    private MoneyContract.MoneyPresenter mPresenter;
    private TextView tv_today;
    private TextView tv_total;
    private TextView tv_canUse;
    /**
     * These hold the values from the most recent showData call. They are 0 until the first
     * successful load.
     */
    private int todayHot;
    private int totalHot;
    private int canUseHot;

    public GetMoneyFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment GetMoneyFragment.
     */
    public static GetMoneyFragment newInstance(String param1, String param2) {
        GetMoneyFragment fragment = new GetMoneyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor instead of
        // newInstance. In that case both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the figures are fetched again after returning from the
        // withdrawal request or the authentication screen. It relies on onCreateView having
        // already set mPresenter.
        mPresenter.loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_get_money, container, false);
        tv_today = (TextView) view.findViewById(R.id.tv_today);
        tv_total = (TextView) view.findViewById(R.id.tv_total);
        tv_canUse = (TextView) view.findViewById(R.id.tv_canUse);



        // The reference is not kept here. The MoneyPresenter constructor calls setPresenter, and
        // that call is what fills mPresenter.
        new MoneyPresenter(this);

        view.findViewById(R.id.tv_look_pro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "提现规则");
                bundle.putString("url", "http://api.rules-host.example/service/money");
                doIntent(bundle, WebViewActivity.class, false);
            }
        });
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the hosting activity, not just this fragment.
                getActivity().finish();
            }
        });
        view.findViewById(R.id.tv_getMoney_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否实名认证
                if(!isReg()){
                    // Shown when isReg() returns false. The positive button opens MemberActivity
                    // with "auth", and the negative button only dismisses the dialog.
                    new AlertDialog.Builder(getContext()).setTitle("提示")
                            .setMessage("提现需要实名认证")
                            .setPositiveButton("立即实名认证", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //去实名认证
                                    doIntent(MemberActivity.class,"auth",false);
                                }
                            })
                            .setNegativeButton("再看看", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).show();
                }else {
                    // Gated on canUseHot. It stays 0 until showData runs, so a tap before the first
                    // load is refused.
                    if(checkMoneyIsOk(canUseHot)){
                        //提现
                        int canGetmoney = (canUseHot/1000)*10;

                        // The money amount counts only whole thousands of hot, at 10 per thousand.
                        // For example, canUseHot 2500 gives 2500/1000 = 2, then 2*10 = 20. The
                        // remaining 500 adds nothing to money, while "hot" still carries the full
                        // 2500.
                        Bundle bundle = new Bundle();
                        bundle.putInt("hot",canUseHot );
                        bundle.putInt("money",canGetmoney );
                        doIntent(bundle,RequestGetMoneyActivity.class, false);
                    }
                }
            }
        });
        return view;
    }

    /**
     * Despite its parameter name, this is called with canUseHot. 999 triggers the toast and
     * returns false, while 1000 passes.
     */
    private boolean checkMoneyIsOk(int totalHot) {
        if(totalHot<1000){
            ToastUtils.toast("您的热度不足1000，无法提现！");
            return false;
        }
        return true;
    }

    @Override
    public void setPresenter(MoneyContract.MoneyPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Left empty, so no loading indicator appears while the presenter's request runs.
     */
    @Override
    public void showLoadingView(boolean visiable) {

    }

    @Override
    public GetMoneyFragment getThis() {
        return this;
    }

    @Override
    public void showData(GetMoneyBean.DataBean dataBean) {
        // Updates both the cached counts used by the withdraw button and the three labels. If
        // dataBean is null, this would throw when the getters are called.
        todayHot = dataBean.getToday_hot();
        totalHot = dataBean.getTotal_hot();
        canUseHot = dataBean.getCan_use_hot();

        tv_today.setText(String.valueOf(todayHot));
        tv_total.setText(String.valueOf(totalHot));
        tv_canUse.setText(String.valueOf(canUseHot));
    }
}
