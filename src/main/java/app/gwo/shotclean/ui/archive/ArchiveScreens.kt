/*
 * Draws the screenshot archive: a date-grouped grid with multi-select and two confirm dialogs, a
 * detail screen for one archived asset, and the bitmap loading that both screens share. Each
 * thumbnail and full image goes through rememberArchiveBitmap. It decodes off the main thread with
 * decodeSampledBitmap, trying the archive URI before the source URI, and passes a BitmapResult to
 * ArchiveBitmapContent, which fades the image in or shows an unavailable label. ArchiveRoute reads
 * ArchiveViewModel's uiState, and a non-empty selection switches the title, navigation icon and
 * item taps into selection mode. The two dialog flags are MutableState objects created once in
 * ArchiveRoute and handed to the top-bar actions and confirm handlers, so they all work on the
 * same flags.
 */
package app.gwo.shotclean.ui.archive

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Unarchive
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.gwo.shotclean.R
import app.gwo.shotclean.data.model.ScreenshotAsset
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns state that starts as BitmapResult(null, false), meaning still loading, and is set once
 * by the IO-dispatched decode. Every produced value has loaded true, and bitmap is null only when
 * both the archive and the source fail. The producer restarts whenever the asset id, archive
 * location, source URI or pixel size changes.
 */
@Composable
fun rememberArchiveBitmap(
    asset: ScreenshotAsset,
    displayDp: Dp,
): State<BitmapResult> {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Dp is rounded to whole device pixels here, so a 144dp thumbnail on a density of 3 asks for a
    // 432px target.
    val displaySizePx = with(density) { displayDp.roundToPx() }
    return produceState(
        initialValue = BitmapResult(null, false),
        asset.id,
        asset.archiveLocation,
        asset.sourceUri,
        displaySizePx,
    ) {
        // Prefer the archived copy, then fall back to the original media source.
        value = withContext(Dispatchers.IO) {
            if (asset.archiveLocation != null) {
                // The archived copy is tried at the display size and then at 512px. distinct()
                // drops the second try when the display size is already 512, so the same decode is
                // not repeated.
                val archiveSamples = listOf(displaySizePx, 512)
                for (sampleSize in archiveSamples.distinct()) {
                    val bitmap = loadVaultBitmapForDisplay(
                        context = context,
                        relativePath = asset.archiveLocation,
                        targetSizePx = sampleSize,
                    )
                    // The first non-null decode wins and skips the source URI entirely.
                    if (bitmap != null) {
                        return@withContext BitmapResult(bitmap, true)
                    }
                }
            }

            // Reached only when there is no archive location or every archive decode returned
            // null. A null or undecodable source falls through to the final result.
            asset.sourceUri
                ?.let(Uri::parse)
                ?.let { uri -> decodeSampledBitmap(context = context, uri = uri, targetSizePx = displaySizePx) }
                ?.let { return@withContext BitmapResult(it, true) }

            // Loaded with no bitmap is the one case in which ArchiveBitmapContent shows the
            // unavailable text.
            BitmapResult(null, true)
        }
    }
}

/**
 * Paints a surfaceVariant box sized by the caller and layers either an unavailable label or the
 * bitmap over it. While loading, with loaded false and no bitmap, only the empty box shows.
 */
@Composable
fun ArchiveBitmapContent(
    result: BitmapResult,
    contentDescription: String?,
    modifier: Modifier,
    contentScale: ContentScale,
) {
    val bitmap = result.bitmap
    // Alpha animates from 0 to 1 over 150 ms once a bitmap arrives, so the image fades in over the
    // background.
    val alpha by animateFloatAsState(
        targetValue = if (bitmap != null) 1f else 0f,
        animationSpec = tween(durationMillis = 150),
        label = "bitmapFadeIn",
    )
    Box(
        modifier = modifier.background(MaterialTheme.colorScheme.surfaceVariant),
        contentAlignment = Alignment.Center,
    ) {
        // Both conditions are needed because a null bitmap alone also describes the loading state,
        // which stays blank.
        if (result.loaded && bitmap == null) {
            Text(
                text = stringResource(R.string.archive_preview_unavailable),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        if (bitmap != null) {
            val imageBitmap = bitmap.asImageBitmap()
            // The painter samples with low filter quality and is rebuilt whenever the image bitmap
            // key changes.
            val painter = remember(imageBitmap) {
                BitmapPainter(
                    image = imageBitmap,
                    filterQuality = FilterQuality.Low,
                )
            }
            // matchParentSize keeps the image from affecting the box's size, so the caller's
            // modifier alone decides the layout.
            androidx.compose.foundation.Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier
                    .matchParentSize()
                    .alpha(alpha),
                contentScale = contentScale,
                alignment = Alignment.Center,
            )
        }
    }
}

/**
 * Square, center-cropped thumbnail decoded against a fixed 144dp target, whatever the width of the
 * grid cell it sits in.
 */
@Composable
internal fun ArchiveThumbnail(
    asset: ScreenshotAsset,
    modifier: Modifier,
) {
    val bitmapState = rememberArchiveBitmap(asset = asset, displayDp = 144.dp)
    ArchiveBitmapContent(
        result = bitmapState.value,
        contentDescription = asset.displayName,
        modifier = modifier.aspectRatio(1f),
        contentScale = ContentScale.Crop,
    )
}

/**
 * Full-width image whose height follows the decoded bitmap's proportions. The decode target is the
 * screen width in dp, converted to pixels.
 */
@Composable
internal fun ArchiveFullImage(
    asset: ScreenshotAsset,
    modifier: Modifier,
) {
    val configuration: Configuration = LocalConfiguration.current
    val displayDp = configuration.screenWidthDp.dp
    val bitmapState = rememberArchiveBitmap(asset = asset, displayDp = displayDp)
    val bmp = bitmapState.value.bitmap
    // Until a bitmap exists the box is square. A 1080×2400 bitmap then gives 1080/2400 = 0.45, so
    // the box becomes about 2.2 times as tall as it is wide. The positive-size check keeps a zero
    // height from producing an infinite or NaN ratio.
    val aspectRatio = if (bmp != null && bmp.width > 0 && bmp.height > 0) {
        bmp.width.toFloat() / bmp.height.toFloat()
    } else {
        1f
    }
    ArchiveBitmapContent(
        result = bitmapState.value,
        contentDescription = asset.displayName,
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(aspectRatio),
        contentScale = ContentScale.Fit,
    )
}

/**
 * Grid cell in which a tap anywhere on the square goes to onClick, while the corner checkbox calls
 * onToggleSelection. The checkbox ignores the boolean it is given, so its checked state comes only
 * from selected.
 */
@Composable
internal fun ArchivePhotoItem(
    asset: ScreenshotAsset,
    selected: Boolean,
    onToggleSelection: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        ArchiveThumbnail(
            asset = asset,
            modifier = Modifier.matchParentSize(),
        )

        if (selected) {
            // A 16% primary tint over the thumbnail marks selected cells in addition to the
            // checkbox.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.16f)),
            )
        }

        Surface(
            shape = CircleShape,
            color = MaterialTheme.colorScheme.surface.copy(alpha = 0.92f),
            tonalElevation = 2.dp,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(4.dp),
        ) {
            Checkbox(
                checked = selected,
                onCheckedChange = { onToggleSelection() },
            )
        }
    }
}

/**
 * Archive grid screen. uiState is collected only while the lifecycle is at least started, and
 * selection mode is derived from whether any id is selected rather than stored.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArchiveRoute(
    viewModel: ArchiveViewModel,
    openYesterday: Boolean,
    onOpenAssetDetail: (Long) -> Unit,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // This effect runs again only when the flag changes, and sets the yesterday filter from it.
    LaunchedEffect(openYesterday, block = ArchiveRouteEffect(viewModel, openYesterday))

    val selectionMode = uiState.selectedIds.isNotEmpty()
    // The dialog flags are kept as MutableState objects, not only as delegated vars, because the
    // same objects are handed to the top-bar actions and confirm handlers so those can reach the
    // flags.
    val deleteDialog = remember { mutableStateOf(false) }
    val restoreDialog = remember { mutableStateOf(false) }
    var showDeleteDialog by deleteDialog
    var showRestoreDialog by restoreDialog

    if (showDeleteDialog) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            confirmButton = {
                TextButton(
                    onClick = remember(viewModel) {
                        // ArchiveSelectionAction is built with 1 here and with 0 for restore. It
                        // is remembered per viewModel and given deleteDialog, the same state this
                        // dialog is shown from.
                        ArchiveSelectionAction(1).apply { this.viewModel = viewModel; dialogVisible = deleteDialog }
                    },
                ) {
                    Text(stringResource(R.string.common_delete))
                }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteDialog = false }) {
                    Text(stringResource(R.string.common_cancel))
                }
            },
            title = { Text(stringResource(R.string.archive_delete_title)) },
            text = { Text(stringResource(R.string.archive_delete_text, uiState.selectedIds.size)) },
        )
    }

    if (showRestoreDialog) {
        AlertDialog(
            onDismissRequest = { showRestoreDialog = false },
            confirmButton = {
                TextButton(
                    onClick = remember(viewModel) {
                        ArchiveSelectionAction(0).apply { this.viewModel = viewModel; dialogVisible = restoreDialog }
                    },
                ) {
                    Text(stringResource(R.string.common_restore))
                }
            },
            dismissButton = {
                TextButton(onClick = { showRestoreDialog = false }) {
                    Text(stringResource(R.string.common_cancel))
                }
            },
            title = { Text(stringResource(R.string.archive_restore_title)) },
            text = { Text(stringResource(R.string.archive_restore_text, uiState.selectedIds.size)) },
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        if (selectionMode) {
                            // The title shows the selected count in selection mode and the total
                            // item count otherwise, for example 3 selected out of 40 archived.
                            stringResource(R.string.archive_selected_count, uiState.selectedIds.size)
                        } else {
                            stringResource(R.string.archive_title_count, uiState.items.size)
                        },
                    )
                },
                navigationIcon = {
                    if (selectionMode) {
                        IconButton(onClick = { viewModel.clearSelection() }) {
                            Icon(Icons.Default.Close, contentDescription = stringResource(R.string.archive_cancel_selection))
                        }
                    }
                },
                actions = {
                    ArchiveSelectionContent(0).apply { flag = selectionMode; first = restoreDialog; second = deleteDialog }(this)
                },
            )
        },
        contentWindowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp),
    ) { padding ->
        // With no items, a centred message stands 24dp inside the scaffold padding instead of the list.
        if (uiState.items.isEmpty()) {
            Box(Modifier.fillMaxSize().padding(padding).padding(24.dp), contentAlignment = Alignment.Center) {
                Text(
                    stringResource(if (uiState.filterYesterday) R.string.archive_empty_yesterday else R.string.archive_empty),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            // Returning early keeps the grid out of the empty state.
            return@Scaffold
        }
        // Adaptive columns fit as many cells of at least 96dp as the width allows. For example, a
        // 411dp-wide screen gets four cells of about 102dp.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = 96.dp),
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            // Each date group emits a full-width header keyed by its date string, then its assets
            // keyed by id. String and Long keys cannot collide, but asset ids must be unique
            // across all groups because lazy grids reject duplicate keys.
            uiState.groupedItems.forEach { (date, assets) ->
                item(key = date.toString(), span = { GridItemSpan(maxLineSpan) }) {
                    ArchiveDateHeader(date)
                }
                items(assets, key = { it.id }) { asset ->
                    ArchivePhotoItem(
                        asset = asset,
                        selected = asset.id in uiState.selectedIds,
                        onToggleSelection = { viewModel.toggleSelection(asset.id) },
                        onClick = {
                            if (uiState.selectedIds.isEmpty()) {
                                onOpenAssetDetail(asset.id)
                            } else {
                                viewModel.toggleSelection(asset.id)
                            }
                        },
                        modifier = Modifier,
                    )
                }
            }
        }
    }
}

/** The top-bar action that opens the restore confirm dialog. */
@Composable
internal fun RestoreActionButton(dialogVisible: MutableState<Boolean>) {
    // Only sets the flag. ArchiveRoute's if-block then composes the dialog on the next
    // recomposition.
    IconButton(onClick = { dialogVisible.value = true }) {
        Icon(Icons.Outlined.Unarchive, contentDescription = stringResource(R.string.common_restore))
    }
}

/** The top-bar action that opens the delete confirm dialog. */
@Composable
internal fun DeleteActionButton(dialogVisible: MutableState<Boolean>) {
    IconButton(onClick = { dialogVisible.value = true }) {
        Icon(Icons.Outlined.Delete, contentDescription = stringResource(R.string.common_delete))
    }
}

/**
 * Tooltip content lambdas, each holding a plain tooltip with the same label as the matching action
 * button.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal val restoreActionTooltip: @Composable TooltipScope.() -> Unit = {
    PlainTooltip { Text(stringResource(R.string.common_restore)) }
}

@OptIn(ExperimentalMaterial3Api::class)
internal val deleteActionTooltip: @Composable TooltipScope.() -> Unit = {
    PlainTooltip { Text(stringResource(R.string.common_delete)) }
}

/**
 * Labels a group date as today, yesterday or a long localized date. Today comes from
 * LocalDate.now() in the device zone on each recomposition.
 */
@Composable
fun ArchiveDateHeader(date: LocalDate) {
    val today = LocalDate.now()
    val label = when (date) {
        today -> stringResource(R.string.archive_date_today)
        today.minusDays(1) -> stringResource(R.string.archive_date_yesterday)
        else -> remember(date) { DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG).format(date) }
    }
    Text(
        text = label,
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 12.dp, vertical = 16.dp),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleSmall,
    )
}

/**
 * Detail screen for one archived asset, observed live from the repository by id. Before the first
 * emission, or while the flow yields null, the title falls back to the generic detail string and
 * the body stays empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArchiveDetailRoute(
    viewModel: ArchiveViewModel,
    assetId: Long,
    onBack: () -> Unit,
) {
    val asset by viewModel.appContainer.screenshotRepository
        .observeArchived(assetId)
        .collectAsStateWithLifecycle(initialValue = null)

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(asset?.displayName ?: stringResource(R.string.archive_detail_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        asset?.let { current ->
            ArchiveDetailContent(asset = current, contentPadding = padding)
        }
    }
}

@Composable
fun ArchiveDetailContent(
    asset: ScreenshotAsset,
    contentPadding: PaddingValues,
) {
    // The scaffold padding is applied before scrolling and the 16dp padding after it. The inset
    // therefore stays fixed while the 16dp margin scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Card(modifier = Modifier.fillMaxWidth()) {
            ArchiveFullImage(asset = asset, modifier = Modifier)
        }
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                DetailField(
                    label = stringResource(R.string.archive_detail_name),
                    value = asset.displayName.orEmpty(),
                )
                DetailField(
                    label = stringResource(R.string.archive_detail_location),
                    value = asset.archiveLocation ?: stringResource(R.string.common_none),
                )
            }
        }
    }
}

@Composable
fun DetailField(
    label: String,
    value: String,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
        )
        Text(
            text = value,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Composable only because the null case reads a string resource. Non-null values go through
 * formatTimestamp.
 */
@Composable
fun formatNullableTimestamp(timestamp: Long?): String =
    timestamp?.let(::formatTimestamp) ?: stringResource(R.string.common_none)

/**
 * Formats epoch milliseconds in the device's default zone with a fixed 24-hour pattern, so 0 in a
 * UTC zone reads 1970-01-01 00:00:00.
 */
fun formatTimestamp(timestamp: Long): String =
    Instant.ofEpochMilli(timestamp)
        .atZone(ZoneId.systemDefault())
        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

/** Decodes the archived copy, whose location is a document URI in the archive folder, or null. */
fun loadVaultBitmapForDisplay(
    context: Context,
    relativePath: String,
    targetSizePx: Int,
): Bitmap? = decodeSampledBitmap(context, Uri.parse(relativePath), targetSizePx)

/**
 * Decodes at most three times, each from a fresh stream: a bounds-only probe, then either a plain
 * full decode when the probe found no size or a decode with a power-of-two inSampleSize. Each
 * exception is logged under the ArchiveImage tag and turned into null.
 */
fun decodeSampledBitmap(
    context: Context,
    uri: Uri,
    targetSizePx: Int,
): Bitmap? {
    // inJustDecodeBounds fills outWidth and outHeight without allocating pixels.
    val probeOptions = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }

    try {
        // A null stream skips the probe and leaves the sizes unset, so the fallback below runs,
        // also gets a null stream, and returns null.
        context.contentResolver.openInputStream(uri)?.use { input ->
            BitmapFactory.decodeStream(input, null, probeOptions)
        }
    } catch (e: Exception) {
        Log.w("ArchiveImage", "decodeSampledBitmap: failed to decode bounds for uri=$uri", e)
        return null
    }

    // When the probe could not size the image, the decoder gets one unsampled attempt instead of
    // giving up.
    if (probeOptions.outWidth <= 0 || probeOptions.outHeight <= 0) {
        return try {
            context.contentResolver.openInputStream(uri)?.use { input ->
                BitmapFactory.decodeStream(input)
            }
        } catch (e: Exception) {
            Log.w("ArchiveImage", "decodeSampledBitmap: failed fallback decode for uri=$uri", e)
            null
        }
    }

    // Largest power of two that keeps both halved dimensions at or above the target.
    var sampleSize = 1
    // Example: a 1080×2400 image with a 432px target halves to 540 and 1200. Both are at least
    // 432, so sampleSize becomes 2; then 270 falls below 432 and the loop stops, giving a 540×1200
    // decode. A 300×3000 strip stays at 1 because its half width is already under the target.
    if (probeOptions.outHeight > targetSizePx || probeOptions.outWidth > targetSizePx) {
        val halfHeight = probeOptions.outHeight / 2
        val halfWidth = probeOptions.outWidth / 2
        while (halfHeight / sampleSize >= targetSizePx && halfWidth / sampleSize >= targetSizePx) {
            sampleSize *= 2
        }
    }

    val decodeOptions = BitmapFactory.Options().apply {
        inSampleSize = sampleSize.coerceAtLeast(1)
    }

    return try {
        // A new stream is opened because the earlier one was consumed and closed by use.
        context.contentResolver.openInputStream(uri)?.use { input ->
            BitmapFactory.decodeStream(input, null, decodeOptions)
        }
    } catch (e: Exception) {
        Log.w("ArchiveImage", "decodeSampledBitmap: failed sampled decode for uri=$uri", e)
        null
    }
}
