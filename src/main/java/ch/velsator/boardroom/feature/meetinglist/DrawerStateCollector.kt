/*
 * Closes the left drawer each time a room selection is delivered; the selection's contents are
 * ignored, and only its arrival matters.
 */
package ch.velsator.boardroom.feature.meetinglist

import android.view.Gravity
import ui.binding.MainDrawerBinding
import app.main.RoomListViewModel.RoomSelection

internal class DrawerStateCollector(
    private val binding: MainDrawerBinding
) : (RoomSelection) -> Unit {
    private fun collapseDrawer(selection: RoomSelection) {
        binding.drawerLayout.closeDrawer(Gravity.LEFT)
    }

    override fun invoke(selection: RoomSelection) = collapseDrawer(selection)
}
