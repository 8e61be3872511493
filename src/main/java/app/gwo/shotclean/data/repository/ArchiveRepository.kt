package app.gwo.shotclean.data.repository

import android.content.Context
import app.gwo.shotclean.data.settings.SettingsRepository
import app.gwo.shotclean.domain.MediaDeleteRequestCoordinator

/** Copies screenshots into the archive folder the user picked (archive_dir_uri) and deletes archived files. */
class ArchiveRepository(
    val context: Context,
    val archiveSettings: SettingsRepository,
    val deleteCoordinator: MediaDeleteRequestCoordinator,
)
