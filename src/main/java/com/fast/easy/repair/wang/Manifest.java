/*
 * Holds the JPush message permission name in a nested permission class.
 */
package com.fast.easy.repair.wang;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.fast.easy.repair.wang.permission.JPUSH_MESSAGE";
    }
}
