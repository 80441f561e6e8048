/*
 * Room result type that pairs an embedded task with the meeting whose meeting_id matches the
 * task's; meeting is null when no such row exists.
 */
package app.comment.relation

import androidx.room.Embedded
import androidx.room.Relation
import app.model.MeetingModel
import app.model.TaskModel

data class TaskWithMeeting(
    @Embedded val taskModel: TaskModel,
    @Relation(
        entity = MeetingModel::class,
        parentColumn = "meeting_id",
        entityColumn = "meeting_id",
    )
    override val meeting: MeetingModel?,
) : MeetingRelation()
