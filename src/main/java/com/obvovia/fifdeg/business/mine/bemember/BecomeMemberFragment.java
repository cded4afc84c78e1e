/*
 * Builds the membership purchase screen. onCreateView finds the views and creates the presenter,
 * which registers itself and then loads the rule and package lists. It also fills the user header
 * from a MineModel JSON string cached under the key "MineModel". Rules show in a three-column
 * grid, and packages show in a vertical list whose buy button reads the chosen payment method and
 * calls createOrderAndPay. The two payment rows toggle ImageView selection so that at most one
 * method is selected at a time.
 */
package com.obvovia.fifdeg.business.mine.bemember;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.business.mine.me.MineModel;
import com.obvovia.fifdeg.business.mine.model.VipMenuListBean;
import com.obvovia.fifdeg.business.mine.model.VipRuleListBean;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.obvovia.fifdeg.utils.ViewSizeUtils;
import com.obvovia.fifdeg.widget.DesignGridDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Use the {@link BecomeMemberFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BecomeMemberFragment extends BaseFragment implements BeMemberContract.BeMemberUI, View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private RecyclerView recyclerView;
    private BaseQuickAdapter listAdapter;
    private BaseQuickAdapter vipmenuAdapter;
    private BeMemberContract.BeMberPresenter mPresenter;

    /**
     * The selected state of the two payment icons is the only record of the chosen payment method;
     * onClick writes it and the buy button reads it.
     */
    private ImageView iv_zhifubao;
    private ImageView iv_weixin;
    private LinearLayout ll_zhifubao;
    private LinearLayout ll_weixin;

    private TextView tv_huiyuan_state;
    private ImageView iv_user_img;
    private TextView tv_user_name;
    /**
     * Parsed from the cached string; it stays null when nothing is cached.
     */
    private MineModel mineModel;
    private RecyclerView recycle_view_vip_menu;

    public BecomeMemberFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BecomeMemberFragment.
     */
    public static BecomeMemberFragment newInstance(String param1, String param2) {
        // The arguments go into a Bundle so they survive the framework recreating the fragment,
        // and onCreate reads them back from it.
        BecomeMemberFragment fragment = new BecomeMemberFragment();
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
        View view = inflater.inflate(R.layout.fragment_become_member, container, false);

        iv_zhifubao = (ImageView) view.findViewById(R.id.iv_zhifubao);
        iv_user_img = (ImageView) view.findViewById(R.id.iv_user_img);
        iv_weixin = (ImageView) view.findViewById(R.id.iv_weixin);
        tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
        tv_huiyuan_state = (TextView) view.findViewById(R.id.tv_huiyuan_state);
        ll_zhifubao = (LinearLayout) view.findViewById(R.id.ll_zhifubao);
        ll_weixin = (LinearLayout) view.findViewById(R.id.ll_weixin);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        recycle_view_vip_menu = (RecyclerView) view.findViewById(R.id.recycle_view_vip_menu);
        // The constructor calls setPresenter, so mPresenter is set before loadBaseData runs on the
        // next line.
        new BeMeberPresenter(this);
        mPresenter.loadBaseData();

        // The cached string is read with "" as its default, so isBlank skips the whole header when
        // nothing was stored.
        String mineModelStr = (String) SectionUtils.get(getContext(), "MineModel", "");
        if (!StringUtls.isBlank(mineModelStr)){
            mineModel = JSON.parseObject(mineModelStr,MineModel.class);

            // Here errcode is compared as an int, with 0 meaning the cached response succeeded;
            // otherwise the header keeps its layout defaults.
            if (mineModel.getErrcode() == 0){
                MineModel.DataBean dataBean = mineModel.getData();
                Glide.with(getActivity()).load(mineModel.getData().getUser_info().getUser_header()).into(iv_user_img);
                // The nickname is converted with utf8ToString before it is shown.
                tv_user_name.setText(StringUtls.utf8ToString(mineModel.getData().getUser_info().getNick_name()));
                // The expiry text is set only for VIP users, and it joins a fixed prefix, the
                // vip_end_time value and a fixed suffix.
                if (isVip()){
                    tv_huiyuan_state.setText("会员"+dataBean.getUser_info().getVip_end_time()+"到期");
                }
            }
        }

        List<VipRuleListBean.DataBean> funcBeans = new ArrayList<>();
        // Overriding canScrollVertically to return false keeps the grid from scrolling on its own.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The decoration gets zero spacing (0 dp converted to px) and a span count of 3, matching
        // the grid.
        recyclerView.addItemDecoration(new DesignGridDecoration(ViewSizeUtils.dip2px(0), 3));
        // Each rule cell loads its picture with Glide and shows the item's title and desc.
        listAdapter = new BaseQuickAdapter<VipRuleListBean.DataBean,BaseViewHolder>(R.layout.item_vip_func,funcBeans) {


            @Override
            protected void convert(BaseViewHolder helper, VipRuleListBean.DataBean item) {
                Glide.with(getActivity()).load(item.getPic()).into((ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_title,item.getTitle());
                helper.setText(R.id.tv_subtitle,item.getDesc());
            }
        };

        recycle_view_vip_menu.setLayoutManager(new LinearLayoutManager(getContext()));
        List<VipMenuListBean.DataBean> dataList = new ArrayList<>();
        // The list starts empty; showVipMenuList swaps in the server list.
        vipmenuAdapter = new BaseQuickAdapter<VipMenuListBean.DataBean,BaseViewHolder>(R.layout.item_vip_menu,dataList) {


            @Override
            protected void convert(BaseViewHolder helper, final VipMenuListBean.DataBean item) {
                helper.setText(R.id.tv_first,item.getTitle());
                // A new listener is set on each bind and captures the item being bound, so a click
                // buys that package.
                helper.getView(R.id.tv_kairong).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String payType = "";
                        // WxPay is checked first and AliPay second, so AliPay would win if both
                        // icons were selected; onClick keeps at most one selected. With neither
                        // selected, payType stays "" and the toast returns early.
                        if (iv_weixin.isSelected()){
                            payType = "WxPay";
                        }
                        if (iv_zhifubao.isSelected()){
                            payType = "AliPay";
                        }
                        if (StringUtls.isBlank(payType)){
                            ToastUtils.toast("请选择支付方式");
                            return;
                        }
                            // The package id is sent as a string, so id 3 becomes "3".
                            mPresenter.createOrderAndPay(String.valueOf(item.getId()),payType);
                    }});

            }
        };

        recycle_view_vip_menu.setAdapter(vipmenuAdapter);
        recyclerView.setAdapter(listAdapter);

        initListener();
        return view;
    }

    /**
     * Both payment rows share this fragment's onClick.
     */
    private void initListener() {
        ll_weixin.setOnClickListener(this);
        ll_zhifubao.setOnClickListener(this);
    }

    @Override
    public void setPresenter(BeMemberContract.BeMberPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    @Override
    public void showVipRootList(List<VipRuleListBean.DataBean> dataBeans) {
        // A null or empty list is ignored, which keeps whatever the adapter already shows.
        if (dataBeans != null && dataBeans.size() != 0) {
            listAdapter.setNewData(dataBeans);
        }
    }

    @Override
    public void showVipMenuList(List<VipMenuListBean.DataBean> dataBeans) {
        // The package list uses the same guard, so a null or empty result leaves it unchanged.
        if (dataBeans != null && dataBeans.size() != 0) {
            vipmenuAdapter.setNewData(dataBeans);
        }
    }

    @Override
    public BecomeMemberFragment getThis() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Tapping a row toggles its own icon and always clears the other, so tapping ll_weixin
        // twice selects and then deselects iv_weixin while iv_zhifubao stays cleared.
        switch (v.getId()){

            case R.id.ll_weixin:
                iv_weixin.setSelected(!iv_weixin.isSelected());
                iv_zhifubao.setSelected(false);
                break;
            case R.id.ll_zhifubao:
                iv_zhifubao.setSelected(!iv_zhifubao.isSelected());
                iv_weixin.setSelected(false);
                break;

        }
    }
}
