/*
 * Immutable group record that can be built directly or from a sync-API GroupJson through the
 * secondary constructor.
 */
package app.model

import ch.velsator.boardroom.sync.api.models.GroupJson
import java.util.Date

data class GroupModel(
    val groupId: String,
    val name: String,
    val roomId: String?,
    val initials: String,
    val color: String,
    val membersId: List<String>,
    val created: Date?,
    val modified: Date?,
    val deleted: Date?,
)
{
    /**
     * Fills gaps in the JSON: missing initials become an empty string and missing members an empty
     * list, while roomId and the three dates stay nullable.
     */
    constructor(jsonModel: GroupJson
    ) : this(
        groupId = jsonModel.id,
        name = jsonModel.name,
        roomId = jsonModel.roomId,
        initials = jsonModel.initials ?: "",
        color = jsonModel.color,
        membersId = jsonModel.members ?: emptyList<String>(),
        created = jsonModel.created,
        modified = jsonModel.modified,
        deleted = jsonModel.deleted,
    )
}
