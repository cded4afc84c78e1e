/*
 * Paged list of the user's orders with pull-to-refresh and load-more. onCreateView builds an
 * adapter that renders each order row and then asks the presenter for page 1. The presenter
 * answers through showData with the list and the page number it asked for. Pull-to-refresh resets
 * the page counter to 1 and reloads, while scrolling to the end asks for the next page. Page 1
 * replaces the adapter contents and ends the refresh spinner; later pages append their orders or
 * end load-more.
 */
package com.obvovia.fifdeg.business.mine.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.business.mine.model.OrderListBean;
import com.obvovia.fifdeg.widget.FifdegEmptyView;
import com.obvovia.fifdeg.widget.RecycleListDecoration;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends BaseFragment implements OrderContract.OrderUI,
                                                                BaseQuickAdapter.RequestLoadMoreListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private RecyclerView recyclerView;
    private QMUIPullRefreshLayout qMUIPullRefreshLayout;
    private FifdegEmptyView fifdegEmptyView;
    private BaseQuickAdapter listAdapter;
    /**
     * Last page requested. The refresh listener resets it, and load-more increments it before each
     * request.
     */
    private int page = 1;

    private OrderContract.OrderPresenter mPresenter;

    public static MyOrderFragment newInstance(String param1, String param2) {
        MyOrderFragment fragment = new MyOrderFragment();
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_order, container, false);
        recyclerView = view.findViewById(R.id.recycle_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new RecycleListDecoration());
        qMUIPullRefreshLayout = view.findViewById(R.id.qMUIPullRefreshLayout);
        fifdegEmptyView = view.findViewById(R.id.fifdegEmptyView);

        List<OrderListBean.DataBean> saySayBeans = new ArrayList<>();
        // Starts with an empty list that showData later replaces or extends.
        listAdapter = new BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder>(R.layout.item_order_msg, saySayBeans) {
            @Override
            protected void convert(BaseViewHolder helper, OrderListBean.DataBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                // The price text has the currency unit string appended.
                helper.setText(R.id.tv_price, item.getPrice() + mContext.getResources().getString(R.string.rmbunit));
                helper.setText(R.id.tv_time, item.getTime());
                String orderStatusStr;
                // Status 1 reads as success and 2 as awaiting payment. Any other value, including
                // 0, reads as expired.
                if(1 == item.getStatus()) {
                    orderStatusStr = "成功";
                } else if(2 == item.getStatus()) {
                    orderStatusStr = "待支付";
                } else {
                    orderStatusStr = "已过期";
                }
                helper.setText(R.id.tv_status, orderStatusStr);
                helper.setText(R.id.tv_order_number, "订单号：" + item.getOrder_num());
            }
        };
        recyclerView.setAdapter(listAdapter);

        listAdapter.setEnableLoadMore(true);
        // Binding to recyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        listAdapter.setOnLoadMoreListener(this, recyclerView);

        // Requires mPresenter to have been set through setPresenter before the view is created;
        // otherwise this call throws a NullPointerException.
        mPresenter.loadDataForPage(1);
        qMUIPullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // Resetting page makes the next load-more request ask for page 2 again after a
                // refresh.
                page = 1;
                mPresenter.loadDataForPage(1);
            }
        });

        return view;
    }

    @Override
    public void setPresenter(OrderContract.OrderPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    @Override
    public void showData(List<OrderListBean.DataBean> list, int page) {
        // Null means the presenter got an error code or a failure. On page 1 it shows the empty
        // view, while an empty but non-null list hides it.
        if(page == 1) {
            if(list == null) {
                fifdegEmptyView.show("暂无数据", "请您下单后查看哦～");
            } else {
                fifdegEmptyView.hide();
            }
            listAdapter.setNewData(list);
            // Also ends the spinner for the first load, where no pull was started.
            qMUIPullRefreshLayout.finishRefresh();
        } else {
            if (list == null) {
                // Null on a later page ends load-more, so scrolling requests no further pages.
                listAdapter.loadMoreEnd();
            } else {
                listAdapter.addData(list);
                listAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public MyOrderFragment getThis() {
        return this;
    }

    @Override
    public void onLoadMoreRequested() {
        // The pre-increment sends the next page: with page at 1, the request is for page 2. page
        // keeps the new value whether or not the load succeeds.
        mPresenter.loadDataForPage(++page);
    }
}
