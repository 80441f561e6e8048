/*
 * Lays out the component gallery as a Material 3 scaffold whose title, back icon and body come
 * from lambdas held in ComponentGalleryComposables. ComponentGalleryContent stacks the section
 * lambdas in one scrolling column.
 */
package app.gallery.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The component gallery: a top bar with the title and a back button over the gallery's sections.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComponentGalleryScreen() {
    // This is null when no back-dispatcher owner is provided; the safe call in onClick then makes
    // the back button do nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Scaffold(
        topBar = {
            TopAppBar(
                title = ComponentGalleryComposables.titleLambda,
                navigationIcon = {
                    IconButton(onClick = { backDispatcher?.onBackPressed() }, content = ComponentGalleryComposables.backIconLambda)
                },
            )
        },
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // The scaffold's inner padding is applied to this column so that the body is not drawn
            // under the top bar.
            ComponentGalleryComposables.contentLambda()
        }
    }
}

/**
 * The sections in order: colours, elevations, shapes, spacings, then sample controls; scrolls.
 */
@Composable
internal fun ComponentGalleryContent() {
    // The scroll state is remembered, so the scroll offset survives recomposition.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        ComponentGalleryComposables.sectionLambda3()
        ComponentGalleryComposables.sectionLambda4()
        ComponentGalleryComposables.sectionLambda5()
        ComponentGalleryComposables.sectionLambda6()
        ComponentGalleryComposables.columnLambda()
    }
}
