package app.gwo.shotclean.data.local

import app.gwo.shotclean.data.model.ArchiveStatus
import app.gwo.shotclean.data.model.KeepReason

/** Reads the enum columns back; the DAOs store each constant by its name. */
object Converters {
    fun stringToArchiveStatus(value: String): ArchiveStatus = ArchiveStatus.valueOf(value)

    fun stringToKeepReason(value: String): KeepReason = KeepReason.valueOf(value)
}
