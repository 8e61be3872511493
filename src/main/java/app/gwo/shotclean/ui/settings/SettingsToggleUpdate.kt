package app.gwo.shotclean.ui.settings

import app.gwo.shotclean.data.settings.UserSettings

private class SettingsToggleUpdate(
    private val classId: Int,
) : Function1<Any?, Any?> {
    var enabled: Boolean = false

    override fun invoke(settings: Any?) = when (classId) {
        // settings must be UserSettings. The copy gets one field set to enabled, and the input
        // object keeps its values.
        0 -> (settings as UserSettings).copy(smartRecognitionEnabled = enabled,)
        else -> (settings as UserSettings).copy(notificationsEnabled = enabled,)
    }
}
