package app.gwo.shotclean.ui.settings

import app.gwo.shotclean.data.settings.UserSettings

private class SettingsViewModelLambda2(
    private val classId: Int,
) : Function1<Any?, Any?> {
    var flag: Boolean = false

    override fun invoke(p1: Any?) = when (classId) {
        // p1 must be UserSettings. The copy gets one field set to flag, and the input object keeps
        // its values.
        0 -> (p1 as UserSettings).copy(smartRecognitionEnabled = flag,)
        else -> (p1 as UserSettings).copy(notificationsEnabled = flag,)
    }
}
