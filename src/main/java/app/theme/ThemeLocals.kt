package app.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The composition locals AppTheme reads; with no provider above, each holds its token set's defaults.
 */
object ThemeLocals {
    val LocalColors = staticCompositionLocalOf { ColorTokens() }
    val LocalElevation = staticCompositionLocalOf { ElevationTokens() }
    val LocalShapes = staticCompositionLocalOf { ShapeTokens() }
    val LocalSpacing = staticCompositionLocalOf { SpacingTokens() }
}
