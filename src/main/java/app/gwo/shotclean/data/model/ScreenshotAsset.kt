/*
 * Immutable record of one tracked screenshot, holding its source, timestamps, archive state, keep
 * reason and optional review or expiry data.
 */
package app.gwo.shotclean.data.model

data class ScreenshotAsset(
    val id: Long,
    val sourceUri: String,
    val sourcePathHint: String?,
    val displayName: String,
    val dateTaken: Long,
    val dateImported: Long,
    val archivedAt: Long? = null,
    val archiveStatus: ArchiveStatus,
    val keepReason: KeepReason,
    val archiveLocation: String? = null,
    val archiveAfterAt: Long? = null,
    val sizeBytes: Long,
    val reviewDueAt: Long? = null,
    val expireAt: Long? = null,
    val detectedTextPreview: String? = null,
    val isExpiryWarningSent: Boolean = false
)
