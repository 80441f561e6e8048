package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The theme that every Compose screen of a BaseComposeFragment is drawn in.
 */
@Composable
fun ScreenView(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
