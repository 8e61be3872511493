package app.gwo.shotclean.data.repository

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import app.gwo.shotclean.data.model.ScreenshotAsset
import app.gwo.shotclean.data.settings.SettingsRepository
import app.gwo.shotclean.domain.ArchiveDirNotAccessibleException
import app.gwo.shotclean.domain.ArchiveDirNotConfiguredException
import app.gwo.shotclean.domain.ArchivePermissionRequiredException
import app.gwo.shotclean.domain.MediaDeleteRequestCoordinator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Copies screenshots into the archive folder the user picked (archive_dir_uri) and deletes archived files. */
class ArchiveRepository(
    val context: Context,
    val archiveSettings: SettingsRepository,
    val deleteCoordinator: MediaDeleteRequestCoordinator,
) {
    /**
     * Copies [asset] into the archive folder, then deletes the original through the system's delete
     * request, and returns the archived file's URI. Throws FileNotFoundException when the original
     * is gone, [ArchiveDirNotConfiguredException] or [ArchiveDirNotAccessibleException] for the
     * folder, and [ArchivePermissionRequiredException] when the user refuses the delete; a refused
     * delete takes the copy back out of the folder.
     */
    suspend fun archive(asset: ScreenshotAsset): String {
        val source = Uri.parse(asset.sourceUri)
        val target = withContext(Dispatchers.IO) {
            val dir = archiveDir()
            val resolver = context.contentResolver
            resolver.openInputStream(source)!!.use { input ->
                val target = dir.createFile(resolver.getType(source) ?: "image/png", asset.displayName)
                    ?: throw ArchiveDirNotAccessibleException()
                try {
                    resolver.openOutputStream(target.uri)!!.use { input.copyTo(it) }
                } catch (e: Exception) {
                    target.delete()
                    throw e
                }
                target
            }
        }
        if (!deleteCoordinator.requestDelete(listOf(source))) {
            withContext(Dispatchers.IO) { target.delete() }
            throw ArchivePermissionRequiredException()
        }
        return target.uri.toString()
    }

    /** Deletes the archived file of [asset]; true once it is gone, also when it already was. */
    suspend fun deleteArchive(asset: ScreenshotAsset): Boolean = withContext(Dispatchers.IO) {
        val file = DocumentFile.fromSingleUri(context, Uri.parse(asset.archiveLocation ?: return@withContext false))
        file != null && (!file.exists() || file.delete())
    }

    /** The archive folder; throws [ArchiveDirNotConfiguredException] or [ArchiveDirNotAccessibleException]. */
    fun archiveDir(): DocumentFile {
        val uri = archiveSettings.current().archiveDirUri ?: throw ArchiveDirNotConfiguredException()
        val dir = DocumentFile.fromTreeUri(context, Uri.parse(uri))
        if (dir == null || !dir.isDirectory) throw ArchiveDirNotAccessibleException()
        return dir
    }
}
