package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in its method signatures, so
 * WallpaperManager can't be loaded on SDK 35 without it. Only its name is needed.
 */
public final class WallpaperDescription {
}
