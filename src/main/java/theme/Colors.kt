package theme

import androidx.compose.ui.graphics.Color

/** Colours of the set-up screens and the endpoint selection. */
val BackgroundColor = Color(0xFFF4F5F7)
val BorderColor = Color(0xFFDADCE0)
val StatusBarColor = Color(0xFFF4F5F7)
val black = Color(0xFF000000)
val green = Color(0xFF2E7D32)
