/*
 * Binds a preparedness row. It highlights the row when selected, sets the PreparednessLevel as the
 * binding's view model, and makes a click call handler.onPreparedness() without passing any item
 * data.
 */
package app.factories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.preparedness.model.PreparednessLevel
import app.ui.holders.BindingViewHolder
import ch.velsator.boardroom.feature.meeting.MeetingDocumentHandler
import ui.binding.AgendaItemPreparednessBindingBase

class LevelItemHolder(
    @LayoutRes layoutId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val handler: MeetingDocumentHandler,
) : BindingViewHolder(layoutId, inflater, parent) {

    override fun bindData(data: Any) {
        val item = data as Data
        val binding = binding as AgendaItemPreparednessBindingBase
        binding.setHighlighted(item.selected)
        binding.setViewModel(item.level)
        binding.root.setOnClickListener {
            handler.onPreparedness()
        }
    }
    /**
     * selected is a var, so a caller can change the highlight on the same Data before rebinding.
     */
    data class Data(var selected: Boolean, val level: PreparednessLevel)
}
