package app.gwo.shotclean.settings

import android.content.Context
import android.Manifest
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.assertCountEquals
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import stubs.FolderDocumentsProvider
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.core.view.WindowCompat
import androidx.test.core.app.ApplicationProvider
import app.gwo.shotclean.MainActivity
import app.gwo.shotclean.ShotCleanApp
import app.gwo.shotclean.data.model.ExecutionLogOperationType
import app.gwo.shotclean.data.model.ExecutionLogStatus
import app.gwo.shotclean.data.model.ExecutionLogTriggerSource
import app.gwo.shotclean.data.settings.SmartArchiveAction
import app.gwo.shotclean.data.settings.ThemeMode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import stubs.AppStartup

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app get() = ApplicationProvider.getApplicationContext<ShotCleanApp>()
    private val settings get() = app.container.settingsRepository.current()
    private val prefs get() = app.getSharedPreferences("shotclean_settings", Context.MODE_PRIVATE)
    private val compose = createAndroidComposeRule<MainActivity>()

    /** Before MainActivity starts: the welcome flow is done and two runs are logged. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            AppStartup.start()
            app.container.settingsRepository.setWelcomeCompleted(true)
            val logs = app.container.executionLogRepository
            runBlocking {
                logs.addLog(
                    ExecutionLogOperationType.ARCHIVE, ExecutionLogTriggerSource.SCHEDULED,
                    ExecutionLogStatus.SUCCESS, "Archived 3 screenshots",
                )
                logs.addLog(
                    ExecutionLogOperationType.CLEANUP, ExecutionLogTriggerSource.MANUAL,
                    ExecutionLogStatus.FAILURE, "Removed 2 expired files", "archive folder missing",
                )
            }
        }
    }).around(compose)

    private fun openSettings(row: String? = null) {
        compose.onNodeWithText("Settings").performClick()
        row?.let { compose.onNodeWithText(it).performScrollTo().performClick() }
    }

    private fun lightStatusBar() = compose.activity.window.let {
        WindowCompat.getInsetsController(it, it.decorView).isAppearanceLightStatusBars
    }

    @Test
    fun themeModeIsAppliedSavedAndReadOnANewStart() {
        assertTrue(lightStatusBar())
        openSettings("Theme")
        compose.onNodeWithText("Dark").performClick()
        compose.onNodeWithText("Theme set to Dark").assertIsDisplayed()
        assertFalse(lightStatusBar())
        assertEquals("DARK", prefs.getString("theme_mode", null))
        val restarted = ShotCleanApp()
        ReflectionHelpers.callInstanceMethod<Unit>(restarted, "attach", ClassParameter.from(Context::class.java, app.baseContext))
        restarted.onCreate()
        assertEquals(ThemeMode.DARK, restarted.appliedThemeMode)
    }

    /** Wider than 320dp, Robolectric never idles with a text field in a dialog (robolectric#8460). */
    @Test
    @Config(qualifiers = "w320dp-h891dp")
    fun retentionDialogRefusesOutOfRangeAndNonNumbersAndSaves45() {
        openSettings("Retention period")
        val field = compose.onNode(hasSetTextAction())
        field.performTextReplacement("5")
        compose.onNodeWithText("Enter a number of days from 7 to 60").assertIsDisplayed()
        compose.onNodeWithText("OK").assertIsNotEnabled()
        field.performTextReplacement("abc")
        compose.onNodeWithText("Enter a whole number").assertIsDisplayed()
        compose.onNodeWithText("OK").assertIsNotEnabled()
        field.performTextReplacement("45")
        compose.onNodeWithText("OK").performClick()
        assertEquals(45, settings.retentionDays)
        assertEquals(45, prefs.getInt("retention_days", 0))
        compose.onNodeWithText("Archived screenshots are kept for 45 days").assertIsDisplayed()
    }

    @Test
    fun actionPageIsLockedWhileRecognitionIsOffAndSavesItsReasonOnly() {
        openSettings("Smart archive")
        compose.onNodeWithText("QR code").performScrollTo().performClick()
        compose.onNodeWithText("Archive after 7 days").performClick()
        assertEquals(SmartArchiveAction.SKIP_ARCHIVE, settings.qrCodeAction)
        compose.onNodeWithContentDescription("Back").performClick()
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText("QR code").performScrollTo().performClick()
        compose.onNodeWithText("Archive after 7 days").performClick()
        assertEquals(SmartArchiveAction.DELAY_7_DAYS, settings.qrCodeAction)
        assertEquals("DELAY_7_DAYS", prefs.getString("qr_code_action", null))
        assertEquals(
            List(3) { SmartArchiveAction.SKIP_ARCHIVE },
            listOf(settings.textHeavyAction, settings.billHintAction, settings.contactHintAction),
        )
    }

    @Test
    fun notificationsSwitchSaves() {
        openSettings()
        compose.onNode(isToggleable()).performScrollTo().performClick()
        assertFalse(settings.notificationsEnabled)
        assertFalse(prefs.getBoolean("notifications_enabled", true))
    }

    @Test
    fun logSearchNarrowsTheListAndShowsTheNoResultText() {
        openSettings("Execution log")
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Archived 3 screenshots").fetchSemanticsNodes().isNotEmpty() }
        // "failed" is the label of the second log's status, in no log's text.
        compose.onNode(hasSetTextAction()).performTextReplacement("failed")
        compose.onNodeWithText("Removed 2 expired files").assertIsDisplayed()
        compose.onNodeWithText("Archived 3 screenshots").assertDoesNotExist()
        compose.onNode(hasSetTextAction()).performTextReplacement("nothing like this")
        compose.onNodeWithText("No log matches this search").assertIsDisplayed()
    }

    @Test
    fun archiveFolderIsShownOpenedAndResetOnlyAfterTheConfirm() {
        val folder = FolderDocumentsProvider.pickFolder("Archive").toString()
        app.container.settingsRepository.update { it.copy(archiveDirUri = folder) }
        openSettings(folder)
        val opened = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to folder, opened.action to opened.dataString)
        compose.onNodeWithText("Reset folder").performScrollTo().performClick()
        compose.onNodeWithText("Cancel").performClick()
        assertEquals(folder, settings.archiveDirUri)
        compose.onNodeWithText("Reset folder").performScrollTo().performClick()
        compose.onNodeWithText("Reset").performClick()
        assertNull(settings.archiveDirUri)
        assertNull(prefs.getString("archive_dir_uri", null))
        compose.onNodeWithText("Not set").performScrollTo().assertIsDisplayed()
    }

    @Test
    fun permissionsPageShowsWhatIsMissingAndRequestsIt() {
        openSettings("Permissions")
        compose.onAllNodesWithText("Missing").assertCountEquals(3)
        compose.onNodeWithText("Grant permissions").performClick()
        val requested = listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS)
        assertEquals(requested, shadowOf(compose.activity).lastRequestedPermission.requestedPermissions.toList())
        // The user allows both; coming back to the app re-reads the grants.
        shadowOf(app).grantPermissions(*requested.toTypedArray())
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        compose.onAllNodesWithText("Granted").assertCountEquals(3)
    }

    @Test
    fun aboutShowsTheVersionAndOpensItsLinksInTheBrowser() {
        openSettings("About")
        compose.onNodeWithText("1.0 (1)").assertIsDisplayed()
        compose.onNodeWithText("FAQ").performScrollTo().performClick()
        assertEquals("https://releases.example/guide/faq.html", shadowOf(compose.activity).nextStartedActivity.dataString)
    }

    @Test
    fun systemSettingsEntryOpensTheAppsPage() {
        openSettings("System settings")
        val opened = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package:app.gwo.shotclean", opened.action to opened.dataString)
    }
}
