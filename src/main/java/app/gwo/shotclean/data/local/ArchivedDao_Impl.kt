/*
 * Implements ArchivedDao over Room for the archived_assets table. Each write runs in a transaction
 * through performSuspending. upsert binds an entity with the insert adapter, and deleteByIds and
 * markExpiryWarningSent build one IN list sized to the given ids. One-shot reads hand the query
 * classes in this package to performSuspending as read-only blocks. The observe methods wrap those
 * queries in createFlow, so each Flow queries again whenever archived_assets changes.
 * markExpiryWarningSent sets the flag that getExpiryWarnings filters on, so ids marked after a
 * warning drop out of later results.
 */
package app.gwo.shotclean.data.local

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow

public class ArchivedDao_Impl(
  __db: RoomDatabase,
) : ArchivedDao {
  public val __db: RoomDatabase

  /**
   * Holds the INSERT OR REPLACE statement and the binding of each entity field to its placeholder,
   * shared by every upsert.
   */
  public val __insertAdapterOfArchivedAssetEntity: EntityInsertAdapter<ArchivedAssetEntity>

  public val __roomConverters: Converters = Converters
  init {
    this.__db = __db
    this.__insertAdapterOfArchivedAssetEntity = object : EntityInsertAdapter<ArchivedAssetEntity>() {
      // OR REPLACE makes a row that conflicts on a key get replaced instead of failing the insert,
      // which lets upsert both add and update.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `archived_assets` (`id`,`sourceUri`,`sourcePathHint`,`displayName`,`dateTaken`,`dateImported`,`archivedAt`,`archiveStatus`,`keepReason`,`archiveLocation`,`sizeBytes`,`reviewDueAt`,`expireAt`,`detectedTextPreview`,`isExpiryWarningSent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers follow the column list in createQuery exactly, so moving a column
      // there means renumbering here.
      public override fun bind(statement: SQLiteStatement, entity: ArchivedAssetEntity) {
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
        // Enums are stored by name, so renaming a constant changes the stored text that Converters
        // reads back.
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
        // Booleans are written as 1 or 0, and the read queries treat any nonzero value as true.
        val _tmpIsExpiryWarningSent: Int = if (entity.isExpiryWarningSent) 1 else 0
        statement.bindLong(15, _tmpIsExpiryWarningSent.toLong())
      }
    }
  }

  override suspend fun deleteByIds(ids: List<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM archived_assets WHERE id IN (")
    val _inputSize: Int = ids.size
    // One ? is appended per id, so three ids give IN (?,?,?). An empty list gives IN (), which
    // SQLite accepts and which matches no row.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The flags ask for a writable connection inside a transaction.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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
  /**
   * Builds its IN list the same way as deleteByIds and sets the flag to 1 on every listed row.
   */
  override suspend fun markExpiryWarningSent(ids: List<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE archived_assets SET isExpiryWarningSent = 1 WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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


  override suspend fun upsert(entity: ArchivedAssetEntity) {
    performSuspending(__db, false, true) { __insertAdapterOfArchivedAssetEntity.insert(it, entity) }
  }

  /**
   * Both bounds are inclusive, and only rows whose warning flag is still 0 come back.
   */
  override suspend fun getExpiryWarnings(from: Long, to: Long): List<ArchivedAssetEntity> =
      performSuspending(__db, true, false, ExpiringUnwarnedAssetsQuery(from, to)) as List<ArchivedAssetEntity>

  override suspend fun getExpired(cutoff: Long): List<ArchivedAssetEntity> =
      performSuspending(__db, true, false, ExpiredArchivedAssetsQuery(cutoff)) as List<ArchivedAssetEntity>

  override suspend fun countReviewDue(start: Long, end: Long): Int =
      performSuspending(__db, true, false, ReviewDueCountQuery(start, end)) as Int

  override fun observeAll(): Flow<List<ArchivedAssetEntity>> =
      createFlow(__db, false, arrayOf("archived_assets")) {
        // The expiry query with no upper bound reads every row; newest first, as the archive
        // list shows them.
        (ExpiredArchivedAssetsQuery(Long.MAX_VALUE)(it) as List<ArchivedAssetEntity>).sortedByDescending { a -> a.dateTaken }
      }

  /**
   * Emits null while no row has this id, and the entity once one does.
   */
  override fun observeById(id: Long): Flow<ArchivedAssetEntity?> =
      createFlow(__db, false, arrayOf("archived_assets")) { ArchivedAssetByIdQuery(id)(it) as ArchivedAssetEntity? }

  override fun observeStats(): Flow<ArchivedStatsProjection> =
      createFlow(__db, false, arrayOf("archived_assets")) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*), COUNT(CASE WHEN keepReason != 'NONE' THEN 1 END), SUM(sizeBytes) FROM archived_assets")
        try {
          _stmt.step()
          ArchivedStatsProjection(_stmt.getLong(0).toInt(), _stmt.getLong(1).toInt(), if (_stmt.isNull(2)) null else _stmt.getLong(2))
        } finally {
          _stmt.close()
        }
      }
}
