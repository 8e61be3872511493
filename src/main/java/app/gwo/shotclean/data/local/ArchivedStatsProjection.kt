/*
 * A query result holding archive counts and the total bytes; archiveBytes is nullable, so a sum
 * over no rows can arrive as null.
 */
package app.gwo.shotclean.data.local

data class ArchivedStatsProjection(var archivedCount: Int = 0, var keptCount: Int = 0, var archiveBytes: Long? = null)
