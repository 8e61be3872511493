package app.gwo.shotclean.data.local

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.gwo.shotclean.data.model.ArchiveStatus
import app.gwo.shotclean.data.model.KeepReason

/**
 * The unique sourceUri index allows one row per source. The archivedAt, dateTaken index serves
 * queries that filter on archivedAt and then dateTaken.
 */
@Entity(
    tableName = "archived_assets",
    indices =
        [
            Index(value = ["sourceUri"], unique = true),
            Index(value = ["archivedAt", "dateTaken"]),
        ],
)
data class ArchivedAssetEntity(
    @PrimaryKey val id: Long,
    val sourceUri: String,
    val sourcePathHint: String?,
    val displayName: String,
    val dateTaken: Long,
    val dateImported: Long,
    val archivedAt: Long?,
    val archiveStatus: ArchiveStatus,
    val keepReason: KeepReason,
    val archiveLocation: String,
    val sizeBytes: Long,
    val reviewDueAt: Long,
    val expireAt: Long,
    val detectedTextPreview: String?,
    val isExpiryWarningSent: Boolean,
)
