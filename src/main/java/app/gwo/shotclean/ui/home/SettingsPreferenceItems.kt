/*
 * Supplies groups of settings rows that read a UserSettings value and report actions through
 * callbacks, or by setting MutableState flags that the caller owns and uses to show its dialogs.
 * The archive group picks its rows and wording by whether an archive URI is set. The retention
 * entry seeds the dialog's text before opening it, and the confirm button passes a parsed day
 * count back and then closes the dialog. No function here holds state of its own.
 */
package app.gwo.shotclean.ui.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.gwo.shotclean.R
import app.gwo.shotclean.data.settings.UserSettings
import app.gwo.shotclean.ui.settings.PreferenceNavigationItem
import app.gwo.shotclean.ui.settings.PreferenceStaticItem
import app.gwo.shotclean.ui.settings.PreferenceSwitchItem

/** Archive folder entries: the current folder, if any, and the choose or reset action. */
@Composable
internal fun ArchiveDirectoryPreferences(
    settings: UserSettings,
    onOpenArchiveDir: (String) -> Unit,
    showResetDialog: MutableState<Boolean>,
    onChooseArchiveDir: () -> Unit,
) {
    // This local value decides which rows and strings are composed. The click handlers read
    // settings.archiveDirUri again when clicked, and the ?.let skips onOpenArchiveDir if that
    // value is null.
    val archiveDirUri = settings.archiveDirUri
    if (archiveDirUri != null) {
        // The summary shows the stored URI string as it is, without turning it into a readable
        // path.
        PreferenceNavigationItem(
            title = stringResource(R.string.settings_archive_dir_saf_path),
            summary = settings.archiveDirUri,
            onClick = { settings.archiveDirUri?.let(onOpenArchiveDir) },
        )
    } else {
        PreferenceStaticItem(
            title = stringResource(R.string.settings_archive_dir_tree_uri),
            summary = stringResource(R.string.common_not_set),
        )
    }
    // Title and summary use the same null check, so the action row reads as reset when a folder is
    // set and as choose when none is.
    val title = if (archiveDirUri != null) {
        stringResource(R.string.settings_archive_dir_reset_title)
    } else {
        stringResource(R.string.settings_archive_dir_choose_title)
    }
    val summary = if (archiveDirUri != null) {
        stringResource(R.string.settings_archive_dir_reset_summary)
    } else {
        stringResource(R.string.settings_archive_dir_choose_summary)
    }
    PreferenceNavigationItem(
        title = title,
        summary = summary,
        onClick = {
            if (settings.archiveDirUri != null) {
                // With a folder set, a click only raises the reset dialog flag. Nothing is cleared
                // at this point.
                showResetDialog.value = true
            } else {
                onChooseArchiveDir()
            }
        },
    )
}

/** Notification switch and the retention entry that opens the retention dialog. */
@Composable
internal fun NotificationAndRetentionPreferences(
    settings: UserSettings,
    onNotificationsChange: (Boolean) -> Unit,
    showRetentionDialog: MutableState<Boolean>,
    retentionInput: MutableState<String>,
) {
    PreferenceSwitchItem(
        title = stringResource(R.string.settings_notifications_title),
        summary = stringResource(R.string.settings_notifications_summary),
        checked = settings.notificationsEnabled,
        icon = Icons.Outlined.Notifications,
        onCheckedChange = onNotificationsChange,
    )
    // Before the dialog flag is raised, the click copies the saved value into the input, so a
    // stored 30 opens the dialog showing "30" rather than earlier typed text.
    PreferenceNavigationItem(
        title = stringResource(R.string.settings_retention_title),
        summary = stringResource(R.string.settings_retention_summary, settings.retentionDays),
        icon = Icons.Outlined.History,
        onClick = {
            retentionInput.value = settings.retentionDays.toString()
            showRetentionDialog.value = true
        },
    )
}

/** Confirm button of the retention dialog; disabled while the input has an error. */
@Composable
internal fun RetentionConfirmButton(
    retentionDays: Int?,
    onRetentionDaysChange: (Int) -> Unit,
    showDialog: MutableState<Boolean>,
    error: String?,
) {
    // The button is enabled only while error is null. If retentionDays is null even so, a click
    // does nothing and the dialog stays open.
    TextButton(
        onClick = {
            if (retentionDays != null) {
                onRetentionDaysChange(retentionDays)
                // The dialog closes only after the value has been handed to onRetentionDaysChange.
                showDialog.value = false
            }
        },
        enabled = error == null,
    ) {
        Text(stringResource(android.R.string.ok))
    }
}
