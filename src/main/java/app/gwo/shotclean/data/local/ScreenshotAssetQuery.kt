/*
 * Runs one of three SELECTs on screenshot_assets, chosen by kind, and turns the rows into
 * ScreenshotAssetEntity values. ScreenshotDao_Impl builds an instance, sets dao and argument, then
 * passes it to Room's performSuspending as the block to run on a connection. performSuspending
 * calls invoke, which prepares the statement, binds argument to its one placeholder, reads every
 * column by name and closes the statement. Kind 0 yields a single entity or null, and the other
 * kinds yield a list, so the result is typed Any? and the caller casts it. dao supplies only the
 * converters for the two enum columns.
 */
package app.gwo.shotclean.data.local

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.gwo.shotclean.data.model.ArchiveStatus
import app.gwo.shotclean.data.model.KeepReason

// kind selects the query: 0 = single asset by id, 1 = current archive batch, otherwise pending assets due by a time.
class ScreenshotAssetQuery(
  val kind: Int,
) : Function1<SQLiteConnection, Any?> {
  /**
   * Must be assigned before invoke runs, or reading this lateinit property throws. Each branch
   * uses it only to reach __roomConverters for archiveStatus and keepReason.
   */
  public lateinit var dao: ScreenshotDao_Impl

  // The query's only argument: the asset id for kind 0, a cutoff time for the other kinds.
  public var argument: Long = 0

  /**
   * The runtime type of the result follows kind. It is a ScreenshotAssetEntity or null for 0, and
   * a possibly empty MutableList<ScreenshotAssetEntity> for every other value, so the caller's
   * cast must match the kind it passed.
   */
  override operator fun invoke(connection: SQLiteConnection): Any? = when (this.kind) {
    // Kind 0 fetches one row by id, and LIMIT 1 means at most one row is read.
    0 -> {
        val dao = this.dao
        val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM screenshot_assets WHERE id = ? LIMIT 1")
        try {
          var _argIndex: Int = 1
          // SQLite parameters are numbered from 1, and this statement has a single placeholder,
          // the id.
          _stmt.bindLong(_argIndex, argument)
          // Indices are found by column name rather than position, so the column order that SELECT
          // * returns does not matter. A missing column makes getColumnIndexOrThrow throw before
          // any row is read.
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
          val _result: ScreenshotAssetEntity?
          if (_stmt.step()) {
            // step() returns true only when a row is available; when it returns false the result
            // below is null.
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpSourceUri: String
            // Read with no null check, so this column is taken to hold text and maps to a non-null
            // String field.
            _tmpSourceUri = _stmt.getText(_columnIndexOfSourceUri)
            // Columns that map to nullable fields are checked with isNull first, so a SQL NULL
            // becomes Kotlin null instead of being read as text or a number.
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
            // The stored text is turned into the enum by the converter reached through dao, and
            // keepReason below is converted the same way.
            _tmpArchiveStatus = dao.__roomConverters.stringToArchiveStatus(_tmp)
            val _tmp_1: String
            _tmp_1 = _stmt.getText(_columnIndexOfKeepReason)
            val _tmpKeepReason: KeepReason
            _tmpKeepReason = dao.__roomConverters.stringToKeepReason(_tmp_1)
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
            // The flag is stored as an integer: 0 reads as false, and 1 or any other nonzero value
            // reads as true.
            _tmp_2 = _stmt.getLong(_columnIndexOfIsExpiryWarningSent).toInt()
            _tmpIsExpiryWarningSent = _tmp_2 != 0
            // Arguments are positional, so their order must match ScreenshotAssetEntity's
            // constructor. Adding or moving a column means changing this call and the index
            // lookups together.
            _result = ScreenshotAssetEntity(_tmpId,_tmpSourceUri,_tmpSourcePathHint,_tmpDisplayName,_tmpDateTaken,_tmpDateImported,_tmpArchiveStatus,_tmpKeepReason,_tmpArchiveLocation,_tmpArchiveAfterAt,_tmpSizeBytes,_tmpReviewDueAt,_tmpExpireAt,_tmpDetectedTextPreview,_tmpIsExpiryWarningSent)
          } else {
            // An id with no row gives null rather than an exception.
            _result = null
          }
          _result
        } finally {
          // The finally block closes the statement whether the read succeeds or a lookup or
          // converter throws.
          _stmt.close()
        }
      }
    // Kind 1 returns every row of one archive batch, meaning rows that share the same
    // archiveAfterAt, with the newest dateTaken first.
    1 -> {
        val dao = this.dao
        // Latest archive batch due by the cutoff, or else the earliest pending batch.
        val _stmt: SQLiteStatement = connection.prepare("\n        SELECT * FROM screenshot_assets\n        WHERE archiveStatus IN ('PENDING_ARCHIVE', 'ARCHIVING')\n            AND archiveAfterAt IS NOT NULL\n            AND archiveAfterAt = COALESCE(\n                (\n                    SELECT MAX(archiveAfterAt)\n                    FROM screenshot_assets\n                    WHERE archiveStatus IN ('PENDING_ARCHIVE', 'ARCHIVING')\n                        AND archiveAfterAt IS NOT NULL\n                        AND archiveAfterAt <= ?\n                ),\n                (\n                    SELECT MIN(archiveAfterAt)\n                    FROM screenshot_assets\n                    WHERE archiveStatus IN ('PENDING_ARCHIVE', 'ARCHIVING')\n                        AND archiveAfterAt IS NOT NULL\n                )\n            )\n        ORDER BY dateTaken DESC\n        ")
        // Suppose rows in PENDING_ARCHIVE or ARCHIVING have archiveAfterAt values of 50, 80 and
        // 150. A cutoff of 100 makes the MAX subquery 80, so every such row at 80 comes back. A
        // cutoff of 40 makes MAX NULL, so COALESCE falls back to MIN, which is 50, and rows not
        // yet due are returned. With no such rows, both subqueries are NULL, the equality never
        // holds and the list is empty.
        try {
          var _argIndex: Int = 1
          // The single placeholder sits only in the MAX subquery; the MIN fallback ignores the
          // cutoff.
          _stmt.bindLong(_argIndex, argument)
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
          // Starts empty and stays empty when the query selects no rows.
          val _result: MutableList<ScreenshotAssetEntity> = mutableListOf<ScreenshotAssetEntity>()
          // step() is called until it returns false, and each row adds one entity.
          while (_stmt.step()) {
            val _item: ScreenshotAssetEntity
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
            // The same converters as in kind 0 turn the two stored strings into enums.
            _tmpArchiveStatus = dao.__roomConverters.stringToArchiveStatus(_tmp)
            val _tmp_1: String
            _tmp_1 = _stmt.getText(_columnIndexOfKeepReason)
            val _tmpKeepReason: KeepReason
            _tmpKeepReason = dao.__roomConverters.stringToKeepReason(_tmp_1)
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
            // Built in the same positional order as in kind 0, so both must change together.
            _item = ScreenshotAssetEntity(_tmpId,_tmpSourceUri,_tmpSourcePathHint,_tmpDisplayName,_tmpDateTaken,_tmpDateImported,_tmpArchiveStatus,_tmpKeepReason,_tmpArchiveLocation,_tmpArchiveAfterAt,_tmpSizeBytes,_tmpReviewDueAt,_tmpExpireAt,_tmpDetectedTextPreview,_tmpIsExpiryWarningSent)
            _result.add(_item)
          }
          // Returned as a MutableList, which the caller receives typed as List.
          _result
        } finally {
          // Closed on every path, including when a row fails to convert.
          _stmt.close()
        }
      }
    else -> {
        // Kind 2, and every other value of kind, selects pending rows whose archiveAfterAt is at
        // or before the cutoff.
        val dao = this.dao
        // Only PENDING_ARCHIVE rows match here, not ARCHIVING ones, unlike kind 1. The comparison
        // is inclusive: with a cutoff of 100, rows at 99 and 100 match, a row at 101 does not, and
        // a NULL archiveAfterAt never matches. There is no ORDER BY, so rows come back in SQLite's
        // order.
        val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM screenshot_assets WHERE archiveStatus = 'PENDING_ARCHIVE' AND archiveAfterAt IS NOT NULL AND archiveAfterAt <= ?")
        try {
          var _argIndex: Int = 1
          // Binds the cutoff to the only placeholder.
          _stmt.bindLong(_argIndex, argument)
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
          // Empty when nothing is due by the cutoff.
          val _result: MutableList<ScreenshotAssetEntity> = mutableListOf<ScreenshotAssetEntity>()
          while (_stmt.step()) {
            val _item: ScreenshotAssetEntity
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
            // Converts the stored status text to ArchiveStatus, as in the other branches.
            _tmpArchiveStatus = dao.__roomConverters.stringToArchiveStatus(_tmp)
            val _tmp_1: String
            _tmp_1 = _stmt.getText(_columnIndexOfKeepReason)
            val _tmpKeepReason: KeepReason
            _tmpKeepReason = dao.__roomConverters.stringToKeepReason(_tmp_1)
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
            // 0 reads as false; any other stored value reads as true.
            _tmpIsExpiryWarningSent = _tmp_2 != 0
            // Positional arguments must stay in the entity constructor's order.
            _item = ScreenshotAssetEntity(_tmpId,_tmpSourceUri,_tmpSourcePathHint,_tmpDisplayName,_tmpDateTaken,_tmpDateImported,_tmpArchiveStatus,_tmpKeepReason,_tmpArchiveLocation,_tmpArchiveAfterAt,_tmpSizeBytes,_tmpReviewDueAt,_tmpExpireAt,_tmpDetectedTextPreview,_tmpIsExpiryWarningSent)
            _result.add(_item)
          }
          _result
        } finally {
          // Closed in finally, so a failing row still releases the statement.
          _stmt.close()
        }
      }
  }
}
