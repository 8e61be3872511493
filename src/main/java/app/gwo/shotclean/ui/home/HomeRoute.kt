package app.gwo.shotclean.ui.home

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.material.icons.outlined.Archive
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material.icons.outlined.Block
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.CleaningServices
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.PermMedia
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material.icons.outlined.Storage
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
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
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.gwo.shotclean.R
import app.gwo.shotclean.ui.PermissionsState
import app.gwo.shotclean.ui.ScreenshotItem
import kotlinx.coroutines.launch

/**
 * 主页路由入口，负责串联收集器、弹窗与卡片区。
 */
@Composable
fun HomeRoute(
    viewModel: HomeViewModel,
    permissionsState: PermissionsState,
    onRequestPermissions: () -> Unit,
    onOpenManageMedia: () -> Unit,
    onOpenSettings: () -> Unit,
    onViewArchive: () -> Unit
) {
    val stats by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // These flags use rememberSaveable, so an open dialog or sheet survives rotation and process
    // recreation.
    var showCleanupDialog by rememberSaveable { mutableStateOf(false) }
    var showPendingSheet by rememberSaveable { mutableStateOf(false) }
    var showExcludedSheet by rememberSaveable { mutableStateOf(false) }
    val systemBars = WindowInsets.statusBars.asPaddingValues()
    val statusBarPadding = systemBars.calculateTopPadding()
    val cards = listOf(
        HomeStatCard(title = stringResource(R.string.home_card_archive), value = stats.stats.archivedCount.toString(), icon = Icons.Outlined.Archive, buttonText = stringResource(R.string.common_view), onClick = onViewArchive),
        HomeStatCard(title = stringResource(R.string.home_card_excluded), value = stats.stats.excludedCount.toString(), icon = Icons.Outlined.Block, buttonText = stringResource(R.string.common_view), onClick = {
            // 没有已排除项时只提示，不打开面板
            if (stats.excludedItems.isEmpty()) {
                // stringResource cannot be called inside a click lambda, so the string is read
                // from context here. The snackbar must be launched because showSnackbar suspends.
                scope.launch { snackbarHostState.showSnackbar(context.getString(R.string.home_excluded_empty)) }
            } else {
                showExcludedSheet = true
            }
        }),
        HomeStatCard(title = stringResource(R.string.home_card_discovered), value = stats.stats.totalCount.toString(), icon = Icons.Outlined.PhotoLibrary),
        HomeStatCard(title = stringResource(R.string.home_card_smart_keep), value = stats.stats.keptCount.toString(), icon = Icons.Outlined.AutoAwesome),
        HomeStatCard(title = stringResource(R.string.home_card_reclaimable_space), value = stats.stats.reclaimableBytes.formatLocalizedBytes(), icon = Icons.Outlined.Storage),
        HomeStatCard(title = stringResource(R.string.home_card_cleaned), value = stats.stats.totalCleanedBytes.formatLocalizedBytes(), icon = Icons.Outlined.DeleteSweep),
        HomeStatCard(title = stringResource(R.string.home_card_latest_action), value = stats.latestSummary, icon = Icons.Outlined.History, valueMaxLines = 2)
    )
    // Keyed on viewModel, so collection restarts only if the instance changes. showSnackbar
    // suspends until the current message is gone, so a burst of errors is shown one after another
    // rather than overlapping.
    LaunchedEffect(viewModel) { viewModel.errorMessages.collect { snackbarHostState.showSnackbar(it) } }

    if (showCleanupDialog) {
        AlertDialog(
            onDismissRequest = { showCleanupDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showCleanupDialog = false
                    viewModel.cleanup(permissionsState)
                }) {
                    Text(stringResource(R.string.common_confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { showCleanupDialog = false }) {
                    Text(stringResource(R.string.common_cancel))
                }
            },
            title = { Text(stringResource(R.string.home_cleanup_confirm_title)) },
            text = { Text(stringResource(R.string.home_cleanup_confirm_message, stats.pendingItems.size)) }
        )
    }

    Box(modifier = Modifier.fillMaxSize()) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = 16.dp, top = statusBarPadding + 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The permission card and the pending card span both columns. The stat cards after
            // them fill the two-column rows.
            item(span = { GridItemSpan(maxLineSpan) }) {
                PermissionStatusCard(permissionsState, onRequestPermissions, onOpenManageMedia)
            }
            item(span = { GridItemSpan(maxLineSpan) }) {
                StatusCard(
                    title = stringResource(R.string.home_card_pending),
                    value = stats.pendingItems.size.toString(),
                    icon = Icons.Outlined.CleaningServices,
                    actionLabel = stringResource(R.string.home_action_clean),
                    actionEnabled = stats.pendingItems.isNotEmpty(),
                    onAction = {
                        if (permissionsState.hasMediaPermission) showCleanupDialog = true else onOpenSettings()
                    },
                    extraContent = {
                        TextButton(onClick = {
                            if (stats.pendingItems.isEmpty()) {
                                // Same as the excluded card: an empty pending list gives a
                                // snackbar instead of an empty sheet.
                                scope.launch { snackbarHostState.showSnackbar(context.getString(R.string.home_pending_empty)) }
                            } else {
                                showPendingSheet = true
                            }
                        }) {
                            Text(stringResource(R.string.common_view))
                        }
                    }
                )
            }
            // A card's button is enabled only when it has an onClick. Without one it gets a no-op
            // lambda.
            items(cards) { card ->
                StatusCard(
                    title = card.title,
                    value = card.value,
                    icon = card.icon,
                    actionLabel = card.buttonText,
                    actionEnabled = card.onClick != null,
                    onAction = card.onClick ?: {}
                )
            }
        }
        SnackbarHost(hostState = snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp))
    }
    // The sheet closes by clearing its flag here. Exclusion changes come back through stats, so
    // the sheet recomposes with the updated lists while open.
    if (showPendingSheet) PendingScreenshotsSheet(stats.pendingItems, stats.excludedIds, { viewModel.toggleExclusion(it) }, { showPendingSheet = false })
    // The empty check only runs when the sheet is opened. Restoring the last excluded item leaves
    // it open with an empty grid until the user closes it.
    if (showExcludedSheet) ExcludedScreenshotsSheet(stats.excludedItems, { viewModel.toggleExclusion(it) }, { showExcludedSheet = false })
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExcludedScreenshotsSheet(
    screenshots: List<ScreenshotItem>,
    onToggleExclusion: (Long) -> Unit,
    onDismiss: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var dragOffset by remember { mutableFloatStateOf(0f) }
    var showConfirm by remember { mutableStateOf(false) }
    // This starts at 0 only as an initial value. The dialog opens only after a card click has set
    // the real id, so 0 is never passed to onToggleExclusion.
    var pendingId by remember { mutableLongStateOf(0L) }
    val screenHeightPx = with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.toPx() }

    // The dialog sits outside ModalBottomSheet and is its own window, so it shows above the sheet.
    if (showConfirm) {
        AlertDialog(
            onDismissRequest = { showConfirm = false },
            confirmButton = {
                TextButton(onClick = {
                    onToggleExclusion(pendingId)
                    showConfirm = false
                }) {
                    Text(stringResource(R.string.common_confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { showConfirm = false }) {
                    Text(stringResource(R.string.common_cancel))
                }
            },
            title = { Text(stringResource(R.string.home_restore_title)) },
            text = { Text(stringResource(R.string.home_restore_message)) }
        )
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        // 拖动标题栏时整体下移，不超过屏幕高度
        modifier = Modifier.graphicsLayer { translationY = dragOffset.coerceIn(0f, screenHeightPx) },
        sheetState = sheetState
    ) {
        val sheetScope = rememberCoroutineScope()
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth().pointerInput(Unit) {
                    // The offset is reset to 0 on release, so the sheet springs back instead of
                    // being dismissed by this drag. It never goes negative, so dragging upward
                    // does not lift the sheet.
                    detectVerticalDragGestures(onDragEnd = { dragOffset = 0f }) { _, dragAmount ->
                        dragOffset = (dragOffset + dragAmount).coerceAtLeast(0f)
                    }
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(stringResource(R.string.home_card_excluded), style = MaterialTheme.typography.titleMedium)
                // The hide animation runs first, and onDismiss removes the sheet only afterwards.
                // invokeOnCompletion also fires if the launch is cancelled, so the parent flag is
                // always cleared.
                TextButton(onClick = {
                    sheetScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                }) {
                    Text(stringResource(R.string.common_close))
                }
            }
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                val columns = calculatePendingGridColumns(maxWidth)
                LazyVerticalGrid(
                    columns = GridCells.Fixed(columns),
                    contentPadding = PaddingValues(4.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    // Keying by id keeps each card's state tied to its screenshot when items are
                    // restored and the list shrinks.
                    items(screenshots, key = { it.id }) { item ->
                        Card(
                            onClick = {
                                pendingId = item.id
                                showConfirm = true
                            },
                            modifier = Modifier.aspectRatio(1f)
                        ) {
                            Text(
                                text = item.displayName,
                                modifier = Modifier.padding(6.dp),
                                style = MaterialTheme.typography.labelSmall,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PendingScreenshotsSheet(
    screenshots: List<ScreenshotItem>,
    excludedIds: Set<Long>,
    onToggleExclusion: (Long) -> Unit,
    onDismiss: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var dragOffset by remember { mutableFloatStateOf(0f) }
    var showConfirm by remember { mutableStateOf(false) }
    // The same rule applies here. showConfirm becomes true only in the click handler that first
    // stores the tapped id.
    var pendingId by remember { mutableLongStateOf(0L) }
    var pendingIsExcluded by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // This is remembered so the preferences object is looked up once per composition of the sheet,
    // not on every recomposition.
    val prefs = remember { context.getSharedPreferences("shotclean_settings", Context.MODE_PRIVATE) }
    // The saved flag is read once when the sheet enters composition. After that, the local state
    // drives visibility.
    var showHint by remember { mutableStateOf(!prefs.getBoolean("exclude_hint_dismissed", false)) }
    val screenHeightPx = with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.toPx() }

    if (showConfirm) {
        // The dialog wording comes from the excluded state recorded at tap time, not from
        // excludedIds now. It matches the card the user pressed.
        val isExcluded = pendingIsExcluded
        AlertDialog(
            onDismissRequest = { showConfirm = false },
            confirmButton = {
                TextButton(onClick = {
                    onToggleExclusion(pendingId)
                    showConfirm = false
                }) {
                    Text(stringResource(R.string.common_confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { showConfirm = false }) {
                    Text(stringResource(R.string.common_cancel))
                }
            },
            title = {
                Text(stringResource(if (isExcluded) R.string.home_restore_title else R.string.home_exclude_title))
            },
            text = {
                Text(stringResource(if (isExcluded) R.string.home_restore_message else R.string.home_exclude_message))
            }
        )
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        // 拖动标题栏时整体下移，不超过屏幕高度
        modifier = Modifier.graphicsLayer { translationY = dragOffset.coerceIn(0f, screenHeightPx) },
        sheetState = sheetState
    ) {
        val sheetScope = rememberCoroutineScope()
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth().pointerInput(Unit) {
                    // This follows the same drag rule as the excluded sheet. The offset is cleared
                    // on release and never drops below 0.
                    detectVerticalDragGestures(onDragEnd = { dragOffset = 0f }) { _, dragAmount ->
                        dragOffset = (dragOffset + dragAmount).coerceAtLeast(0f)
                    }
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(stringResource(R.string.home_card_pending), style = MaterialTheme.typography.titleMedium)
                TextButton(onClick = {
                    sheetScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                }) {
                    Text(stringResource(R.string.common_close))
                }
            }
            if (showHint) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.home_exclude_hint),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodySmall
                    )
                    // 关闭提示后记住选择，下次不再显示
                    TextButton(onClick = {
                        prefs.edit().putBoolean("exclude_hint_dismissed", true).apply()
                        showHint = false
                    }) {
                        Text(stringResource(R.string.common_got_it))
                    }
                }
            }
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                val columns = calculatePendingGridColumns(maxWidth)
                LazyVerticalGrid(
                    columns = GridCells.Fixed(columns),
                    contentPadding = PaddingValues(4.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    // Keying by id keeps items stable as exclusions toggle. The excluded mark is
                    // recomputed from excludedIds on each composition.
                    items(screenshots, key = { it.id }) { item ->
                        val excluded = item.id in excludedIds
                        Card(
                            onClick = {
                                pendingId = item.id
                                pendingIsExcluded = excluded
                                showConfirm = true
                            },
                            modifier = Modifier.aspectRatio(1f)
                        ) {
                            Box(modifier = Modifier.fillMaxSize()) {
                                Text(
                                    text = item.displayName,
                                    modifier = Modifier.padding(6.dp),
                                    style = MaterialTheme.typography.labelSmall,
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis
                                )
                                // The block icon is the only visual marker of an excluded item
                                // inside the pending list.
                                if (excluded) {
                                    Icon(
                                        imageVector = Icons.Outlined.Block,
                                        contentDescription = null,
                                        modifier = Modifier.align(Alignment.BottomEnd).padding(4.dp),
                                        tint = MaterialTheme.colorScheme.error
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun PermissionStatusCard(
    permissionsState: PermissionsState,
    onRequestPermissions: () -> Unit,
    onOpenManageMedia: () -> Unit
) {
    // A surface luminance above 0.5 means a light theme, so the darker green is used. Dark themes
    // get the lighter shades so the status stays readable.
    val grantedColor = if (MaterialTheme.colorScheme.surface.luminance() > 0.5f) Color(0xFF2E7D32) else Color(0xFF7BD88F)
    val missingColor = if (MaterialTheme.colorScheme.surface.luminance() > 0.5f) Color(0xFFCC7A00) else Color(0xFFFFB74D)
    val hasMediaPermission = permissionsState.hasMediaPermission
    val hasNotificationPermission = permissionsState.hasNotificationPermission
    val hasManageMediaPermission = permissionsState.hasManageMediaPermission
    val allGranted = hasMediaPermission && hasNotificationPermission && hasManageMediaPermission
    // The initial value is read only on first composition, and it is saved across recreation. If
    // permissions change later, this flag keeps its old value.
    var expanded by rememberSaveable { mutableStateOf(!allGranted) }
    // 权限缺失时始终展开详情
    val showDetails = expanded || !allGranted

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
                // Media and notification permissions share one runtime request button.
                // Manage-media is granted through a separate screen, so it has its own button
                // below.
                if (!hasMediaPermission || !hasNotificationPermission) {
                    Button(onClick = onRequestPermissions, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.permission_request))
                    }
                }
                if (!hasManageMediaPermission) {
                    OutlinedButton(onClick = onOpenManageMedia, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.permission_open_manage_media))
                    }
                }
            }
        }
    }
}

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
    // A fixed height keeps both cards in a grid row the same size whatever their text length. Long
    // values are cut to two lines below.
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
                // The extra content goes before the main action, so the pending card shows its
                // view button to the left of clean.
                extraContent?.invoke()
                // A null label hides the button entirely, whereas a non-null label with
                // actionEnabled false shows a disabled button.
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
 * 按 112dp 缩略图加 2dp 间距估算列数，宽度不小于 360dp 时至少三列。
 */
fun calculatePendingGridColumns(width: Dp): Int {
    // The 8dp is the 4dp content padding on each side that both sheet grids use. Change it
    // together with their contentPadding.
    val available = width - 8.dp
    // A zero or negative width still yields one column, because GridCells.Fixed needs at least
    // one.
    if (available <= 0.dp) {
        return 1
    }
    // Each column takes a 112dp thumbnail plus one 2dp gap, but n columns have only n-1 gaps. So n
    // columns fit when n*114 - 2 <= available, which is why 2 is added before dividing by 114. For
    // example, a width of 360dp leaves 352dp, and 354 / 114 gives 3 columns. A width of 300dp
    // leaves 292dp, and 294 / 114 gives 2 columns.
    val columns = ((available.value + 2f) / 114f).toInt().coerceAtLeast(1)
    if (width >= 360.dp && columns < 3) {
        return 3
    }
    return columns
}
