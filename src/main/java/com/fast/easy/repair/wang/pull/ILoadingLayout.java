package com.fast.easy.repair.wang.pull;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Interface that allows you to change the Drawables used in a LoadingLayout.
 *
 */
public interface ILoadingLayout {

    /**
     * Each label setter replaces the text for one state only.
     */
    public void setPullLabel(CharSequence pullLabel);

    public void setRefreshingLabel(CharSequence refreshingLabel);

    public void setReleaseLabel(CharSequence releaseLabel);

    /**
     * Set the drawable used in the loading layout. This is the same
     * drawable that would be displayed if using the overscroll functionality.
     * Only affects the visible loading layout.
     *
     * @param imageDrawable - Drawable to display
     */
    public void setLoadingDrawable(Drawable imageDrawable);
    
    /**
     * Applies to the layout's text labels.
     */
    public void setTextTypeface(Typeface tf);
    
    public void setLastUpdatedLabel(CharSequence label);
}
