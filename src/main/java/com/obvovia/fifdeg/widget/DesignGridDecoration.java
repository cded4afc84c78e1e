/*
 * Sets grid cell offsets so that every gap between columns is exactly spacing and the outer left
 * and right edges get none, with spacing above every row except the first.
 */
package com.obvovia.fifdeg.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing (px) between the cells of a grid, none at its outer edges.
 */
public class DesignGridDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int spanCount;

    public DesignGridDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            // While the adapter position is unknown, the layout position is used instead.
            position = parent.getChildLayoutPosition(view);
        }
        int column = position % spanCount;
        // With spacing 12 and 3 columns, the left/right offsets are 0/8, 4/4 and 8/0, so each
        // inner gap is 8+4 = 12.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        outRect.top = position >= spanCount ? spacing : 0;
    }
}
