/*
 * Pairs a decision with a nullable meeting through the meeting override of MeetingRelation.
 */
package app.comment.relation

import app.model.DecisionModel
import app.model.MeetingModel

data class DecisionWithMeeting(
    val decisionModel: DecisionModel,

    override val meeting: MeetingModel?
) : MeetingRelation()
