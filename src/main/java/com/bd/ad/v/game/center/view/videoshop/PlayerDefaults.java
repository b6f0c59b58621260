/*
 * Mutable static player settings shared across the process; timeoutMillis starts at 5000 ms and
 * autoRotate at true, the rest at false or 0.
 */
package com.bd.ad.v.game.center.view.videoshop;

public class PlayerDefaults {
    public static boolean cacheEnabled;
    public static int bufferMode;
    public static int maxRetryCount;
    public static int scaleMode;
    public static int timeoutMillis = 5 * 1000;
    public static Boolean autoRotate = true;
}
