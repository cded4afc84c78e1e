/*
 * Shows the first-launch guide as a ViewPager of pages, each a top picture over a main picture,
 * with two dots marking the last page versus any other. Its view is built first, then
 * mPresenter.start() makes the presenter register the page listener and push the models through
 * showView into GuidAdapter. Both the skip text and goIntoApp store isFirst as false, so
 * LuncherActivity takes the splash path on later launches, and then open MainActivity.
 */
package com.obvovia.fifdeg.business.luncher;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.databinding.FragmentLuncherBinding;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * description：app引导界面
 */
@SuppressWarnings("ALL")
public class LuncherFragment extends BaseFragment implements LuncherContract.LuncherUI, ViewPager.OnPageChangeListener {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private ViewPager vpLuncher;
    private String mParam1;
    private String mParam2;

    private GuidAdapter mAdapter;
    private ImageView dot1;
    private ImageView dot2;
    /**
     * Set by LuncherPresenter's constructor before the view is created; onCreateView uses it
     * without a null check.
     */
    private LuncherContract.Presenter mPresenter;

    public LuncherFragment() {
        // Required empty public constructor
    }


    /**
     * LuncherActivity calls this with two empty strings; onCreate reads them back from the
     * arguments.
     */
    public static LuncherFragment newInstance(String param1, String param2) {
        LuncherFragment fragment = new LuncherFragment();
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_luncher, container, false);

        FragmentLuncherBinding luncherBinding = FragmentLuncherBinding.bind(view);
        dot1 = luncherBinding.ivFirst;
        dot2 = luncherBinding.ivSecond;
        // Same effect as goIntoApp, but wired directly on the skip text rather than going through
        // the presenter.
        luncherBinding.tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SectionUtils.put(mContext, "isFirst", false);
                doIntent(MainActivity.class, true);
            }
        });
        vpLuncher = luncherBinding.luncherViewpager;
        // Starts with an empty list so the pager has an adapter before the presenter's data
        // arrives.
        mAdapter = new GuidAdapter(new ArrayList<LuncherModel>(0));
        vpLuncher.setAdapter(mAdapter);
        // The presenter is also handed to the layout's binding variable.
        luncherBinding.setMPresenter(mPresenter);
        // Must come last: start calls setListener, which needs vpLuncher, and showView, which
        // needs mAdapter, dot1 and dot2, all assigned above.
        mPresenter.start();

        return view;
    }

    @Override
    public void setPresenter(LuncherContract.Presenter presenter) {
        mPresenter = presenter;

    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    @Override
    public void setListener() {
        vpLuncher.addOnPageChangeListener(this);
    }

    @Override
    public void showView(List<LuncherModel> mlist) {
        // Lights the first dot afterwards, since the pager opens on page 0.
        mAdapter.resetList(mlist);
        dot1.setActivated(true);
        dot2.setActivated(false);

    }

    @Override
    public void goIntoApp() {
        SectionUtils.put(mContext, "isFirst", false);
        doIntent(MainActivity.class, true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With the two pages the presenter loads, position 1 lights the second dot and position 0
        // the first; with more pages every page before the last would light the first dot.
        if (position == mAdapter.getCount() - 1) {
            dot2.setActivated(true);
            dot1.setActivated(false);

        } else {
            dot1.setActivated(true);
            dot2.setActivated(false);

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds each page on demand from mList and uses the page view itself as the key object, which
     * isViewFromObject and destroyItem rely on.
     */
    class GuidAdapter extends PagerAdapter {
        private List<LuncherModel> mList;


        public GuidAdapter(List<LuncherModel> mList) {
            this.mList = mList;
        }

        /**
         * Keeps the passed list itself, not a copy, and tells the pager to rebuild its pages.
         */
        public void resetList(List<LuncherModel> list) {
            setList(list);
        }

        private void setList(List<LuncherModel> list) {
            mList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return mList != null ? mList.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Vertical column: the img2 picture at the top, centered, then the img picture filling
            // the rest and aligned to the bottom end.
            LinearLayout linearLayout = new LinearLayout(container.getContext());
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            ImageView img = new ImageView(container.getContext());
            img.setAdjustViewBounds(true);
            img.setScaleType(ImageView.ScaleType.FIT_END);
            img.setImageDrawable(mList.get(position).getImg());

            ImageView imgZi = new ImageView(container.getContext());
            imgZi.setAdjustViewBounds(true);
            imgZi.setScaleType(ImageView.ScaleType.CENTER);
            imgZi.setImageDrawable(mList.get(position).getImg2());
            // The top margin is a third of 120 dp in pixels; if dp2px gives 360 on a density-3
            // screen, the margin is 120 px.
            int  marging=QMUIDisplayHelper.dp2px(mContext,120);
            LinearLayout.LayoutParams llyp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            llyp.setMargins(0, (int) (marging /3), 0, 0); // left,top,right,bottom

            linearLayout.addView(imgZi,llyp);
            // Added after the top picture, so it sits below it in the column.
            linearLayout.addView(img, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The page has to be attached to the container here; destroyItem removes the same view
            // later.
            container.addView(linearLayout);

            return linearLayout;

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // True only for the exact layout returned by instantiateItem.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
        }
    }
}
