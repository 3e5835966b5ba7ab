/*
 * Keeps at most three children, the current position's view and its neighbours, laid out one view
 * width apart, so scrolling sideways by a width brings a neighbour in. setSelection rebuilds these
 * children around a position, reuses removed views as convertView and resets the scroll. flowTo
 * animates scrollX towards a neighbour and calls setSelection when the animation ends. A touch
 * drag sets scrollX directly and the release picks the page through flowTo, while mFlowRunnable
 * calls flowTo with the next position and posts itself again. setSelection, onLayout and
 * getSelectedView share mCurrent and mFirst.
 */
package com.fast.easy.repair.wang.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one view of its adapter at a time, swiped sideways to the next or the previous one, and
 * turns to the next one every time span while its auto-flow timer runs. A looping banner adapter
 * gives a large count; the side buffer is the number of real pages, one indicator dot each.
 */
public class ViewFlow extends AdapterView<Adapter> {

    private Adapter mAdapter;
    private int mCurrent;
    // the position of the first child: the current one's left neighbour, if any
    private int mFirst;
    /**
     * Only stored here and returned by getViewsCount; paging itself uses the adapter's count.
     */
    private int mSideBuffer = 1;
    /**
     * Milliseconds between automatic turns.
     */
    private long mTimeSpan = 3000;
    private CircleFlowIndicator mIndicator;
    /**
     * Views taken out in setSelection, which are handed back to the adapter as convertView.
     */
    private final List<View> mScrap = new ArrayList<View>();
    private final int mTouchSlop;
    private float mDownX;
    /**
     * Set once a move passes the touch slop; from then on the gesture is taken from the children.
     */
    private boolean mDragging;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Rebuilds the children for the same position, clamped if the count shrank; an empty
            // adapter leaves the children as they are.
            setSelection(mCurrent);
        }
    };

    private final Runnable mFlowRunnable = new Runnable() {
        @Override
        public void run() {
            // On the last position flowTo only resets the scroll, so the flow stops there while
            // the runnable keeps posting itself.
            flowTo(mCurrent + 1);
            postDelayed(this, mTimeSpan);
        }
    };

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setmSideBuffer(int sideBuffer) {
        mSideBuffer = sideBuffer;
    }

    int getViewsCount() {
        return mSideBuffer;
    }

    public void setTimeSpan(long timeSpan) {
        mTimeSpan = timeSpan;
    }

    public void startAutoFlowTimer() {
        // Removing the runnable first keeps a single pending run, so repeated starts don't speed
        // up the flow.
        removeCallbacks(mFlowRunnable);
        postDelayed(mFlowRunnable, mTimeSpan);
    }

    public void stopAutoFlowTimer() {
        removeCallbacks(mFlowRunnable);
    }

    public void setFlowIndicator(CircleFlowIndicator indicator) {
        mIndicator = indicator;
        indicator.setViewFlow(this);
        // Brings the indicator to the current position at once.
        indicator.onSwitched(mCurrent);
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        // Views built by the previous adapter are dropped rather than offered as convertView to
        // the new one.
        mScrap.clear();
        removeAllViewsInLayout();
        adapter.registerDataSetObserver(mObserver);
        setSelection(0);
    }

    @Override
    public View getSelectedView() {
        // The current view is child 1 when it has a left neighbour and child 0 at position 0.
        return getChildAt(mCurrent - mFirst);
    }

    /** Shows the given position with its neighbours on either side, ready to be swiped in. */
    @Override
    public void setSelection(int position) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        // Clamped into the adapter's range; for example, with 10 items, 12 becomes 9.
        mCurrent = Math.max(0, Math.min(position, mAdapter.getCount() - 1));
        for (int i = 0; i < getChildCount(); i++) {
            mScrap.add(getChildAt(i));
        }
        removeAllViewsInLayout();
        mFirst = Math.max(0, mCurrent - 1);
        // Builds from the left neighbour to the right one where they exist: position 5 of 10 gives
        // 4, 5 and 6, position 0 gives 0 and 1, and position 9 gives 8 and 9.
        for (int p = mFirst; p <= Math.min(mAdapter.getCount() - 1, mCurrent + 1); p++) {
            View child = mAdapter.getView(p, mScrap.isEmpty() ? null : mScrap.remove(0), this);
            addViewInLayout(child, -1, generateDefaultLayoutParams(), true);
        }
        // The new current child is laid out at x 0, so any scroll left by the swipe or the
        // animation is cleared.
        scrollTo(0, 0);
        requestLayout();
        invalidate();
        if (mIndicator != null) {
            mIndicator.onSwitched(mCurrent);
        }
    }

    /** Slides to the given position, then shows it. */
    private void flowTo(final int position) {
        // Outside the range, or before layout, there is nothing to slide to and the view just
        // snaps back.
        if (mAdapter == null || position < 0 || position >= mAdapter.getCount() || getWidth() == 0) {
            scrollTo(0, 0);
            return;
        }
        // Scrolling by one width per position brings the neighbour laid out there into view; for
        // the current position this animates back to 0.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "scrollX", getScrollX(), (position - mCurrent) * getWidth());
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Rebuilding after the slide puts the reached view at x 0 and resets the scroll,
                // so the view shown doesn't jump.
                setSelection(position);
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An exact height is used as it is; otherwise the height becomes the tallest child's
        // measured height.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), height > 0
                    ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Places each child by its distance from the current position; for example, with
            // mCurrent 5 and mFirst 4 the children go to -width, 0 and width.
            int x = (mFirst + i - mCurrent) * width;
            child.layout(x, 0, x + width, child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The down point is also recorded here because, when a child takes the down event,
            // onTouchEvent only sees the gesture after interception.
            mDownX = event.getX();
            mDragging = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - mDownX) > mTouchSlop) {
            mDragging = true;
            // Keeps a scrolling parent from taking the horizontal drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // A tap or a small move returns false and stays with the children.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                // Returning true keeps the rest of the gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The timer stops while the finger drags, so an automatic turn cannot run against
                // it.
                stopAutoFlowTimer();
                // Dragging left makes scrollX positive and shows the right neighbour.
                scrollTo((int) (mDownX - event.getX()), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a width of 1080, a release 300 pixels left of the down point passes 270 and
                // flows to the next position, while a release under 270 in either direction flows
                // back to the current one.
                int dx = (int) (mDownX - event.getX());
                // A swipe over a quarter of the width turns the page.
                flowTo(dx > getWidth() / 4 ? mCurrent + 1 : dx < -getWidth() / 4 ? mCurrent - 1 : mCurrent);
                // The timer restarts after each release.
                startAutoFlowTimer();
                return true;
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the self-posting runnable once the view leaves the window.
        stopAutoFlowTimer();
    }
}
