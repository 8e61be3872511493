/*
 * Holds the user settings in a state flow and saves each change to shared preferences. Readers use
 * settings to observe changes or current() for a snapshot. Writers go through update, which
 * applies a transform, publishes the result and then saves it. A result equal to the old settings
 * is dropped, so collectors and storage see only real changes.
 */
package app.gwo.shotclean.data.settings

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The settings in force, kept in [prefs] ("shotclean_settings") and mirrored in a flow. */
class SettingsRepository(
    private val prefs: SharedPreferences,
    private val state: MutableStateFlow<UserSettings>,
) {
    val settings: StateFlow<UserSettings> = state.asStateFlow()

    fun current(): UserSettings = state.value

    /** Applies [transform] to the settings and writes what it changed under the keys ShotCleanApp reads. */
    fun update(transform: (UserSettings) -> UserSettings) {
        val old = state.value
        val new = transform(old)
        // Equality decides this, so a transform that returns an equal value causes no emission and
        // no write.
        if (new == old) return
        state.value = new
        // All fourteen keys are rewritten on each change, with enums stored by name, and apply()
        // saves asynchronously.
        prefs.edit()
            .putInt("clean_hour", new.cleanHour)
            .putInt("clean_minute", new.cleanMinute)
            .putInt("reminder_hour", new.reminderHour)
            .putInt("reminder_minute", new.reminderMinute)
            .putInt("retention_days", new.retentionDays)
            .putBoolean("notifications_enabled", new.notificationsEnabled)
            .putBoolean("smart_recognition_enabled", new.smartRecognitionEnabled)
            .putString("qr_code_action", new.qrCodeAction.name)
            .putString("text_heavy_action", new.textHeavyAction.name)
            .putString("bill_hint_action", new.billHintAction.name)
            .putString("contact_hint_action", new.contactHintAction.name)
            .putString("theme_mode", new.themeMode.name)
            .putString("archive_dir_uri", new.archiveDirUri)
            .putBoolean("welcome_completed", new.welcomeCompleted)
            .apply()
    }

    fun setWelcomeCompleted(completed: Boolean) = update { it.copy(welcomeCompleted = completed) }
}
