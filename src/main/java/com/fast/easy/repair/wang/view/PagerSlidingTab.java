/*
 * The constructor reads the pst* colours and sizes, with fallbacks, and puts one horizontal
 * LinearLayout inside the scroll view. setViewPager builds one TextView tab per page and registers
 * a listener that keeps mCurrentPosition and mCurrentOffset in step with the pager. onDraw uses
 * those two fields to draw a thin underline under all tabs and an indicator under the current tab,
 * moved toward the next tab by the scroll offset. Tab text colours change only when a page is
 * selected, not while it scrolls.
 */
package com.fast.easy.repair.wang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fast.easy.repair.wang.R;

/**
 * The tab strip of a ViewPager: one tab per page with the adapter's page title; a tap shows that
 * page, and a line under the tabs follows the pager as it moves.
 */
public class PagerSlidingTab extends HorizontalScrollView {

    private final LinearLayout mTabsContainer;
    private final Paint mPaint = new Paint();
    private final int mIndicatorColor;
    private final int mIndicatorHeight;
    private final int mUnderlineColor;
    private final int mUnderlineHeight;
    private final boolean mShouldExpand;
    private final float mTextSize;
    private final int mTextNormalColor;
    private final int mTextDisplayColor;
    private ViewPager mPager;
    private int mCurrentPosition;
    private float mCurrentOffset;

    public PagerSlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets weighted tabs stretch to the full width when they fit in it.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A HorizontalScrollView does not call onDraw otherwise, and the lines would not be drawn.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTab);
        mIndicatorColor = a.getColor(R.styleable.PagerSlidingTab_pstIndicatorColor, Color.rgb(0xf5, 0x4a, 0x3d));
        mIndicatorHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTab_pstIndicatorHeight, (int) (3 * density));
        mUnderlineColor = a.getColor(R.styleable.PagerSlidingTab_pstUnderlineColor, Color.rgb(0xdd, 0xdd, 0xdd));
        mUnderlineHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTab_pstUnderlineHeight, (int) density);
        mShouldExpand = a.getBoolean(R.styleable.PagerSlidingTab_pstShouldExpand, true);
        mTextSize = a.getDimension(R.styleable.PagerSlidingTab_pstTextSize, 15 * density);
        mTextNormalColor = a.getColor(R.styleable.PagerSlidingTab_pstTextNormalColor, Color.rgb(0x66, 0x66, 0x66));
        // Falls back to the indicator colour, so by default the selected text matches the line.
        mTextDisplayColor = a.getColor(R.styleable.PagerSlidingTab_pstTextDisplayColor, mIndicatorColor);
        a.recycle();
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        mTabsContainer.removeAllViews();
        // 12dp side padding per tab.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // A final copy for the click listener, since the loop index changes.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            // Expanded tabs get width 0 and weight 1, so each takes an equal share; otherwise a
            // tab wraps its title and the strip scrolls when the tabs overflow.
            mTabsContainer.addView(tab, mShouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // updateTabColors reads the current item from mPager, which must be set before this call.
        mCurrentPosition = pager.getCurrentItem();
        updateTabColors();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the left page of the pair on screen and positionOffset runs from 0
                // toward 1 as the next page comes in.
                mCurrentPosition = position;
                mCurrentOffset = positionOffset;
                View tab = mTabsContainer.getChildAt(position);
                if (tab != null) {
                    // Scrolls so the tab is centred; e.g. a tab at 400 to 500 in a 300 wide strip
                    // scrolls to 300, showing the tab at 100 to 200.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                mCurrentOffset = 0;
                updateTabColors();
                invalidate();
            }
        });
    }

    private void updateTabColors() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            ((TextView) mTabsContainer.getChildAt(i)).setTextColor(i == mPager.getCurrentItem() ? mTextDisplayColor : mTextNormalColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        mPaint.setColor(mUnderlineColor);
        // The underline spans the whole tab row, not just the visible part.
        canvas.drawRect(0, height - mUnderlineHeight, mTabsContainer.getWidth(), height, mPaint);
        View tab = mTabsContainer.getChildAt(mCurrentPosition);
        // With no tabs only the underline is drawn.
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
        // The indicator moves toward the next tab by the offset; e.g. tab 0 to 100, next 100 to
        // 250, offset 0.4: left 40, right 160.
        if (next != null && mCurrentOffset > 0) {
            left += (next.getLeft() - left) * mCurrentOffset;
            right += (next.getRight() - right) * mCurrentOffset;
        }
        mPaint.setColor(mIndicatorColor);
        canvas.drawRect(left, height - mIndicatorHeight, right, height, mPaint);
    }
}
