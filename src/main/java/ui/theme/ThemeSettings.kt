package ui.theme

/**
 * Applies a screen's light or dark theme to the window it is shown in.
 */
interface ThemeSettings {
    fun switchTo(mode: ThemeMode)
}
