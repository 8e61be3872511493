/*
 * Builds a version 2 database file by hand with raw SQL, then lets a new container open it and
 * checks which rows survive the upgrade. Archived rows that have an expiry are kept. Archived rows
 * without one, and restored rows, are gone. Active and pending rows stay where they were.
 */
package app.gwo.shotclean.data

import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.gwo.shotclean.ShotCleanApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    @Test
    fun versionTwoKeepsItsArchivedRowsAndDropsTheFinishedOnes() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<ShotCleanApp>()
        // Removes any file a container made earlier, so the hand-built schema is the only one
        // present.
        app.deleteDatabase("shotclean.db")
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("shotclean.db"), null).use { db ->
            db.execSQL("CREATE TABLE screenshot_assets (id INTEGER NOT NULL, sourceUri TEXT NOT NULL, sourcePathHint TEXT, displayName TEXT NOT NULL, dateTaken INTEGER NOT NULL, dateImported INTEGER NOT NULL, archiveStatus TEXT NOT NULL, keepReason TEXT NOT NULL, archiveLocation TEXT, archiveAfterAt INTEGER, sizeBytes INTEGER NOT NULL, reviewDueAt INTEGER, expireAt INTEGER, detectedTextPreview TEXT, isExpiryWarningSent INTEGER NOT NULL, PRIMARY KEY(id))")
            // The string "NULL" is spliced into the SQL unquoted and becomes a real NULL in the
            // expireAt column.
            for ((id, status, expireAt) in listOf(Triple(1, "ARCHIVED", "9"), Triple(2, "ARCHIVED", "NULL"), Triple(3, "RESTORED", "9"), Triple(4, "ACTIVE", "NULL"), Triple(5, "PENDING_ARCHIVE", "NULL"))) {
                // Values follow the column order, so expireAt is the thirteenth value; reviewDueAt
                // is 8 and size is 7.
                db.execSQL("INSERT INTO screenshot_assets VALUES ($id, 'content://media/$id', NULL, 's$id.png', 10, 20, '$status', 'NONE', 'content://archive/$id', 5, 7, 8, $expireAt, NULL, 0)")
            }
            // Sets SQLite's user_version to 2, the number an open helper compares with its own
            // version to decide whether to upgrade.
            db.version = 2
        }
        // A new container opens the file, as the next start after the update would.
        app.onCreate()
        val repository = app.container.screenshotRepository

        val archived = repository.observeAllArchived().first()
        assertEquals(listOf(1L), archived.map { it.id })
        assertEquals(9L, archived[0].expireAt)
        // The version 2 table has no archivedAt column, so the kept row has no value for it.
        assertNull(archived[0].archivedAt)
        assertEquals(listOf(4L), repository.getUnclassifiedActive().map { it.id })
        assertEquals(listOf(5L), repository.observePending().first().map { it.id })
        // Row 2 was archived with a NULL expiry and row 3 was RESTORED; neither can be found after
        // the upgrade.
        assertNull(repository.getById(2L))
        assertNull(repository.getById(3L))
    }
}
