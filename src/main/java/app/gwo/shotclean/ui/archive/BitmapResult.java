/*
 * Pairs a bitmap with a loaded flag; both values are set once, at construction.
 */
package app.gwo.shotclean.ui.archive;

import android.graphics.Bitmap;

public final class BitmapResult {
    public final Bitmap bitmap;
    public final boolean loaded;

    public BitmapResult(Bitmap bitmap, boolean loaded) {
        this.bitmap = bitmap;
        this.loaded = loaded;
    }
}
