package app.gwo.shotclean.ui.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import app.gwo.shotclean.data.repository.AppContainer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * All five properties are lateinit with no default, so each must be set before it is first read.
 */
class SettingsViewModel : ViewModel() {
    lateinit var appContainer: AppContainer
    lateinit var context: Context
    lateinit var logSearchQuery: MutableStateFlow<*>
    lateinit var settings: MutableStateFlow<*>
    lateinit var executionLogUiState: StateFlow<*>
}
