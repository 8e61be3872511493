/*
 * Runs one of two effects, fixed when the object is built and repeated on each invoke. Built with
 * a view model, it copies showYesterday into filterYesterday. Built with an app container, it acts
 * only when showYesterday is true: it registers the screenshot monitor's observer on external
 * images, then calls refresh.
 */
package app.gwo.shotclean.ui.archive

import android.provider.MediaStore
import app.gwo.shotclean.data.repository.AppContainer
import app.gwo.shotclean.monitor.refresh

/**
 * classId picks the branch, and target holds a different type in each branch.
 */
internal class ArchiveRouteEffect private constructor(
    private val classId: Int,
    private val target: Any?,
    private val showYesterday: Boolean,
) : suspend (Any?) -> Unit {

    constructor(model: ArchiveViewModel, showYesterday: Boolean) : this(0, model, showYesterday)

    /**
     * Any classId but 0 takes the else branch, so target must then be an AppContainer.
     */
    constructor(showYesterday: Boolean, container: AppContainer) : this(3, container, showYesterday)

    override suspend fun invoke(scope: Any?) {
        when (classId) {
            0 -> {
                (target as ArchiveViewModel).filterYesterday.value = showYesterday
            }

            else -> {
                if (showYesterday) {
                    val monitor = (target as AppContainer).screenshotMonitor
                    // The observerRegistered check keeps the observer from being registered twice
                    // on repeated calls.
                    if (!monitor.observerRegistered) {
                        monitor.observerRegistered = true
                        // Passing true also delivers changes made under descendant URIs of the
                        // images collection.
                        monitor.context.contentResolver.registerContentObserver(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            true,
                            monitor.observer,
                        )
                        monitor.refresh()
                    }
                }
            }
        }
    }
}
