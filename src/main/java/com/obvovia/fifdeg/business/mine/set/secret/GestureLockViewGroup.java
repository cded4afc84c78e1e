/*
 * Draws a 3x3 dot grid, turns touch movement into an ordered list of cells, and checks the
 * finished list against a stored answer. onTouchEvent collects cells into mChoose, finishGesture
 * compares them and reports through the listener, and onDraw paints mChoose in a color chosen from
 * mMatched; all three share these fields, and every touch event ends with a redraw. mTryTimes
 * counts down on each mismatch.
 */
package com.obvovia.fifdeg.business.mine.set.secret;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 3x3 gesture grid (cells 0..8). Each finished gesture is compared with the answer; an empty
 * answer takes the drawn pattern and counts as matched.
 */
public class GestureLockViewGroup extends FrameLayout {
    private static final int COUNT = 3;
    private int[] mAnswer = new int[0];
    private final List<Integer> mChoose = new ArrayList<>();
    private int mTryTimes = 5;
    private OnGestureLockViewListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLastX, mLastY;
    /**
     * Result of the last finished gesture, null while drawing.
     */
    private Boolean mMatched;

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; without this the grid would never be painted.
        setWillNotDraw(false);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setAnswer(int[] answer) {
        // Must not be null, because finishGesture reads its length; the array itself is kept, not
        // copied.
        mAnswer = answer;
    }

    public int[] getmAnswer() {
        return mAnswer;
    }

    /**
     * Sets how many unmatched gestures are allowed before onUnmatchedExceedBoundary.
     */
    public void setUnMatchExceedBoundary(int boundary) {
        mTryTimes = boundary;
    }

    public void setOnGestureLockViewListener(OnGestureLockViewListener listener) {
        mListener = listener;
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / (float) COUNT;
    }

    /**
     * Cells are square and sized from the shorter side; column is id % 3 and row id / 3. E.g. a
     * 300x360 view gives 100-pixel cells, and id 5 is centred at (250, 150).
     */
    private float cx(int id) {
        return cellSize() * (id % COUNT + 0.5f);
    }

    private float cy(int id) {
        return cellSize() * (id / COUNT + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN resets state and falls through to ACTION_MOVE, so the touch-down
                // point can already pick a cell.
                mChoose.clear();
                mMatched = null;
            case MotionEvent.ACTION_MOVE:
                float size = cellSize();
                int col = (int) (x / size);
                int row = (int) (y / size);
                // The x, y >= 0 tests are needed because casting a small negative value to int
                // gives 0, which would map points just above or left of the grid into row or
                // column 0.
                if (x >= 0 && y >= 0 && col < COUNT && row < COUNT) {
                    int id = row * COUNT + col;
                    // A cell counts once, and only within a third of the cell size from its
                    // centre, so a swipe across a cell's corner skips it; with 100-pixel cells the
                    // hit radius is about 33.
                    if (!mChoose.contains(id) && Math.hypot(x - cx(id), y - cy(id)) < size / 3) {
                        mChoose.add(id);
                        if (mListener != null) {
                            mListener.onBlockSelected(id);
                        }
                    }
                }
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // A tap that picked no cell is ignored: no comparison and no try used.
                if (!mChoose.isEmpty()) {
                    finishGesture();
                }
                break;
        }
        invalidate();
        return true;
    }

    private void finishGesture() {
        int[] drawn = new int[mChoose.size()];
        for (int i = 0; i < drawn.length; i++) {
            drawn[i] = mChoose.get(i);
        }
        // With no answer set, the first gesture becomes the answer and so always matches.
        if (mAnswer.length == 0) {
            mAnswer = drawn;
        }
        // Order matters: 0,1,2 and 2,1,0 are different patterns.
        mMatched = Arrays.equals(mAnswer, drawn);
        if (!mMatched) {
            mTryTimes--;
        }
        if (mListener != null) {
            mListener.onGestureEvent(mMatched);
            // Tries are spent even without a listener. With boundary 5 the fifth miss fires this,
            // and every later miss fires it again, since nothing here restores the count.
            if (!mMatched && mTryTimes <= 0) {
                mListener.onUnmatchedExceedBoundary();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The first color marks a failed last gesture; the drawing and matched states share the
        // second.
        int color = Boolean.FALSE.equals(mMatched) ? 0xFFFF5A5A : 0xFF4A90E2;
        float r = cellSize() / 4;
        mPaint.setColor(color);
        for (int i = 1; i < mChoose.size(); i++) {
            canvas.drawLine(cx(mChoose.get(i - 1)), cy(mChoose.get(i - 1)), cx(mChoose.get(i)), cy(mChoose.get(i)), mPaint);
        }
        // The trailing line to the finger is drawn only while mMatched is null, so it disappears
        // once the gesture finishes.
        if (mMatched == null && !mChoose.isEmpty()) {
            int last = mChoose.get(mChoose.size() - 1);
            canvas.drawLine(cx(last), cy(last), mLastX, mLastY, mPaint);
        }
        for (int id = 0; id < COUNT * COUNT; id++) {
            boolean chosen = mChoose.contains(id);
            mPaint.setColor(chosen ? color : 0xFFCCCCCC);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(cx(id), cy(id), r, mPaint);
            if (chosen) {
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx(id), cy(id), r / 3, mPaint);
            }
        }
    }

    public interface OnGestureLockViewListener {
        void onBlockSelected(int cId);

        void onGestureEvent(boolean matched);

        void onUnmatchedExceedBoundary();
    }
}
