/*
 * Inflates its layout into itself and handles both button clicks in onClick. The count lives only
 * in the text field: every click reads it back through getNum, so a typed value is where "+" and
 * "-" start from.
 */
package com.fast.easy.repair.wang.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fast.easy.repair.wang.R;

/**
 * A count with "-" and "+" buttons (layout number_change_view_layout); "-" stops at the minimum.
 * The count can also be typed.
 */
public class NumberChangeView extends LinearLayout implements View.OnClickListener {

    private final TextView mNumText;
    private long mMinimumValue = 0;

    public NumberChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.number_change_view_layout, this);
        mNumText = (TextView) findViewById(R.id.edit_text);
        findViewById(R.id.sub_button).setOnClickListener(this);
        findViewById(R.id.add_button).setOnClickListener(this);
    }

    public void setNum(int num) {
        mNumText.setText(String.valueOf(num));
    }

    /** The shown count; an empty field counts as the minimum. */
    public int getNum() {
        String text = mNumText.getText().toString().trim();
        // E.g. minimum 1 and an empty field gives 1.
        return TextUtils.isEmpty(text) ? (int) mMinimumValue : Integer.parseInt(text);
    }

    public void setMinimumValue(long minimumValue) {
        mMinimumValue = minimumValue;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_button) {
            setNum(getNum() + 1);
        } else if (getNum() > mMinimumValue) {
            setNum(getNum() - 1);
        }
    }
}
