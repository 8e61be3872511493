/*
 * Builds the home screen: a two-column grid with a header, a permission card, a pending card and
 * stat cards, plus the dialogs and bottom sheets opened from them. HomeRoute collects
 * HomeViewModel's uiState and one-off uiEvents, and derives the card list from that state on every
 * recomposition. Button presses go either to the view model (archiveNow, toggleExclusion) or to
 * the navigation callbacks HomeRoute receives. Dialog and sheet visibility lives in saveable
 * Boolean flags owned by HomeRoute, and each sheet gets the current lists plus a dismiss lambda
 * that clears its flag. Both sheets keep a stored target id that a confirm dialog passes to
 * toggleExclusion, and two helpers at the end size the screenshot grids and format byte counts.
 */
package app.gwo.shotclean.ui.home

import android.content.Context
import androidx.activity.compose.PredictiveBackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.outlined.Archive
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material.icons.outlined.Block
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.PendingActions
import androidx.compose.material.icons.outlined.PermMedia
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material.icons.outlined.Storage
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.gwo.shotclean.R
import app.gwo.shotclean.data.model.ScreenshotAsset
import app.gwo.shotclean.ui.HomeUiState
import app.gwo.shotclean.ui.PermissionsState
import app.gwo.shotclean.ui.settings.shotCleanWebsiteUrl
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 主页路由入口，负责串联收集器、弹窗与卡片区。
 */
@Composable
fun HomeRoute(
    viewModel: HomeViewModel,
    permissionsState: PermissionsState,
    onRequestPermissions: () -> Unit,
    onViewYesterday: () -> Unit,
    onOpenManageMedia: () -> Unit,
    onViewArchive: () -> Unit
) {
    // Kept as a State object as well as delegated below, so ViewPendingButton can read state.value
    // inside its click handler and get the latest lists rather than those of the last
    // recomposition. Collection pauses while the lifecycle is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Every read of homeState goes through uiState, including reads inside the click lambdas
    // below, so a lambda created earlier still sees current values when it runs.
    val homeState by uiState
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    // Remembered so queued and visible snackbars survive recomposition; the uiEvents collector and
    // the click handlers all post to this one host.
    val snackbarHostState = remember { SnackbarHostState() }
    // Tied to this composition, so snackbars launched from clicks are cancelled if HomeRoute
    // leaves the composition.
    val scope = rememberCoroutineScope()
    // rememberSaveable keeps the dialog and sheet flags across configuration changes, so a
    // rotation does not close an open dialog or sheet.
    var showCleanupDialog by rememberSaveable { mutableStateOf(false) }
    // Held as a MutableState, not only delegated, so that ViewPendingButton can set it;
    // showPendingSheet below reads and writes this same state.
    val pendingSheetVisible = rememberSaveable { mutableStateOf(false) }
    var showPendingSheet by pendingSheetVisible
    var showExcludedSheet by rememberSaveable { mutableStateOf(false) }
    // The grid fills the whole screen, so the status bar height is added to its top padding to
    // keep the header below the bar; for example, a 24dp bar gives 40dp of top padding.
    val statusBarPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // Rebuilt on every recomposition from the current stats. Cards without onActionClick get a
    // disabled action and a no-op handler in the grid below. The two byte totals go through
    // formatLocalizedBytes, e.g. 2621440 becomes 2.5 MB.
    val cards = listOf(
        HomeStatCard(title = stringResource(R.string.home_card_archive), body = homeState.stats.archivedCount.toString(), icon = Icons.Outlined.Archive, actionLabel = stringResource(R.string.common_view), onActionClick = onViewArchive),
        HomeStatCard(title = stringResource(R.string.home_card_excluded), body = homeState.stats.excludedCount.toString(), icon = Icons.Outlined.Block, actionLabel = stringResource(R.string.common_view), onActionClick = {
            // 没有已排除项时只提示，不打开面板
            if (homeState.excludedItems.isEmpty()) {
                // The snackbar must be launched because showSnackbar suspends.
                scope.launch { HomeRouteSnackbar(snackbarHostState, context).showNoExcludedScreenshots() }
            } else {
                // Set only when the list has items at click time; while open, the sheet then
                // follows homeState.
                showExcludedSheet = true
            }
        }),
        HomeStatCard(title = stringResource(R.string.home_card_discovered), body = homeState.stats.totalCount.toString(), icon = Icons.Outlined.PhotoLibrary),
        HomeStatCard(title = stringResource(R.string.home_card_smart_keep), body = homeState.stats.keptCount.toString(), icon = Icons.Outlined.AutoAwesome),
        HomeStatCard(title = stringResource(R.string.home_card_reclaimable_space), body = homeState.stats.reclaimableBytes.formatLocalizedBytes(), icon = Icons.Outlined.Storage),
        HomeStatCard(title = stringResource(R.string.home_card_cleaned), body = homeState.stats.totalCleanedBytes.formatLocalizedBytes(), icon = Icons.Outlined.DeleteSweep),
        HomeStatCard(title = stringResource(R.string.home_card_latest_action), body = homeState.latestSummary, icon = Icons.Outlined.History, actionLabel = stringResource(R.string.home_view_yesterday), onActionClick = onViewYesterday)
    )
    // Keyed on viewModel, so collection restarts only if a different view model is passed.
    // showSnackbar suspends until the snackbar goes away, so events are shown one after another in
    // the order they arrive.
    LaunchedEffect(viewModel) { viewModel.uiEvents.collect { snackbarHostState.showSnackbar(it) } }

    // Confirm clears the flag and then calls archiveNow with the current permissions, while an
    // outside tap or cancel only clears the flag and nothing is archived. The message shows
    // manualArchiveCandidateCount, the same count that enables the pending card's button.
    if (showCleanupDialog) {
        AlertDialog(
            onDismissRequest = { showCleanupDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showCleanupDialog = false
                    viewModel.archiveNow(permissionsState)
                }) {
                    Text(stringResource(R.string.common_confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { showCleanupDialog = false }) {
                    Text(stringResource(R.string.common_cancel))
                }
            },
            title = { Text(stringResource(R.string.home_confirm_archive_title)) },
            text = { Text(stringResource(R.string.home_confirm_archive_text, homeState.manualArchiveCandidateCount)) }
        )
    }

    // The SnackbarHost is a later child of this Box, so it is drawn over the grid, anchored at the
    // bottom.
    Box(modifier = Modifier.fillMaxSize()) {
        // Two columns at every width; items spanning maxLineSpan take a full row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = 16.dp, top = statusBarPadding + 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The header, the permission card and the pending card span both columns. The stat
            // cards after them fill the two-column rows.
            item(span = { GridItemSpan(maxLineSpan) }) {
                Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineMedium)
                        // The URL comes from shotCleanWebsiteUrl with the guide path and is opened
                        // through the platform URI handler.
                        IconButton(onClick = { uriHandler.openUri(shotCleanWebsiteUrl(context, "/guide/")) }) {
                            Icon(Icons.AutoMirrored.Outlined.HelpOutline, contentDescription = stringResource(R.string.home_help_content_description))
                        }
                    }
                    Text(stringResource(R.string.home_subtitle))
                }
            }
            item(span = { GridItemSpan(maxLineSpan) }) {
                // Receives both callbacks; which buttons appear depends on which permissions are
                // missing.
                PermissionStatusCard(permissionsState, onRequestPermissions, onOpenManageMedia)
            }
            // Archive now is enabled only with media permission, at least one candidate and no
            // archive already running, and the label switches to the in-progress text while
            // isManualArchiving is true. A press opens the confirm dialog instead of archiving
            // directly.
            item(span = { GridItemSpan(maxLineSpan) }) {
                // The count shown is every pending screenshot; the button counts only those due
                // tomorrow at 00:00, which archive now moves.
                StatusCard(
                    title = stringResource(R.string.home_pending_title),
                    value = homeState.displayPendingCount.toString(),
                    icon = Icons.Outlined.PendingActions,
                    actionLabel = stringResource(if (homeState.isManualArchiving) R.string.home_archive_in_progress else R.string.home_archive_now),
                    actionEnabled = permissionsState.hasMediaPermission && homeState.manualArchiveCandidateCount > 0 && !homeState.isManualArchiving,
                    onAction = { showCleanupDialog = true },
                    extraContent = { ViewPendingButton(uiState, scope, context, pendingSheetVisible, snackbarHostState) }
                )
            }
            // Items are placed by position with no key; each HomeStatCard maps to a StatusCard
            // whose button is enabled only if the card carries a click handler.
            items(cards) { card ->
                StatusCard(
                    title = card.title,
                    value = card.body,
                    icon = card.icon,
                    actionLabel = card.actionLabel,
                    actionEnabled = card.onActionClick != null,
                    onAction = card.onActionClick ?: {},
                    highlight = card.emphasizeBody
                )
            }
        }
        // Full width with 16dp padding at the bottom; it sits outside the grid, so it stays in
        // place while the grid scrolls.
        SnackbarHost(hostState = snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp))
    }
    // The sheet closes by clearing its flag here. Exclusion changes come back through homeState, so
    // the sheet recomposes with the updated lists while open.
    if (showPendingSheet) PendingScreenshotsSheet(homeState.pendingItems, homeState.excludedIds, { viewModel.toggleExclusion(it) }, { showPendingSheet = false })
    // This sheet receives no excludedIds, and its confirm dialog always uses the remove wording.
    if (showExcludedSheet) ExcludedScreenshotsSheet(homeState.excludedItems, { viewModel.toggleExclusion(it) }, { showExcludedSheet = false })
}

/**
 * Bottom sheet that lists the given screenshots in a grid, with a confirm dialog that passes the
 * stored target id to onToggleExclusion. It opens fully expanded. During a predictive back gesture
 * it slides down by backProgress times the screen height, where backProgress is the value given to
 * the handler passed to PredictiveBackHandler.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExcludedScreenshotsSheet(
    screenshots: List<ScreenshotAsset>,
    onToggleExclusion: (Long) -> Unit,
    onDismiss: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Fraction of the screen height to shift the sheet by; 0 leaves it in place. It is read inside
    // the graphicsLayer block, so changes redraw the layer without recomposing the sheet.
    val backProgress = remember { mutableFloatStateOf(0f) }
    // Plain remember, not saveable, so an open confirm dialog is dropped on a configuration
    // change.
    val showConfirm = remember { mutableStateOf(false) }
    // This starts at 0 only as an initial value. The dialog opens only after a long press has set
    // the real id, so 0 is never passed to onToggleExclusion.
    val removeTargetId = remember { mutableLongStateOf(0L) }
    val context = LocalContext.current
    // Screen height in pixels: for example, 800dp at density 2.75 gives 2200px, so a backProgress
    // of 0.1 moves the sheet down 220px.
    val screenHeightPx = with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.toPx() }

    if (showConfirm.value) {
        // Confirm toggles the stored id and then closes; cancel or an outside tap closes without
        // changing anything.
        AlertDialog(
            onDismissRequest = { showConfirm.value = false },
            confirmButton = {
                TextButton(onClick = {
                    onToggleExclusion(removeTargetId.longValue)
                    showConfirm.value = false
                }) {
                    Text(stringResource(R.string.common_confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { showConfirm.value = false }) {
                    Text(stringResource(R.string.common_cancel))
                }
            },
            title = { Text(stringResource(R.string.home_exclude_remove_title)) },
            text = { Text(stringResource(R.string.home_exclude_remove_text)) }
        )
    }

    // onDismissRequest covers swipe and scrim dismissal; the back gesture is handled separately
    // below.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        // 返回手势进行中整体下移
        modifier = Modifier.graphicsLayer { translationY = backProgress.floatValue * screenHeightPx },
        sheetState = sheetState
    ) {
        // Placed inside the sheet content, so it takes back events while the sheet is shown. The
        // handler is rebuilt only when sheetState or onDismiss changes, and backProgress stays the
        // same remembered object for the whole sheet.
        PredictiveBackHandler(onBack = remember(sheetState, onDismiss) { SheetBackHandler(sheetState, onDismiss, backProgress) })
        // The title includes the current count, so it goes down as items are restored.
        Text(
            text = stringResource(R.string.home_excluded_sheet_title, screenshots.size),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = MaterialTheme.typography.titleMedium
        )
        // The empty check when opening only looks at the list then. Restoring the last excluded
        // item leaves the sheet open on this empty text until the user closes it.
        if (screenshots.isEmpty()) {
            Box(modifier = Modifier.fillMaxWidth().height(200.dp), contentAlignment = Alignment.Center) {
                Text(
                    text = stringResource(R.string.home_excluded_sheet_empty),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        } else {
            // weight(1f) gives the grid the sheet's remaining height, and BoxWithConstraints
            // exposes the width used to pick the column count.
            BoxWithConstraints(modifier = Modifier.fillMaxWidth().weight(1f)) {
                // Accounts for 4dp of padding on each side and 2dp gaps; e.g. a 411dp-wide sheet
                // gives (403 + 2) / 114 = 3.55, so 3 columns.
                val columns = calculatePendingGridColumns(maxWidth)
                LazyVerticalGrid(
                    columns = GridCells.Fixed(columns),
                    contentPadding = PaddingValues(4.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    // Keying by id keeps each cell's state tied to its screenshot when items are
                    // restored and the list shrinks.
                    val cell = ExcludedScreenshotItem(screenshots, removeTargetId, showConfirm, context)
                    // Lazy grid keys must be unique, so each id may appear only once in
                    // screenshots.
                    items(screenshots.size, key = { screenshots[it].id }) { index ->
                        with(cell) { Content(index) }
                    }
                }
            }
        }
    }
}

/**
 * Bottom sheet for pending screenshots, where excludedIds marks which of them are excluded. It
 * owns the confirm dialog state, the hint flag and the back-gesture offset, and hands all of them
 * to PendingSheetContent, which draws the sheet body. Opening and the back-gesture offset work as
 * in ExcludedScreenshotsSheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PendingScreenshotsSheet(
    screenshots: List<ScreenshotAsset>,
    excludedIds: Set<Long>,
    onToggleExclusion: (Long) -> Unit,
    onDismiss: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val backProgress = remember { mutableFloatStateOf(0f) }
    val showConfirm = remember { mutableStateOf(false) }
    // The same rule applies here. showConfirm becomes true only in the long-press handler that
    // first stores the pressed id.
    val pendingId = remember { mutableLongStateOf(0L) }
    // Excluded state of the item stored in pendingId; it picks the dialog's add or remove wording.
    val pendingIsExcluded = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Private settings file, opened once while the sheet stays in composition and handed to
    // PendingSheetContent along with showHint.
    val prefs = remember { context.getSharedPreferences("shotclean_settings", Context.MODE_PRIVATE) }
    // The hint shows unless exclude_hint_dismissed is true in that file, and a missing key counts
    // as false. The value is read only when the sheet first enters composition.
    val showHint = remember { mutableStateOf(!prefs.getBoolean("exclude_hint_dismissed", false)) }
    val screenHeightPx = with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.toPx() }

    if (showConfirm.value) {
        // The dialog wording comes from the excluded state recorded at press time, not from
        // excludedIds now. It matches the cell the user pressed.
        val isExcluded = pendingIsExcluded.value
        // Confirm passes pendingId to onToggleExclusion and closes; cancel or an outside tap only
        // closes.
        AlertDialog(
            onDismissRequest = { showConfirm.value = false },
            confirmButton = {
                TextButton(onClick = {
                    onToggleExclusion(pendingId.longValue)
                    showConfirm.value = false
                }) {
                    Text(stringResource(R.string.common_confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { showConfirm.value = false }) {
                    Text(stringResource(R.string.common_cancel))
                }
            },
            title = {
                Text(stringResource(if (isExcluded) R.string.home_exclude_remove_title else R.string.home_exclude_add_title))
            },
            text = {
                Text(stringResource(if (isExcluded) R.string.home_exclude_remove_text else R.string.home_exclude_add_text))
            }
        )
    }

    // Same offset as the excluded sheet: backProgress times the screen height in pixels.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        // 返回手势进行中整体下移
        modifier = Modifier.graphicsLayer { translationY = backProgress.floatValue * screenHeightPx },
        sheetState = sheetState
    ) {
        // The mutable states are passed as objects, not values, so PendingSheetContent can write
        // to them and this function's dialog reacts to those writes.
        PendingSheetContent(
            sheetState, onDismiss, screenshots, backProgress, showHint, prefs, excludedIds, context,
            pendingId, pendingIsExcluded, showConfirm
        )
    }
}

/**
 * Card summarising three permissions, with a header icon that shows whether all three are granted.
 * Per-permission rows and the buttons that fix what is missing show when the card is expanded, and
 * also whenever any permission is missing. Tapping the card toggles expanded.
 */
@Composable
fun PermissionStatusCard(
    permissionsState: PermissionsState,
    onRequestPermissions: () -> Unit,
    onOpenManageMedia: () -> Unit
) {
    // A surface luminance above 0.5 is treated as a light theme and picks the first colour of each
    // pair; missingColor below uses the same test.
    val grantedColor = if (MaterialTheme.colorScheme.surface.luminance() > 0.5f) Color(0xFF2E7D32) else Color(0xFF7BD88F)
    val missingColor = if (MaterialTheme.colorScheme.surface.luminance() > 0.5f) Color(0xFFCC7A00) else Color(0xFFFFB74D)
    val hasMediaPermission = permissionsState.hasMediaPermission
    val hasNotificationPermission = permissionsState.hasNotificationPermission
    val hasManageMediaPermission = permissionsState.hasManageMediaPermission
    val allGranted = hasMediaPermission && hasNotificationPermission && hasManageMediaPermission
    // This is only the initial value: the card starts collapsed if everything is granted and
    // expanded if anything is missing. After that the saved value is kept across recompositions
    // and configuration changes, even if permissions change.
    var expanded by rememberSaveable { mutableStateOf(!allGranted) }
    // 权限缺失时始终展开详情
    val showDetails = expanded || !allGranted

    // The border is the primary colour at 22% alpha when all are granted, and missingColor at 40%
    // alpha otherwise.
    Card(
        onClick = { expanded = !expanded },
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(
            1.dp,
            if (allGranted) MaterialTheme.colorScheme.primary.copy(alpha = 0.22f) else missingColor.copy(alpha = 0.4f)
        )
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(stringResource(R.string.home_permissions_title), style = MaterialTheme.typography.titleMedium)
                Icon(
                    imageVector = if (allGranted) Icons.Outlined.CheckCircle else Icons.Outlined.ErrorOutline,
                    contentDescription = null,
                    tint = if (allGranted) grantedColor else missingColor
                )
            }
            if (showDetails) {
                PermissionStatusRow(
                    stringResource(R.string.permission_media),
                    hasMediaPermission,
                    if (hasMediaPermission) grantedColor else missingColor,
                    Icons.Outlined.PhotoLibrary
                )
                PermissionStatusRow(
                    stringResource(R.string.permission_notification),
                    hasNotificationPermission,
                    if (hasNotificationPermission) grantedColor else missingColor,
                    Icons.Outlined.Notifications
                )
                PermissionStatusRow(
                    stringResource(R.string.permission_manage_media),
                    hasManageMediaPermission,
                    if (hasManageMediaPermission) grantedColor else missingColor,
                    Icons.Outlined.PermMedia
                )
                // One button covers both media and notification; for example, with only
                // notification missing, this button shows and the manage-media one does not.
                if (!hasMediaPermission || !hasNotificationPermission) {
                    Button(onClick = onRequestPermissions, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.permission_request))
                    }
                }
                // Manage-media access has its own button, which calls onOpenManageMedia instead of
                // onRequestPermissions.
                if (!hasManageMediaPermission) {
                    OutlinedButton(onClick = onOpenManageMedia, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.permission_open_manage_media))
                    }
                }
            }
        }
    }
}

/**
 * One permission row: the primary-tinted icon and the label on the left, and a status icon and
 * text in statusColor on the right. granted picks both the check icon and the authorised text.
 */
@Composable
fun PermissionStatusRow(
    label: String,
    granted: Boolean,
    statusColor: Color,
    icon: ImageVector
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(imageVector = icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            Text(text = label, style = MaterialTheme.typography.bodyLarge)
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = if (granted) Icons.Outlined.CheckCircle else Icons.Outlined.ErrorOutline,
                contentDescription = null,
                tint = statusColor
            )
            Text(
                text = stringResource(if (granted) R.string.common_authorized else R.string.common_unauthorized),
                color = statusColor,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

/**
 * Fixed-height card used for the pending card and every stat card, with icon and title at the top,
 * the value in the middle and an action row at the bottom. The 168dp height keeps cards in the
 * same grid row aligned, and long values are cut to two lines with an ellipsis.
 */
@Composable
fun StatusCard(
    title: String,
    value: String,
    icon: ImageVector,
    actionLabel: String?,
    actionEnabled: Boolean,
    onAction: () -> Unit,
    extraContent: (@Composable () -> Unit)? = null,
    highlight: Boolean = false
) {
    Card(
        modifier = Modifier.fillMaxWidth().height(168.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary.copy(alpha = 0.22f))
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(imageVector = icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                Text(text = title, style = MaterialTheme.typography.titleSmall)
            }
            // highlight switches the value to the larger headline style.
            Text(
                text = value,
                style = if (highlight) MaterialTheme.typography.headlineMedium else MaterialTheme.typography.titleLarge,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // extraContent comes first in the row, so the pending card's view icon sits to the
                // left of the archive button.
                extraContent?.invoke()
                // A null actionLabel means no button at all; actionEnabled only greys the button
                // out.
                if (actionLabel != null) {
                    TextButton(onClick = onAction, enabled = actionEnabled) {
                        Text(actionLabel)
                    }
                }
            }
        }
    }
}

/**
 * The pending card's view button. Same as the excluded card: an empty pending list gives a
 * snackbar instead of an empty sheet.
 */
@Composable
fun ViewPendingButton(
    state: State<HomeUiState>,
    coroutineScope: CoroutineScope,
    context: Context,
    pendingSheetVisible: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState
) {
    // state.value is read when the button is clicked, so the check uses the latest pending list,
    // not the one from when this composed.
    IconButton(onClick = {
        if (state.value.pendingItems.isEmpty()) {
            // Launched because the snackbar call suspends; the sheet flag stays false.
            coroutineScope.launch { HomeRouteSnackbar(snackbarHostState, context).showNoPendingScreenshots() }
        } else {
            // Sets the flag shared with HomeRoute, which then composes PendingScreenshotsSheet.
            pendingSheetVisible.value = true
        }
    }) {
        Icon(Icons.Outlined.Visibility, contentDescription = stringResource(R.string.home_view_pending_content_description))
    }
}

/**
 * A row of the permission card's details: its title in the status colour over a description.
 */
@Composable
fun PermissionDetailItem(title: String, description: String, color: Color) {
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(text = title, color = color, style = MaterialTheme.typography.titleSmall)
        // Only the title takes color; the description keeps the theme's default text colour.
        Text(text = description, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * 按 112dp 缩略图加 2dp 间距估算列数，宽度不小于 360dp 时至少三列。
 */
fun calculatePendingGridColumns(width: Dp): Int {
    // The 8dp covers the grid's content padding, 4dp on each side.
    val available = width - 8.dp
    // Widths of 8dp or less still give one column.
    if (available <= 0.dp) {
        return 1
    }
    // n cells of 112dp with n − 1 gaps of 2dp take 114n − 2 dp, so n = (available + 2) / 114
    // rounded down; e.g. 300dp gives (292 + 2) / 114 = 2.58, so 2 columns, and 600dp gives 5.
    val columns = ((available.value + 2f) / 114f).toInt().coerceAtLeast(1)
    if (width >= 360.dp && columns < 3) {
        return 3
    }
    return columns
}

/**
 * A byte count in the largest binary unit that keeps it at least 1, e.g. 2621440 gives "2.5 MB".
 */
fun Long.formatLocalizedBytes(): String {
    // Below 1024 the raw count is returned with no decimal, e.g. 1023 gives 1023 B; negative
    // counts also take this branch.
    if (this < 1024L) return "$this B"
    // Starts in KB, and each loop step moves one unit up, stopping at TB (unit 3). Larger values
    // stay in TB, e.g. 1024^5 bytes gives 1024.0 TB.
    var value = this / 1024.0
    var unit = 0
    while (value >= 1024.0 && unit < 3) {
        value /= 1024.0
        unit++
    }
    // Uses the default locale, so the decimal separator follows the device: 1536 bytes gives 1.5
    // KB or 1,5 KB.
    return String.format(Locale.getDefault(), "%.1f %s", value, arrayOf("KB", "MB", "GB", "TB")[unit])
}
