/*
 * Decides how two list items compare when the comments list is diffed. Identity is plain equality,
 * and content is checked per layout type taken from the new item. Header rows match on meeting or
 * agenda item id and comment rows match on comment id, while the other known layouts match on view
 * type alone. The change payload comes from the new item's combine with the old one.
 */
package ch.velsator.boardroom.feature.comments

import app.list.decor.DataListItem
import app.list.decor.ItemComparator
import app.util2.NullSafe
import ch.velsator.boardroom.R

class CommentHeaderCallback {

    /**
     * Both null compares equal, and otherwise equals decides.
     */
    fun isSameReference(oldItem: ItemComparator?, newItem: ItemComparator?): Boolean {
        return oldItem == newItem
    }

    fun areContentsSame(oldItem: ItemComparator, newItem: ItemComparator): Boolean {
        // For the agenda, document and loading layouts, any two items with the same view type
        // count as same content, whatever data they hold.
        return when (newItem.getViewType()) {
            R.layout.item_agenda_agenda_item -> oldItem.getViewType() == newItem.getViewType()
            R.layout.item_agenda_document_item -> oldItem.getViewType() == newItem.getViewType()
            R.layout.item_loading -> oldItem.getViewType() == newItem.getViewType()
            // A null result from NullSafe.letTwoNonNull is turned into false by the elvis
            // operator.
            R.layout.item_comments_list_header -> {
                oldItem.getViewType() == newItem.getViewType() &&
                    NullSafe.letTwoNonNull(
                        oldItem.getHeaderData(),
                        newItem.getHeaderData(),
                        { safeOldItem, safeNewItem ->
                            when {
                                // Checking the class first guarantees that the casts in the next
                                // branches cannot fail.
                                safeOldItem::class.java != safeNewItem::class.java -> false
                                safeOldItem is CommentsViewHolder.CommentsItem.MeetingHeader ->
                                    safeOldItem.meeting.id == safeNewItem.castToMeetingHeader().meeting.id
                                safeOldItem is CommentsViewHolder.CommentsItem.AgendaItem ->
                                    safeOldItem.agendaItemId == safeNewItem.castToAgendaItem().agendaItemId
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    ) ?: false
            }
            // If neither item carries CommentData, both ids are null and the items still count as
            // the same.
            R.layout.item_comment -> {
                oldItem.getViewType() == newItem.getViewType() &&
                    oldItem.getPayloadData()?.comment?.id == newItem.getPayloadData()?.comment?.id
            }
            else -> false
        }
    }

    /**
     * The order matters: the new item combines with the old one.
     */
    fun getChangePayload(a: ItemComparator, b: ItemComparator): Any? =
            b.combine(a)

    // region Utils
    private fun ItemComparator.getPayloadData(): CommentViewHolder.CommentData? =
            (this as? DataListItem)
                ?.data as? CommentViewHolder.CommentData

    /**
     * Yields null when the item is not a DataListItem or its data is not a CommentsItem.
     */
    private fun ItemComparator.getHeaderData(): CommentsViewHolder.CommentsItem? =
            (this as? DataListItem)
                ?.data as? CommentsViewHolder.CommentsItem

    /**
     * An unchecked cast that throws ClassCastException on any other type, including null. It is
     * only reached after the class check above.
     */
    private fun CommentsViewHolder.CommentsItem?.castToMeetingHeader(): CommentsViewHolder.CommentsItem.MeetingHeader =
            this as CommentsViewHolder.CommentsItem.MeetingHeader

    /**
     * Same cast rule as castToMeetingHeader, here for agenda item headers.
     */
    private fun CommentsViewHolder.CommentsItem?.castToAgendaItem(): CommentsViewHolder.CommentsItem.AgendaItem =
            this as CommentsViewHolder.CommentsItem.AgendaItem
    // endregion
}
