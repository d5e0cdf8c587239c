package com.quavoto.plugins.module;

/**
 * The ad products; each names the keys of its settings in config.properties.
 */
public enum SProduct {
    m4399
}
