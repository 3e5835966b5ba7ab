/*
 * Backend stand-in (see Backend): the endpoints of the Q\&A forum.
 */
package com.fast.easy.repair.wang.backend;

class BbsApi {
    static void register(Backend b) {
    }
}
