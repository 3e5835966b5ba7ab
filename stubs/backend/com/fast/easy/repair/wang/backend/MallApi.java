/*
 * Backend stand-in (see Backend): the endpoints of the points mall, shops, favourites and comments.
 */
package com.fast.easy.repair.wang.backend;

class MallApi {
    static void register(Backend b) {
    }
}
