/*
 * Hosts the home screen: a view pager of three child pages (recommend, circle, attention) kept in
 * step with a tab bar, plus buttons for interests, posting and a VIP service screen. onCreateView
 * builds the presenter first, because its constructor hands itself back through setPresenter, then
 * wires the pager, listeners and an initial loadData call. Tab selections and page swipes both end
 * in onTabSelected, which switches the page and asks the presenter to load again. Login and phone
 * binding gate the interest button, the attention tab and the post button.
 */
package com.obvovia.fifdeg.business.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.business.home.attention.AttentionFragment;
import com.obvovia.fifdeg.business.home.circle.CircleFragment;
import com.obvovia.fifdeg.business.home.interest.InterestActivity;
import com.obvovia.fifdeg.business.home.recommend.RecommendFragment;
import com.obvovia.fifdeg.business.userinfo.bind.BindActivity;
import com.obvovia.fifdeg.business.userinfo.login.LoginActivity;
import com.obvovia.fifdeg.databinding.FragmentHomeBinding;
import com.obvovia.fifdeg.utils.BottomSheetDialogUtls;
import com.obvovia.fifdeg.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeContract.HomeUI {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private HomeContract.HomePresenter mPresenter;
    private FragmentHomeBinding homeBinding;
    private int PAGE_SIZE = 1;
    private RecommendFragment recommendFragment;
    private CircleFragment circleFragment;
    private AttentionFragment attentionFragment;
    /**
     * Child pages in tab order (0 recommend, 1 circle, 2 attention); the pager adapter reads this
     * same list, so its order decides which tab shows which page.
     */
    private List<BaseFragment> baseFragmentList = new ArrayList<>();

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Serves the shared page list by index; each page instance is created once and returned as is,
     * and the page count is the list size.
     */
    public static class HomeFragmentViewPagerAdapter extends FragmentPagerAdapter {
        List<BaseFragment> baseFragmentList;

        public HomeFragmentViewPagerAdapter(FragmentManager fm, List<BaseFragment> baseFragmentList) {
            super(fm);
            this.baseFragmentList = baseFragmentList;
        }

        @Override
        public Fragment getItem(int position) {


            return baseFragmentList.get(position);
        }


        @Override
        public int getCount() {
            return baseFragmentList.size();

        }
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
        homeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // Inflate the layout for this fragment
        new HomePresenter(HomeFragment.this);
        HomeHandler mHandler = new HomeHandler(mPresenter);
        homeBinding.setMHandler(mHandler);
        // The list field outlives the view, so when onCreateView runs again the pages are not
        // added a second time.
        if (baseFragmentList.isEmpty()) {
            baseFragmentList.add(RecommendFragment.newInstance());
            baseFragmentList.add(CircleFragment.newInstance());
            baseFragmentList.add(AttentionFragment.newInstance());
        }
        homeBinding.viewPager.setAdapter(new HomeFragmentViewPagerAdapter(getChildFragmentManager(), baseFragmentList));

        initViews();
        initListener();
        initData();
        // Initial load once the listeners are in place; tab changes request further loads.
        mPresenter.loadData();
        return homeBinding.getRoot();
    }

    private void initListener() {
        homeBinding.ivInterest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not logged in opens the login screen; otherwise the interest screen opens with
                // "HomeFragment" passed to doIntent.
                if (!isLogin()) {
                    doIntent(LoginActivity.class, false);
                } else {
                    doIntent(InterestActivity.class, "HomeFragment", false);
                }
            }
        });

        homeBinding.ivPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting needs a bound phone number: without one a dialog offers to open the bind
                // screen and its negative button only closes the dialog; with one a bottom sheet
                // grid is shown.
                if (!isBindMobile() ) {
                    new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("绑定手机号即可发帖").setPositiveButton("立即绑定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            doIntent(BindActivity.class, false);
                        }
                    }).setNegativeButton("暂不绑定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
                } else {
                    BottomSheetDialogUtls.showSimpleBottomSheetGrid(getContext());

                }
            }
        });

        // Mirrors swipes onto the tab bar; selecting the tab then fires onTabSelected below, so a
        // swipe also reloads data.
        homeBinding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(homeBinding.tlSocial));
        homeBinding.tlSocial.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                int position = tab.getPosition();
                // Tab 2 is the attention page; without login the login screen is opened, yet the
                // pager still moves to that page and loads.
                if(position==2&&!isLogin()){
                    doIntent(LoginActivity.class,false);
                }
                homeBinding.viewPager.setCurrentItem(position);
                mPresenter.loadData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Starts on the circle page; because the listeners are already attached, this also selects
        // tab 1 and triggers a load.
        homeBinding.viewPager.setCurrentItem(1);
    }

    private void initViews() {
        ViewUtils.setUpIndicatorWidth(homeBinding.tlSocial, 30, 30);
        homeBinding.btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), VipServiceActivity.class));
            }
        });
    }


    private void initData() {
    }


    @Override
    public void setPresenter(HomeContract.HomePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }
}
