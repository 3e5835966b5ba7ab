// Stand-in for the Baidu map SDK (a map renderer no registry serves): the outline of a circle overlay.
package com.baidu.mapapi.map;

public class Stroke {

    public final int strokeWidth;
    public final int color;

    public Stroke(int strokeWidth, int color) {
        this.strokeWidth = strokeWidth;
        this.color = color;
    }
}
