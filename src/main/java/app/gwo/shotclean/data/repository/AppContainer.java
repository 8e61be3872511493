/*
 * Holds the app's shared services as public mutable fields and the five schema migrations as
 * constants. getInstance reaches the instance owned by ShotCleanApp.
 */
package app.gwo.shotclean.data.repository;

import android.content.Context;

import app.gwo.shotclean.Notifier;
import app.gwo.shotclean.ShotCleanApp;
import app.gwo.shotclean.data.settings.SettingsRepository;
import app.gwo.shotclean.domain.MediaDeleteRequestCoordinator;
import app.gwo.shotclean.monitor.ScreenshotMonitor;

public final class AppContainer {
  /**
   * The third argument selects the branch SchemaMigration.migrate runs. The version pairs chain
   * from 2 to 7 without gaps, one step each.
   */
  public static final SchemaMigration MIGRATION_2_3 = new SchemaMigration(2, 3, 0);

  public static final SchemaMigration MIGRATION_3_4 = new SchemaMigration(3, 4, 1);

  public static final SchemaMigration MIGRATION_4_5 = new SchemaMigration(4, 5, 2);

  public static final SchemaMigration MIGRATION_5_6 = new SchemaMigration(5, 6, 3);

  public static final SchemaMigration MIGRATION_6_7 = new SchemaMigration(6, 7, 4);

  public Context appContext;

  public ArchiveRepository archiveRepository;

  public DetectionRepository detectionRepository;

  public ExecutionLogRepository executionLogRepository;

  public MediaDeleteRequestCoordinator mediaDeleteRequestCoordinator;

  public Notifier notifier;

  public ScreenshotMonitor screenshotMonitor;

  public MediaStoreRepository screenshotRepository;

  public SettingsRepository settingsRepository;

  /** The container the application built at its start. */
  public static AppContainer getInstance(Context context) {
    // Any Context works because the application context is used. The cast throws
    // ClassCastException if the application is not a ShotCleanApp.
    return ((ShotCleanApp) context.getApplicationContext()).getContainer();
  }
}
