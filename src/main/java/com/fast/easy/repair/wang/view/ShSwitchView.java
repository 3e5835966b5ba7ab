/*
 * Draws a pill-shaped on/off switch and keeps its state in mOn. A tap reaches performClick, which
 * flips the state, redraws and calls the state-change listener. setOn changes the state and
 * redraws without calling the listener. onDraw derives the track's corner radius and the knob's
 * place and size from the view's height.
 */
package com.fast.easy.repair.wang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fast.easy.repair.wang.R;

/**
 * An on/off switch: a rounded track, in tintColor when on and light grey when off, with a white
 * knob at the right or left end. A tap flips it and tells the listener; setOn only shows a state.
 */
public class ShSwitchView extends View {

    public interface OnSwitchStateChangeListener {
        public void onSwitchStateChange(boolean isOn);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mTintColor;
    private boolean mOn;
    private OnSwitchStateChangeListener mListener;

    public ShSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShSwitchView);
        mTintColor = a.getColor(R.styleable.ShSwitchView_tintColor, Color.rgb(0x3c, 0xb3, 0x71));
        a.recycle();
        // Without this, View's touch handling would not call performClick on a tap, and the switch
        // would not flip.
        setClickable(true);
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        mListener = listener;
    }

    public void setOn(boolean on) {
        mOn = on;
        invalidate();
    }

    @Override
    public boolean performClick() {
        // The state flips before the listener runs, so the listener receives the new state;
        // super.performClick then runs any ordinary click listener.
        setOn(!mOn);
        if (mListener != null) {
            mListener.onSwitchStateChange(mOn);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size of 51 by 31 dp is used when the parent leaves the size open.
        setMeasuredDimension(resolveSize((int) (51 * density), widthMeasureSpec),
                resolveSize((int) (31 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        // A corner radius of half the height gives fully round ends.
        float r = h / 2;
        mRect.set(0, 0, w, h);
        mPaint.setColor(mOn ? mTintColor : Color.rgb(0xdd, 0xdd, 0xdd));
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        // The knob's centre sits one radius in from the right end when on and from the left end
        // when off. Its radius is 2dp smaller than the track's, leaving a 2dp rim, so at 31dp high
        // it is 13.5dp.
        canvas.drawCircle(mOn ? w - r : r, r, r - 2 * getResources().getDisplayMetrics().density, mPaint);
    }
}
