/*
 * Launches the whole app under Robolectric from a single MainActivity and checks its wiring: the
 * notification channels it registers, the settings defaults on a first start, and that the Room
 * database answers writes and reads through the container's repositories.
 */
package app.gwo.shotclean

import android.app.NotificationManager
import app.gwo.shotclean.data.model.ExecutionLogOperationType
import app.gwo.shotclean.data.model.ExecutionLogStatus
import app.gwo.shotclean.data.model.ExecutionLogTriggerSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.AppStartup

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun mainActivityStartsOnTheAppsContainer() {
        AppStartup.start()
        // setup() takes the activity through create, start and resume, so the application and its
        // container are in place before the checks run.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = activity.application as ShotCleanApp
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels
        // Compared as sets, so channel order does not matter, but exactly these three ids must
        // exist.
        assertEquals(setOf("review", "maintenance", "archive_dir_error"), channels.map { it.id }.toSet())
        // Settings come from the prefs, with their defaults on a first start.
        val settings = app.container.settingsRepository.current()
        // The defaults in order: clean hour 3, reminder hour 9, retention 30 days.
        assertEquals(listOf(3, 9, 30), listOf(settings.cleanHour, settings.reminderHour, settings.retentionDays))
        // The database opened by Room answers through the container's repositories.
        runBlocking {
            app.container.executionLogRepository.addLog(
                ExecutionLogOperationType.CLEANUP, ExecutionLogTriggerSource.MANUAL, ExecutionLogStatus.SUCCESS, "ok",
            )
            // first() takes the flow's current emission, which must already hold the log written
            // just above.
            assertEquals(listOf("ok"), app.container.executionLogRepository.observeLogs().first().map { it.summary })
            // A fresh database has no excluded ids.
            assertEquals(emptySet<Long>(), app.container.screenshotRepository.getExcludedIds())
        }
    }
}
