/*
 * Robolectric tests that start the app the way Android does: the manifest's Application runs
 * doApplicationOnCreate, then the launched AppActivity plays the open-screen ad. Every listener
 * callback is recorded as a string in mEvents, and the tests compare whole lists, so both the
 * order and the exact messages matter. Values such as demo-app-id and demo-video come from the
 * config.properties the test build reads.
 */
package org.cocos2d.GameBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.quavoto.module.products.M4399Module;
import com.quavoto.plugins.item.ControlItem;
import com.quavoto.plugins.item.DisplayInfo;
import com.quavoto.plugins.module.SType;
import com.quavoto.plugins.module.products.Module;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's jobs, through its own start: the manifest's Application, then the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final List<String> mEvents = new ArrayList<>();
    private Module mModule;
    private ViewGroup mContent;

    @Before
    public void startApp() {
        mModule = M4399Module.getInstance();
        // The listener is set before the activity starts, so the open-screen result from
        // AppActivity.onCreate reaches mEvents.
        mModule.setListener(new Module.Listener() {
            @Override
            public void onLoadResult(ControlItem item, boolean isSuccess, String msg) {
                mEvents.add("load " + item.mUnitParam + " " + isSuccess + " " + msg);
            }

            @Override
            public void onPlayResult(ControlItem item, boolean isSuccess, String msg) {
                mEvents.add("play " + item.mUnitParam + " " + isSuccess + " " + msg);
            }
        });
        // setup drives the activity through create, start and resume. The content frame is kept so
        // tests can find the views that ads add to it.
        mContent = Robolectric.buildActivity(AppActivity.class).setup().get().findViewById(android.R.id.content);
    }

    private ControlItem unit(SType type) {
        // Returns the type's first configured unit and throws when the list is empty.
        return mModule.getConfig().mItems.get(type).get(0);
    }

    @Test
    public void appStartReadsConfig() {
        assertEquals("demo-app-id", mModule.getConfig().mAppId);
        assertEquals("demo-video", unit(SType.Video).mUnitParam);
        assertEquals(SType.Video, unit(SType.Video).mType);
    }

    @Test
    public void activityStartShowsOpenScreenUntilSkipped() {
        // AppActivity sets no content view, so the content frame's first child is expected to be
        // the splash.
        View splash = mContent.getChildAt(0);
        assertTrue(splash.isShown());
        // The click stands in for the skip button; it must remove the splash and report a play
        // success with an empty message.
        splash.performClick();
        assertEquals(0, mContent.getChildCount());
        assertEquals(List.of("play demo-splash true "), mEvents);
    }

    private void loadAndPlay(SType type) {
        ControlItem item = unit(type);
        assertTrue(mModule.loadAds(type));
        assertTrue(mModule.isLoadReady(item));
        assertTrue(mModule.playAd(type, 0, null));
        // The expected list has no open-screen event, because the splash shown at startup is never
        // skipped in these tests.
        assertEquals(List.of("load " + item.mUnitParam + " true ", "play " + item.mUnitParam + " true "), mEvents);
    }

    @Test
    public void rewardVideo() {
        loadAndPlay(SType.Video);
    }

    @Test
    public void fullScreenVideo() {
        loadAndPlay(SType.FullVideo);
    }

    @Test
    public void interstitial() {
        loadAndPlay(SType.ScreenAd);
    }

    @Test
    public void bannerShowsUntilClosed() {
        assertTrue(mModule.loadAds(SType.Banner));
        assertTrue(mModule.playAd(SType.Banner, 0, new DisplayInfo()));
        // The content frame's last child is expected to be the banner container, whose first child
        // is the banner.
        View banner = ((ViewGroup) mContent.getChildAt(mContent.getChildCount() - 1)).getChildAt(0);
        assertTrue(banner.isShown());
        // The click stands in for the close button. The close is reported as a failed load with
        // the reason user close, not as a play result.
        banner.performClick();
        assertFalse(banner.isShown());
        assertEquals(List.of("load demo-banner true ", "load demo-banner false user close"), mEvents);
    }

    @Test
    public void errorPaths() {
        // Playing before any load fails, and each type reports its own message through
        // onPlayResult in the order of the calls.
        assertFalse(mModule.playAd(SType.Video, 0, null));
        assertFalse(mModule.playAd(SType.ScreenAd, 0, null));
        assertFalse(mModule.playAd(SType.Banner, 0, new DisplayInfo()));
        assertEquals(List.of("play demo-video false 视频缓存错误", "play demo-interstitial false 插屏缓存错误",
                "play demo-banner false banner缓存错误"), mEvents);

        // A unit with an empty id: loading the type still returns true, but this unit never
        // becomes ready and cannot be played.
        ControlItem empty = new ControlItem(SType.FullVideo, "");
        // Putting the list directly into mItems bypasses the parsing in doApplicationOnCreate.
        mModule.getConfig().mItems.put(SType.FullVideo, List.of(empty));
        assertTrue(mModule.loadAds(SType.FullVideo));
        assertFalse(mModule.isLoadReady(empty));
        assertFalse(mModule.playAd(SType.FullVideo, 0, null));

        mModule.getConfig().mItems.put(SType.Video, List.of());
        // With an empty Video list, loadAds must return false.
        assertFalse(mModule.loadAds(SType.Video));
        assertFalse(mModule.playAd(SType.OpenScreen, 1, null));
    }
}
