// Stand-in for the SimplifySpan library (not served by a registry): a bitmap drawn inline at the given width and
// height. The gravity is an ImageSpan alignment: 0 bottom (the default), 1 baseline, 2 centre.
package cn.iwgang.simplifyspan.unit;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

public class SpecialImageUnit extends BaseSpecialUnit {

    private final Bitmap bitmap;
    private final int width;
    private final int height;
    private int gravity;

    public SpecialImageUnit(Bitmap bitmap, int width, int height) {
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    public SpecialImageUnit setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    public void appendTo(SpannableStringBuilder builder) {
        BitmapDrawable drawable = new BitmapDrawable(Resources.getSystem(), bitmap);
        drawable.setBounds(0, 0, width, height);
        int start = builder.length();
        // a character for the image to stand on
        builder.append("\uFFFC");
        builder.setSpan(new ImageSpan(drawable, gravity), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
