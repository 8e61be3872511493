package app.gwo.shotclean.domain.usecase

import app.gwo.shotclean.data.model.ScreenshotAsset
import app.gwo.shotclean.data.repository.ArchiveRepository
import app.gwo.shotclean.data.repository.MediaStoreRepository
import app.gwo.shotclean.domain.ArchiveDirNotAccessibleException
import app.gwo.shotclean.domain.ArchiveDirNotConfiguredException
import app.gwo.shotclean.domain.ArchivePermissionRequiredException
import java.io.FileNotFoundException
import kotlinx.coroutines.CancellationException

/**
 * The archive step both archive runs share: the file is copied into the archive folder and the
 * original deleted, then the row moves to archived_assets with its review and expiry times.
 */
internal suspend fun archiveAsset(
    screenshotRepository: MediaStoreRepository,
    archiveRepository: ArchiveRepository,
    asset: ScreenshotAsset,
    reviewDueAt: Long,
    expireAt: Long,
): ArchiveAssetResult =
    try {
        val location = archiveRepository.archive(asset)
        screenshotRepository.markArchived(asset, location, reviewDueAt, expireAt)
        ArchiveAssetResult.ARCHIVED
    } catch (e: CancellationException) {
        throw e
    } catch (e: FileNotFoundException) {
        ArchiveAssetResult.SOURCE_MISSING
    } catch (e: ArchivePermissionRequiredException) {
        ArchiveAssetResult.PERMISSION_REQUIRED
    } catch (e: SecurityException) {
        ArchiveAssetResult.ACCESS_DENIED
    } catch (e: ArchiveDirNotConfiguredException) {
        ArchiveAssetResult.ARCHIVE_DIR_UNAVAILABLE
    } catch (e: ArchiveDirNotAccessibleException) {
        ArchiveAssetResult.ARCHIVE_DIR_UNAVAILABLE
    } catch (e: Exception) {
        ArchiveAssetResult.FAILED
    }
