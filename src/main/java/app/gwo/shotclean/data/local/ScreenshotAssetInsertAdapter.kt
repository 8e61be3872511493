package app.gwo.shotclean.data.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/** INSERT OR REPLACE of a whole screenshot_assets row; enums are written by name. */
class ScreenshotAssetInsertAdapter : EntityInsertAdapter<ScreenshotAssetEntity>() {
    override fun createQuery(): String = "INSERT OR REPLACE INTO `screenshot_assets` (`id`,`sourceUri`,`sourcePathHint`,`displayName`,`dateTaken`,`dateImported`,`archiveStatus`,`keepReason`,`archiveLocation`,`archiveAfterAt`,`sizeBytes`,`reviewDueAt`,`expireAt`,`detectedTextPreview`,`isExpiryWarningSent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: ScreenshotAssetEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.sourceUri)
        entity.sourcePathHint?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
        statement.bindText(4, entity.displayName)
        statement.bindLong(5, entity.dateTaken)
        statement.bindLong(6, entity.dateImported)
        statement.bindText(7, entity.archiveStatus.name)
        statement.bindText(8, entity.keepReason.name)
        entity.archiveLocation?.let { statement.bindText(9, it) } ?: statement.bindNull(9)
        entity.archiveAfterAt?.let { statement.bindLong(10, it) } ?: statement.bindNull(10)
        statement.bindLong(11, entity.sizeBytes)
        entity.reviewDueAt?.let { statement.bindLong(12, it) } ?: statement.bindNull(12)
        entity.expireAt?.let { statement.bindLong(13, it) } ?: statement.bindNull(13)
        entity.detectedTextPreview?.let { statement.bindText(14, it) } ?: statement.bindNull(14)
        statement.bindLong(15, if (entity.isExpiryWarningSent) 1L else 0L)
    }
}
