/* Stand-in for the 4399 AdUnion SDK, which no registry serves. */
package com.mob4399.adunion.listener;

public interface OnAuInterstitialAdListener {
    void onInterstitialLoaded();

    void onInterstitialLoadFailed(String errorMsg);

    void onInterstitialClicked();

    void onInterstitialClosed();
}
