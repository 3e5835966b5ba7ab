/*
 * Backend stand-in (see Backend): the endpoints of the Me tab, settings, the app config texts, points and cash-out, feedback, the avatar.
 */
package com.fast.easy.repair.wang.backend;

class MeApi {
    static void register(Backend b) {
    }
}
