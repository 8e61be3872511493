/*
 * The root Compose screen of the app: until onboarding is finished it shows only the welcome flow,
 * and after that it hosts a Scaffold with a floating bottom dock and a NavHost that starts at
 * "home". It builds the three view models and the permission state from the container and the
 * caller's flags, then hands them into the navigation graph. Reading the back stack drives two
 * things: which dock tab is selected, and whether the dock is hidden on the archive detail screen.
 * The dock's tab switches all go through navigateToTopLevel, which pops back to the start
 * destination and saves state, so each tab keeps its own stack.
 */
package app.gwo.shotclean.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Archive
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.gwo.shotclean.R
import app.gwo.shotclean.data.repository.AppContainer
import app.gwo.shotclean.ui.archive.ArchiveDetailRoute
import app.gwo.shotclean.ui.archive.ArchiveRoute
import app.gwo.shotclean.ui.archive.ArchiveViewModel
import app.gwo.shotclean.ui.home.HomeRoute
import app.gwo.shotclean.ui.home.HomeViewModel
import app.gwo.shotclean.ui.settings.SettingsRoute
import app.gwo.shotclean.ui.settings.SettingsViewModel
import app.gwo.shotclean.ui.welcome.WelcomeScreen
import io.sentry.compose.withSentryObservableEffect

/**
 * Holds no permission or onboarding state itself: every flag arrives from the caller and every
 * user request goes back out through a callback, so a change to any flag recomposes this screen.
 */
@Composable
fun ShotCleanAppScreen(
    container: AppContainer,
    showWelcome: Boolean,
    hasMediaPermission: Boolean,
    hasNotificationPermission: Boolean,
    hasManageMediaPermission: Boolean,
    isArchiveDirConfigured: Boolean,
    openArchive: Boolean,
    onArchiveShortcutConsumed: () -> Unit,
    onRequestPermissions: () -> Unit,
    onOpenManageMediaPermission: () -> Unit,
    onSetupArchive: () -> Unit,
    onOpenArchiveDir: (String) -> Unit,
    onWelcomeComplete: () -> Unit,
    onOpenAppSettings: () -> Unit,
) {
    // Wrapping the controller with Sentry's observable effect lets the Sentry SDK record
    // navigation changes for this controller.
    val navController = rememberNavController().withSentryObservableEffect()
    // A settings sub-route requested from outside; the settings screen consumes it.
    val pendingSettingsRoute = remember { mutableStateOf<String?>(null) }
    val appContext = container.appContext
    // These are plain objects kept by remember, not lifecycle-scoped view models, so they are
    // rebuilt when the container changes or the composition is recreated.
    val homeViewModel = remember(container) { HomeViewModel(container, appContext) }
    val archiveViewModel = remember(container) { ArchiveViewModel(container, appContext) }
    val settingsViewModel = remember(container) { SettingsViewModel(container, appContext) }
    // Observing the back stack as state makes this screen recompose on every navigation, so dock
    // selection and the detail check below stay current.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination
    // Rebuilt from the three flags on each recomposition and passed to both the welcome screen and
    // the navigation graph.
    val permissions = PermissionsState(hasMediaPermission, hasNotificationPermission, hasManageMediaPermission)

    // Zero when there is no status bar inset, in which case the backdrop below has no height.
    val topSystemInset = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // The pattern string must match the route exactly as registered in the graph, placeholder
    // included, or the dock would stay visible on the detail screen.
    val isArchiveDetail = currentDestination?.hierarchy?.any { it.route == "archive/detail/{assetId}" } == true
    // The route strings here are what the dock compares against and what navigateToTopLevel
    // navigates to.
    val topLevelDestinations = listOf(
        Destination("home", stringResource(R.string.nav_home), Icons.Outlined.Home),
        Destination("archive", stringResource(R.string.nav_archive), Icons.Outlined.Archive),
        Destination("settings", stringResource(R.string.nav_settings), Icons.Outlined.Settings)
    )

    // The controller and view models above are already remembered at this point, so they survive
    // in the composition while the welcome screen is shown.
    if (showWelcome) {
        WelcomeScreen(
            permissionsState = permissions,
            archiveDirConfigured = isArchiveDirConfigured,
            onRequestPermissions = onRequestPermissions,
            onOpenManageMedia = onOpenManageMediaPermission,
            onSetupArchive = onSetupArchive,
            onComplete = onWelcomeComplete,
        )
        // Nothing below runs until the welcome flow is done, including the monitor start and the
        // archive shortcut.
        return
    }

    // Keyed on the flag, so the monitor starts at first composition and again whenever media
    // permission changes to granted; it registers its observer only once.
    LaunchedEffect(hasMediaPermission) {
        if (hasMediaPermission) container.screenshotMonitor.start()
    }

    // Opens the archive when the app was started from the archive shortcut or notification.
    LaunchedEffect(openArchive) {
        openArchiveShortcut(openArchive, navController, onArchiveShortcutConsumed)
    }

    // Only the bottom inset pads the content, so screens draw under the status bar and the
    // backdrop covers that strip.
    Scaffold(
        contentWindowInsets = WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom),
        bottomBar = {
            if (!isArchiveDetail) {
                // Hidden while the archive detail route is on screen, which also drops its share
                // of innerPadding.
                FloatingPremiumDock(
                    currentDestination = currentDestination,
                    destinations = topLevelDestinations,
                    onNavigate = { navigateToTopLevel(navController, it) }
                )
            }
        }
    ) { innerPadding ->
        Box(Modifier.fillMaxSize()) {
            // The graph's start destination is "home", which is also the destination
            // navigateToTopLevel pops back to.
            NavHost(
                navController = navController,
                startDestination = "home",
                modifier = Modifier.padding(innerPadding),
                builder = NavGraphRoutes(
                    homeViewModel,
                    permissions,
                    onRequestPermissions,
                    pendingSettingsRoute,
                    navController,
                    onOpenManageMediaPermission,
                    archiveViewModel,
                    settingsViewModel,
                    onOpenAppSettings,
                    onOpenArchiveDir,
                    onSetupArchive,
                ),
            )
            // Placed after the NavHost in the Box so it is drawn on top of the content scrolling
            // beneath the status bar.
            TopSystemBarBackdrop(
                Modifier
                    .fillMaxWidth()
                    .height(topSystemInset)
                    .align(Alignment.TopCenter)
            )
        }
    }
}

@Composable
fun TopSystemBarBackdrop(modifier: Modifier) {
    // The gradient fades from a mostly opaque surfaceContainer, through a half-transparent
    // surface, to fully transparent, softening content under the status bar.
    Box(
        modifier.background(
            Brush.verticalGradient(
                listOf(
                    MaterialTheme.colorScheme.surfaceContainer.copy(alpha = .86f),
                    MaterialTheme.colorScheme.surface.copy(alpha = .62f),
                    MaterialTheme.colorScheme.surface.copy(alpha = 0f)
                )
            )
        )
    )
}

@Composable
private fun FloatingPremiumDock(
    currentDestination: NavDestination?,
    destinations: List<Destination>,
    onNavigate: (String) -> Unit
) {
    // A transparent container and zero tonal elevation leave the bar with no fill of its own over
    // the content.
    NavigationBar(
        containerColor = Color.Transparent,
        tonalElevation = 0.dp
    ) {
        destinations.forEach { destination ->
            NavigationBarItem(
                // A route's arguments ("archive?yesterday=...") and sub-routes ("archive/...") select its tab.
                selected = currentDestination?.hierarchy?.any {
                    // For example, "archive?yesterday=true" becomes "archive" and selects the
                    // Archive tab.
                    val route = it.route?.substringBefore('?')
                    // "archive/detail/{assetId}" starts with "archive/" and also selects Archive,
                    // while requiring the slash keeps a route such as "homework" from selecting
                    // "home".
                    route == destination.route || route?.startsWith(destination.route + "/") == true
                } == true,
                onClick = { onNavigate(destination.route) },
                icon = { Icon(destination.icon, destination.label, modifier = Modifier.size(25.dp)) },
                label = { Text(destination.label, fontWeight = FontWeight.Medium) },
                alwaysShowLabel = false
            )
        }
    }
}

/**
 * popUpTo the start destination with saveState keeps the back stack at the start destination plus
 * the chosen tab, and launchSingleTop stops a repeated tap from stacking a copy. With restore
 * true, leaving an open archive detail for Settings and then tapping Archive brings the detail
 * back. Passing false opens the tab in its initial state.
 */
fun navigateToTopLevel(navController: NavHostController, route: String, restore: Boolean = true) = navController.navigate(route) {
    popUpTo(navController.graph.findStartDestination().id) { saveState = true }
    launchSingleTop = true
    restoreState = restore
}
