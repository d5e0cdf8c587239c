/*
 * Forwards error and info messages to android.util.Log under one fixed tag, so a single log filter
 * catches them all.
 */
package com.quavoto.plugin.util;

import android.util.Log;

/**
 * Writes the ad module's messages to the Android log under one tag.
 */
public class LogHelper {

    private static final String TAG = "QuavotoAd";

    public static void printE(String pMsg) {
        Log.e(TAG, pMsg);
    }

    public static void printI(String pMsg) {
        Log.i(TAG, pMsg);
    }
}
