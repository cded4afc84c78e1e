/*
 * Shows two child pages, top-up records and spending records, in a pager tied to a tab strip whose
 * labels come from the adapter's page titles. The factory stores its two strings in the arguments,
 * and each onCreateView creates the pages fresh.
 */
package com.obvovia.fifdeg.business.mine.huidou.history;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.business.mine.huidou.history.chongzhi.ChongZhiFragment;
import com.obvovia.fifdeg.business.mine.huidou.history.xiaofei.XiaoFeiFragment;
import com.obvovia.fifdeg.databinding.FragmentHistoryBinding;

/**
 * Heat history: top-up orders and consumption orders on two tabs.
 */
public class HistoryFragment extends BaseFragment implements HistoryContract.HistoryUI {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private HistoryContract.HistoryPresenter mPresenter;

    /**
     * Putting the values in the arguments bundle rather than in fields lets them survive the
     * system recreating the fragment.
     */
    public static HistoryFragment newInstance(String param1, String param2) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentHistoryBinding historyBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);
        // fragments and titles are parallel by index, so position 0 is the top-up page labelled
        // "充值记录".
        final Fragment[] fragments = {ChongZhiFragment.newInstance("", ""), XiaoFeiFragment.newInstance("", "")};
        final String[] titles = {"充值记录", "消费记录"};
        // No offscreen limit is set; the default of 1 already keeps both of the two pages created.
        historyBinding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Called by the adapter only when the child manager has no page for that position
                // yet; restored pages are reused instead.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        historyBinding.tlHistory.setupWithViewPager(historyBinding.viewPager);
        return historyBinding.getRoot();
    }

    @Override
    public void setPresenter(HistoryContract.HistoryPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    @Override
    public HistoryFragment getThis() {
        return this;
    }
}
