/* Stand-in for the 4399 AdUnion SDK, which no registry serves. */
package com.mob4399.adunion.listener;

public interface OnAuSplashAdListener {
    void onSplashExposure();

    void onSplashDismissed();

    void onSplashLoadFailed(String errorMsg);

    void onSplashClicked();
}
