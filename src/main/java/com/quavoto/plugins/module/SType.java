package com.quavoto.plugins.module;

/**
 * The ad types that the game can load and play.
 */
public enum SType {
    Banner, Video, FullVideo, ScreenAd, OpenScreen
}
