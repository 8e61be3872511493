/*
 * Holds one snapshot of the user's settings, mostly plain values; actionFor is the one method,
 * mapping a KeepReason to the archive action set for it.
 */
package app.gwo.shotclean.data.settings

import app.gwo.shotclean.data.model.KeepReason

/** 当前生效的设置快照 */
data class UserSettings(
    val cleanHour: Int,
    val cleanMinute: Int,
    val reminderHour: Int,
    val reminderMinute: Int,
    val retentionDays: Int,
    val notificationsEnabled: Boolean,
    val smartRecognitionEnabled: Boolean,
    val qrCodeAction: SmartArchiveAction,
    val textHeavyAction: SmartArchiveAction,
    val billHintAction: SmartArchiveAction,
    val contactHintAction: SmartArchiveAction,
    val themeMode: ThemeMode,
    val archiveDirUri: String?,
    val welcomeCompleted: Boolean,
) {
    /**
     * Four reasons map to their own fields; any other KeepReason falls back to NEXT_DAY, whatever
     * the settings hold.
     */
    fun actionFor(reason: KeepReason): SmartArchiveAction = when (reason) {
        KeepReason.QR_CODE -> qrCodeAction
        KeepReason.TEXT_HEAVY -> textHeavyAction
        KeepReason.BILL_HINT -> billHintAction
        KeepReason.CONTACT_HINT -> contactHintAction
        else -> SmartArchiveAction.NEXT_DAY
    }
}
