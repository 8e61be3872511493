package app.gwo.shotclean.data.local

import app.gwo.shotclean.data.model.ArchiveStatus
import app.gwo.shotclean.data.model.KeepReason
import app.gwo.shotclean.data.model.ScreenshotAsset
import app.gwo.shotclean.data.repository.MediaStoreRepository.Companion.asModel

/** One row of screenshot_assets: a screenshot found in the media store and not yet archived. */
data class ScreenshotAssetEntity(
    val id: Long,
    val sourceUri: String,
    val sourcePathHint: String?,
    val displayName: String,
    val dateTaken: Long,
    val dateImported: Long,
    val archiveStatus: ArchiveStatus,
    val keepReason: KeepReason,
    val archiveLocation: String?,
    val archiveAfterAt: Long?,
    val sizeBytes: Long,
    val reviewDueAt: Long?,
    val expireAt: Long?,
    val detectedTextPreview: String?,
    val isExpiryWarningSent: Boolean,
)

fun ScreenshotAssetEntity.toModel(): ScreenshotAsset = asModel()
