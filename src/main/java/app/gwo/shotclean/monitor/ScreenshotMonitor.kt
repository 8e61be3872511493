package app.gwo.shotclean.monitor

import android.content.Context
import app.gwo.shotclean.data.repository.MediaStoreRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

/** Watches the media store for new screenshots and imports them. */
class ScreenshotMonitor(
    val context: Context,
    val repository: MediaStoreRepository,
    val scope: CoroutineScope,
    val mutex: Mutex,
) {
    lateinit var observer: ScreenshotObserver
}
