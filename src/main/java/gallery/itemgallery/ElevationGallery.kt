/*
 * Displays the theme's three shadow elevations as a centred column of cards, each raised by one
 * elevation and labelled with its name and number. ElevationGallery reads the values from
 * AppTheme.elevation and passes each one with its label to ElevationCell, which uses it as the
 * card's resting elevation.
 */
package gallery.itemgallery

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun ElevationGallery() {
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ElevationCell(elevation = AppTheme.elevation.shadowElevationS, label = "shadow_elevation_s")
            ElevationCell(elevation = AppTheme.elevation.shadowElevationM, label = "shadow_elevation_m")
            ElevationCell(elevation = AppTheme.elevation.shadowElevationL, label = "shadow_elevation_l")
        }
    }
}

@Composable
private fun ElevationCell(elevation: Dp, label: String) {
    Card(
        modifier = Modifier.padding(16.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation)
    ) {
        // elevation.value is the bare float with no unit, so a 4.dp elevation would read
        // "shadow_elevation_s - 4.0".
        Text("$label - ${elevation.value}", Modifier.padding(8.dp))
    }
}
