/*
 * Shows the theme's six corner shapes, from radius2xs to radiusXl, as a column of gray 48 dp
 * squares with their labels, so the corner radii can be compared one above the other.
 */
package gallery.itemgallery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun ShapeGallery() {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Rows appear in the order listed, and each label is a snake_case literal, so renaming a
        // shape in the theme does not change the text shown.
        ShapeCell(shape = AppTheme.shapes.radius2xs, label = "radius_2xs")
        ShapeCell(shape = AppTheme.shapes.radiusXs, label = "radius_xs")
        ShapeCell(shape = AppTheme.shapes.radiusS, label = "radius_s")
        ShapeCell(shape = AppTheme.shapes.radiusM, label = "radius_m")
        ShapeCell(shape = AppTheme.shapes.radiusL, label = "radius_l")
        ShapeCell(shape = AppTheme.shapes.radiusXl, label = "radius_xl")
    }
}

@Composable
private fun ShapeCell(shape: CornerBasedShape, label: String) {
    Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // A background given a shape paints only inside that shape's outline, so the gray square
        // shows the rounded corners at a fixed 48 dp size.
        Box(modifier = Modifier.size(48.dp).background(Color.Gray, shape))
        Text(text = label, modifier = Modifier.padding(start = 16.dp))
    }
}
