/*
 * Draws the strip that a PullToRefreshBase slides into view: a label, an arrow image, a progress
 * view and an optional sub-label. The pull view moves it through three states. pullToRefresh shows
 * the pull label with the arrow at rest. releaseToRefresh flips the arrow and shows the release
 * label. refreshing swaps the arrow for the progress view. reset returns to the first state. The
 * same class serves as header and as footer, and start picks the arrow's resting angle and the
 * pull text.
 */
package com.fast.easy.repair.wang.pull;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fast.easy.repair.wang.R;

/**
 * The header (or footer) of a PullToRefreshBase: an arrow and a label while pulling, a progress
 * spinner and the refreshing label while refreshing.
 */
public class LoadingLayout extends FrameLayout implements ILoadingLayout {

    private final TextView mHeaderText;
    private final TextView mSubHeaderText;
    private final ImageView mHeaderImage;
    private final View mHeaderProgress;
    private final float mArrowRotation;

    private CharSequence mPullLabel;
    private CharSequence mRefreshingLabel;
    private CharSequence mReleaseLabel;

    public LoadingLayout(Context context, boolean start) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_vertical, this);
        mHeaderText = (TextView) findViewById(R.id.pull_to_refresh_text);
        mSubHeaderText = (TextView) findViewById(R.id.pull_to_refresh_sub_text);
        mHeaderImage = (ImageView) findViewById(R.id.pull_to_refresh_image);
        mHeaderProgress = findViewById(R.id.pull_to_refresh_progress);
        // The header's arrow rests at 0 degrees and the footer's at 180, so each one points the
        // way the list is being pulled.
        mArrowRotation = start ? 0 : 180;
        mPullLabel = context.getString(start ? R.string.pull_to_refresh_pull_label : R.string.pull_to_refresh_bottom_pull_label);
        mRefreshingLabel = context.getString(R.string.pull_to_refresh_refreshing_label);
        mReleaseLabel = context.getString(R.string.pull_to_refresh_release_label);
        // The layout starts in the pull state, with the arrow shown and the progress view gone.
        reset();
    }

    final void pullToRefresh() {
        mHeaderText.setText(mPullLabel);
        mHeaderImage.setRotation(mArrowRotation);
    }

    final void releaseToRefresh() {
        mHeaderText.setText(mReleaseLabel);
        // The arrow turns half a turn: the header goes from 0 to 180 degrees, and the footer from
        // 180 to 360, which looks the same as 0.
        mHeaderImage.setRotation(mArrowRotation + 180);
    }

    final void refreshing() {
        mHeaderText.setText(mRefreshingLabel);
        // INVISIBLE still keeps the arrow's space, so the progress view takes its place without
        // moving the label.
        mHeaderImage.setVisibility(View.INVISIBLE);
        mHeaderProgress.setVisibility(View.VISIBLE);
    }

    final void reset() {
        // pullToRefresh runs first to restore the label and the arrow angle. The lines after it
        // undo what refreshing changed.
        pullToRefresh();
        mHeaderImage.setVisibility(View.VISIBLE);
        mHeaderProgress.setVisibility(View.GONE);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        // The new text is only used at the next state change. The label on screen keeps its old
        // text until then.
        mPullLabel = pullLabel;
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        mRefreshingLabel = refreshingLabel;
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        mReleaseLabel = releaseLabel;
    }

    @Override
    public void setLoadingDrawable(Drawable imageDrawable) {
        mHeaderImage.setImageDrawable(imageDrawable);
    }

    @Override
    public void setTextTypeface(Typeface tf) {
        mHeaderText.setTypeface(tf);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        mSubHeaderText.setText(label);
        // A null or empty label hides the sub-text line, so it takes no space.
        mSubHeaderText.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }
}
