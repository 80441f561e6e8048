/*
 * Shows the theme's primary and error colors as a column of swatches, each a 48 dp square followed
 * by its label.
 */
package gallery.itemgallery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun ColorGallery() {
    // Adding a color means one more ColorCell here; the label is a literal string and is not read
    // from the theme.
    Column(modifier = Modifier.fillMaxWidth()) {
        ColorCell(color = AppTheme.colors.primary, label = "primary")
        ColorCell(color = AppTheme.colors.error, label = "error")
    }
}

@Composable
private fun ColorCell(color: Color, label: String) {
    // The 16 dp padding wraps the whole row, and the label's start padding keeps it 16 dp away
    // from the swatch.
    Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.size(48.dp).background(color))
        Text(text = label, modifier = Modifier.padding(start = 16.dp))
    }
}
