/*
 * Converts MeetingJson objects to and from JSON objects with snake_case keys, using one child
 * adapter per value type that is fetched from the Moshi instance once, at construction. Reading
 * walks the object a single time. Each key is matched by its position in the options table, its
 * value is decoded by the matching child adapter into a local variable, and MeetingJson is built
 * only after the closing brace. Writing emits every property in the same key order the table
 * lists, so fromJson can read the output back into the same fields. Only id is required; every
 * other property may be absent or null.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Keeps no per-call state: the options table and the child adapters are set up in the constructor
 * and only read afterwards, so one instance can serve repeated reads and writes.
 */
class MeetingJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MeetingJson>() {
    /**
     * Key table for selectName. A name's position is the branch number in fromJson, so adding,
     * removing or reordering a name here means renumbering the when branches to match; for example
     * "id" sits at position 14 and is handled by branch 14.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "all_attendees",
        "all_editors",
        "all_viewers",
        "attendees",
        "attendees_groups",
        "created",
        "default_security",
        "cover_page_enabled",
        "agenda_enabled",
        "default_duration",
        "duration",
        "editors",
        "editors_groups",
        "end",
        "id",
        "information",
        "location",
        "modified",
        "name",
        "room_id",
        "start",
        "state",
        "topics",
        "version",
        "comments_count",
        "unread_comments_count",
        "viewers",
        "timezone",
        "viewers_groups",
        "deleted",
        "event_type",
        "last_published",
        "last_publishing_note",
        "publish_on",
        "invitation_document",
        "invitation_document_created",
        "invitation_document_name",
        "invitation_thumbnail",
        "conference_call",
        "deadline",
        "minutes_approval_requested",
        "minutes_approved",
        "minutes_state",
        "minutes_last_published",
        "minutes_publishing_note",
        "has_resolution_to_confirm",
        "has_discussion",
        "has_all_resolution_confirmed",
        "agenda_approval_requested",
        "agenda_approved",
        "agenda_state",
        "meeting_lead",
        "meeting_feedback_form",
        "members"
    )

    /**
     * Built for List<String> through a parameterized type so that Moshi supplies its collection
     * adapter. This one instance serves all nine string-list properties (branches 0 to 4, 11, 12,
     * 26 and 28). The "allAttendees" argument only names the property in lookup error messages.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "allAttendees"
        )

    /**
     * Shared by every optional text property; a JSON null decodes to null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "created")

    /**
     * javaObjectType asks for java.lang.Integer rather than primitive int, so a JSON null becomes
     * a null Int instead of an error; the same adapter decodes all six optional integer
     * properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "defaultSecurity")

    /**
     * Uses the boxed Boolean type for the same reason as the Int adapter, so JSON null maps to a
     * null flag.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "coverPageEnabled")

    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
     * registered, or this lookup throws while the constructor runs; the date text format is
     * whatever that adapter accepts.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "end")

    /**
     * Used only for id. Its declared type is non-null, but the underlying adapter can still return
     * null for a JSON null, which is why fromJson checks the result with ?:.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Decodes the "topics" array element by element with whatever adapter Moshi resolves for
     * TopicJson.
     */
    private val nullableListOfTopicJsonAdapter: JsonAdapter<List<TopicJson>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TopicJson::class.java),
            emptySet(), "topics"
        )

    private val nullablePublishNoteJsonAdapter: JsonAdapter<PublishNoteJson?> =
        moshi.adapter(PublishNoteJson::class.java, emptySet(), "lastPublishingNote")

    /**
     * Fills the feedback property from the "meeting_feedback_form" key, not from a key named
     * "feedback".
     */
    private val nullableFeedbackJsonAdapter: JsonAdapter<FeedbackJson?> =
        moshi.adapter(FeedbackJson::class.java, emptySet(), "feedback")

    /**
     * Fills minutesViewers from the "members" key; each element goes through the adapter Moshi
     * resolves for MeetingMember.
     */
    private val nullableListOfMeetingMemberAdapter: JsonAdapter<List<MeetingMember>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MeetingMember::class.java),
            emptySet(), "minutesViewers"
        )

    /**
     * Every local starts as null, so a key that never appears leaves its property null. A key that
     * appears twice is decoded twice, and the later value wins. The reader must sit at an object
     * start; beginObject throws otherwise.
     */
    override fun fromJson(reader: JsonReader): MeetingJson {
        reader.beginObject()
        var allAttendees: List<String>? = null
        var allEditors: List<String>? = null
        var allViewers: List<String>? = null
        var attendees: List<String>? = null
        var attendeesGroups: List<String>? = null
        var created: String? = null
        var defaultSecurity: Int? = null
        var coverPageEnabled: Boolean? = null
        var agendaEnabled: Boolean? = null
        var defaultDuration: Int? = null
        var duration: Int? = null
        var editors: List<String>? = null
        var editorsGroups: List<String>? = null
        var end: Date? = null
        var id: String? = null
        var information: String? = null
        var location: String? = null
        var modified: Date? = null
        var name: String? = null
        var roomId: String? = null
        var start: Date? = null
        var state: String? = null
        var topics: List<TopicJson>? = null
        var version: Int? = null
        var commentsCount: Int? = null
        var unreadCommentsCount: Int? = null
        var viewers: List<String>? = null
        var timezone: String? = null
        var viewersGroups: List<String>? = null
        var deleted: Date? = null
        var eventType: Int? = null
        var lastPublished: Date? = null
        var lastPublishingNote: PublishNoteJson? = null
        var publishOn: Date? = null
        var invitationDocument: String? = null
        var invitationDocumentCreated: Date? = null
        var invitationDocumentName: String? = null
        var invitationThumbnail: String? = null
        var conferenceCall: String? = null
        var deadline: Date? = null
        var minutesApprovalRequested: Boolean? = null
        var minutesApproved: Boolean? = null
        var minutesState: String? = null
        var minutesLastPublished: Date? = null
        var minutesPublishingNote: String? = null
        var hasResolutionToConfirm: Boolean? = null
        var hasDiscussion: Boolean? = null
        var hasAllResolutionConfirmed: Boolean? = null
        var agendaApprovalRequested: Boolean? = null
        var agendaApproved: Boolean? = null
        var agendaState: String? = null
        var meetingLeader: String? = null
        var feedback: FeedbackJson? = null
        var minutesViewers: List<MeetingMember>? = null
        // Runs once per key/value pair in this object; each branch must consume exactly one value
        // so the next pass lands on a key.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                0 -> allAttendees = nullableListOfStringAdapter.fromJson(reader)
                1 -> allEditors = nullableListOfStringAdapter.fromJson(reader)
                2 -> allViewers = nullableListOfStringAdapter.fromJson(reader)
                3 -> attendees = nullableListOfStringAdapter.fromJson(reader)
                4 -> attendeesGroups = nullableListOfStringAdapter.fromJson(reader)
                5 -> created = nullableStringAdapter.fromJson(reader)
                6 -> defaultSecurity = nullableIntAdapter.fromJson(reader)
                7 -> coverPageEnabled = nullableBooleanAdapter.fromJson(reader)
                8 -> agendaEnabled = nullableBooleanAdapter.fromJson(reader)
                9 -> defaultDuration = nullableIntAdapter.fromJson(reader)
                10 -> duration = nullableIntAdapter.fromJson(reader)
                11 -> editors = nullableListOfStringAdapter.fromJson(reader)
                12 -> editorsGroups = nullableListOfStringAdapter.fromJson(reader)
                13 -> end = nullableDateAdapter.fromJson(reader)
                // Tells a present-but-null id apart from a missing one: {"id": null} fails here
                // with unexpectedNull, while an object with no "id" key fails later, at
                // construction, with missingProperty.
                14 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                15 -> information = nullableStringAdapter.fromJson(reader)
                16 -> location = nullableStringAdapter.fromJson(reader)
                17 -> modified = nullableDateAdapter.fromJson(reader)
                18 -> name = nullableStringAdapter.fromJson(reader)
                19 -> roomId = nullableStringAdapter.fromJson(reader)
                20 -> start = nullableDateAdapter.fromJson(reader)
                21 -> state = nullableStringAdapter.fromJson(reader)
                22 -> topics = nullableListOfTopicJsonAdapter.fromJson(reader)
                23 -> version = nullableIntAdapter.fromJson(reader)
                24 -> commentsCount = nullableIntAdapter.fromJson(reader)
                25 -> unreadCommentsCount = nullableIntAdapter.fromJson(reader)
                26 -> viewers = nullableListOfStringAdapter.fromJson(reader)
                27 -> timezone = nullableStringAdapter.fromJson(reader)
                28 -> viewersGroups = nullableListOfStringAdapter.fromJson(reader)
                29 -> deleted = nullableDateAdapter.fromJson(reader)
                30 -> eventType = nullableIntAdapter.fromJson(reader)
                31 -> lastPublished = nullableDateAdapter.fromJson(reader)
                // A nested object, decoded by the PublishNoteJson adapter; JSON null leaves the
                // note null.
                32 -> lastPublishingNote = nullablePublishNoteJsonAdapter.fromJson(reader)
                33 -> publishOn = nullableDateAdapter.fromJson(reader)
                34 -> invitationDocument = nullableStringAdapter.fromJson(reader)
                35 -> invitationDocumentCreated = nullableDateAdapter.fromJson(reader)
                36 -> invitationDocumentName = nullableStringAdapter.fromJson(reader)
                37 -> invitationThumbnail = nullableStringAdapter.fromJson(reader)
                38 -> conferenceCall = nullableStringAdapter.fromJson(reader)
                39 -> deadline = nullableDateAdapter.fromJson(reader)
                40 -> minutesApprovalRequested = nullableBooleanAdapter.fromJson(reader)
                41 -> minutesApproved = nullableBooleanAdapter.fromJson(reader)
                42 -> minutesState = nullableStringAdapter.fromJson(reader)
                43 -> minutesLastPublished = nullableDateAdapter.fromJson(reader)
                44 -> minutesPublishingNote = nullableStringAdapter.fromJson(reader)
                45 -> hasResolutionToConfirm = nullableBooleanAdapter.fromJson(reader)
                46 -> hasDiscussion = nullableBooleanAdapter.fromJson(reader)
                47 -> hasAllResolutionConfirmed = nullableBooleanAdapter.fromJson(reader)
                48 -> agendaApprovalRequested = nullableBooleanAdapter.fromJson(reader)
                49 -> agendaApproved = nullableBooleanAdapter.fromJson(reader)
                50 -> agendaState = nullableStringAdapter.fromJson(reader)
                51 -> meetingLeader = nullableStringAdapter.fromJson(reader)
                52 -> feedback = nullableFeedbackJsonAdapter.fromJson(reader)
                53 -> minutesViewers = nullableListOfMeetingMemberAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested parts included; for "extra":
                    // {"a": [1, 2]} the object and its array are both skipped, so the next hasNext
                    // sees the following key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that a caller reading this meeting inside an array or a
        // parent object continues at the right token.
        reader.endObject()
        // Builds the result only after the whole object is read, because keys may arrive in any
        // order. For {"name": "Board"}, id is still null here and missingProperty throws.
        return MeetingJson(
            allAttendees = allAttendees,
            allEditors = allEditors,
            allViewers = allViewers,
            attendees = attendees,
            attendeesGroups = attendeesGroups,
            created = created,
            defaultSecurity = defaultSecurity,
            coverPageEnabled = coverPageEnabled,
            agendaEnabled = agendaEnabled,
            defaultDuration = defaultDuration,
            duration = duration,
            editors = editors,
            editorsGroups = editorsGroups,
            end = end,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            information = information,
            location = location,
            modified = modified,
            name = name,
            roomId = roomId,
            start = start,
            state = state,
            topics = topics,
            version = version,
            commentsCount = commentsCount,
            unreadCommentsCount = unreadCommentsCount,
            viewers = viewers,
            timezone = timezone,
            viewersGroups = viewersGroups,
            deleted = deleted,
            eventType = eventType,
            lastPublished = lastPublished,
            lastPublishingNote = lastPublishingNote,
            publishOn = publishOn,
            invitationDocument = invitationDocument,
            invitationDocumentCreated = invitationDocumentCreated,
            invitationDocumentName = invitationDocumentName,
            invitationThumbnail = invitationThumbnail,
            conferenceCall = conferenceCall,
            deadline = deadline,
            minutesApprovalRequested = minutesApprovalRequested,
            minutesApproved = minutesApproved,
            minutesState = minutesState,
            minutesLastPublished = minutesLastPublished,
            minutesPublishingNote = minutesPublishingNote,
            hasResolutionToConfirm = hasResolutionToConfirm,
            hasDiscussion = hasDiscussion,
            hasAllResolutionConfirmed = hasAllResolutionConfirmed,
            agendaApprovalRequested = agendaApprovalRequested,
            agendaApproved = agendaApproved,
            agendaState = agendaState,
            meetingLeader = meetingLeader,
            feedback = feedback,
            minutesViewers = minutesViewers
        )
    }

    /**
     * Writes one complete JSON object per call; the caller is responsible for any surrounding
     * array or parent object.
     */
    override fun toJson(writer: JsonWriter, value: MeetingJson?) {
        if (value == null) {
            // Writing a null meeting is rejected here; wrapping this adapter with nullSafe() makes
            // a null value come out as JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is followed by its value, null ones included. Whether a null-valued key
        // actually appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("all_attendees")
        nullableListOfStringAdapter.toJson(writer, value.allAttendees)
        writer.name("all_editors")
        nullableListOfStringAdapter.toJson(writer, value.allEditors)
        writer.name("all_viewers")
        nullableListOfStringAdapter.toJson(writer, value.allViewers)
        writer.name("attendees")
        nullableListOfStringAdapter.toJson(writer, value.attendees)
        writer.name("attendees_groups")
        nullableListOfStringAdapter.toJson(writer, value.attendeesGroups)
        writer.name("created")
        nullableStringAdapter.toJson(writer, value.created)
        writer.name("default_security")
        nullableIntAdapter.toJson(writer, value.defaultSecurity)
        writer.name("cover_page_enabled")
        nullableBooleanAdapter.toJson(writer, value.coverPageEnabled)
        writer.name("agenda_enabled")
        nullableBooleanAdapter.toJson(writer, value.agendaEnabled)
        writer.name("default_duration")
        nullableIntAdapter.toJson(writer, value.defaultDuration)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value.duration)
        writer.name("editors")
        nullableListOfStringAdapter.toJson(writer, value.editors)
        writer.name("editors_groups")
        nullableListOfStringAdapter.toJson(writer, value.editorsGroups)
        writer.name("end")
        nullableDateAdapter.toJson(writer, value.end)
        writer.name("id")
        // id is the only property written without a nullable adapter, matching its required status
        // in fromJson.
        stringAdapter.toJson(writer, value.id)
        writer.name("information")
        nullableStringAdapter.toJson(writer, value.information)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value.location)
        writer.name("modified")
        nullableDateAdapter.toJson(writer, value.modified)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("room_id")
        nullableStringAdapter.toJson(writer, value.roomId)
        writer.name("start")
        nullableDateAdapter.toJson(writer, value.start)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("topics")
        nullableListOfTopicJsonAdapter.toJson(writer, value.topics)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value.version)
        writer.name("comments_count")
        nullableIntAdapter.toJson(writer, value.commentsCount)
        writer.name("unread_comments_count")
        nullableIntAdapter.toJson(writer, value.unreadCommentsCount)
        writer.name("viewers")
        nullableListOfStringAdapter.toJson(writer, value.viewers)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value.timezone)
        writer.name("viewers_groups")
        nullableListOfStringAdapter.toJson(writer, value.viewersGroups)
        writer.name("deleted")
        nullableDateAdapter.toJson(writer, value.deleted)
        writer.name("event_type")
        nullableIntAdapter.toJson(writer, value.eventType)
        writer.name("last_published")
        nullableDateAdapter.toJson(writer, value.lastPublished)
        writer.name("last_publishing_note")
        nullablePublishNoteJsonAdapter.toJson(writer, value.lastPublishingNote)
        writer.name("publish_on")
        nullableDateAdapter.toJson(writer, value.publishOn)
        writer.name("invitation_document")
        nullableStringAdapter.toJson(writer, value.invitationDocument)
        writer.name("invitation_document_created")
        nullableDateAdapter.toJson(writer, value.invitationDocumentCreated)
        writer.name("invitation_document_name")
        nullableStringAdapter.toJson(writer, value.invitationDocumentName)
        writer.name("invitation_thumbnail")
        nullableStringAdapter.toJson(writer, value.invitationThumbnail)
        writer.name("conference_call")
        nullableStringAdapter.toJson(writer, value.conferenceCall)
        writer.name("deadline")
        nullableDateAdapter.toJson(writer, value.deadline)
        writer.name("minutes_approval_requested")
        nullableBooleanAdapter.toJson(writer, value.minutesApprovalRequested)
        writer.name("minutes_approved")
        nullableBooleanAdapter.toJson(writer, value.minutesApproved)
        writer.name("minutes_state")
        nullableStringAdapter.toJson(writer, value.minutesState)
        writer.name("minutes_last_published")
        nullableDateAdapter.toJson(writer, value.minutesLastPublished)
        writer.name("minutes_publishing_note")
        nullableStringAdapter.toJson(writer, value.minutesPublishingNote)
        writer.name("has_resolution_to_confirm")
        nullableBooleanAdapter.toJson(writer, value.hasResolutionToConfirm)
        writer.name("has_discussion")
        nullableBooleanAdapter.toJson(writer, value.hasDiscussion)
        writer.name("has_all_resolution_confirmed")
        nullableBooleanAdapter.toJson(writer, value.hasAllResolutionConfirmed)
        writer.name("agenda_approval_requested")
        nullableBooleanAdapter.toJson(writer, value.agendaApprovalRequested)
        writer.name("agenda_approved")
        nullableBooleanAdapter.toJson(writer, value.agendaApproved)
        writer.name("agenda_state")
        nullableStringAdapter.toJson(writer, value.agendaState)
        // These three keys differ from their property names (meetingLeader, feedback,
        // minutesViewers), so renaming either side must keep this mapping in step with the options
        // table.
        writer.name("meeting_lead")
        nullableStringAdapter.toJson(writer, value.meetingLeader)
        writer.name("meeting_feedback_form")
        nullableFeedbackJsonAdapter.toJson(writer, value.feedback)
        writer.name("members")
        nullableListOfMeetingMemberAdapter.toJson(writer, value.minutesViewers)
        writer.endObject()
    }

    /**
     * The StringBuilder capacity is exactly the result's length: 21 characters for
     * "GeneratedJsonAdapter(", 11 for "MeetingJson" and 1 for ")" make 33.
     */
    override fun toString(): String {
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("MeetingJson").append(')')
            .toString()
    }
}
