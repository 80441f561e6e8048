/*
 * Holds one feedback question as a data class, converted from the sync API's FeedbackQuestionJson
 * by the secondary constructor, with the question text kept in one field per language.
 */
package app.model

import ch.velsator.boardroom.sync.api.models.FeedbackQuestionJson
import java.util.Date

data class MeetingFeedbackQuestionModel(
        val id: String,
        val created: Date?,
        val modified: Date?,
        val type: String?,
        val imageUrl: String?,
        val order: Int?,
        val copyEn: String?,
        val copyDe: String?,
        val copyFr: String?,
        val copyIt: String?,
        val copyPt: String?,
        val mandatory: Boolean?,
        val isActive: Boolean?
) {

    /**
     * The JSON type is stored as its name string, or null when type is null, and the JSON active
     * flag is copied into isActive.
     */
    constructor(jsonModel: FeedbackQuestionJson) : this(
            jsonModel.id,
            jsonModel.created,
            jsonModel.modified,
            jsonModel.type?.name,
            jsonModel.imageUrl,
            jsonModel.order,
            jsonModel.copyEn,
            jsonModel.copyDe,
            jsonModel.copyFr,
            jsonModel.copyIt,
            jsonModel.copyPt,
            jsonModel.mandatory,
            jsonModel.active
    )

}
