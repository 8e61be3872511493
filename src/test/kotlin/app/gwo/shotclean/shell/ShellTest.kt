package app.gwo.shotclean.shell

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore.Images.Media
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onLast
import androidx.test.core.app.ApplicationProvider
import app.gwo.shotclean.MainActivity
import app.gwo.shotclean.ShotCleanApp
import app.gwo.shotclean.data.addImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.AppStartup
import stubs.FolderDocumentsProvider
import stubs.MediaStoreProvider

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<ShotCleanApp>()
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    /** The device's part of the app's start, then Android starts MainActivity. */
    @Before
    fun start() {
        AppStartup.start()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    private fun finishWelcome() {
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText("Start").performClick()
        compose.waitForIdle()
    }

    private fun tabSelected(label: String) = compose.onNode(hasText(label) and isSelected()).assertExists()

    @Test
    fun welcomeShowsUntilFinishedThenHomeAlsoOnTheNextStart() {
        compose.onNodeWithText("Welcome to ShotClean").assertExists()
        compose.onNodeWithText("Next").performClick()
        // The setup page asks for both runtime permissions.
        compose.onNodeWithText("Photos and notifications").assertExists()
        compose.onAllNodes(hasText("Set up"))[0].performClick()
        val requested = shadowOf(activity).lastRequestedPermission.requestedPermissions.toSet()
        assertEquals(setOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS), requested)
        compose.onNodeWithText("Start").performClick()
        compose.waitForIdle()
        assertTrue(app.container.settingsRepository.current().welcomeCompleted)
        tabSelected("Home")
        controller.recreate()
        compose.onNodeWithText("Welcome to ShotClean").assertDoesNotExist()
        tabSelected("Home")
    }

    @Test
    fun pickedArchiveFolderIsSavedWithItsPermission() {
        compose.onNodeWithText("Next").performClick()
        compose.onAllNodes(hasText("Set up")).onLast().performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        val tree = FolderDocumentsProvider.pickFolder("Pictures/Archive")
        val flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree).addFlags(flags))
        assertEquals(tree.toString(), app.container.settingsRepository.current().archiveDirUri)
        assertEquals(listOf(tree), app.contentResolver.persistedUriPermissions.map { it.uri })
    }

    @Test
    fun dockSwitchesTabsKeepingTheirStateAndOpenArchiveIntentOpensTheArchive() {
        finishWelcome()
        // Settings keeps its sub-page while another tab is shown.
        compose.onNodeWithText("Settings").performClick()
        compose.onNodeWithText("About").performClick()
        compose.onNodeWithText("Home").performClick()
        tabSelected("Home")
        compose.onNodeWithText("Settings").performClick()
        compose.onNodeWithText("Version").assertExists()
        // A new intent to the running (singleTop) activity, as the notification sends it.
        val intent = Intent(app, MainActivity::class.java).putExtra("open_archive", true)
        controller.newIntent(intent)
        compose.waitForIdle()
        tabSelected("Archive")
        compose.onNodeWithText("Home").performClick()
        tabSelected("Home")
    }

    @Test
    fun deleteRequestIsShownAndTheAnswerCompletesIt() {
        val id = app.addImage("Pictures/Screenshots/", "a.png", 0L)
        val uri = ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, id)
        val answer = CoroutineScope(Dispatchers.IO).async {
            app.container.mediaDeleteRequestCoordinator.requestDelete(listOf(uri))
        }
        // The request comes from another thread; the main looper hands it to MainActivity.
        repeat(100) { if (shadowOf(activity).lastIntentSenderRequest == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        MediaStoreProvider.answerDeleteRequest(activity, allowed = true)
        assertTrue(runBlocking { answer.await() })
        assertNull(app.contentResolver.query(uri, null, null, null, null)?.takeIf { it.moveToFirst() })
    }
}
