/* Stand-in for the 4399 AdUnion SDK, which no registry serves. */
package com.mob4399.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.mob4399.adunion.listener.OnAuBannerAdListener;

public class AdUnionBanner {

    private final Activity mActivity;
    private final String mUnitId;
    private final OnAuBannerAdListener mListener;

    public AdUnionBanner(Activity activity, String unitId, OnAuBannerAdListener listener) {
        mActivity = activity;
        mUnitId = unitId;
        mListener = listener;
    }

    /** Requests the banner; a click on its view is the close button. */
    public void loadAd() {
        // Synchronous here with a text placeholder; the SDK fetches a real ad asynchronously.
        AdUnionSDK.load(mUnitId, () -> {
            View view = AdUnionSDK.placeholder(mActivity, "AD (close)", Color.rgb(0x1E, 0x3A, 0x8A));
            view.setOnClickListener(v -> mListener.onBannerClosed());
            mListener.onBannerLoaded(view);
        }, mListener::onBannerFailed);
    }
}
