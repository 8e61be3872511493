/*
 * Builds the main screen as a NavHost with three string routes (home, archive, settings) that fade
 * in and out, with a status-bar backdrop laid over it. View models, permission state and callbacks
 * come from the caller and are passed to the routes unchanged. The only state crossing routes is
 * openYesterday: home sets it just before asking to open the archive, and the archive route reads
 * it when composed.
 */
package app.gwo.shotclean.ui

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import app.gwo.shotclean.ui.archive.ArchiveRoute
import app.gwo.shotclean.ui.archive.ArchiveViewModel
import app.gwo.shotclean.ui.home.HomeRoute
import app.gwo.shotclean.ui.home.HomeViewModel
import app.gwo.shotclean.ui.settings.SettingsRoute
import app.gwo.shotclean.ui.settings.SettingsViewModel

/**
 * topPadding is a plain Float that is turned into dp only for the backdrop height, and
 * innerPadding is applied only to the NavHost.
 */
@Composable
fun AppScreenContent(
    innerPadding: PaddingValues,
    navController: NavHostController,
    homeViewModel: HomeViewModel,
    permissionsState: PermissionsState,
    onRequestPermissions: () -> Unit,
    openYesterday: MutableState<Boolean>,
    onOpenArchive: () -> Unit,
    archiveViewModel: ArchiveViewModel,
    settingsViewModel: SettingsViewModel,
    onChooseArchiveDir: () -> Unit,
    onOpenArchiveDir: (String) -> Unit,
    onSettingsRouteConsumed: () -> Unit,
    onOpenSystemSettings: () -> Unit,
    topPadding: Float
) {
    // Box draws its children in declaration order, so the backdrop declared after the NavHost sits
    // on top of it, unpadded.
    Box(modifier = Modifier.fillMaxSize()) {
        // startDestination has to match one of the route strings registered below, since routes
        // are matched as literal text.
        NavHost(
            navController = navController,
            startDestination = "home",
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() },
            popEnterTransition = { fadeIn() },
            popExitTransition = { fadeOut() },
        ) {
            // Settings is pushed here directly, while moving to the archive is left to
            // onOpenArchive.
            composable("home") {
                // onViewYesterday writes true before calling onOpenArchive, so the archive route
                // already sees the flag on its first composition; nothing here sets it back to
                // false.
                HomeRoute(
                    viewModel = homeViewModel,
                    permissionsState = permissionsState,
                    onRequestPermissions = onRequestPermissions,
                    onViewYesterday = { openYesterday.value = true; onOpenArchive() },
                    onOpenManageMedia = { navController.navigate("settings") },
                    onViewArchive = onOpenArchive,
                )
            }
            composable("archive") {
                // Reading openYesterday.value inside this composable makes the archive route
                // recompose when the flag changes.
                ArchiveRoute(
                    viewModel = archiveViewModel,
                    openYesterday = openYesterday.value,
                    onOpenAssetDetail = { navController.navigate("archive/detail/$it") },
                )
            }
            composable("settings") {
                // initialRoute is always null from this destination, while onSettingsRouteConsumed
                // is still handed through.
                SettingsRoute(
                    model = settingsViewModel,
                    state = permissionsState,
                    onRequestPermissions = onRequestPermissions,
                    onOpenSystemSettings = onOpenSystemSettings,
                    onOpenArchiveDir = onOpenArchiveDir,
                    onChooseArchiveDir = onChooseArchiveDir,
                    initialRoute = null,
                    onInitialRouteConsumed = onSettingsRouteConsumed,
                )
            }
        }
        // Backdrop drawn over the status bar area, extending 20dp below it
        TopSystemBarBackdrop(
            modifier = Modifier.fillMaxWidth().height((topPadding + 20F).dp)
        )
    }
}
