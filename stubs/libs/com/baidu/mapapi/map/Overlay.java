// Stand-in for the Baidu map SDK (a map renderer no registry serves): an overlay added to a BaiduMap, kept with
// the options it was made from (the stand-in draws none).
package com.baidu.mapapi.map;

public class Overlay {

    final OverlayOptions options;

    Overlay(OverlayOptions options) {
        this.options = options;
    }
}
