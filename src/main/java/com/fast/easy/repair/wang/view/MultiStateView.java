/*
 * The constructor inflates the three state views, from the attributes or the defaults, and adds
 * them before any XML children. After inflation, onFinishInflate takes the child that is none of
 * them as the content and applies the state read from msvViewState. setViewState makes the view of
 * the given state VISIBLE and the others GONE.
 */
package com.fast.easy.repair.wang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fast.easy.repair.wang.R;

/**
 * Shows either its content (the child given in the layout) or one of a loading, an empty and an
 * error view (layouts msvLoadingView, msvEmptyView, msvErrorView; multi_*_view by default).
 */
public class MultiStateView extends FrameLayout {

    /** The order follows the msvViewState attr's values. */
    public enum ViewState {
        CONTENT, LOADING, ERROR, EMPTY
    }

    private final View mLoadingView;
    private final View mEmptyView;
    private final View mErrorView;
    private View mContentView;
    private ViewState mViewState;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        // Inflated with this as parent but not attached, so the FrameLayout's layout params from
        // the state layout are kept; each is added below.
        mLoadingView = inflater.inflate(a.getResourceId(R.styleable.MultiStateView_msvLoadingView, R.layout.multi_loading_view), this, false);
        mEmptyView = inflater.inflate(a.getResourceId(R.styleable.MultiStateView_msvEmptyView, R.layout.multi_empty_view), this, false);
        mErrorView = inflater.inflate(a.getResourceId(R.styleable.MultiStateView_msvErrorView, R.layout.multi_error_view), this, false);
        // The attribute indexes values() directly, so it must lie from 0 to 3; 0 (CONTENT) is the
        // default.
        mViewState = ViewState.values()[a.getInt(R.styleable.MultiStateView_msvViewState, 0)];
        a.recycle();
        addView(mLoadingView);
        addView(mEmptyView);
        addView(mErrorView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // If several other children are present, the last one becomes the content and the rest
        // keep their own visibility.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mLoadingView && child != mEmptyView && child != mErrorView) {
                mContentView = child;
            }
        }
        // The state is applied only now, because the content view was unknown while the
        // constructor ran.
        setViewState(mViewState);
    }

    public void setViewState(ViewState state) {
        mViewState = state;
        // With no content child, only the three state views change.
        if (mContentView != null) {
            mContentView.setVisibility(state == ViewState.CONTENT ? View.VISIBLE : View.GONE);
        }
        mLoadingView.setVisibility(state == ViewState.LOADING ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(state == ViewState.EMPTY ? View.VISIBLE : View.GONE);
        mErrorView.setVisibility(state == ViewState.ERROR ? View.VISIBLE : View.GONE);
    }
}
