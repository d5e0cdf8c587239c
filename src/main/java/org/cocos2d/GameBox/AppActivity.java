/*
 * Launcher activity that registers itself as the current activity and then asks the M4399Module to
 * play the first OpenScreen unit. setActivity must come first, because playAd hands AppConfig's
 * activity to the open-screen adapter.
 */
package org.cocos2d.GameBox;

import android.app.Activity;
import android.os.Bundle;

import com.quavoto.module.products.M4399Module;
import com.quavoto.plugin.helper.AppConfig;
import com.quavoto.plugins.module.SType;

/**
 * The launcher activity. The game engine's activity is not part of this project; this plain
 * Activity stands in its place, hands itself to the ad module and plays the open-screen ad.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.setActivity(this);
        // If no OpenScreen unit is configured, playAd returns false and nothing is shown.
        M4399Module.getInstance().playAd(SType.OpenScreen, 0, null);
    }
}
