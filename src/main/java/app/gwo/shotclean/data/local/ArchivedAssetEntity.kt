/*
 * Defines the Room row for the archived_assets table and how one row becomes a ScreenshotAsset.
 * The mapping copies every column unchanged and sets archiveAfterAt to null.
 */
package app.gwo.shotclean.data.local

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.gwo.shotclean.data.model.ArchiveStatus
import app.gwo.shotclean.data.model.KeepReason
import app.gwo.shotclean.data.model.ScreenshotAsset

/**
 * The unique index allows at most one row for each sourceUri, so inserting a second row with the
 * same sourceUri conflicts. The second index covers lookups on archivedAt, then dateTaken.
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

/** An archived row as the app's model; archiveAfterAt no longer applies once archived. */
fun ArchivedAssetEntity.toModel(): ScreenshotAsset = ScreenshotAsset(
    id = id,
    sourceUri = sourceUri,
    sourcePathHint = sourcePathHint,
    displayName = displayName,
    dateTaken = dateTaken,
    dateImported = dateImported,
    archivedAt = archivedAt,
    archiveStatus = archiveStatus,
    keepReason = keepReason,
    archiveLocation = archiveLocation,
    archiveAfterAt = null,
    sizeBytes = sizeBytes,
    reviewDueAt = reviewDueAt,
    expireAt = expireAt,
    detectedTextPreview = detectedTextPreview,
    isExpiryWarningSent = isExpiryWarningSent,
)
