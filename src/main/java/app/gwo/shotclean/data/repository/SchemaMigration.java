/*
 * One Migration class serves every schema step. The constructor passes the version pair to Room
 * and stores classId, and migrate switches on classId to run that step's SQL. Room calls migrate
 * while upgrading from startVersion to endVersion, so each classId must match the schema change
 * its versions expect.
 */
package app.gwo.shotclean.data.repository;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SchemaMigration extends Migration {
    public final int classId;

    public SchemaMigration(int startVersion, int endVersion, int classId) {
        super(startVersion, endVersion);
        this.classId = classId;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // Any classId other than 0 to 3 falls to default and creates excluded_assets.
        switch (classId) {
            case 0:
                // 2 -> 3: move archived rows out of screenshot_assets into their own table
                database.execSQL("CREATE TABLE IF NOT EXISTS `archived_assets` (\n    `id` INTEGER NOT NULL,\n    `sourceUri` TEXT NOT NULL,\n    `sourcePathHint` TEXT,\n    `displayName` TEXT NOT NULL,\n    `dateTaken` INTEGER NOT NULL,\n    `dateImported` INTEGER NOT NULL,\n    `archiveStatus` TEXT NOT NULL,\n    `keepReason` TEXT NOT NULL,\n    `archiveLocation` TEXT NOT NULL,\n    `sizeBytes` INTEGER NOT NULL,\n    `reviewDueAt` INTEGER NOT NULL,\n    `expireAt` INTEGER NOT NULL,\n    `detectedTextPreview` TEXT,\n    `isExpiryWarningSent` INTEGER NOT NULL,\n    PRIMARY KEY(`id`)\n)");
                // Copies only ARCHIVED rows whose location, review and expiry values are set,
                // since the new table declares those columns NOT NULL. This must run before the
                // DELETE below.
                database.execSQL("INSERT INTO `archived_assets` (\n    `id`,\n    `sourceUri`,\n    `sourcePathHint`,\n    `displayName`,\n    `dateTaken`,\n    `dateImported`,\n    `archiveStatus`,\n    `keepReason`,\n    `archiveLocation`,\n    `sizeBytes`,\n    `reviewDueAt`,\n    `expireAt`,\n    `detectedTextPreview`,\n    `isExpiryWarningSent`\n)\nSELECT\n    `id`,\n    `sourceUri`,\n    `sourcePathHint`,\n    `displayName`,\n    `dateTaken`,\n    `dateImported`,\n    `archiveStatus`,\n    `keepReason`,\n    `archiveLocation`,\n    `sizeBytes`,\n    `reviewDueAt`,\n    `expireAt`,\n    `detectedTextPreview`,\n    `isExpiryWarningSent`\nFROM `screenshot_assets`\nWHERE `archiveStatus` = 'ARCHIVED'\n    AND `archiveLocation` IS NOT NULL\n    AND `reviewDueAt` IS NOT NULL\n    AND `expireAt` IS NOT NULL");
                // Removes rows in all four states. That includes ARCHIVED rows the filter skipped
                // and every RESTORED, DELETED or EXPIRED row, none of which were copied.
                database.execSQL("DELETE FROM `screenshot_assets`\nWHERE `archiveStatus` IN ('ARCHIVED', 'RESTORED', 'DELETED', 'EXPIRED')");
                return;
            case 1:
                // 3 -> 4
                database.execSQL("ALTER TABLE `archived_assets` ADD COLUMN `archivedAt` INTEGER");
                return;
            case 2:
                // 4 -> 5
                database.execSQL("CREATE TABLE IF NOT EXISTS `execution_logs` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `operationType` TEXT NOT NULL,\n    `triggerSource` TEXT NOT NULL,\n    `status` TEXT NOT NULL,\n    `executedAt` INTEGER NOT NULL,\n    `summary` TEXT NOT NULL,\n    `details` TEXT\n)");
                return;
            case 3:
                // 5 -> 6
                database.execSQL("CREATE TABLE IF NOT EXISTS `cleanup_stats` (\n    `id` INTEGER NOT NULL,\n    `totalCleanedCount` INTEGER NOT NULL,\n    `totalCleanedBytes` INTEGER NOT NULL,\n    PRIMARY KEY(`id`)\n)");
                return;
            default:
                // 6 -> 7
                database.execSQL("CREATE TABLE IF NOT EXISTS `excluded_assets` (\n    `id` INTEGER NOT NULL,\n    `excludedAt` INTEGER NOT NULL,\n    PRIMARY KEY(`id`)\n)");
                return;
        }
    }
}
