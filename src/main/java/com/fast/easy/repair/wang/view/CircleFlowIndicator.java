/*
 * Draws a row of dots for a ViewFlow that hands itself over through setViewFlow and reports page
 * changes through onSwitched. The dot count comes from the flow, and is 0 until a flow is set.
 * onMeasure sizes the view to fit the row; onDraw paints every dot with the inactive paint, then
 * the active dot on top at mCurrent modulo the count.
 */
package com.fast.easy.repair.wang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The dots under a ViewFlow: one per real page (the flow's side buffer), the current one filled
 * white and larger, the others white outlines (inactive type 0) or grey dots.
 */
public class CircleFlowIndicator extends View {

    private final Paint mActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRadius;
    private float mSeparation;
    private float mActiveRadius;
    private boolean mCentered;
    private ViewFlow mViewFlow;
    private int mCurrent;

    public CircleFlowIndicator(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // Defaults of 4dp radius and 4dp gap, used until setProperty replaces them with dimen
        // values.
        mRadius = mActiveRadius = 4 * density;
        mSeparation = 4 * density;
        mActivePaint.setColor(Color.WHITE);
        mInactivePaint.setColor(Color.WHITE);
        mInactivePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The sizes are dimen resource ids. An inactive type of 0 draws the other dots as outlines, 1
     * as grey dots; centered puts the row in the middle of the view.
     */
    public void setProperty(int radiusId, int separationId, int activeRadiusId, int inactiveType, boolean centered) {
        mRadius = getResources().getDimension(radiusId);
        mSeparation = getResources().getDimension(separationId);
        mActiveRadius = getResources().getDimension(activeRadiusId);
        // Only type 1 changes the paint; any other value keeps the paint's current style and
        // colour.
        if (inactiveType == 1) {
            mInactivePaint.setStyle(Paint.Style.FILL);
            mInactivePaint.setColor(Color.LTGRAY);
        }
        mCentered = centered;
        // The sizes change the measured width and height, so a new layout pass is asked for, not
        // only a redraw.
        requestLayout();
    }

    void setViewFlow(ViewFlow viewFlow) {
        mViewFlow = viewFlow;
        requestLayout();
    }

    void onSwitched(int position) {
        mCurrent = position;
        invalidate();
    }

    private int count() {
        // A flow reporting no views still gets one dot.
        return mViewFlow == null ? 0 : Math.max(1, mViewFlow.getViewsCount());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float step = 2 * mRadius + mSeparation;
        // The row is count steps minus the trailing gap, plus the extra width of the larger active
        // dot at the ends; e.g. radius 4, gap 4, active radius 6, 3 dots, no padding: step 12,
        // width 36 - 4 + 4 = 36.
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + count() * step - mSeparation + 2 * (mActiveRadius - mRadius));
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * Math.max(mRadius, mActiveRadius));
        setMeasuredDimension(resolveSize(Math.max(0, width), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float step = 2 * mRadius + mSeparation;
        // left is the centre x of the first dot, inset by the larger radius so a big active dot is
        // not clipped.
        float left = getPaddingLeft() + Math.max(mRadius, mActiveRadius);
        if (mCentered) {
            left += (getWidth() - getPaddingLeft() - getPaddingRight() - (count * step - mSeparation)) / 2;
        }
        float y = getPaddingTop() + Math.max(mRadius, mActiveRadius);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, y, mRadius, mInactivePaint);
        }
        if (count > 0) {
            // The modulo maps a position past the real pages back onto a dot; e.g. 3 dots and
            // position 4 fill dot 1.
            canvas.drawCircle(left + (mCurrent % count) * step, y, mActiveRadius, mActivePaint);
        }
    }
}
