/*
 * Shows a paged list of users in a RecyclerView, with pull-to-refresh and load-more, and sends
 * every load to the presenter. The presenter must be attached through setPresenter before the view
 * is built, because onCreateView asks it for page 1 at once. Each result comes back through
 * showData, which replaces the rows for page 1 and appends them for later pages. The page field
 * tracks the last page asked for: a pull refresh sets it back to 1 and each load-more request
 * bumps it.
 */
package com.obvovia.fifdeg.business.mine.blacklist;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.business.mine.model.CommonUserListBean;
import com.obvovia.fifdeg.utils.ViewSizeUtils;
import com.obvovia.fifdeg.widget.FifdegEmptyView;
import com.obvovia.fifdeg.widget.RecycleListDecoration;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link BlackListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BlackListFragment extends BaseFragment implements BlackContract.BlackUI, BaseQuickAdapter.RequestLoadMoreListener {

    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set by setPresenter, which BlackPresenter's constructor calls. That presenter must therefore
     * be built with this fragment before onCreateView runs.
     */
    private BlackContract.BlackPresenter mPresenter;
    private RecyclerView recyclerView;
    private FifdegEmptyView fifdegEmptyView;
    private QMUIPullRefreshLayout qMUIPullRefreshLayout;
    /**
     * Raw type. It is built in onCreateView with rows of CommonUserListBean.DataBean, and showData
     * uses it to replace or append rows.
     */
    private BaseQuickAdapter listAdapter;
    private String mParam1;
    private String mParam2;
    /**
     * Last page requested. It starts at 1, goes back to 1 on pull refresh and is pre-incremented
     * on load-more, so the first load-more asks for page 2.
     */
    private int page = 1;


    public BlackListFragment() {
        // Required empty public constructor
    }


    /**
     * Stores both strings in the arguments bundle, and onCreate reads them back from there;
     * arguments survive the system recreating the fragment.
     */
    public static BlackListFragment newInstance(String param1, String param2) {
        BlackListFragment fragment = new BlackListFragment();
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
        View view = inflater.inflate(R.layout.fragment_black_list, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        fifdegEmptyView = (FifdegEmptyView) view.findViewById(R.id.fifdegEmptyView);
        qMUIPullRefreshLayout = view.findViewById(R.id.qMUIPullRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecycleListDecoration());
        // Asks for the first page straight away. The rows arrive later through showData, which
        // writes into listAdapter and the empty view.
        mPresenter.loadDataForPage(1);
        // Starts empty; only showData fills the adapter.
        List<CommonUserListBean.DataBean> blackLists = new ArrayList<>();
        // Each drawable is loaded once per view and shared by all rows, so convert sets its bounds
        // every time before attaching it.
        final Drawable drawableboy = ContextCompat.getDrawable(mContext, R.mipmap.icon_boy);
        final Drawable drawablegirl = ContextCompat.getDrawable(mContext, R.mipmap.icon_girl);
        listAdapter = new BaseQuickAdapter<CommonUserListBean.DataBean, BaseViewHolder>(R.layout.item_base_user, blackLists) {
            @Override
            protected void convert(BaseViewHolder helper, CommonUserListBean.DataBean item) {
                // Every part of the row is set on each bind because holders are recycled between
                // items. The row expects getUser_data(), getSex() and getUser_tags() to be
                // non-null.
                helper.setText(R.id.tv_name, item.getUser_data().getNick_name());
                ImageView ivvip = (ImageView) helper.getView(R.id.iv_vip);
                ImageView ivrecog = (ImageView) helper.getView(R.id.iv_recog);
                int viplevel = item.getUser_data().getVip();
                int regInfo = item.getUser_data().getIs_true_name();
                // Only vip value 1 shows the badge; 2 and any other value hide it. Both outcomes
                // are set explicitly so a recycled row does not keep the previous item's badge.
                if (1 == viplevel) {
                    ivvip.setVisibility(View.VISIBLE);
                } else if (2 == viplevel) {
                    ivvip.setVisibility(View.GONE);
                } else {
                    ivvip.setVisibility(View.GONE);
                }

                // Same rule for the real-name mark: only is_true_name 1 shows it.
                if (1 == regInfo) {
                    ivrecog.setVisibility(View.VISIBLE);
                } else if (2 == regInfo) {
                    ivrecog.setVisibility(View.GONE);
                } else {
                    ivrecog.setVisibility(View.GONE);
                }

                // Loads the avatar from the header URL into the row's avatar view, tied to the
                // host activity's lifecycle.
                Glide.with(getActivity())
                        .load(item.getUser_data().getUser_header())
                        .into((ImageView) helper.getView(R.id.iv_avatar));
                TextView tv_sex_age = helper.getView(R.id.tv_sex_age);
                // Sex codes 1 and 2 get a left icon, 8 dp left padding and the bare age, and only
                // code 1 sets the selected state. Any other code drops the icon and padding and
                // shows the sex name and the age, so name N with age 30 gives "N 30".
                if (item.getUser_data().getSex().getCode() == 1) {
                    tv_sex_age.setSelected(true);
                    // setCompoundDrawables draws nothing for a drawable that has no bounds, so its
                    // bounds are set to its minimum size first.
                    drawableboy.setBounds(0, 0, drawableboy.getMinimumWidth(), drawableboy.getMinimumHeight());
                    tv_sex_age.setCompoundDrawables(drawableboy, null, null, null);
                    tv_sex_age.setPadding(ViewSizeUtils.dip2px(8), 0, 0, 0);
                    tv_sex_age.setText(String.valueOf(item.getUser_data().getAge()));
                } else if (item.getUser_data().getSex().getCode() == 2) {
                    tv_sex_age.setSelected(false);
                    tv_sex_age.setPadding(ViewSizeUtils.dip2px(8), 0, 0, 0);
                    drawablegirl.setBounds(0, 0, drawablegirl.getMinimumWidth(), drawablegirl.getMinimumHeight());
                    tv_sex_age.setCompoundDrawables(drawablegirl, null, null, null);
                    tv_sex_age.setText(String.valueOf(item.getUser_data().getAge()));
                } else {
                    tv_sex_age.setSelected(false);
                    tv_sex_age.setPadding(0, 0, 0, 0);
                    tv_sex_age.setCompoundDrawables(null, null, null, null);
                    tv_sex_age.setText(item.getUser_data().getSex().getName() + " " + item.getUser_data().getAge());
                }
                // Shows the first two tags; a user with fewer leaves the slot empty.
                helper.setText(R.id.tag1, item.getUser_data().getUser_tags().size() > 0 ? item.getUser_data().getUser_tags().get(0).getName() : "");
                helper.setText(R.id.tag2, item.getUser_data().getUser_tags().size() > 1 ? item.getUser_data().getUser_tags().get(1).getName() : "");
                helper.setText(R.id.tv_address, item.getUser_data().getArea_name());
            }
        };
        recyclerView.setAdapter(listAdapter);
        // Scrolling to the end of the list calls onLoadMoreRequested; showData then reports either
        // complete or end for that load.
        listAdapter.setOnLoadMoreListener(this, recyclerView);
        listAdapter.setEnableLoadMore(true);
        qMUIPullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {
            }

            @Override
            public void onMoveRefreshView(int offset) {
            }

            @Override
            public void onRefresh() {
                // Resets the counter so that the first load-more after a refresh asks for page 2
                // again.
                page = 1;
                mPresenter.loadDataForPage(1);
            }
        });

        return view;
    }


    @Override
    public void setPresenter(BlackContract.BlackPresenter presenter) {
        // Called from BlackPresenter's constructor.
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    /**
     * 更新数据
     *
     * @param list
     * @param page
     */
    @Override
    public void showData(List<CommonUserListBean.DataBean> list, int page) {
        // The page argument shadows the field. It is the page the request asked for, so results
        // are matched to their request and not to the current counter.
        if (page == 1) {
            // A null list comes from a failed request or a nonzero errcode, and on page 1 it shows
            // the empty view. An empty but non-null list hides the empty view.
            if (list == null) {
                fifdegEmptyView.show("暂无数据", "请您关注后再尝试~");
            } else {
                fifdegEmptyView.hide();
            }
            // Replaces all rows, even when the list is null, then stops the pull-refresh spinner.
            listAdapter.setNewData(list);
            qMUIPullRefreshLayout.finishRefresh();
        } else {
            // On later pages null ends load-more, so a failure looks the same as running out of
            // pages. Otherwise the rows are appended and load-more is marked complete for the next
            // scroll.
            if (list == null) {
                listAdapter.loadMoreEnd();
            } else {
                listAdapter.addData(list);
                listAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public BlackListFragment getThis() {
        // Lets the presenter call getToken and reach the fragment's context when it builds
        // requests.
        return this;
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment: when page is 1, this asks for page 2 and leaves the field at 2.
        mPresenter.loadDataForPage(++page);
    }

}
