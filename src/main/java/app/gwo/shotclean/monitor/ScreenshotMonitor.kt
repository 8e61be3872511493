package app.gwo.shotclean.monitor

import android.content.Context
import android.provider.MediaStore
import app.gwo.shotclean.data.model.ArchiveStatus
import app.gwo.shotclean.data.repository.DetectionRepository
import app.gwo.shotclean.data.repository.MediaStoreRepository
import app.gwo.shotclean.data.settings.SettingsRepository
import app.gwo.shotclean.data.settings.SmartArchiveAction
import app.gwo.shotclean.util.TimeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/** Watches the media store for new screenshots and imports them. */
class ScreenshotMonitor(
    val context: Context,
    val repository: MediaStoreRepository,
    val scope: CoroutineScope,
    val mutex: Mutex,
    val settingsRepository: SettingsRepository,
    val detectionRepository: DetectionRepository,
) {
    lateinit var observer: ScreenshotObserver

    /** Set once the observer is registered, so it is registered only once. */
    var observerRegistered = false

    /** Registers the observer on the images collection (and below it) once, then refreshes. */
    suspend fun start() {
        if (observerRegistered) return
        observerRegistered = true
        context.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer)
        // After registering, so changes made during the refresh still reach the observer.
        refresh()
    }

    /**
     * Gives the screenshot its keep reason and archive time in the background: the action set for
     * the reason decides the day after it was taken, a delay, or no archiving.
     */
    fun enqueueClassification(assetId: Long) {
        scope.launch {
            val asset = repository.getById(assetId) ?: return@launch
            val result = detectionRepository.detect(asset)
            val action = settingsRepository.current().actionFor(result.reason)
            val days = when (action) {
                SmartArchiveAction.NEXT_DAY -> 1L
                SmartArchiveAction.DELAY_7_DAYS -> 7L
                SmartArchiveAction.DELAY_30_DAYS -> 30L
                SmartArchiveAction.SKIP_ARCHIVE -> null
            }
            repository.applyClassification(
                assetId,
                result.detectedTextPreview,
                if (days == null) ArchiveStatus.ACTIVE else ArchiveStatus.PENDING_ARCHIVE,
                days?.let { TimeUtils.startOfDay(asset.dateTaken) + it * 86_400_000L },
                result.reason,
            )
        }
    }
}
