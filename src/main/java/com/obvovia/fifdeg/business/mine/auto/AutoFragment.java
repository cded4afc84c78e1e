/*
 * Builds its own title bar and a three-page pager of the user's posts, comments and likes, with
 * tabs labelled from the pager's page titles. The pages are children of this fragment, and all
 * three stay alive once created.
 */
package com.obvovia.fifdeg.business.mine.auto;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.business.mine.auto.minecomment.MineCommentFragment;
import com.obvovia.fifdeg.business.mine.auto.minepost.MinePostFragment;
import com.obvovia.fifdeg.business.mine.auto.minestar.MineStarFragment;
import com.obvovia.fifdeg.databinding.FragmentAutoBinding;
import com.obvovia.fifdeg.widget.CusNewTitleView;

/**
 * 我的动态: own title bar and tabs for my posts, my comments and the posts I liked.
 */
public class AutoFragment extends BaseFragment implements AutoContract.AutoUI {

    private AutoContract.AutoPresenter mPresenter;

    /**
     * Both arguments are ignored; the fragment gets no arguments bundle.
     */
    public static AutoFragment newInstance(String param1, String param2) {
        return new AutoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAutoBinding binding = FragmentAutoBinding.inflate(inflater, container, false);
        binding.cusAutoToolbar.setOnTitleClickListener(new CusNewTitleView.OnTitleClickListener() {
            @Override
            public void onLeftClick(View v) {
                // The back button closes the whole host activity, not just this fragment.
                getActivity().finish();
            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // titles and fragments are parallel by index, so position 1 shows "评论" over the comments
        // page.
        final String[] titles = {"帖子", "评论", "点赞"};
        final Fragment[] fragments = {MinePostFragment.newInstance("", ""),
                MineCommentFragment.newInstance("", ""), MineStarFragment.newInstance("", "")};
        // With three pages the limit is 2, so every page stays created when the user jumps between
        // tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.length - 1);
        // The child manager is used because the pages live inside this fragment;
        // FragmentPagerAdapter calls getItem only for a position it holds no fragment for yet, so
        // after a restore the new instances in the array may go unused.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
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
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        return binding.getRoot();
    }

    @Override
    public AutoFragment getThis() {
        return this;
    }

    @Override
    public void setPresenter(AutoContract.AutoPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean show) {

    }
}
