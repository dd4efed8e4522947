/*
 * Sends app log lines to Logcat at debug level under one tag.
 */
package com.sf.flat.support.utils;

import android.util.Log;

public class LogHelper {
    public static final String TAG = "flat";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
