package app.gwo.shotclean.ui.archive

import android.content.Context
import android.provider.MediaStore
import androidx.compose.material3.TooltipState
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import androidx.work.impl.utils.PackageManagerHelper
import app.gwo.shotclean.data.repository.AppContainer

/**
 * classId picks the branch, and viewModel holds a different type in each branch.
 */
internal class ArchiveRouteSuspendLambda private constructor(
    private val classId: Int,
    private val viewModel: Any?,
    private val showYesterday: Boolean,
) : suspend (Any?) -> Unit {

    /**
     * showYesterday is always false here, since only branch 0 and the last branch read it.
     */
    constructor(model: Any?, classId: Int) : this(classId, model, false)

    constructor(model: ArchiveViewModel, showYesterday: Boolean) : this(0, model, showYesterday)

    constructor(showYesterday: Boolean, container: AppContainer) : this(3, container, showYesterday)

    override suspend fun invoke(p1: Any?) {
        when (classId) {
            0 -> {
                (viewModel as ArchiveViewModel).filterYesterday.value = showYesterday
            }

            1 -> {
                val visible = p1 as Boolean
                // Only hiding dismisses the tooltip; showing it is left alone.
                if (!visible) {
                    (viewModel as TooltipState).dismiss()
                }
            }

            2 -> {
                val enabled = p1 as Boolean
                PackageManagerHelper.setComponentEnabled(viewModel as Context, RescheduleReceiver::class.java, enabled)
            }

            else -> {
                if (showYesterday) {
                    val monitor = (viewModel as AppContainer).screenshotMonitor
                    // The enabled check keeps the observer from being registered twice on repeated
                    // calls.
                    if (!monitor.enabled) {
                        monitor.enabled = true
                        // true also reports changes to URIs below the images collection.
                        monitor.context.contentResolver.registerContentObserver(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            true,
                            monitor.observer,
                        )
                        // Refreshing after registering means changes made during the refresh still
                        // reach the observer.
                        monitor.refresh()
                    }
                }
            }
        }
    }
}
