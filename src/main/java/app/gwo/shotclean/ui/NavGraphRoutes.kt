/*
 * Builds the app's navigation graph by adding four composable destinations: home, archive with an
 * optional yesterday flag, archive detail keyed by a Long asset id, and settings. The class
 * implements the function type taking a NavGraphBuilder, so an instance can be used as the
 * graph-building function. Each destination wires the view models and outside callbacks into its
 * route composable. The shared pendingSettingsRoute state carries a settings route waiting to
 * open. The settings destination reads it, while both home's yesterday action and the settings
 * consume callback set it back to null.
 */
package app.gwo.shotclean.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.gwo.shotclean.ui.archive.ArchiveDetailRoute
import app.gwo.shotclean.ui.archive.ArchiveRoute
import app.gwo.shotclean.ui.archive.ArchiveViewModel
import app.gwo.shotclean.ui.home.HomeRoute
import app.gwo.shotclean.ui.home.HomeViewModel
import app.gwo.shotclean.ui.settings.SettingsRoute
import app.gwo.shotclean.ui.settings.SettingsViewModel

internal class NavGraphRoutes(
    private val homeViewModel: HomeViewModel,
    private val permissionsState: PermissionsState,
    private val onRequestPermissions: () -> Unit,
    private val pendingSettingsRoute: MutableState<String?>,
    private val navController: NavHostController,
    private val onOpenManageMedia: () -> Unit,
    private val archiveViewModel: ArchiveViewModel,
    private val settingsViewModel: SettingsViewModel,
    private val onOpenSystemSettings: () -> Unit,
    private val onOpenArchiveDir: (String) -> Unit,
    private val onChooseArchiveDir: () -> Unit,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Callbacks are built inside remember so HomeRoute receives the same lambda instances
        // across recompositions. A new lambda is made only when a key such as navController or the
        // state object changes.
        navGraphBuilder.composable("home") {
            // The same state also holds the settings route waiting to open, so clearing it here
            // drops that route too.
            val onViewYesterdayPinned = remember(pendingSettingsRoute, navController) {
                {
                    pendingSettingsRoute.value = null
                    // Not restored: a saved archive tab would bring back its own filter.
                    navigateToTopLevel(navController, "archive?yesterday=true", restore = false)
                }
            }
            // This bare route has no query, so it matches the archive destination below, where the
            // yesterday argument falls back to its default "false".
            val onOpenArchive = remember(navController) {
                { navigateToTopLevel(navController, "archive") }
            }
            HomeRoute(
                homeViewModel,
                permissionsState,
                onRequestPermissions,
                onViewYesterdayPinned,
                onOpenManageMedia,
                onOpenArchive,
            )
        }
        // The argument is declared only with a String default, so it arrives as text.
        // openYesterday is true only for the exact text "true". For example,
        // "archive?yesterday=true" gives true, while "archive" yields "false" and so gives false.
        navGraphBuilder.composable(
            route = "archive?yesterday={yesterday}",
            arguments = listOf(navArgument("yesterday") { defaultValue = "false" }),
        ) { backStackEntry ->
            val openYesterday = backStackEntry.arguments?.getString("yesterday") == "true"
            // The id is appended as a path segment, so 42 becomes "archive/detail/42", which
            // matches the detail route declared next.
            val navigateToDetail = remember(navController) {
                { assetId: Long -> navController.navigate("archive/detail/$assetId") }
            }
            ArchiveRoute(
                archiveViewModel,
                openYesterday = openYesterday,
                onOpenAssetDetail = navigateToDetail
            )
        }
        // LongType makes Navigation parse the path segment as a Long before the screen reads it
        // with getLong.
        navGraphBuilder.composable(
            route = "archive/detail/{assetId}",
            arguments = listOf(navArgument("assetId") { type = NavType.LongType }),
        ) { backStackEntry ->
            val assetId = backStackEntry.arguments?.getLong("assetId") ?: return@composable
            // The remember block stores whatever popBackStackAction returns, computed once per
            // navController, rather than calling it afresh on each recomposition.
            val onBack: () -> Unit = remember(navController) {
                navController.popBackStackAction()
            }
            ArchiveDetailRoute(
                archiveViewModel,
                assetId = assetId,
                onBack = onBack
            )
        }
        // Reading pendingSettingsRoute.value during composition means this entry recomposes when
        // the value changes. After the consume callback clears it, later passes hand SettingsRoute
        // a null.
        navGraphBuilder.composable("settings") { backStackEntry ->
            val initialSettingsRoute = pendingSettingsRoute.value
            // Consuming sets the shared state back to null, so the route opens only once.
            val onSettingsRouteConsumed = remember(pendingSettingsRoute) {
                { pendingSettingsRoute.value = null }
            }
            SettingsRoute(
                settingsViewModel,
                permissionsState,
                onRequestPermissions,
                onOpenSystemSettings,
                onOpenArchiveDir,
                onChooseArchiveDir,
                initialSettingsRoute,
                onSettingsRouteConsumed,
            )
        }
    }
}
