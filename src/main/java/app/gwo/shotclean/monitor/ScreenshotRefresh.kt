/*
 * Under the monitor mutex, imports recent screenshots, reconciles tracked rows, then queues every
 * unclassified active screenshot for classification.
 */
package app.gwo.shotclean.monitor

import kotlinx.coroutines.sync.withLock

internal suspend fun ScreenshotMonitor.refresh() {
    mutex.withLock {
        // Import screenshots from the last 24 hours
        repository.importExistingScreenshots(86400000L)
        repository.reconcileTrackedScreenshots()
        repository.getUnclassifiedActive().forEach {
            enqueueClassification(it.id)
        }
    }
}
