package android.app.wallpaper;

/**
 * Robolectric 4.18.1's wallpaper shadow names this Android 16 class in its method signatures, so
 * on SDK 35 the wallpaper service cannot start without it. Tests only; nothing creates one.
 */
public final class WallpaperDescription {
}
