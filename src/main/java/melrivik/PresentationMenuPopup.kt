/*
 * Shows an anchored popup of presentation controls whose items follow the state loaded from an
 * ItemPresenter. showMenu disables the anchor, inflates and filters the base menu, may append a
 * caller-supplied menu, wires clicks and shows the popup. Both dismiss-listener paths turn the
 * anchor back on. Next, pause and previous go to the presenter, and other ids go to the optional
 * callback.
 */
package melrivik

import ch.velsator.boardroom.R
import android.view.ContextThemeWrapper
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import ch.velsator.boardroom.flows.meeting.CyveVelViewState
import app.meeting.navigation.MeetingState

class PresentationMenuPopup(private val anchorView: View) :
    PopupMenu(ContextThemeWrapper(anchorView.context, R.style.PopupMenuButton), anchorView) {

    init {
        // Registered through super, so a popup dismissed before any listener is set still
        // re-enables the anchor.
        super.setOnDismissListener {
            anchorView.isEnabled = true
        }
    }

    // Adds the extra menu only while no presentation is running or it is paused.
    private suspend fun inflateMenu(menuResId: Int?, actionHandler: ItemPresenter) {
        val state = actionHandler.loadState()
        if (menuResId != null && (state.presentationState == MeetingState.PAUSED || state.presentationState == MeetingState.NO_PRESENTATION)) {
            menuInflater.inflate(menuResId, menu)
        }
    }

    private fun updateMenuItems(state: CyveVelViewState) {
        menu.let { menu ->
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                // An item stays visible only when its id is in the state's items, and while the
                // state is Loading every item is disabled.
                item.isVisible = state.items.contains(item.itemId)
                item.isEnabled = state !is CyveVelViewState.Loading
            }
        }
    }

    private fun handleMenuItemClick(
        actionHandler: ItemPresenter,
        onItemSelected: ((Int) -> Unit)?,
        item: MenuItem
    ): Boolean {
        when (item.itemId) {
            R.id.presentation_next -> actionHandler.showNext()
            R.id.presentation_pause -> actionHandler.pause()
            R.id.presentation_previous -> actionHandler.showPrevious()
            else -> onItemSelected?.invoke(item.itemId)
        }
        // Every click counts as handled, even when onItemSelected is null.
        return true
    }

    override fun setOnDismissListener(listener: OnDismissListener?) {
        // Wraps the caller's listener so that replacing it cannot drop the anchor re-enable.
        super.setOnDismissListener { popup ->
            anchorView.isEnabled = true

            listener?.onDismiss(popup)
        }
    }

    suspend fun showMenu(
        actionHandler: ItemPresenter,
        menuResId: Int? = null,
        onItemSelected: ((Int) -> Unit)? = null
    ) {
        // The anchor stays disabled until the popup is dismissed.
        anchorView.isEnabled = false

        menuInflater.inflate(R.menu.presentation_menu, menu)
        val state = actionHandler.loadState()
        updateMenuItems(state)
        // Runs after filtering, so items from the extra menu are not checked against the state's
        // items.
        inflateMenu(menuResId, actionHandler)

        if (menu is MenuBuilder) {
            (menu as MenuBuilder).setOptionalIconsVisible(true)
        }

        setOnMenuItemClickListener { item ->
            handleMenuItemClick(
                actionHandler,
                onItemSelected,
                item
            )
        }
        show()
    }
}
