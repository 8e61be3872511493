/*
 * Implements ScreenshotDao over Room. Each DAO method runs SQL on a connection through
 * performSuspending, or through createFlow for the observe methods, and maps screenshot_assets
 * rows to ScreenshotAssetEntity. Reads pass isReadOnly true and no transaction, while writes pass
 * false and true, so each write runs in its own transaction. Fixed queries go to
 * ScreenshotAssetQuery and ScreenshotListQuery, which take this object as dao to reach
 * __roomConverters. Id-list queries build their SQL with one placeholder per id, and the Flow
 * methods re-run their query when a listed table changes.
 */
package app.gwo.shotclean.data.local

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.gwo.shotclean.data.model.ArchiveStatus
import app.gwo.shotclean.data.model.KeepReason
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow

public class ScreenshotDao_Impl(
  __db: RoomDatabase,
) : ScreenshotDao {
  /**
   * The database that every call runs against; it is passed to performSuspending and createFlow.
   */
  public val __db: RoomDatabase

  /**
   * Writes entities for upsert and upsertMany, and is created once in init.
   */
  public val __insertAdapterOfScreenshotAssetEntity: ScreenshotAssetInsertAdapter

  /**
   * Read by ScreenshotAssetQuery and ScreenshotListQuery through their dao field, as well as by
   * the methods here.
   */
  public val __roomConverters: Converters = Converters

  init {
    this.__db = __db
    this.__insertAdapterOfScreenshotAssetEntity = ScreenshotAssetInsertAdapter()
  }

  /**
   * Returns the rows whose id is in ids, as a List of ScreenshotAssetEntity. Ids with
   * no row are skipped, and a repeated id still yields its row once. There is no ORDER BY, so rows
   * come back in SQLite's order, not in the order of ids.
   */
  override suspend fun getByIds(ids: List<Long>): List<ScreenshotAssetEntity> {
    // The SQL is built before the database call with one ? per id. For example, three ids give
    // "SELECT * FROM screenshot_assets WHERE id IN (?,?,?)".
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM screenshot_assets WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // Ids are bound to placeholders 1 to ids.size in list order, matching the count appended
      // above.
      var _argIndex: Int = 1
      for (_item: Long in ids) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfSourceUri: Int = getColumnIndexOrThrow(_stmt, "sourceUri")
      val _columnIndexOfSourcePathHint: Int = getColumnIndexOrThrow(_stmt, "sourcePathHint")
      val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
      val _columnIndexOfDateTaken: Int = getColumnIndexOrThrow(_stmt, "dateTaken")
      val _columnIndexOfDateImported: Int = getColumnIndexOrThrow(_stmt, "dateImported")
      val _columnIndexOfArchiveStatus: Int = getColumnIndexOrThrow(_stmt, "archiveStatus")
      val _columnIndexOfKeepReason: Int = getColumnIndexOrThrow(_stmt, "keepReason")
      val _columnIndexOfArchiveLocation: Int = getColumnIndexOrThrow(_stmt, "archiveLocation")
      val _columnIndexOfArchiveAfterAt: Int = getColumnIndexOrThrow(_stmt, "archiveAfterAt")
      val _columnIndexOfSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sizeBytes")
      val _columnIndexOfReviewDueAt: Int = getColumnIndexOrThrow(_stmt, "reviewDueAt")
      val _columnIndexOfExpireAt: Int = getColumnIndexOrThrow(_stmt, "expireAt")
      val _columnIndexOfDetectedTextPreview: Int = getColumnIndexOrThrow(_stmt, "detectedTextPreview")
      val _columnIndexOfIsExpiryWarningSent: Int = getColumnIndexOrThrow(_stmt, "isExpiryWarningSent")
      // Holds one entity per returned row, mapped the same way as in ScreenshotAssetQuery.
      val _result: MutableList<ScreenshotAssetEntity> = mutableListOf<ScreenshotAssetEntity>()
      try {
        while (_stmt.step()) {
          val _item_1: ScreenshotAssetEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpSourceUri: String
          _tmpSourceUri = _stmt.getText(_columnIndexOfSourceUri)
          val _tmpSourcePathHint: String?
          if (_stmt.isNull(_columnIndexOfSourcePathHint)) {
            _tmpSourcePathHint = null
          } else {
            _tmpSourcePathHint = _stmt.getText(_columnIndexOfSourcePathHint)
          }
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpDateTaken: Long
          _tmpDateTaken = _stmt.getLong(_columnIndexOfDateTaken)
          val _tmpDateImported: Long
          _tmpDateImported = _stmt.getLong(_columnIndexOfDateImported)
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfArchiveStatus)
          val _tmpArchiveStatus: ArchiveStatus
          // Uses this object's converters directly, where the query classes go through dao.
          _tmpArchiveStatus = __roomConverters.stringToArchiveStatus(_tmp)
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfKeepReason)
          val _tmpKeepReason: KeepReason
          _tmpKeepReason = __roomConverters.stringToKeepReason(_tmp_1)
          val _tmpArchiveLocation: String?
          if (_stmt.isNull(_columnIndexOfArchiveLocation)) {
            _tmpArchiveLocation = null
          } else {
            _tmpArchiveLocation = _stmt.getText(_columnIndexOfArchiveLocation)
          }
          val _tmpArchiveAfterAt: Long?
          if (_stmt.isNull(_columnIndexOfArchiveAfterAt)) {
            _tmpArchiveAfterAt = null
          } else {
            _tmpArchiveAfterAt = _stmt.getLong(_columnIndexOfArchiveAfterAt)
          }
          val _tmpSizeBytes: Long
          _tmpSizeBytes = _stmt.getLong(_columnIndexOfSizeBytes)
          val _tmpReviewDueAt: Long?
          if (_stmt.isNull(_columnIndexOfReviewDueAt)) {
            _tmpReviewDueAt = null
          } else {
            _tmpReviewDueAt = _stmt.getLong(_columnIndexOfReviewDueAt)
          }
          val _tmpExpireAt: Long?
          if (_stmt.isNull(_columnIndexOfExpireAt)) {
            _tmpExpireAt = null
          } else {
            _tmpExpireAt = _stmt.getLong(_columnIndexOfExpireAt)
          }
          val _tmpDetectedTextPreview: String?
          if (_stmt.isNull(_columnIndexOfDetectedTextPreview)) {
            _tmpDetectedTextPreview = null
          } else {
            _tmpDetectedTextPreview = _stmt.getText(_columnIndexOfDetectedTextPreview)
          }
          val _tmpIsExpiryWarningSent: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsExpiryWarningSent).toInt()
          _tmpIsExpiryWarningSent = _tmp_2 != 0
          // Positional arguments must follow the entity constructor's order.
          _item_1 = ScreenshotAssetEntity(_tmpId,_tmpSourceUri,_tmpSourcePathHint,_tmpDisplayName,_tmpDateTaken,_tmpDateImported,_tmpArchiveStatus,_tmpKeepReason,_tmpArchiveLocation,_tmpArchiveAfterAt,_tmpSizeBytes,_tmpReviewDueAt,_tmpExpireAt,_tmpDetectedTextPreview,_tmpIsExpiryWarningSent)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row whose id is in ids, inside a write transaction, and ids with no row are
   * ignored. The SQL is built the same way as in getByIds.
   */
  override suspend fun deleteByIds(ids: List<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM screenshot_assets WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // A single step runs the DELETE, which returns no rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds a kind 0 query, sets dao and argument with also before handing it over, and casts the
   * Any? result back. getReadyToArchive below does the same with kind 1.
   */
  override suspend fun getById(id: Long): ScreenshotAssetEntity? =
      performSuspending(__db, true, false, ScreenshotAssetQuery(0).also { it.dao = this; it.argument = id }) as ScreenshotAssetEntity?

  override suspend fun getReadyToArchive(cutoff: Long): List<ScreenshotAssetEntity> =
      performSuspending(__db, true, false, ScreenshotAssetQuery(1).also { it.dao = this; it.argument = cutoff }) as List<ScreenshotAssetEntity>

  /**
   * Kind 2 returns PENDING_ARCHIVE rows due at or before cutoff, cast from Any? to a list.
   */
  override suspend fun getPendingArchiveBefore(cutoff: Long): List<ScreenshotAssetEntity> =
      performSuspending(__db, true, false, ScreenshotAssetQuery(2).also { it.dao = this; it.argument = cutoff }) as List<ScreenshotAssetEntity>

  /**
   * ScreenshotListQuery is typed to return a list, so neither this call nor the next needs a cast.
   */
  override suspend fun getAll(): List<ScreenshotAssetEntity> =
      performSuspending(__db, true, false, ScreenshotListQuery(0).also { it.dao = this })

  override suspend fun getUnclassifiedActive(): List<ScreenshotAssetEntity> =
      performSuspending(__db, true, false, ScreenshotListQuery(1).also { it.dao = this })

  /**
   * Passes the connection and the entity to the insert adapter inside a write transaction.
   */
  override suspend fun upsert(entity: ScreenshotAssetEntity) {
    performSuspending(__db, false, true) { __insertAdapterOfScreenshotAssetEntity.insert(it, entity) }
  }

  /**
   * The whole list goes through one call, so all its inserts share a single transaction.
   */
  override suspend fun upsertMany(entities: List<ScreenshotAssetEntity>) {
    performSuspending(__db, false, true) { __insertAdapterOfScreenshotAssetEntity.insert(it, entities) }
  }

  override suspend fun updateClassification(
    assetId: Long,
    archiveStatus: String,
    keepReason: String,
    detectedTextPreview: String?,
    archiveAfterAt: Long?,
  ) {
    // Every field is set before the update runs, since archiveStatus and keepReason are lateinit
    // and throw if read unset.
    val _update = ScreenshotClassificationUpdate()
    _update.assetId = assetId
    _update.archiveStatus = archiveStatus
    _update.keepReason = keepReason
    _update.detectedTextPreview = detectedTextPreview
    _update.archiveAfterAt = archiveAfterAt
    performSuspending(__db, false, true, _update)
  }

  /** Puts a row back to PENDING_ARCHIVE, as after an archive attempt that did not finish. */
  override suspend fun resetPendingArchive(assetId: Long) {
    // Only archiveStatus changes, so archiveAfterAt and the other columns keep their values. An id
    // with no row changes nothing.
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("UPDATE screenshot_assets SET archiveStatus = 'PENDING_ARCHIVE' WHERE id = ?")
      try {
        _stmt.bindLong(1, assetId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Watches screenshot_assets, so any change to that table re-runs the query and emits a fresh
   * list, newest dateTaken first.
   */
  override fun observePending(): Flow<List<ScreenshotAssetEntity>> =
      createFlow(__db, false, arrayOf("screenshot_assets")) {
        readAll(it, "SELECT * FROM screenshot_assets WHERE archiveStatus = 'PENDING_ARCHIVE' ORDER BY dateTaken DESC")
      }

  /**
   * Both tables are watched because the query also reads excluded_assets in its subquery, so a
   * change to either re-runs it.
   */
  override fun observeExcluded(): Flow<List<ScreenshotAssetEntity>> =
      createFlow(__db, false, arrayOf("screenshot_assets", "excluded_assets")) {
        readAll(it, "SELECT * FROM screenshot_assets WHERE id IN (SELECT id FROM excluded_assets) ORDER BY dateTaken DESC")
      }

  /**
   * Counts for the dashboard. archivedCount counts rows still marked ARCHIVED here; archived
   * screenshots proper live in archived_assets. archiveBytes is the size waiting to be archived.
   */
  override fun observeDashboardStats(): Flow<DashboardStatsProjection> =
      createFlow(__db, false, arrayOf("screenshot_assets")) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*), COUNT(CASE WHEN archiveStatus = 'PENDING_ARCHIVE' THEN 1 END), COUNT(CASE WHEN archiveStatus = 'ARCHIVED' THEN 1 END), COUNT(CASE WHEN keepReason != 'NONE' THEN 1 END), SUM(CASE WHEN archiveStatus = 'PENDING_ARCHIVE' THEN sizeBytes END) FROM screenshot_assets")
        try {
          // An aggregate query without GROUP BY returns exactly one row, even on an empty table,
          // so a single step is enough.
          _stmt.step()
          // The COUNT columns are never NULL, but the SUM is NULL when no row is pending and
          // becomes null. For example, two pending rows of 100 and 200 bytes with keepReason NONE,
          // plus one ACTIVE row with another keep reason, give (3, 2, 0, 1, 300).
          DashboardStatsProjection(_stmt.getLong(0).toInt(), _stmt.getLong(1).toInt(), _stmt.getLong(2).toInt(), _stmt.getLong(3).toInt(), if (_stmt.isNull(4)) null else _stmt.getLong(4))
        } finally {
          _stmt.close()
        }
      }

  /** Runs [sql], which selects whole rows, and reads them in ScreenshotAssetEntity's order. */
  private fun readAll(_connection: SQLiteConnection, sql: String): List<ScreenshotAssetEntity> {
    // Keeps the indices in a list ordered like the constructor, so _columns[i] is the i-th
    // constructor argument.
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      val _columns = listOf("id", "sourceUri", "sourcePathHint", "displayName", "dateTaken", "dateImported", "archiveStatus", "keepReason", "archiveLocation", "archiveAfterAt", "sizeBytes", "reviewDueAt", "expireAt", "detectedTextPreview", "isExpiryWarningSent").map { getColumnIndexOrThrow(_stmt, it) }
      // Both helpers return null for a SQL NULL, and the !! below marks the columns that map to
      // non-null fields and throws when they are NULL.
      val _text = { i: Int -> if (_stmt.isNull(_columns[i])) null else _stmt.getText(_columns[i]) }
      val _long = { i: Int -> if (_stmt.isNull(_columns[i])) null else _stmt.getLong(_columns[i]) }
      val _result = mutableListOf<ScreenshotAssetEntity>()
      while (_stmt.step()) {
        // Position 14 is isExpiryWarningSent, compared as a Long, so 0 gives false.
        _result.add(ScreenshotAssetEntity(_long(0)!!, _text(1)!!, _text(2), _text(3)!!, _long(4)!!, _long(5)!!, __roomConverters.stringToArchiveStatus(_text(6)!!), __roomConverters.stringToKeepReason(_text(7)!!), _text(8), _long(9), _long(10)!!, _long(11), _long(12), _text(13), _long(14) != 0L))
      }
      // Empty when no row matches.
      return _result
    } finally {
      // Closed in finally, even if a row fails a !! check or a conversion.
      _stmt.close()
    }
  }
}
