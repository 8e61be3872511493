package app.gwo.shotclean.home

import android.Manifest
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.gwo.shotclean.MainActivity
import app.gwo.shotclean.ShotCleanApp
import app.gwo.shotclean.data.addImage
import app.gwo.shotclean.data.model.ExecutionLogTriggerSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.AppStartup
import stubs.FolderDocumentsProvider
import stubs.MediaStoreProvider

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app get() = ApplicationProvider.getApplicationContext<ShotCleanApp>()
    private lateinit var shots: List<Uri>

    /** Before the app opens: welcome done, media access granted, two screenshots taken yesterday. */
    @get:Rule(order = 0)
    val before = object : ExternalResource() {
        override fun before() {
            AppStartup.start()
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS)
            app.container.settingsRepository.setWelcomeCompleted(true)
            val yesterday = System.currentTimeMillis() - 86_400_000L
            shots = listOf(
                app.addImage("Pictures/Screenshots/", "Screenshot_1.png", yesterday, 8),
                app.addImage("Pictures/Screenshots/", "Screenshot_2.png", yesterday, 8),
            ).map { ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it) }
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * One frame at a time, so that a snackbar, which idling would show and dismiss at once, is seen
     * while it shows.
     */
    private fun waitFor(matcher: SemanticsMatcher) {
        compose.mainClock.autoAdvance = false
        try {
            compose.waitUntil(30_000) {
                compose.mainClock.advanceTimeByFrame()
                compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
            }
        } finally {
            compose.mainClock.autoAdvance = true
        }
    }

    private fun waitForText(text: String) = waitFor(hasText(text))

    /** Waits until the card titled [title] shows [value]. */
    private fun card(title: String, value: String) {
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(title))
        waitFor(hasText(value) and hasAnySibling(hasText(title)))
    }

    /** Taps the button labelled [label] on the card titled [title]. */
    private fun cardButton(title: String, label: String) {
        val button = hasText(label) and hasAnySibling(hasText(title))
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(button)
        compose.onNode(button).performClick()
    }

    /** Waits until the screenshots taken yesterday are imported and due. */
    private fun waitForDueScreenshots() = waitFor(hasText("Archive now") and isEnabled())

    private fun archiveNow() {
        waitForDueScreenshots()
        compose.onNodeWithText("Archive now").performClick()
        compose.onNodeWithText("2 screenshots will be moved to the archive folder now.").assertExists()
        compose.onNodeWithText("Confirm").performClick()
    }

    /** The system asks once for each original; the user answers each with [allowed]. */
    private fun answerDeletes(allowed: Boolean) {
        var answered: Any? = null
        repeat(2) {
            compose.waitUntil(30_000) { shadowOf(compose.activity).lastIntentSenderRequest.let { it != null && it !== answered } }
            answered = shadowOf(compose.activity).lastIntentSenderRequest
            MediaStoreProvider.answerDeleteRequest(compose.activity, allowed)
        }
    }

    private fun pickFolder() = FolderDocumentsProvider.pickFolder("ShotClean").also { tree ->
        app.container.settingsRepository.update { it.copy(archiveDirUri = tree.toString()) }
    }

    private val thumbnails get() = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.OnClick) and SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick))

    @Test
    fun dashboardCountsTheRowsAndItsButtonsOpenTheArchive() {
        card("Pending", "2")
        card("Discovered", "2")
        card("Archived", "0")
        card("Excluded", "0")
        card("Latest action", "2 pending, 2 ready to archive")
        cardButton("Archived", "View")
        compose.onNode(hasText("Archive") and isSelected()).assertExists()
        compose.onNodeWithText("No archived screenshots yet").assertExists()
        compose.onNodeWithContentDescription("Home").performClick()
        cardButton("Latest action", "View yesterday")
        compose.onNode(hasText("Archive") and isSelected()).assertExists()
        compose.onNodeWithText("No screenshots from yesterday in the archive").assertExists()
        compose.onNodeWithContentDescription("Home").performClick()
        card("Latest action", "2 pending, 2 ready to archive")
    }

    @Test
    fun archiveNowArchivesBothDueScreenshotsAfterTheConfirm() {
        val tree = pickFolder()
        archiveNow()
        answerDeletes(allowed = true)
        waitForText("Archived 2 screenshots")
        val files = DocumentFile.fromTreeUri(app, tree)!!.listFiles().mapNotNull { it.name }.sorted()
        assertEquals(listOf("Screenshot_1.png", "Screenshot_2.png"), files)
        card("Archived", "2")
        val log = runBlocking { app.container.executionLogRepository.observeLogs().first() }.single()
        assertEquals(ExecutionLogTriggerSource.MANUAL, log.triggerSource)
    }

    @Test
    fun aDeleteRequestMadeInsideTheLastAnswerIsAnsweredToo() {
        val coordinator = app.container.mediaDeleteRequestCoordinator
        var secondAllowed: Boolean? = null
        compose.activity.lifecycleScope.launch {
            coordinator.requestDelete(listOf(shots[0]))
            secondAllowed = coordinator.requestDelete(listOf(shots[1]))
        }
        answerDeletes(allowed = true)
        compose.waitUntil(30_000) { secondAllowed != null }
        assertEquals(true, secondAllowed)
    }

    @Test
    fun refusedDeletesGiveTheFailureSummaryWithTheirReason() {
        pickFolder()
        archiveNow()
        answerDeletes(allowed = false)
        waitForText("Archived 0，Failed 2，Deletion not allowed: 2")
        card("Archived", "0")
    }

    @Test
    fun archiveNowWithoutAFolderShowsTheFolderMessage() {
        archiveNow()
        waitForText("Choose an archive folder in settings first")
        card("Archived", "0")
        card("Pending", "2")
    }

    @Test
    fun pendingSheetExcludesByLongPressAndTheExcludedSheetIncludesAgain() {
        waitForDueScreenshots()
        compose.onNodeWithContentDescription("View pending screenshots").performClick()
        compose.onNodeWithText("Pending screenshots (2)").assertExists()
        // A tap opens the screenshot in a viewer.
        thumbnails[0].performSemanticsAction(SemanticsActions.OnClick)
        val viewer = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("image/*", viewer.type)
        // The hint's dismissal is kept for the next opening.
        compose.onNodeWithText("OK").performClick()
        assertTrue(app.getSharedPreferences("shotclean_settings", 0).getBoolean("exclude_hint_dismissed", false))
        thumbnails[0].performSemanticsAction(SemanticsActions.OnLongClick)
        compose.onNodeWithText("Exclude this screenshot?").assertExists()
        compose.onNodeWithText("Confirm").performClick()
        waitFor(hasContentDescription("Excluded"))
        // Back, which the sheet's window receives, closes the sheet.
        (ShadowDialog.getShownDialogs().last { it.isShowing } as ComponentDialog).onBackPressedDispatcher.onBackPressed()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Pending screenshots (2)").fetchSemanticsNodes().isEmpty() }
        card("Excluded", "1")
        card("Latest action", "2 pending, 1 ready to archive")
        cardButton("Excluded", "View")
        compose.onNodeWithText("Excluded screenshots (1)").assertExists()
        thumbnails[0].performSemanticsAction(SemanticsActions.OnLongClick)
        compose.onNodeWithText("Include this screenshot again?").assertExists()
        compose.onNodeWithText("Confirm").performClick()
        waitForText("No excluded screenshots")
        assertTrue(runBlocking { app.container.screenshotRepository.observeExcludedIds().first() }.isEmpty())
    }

    @Test
    fun emptyExcludedListGivesItsSnackbar() {
        waitForDueScreenshots()
        card("Excluded", "0")
        cardButton("Excluded", "View")
        waitForText("No excluded screenshots")
        compose.onNodeWithText("Excluded screenshots (0)").assertDoesNotExist()
    }
}
