// Stand-in for the Baidu map SDK (a map renderer no registry serves): a marker overlay; the app's beans hold it as
// a type only.
package com.baidu.mapapi.map;

public class Marker extends Overlay {

    Marker(OverlayOptions options) {
        super(options);
    }
}
