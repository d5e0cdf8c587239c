/* Stand-in for the 4399 AdUnion SDK, which no registry serves. */
package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuRewardVideoAdListener;

public class AdUnionRewardVideo {

    private final OnAuRewardVideoAdListener mListener;
    private boolean mReady;

    public AdUnionRewardVideo(Activity activity, String unitId, OnAuRewardVideoAdListener listener) {
        mListener = listener;
        mReady = AdUnionSDK.load(unitId, listener::onVideoAdLoaded, listener::onVideoAdFailed);
    }

    public boolean isReady() {
        return mReady;
    }

    /**
     * Reports show, complete and closed at once; the SDK plays a video between them.
     */
    public void show() {
        if (mReady) {
            mReady = false;
            mListener.onVideoAdShow();
            mListener.onVideoAdComplete();
            mListener.onVideoAdClosed();
        }
    }
}
