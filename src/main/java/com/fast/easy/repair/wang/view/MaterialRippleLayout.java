/*
 * RippleBuilder collects colours and flags, then create swaps the view out of its parent for a new
 * layout at the same index with the view's old layout params, and puts the view inside it.
 * dispatchTouchEvent looks at each touch before passing it on: a down records the point and starts
 * an animator that grows mRadius, and an up or cancel clears mPressed. draw paints the child first
 * and then, while mPressed is set, an optional tint and the circle over it.
 */
package com.fast.easy.repair.wang.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps a view in place (MaterialRippleLayout.on(view)...create()): while the view is pressed, a
 * circle of the ripple colour grows from the touch point over it. The touches still go to the
 * view, so its own click listener keeps working.
 */
public class MaterialRippleLayout extends FrameLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mRippleColor = Color.BLACK;
    private float mRippleAlpha = 0.2f;
    private boolean mRippleHover = true;
    private boolean mPressed;
    private float mX;
    private float mY;
    private float mRadius;

    public MaterialRippleLayout(Context context) {
        super(context);
        // A ViewGroup that will not draw has draw() skipped and only its children drawn, so
        // without this the ripple would never appear.
        setWillNotDraw(false);
    }

    public static RippleBuilder on(View view) {
        return new RippleBuilder(view);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPressed = true;
                mX = event.getX();
                mY = event.getY();
                // Growing to the diagonal covers the whole view from any touch point; e.g. a 300
                // by 400 view grows to 500 px over 350 ms.
                ValueAnimator animator = ValueAnimator.ofFloat(0, (float) Math.hypot(getWidth(), getHeight()));
                animator.setDuration(350);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Each frame invalidates; the animator keeps running after release, but
                        // draw paints nothing once mPressed is false.
                        mRadius = (Float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                animator.start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The ripple vanishes at once on release instead of fading.
                mPressed = false;
                invalidate();
                break;
        }
        // Every event is passed on and the child's result returned, so the child still gets its
        // clicks and the layout consumes nothing itself.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void draw(Canvas canvas) {
        // The child is drawn first so the ripple lies over it.
        super.draw(canvas);
        if (mPressed) {
            mPaint.setColor(mRippleColor);
            if (mRippleHover) {
                // The whole view is tinted lightly while it is held.
                mPaint.setAlpha((int) (255 * mRippleAlpha / 2));
                canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
            }
            // Set after setColor, because setColor also sets the alpha from the colour; e.g. alpha
            // 0.2 gives 51 for the circle and 25 for the hover tint.
            mPaint.setAlpha((int) (255 * mRippleAlpha));
            canvas.drawCircle(mX, mY, mRadius, mPaint);
        }
    }

    public static class RippleBuilder {

        private final View mChild;
        private int mRippleBackground = Color.TRANSPARENT;
        private int mRippleColor = Color.BLACK;
        private float mRippleAlpha = 0.2f;
        private boolean mRippleHover = true;

        private RippleBuilder(View child) {
            mChild = child;
        }

        public RippleBuilder rippleBackground(int color) {
            mRippleBackground = color;
            return this;
        }

        public RippleBuilder rippleColor(int color) {
            mRippleColor = color;
            return this;
        }

        public RippleBuilder rippleAlpha(float alpha) {
            mRippleAlpha = alpha;
            return this;
        }

        public RippleBuilder rippleHover(boolean hover) {
            mRippleHover = hover;
            return this;
        }

        /** Puts the ripple layout where the view was, with its layout params, and the view inside. */
        public MaterialRippleLayout create() {
            MaterialRippleLayout layout = new MaterialRippleLayout(mChild.getContext());
            layout.setBackgroundColor(mRippleBackground);
            layout.mRippleColor = mRippleColor;
            layout.mRippleAlpha = mRippleAlpha;
            layout.mRippleHover = mRippleHover;
            // create needs the view already attached to a ViewGroup; its parent is cast and used
            // directly.
            ViewGroup parent = (ViewGroup) mChild.getParent();
            int index = parent.indexOfChild(mChild);
            // The params are read before removeView so the new layout takes over the view's old
            // place and size.
            ViewGroup.LayoutParams params = mChild.getLayoutParams();
            parent.removeView(mChild);
            layout.addView(mChild, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            parent.addView(layout, index, params);
            return layout;
        }
    }
}
