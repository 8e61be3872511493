/*
 * Creates, opens, checks and clears the app's Room database at version 7, and hands out one shared
 * instance of each DAO. Three companion lists drive this by position. TABLES names the tables,
 * CREATE_TABLES builds them in createAllTables, and COLUMNS describes them for onValidateSchema,
 * so all three must keep the same order and length. createAllTables also stores IDENTITY_HASH in
 * room_master_table, the same hash the open delegate is built with.
 */
package app.gwo.shotclean.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The database Room builds for [ShotCleanDatabase] (found by this name). Version 7: the tables are
 * the ones migrations 2 -> 7 leave, so a new install and an upgraded one have the same schema. The
 * entities' indices, which no migration makes, are neither made nor checked.
 */
public class ShotCleanDatabase_Impl : ShotCleanDatabase() {
  /**
   * Built on first use and then reused. Kotlin's default lazy is synchronized, so concurrent first
   * calls still get one instance.
   */
  private val _screenshotDao: ScreenshotDao_Impl by lazy { ScreenshotDao_Impl(this) }

  private val _archivedDao: ArchivedDao_Impl by lazy { ArchivedDao_Impl(this) }

  private val _executionLogDao: ExecutionLogDao_Impl by lazy { ExecutionLogDao_Impl(this) }

  private val _excludedAssetDao: ExcludedAssetDao_Impl by lazy { ExcludedAssetDao_Impl(this) }

  private val _cleanupStatsDao: CleanupStatsDao_Impl by lazy { CleanupStatsDao_Impl(this) }

  /**
   * Version 7 with IDENTITY_HASH as both hashes. The value written into room_master_table below
   * must be this same constant.
   */
  override fun createOpenDelegate(): RoomOpenDelegateMarker =
      object : RoomOpenDelegate(7, IDENTITY_HASH, IDENTITY_HASH) {
        override fun createAllTables(connection: SQLiteConnection) {
          // IF NOT EXISTS leaves a table that already exists untouched, even if its columns
          // differ.
          CREATE_TABLES.forEach { connection.execSQL(it) }
          connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
          // The fixed id 42 with INSERT OR REPLACE keeps a single row that holds the hash.
          connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
        }

        override fun dropAllTables(connection: SQLiteConnection) {
          // Only the tables in TABLES are dropped. room_master_table is not in that list.
          TABLES.forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }
        }

        override fun onCreate(connection: SQLiteConnection) {}

        override fun onOpen(connection: SQLiteConnection) {
          // Runs on every open, not only on creation, so observers of these tables hear of later
          // writes.
          internalInitInvalidationTracker(connection)
        }

        override fun onPreMigrate(connection: SQLiteConnection) {
          dropFtsSyncTriggers(connection)
        }

        override fun onPostMigrate(connection: SQLiteConnection) {}

        override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
          // zip pairs by position and stops at the shorter list, so a table in TABLES with no
          // COLUMNS entry would go unchecked.
          for ((name, columns) in TABLES.zip(COLUMNS)) {
            // Example: "sourceUri TEXT!" loses its "!" and splits into column sourceUri and type
            // TEXT. The "!" is checked on the original spec below.
            val expected = TableInfo(name, columns.split(", ").associate { spec ->
              val (column, type) = spec.removeSuffix("!").split(" ")
              // id is always NOT NULL with primary key position 1. Every other column has position
              // 0 and is nullable unless marked. So "id INTEGER" gives notNull true and pk 1,
              // while "details TEXT" gives notNull false and pk 0.
              column to TableInfo.Column(column, type, spec.endsWith("!") || column == "id", if (column == "id") 1 else 0, null, TableInfo.CREATED_FROM_ENTITY)
            }, emptySet())
            val found = TableInfo.read(connection, name)
            if (expected != found) {
              // The first table that differs ends the check, and later tables are not compared.
              return ValidationResult(false, "$name(app.gwo.shotclean.data.local).\n Expected:\n$expected\n Found:\n$found")
            }
          }
          return ValidationResult(true, null)
        }
      }

  /**
   * No shadow tables or views are given, and every table in TABLES is watched.
   */
  override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, HashMap(0), HashMap(0), *TABLES.toTypedArray())

  override fun clearAllTables() {
    // Empties every table in TABLES. room_master_table is left alone.
    performClear(false, *TABLES.toTypedArray())
  }

  override fun screenshotDao(): ScreenshotDao_Impl = _screenshotDao

  override fun archivedDao(): ArchivedDao_Impl = _archivedDao

  override fun executionLogDao(): ExecutionLogDao_Impl = _executionLogDao

  override fun excludedAssetDao(): ExcludedAssetDao_Impl = _excludedAssetDao

  override fun cleanupStatsDao(): CleanupStatsDao_Impl = _cleanupStatsDao

  private companion object {
    /**
     * Must equal the hash that createAllTables stores. A database holding a different hash fails
     * Room's identity check on open.
     */
    const val IDENTITY_HASH: String = "f3b1c2d4e5a6978812ab34cd56ef7890"

    /**
     * Order matters: COLUMNS and CREATE_TABLES follow this list entry by entry.
     */
    val TABLES: List<String> = listOf("screenshot_assets", "archived_assets", "execution_logs", "cleanup_stats", "excluded_assets")

    /** Per table, in TABLES order: each column's name and type; "!" marks NOT NULL. */
    val COLUMNS: List<String> = listOf(
        "id INTEGER, sourceUri TEXT!, sourcePathHint TEXT, displayName TEXT!, dateTaken INTEGER!, dateImported INTEGER!, archiveStatus TEXT!, keepReason TEXT!, archiveLocation TEXT, archiveAfterAt INTEGER, sizeBytes INTEGER!, reviewDueAt INTEGER, expireAt INTEGER, detectedTextPreview TEXT, isExpiryWarningSent INTEGER!",
        "id INTEGER, sourceUri TEXT!, sourcePathHint TEXT, displayName TEXT!, dateTaken INTEGER!, dateImported INTEGER!, archiveStatus TEXT!, keepReason TEXT!, archiveLocation TEXT!, sizeBytes INTEGER!, reviewDueAt INTEGER!, expireAt INTEGER!, detectedTextPreview TEXT, isExpiryWarningSent INTEGER!, archivedAt INTEGER",
        "id INTEGER, operationType TEXT!, triggerSource TEXT!, status TEXT!, executedAt INTEGER!, summary TEXT!, details TEXT",
        "id INTEGER, totalCleanedCount INTEGER!, totalCleanedBytes INTEGER!",
        "id INTEGER, excludedAt INTEGER!",
    )

    /**
     * screenshot_assets as version 2 had it; the others as the migrations create them, with
     * archivedAt last, where 3 -> 4 adds it.
     */
    val CREATE_TABLES: List<String> = listOf(
        "CREATE TABLE IF NOT EXISTS `screenshot_assets` (`id` INTEGER NOT NULL, `sourceUri` TEXT NOT NULL, `sourcePathHint` TEXT, `displayName` TEXT NOT NULL, `dateTaken` INTEGER NOT NULL, `dateImported` INTEGER NOT NULL, `archiveStatus` TEXT NOT NULL, `keepReason` TEXT NOT NULL, `archiveLocation` TEXT, `archiveAfterAt` INTEGER, `sizeBytes` INTEGER NOT NULL, `reviewDueAt` INTEGER, `expireAt` INTEGER, `detectedTextPreview` TEXT, `isExpiryWarningSent` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `archived_assets` (`id` INTEGER NOT NULL, `sourceUri` TEXT NOT NULL, `sourcePathHint` TEXT, `displayName` TEXT NOT NULL, `dateTaken` INTEGER NOT NULL, `dateImported` INTEGER NOT NULL, `archiveStatus` TEXT NOT NULL, `keepReason` TEXT NOT NULL, `archiveLocation` TEXT NOT NULL, `sizeBytes` INTEGER NOT NULL, `reviewDueAt` INTEGER NOT NULL, `expireAt` INTEGER NOT NULL, `detectedTextPreview` TEXT, `isExpiryWarningSent` INTEGER NOT NULL, `archivedAt` INTEGER, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `execution_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `operationType` TEXT NOT NULL, `triggerSource` TEXT NOT NULL, `status` TEXT NOT NULL, `executedAt` INTEGER NOT NULL, `summary` TEXT NOT NULL, `details` TEXT)",
        "CREATE TABLE IF NOT EXISTS `cleanup_stats` (`id` INTEGER NOT NULL, `totalCleanedCount` INTEGER NOT NULL, `totalCleanedBytes` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `excluded_assets` (`id` INTEGER NOT NULL, `excludedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    )
  }
}
