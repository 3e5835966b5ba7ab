/*
 * Shows its drawable through a matrix it owns: fitImage resets the matrix to centre the whole
 * image, the scale detector multiplies it around the fingers' focus, and a one-finger drag
 * translates it. After each zoom or drag, keepInView moves the image back so that, along each
 * side, it is centred or covers the view. mScale is the zoom relative to the fitted size and is
 * kept between 1 and MAX_SCALE. At 1, drags are ignored and the parent may intercept touches
 * again.
 */
package com.fast.easy.repair.wang.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that fits its image in the view and lets two fingers zoom it (up to four times) and
 * one finger move the zoomed image.
 */
public class TouchImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    /**
     * The zoom relative to the fitted image, not the matrix's absolute scale; fitImage resets it
     * to 1.
     */
    private float mScale = 1f;
    private float mLastX;
    private float mLastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Needed for setImageMatrix to take effect, since other scale types place the image
        // themselves.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new total zoom is clamped and only its ratio to the old one is applied. For
                // example, at 3.5 a factor of 1.5 would give 5.25, which is clamped to 4, so the
                // matrix is scaled by 4/3.5, about 1.14.
                float scale = Math.max(1f, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                float factor = scale / mScale;
                mScale = scale;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInView();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The image is fitted again whenever the image or the view's size changes, since either
        // may come first; fitImage returns early until both are known.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        // Skips the fit before layout, when the width is 0, and for drawables without an intrinsic
        // size, such as plain colours, which report -1.
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        // The smaller ratio fits the whole image. For example, a 540x540 image in a 1080x1920 view
        // gets scale 2, becomes 1080x1080 and is moved down by (1920-1080)/2 = 420.
        float scale = Math.min(getWidth() / dw, getHeight() / dh);
        mScale = 1f;
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate((getWidth() - dw * scale) / 2, (getHeight() - dh * scale) / 2);
        setImageMatrix(mMatrix);
    }

    /** Centres the image along a side where it is smaller than the view, else keeps its edges out. */
    private void keepInView() {
        Drawable drawable = getDrawable();
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Maps the image's bounds through the matrix to get where the image is drawn now.
        mMatrix.mapRect(rect);
        float dx = rect.width() <= getWidth() ? (getWidth() - rect.width()) / 2 - rect.left
                : Math.min(0, -rect.left) + Math.max(0, getWidth() - rect.right);
        float dy = rect.height() <= getHeight() ? (getHeight() - rect.height()) / 2 - rect.top
                : Math.min(0, -rect.top) + Math.max(0, getHeight() - rect.bottom);
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // The detector sees every event so it can track pointers going down and up.
        mScaleDetector.onTouchEvent(event);
        // Panning needs one pointer and a zoomed image; a move with two pointers is left to the
        // scale detector.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && mScale > 1f) {
            mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
            keepInView();
        }
        // Recorded for every event, including down, so each move is measured from the previous
        // event.
        mLastX = event.getX();
        mLastY = event.getY();
        // While zoomed in, the pager must leave the drags to the image.
        getParent().requestDisallowInterceptTouchEvent(mScale > 1f);
        // Consuming every event, including the down event, keeps the whole gesture here.
        return true;
    }
}
