/* Stand-in for the 4399 AdUnion SDK, which no registry serves. */
package com.mob4399.adunion;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.mob4399.adunion.listener.OnAuInitListener;

import java.util.function.Consumer;

public class AdUnionSDK {

    private static boolean mInitialised;

    public static void init(Context context, String appId, OnAuInitListener listener) {
        mInitialised = appId != null && !appId.isEmpty();
        if (mInitialised) {
            listener.onSucceed();
        } else {
            listener.onFailed("app id is empty");
        }
    }

    /** Loads an ad of this unit: runs loaded, or failed with the reason; true when it loaded. */
    static boolean load(String unitId, Runnable loaded, Consumer<String> failed) {
        // Here the load fails only when uninitialised or given an empty unit id, and it calls back
        // synchronously; the SDK requests ads over the network.
        if (!mInitialised) {
            failed.accept("sdk not initialised");
        } else if (unitId == null || unitId.isEmpty()) {
            failed.accept("unit id is empty");
        } else {
            loaded.run();
            return true;
        }
        return false;
    }

    /** The placeholder that an ad shows: a word on a solid colour. */
    static TextView placeholder(Context context, String word, int color) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
