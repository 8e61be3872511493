/*
 * Shows the first-run flow as two pages that share one saveable page index. Page 0 describes the
 * app and has a button that moves to page 1. Page 1 shows the setup checklist and a button that
 * returns control through onComplete. The screen holds no grant state of its own: each row's done
 * flag is read from the PermissionsState and the archive flag passed in, and each granting action
 * is a callback, so a row turns to done only when the caller recomposes with new values.
 */
package app.gwo.shotclean.ui.welcome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Archive
import androidx.compose.material.icons.outlined.AutoDelete
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.PermMedia
import androidx.compose.material.icons.outlined.Photo
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.gwo.shotclean.R
import app.gwo.shotclean.ui.PermissionsState

/**
 * First-run flow: what the app does, then the setup (permissions, manage-media access, archive
 * folder). Finishing it calls [onComplete]; the root stops showing it once that is saved.
 */
@Composable
fun WelcomeScreen(
    permissionsState: PermissionsState,
    archiveDirConfigured: Boolean,
    onRequestPermissions: () -> Unit,
    onOpenManageMedia: () -> Unit,
    onSetupArchive: () -> Unit,
    onComplete: () -> Unit,
) {
    // rememberSaveable keeps the page index across configuration changes and recreation, so a
    // rotation on the setup page does not send the user back to the feature list. Nothing here
    // sets it back to 0.
    var page by rememberSaveable { mutableIntStateOf(0) }
    Surface(Modifier.fillMaxSize()) {
        // safeDrawingPadding is applied before the 24 dp padding, so content first clears system
        // bars and cutouts and then keeps its own margin. verticalScroll lets either page scroll
        // on short screens.
        Column(
            Modifier.safeDrawingPadding().padding(24.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            if (page == 0) {
                Text(stringResource(R.string.welcome_title), style = MaterialTheme.typography.headlineMedium)
                Text(stringResource(R.string.welcome_subtitle), style = MaterialTheme.typography.bodyLarge)
                FeatureItem(Icons.Outlined.Archive, stringResource(R.string.welcome_feature_archive_title), stringResource(R.string.welcome_feature_archive_description))
                FeatureItem(Icons.Outlined.AutoDelete, stringResource(R.string.welcome_feature_cleanup_title), stringResource(R.string.welcome_feature_cleanup_description))
                FeatureItem(Icons.Outlined.Photo, stringResource(R.string.welcome_feature_restore_title), stringResource(R.string.welcome_feature_restore_description))
                // This button only moves to page 1, and onComplete is reachable only from page 1,
                // so the setup checklist is always shown before completion.
                Button(onClick = { page = 1 }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.welcome_next)) }
            } else {
                SetupPage(permissionsState, archiveDirConfigured, onRequestPermissions, onOpenManageMedia, onSetupArchive)
                // Start does not wait for the setup rows: onComplete fires whatever
                // permissionsState and archiveDirConfigured report.
                Button(onClick = onComplete, Modifier.fillMaxWidth()) { Text(stringResource(R.string.welcome_start)) }
            }
        }
    }
}

/** One line of the feature list: icon, title and what it means. */
@Composable
fun FeatureItem(icon: ImageVector, title: String, description: String) {
    // Centred vertically, so a two-line description keeps the icon level with the middle of the
    // text block.
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // contentDescription is null because the title next to the icon already says what the row
        // is.
        Icon(icon, contentDescription = null, Modifier.size(32.dp), tint = MaterialTheme.colorScheme.primary)
        // weight(1f) gives the text column the width left after the 32 dp icon and the 16 dp gap,
        // so long descriptions wrap instead of widening the row.
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(description, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** The three things the app needs, each with the action that grants it; a granted one says so. */
@Composable
fun SetupPage(
    permissionsState: PermissionsState?,
    archiveDirConfigured: Boolean,
    onRequestPermissions: () -> Unit,
    onOpenManageMedia: () -> Unit,
    onSetupArchive: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.setup_title), style = MaterialTheme.typography.headlineMedium)
        // This row counts as done only when both the media and the notification permissions are
        // granted. A null permissionsState reads as not granted, because the safe call yields null
        // and null == true is false.
        SetupItem(
            Icons.Outlined.PermMedia,
            stringResource(R.string.setup_permissions_title),
            stringResource(R.string.setup_permissions_description),
            done = permissionsState?.hasMediaPermission == true && permissionsState.hasNotificationPermission,
            onClick = onRequestPermissions,
        )
        // Manage-media access is tracked apart from the runtime permissions and has its own
        // action.
        SetupItem(
            Icons.Outlined.Photo,
            stringResource(R.string.setup_manage_media_title),
            stringResource(R.string.setup_manage_media_description),
            done = permissionsState?.hasManageMediaPermission == true,
            onClick = onOpenManageMedia,
        )
        SetupItem(
            Icons.Outlined.Folder,
            stringResource(R.string.setup_archive_dir_title),
            stringResource(R.string.setup_archive_dir_description),
            done = archiveDirConfigured,
            onClick = onSetupArchive,
        )
    }
}

/**
 * Reuses FeatureItem for the icon and text, then puts the action button underneath. A 48 dp spacer
 * indents the button, which is the 32 dp icon plus the 16 dp gap, so it lines up with the title.
 * Once done is true, the button is disabled and its label changes from the grant text to the done
 * text, so a finished step cannot be started again from here.
 */
@Composable
private fun SetupItem(icon: ImageVector, title: String, description: String, done: Boolean, onClick: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        FeatureItem(icon, title, description)
        Row {
            Spacer(Modifier.size(48.dp))
            OutlinedButton(onClick = onClick, enabled = !done) {
                Text(stringResource(if (done) R.string.setup_done else R.string.setup_grant))
            }
        }
    }
}
