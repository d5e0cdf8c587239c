/*
 * Keeps the application context and the current activity in static fields for any class to reach.
 * Both stay null until the Application's onCreate and the launcher activity's onCreate set them.
 */
package com.quavoto.plugin.helper;

import android.app.Activity;
import android.content.Context;

/**
 * Holds the application context and the activity that ads are shown on.
 */
public class AppConfig {

    private static Context mContext;
    private static Activity mActivity;

    public static void setContext(Context pContext) {
        mContext = pContext;
    }

    public static Context getContext() {
        return mContext;
    }

    public static void setActivity(Activity pActivity) {
        mActivity = pActivity;
    }

    public static Activity getActivity() {
        return mActivity;
    }
}
