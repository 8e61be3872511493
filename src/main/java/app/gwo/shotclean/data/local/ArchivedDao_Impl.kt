package app.gwo.shotclean.data.local

import androidx.sqlite.driver.SupportSQLiteStatement
import androidx.room.RoomDatabase
import io.sentry.SentryUUID
import io.sentry.hints.SessionEndHint
import kotlin.appendPlaceholders
import kotlin.performSuspending

/**
 * Writes archived_assets rows through an insert adapter and deletes rows by id. Enum columns are
 * written as their constant names, and the query classes read them back from the same text.
 */
public class ArchivedDao_Impl(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  public val __insertAdapterOfArchivedAssetEntity: SentryUUID<ArchivedAssetEntity>

  public val __roomConverters: SessionEndHint = SessionEndHint()
  init {
    this.__db = __db
    this.__insertAdapterOfArchivedAssetEntity = object : SentryUUID<ArchivedAssetEntity>() {
      // INSERT OR REPLACE means a conflicting row is replaced by the whole new row, so every
      // column is bound. The column order here must match bind indexes 1 to 15 below.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `archived_assets` (`id`,`sourceUri`,`sourcePathHint`,`displayName`,`dateTaken`,`dateImported`,`archivedAt`,`archiveStatus`,`keepReason`,`archiveLocation`,`sizeBytes`,`reviewDueAt`,`expireAt`,`detectedTextPreview`,`isExpiryWarningSent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: ArchivedAssetEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.sourceUri)
        val _tmpSourcePathHint: String? = entity.sourcePathHint
        if (_tmpSourcePathHint == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpSourcePathHint)
        }
        statement.bindText(4, entity.displayName)
        statement.bindLong(5, entity.dateTaken)
        statement.bindLong(6, entity.dateImported)
        val _tmpArchivedAt: Long? = entity.archivedAt
        if (_tmpArchivedAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpArchivedAt)
        }
        // The enum name is stored, so renaming a constant leaves old rows with text that no longer
        // matches it.
        val _tmpArchiveStatus: String = entity.archiveStatus.name
        statement.bindText(8, _tmpArchiveStatus)
        val _tmpKeepReason: String = entity.keepReason.name
        statement.bindText(9, _tmpKeepReason)
        statement.bindText(10, entity.archiveLocation)
        statement.bindLong(11, entity.sizeBytes)
        statement.bindLong(12, entity.reviewDueAt)
        statement.bindLong(13, entity.expireAt)
        val _tmpDetectedTextPreview: String? = entity.detectedTextPreview
        if (_tmpDetectedTextPreview == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpDetectedTextPreview)
        }
        // The flag is stored as 1 or 0. Readers treat any nonzero value as true.
        val _tmpIsExpiryWarningSent: Int = if (entity.isExpiryWarningSent) 1 else 0
        statement.bindLong(15, _tmpIsExpiryWarningSent.toLong())
      }
    }
  }

  public suspend fun deleteByIds(ids: List<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM archived_assets WHERE id IN (")
    val _inputSize: Int = ids.size
    // Adds one placeholder per id, so the binding loop below fills each one. For example, three
    // ids give "IN (?,?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SupportSQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite bind indexes start at 1, not 0.
        var _argIndex: Int = 1
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }
}
