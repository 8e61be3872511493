/*
 * Builds the app's shared objects once, when the process starts. onCreate registers three
 * notification channels, opens the Room database and reads saved settings from shared preferences
 * into one UserSettings snapshot. It then fills an AppContainer with repositories, a
 * delete-request coordinator, a notifier and a screenshot monitor, and records the theme that is
 * in effect. The order of steps matters: the settings repository and the coordinator must exist
 * before ArchiveRepository, and the MediaStore repository before ScreenshotMonitor. Sentry's
 * app-start metrics are recorded at the very start and the very end of onCreate.
 */
package app.gwo.shotclean

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Handler
import android.os.Looper
import androidx.room.Room
import app.gwo.shotclean.data.local.ShotCleanDatabase
import app.gwo.shotclean.data.repository.AppContainer
import app.gwo.shotclean.data.repository.ArchiveRepository
import app.gwo.shotclean.data.repository.DetectionRepository
import app.gwo.shotclean.data.repository.ExecutionLogRepository
import app.gwo.shotclean.data.repository.MediaStoreRepository
import app.gwo.shotclean.data.settings.SettingsRepository
import app.gwo.shotclean.data.settings.SmartArchiveAction
import app.gwo.shotclean.data.settings.ThemeMode
import app.gwo.shotclean.data.settings.UserSettings
import app.gwo.shotclean.domain.MediaDeleteRequestCoordinator
import app.gwo.shotclean.domain.PendingDeleteRequest
import app.gwo.shotclean.monitor.ScreenshotMonitor
import app.gwo.shotclean.monitor.ScreenshotObserver
import io.sentry.android.core.performance.AppStartMetrics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

/**
 * The Application subclass whose onCreate builds every shared object before any other component of
 * the process is created.
 */
class ShotCleanApp : Application() {
    /**
     * Only this class can assign it. Reading it before onCreate has assigned it throws
     * UninitializedPropertyAccessException, because it is lateinit.
     */
    lateinit var container: AppContainer
        private set

    /** [ThemeMode] 当前已生效的主题值，启动时从设置中读取。 */
    var appliedThemeMode: ThemeMode? = null

    override fun onCreate() {
        // Sentry 启动耗时：记录 Application.onCreate 的开始时间. The start and the lifecycle
        // callbacks are set up only once.
        AppStartMetrics.onApplicationCreate(this)
        // This runs after the start time is recorded, so the work in the base onCreate counts
        // toward the measured start-up time.
        super.onCreate()
        // This runs on every start, and creating channels whose ids already exist is allowed. A
        // notification is shown only if it names one of these ids. The `!!` throws if the service
        // is missing.
        getSystemService(NotificationManager::class.java)!!
            .createNotificationChannels(
                listOf(
                    NotificationChannel(
                        "review",
                        getString(R.string.notification_channel_review),
                        NotificationManager.IMPORTANCE_DEFAULT,
                    ),
                    NotificationChannel(
                        "maintenance",
                        getString(R.string.notification_channel_maintenance),
                        NotificationManager.IMPORTANCE_LOW,
                    ),
                    NotificationChannel(
                        "archive_dir_error",
                        getString(R.string.notification_channel_archive_dir_error),
                        NotificationManager.IMPORTANCE_HIGH,
                    ),
                ),
            )
        // Each property is assigned inside apply in the order written, so a later constructor can
        // use a property set above it.
        container =
            AppContainer().apply {
                appContext = this@ShotCleanApp.applicationContext
                // The migrations form a chain from version 2 to version 7. A starting version that
                // has no path through that chain, such as 1, drops and recreates all tables, and
                // every stored row is lost.
                val db =
                    Room.databaseBuilder(
                        appContext,
                        ShotCleanDatabase::class.java,
                        "shotclean.db",
                    )
                        .addMigrations(AppContainer.MIGRATION_2_3)
                        .addMigrations(AppContainer.MIGRATION_3_4)
                        .addMigrations(AppContainer.MIGRATION_4_5)
                        .addMigrations(AppContainer.MIGRATION_5_6)
                        .addMigrations(AppContainer.MIGRATION_6_7)
                        .fallbackToDestructiveMigration()
                        .build()
                // This same prefs object is handed to SettingsRepository below, so the snapshot
                // built here and later writes both use the one private file.
                val prefs =
                    appContext.getSharedPreferences("shotclean_settings", MODE_PRIVATE)
                // The arguments are positional and must match the order of UserSettings'
                // constructor. The defaults are: clean at 03:00, remind at 09:00, keep 30 days,
                // notifications on, smart recognition off, welcome not done, and no archive folder
                // (null). For example, a stored qr_code_action of "FOO" makes valueOf throw,
                // getOrNull gives null, and SKIP_ARCHIVE is used.
                val userSettings =
                    UserSettings(
                        prefs.getInt("clean_hour", 3),
                        prefs.getInt("clean_minute", 0),
                        prefs.getInt("reminder_hour", 9),
                        prefs.getInt("reminder_minute", 0),
                        prefs.getInt("retention_days", 30),
                        prefs.getBoolean("notifications_enabled", true),
                        prefs.getBoolean("smart_recognition_enabled", false),
                        // An action name that is no longer known falls back to SKIP_ARCHIVE,
                        // as the theme does below.
                        prefs.getString("qr_code_action", "SKIP_ARCHIVE")
                            ?.let { runCatching { SmartArchiveAction.valueOf(it) }.getOrNull() }
                            ?: SmartArchiveAction.SKIP_ARCHIVE,
                        prefs.getString("text_heavy_action", "SKIP_ARCHIVE")
                            ?.let { runCatching { SmartArchiveAction.valueOf(it) }.getOrNull() }
                            ?: SmartArchiveAction.SKIP_ARCHIVE,
                        prefs.getString("bill_hint_action", "SKIP_ARCHIVE")
                            ?.let { runCatching { SmartArchiveAction.valueOf(it) }.getOrNull() }
                            ?: SmartArchiveAction.SKIP_ARCHIVE,
                        prefs.getString("contact_hint_action", "SKIP_ARCHIVE")
                            ?.let { runCatching { SmartArchiveAction.valueOf(it) }.getOrNull() }
                            ?: SmartArchiveAction.SKIP_ARCHIVE,
                        // 无法识别的主题值回退为 SYSTEM
                        prefs.getString("theme_mode", "SYSTEM")
                            ?.let { runCatching { ThemeMode.valueOf(it) }.getOrDefault(ThemeMode.SYSTEM) }
                            ?: ThemeMode.SYSTEM,
                        prefs.getString("archive_dir_uri", null),
                        prefs.getBoolean("welcome_completed", false),
                    )
                // The state flow starts from the snapshot read above, so current() returns these
                // values before anything is written.
                settingsRepository = SettingsRepository(prefs, MutableStateFlow(userSettings))
                // The coordinator's pending and requests are this one flow, requests a read-only
                // view. With no replay or buffer, a value emitted while nothing collects is dropped.
                val deleteRequests = MutableSharedFlow<PendingDeleteRequest>()
                // ArchiveRepository is built below with this coordinator, so the two share the
                // same delete-request flow.
                mediaDeleteRequestCoordinator = MediaDeleteRequestCoordinator(appContext, deleteRequests)
                // Must exist before screenshotMonitor, which takes it as its repository.
                screenshotRepository =
                    MediaStoreRepository(
                        appContext,
                        db.screenshotDao(),
                        db.archivedDao(),
                        db.excludedAssetDao(),
                        db.cleanupStatsDao(),
                    )
                // This needs settingsRepository and mediaDeleteRequestCoordinator, and both are
                // assigned above.
                archiveRepository =
                    ArchiveRepository(appContext, settingsRepository, mediaDeleteRequestCoordinator)
                detectionRepository = DetectionRepository()
                // It is backed by the execution_logs table through its DAO.
                executionLogRepository = ExecutionLogRepository(db.executionLogDao())
                notifier = Notifier(appContext)
                // The monitor gets its own IO scope. Because the scope uses a SupervisorJob, one
                // failed child coroutine does not cancel the others. A fresh Mutex is passed in,
                // used by this monitor alone.
                screenshotMonitor =
                    ScreenshotMonitor(
                        appContext,
                        screenshotRepository,
                        CoroutineScope(SupervisorJob() + Dispatchers.IO),
                        Mutex(),
                        settingsRepository,
                        detectionRepository,
                    ).apply {
                        // The observer gets the monitor itself and a handler bound to the main
                        // looper, so any callback it posts through that handler runs on the main
                        // thread.
                        observer = ScreenshotObserver(this, Handler(Looper.getMainLooper()), 0)
                    }
            }
        // This stays null until this line, and it is read from the settings repository only after
        // the container is fully built.
        appliedThemeMode = container.settingsRepository.current().themeMode
        // Sentry 启动耗时：记录 Application.onCreate 的结束时间; an end already recorded is not
        // overwritten.
        AppStartMetrics.onApplicationPostCreate(this)
    }
}
