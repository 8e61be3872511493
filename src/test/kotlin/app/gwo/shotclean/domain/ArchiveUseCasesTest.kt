/*
 * Drives the archive, restore and purge use cases against the container's repositories, using
 * media rows and a picked document folder. The answering helper runs each test body while a
 * coroutine collects delete requests from the coordinator and approves or denies every one.
 * manualArchive builds PurgeExpiredArchivesUseCase with its repositories set as properties.
 * Invoked with 30, 3, 0, it archives due rows with review at 03:00 tomorrow and expiry 30 days
 * later. Invoked with a single time, it purges what has expired by then.
 */
package app.gwo.shotclean.domain

import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore.Images.Media
import androidx.documentfile.provider.DocumentFile
import app.gwo.shotclean.ShotCleanApp
import app.gwo.shotclean.data.model.ArchiveStatus
import app.gwo.shotclean.data.model.KeepReason
import app.gwo.shotclean.domain.usecase.ArchiveFailureReason
import app.gwo.shotclean.domain.usecase.PurgeExpiredArchivesUseCase
import app.gwo.shotclean.domain.usecase.RestoreArchivedScreenshotsUseCase
import app.gwo.shotclean.util.TimeUtils
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.AppStartup
import stubs.FolderDocumentsProvider
import stubs.MediaStoreProvider

@RunWith(RobolectricTestRunner::class)
class ArchiveUseCasesTest {
    private val app = RuntimeEnvironment.getApplication() as ShotCleanApp
    private val container get() = app.container
    private val resolver get() = app.contentResolver
    private val day = 86_400_000L

    @Before
    fun setUp() {
        AppStartup.start()
    }

    private fun pickFolder(path: String = "ShotClean"): Uri =
        FolderDocumentsProvider.pickFolder(path).also { uri ->
            container.settingsRepository.update { it.copy(archiveDirUri = uri.toString()) }
        }

    /** A screenshot taken yesterday, tracked and due today, as the monitor leaves it. */
    private suspend fun dueScreenshot(name: String, bytes: ByteArray = name.toByteArray()): Uri {
        val taken = System.currentTimeMillis() - day
        val uri = resolver.insert(
            Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply {
                put(Media.DISPLAY_NAME, name)
                put(Media.RELATIVE_PATH, "Pictures/Screenshots/")
                put(Media.DATE_TAKEN, taken)
                // The row stays pending while its bytes are written and is released by the update
                // below.
                put(Media.IS_PENDING, 1)
            },
        )!!
        resolver.openOutputStream(uri)!!.use { it.write(bytes) }
        resolver.update(uri, ContentValues().apply { put(Media.IS_PENDING, 0) }, null, null)
        val id = uri.lastPathSegment!!.toLong()
        container.screenshotRepository.importScreenshot(id)
        container.screenshotRepository.applyClassification(
            id, null, ArchiveStatus.PENDING_ARCHIVE, TimeUtils.startOfDay(taken) + day, KeepReason.NONE,
        )
        return uri
    }

    private fun manualArchive() = PurgeExpiredArchivesUseCase().apply {
        screenshotRepository = container.screenshotRepository
        archiveRepository = container.archiveRepository
    }

    /** Runs [block] while the user answers every delete request with [allow]. */
    private fun <T> answering(allow: Boolean, block: suspend CoroutineScope.() -> T): T = runBlocking {
        // Starts the collector at once on the current thread, so it is subscribed before the block
        // raises its first request.
        launch(start = CoroutineStart.UNDISPATCHED) {
            container.mediaDeleteRequestCoordinator.requests.collect {
                if (allow) MediaStoreProvider.allow(it.intentSender)
                // Completing the deferred result with allow resumes the use case that is waiting
                // on this request.
                it.result.complete(allow)
            }
        }
        // The collector never ends on its own; without cancelling it, runBlocking would wait for
        // it forever.
        block().also { coroutineContext.cancelChildren() }
    }

    private fun folderNames(tree: Uri) = DocumentFile.fromTreeUri(app, tree)!!.listFiles().map { it.name }

    @Test
    fun archiveNowMovesADueScreenshotIntoTheFolder() = answering(allow = true) {
        val tree = pickFolder()
        val original = dueScreenshot("Screenshot_1.png")

        val result = manualArchive()(30, 3, 0)

        assertEquals(1, result.archivedCount)
        assertEquals(0, result.failedCount)
        assertEquals(listOf("Screenshot_1.png"), folderNames(tree))
        // Opening the original throws FileNotFoundException, which shows the media row was
        // deleted.
        assertTrue(runCatching { resolver.openInputStream(original) }.exceptionOrNull() is FileNotFoundException)
        val archived = container.screenshotRepository.observeAllArchived().first().single()
        assertEquals(TimeUtils.atTimeOnDate(java.time.LocalDate.now().plusDays(1), 3, 0), archived.reviewDueAt)
        assertEquals(archived.reviewDueAt!! + 30 * day, archived.expireAt)
        assertArrayEquals("Screenshot_1.png".toByteArray(), resolver.openInputStream(Uri.parse(archived.archiveLocation))!!.readBytes())
        // getById finds nothing for the archived id, even though observeAllArchived lists it.
        assertNull(container.screenshotRepository.getById(archived.id))
    }

    @Test
    fun restorePutsTheFileBackAndExcludesItsNewId() = answering(allow = true) {
        val tree = pickFolder()
        dueScreenshot("Screenshot_2.png", byteArrayOf(1, 2, 3))
        manualArchive()(30, 3, 0)
        val archived = container.screenshotRepository.observeAllArchived().first()

        // Passed as a new ArrayList copy of the observed archive list.
        val restored = RestoreArchivedScreenshotsUseCase(container.archiveRepository, container.screenshotRepository)(ArrayList(archived))

        assertEquals(1, restored)
        assertEquals(emptyList<String>(), folderNames(tree))
        assertTrue(container.screenshotRepository.observeAllArchived().first().isEmpty())
        val newId = resolver.query(Media.EXTERNAL_CONTENT_URI, arrayOf(Media._ID, Media.RELATIVE_PATH), null, null, null)!!
            .use { it.moveToFirst(); assertEquals("Pictures/Screenshots", it.getString(1)); it.getLong(0) }
        assertArrayEquals(byteArrayOf(1, 2, 3), resolver.openInputStream(Uri.withAppendedPath(Media.EXTERNAL_CONTENT_URI, "$newId"))!!.readBytes())
        // The restored file's new media id is the only excluded id.
        assertEquals(setOf(newId), container.screenshotRepository.getExcludedIds())
    }

    @Test
    fun purgeDeletesOnlyExpiredArchivesAndCountsThem() = answering(allow = true) {
        val tree = pickFolder()
        dueScreenshot("Screenshot_old.png", ByteArray(7))
        // Retention 0 gives this archive an expiry equal to its review time, tomorrow at 03:00.
        manualArchive()(0, 3, 0)
        dueScreenshot("Screenshot_new.png", ByteArray(5))
        manualArchive()(30, 3, 0)
        val purge = manualArchive()

        // Two days ahead is later than tomorrow 03:00 but well before the newer archive's expiry
        // 30 days on, so only the old one goes.
        val result = purge(System.currentTimeMillis() + 2 * day)

        assertEquals(1, result.cleanedCount)
        assertEquals(0, result.failedCount)
        assertEquals(listOf("Screenshot_new.png"), folderNames(tree))
        assertEquals(listOf("Screenshot_new.png"), container.screenshotRepository.observeAllArchived().first().map { it.displayName })
        val stats = container.screenshotRepository.observeDashboardStats().first()
        assertEquals(1, stats.totalCleanedCount)
        // 7 bytes, the size of the purged old file.
        assertEquals(7L, stats.totalCleanedBytes)
    }

    @Test
    fun failedArchivesGiveTheirReasonsAndKeepTheOriginal() {
        answering(allow = true) {
            dueScreenshot("Screenshot_3.png")
            // No folder has been set yet.
            assertEquals(mapOf(ArchiveFailureReason.ARCHIVE_DIR_UNAVAILABLE to 1), manualArchive()(30, 3, 0).failureReasons)
            container.settingsRepository.update {
                // Replacing the folder name points the URI at a folder that was never picked, so
                // the directory is still unavailable.
                it.copy(archiveDirUri = FolderDocumentsProvider.pickFolder("ShotClean").toString().replace("ShotClean", "Gone"))
            }
            assertEquals(mapOf(ArchiveFailureReason.ARCHIVE_DIR_UNAVAILABLE to 1), manualArchive()(30, 3, 0).failureReasons)
        }
        val tree = pickFolder()
        val original = answering(allow = false) {
            // Long.MAX_VALUE makes every pending row qualify; single() confirms that the row from
            // the failed attempts is still pending.
            val original = container.screenshotRepository.getPendingArchiveBefore(Long.MAX_VALUE).single().sourceUri
            // The user denies the delete request, so the archive fails with PERMISSION_REQUIRED.
            assertEquals(mapOf(ArchiveFailureReason.PERMISSION_REQUIRED to 1), manualArchive()(30, 3, 0).failureReasons)
            Uri.parse(original)
        }
        // The folder stays empty after the denied attempt.
        assertEquals(emptyList<String>(), folderNames(tree))
        // The original can still be opened after the denied attempt.
        resolver.openInputStream(original)!!.close()
        answering(allow = true) {
            // Removing the original here leaves the repository with a pending row whose source is
            // missing.
            resolver.delete(original, null, null)
            assertEquals(mapOf(ArchiveFailureReason.SOURCE_MISSING to 1), manualArchive()(30, 3, 0).failureReasons)
        }
    }
}
