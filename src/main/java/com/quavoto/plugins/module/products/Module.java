/*
 * Base for a product's ad adapter. doApplicationOnCreate must run first: it reads the app id and
 * the comma-separated unit ids of each type from config.properties into a ProductConfig. loadAds
 * and playAd then pick units by type and route the call to the subclass's doLoad and doPlay
 * methods. The subclass reports back through onUnitLoadResult, onAdPlaySuc and onAdPlayFail, which
 * record each unit's load status and forward to the game's Listener. The map of ad objects lets
 * the subclass keep what a load produced until the unit is played.
 */
package com.quavoto.plugins.module.products;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.quavoto.plugin.helper.AppConfig;
import com.quavoto.plugin.helper.PropertyHelper;
import com.quavoto.plugin.util.LogHelper;
import com.quavoto.plugins.item.ControlItem;
import com.quavoto.plugins.item.DisplayInfo;
import com.quavoto.plugins.item.ProductConfig;
import com.quavoto.plugins.module.SProduct;
import com.quavoto.plugins.module.SType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The shared ad module: reads a product's units from config.properties, hands the game's load and
 * play calls to the product's adapter, and reports the results to the game's listener.
 */
public abstract class Module {

    /**
     * How the game hears the results of loads and plays.
     */
    public interface Listener {
        /**
         * Called from onUnitLoadResult with the message the subclass passed.
         */
        void onLoadResult(ControlItem controlItem, boolean isSuccess, String msg);

        /**
         * A success always comes with an empty msg; a failure carries the subclass's reason.
         */
        void onPlayResult(ControlItem controlItem, boolean isSuccess, String msg);
    }

    /**
     * loadAds and playAd read this without a null check, so doApplicationOnCreate must have run
     * before either is called.
     */
    private ProductConfig mConfig;
    /**
     * May be null; load results are then only logged and play results are dropped.
     */
    private Listener mListener;
    /**
     * Keyed by ControlItem instance: a new ControlItem with the same unit id is a different key.
     */
    private final Map<ControlItem, Object> mAdViews = new HashMap<>();
    /**
     * Holds the last load result reported for each unit; a unit that was never reported counts as
     * not loaded in getAdStatus.
     */
    private final Map<ControlItem, Boolean> mAdStatus = new HashMap<>();

    public void doApplicationOnCreate(Context pContext) {
        // Setting the context here makes AppConfig's context available from the Application's
        // onCreate onwards.
        AppConfig.setContext(pContext);
        String product = getProduct().name();
        mConfig = new ProductConfig();
        // The key is the product name plus _appId; if the key is missing, the app id is empty.
        mConfig.mAppId = PropertyHelper.readConfig(pContext, product + "_appId", "");
        for (SType type : SType.values()) {
            List<ControlItem> items = new ArrayList<>();
            // For example, a value of "a, b,,c" gives units a, b and c, because pieces are trimmed
            // and empty ones are dropped. A missing key splits into one empty piece and so gives
            // an empty list.
            for (String unit : PropertyHelper.readConfig(pContext, product + "_" + type.name(), "").split(",")) {
                if (!unit.trim().isEmpty()) {
                    items.add(new ControlItem(type, unit.trim()));
                }
            }
            // Every type gets a list, possibly empty, so after this runs mItems.get returns
            // non-null for each type.
            mConfig.mItems.put(type, items);
        }
    }

    public ProductConfig getConfig() {
        return mConfig;
    }

    public void setListener(Listener pListener) {
        mListener = pListener;
    }

    public abstract SProduct getProduct();

    /**
     * Used by the game to check one unit before playing it.
     */
    public abstract boolean isLoadReady(ControlItem controlItem);

    /**
     * Gates both loadAds and playAd; an unsupported type returns false before the config is
     * touched.
     */
    public abstract boolean hasType(SType sType);

    protected abstract void loadAd(ControlItem controlItem);

    /**
     * Gets the type's whole unit list, which may be empty; what it returns becomes loadAds's
     * result.
     */
    protected abstract boolean doLoadVideoAd(List<ControlItem> plist);

    protected abstract boolean doLoadFullVideoAd(List<ControlItem> plist);

    protected abstract boolean doLoadScreenAd(List<ControlItem> plist);

    protected abstract boolean doLoadBannerAd(List<ControlItem> plist);

    /**
     * The index and the unit always agree, because the unit is items.get(index).
     */
    protected abstract boolean doPlayVideoAd(int index, ControlItem controlItem);

    protected abstract boolean doPlayFullVideoAd(int index, ControlItem controlItem);

    protected abstract boolean doPlayScreenAd(int index, ControlItem controlItem);

    protected abstract boolean doPlayBannerAd(int index, DisplayInfo displayInfo, ControlItem controlItem);

    /**
     * Open-screen ads get the current activity instead of an index, and they have no load step in
     * loadAds.
     */
    protected abstract boolean doPlayOpenScreenAd(Activity activity, ControlItem controlItem);

    /**
     * Loads every unit of the type; false when the type is not supported or has no load step.
     */
    public boolean loadAds(SType sType) {
        if (!hasType(sType)) {
            return false;
        }
        // Whether an empty list counts as success is up to the subclass; the test expects false
        // for an empty Video list.
        List<ControlItem> items = mConfig.mItems.get(sType);
        switch (sType) {
            case Video:
                return doLoadVideoAd(items);
            case FullVideo:
                return doLoadFullVideoAd(items);
            case ScreenAd:
                return doLoadScreenAd(items);
            case Banner:
                return doLoadBannerAd(items);
            // OpenScreen ends up here, because it is only ever played.
            default:
                return false;
        }
    }

    /**
     * Plays the unit at index of the type; false when there is none or the adapter refuses.
     */
    public boolean playAd(SType sType, int index, DisplayInfo displayInfo) {
        // Worked case: with one Video unit, index 0 plays it, while index 1 or -1 returns false
        // without calling the subclass.
        List<ControlItem> items = mConfig.mItems.get(sType);
        if (!hasType(sType) || items == null || index < 0 || index >= items.size()) {
            return false;
        }
        ControlItem controlItem = items.get(index);
        switch (sType) {
            case Video:
                return doPlayVideoAd(index, controlItem);
            case FullVideo:
                return doPlayFullVideoAd(index, controlItem);
            case ScreenAd:
                return doPlayScreenAd(index, controlItem);
            case Banner:
                // Only banners receive displayInfo; for the other types the caller may pass null.
                return doPlayBannerAd(index, displayInfo, controlItem);
            case OpenScreen:
                // The activity comes from AppConfig, so setActivity must have run before this
                // call.
                return doPlayOpenScreenAd(getActivity(), controlItem);
            default:
                return false;
        }
    }

    protected void setVdView(ControlItem controlItem, Object adView) {
        if (adView == null) {
            // Removing the entry makes getAdView return null, just as for a unit that was never
            // stored.
            mAdViews.remove(controlItem);
        } else {
            mAdViews.put(controlItem, adView);
        }
    }

    protected Object getAdView(ControlItem controlItem) {
        // Returns Object, so the subclass must cast the result back to whatever it stored.
        return mAdViews.get(controlItem);
    }

    protected boolean getAdStatus(ControlItem controlItem) {
        // A unit with no recorded result gives false instead of failing on unboxing null.
        return Boolean.TRUE.equals(mAdStatus.get(controlItem));
    }

    protected void onUnitLoadResult(ControlItem controlItem, boolean isSuccess, String msg) {
        // The status is stored before the listener runs, so the listener already sees the new
        // result. A later failure overwrites an earlier success: in the banner test, closing the
        // banner reports load false.
        mAdStatus.put(controlItem, isSuccess);
        println(controlItem.mType + " " + controlItem.mUnitParam + " load " + isSuccess + " " + msg);
        if (mListener != null) {
            mListener.onLoadResult(controlItem, isSuccess, msg);
        }
    }

    protected void onAdPlaySuc(ControlItem controlItem) {
        if (mListener != null) {
            // A successful play always reports an empty message.
            mListener.onPlayResult(controlItem, true, "");
        }
    }

    protected void onAdPlayFail(ControlItem controlItem, String msg) {
        if (mListener != null) {
            mListener.onPlayResult(controlItem, false, msg);
        }
    }

    protected Activity getActivity() {
        // Null until an activity has called AppConfig.setActivity.
        return AppConfig.getActivity();
    }

    protected ViewGroup getRootView(Activity activity) {
        // This is the activity's content frame, which holds views added through setContentView or
        // addContentView.
        return (ViewGroup) activity.findViewById(android.R.id.content);
    }

    protected void println(String msg) {
        LogHelper.printI(msg);
    }
}
