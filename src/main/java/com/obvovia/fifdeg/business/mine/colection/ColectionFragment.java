/*
 * Shows one of four paged lists, chosen by the functionName argument: "colect", "visite",
 * "attention" or "fans". It serves as the ColectUI view for a presenter that fetches the pages.
 * onCreate reads the arguments from newInstance, and onCreateView builds the RecyclerView, asks
 * the presenter for page 1, and picks PostAdapter for "colect" or an inline user-row adapter for
 * the other keys. The presenter answers through showData or showCircleData, while pull-to-refresh
 * resets page to 1 and the adapter's load-more callback raises it before each request. Rows in the
 * user adapter open the member screen on tap and toggle follow state with a direct HTTP post.
 */
package com.obvovia.fifdeg.business.mine.colection;

import android.content.Intent;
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

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.base.PostAdapter;
import com.obvovia.fifdeg.business.home.model.CircleListBean;
import com.obvovia.fifdeg.business.home.model.SuccessBean;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.business.mine.model.CollectionUserlIstBean;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.obvovia.fifdeg.utils.ViewSizeUtils;
import com.obvovia.fifdeg.widget.FifdegEmptyView;
import com.obvovia.fifdeg.widget.RecycleListDecoration;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**同时处理收藏，谁看过我，关注，粉丝四个模块。其实业务差不多，只是数据不同
 */
public class ColectionFragment extends BaseFragment implements ColectContract.ColectUI, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Mode key read from ARG_PARAM1. Every branch in this class compares it against the four
     * literal keys; any other value requests nothing and shows no empty message.
     */
    private String functionName;
    /**
     * Id of the user whose follow or fan list is loaded; only the "attention" and "fans" requests
     * pass it.
     */
    private String user_id;
    private RecyclerView recyclerView;
    private FifdegEmptyView fifdegEmptyView;
    private QMUIPullRefreshLayout qMUIPullRefreshLayout;
    /**
     * Assigned through setPresenter by outside code; onCreateView calls it right away, so it must
     * be set before the view is created.
     */
    private ColectContract.ColectPresenter mPresenter;
    /**
     * Declared raw so it can hold either the circle-post PostAdapter or the user-row adapter,
     * whose setNewData and addData take different element types.
     */
    private BaseQuickAdapter listAdapter;
    /**
     * Last page requested. It starts at 1, is reset to 1 on refresh, and is incremented before
     * each load-more request, so the first scroll to the end asks for page 2.
     */
    private int page = 1;

    public ColectionFragment() {
        // Required empty public constructor
    }

    /**
     * @param functionName Parameter 1.
     * @param user_id      Parameter 2.
     * @return A new instance of fragment ColectionFragment.
     */
    public static ColectionFragment newInstance(String functionName, String user_id) {
        // Packs both values into the arguments bundle so they are kept when the fragment is
        // re-created and can be read back in onCreate.
        ColectionFragment fragment = new ColectionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, functionName);
        args.putString(ARG_PARAM2, user_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both fields stay null, no list is requested and the
        // user-row adapter is built.
        if (getArguments() != null) {
            functionName = getArguments().getString(ARG_PARAM1);
            user_id = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_black_list, container, false);  //新普通的线性列表页面

        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        fifdegEmptyView = (FifdegEmptyView) view.findViewById(R.id.fifdegEmptyView);
        qMUIPullRefreshLayout = (QMUIPullRefreshLayout) view.findViewById(R.id.qMUIPullRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecycleListDecoration());
        // Initial load of page 1. "attention" sends type "2" and "fans" sends type "1" together
        // with user_id, the same mapping that refresh and load-more use.
        if ("colect".equals(functionName)) {
            mPresenter.loadDataForPage(1);
        } else if ("visite".equals(functionName)) {
            mPresenter.loadLookMeDataForPage(1);
        } else if ("attention".equals(functionName)) {
            mPresenter.loadAttentionOrFunsDataForPage(1, "2", user_id);
        } else if ("fans".equals(functionName)) {
            mPresenter.loadAttentionOrFunsDataForPage(1, "1", user_id);
        }
        // Collections hold circle posts drawn by PostAdapter with item_community_saysay; the other
        // modes list users with item_base_user.
        if ("colect".equals(functionName)) {  //收藏和别人的需要显示不同的布局，省点麻烦吧
            List<CircleListBean.DataBean> dataBeans = new ArrayList<>();
            listAdapter = new PostAdapter(R.layout.item_community_saysay, dataBeans);
        } else {
            List<CollectionUserlIstBean.DataBean> blackLists = new ArrayList<>();
            // Both gender icons are loaded once here and shared by every row that convert binds.
            Drawable drawableboy = ContextCompat.getDrawable(mContext, R.mipmap.icon_boy);
            Drawable drawablegirl = ContextCompat.getDrawable(mContext, R.mipmap.icon_girl);
            listAdapter = new BaseQuickAdapter<CollectionUserlIstBean.DataBean, BaseViewHolder>(R.layout.item_base_user, blackLists) {
                @Override
                protected void convert(BaseViewHolder helper, CollectionUserlIstBean.DataBean item) {
                    // Tapping a row opens MemberActivity for that row's user, passing "home" as
                    // the params extra.
                    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("user_id", String.valueOf(item.getUser_data().getUser_id()));
                            bundle.putString("params", "home");
                            Intent intent = new Intent(mContext, MemberActivity.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    });
                    // The nick name goes through utf8ToString before it is displayed.
                    helper.setText(R.id.tv_name, StringUtls.utf8ToString(item.getUser_data().getNick_name()));
                    Glide.with(ColectionFragment.this.getActivity()).load(item.getUser_data().getUser_header()).into((ImageView) helper.getView(R.id.iv_avatar));
                    ImageView ivlevel = helper.getView(R.id.iv_vip);
                    // A value of 1 shows the VIP badge and 2 hides it; no other value changes its
                    // visibility.
                    int viplevel = item.getUser_data().getVip();
                    if (1 == viplevel) {
                        ivlevel.setVisibility(View.VISIBLE);
                    } else if (2 == viplevel) {
                        ivlevel.setVisibility(View.GONE);
                    }
                    TextView tv_sex_age = helper.getView(R.id.tv_sex_age);
                    // Code 1 selects the view and shows the boy icon, and code 2 unselects it and
                    // shows the girl icon, both with 8dp left padding and the bare age. Any other
                    // code drops icon and padding and shows sex name plus age, e.g. "<name> 25"
                    // for age 25.
                    if (item.getUser_data().getSex().getCode() == 1) {
                        tv_sex_age.setSelected(true);
                        // setCompoundDrawables draws nothing without bounds, so the drawable's
                        // minimum size is set as its bounds first.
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
                    TextView tag1 = helper.getView(R.id.tag1);
                    // Shows the first tag; a null tag list or an empty one throws inside get, and
                    // the catch clears and hides the view instead.
                    try {
                        tag1.setVisibility(View.VISIBLE);
                        tag1.setText(item.getUser_data().getUser_tags().get(0).getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                        tag1.setText("");
                        tag1.setVisibility(View.GONE);
                    }
                    TextView tag2 = helper.getView(R.id.tag2);
                    // Same pattern for the second tag, so a user with exactly one tag shows only
                    // tag1.
                    try {
                        tag2.setVisibility(View.VISIBLE);
                        tag2.setText(item.getUser_data().getUser_tags().get(1).getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                        tag2.setText("");
                        tag2.setVisibility(View.GONE);
                    }
                    helper.setText(R.id.tv_address, item.getUser_data().getArea_name());
                    // Visibility is set back to visible on every bind because row views are
                    // recycled between items.
                    helper.getView(R.id.ll_attention).setVisibility(View.VISIBLE);
                    ImageView iv_attention = helper.getView(R.id.iv_attention);
                    if ("colect".equals(functionName)) {
                        helper.getView(R.id.ll_attention).setVisibility(View.GONE);
                    }
                    helper.getView(R.id.ll_attention).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Posts the token and target user id as a JSON body. The same endpoint
                            // both follows and unfollows, and local state flips only after the
                            // server replies with errcode "0".
                            RequestParams params = new RequestParams();
                            JSONObject pobj = new JSONObject();
                            pobj.put("token", ColectionFragment.this.getToken());
                            pobj.put("follow_user_id", item.getUser_data().getUser_id());
                            params.applicationJson(pobj);
                            HttpRequest.post("https://api.service.example/fans/handle", params, new BaseHttpRequestCallback<SuccessBean>() {
                                @Override
                                protected void onSuccess(SuccessBean response) {
                                    LogUtils.i("focusuustt" + response);
                                    if ("0".equals(response.getErrcode())) {
                                        // follow 1 becomes 2 (not followed) and any other value
                                        // becomes 1; notifyDataSetChanged rebinds every row, so
                                        // tv_state and iv_attention below show the new value.
                                        if (item.getFollow() == 1) {
                                            item.setFollow(2);
                                            ToastUtils.toast("取消关注成功");
                                        } else {
                                            item.setFollow(1);
                                            ToastUtils.toast("关注成功");
                                        }
                                        listAdapter.notifyDataSetChanged();
                                    } else {
                                        // A non-zero errcode is passed to jungleErrcode with the
                                        // server message, and the item's follow value stays as it
                                        // was.
                                        StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                                    }
                                }

                                @Override
                                public void onFailure(int errorCode, String msg) {
                                    // A request failure only shows a toast; follow state is not
                                    // touched.
                                    ToastUtils.toast("操作失败，请稍后重试");
                                }
                            });
                        }
                    });
                    TextView tv_state = helper.getView(R.id.tv_state);
                    // Any value other than 2, including 0, takes the followed branch with a
                    // selected icon.
                    if (2 == item.getFollow()) {  //2 = 未关注，其余显示为已关注
                        tv_state.setText("加关注");
                        iv_attention.setSelected(false);
                    } else {
                        tv_state.setText("已关注");
                        iv_attention.setSelected(true);
                    }
                }
            };
        }

        // Load-more is enabled and the listener is bound together with the RecyclerView, so the
        // adapter calls onLoadMoreRequested when the list end is reached.
        listAdapter.setEnableLoadMore(true);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnLoadMoreListener(this, recyclerView);

        qMUIPullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {   //下拉刷新，从第一页重新加载
                // Resetting page means the next load-more after a refresh asks for page 2 again.
                page = 1;
                if ("colect".equals(functionName)) {  //1.我的收藏
                    mPresenter.loadDataForPage(1);
                } else if ("visite".equals(functionName)) {  //2.谁看过我
                    mPresenter.loadLookMeDataForPage(1);
                } else if ("attention".equals(functionName)) {
                    mPresenter.loadAttentionOrFunsDataForPage(1, "2", user_id);
                } else if ("fans".equals(functionName)) {
                    mPresenter.loadAttentionOrFunsDataForPage(1, "1", user_id);
                }
            }
        });
        return view;
    }

    @Override
    public void setPresenter(ColectContract.ColectPresenter presenter) {
        // Stores the presenter that every load in this fragment goes through.
        this.mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    //显示收藏，谁看过我，关注，粉丝的数据
    @Override
    public void showData(List<CollectionUserlIstBean.DataBean> list, int page) {
        // Page 1 replaces the whole list and ends the pull-refresh spinner, while later pages
        // append. A null first page shows a mode-specific empty message and still passes null to
        // setNewData.
        if (page == 1) {  //这个显示数据是第一页里的
            if (list == null) {
                if ("colect".equals(functionName)) {
                    fifdegEmptyView.show("暂无数据", "请您收藏后再尝试~");
                } else if ("visite".equals(functionName)) {
                    fifdegEmptyView.show("暂无数据", "没有访问您的人哦~");
                } else if ("attention".equals(functionName)) {
                    fifdegEmptyView.show("暂无数据", "没有关注您的人哦~");
                } else if ("fans".equals(functionName)) {
                    fifdegEmptyView.show("暂无数据", "没有粉丝您的人哦~");
                }
            } else {
                fifdegEmptyView.hide();
            }
            listAdapter.setNewData(list);
            qMUIPullRefreshLayout.finishRefresh();
        } else {
            // loadMoreEnd marks the end of the list. A non-null page is appended, and
            // loadMoreComplete lets the next scroll to the end call onLoadMoreRequested again.
            if (list == null) {  //null 表示没有更多数据
                listAdapter.loadMoreEnd();
            } else {
                listAdapter.addData(list);
                listAdapter.loadMoreComplete();
            }
        }
    }
    //显示圈子收藏的数据
    @Override
    public void showCircleData(List<CircleListBean.DataBean> list, int page) {
        // Same flow as showData for circle posts. Only "colect" has an empty message here, since
        // only that mode builds PostAdapter.
        if (page == 1) {
            if (list == null) {
                if ("colect".equals(functionName)) {
                    fifdegEmptyView.show("暂无数据", "请您收藏后再尝试~");
                }
            } else {
                fifdegEmptyView.hide();
            }
            listAdapter.setNewData(list);
            qMUIPullRefreshLayout.finishRefresh();
        } else {
            if (list == null) {
                listAdapter.loadMoreEnd();
            } else {
                listAdapter.addData(list);
                listAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public ColectionFragment getThis() {
        // Hands the fragment itself to the presenter through the contract.
        return this;
    }

    //上滑加载下一页
    @Override
    public void onLoadMoreRequested() {
        // Pre-increment leaves page equal to the number just requested; with page 3, the next call
        // asks for page 4 and stores 4.
        if ("colect".equals(functionName)) {  //1.我的收藏
            mPresenter.loadDataForPage(++page);
        } else if ("visite".equals(functionName)) {  //2.谁看过我
            mPresenter.loadLookMeDataForPage(++page);
        } else if ("attention".equals(functionName)) {
            mPresenter.loadAttentionOrFunsDataForPage(++page, "2", user_id);
        } else if ("fans".equals(functionName)) {
            mPresenter.loadAttentionOrFunsDataForPage(++page, "1", user_id);
        }
    }
}
