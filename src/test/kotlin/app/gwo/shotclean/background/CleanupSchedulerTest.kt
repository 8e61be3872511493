/*
 * Drives the app's scheduled daily work under Robolectric and checks what each run leaves behind.
 * Starting MainActivity enqueues the unique periodic works. runWork then forces one run of a named
 * work: it backdates the work's last enqueue time and starts it through WorkManager's processor.
 * While that run lasts, runWork pumps the main looper and approves each new delete request the
 * activity shows, so originals can be removed. The fixtures go through the real app container, and
 * the assertions read the folder contents, repository flows, execution logs and posted
 * notifications.
 */
package app.gwo.shotclean.background

import android.Manifest
import android.app.NotificationManager
import android.content.ContentValues
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore.Images.Media
import androidx.documentfile.provider.DocumentFile
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import app.gwo.shotclean.CleanupScheduler
import app.gwo.shotclean.MainActivity
import app.gwo.shotclean.ShotCleanApp
import app.gwo.shotclean.data.model.ArchiveStatus
import app.gwo.shotclean.data.model.ExecutionLogOperationType
import app.gwo.shotclean.data.model.ExecutionLogStatus
import app.gwo.shotclean.data.model.ExecutionLogTriggerSource
import app.gwo.shotclean.data.model.KeepReason
import app.gwo.shotclean.data.model.ScreenshotAsset
import app.gwo.shotclean.util.TimeUtils
import java.time.LocalDate
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.AppStartup
import stubs.FolderDocumentsProvider
import stubs.MediaStoreProvider

@RunWith(RobolectricTestRunner::class)
class CleanupSchedulerTest {
    private val app = RuntimeEnvironment.getApplication() as ShotCleanApp
    /**
     * Read through a getter rather than captured once, so every use sees whichever container the
     * app holds at that moment.
     */
    private val container get() = app.container
    /**
     * The shadow records every notification posted, so the tests can read their channels and
     * intents and clear them between runs.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms; every offset in these tests is a whole or half multiple
     * of it.
     */
    private val day = 86_400_000L

    @Before
    fun setUp() {
        AppStartup.start()
        // With the permission granted, whether a notification appears depends only on the app's
        // own logic and settings.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** A screenshot taken yesterday and due today, as the monitor leaves it. */
    private fun dueScreenshot(name: String): ScreenshotAsset = runBlocking {
        // One day back. The due time below is start-of-day of this instant plus one day, which is
        // already past when the work runs.
        val taken = System.currentTimeMillis() - day
        val uri = app.contentResolver.insert(
            Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply {
                put(Media.DISPLAY_NAME, name)
                put(Media.RELATIVE_PATH, "Pictures/Screenshots/")
                put(Media.DATE_TAKEN, taken)
            },
        )!!
        // Writes four bytes so the row has real content for the archive step to copy.
        app.contentResolver.openOutputStream(uri)!!.use { it.write(ByteArray(4)) }
        // The last segment of the inserted media URI is its numeric id; toLong throws if it is
        // anything else.
        val id = uri.lastPathSegment!!.toLong()
        container.screenshotRepository.importScreenshot(id)
        container.screenshotRepository.applyClassification(
            id, null, ArchiveStatus.PENDING_ARCHIVE, TimeUtils.startOfDay(taken) + day, KeepReason.NONE,
        )
        // Returns the stored row, not the input values, so markArchived receives the repository's
        // own view of it.
        container.screenshotRepository.getById(id)!!
    }

    /** An archived screenshot with a file in the archive folder [tree]. */
    private fun archived(tree: Uri, name: String, reviewDueAt: Long, expireAt: Long) = runBlocking {
        // The !! makes the fixture fail at once if the folder provider cannot create the file.
        val file = DocumentFile.fromTreeUri(app, tree)!!.createFile("image/png", name)!!
        // reviewDueAt and expireAt are passed as given, which lets a test place an archive already
        // expired or close to expiring.
        container.screenshotRepository.markArchived(dueScreenshot(name), file.uri.toString(), reviewDueAt, expireAt)
    }

    /**
     * The tree URI goes into settings as archiveDirUri, which is where the cleanup run looks for
     * its folder.
     */
    private fun pickFolder(): Uri = FolderDocumentsProvider.pickFolder("ShotClean").also { uri ->
        container.settingsRepository.update { it.copy(archiveDirUri = uri.toString()) }
    }

    /** MainActivity starts, as Android does; it schedules the daily work and shows delete requests. */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** WorkManager runs the scheduled work [name] now, while the user allows each delete request [activity] shows. */
    private fun runWork(name: String, activity: MainActivity) {
        val workManager = WorkManagerImpl.getInstance(app)
        // single() also asserts that the unique name holds exactly one work.
        val id = workManager.getWorkInfosForUniqueWork(name).get().single().id.toString()
        val done = CountDownLatch(1)
        // Fires when the processor reports that an execution ended, whatever its result, so a
        // failing run also ends the wait.
        workManager.processor.addExecutionListener { _, _ -> done.countDown() }
        workManager.workTaskExecutor.executeOnTaskThread {
            // Its time has come: for WorkManager, the delay before the next run has passed.
            val specs = workManager.workDatabase.workSpecDao()
            val spec = specs.getWorkSpec(id)!!
            // For example, with a 5 h initial delay and a 24 h interval, the last enqueue is set
            // to 29 h ago. Enqueue time plus delay plus interval then falls at or before now.
            specs.setLastEnqueueTime(id, System.currentTimeMillis() - spec.initialDelay - spec.intervalDuration)
            // The token carries the spec's current generation, so it names the work as it is now
            // stored.
            workManager.processor.startWork(StartStopToken(WorkGenerationalId(id, spec.generation)))
        }
        // Holds the last request answered, compared by identity, so one request is never answered
        // twice across polls.
        var answered: Any? = null
        val deadline = System.currentTimeMillis() + 20_000
        // Polls every 10 ms until the run ends or the 20-second deadline passes.
        while (!done.await(10, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < deadline) {
            // Delete requests are raised through posts to the main thread, so the looper must be
            // idled for them to reach the activity.
            shadowOf(Looper.getMainLooper()).idle()
            val request = shadowOf(activity).lastIntentSenderRequest
            if (request != null && request !== answered) {
                answered = request
                MediaStoreProvider.answerDeleteRequest(activity, allowed = true)
            }
        }
        // A count still at 1 here means the deadline ran out before the work finished.
        assertEquals(0, done.count)
    }

    /**
     * Takes the first emission only: a snapshot of the log table at this moment.
     */
    private fun logs() = runBlocking { container.executionLogRepository.observeLogs().first() }

    @Test
    fun startingTwiceKeepsOneDailyWorkAtEachTime() {
        start()
        // The second start must not add a second work under either unique name; single() below
        // would throw if it did.
        start()

        val workManager = WorkManagerImpl.getInstance(app)
        for ((name, hour) in listOf(CleanupScheduler.CLEANUP_WORK to 3, CleanupScheduler.REMINDER_WORK to 9)) {
            val work = workManager.getWorkInfosForUniqueWork(name).get().single()
            var next = TimeUtils.atTimeOnDate(LocalDate.now(), hour, 0)
            // For example, at 10:00 both 03:00 and 09:00 today have passed, so both are expected
            // tomorrow.
            if (next <= System.currentTimeMillis()) next += day
            // Compared as doubles so a tolerance can be used: within 60,000 ms, one minute.
            assertEquals(next.toDouble(), work.nextScheduleTimeMillis.toDouble(), 60_000.0)
            assertEquals(TimeUnit.DAYS.toMillis(1), work.periodicityInfo!!.repeatIntervalMillis)
        }
    }

    @Test
    fun theDailyRunArchivesDueScreenshotsPurgesExpiredArchivesAndLogsEach() {
        val tree = pickFolder()
        val now = System.currentTimeMillis()
        // This archive expired a day ago, so the run's purge step must delete its file and row.
        archived(tree, "Screenshot_expired.png", now - 2 * day, now - day)
        val due = dueScreenshot("Screenshot_due.png")
        val activity = start()

        runWork(CleanupScheduler.CLEANUP_WORK, activity)

        // Only the newly archived file remains, which shows the expired file was purged.
        assertEquals(listOf("Screenshot_due.png"), DocumentFile.fromTreeUri(app, tree)!!.listFiles().map { it.name })
        val archived = runBlocking { container.screenshotRepository.observeAllArchived().first() }.single()
        assertEquals(due.id, archived.id)
        // The run gives the new archive an expiry 30 days after its review date.
        assertEquals(archived.reviewDueAt!! + 30 * day, archived.expireAt)
        assertEquals(
            listOf(ExecutionLogOperationType.CLEANUP, ExecutionLogOperationType.ARCHIVE).sorted(),
            logs().map { it.operationType }.sorted(),
        )
        assertTrue(logs().all { it.triggerSource == ExecutionLogTriggerSource.SCHEDULED && it.status == ExecutionLogStatus.SUCCESS })
        // The one cleaned item is the purged expired archive.
        assertEquals(1, runBlocking { container.screenshotRepository.observeDashboardStats().first() }.totalCleanedCount)
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun withNoFolderSetTheRunFailsAndPostsOnArchiveDirError() {
        dueScreenshot("Screenshot_1.png")
        val activity = start()

        runWork(CleanupScheduler.CLEANUP_WORK, activity)

        assertEquals(listOf("archive_dir_error"), notifications.allNotifications.map { it.channelId })
        val log = logs().single { it.operationType == ExecutionLogOperationType.ARCHIVE }
        assertEquals(ExecutionLogStatus.FAILURE, log.status)
        // "× 1" counts the single screenshot that failed for this reason.
        assertEquals("Archive folder unavailable × 1", log.details)
    }

    @Test
    fun theReminderWarnsOfAnExpiringArchiveOnceAndNotWithNotificationsOff() {
        val tree = pickFolder()
        val now = System.currentTimeMillis()
        // Expires in 12 hours, which is close enough for the reminder to warn.
        archived(tree, "Screenshot_expiring.png", now - 2 * day, now + day / 2)
        val activity = start()

        runWork(CleanupScheduler.REMINDER_WORK, activity)
        val posted = notifications.allNotifications.single()
        assertEquals("review", posted.channelId)
        assertTrue(shadowOf(posted.contentIntent).savedIntent.getBooleanExtra("open_archive", false))
        // Clears the shadow's record, so the next check sees only posts from the next run.
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        runWork(CleanupScheduler.REMINDER_WORK, activity)
        // Nothing is posted again for the archive already warned about.
        assertTrue(notifications.allNotifications.isEmpty())

        // A fresh, unwarned archive, so the only thing that can keep this run silent is the
        // setting turned off below.
        archived(tree, "Screenshot_expiring_2.png", now - 2 * day, now + day / 2)
        container.settingsRepository.update { it.copy(notificationsEnabled = false) }
        runWork(CleanupScheduler.REMINDER_WORK, activity)
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
