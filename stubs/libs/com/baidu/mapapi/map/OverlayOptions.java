// Stand-in for the Baidu map SDK (a map renderer no registry serves): what an overlay is made from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
