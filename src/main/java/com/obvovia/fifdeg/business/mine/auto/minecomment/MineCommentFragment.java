/*
 * Shows a paged, pull-to-refresh list of comments for the user id given as the first factory
 * argument. onCreateView builds the list, creates the presenter, which registers itself back
 * through setPresenter, and asks for page 1. The presenter answers through showData with the rows
 * and their page number: page 1 replaces the list, while later pages are appended or end paging.
 * The page field is shared by the refresh listener, which resets it to 1, and onLoadMoreRequested,
 * which advances it before each request.
 */
package com.obvovia.fifdeg.business.mine.auto.minecomment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.business.home.story.StoryDetailActivity;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.business.mine.model.MineCommentListBean;
import com.obvovia.fifdeg.databinding.FragmentCustomListBinding;
import com.obvovia.fifdeg.utils.StringUtls;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MineCommentFragment extends BaseFragment implements MineCommentContract.MineCommentUI,
        BaseQuickAdapter.RequestLoadMoreListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String comment_user_id;
    private String mParam2;
    private FragmentCustomListBinding fragmentCustomListBinding;
    private MineCommentContract.MineCommentPresenter mPresenter;
    private BaseQuickAdapter listAdapter;
    /**
     * Last page requested, starting at 1. Example: after the first load, two load-more events send
     * pages 2 and 3, and a pull to refresh sets it back to 1. It is advanced before the request,
     * so it stays advanced even when that page fails.
     */
    private int page = 1;

    public MineCommentFragment() {

    }

    /**
     * Both values go into the arguments Bundle so they come back in onCreate, also when Android
     * recreates the fragment.
     */
    public static MineCommentFragment newInstance(String param1, String param2) {
        MineCommentFragment fragment = new MineCommentFragment();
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
            comment_user_id = getArguments().getString(ARG_PARAM1);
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
                mPresenter.loadDataForPage(1, comment_user_id);
            }

        });
        fragmentCustomListBinding.qMUIPullRefreshLayout.setAutoScrollToRefreshMinOffset(50);
        /**
         * 空白页面
         */
        fragmentCustomListBinding.fifdegEmptyView.hide();
        /**
         * 实现Presenter
         */
        new MineCommentPresenter(this);
        /**
         * 加载首页数据
         */
        mPresenter.loadDataForPage(1, comment_user_id);
        // The presenter's constructor above already called setPresenter, which is what made
        // mPresenter usable for the page-1 request. The adapter starts with an empty list that
        // showData later replaces or extends.
        List<MineCommentListBean.DataBean> dataBeans = new ArrayList<MineCommentListBean.DataBean>();
        // Each row fills two blocks: the ask views from nickname, create_time, content and
        // user_header, and the reply views from nick_name, card_time, b_content and userheader;
        // name and content texts go through StringUtls.utf8ToString first.
        listAdapter = new BaseQuickAdapter<MineCommentListBean.DataBean, BaseViewHolder>(R.layout.item_comment, dataBeans) {
            @Override
            protected void convert(BaseViewHolder helper, final MineCommentListBean.DataBean item) {
                helper.getView(R.id.ll_comment_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the story detail screen; the card id travels under the DataBean
                        // key, and both ids are sent as strings.
                        Intent intent = new Intent(mContext, StoryDetailActivity.class);
                        // 跳转详情
                        intent.putExtra("DataBean", String.valueOf(item.getCard_id()));
                        intent.putExtra("user_id", String.valueOf(item.getUser_id()));
                        mContext.startActivity(intent);
                    }
                });

                helper.setText(R.id.tv_ask_name, StringUtls.utf8ToString(item.getNickname()));
                helper.setText(R.id.tv_ask_time, item.getCreate_time());
                helper.setText(R.id.tv_ask_content, StringUtls.utf8ToString((item.getContent())));
                ImageView iv_ask = (ImageView) helper.getView(R.id.iv_ask);
                Glide.with(mActivity).load(item.getUser_header()).into(iv_ask);
                iv_ask.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), MemberActivity.class);
                        intent.putExtra("params", "home");
                        intent.putExtra("user_id", String.valueOf(item.getUser_id()));
                        startActivity(intent);
                    }
                });
                helper.setText(R.id.tv_reply_name, StringUtls.utf8ToString((item.getNick_name())));
                helper.setText(R.id.tv_reply_time, item.getCard_time());
                helper.setText(R.id.tv_reply_content, StringUtls.utf8ToString(item.getB_content()));
                ImageView iv_reply = (ImageView) helper.getView(R.id.iv_reply);
                Glide.with(mActivity).load(item.getUserheader()).into(iv_reply);
                iv_reply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each avatar opens the member page with params home and the id from its
                        // own block: user_id for the ask avatar, getBuser_id for the reply avatar.
                        Intent intent = new Intent(getContext(), MemberActivity.class);
                        intent.putExtra("params", "home");
                        intent.putExtra("user_id", String.valueOf(item.getBuser_id()));
                        startActivity(intent);
                    }
                });
            }
        };
        // The adapter calls onLoadMoreRequested as the list is scrolled down; only loadMoreEnd in
        // showData stops further requests.
        listAdapter.setOnLoadMoreListener(this, fragmentCustomListBinding.recycleView);
        listAdapter.setEnableLoadMore(true);
        fragmentCustomListBinding.recycleView.setAdapter(listAdapter);
        return fragmentCustomListBinding.getRoot();
    }

    @Override
    public void setPresenter(MineCommentContract.MineCommentPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    @Override
    public void showData(List<MineCommentListBean.DataBean> dataBeanList, int page) {
        // Page 1 comes from the first load or a refresh, so it replaces the rows and ends the
        // refresh. Only null shows the empty view; an empty non-null list hides it and leaves no
        // rows.
        if (page == 1) {
            // 空数据
            if (dataBeanList == null) {
                fragmentCustomListBinding.fifdegEmptyView.show("暂无数据", "请您有人回复再看～");
            } else {
                fragmentCustomListBinding.fifdegEmptyView.hide();
            }
            listAdapter.setNewData(dataBeanList);
            fragmentCustomListBinding.qMUIPullRefreshLayout.finishRefresh();
        } else {
            // On later pages, null from a failure, a nonzero errcode or missing data ends paging,
            // so a failed page 3 looks like the end of data. An empty list is appended, and
            // loadMoreComplete leaves load-more on.
            if (dataBeanList == null) {
                listAdapter.loadMoreEnd();
            } else {
                listAdapter.addData(dataBeanList);
                listAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public MineCommentFragment getThis() {
        // Hands the presenter the fragment itself, which it reads for mContext and getToken.
        return MineCommentFragment.this;
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances first, so with page at 2 the request asks for page 3.
        page++;
        mPresenter.loadDataForPage(page, comment_user_id);
    }

}
