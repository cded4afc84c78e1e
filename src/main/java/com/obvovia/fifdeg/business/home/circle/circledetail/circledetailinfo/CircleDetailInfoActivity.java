/*
 * Shows one circle's details, using the circle id from the intent extra "id", and a horizontal
 * strip of avatars for the users who follow it. onCreate wires the title bar's back action and
 * builds the avatar adapter over outerdataBeans. It then starts two independent POST requests that
 * carry the token and the circle id. circle_detail fills the name, intro, notice, follower count
 * and picture from the first data entry, and circle_focus refills the avatar list. Both requests
 * share one loading dialog, which each shows in onStart and dismisses in onFinish.
 */
package com.obvovia.fifdeg.business.home.circle.circledetail.circledetailinfo;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.business.home.model.CircleDetailInfoAttentionBean;
import com.obvovia.fifdeg.business.home.model.CircleDetailInfoBean;
import com.obvovia.fifdeg.business.home.story.fabulous.FabulousActivity;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.databinding.ActivityCircledetailinfoLayoutBinding;
import com.obvovia.fifdeg.utils.GlideCircleTransfromUtil;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.widget.CusNewTitleView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailInfoActivity extends BaseActivity {

    private BaseQuickAdapter iconAdapter;
    /**
     * Backing list of the avatar adapter. The item click handler reads this same instance, so a
     * tap's position indexes the row that was drawn. Only the circle_focus response refills it,
     * and it does so in place.
     */
    List<CircleDetailInfoAttentionBean.DataBean> outerdataBeans = new ArrayList<>();
    private ActivityCircledetailinfoLayoutBinding activityCircledetailinfoLayoutBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Circle id used by both requests and forwarded by the more icon. The listener closures
        // below capture it, so it is read from the intent only once.
        String id = getIntent().getStringExtra("id");
        activityCircledetailinfoLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_circledetailinfo_layout);

        // Only the left (back) action does anything; the two right-side callbacks are empty.
        activityCircledetailinfoLayoutBinding.cusNewTitleView.setOnNewTitleClickListener(new CusNewTitleView.OnNewTitleClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onRightImageClick(View v) {

            }
        });

        iconAdapter = new BaseQuickAdapter<CircleDetailInfoAttentionBean.DataBean, BaseViewHolder>(R.layout.layout_item_icon, outerdataBeans) {
            @Override
            protected void convert(BaseViewHolder helper, CircleDetailInfoAttentionBean.DataBean item) {
                // Each avatar is loaded from the row's user_header address and cropped to a circle
                // by the GlideCircleTransfromUtil transformation.
                Glide.with(CircleDetailInfoActivity.this)
                        .load(item.getUser_header())
                        .transform(new BitmapTransformation[]{new GlideCircleTransfromUtil(CircleDetailInfoActivity.this)})
                        .into((ImageView) helper.getView(R.id.iv_icon));
            }
        };
        /**
         * item的点击事件监听
         */
        iconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The numeric user id is sent as a string, with params set to "home", and this
                // screen stays on the back stack.
                bundle.putString("user_id", String.valueOf(outerdataBeans.get(position).getUser_id()));
                bundle.putString("params", "home");
                doIntent(bundle, MemberActivity.class, false);

            }
        });

        // Horizontal, non-reversed layout, so avatars line up left to right in list order.
        activityCircledetailinfoLayoutBinding.recycleViewFabulous.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        activityCircledetailinfoLayoutBinding.recycleViewFabulous.setAdapter(iconAdapter);

        activityCircledetailinfoLayoutBinding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("from", "CircleDetailInfoActivity");
                // FabulousActivity receives the same circle id, with "from" naming this screen.
                doIntent(bundle, FabulousActivity.class, false);
            }
        });


        // Built here but not shown until a request reaches onStart.
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", getToken());
        pobj.put("circle_id", id);
        // applicationJson sends the token and circle_id as one JSON body rather than as form
        // fields.
        params.applicationJson(pobj);
        HttpRequest.post("https://api.circleapp.example/circle/circle_detail", params, new BaseHttpRequestCallback<CircleDetailInfoBean>() {
            @Override
            public void onStart() {
                super.onStart();
                tipDialog.show();
            }

            @Override
            protected void onSuccess(CircleDetailInfoBean response) {
                // errcode "0" means success. Any other code, including null, goes to
                // StringUtls.jungleErrcode with the server message.
                if ("0".equals(response.getErrcode())) {
                    List<CircleDetailInfoBean.DataBean> dataBeans = response.getData();
                    if (dataBeans != null && dataBeans.size() != 0) {
                        // Only the first entry is shown. A null or empty list leaves every view at
                        // its layout default.
                        CircleDetailInfoBean.DataBean dataBean = dataBeans.get(0);
                        activityCircledetailinfoLayoutBinding.tvName.setText(dataBean.getTitle());
                        activityCircledetailinfoLayoutBinding.tvIntro.setText(dataBean.getDesc());
                        // The notice passes through StringUtls.utf8ToString before it is
                        // displayed.
                        activityCircledetailinfoLayoutBinding.tvBroadcast.setText(StringUtls.utf8ToString(dataBean.getNotice()));
                        // The count is wrapped into a label, so an all_like_num of 12 gives
                        // "关注人数(12)".
                        activityCircledetailinfoLayoutBinding.tvAttentionPeople.setText("关注人数(" + dataBean.getAll_like_num() + ")");
                        // The picture address is trimmed before Glide loads it into the header
                        // icon.
                        Glide.with(CircleDetailInfoActivity.this).load(dataBean.getPic().trim()).into(activityCircledetailinfoLayoutBinding.ivIcon);
                    }
                } else {
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // A transport failure reaches only the base callback, so the views keep whatever
                // they showed before.
                super.onFailure(errorCode, msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                tipDialog.dismiss();
            }
        });

        //关注的用户
        RequestParams onFitParams = new RequestParams();
        JSONObject onFitPobj = new JSONObject();
        onFitPobj.put("token", getToken());
        onFitPobj.put("circle_id", id);
        // This request differs from circle_detail only by this extra type field of 1.
        onFitPobj.put("type", 1);
        onFitParams.applicationJson(onFitPobj);
        HttpRequest.post("https://api.circleapp.example/circle/circle_focus", onFitParams, new BaseHttpRequestCallback<CircleDetailInfoAttentionBean>() {
            @Override
            public void onStart() {
                super.onStart();
                tipDialog.show();
            }

            @Override
            protected void onSuccess(CircleDetailInfoAttentionBean response) {
                if ("0".equals(response.getErrcode())) {
                    List<CircleDetailInfoAttentionBean.DataBean> dataBeans = response.getData();
                    if (dataBeans != null && dataBeans.size() != 0) {
                        // The list is cleared and refilled in place rather than replaced, because
                        // the adapter and the click handler hold this same instance. An empty or
                        // null response keeps the previous avatars.
                        outerdataBeans.clear();
                        outerdataBeans.addAll(dataBeans);
                        iconAdapter.notifyDataSetChanged();
                    }
                } else {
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
}
