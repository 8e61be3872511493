/*
 * Counts archived_assets rows whose reviewDueAt lies between start and end, both inclusive; for
 * example, 100 to 200 counts 100 and 200 but not 201.
 */
package app.gwo.shotclean.data.local

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// Counts archived assets whose review is due within [start, end].
public class ReviewDueCountQuery(
  private val start: Long,
  private val end: Long,
) : Function1<Any?, Any> {
  public override fun invoke(_connection: Any?): Any {
    val connection: SQLiteConnection = _connection as SQLiteConnection
    val _sql: String = "SELECT COUNT(*) FROM archived_assets WHERE reviewDueAt BETWEEN ? AND ?"
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, start)
      _argIndex = 2
      _stmt.bindLong(_argIndex, end)
      val _result: Int
      // COUNT(*) always yields one row, so the 0 branch is only a fallback, and the Long count is
      // narrowed to Int.
      if (_stmt.step()) {
        val _tmpCount: Int
        _tmpCount = _stmt.getLong(0).toInt()
        _result = _tmpCount
      } else {
        _result = 0
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
