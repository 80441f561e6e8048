package ch.velsator.boardroom.feature.comments

import app.list.decor.DataListItem
import app.list.decor.ItemComparator
import app.util2.NullSafe
import ch.velsator.boardroom.R

class CommentHeaderCallback {

    fun isSameReference(oldItem: ItemComparator?, newItem: ItemComparator?): Boolean {
        return oldItem == newItem
    }

    /**
     * Agenda, file and loading rows count as unchanged whenever the view type matches. Header and
     * comment rows must also match by id. Any other view type is always reported as changed.
     */
    fun areContentsSame(oldItem: ItemComparator, newItem: ItemComparator): Boolean {
        return when (newItem.viewType) {
            R.layout.item_agenda_view -> oldItem.viewType == newItem.viewType
            R.layout.item_file_view -> oldItem.viewType == newItem.viewType
            R.layout.item_loading -> oldItem.viewType == newItem.viewType
            R.layout.item_comment_header -> {
                // When runLetSafe gives null, for example when header data cannot be read from an
                // item, the rows are treated as different.
                oldItem.viewType == newItem.viewType &&
                    NullSafe.runLetSafe(
                        oldItem.getHeaderData(),
                        newItem.getHeaderData(),
                        { safeOldItem, safeNewItem ->
                            when {
                                // Different header subtypes are rejected here, before either value
                                // is cast below.
                                safeOldItem::class.java != safeNewItem::class.java -> false
                                safeOldItem is CommentHeaderViewHolder.CommentHeaderData.MeetingHeader ->
                                    safeOldItem.meeting.id == safeNewItem.castToMeetingHeader().meeting.meetingId
                                safeOldItem is CommentHeaderViewHolder.CommentHeaderData.AgendaItem ->
                                    safeOldItem.agendaItemId == safeNewItem.castToAgendaItem().agendaItemId
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    ) ?: false
            }
            // Two comment rows without comment data both yield a null id, so they compare as
            // equal.
            R.layout.item_comment -> {
                oldItem.viewType == newItem.viewType &&
                    oldItem.getPayloadData()?.comment?.id == newItem.getPayloadData()?.comment?.id
            }
            else -> false
        }
    }

    /**
     * The new item b combines with the old item a, which is the reverse of the parameter order.
     */
    fun getChangePayload(a: ItemComparator, b: ItemComparator): Any? =
            b.combine(a)

    // region Utils
    private fun ItemComparator.getPayloadData(): CommentViewHolder.CommentData? =
            (this as? DataListItem)
                ?.data as? CommentViewHolder.CommentData

    private fun ItemComparator.getHeaderData(): CommentHeaderViewHolder.CommentHeaderData? =
            (this as? DataListItem)
                ?.data as? CommentHeaderViewHolder.CommentHeaderData

    private fun CommentHeaderViewHolder.CommentHeaderData?.castToMeetingHeader(): CommentHeaderViewHolder.CommentHeaderData.MeetingHeader =
            this as CommentHeaderViewHolder.CommentHeaderData.MeetingHeader

    private fun CommentHeaderViewHolder.CommentHeaderData?.castToAgendaItem(): CommentHeaderViewHolder.CommentHeaderData.AgendaItem =
            this as CommentHeaderViewHolder.CommentHeaderData.AgendaItem
    // endregion
}
