/*
 * Connects the game's ad plugin framework to the AdUnion SDK for banner, rewarded video,
 * full-screen video, interstitial and splash ads. The SDK is started from application creation.
 * Load requests then arrive as lists of ControlItem, and each item gets an SDK ad object stored
 * against it with setVdView. The matching play method reads that object back through getAdView and
 * casts it to the type its create method stored. Load and play outcomes are reported
 * asynchronously from SDK listener callbacks through onUnitLoadResult, onAdPlaySuc and
 * onAdPlayFail.
 */
package com.quavoto.module.products;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.mob4399.adunion.AdUnionBanner;
import com.mob4399.adunion.AdUnionFullScreenVideo;
import com.mob4399.adunion.AdUnionInterstitial;
import com.mob4399.adunion.AdUnionRewardVideo;
import com.mob4399.adunion.AdUnionSDK;
import com.mob4399.adunion.AdUnionSplash;
import com.mob4399.adunion.listener.OnAuBannerAdListener;
import com.mob4399.adunion.listener.OnAuFullScreenVideoAdListener;
import com.mob4399.adunion.listener.OnAuInitListener;
import com.mob4399.adunion.listener.OnAuInterstitialAdListener;
import com.mob4399.adunion.listener.OnAuRewardVideoAdListener;
import com.mob4399.adunion.listener.OnAuSplashAdListener;
import com.quavoto.plugin.helper.AppConfig;
import com.quavoto.plugin.helper.PropertyHelper;
import com.quavoto.plugin.util.LogHelper;
import com.quavoto.plugins.item.ControlItem;
import com.quavoto.plugins.item.DisplayInfo;
import com.quavoto.plugins.item.ProductConfig;
import com.quavoto.plugins.module.BannerUtil;
import com.quavoto.plugins.module.SProduct;
import com.quavoto.plugins.module.SType;

import java.util.List;

public class M4399Module extends com.quavoto.plugins.module.products.Module {

    /**
     * Lazily created single instance handed out by getInstance; the private constructor keeps
     * other code from making a second one.
     */
    private static M4399Module _instance = null;
    /**
     * Set only by the SDK init success callback and never reset; until it turns true,
     * doPlayOpenScreenAd refuses to show a splash.
     */
    private boolean isSDKInitSuccess = false;

    private M4399Module() {
    }

    public static com.quavoto.plugins.module.products.Module getInstance() {
        if (_instance == null) {
            _instance = new M4399Module();
        }
        return _instance;
    }

    @Override
    public void doApplicationOnCreate(Context pContext) {
        super.doApplicationOnCreate(pContext);
        ProductConfig config = getConfig();
        // Init runs asynchronously with the configured app id. A failure is only logged, which
        // leaves isSDKInitSuccess false for the rest of the process.
        AdUnionSDK.init(pContext, config.mAppId, new OnAuInitListener() {
            @Override
            public void onSucceed() {
                println("M4399Module init onSucceed");
                isSDKInitSuccess = true;
            }

            @Override
            public void onFailed(String errorMsg) {
                println("M4399Module init onFailed:" + errorMsg);
            }
        });
    }

    @Override
    public SProduct getProduct() {
        return SProduct.m4399;
    }

    /**
     * 廣告是否已經載入完成
     */
    @Override
    public boolean isLoadReady(ControlItem controlItem) {
        // Readiness comes from the base class's status for this unit, which the SDK callbacks
        // update through onUnitLoadResult.
        return getAdStatus(controlItem);
    }

    @Override
    public boolean hasType(SType sType) {
        // Five ad types report support. loadAd builds objects for every one except OpenScreen,
        // which is loaded and shown together in doPlayOpenScreenAd.
        boolean isSupplied = false;
        switch (sType) {
            case Banner:
            case Video:
            case FullVideo:
            case ScreenAd:
            case OpenScreen:
                isSupplied = true;
                break;
            default:
                break;
        }
        return isSupplied;
    }

    /**
     * 載入廣告
     */
    @Override
    protected void loadAd(ControlItem controlItem) {
        // Stores null before building the new ad, so a play call made mid-load does not pick up
        // the previous object. For banners the slot stays null until onBannerLoaded supplies the
        // view.
        setVdView(controlItem, null);
        // OpenScreen and any other type fall through this switch, so for them only the null store
        // above takes effect.
        switch (controlItem.mType) {
            case Video:
                createVideo(controlItem);
                break;
            case Banner:
                createBanner(controlItem);
                break;
            case ScreenAd:
                createScreenAd(controlItem);
                break;
            case FullVideo:
                createFullVideo(controlItem);
                break;
        }
    }

    @Override
    protected boolean doLoadFullVideoAd(List<ControlItem> plist) {
        // Returns false on a null or empty list. Otherwise it starts one load per item and returns
        // true at once; true means requests were issued, not that any ad loaded.
        if (plist == null || plist.isEmpty()) {
            return false;
        } else {
            for (int i = 0; i < plist.size(); i++) {
                ControlItem controlItem = plist.get(i);
                loadAd(controlItem);
            }
            return true;
        }
    }

    @Override
    protected boolean doPlayFullVideoAd(int index, ControlItem controlItem) {
        boolean isSuccess = false;
        // Null means loadAd has not run for this item or was reset. A non-null object that is not
        // yet ready also fails with the same message.
        AdUnionFullScreenVideo adFullScreenVideo = (AdUnionFullScreenVideo) getAdView(controlItem);
        if (adFullScreenVideo == null) {
            onAdPlayFail(controlItem, "视频缓存错误");
        } else {
            if (adFullScreenVideo.isReady()) {
                adFullScreenVideo.show();
                isSuccess = true;
            } else {
                onAdPlayFail(controlItem, "视频缓存错误");
            }
        }
        return isSuccess;
    }

    private void createFullVideo(final ControlItem controlItem) {

        int curOrientation;
        // The orientation argument follows the "adSplashLand" config entry. For example, a stored
        // "1" passes 2, while the default "0" or any other text passes 1.
        String needLandStr = PropertyHelper.readConfig(AppConfig.getContext(), "adSplashLand", "0");
        boolean needLand = needLandStr.equals("1");
        if (needLand) {
            curOrientation = 2;
        } else {
            curOrientation = 1;
        }

        //创建视频广告对象，并设置视频广告监听
        AdUnionFullScreenVideo fullScreenVideo = new AdUnionFullScreenVideo(getActivity(), controlItem.mUnitParam, curOrientation, new OnAuFullScreenVideoAdListener() {
            @Override
            public void onVideoAdLoaded() {
                println("onVideoAdLoaded");
                onUnitLoadResult(controlItem, true, "");
            }

            @Override
            public void onVideoAdShow() {
                println("onVideoAdShow");
            }

            @Override
            public void onVideoAdFailed(String errorMsg) {
                println("onVideoAdFailed:" + errorMsg);
                onUnitLoadResult(controlItem, false, errorMsg);
            }

            @Override
            public void onAdVideoBarClick() {
                println("onVideoAdClicked");
            }

            @Override
            public void onVideoAdClosed() {
                println("onVideoAdClosed");
                // Play success is reported when the ad closes; the completion callback below does
                // nothing.
                onAdPlaySuc(controlItem);
            }

            @Override
            public void onVideoAdComplete(boolean b) {

            }
        });
        setVdView(controlItem, fullScreenVideo);
    }

    private void createVideo(final ControlItem controlItem) {
        //创建视频广告对象，并设置视频广告监听
        AdUnionRewardVideo rewardVideo = new AdUnionRewardVideo(getActivity(), controlItem.mUnitParam, new OnAuRewardVideoAdListener() {
            @Override
            public void onVideoAdLoaded() {
                println("onVideoAdLoaded");
                onUnitLoadResult(controlItem, true, "");
            }

            @Override
            public void onVideoAdShow() {
                println("onVideoAdShow");
            }

            @Override
            public void onVideoAdFailed(String errorMsg) {
                println("onVideoAdFailed:" + errorMsg);
                onUnitLoadResult(controlItem, false, errorMsg);
            }

            @Override
            public void onVideoAdClicked() {
                println("onVideoAdClicked");
            }

            @Override
            public void onVideoAdClosed() {
                println("onVideoAdClosed");
                // As with full-screen video, closing the rewarded video reports play success, and
                // onVideoAdComplete adds nothing.
                onAdPlaySuc(controlItem);
            }

            @Override
            public void onVideoAdComplete() {
            }
        });
        setVdView(controlItem, rewardVideo);
    }

    private void createScreenAd(final ControlItem controlItem) {
        AdUnionInterstitial interstitial = new AdUnionInterstitial(getActivity(), controlItem.mUnitParam, new OnAuInterstitialAdListener() {
            @Override
            public void onInterstitialLoaded() {
                println("onInterstitialLoaded");
                onUnitLoadResult(controlItem, true, "");
            }

            @Override
            public void onInterstitialLoadFailed(String errorMsg) {
                println("onInterstitialLoadFailed：" + errorMsg);
                onUnitLoadResult(controlItem, false, errorMsg);
            }

            @Override
            public void onInterstitialClicked() {
                println("onInterstitialClicked");
            }

            @Override
            public void onInterstitialClosed() {
                println("onInterstitialClosed");
                onAdPlaySuc(controlItem);
            }
        });
        // The interstitial object is stored right away, unlike the banner, whose stored value is
        // the view delivered on load.
        setVdView(controlItem, interstitial);
    }

    private void createBanner(final ControlItem controlItem) {
        println("createBanner + " + controlItem.mUnitParam);

        AdUnionBanner banner = new AdUnionBanner(getActivity(), controlItem.mUnitParam, new OnAuBannerAdListener() {
            @Override
            public void onBannerLoaded(View adView) {
                LogHelper.printE("onBannerLoaded===");
                onUnitLoadResult(controlItem, true, "");
                // The loaded view replaces the null stored by loadAd, and doPlayBannerAd later
                // casts it to View.
                setVdView(controlItem, adView);
            }

            @Override
            public void onBannerFailed(String errorMsg) {
                LogHelper.printI("onBannerFailed:" + errorMsg);
                onUnitLoadResult(controlItem, false, errorMsg);
            }

            @Override
            public void onBannerClicked() {
                println("onBannerClicked");

            }

            @Override
            public void onBannerClosed() {
                println("onBannerClosed");
                // Closing the banner hides the shared banner area and marks this unit as not
                // loaded, with the reason "user close".
                BannerUtil.hide();
                onUnitLoadResult(controlItem, false, "user close");
            }
        });
        //请求广告
        banner.loadAd();
    }

    @Override
    protected boolean doLoadScreenAd(List<ControlItem> plist) {
        // Same contract as doLoadFullVideoAd: false for a null or empty list, otherwise true after
        // starting one load per item.
        if (plist == null || plist.isEmpty()) {
            return false;
        } else {
            for (int i = 0; i < plist.size(); i++) {
                ControlItem controlItem = plist.get(i);
                loadAd(controlItem);
            }
            return true;
        }
    }

    @Override
    protected boolean doPlayScreenAd(int index, ControlItem controlItem) {
        // Fails only when no interstitial is stored. There is no readiness check here, unlike the
        // video play methods.
        AdUnionInterstitial interstitial = (AdUnionInterstitial) getAdView(controlItem);
        if (interstitial == null) {
            onAdPlayFail(controlItem, "插屏缓存错误");
            return false;
        }
        interstitial.show();
        return true;
    }


    @Override
    protected boolean doLoadVideoAd(List<ControlItem> plist) {
        // Same contract as the other load methods: false for a null or empty list, true once each
        // item's load has been started.
        if (plist == null || plist.isEmpty()) {
            return false;
        } else {
            for (int i = 0; i < plist.size(); i++) {
                ControlItem controlItem = plist.get(i);
                loadAd(controlItem);
            }
            return true;
        }
    }

    @Override
    protected boolean doPlayVideoAd(int index, ControlItem controlItem) {
        boolean isSuccess = false;
        // The cast relies on loadAd having stored an AdUnionRewardVideo for Video items. A missing
        // or unready ad reports a play failure and returns false.
        AdUnionRewardVideo ad = (AdUnionRewardVideo) getAdView(controlItem);
        if (ad == null) {
            onAdPlayFail(controlItem, "视频缓存错误");
        } else {
            if (ad.isReady()) {
                ad.show();
                isSuccess = true;
            } else {
                onAdPlayFail(controlItem, "视频缓存错误");
            }
        }
        return isSuccess;
    }

    @Override
    protected boolean doLoadBannerAd(List<ControlItem> plist) {
        // Logs the whole list before the empty check, so a null list prints as "null".
        println("doLoadBannerAd + " + plist);
        if (plist == null || plist.isEmpty()) {
            return false;
        } else {
            for (int i = 0; i < plist.size(); i++) {
                ControlItem controlItem = plist.get(i);
                loadAd(controlItem);
            }
            return true;
        }
    }

    @Override
    protected boolean doPlayBannerAd(int index, DisplayInfo displayInfo, ControlItem controlItem) {
        // A null view means either no load was made or onBannerLoaded has not fired yet, since
        // loadAd stores null until then.
        View view = (View) getAdView(controlItem);
        if (view == null) {
            onAdPlayFail(controlItem, "banner缓存错误");
            return false;
        } else {
            // The banner container is reset to wrap its content before the view is placed.
            BannerUtil.resetBannerSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            BannerUtil.displayBanner(controlItem, view, true);
            return true;
        }
    }

    @Override
    protected boolean doPlayOpenScreenAd(Activity activity, final ControlItem controlItem) {
        // Returns false before touching the SDK if init has not yet succeeded, and the caller sees
        // no callbacks in that case.
        if (!isSDKInitSuccess) {
            return false;
        }
        AdUnionSplash adUnionSplash = new AdUnionSplash();
        // Load and display happen in one call into the activity's root view. A load failure is
        // reported as a failed unit load, and dismissal is reported as a successful play.
        adUnionSplash.loadSplashAd(activity, getRootView(activity), controlItem.mUnitParam, new OnAuSplashAdListener() {
            @Override
            public void onSplashExposure() {
                println("onSplashExposure");
            }

            @Override
            public void onSplashDismissed() {
                println("onSplashDismissed");
                onAdPlaySuc(controlItem);
            }

            @Override
            public void onSplashLoadFailed(String errorMsg) {
                println("onSplashLoadFailed:" + errorMsg);
                onUnitLoadResult(controlItem, false, errorMsg);
            }

            @Override
            public void onSplashClicked() {
                println("onSplashClicked");
            }
        });
        setVdView(controlItem, adUnionSplash);
        // True means the splash request was issued; the actual outcome arrives later through the
        // listener above.
        return true;
    }

    /**
     * Fills a Rect of the default display's size in pixels, with left and top at 0 and right and
     * bottom equal to the width and height.
     */
    private Rect getScreenSize(Activity activity) {
        Rect screenRect = new Rect();
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        display.getRectSize(screenRect);
        return screenRect;
    }
}
