/*
 * Gathers what a meeting list row needs: a meeting projection, its room projection, groups,
 * comment threads and optional preparedness, document and last-open data. The bundle turns into a
 * search result through toSearchResultMeeting. The two nested projections carry only selected
 * meeting and room columns. Each of the three classes writes equals, hashCode and toString by hand
 * over every constructor field, private ones included, so they behave like data classes, and
 * adding a field means updating all three methods in step.
 */
package app.comment.relation

import app.viewable.ViewableItem
import app.meeting.DocumentsData
import app.meeting.MeetingPreparedness
import app.mapping.toSearchResultMeeting
import app.model.GroupModel
import app.search.model.SearchResult
import java.util.Date

/** Helper class to support querying meetings for MeetingList */
class ListMeetingRelationship(
    val meeting: ListMeetingProjection,
    val room: RoomMeetingProjection,
    val groups: List<GroupModel>,
    val commentThreads: List<CommentThreadWithMember>,
    val preparednessData: MeetingPreparedness?,
    val documentsData: DocumentsData?,
    val lastOpenData: Date?,
) : ViewableItem {

    /**
     * Compares fields one at a time and returns at the first mismatch; lists compare by element
     * and order, so the same groups or threads in another order make the objects unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListMeetingRelationship) return false
        if (meeting != other.meeting) return false
        if (room != other.room) return false
        if (groups != other.groups) return false
        if (commentThreads != other.commentThreads) return false
        if (preparednessData != other.preparednessData) return false
        if (documentsData != other.documentsData) return false
        if (lastOpenData != other.lastOpenData) return false
        return true
    }

    /**
     * Each field is folded in as 31 * result + fieldHash, and Int overflow wraps without error; a
     * null field adds 0, so nulls only shift the value through the multiply while equals still
     * tells them apart.
     */
    override fun hashCode(): Int {
        var result = meeting.hashCode()
        result = 31 * result + room.hashCode()
        result = 31 * result + groups.hashCode()
        result = 31 * result + commentThreads.hashCode()
        result = 31 * result + (preparednessData?.hashCode() ?: 0)
        result = 31 * result + (documentsData?.hashCode() ?: 0)
        result = 31 * result + (lastOpenData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ListMeetingRelationship(meeting=$meeting, room=$room, groups=$groups, commentThreads=$commentThreads, preparednessData=$preparednessData, documentsData=$documentsData, lastOpenData=$lastOpenData)"
    }

    /**
     * Room-side projection whose equality covers id, name and the comments flag, so the same room
     * with comments toggled is a different value.
     */
    class RoomMeetingProjection(
        val id: String,
        val name: String,
        val commentsEnabled: Boolean,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RoomMeetingProjection) return false
            if (id != other.id) return false
            if (name != other.name) return false
            if (commentsEnabled != other.commentsEnabled) return false
            return true
        }

        /**
         * Example: if id hashes to 1 and name to 2 with commentsEnabled true, result goes 1, then
         * 31 * 1 + 2 = 33, then 31 * 33 + 1231 = 2254, using the JVM Boolean hashes of 1231 for
         * true and 1237 for false.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + commentsEnabled.hashCode()
            return result
        }

        override fun toString(): String {
            return "RoomMeetingProjection(id=$id, name=$name, commentsEnabled=$commentsEnabled)"
        }
    }

    /**
     * Meeting-side projection where every field except meetingId, name and eventType may be null;
     * instantStartTimestamp is private yet still takes part in equals, hashCode and toString.
     */
    class ListMeetingProjection(
        val meetingId: String,
        val name: String,
        val eventType: Int,
        val start: Date?,
        val end: Date?,
        val timezone: String?,
        val agendaApprovalRequested: Boolean?,
        val agendaApproved: Boolean?,
        val allAttendees: List<String>?,
        val modified: Date?,
        private val instantStartTimestamp: Long?,
        val roomId: String?,
        val meetingLead: String?,
        val unreadAnswers: Int?,
        val totalAnswers: Int?,
        val minuteViewers: List<String>?,
        val location: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ListMeetingProjection) return false
            if (meetingId != other.meetingId) return false
            if (name != other.name) return false
            if (eventType != other.eventType) return false
            if (start != other.start) return false
            if (end != other.end) return false
            if (timezone != other.timezone) return false
            if (agendaApprovalRequested != other.agendaApprovalRequested) return false
            if (agendaApproved != other.agendaApproved) return false
            if (allAttendees != other.allAttendees) return false
            if (modified != other.modified) return false
            if (instantStartTimestamp != other.instantStartTimestamp) return false
            if (roomId != other.roomId) return false
            if (meetingLead != other.meetingLead) return false
            if (totalAnswers != other.totalAnswers) return false
            if (unreadAnswers != other.unreadAnswers) return false
            if (minuteViewers != other.minuteViewers) return false
            if (location != other.location) return false
            return true
        }

        override fun hashCode(): Int {
            var result = meetingId.hashCode()
            result = 31 * result + name.hashCode()
            // eventType is already an Int, so it is added directly; calling hashCode() on it would
            // give the same number.
            result = 31 * result + eventType
            result = 31 * result + (start?.hashCode() ?: 0)
            result = 31 * result + (end?.hashCode() ?: 0)
            result = 31 * result + (timezone?.hashCode() ?: 0)
            result = 31 * result + (agendaApprovalRequested?.hashCode() ?: 0)
            result = 31 * result + (agendaApproved?.hashCode() ?: 0)
            result = 31 * result + (allAttendees?.hashCode() ?: 0)
            result = 31 * result + (modified?.hashCode() ?: 0)
            result = 31 * result + (instantStartTimestamp?.hashCode() ?: 0)
            result = 31 * result + (roomId?.hashCode() ?: 0)
            result = 31 * result + (meetingLead?.hashCode() ?: 0)
            result = 31 * result + (unreadAnswers?.hashCode() ?: 0)
            result = 31 * result + (totalAnswers?.hashCode() ?: 0)
            result = 31 * result + (minuteViewers?.hashCode() ?: 0)
            result = 31 * result + (location?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ListMeetingProjection(meetingId=$meetingId, name=$name, eventType=$eventType, start=$start, end=$end, timezone=$timezone, agendaApprovalRequested=$agendaApprovalRequested, agendaApproved=$agendaApproved, allAttendees=$allAttendees, modified=$modified, instantStartTimestamp=$instantStartTimestamp, roomId=$roomId, meetingLead=$meetingLead, unreadAnswers=$unreadAnswers, totalAnswers=$totalAnswers, minuteViewers=$minuteViewers, location=$location)"
        }
    }

    /**
     * Delegates to the toSearchResultMeeting extension so search code can show this row through
     * the ViewableItem interface.
     */
    override fun toViewItem(): SearchResult {
        return this.toSearchResultMeeting()
    }
}
