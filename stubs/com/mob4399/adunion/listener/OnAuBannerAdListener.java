/* Stand-in for the 4399 AdUnion SDK, which no registry serves. */
package com.mob4399.adunion.listener;

import android.view.View;

public interface OnAuBannerAdListener {
    void onBannerLoaded(View adView);

    void onBannerFailed(String errorMsg);

    void onBannerClicked();

    void onBannerClosed();
}
