/*
 * Reads dot width, height and margin from the ci_* attributes, 8dp, 8dp and 5dp by default.
 * setViewPager adds one plain View per adapter page, colours the current one through select, and
 * adds a page listener that calls select again on every page change.
 */
package com.fast.easy.repair.wang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.fast.easy.repair.wang.R;

/**
 * A row of dots, one per page of a ViewPager; the current page's dot is dark grey, the others
 * light grey.
 */
public class CircleIndicator extends LinearLayout {

    private final int mDotWidth;
    private final int mDotHeight;
    private final int mDotMargin;

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator);
        mDotWidth = a.getDimensionPixelSize(R.styleable.CircleIndicator_ci_width, (int) (8 * density));
        mDotHeight = a.getDimensionPixelSize(R.styleable.CircleIndicator_ci_height, (int) (8 * density));
        mDotMargin = a.getDimensionPixelSize(R.styleable.CircleIndicator_ci_margin, (int) (5 * density));
        a.recycle();
    }

    public void setViewPager(ViewPager viewPager) {
        // Earlier dots are removed, so calling again rebuilds the row for the given pager.
        removeAllViews();
        // The page count is read only here; call setViewPager again after the adapter's count
        // changes.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(mDotWidth, mDotHeight);
            params.leftMargin = mDotMargin;
            params.rightMargin = mDotMargin;
            addView(dot, params);
        }
        select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // A new drawable per dot, since dots sharing one drawable would all take the last
            // colour set.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // A position with no matching dot leaves every dot light grey.
            dot.setColor(i == position ? Color.rgb(0x55, 0x55, 0x55) : Color.rgb(0xdd, 0xdd, 0xdd));
            getChildAt(i).setBackgroundDrawable(dot);
        }
    }
}
