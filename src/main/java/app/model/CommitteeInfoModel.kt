package app.model

import ch.velsator.boardroom.sync.api.models.CommitteeRunEntryJson
import java.util.Date

/**
 * Unlike the JSON source, committee and category here are never null; only date may be.
 */
data class CommitteeInfoModel(
    val agendaItemId: String,
    val committee: String,
    val category: Int,
    val date: Date?
) {
    // A missing committee becomes an empty string, a missing category -1.
    constructor(jsonModel: CommitteeRunEntryJson, agendaItemId: String) : this(
        agendaItemId,
        jsonModel.committee ?: "",
        jsonModel.category ?: -1,
        jsonModel.meetingDate
    )
}
