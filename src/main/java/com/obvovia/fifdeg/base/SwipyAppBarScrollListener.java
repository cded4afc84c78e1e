package com.obvovia.fifdeg.base;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

/**
 * Lets the pull-to-refresh layout work only while the app bar is fully expanded and the list is at its top.
 */
public class SwipyAppBarScrollListener extends RecyclerView.OnScrollListener implements AppBarLayout.OnOffsetChangedListener {
    private final QMUIPullRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private boolean appBarExpanded = true;

    public SwipyAppBarScrollListener(AppBarLayout appBarLayout, QMUIPullRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        update();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        appBarExpanded = verticalOffset == 0;
        update();
    }

    private void update() {
        refreshLayout.setEnabled(appBarExpanded && !recyclerView.canScrollVertically(-1));
    }
}
