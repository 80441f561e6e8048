package app.mirira

import app.list.decor.KeyFactory
import app.mapping.attachedTaskToModel
import app.mapping.withFormattedDate
import app.mapping.withOverdueFlag
import app.model.AttachedTaskModel
import app.calsavo.TaskAndDecisionViewHolder.RoomTaskItem
import app.time.TimeAndDateProvider
import app.time.format.DateFormatter
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.mirira.MiriRaMode

class MiriRaListBuilder {
    fun buildTaskItems(
        roomId: String,
        attachedTasks: List<AttachedTaskModel>,
        utcClock: TimeAndDateProvider,
        formatter: DateFormatter,
        ownMemberId: String,
        showMarkAsDone: Boolean,
    ): List<Any> {
        return buildList {
                // Top padding is always first, so an empty task list still yields one entry.
                add(KeyFactory.keyOf(R.layout.padding_top))
                attachedTasks
                    .forEachIndexed { index, task ->
                        if (index != 0) {
                            add(KeyFactory.keyOf(R.layout.horizontal_divider))
                        }
                        add(
                            KeyFactory.withData(
                                data = RoomTaskItem(
                                    roomId,
                                    task
                                        .attachedTaskToModel(
                                            ownMemberId = ownMemberId,
                                            showMarkAsDone = showMarkAsDone,
                                        )
                                        .withFormattedDate(
                                            timeProvider = utcClock,
                                            dateFormatter = formatter,
                                        )
                                        .withOverdueFlag(
                                            timeProvider = utcClock,
                                        ),
                                    MiriRaMode.Tasks,
                                ),
                                layoutId = R.layout.item_claimed_task,
                            ),
                        )
                    }
            }
    }
}
