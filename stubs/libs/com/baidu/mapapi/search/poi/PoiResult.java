// Stand-in for the Baidu search SDK (a geo service no registry serves): the result of a POI search; the app names
// the type in a listener it never calls.
package com.baidu.mapapi.search.poi;

public class PoiResult {
}
