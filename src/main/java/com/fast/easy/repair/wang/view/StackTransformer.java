package com.fast.easy.repair.wang.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages slide off to the left while the next page waits underneath, as if taken from a stack.
 */
public class StackTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // A page right of the current one is held in place under it; a page to the left slides.
        page.setTranslationX(position > 0 ? -page.getWidth() * position : 0);
        page.setAlpha(position > 0 ? 1 - position : 1);
    }
}
