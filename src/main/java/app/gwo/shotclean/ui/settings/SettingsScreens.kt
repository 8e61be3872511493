/*
 * Builds the settings area: one route composable that switches between screens, the screens it
 * shows, shared preference row and card building blocks, and helpers that turn enums into
 * localized text. SettingsRoute keeps a saved route string, lets a route passed in from outside
 * override it, and shows the matching screen through a seekable fade transition that predictive
 * back can drive. The screens are stateless over the settings, permission and log state they
 * receive. They report every change through callbacks that SettingsRoute wires either to
 * SettingsViewModel update methods or to its navigate helper. Only local UI state, such as dialog
 * flags, the retention draft and the snackbar host, lives inside the screens.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.gwo.shotclean.ui.settings

import android.content.Context
import android.content.pm.PackageManager
import android.text.format.DateUtils
import androidx.activity.compose.PredictiveBackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.gwo.shotclean.R
import app.gwo.shotclean.data.model.ExecutionLog
import app.gwo.shotclean.data.model.ExecutionLogStatus
import app.gwo.shotclean.data.model.KeepReason
import app.gwo.shotclean.data.settings.SmartArchiveAction
import app.gwo.shotclean.data.settings.ThemeMode
import app.gwo.shotclean.data.settings.UserSettings
import app.gwo.shotclean.ui.PermissionsState
import app.gwo.shotclean.ui.home.AppInfoItems
import app.gwo.shotclean.ui.home.ArchiveDirectoryPreferences
import app.gwo.shotclean.ui.home.HelpItems
import app.gwo.shotclean.ui.home.NotificationAndRetentionPreferences
import app.gwo.shotclean.ui.home.PermissionItems
import app.gwo.shotclean.ui.home.RetentionConfirmButton
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Shows a scrolling page with the version and three website links; the back arrow only calls
 * onBack, so the caller decides where back leads.
 */
@Composable
fun AboutScreen(onBack: () -> Unit) {
    // The Context is the key of the remember calls below, so their cached values are rebuilt only
    // when a different Context is provided.
    val context = LocalContext.current
    // These values are computed once per Context rather than on every recomposition, since the
    // version needs a package manager lookup.
    val versionName = remember(context) { installedVersionName(context) }
    // Each address is the base address with the path appended as given, with no separator added,
    // which is why every path passed here starts with a slash.
    val websiteUrl = remember(context) { shotCleanWebsiteUrl(context, "/") }
    val donateUrl = remember(context) { shotCleanWebsiteUrl(context, "/donate.html") }
    val faqUrl = remember(context) { shotCleanWebsiteUrl(context, "/guide/faq.html") }
    // The padding from the Scaffold is applied to the Column, so the scrolling content starts
    // below the top app bar instead of under it.
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.about_title)) },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    // The back icon has a spoken description because it is the button's only
                    // content; the decorative icons elsewhere in this file pass null.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back))
                }
            },
        )
    }) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            PreferenceSection(title = stringResource(R.string.about_section_app)) {
                // versionName is either the formatted name and code or the unknown-version label,
                // as worked out by installedVersionName.
                PreferenceStaticItem(title = stringResource(R.string.about_current_version), summary = versionName)
                PreferenceStaticItem(
                    title = stringResource(R.string.about_positioning),
                    summary = stringResource(R.string.about_positioning_summary),
                )
            }
            // The section title comes from resources; the rows themselves are built by HelpItems.
            PreferenceSection(title = stringResource(R.string.about_help_section)) {
                // The three addresses are passed in the order website, donate, FAQ, matching the
                // values built above.
                HelpItems(websiteUrl, donateUrl, faqUrl)
            }
        }
    }
}

/**
 * Marks the current theme mode from settings.themeMode and reports a new choice through
 * onThemeModeChange. The selected radio moves only once the caller supplies settings that hold the
 * new mode.
 */
@Composable
fun AppearanceSettingsScreen(
    settings: UserSettings,
    onBack: () -> Unit,
    onThemeModeChange: (ThemeMode) -> Unit,
    onOpenSystemSettings: () -> Unit,
) {
    // The Context is captured because the snackbar text is built inside a click handler, where the
    // composable stringResource cannot be called.
    val context = LocalContext.current
    // remember keeps the same host across recompositions, so a snackbar already showing or waiting
    // is not lost when the screen redraws.
    val snackbarHostState = remember { SnackbarHostState() }
    // The snackbar coroutine belongs to this screen's composition and is cancelled when the screen
    // leaves it. showSnackbar suspends until the snackbar is dismissed.
    val scope = rememberCoroutineScope()
    // The snackbarHost slot is what displays messages sent to snackbarHostState; without it
    // showSnackbar would have nowhere to appear.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.appearance_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back))
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Every row shares the same summary text, and only the title and selection differ
            // between modes.
            PreferenceSection(title = stringResource(R.string.appearance_display_mode_section)) {
                // One radio row is shown per ThemeMode entry, in declaration order. Exactly one
                // row is selected, the one matching settings.themeMode.
                ThemeMode.entries.forEach { mode ->
                    PreferenceRadioItem(
                        title = themeModeLabel(context, mode),
                        summary = stringResource(R.string.settings_theme_mode_summary),
                        selected = settings.themeMode == mode,
                        enabled = true,
                        onClick = onClick@{
                            // Picking the mode already in force changes nothing and shows nothing.
                            if (settings.themeMode == mode) return@onClick
                            // The change is reported before the snackbar is launched, so the
                            // setting is requested even if the snackbar coroutine is later
                            // cancelled.
                            onThemeModeChange(mode)
                            // Each real change starts its own coroutine. SnackbarHostState shows
                            // one message at a time, so quick successive changes show their
                            // messages one after another.
                            scope.launch {
                                // The message names the mode just picked. For example, choosing
                                // DARK formats settings_theme_applied with the label from
                                // theme_mode_dark.
                                snackbarHostState.showSnackbar(
                                    context.getString(R.string.settings_theme_applied, themeModeLabel(context, mode)),
                                )
                            }
                        },
                    )
                }
            }
            // The system settings entry here and the one on the home screen both call the same
            // onOpenSystemSettings callback.
            PreferenceSection(title = stringResource(R.string.settings_system_title)) {
                // Because onClick is given, this row is clickable and shows the trailing chevron.
                PreferenceNavigationItem(
                    title = stringResource(R.string.settings_system_open),
                    summary = stringResource(R.string.settings_system_open_summary),
                    onClick = onOpenSystemSettings,
                )
            }
        }
    }
}

/**
 * A fixed page of author links and credits that holds no state. Linked rows open their address
 * when tapped, and the credit rows only display text.
 */
@Composable
fun AuthorScreen(onBack: () -> Unit) {
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.author_title)) },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back))
                }
            },
        )
    }) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            // Every row in this section takes its text from string resources, so only the
            // addresses are fixed in code.
            PreferenceSection(title = stringResource(R.string.settings_author_title)) {
                // With a url and no onClick, PreferenceNavigationItem opens this address through
                // the platform URI handler when tapped and shows a chevron.
                PreferenceNavigationItem(
                    title = stringResource(R.string.author_github),
                    summary = stringResource(R.string.author_github_handle),
                    url = "https://github.example/app-author",
                )
                PreferenceNavigationItem(
                    title = stringResource(R.string.author_weibo),
                    summary = stringResource(R.string.author_weibo_handle),
                    url = "https://weibo.example/app-author",
                )
                PreferenceNavigationItem(
                    title = stringResource(R.string.author_x_twitter),
                    summary = stringResource(R.string.author_x_handle),
                    url = "https://x.example/app-author",
                )
                // Static rows are not clickable and have no chevron, which sets the credits apart
                // from the links above.
                PreferenceStaticItem(
                    title = stringResource(R.string.author_product_lead),
                    summary = stringResource(R.string.author_product_lead_name),
                )
                PreferenceStaticItem(
                    title = stringResource(R.string.author_special_thanks),
                    summary = stringResource(R.string.author_special_thanks_summary),
                )
            }
        }
    }
}

/**
 * Uses the same card shape, colour and side padding as ExecutionLogListItem, so the placeholder
 * lines up with the cards it stands in for.
 */
@Composable
fun EmptyExecutionLogState(isSearchResult: Boolean) {
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.surfaceContainerHigh,
    ) {
        // isSearchResult only chooses which of two resource texts is shown; the layout is the same
        // in both cases.
        Text(
            text = stringResource(if (isSearchResult) R.string.execution_log_empty_search else R.string.execution_log_empty),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * Draws one log as a card: summary, optional details and execution time on the left, with the
 * status badge on the right.
 */
@Composable
fun ExecutionLogListItem(log: ExecutionLog) {
    // The Context is needed by DateUtils.formatDateTime to apply the device's locale and 12 or 24
    // hour setting.
    val context = LocalContext.current
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.surfaceContainerHigh,
    ) {
        // Vertical centring keeps the badge level with the middle of the text column, however many
        // lines the text takes.
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This column takes the remaining width, so the status badge keeps its natural size at
            // the end of the row.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // The summary is always shown. Details and time follow it in smaller, dimmer text.
                Text(text = log.summary, style = MaterialTheme.typography.bodyMedium)
                // Only a null value skips the details line. An empty string is not null, so it
                // still adds an empty Text.
                log.details?.let { details ->
                    Text(
                        text = details,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                // executedAt is passed as epoch milliseconds and shown with both date and time in
                // the device's locale.
                Text(
                    text = DateUtils.formatDateTime(
                        context,
                        log.executedAt,
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME,
                    ),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // The badge is given only the status; its label and colours are chosen inside
            // ExecutionLogStatusBadge.
            ExecutionLogStatusBadge(log.status)
        }
    }
}

/**
 * The list shows state.logs exactly as given, so any filtering must already be done in the state.
 * The screen only reports query edits through onQueryChange.
 */
@Composable
fun ExecutionLogScreen(state: ExecutionLogUiState, onBack: () -> Unit, onQueryChange: (String) -> Unit) {
    // A LazyColumn is used here instead of a scrolling Column, so only the log cards on screen are
    // composed.
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.settings_execution_log_title)) },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back))
                }
            },
        )
    }) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The field shows state.query; edits go to onQueryChange and come back in a new state.
            item {
                // The search field and hint sit in a single lazy item, so they scroll away with
                // the list instead of staying pinned.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The field is controlled: it always shows state.query, so typed text appears
                    // only once the owner sends back a state holding it.
                    OutlinedTextField(
                        value = state.query,
                        onValueChange = onQueryChange,
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(stringResource(R.string.execution_log_search_label)) },
                        placeholder = { Text(stringResource(R.string.execution_log_search_placeholder)) },
                        singleLine = true,
                        shape = RoundedCornerShape(20.dp),
                    )
                    // The hint stays visible whether or not a query is typed.
                    Text(
                        text = stringResource(R.string.execution_log_hint),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
            // While the list is empty, a single placeholder is shown. It reads as no search result
            // while a query is typed, else as no logs yet.
            if (state.logs.isEmpty()) {
                // A query made only of spaces counts as blank here, so it shows the no-logs text
                // instead of the no-results text.
                item { EmptyExecutionLogState(isSearchResult = state.query.isNotBlank()) }
            } else {
                // Each log becomes one card, in the order the list holds them.
                items(state.logs) { log -> ExecutionLogListItem(log) }
            }
        }
    }
}

/**
 * Draws a small pill whose text and colours depend on the status.
 */
@Composable
fun ExecutionLogStatusBadge(status: ExecutionLogStatus) {
    // This when covers every ExecutionLogStatus without an else, so adding a status will not
    // compile until it gets a label and colours here.
    val (label, containerColor, contentColor) = when (status) {
        // A success uses the primary container colours.
        ExecutionLogStatus.SUCCESS -> Triple(
            stringResource(R.string.execution_log_status_success),
            MaterialTheme.colorScheme.primaryContainer,
            MaterialTheme.colorScheme.onPrimaryContainer,
        )
        // A partial result uses the secondary container colours, so it stands out less than a
        // failure.
        ExecutionLogStatus.PARTIAL -> Triple(
            stringResource(R.string.execution_log_status_partial),
            MaterialTheme.colorScheme.secondaryContainer,
            MaterialTheme.colorScheme.onSecondaryContainer,
        )
        // A failure uses the error container colours.
        ExecutionLogStatus.FAILURE -> Triple(
            stringResource(R.string.execution_log_status_failure),
            MaterialTheme.colorScheme.errorContainer,
            MaterialTheme.colorScheme.onErrorContainer,
        )
    }
    // A 999.dp radius is larger than half the badge's height, so the corners clamp to half the
    // height and the badge becomes a full pill at any text length.
    Surface(
        shape = RoundedCornerShape(999.dp),
        color = containerColor,
        contentColor = contentColor,
    ) {
        // The padding sets the pill's size around the label, because the Surface has no size of
        // its own.
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * Shows one combined permission status and a row that asks for the permissions. Back only calls
 * onBack.
 */
@Composable
fun PermissionsManagementScreen(state: PermissionsState, onBack: () -> Unit, onRequestPermissions: () -> Unit) {
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.permissions_management_title)) },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back))
                }
            },
        )
    }) { innerPadding ->
        val granted = state.hasMediaPermission && state.hasManageMediaPermission && state.hasNotificationPermission
        // The result is granted only when all three flags are true. With one flag false, every row
        // below shows the missing text.
        val permissionSummary = if (granted) {
            stringResource(R.string.permission_state_granted)
        } else {
            stringResource(R.string.permission_state_missing)
        }
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            PreferenceSection(title = stringResource(R.string.permissions_management_section)) {
                // The read and delete rows both show the same combined summary, not a status of
                // their own.
                PreferenceStaticItem(title = stringResource(R.string.permission_read), summary = permissionSummary)
                PreferenceStaticItem(title = stringResource(R.string.permission_delete), summary = permissionSummary)
                // This is the only row in the section with an action, so it is the only one that
                // is clickable and shows a chevron.
                PreferenceNavigationItem(
                    title = stringResource(R.string.permission_grant),
                    summary = permissionSummary,
                    onClick = onRequestPermissions,
                )
            }
        }
    }
}

/**
 * A null icon draws nothing, leaving the leading slot empty.
 */
@Composable
fun PreferenceLeadingIcon(icon: ImageVector?, tint: Color = MaterialTheme.colorScheme.onSurfaceVariant) {
    // The null check happens inside the leading slot, so rows without an icon still pass a slot to
    // ListItem, but it draws nothing.
    if (icon != null) {
        Icon(imageVector = icon, contentDescription = null, tint = tint)
    }
}

/**
 * A list row that acts on tap when it has an onClick or a url, and otherwise stays a plain display
 * row that looks like PreferenceStaticItem.
 */
@Composable
fun PreferenceNavigationItem(
    title: String,
    summary: String,
    showDivider: Boolean = true,
    icon: ImageVector? = null,
    url: String? = null,
    onClick: (() -> Unit)? = null,
) {
    // The handler is read on every composition, even when the row has no url, because composition
    // locals can only be read while composing.
    val uriHandler = LocalUriHandler.current
    // An explicit click handler wins; otherwise the item opens its url, if any.
    val action: (() -> Unit)? = if (onClick == null) {
        if (url == null) {
            null
        } else {
            // Keying on handler and url keeps the same lambda between recompositions and rebuilds
            // it only when either of them changes.
            remember(uriHandler, url) { { uriHandler.openUri(url) } }
        }
    } else {
        // When both onClick and url are given, the url is never opened.
        onClick
    }
    // The row is clickable only when there is an action. The trailing chevron uses the same
    // condition, so it appears only on rows that do something.
    Column(modifier = Modifier.clickable(enabled = action != null, onClick = { action?.invoke() })) {
        // The 84.dp minimum height is shared by the navigation, radio, static and switch rows, so
        // mixed rows in one section line up at the same height.
        ListItem(
            headlineContent = { Text(title) },
            modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 84.dp),
            supportingContent = { Text(summary) },
            leadingContent = { PreferenceLeadingIcon(icon) },
            trailingContent = {
                if (action != null) {
                    // The chevron is decorative, so its description is null; the row's text is
                    // what gets read out.
                    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                }
            },
        )
    }
}

/**
 * A single-choice row for use in a list of options. The caller works out selected and reacts to
 * onClick; the row keeps no state of its own.
 */
@Composable
fun PreferenceRadioItem(title: String, summary: String, selected: Boolean, enabled: Boolean, onClick: () -> Unit) {
    // The whole row takes the click, and the RadioButton below gets a null onClick so it does not
    // handle clicks itself. A disabled row ignores taps, shows a lock and dims its title to 38%
    // alpha. Its radio still shows the current selection.
    Column(modifier = Modifier.clickable(enabled = enabled, onClick = onClick)) {
        // Only the title is dimmed when disabled; the summary keeps its normal colour.
        ListItem(
            headlineContent = {
                Text(
                    text = title,
                    color = if (enabled) Color.Unspecified else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
                )
            },
            modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 84.dp),
            supportingContent = { Text(summary) },
            leadingContent = {
                if (!enabled) {
                    // The lock takes the leading slot only on disabled rows, so enabled rows have
                    // no leading content.
                    Icon(Icons.Outlined.Lock, contentDescription = null)
                }
            },
            trailingContent = { RadioButton(selected = selected, onClick = null, enabled = enabled) },
        )
    }
}

/**
 * Draws a title label followed by a rounded card that holds the given rows. Every screen in this
 * file groups its rows with it.
 */
@Composable
fun PreferenceSection(title: String, content: @Composable ColumnScope.() -> Unit) {
    Column {
        // The title is coloured with the primary colour and sits outside the card, above it.
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelLarge,
        )
        // The card uses the same 16.dp side padding as the title, so the two share a left edge.
        Surface(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            shape = MaterialTheme.shapes.extraLarge,
            color = MaterialTheme.colorScheme.surfaceContainerHigh,
        ) {
            // The rows are placed in a plain Column, so they stack in call order with no gaps
            // added between them.
            Column(content = content)
        }
    }
}

/**
 * A row that only displays its text. It has no click handling and no trailing content.
 */
@Composable
fun PreferenceStaticItem(title: String, summary: String, icon: ImageVector? = null) {
    ListItem(
        headlineContent = { Text(title) },
        modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 84.dp),
        supportingContent = { Text(summary) },
        leadingContent = { PreferenceLeadingIcon(icon) },
    )
}

/**
 * A row with a trailing switch. Only the switch reacts to taps, because the row itself is not made
 * clickable.
 */
@Composable
fun PreferenceSwitchItem(
    title: String,
    summary: String,
    checked: Boolean,
    icon: ImageVector?,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The switch is controlled: it shows checked and reports taps through onCheckedChange, so it
    // moves only when the caller passes a new checked value.
    ListItem(
        headlineContent = { Text(title) },
        modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 84.dp),
        supportingContent = { Text(summary) },
        leadingContent = { PreferenceLeadingIcon(icon) },
        trailingContent = { Switch(checked = checked, onCheckedChange = onCheckedChange) },
    )
}

/**
 * The settings home page. It shows each settings group and opens two dialogs, reset archive folder
 * and edit retention days, whose flags and draft text it keeps itself. All lasting changes go out
 * through callbacks.
 */
@Composable
fun SettingsHomeScreen(
    settings: UserSettings,
    state: PermissionsState,
    onNotificationsChange: (Boolean) -> Unit,
    onRetentionDaysChange: (Int) -> Unit,
    onOpenAbout: () -> Unit,
    onOpenAuthor: () -> Unit,
    onOpenAppearance: () -> Unit,
    onOpenSmartArchive: () -> Unit,
    onOpenExecutionLog: () -> Unit,
    onOpenPermissions: () -> Unit,
    onOpenSystemSettings: () -> Unit,
    onOpenArchiveDir: (String) -> Unit,
    onChooseArchiveDir: () -> Unit,
    onResetArchiveDir: () -> Unit,
) {
    // The Context is used below both for remember keys and for strings built outside composable
    // calls.
    val context = LocalContext.current
    // The version is looked up once per Context, the same way as on the About page.
    val versionName = remember(context) { installedVersionName(context) }
    // Both dialog flags are saveable, so an open dialog reopens after rotation.
    val showResetDialog = rememberSaveable { mutableStateOf(false) }
    // Like the reset flag, this starts false each time the screen first enters composition.
    val showRetentionDialog = rememberSaveable { mutableStateOf(false) }
    // The retention entry seeds this draft with the stored days each time it opens the dialog;
    // otherwise the draft survives rotation.
    val retentionInput = rememberSaveable { mutableStateOf(settings.retentionDays.toString()) }
    // This is null for non-numeric text and for numbers too large for an Int, so both show the
    // number error below.
    val retentionDays = retentionInput.value.toIntOrNull()
    // Retention must be between 7 and 60 days
    val retentionError = when {
        // Worked cases: "" or spaces give the range error, "abc" gives the number error, "5" or
        // "61" give the range error, and "30" gives no error.
        retentionInput.value.isBlank() -> context.getString(R.string.settings_retention_days_range_error)
        // Surrounding spaces are not trimmed, so " 30" also fails toIntOrNull and shows the number
        // error.
        retentionDays == null -> context.getString(R.string.settings_retention_days_number_error)
        // Both ends are included, so 7 and 60 are accepted.
        retentionDays in 7..60 -> null
        else -> context.getString(R.string.settings_retention_days_range_error)
    }

    // Confirming closes the dialog before the reset callback runs.
    if (showResetDialog.value) {
        // Dismissing the dialog, for example by tapping outside it, only clears the flag and never
        // calls onResetArchiveDir.
        AlertDialog(
            onDismissRequest = { showResetDialog.value = false },
            confirmButton = {
                TextButton(onClick = {
                    showResetDialog.value = false
                    onResetArchiveDir()
                }) {
                    Text(stringResource(R.string.settings_reset_confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { showResetDialog.value = false }) {
                    Text(stringResource(R.string.cancel))
                }
            },
            icon = { Icon(Icons.Outlined.Refresh, contentDescription = null) },
            title = { Text(stringResource(R.string.settings_reset_archive_dir_title)) },
            text = { Text(stringResource(R.string.settings_reset_archive_dir_text)) },
        )
    }

    // The retention dialog is drawn while the flag is true; the draft text and error are worked
    // out above on every recomposition.
    if (showRetentionDialog.value) {
        // Dismissing only closes the dialog. The draft keeps its text until the retention entry
        // opens the dialog again.
        AlertDialog(
            onDismissRequest = { showRetentionDialog.value = false },
            confirmButton = {
                RetentionConfirmButton(retentionDays, onRetentionDaysChange, showRetentionDialog, retentionError)
            },
            dismissButton = {
                TextButton(onClick = { showRetentionDialog.value = false }) {
                    Text(stringResource(R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.settings_retention_days_title)) },
            text = {
                OutlinedTextField(
                    value = retentionInput.value,
                    onValueChange = { retentionInput.value = it },
                    label = { Text(stringResource(R.string.settings_retention_days_label)) },
                    placeholder = { Text(stringResource(R.string.settings_retention_days_placeholder)) },
                    isError = retentionError != null,
                    supportingText = retentionError?.let { message -> { Text(message) } },
                    singleLine = true,
                )
            },
        )
    }

    // The home page's top bar has no back arrow, unlike the sub-screens.
    Scaffold(topBar = {
        TopAppBar(title = { Text(stringResource(R.string.settings_title)) })
    }) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The sections below appear in a fixed order: app info, archive, smart archive,
            // appearance, permissions, archive folder, admin.
            PreferenceSection(title = stringResource(R.string.settings_app_info_section)) {
                // The version text and both navigation callbacks are passed on to AppInfoItems.
                AppInfoItems(versionName, onOpenAbout, onOpenAuthor)
            }

            PreferenceSection(title = stringResource(R.string.settings_archive_section)) {
                // NotificationAndRetentionPreferences receives the same flag and draft that drive
                // the retention dialog above.
                NotificationAndRetentionPreferences(settings, onNotificationsChange, showRetentionDialog, retentionInput)
            }

            PreferenceSection(title = stringResource(R.string.settings_smart_archive_section)) {
                // The summary is the fixed smart_archive_summary_unavailable text, whatever the
                // smart archive settings hold.
                PreferenceNavigationItem(
                    title = stringResource(R.string.settings_smart_archive_title),
                    summary = stringResource(R.string.smart_archive_summary_unavailable),
                    onClick = onOpenSmartArchive,
                )
            }

            PreferenceSection(title = stringResource(R.string.settings_appearance_section)) {
                // The summary shows the label of the theme mode in force, so it changes as soon as
                // new settings arrive.
                PreferenceNavigationItem(
                    title = stringResource(R.string.settings_theme_mode_title),
                    summary = themeModeLabel(context, settings.themeMode),
                    onClick = onOpenAppearance,
                )
            }

            PreferenceSection(title = stringResource(R.string.settings_permissions_section)) {
                // The permission rows are built by PermissionItems from the Context, the open
                // callback and the current permission state.
                PermissionItems(context, onOpenPermissions, state)
            }

            PreferenceSection(title = stringResource(R.string.settings_archive_dir_section)) {
                // The reset dialog flag is handed to ArchiveDirectoryPreferences, so the dialog
                // above is opened from that section.
                ArchiveDirectoryPreferences(settings, onOpenArchiveDir, showResetDialog, onChooseArchiveDir)
            }

            PreferenceSection(title = stringResource(R.string.settings_section_admin)) {
                // Opens the execution log through onOpenExecutionLog, which SettingsRoute wires to
                // the execution_log route.
                PreferenceNavigationItem(
                    title = stringResource(R.string.settings_execution_log_title),
                    summary = stringResource(R.string.settings_execution_log_summary),
                    onClick = onOpenExecutionLog,
                )
                // Reuses the summary text from the appearance screen's system settings row.
                PreferenceNavigationItem(
                    title = stringResource(R.string.settings_system_title),
                    summary = stringResource(R.string.settings_system_open_summary),
                    onClick = onOpenSystemSettings,
                )
            }
        }
    }
}

/**
 * The entry point of the settings area. It collects state from the model, chooses a screen from a
 * route string, animates between screens and handles predictive back. initialRoute lets the caller
 * open a given screen.
 */
@Composable
fun SettingsRoute(
    model: SettingsViewModel,
    state: PermissionsState,
    onRequestPermissions: () -> Unit,
    onOpenSystemSettings: () -> Unit,
    onOpenArchiveDir: (String) -> Unit,
    onChooseArchiveDir: () -> Unit,
    initialRoute: String?,
    onInitialRouteConsumed: () -> Unit,
) {
    // Collection runs only while the lifecycle is at least started, and the value updates whenever
    // the model's flow emits.
    val settings by model.settings.collectAsStateWithLifecycle()
    // This state is handed unchanged to the execution log screen, which does no filtering of its
    // own.
    val executionLogState by model.executionLogUiState.collectAsStateWithLifecycle()
    // The saved route outlives rotation and process death. "root" is the home screen, and the when
    // below also shows home for any route it does not recognise.
    var currentRoute by rememberSaveable { mutableStateOf("root") }
    // This uses plain remember, so it is not saved. After the activity is recreated it starts as
    // null and the route falls back to currentRoute.
    var pendingRoute by remember { mutableStateOf<String?>(null) }
    // This effect is keyed on initialRoute, so each new non-null value is copied once into
    // pendingRoute. The caller is then told it has been consumed, so it can clear its copy. A null
    // value leaves any pending route alone.
    LaunchedEffect(initialRoute) {
        // The null check means clearing initialRoute after consumption does not reset a route
        // already pending.
        if (initialRoute != null) {
            // Because pendingRoute wins over currentRoute, this switches the shown screen at once
            // without touching the saved route.
            pendingRoute = initialRoute
            // This runs only after pendingRoute has been set, so the route has been taken over
            // before the caller drops its copy.
            onInitialRouteConsumed()
        }
    }
    // A route requested from outside takes precedence over the saved one
    val route = pendingRoute ?: currentRoute
    // The seekable state is created once with the first route. Later route changes reach it only
    // through animateTo in the effect below.
    val transitionState = remember { SeekableTransitionState(route) }
    // Each change of route restarts this effect, which cancels an animation still running and
    // starts one to the new route.
    LaunchedEffect(route) {
        // Until animateTo finishes, the old screen and the new one are both composed while they
        // fade.
        transitionState.animateTo(route)
    }
    // Predictive back always seeks toward "root", even from a smart_action screen whose
    // own back button returns to "smart_archive". When the progress flow finishes normally, the
    // gesture has committed. Only then are both route holders reset, so a cancelled gesture leaves
    // them untouched.
    PredictiveBackHandler(enabled = route != "root") { progress ->
        try {
            // Each back event moves the transition a fraction of the way toward "root"; for
            // example, progress 0.5 shows the fade half done.
            progress.collect { event -> transitionState.seekTo(event.progress, targetState = "root") }
            // The saved route is set to "root" so the home screen stays shown once the gesture is
            // committed.
            currentRoute = "root"
            // Clearing pendingRoute is needed because it takes precedence; if it stayed set, route
            // would keep pointing at the old screen.
            pendingRoute = null
        } catch (e: CancellationException) {
            // A cancelled gesture snaps the transition back to the current route, so no
            // half-finished fade is left on screen.
            transitionState.snapTo(route)
            // The exception is rethrown so the handler's coroutine still ends as cancelled.
            throw e
        }
    }
    // The transition follows transitionState, whether it is changed by animateTo, seekTo or
    // snapTo.
    val transition = rememberTransition(transitionState, label = "settings")
    // Each route being shown, old or new, gets its own call of this content with that route as
    // targetRoute, so screens fading out still receive their callbacks.
    transition.AnimatedContent(
        transitionSpec = { fadeIn() togetherWith fadeOut() },
    ) { targetRoute ->
        val navigate: (String) -> Unit = { next ->
            currentRoute = next
            pendingRoute = null
        }
        when {
            // Theme changes go to the model; the new mode comes back through settings.
            targetRoute == "appearance" -> AppearanceSettingsScreen(
                settings = settings,
                onBack = { navigate("root") },
                onThemeModeChange = { mode -> model.updateThemeMode(mode) },
                onOpenSystemSettings = onOpenSystemSettings,
            )
            // This screen gets the same permission state and request callback that the route
            // received from its caller.
            targetRoute == "permissions" -> PermissionsManagementScreen(
                state = state,
                onBack = { navigate("root") },
                onRequestPermissions = onRequestPermissions,
            )
            // Opening an action builds the route from the reason's enum name, which the
            // smart_action branch below reads back.
            targetRoute == "smart_archive" -> SmartArchiveSettingsScreen(
                settings = settings,
                onBack = { navigate("root") },
                onSmartRecognitionChange = { enabled -> model.updateSmartRecognitionEnabled(enabled) },
                onOpenAction = { reason -> navigate("smart_action:" + reason.name) },
            )
            // The route format is "smart_action:<KeepReason name>". The name must match
            // exactly; an unknown or empty name falls back to the first KeepReason entry instead
            // of failing.
            targetRoute.startsWith("smart_action:") -> {
                // Only the text after the first colon is kept; for example, "smart_action:QR_CODE"
                // gives "QR_CODE".
                val reasonName = targetRoute.substringAfter(":")
                // The lookup compares names exactly and is case sensitive, so "qr_code" would not
                // match and would fall back.
                val reason = KeepReason.entries.firstOrNull { candidate -> candidate.name == reasonName }
                    ?: KeepReason.entries.first()
                // The page shows and saves this reason's own action; it stays open after a pick.
                SmartArchiveActionSelectionScreen(
                    reason = reason,
                    action = settings.actionFor(reason),
                    enabled = settings.smartRecognitionEnabled,
                    onBack = { navigate("smart_archive") },
                    onSelect = { selected -> model.updateSmartArchiveAction(reason, selected) },
                )
            }
            // Query edits go to the model, and the filtered result comes back through
            // executionLogState.
            targetRoute == "execution_log" -> ExecutionLogScreen(
                state = executionLogState,
                onBack = { navigate("root") },
                onQueryChange = { query -> model.updateLogSearchQuery(query) },
            )
            // The About and Author pages take only a back action, which returns to the home
            // screen.
            targetRoute == "about" -> AboutScreen(onBack = { navigate("root") })
            // Both pages hold no state, so every visit builds them fresh from resources.
            targetRoute == "author" -> AuthorScreen(onBack = { navigate("root") })
            else -> SettingsHomeScreen(
                settings = settings,
                state = state,
                onNotificationsChange = { enabled -> model.updateNotifications(enabled) },
                onRetentionDaysChange = { days -> model.setRetentionDays(days) },
                onOpenAbout = { navigate("about") },
                onOpenAuthor = { navigate("author") },
                onOpenAppearance = { navigate("appearance") },
                onOpenSmartArchive = { navigate("smart_archive") },
                onOpenExecutionLog = { navigate("execution_log") },
                onOpenPermissions = { navigate("permissions") },
                onOpenSystemSettings = onOpenSystemSettings,
                onOpenArchiveDir = onOpenArchiveDir,
                onChooseArchiveDir = onChooseArchiveDir,
                onResetArchiveDir = { model.resetArchiveDir() },
            )
        }
    }
}

/**
 * Lists every SmartArchiveAction as a radio row for one reason, marks the one passed in and
 * reports picks through onSelect. The selection moves only when the caller passes a new action.
 */
@Composable
fun SmartArchiveActionSelectionScreen(
    reason: KeepReason,
    action: SmartArchiveAction,
    enabled: Boolean,
    onBack: () -> Unit,
    onSelect: (SmartArchiveAction) -> Unit,
) {
    // The Context is used for the label helpers, which are plain functions and cannot call
    // stringResource.
    val context = LocalContext.current
    // The reason's label is used as the page title.
    val reasonLabel = keepReasonLabel(context, reason)
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(reasonLabel) },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back))
                }
            },
        )
    }) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            // One row is shown per SmartArchiveAction, in declaration order.
            PreferenceSection(title = stringResource(R.string.smart_archive_action_section)) {
                // With smart recognition off, every action row is locked and ignores taps, but
                // the saved action still shows as selected.
                SmartArchiveAction.entries.forEach { entry ->
                    PreferenceRadioItem(
                        title = smartArchiveActionLabel(context, entry),
                        summary = smartArchiveActionSummary(context, entry),
                        selected = entry == action,
                        enabled = enabled,
                        onClick = { onSelect(entry) },
                    )
                }
            }
            // The notice section repeats the current choice as text, or says the feature is off.
            PreferenceSection(title = stringResource(R.string.smart_archive_action_notice_section)) {
                PreferenceStaticItem(
                    title = stringResource(R.string.smart_archive_action_current_item_title),
                    summary = if (enabled) {
                        // With recognition on, the summary names the selected action; for example,
                        // DELAY_7_DAYS adds its label to the enabled text.
                        stringResource(R.string.smart_archive_action_current_item_summary_enabled, smartArchiveActionLabel(context, action))
                    } else {
                        // With recognition off, this text is shown in place of the action's name.
                        stringResource(R.string.smart_archive_action_current_item_summary_disabled)
                    },
                )
            }
        }
    }
}

/**
 * Shows the smart recognition switch and one navigation row per keep reason. The switch and the
 * rows report through callbacks, and the shown values come from settings.
 */
@Composable
fun SmartArchiveSettingsScreen(
    settings: UserSettings,
    onBack: () -> Unit,
    onSmartRecognitionChange: (Boolean) -> Unit,
    onOpenAction: (KeepReason) -> Unit,
) {
    // The Context is used for the reason and action labels in the loop below.
    val context = LocalContext.current
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.settings_smart_archive_title)) },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back))
                }
            },
        )
    }) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // This introductory text sits above the sections, outside any card.
            Text(
                text = stringResource(R.string.settings_home_summary_smart_archive),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            PreferenceSection(title = stringResource(R.string.settings_smart_archive_section)) {
                // The switch shows settings.smartRecognitionEnabled and changes only when the
                // caller passes updated settings.
                PreferenceSwitchItem(
                    title = stringResource(R.string.settings_smart_archive_enabled),
                    summary = stringResource(R.string.settings_smart_archive_toggle),
                    checked = settings.smartRecognitionEnabled,
                    icon = null,
                    onCheckedChange = onSmartRecognitionChange,
                )
            }
            // One page per reason that has an action of its own; NONE has none.
            PreferenceSection(title = stringResource(R.string.smart_archive_action_section)) {
                // Each row's summary shows the action stored for that reason, so a saved change
                // appears here after returning from the action page.
                KeepReason.entries.filter { it != KeepReason.NONE }.forEach { reason ->
                    PreferenceNavigationItem(
                        title = keepReasonLabel(context, reason),
                        summary = smartArchiveActionLabel(context, settings.actionFor(reason)),
                        onClick = { onOpenAction(reason) },
                    )
                }
            }
        }
    }
}

/**
 * Builds the version text shown on the About and home pages from the app's own package
 * information.
 */
fun installedVersionName(context: Context): String {
    // Any throwable from the package lookup becomes null here, which leads to the unknown-version
    // label instead of a crash.
    val packageInfo = runCatching {
        // The flags value 0 asks for the basic package information, which is enough for the
        // version fields read below.
        context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.PackageInfoFlags.of(0),
        )
    }.getOrNull()
    // versionName can be null, and a null value leads to the unknown-version label below.
    val versionName = packageInfo?.versionName
    // longVersionCode is null here only when no package information was found.
    val versionCode = packageInfo?.longVersionCode
    // The format string needs both parts. A blank versionName, or no package info at all, shows
    // the unknown label; for example, "1.4.0" with code 14 are both passed to version_name_format.
    return if (versionName.isNullOrBlank() || versionCode == null) {
        // A single label stands in for the whole version text, so no half-filled format is ever
        // shown.
        context.getString(R.string.version_name_unknown)
    } else {
        // The name and code are passed in that order as the format's two arguments.
        context.getString(R.string.version_name_format, versionName, versionCode)
    }
}

/**
 * This when covers every ThemeMode, so a new mode will not compile until it has a label.
 */
fun themeModeLabel(context: Context, mode: ThemeMode): String = when (mode) {
    // Each mode maps to its own resource, and this label is used both for the radio rows and for
    // the home summary.
    ThemeMode.SYSTEM -> context.getString(R.string.theme_mode_system)
    ThemeMode.LIGHT -> context.getString(R.string.theme_mode_light)
    ThemeMode.DARK -> context.getString(R.string.theme_mode_dark)
}

/** Reasons not listed here fall back to the default title. */
fun keepReasonLabel(context: Context, reason: KeepReason): String = when (reason) {
    // Only these four reasons have labels of their own; NONE and any other reason get the default
    // title.
    KeepReason.QR_CODE -> context.getString(R.string.keep_reason_qr_code)
    KeepReason.TEXT_HEAVY -> context.getString(R.string.keep_reason_text_heavy)
    KeepReason.BILL_HINT -> context.getString(R.string.keep_reason_bill_hint)
    KeepReason.CONTACT_HINT -> context.getString(R.string.keep_reason_contact_hint)
    else -> context.getString(R.string.keep_reason_title_default)
}

/**
 * This when covers every SmartArchiveAction without an else, so a new action will not compile
 * until it has a label here.
 */
fun smartArchiveActionLabel(context: Context, action: SmartArchiveAction): String = when (action) {
    SmartArchiveAction.NEXT_DAY -> context.getString(R.string.smart_action_next_day)
    SmartArchiveAction.DELAY_7_DAYS -> context.getString(R.string.smart_action_delay_7_days)
    SmartArchiveAction.DELAY_30_DAYS -> context.getString(R.string.smart_action_delay_30_days)
    SmartArchiveAction.SKIP_ARCHIVE -> context.getString(R.string.smart_action_skip_archive)
}

/**
 * This is kept in step with smartArchiveActionLabel: each action has one label and one
 * description, and the two are shown together on the action rows.
 */
fun smartArchiveActionSummary(context: Context, action: SmartArchiveAction): String = when (action) {
    SmartArchiveAction.NEXT_DAY -> context.getString(R.string.smart_action_desc_next_day)
    SmartArchiveAction.DELAY_7_DAYS -> context.getString(R.string.smart_action_desc_delay_7_days)
    SmartArchiveAction.DELAY_30_DAYS -> context.getString(R.string.smart_action_desc_delay_30_days)
    SmartArchiveAction.SKIP_ARCHIVE -> context.getString(R.string.smart_action_desc_skip_archive)
}

/** The project website's address for [path], from the base address in the app's resources. */
fun shotCleanWebsiteUrl(context: Context, path: String): String = context.getString(R.string.website_url) + path
