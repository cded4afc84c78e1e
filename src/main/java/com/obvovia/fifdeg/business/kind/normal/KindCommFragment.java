/*
 * Shows a pull-to-refresh, load-more list of nearby users filtered by sex. A NormalPresenter posts
 * each page request and returns the list through showData. For page 1 showData replaces the list
 * and ends the refresh; later pages are appended through the adapter's load-more footer. The page
 * counter is shared state: pull-to-refresh and filter events reset it to 1, and load-more advances
 * it, each before calling the presenter.
 */
package com.obvovia.fifdeg.business.kind.normal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.base.FriendAdapter;
import com.obvovia.fifdeg.business.event.FilterUserEvent;
import com.obvovia.fifdeg.business.kind.model.NormalListBean;
import com.obvovia.fifdeg.databinding.FragmentKindCommBinding;
import com.obvovia.fifdeg.widget.RecycleListDecoration;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 普通交友的实现
 */
public class KindCommFragment extends BaseFragment implements NormalContract.NormalUI, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Last page number requested. It is 1 after a refresh or filter change and goes up by one on
     * each load-more request.
     */
    int page = 1;
    private NormalContract.NormalKindPresenter mPresenter;
    FragmentKindCommBinding commBinding;
    private BaseQuickAdapter nearbyFriendsAdapter;
    /**
     * Sex filter sent with every request. It stays empty until a FilterUserEvent of type "0" sets
     * it.
     */
    private String mSex = "";

    public KindCommFragment() {
    }

    public static KindCommFragment newInstance() {
        KindCommFragment fragment = new KindCommFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter must exist before initViewEvents, which requests page 1 through it. Its
        // constructor also hands itself back through setPresenter.
        mPresenter = new NormalPresenter(this);
        commBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_kind_comm, container, false);
        // onCreateView can run again on the same instance when the view is rebuilt, so this check
        // prevents a second registration. Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        commBinding.qMUIPullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // With page reset, later load-more requests count from 2 again.
                page = 1;
                commBinding.fifdegEmptyView.show(true, "\u6b63\u5728\u52a0\u8f7d", null, null, null);
                mPresenter.loadDataForPage(1, mSex);
            }
        });
        initViewEvents();
        return commBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViewEvents() {
        commBinding.rvNearbyFriends.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        commBinding.rvNearbyFriends.addItemDecoration(new RecycleListDecoration(2));
        List<NormalListBean.DataBean> dataBeans = new ArrayList<>();
        nearbyFriendsAdapter = new FriendAdapter(R.layout.item_nearbyfriends, dataBeans, true);
        // The adapter calls onLoadMoreRequested when rvNearbyFriends is scrolled to its end.
        nearbyFriendsAdapter.setOnLoadMoreListener(this, commBinding.rvNearbyFriends);
        nearbyFriendsAdapter.setEnableLoadMore(true);
        commBinding.rvNearbyFriends.setAdapter(nearbyFriendsAdapter);
        mPresenter.loadDataForPage(1, mSex);
    }


    @Override
    public void setPresenter(NormalContract.NormalKindPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    /**
     * Only a null list counts as no data, and null arrives on server errors and failed requests
     * too. Example: page 1 with five items hides the empty view and shows those five; page 3 with
     * null ends load-more.
     */
    @Override
    public void showData(List<NormalListBean.DataBean> list, int page) {
        if (page == 1) {
            if (list == null) {
                commBinding.fifdegEmptyView.show("\u6682\u65e0\u6570\u636e", "\u8bf7\u60a8\u7a0d\u540e\u518d\u5c1d\u8bd5~");
            } else {
                commBinding.fifdegEmptyView.hide();
            }
            // Page 1 always replaces the adapter data, even with null, and then stops the pull
            // indicator.
            nearbyFriendsAdapter.setNewData(list);
            commBinding.qMUIPullRefreshLayout.finishRefresh();
        } else {
            if (list == null) {
                // Null for page 2 or later, including after a failed request, marks the list as
                // finished.
                nearbyFriendsAdapter.loadMoreEnd();
            } else {
                nearbyFriendsAdapter.addData(list);
                nearbyFriendsAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public KindCommFragment getThis() {
        return KindCommFragment.this;
    }

    @Override
    public void onLoadMoreRequested() {
        // The pre-increment stores the new page before it is sent. After page 1 is shown, page
        // becomes 2 and page 2 is requested.
        mPresenter.loadDataForPage(++page, mSex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Filter events are shared with the sport list, and type "0" targets this one. MAIN delivery
     * keeps the reload on the UI thread, and the new filter restarts paging at page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(FilterUserEvent event) {
        if ("0".equals(event.getType())) {
            mSex = event.getSex();
            page = 1;
            mPresenter.loadDataForPage(1, mSex);
        }
    }
}
