package app.gwo.shotclean.monitor

import app.gwo.shotclean.data.repository.MediaStoreRepository
import io.sentry.SentryClient
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds the same mutex as the observer, so a refresh and a change import never interleave.
 */
internal suspend fun SentryClient.refresh() {
    (loggerBatchProcessor as Mutex).withLock {
        // Import screenshots from the last 24 hours
        (transport as MediaStoreRepository).importExistingScreenshots(86400000L)
        (transport as MediaStoreRepository).reconcileTrackedScreenshots()
        (transport as MediaStoreRepository).getUnclassifiedActive().forEach {
            // Every unclassified active screenshot is queued again on each refresh.
            SentryClient.`_access$enqueueClassification`(this, it.id)
        }
    }
}
