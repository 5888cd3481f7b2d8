/*
 * Writes a debug-level message to Android's log under the given tag.
 */
package com.weldatra.paysdk.utils;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
