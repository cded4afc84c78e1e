/*
 * Shows a grid of user avatars with nicknames for either the likes on a story or the followers of
 * a circle. The "from" extra picks which one, and "id" names the story or circle. The presenter is
 * created first and registers itself, then the grid is set up. Only after that is a load started;
 * its result replaces the shared dataBeans list that backs the adapter. Tapping an avatar opens
 * that user's member page.
 */
package com.obvovia.fifdeg.business.home.story.fabulous;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.business.home.model.CircleDetailInfoAttentionBean;
import com.obvovia.fifdeg.business.home.model.StoryDetailFabulousBean;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.databinding.ActivityFabulousBinding;
import com.obvovia.fifdeg.utils.GlideCircleTransfromUtil;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.widget.CusNewTitleView;
import com.obvovia.fifdeg.widget.DesignGridDecoration;

import java.util.ArrayList;
import java.util.List;

public class FabulousActivity extends BaseActivity implements FabulousContract.UI, View.OnClickListener {
    private FabulousContract.Presenter mPresenter;
    private ActivityFabulousBinding activityFabulousBinding;
    private BaseQuickAdapter iconAdapter;
    /**
     * Backing list owned by the adapter; both show methods clear it and refill it in place, and
     * item clicks read from it by position.
     */
    private List<CircleDetailInfoAttentionBean.DataBean> dataBeans = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Both extras may be null. A "from" value other than the two checked below sets up the
        // grid but starts no load.
        String id = intent.getStringExtra("id");
        String from = intent.getStringExtra("from");
        // the presenter registers itself through setPresenter
        new FabulousPresenter(this);
        activityFabulousBinding = DataBindingUtil.setContentView(this, R.layout.activity_fabulous);

        activityFabulousBinding.cusNewTitleView.setOnNewTitleClickListener(new CusNewTitleView.OnNewTitleClickListener() {
            @Override
            public void onRightImageClick(View v) {

            }

            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // Five columns per row, so 12 users lay out as rows of 5, 5 and 2.
        activityFabulousBinding.recycleView.setLayoutManager(new GridLayoutManager(this, 5));
        activityFabulousBinding.recycleView.addItemDecoration(new DesignGridDecoration(20, 5));
        iconAdapter = new BaseQuickAdapter<CircleDetailInfoAttentionBean.DataBean, BaseViewHolder>(R.layout.layout_item_icon_with_name, dataBeans) {
            @Override
            protected void convert(BaseViewHolder helper, CircleDetailInfoAttentionBean.DataBean item) {
                Glide.with(FabulousActivity.this)
                        .load(item.getUser_header())
                        .transform(new GlideCircleTransfromUtil(FabulousActivity.this))
                        .into((ImageView) helper.getView(R.id.iv_icon));
                // Nicknames are stored encoded and are turned back into text by
                // StringUtls.utf8ToString before display.
                helper.setText(R.id.tv_name, StringUtls.utf8ToString(item.getNick_name()));
            }
        };
        iconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Position indexes dataBeans directly; this holds because the adapter was given
                // that same list.
                bundle.putString("user_id", String.valueOf(dataBeans.get(position).getUser_id()));
                bundle.putString("params", "home");
                // The bundle marks the caller as "home" and passes the user id as a string for the
                // member screen.
                doIntent(bundle, MemberActivity.class, false);
            }
        });


        activityFabulousBinding.recycleView.setAdapter(iconAdapter);


        // Chooses the load and the title from the name of the calling screen, matched exactly. The
        // presenter must already be set here, which the constructor call above ensures.
        if ("CircleDetailInfoActivity".equals(from)) {
            mPresenter.loadAttentionCircleIcons(id);
            activityFabulousBinding.cusNewTitleView.setTitleText("关注");
        } else if ("StoryDetailActivity".equals(from)) {
            mPresenter.loadLookYouPeopleIcons(id);
            activityFabulousBinding.cusNewTitleView.setTitleText("点赞");
        }
    }

    @Override
    public void setPresenter(FabulousContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    /**
     * Required by the contract, but this screen shows data only through the two icon methods
     * below.
     */
    @Override
    public void showData(List<StoryDetailFabulousBean.DataBean> list) {

    }


    @Override
    public void showLookYouPeopleIcons(List<CircleDetailInfoAttentionBean.DataBean> list) {
        // Clears and refills the same list, then passes it back to the adapter, so the click
        // handler and the adapter keep sharing one list.
        dataBeans.clear();
        dataBeans.addAll(list);
        iconAdapter.setNewData(dataBeans);
    }

    @Override
    public void showAttentionCircleIcons(List<CircleDetailInfoAttentionBean.DataBean> list) {
        dataBeans.clear();
        dataBeans.addAll(list);
        iconAdapter.setNewData(dataBeans);
    }

    @Override
    public FabulousActivity getThis() {
        return this;
    }

    @Override
    public void onClick(View v) {

    }

}
