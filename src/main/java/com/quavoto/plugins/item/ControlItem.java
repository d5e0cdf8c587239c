/*
 * Pairs an ad type with the unit id handed to the SDK. Since it overrides neither equals nor
 * hashCode, Module's maps tell units apart by instance.
 */
package com.quavoto.plugins.item;

import com.quavoto.plugins.module.SType;

/**
 * One ad unit of a product: its type and the unit id that the SDK is given.
 */
public class ControlItem {

    public SType mType;
    public String mUnitParam;

    public ControlItem(SType pType, String pUnitParam) {
        mType = pType;
        mUnitParam = pUnitParam;
    }
}
