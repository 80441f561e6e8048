/*
 * Turns a room's attached tasks into the flat entry list a list adapter renders: a top padding
 * key, then one task row per task, with a divider key between neighbours. Each task is mapped to a
 * model, given a formatted date and an overdue flag from the same UTC clock, and wrapped as a
 * RoomTaskItem in Tasks mode.
 */
package app.mirira

import app.list.decor.KeyFactory
import app.mapping.attachedTaskToModel
import app.mapping.withFormattedDate
import app.mapping.withOverdueFlag
import app.model.AttachedTaskModel
import app.calsavo.TaskAndDecisionViewHolder.RoomTaskItem
import time.Clock
import org.threeten.bp.format.DateTimeFormatter
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.mirira.MiriRaMode

class MiriRaListBuilder {
    fun buildTaskItems(
        roomId: String,
        attachedTasks: List<AttachedTaskModel>,
        utcClock: Clock,
        formatter: DateTimeFormatter,
        ownMemberId: String,
        showMarkAsDone: Boolean,
    ): List<Any> {
        // For three tasks the result is padding, task, divider, task, divider, task, which makes
        // six entries; an empty list yields only the padding key.
        return buildList {
                add(KeyFactory.keyOf(R.layout.padding_top))
                attachedTasks
                    .forEachIndexed { index, task ->
                        if (index != 0) {
                            add(KeyFactory.keyOf(R.layout.horizontal_divider))
                        }
                        // Every row gets the same isEditor value, taken from showMarkAsDone, and
                        // the date is formatted before the overdue flag is added.
                        add(
                            KeyFactory.withData(
                                item = RoomTaskItem(
                                    roomId,
                                    task
                                        .attachedTaskToModel(
                                            ownMemberId = ownMemberId,
                                            isEditor = showMarkAsDone,
                                        )
                                        .withFormattedDate(
                                            utcClock = utcClock,
                                            formatter = formatter,
                                        )
                                        .withOverdueFlag(
                                            utcClock = utcClock,
                                        ),
                                    MiriRaMode.Tasks,
                                ),
                                viewType = R.layout.item_tasks_and_decisions_list_overview,
                            ),
                        )
                    }
            }
    }
}
