/*
 * Picks the app's Material 3 color scheme from a ThemeMode setting and wraps composable content in
 * it, adding edge-to-edge system bar styling. ShotCleanTheme first decides whether dark mode
 * applies. On Android 14 and later it builds the scheme from named system dynamic color resources;
 * on earlier releases it uses the Material dynamic scheme helpers. A SideEffect then applies
 * matching status and navigation bar styles to the hosting ComponentActivity, and MaterialTheme
 * passes the scheme down to the content.
 */
package app.gwo.shotclean.ui.theme

import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.gwo.shotclean.data.settings.ThemeMode

private val defaultLightScheme = lightColorScheme(
    primary = Color(0xFF2E7D32),
    onPrimary = Color(0xFFFFFFFF),
    primaryContainer = Color(0xFFA5D6A7),
    onPrimaryContainer = Color(0xFF0F2E12),
    inversePrimary = Color(0xFF8FD990),
    secondary = Color(0xFF516350),
    onSecondary = Color(0xFFFFFFFF),
    secondaryContainer = Color(0xFFD4E8D1),
    onSecondaryContainer = Color(0xFF0F1F10),
    tertiary = Color(0xFF38656A),
    onTertiary = Color(0xFFFFFFFF),
    tertiaryContainer = Color(0xFFBCEBF0),
    onTertiaryContainer = Color(0xFF001F23),
    background = Color(0xFFF6FBF2),
    onBackground = Color(0xFF171D16),
    surface = Color(0xFFF6FBF2),
    onSurface = Color(0xFF171D16),
    surfaceVariant = Color(0xFFDDE5D8),
    onSurfaceVariant = Color(0xFF414941),
    inverseSurface = Color(0xFF2C322B),
    inverseOnSurface = Color(0xFFEDF2E8),
    error = Color(0xFFBA1A1A),
    onError = Color(0xFFFFFFFF),
    errorContainer = Color(0xFFFFDAD6),
    onErrorContainer = Color(0xFF410002),
    outline = Color(0xFF717970),
    outlineVariant = Color(0xFFC1C9BC),
    scrim = Color(0xFF000000),
    surfaceBright = Color(0xFFF6FBF2),
    surfaceContainer = Color(0xFFEBEFE7),
    surfaceContainerHigh = Color(0xFFE5EAE1),
    surfaceContainerHighest = Color(0xFFDFE4DB),
    surfaceContainerLow = Color(0xFFF0F5EC),
    surfaceContainerLowest = Color(0xFFFFFFFF),
    surfaceDim = Color(0xFFD7DCD3)
)

private val defaultDarkScheme = darkColorScheme(
    primary = Color(0xFF8FD990),
    onPrimary = Color(0xFF003913),
    primaryContainer = Color(0xFF1D5F25),
    onPrimaryContainer = Color(0xFFA9F5A9),
    inversePrimary = Color(0xFF2E7D32),
    secondary = Color(0xFFB8CCB4),
    onSecondary = Color(0xFF243424),
    secondaryContainer = Color(0xFF3A4B39),
    onSecondaryContainer = Color(0xFFD4E8D1),
    tertiary = Color(0xFFA0CFD4),
    onTertiary = Color(0xFF00363B),
    tertiaryContainer = Color(0xFF1F4D52),
    onTertiaryContainer = Color(0xFFBCEBF0),
    background = Color(0xFF101510),
    onBackground = Color(0xFFDFE4DB),
    surface = Color(0xFF101510),
    onSurface = Color(0xFFDFE4DB),
    surfaceVariant = Color(0xFF414941),
    onSurfaceVariant = Color(0xFFC1C9BC),
    inverseSurface = Color(0xFFDFE4DB),
    inverseOnSurface = Color(0xFF2C322B),
    error = Color(0xFFFFB4AB),
    onError = Color(0xFF690005),
    errorContainer = Color(0xFF93000A),
    onErrorContainer = Color(0xFFFFDAD6),
    outline = Color(0xFF8B9388),
    outlineVariant = Color(0xFF414941),
    scrim = Color(0xFF000000),
    surfaceBright = Color(0xFF353A33),
    surfaceContainer = Color(0xFF1C211C),
    surfaceContainerHigh = Color(0xFF272B26),
    surfaceContainerHighest = Color(0xFF313630),
    surfaceContainerLow = Color(0xFF181D18),
    surfaceContainerLowest = Color(0xFF0A0F0B),
    surfaceDim = Color(0xFF101510)
)

/**
 * Theme root for the app's screens. It builds a new ColorScheme on every recomposition, so the
 * system colors and the dark decision always match the current mode and configuration. Bar styling
 * is applied only when a ComponentActivity hosts the view; otherwise just the color scheme is
 * provided.
 */
@Composable
fun ShotCleanTheme(
    mode: ThemeMode,
    content: @Composable () -> Unit,
) {
    // This context serves only color lookups: the getColor calls and the dynamic scheme helpers.
    // The Activity used for system bar styling comes separately from the view's context chain.
    val context = LocalContext.current
    // Walk up the ContextWrapper chain to find the Activity Context.
    val view = LocalView.current
    // Starts at the view's context and steps to baseContext while each element is a
    // ContextWrapper. A non-wrapper yields null from the safe cast, which ends the sequence. If no
    // ComponentActivity turns up, activity is null and the SideEffect below does nothing, so
    // previews or non-Activity hosts still get the colors.
    val activity = generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }
        .filterIsInstance<ComponentActivity>()
        .firstOrNull()
    // As a when expression with no else branch, this must cover every ThemeMode, so adding a mode
    // forces a decision here. LIGHT and DARK ignore the device setting entirely.
    val dark = when (mode) {
        // Reading LocalConfiguration.current subscribes this composable to configuration changes,
        // so switching the system night mode recomposes it with the new answer. The mask isolates
        // the night bits from the other uiMode fields. For example, uiMode 0x21 (normal type,
        // night yes) masked with 0x30 gives 0x20, which equals UI_MODE_NIGHT_YES, so dark is true.
        ThemeMode.SYSTEM -> (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
    }
    // In the Android 14+ branches each role is read from a separate android.R.color system
    // resource, and each Int is wrapped in Color as ARGB. The inverse roles come from the opposite
    // mode's resources: in dark, inversePrimary is primary_light and inverseSurface is
    // surface_light. surfaceTint repeats primary. The fixed roles use the same mode-independent
    // resources in both branches, so they match in light and dark.
    val colorScheme: ColorScheme = if (dark) {
        // Dark theme: dynamic color palette
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14+: explicit mapping against named system dynamic color roles
            darkColorScheme(
                primary              = Color(context.getColor(android.R.color.system_primary_dark)),
                onPrimary            = Color(context.getColor(android.R.color.system_on_primary_dark)),
                primaryContainer     = Color(context.getColor(android.R.color.system_primary_container_dark)),
                onPrimaryContainer   = Color(context.getColor(android.R.color.system_on_primary_container_dark)),
                inversePrimary       = Color(context.getColor(android.R.color.system_primary_light)),
                secondary            = Color(context.getColor(android.R.color.system_secondary_dark)),
                onSecondary          = Color(context.getColor(android.R.color.system_on_secondary_dark)),
                secondaryContainer   = Color(context.getColor(android.R.color.system_secondary_container_dark)),
                onSecondaryContainer = Color(context.getColor(android.R.color.system_on_secondary_container_dark)),
                tertiary             = Color(context.getColor(android.R.color.system_tertiary_dark)),
                onTertiary           = Color(context.getColor(android.R.color.system_on_tertiary_dark)),
                tertiaryContainer    = Color(context.getColor(android.R.color.system_tertiary_container_dark)),
                onTertiaryContainer  = Color(context.getColor(android.R.color.system_on_tertiary_container_dark)),
                background           = Color(context.getColor(android.R.color.system_background_dark)),
                onBackground         = Color(context.getColor(android.R.color.system_on_background_dark)),
                surface              = Color(context.getColor(android.R.color.system_surface_dark)),
                onSurface            = Color(context.getColor(android.R.color.system_on_surface_dark)),
                surfaceVariant       = Color(context.getColor(android.R.color.system_surface_variant_dark)),
                onSurfaceVariant     = Color(context.getColor(android.R.color.system_on_surface_variant_dark)),
                surfaceTint          = Color(context.getColor(android.R.color.system_primary_dark)),
                inverseSurface       = Color(context.getColor(android.R.color.system_surface_light)),
                inverseOnSurface     = Color(context.getColor(android.R.color.system_on_surface_light)),
                outline              = Color(context.getColor(android.R.color.system_outline_dark)),
                outlineVariant       = Color(context.getColor(android.R.color.system_outline_variant_dark)),
                surfaceBright        = Color(context.getColor(android.R.color.system_surface_bright_dark)),
                surfaceContainer     = Color(context.getColor(android.R.color.system_surface_container_dark)),
                surfaceContainerHigh = Color(context.getColor(android.R.color.system_surface_container_high_dark)),
                surfaceContainerHighest = Color(context.getColor(android.R.color.system_surface_container_highest_dark)),
                surfaceContainerLow  = Color(context.getColor(android.R.color.system_surface_container_low_dark)),
                surfaceContainerLowest = Color(context.getColor(android.R.color.system_surface_container_lowest_dark)),
                surfaceDim           = Color(context.getColor(android.R.color.system_surface_dim_dark)),
                primaryFixed         = Color(context.getColor(android.R.color.system_primary_fixed)),
                primaryFixedDim      = Color(context.getColor(android.R.color.system_primary_fixed_dim)),
                onPrimaryFixed       = Color(context.getColor(android.R.color.system_on_primary_fixed)),
                onPrimaryFixedVariant = Color(context.getColor(android.R.color.system_on_primary_fixed_variant)),
                secondaryFixed       = Color(context.getColor(android.R.color.system_secondary_fixed)),
                secondaryFixedDim    = Color(context.getColor(android.R.color.system_secondary_fixed_dim)),
                onSecondaryFixed     = Color(context.getColor(android.R.color.system_on_secondary_fixed)),
                onSecondaryFixedVariant = Color(context.getColor(android.R.color.system_on_secondary_fixed_variant)),
                tertiaryFixed        = Color(context.getColor(android.R.color.system_tertiary_fixed)),
                tertiaryFixedDim     = Color(context.getColor(android.R.color.system_tertiary_fixed_dim)),
                onTertiaryFixed      = Color(context.getColor(android.R.color.system_on_tertiary_fixed)),
                onTertiaryFixedVariant = Color(context.getColor(android.R.color.system_on_tertiary_fixed_variant)),
            )
        } else {
            // Below Android 14: dark scheme derived from the system tonal palette
            dynamicDarkColorScheme(context)
        }
    } else {
        // Light theme: dynamic color palette
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14+: explicit mapping against named system dynamic color roles
            lightColorScheme(
                primary              = Color(context.getColor(android.R.color.system_primary_light)),
                onPrimary            = Color(context.getColor(android.R.color.system_on_primary_light)),
                primaryContainer     = Color(context.getColor(android.R.color.system_primary_container_light)),
                onPrimaryContainer   = Color(context.getColor(android.R.color.system_on_primary_container_light)),
                inversePrimary       = Color(context.getColor(android.R.color.system_primary_dark)),
                secondary            = Color(context.getColor(android.R.color.system_secondary_light)),
                onSecondary          = Color(context.getColor(android.R.color.system_on_secondary_light)),
                secondaryContainer   = Color(context.getColor(android.R.color.system_secondary_container_light)),
                onSecondaryContainer = Color(context.getColor(android.R.color.system_on_secondary_container_light)),
                tertiary             = Color(context.getColor(android.R.color.system_tertiary_light)),
                onTertiary           = Color(context.getColor(android.R.color.system_on_tertiary_light)),
                tertiaryContainer    = Color(context.getColor(android.R.color.system_tertiary_container_light)),
                onTertiaryContainer  = Color(context.getColor(android.R.color.system_on_tertiary_container_light)),
                background           = Color(context.getColor(android.R.color.system_background_light)),
                onBackground         = Color(context.getColor(android.R.color.system_on_background_light)),
                surface              = Color(context.getColor(android.R.color.system_surface_light)),
                onSurface            = Color(context.getColor(android.R.color.system_on_surface_light)),
                surfaceVariant       = Color(context.getColor(android.R.color.system_surface_variant_light)),
                onSurfaceVariant     = Color(context.getColor(android.R.color.system_on_surface_variant_light)),
                surfaceTint          = Color(context.getColor(android.R.color.system_primary_light)),
                inverseSurface       = Color(context.getColor(android.R.color.system_surface_dark)),
                inverseOnSurface     = Color(context.getColor(android.R.color.system_on_surface_dark)),
                outline              = Color(context.getColor(android.R.color.system_outline_light)),
                outlineVariant       = Color(context.getColor(android.R.color.system_outline_variant_light)),
                surfaceBright        = Color(context.getColor(android.R.color.system_surface_bright_light)),
                surfaceContainer     = Color(context.getColor(android.R.color.system_surface_container_light)),
                surfaceContainerHigh = Color(context.getColor(android.R.color.system_surface_container_high_light)),
                surfaceContainerHighest = Color(context.getColor(android.R.color.system_surface_container_highest_light)),
                surfaceContainerLow  = Color(context.getColor(android.R.color.system_surface_container_low_light)),
                surfaceContainerLowest = Color(context.getColor(android.R.color.system_surface_container_lowest_light)),
                surfaceDim           = Color(context.getColor(android.R.color.system_surface_dim_light)),
                primaryFixed         = Color(context.getColor(android.R.color.system_primary_fixed)),
                primaryFixedDim      = Color(context.getColor(android.R.color.system_primary_fixed_dim)),
                onPrimaryFixed       = Color(context.getColor(android.R.color.system_on_primary_fixed)),
                onPrimaryFixedVariant = Color(context.getColor(android.R.color.system_on_primary_fixed_variant)),
                secondaryFixed       = Color(context.getColor(android.R.color.system_secondary_fixed)),
                secondaryFixedDim    = Color(context.getColor(android.R.color.system_secondary_fixed_dim)),
                onSecondaryFixed     = Color(context.getColor(android.R.color.system_on_secondary_fixed)),
                onSecondaryFixedVariant = Color(context.getColor(android.R.color.system_on_secondary_fixed_variant)),
                tertiaryFixed        = Color(context.getColor(android.R.color.system_tertiary_fixed)),
                tertiaryFixedDim     = Color(context.getColor(android.R.color.system_tertiary_fixed_dim)),
                onTertiaryFixed      = Color(context.getColor(android.R.color.system_on_tertiary_fixed)),
                onTertiaryFixedVariant = Color(context.getColor(android.R.color.system_on_tertiary_fixed_variant)),
            )
        } else {
            // Below Android 14: light scheme derived from the system tonal palette
            dynamicLightColorScheme(context)
        }
    }
    // 0x801B1B1B is a translucent dark scrim, 0xE6FFFFFF a translucent light scrim
    SideEffect {
        // SideEffect runs after every successful composition, so the bar styles are reapplied
        // whenever dark changes, including when the system night mode changes under SYSTEM.
        // enableEdgeToEdge lets content draw behind both bars, which means screens must handle
        // insets themselves. SystemBarStyle.dark gives light bar icons, and SystemBarStyle.light
        // gives dark icons. Its darkScrim is what androidx.activity uses where the system cannot
        // draw dark icons on that bar.
        activity?.enableEdgeToEdge(
            statusBarStyle = if (dark) {
                // In dark mode the status bar is fully transparent and keeps light icons.
                androidx.activity.SystemBarStyle.dark(android.graphics.Color.TRANSPARENT)
            } else {
                // A fully transparent status bar in light mode. The translucent dark darkScrim
                // keeps light icons readable on releases where the status bar cannot switch to
                // dark icons.
                androidx.activity.SystemBarStyle.light(scrim = android.graphics.Color.TRANSPARENT, darkScrim = 0x801B1B1B.toInt())
            },
            navigationBarStyle = if (dark) {
                // Unlike the status bar, the dark navigation bar keeps a translucent scrim instead
                // of full transparency, so its light icons stay readable over bright content.
                androidx.activity.SystemBarStyle.dark(0x801B1B1B.toInt())
            } else {
                // The light navigation bar sits over a mostly opaque light scrim so dark icons
                // read clearly. It falls back to the same dark scrim as the status bar where dark
                // navigation icons are unavailable.
                androidx.activity.SystemBarStyle.light(scrim = 0xE6FFFFFF.toInt(), darkScrim = 0x801B1B1B.toInt())
            }
        )
    }
    // Descendants read the selected colors through MaterialTheme.colorScheme. Any component styled
    // from it follows mode changes automatically, because the scheme is rebuilt and passed in on
    // each recomposition.
    MaterialTheme(
        colorScheme = colorScheme,
        typography  = Typography,
        content     = content
    )
}
