// Stand-in for the Baidu location SDK (a device service no registry serves): the callback a LocationClient calls
// with each fix.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
