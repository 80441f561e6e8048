/*
 * Pairs an attached task with a nullable meeting, overriding the meeting property of
 * MeetingRelation.
 */
package app.comment.relation

import app.model.AttachedTaskModel
import app.model.MeetingModel

data class AttachedTaskWithMeeting(
    val attachedTaskModel: AttachedTaskModel,

    override val meeting: MeetingModel?
) : MeetingRelation()
