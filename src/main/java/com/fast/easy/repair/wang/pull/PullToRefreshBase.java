/*
 * Stacks a header LoadingLayout, the view returned by createRefreshableView, and a footer
 * LoadingLayout in a vertical layout. Negative padding keeps the header and footer out of sight.
 * onInterceptTouchEvent watches each gesture. Once the finger passes the touch slop at an edge the
 * subclass reports as ready, it claims the gesture, and onTouchEvent scrolls this layout by half
 * the finger's travel. A release past the header's or footer's height keeps that layout shown,
 * switches it to refreshing and calls the listener. Any shorter release, or a cancel, snaps back.
 * mRefreshing then blocks all further pulls until the caller calls onRefreshComplete.
 */
package com.fast.easy.repair.wang.pull;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.fast.easy.repair.wang.R;

/**
 * Wraps a scrollable view between a header and a footer that are hidden above and below it. Pulling
 * down at the top (or up at the end) beyond the header's height and letting go starts a refresh:
 * the listener's onPullDownToRefresh (or onPullUpToRefresh) runs until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which pulls the view answers; the order follows the ptrMode attr's values. */
    public enum Mode {
        /**
         * The ptrMode attribute is read as an index into values(), so this order must match the
         * attribute's numbers 0 to 3.
         */
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean showHeader() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooter() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {

        public void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        public void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * The finger's travel is divided by this. A 100 px drag moves the header 50 px.
     */
    private static final float FRICTION = 2.0f;

    private T mRefreshableView;
    private LoadingLayout mHeaderLayout;
    private LoadingLayout mFooterLayout;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private final int mTouchSlop;
    private float mInitialY;
    // +1 while pulling from the start, -1 from the end, 0 otherwise
    private int mPullDirection;
    private boolean mRefreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        // A ptrMode outside 0 to 3 would fall outside values(). With no attribute set, the mode is
        // PULL_FROM_START.
        mMode = Mode.values()[a.getInt(R.styleable.PullToRefresh_ptrMode, Mode.PULL_FROM_START.ordinal())];
        a.recycle();

        mHeaderLayout = new LoadingLayout(context, true);
        mFooterLayout = new LoadingLayout(context, false);
        // This runs inside the super constructor chain, before a subclass's own field initialisers
        // have run. The subclass's version must not rely on those fields.
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeaderLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 lets the wrapped view fill all the space the header and
        // footer leave.
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        addView(mFooterLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    /** Ends the refresh that a pull started: the header or footer hides again. */
    public final void onRefreshComplete() {
        // The caller must call this when its refresh is done. Until then mRefreshing stays true
        // and every touch goes straight to the wrapped view.
        mRefreshing = false;
        mPullDirection = 0;
        mHeaderLayout.reset();
        mFooterLayout.reset();
        scrollTo(0, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Negative padding keeps the header above and the footer below the visible area.
        final int top = -mHeaderLayout.getMeasuredHeight();
        // The header and footer are measured by now, so their heights set how far each one is
        // hidden.
        final int bottom = -mFooterLayout.getMeasuredHeight();
        if (getPaddingTop() != top || getPaddingBottom() != bottom) {
            // The padding is applied in a later message, not inside this size callback. When it
            // already matches, nothing is posted, so this does not loop.
            post(new Runnable() {
                @Override
                public void run() {
                    setPadding(0, top, 0, bottom);
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing, or when disabled, gestures pass straight through to the wrapped view.
        if (mRefreshing || mMode == Mode.DISABLED) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mPullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mInitialY;
                // The move must pass the touch slop at a ready edge. With a slop of 8, a 10 px
                // move down at the list's top sets direction +1, while a 5 px move leaves it at 0.
                if (dy > mTouchSlop && mMode.showHeader() && isReadyForPullStart()) {
                    mPullDirection = 1;
                } else if (dy < -mTouchSlop && mMode.showFooter() && isReadyForPullEnd()) {
                    mPullDirection = -1;
                }
                break;
        }
        // Returning true steals the rest of the gesture from the child, and onTouchEvent then gets
        // its events.
        return mPullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPullDirection == 0 || mRefreshing) {
            return false;
        }
        LoadingLayout layout = mPullDirection > 0 ? mHeaderLayout : mFooterLayout;
        // Multiplying by the direction makes pulling toward the open edge positive, and backing
        // past the start clamps to 0. For a footer pull (direction -1) with dy of -120, the
        // distance is 60.
        int distance = Math.max(0, Math.round(mPullDirection * (event.getY() - mInitialY) / FRICTION));
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A negative scroll slides the header down into view, and a positive one brings
                // the footer up.
                scrollTo(0, -mPullDirection * distance);
                if (distance >= layout.getHeight()) {
                    layout.releaseToRefresh();
                } else {
                    layout.pullToRefresh();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel never starts a refresh, even when it ends past the threshold.
                if (distance >= layout.getHeight() && event.getAction() == MotionEvent.ACTION_UP) {
                    mRefreshing = true;
                    // Scrolling to exactly the layout's height leaves the whole header or footer
                    // showing while the refresh runs.
                    scrollTo(0, -mPullDirection * layout.getHeight());
                    layout.refreshing();
                    if (mOnRefreshListener2 != null) {
                        if (mPullDirection > 0) {
                            mOnRefreshListener2.onPullDownToRefresh(this);
                        } else {
                            mOnRefreshListener2.onPullUpToRefresh(this);
                        }
                    }
                } else {
                    // The release fell short, so everything snaps back and the direction is
                    // cleared.
                    onRefreshComplete();
                }
                return true;
        }
        return true;
    }
}
