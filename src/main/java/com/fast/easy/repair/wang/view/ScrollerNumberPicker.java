/*
 * Draws a vertical wheel of texts from a list of NumberPickerBean rows, with the selected row
 * centred between two lines and drawn larger in its own colour. The shared state is mSelected, an
 * index into mData, and mOffset, the drag distance in pixels not yet turned into a row change:
 * onTouchEvent changes both, onDraw reads both, and setDefault resets them. A drag moves the
 * selection one row each time the offset passes half a row and tells the listener through
 * notifySelect. Releasing clears the offset and reports the final row. setData replaces the list
 * and returns to the first row.
 */
package com.fast.easy.repair.wang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.NumberPickerBean;

import java.util.ArrayList;

/**
 * A wheel of texts: itemNumber rows of unitHight are shown, the middle one is selected. Dragging
 * moves the rows; the listener hears each row that passes the middle (selecting) and the row it
 * stops at (endSelect).
 */
public class ScrollerNumberPicker extends View {

    public interface OnSelectListener {
        public void endSelect(int id, String text, String value);

        public void selecting(int id, String text, String value);
    }

    /** The selected row's texts. */
    public static class ItemObject {
        public String itemText;
        public String valueText;
        public String provinceShort;
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mUnitHeight;
    private final int mItemNumber;
    private final float mNormalTextSize;
    private final float mSelectedTextSize;
    private final int mNormalTextColor;
    private final int mSelectedTextColor;
    private final int mLineColor;
    /**
     * Starts empty so that the size checks in setDefault, getSelectedItem and onTouchEvent work
     * before setData is called.
     */
    private ArrayList<NumberPickerBean> mData = new ArrayList<NumberPickerBean>();
    private int mSelected;
    /**
     * The number of pixels the rows are shifted from their resting places, where a positive value
     * moves them down. It stays within half a row while a neighbour row exists and is set back to
     * 0 on release.
     */
    private float mOffset;
    /**
     * The finger's y at the last touch event; it is set for the down event too, so the first move
     * is measured from where the finger touched.
     */
    private float mLastY;
    private OnSelectListener mListener;

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker);
        mUnitHeight = a.getDimension(R.styleable.NumberPicker_unitHight, 40 * density);
        mItemNumber = a.getInt(R.styleable.NumberPicker_itemNumber, 5);
        mNormalTextSize = a.getDimension(R.styleable.NumberPicker_normalTextSize, 14 * density);
        mSelectedTextSize = a.getDimension(R.styleable.NumberPicker_selecredTextSize, 18 * density);
        mNormalTextColor = a.getColor(R.styleable.NumberPicker_normalTextColor, Color.GRAY);
        mSelectedTextColor = a.getColor(R.styleable.NumberPicker_selecredTextColor, Color.BLACK);
        mLineColor = a.getColor(R.styleable.NumberPicker_lineColor, Color.LTGRAY);
        a.recycle();
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(ArrayList<NumberPickerBean> data) {
        mData = data;
        setDefault(0);
    }

    public void setDefault(int index) {
        // Clamped into the list: on an empty list Math.min gives -1 and Math.max lifts it to 0, so
        // mSelected is never negative, and getSelectedItem and onTouchEvent check for emptiness
        // before using it.
        mSelected = Math.max(0, Math.min(index, mData.size() - 1));
        mOffset = 0;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }

    public ItemObject getSelectedItem() {
        if (mData.isEmpty()) {
            return null;
        }
        NumberPickerBean bean = mData.get(mSelected);
        ItemObject item = new ItemObject();
        item.itemText = bean.getShowText();
        item.valueText = bean.getValueText();
        item.provinceShort = bean.getProvinceShort();
        return item;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for room for itemNumber rows (for example, 5 rows of 40dp ask for 200dp), while the
        // width takes what the parent allows.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mUnitHeight * mItemNumber), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        // One row beyond each end of the visible ones is drawn so that rows sliding in during a
        // drag appear at the edge; with 5 rows, i runs from -3 to 3.
        for (int i = -mItemNumber / 2 - 1; i <= mItemNumber / 2 + 1; i++) {
            int index = mSelected + i;
            if (index < 0 || index >= mData.size()) {
                continue;
            }
            mPaint.setTextSize(i == 0 ? mSelectedTextSize : mNormalTextSize);
            mPaint.setColor(i == 0 ? mSelectedTextColor : mNormalTextColor);
            // The baseline is the row's centre line moved by half of ascent plus descent (ascent
            // is negative), which centres the glyphs vertically on that line, and mOffset shifts
            // every row by the drag.
            float y = middle + i * mUnitHeight + mOffset - (mPaint.ascent() + mPaint.descent()) / 2;
            canvas.drawText(mData.get(index).getShowText(), getWidth() / 2f, y, mPaint);
        }
        mPaint.setColor(mLineColor);
        // The two lines frame the middle row, half a row above and below the centre.
        canvas.drawLine(0, middle - mUnitHeight / 2, getWidth(), middle - mUnitHeight / 2, mPaint);
        canvas.drawLine(0, middle + mUnitHeight / 2, getWidth(), middle + mUnitHeight / 2, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty()) {
            // Returning false ignores the gesture, so no later move or up events come while there
            // is nothing to select.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Adds the movement since the last event; dragging down gives a positive offset.
                mOffset += event.getY() - mLastY;
                // A row that passes the middle becomes the selected one.
                while (mOffset > mUnitHeight / 2 && mSelected > 0) {
                    // With 40px rows, an offset of 25 passes 20, becomes -15 and selects the row
                    // above, and the loop handles a fast move passing several rows. At the first
                    // row the loop stops, so the offset keeps growing and the rows follow the
                    // finger until release.
                    mOffset -= mUnitHeight;
                    mSelected--;
                    notifySelect(false);
                }
                // The same for upward drags, which select the next row while one exists.
                while (mOffset < -mUnitHeight / 2 && mSelected < mData.size() - 1) {
                    mOffset += mUnitHeight;
                    mSelected++;
                    notifySelect(false);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps back to the resting place and reports the row now in the middle as the end
                // of the selection.
                mOffset = 0;
                invalidate();
                notifySelect(true);
                break;
        }
        mLastY = event.getY();
        return true;
    }

    /**
     * Passes the selected index as id together with that row's show and value texts; does nothing
     * without a listener.
     */
    private void notifySelect(boolean end) {
        if (mListener == null) {
            return;
        }
        NumberPickerBean bean = mData.get(mSelected);
        if (end) {
            mListener.endSelect(mSelected, bean.getShowText(), bean.getValueText());
        } else {
            mListener.selecting(mSelected, bean.getShowText(), bean.getValueText());
        }
    }
}
