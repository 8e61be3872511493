/*
 * Checks that settings changed through the repository are stored and read back by a new container.
 * It also checks that a stored action name the enum does not know is read as SKIP_ARCHIVE.
 */
package app.gwo.shotclean.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.gwo.shotclean.ShotCleanApp
import app.gwo.shotclean.data.settings.SmartArchiveAction
import app.gwo.shotclean.data.settings.ThemeMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {
    @Test
    fun changedSettingsAreReadBackByANewContainer() {
        val app = ApplicationProvider.getApplicationContext<ShotCleanApp>()
        val changed = app.container.settingsRepository.current().copy(
            retentionDays = 14,
            qrCodeAction = SmartArchiveAction.DELAY_7_DAYS,
            themeMode = ThemeMode.DARK,
            archiveDirUri = "content://tree/a",
            welcomeCompleted = true,
        )
        app.container.settingsRepository.update { changed }
        // Rebuilds the container, so the comparison below reads from storage rather than from
        // memory.
        app.onCreate()
        assertEquals(changed, app.container.settingsRepository.current())
        // An action name this version does not know falls back instead of stopping the start.
        app.getSharedPreferences("shotclean_settings", Context.MODE_PRIVATE).edit().putString("qr_code_action", "GONE").commit()
        app.onCreate()
        assertEquals(SmartArchiveAction.SKIP_ARCHIVE, app.container.settingsRepository.current().qrCodeAction)
    }
}
