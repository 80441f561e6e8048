package app.theme

import androidx.compose.ui.graphics.Color

/** Background of an expandable card while it is open, and while it is closed. */
val ExpandedCardColor = Color(AppPalette.getWhite().toULong())
val CollapsedCardColor = Color(AppPalette.getGray50().toULong())
