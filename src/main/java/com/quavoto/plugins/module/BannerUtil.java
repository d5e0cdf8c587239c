/*
 * Shows banners in a single FrameLayout container laid over the bottom of the current activity.
 * The container is created on first use and again whenever the activity changes. Each display call
 * clears the container first, so at most one banner is present at a time.
 */
package com.quavoto.plugins.module;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quavoto.plugin.helper.AppConfig;
import com.quavoto.plugins.item.ControlItem;

/**
 * Shows one banner at a time in a container laid over the bottom of the current activity.
 */
public class BannerUtil {

    private static FrameLayout mContainer;
    private static int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private static int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public static void displayBanner(ControlItem pItem, View pView, boolean pShow) {
        Activity activity = AppConfig.getActivity();
        // A container's context is the activity it was built for, so a new activity gets a fresh
        // container.
        if (mContainer == null || mContainer.getContext() != activity) {
            mContainer = new FrameLayout(activity);
            activity.addContentView(mContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        mContainer.removeAllViews();
        // addView throws for a view that already has a parent, so the banner is detached from any
        // other layout first.
        if (pView.getParent() instanceof ViewGroup) {
            ((ViewGroup) pView.getParent()).removeView(pView);
        }
        mContainer.addView(pView, new FrameLayout.LayoutParams(mWidth, mHeight, Gravity.CENTER_HORIZONTAL));
        // With pShow false the banner is still added but stays hidden.
        mContainer.setVisibility(pShow ? View.VISIBLE : View.GONE);
    }

    public static void resetBannerSize(int pWidth, int pHeight) {
        // These sizes affect only banners added later; a banner already shown keeps its layout
        // params.
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public static void hide() {
        // The banner stays inside the container; the next displayBanner call with pShow true makes
        // it visible again.
        if (mContainer != null) {
            mContainer.setVisibility(View.GONE);
        }
    }
}
