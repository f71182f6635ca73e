/*
 * Holds the app-wide constants for the server base address and path and the title used on
 * notifications.
 */
package com.melrefen.todayresult.UtilClass;

public class ConstantClass {

    public static final String endPoints = "https://results-api.example";

    public static final String endPointsPath ="/~appuser";

    public static final String appName = "Today's Lottery Result";


}
