/*
 * Holds a long value and a Config object as two public fields.
 */
package com.jalsanex.wallpaper.HD.christmaswallpaper;

public class ConfigHolder {

    public long ultra;
    public Config camping;
}
