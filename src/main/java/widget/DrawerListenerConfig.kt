package widget

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

/**
 * A drawer listener that hands each opening, with the opened drawer's view and itself (so the
 * handler can remove it), to handleDrawerOpening.
 */
class DrawerListenerConfig(
    private val handleDrawerOpening: (drawerView: View, listener: DrawerLayout.DrawerListener) -> Unit,
) : DrawerLayout.SimpleDrawerListener() {
    override fun onDrawerOpened(drawerView: View) {
        handleDrawerOpening(drawerView, this)
    }
}
