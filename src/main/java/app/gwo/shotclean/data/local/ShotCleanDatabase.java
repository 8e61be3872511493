/*
 * Abstract Room database with one accessor per DAO implementation, five in all, through which
 * callers reach each table's queries.
 */
package app.gwo.shotclean.data.local;

import androidx.room.RoomDatabase;

public abstract class ShotCleanDatabase extends RoomDatabase {
  public abstract ScreenshotDao_Impl screenshotDao();

  public abstract ArchivedDao_Impl archivedDao();

  public abstract ExecutionLogDao_Impl executionLogDao();

  public abstract ExcludedAssetDao_Impl excludedAssetDao();

  public abstract CleanupStatsDao_Impl cleanupStatsDao();
}
