package ui.theme

/**
 * A screen that is handed the settings its theme is applied through (see ThemeInjector).
 */
interface ThemeHost {
    fun applyTheme(settings: ThemeSettings)
}
