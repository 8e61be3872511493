/*
 * Emits one of several home and settings UI blocks, chosen by the integer classId given at
 * construction. Each branch reads its own subset of the nullable constructor fields, so callers
 * fill in only what that id needs. The nav branch turns a list of destinations into bottom bar
 * items and navigates through the shared NavHostController. The settings branches wrap the row
 * builders at the end of the file in a PreferenceSection, and those builders emit their rows
 * through PreferenceNavigationItem.
 */
package app.gwo.shotclean.ui.home

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.outlined.Feedback
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Security
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import app.gwo.shotclean.R
import app.gwo.shotclean.ui.Destination
import app.gwo.shotclean.ui.PermissionsState
import app.gwo.shotclean.ui.settings.PreferenceNavigationItem
import app.gwo.shotclean.ui.settings.PreferenceSection

/**
 * Every field defaults to null, and each branch force-unwraps the fields it uses, so a missing
 * field for the chosen id throws NullPointerException at composition.
 */
private class HomeRouteSectionContent(
    private val classId: Int,
    private val permissionsState: PermissionsState? = null,
    private val onRequestPermission: (() -> Unit)? = null,
    private val onViewAll: (() -> Unit)? = null,
    private val appVersion: String? = null,
    private val helpText1: String? = null,
    private val helpText2: String? = null,
    private val helpText3: String? = null,
    private val bottomDestinations: List<Destination>? = null,
    private val currentDestination: NavDestination? = null,
    private val navController: NavHostController? = null,
    private val context: Context? = null,
    private val onOpenAppSettings: (() -> Unit)? = null
) {
    /**
     * Only branch 1 reads scope; the others ignore it and emit straight into the caller's layout.
     */
    @Composable
    fun invoke(
        scope: Any?
    ) {
        when (classId) {
            // Id 0 maps onRequestPermission to the card's request action and onViewAll to its
            // manage-media action.
            0 -> {
                PermissionStatusCard(
                    permissionsState = permissionsState!!,
                    onRequestPermissions = onRequestPermission!!,
                    onOpenManageMedia = onViewAll!!,
                )
            }
            // Branch 1 needs scope to be a RowScope, otherwise the cast throws ClassCastException.
            1 -> { with(scope as RowScope) {
                // One NavigationBarItem is emitted per destination, in list order.
                for (destination in bottomDestinations!!) {
                    // Selected when the current route or one of its parents matches, ignoring query arguments.
                    val selected = currentDestination?.hierarchy?.any { navDestination ->
                        val route = navDestination.route
                            ?.substringBefore("?")
                            ?: return@any false
                        // The slash check lets nested routes select their tab without prefix
                        // clashes: for destination "gallery", current "gallery/12?sort=asc" trims
                        // to "gallery/12" and matches, while "galleryOld" does not.
                        route == destination.route || route.startsWith("${destination.route}/")
                    } == true
                    // Keyed on navController and destination, so the click lambda survives
                    // recomposition and is rebuilt only when either key changes.
                    val onClick = remember(navController, destination) {
                        {
                            navController!!.navigate(destination.route) {
                                // A repeat tap on a destination already at the top of the back
                                // stack reuses that entry instead of pushing a second copy.
                                launchSingleTop = true
                            }
                        }
                    }
                    // The icon has no content description, so the visible label is the item's only
                    // text.
                    NavigationBarItem(
                        selected = selected,
                        onClick = onClick,
                        icon = {
                            Icon(imageVector = destination.icon, contentDescription = null)
                        },
                        label = { Text(destination.label) },
                    )
                }
            }
            }
            2 -> {
                PreferenceSection(
                    title = stringResource(R.string.about_help_section)
                ) {
                    // The three help texts are passed in order as the website, donate and FAQ
                    // addresses.
                    HelpItems(
                        helpText1!!,
                        helpText2!!,
                        helpText3!!,
                    )
                }
            }
            3 -> {
                PreferenceSection(
                    title = stringResource(R.string.settings_app_info_section)
                ) {
                    // Id 3 reuses onRequestPermission as the About row's action and onViewAll as
                    // the Author row's action.
                    AppInfoItems(
                        appVersion = appVersion!!,
                        onNavigate = onRequestPermission!!,
                        onOpenGitHub = onViewAll!!,
                    )
                }
            }
            else -> {
                // Any id other than 0 to 3 lands here.
                PreferenceSection(
                    title = stringResource(R.string.settings_permissions_section)
                ) {
                    PermissionItems(
                        context = context!!,
                        onOpenAppSettings = onOpenAppSettings!!,
                        permissionsState = permissionsState!!,
                    )
                }
            }
        }
    }
}

/** The about screen's help rows: the website, with its address as the summary, donate and FAQ. */
@Composable
internal fun HelpItems(websiteUrl: String, donateUrl: String, faqUrl: String) {
    // The website row shows its own address as the summary, while the other two rows use fixed
    // string resources.
    PreferenceNavigationItem(stringResource(R.string.about_website_title), websiteUrl, false, url = websiteUrl)
    PreferenceNavigationItem(stringResource(R.string.about_donate_title), stringResource(R.string.about_donate_summary), false, url = donateUrl)
    PreferenceNavigationItem(stringResource(R.string.about_faq_title), stringResource(R.string.about_faq_summary), false, url = faqUrl)
}

/** The settings home's app info rows: About with the version, Author and Feedback. */
@Composable
internal fun AppInfoItems(appVersion: String, onNavigate: () -> Unit, onOpenGitHub: () -> Unit) {
    // The summary is formatted with the app name and the given version string.
    PreferenceNavigationItem(
        stringResource(R.string.settings_about_title),
        stringResource(R.string.settings_about_summary, stringResource(R.string.app_name), appVersion),
        false,
        Icons.Outlined.Info,
        onClick = onNavigate,
    )
    PreferenceNavigationItem(stringResource(R.string.settings_author_title), stringResource(R.string.settings_author_summary), false, Icons.Filled.Person, onClick = onOpenGitHub)
    // Feedback opens a fixed address instead of calling back to the caller.
    PreferenceNavigationItem(
        stringResource(R.string.settings_feedback_title),
        stringResource(R.string.settings_feedback_summary),
        false,
        Icons.Outlined.Feedback,
        url = "https://releases.example/discussions",
    )
}

/** The settings home's permissions row, summing up how many of the three permissions are missing. */
@Composable
internal fun PermissionItems(context: Context, onOpenAppSettings: () -> Unit, permissionsState: PermissionsState) {
    // Counts denied permissions: media granted but manage-media and notification denied gives 2.
    val missingCount = listOf(
        permissionsState.hasMediaPermission,
        permissionsState.hasManageMediaPermission,
        permissionsState.hasNotificationPermission,
    ).count { !it }
    PreferenceNavigationItem(
        stringResource(R.string.settings_permissions_title),
        if (missingCount == 0) {
            context.getString(R.string.settings_permissions_summary_complete)
        } else {
            context.getString(R.string.settings_permissions_summary_missing, missingCount)
        },
        false,
        Icons.Outlined.Security,
        onClick = onOpenAppSettings,
    )
}
