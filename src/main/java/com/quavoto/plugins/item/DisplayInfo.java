package com.quavoto.plugins.item;

/**
 * Where the game wants a banner shown; handed through to doPlayBannerAd.
 */
public class DisplayInfo {
}
