/*
 * Hosts the app's Compose screen and connects it to system screens through activity-result
 * launchers. Permission grants, the archive folder setting and the welcome flag are copied into
 * Compose state fields that ShotCleanAppScreen reads, so writing a field redraws the UI. onResume
 * re-reads every grant, because the permission and settings screens come back through resume and
 * their result callbacks are left empty. Delete requests from mediaDeleteRequestCoordinator are
 * stored, shown as system consent dialogs, and completed when deleteLauncher's callback runs.
 */
package app.gwo.shotclean

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope

import app.gwo.shotclean.domain.PendingDeleteRequest
import app.gwo.shotclean.monitor.refresh
import app.gwo.shotclean.ui.ShotCleanAppScreen
import app.gwo.shotclean.ui.theme.ShotCleanTheme

import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {

    /** The delete request the system dialog is showing; its answer completes it. */
    private var pendingDeleteRequest: PendingDeleteRequest? = null

    /**
     * Each field below is Compose state: assigning it from onCreate, onResume, onNewIntent or a
     * callback recomposes ShotCleanAppScreen with the new value.
     */
    private var permissionRequested by mutableStateOf(false)
    private var openArchive by mutableStateOf(false)
    private var hasReadMediaPermission by mutableStateOf(false)
    private var hasNotificationPermission by mutableStateOf(false)
    private var hasManageMediaPermission by mutableStateOf(false)
    private var isArchiveDirConfigured by mutableStateOf(false)
    private var welcomeCompleted by mutableStateOf(false)

    /**
     * Launchers are created as property initializers because they must be registered before the
     * activity reaches STARTED. The permission callbacks stay empty since onResume re-reads every
     * grant when the launched screen returns.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { }

    private val deleteLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        val request = pendingDeleteRequest
        // The field is cleared before the request is completed, so a later callback cannot answer
        // the same request twice. A dismissed dialog completes it with false, because only
        // RESULT_OK counts as consent.
        pendingDeleteRequest = null
        request?.result?.complete(result.resultCode == RESULT_OK)
    }

    private val manageMediaPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {}

    /** The picked folder stays readable and writable after a restart, and becomes archive_dir_uri. */
    private val archiveDirPickerLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocumentTree()
    ) { uri ->
        if (uri == null) return@registerForActivityResult
        // The grant is taken before the URI is saved. On the next resume, refreshPermissionState
        // reads the folder back through archiveRepository.
        contentResolver.takePersistableUriPermission(
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
        )
        (application as ShotCleanApp).container.settingsRepository.update { it.copy(archiveDirUri = uri.toString()) }
    }

    /**
     * Returns only the runtime permissions that are still denied. For example, if image access is
     * granted but notifications are not, the result is [POST_NOTIFICATIONS]. If both are granted,
     * the list is empty.
     */
    fun getMissingPermissions(): List<String> {
        return buildList {
            if (ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                add(Manifest.permission.READ_MEDIA_IMAGES)
            }
            if (ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = application as ShotCleanApp
        // Comparing with true turns a missing intent into false.
        openArchive = intent?.getBooleanExtra("open_archive", false) == true
        // Light system bars: transparent status bar, default light/dark scrims elsewhere
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, 0x801B1B1B.toInt()),
            navigationBarStyle = SystemBarStyle.light(0xE6FFFFFF.toInt(), 0x801B1B1B.toInt()),
        )
        CleanupScheduler.schedule(this)

        // Runs before setContent, so the first composition shows the real grants instead of the
        // default false values.
        refreshPermissionState()

        // Keeps welcomeCompleted in step with stored settings while the activity lives;
        // lifecycleScope stops collecting when the activity is destroyed.
        lifecycleScope.launch {
            app.container.settingsRepository.settings.collect { settings ->
                welcomeCompleted = settings.welcomeCompleted
            }
        }
        // Deleting originals needs the user's consent: each request is shown in the system dialog
        // and answered in deleteLauncher's callback.
        lifecycleScope.launch {
            app.container.mediaDeleteRequestCoordinator.requests.collect { request ->
                pendingDeleteRequest = request
                // pendingDeleteRequest must be set before launch, because the result callback
                // reads it to find the request to complete.
                deleteLauncher.launch(IntentSenderRequest.Builder(request.intentSender).build())
            }
        }

        setContent {
            // collectAsState makes the theme follow settings changes without restarting the
            // activity.
            val settings by app.container.settingsRepository.settings.collectAsState()
            ShotCleanTheme(settings.themeMode) {
                // The permission and settings callbacks only start screens and ignore their
                // results; the UI sees any new grant when onResume calls refreshPermissionState.
                ShotCleanAppScreen(
                    container = app.container,
                    showWelcome = !welcomeCompleted,
                    hasMediaPermission = hasReadMediaPermission,
                    hasNotificationPermission = hasNotificationPermission,
                    hasManageMediaPermission = hasManageMediaPermission,
                    isArchiveDirConfigured = isArchiveDirConfigured,
                    openArchive = openArchive,
                    onArchiveShortcutConsumed = { openArchive = false },
                    onRequestPermissions = {
                        permissionRequested = true
                        permissionLauncher.launch(getMissingPermissions().toTypedArray())
                    },
                    onOpenManageMediaPermission = {
                        manageMediaPermissionLauncher.launch(
                            Intent(Settings.ACTION_REQUEST_MANAGE_MEDIA, "package:$packageName".toUri())
                        )
                    },
                    onSetupArchive = {
                        permissionRequested = true
                        archiveDirPickerLauncher.launch(Uri.EMPTY)
                    },
                    onOpenArchiveDir = ::openArchiveDirectory,
                    onWelcomeComplete = {
                        lifecycleScope.launch {
                            // The setting is stored first, then the field is set directly, so the
                            // welcome screen closes without waiting for the settings collector to
                            // emit.
                            app.container.settingsRepository.setWelcomeCompleted(true)
                            welcomeCompleted = true
                        }
                    },
                    onOpenAppSettings = {
                        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package:$packageName".toUri()))
                    },
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later reads of it see the newest extras. Writing the
        // state field recomposes the root, which opens the archive tab.
        setIntent(intent)
        // An intent without the extra sets openArchive back to false.
        openArchive = intent.getBooleanExtra("open_archive", false)
    }

    override fun onResume() {
        super.onResume()
        refreshPermissionState()
        // A refresh runs only when both image reading and media management are allowed;
        // notification permission is not needed for it.
        if (hasReadMediaPermission && hasManageMediaPermission) {
            val app = application as ShotCleanApp
            lifecycleScope.launch { app.container.screenshotMonitor.refresh() }
        }
    }

    /** Shows the archive folder (a document tree URI) in a file browser. */
    fun openArchiveDirectory(treeUri: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // The directory MIME type asks for an app that can browse folders, and the added flags
            // pass tree access on to that app.
            setDataAndType(treeUri.toUri(), DocumentsContract.Document.MIME_TYPE_DIR)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        // If no installed app can handle the intent, a toast is shown instead of letting the
        // exception end the activity.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.main_toast_open_directory_failed, Toast.LENGTH_SHORT).show()
        }
    }

    fun refreshPermissionState() {
        // The two runtime permissions are checked directly with checkSelfPermission.
        hasReadMediaPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
        hasNotificationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        // Media management is a special app access that the user grants on a settings page, so it
        // is checked with canManageMedia.
        hasManageMediaPermission = MediaStore.canManageMedia(this)
        val app = application as ShotCleanApp
        val container = app.container
        // current() is read synchronously, so the folder flag is up to date before the next
        // composition.
        isArchiveDirConfigured = container.archiveRepository.archiveSettings.current().archiveDirUri != null
        // Reading the flag directly here corrects welcomeCompleted at once, before the settings
        // collector in onCreate delivers its first value.
        welcomeCompleted = container.settingsRepository.current().welcomeCompleted
    }
}
