/*
 * Hosts the favourites list in a RecyclerView inside a SwipeRefreshLayout and acts as the view for
 * FavoPresenter. The adapter footer drives paging: binding it calls onLoadMore, which advances
 * pageIndex and asks the presenter for that page. A swipe resets to page 1 and clears the list.
 * Each result comes back through showData, where a non-empty page is appended and an empty one
 * switches the footer to its end-of-list form. Loading, clicks and results are acted on only when
 * the section number is 1.
 */
package com.obvovia.fifdeg.business.colect;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.widget.RecycleListDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment showing a refreshable, paged list of favourite products.
 */
public class PlaceholderFragment extends BaseFragment implements FavoContract.FavUI{
    /**
     * The fragment argument representing the section number for a fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Starts at 0, so the first onLoadMore, fired when the empty list's footer is first bound,
     * requests page 1.
     */
    private int pageIndex = 0;
    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static PlaceholderFragment newInstance(int sectionNumber) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    private int sectionNumber;

    private RecyclerView rvFavo;
    private SwipeRefreshLayout srlView;
    private FavoAdapter mAdapter;

    public PlaceholderFragment() {
    }

    private FavoContract.FavConPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sectionNumber = getArguments().getInt(ARG_SECTION_NUMBER);
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,
                             Bundle savedInstanceState) {
        // The presenter constructor calls setPresenter on this fragment, which also assigns
        // mPresenter.
        mPresenter = new FavoPresenter(this);
        View rootView = inflater.inflate(R.layout.fragment_favor, container, false);
        initViewEvents(rootView);
        return rootView;
    }

  private void initViewEvents(View rootView) {
        rvFavo = (RecyclerView) rootView.findViewById(R.id.rv_favor);
        srlView = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_favor);
        // The adapter keeps this list and appends each loaded page to it.
        mAdapter = new FavoAdapter(new ArrayList<FavProModel>(0));
        rvFavo.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.VERTICAL, false));
        rvFavo.setAdapter(mAdapter);
        rvFavo.addItemDecoration(new RecycleListDecoration(3));
        // Only section 1 gets a listener, so other sections never request pages or react to
        // clicks.
        if (sectionNumber==1){
            mAdapter.setClickListener(new FavoAdapter.FavItemClickListener() {
                @Override
                public void onFavClick(int proId) {
                    mPresenter.favCheckClick(proId);
                }
                @Override
                public void onProClick(String proId) {

                }
                @Override
                public void onLoadMore() {
                    pageIndex++;
                    mPresenter.loadFavPro(pageIndex);
                }
            });
        }
        srlView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 is set before the load, so later footer loads continue from page 2.
                pageIndex=1;
                mAdapter.refresh();
                mPresenter.loadFavPro(pageIndex);
            }
        });
    }

    @Override
    public void setPresenter(FavoContract.FavConPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    @Override
    public void showData(List<FavProModel> list) {
        if (sectionNumber==1){
            // An empty page ends paging, and so does a failed or unsuccessful request. setHasMore
            // does not notify, so the explicit notifyDataSetChanged redraws the footer as its
            // end-of-list form.
            if (list.isEmpty()){

                mAdapter.setHasMore(false);
                mAdapter.notifyDataSetChanged();
                srlView.setRefreshing(false);
            }else {
                // Any non-empty page keeps paging on, even one shorter than the page size of 10.
                // setData clears the adapter's loading flag, so the footer may ask again.
                mAdapter.setHasMore(true);
                mAdapter.setData(list);
                srlView.setRefreshing(false);
            }
        }
    }
}
