/*
 * Shows one circle's posts under tabs, with paging, pull-to-refresh, a follow toggle in the title
 * bar and a floating post button. onCreate reads the circle id and title from the intent and
 * creates the presenter before any listener can use mPresenter. It then wires the views and loads
 * type 1, page 1. The presenter's responses come back through showData. The fields position and
 * page hold the selected tab and the last requested page, and the tab, refresh and load-more paths
 * all share them.
 */
package com.obvovia.fifdeg.business.home.circle.circledetail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.base.PostAdapter;
import com.obvovia.fifdeg.business.home.circle.circledetail.circledetailinfo.CircleDetailInfoActivity;
import com.obvovia.fifdeg.business.home.model.CircleDetailInfoBean;
import com.obvovia.fifdeg.business.home.model.CircleListBean;
import com.obvovia.fifdeg.business.home.post.PostActivity;
import com.obvovia.fifdeg.business.userinfo.bind.BindActivity;
import com.obvovia.fifdeg.databinding.ActivityCircledetailLayoutBinding;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ViewUtils;
import com.obvovia.fifdeg.widget.CusNewTitleView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailActivity extends BaseActivity implements CircleDetailContract.CircleDetailUI, BaseQuickAdapter.RequestLoadMoreListener {

    CircleDetailContract.Presenter mPresenter;
    private ActivityCircledetailLayoutBinding circledetailLayoutBinding;
    /**
     * Zero-based index of the selected tab. Requests send position + 1 as the type, so tab 0 maps
     * to type 1, which matches the initial load.
     */
    private int position;
    private BaseQuickAdapter baseAdapter;
    /**
     * Last page number requested. It is reset to 1 on a tab change or pull-to-refresh and
     * pre-incremented by load-more, so the first load-more after a reset asks for page 2.
     */
    private int page = 1;
    private int id;
    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the presenter registers itself through setPresenter
        new CircleDetailPresenter(this);
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing, and that 0 is then sent as the circle id in
        // every request.
        id = intent.getIntExtra("id", 0);
        title = intent.getStringExtra("title");
        circledetailLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_circledetail_layout);
        //初始化数据

        if (!StringUtls.isBlank(title)) {
            circledetailLayoutBinding.cusNewTitleView.setTitleText(title);
        }

        circledetailLayoutBinding.cusNewTitleView.setOnNewTitleClickListener(new CusNewTitleView.OnNewTitleClickListener() {
            @Override
            public void onRightImageClick(View v) {
                Bundle bundle = new Bundle();
                // The info screen receives the id as a string, unlike the int extra read here.
                bundle.putString("id", String.valueOf(id));
                doIntent(bundle, CircleDetailInfoActivity.class, false);
            }

            @Override
            public void onLeftClick(View v) {
                finish();

            }

            @Override
            public void onRightClick(View v) {
                // Only a TextView can be passed on, because the presenter reads and rewrites its
                // label to toggle the follow state.
                if (v instanceof TextView) {
                    TextView vv = (TextView) v;
                    mPresenter.attentionCircle(id, vv);
                }
            }
        });


        circledetailLayoutBinding.ivFatie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting requires a bound phone number. The negative button has an empty handler,
                // so that choice just closes the dialog.
                if (!isBindMobile()) {
                    new AlertDialog.Builder(CircleDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("绑定手机号即可发帖")
                            .setPositiveButton("立即绑定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    doIntent(BindActivity.class, false);
                                }
                            })
                            .setNegativeButton("暂不绑定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();
                } else {
                    Bundle bundle = new Bundle();
                    // The post screen gets the circle id as a string along with the title shown
                    // here.
                    bundle.putString("circleId", String.valueOf(id));
                    bundle.putString("title", title);
                    doIntent(bundle, PostActivity.class, false);
                }
            }
        });

        ViewUtils.setUpIndicatorWidth(circledetailLayoutBinding.tlSocial, 30, 30);
        circledetailLayoutBinding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        List<CircleListBean.DataBean> saysayList = new ArrayList<>();
        baseAdapter = new PostAdapter(R.layout.item_community_saysay, saysayList);
        baseAdapter.setOnLoadMoreListener(this, circledetailLayoutBinding.recycleView);
        circledetailLayoutBinding.qMUIPullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {

            @Override
            public void onMoveTarget(int offset) {
            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // Reloads the current tab from page 1. The refresh spinner is stopped in showData
                // when page 1 arrives.
                mPresenter.loadDataForPage(1, position + 1, id);
                page = 1;
            }
        });
        baseAdapter.setEnableLoadMore(true);
        circledetailLayoutBinding.recycleView.setAdapter(baseAdapter);

        circledetailLayoutBinding.recycleView.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                Resources resources = CircleDetailActivity.this.getResources();
                DisplayMetrics dm = resources.getDisplayMetrics();
                final float density = dm.density;
                int width = dm.widthPixels;
                int height = dm.heightPixels;
                // Moves the button down by the screen height minus its own height, which places it
                // below the visible area. onShow brings it back to translation 0.
                circledetailLayoutBinding.ivFatie.animate().translationY(height - circledetailLayoutBinding.ivFatie.getHeight()).setInterpolator(new AccelerateInterpolator(2)).start();
            }

            @Override
            public void onShow() {
                circledetailLayoutBinding.ivFatie.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
            }
        });

        // Type 1 is what tab position 0 produces, so this first load matches what the tab listener
        // would send.
        mPresenter.loadDataForPage(1, 1, id);
        initLisenter();
    }

    private void initLisenter() {
        circledetailLayoutBinding.tlSocial.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                // Switching tabs always restarts at page 1, and page is reset to match.
                mPresenter.loadDataForPage(1, position + 1, id);
                page = 1;

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Shown in onStart and dismissed in onFinish of the detail request below.
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        //是否关注
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", getToken());
        pobj.put("circle_id", id);
        params.applicationJson(pobj);
        // The detail response is used only to set the title bar's right label. An is_focus of 1
        // shows the unfollow text and any other value shows the follow text. An empty or missing
        // data list leaves the label unchanged.
        HttpRequest.post("https://api.circles.example/circle/circle_detail", params, new BaseHttpRequestCallback<CircleDetailInfoBean>() {
            @Override
            public void onStart() {
                super.onStart();
                tipDialog.show();
            }

            @Override
            protected void onSuccess(CircleDetailInfoBean response) {
                if ("0".equals(response.getErrcode())) {
                    List<CircleDetailInfoBean.DataBean> dataBeans = response.getData();
                    if (dataBeans != null && dataBeans.size() != 0) {
                        if (1 == dataBeans.get(0).getIs_focus()) {
                            circledetailLayoutBinding.cusNewTitleView.setRightTv("取消关注");
                        } else {
                            circledetailLayoutBinding.cusNewTitleView.setRightTv("关注");
                        }
                    }
                } else {
                    // On an error code the label is not touched.
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                tipDialog.dismiss();
            }
        });
    }

    @Override
    public void setPresenter(CircleDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override

    public void showLoadingView(boolean visiable) {

    }

    @Override
    public void showData(List<CircleListBean.DataBean> list, int page) {
        // Page 1 is a fresh load. A null list, which the presenter also sends on errors and
        // failures, shows the empty view, while any non-null list hides it, even an empty one. The
        // list then replaces the adapter data.
        if (page == 1) {
            if (list == null) {
                circledetailLayoutBinding.fifdegEmptyView.show("暂无数据", "请您关注后再尝试~");
            } else {
                circledetailLayoutBinding.fifdegEmptyView.hide();
            }

            baseAdapter.setNewData(list);
            circledetailLayoutBinding.qMUIPullRefreshLayout.finishRefresh();
        } else {
            // For later pages a null list marks load-more as ended, so a failed page 2 request
            // stops paging the same way as running out of data.
            if (list == null) {
                baseAdapter.loadMoreEnd();
            } else {
                baseAdapter.addData(list);
                baseAdapter.loadMoreComplete();
            }

        }
    }

    @Override
    public CircleDetailActivity getThis() {
        return this;
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment, so after a reset to 1 this asks for page 2. The page still advances even
        // if that request fails.
        mPresenter.loadDataForPage(++page, position + 1, id);
    }

    /**
     * Hides the post button on downward scrolling and shows it on upward scrolling, with
     * hysteresis. Only movement in the direction that would change the state is summed, and the
     * state flips once the sum passes 20 pixels.
     */
    public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {
        private static final int HIDE_THRESHOLD = 20;
        private int scrolledDistance = 0;
        private boolean controlsVisible = true;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // The check runs before dy is added, so the flip happens on the call after the sum
            // passes the threshold. For example, with the button visible, dy values of 8, 8 and 8
            // leave a sum of 24, and the next call hides the button and resets the sum to 0.
            if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                onHide();
                controlsVisible = false;
                scrolledDistance = 0;
            } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                onShow();
                controlsVisible = true;
                scrolledDistance = 0;
            }

            // Scrolling against the pending direction is ignored rather than subtracted, so a
            // small reversal does not cancel distance already accumulated.
            if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
                scrolledDistance += dy;
            }
        }

        public abstract void onHide();

        public abstract void onShow();

    }
}
