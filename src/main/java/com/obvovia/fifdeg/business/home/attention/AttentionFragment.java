/*
 * Shows a paged list of attention posts with pull-to-refresh and load-more on a RecyclerView. The
 * presenter is created in onCreateView and asked for page 1 at once; refresh resets to page 1 and
 * load-more asks for the next page. Results come back through showData, where page 1 replaces the
 * list and settles the refresh and empty view, and later pages append or end load-more. The page
 * field tracks the last page requested and is changed only by the refresh and load-more callbacks.
 */
package com.obvovia.fifdeg.business.home.attention;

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
import com.obvovia.fifdeg.databinding.FragmentHomeAttentionBinding;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AttentionFragment extends BaseFragment implements AttentionContract.AttentionUI, BaseQuickAdapter.RequestLoadMoreListener {
    AttentionContract.Presenter mAttentionPresenter;
    private BaseQuickAdapter listAdapter;
    private FragmentHomeAttentionBinding fragmentHomeAttentionBinding;
    /**
     * Last page requested; 1 after a refresh, raised by one on each load-more before its result
     * arrives.
     */
    private int page = 1;

    public AttentionFragment() {
        // Required empty public constructor
    }


    public static AttentionFragment newInstance() {
        AttentionFragment fragment = new AttentionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentHomeAttentionBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_attention, container, false);
        fragmentHomeAttentionBinding.qMUIPullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                page = 1;
                // Shows a loading state in the empty view until showData for page 1 hides it or
                // shows the no-data message.
                fragmentHomeAttentionBinding.fifdegEmptyView.show(true, "正在加载", null, null, null);
                mAttentionPresenter.loadDataForPage(1);
            }
        });
        // The constructor calls setPresenter, so mAttentionPresenter is only usable after this
        // line.
        new AttentionPresenter(this);
        mAttentionPresenter.loadDataForPage(1);
        List<CircleListBean.DataBean> dataBeans = new ArrayList<>();
        listAdapter = new PostAdapter(R.layout.item_community_saysay,dataBeans);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        listAdapter.setEnableLoadMore(true);
        // Load-more fires onLoadMoreRequested when the list scrolls near its end.
        listAdapter.setOnLoadMoreListener(this, fragmentHomeAttentionBinding.recycleView);
        fragmentHomeAttentionBinding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        fragmentHomeAttentionBinding.recycleView.setAdapter(listAdapter);

        return fragmentHomeAttentionBinding.getRoot();
    }

    @Override
    public void setPresenter(AttentionContract.Presenter presenter) {
        mAttentionPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }


    @Override
    public void showData(List<CircleListBean.DataBean> list, int page) {

        // Page 1 comes from the first load or a refresh: stop the refresh spinner and replace the
        // whole list.
        if (page == 1) {
            fragmentHomeAttentionBinding.qMUIPullRefreshLayout.finishRefresh();
            fragmentHomeAttentionBinding.fifdegEmptyView.show(false);
            // A null list, sent on a non-zero errcode or network failure, shows the no-data
            // message; an empty non-null list hides the empty view.
            if (list == null) {
                fragmentHomeAttentionBinding.fifdegEmptyView.show("暂无数据", "请您关注后再尝试~");
            } else {
                fragmentHomeAttentionBinding.fifdegEmptyView.hide();
            }
            listAdapter.setNewData(list);
            listAdapter.loadMoreComplete();

        } else {
            // A null later page marks load-more as ended, so no further pages are requested.
            if (list == null) {
                listAdapter.loadMoreEnd();
            } else {
                listAdapter.addData(list);
                listAdapter.loadMoreComplete();
            }


        }
    }


    @Override
    public AttentionFragment getThis() {
        return this;
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the next page, then records it: with page at 1 this asks for 2 and leaves page
        // at 2, even if that request then fails.
        mAttentionPresenter.loadDataForPage(page + 1);
        page++;

    }
}
