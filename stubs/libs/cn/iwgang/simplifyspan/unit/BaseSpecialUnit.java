// Stand-in for the SimplifySpan library (not served by a registry): a unit of special text that a
// SimplifySpanBuild appends with its own span.
package cn.iwgang.simplifyspan.unit;

import android.text.SpannableStringBuilder;

public abstract class BaseSpecialUnit {

    // appends this unit to the text with its span
    public abstract void appendTo(SpannableStringBuilder builder);
}
