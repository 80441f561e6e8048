/*
 * Holds one room member as an immutable record, built either from explicit values or from a
 * MemberJson sync payload. Equality is by value over all ten fields, and hashCode folds in exactly
 * the same fields in the same order, so two equal instances always hash alike and can serve as set
 * elements or map keys.
 */
package app.model

import ch.velsator.boardroom.sync.api.models.MemberJson
import java.util.Date

class MemberModel {
    val memberId: String
    val created: Date?
    val modified: Date?
    val deleted: Int?
    val title: String?
    val role: Int?
    val isVisible: Boolean?
    val roomId: String?
    val isMeetingOrganiser: Boolean?
    val userId: String

    constructor(
        memberId: String,
        created: Date?,
        modified: Date?,
        deleted: Int?,
        title: String?,
        role: Int?,
        isVisible: Boolean?,
        roomId: String?,
        isMeetingOrganiser: Boolean?,
        userId: String
    ) {
        this.memberId = memberId
        this.created = created
        this.modified = modified
        this.deleted = deleted
        this.title = title
        this.role = role
        this.isVisible = isVisible
        this.roomId = roomId
        this.isMeetingOrganiser = isMeetingOrganiser
        this.userId = userId
    }

    /**
     * Maps a sync payload field by field. The user reference is flattened to its id, so the nested
     * user object is not kept.
     */
    constructor(jsonModel: MemberJson) {
        memberId = jsonModel.id
        modified = jsonModel.modified
        created = jsonModel.created
        deleted = jsonModel.deleted
        title = jsonModel.title
        role = jsonModel.role
        isVisible = jsonModel.isVisible
        roomId = jsonModel.roomId
        isMeetingOrganiser = jsonModel.isMeetingOrganiser
        userId = jsonModel.user.id
    }

    /**
     * Two members that differ in any single field, including modified or deleted, are unequal even
     * when memberId matches. Callers that want identity by id must compare memberId themselves.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberModel) return false
        if (memberId != other.memberId) return false
        if (created != other.created) return false
        if (modified != other.modified) return false
        if (deleted != other.deleted) return false
        if (title != other.title) return false
        if (role != other.role) return false
        if (isVisible != other.isVisible) return false
        if (roomId != other.roomId) return false
        if (isMeetingOrganiser != other.isMeetingOrganiser) return false
        return userId == other.userId
    }

    /**
     * Each nullable field adds 0 when null, and the Int arithmetic wraps silently on overflow. For
     * example, with every nullable field null the result is memberId.hashCode() times 31 to the
     * ninth power, plus userId.hashCode().
     */
    override fun hashCode(): Int {
        var result = memberId.hashCode()
        result = 31 * result + (created?.hashCode() ?: 0)
        result = 31 * result + (modified?.hashCode() ?: 0)
        result = 31 * result + (deleted?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (isVisible?.hashCode() ?: 0)
        result = 31 * result + (roomId?.hashCode() ?: 0)
        result = 31 * result + (isMeetingOrganiser?.hashCode() ?: 0)
        result = 31 * result + userId.hashCode()
        return result
    }

    override fun toString(): String {
        return "MemberModel(memberId=$memberId, created=$created, modified=$modified, deleted=$deleted, title=$title, role=$role, is_visible=$isVisible, roomId=$roomId, isMeetingOrganiser=$isMeetingOrganiser, userId=$userId)"
    }
}
