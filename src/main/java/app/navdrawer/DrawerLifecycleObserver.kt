package app.navdrawer

import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.drawer.DrawerListenerAdapter
import app.util.findDrawerLayout
import app.util2.NullSafe
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A class that observes the view lifecycle of a fragment and handles drawer events
 *
 * The [DrawerLayout] is looked up from the view of the passed fragment and passed
 * to the handler functions when events occur.
 *
 * @property fragment The fragment whose view lifecycle is observed and whose view
 * is used to find the containing [DrawerLayout]
 * @property drawerSide Whether to listen to drawer events on the left or right
 * @property onDrawerOpened A callback called when the drawer on the specified
 * side is open
 * @property onNavigationClick A callback handed to the drawer listener
 */
class DrawerLifecycleObserver(
    private val fragment: Fragment,
    private val drawerSide: DrawerSide,
    private val onDrawerOpened: ((drawerView: View) -> Unit)?,
    private val onNavigationClick: ((drawerView: View) -> Unit)?,
) : DefaultLifecycleObserver {
    /**
     * Both fields are kept across lifecycle callbacks, so the same listener instance is added and
     * removed each time.
     */
    private var drawerLayout: DrawerLayout? = null
    private var drawerListener: DrawerLayout.DrawerListener? = null

    /**
     * Which drawer side to listen to
     */
    enum class DrawerSide {
        RIGHT,
        LEFT,
    }

    /**
     * Add this object as a lifecycle observer on init
     */
    init {
        // viewLifecycleOwner throws if the fragment has no view yet, so only construct this while
        // the fragment's view exists.
        this.fragment.viewLifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Check whether the drawer of this layout is open for the given [drawerSide]
     */
    fun DrawerLayout.isDrawerOpen(drawerSide: DrawerSide): Boolean =
        when (drawerSide) {
            DrawerSide.LEFT -> isDrawerOpen(Gravity.LEFT)
            DrawerSide.RIGHT -> isDrawerOpen(Gravity.RIGHT)
        }

    /**
     * Remove the drawer listener from the drawer layout
     */
    override fun onStop(owner: LifecycleOwner) {
        NullSafe.withDrawerListener(drawerLayout, drawerListener) { drawer, listener ->
            drawer.removeDrawerListener(listener)
        }
    }

    /**
     * Find the drawer layout and create the drawer listener if not done yet,
     * then register the listener to the drawer layout.
     */
    override fun onStart(owner: LifecycleOwner) {
        if (drawerLayout == null) {
            drawerLayout = fragment.view.findDrawerLayout()
        }

        if (drawerListener == null) {
            drawerListener =
                DrawerListenerAdapter(
                    onDrawerOpened = { drawerView ->
                        drawerLayout?.let {
                            // The listener hears both drawers, so it only reports when the
                            // configured side is the one that is open.
                            if (it.isDrawerOpen(drawerSide)) {
                                onDrawerOpened?.invoke(drawerView)
                            }
                        }
                    },
                    navigationClick = onNavigationClick,
                )
        }

        NullSafe.withDrawerListener(drawerLayout, drawerListener) { drawer, listener ->
            if (drawer.isDrawerOpen(drawerSide)) {
                onDrawerOpened?.invoke(drawer)
            }
            drawer.addDrawerListener(listener)
        }
    }
}
