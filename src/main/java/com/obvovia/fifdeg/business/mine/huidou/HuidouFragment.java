/*
 * Shows the huidou top-up screen: a three-column grid of packages, a total line, a choice between
 * two payment methods and a pay button. onCreateView builds a HuidouPresenter, whose constructor
 * calls setPresenter back on this fragment, so mPresenter is set before it is bound to the layout
 * and before start() asks for the package list. showData refills the shared listBeans list that
 * the adapter renders. Tapping a grid item marks one package as selected and stores its id in
 * orderId. The pay button reads which payment icon is selected and passes orderId and the chosen
 * type to createOrderAndPay.
 */
package com.obvovia.fifdeg.business.mine.huidou;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.business.mine.model.HuiDouListBean;
import com.obvovia.fifdeg.databinding.FragmentHuidouBinding;
import com.obvovia.fifdeg.utils.RichTextUtil;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.obvovia.fifdeg.widget.DesignGridDecoration;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Use the {@link HuidouFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HuidouFragment extends BaseFragment implements HuidouContract.HuidouUI, View.OnClickListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private HuidouContract.HuidouPresenter mPresenter;
    private FragmentHuidouBinding fragmentHuidouBinding;
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Backing list shared with baseQuickAdapter by reference; showData and item clicks change it
     * in place, so the adapter always renders this same list object.
     */
    List<HuiDouListBean.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * The payment choice is stored in the selected flag of these two icons, and onClick keeps at
     * most one of them selected.
     */
    private ImageView iv_zhifubao;
    private ImageView iv_weixin;
    private LinearLayout ll_zhifubao;
    private LinearLayout ll_weixin;
    /**
     * Id of the tapped package, converted to a string; it stays null until an item is clicked.
     */
    private String orderId;

    public HuidouFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HuidouFragment.
     */
    public static HuidouFragment newInstance(String param1, String param2) {
        HuidouFragment fragment = new HuidouFragment();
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
        // The constructor calls setPresenter(this) on this fragment, so mPresenter is non-null
        // from here on; this must run before setMPresenter and mPresenter.start() below.
        new HuidouPresenter(this);
        // Inflate the layout for this fragment
        fragmentHuidouBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_huidou, container, false);
        fragmentHuidouBinding.setMPresenter(mPresenter);

        fragmentHuidouBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // The tip text is built as a list of segments for RichTextUtil: the first has only a
        // string, and the second adds a color and a relative size of 1.0.
        List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("string", "支付须知:在支付过程中遇到任何问题\n请联系官方客服：");

        list.add(map);

        map = new HashMap<String, Object>();
        map.put("string","五十度小姐姐");
        map.put("color", new Integer(Color.parseColor("#333333")));
        map.put("relativesize", new Float(1.0));
        list.add(map);
        fragmentHuidouBinding.tvTips.setText(RichTextUtil.getSpannableStringFromList(list));
        fragmentHuidouBinding.tvTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tip opens a RongIM customer-service chat with the given service id,
                // title and a CSCustomServiceInfo that carries only a nickname.
                CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("融云").build();
                RongIM.getInstance().startCustomerServiceChat(getContext(), "KEFU_ID_PLACEHOLDER", "在线客服", csInfo);
            }
        });
        iv_zhifubao = fragmentHuidouBinding.ivZhifubao;
        iv_weixin = fragmentHuidouBinding.ivWeixin;
        ll_zhifubao = fragmentHuidouBinding.llZhifubao;
        ll_weixin = fragmentHuidouBinding.llWeixin;
        ll_weixin.setOnClickListener(this);
        ll_zhifubao.setOnClickListener(this);
        fragmentHuidouBinding.tvLishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doIntent(MemberActivity.class, "history", false);
            }
        });
        fragmentHuidouBinding.tvChongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the payment type from the icon flags; onClick clears the other icon, so at
                // most one branch matches, and if both were set the AliPay check would win because
                // it runs last.
                String paytype = "";
                if (iv_weixin.isSelected()) {
                    paytype = "WxPay";
                }
                if (iv_zhifubao.isSelected()) {
                    paytype = "AliPay";
                }
                // Two checks run in order, first for a payment type and then for a chosen package;
                // either one shows a toast and returns without a request.
                if (StringUtls.isBlank(paytype)) {
                    ToastUtils.toast("请选择支付方式");
                    return;
                }
                if (StringUtls.hasBlank(orderId, paytype)) {
                    ToastUtils.toast("请选择套餐");
                    return;
                }
                mPresenter.createOrderAndPay(orderId, paytype);
            }
        });
        // Three columns, the same span count given to DesignGridDecoration together with its
        // spacing of 20.
        fragmentHuidouBinding.recycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        fragmentHuidouBinding.recycleView.addItemDecoration(new DesignGridDecoration(20,3));
        // The adapter draws listBeans by reference, so changes to that list appear after
        // notifyDataSetChanged or setNewData.
        baseQuickAdapter = new BaseQuickAdapter<HuiDouListBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_chongzhi, listBeans) {
            @Override
            protected void convert(BaseViewHolder helper, HuiDouListBean.DataBean.ListBean item) {
                LinearLayout ll_content;
                TextView tv_redu;
                TextView tv_price;
                TextView tv_song;
                ImageView iv_tag;
                ll_content = helper.getView(R.id.ll_content);
                tv_redu = helper.getView(R.id.tv_redu);
                tv_price = helper.getView(R.id.tv_price);
                tv_song = helper.getView(R.id.tv_song);
                iv_tag = helper.getView(R.id.iv_tag);
                tv_redu.setText(item.getTitle());
                tv_price.setText(item.getPrice() + getResources().getString(R.string.rmbunit));
                // Only packages whose is_pre is 1 show half_title and the tag image; the else
                // branch resets both because a recycled row would otherwise keep another item's
                // text and tag.
                if(item.getIs_pre() == 1){
                    tv_song.setText(item.getHalf_title());
                    iv_tag.setVisibility(View.VISIBLE);
                }else {
                    tv_song.setText("");
                    iv_tag.setVisibility(View.GONE);
                }
                // Both branches set every view explicitly, so a recycled row never keeps another
                // package's highlight.
                if (item.isSelect()) {
                    tv_redu.setSelected(true);
                    tv_price.setSelected(true);
                    tv_song.setSelected(true);
                    ll_content.setSelected(true);
                } else {
                    tv_redu.setSelected(false);
                    tv_price.setSelected(false);
                    tv_song.setSelected(false);
                    ll_content.setSelected(false);
                }
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // All flags are cleared first so exactly one package is selected; for example,
                // tapping position 2 after position 0 leaves only index 2 set, and orderId becomes
                // that item's id.
                for (HuiDouListBean.DataBean.ListBean lb : listBeans
                        ) {
                    lb.setSelect(false);
                }
                listBeans.get(position).setSelect(true);
                orderId = String.valueOf(listBeans.get(position).getId());
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
        fragmentHuidouBinding.recycleView.setAdapter(baseQuickAdapter);
        // Requests the package list; the reply arrives later through showData, so the grid starts
        // empty.
        mPresenter.start();
        return fragmentHuidouBinding.getRoot();
    }


    @Override
    public void setPresenter(HuidouContract.HuidouPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean isShow) {

    }

    @Override
    public HuidouFragment getThis() {
        return this;
    }

    @Override
    public void showData(final HuiDouListBean.DataBean data) {
        // Replaces the grid contents with data.getList() and sets the total line to total_hot
        // followed by the sheshidu string resource.
        listBeans.clear();
        fragmentHuidouBinding.tvShouyi.setText(data.getTotal_hot() + getResources().getString(R.string.sheshidu));
        listBeans.addAll(data.getList());
        baseQuickAdapter.setNewData(listBeans);
    }

    @Override
    public void onClick(View v) {
        // Each row toggles its own icon and clears the other one, so tapping the selected row
        // again leaves neither method selected.
        switch (v.getId()) {
            case R.id.ll_zhifubao:
                iv_zhifubao.setSelected(!iv_zhifubao.isSelected());
                iv_weixin.setSelected(false);
                break;
            case R.id.ll_weixin:
                iv_weixin.setSelected(!iv_weixin.isSelected());
                iv_zhifubao.setSelected(false);
                break;
        }
    }
}
