// Stand-in for the SimplifySpan library (not served by a registry): builds a SpannableStringBuilder from plain
// text and special units, in the order they are appended.
package cn.iwgang.simplifyspan;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import cn.iwgang.simplifyspan.unit.BaseSpecialUnit;

public class SimplifySpanBuild {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    // the caller sets the built text on the TextView itself
    public SimplifySpanBuild(Context context, TextView textView) {
    }

    public SimplifySpanBuild appendSpecialUnit(BaseSpecialUnit unit) {
        unit.appendTo(builder);
        return this;
    }

    public SimplifySpanBuild appendNormalText(String text) {
        builder.append(text);
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
