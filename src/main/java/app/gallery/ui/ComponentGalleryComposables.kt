/*
 * Keeps the gallery screen's composable content as lambdas stored in object properties, so each
 * lambda is created once when the object initializes and the same instance is reused. The title,
 * back icon and four section lambdas each wrap a single call. The column lambda builds a small
 * demo of buttons and a switch from the two button-content lambdas.
 */
package app.gallery.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.keys.ignore
import gallery.itemgallery.ColorGallery
import gallery.itemgallery.ElevationGallery
import gallery.itemgallery.ShapeGallery
import gallery.itemgallery.SpacingGallery

// Shared composable lambdas of the component gallery screen.
internal object ComponentGalleryComposables {
    val titleLambda: @Composable () -> Unit = {
        Text("Component Gallery")
    }

    val backIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "back"
        )
    }

    val sectionLambda3: @Composable () -> Unit = {
        ColorGallery()
    }

    val sectionLambda4: @Composable () -> Unit = {
        ElevationGallery()
    }

    val sectionLambda5: @Composable () -> Unit = {
        ShapeGallery()
    }

    val sectionLambda6: @Composable () -> Unit = {
        SpacingGallery()
    }

    /**
     * The RowScope receiver matches the content type Material 3 Button expects, so this lambda can
     * be passed straight as its content.
     */
    val buttonLambda: @Composable RowScope.() -> Unit = {
        Text("Button")
    }

    val outlinedButtonLambda: @Composable RowScope.() -> Unit = {
        Text("TestButton")
    }

    val columnLambda: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(8.dp)) {
            // Both buttons take a function reference for onClick, so no new click lambda is made
            // on each recomposition.
            Button(
                onClick = ::ignore,
                content = buttonLambda
            )
            OutlinedButton(
                onClick = ::ignore,
                content = outlinedButtonLambda
            )
            // Since checked is always false and the callback stores nothing, this switch always
            // shows the off state.
            Switch(checked = false, onCheckedChange = {})
        }
    }

    val contentLambda: @Composable () -> Unit = {
        ComponentGalleryContent()
    }
}
