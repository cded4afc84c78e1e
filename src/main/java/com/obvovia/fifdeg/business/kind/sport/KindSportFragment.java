/*
 * Shows a pull-to-refresh, load-more list of users narrowed by sex, tag ids, area, orientation and
 * emotion. A SportPresenter posts these filters with the page number and returns each page's list
 * through showData. For page 1 showData replaces the list; later pages are appended. The filters
 * and the page counter are shared state. A FilterUserEvent of type "1" rewrites every filter.
 * Refresh, load-more and filter events each reset or advance the page before the presenter is
 * called.
 */
package com.obvovia.fifdeg.business.kind.sport;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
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
import com.obvovia.fifdeg.databinding.FragmentKindSportBinding;
import com.obvovia.fifdeg.widget.RecycleListDecoration;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 运动交友列表
 */
public class KindSportFragment extends BaseFragment implements SportContract.KindSportUI, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private FragmentKindSportBinding sportBinding;
    private SportContract.KindSportPresenter mPresenter;
    private BaseQuickAdapter baseQuickAdapter;
    private String mParam1;
    private String mParam2;
    /**
     * Last page requested. It is reset to 1 by refresh or a filter change and advanced by
     * load-more.
     */
    private int page = 1;
    private String mSex = "";
    /**
     * These filters start empty and are sent as they are until a type "1" FilterUserEvent replaces
     * them.
     */
    private String area_id = "";
    private String emotion = "";
    private String orientation = "";
    private String tag_ids = "";

    public KindSportFragment() {
    }

    public static KindSportFragment newInstance(String param1, String param2) {
        KindSportFragment fragment = new KindSportFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built before initViewEvents, which requests page 1 through it. The constructor also
        // passes it back through setPresenter.
        mPresenter = new SportPresenter(this);
        sportBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_kind_sport, container, false);
        // The view can be rebuilt on the same instance, so the check prevents a second
        // registration. Unregistering happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViewEvents();
        return sportBinding.getRoot();
    }

    private void initViewEvents() {
        sportBinding.rvHeatList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        sportBinding.rvHeatList.addItemDecoration(new RecycleListDecoration(2));
        List<NormalListBean.DataBean> dataBeans = new ArrayList<>();
        baseQuickAdapter = new FriendAdapter(R.layout.item_nearbyfriends, dataBeans, false);
        baseQuickAdapter.setEnableLoadMore(true);
        // The adapter calls onLoadMoreRequested when rvHeatList is scrolled to its end.
        baseQuickAdapter.setOnLoadMoreListener(this, sportBinding.rvHeatList);
        sportBinding.rvHeatList.setAdapter(baseQuickAdapter);
        sportBinding.qMUIPullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // Resetting page makes the next load-more request page 2.
                page = 1;
                sportBinding.fifdegEmptyView.show(true, "\u6b63\u5728\u52a0\u8f7d", null, null, null);
                // Arguments follow the contract's order: sex, tag ids, area, orientation, emotion.
                // All are strings, so a swap would still compile.
                mPresenter.loadDataForPage(1, mSex, tag_ids, area_id, orientation, emotion);
            }
        });
        mPresenter.loadDataForPage(1, mSex, tag_ids, area_id, orientation, emotion);
    }

    @Override
    public void setPresenter(SportContract.KindSportPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    /**
     * Only a null list counts as no data, and null also follows server errors and failed requests.
     * Example: page 1 with three items hides the empty view and shows three rows; page 4 with null
     * ends load-more.
     */
    @Override
    public void showData(List<NormalListBean.DataBean> list, int page) {
        if (page == 1) {
            if (list == null) {
                sportBinding.fifdegEmptyView.show("\u6682\u65e0\u6570\u636e", "\u8bf7\u60a8\u7a0d\u540e\u518d\u5c1d\u8bd5~");
            } else {
                sportBinding.fifdegEmptyView.hide();
            }
            // Page 1 always replaces the adapter data, even with null, then stops the pull
            // indicator.
            baseQuickAdapter.setNewData(list);
            sportBinding.qMUIPullRefreshLayout.finishRefresh();
        } else {
            if (list == null) {
                // Null for page 2 or later, including after a failure, marks the list as finished.
                baseQuickAdapter.loadMoreEnd();
            } else {
                baseQuickAdapter.addData(list);
                // loadMoreComplete lets the adapter request the next page again.
                baseQuickAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public KindSportFragment getThis() {
        return KindSportFragment.this;
    }

    @Override
    public void onLoadMoreRequested() {
        // The pre-increment stores the new page before sending it. After page 1, page becomes 2
        // and page 2 is requested.
        mPresenter.loadDataForPage(++page, mSex, tag_ids, area_id, orientation, emotion);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Type "1" targets this list; other types are for the normal list. MAIN delivery keeps the
     * reload on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(FilterUserEvent event) {
        if ("1".equals(event.getType())) {
            // Every filter is overwritten from the event rather than merged with the earlier
            // values, and paging restarts at page 1.
            mSex = event.getSex();
            area_id = event.getArea_id();
            emotion = event.getEmotion();
            orientation = event.getOrientation();
            tag_ids = event.getTag_ids();
            page = 1;
            mPresenter.loadDataForPage(1, mSex, tag_ids, area_id, orientation, emotion);
        }
    }
}
