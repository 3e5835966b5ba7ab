// Stand-in for the SimplifySpan library (not served by a registry): text drawn in its own colour.
package cn.iwgang.simplifyspan.unit;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class SpecialTextUnit extends BaseSpecialUnit {

    private final String text;
    private final int textColor;

    public SpecialTextUnit(String text, int textColor) {
        this.text = text;
        this.textColor = textColor;
    }

    @Override
    public void appendTo(SpannableStringBuilder builder) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(textColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
