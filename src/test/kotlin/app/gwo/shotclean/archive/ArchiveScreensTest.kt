/*
 * Drives the archive screens through MainActivity's Compose UI under Robolectric, with a folder
 * picked through FolderDocumentsProvider as the archive folder. Each test writes archived rows
 * straight to the DAO, with real PNG copies in that folder. It waits for the UI to pick them up
 * through the repository's flows, then clicks and checks the screen, the folder's files, the
 * gallery's MediaStore rows and the database. setUp has to finish the welcome flow first, because
 * the main screens appear only after it.
 */
package app.gwo.shotclean.archive

import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore.Images.Media
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.documentfile.provider.DocumentFile
import androidx.test.core.app.ApplicationProvider
import app.gwo.shotclean.MainActivity
import app.gwo.shotclean.ShotCleanApp
import app.gwo.shotclean.data.local.ArchivedAssetEntity
import app.gwo.shotclean.data.model.ArchiveStatus
import app.gwo.shotclean.data.model.KeepReason
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.AppStartup
import stubs.FolderDocumentsProvider

@RunWith(RobolectricTestRunner::class)
class ArchiveScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * These are getters, not stored values, so each use reads the current application and
     * container.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ShotCleanApp>()
    private val repository get() = app.container.screenshotRepository
    private lateinit var folder: DocumentFile
    private lateinit var activity: MainActivity

    /** The device's part of the app's start, then Android starts MainActivity; the welcome is done. */
    @Before
    fun setUp() {
        AppStartup.start()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The picked tree is where archived() writes copies and what the assertions list
        // afterwards.
        folder = DocumentFile.fromTreeUri(app, FolderDocumentsProvider.pickFolder("ShotClean"))!!
        // Next and then Start complete the welcome flow, so the home screen and the Archive tab
        // are showing.
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText("Start").performClick()
        compose.waitForIdle()
    }

    /**
     * Noon keeps the timestamp well inside the given day in the device zone, so day grouping
     * cannot slip to a neighbouring day.
     */
    private fun noon(date: LocalDate) = date.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** An archived row whose copy, a real PNG, lies in the archive folder; the source is gone. */
    private fun archived(id: Long, name: String, date: LocalDate): Uri {
        // If createFile returns null, the !! fails the test here.
        val copy = folder.createFile("image/png", name)!!.uri
        app.contentResolver.openOutputStream(copy)!!.use {
            // An 8x8 ARGB bitmap saved as PNG is a decodable image, so the list can draw a
            // thumbnail from the copy.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val taken = noon(date)
        runBlocking {
            // The row goes straight into the DAO. Its source uri names a MediaStore id with no
            // image behind it, so anything drawn must come from the copy location.
            repository.archivedDao.upsert(
                ArchivedAssetEntity(
                    id, "content://media/external/images/media/$id", null, name, taken, taken, taken,
                    ArchiveStatus.ARCHIVED, KeepReason.NONE, copy.toString(), 8L, taken, taken, null, false,
                ),
            )
        }
        return copy
    }

    /**
     * Polls for up to 30 s until matching nodes exist, or until none do when present is false.
     * Waiting is needed because rows reach the UI through flows after the DAO write.
     */
    private fun await(matcher: SemanticsMatcher, present: Boolean = true) = compose.waitUntil(30_000L) {
        compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() == present
    }

    private fun openArchive() = compose.onNodeWithText("Archive").performClick()

    /**
     * Clicks the toggleable node inside the item described by the file name, which is its
     * selection control rather than the image.
     */
    private fun select(name: String) = compose.onNode(isToggleable() and hasAnyAncestor(hasContentDescription(name))).performClick()

    @Test
    fun listShowsTheArchivedCopiesUnderTheirDayHeaders() {
        openArchive()
        // Checked before any rows exist, so the empty state is seen first.
        compose.onNodeWithText("No archived screenshots yet").assertExists()
        val older = LocalDate.now().minusDays(3)
        archived(1, "a.png", LocalDate.now())
        archived(2, "b.png", older)

        // The title count includes rows added after the screen opened, which shows the list
        // observes the DAO.
        await(hasText("Archive (2)"))
        // Newest day first.
        val todayTop = compose.onNodeWithText("Today").fetchSemanticsNode().positionInRoot.y
        // The older day's header uses the localized LONG date format and must sit below Today.
        val olderTop = compose.onNodeWithText(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG).format(older)).fetchSemanticsNode().positionInRoot.y
        assertTrue(todayTop < olderTop)
        // The images are drawn from the archived copies: the sources no longer exist.
        await(hasContentDescription("a.png"))
        await(hasContentDescription("b.png"))
    }

    @Test
    fun yesterdayViewShowsOnlyYesterdaysAndTheArchiveTabAllAgain() {
        archived(1, "today.png", LocalDate.now())
        // The View yesterday entry can be off screen on home, so it is scrolled into view before
        // the click.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("View yesterday"))
        compose.onNodeWithText("View yesterday").performClick()
        // Today's row must not count as yesterday's, so this view starts empty.
        await(hasText("No screenshots from yesterday in the archive"))
        // Added while the view is open; it has to appear without reopening the view.
        archived(2, "yesterday.png", LocalDate.now().minusDays(1))

        await(hasContentDescription("yesterday.png"))
        compose.onNodeWithText("Archive (1)").assertExists()
        compose.onNodeWithContentDescription("today.png").assertDoesNotExist()
        // Back on home, the archive tab opens the whole archive again.
        activity.onBackPressedDispatcher.onBackPressed()
        openArchive()
        await(hasText("Archive (2)"))
    }

    @Test
    fun restoreAfterConfirmPutsTheSelectedBackInTheGallery() {
        archived(1, "a.png", LocalDate.now())
        val keep = archived(2, "b.png", LocalDate.now())
        openArchive()
        await(hasContentDescription("a.png"))
        select("a.png")
        select("b.png")
        // While selecting, a tap on an item toggles it instead of opening it.
        compose.onNodeWithContentDescription("b.png").performClick()
        compose.onNodeWithText("1 selected").assertExists()

        compose.onNodeWithContentDescription("Restore").performClick()
        compose.onNodeWithText("1 selected screenshots will be moved back to Pictures/Screenshots.").assertExists()
        // This Restore is the dialog's confirm button. The first Restore was the toolbar icon,
        // found by its content description.
        compose.onNodeWithText("Restore").performClick()

        await(hasContentDescription("a.png"), present = false)
        compose.onNodeWithText("Archive (1)").assertExists()
        // The restored image is a finished MediaStore row under Pictures/Screenshots, and its
        // archive file is gone from the folder.
        assertEquals(listOf("a.png" to "Pictures/Screenshots"), gallery())
        assertEquals(listOf("b.png"), folder.listFiles().map { it.name })
        assertEquals(listOf(keep.toString()), runBlocking { repository.observeAllArchived().first() }.map { it.archiveLocation })

        // One archive file is gone outside the app: its copy fails and its row stays; the other is restored.
        archived(3, "c.png", LocalDate.now())
        // Removes b.png's archive file behind the app's back, so the restore of b.png fails.
        DocumentFile.fromSingleUri(app, keep)!!.delete()
        await(hasContentDescription("c.png"))
        select("b.png")
        select("c.png")
        compose.onNodeWithContentDescription("Restore").performClick()
        compose.onNodeWithText("Restore").performClick()

        await(hasContentDescription("c.png"), present = false)
        compose.onNodeWithText("Archive (1)").assertExists()
        // Only c.png newly reaches the gallery. b.png's failed restore keeps its row, so the count
        // stays at 1.
        assertEquals(listOf("a.png", "c.png"), gallery().map { it.first })
        assertEquals(listOf(keep.toString()), runBlocking { repository.observeAllArchived().first() }.map { it.archiveLocation })
    }

    /** The gallery's finished images: name and folder. */
    private fun gallery() = app.contentResolver.query(
        Media.EXTERNAL_CONTENT_URI, arrayOf(Media.DISPLAY_NAME, Media.RELATIVE_PATH), "${Media.IS_PENDING} = 0", null, null,
    )!!.use { generateSequence { if (it.moveToNext()) it.getString(0) to it.getString(1).trimEnd('/') else null }.toList() }

    @Test
    fun deleteAfterConfirmRemovesTheFileAndRow() {
        archived(1, "a.png", LocalDate.now())
        openArchive()
        await(hasContentDescription("a.png"))
        select("a.png")
        // Cancel selection clears the selection without acting, and the title shows the count
        // again.
        compose.onNodeWithContentDescription("Cancel selection").performClick()
        compose.onNodeWithText("Archive (1)").assertExists()
        select("a.png")

        compose.onNodeWithContentDescription("Delete").performClick()
        compose.onNodeWithText("Delete permanently?").assertExists()
        // This Delete confirms in the dialog. The first Delete was the toolbar icon.
        compose.onNodeWithText("Delete").performClick()

        await(hasText("No archived screenshots yet"))
        // Both the copy in the folder and the database row must be gone.
        assertEquals(emptyList<DocumentFile>(), folder.listFiles().toList())
        assertTrue(runBlocking { repository.observeAllArchived().first() }.isEmpty())
    }

    @Test
    fun openingOneShowsItsDetailAndBackReturnsToTheList() {
        val copy = archived(1, "a.png", LocalDate.now())
        openArchive()
        await(hasContentDescription("a.png"))
        compose.onNodeWithContentDescription("a.png").performClick()

        await(hasText("Archive location"))
        // The detail screen shows the copy's uri string as the archive location.
        compose.onNodeWithText(copy.toString()).assertExists()
        // Exactly two nodes on the detail screen carry the file name.
        compose.onAllNodes(hasText("a.png")).fetchSemanticsNodes().let { assertEquals(2, it.size) }
        // onNode requires exactly one match, so the detail screen must have a single clickable
        // node here, which the test uses to go back.
        compose.onNode(hasClickAction()).performClick()
        await(hasText("Archive (1)"))
    }
}
