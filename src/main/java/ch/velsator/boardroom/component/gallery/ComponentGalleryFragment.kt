/*
 * Shows the component gallery screen as the Compose content of a fragment built on
 * BaseComposeFragment.
 */
package ch.velsator.boardroom.component.gallery

import androidx.compose.runtime.Composable
import app.core.base.BaseComposeFragment
import app.gallery.ui.ComponentGalleryScreen

class ComponentGalleryFragment : BaseComposeFragment() {
    @Composable
    override fun SetContent() {
        ComponentGalleryScreen()
    }
}
