/*
 * Application that loads the M4399Module's config as the app starts. This runs before any
 * activity's onCreate, so ads can be played from the first activity.
 */
package org.cocos2d.GameBox;

import android.app.Application;

import com.quavoto.module.products.M4399Module;

/**
 * The app's Application: sets up the ad module when the app starts.
 */
public class AppApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        M4399Module.getInstance().doApplicationOnCreate(this);
    }
}
