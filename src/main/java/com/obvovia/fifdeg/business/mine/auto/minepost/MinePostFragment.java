/*
 * Shows a paged, pull-to-refresh list of posts for the user id given as the first factory
 * argument. onCreateView sets up the list, creates the presenter, which registers itself through
 * setPresenter, and requests page 1. showData replaces the rows for page 1 and appends or ends
 * paging for later pages. The page field is shared by the refresh listener, which resets it to 1,
 * and onLoadMoreRequested, which advances it before each request.
 */
package com.obvovia.fifdeg.business.mine.auto.minepost;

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

public class MinePostFragment extends BaseFragment implements MinePostContract.MineUI,
        BaseQuickAdapter.RequestLoadMoreListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Last page requested; for example a refresh sets it to 1, and the next two load-more events
     * send pages 2 and 3. It stays advanced even if that request fails.
     */
    int page = 1;
    private String post_user_id;
    private String mParam2;
    private MinePostContract.MinePostPresenter mPresenter;
    private BaseQuickAdapter listAdapter;
    private FragmentCustomListBinding fragmentCustomListBinding;

    public MinePostFragment() {
    }

    public static MinePostFragment newInstance(String param1, String param2) {
        MinePostFragment fragment = new MinePostFragment();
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
            post_user_id = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentCustomListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_custom_list, container, false);
        /**
         * 设置布局管理器
         */
        fragmentCustomListBinding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        /**
         * 列表刷新的监听
         */
        fragmentCustomListBinding.qMUIPullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {

            @Override
            public void onMoveTarget(int offset) {
            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // Resetting here makes the next load-more after a refresh ask for page 2.
                page = 1;
                mPresenter.loadDataForPage(1, post_user_id);
            }

        });
        /**
         * 空白页面
         */
        fragmentCustomListBinding.fifdegEmptyView.hide();
        /**
         * 实现Presenter
         */
        new MinePostPresenter(this);
        /**
         * 加载首页数据
         */
        mPresenter.loadDataForPage(1, post_user_id);

        // The presenter's constructor already called setPresenter, which mPresenter needed for the
        // page-1 request above. This empty list is the adapter's starting data.
        List<CircleListBean.DataBean> dataBeans = new ArrayList<>();

        // PostAdapter draws each post with item_community_saysay; this fragment only feeds it rows
        // through setNewData and addData.
        listAdapter = new PostAdapter(R.layout.item_community_saysay, dataBeans);
        // Scrolling down calls onLoadMoreRequested until showData calls loadMoreEnd.
        listAdapter.setOnLoadMoreListener(this, fragmentCustomListBinding.recycleView);
        listAdapter.setEnableLoadMore(true);
        fragmentCustomListBinding.recycleView.setAdapter(listAdapter);

        return fragmentCustomListBinding.getRoot();
    }

    @Override
    public void setPresenter(MinePostContract.MinePostPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    @Override
    public void showData(List<CircleListBean.DataBean> dataBeanList, int page) {
        // Page 1 replaces the rows and ends the refresh. Only null shows the empty view; an empty
        // non-null list hides it and leaves no rows.
        if (page == 1) {
            // 空数据
            if (dataBeanList == null) {
                fragmentCustomListBinding.fifdegEmptyView.show("暂无数据", "请您发帖后查看～");
            } else {
                fragmentCustomListBinding.fifdegEmptyView.hide();
            }
            listAdapter.setNewData(dataBeanList);
            fragmentCustomListBinding.qMUIPullRefreshLayout.finishRefresh();
        } else {
            // On later pages, null from a failure or a nonzero errcode ends paging, so a failed
            // page looks like the end of data. An empty list is appended, and loadMoreComplete
            // keeps load-more on.
            if (dataBeanList == null) {
                listAdapter.loadMoreEnd();
            } else {
                listAdapter.addData(dataBeanList);
                listAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public MinePostFragment getThis() {
        return MinePostFragment.this;
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances first, so with page at 2 the request asks for page 3.
        page++;
        mPresenter.loadDataForPage(page, post_user_id);
    }

}
