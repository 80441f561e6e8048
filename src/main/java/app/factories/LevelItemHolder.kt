package app.factories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.preparedness.model.PreparednessLevel
import app.ui.holders.BindingViewHolder
import ch.velsator.boardroom.feature.meeting.MeetingDocumentHandler
import ui.binding.LevelRowBinding

class LevelItemHolder(
    @LayoutRes layoutId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val handler: MeetingDocumentHandler,
) : BindingViewHolder<LevelItemHolder.Data>(layoutId, inflater, parent) {

    /**
     * A click always opens preparedness, whatever the level. The listener is replaced on each
     * bind, so recycling leaves no stale handler.
     */
    override fun bindData(item: Data) {
        val binding = binding as LevelRowBinding
        binding.isSelected = item.selected
        binding.level = item.level
        binding.root.setOnClickListener {
            handler.openPreparedness()
        }
    }
    data class Data(var selected: Boolean, val level: PreparednessLevel)
}
