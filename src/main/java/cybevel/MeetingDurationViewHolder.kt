/*
 * Shows an agenda item with a duration label built from the item's start and duration. The holder
 * keeps the item id while bound and gives it back as its title. The id is cleared again on
 * release.
 */
package cybevel

import android.view.LayoutInflater
import android.view.ViewGroup
import app.agenda.AgendaItem
import app.ui.holders.BindingViewHolder
import ui.binding.ThreeTextBinding

class MeetingDurationViewHolder(
    layoutId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val meetingDurationFormatter: AgendaItemFormatter
) : BindingViewHolder(layoutId, inflater, parent), TitleProvider {

    var agendaItemId: String? = null

    /**
     * Returns null before the first bind and after release.
     */
    override fun getTitle(): String? = agendaItemId

    override fun bindData(data: Any) {
        bind(data as AgendaItem)
    }

    override fun release() {
        super.release()
        agendaItemId = null
    }

    fun bind(item: AgendaItem) {
        // Stored before the binding is touched, so getTitle reflects the item being shown.
        agendaItemId = item.id

        with(binding as ThreeTextBinding) {
            setItem(item)
            setLabel(meetingDurationFormatter.formatRange(item.start, item.duration))
        }
    }
}
