/*
 * Holds one search hit for display. Type, identifier and title are required, while room, meeting,
 * file type, group, time and agenda details default to null and isLocal to false.
 */
package app.search.model

import ch.velsator.boardroom.feature.search.entities.SearchResultType
import ch.velsator.boardroom.sync.api.models.SearchResultJson
import app.meeting.model.Group
import org.threeten.bp.ZonedDateTime

data class SearchResult(
    val type: SearchResultType,
    val identifier: String,
    val title: String?,
    val headline: String? = null,
    val roomIdentifier: String? = null,
    val roomName: String? = null,
    val meetingIdentifier: String? = null,
    val meetingName: String? = null,
    val mimeType: String? = null,
    val isLocal: Boolean = false,
    val groups: List<Group>? = null,
    val meetingStart: ZonedDateTime? = null,
    val meetingEnd: ZonedDateTime? = null,
    val agendaItemTypeName: Int? = null,
    val agendaItemTypeColor: Int? = null
) {
    /**
     * Only type, identifier, title and headline come from the JSON, so every other field keeps its
     * default.
     */
    constructor(json: SearchResultJson) :
            this(json.type, json.identifier, json.title, json.headline, isLocal = false)


}
