/*
 * The host's part, not the app's: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class,
 * which SDK 35 lacks, so WallpaperManager (Save sets the wallpaper) can't load without it.
 */
package android.app.wallpaper;

/**
 * Empty: the class only has to exist for the shadow to load.
 */
public final class WallpaperDescription {
}
