/*
 * Declares two setters that each take a View to use as the empty view.
 */
package com.fast.easy.repair.wang.pull;

import android.view.View;

public interface EmptyViewMethodAccessor{
    
    public void setEmptyView(View emptyView);
    public void setEmptyViewInternal(View emptyView);
}
