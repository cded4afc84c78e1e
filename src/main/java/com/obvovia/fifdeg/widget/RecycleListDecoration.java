/*
 * Reserves spacing pixels below every row through item offsets, then paints that gap light grey
 * across the list's padded width in onDraw, which runs before the rows are drawn.
 */
package com.obvovia.fifdeg.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical list divider: a light grey gap of the given height (px, default 1) under each row.
 */
public class RecycleListDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final Paint paint = new Paint();

    public RecycleListDecoration() {
        this(1);
    }

    public RecycleListDecoration(int spacing) {
        this.spacing = spacing;
        paint.setColor(0xFFEEEEEE);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is offset, so the first row has no gap above it and the last row has one
        // below it.
        outRect.set(0, 0, 0, spacing);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Each rectangle starts at the child's bottom edge and is exactly spacing tall,
            // filling the space that getItemOffsets reserved.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + spacing, paint);
        }
    }
}
