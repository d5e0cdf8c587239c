/* Stand-in for the 4399 AdUnion SDK, which no registry serves. */
package com.mob4399.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.mob4399.adunion.listener.OnAuSplashAdListener;

public class AdUnionSplash {

    /** Shows the splash in container at once; a click on it is the skip button. */
    public void loadSplashAd(Activity activity, ViewGroup container, String unitId, OnAuSplashAdListener listener) {
        // Shows a text placeholder at once; the SDK fetches a splash ad before exposure.
        AdUnionSDK.load(unitId, () -> {
            View view = AdUnionSDK.placeholder(activity, "AD (skip)", Color.rgb(0x7C, 0x2D, 0x12));
            view.setOnClickListener(v -> {
                container.removeView(view);
                listener.onSplashDismissed();
            });
            container.addView(view, new ViewGroup.LayoutParams(-1, -1));
            listener.onSplashExposure();
        }, listener::onSplashLoadFailed);
    }
}
