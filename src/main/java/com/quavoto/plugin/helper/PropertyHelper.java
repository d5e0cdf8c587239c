/*
 * Looks up one key in the assets' config.properties, opening and parsing the file again on every
 * call.
 */
package com.quavoto.plugin.helper;

import android.content.Context;

import com.quavoto.plugin.util.LogHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the app's settings from the asset config.properties.
 */
public class PropertyHelper {

    public static String readConfig(Context pContext, String pKey, String pDefaultValue) {
        Properties properties = new Properties();
        try (InputStream in = pContext.getAssets().open("config.properties")) {
            properties.load(in);
        } catch (IOException e) {
            // After a failed open or load, any key not yet read falls back to pDefaultValue.
            LogHelper.printE("config.properties: " + e);
        }
        // A key that is present with an empty value returns the empty string, not pDefaultValue.
        return properties.getProperty(pKey, pDefaultValue);
    }
}
