/*
 * Stand-in for the device's media store: the system provider behind MediaStore.Images (authority
 * "media") that the app queries, inserts into, updates, reads and deletes from. Rows live in an
 * in-memory SQLite table and each has a real file behind it. MediaStore.createDeleteRequest's call
 * is answered with a request for the system's confirmation dialog; [answerDeleteRequest] is the
 * user's answer in that dialog, and allowing deletes the items, as the device does.
 * Tests and the start register it with [register], or with everything the device has through
 * AppStartup.start().
 */
package stubs

import android.app.Activity
import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.MediaStore.Images.Media
import java.io.File
import java.io.FileNotFoundException
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboIntentSender

class MediaStoreProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase
    private lateinit var root: File
    private var requestCount = 0

    override fun onCreate(): Boolean {
        root = context!!.getDir("media", Context.MODE_PRIVATE)
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE images (${Media._ID} INTEGER PRIMARY KEY AUTOINCREMENT, ${Media.DISPLAY_NAME} TEXT, " +
                "${Media.MIME_TYPE} TEXT, ${Media.RELATIVE_PATH} TEXT, ${Media.BUCKET_DISPLAY_NAME} TEXT, " +
                "${Media.DATE_TAKEN} INTEGER, ${Media.DATE_ADDED} INTEGER, ${Media.SIZE} INTEGER, " +
                "${Media.IS_PENDING} INTEGER NOT NULL DEFAULT 0, ${Media.DATA} TEXT)",
        )
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        val dir = row.getAsString(Media.RELATIVE_PATH) ?: "Pictures/"
        val file = File(File(root, dir), row.getAsString(Media.DISPLAY_NAME))
        file.parentFile!!.mkdirs()
        file.createNewFile()
        row.put(Media.RELATIVE_PATH, dir)
        row.put(Media.BUCKET_DISPLAY_NAME, File(dir).name)
        if (!row.containsKey(Media.DATE_ADDED)) row.put(Media.DATE_ADDED, System.currentTimeMillis() / 1000L)
        row.put(Media.SIZE, file.length())
        row.put(Media.DATA, file.path)
        val itemUri = ContentUris.withAppendedId(uri, db.insert("images", null, row))
        context!!.contentResolver.notifyChange(itemUri, null)
        return itemUri
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor {
        val (where, args) = where(uri, selection, selectionArgs)
        return db.query("images", projection, where, args, null, null, sortOrder)
            .apply { setNotificationUri(context!!.contentResolver, uri) }
    }

    /** Like the device, a file's size is read again once it is no longer pending. */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val (where, args) = where(uri, selection, selectionArgs)
        val files = files(where, args)
        val count = db.update("images", values, where, args)
        for ((id, file) in files) {
            db.update("images", ContentValues().apply { put(Media.SIZE, file.length()) }, "${Media._ID} = ?", arrayOf("$id"))
        }
        context!!.contentResolver.notifyChange(uri, null)
        return count
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val (where, args) = where(uri, selection, selectionArgs)
        files(where, args).values.forEach { it.delete() }
        val count = db.delete("images", where, args)
        context!!.contentResolver.notifyChange(uri, null)
        return count
    }

    override fun getType(uri: Uri): String? =
        db.query("images", arrayOf(Media.MIME_TYPE), "${Media._ID} = ?", arrayOf("${ContentUris.parseId(uri)}"), null, null, null)
            .use { if (it.moveToFirst()) it.getString(0) else null }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = files("${Media._ID} = ?", arrayOf("${ContentUris.parseId(uri)}")).values.firstOrNull()
        if (file == null || !file.exists()) throw FileNotFoundException("No item at $uri")
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    /**
     * MediaStore.createDeleteRequest: the answer is the system's confirmation dialog, started
     * through the returned PendingIntent, with the items to delete as its clip data.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != MediaStore.CREATE_DELETE_REQUEST_CALL) return super.call(method, arg, extras)
        val intent = Intent(ACTION_CONFIRM_DELETE)
            .apply { clipData = extras!!.getParcelable(MediaStore.EXTRA_CLIP_DATA, ClipData::class.java) }
        val dialog = PendingIntent.getActivity(context, ++requestCount, intent, PendingIntent.FLAG_IMMUTABLE)
        return Bundle().apply { putParcelable(MediaStore.EXTRA_RESULT, dialog) }
    }

    /** A URI naming one item narrows the selection to that item. */
    private fun where(uri: Uri, selection: String?, args: Array<out String>?): Pair<String?, Array<out String>?> {
        val id = uri.lastPathSegment?.toLongOrNull() ?: return selection to args
        val where = "${Media._ID} = ?" + (selection?.let { " AND ($it)" } ?: "")
        return where to arrayOf("$id", *(args ?: emptyArray()))
    }

    private fun files(where: String?, args: Array<out String>?): Map<Long, File> =
        db.query("images", arrayOf(Media._ID, Media.DATA), where, args, null, null, null).use { cursor ->
            buildMap { while (cursor.moveToNext()) put(cursor.getLong(0), File(cursor.getString(1))) }
        }

    companion object {
        const val ACTION_CONFIRM_DELETE = "android.provider.action.CONFIRM_DELETE"

        fun register(): MediaStoreProvider = Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)

        /** The user allows a delete request: the system deletes the items it names. */
        fun allow(request: IntentSender) {
            val clip = shadowOf((request as RoboIntentSender).pendingIntent).savedIntent.clipData!!
            val resolver = RuntimeEnvironment.getApplication().contentResolver
            for (i in 0 until clip.itemCount) resolver.delete(clip.getItemAt(i).uri, null, null)
        }

        /** The user's answer in the delete dialog that [activity] started for a result. */
        fun answerDeleteRequest(activity: Activity, allowed: Boolean) {
            val request = shadowOf(activity).lastIntentSenderRequest
            if (allowed) allow(request.intentSender)
            shadowOf(activity).callOnActivityResult(
                request.requestCode,
                if (allowed) Activity.RESULT_OK else Activity.RESULT_CANCELED,
                null,
            )
        }
    }
}
