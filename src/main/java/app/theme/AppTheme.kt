package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The app's design tokens as the current composition holds them (ThemeLocals). The source form of
 * the compiled app/theme/AppTheme.java (its getters take the composer), which Kotlin code can't read.
 */
object AppTheme {
    val colors: ColorTokens
        @Composable @ReadOnlyComposable get() = ThemeLocals.LocalColors.current

    val elevation: ElevationTokens
        @Composable @ReadOnlyComposable get() = ThemeLocals.LocalElevation.current

    val shapes: ShapeTokens
        @Composable @ReadOnlyComposable get() = ThemeLocals.LocalShapes.current

    val spacing: SpacingTokens
        @Composable @ReadOnlyComposable get() = ThemeLocals.LocalSpacing.current
}
