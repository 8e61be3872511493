/*
 * Reacts to content changes according to classId. With 0, owner is a ScreenshotMonitor: under its
 * mutex it reconciles tracked screenshots, then imports the changed media id and queues it for
 * classification. Otherwise, owner is a Channel that receives a Unit signal.
 */
package app.gwo.shotclean.monitor

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class ScreenshotObserver : ContentObserver {
    @JvmField val classId: Int
    @JvmField val owner: Any
    constructor(owner: Any, handler: Handler, classId: Int) : super(handler) {
        this.owner = owner
        this.classId = classId
    }
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        when (classId) {
            0 -> {
                super.onChange(selfChange, uri)
                val monitor = owner as ScreenshotMonitor
                monitor.scope.launch {
                    // This is the same mutex refresh holds, so these steps don't interleave with a
                    // refresh.
                    monitor.mutex.withLock {
                        monitor.repository.reconcileTrackedScreenshots()
                        // Only a uri whose last segment parses as a Long is imported, e.g.
                        // ".../42" gives 42. A null uri only reconciles.
                        uri?.lastPathSegment?.toLongOrNull()?.let { mediaId ->
                            monitor.repository.importScreenshot(mediaId)?.let {
                                monitor.enqueueClassification(mediaId)
                            }
                        }
                    }
                }
            }
            else -> {
                val channel = owner as Channel<Unit>
                // trySend doesn't suspend; a signal the channel can't accept is dropped.
                channel.trySend(Unit)
            }
        }
    }
}
