package app.gwo.shotclean.monitor

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import app.gwo.shotclean.data.repository.MediaStoreRepository
import io.sentry.SentryClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ScreenshotObserver : ContentObserver {
    @JvmField val classId: Int
    @JvmField val owner: Any
    constructor(owner: Any, handler: Handler, classId: Int) : super(handler) {
        this.owner = owner
        this.classId = classId
    }
    /**
     * classId 0 imports the changed screenshot. Any other classId only signals a channel.
     */
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        when (classId) {
            0 -> {
                super.onChange(selfChange, uri)
                val client = owner as SentryClient
                (client.sortBreadcrumbsByDate as CoroutineScope).launch {
                    (client.loggerBatchProcessor as Mutex).withLock {
                        (client.transport as MediaStoreRepository).reconcileTrackedScreenshots()
                        // The media id comes from the last URI segment. A URI without a numeric
                        // tail only reconciles.
                        uri?.lastPathSegment?.toLongOrNull()?.let { mediaId ->
                            (client.transport as MediaStoreRepository).importScreenshot(mediaId)?.let {
                                // Classification is queued only when the import returns a result.
                                SentryClient.`_access$enqueueClassification`(client, mediaId)
                            }
                        }
                    }
                }
            }
            else -> {
                val channel = owner as Channel<Unit>
                // trySend never suspends the handler thread. A signal the channel cannot take is
                // dropped.
                channel.trySend(Unit)
            }
        }
    }
}
