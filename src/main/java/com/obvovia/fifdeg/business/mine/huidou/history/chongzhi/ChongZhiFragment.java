/*
 * Shows a pageable list of orders fetched by ChongZhiPresenter, with pull-to-refresh and
 * scroll-to-load-more. onCreateView inflates the list layout, creates the presenter (which
 * registers itself through setPresenter) and asks for page 1. The page field holds the last page
 * requested: a refresh resets it to 1, and each load-more request raises it first. showData gets
 * every result with its page number. For page 1 it replaces the list and ends the refresh; for
 * later pages it appends the items or ends load-more.
 */
package com.obvovia.fifdeg.business.mine.huidou.history.chongzhi;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.business.mine.model.OrderListBean;
import com.obvovia.fifdeg.databinding.FragmentCustomListBinding;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ChongZhiFragment extends BaseFragment implements ChongZhiContract.ChongZhiUI, BaseQuickAdapter.RequestLoadMoreListener  {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private ChongZhiContract.ChongZhiPresenter mPresenter;

    private FragmentCustomListBinding fragmentCustomListBinding;

    private BaseQuickAdapter listAdapter;

    /**
     * Last page requested. It starts at 1 to match the first request and is shared by the refresh
     * and load-more paths.
     */
    int page = 1;

    public static ChongZhiFragment newInstance(String param1, String param2) {
        ChongZhiFragment fragment = new ChongZhiFragment();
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
                // Resetting page here makes the next load-more ask for page 2 again rather than
                // continuing the old count.
                page = 1;
                mPresenter.loadDataForPage(page);
            }
        });
        fragmentCustomListBinding.fifdegEmptyView.hide();
        // The constructor calls setPresenter, so this line must run before mPresenter is used on
        // the next line.
        new ChongZhiPresenter(this);
        mPresenter.loadDataForPage(1);

        List<OrderListBean.DataBean> dataBeans = new ArrayList<>();
        listAdapter = new BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder>(R.layout.item_order_msg,dataBeans) {
            @Override
            protected void convert(BaseViewHolder helper, OrderListBean.DataBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_price, item.getPrice()+mContext.getResources().getString(R.string.rmbunit));
                helper.setText(R.id.tv_time, item.getTime());

                String orderStatusStr;
                // Status 1 gives the success text, 2 the awaiting-payment text, and any other
                // value, such as 0 or 3, the expired text.
                if (1 == item.getStatus()) {
                    orderStatusStr = "成功";
                } else if (2 ==item.getStatus())
                    orderStatusStr = "待支付";
                else {
                    orderStatusStr = "已过期";
                }
                helper.setText(R.id.tv_status, orderStatusStr);
                helper.setText(R.id.tv_order_number , "订单号："+item.getOrder_num());
            }
        };
        // Registering this fragment means the adapter calls onLoadMoreRequested when the recycler
        // view scrolls near its end.
        listAdapter.setEnableLoadMore(true);
        listAdapter.setOnLoadMoreListener(this, fragmentCustomListBinding.recycleView);
        fragmentCustomListBinding.recycleView.setAdapter(listAdapter);
        return fragmentCustomListBinding.getRoot();
    }


    @Override
    public void setPresenter(ChongZhiContract.ChongZhiPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    @Override
    public void showData(List<OrderListBean.DataBean> list, int page) {
        // Page 1 comes from the first load or a refresh, so it replaces the whole list; any other
        // page is treated as a continuation.
        if (page == 1) {
            // On the first page, null means the presenter saw an error code or a network failure,
            // so the empty view shows a prompt to recharge.
            if (list == null) {
                fragmentCustomListBinding.fifdegEmptyView.show("暂无数据","请您充值后查看～");
            } else {
                fragmentCustomListBinding.fifdegEmptyView.hide();
            }
            listAdapter.setNewData(list);

            fragmentCustomListBinding.qMUIPullRefreshLayout.finishRefresh();
        } else {
            if (list == null) {
                // For later pages, null shows the adapter's end state instead of appending. For
                // example, if page 3 returns null, page stays at 3 and nothing is added.
                listAdapter.loadMoreEnd();
            } else {
                listAdapter.addData(list);
                // Clears the loading state so the adapter can ask for the next page when the user
                // scrolls again.
                listAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public ChongZhiFragment getThis() {
        return this;
    }



    @Override
    public void onLoadMoreRequested() {
        // Pre-increment: with page at 1, the first load-more asks for page 2, then 3, and so on.
        mPresenter.loadDataForPage(++page);
    }
}
