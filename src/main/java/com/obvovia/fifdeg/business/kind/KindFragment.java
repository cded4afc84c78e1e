/*
 * Builds a two-page tab pager (a common page and a sport page) with a drop-down popup and a search
 * button, and on first view creation fires four requests that fetch reference lists and cache each
 * one through SectionUtils as a JSON string under a fixed key. onCreateView inflates the binding
 * once and reuses it on later calls, and initListener keeps the pager and the tab layout in sync
 * in both directions while passing the selected index to the popup. The cached lists are written
 * only when each response reaches its callback, not when the view is returned.
 */
package com.obvovia.fifdeg.business.kind;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.business.cart.searchfriends.SearchFrendsActivity;
import com.obvovia.fifdeg.business.kind.normal.KindCommFragment;
import com.obvovia.fifdeg.business.kind.sport.KindSportFragment;
import com.obvovia.fifdeg.business.userinfo.data.certificate.LoveModel;
import com.obvovia.fifdeg.business.userinfo.data.certificate.StatusModel;
import com.obvovia.fifdeg.business.userinfo.data.necessary.LableModel;
import com.obvovia.fifdeg.business.userinfo.data.necessary.ProvenceModel;
import com.obvovia.fifdeg.databinding.FragmentKindBinding;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ViewUtils;
import com.obvovia.fifdeg.widget.ListPopWindow;

import java.util.ArrayList;
import java.util.List;

public class KindFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Filled in onCreateView and handed by reference to the pager adapter, so the order of entries
     * here is the order of the pages.
     */
    private List<BaseFragment> baseFragmentList;
    private FragmentKindBinding mKindBinding;
    private ListPopWindow listPopWindow;

    /**
     * The list is created here so it exists before onCreateView appends to it.
     */
    public KindFragment() {
        // Required empty public constructor
        baseFragmentList = new ArrayList<>();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment KindFragment.
     */
    public static KindFragment newInstance(String param1, String param2) {
        // The two strings travel in the arguments bundle, and onCreate reads them back under the
        // same keys.
        KindFragment fragment = new KindFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor, and then both
        // fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (mKindBinding != null && mKindBinding.getRoot() != null){
            // Reusing the existing root skips re-inflation, the four network requests and the two
            // appends below; without it a second pass would leave four fragments in the shared
            // list.
            return  mKindBinding.getRoot();
        }
        mKindBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_kind,container,false);
        // The popup must exist before initListener runs, because the tab and "more" callbacks use
        // it.
        listPopWindow = new ListPopWindow(getContext());
        getEmotionList(); //情感状态
        getOrientList(); //性取向
        getProvinceList(); //所在地省列表
        getInterestTagList(); //兴趣标签列表
        // The common page goes first and the sport page second, so tab position 0 maps to the
        // common page and position 1 to the sport page.
        baseFragmentList.add(KindCommFragment.newInstance());
        baseFragmentList.add(KindSportFragment.newInstance("",""));
        // The child fragment manager makes the pages belong to this fragment rather than to its
        // activity.
        mKindBinding.viewPager.setAdapter(new KindFragment.HomeFragmentViewPagerAdapter(getChildFragmentManager(),baseFragmentList));
        ViewUtils.setUpIndicatorWidth(mKindBinding.tabLayout, 30,30);
        initListener();
        return mKindBinding.getRoot();
    }

    private void initListener() {
        // Swiping the pager updates the selected tab, and the tab listener below moves the pager,
        // so either control drives the other.
        mKindBinding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mKindBinding.tabLayout));
        mKindBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                mKindBinding.viewPager.setCurrentItem(position);
                // The popup is told the page index, so tapping the second tab passes 1.
                listPopWindow.setCurrentPage(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mKindBinding.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check stops a second tap from showing the popup again while it is
                // already open.
                if (listPopWindow != null && !listPopWindow.isShowing()){
                    listPopWindow.showAsDropDown(mKindBinding.more);
                }
            }
        });

        mKindBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent searchIntent = new Intent(getContext(), SearchFrendsActivity.class);
                startActivity(searchIntent);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 获取性取向列表
     */
    void getOrientList() {
        // Posts an empty JSON object as an application/json body.
        RequestParams params = new RequestParams();
        JSONObject obj = new JSONObject();
        params.applicationJson(obj);
        HttpRequest.post("http://api.app.example/user_info/get_orientation", params, new BaseHttpRequestCallback<LoveModel>() {
            @Override
            protected void onSuccess(LoveModel loveModel) {
                // An errcode of 0 counts as success; any other code goes with its message to
                // StringUtls.jungleErrcode.
                if (loveModel.getErrcode() == 0){
                    List<LoveModel.DataBean> dataBeans = loveModel.getData();
                    // Stored as a JSON array string, so code that reads "orientList" has to parse
                    // it back into LoveModel.DataBean items.
                    SectionUtils.put(mContext,"orientList", JSON.toJSONString(dataBeans));
                }else {
                    StringUtls.jungleErrcode(loveModel.getErrcode(), loveModel.getErrmsg());

                }
            }
        });
    }

    /**
     * 获取情感状态列表
     */
    void getEmotionList() {
        RequestParams params = new RequestParams();
        JSONObject obj = new JSONObject();
        params.applicationJson(obj);
        HttpRequest.post("http://api.app.example/user_info/get_emotion", params, new BaseHttpRequestCallback<StatusModel>() {
            @Override
            protected void onSuccess(StatusModel statusModel) {
                if (statusModel.getErrcode() == 0){
                    List<StatusModel.DataBean> dataBeans = statusModel.getData();
                    // Cached under "emotionList" in the same array form as the orientation list.
                    SectionUtils.put(mContext,"emotionList",JSON.toJSONString(dataBeans));
                }else {
                    StringUtls.jungleErrcode(statusModel.getErrcode(), statusModel.getErrmsg());
                }
            }
        });
    }

    /**
     * 获取所有兴趣标签列表
     */
    void getInterestTagList(){
        JSONObject obj = new JSONObject();
        RequestParams params = new RequestParams();
        params.applicationJson(obj);
        HttpRequest.post("http://api.app.example/tag/get_tags", params, new BaseHttpRequestCallback<LableModel>() {
            @Override
            protected void onSuccess(final LableModel model) {
                if (model.getErrcode() == 0) {
                    final List<LableModel.DataBean> dataBeans = model.getData();
                    // An empty or missing group list returns without writing, so whatever was
                    // cached before stays.
                    if (dataBeans == null || dataBeans.size() == 0) {
                        return;
                    }
                    List<LableModel.DataBean.ChildBean> childBeanListAll = new ArrayList<>();
                    // Flattens the child tags of every group into one list; for example, groups
                    // with 3 and 2 children give 5 cached tags, and the group entries themselves
                    // are not stored.
                    for (LableModel.DataBean dataBean : dataBeans) {
                        List<LableModel.DataBean.ChildBean> childBeanList = dataBean.getChild();
                        childBeanListAll.addAll(childBeanList);
                    }

                    // This callback has no else branch, so a nonzero errcode is dropped silently
                    // here, unlike in the other three requests.
                    SectionUtils.put(mContext, "interestTagList", JSON.toJSONString(childBeanListAll));
                }
            }

            // Transport failures are ignored and nothing is written to the cache.
            @Override
            public void onFailure(int errorCode, String msg) {
            }
        });
    }

    /**
     * 获取所有省份列表
     */
    void getProvinceList(){
        // Unlike the other three requests, this one is a GET with no parameters.
        HttpRequest.get("http://api.app.example/area/get_province", new BaseHttpRequestCallback<ProvenceModel>() {
            @Override
            protected void onSuccess(ProvenceModel provenceModel) {
                if (provenceModel.getErrcode() == 0) {
                    if (provenceModel.getErrcode() == 0) {
                        List<ProvenceModel.DataBean> dataBeans = provenceModel.getData();
                        SectionUtils.put(mContext, "provinceList",JSON.toJSONString(dataBeans));
                    }
                } else {
                    StringUtls.jungleErrcode(provenceModel.getErrcode(), provenceModel.getErrmsg());
                }
            }
        });
    }

    /**
     * Pages are served straight from the list it is given, so the adapter creates no fragments of
     * its own.
     */
    public static class HomeFragmentViewPagerAdapter extends FragmentPagerAdapter {

        List<BaseFragment> baseFragmentList;

        public HomeFragmentViewPagerAdapter(FragmentManager fm,List<BaseFragment> baseFragmentList) {
            super(fm);
            this.baseFragmentList = baseFragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            // Valid positions run from 0 to getCount() minus 1, and each one returns the instance
            // stored at that index.
            return baseFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Reads the list size on every call, so the count follows whatever the list holds at
            // that moment.
            return baseFragmentList.size();
        }
    }
}
