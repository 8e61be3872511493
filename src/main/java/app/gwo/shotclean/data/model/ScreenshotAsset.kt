package app.gwo.shotclean.data.model

/**
 * Data class equality spans all sixteen properties, so a copy changing only isExpiryWarningSent no
 * longer equals the original.
 */
data class ScreenshotAsset(
    val id: Long,
    val sourceUri: String,
    val sourcePathHint: String?,
    val displayName: String,
    val dateTaken: Long,
    val dateImported: Long,
    val archivedAt: Long?,
    val archiveStatus: ArchiveStatus,
    val keepReason: KeepReason,
    val archiveLocation: String?,
    val archiveAfterAt: Long?,
    val sizeBytes: Long,
    val reviewDueAt: Long?,
    val expireAt: Long?,
    val detectedTextPreview: String?,
    val isExpiryWarningSent: Boolean
)
