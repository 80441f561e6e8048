/*
 * Describes a label with its timestamps, owning room, integer type code and a shared flag that
 * defaults to false.
 */
package app.model

import ch.velsator.boardroom.sync.api.models.LabelJson
import java.util.Date

class Label(
    val id: String,
    val createdAt: Date?,
    val modifiedAt: Date?,
    val deletedAt: Date?,
    val name: String,
    val roomId: String,
    val type: Int,
    val shared: Boolean = false
) {
    /**
     * These Int values are the codes stored in a label's type field: Corporate is 1 and Private is
     * 2.
     */
    enum class LabelMode(val value: Int) {
        Corporate(1), Private(2)
    }

    /**
     * Builds a label from JSON, stores the mode's code as type, and always marks it unshared.
     */
    internal constructor(labelJson: LabelJson, mode: LabelMode) : this(
        id = labelJson.id,
        shared = false,
        createdAt = labelJson.created,
        modifiedAt = labelJson.modified,
        deletedAt = labelJson.deleted,
        name = labelJson.name,
        roomId = labelJson.roomId,
        type = mode.value
    )
}
