/* Stand-in for the 4399 AdUnion SDK, which no registry serves. */
package com.mob4399.adunion.listener;

public interface OnAuFullScreenVideoAdListener {
    void onVideoAdLoaded();

    void onVideoAdShow();

    void onVideoAdFailed(String errorMsg);

    void onAdVideoBarClick();

    void onVideoAdClosed();

    void onVideoAdComplete(boolean complete);
}
