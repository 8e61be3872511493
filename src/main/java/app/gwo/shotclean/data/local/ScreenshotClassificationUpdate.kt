/*
 * Writes a new classification to one screenshot_assets row: archiveStatus, keepReason,
 * detectedTextPreview and archiveAfterAt, matched by assetId. Every field must be set before
 * invoke runs, since archiveStatus or keepReason left unset throws. If no row has that id, the
 * UPDATE changes nothing and raises no error.
 */
package app.gwo.shotclean.data.local

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class ScreenshotClassificationUpdate : Function1<SQLiteConnection, Unit> {
  public lateinit var archiveStatus: String

  public lateinit var keepReason: String

  public var detectedTextPreview: String? = null

  public var archiveAfterAt: Long? = null

  public var assetId: Long = 0

  override operator fun invoke(connection: SQLiteConnection) {
    val _detectedTextPreview: String? = detectedTextPreview
    val _archiveAfterAt: Long? = archiveAfterAt
    val _stmt: SQLiteStatement = connection.prepare("UPDATE screenshot_assets SET archiveStatus = ?, keepReason = ?, detectedTextPreview = ?, archiveAfterAt = ? WHERE id = ?")
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, archiveStatus)
      _argIndex = 2
      _stmt.bindText(_argIndex, keepReason)
      _argIndex = 3
      // A null preview or time is bound as SQL NULL, which clears the stored value.
      if (_detectedTextPreview == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _detectedTextPreview)
      }
      _argIndex = 4
      if (_archiveAfterAt == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _archiveAfterAt)
      }
      _argIndex = 5
      _stmt.bindLong(_argIndex, assetId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
