package listeners

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

/** A drawer listener that hands each closed drawer, and itself, to onDrawerClosed. */
class SimpleDrawerListener(
    private val onDrawerClosed: (drawerView: View, listener: DrawerLayout.DrawerListener) -> Unit,
) : DrawerLayout.SimpleDrawerListener() {

    override fun onDrawerClosed(drawerView: View) = onDrawerClosed(drawerView, this)
}
