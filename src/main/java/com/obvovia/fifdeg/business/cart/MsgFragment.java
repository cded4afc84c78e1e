package com.obvovia.fifdeg.business.cart;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.ApiConfig;
import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.databinding.FragmentMsgBinding;
import com.obvovia.fifdeg.widget.MorePopWindow;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * The message tab: entries for friend requests, comments, @ mentions, likes (with unread dots) and customer
 * service, the IM conversation list, the "+" menu, and a cover asking to log in while logged out.
 */
public class MsgFragment extends BaseFragment implements MsgContract.MsgUI {
    private MsgContract.Presenter mPresenter;
    private FragmentMsgBinding mBinding;

    public static MsgFragment newInstance() {
        return new MsgFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_msg, container, false);
        new MsgPresenter(this);
        mBinding.setMPresenter(mPresenter);
        mBinding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MorePopWindow(mActivity).showPopupWindow(mBinding.ivAdd);
            }
        });
        getChildFragmentManager().beginTransaction().replace(R.id.flConversation, new ConversationListFragment()).commit();
        return mBinding.getRoot();
    }

    /**
     * Runs again each time the tab's screen comes back, so a login or logout made elsewhere shows here.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        if (isLogin()) {
            loadMessageNum();
        }
    }

    /**
     * The unread counts of message/num on the entries' dots (opening an entry hides its dot).
     */
    private void loadMessageNum() {
        RequestParams params = new RequestParams();
        JSONObject obj = new JSONObject();
        obj.put("token", getToken());
        params.applicationJson(obj);
        HttpRequest.post(ApiConfig.MESSAGE_NUM, params, new JsonHttpRequestCallback() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                if (jsonObject.getIntValue("errcode") == 0) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    showDot(mBinding.ivDot, data.getIntValue("new_friend"));
                    showDot(mBinding.ivDot1, data.getIntValue("discuss"));
                    showDot(mBinding.ivDot2, data.getIntValue("remind"));
                    showDot(mBinding.ivDot3, data.getIntValue("like"));
                }
            }
        });
    }

    private void showDot(TextView dot, int count) {
        dot.setText(String.valueOf(count));
        dot.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public FragmentMsgBinding getmBinding() {
        return mBinding;
    }

    @Override
    public void setPresenter(MsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean show) {

    }

    @Override
    public MsgFragment getThis() {
        return this;
    }

    @Override
    public void showNoLogin(boolean show) {
        mBinding.llNotLoginCover.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
