/*
 * Renders one row of the comments list through an InfoRowBinding, for three kinds of header item:
 * meeting, agenda item and document page. bindData casts the item and dispatches on its subtype,
 * and each bind method sets a different mix of row flags and texts. setElevated is called by the
 * sticky-header decoration to show the row as expanded while it is pinned. In the sealed
 * CommentsItem hierarchy, agenda-item and document-page headers share the AgendaItem parent, which
 * carries the agenda item id.
 */
package ch.velsator.boardroom.feature.comments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.agenda.Document
import app.agenda.Meeting
import app.list.decor.StickyHeaderDecoration
import app.ui.holders.BindingViewHolder
import ui.binding.InfoRowBinding

class CommentsViewHolder(
    layoutId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup
) : BindingViewHolder(layoutId, inflater, parent), StickyHeaderDecoration.ElevatableHolder {

    /**
     * Assumes the holder was inflated with the info-row layout. Any other binding type throws
     * ClassCastException here.
     */
    private val infoRow: InfoRowBinding
        get() = binding as InfoRowBinding

    override fun setElevated(elevated: Boolean) {
        infoRow.setExpanded(elevated)
        // Applies the changed flag at once rather than on the next frame, so the pinned header
        // updates in step with scrolling.
        infoRow.executePendingBindings()
    }

    override fun bindData(data: Any) {
        // Only CommentsItem values may be passed. Anything else fails the cast.
        bindItem(data as CommentsItem)
    }

    fun bindItem(item: CommentsItem) {
        when (item) {
            is CommentsItem.MeetingHeader -> bindMeetingHeader(item.meeting)
            is CommentsItem.AgendaItemHeader -> bindAgendaItemHeader(item)
            is CommentsItem.DocumentPageHeader -> bindDocumentPageHeader(item)
        }
    }

    private fun bindAgendaItemHeader(header: CommentsItem.AgendaItemHeader) {
        // If the id is not found among the meeting's agenda items, nothing is set. A recycled
        // holder then keeps the texts of its previous binding.
        val item = header.meeting.agendaItems.firstOrNull { it.id == header.agendaItemId }
            ?: return

        infoRow.setHighlighted(false)
        infoRow.setVisible(true)
        infoRow.setValue(item.title)
        // The order label goes in the title slot and the agenda item title goes in the value slot.
        infoRow.setTitle(item.orderLabel)
    }

    private fun bindDocumentPageHeader(header: CommentsItem.DocumentPageHeader) {
        infoRow.setEnabled(true)
        infoRow.setHighlighted(true)
        infoRow.setVisible(true)
        // For example, agendaIndex "3" with letterLabel "B" gives the title "3 - B".
        infoRow.setTitle("${header.agendaIndex} - ${header.document.letterLabel}")
        // A null page is shown as a count of 0.
        infoRow.setCount(header.page ?: 0)
        infoRow.setValue(header.document.name)
    }

    private fun bindMeetingHeader(meeting: Meeting) {
        infoRow.setValue(meeting.name)
        // The meeting header is bound with its name but kept hidden.
        infoRow.setVisible(false)
        infoRow.setHighlighted(false)
    }

    sealed class CommentsItem {

        data class MeetingHeader(
            val meeting: Meeting
        ) : CommentsItem()

        /**
         * Sealed, so AgendaItemHeader and DocumentPageHeader are its only subtypes, which lets the
         * when in bindItem cover every case.
         */
        sealed class AgendaItem(
            open val agendaItemId: String
        ) : CommentsItem()

        data class AgendaItemHeader(
            val meeting: Meeting,
            override val agendaItemId: String
        ) : AgendaItem(agendaItemId)

        data class DocumentPageHeader(
            override val agendaItemId: String,
            val agendaIndex: String,
            val document: Document,
            val page: Int?
        ) : AgendaItem(agendaItemId)
    }
}
