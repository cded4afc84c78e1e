/*
 * Shows a paged list of posts with pull-to-refresh and load-more. onCreateView creates the
 * presenter, which registers itself back through setPresenter, and then requests page 1.
 * Pull-to-refresh restarts at page 1, and load-more advances the page field before requesting.
 * Each response comes back through showData, which replaces the list for page 1 and appends to it
 * for later pages.
 */
package com.obvovia.fifdeg.business.mine.auto.minestar;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.base.PostAdapter;
import com.obvovia.fifdeg.business.home.model.CircleListBean;
import com.obvovia.fifdeg.databinding.FragmentCustomListBinding;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MineStarFragment extends BaseFragment implements MineStarContract.UI, BaseQuickAdapter.RequestLoadMoreListener{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private FragmentCustomListBinding fragmentCustomListBinding;
    /**
     * Next page to request; it is reset to 1 on refresh and advanced by onLoadMoreRequested, so
     * after pages 1 and 2 the next load-more asks for 3.
     */
    int page = 1;
    private BaseQuickAdapter listAdapter;
    private MineStarContract.CurrentPresenter mPresenter;

    private String mParam1;
    private String mParam2;

    public static MineStarFragment newInstance(String param1, String param2) {
        MineStarFragment fragment = new MineStarFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentCustomListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_custom_list, container, false);
        fragmentCustomListBinding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        fragmentCustomListBinding.qMUIPullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                page = 1;
                mPresenter.loadDataForPage(1);
            }
        });
        fragmentCustomListBinding.fifdegEmptyView.hide();
        // The presenter's constructor calls setPresenter, so mPresenter is only non-null after
        // this line; the load call below depends on that order.
        new MineStarPresenter(this);
        mPresenter.loadDataForPage(1);

        // The adapter starts empty, and data arrives later through showData.
        List<CircleListBean.DataBean> dataBeans = new ArrayList<>();

        listAdapter = new PostAdapter(R.layout.item_community_saysay, dataBeans);
        listAdapter.setEnableLoadMore(true);
        // Binding the load-more listener to the RecyclerView lets the adapter call
        // onLoadMoreRequested when the list is scrolled to its end.
        listAdapter.setOnLoadMoreListener(this,fragmentCustomListBinding.recycleView);
        fragmentCustomListBinding.recycleView.setAdapter(listAdapter);

        return fragmentCustomListBinding.getRoot();
    }


    @Override
    public void setPresenter(MineStarContract.CurrentPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    @Override
    public void showData(List<CircleListBean.DataBean> list, int page) {
        // The page argument is the page the request was made for, and it shadows the field. On
        // page 1 only a null list shows the empty view; a non-null list, even an empty one, hides
        // it. finishRefresh stops the pull spinner in both cases.
        if (page == 1) {
            if (list == null) {
                fragmentCustomListBinding.fifdegEmptyView.show("暂无数据","请你点赞后查看～");
            } else {
                fragmentCustomListBinding.fifdegEmptyView.hide();
            }
            listAdapter.setNewData(list);
            fragmentCustomListBinding.qMUIPullRefreshLayout.finishRefresh();
        } else {
            // For later pages, null (which the presenter sends on a server error or a failure)
            // ends load-more, while real data is appended and load-more is re-armed.
            if (list == null) {
                listAdapter.loadMoreEnd();
            } else {
                listAdapter.addData(list);
                listAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public MineStarFragment getThis() {
        return this;
    }

    @Override
    public void onLoadMoreRequested() {
        // The field is incremented before the request, so it always holds the page most recently
        // asked for.
        page++;
        mPresenter.loadDataForPage(page);
    }
}
