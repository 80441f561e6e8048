/*
 * Opens the left drawer and locks it open, or closes it and unlocks it, so position and swipe lock
 * always change together.
 */
package app.main

import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout

fun DrawerLayout.toggleDrawer(open: Boolean) {
    if (open) {
        openDrawer(Gravity.LEFT)
        setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN, Gravity.LEFT)
    } else {
        closeDrawer(Gravity.LEFT)
        setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT)
    }
}
