package main

import ch.velsator.boardroom.core.views.WindowInsetsDrawerLayout

/**
 * A screen that holds the main drawer: runs block on its drawer layout (the toolbar opens and
 * closes the drawer and listens to it through this).
 */
interface DrawerProvider {
    fun withDrawerLayout(block: (WindowInsetsDrawerLayout) -> Unit)
}
