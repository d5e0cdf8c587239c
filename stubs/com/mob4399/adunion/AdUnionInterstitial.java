/* Stand-in for the 4399 AdUnion SDK, which no registry serves. */
package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuInterstitialAdListener;

public class AdUnionInterstitial {

    private final OnAuInterstitialAdListener mListener;
    private boolean mReady;

    public AdUnionInterstitial(Activity activity, String unitId, OnAuInterstitialAdListener listener) {
        mListener = listener;
        mReady = AdUnionSDK.load(unitId, listener::onInterstitialLoaded, listener::onInterstitialLoadFailed);
    }

    /**
     * Only reports closed here; the SDK displays the ad first.
     */
    public void show() {
        if (mReady) {
            mReady = false;
            mListener.onInterstitialClosed();
        }
    }
}
