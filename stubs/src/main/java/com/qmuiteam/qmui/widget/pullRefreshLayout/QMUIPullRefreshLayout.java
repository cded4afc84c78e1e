// Stand-in for QMUI Android 1.x QMUIPullRefreshLayout: pull the target down at its top to refresh, with a spinner above it.
package com.qmuiteam.qmui.widget.pullRefreshLayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public class QMUIPullRefreshLayout extends ViewGroup {

    private final ProgressBar mRefreshView;
    private final int mRefreshSize;
    private final int mRefreshOffset;
    private final int mTouchSlop;
    private View mTargetView;
    private OnPullListener mListener;
    private int mAutoScrollToRefreshMinOffset = -1;
    private boolean mIsRefreshing;
    private boolean mIsDragging;
    private float mInitialY;
    private int mTargetOffset;
    private ValueAnimator mAnimator;

    public QMUIPullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mRefreshSize = (int) (40 * density);
        mRefreshOffset = (int) (72 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshView = new ProgressBar(context);
        // The spinner stays hidden for the whole pull and becomes visible only when a release
        // starts a refresh, whereas the real layout shows its refresh view moving in during the
        // pull.
        mRefreshView.setVisibility(GONE);
        addView(mRefreshView);
    }

    public void setOnPullListener(OnPullListener listener) {
        mListener = listener;
    }

    public void setAutoScrollToRefreshMinOffset(int offset) {
        mAutoScrollToRefreshMinOffset = offset;
    }

    public void finishRefresh() {
        mIsRefreshing = false;
        mRefreshView.setVisibility(GONE);
        animateTo(0);
    }

    private View getTarget() {
        if (mTargetView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != mRefreshView) {
                    mTargetView = getChildAt(i);
                    break;
                }
            }
        }
        return mTargetView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth(), h = getMeasuredHeight();
        View target = getTarget();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(w - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        int spec = MeasureSpec.makeMeasureSpec(mRefreshSize, MeasureSpec.EXACTLY);
        mRefreshView.measure(spec, spec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View target = getTarget();
        if (target != null) {
            target.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + target.getMeasuredWidth(),
                    getPaddingTop() + target.getMeasuredHeight());
        }
        int left = (r - l - mRefreshSize) / 2;
        mRefreshView.layout(left, -mRefreshSize, left + mRefreshSize, 0);
    }

    private boolean canPull() {
        View target = getTarget();
        return isEnabled() && !mIsRefreshing && target != null && !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mIsDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsDragging && ev.getY() - mInitialY > mTouchSlop) {
                    mIsDragging = true;
                    mInitialY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsDragging = false;
                break;
        }
        return mIsDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mIsDragging && (!canPull() || ev.getActionMasked() != MotionEvent.ACTION_DOWN)) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mIsDragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                moveTo((int) Math.max(0, (ev.getY() - mInitialY) / 2));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsDragging = false;
                int min = mAutoScrollToRefreshMinOffset >= 0 ? mAutoScrollToRefreshMinOffset : mRefreshOffset;
                if (mTargetOffset >= Math.min(min, mRefreshOffset)) {
                    mIsRefreshing = true;
                    mRefreshView.setVisibility(VISIBLE);
                    animateTo(mRefreshOffset);
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                } else {
                    animateTo(0);
                }
                break;
        }
        return true;
    }

    private void animateTo(int offset) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mTargetOffset, offset);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void moveTo(int offset) {
        mTargetOffset = offset;
        View target = getTarget();
        if (target != null) {
            target.setTranslationY(offset);
        }
        mRefreshView.setTranslationY(offset);
        if (mListener != null) {
            // Both callbacks get the same number, the target's offset, while the real layout
            // reports the refresh view's own offset to onMoveRefreshView.
            mListener.onMoveTarget(offset);
            mListener.onMoveRefreshView(offset);
        }
    }

    public interface OnPullListener {
        void onMoveTarget(int offset);

        void onMoveRefreshView(int offset);

        void onRefresh();
    }
}
