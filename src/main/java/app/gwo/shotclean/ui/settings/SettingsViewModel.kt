package app.gwo.shotclean.ui.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gwo.shotclean.data.model.KeepReason
import app.gwo.shotclean.data.repository.AppContainer
import app.gwo.shotclean.data.settings.SmartArchiveAction
import app.gwo.shotclean.data.settings.ThemeMode
import app.gwo.shotclean.data.settings.UserSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Settings pages' state and setters. Every setter writes through the settings repository, which
 * saves the change and publishes it on [settings].
 */
class SettingsViewModel(val appContainer: AppContainer, val context: Context) : ViewModel() {
    val logSearchQuery = MutableStateFlow("")
    val settings: StateFlow<UserSettings> = appContainer.settingsRepository.settings

    /** The logs narrowed by [logSearchQuery], as ExecutionLogFilter matches them. */
    val executionLogUiState: StateFlow<ExecutionLogUiState> = combine(
        appContainer.executionLogRepository.observeLogs(),
        logSearchQuery,
        ExecutionLogFilter(this),
    ).stateIn(viewModelScope, SharingStarted.Eagerly, ExecutionLogUiState(query = "", logs = emptyList()))

    fun updateNotifications(enabled: Boolean) =
        appContainer.settingsRepository.update { it.copy(notificationsEnabled = enabled) }

    fun updateThemeMode(mode: ThemeMode) = appContainer.settingsRepository.update { it.copy(themeMode = mode) }

    fun updateSmartRecognitionEnabled(enabled: Boolean) =
        appContainer.settingsRepository.update { it.copy(smartRecognitionEnabled = enabled) }

    fun updateLogSearchQuery(query: String) {
        logSearchQuery.value = query
    }

    fun setRetentionDays(days: Int) = appContainer.settingsRepository.update { it.copy(retentionDays = days) }

    /** Saves [action] for [reason] alone; reasons without an action of their own change nothing. */
    fun updateSmartArchiveAction(reason: KeepReason, action: SmartArchiveAction) =
        appContainer.settingsRepository.update {
            when (reason) {
                KeepReason.QR_CODE -> it.copy(qrCodeAction = action)
                KeepReason.TEXT_HEAVY -> it.copy(textHeavyAction = action)
                KeepReason.BILL_HINT -> it.copy(billHintAction = action)
                KeepReason.CONTACT_HINT -> it.copy(contactHintAction = action)
                else -> it
            }
        }

    /** The confirmed reset of the archive folder: no folder is set afterwards. */
    fun resetArchiveDir() = appContainer.settingsRepository.update { it.copy(archiveDirUri = null) }
}
