/*
 * Test-side shim for Robolectric, not app code: Robolectric 4.18.1's ShadowWallpaperManager names
 * android.app.wallpaper.WallpaperDescription (API 36) in its method signatures, and the API 35
 * android-all used here lacks it, so WallpaperManager could not even load. Only the member the
 * shadow calls (on descriptions, which API 35 callers never set) is here.
 */
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public final class WallpaperDescription {
    public SparseArray<Rect> getCropHints() {
        return new SparseArray<>();
    }
}
