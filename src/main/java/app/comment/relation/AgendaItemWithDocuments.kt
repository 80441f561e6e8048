/*
 * Groups an agenda item with its documents and user states, committee info list and nullable
 * notes.
 */
package app.comment.relation

import app.model.AgendaItemModel
import app.model.CommitteeInfoModel

data class AgendaItemWithDocuments(
    val agendaItem: AgendaItemModel,

    val documents: List<MeetingDocumentWithUserStates>,

    val committeeRun: List<CommitteeInfoModel>,

    val notes: String?
)
