package app.gwo.shotclean.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.gwo.shotclean.R

// classId 0 builds the notice section.
private class SmartArchiveActionSelectionLambda7(
    private val classId: Int,
) {
    /**
     * Set both before invoke. payload is cast to String, and a value of the wrong type throws.
     */
    var flag: Boolean = false
    var payload: Any? = null

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(p1: Any?): Any? = when (classId) {
        0 -> {
            val flag = flag
            val summary = payload as String
            PreferenceSection(
                title = stringResource(R.string.smart_archive_action_notice_section),
                content = SettingsPreferenceComponentsLambda14(1).also {
                    it.flag = flag
                    it.summary = summary
                },
            )
        }

        else -> Unit
    }
}
