/*
 * The app theme choice, saved by name under theme_mode.
 */
package app.gwo.shotclean.data.settings

enum class ThemeMode {
    SYSTEM,
    LIGHT,
    DARK,
}
