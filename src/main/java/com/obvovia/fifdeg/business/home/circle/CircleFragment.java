/*
 * Renders the circle home screen: a banner carousel, a four-column grid of circles and a paged
 * post list with load-more, all inside a pull-to-refresh layout. onCreateView builds a
 * CirclePresenter, which hands itself back through setPresenter, then wires up the views and fires
 * the three loads. The presenter answers through showBannerData, showEightCircleData and showData.
 * page and type_list hold the feed state shared by load-more, pull-to-refresh and the post event,
 * and showData overwrites them from each response. The EventBus subscription lasts as long as the
 * view: it is registered on creation and dropped in onDestroyView.
 */
package com.obvovia.fifdeg.business.home.circle;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.obvovia.fifdeg.base.PostAdapter;
import com.obvovia.fifdeg.base.SwipyAppBarScrollListener;
import com.obvovia.fifdeg.base.WebViewActivity;
import com.obvovia.fifdeg.business.event.PostEvent;
import com.obvovia.fifdeg.business.home.circle.circledetail.CircleDetailActivity;
import com.obvovia.fifdeg.business.home.model.CircleBannerBean;
import com.obvovia.fifdeg.business.home.model.CircleEightCircleBean;
import com.obvovia.fifdeg.business.home.model.CircleListBean;
import com.obvovia.fifdeg.databinding.FragmentHomeCircleBinding;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.obvovia.fifdeg.utils.ViewSizeUtils;
import com.obvovia.fifdeg.widget.DesignGridDecoration;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleFragment extends BaseFragment implements CircleContract.CircleUI,  BaseQuickAdapter.RequestLoadMoreListener, AppBarLayout.OnOffsetChangedListener {
    private FragmentHomeCircleBinding fragmentHomeCircleBinding;
    private CircleContract.Presenter mPresenter;
    /**
     * Backing list for the banner; the click handler indexes into it, so it must stay in step with
     * what setData was given.
     */
    List<CircleBannerBean.DataBean> bannerBeans = new ArrayList<>();
    /**
     * Backing list of the grid adapter, padded to eight entries by showEightCircleData.
     */
    List<CircleEightCircleBean.DataBean> categoryList = new ArrayList<>();
    /**
     * Backing list of the post adapter; a page-1 response replaces its contents.
     */
    private List<CircleListBean.DataBean> saySayBeans = new ArrayList<>();//说说

    private BaseQuickAdapter<CircleEightCircleBean.DataBean, BaseViewHolder> baseQuickAdapter;
    private BaseQuickAdapter<CircleListBean.DataBean, BaseViewHolder> circleListAdapter;
    /**
     * Last requested page of the post list; load-more increments it before the request goes out,
     * and showData resets it to the page the response belongs to.
     */
    private int page = 1;
    /**
     * Radio-button id of the current feed tab; it stays rb_hot until a response for another tab
     * arrives.
     */
    int type_list = R.id.rb_hot;

    public static CircleFragment newInstance() {
        CircleFragment fragment = new CircleFragment();
        Bundle args = new Bundle();
        // An empty argument bundle is attached, so getArguments is never null for instances made
        // here.
        fragment.setArguments(args);
        return fragment;
    }

    public CircleFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentHomeCircleBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_circle, container, false);


        // Registered here and unregistered in onDestroyView, so post events only reach the
        // fragment while it has a view.
        EventBus.getDefault().register(this);
        // The presenter's constructor calls setPresenter(this), which fills mPresenter; the
        // binding call and every load below depend on this having happened first.
        new CirclePresenter(this);
        fragmentHomeCircleBinding.setMPresenter(mPresenter);

        fragmentHomeCircleBinding.qMUIPullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {
            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 of the current tab and reloads the banner and grid
                // as well; whichever response arrives first calls finishRefresh.
                page = 1;
                mPresenter.loadBannerData();
                mPresenter.loadeightCircleData();
                mPresenter.loadSaySayList(type_list, 1);
            }
        });
        fragmentHomeCircleBinding.xBanner.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Only banner beans are drawn; any other model leaves the view untouched.
                if (model instanceof CircleBannerBean.DataBean) {
                    CircleBannerBean.DataBean dataBean = (CircleBannerBean.DataBean) model;
                    Glide.with(getActivity()).load(dataBean.getPic()).into((ImageView) view);
                }
            }
        });
        fragmentHomeCircleBinding.xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // position indexes bannerBeans, the same list that showBannerData passes to
                // setData.
                CircleBannerBean.DataBean circleBannerBean = bannerBeans.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("title", circleBannerBean.getTitle());
                bundle.putString("url", circleBannerBean.getUrl());
                doIntent(bundle, WebViewActivity.class, false);
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Four columns with vertical scrolling turned off, so the grid lays out all its cells at
        // once and eight entries fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() { //禁止滑动
                return false;
            }
        };


        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);

        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        fragmentHomeCircleBinding.recycleViewList.setLayoutManager(linearLayoutManager);
        fragmentHomeCircleBinding.recycleView.setLayoutManager(gridLayoutManager);
        fragmentHomeCircleBinding.recycleView.setHasFixedSize(true);
        fragmentHomeCircleBinding.recycleView.setNestedScrollingEnabled(false);
        fragmentHomeCircleBinding.recycleView.addItemDecoration(new DesignGridDecoration(ViewSizeUtils.dip2px(10), 4));
        baseQuickAdapter = new BaseQuickAdapter<CircleEightCircleBean.DataBean, BaseViewHolder>(R.layout.item_category, categoryList) {
            @Override
            protected void convert(BaseViewHolder helper, CircleEightCircleBean.DataBean item) {
                // An id of -1 marks a padding entry added by showEightCircleData, which shows a
                // bundled icon instead of a remote picture.
                if (item.getId() == -1) {
                    helper.setText(R.id.tv_title,item.getTitle());
                    Glide.with(getActivity()).load(R.mipmap.icon_recruit).centerCrop().into((ImageView) helper.getView(R.id.iv_icon));
                }else {
                    helper.setText(R.id.tv_title, item.getTitle());
                    Glide.with(getActivity()).load(item.getPic()).centerCrop().into((ImageView) helper.getView(R.id.iv_icon));
                }


            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleEightCircleBean.DataBean dataBean = categoryList.get(position);
                // Padding entries only show a toast; real circles open the detail screen with
                // their id and title.
                if(categoryList.get(position).getId()==-1){
                    ToastUtils.toast("暂未开通");
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", dataBean.getId());
                    bundle.putString("title", dataBean.getTitle());

                    doIntent(bundle, CircleDetailActivity.class, false);
                }



            }
        });
        fragmentHomeCircleBinding.recycleView.setAdapter(baseQuickAdapter);//设置adapter

        circleListAdapter = new PostAdapter(R.layout.item_community_saysay, saySayBeans);
        circleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Reaching the end of the list calls onLoadMoreRequested on this fragment.
        circleListAdapter.setEnableLoadMore(true);
        /**
         * 设置上拉加载监听
         */
        circleListAdapter.setOnLoadMoreListener(CircleFragment.this, fragmentHomeCircleBinding.recycleViewList);
        fragmentHomeCircleBinding.recycleViewList.addOnScrollListener(new SwipyAppBarScrollListener(fragmentHomeCircleBinding.appBarLayout,
                fragmentHomeCircleBinding.qMUIPullRefreshLayout,
                fragmentHomeCircleBinding.recycleViewList));
        fragmentHomeCircleBinding.recycleViewList.setAdapter(circleListAdapter);

        // Initial load: the three requests run independently, and each fills its own section when
        // it returns.
        mPresenter.loadBannerData();
        mPresenter.loadeightCircleData();
        mPresenter.loadSaySayList(type_list, 1);
        return fragmentHomeCircleBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play runs only between onResume and onStop, so the carousel stops once the fragment
        // is no longer visible.
        fragmentHomeCircleBinding.xBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        fragmentHomeCircleBinding.xBanner.stopAutoPlay();
    }

    @Override
    public void setPresenter(CircleContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }


    @Override
    public void showData(List<CircleListBean.DataBean> list, int type, int currentpage) {
        // Taking the tab and page from the response keeps load-more and refresh on the feed that
        // was last shown; after switching to rb_all, for example, the next load-more asks for
        // rb_all page 2.
        type_list = type;
        page = currentpage;
        // Page 1 replaces the whole list and ends a pending pull-to-refresh; later pages append.
        if (currentpage == 1) {
            saySayBeans.clear();
            saySayBeans.addAll(list);
            circleListAdapter.setNewData(saySayBeans);
            if (fragmentHomeCircleBinding.qMUIPullRefreshLayout.isShown()) {
                fragmentHomeCircleBinding.qMUIPullRefreshLayout.finishRefresh();
            }

        }else {
            // A null list on a later page counts as the end of the feed and stops further
            // load-more calls; otherwise the items are appended and load-more is re-armed.
            if(list==null){
                ToastUtils.toast("已经到底线了亲～");
                circleListAdapter.loadMoreEnd();
            }else {
                circleListAdapter.addData(list);
                circleListAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showBannerData(List<CircleBannerBean.DataBean> list1) {
        bannerBeans.clear();
        bannerBeans.addAll(list1);
        fragmentHomeCircleBinding.xBanner.setData(bannerBeans, null);

        if (fragmentHomeCircleBinding.qMUIPullRefreshLayout.isShown()) {
            fragmentHomeCircleBinding.qMUIPullRefreshLayout.finishRefresh();
        }
    }

    public void showEightCircleData(List<CircleEightCircleBean.DataBean> dataBeans){
        categoryList.clear();
        categoryList.addAll(dataBeans);
        int categoryListLen = categoryList.size();
        // Short lists are padded with placeholders up to eight. Five circles get three entries
        // with id -1, giving eight; ten circles get none, and all ten stay.
        if(categoryListLen<8){
            for (int i = 0; i<8-categoryListLen ;i++){
                CircleEightCircleBean.DataBean dataBean = new CircleEightCircleBean.DataBean();
                dataBean.setId(-1);
                dataBean.setTitle("待更招募中");
                categoryList.add(dataBean);
            }
        }
        baseQuickAdapter.setNewData(categoryList);

        if (fragmentHomeCircleBinding.qMUIPullRefreshLayout.isShown()) {
            fragmentHomeCircleBinding.qMUIPullRefreshLayout.finishRefresh();
        }
    }
    @Override
    public CircleFragment getThis() {
        return this;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, it reloads page 1 of the current tab, which replaces the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostResult(PostEvent event) {
        //刷新说说列表

        mPresenter.loadSaySayList(type_list, 1);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is incremented before the request, so after page 1 is shown, page 2 is asked for
        // next.
        mPresenter.loadSaySayList(type_list, ++page);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

    }
}
