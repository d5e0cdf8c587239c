/*
 * Holds a product's app id and, for each ad type, its ordered units, which playAd indexes into;
 * Module fills it when the application starts.
 */
package com.quavoto.plugins.item;

import com.quavoto.plugins.module.SType;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * A product's settings: its app id and the units of each ad type.
 */
public class ProductConfig {

    public String mAppId;
    public Map<SType, List<ControlItem>> mItems = new EnumMap<>(SType.class);
}
