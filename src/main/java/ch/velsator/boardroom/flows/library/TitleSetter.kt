/*
 * Forwards each title value, null included, to the toolbar binding.
 */
package ch.velsator.boardroom.flows.library

import ui.binding.ToolbarBinding4

internal class TitleSetter(private val toolbar: ToolbarBinding4) : (String?) -> Unit {

    override fun invoke(value: String?) {
        toolbar.setTitle(value)
    }
}
