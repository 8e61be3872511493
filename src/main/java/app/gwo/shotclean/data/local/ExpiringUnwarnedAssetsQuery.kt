/*
 * Selects the archived_assets rows whose expireAt lies in an inclusive window and whose warning
 * flag is still 0, and maps each row to an ArchivedAssetEntity. The DAO runs it read-only from
 * getExpiryWarnings. Once markExpiryWarningSent sets a row's flag to 1, that row no longer matches
 * here, so each asset comes back only until it is marked. Columns are resolved by name before the
 * row loop. The SQL has no ORDER BY, so rows arrive in SQLite's order. The statement is closed in
 * finally.
 */
package app.gwo.shotclean.data.local

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.gwo.shotclean.data.model.ArchiveStatus
import app.gwo.shotclean.data.model.KeepReason
import androidx.room.util.getColumnIndexOrThrow

// Loads archived assets expiring within [startMillis, endMillis] that have not been warned about yet.
public class ExpiringUnwarnedAssetsQuery(
  private val startMillis: Long,
  private val endMillis: Long,
) : Function1<Any?, Any> {
  public override fun invoke(_connection: Any?): Any {
    val connection: SQLiteConnection = _connection as SQLiteConnection
    // BETWEEN includes both ends: with bounds 100 and 200, expireAt values of 100 and 200 match
    // and 201 does not. If startMillis exceeds endMillis, nothing matches.
    val _sql: String =
        "SELECT * FROM archived_assets WHERE expireAt BETWEEN ? AND ? AND isExpiryWarningSent = 0"
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Positions 1 and 2 are the lower and upper bounds of BETWEEN, in that order, so swapping
      // the values empties the result.
      _stmt.bindLong(_argIndex, startMillis)
      _argIndex = 2
      _stmt.bindLong(_argIndex, endMillis)
      // A missing column throws here, before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfSourceUri: Int = getColumnIndexOrThrow(_stmt, "sourceUri")
      val _columnIndexOfSourcePathHint: Int = getColumnIndexOrThrow(_stmt, "sourcePathHint")
      val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
      val _columnIndexOfDateTaken: Int = getColumnIndexOrThrow(_stmt, "dateTaken")
      val _columnIndexOfDateImported: Int = getColumnIndexOrThrow(_stmt, "dateImported")
      val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
      val _columnIndexOfArchiveStatus: Int = getColumnIndexOrThrow(_stmt, "archiveStatus")
      val _columnIndexOfKeepReason: Int = getColumnIndexOrThrow(_stmt, "keepReason")
      val _columnIndexOfArchiveLocation: Int = getColumnIndexOrThrow(_stmt, "archiveLocation")
      val _columnIndexOfSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sizeBytes")
      val _columnIndexOfReviewDueAt: Int = getColumnIndexOrThrow(_stmt, "reviewDueAt")
      val _columnIndexOfExpireAt: Int = getColumnIndexOrThrow(_stmt, "expireAt")
      val _columnIndexOfDetectedTextPreview: Int = getColumnIndexOrThrow(_stmt, "detectedTextPreview")
      val _columnIndexOfIsExpiryWarningSent: Int = getColumnIndexOrThrow(_stmt, "isExpiryWarningSent")
      val _result: MutableList<ArchivedAssetEntity> = mutableListOf()
      // The list stays empty when no row falls in the window or when every row in it has already
      // been marked.
      while (_stmt.step()) {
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
        val _tmpArchivedAt: Long?
        if (_stmt.isNull(_columnIndexOfArchivedAt)) {
          _tmpArchivedAt = null
        } else {
          _tmpArchivedAt = _stmt.getLong(_columnIndexOfArchivedAt)
        }
        val _tmpArchiveStatusText: String
        _tmpArchiveStatusText = _stmt.getText(_columnIndexOfArchiveStatus)
        // Converters turns the stored names back into enum values.
        val _tmpArchiveStatus: ArchiveStatus = Converters.stringToArchiveStatus(_tmpArchiveStatusText)
        val _tmpKeepReasonText: String
        _tmpKeepReasonText = _stmt.getText(_columnIndexOfKeepReason)
        val _tmpKeepReason: KeepReason = Converters.stringToKeepReason(_tmpKeepReasonText)
        val _tmpArchiveLocation: String
        _tmpArchiveLocation = _stmt.getText(_columnIndexOfArchiveLocation)
        val _tmpSizeBytes: Long
        _tmpSizeBytes = _stmt.getLong(_columnIndexOfSizeBytes)
        val _tmpReviewDueAt: Long
        _tmpReviewDueAt = _stmt.getLong(_columnIndexOfReviewDueAt)
        val _tmpExpireAt: Long
        _tmpExpireAt = _stmt.getLong(_columnIndexOfExpireAt)
        val _tmpDetectedTextPreview: String?
        if (_stmt.isNull(_columnIndexOfDetectedTextPreview)) {
          _tmpDetectedTextPreview = null
        } else {
          _tmpDetectedTextPreview = _stmt.getText(_columnIndexOfDetectedTextPreview)
        }
        val _tmpIsExpiryWarningSent: Boolean
        val _tmpIsExpiryWarningSentValue: Int
        // Because the WHERE clause keeps only rows whose flag is 0, this yields false for every
        // returned entity.
        _tmpIsExpiryWarningSentValue = _stmt.getLong(_columnIndexOfIsExpiryWarningSent).toInt()
        _tmpIsExpiryWarningSent = _tmpIsExpiryWarningSentValue != 0
        _result.add(ArchivedAssetEntity(_tmpId,_tmpSourceUri,_tmpSourcePathHint,_tmpDisplayName,_tmpDateTaken,_tmpDateImported,_tmpArchivedAt,_tmpArchiveStatus,_tmpKeepReason,_tmpArchiveLocation,_tmpSizeBytes,_tmpReviewDueAt,_tmpExpireAt,_tmpDetectedTextPreview,_tmpIsExpiryWarningSent))
      }
      return _result
    } finally {
      // This runs on success and on any exception, so the statement never outlives the call.
      _stmt.close()
    }
  }
}
