/*
 * Backend stand-in (see Backend): the endpoints of sign-in and the account (users, sessions, verify codes), the user's info and messages, and the cities and areas.
 */
package com.fast.easy.repair.wang.backend;

class UserApi {
    static void register(Backend b) {
    }
}
