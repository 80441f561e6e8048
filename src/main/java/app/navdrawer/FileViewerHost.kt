package app.navdrawer

import android.widget.ImageButton
import androidx.drawerlayout.widget.DrawerLayout

/**
 * The meeting screen as its child screens see it: the agenda drawer (start), the comments drawer
 * (end), the toolbar's action button, the dialogs the host shows for them, and stepping through
 * the agenda items. MeetingFragment implements it.
 */
interface FileViewerHost {
    fun isDrawerOpen(): Boolean

    fun openDrawers()

    fun closeDrawer()

    fun isEndDrawerOpen(): Boolean

    fun openEndDrawer()

    fun closeEndDrawer()

    fun unlockEndDrawer()

    fun lockEndDrawerOpen()

    fun setDrawerListener(drawerListener: DrawerLayout.DrawerListener)

    fun removeDrawerListener(drawerListener: DrawerLayout.DrawerListener)

    fun showAuthentication(positiveAction: () -> Unit, negativeAction: () -> Unit)

    fun showDisconnectedDialog()

    fun getToolbarActionButton(): ImageButton

    /** Opens the previous agenda item. */
    fun showPrevious()

    /** Opens the next agenda item. */
    fun showNext()
}
