/*
 * Holds this package's custom C2D_MESSAGE permission name as a string constant.
 */
package com.melrefen.todayresult;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.melrefen.todayresult.permission.C2D_MESSAGE";
    }
}
