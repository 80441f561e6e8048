package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The theme's colours that the Material colour scheme takes over (AppColorSchemeKt: primary and
 * error), from the app palette.
 */
class ColorTokens(
    val primary: Color = Color(AppPalette.getBrand().toULong()),
    val error: Color = Color(AppPalette.getDefaultRed().toULong()),
)
