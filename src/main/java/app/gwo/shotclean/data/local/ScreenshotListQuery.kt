/*
 * Runs one of two fixed SELECTs on screenshot_assets, chosen by kind, and returns every matching
 * row as a ScreenshotAssetEntity list. ScreenshotDao_Impl creates it for getAll and
 * getUnclassifiedActive, sets dao, and passes it to performSuspending, which calls invoke with a
 * connection. Neither branch binds any argument. Both look up column indices by name, read rows
 * until step() returns false, and close the statement in finally. dao is used only for its
 * converters.
 */
package app.gwo.shotclean.data.local

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.gwo.shotclean.data.model.ArchiveStatus
import app.gwo.shotclean.data.model.KeepReason

// kind selects the query: 0 = active or pending-archive assets, otherwise active assets without a keep reason.
class ScreenshotListQuery(
  val kind: Int,
) : Function1<SQLiteConnection, List<ScreenshotAssetEntity>> {
  /**
   * Must be set before invoke runs, because reading it unset throws. Both branches reach
   * __roomConverters through it.
   */
  public lateinit var dao: ScreenshotDao_Impl

  /**
   * Unlike ScreenshotAssetQuery, the result is a list for every kind, so callers need no cast.
   */
  override operator fun invoke(connection: SQLiteConnection): List<ScreenshotAssetEntity> =
      when (this.kind) {
    // Kind 0 returns rows in ACTIVE or PENDING_ARCHIVE, leaving out any other status such as
    // ARCHIVING or ARCHIVED. There is no ORDER BY, so rows come back in SQLite's order.
    0 -> {
        val dao = this.dao
        val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM screenshot_assets WHERE archiveStatus IN ('ACTIVE', 'PENDING_ARCHIVE')")
        try {
          // Looking columns up by name keeps the mapping correct whatever order SELECT * returns,
          // and a missing column throws here before any row is read.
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
          // Empty when no row has either status.
          val _result: MutableList<ScreenshotAssetEntity> = mutableListOf<ScreenshotAssetEntity>()
          // Each call to step() moves to the next row, and the loop ends when none is left.
          while (_stmt.step()) {
            val _item: ScreenshotAssetEntity
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpSourceUri: String
            // Read with no null check, so the column maps to a non-null String.
            _tmpSourceUri = _stmt.getText(_columnIndexOfSourceUri)
            // Nullable fields check isNull first, so a SQL NULL becomes Kotlin null rather than
            // text or a number.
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
            // The converter reached through dao turns the stored text into the enum, and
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
            // The flag is stored as an integer: 0 reads as false, and any nonzero value reads as
            // true.
            _tmp_2 = _stmt.getLong(_columnIndexOfIsExpiryWarningSent).toInt()
            _tmpIsExpiryWarningSent = _tmp_2 != 0
            // Positional arguments must stay in ScreenshotAssetEntity's constructor order, so
            // adding a column means changing this call and the lookups above.
            _item = ScreenshotAssetEntity(_tmpId,_tmpSourceUri,_tmpSourcePathHint,_tmpDisplayName,_tmpDateTaken,_tmpDateImported,_tmpArchiveStatus,_tmpKeepReason,_tmpArchiveLocation,_tmpArchiveAfterAt,_tmpSizeBytes,_tmpReviewDueAt,_tmpExpireAt,_tmpDetectedTextPreview,_tmpIsExpiryWarningSent)
            _result.add(_item)
          }
          _result
        } finally {
          // Closed in finally, so a failed lookup or conversion still releases the statement.
          _stmt.close()
        }
      }
    else -> {
        // Kind 1, and every other value of kind, selects ACTIVE rows whose keepReason is exactly
        // 'NONE'. Rows with any other keep reason or a NULL one do not match, and PENDING_ARCHIVE
        // rows are left out too.
        val dao = this.dao
        val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM screenshot_assets WHERE archiveStatus = 'ACTIVE' AND keepReason = 'NONE'")
        try {
          // Column indices are found by name, as in kind 0, and a missing column throws here.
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
          // Holds one entity per matching row.
          val _result: MutableList<ScreenshotAssetEntity> = mutableListOf<ScreenshotAssetEntity>()
          // Rows are mapped exactly as in kind 0, until step() returns false.
          while (_stmt.step()) {
            val _item: ScreenshotAssetEntity
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpSourceUri: String
            _tmpSourceUri = _stmt.getText(_columnIndexOfSourceUri)
            // A NULL path hint becomes null.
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
            // Converts the status text with the same converter as kind 0.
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
            // 0 reads as false; any other value reads as true.
            _tmp_2 = _stmt.getLong(_columnIndexOfIsExpiryWarningSent).toInt()
            _tmpIsExpiryWarningSent = _tmp_2 != 0
            // Positional order must match the entity constructor, the same as in kind 0.
            _item = ScreenshotAssetEntity(_tmpId,_tmpSourceUri,_tmpSourcePathHint,_tmpDisplayName,_tmpDateTaken,_tmpDateImported,_tmpArchiveStatus,_tmpKeepReason,_tmpArchiveLocation,_tmpArchiveAfterAt,_tmpSizeBytes,_tmpReviewDueAt,_tmpExpireAt,_tmpDetectedTextPreview,_tmpIsExpiryWarningSent)
            _result.add(_item)
          }
          // Empty when no row is ACTIVE with keepReason 'NONE'.
          _result
        } finally {
          // Closed on every path, including when a conversion throws.
          _stmt.close()
        }
      }
      }
}
