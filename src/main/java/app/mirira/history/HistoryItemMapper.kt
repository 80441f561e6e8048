/*
 * Turns history results into one flat list of row items, each tagged with its layout. Each result
 * adds one author header row, then one row per recognized segment. The two public extensions
 * differ only in the mode handed to the segment mappers. The zoned clock and full formatter serve
 * the header, while the UTC clock and short formatter serve date segments. Because the extensions
 * are members, callers must bring an instance into scope, for example with with(mapper), before
 * calling them.
 */
package app.mirira.history

import app.list.decor.ItemComparator
import app.list.decor.KeyFactory.keyOf
import app.list.decor.withData
import app.mapping.historyResultToEntry
import app.mapping.segmentToAssigneeItem
import app.mapping.segmentToDateItem
import app.mapping.segmentToDescriptionItem
import app.mapping.segmentToStateItem
import app.mapping.segmentToTitleItem
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.mirira.MiriRaMode
import ch.velsator.boardroom.sync.api.models.HistoryResult
import ch.velsator.boardroom.sync.api.models.SegmentJson
import ch.velsator.boardroom.sync.api.models.SegmentType
import timber.log.Timber

class HistoryItemMapper(
    private val zonedClock: org.threeten.bp.Clock,
    private val utcClock: org.threeten.bp.Clock,
    private val fullDateFormatter: org.threeten.bp.format.DateTimeFormatter,
    private val dateFormatter: org.threeten.bp.format.DateTimeFormatter
) {

    fun List<HistoryResult<*>>.mapDecisions() =
        mapHistory(MiriRaMode.Decisions)

    fun List<HistoryResult<*>>.mapTasks() =
        mapHistory(MiriRaMode.Tasks)

    /**
     * Folding into one mutable list keeps the order: header of A, segments of A, header of B, and
     * so on. toList returns a read-only copy, and an empty input yields an empty list.
     */
    private fun List<HistoryResult<*>>.mapHistory(mode: MiriRaMode) = fold(mutableListOf<ItemComparator>()) { acc, result ->
        acc.addHeader(result)
        acc.addSegments(result, mode)
        acc
    }.toList()

    private fun MutableList<ItemComparator>.addHeader(result: HistoryResult<*>) {
        add(result.historyResultToEntry(zonedClock, fullDateFormatter).withData(R.layout.item_tasks_and_decisions_history_author))
    }

    private fun MutableList<ItemComparator>.addSegments(result: HistoryResult<*>, mode: MiriRaMode) {
        // mapNotNull drops Unknown segments after logging them, so a result whose segments are all
        // unknown still adds its header row.
        result.segments.mapNotNull { segment ->
            when (segment.segmentType) {
                SegmentType.Created -> segment.createdItem(mode)
                SegmentType.Changed -> segment.changedItem(mode)
                SegmentType.Assigned -> segment.assignedItem(mode)
                // This row is built from the layout id alone and reads nothing from the segment.
                SegmentType.Unassigned -> unassignedItem()
                SegmentType.ChangedStatus -> segment.changedStatusItem(mode)
                SegmentType.Unknown -> {
                    Timber.e("Unexpected SegmentType for member: ${result.actionBy?.id} action time: ${result.actionTime}")
                    null
                }
                // The three date types share one layout and one mapper and differ only in the type
                // argument passed along.
                SegmentType.SetupDate, SegmentType.RemovedDate, SegmentType.ChangedDate -> segment.dateItem(mode, segment.segmentType)
            }
        }.also { addAll(it) }
    }

    private fun SegmentJson<*>.createdItem(mode: MiriRaMode) = segmentToTitleItem(mode).withData(R.layout.item_tasks_and_decisions_history_created)

    private fun SegmentJson<*>.changedItem(mode: MiriRaMode) = segmentToDescriptionItem(mode).withData(R.layout.item_tasks_and_decisions_history_changed)

    private fun SegmentJson<*>.assignedItem(mode: MiriRaMode) = segmentToAssigneeItem(mode).withData(R.layout.item_tasks_and_decisions_history_assigned)

    private fun SegmentJson<*>.changedStatusItem(mode: MiriRaMode) = segmentToStateItem(mode).withData(R.layout.item_tasks_and_decisions_history_changed_status)

    private fun SegmentJson<*>.dateItem(mode: MiriRaMode, type: SegmentType) =
        segmentToDateItem(mode, type, utcClock, dateFormatter).withData(R.layout.item_tasks_and_decisions_history_date)

    private fun unassignedItem() = keyOf(R.layout.item_history_unassigned)
}
