/*
 * Defines the set of analytics events and the one-method sink that receives them. Callers build an
 * EventTracker.Event and pass it to track; the event is either a fixed object or a class whose
 * constructor turns its arguments into string properties. Each event carries a name, a Category
 * whose title may be null, an optional property map whose values may themselves be null, and the
 * isTracked and isSensitive flags. Abstract bases such as PresentationEvent, FeedbackEvent,
 * MiriRaEvent, SettingsEvent and GeneralEvent fix the category and shared keys, so subclasses add
 * only a name and extra pairs. Missing data is encoded differently from event to event: as an
 * absent key, a null value, a null map or the literal text "null".
 */
package app.analytics

import app.util.BoolText
import app.util.applyIf
import ch.velsator.boardroom.feature.library.filters.CyveVio
import ch.velsator.boardroom.feature.mirira.MiriRaMode
import ch.velsator.boardroom.feature.mirira.MiriRaMode.Decisions
import ch.velsator.boardroom.feature.mirira.MiriRaMode.Tasks
import ch.velsator.boardroom.sync.api.models.MeetingFeedbackQuestionType

/**
 * Implementations receive every event through track. Nothing shown reads name, category,
 * properties or the two flags, so how isTracked and isSensitive are honoured is decided by each
 * implementation.
 */
interface EventTracker {
    /**
     * Receives a fully built event whose properties were all computed in its constructor, so the
     * values are fixed when the event object is created. Object events are singletons, so the same
     * instance arrives on every call.
     */
    public fun track(event: Event)

    /**
     * title is null for AppLifecycle, Security, Synchronisation and NoCategory, so readers must
     * handle a missing label. Titles also differ from constant names, e.g. MiriRa ->
     * "T&D" and GlobalSearch -> "Search".
     */
    public enum class Category(public val title: String?) {
        // Meetings is used by TodayTappedEvent, ScrollUpEvent and ScrollDownEvent. Meeting is used
        // by single-meeting events such as OpenedEvent, DocumentOpenedEvent and
        // FeedbackItemOpenedEvent. Their titles differ only by the final s, so pick the constant
        // by the event's context. Library is shared by the corporate and private library events.
        AppLifecycle(null),
        Security(null),
        Authentication("Authentication"),
        Synchronisation(null),
        SelectRooms("Select Room"),
        Meetings("Meetings"),

        // Events without specific category assigned
        NoCategory(null),

        Support("Support"),
        Meeting("Meeting"),
        DCR("DCR"),
        Discours("Discours"),
        PDF("PDF"),
        Library("Library"),
        MiriRa("T&D"),
        GlobalSearch("Search"),
        Presentation("Presentation"),
        Settings("Settings"),
        Feedback("Meeting Feedback"),
        EndMeetingReminder("Meeting End Reminder"),
        General("General"),
    }

    /**
     * Readers of properties meet four shapes. It is null for every object event and for
     * ScrollUpEvent without a group. It can be a map that lacks a key (TodayTappedEvent,
     * FilterApplyEvent, FeedbackEvent). It can hold a key mapped to null (SyncAbortedEvent, the
     * Discours events, PresentationEvent). Or a key can hold the text "null"
     * (AgendaItemOpenedEvent, FilterRoomChangedEvent, TimelineFilterRemovedEvent). isTracked
     * defaults to true and no event here sets it false. Only AppLockedEvent and
     * PasscodeErasedContentEvent set isSensitive.
     */
    public sealed class Event(
        public val name: String,
        public val category: Category,
        public val properties: Map<String, String?>? = null,
        public val isTracked: Boolean = true,
        public val isSensitive: Boolean = false,
    ) {
        // region Settings
        public object AmbassadorsEnabledEvent : SettingsEvent("Ambassadors Enabled")
        /**
         * SettingsEvent is declared further down in this class. These objects supply only a name
         * and get Category.Settings with null properties, so the enabled or disabled state is
         * carried by the name alone.
         */
        public object AmbassadorsDisabledEvent : SettingsEvent("Ambassadors Disabled")
        public object TabSelectedPioneersEvent : SettingsEvent("Tab Selected Pioneers")
        public object PioneersEnabledEvent : SettingsEvent("Pioneers Enabled")
        public object PioneersDisabledEvent : SettingsEvent("Pioneers Disabled")
        /**
         * The CTA, Cancel and Postpone reminder outcomes are separate objects with no properties,
         * so the outcome is told apart only by the name.
         */
        public object PioneersReminderCtaEvent : SettingsEvent("Pioneers Reminder CTA")
        public object PioneersReminderCancelEvent : SettingsEvent("Pioneers Reminder Cancel")
        public object PioneersReminderPostponeEvent : SettingsEvent("Pioneers Reminder Postpone")
        // endregion

        // region App
        public object AppLaunchedEvent : Event("App Launched", Category.AppLifecycle)
        /**
         * Name strings are passed through unchanged, so "App EnteredForeground" and "App
         * EnteredBackground", without a space inside the second word, are what trackers receive.
         * Editing them changes the reported event name.
         */
        public object AppEnteredForegroundEvent : Event("App EnteredForeground", Category.AppLifecycle)
        public object AppEnteredBackgroundEvent : Event("App EnteredBackground", Category.AppLifecycle)
        /**
         * isTracked = true repeats the default. isSensitive = true is set here and on
         * PasscodeErasedContentEvent and nowhere else; what a tracker does with it lives in the
         * track implementation.
         */
        public object AppLockedEvent : Event("App Locked", Category.AppLifecycle, isTracked = true, isSensitive = true)
        // endregion

        // region Authentication
        public object PrimarySuccessfulEvent : Event("Primary Successful", Category.Authentication)
        /**
         * Authentication events carry no properties, so a failure reports neither a reason nor an
         * attempt count. PasscodeNotCorrectEvent, by contrast, sends attempt.
         */
        public object PrimaryFailedEvent : Event("Primary Failed", Category.Authentication)
        public object NeedHelpEvent : Event("Need Help", Category.Authentication)
        // endregion

        // region Synchronisation
        public object SyncStartedEvent : Event("Sync Started", Category.Synchronisation)
        /**
         * Both numbers are converted with toString in whatever unit the caller measured. For
         * example, duration = 1500 and numberOfRooms = 3 become {"duration": "1500",
         * "number_of_rooms": "3"}, with keys in mapOf insertion order.
         */
        public class SyncFinishedEvent(duration: Long, numberOfRooms: Int) : Event(
            "Sync Finished",
            Category.Synchronisation,
            properties = mapOf(
                "duration" to duration.toString(),
                "number_of_rooms" to numberOfRooms.toString(),
            )
        )

        /**
         * Uses the same keys and encoding as SyncFinishedEvent but is reported under the name
         * "Smart Sync Finished", so the two are separated only by name.
         */
        public class ElnoLorFinishedEvent(duration: Long, numberOfRooms: Int) : Event(
            "Smart Sync Finished",
            Category.Synchronisation,
            properties = mapOf(
                "duration" to duration.toString(),
                "number_of_rooms" to numberOfRooms.toString(),
            )
        )

        /**
         * Both arguments may be omitted, yet both keys stay present and map to null.
         * SyncAbortedEvent() therefore yields {"duration": null, "number_of_rooms": null} rather
         * than an empty map, and trackers must accept null values.
         */
        public class SyncAbortedEvent(duration: Long? = null, numberOfRooms: Int? = null) : Event(
            "Sync Aborted",
            Category.Synchronisation,
            properties = mapOf(
                "duration" to duration?.toString(),
                "number_of_rooms" to numberOfRooms?.toString(),
            )
        )

        /**
         * docsInQueue is sent as text, for example 12 becomes "12". The aborted, finished and
         * download-failed objects below carry no properties, so this start event is the only
         * SyncDocs event with a number.
         */
        public class SyncDocsStartedEvent(docsInQueue: Int) : Event(
            "SyncDocs Started",
            Category.Synchronisation,
            properties = mapOf("docs_in_queue" to docsInQueue.toString())
        )

        public object SyncDocsAbortedEvent : Event("SyncDocs Aborted", Category.Synchronisation)
        public object SyncDocsFinishedEvent : Event("SyncDocs Finished", Category.Synchronisation)
        public object SyncDocsDownloadFailedEvent : Event("SyncDocs DownloadFailed", Category.Synchronisation)
        // endregion

        // region Select room
        public object SelectRoomsOpenedEvent : Event("Opened", Category.SelectRooms)
        public object IconsViewSelectedEvent : Event("Icons View Selected", Category.SelectRooms)
        public object TextViewSelectedEvent : Event("Text View Selected", Category.SelectRooms)
        public object AllRoomsSelectedEvent : Event("All Rooms Selected", Category.SelectRooms)
        /**
         * Short names repeat across categories: SelectRoomsOpenedEvent sends "Opened", and so does
         * OpenedEvent in the Meeting region. Only name and category together identify an event.
         */
        public object DismissedEvent : Event("Dismissed", Category.SelectRooms)
        public class GroupSelectedEvent(groupId: String) : Event(
            "Group Selected",
            Category.SelectRooms,
            properties = mapOf("group_id" to groupId)
        )

        /**
         * Sends no room id, unlike GroupSelectedEvent, which sends group_id.
         */
        public object RoomSelectedEvent : Event("Room Selected", Category.SelectRooms)
        // endregion

        // region Meetings
        public class TodayTappedEvent(groupId: String?, wasBlue: Boolean) : Event(
            "Today Tapped",
            Category.Meetings,
            properties = mapOf("was_blue" to BoolText.toText(wasBlue)).applyIf(groupId != null) { this + ("group_id" to groupId!!) }
        )

        /**
         * TodayTappedEvent above always sends was_blue from BoolText and adds group_id via
         * applyIf; the groupId!! inside relies on the block running only when groupId != null.
         * This event instead yields null properties when groupId is null, not an empty map, and
         * otherwise the single key group_id.
         */
        public class ScrollUpEvent(groupId: String?) : Event(
            "Scroll Up",
            Category.Meetings,
            properties = if (groupId != null) mapOf("group_id" to groupId) else null
        )

        /**
         * Mirrors ScrollUpEvent: without a group, properties is null rather than empty.
         */
        public class ScrollDownEvent(groupId: String?) : Event(
            "Scroll Down",
            Category.Meetings,
            properties = if (groupId != null) mapOf("group_id" to groupId) else null
        )
        // endregion

        // region Invitation
        public class InvitationOpenedEvent(eventId: String) : Event(
            "Invitation Opened",
            Category.Meeting,
            properties = mapOf("event_id" to eventId)
        )

        // endregion

        // region Documents
        public class DocumentOpenedEvent(eventId: String, documentId: String) : Event(
            "Document Opened",
            Category.Meeting,
            properties = mapOf(
                "meeting_document_id" to documentId,
                "event_id" to eventId,
            )
        )

        /**
         * This event and the zoom events report under Category.PDF with the key document_id.
         * DocumentOpenedEvent and the read toggles use Category.Meeting with meeting_document_id.
         * isMeetingDocument becomes "true" or "false" through Boolean.toString. currentPage is
         * passed as given, and mode is sent by constant name, so JumpToPage becomes "JumpToPage".
         */
        public class DocumentPageChangedEvent(documentId: String, isMeetingDocument: Boolean, currentPage: String, mode: PageChangeMode) : Event(
            "Document Page Changed",
            Category.PDF,
            properties = mapOf(
                "document_id" to documentId,
                "is_meeting_document" to isMeetingDocument.toString(),
                "current_page" to currentPage,
                "mode" to mode.name
            )
        ) {
            // The companion has no members, so anything called through it has to be a companion
            // extension.
            public companion object

            // Only name is read from these constants, so renaming one changes the reported mode
            // value, while reordering them changes nothing sent.
            public enum class PageChangeMode {
                Scroll,
                JumpToPage,
                ThumbnailSidebar,
                AnnotationSidebar,
                CommentsSidebar,
                AnnotationToolbar
            }
        }

        /**
         * Read and unread are separate events with the same two keys. The new state is told by the
         * event name, not by a property.
         */
        public class ToggleDocumentReadEvent(eventId: String, documentId: String) : Event(
            "Toggle Document Read",
            Category.Meeting,
            properties = mapOf(
                "event_id" to eventId,
                "meeting_document_id" to documentId,
            )
        )

        public class ToggleDocumentUnreadEvent(eventId: String, documentId: String) : Event(
            "Toggle Document Unread",
            Category.Meeting,
            properties = mapOf(
                "event_id" to eventId,
                "meeting_document_id" to documentId,
            )
        )

        /**
         * ZoomInMode and ZoomOutMode are distinct enums with matching constants. A value of one
         * cannot be passed to the other event, even though the text sent is the same.
         */
        public class ZoomInEvent(documentId: String, isMeetingDocument: Boolean, mode: ZoomInMode) : Event(
            "Zoom in",
            Category.PDF,
            properties = mapOf(
                "document_id" to documentId,
                "is_meeting_document" to isMeetingDocument.toString(),
                "mode" to mode.name,
            )
        ) {
            /**
             * Declared empty, like DocumentPageChangedEvent's companion; ZoomOutEvent has none.
             */
            public companion object

            public enum class ZoomInMode {
                PinchToZoom,
                AnnotationToolbar,
            }
        }

        public class ZoomOutEvent(documentId: String, isMeetingDocument: Boolean, mode: ZoomOutMode) : Event(
            "Zoom out",
            Category.PDF,
            properties = mapOf(
                "document_id" to documentId,
                "is_meeting_document" to isMeetingDocument.toString(),
                "mode" to mode.name,
            )
        ) {
            public enum class ZoomOutMode {
                PinchToZoom,
                AnnotationToolbar,
            }
        }
        // endregion

        // region Agenda Item
        public class AgendaItemOpenedEvent(eventId: String, agendaItemId: String? = null) : Event(
            "Agenda Item Opened",
            Category.Meeting,
            properties = mapOf(
                "event_id" to eventId,
                "agenda_item_id" to (agendaItemId ?: "null")
            )
        )

        /**
         * ShowAgendaEvent and HideAgendaEvent, like InvitationOpenedEvent above, send only
         * event_id. AgendaItemOpenedEvent above turns a missing agendaItemId into the text "null",
         * so its agenda_item_id key is always present and is never a real null.
         */
        public class ShowAgendaEvent(eventId: String) : Event(
            "Show Agenda",
            Category.Meeting,
            properties = mapOf("event_id" to eventId)
        )

        public class HideAgendaEvent(eventId: String) : Event(
            "Hide Agenda",
            Category.Meeting,
            properties = mapOf("event_id" to eventId)
        )
        // endregion

        // region Corporate Library
        public class CorporateDocumentOpenedEvent(documentId: String) : Event(
            "Corporate Document Opened",
            Category.Library,
            properties = mapOf("document_id" to documentId)
        )

        /**
         * Selection and deselection are separate events keyed by label_id. The full set of labels
         * after the change is not sent.
         */
        public class CorporateLabelSelectedEvent(labelId: String) : Event(
            "Corporate Label Selected",
            Category.Library,
            properties = mapOf("label_id" to labelId)
        )

        public class CorporateLabelDeselectedEvent(labelId: String) : Event(
            "Corporate Label Deselected",
            Category.Library,
            properties = mapOf("label_id" to labelId)
        )

        /**
         * The filter_id value is whatever FilterIds.idOf returns for the criteria; this event does
         * not format the criteria itself.
         */
        public class CorporateFilterSelectedEvent(filter: CyveVio.FilterCriteria) : Event(
            "Corporate Filter Selected",
            Category.Library,
            properties = mapOf("filter_id" to FilterIds.idOf(filter))
        )

        /**
         * Has no properties, so the resulting sort order is not reported. The T&D sort events
         * below instead put the direction in their names.
         */
        public object SortToggledEvent : Event("Sort Toggled", Category.Library)
        // endregion

        // region Private Library
        public object ThumbnailsToggledEvent : Event("Thumbnails Toggled", Category.Library)

        /**
         * Private and corporate document opens share Category.Library and the document_id key and
         * differ only by name.
         */
        public class PrivateDocumentOpenedEvent(documentId: String) : Event(
            "Private Document Opened",
            Category.Library,
            properties = mapOf("document_id" to documentId)
        )
        // endregion

        // region Meeting
        public class OpenedEvent(eventId: String) : Event(
            "Opened",
            Category.Meeting,
            properties = mapOf("event_id" to eventId)
        )

        /**
         * OpenedEvent above and CloseEvent send only event_id under Category.Meeting. They need
         * the category to be told apart from the same-named SelectRooms events.
         */
        public class CloseEvent(eventId: String) : Event(
            "Close",
            Category.Meeting,
            properties = mapOf("event_id" to eventId)
        )
        // endregion

        // region Presentation
        public abstract class PresentationEvent(
            name: String,
            eventId: String?,
            additionalParams: Map<String, String?> = emptyMap(),
        ) : Event(
            name,
            Category.Presentation,
            properties = mapOf("event_id" to eventId) + additionalParams
        )

        /**
         * PresentationEvent above builds mapOf("event_id" to eventId) + additionalParams. eventId
         * is nullable, so JoinMeetingEvent(null) still sends an event_id key with a null value.
         * Map plus lets a pair in additionalParams replace an earlier key, so subclasses must not
         * reuse event_id.
         */
        public class JoinMeetingEvent(eventId: String?) : PresentationEvent("Join Meeting", eventId)
        public class LeaveMeetingEvent(eventId: String?) : PresentationEvent("Leave Meeting", eventId)
        public class OpenAttendeesEvent(eventId: String?) : PresentationEvent("Open Attendees", eventId)
        public class PausePresentationEvent(eventId: String?) : PresentationEvent("Pause Presentation", eventId)
        public class ReconnectedEvent(eventId: String?) : PresentationEvent("Reconnected", eventId)
        public class ReconnectingEvent(eventId: String?) : PresentationEvent("Reconnecting", eventId)
        public class ResumePresentationEvent(eventId: String?) : PresentationEvent("Resume Presentation", eventId)
        public class StartPresentingEvent(eventId: String?) : PresentationEvent("Start Presenting", eventId)

        /**
         * forceTakeover goes through Boolean.toString. For example,
         * StartPresentingCancelEvent(true, "e1") yields {"event_id": "e1", "force_takeover":
         * "true"}, with event_id first because it is added before additionalParams.
         */
        public class StartPresentingCancelEvent(forceTakeover: Boolean, eventId: String?) : PresentationEvent(
            "Start Presenting Cancel",
            eventId,
            mapOf("force_takeover" to forceTakeover.toString())
        )

        /**
         * Has the same property shape as the cancel event; confirm versus cancel is carried only
         * by the name.
         */
        public class StartPresentingConfirmEvent(forceTakeover: Boolean, eventId: String?) : PresentationEvent(
            "Start Presenting Confirm",
            eventId,
            mapOf("force_takeover" to forceTakeover.toString())
        )

        /**
         * The bare name "Stop" is told apart from other short names only by Category.Presentation.
         */
        public class StopEvent(eventId: String?) : PresentationEvent("Stop", eventId)
        // endregion

        // region Vote
        public class VoteChangedEvent(eventId: String, agendaItemId: String, vote: Int) : Event(
            "Vote Changed",
            Category.DCR,
            properties = mapOf(
                "event_id" to eventId,
                "agenda_item_id" to agendaItemId,
                "vote" to vote.toString()
            )
        )

        /**
         * VoteChangedEvent above and VoteSetEvent send the same three keys. vote is the raw Int as
         * text, so 2 becomes "2", with no mapping to a label here.
         */
        public class VoteSetEvent(eventId: String, agendaItemId: String, vote: Int) : Event(
            "Vote Set",
            Category.DCR,
            properties = mapOf(
                "event_id" to eventId,
                "agenda_item_id" to agendaItemId,
                "vote" to vote.toString()
            )
        )

        /**
         * Reports under Category.DCR like the vote events but sends no vote key.
         */
        public class DiscussionRequestedEvent(eventId: String, agendaItemId: String) : Event(
            "Discussion Requested",
            Category.DCR,
            properties = mapOf(
                "event_id" to eventId,
                "agenda_item_id" to agendaItemId
            )
        )
        // endregion

        // region Discours

        public class NewAgendaItemEvent(eventId: String, agendaItemId: String, meetingDocumentId: String?) : Event(
            "New Agenda Item",
            Category.Discours,
            properties = mapOf(
                "event_id" to eventId,
                "agenda_item_id" to agendaItemId,
                "meeting_document_id" to meetingDocumentId
            )
        )

        /**
         * NewAgendaItemEvent above and this event require agendaItemId but accept a null
         * meetingDocumentId. That null is kept as a value under meeting_document_id, not dropped
         * and not turned into text.
         */
        public class NewDocumentCommentEvent(eventId: String, agendaItemId: String, meetingDocumentId: String?) : Event(
            "New Document Comment",
            Category.Discours,
            properties = mapOf(
                "event_id" to eventId,
                "agenda_item_id" to agendaItemId,
                "meeting_document_id" to meetingDocumentId
            )
        )

        /**
         * From here on, the Discours events also accept a null agendaItemId. Either id then maps
         * to a null value, while event_id and comment_id are always non-null text.
         */
        public class AgendaItemCommentCreatedEvent(eventId: String, agendaItemId: String?, meetingDocumentId: String?, commentId: String) : Event(
            "Agenda Item Comment Created",
            Category.Discours,
            properties = mapOf(
                "event_id" to eventId,
                "agenda_item_id" to agendaItemId,
                "meeting_document_id" to meetingDocumentId,
                "comment_id" to commentId
            )
        )

        public class DocumentCommentCreatedEvent(eventId: String, agendaItemId: String?, meetingDocumentId: String?, commentId: String) : Event(
            "Document Comment Created",
            Category.Discours,
            properties = mapOf(
                "event_id" to eventId,
                "agenda_item_id" to agendaItemId,
                "meeting_document_id" to meetingDocumentId,
                "comment_id" to commentId
            )
        )

        public class RespondedToCommentEvent(eventId: String, agendaItemId: String?, meetingDocumentId: String?, commentId: String) : Event(
            "Responded to Comment",
            Category.Discours,
            properties = mapOf(
                "event_id" to eventId,
                "agenda_item_id" to agendaItemId,
                "meeting_document_id" to meetingDocumentId,
                "comment_id" to commentId
            )
        )

        /**
         * Lower-case second words such as "Scrolled to comment", "Comment edited" and "Comment
         * deleted" are sent exactly as written, unlike "Responded to Comment".
         */
        public class ScrolledToCommentEvent(eventId: String, agendaItemId: String?, meetingDocumentId: String?, commentId: String) : Event(
            "Scrolled to comment",
            Category.Discours,
            properties = mapOf(
                "event_id" to eventId,
                "agenda_item_id" to agendaItemId,
                "meeting_document_id" to meetingDocumentId,
                "comment_id" to commentId
            )
        )

        public class CommentEditedEvent(eventId: String, agendaItemId: String?, meetingDocumentId: String?, commentId: String) : Event(
            "Comment edited",
            Category.Discours,
            properties = mapOf(
                "event_id" to eventId,
                "agenda_item_id" to agendaItemId,
                "meeting_document_id" to meetingDocumentId,
                "comment_id" to commentId
            )
        )

        public class CommentDeletedEvent(eventId: String, agendaItemId: String?, meetingDocumentId: String?, commentId: String) : Event(
            "Comment deleted",
            Category.Discours,
            properties = mapOf(
                "event_id" to eventId,
                "agenda_item_id" to agendaItemId,
                "meeting_document_id" to meetingDocumentId,
                "comment_id" to commentId
            )
        )

        /**
         * The switch, sidepanel and refresh events carry only the three context ids and no
         * comment_id. The chosen view or action is encoded in the name.
         */
        public class SwitchedToOpenEvent(eventId: String, agendaItemId: String?, meetingDocumentId: String?) : Event(
            "Switched to Open",
            Category.Discours,
            properties = mapOf(
                "event_id" to eventId,
                "agenda_item_id" to agendaItemId,
                "meeting_document_id" to meetingDocumentId
            )
        )

        public class SwitchedToAllEvent(eventId: String, agendaItemId: String?, meetingDocumentId: String?) : Event(
            "Switched to All",
            Category.Discours,
            properties = mapOf(
                "event_id" to eventId,
                "agenda_item_id" to agendaItemId,
                "meeting_document_id" to meetingDocumentId
            )
        )

        public class SidepanelShownEvent(eventId: String, agendaItemId: String?, meetingDocumentId: String?) : Event(
            "Sidepanel Shown",
            Category.Discours,
            properties = mapOf(
                "event_id" to eventId,
                "agenda_item_id" to agendaItemId,
                "meeting_document_id" to meetingDocumentId
            )
        )

        public class SidepanelHiddenEvent(eventId: String, agendaItemId: String?, meetingDocumentId: String?) : Event(
            "Sidepanel Hidden",
            Category.Discours,
            properties = mapOf(
                "event_id" to eventId,
                "agenda_item_id" to agendaItemId,
                "meeting_document_id" to meetingDocumentId
            )
        )

        /**
         * Sends the same three keys as the sidepanel events, with null ids kept as null values.
         */
        public class PulledToRefreshEvent(eventId: String, agendaItemId: String?, meetingDocumentId: String?) : Event(
            "Pulled to Refresh",
            Category.Discours,
            properties = mapOf(
                "event_id" to eventId,
                "agenda_item_id" to agendaItemId,
                "meeting_document_id" to meetingDocumentId
            )
        )

        // endregion

        // region Global Search
        public class TabChangedEvent(term: String, tab: String, ftsActive: Boolean, offline: Boolean) : Event(
            "Tab Changed",
            Category.GlobalSearch,
            properties = mapOf(
                "term" to term,
                "tab" to tab,
                "fts_active" to ftsActive.toString(),
                "offline" to offline.toString(),
            )
        )

        /**
         * Adds filter state to the four keys shared with TabChangedEvent above. groupIds are
         * joined with commas and no spaces, so ["g1", "g2"] becomes "g1,g2" and an empty list
         * becomes an empty string. roomId is required here, unlike in FilterRoomChangedEvent.
         */
        public class FilterGroupChangedEvent(roomId: String, groupIds: List<String>, term: String, tab: String, ftsActive: Boolean, offline: Boolean) : Event(
            "Filter Group Changed",
            Category.GlobalSearch,
            properties = mapOf(
                "term" to term,
                "tab" to tab,
                "fts_active" to ftsActive.toString(),
                "offline" to offline.toString(),
                "selected_room_id" to roomId,
                "selected_groups_ids" to groupIds.joinToString(","),
            )
        )

        /**
         * A null roomId is sent as the text "null", so selected_room_id is always present, unlike
         * the null values used by the Discours events.
         */
        public class FilterRoomChangedEvent(roomId: String?, term: String, tab: String, ftsActive: Boolean, offline: Boolean) : Event(
            "Filter Room Changed",
            Category.GlobalSearch,
            properties = mapOf(
                "term" to term,
                "tab" to tab,
                "fts_active" to ftsActive.toString(),
                "offline" to offline.toString(),
                "selected_room_id" to (roomId ?: "null"),
            )
        )

        /**
         * ftsActive is sent exactly as passed; this event does not invert it. The caller decides
         * whether it describes the state before or after the toggle.
         */
        public class ToggleFtsEvent(term: String, tab: String, ftsActive: Boolean, offline: Boolean) : Event(
            "Toggle FTS",
            Category.GlobalSearch,
            properties = mapOf(
                "term" to term,
                "tab" to tab,
                "fts_active" to ftsActive.toString(),
                "offline" to offline.toString(),
            )
        )

        public class StartedCustomEvent(term: String, tab: String, ftsActive: Boolean, offline: Boolean) : Event(
            "Started Custom",
            Category.GlobalSearch,
            properties = mapOf(
                "term" to term,
                "tab" to tab,
                "fts_active" to ftsActive.toString(),
                "offline" to offline.toString(),
            )
        )

        /**
         * StartedCustomEvent above and StartedRecentSelectedEvent differ only by name; both send
         * the shared four search keys.
         */
        public class StartedRecentSelectedEvent(term: String, tab: String, ftsActive: Boolean, offline: Boolean) : Event(
            "Started Recent Selected",
            Category.GlobalSearch,
            properties = mapOf(
                "term" to term,
                "tab" to tab,
                "fts_active" to ftsActive.toString(),
                "offline" to offline.toString(),
            )
        )

        /**
         * position is the Int as text, so 0 becomes "0". type is a free String from the caller
         * rather than an enum, so its values are not checked here.
         */
        public class ResultSelectedEvent(term: String, tab: String, ftsActive: Boolean, offline: Boolean, type: String, position: Int) : Event(
            "Result Selected",
            Category.GlobalSearch,
            properties = mapOf(
                "term" to term,
                "tab" to tab,
                "fts_active" to ftsActive.toString(),
                "offline" to offline.toString(),
                "type" to type,
                "position" to position.toString(),
            )
        )
        // endregion

        // region General
        public abstract class GeneralEvent(name: String) : Event(
            name,
            Category.General,
        )

        /**
         * GeneralEvent above only fixes Category.General. The three log-out objects carry no
         * properties, so the dialog outcome is in the name.
         */
        public object LogOutEvent : GeneralEvent("Log Out")
        public object LogOutCancelEvent : GeneralEvent("Log Out Cancel")
        public object LogOutConfirmEvent : GeneralEvent("Log Out Confirm")
        // endregion

        // region Security
        public class PasscodeCorrectEvent(attempt: Int) : Event(
            "Passcode Correct",
            Category.Security,
            properties = mapOf("attempt" to attempt.toString())
        )

        /**
         * PasscodeCorrectEvent above and this event send attempt as text, so 3 becomes "3".
         * Nothing here limits its range.
         */
        public class PasscodeNotCorrectEvent(attempt: Int) : Event(
            "Passcode NotCorrect",
            Category.Security,
            properties = mapOf("attempt" to attempt.toString())
        )

        /**
         * Has no properties and is one of the two events flagged isSensitive; isTracked = true
         * repeats the default.
         */
        public object PasscodeErasedContentEvent : Event(
            "Passcode ErasedContent",
            Category.Security,
            isTracked = true, isSensitive = true
        )
        // endregion

        // region Settings
        public abstract class SettingsEvent(name: String) : Event(
            name,
            Category.Settings,
        )
        // endregion

        // region Support
        public object FaqEvent : Event("FAQ", Category.Support)
        public object ChatEvent : Event("Chat", Category.Support)
        public object EmailEvent : Event("E-Mail", Category.Support)
        // endregion

        // region Support
        public object SupportFaqEvent : Event("FAQ", Category.Support)
        /**
         * FaqEvent above and SupportFaqEvent both send the name "FAQ" in Category.Support with no
         * properties. A tracker receiving either sees the same name and category; only the Kotlin
         * type differs.
         */
        public object LogsEmailEvent : Event("Logs E-Mail", Category.Support)
        // endregion

        // region Tasks and decisions
        public abstract class MiriRaEvent(
            name: String,
            mode: MiriRaMode
        ) : Event(
            name,
            Category.MiriRa,
            properties = mapOf(
                "type" to when (mode) {
                    // This when has no else branch, so a new MiriRaMode value stops
                    // compilation here until it is mapped. FilterApplyEvent and
                    // ChangeStatusSelectEvent repeat the same task/decision mapping and need the
                    // same change.
                    Tasks -> "task"
                    Decisions -> "decision"
                },
            )
        )
        // endregion

        // region Tasks
        public object TasksEvent : Event("Tasks", Category.MiriRa)
        // endregion

        // region Decisions
        public object DecisionsEvent : Event("Decisions", Category.MiriRa)
        // endregion

        // region Open meeting from T&D
        public class OpenMeetingEvent(eventId: String, mode: MiriRaMode, itemId: String) : Event(
            "Open Meeting",
            Category.MiriRa,
            properties = mapOf(
                "event_id" to eventId,
                (when (mode) {
                    // The mode picks the key name rather than the value. Tasks gives {"event_id",
                    // "task_id": itemId} and Decisions gives {"event_id", "decision_id": itemId}.
                    // This when also has no else branch, so a new MiriRaMode must be mapped here
                    // too. No type key is sent, unlike MiriRaEvent.
                    Tasks -> "task_id"
                    Decisions -> "decision_id"
                }) to itemId
            )
        )
        // endregion

        // region Filter
        public class FilterOpenEvent(mode: MiriRaMode) : MiriRaEvent("Filter Open", mode)

        /**
         * FilterOpenEvent above and FilterCancelEvent extend MiriRaEvent, so each sends only the
         * type key, "task" or "decision". TasksEvent and DecisionsEvent above send no properties
         * and carry the mode in their names.
         */
        public class FilterCancelEvent(mode: MiriRaMode) : MiriRaEvent("Filter Cancel", mode)

        /**
         * Suppresses the static-analysis warning on parameter count; all five arguments feed the
         * property map.
         */
        @Suppress("LongParameterList")
        public class FilterApplyEvent(
            mode: MiriRaMode,
            commaSeparatedStatuses: String,
            commaSeparatedAssignees: String,
            groupSelection: String?,
            meetingSelection: String?,
        ) : Event(
            "Filter Apply",
            Category.MiriRa,
            properties = mutableMapOf(
                "type" to when (mode) {
                    // Same task/decision mapping as MiriRaEvent, written out again
                    // because this event builds a mutable map so optional keys can be added.
                    Tasks -> "task"
                    Decisions -> "decision"
                },
                "status" to commaSeparatedStatuses,
                "assignee_selection" to commaSeparatedAssignees,
            ).apply {
                // Optional selections are added only when non-null, so a missing selection is an
                // absent key, not a null value. For example, groupSelection = null and
                // meetingSelection = "m1" yields only type, status, assignee_selection and
                // meeting_selection.
                if (groupSelection != null) {
                    put("group_selection", groupSelection)
                }
                if (meetingSelection != null) {
                    put("meeting_selection", meetingSelection)
                }
            }
        )
        // endregion

        // region Sorting
        public class SortByDateDescendingEvent(mode: MiriRaMode) :
            MiriRaEvent("Sort By Date Descending", mode)

        public class SortByDateAscendingEvent(mode: MiriRaMode) :
            MiriRaEvent("Sort By Date Ascending", mode)
        // endregion

        // region Status change
        public class ChangeStatusSelectEvent(mode: MiriRaMode, status: String) : Event(
            "Change Status Select",
            Category.MiriRa,
            properties = mapOf(
                "type" to when (mode) {
                    // MiriRaEvent takes no extra parameters, so this event builds its own map to
                    // put status beside type. status is the caller's text, sent unchanged.
                    Tasks -> "task"
                    Decisions -> "decision"
                },
                "status" to status
            )
        )

        /**
         * These status events send only the type key from MiriRaEvent; the chosen
         * status travels with ChangeStatusSelectEvent.
         */
        public class ChangeStatusOpenEvent(mode: MiriRaMode) : MiriRaEvent("Change Status Open", mode)

        public class ChangeStatusDoneEvent(mode: MiriRaMode) : MiriRaEvent("Change Status Done", mode)

        public class ChangeStatusCancelEvent(mode: MiriRaMode) : MiriRaEvent("Change Status Cancel", mode)
        // endregion

        // region Feedback
        public abstract class FeedbackEvent(
            name: String,
            memberId: String?,
            eventId: String? = null,
            additionalParams: Map<String, String?> = emptyMap(),
        ) : Event(
            name,
            Category.Feedback,
            properties = mapOf("member_id" to memberId).applyIf(eventId != null) { this + ("event_id" to eventId!!) } + additionalParams
        )

        // Beginning
        public class FeedbackItemOpenedEvent(memberId: String?, eventId: String?) : Event(
            "Feedback Item Opened",
            Category.Meeting,
            properties = mapOf(
                "member_id" to memberId,
                "event_id" to eventId
            )
        )

        // Buttons
        public class ViewFeedbackEvent(memberId: String?) : FeedbackEvent("View Feedback", memberId)
        /**
         * FeedbackEvent above puts member_id first, even when it is null. It then adds event_id
         * through applyIf, whose eventId!! relies on the block running only when eventId != null,
         * and finally appends additionalParams with map plus, which replaces same-named keys.
         * ViewFeedbackEvent passes no eventId, so it never has event_id. InformationEvent("m",
         * null) gives {"member_id": "m"}.
         */
        public class InformationEvent(memberId: String?, eventId: String?) : FeedbackEvent("Information", memberId, eventId)
        /**
         * FeedbackItemOpenedEvent above does not extend FeedbackEvent. It reports under
         * Category.Meeting and always includes event_id, as a null value when eventId is null,
         * whereas FeedbackEvent subclasses such as this one drop the key.
         */
        public class ReloadEvent(memberId: String?, eventId: String?) : FeedbackEvent("Reload", memberId, eventId)

        // Switch indicators
        public class ToggleEvent(memberId: String?, eventId: String?, selected: Boolean) : FeedbackEvent(
            "Toggle",
            memberId,
            eventId,
            additionalParams = mapOf("selected_after" to BoolText.toText(selected).uppercase()),
        )

        /**
         * type is sent as its name lowercased, and selected_after as BoolText's text for selected,
         * uppercased; feedback is passed as given. ToggleEvent above uses the same selected_after
         * encoding without type or feedback.
         */
        public class TogglePanelEvent(memberId: String?, eventId: String?, type: MeetingFeedbackQuestionType, feedback: String, selected: Boolean) : FeedbackEvent(
            "Toggle Panel",
            memberId,
            eventId,
            additionalParams = mapOf(
                "type" to type.name.lowercase(),
                "feedback" to feedback,
                "selected_after" to BoolText.toText(selected).uppercase()
            )
        )

        // CTA Buttons
        public class NextEvent(memberId: String?, eventId: String?) : FeedbackEvent("Next", memberId, eventId)
        /**
         * Uses the same type encoding as TogglePanelEvent; custom_feedback carries the caller's
         * text unchanged.
         */
        public class CustomAdviceEvent(memberId: String?, eventId: String?, type: MeetingFeedbackQuestionType, customFeedback: String) : FeedbackEvent(
            "Custom Advice",
            memberId,
            eventId,
            additionalParams = mapOf("type" to type.name.lowercase(), "custom_feedback" to customFeedback)
        )

        public class SendEvent(memberId: String?, eventId: String?) : FeedbackEvent("Send", memberId, eventId)

        // End dialogs
        public class DeactivateCancelEvent(memberId: String?, eventId: String?) : FeedbackEvent("Deactivate Cancel", memberId, eventId)
        /**
         * DeactivateCancelEvent above and this event share the FeedbackEvent shape and differ only
         * by name.
         */
        public class DeactivateConfirmEvent(memberId: String?, eventId: String?) : FeedbackEvent("Deactivate Confirm", memberId, eventId)

        /**
         * Differs from the other feedback events only by name. TimelineFilterRemovedEvent, the
         * last event below, reports under Category.NoCategory, whose title is null, and turns a
         * null groupId into the text "null".
         */
        public class EmptyFormAlertEvent(memberId: String?, eventId: String?) : FeedbackEvent("Empty Form Alert", memberId, eventId)

        // Finished
        public class DeactivatedNoticeEvent(memberId: String?, eventId: String?) : FeedbackEvent("Deactivated Notice", memberId, eventId)
        // endregion

        // region Timeline
        public class TimelineFilterRemovedEvent(groupId: String?) : Event(
            "Timeline Filter Removed",
            Category.NoCategory,
            properties = mapOf("group_id" to (groupId ?: "null"))
        )
        // endregion
    }
}
