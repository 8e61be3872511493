package app.gwo.shotclean.data

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore.Images.Media

/** Adds an image with [bytes] of content to the media store stand-in; returns its media id. */
fun Context.addImage(path: String, name: String, dateTaken: Long, bytes: Int = 0): Long {
    val values = ContentValues().apply {
        put(Media.RELATIVE_PATH, path)
        put(Media.DISPLAY_NAME, name)
        put(Media.MIME_TYPE, "image/png")
        put(Media.DATE_TAKEN, dateTaken)
    }
    val uri = contentResolver.insert(Media.EXTERNAL_CONTENT_URI, values)!!
    contentResolver.openOutputStream(uri)!!.use { it.write(ByteArray(bytes)) }
    contentResolver.update(uri, ContentValues().apply { put(Media.IS_PENDING, 0) }, null, null)
    return ContentUris.parseId(uri)
}
