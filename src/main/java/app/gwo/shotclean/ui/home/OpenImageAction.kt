/*
 * Opens one screenshot in an external image viewer and grants that viewer read access to its URI.
 */
package app.gwo.shotclean.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri

import app.gwo.shotclean.data.model.ScreenshotAsset

internal class OpenImageAction(
    internal val item: ScreenshotAsset,
    internal val context: Context,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(Uri.parse(item.sourceUri), "image/*")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // Any failure to start the activity, such as no app handling the intent, is dropped
        // silently.
        runCatching {
            context.startActivity(intent)
        }
    }
}
