/*
 * Displays each of the theme's nine spacing sizes as a card holding a strip of grey squares
 * separated by that spacing, with the spacing's name underneath. SpacingGallery reads the values
 * from AppTheme.spacing, smallest name first, and passes each with its label to SpaceCell.
 * SpaceCell turns the value into the width of the gaps, so the strips show the sizes side by side
 * for comparison.
 */
package gallery.itemgallery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun SpacingGallery() {
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SpaceCell(space = AppTheme.spacing.spacing2xs, label = "spacing_2xs")
            SpaceCell(space = AppTheme.spacing.spacingXs, label = "spacing_xs")
            SpaceCell(space = AppTheme.spacing.spacingS, label = "spacing_s")
            SpaceCell(space = AppTheme.spacing.spacingM, label = "spacing_m")
            SpaceCell(space = AppTheme.spacing.spacingL, label = "spacing_l")
            SpaceCell(space = AppTheme.spacing.spacingXl, label = "spacing_xl")
            SpaceCell(space = AppTheme.spacing.spacing2xl, label = "spacing_2xl")
            SpaceCell(space = AppTheme.spacing.spacing3xl, label = "spacing_3xl")
            SpaceCell(space = AppTheme.spacing.spacing4xl, label = "spacing_4xl")
        }
    }
}

@Composable
private fun SpaceCell(space: Dp, label: String) {
    Card(
        modifier = Modifier.padding(16.dp)
    ) {
        Column {
            // Ten blocks, each followed by a gap of the given spacing
            LazyRow {
                // repeat runs inside the LazyRow builder and registers twenty items, alternating
                // square and spacer, so one gap also trails after the tenth square.
                repeat(10) {
                    item {
                        Box(
                            modifier = Modifier.size(24.dp).background(Color.Gray)
                        )
                    }
                    item {
                        // The spacing value is used only here; a 0.dp spacing makes the squares
                        // touch.
                        Spacer(modifier = Modifier.width(space))
                    }
                }
            }
            // Unlike the elevation cards, the label shows only the name and not the numeric size.
            Text(label)
        }
    }
}
