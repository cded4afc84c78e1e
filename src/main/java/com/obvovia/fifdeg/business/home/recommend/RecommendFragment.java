/*
 * Shows a paged, pull-to-refresh list of posts backed by RecommendPresenter. onCreateView builds
 * the presenter, whose start() requests page 1, and wires the adapter and refresh layout.
 * Pull-to-refresh resets page to 1 and scrolling to the end increments it; each reply comes back
 * through showData or addData. The page field is state shared with those callbacks, because
 * showData reads it to decide between replacing and appending, so it must be set before each
 * request goes out.
 */
package com.obvovia.fifdeg.business.home.recommend;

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
import com.obvovia.fifdeg.base.PostAdapter;
import com.obvovia.fifdeg.business.home.model.CircleListBean;
import com.obvovia.fifdeg.databinding.FragmentHomeRecommendBinding;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseFragment implements RecommendContract.RecommendUI, BaseQuickAdapter.RequestLoadMoreListener {

    private RecommendContract.Presenter mPresenter;
    private FragmentHomeRecommendBinding fragmentHomeRecommendBinding;
    private BaseQuickAdapter listAdapter;
    /**
     * Current page number, starting at 1. onRefresh sets it back to 1 and onLoadMoreRequested
     * increments it before requesting, so two load-more calls leave it at 3.
     */
    int page = 1;

    public static RecommendFragment newInstance() {
        RecommendFragment fragment = new RecommendFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        fragmentHomeRecommendBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_recommend, container, false);
        // The presenter's constructor calls setPresenter(this), so mPresenter ends up as the same
        // object either way; start() asks for page 1.
        mPresenter = new RecommendPresenter(this);
        mPresenter.start();
        List<CircleListBean.DataBean> saySayBeans = new ArrayList<>();
       // The adapter starts with an empty list and gets rows only from showData and addData.
       listAdapter = new PostAdapter(R.layout.item_community_saysay, saySayBeans);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        listAdapter.setEnableLoadMore(true);
        fragmentHomeRecommendBinding.qMUIPullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // The loading message stays up until showData handles the page-1 reply and hides
                // the empty view or swaps in the no-data message.
                fragmentHomeRecommendBinding.fifdegEmptyView.show(true, "正在加载", null, null, null);
                // Resetting page before the request makes showData treat the reply as page 1, so
                // it replaces the old rows and ends the refresh.
                page = 1;
                mPresenter.loadDataForPage(page);
            }
        });
        // Ties load-more to the recycler view, so reaching the end of the list calls
        // onLoadMoreRequested.
        listAdapter.setOnLoadMoreListener(this, fragmentHomeRecommendBinding.recycleView);
        listAdapter.setEnableLoadMore(true);
        fragmentHomeRecommendBinding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        fragmentHomeRecommendBinding.recycleView.setAdapter(listAdapter);
        return fragmentHomeRecommendBinding.getRoot();
    }

    @Override
    public void setPresenter(RecommendContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }


    //第一页时会清理干净之前的数据，其余页追加
    @Override
    public void showData(final List<CircleListBean.DataBean> list) {

        // page is 1 both for a refresh and for the first load from start(), so both replace the
        // whole list.
        if (page == 1) {
            fragmentHomeRecommendBinding.fifdegEmptyView.show(false);
            // Only a null list shows the no-data message; an empty but non-null list hides the
            // empty view and leaves the list blank.
            if (list == null) {
                fragmentHomeRecommendBinding.fifdegEmptyView.show("暂无数据", "请您稍后再尝试~");
            } else {
                fragmentHomeRecommendBinding.fifdegEmptyView.hide();
            }
            listAdapter.setNewData(list);
            // Stops the pull animation started by onRefresh.
            fragmentHomeRecommendBinding.qMUIPullRefreshLayout.finishRefresh();
        } else {
            if (list == null) {
                // Here a null list means there are no more pages, so paging is ended instead of
                // data being appended.
                listAdapter.loadMoreEnd();
            } else {
                listAdapter.addData(list);
                listAdapter.loadMoreComplete();
            }
        }


    }

    /**
     * Receives pages after 1 and the presenter's null on a failed request; null ends paging and
     * any other list is appended.
     */
    @Override
    public void addData(List<CircleListBean.DataBean> list) {
        if (list == null) {
            listAdapter.loadMoreEnd();
        } else {
            listAdapter.addData(list);
            listAdapter.loadMoreComplete();
        }
    }

    @Override
    public RecommendFragment getThis() {
        return this;
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so from page 1 the first call asks for page 2 and the
        // presenter sends the reply to addData; a failed request leaves page at the new value.
        page++;
        mPresenter.loadDataForPage(page);
    }
}
