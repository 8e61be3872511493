/*
 * Tests the screenshot repository against media rows added with addImage. The screenshot helper
 * imports each row and classifies it with a given status, due time and keep reason. The checks
 * then cover exclusions, dashboard counts and byte totals, and the pending and archive-batch
 * queries, all read from a single snapshot of each flow.
 */
package app.gwo.shotclean.data

import androidx.test.core.app.ApplicationProvider
import app.gwo.shotclean.ShotCleanApp
import app.gwo.shotclean.data.model.ArchiveStatus
import app.gwo.shotclean.data.model.KeepReason
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.MediaStoreProvider

@RunWith(RobolectricTestRunner::class)
class MediaStoreRepositoryTest {
    private val app = ApplicationProvider.getApplicationContext<ShotCleanApp>()
    private val repository get() = app.container.screenshotRepository

    @Before
    fun registerMediaStore() {
        MediaStoreProvider.register()
    }

    /** Imports a screenshot and classifies it as the monitor would. */
    private suspend fun screenshot(name: String, status: ArchiveStatus, archiveAfterAt: Long?, reason: KeepReason = KeepReason.NONE, bytes: Int = 0): Long {
        // Every row shares date taken 1,000 ms; only status, due time, reason and size differ
        // between them.
        val id = app.addImage("Pictures/Screenshots/", name, 1_000L, bytes)
        repository.importScreenshot(id)
        repository.applyClassification(id, null, status, archiveAfterAt, reason)
        return id
    }

    @Test
    fun exclusionIsAddedCheckedAndRemoved() = runBlocking {
        repository.addExclusion(5L)
        // Adding the same id twice still leaves one entry in the excluded set.
        repository.addExclusion(5L)
        assertTrue(repository.isExcluded(5L))
        assertEquals(setOf(5L), repository.observeExcludedIds().first())
        repository.removeExclusion(5L)
        assertFalse(repository.isExcluded(5L))
        assertEquals(emptySet<Long>(), repository.observeExcludedIds().first())
    }

    @Test
    fun dashboardCountsEachKindAndTheCleanupTotals() = runBlocking {
        // 86,400,000 ms is one day after the epoch, long past, so this row is due.
        val pending = screenshot("a.png", ArchiveStatus.PENDING_ARCHIVE, 86_400_000L, bytes = 200)
        val kept = screenshot("b.png", ArchiveStatus.ACTIVE, null, KeepReason.QR_CODE)
        val archived = screenshot("c.png", ArchiveStatus.PENDING_ARCHIVE, 86_400_000L, bytes = 300)
        // markArchived takes the archive location, then reviewDueAt 2 and expireAt 3.
        repository.markArchived(repository.getById(archived)!!, "content://archive/c.png", 2L, 3L)
        screenshot("d.png", ArchiveStatus.ACTIVE, null)
        repository.addExclusion(pending)
        repository.accumulateCleanupStats(2, 100L)
        // Totals add up across calls: 2 + 1 = 3 items and 100 + 50 = 150 bytes.
        repository.accumulateCleanupStats(1, 50L)

        val stats = repository.observeDashboardStats().first()
        assertEquals(4, stats.totalCount)
        assertEquals(1, stats.pendingCount)
        assertEquals(1, stats.archivedCount)
        assertEquals(1, stats.keptCount)
        // The excluded row is also pending, and it counts in both.
        assertEquals(1, stats.excludedCount)
        // The whole size counts what waits to be archived too; only the archived is reclaimable.
        assertEquals(500L, stats.archiveBytes)
        assertEquals(300L, stats.reclaimableBytes)
        assertEquals(3, stats.totalCleanedCount)
        assertEquals(150L, stats.totalCleanedBytes)
        // The reason given is stored: the kept screenshot is no longer unclassified.
        assertEquals(listOf("d.png"), repository.getUnclassifiedActive().map { it.displayName })
        assertEquals(listOf(pending), repository.observePending().first().map { it.id })
        assertEquals(listOf(pending), repository.observeExcluded().first().map { it.id })
        assertEquals(KeepReason.QR_CODE, repository.getById(kept)!!.keepReason)
    }

    @Test
    fun readyToArchiveIsOneBatchAndPendingBeforeIsEveryDueRow() = runBlocking {
        val first = screenshot("a.png", ArchiveStatus.PENDING_ARCHIVE, 100L)
        val second = screenshot("b.png", ArchiveStatus.PENDING_ARCHIVE, 200L)
        screenshot("c.png", ArchiveStatus.PENDING_ARCHIVE, 300L)
        screenshot("d.png", ArchiveStatus.ACTIVE, 150L)

        // At 250 the rows due at 100 and 200 have both passed, yet only the one at 200 is
        // returned. The ACTIVE row at 150 is never a candidate.
        assertEquals(listOf(second), repository.getReadyToArchive(250L).map { it.id })
        // Nothing due yet: the earliest batch.
        assertEquals(listOf(first), repository.getReadyToArchive(50L).map { it.id })
        // The row due at exactly 200 is included, so the bound is inclusive; 300 and the ACTIVE
        // row stay out.
        assertEquals(setOf(first, second), repository.getPendingArchiveBefore(200L).map { it.id }.toSet())
    }
}
