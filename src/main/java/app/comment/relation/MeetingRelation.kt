package app.comment.relation

import app.model.MeetingModel

/**
 * A Room relation that carries the meeting of its row, so meeting filters apply to any of them.
 */
abstract class MeetingRelation {
    abstract val meeting: MeetingModel?
}
