/*
 * Reads at most one archived_assets row by id through a SQLiteConnection and turns it into an
 * ArchivedAssetEntity, or null when no row matches. The DAO in this package runs it from
 * observeById, so it runs again each time the table changes. Column positions are looked up by
 * name first. The single row is then read field by field: enum text is mapped through Converters
 * and the integer flag becomes a Boolean. The prepared statement is closed on every path,
 * including when a read or conversion throws.
 */
package app.gwo.shotclean.data.local

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.gwo.shotclean.data.model.ArchiveStatus
import app.gwo.shotclean.data.model.KeepReason
import androidx.room.util.getColumnIndexOrThrow

// Loads the archived asset with the given id, or null when there is none.
public class ArchivedAssetByIdQuery(
  private val id: Long,
) : Function1<Any?, Any?> {
  /**
   * The argument must be a SQLiteConnection, because the cast throws ClassCastException for
   * anything else.
   */
  public override fun invoke(_connection: Any?): Any? {
    val connection: SQLiteConnection = _connection as SQLiteConnection
    val _sql: String = "SELECT * FROM archived_assets WHERE id = ? LIMIT 1"
    // LIMIT 1 caps the result at one row, so a single step decides between an entity and null.
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      // Because columns are looked up by name, the reads below do not depend on the order in which
      // SELECT * returns them, and a missing column throws here before any row is read.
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
      val _result: ArchivedAssetEntity?
      if (_stmt.step()) {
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
        // Converters turns the stored text back into the enum, the reverse of the name that the
        // DAO's insert adapter writes.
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
        // The flag is stored as an integer: 0 gives false and any other value, such as 1, gives
        // true.
        _tmpIsExpiryWarningSentValue = _stmt.getLong(_columnIndexOfIsExpiryWarningSent).toInt()
        _tmpIsExpiryWarningSent = _tmpIsExpiryWarningSentValue != 0
        _result = ArchivedAssetEntity(_tmpId,_tmpSourceUri,_tmpSourcePathHint,_tmpDisplayName,_tmpDateTaken,_tmpDateImported,_tmpArchivedAt,_tmpArchiveStatus,_tmpKeepReason,_tmpArchiveLocation,_tmpSizeBytes,_tmpReviewDueAt,_tmpExpireAt,_tmpDetectedTextPreview,_tmpIsExpiryWarningSent)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Closing in finally releases the statement even when a column lookup or conversion throws.
      _stmt.close()
    }
  }
}
