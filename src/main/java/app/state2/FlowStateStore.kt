/*
 * Persists the navigation state of the main, room-list, meeting and library flows through
 * EndpointScopedPrefs and rebuilds the view-model states from it. Structured states are written as
 * string maps serialized by the Moshi adapter. The meeting list and the library document are
 * written as plain strings. Each getter falls back to a default (Meetings, NoSelection or WelroZo)
 * when nothing is stored or the stored data is not recognised. Meeting-flow and list reads go
 * through gate, which compares the key's last-write time with a 24-hour limit. The consume methods
 * clear their key after reading it.
 */
package app.state2

import app.keys.ExhaustiveGuard
import app.main.RoomListViewModel.RoomListState as MainFlow
import app.main.RoomListViewModel.RoomSelection
import app.main.RoomListViewModel.RoomSelection.GroupSelection
import app.main.RoomListViewModel.RoomSelection.NoSelection
import app.main.RoomListViewModel.RoomSelection.RoomOnly
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel.CyveVelState
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel.CyveVelState.AgendaItemView
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel.CyveVelState.FileView
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel.CyveVelState.MeetingInvitation
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel.CyveVelState.WelroZo
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel.CyveVelState.MeetingPreparednessItemView
import com.squareup.moshi.JsonAdapter
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

class FlowStateStore(
    private val stateRestorer: EndpointScopedPrefs,
    private val adapter: JsonAdapter<Map<String, String>>
) {

    fun clearLibraryList() = stateRestorer.clear(LIBRARY_LIST)
    fun clearLibraryFilterSelection() = stateRestorer.clear(LIBRARY_FILTER_SELECTION)

    /**
     * Covers every key this class writes, including their timestamps, but only for the endpoint
     * that is current at call time.
     */
    fun clearAll() {
        clearMainFlow()
        clearRoomList()
        clearMeetingKeys()
        clearLibraryKeys()
    }

    private fun clearMainFlow() {
        stateRestorer.clear(MAIN_FLOW_NAVIGATOR_PREFERENCES)
    }

    private fun clearRoomList() {
        stateRestorer.clear(ROOM_LIST)
    }

    fun clearMeetingKeys() {
        stateRestorer.clear(MEETING_LIST)
        stateRestorer.clear(MEETING_FLOW_VALUE)
    }

    private fun clearLibraryKeys() {
        stateRestorer.clear(LIBRARY_FILTER_SELECTION)
        stateRestorer.clear(LIBRARY_FLOW_VALUE)
        stateRestorer.clear(LIBRARY_LIST)
    }

    /**
     * Switching to Meetings (or null) drops the library keys, and switching to Library drops the
     * meeting keys. MiriRa and Idle leave both sets in place.
     */
    fun saveMainFlow(mainFlow: MainFlow?) {
        val key = when (mainFlow) {
            null, MainFlow.Meetings -> {
                clearLibraryKeys()
                Meetings
            }

            MainFlow.Library -> {
                clearMeetingKeys()
                Library
            }

            MainFlow.MiriRa -> MiriRa
            // Idle is stored as "GlobalSearch", and getMainFlow maps that value back to Idle.
            MainFlow.Idle -> GlobalSearch
        }
        stateRestorer.write(
            MAIN_FLOW_NAVIGATOR_PREFERENCES,
            adapter.toJson(mapOf(MAIN_FLOW_STATE to key))
        )
    }

    /**
     * Example: GroupSelection("r1", "g1") is written as {"RoomId":"r1","GroupId":"g1"}. Any other
     * selection writes an empty map, which getRoomSelectorFilter reads back as NoSelection.
     */
    fun saveRoomSelectorFilter(roomSelectorFilter: RoomSelection) {
        val jsonMap = mutableMapOf<String, String>().apply {
            when (roomSelectorFilter) {
                is RoomOnly -> {
                    put(ROOM_ID, roomSelectorFilter.roomId)
                }

                is GroupSelection -> {
                    put(ROOM_ID, roomSelectorFilter.roomId)
                    put(GROUP_ID, roomSelectorFilter.groupId)
                }

                else -> ExhaustiveGuard.noOp()
            }
        }
        val json = adapter.toJson(jsonMap)
        stateRestorer.write(ROOM_LIST, json)
    }

    fun getRoomSelectorFilter(): RoomSelection {
        return stateRestorer.restoreState(ROOM_LIST)?.let { restoredJson ->
            adapter.fromJson(restoredJson)?.let { restored ->
                val restoredRoomId = restored[ROOM_ID]
                val restoredGroupId = restored[GROUP_ID]
                // A missing or empty room id gives NoSelection even if a group id is stored.
                if (restoredRoomId.isNullOrEmpty()) {
                    NoSelection
                } else if (restoredGroupId.isNullOrEmpty()) {
                    RoomOnly(restoredRoomId)
                } else {
                    GroupSelection(restoredRoomId, restoredGroupId)
                }
            }
        } ?: NoSelection
    }

    /**
     * The page is taken from the parameter, not from the state. It is written only when non-null,
     * as a decimal string. Example: a FileView with documentId "d7", page 3 and meetingId "m1" is
     * written as {CyveVelStateKey: FileViewValue, ItemId: d7, DocumentPage: "3", MeetingIdKey:
     * m1}.
     */
    fun saveCyveVelState(meetingId: String, cyveVelState: CyveVelState, page: Int? = null) {
        val (id, stateKey) = when (cyveVelState) {
            is WelroZo -> null to WelroZoVal
            is MeetingInvitation -> cyveVelState.id to MeetingInvitationVal
            is AgendaItemView -> cyveVelState.id to AgendaItemViewVal
            is FileView -> cyveVelState.documentId to FileViewVal
            MeetingPreparednessItemView -> null to MeetingPreparednessVal
        }
        val stateValues = mutableMapOf(MEETING_FLOW_STATE_KEY to stateKey)
        id?.let { stateValues[ITEM_ID] = it }
        page?.let { stateValues[DOCUMENT_PAGE] = it.toString() }
        stateValues[MEETING_ID_KEY] = meetingId

        val json = adapter.toJson(stateValues)
        stateRestorer.write(MEETING_FLOW_VALUE, json)
    }

    /**
     * When givenStale is true, gate returns null unless the last write is more than 24 hours old,
     * so WelroZo is returned. When givenStale is false or null, the stored state is always read.
     */
    fun getCyveVelState(meetingId: String, givenStale: Boolean? = true): CyveVelState = if (gate(givenStale, MEETING_FLOW_VALUE) != null) {
        stateRestorer.restoreState(MEETING_FLOW_VALUE)?.let { restoredStates ->
            adapter.fromJson(restoredStates)?.let { restoredState ->
                // don't restore if new meetingId
                if (meetingId != restoredState[MEETING_ID_KEY]) {
                    WelroZo()
                } else {
                    // The preparedness state needs no item id. For other states, if no item id is
                    // stored, or the state value is unknown, the result falls back to WelroZo.
                    if (restoredState[MEETING_FLOW_STATE_KEY] == MeetingPreparednessVal) MeetingPreparednessItemView
                    else restoredState[ITEM_ID]?.let { id ->
                        when (restoredState[MEETING_FLOW_STATE_KEY]) {
                            MeetingInvitationVal -> MeetingInvitation(id)
                            AgendaItemViewVal -> AgendaItemView(id)
                            // The page was written with Int.toString, so toInt reverses it. An
                            // absent page gives a null currentPage.
                            FileViewVal -> FileView(
                                documentId = id,
                                currentPage = restoredState[DOCUMENT_PAGE]?.toInt()
                            )

                            MeetingPreparednessVal -> MeetingPreparednessItemView
                            else -> null
                        }
                    } ?: WelroZo()
                }
            }
        } ?: WelroZo()
    } else {
        WelroZo()
    }

    fun saveMeetingList(meetingId: String) = stateRestorer.write(MEETING_LIST, meetingId)

    /**
     * Returns the stored value at most once: it is read and then cleared, which also removes its
     * timestamp. Returns null when gate blocks the read or nothing is stored.
     */
    fun consumeMeetingList(givenStale: Boolean = true) = gate(givenStale, MEETING_LIST)?.run {
        stateRestorer.restoreState(MEETING_LIST).also { stateRestorer.clear(MEETING_LIST) }
    }

    fun saveLibraryDocument(documentId: String) = stateRestorer.write(LIBRARY_LIST, documentId)

    fun consumeLibraryList(givenStale: Boolean? = true) = gate(givenStale, LIBRARY_LIST)?.run {
        stateRestorer.restoreState(LIBRARY_LIST).also { stateRestorer.clear(LIBRARY_LIST) }
    }

    fun getMainFlow(): MainFlow = stateRestorer.restoreState(MAIN_FLOW_NAVIGATOR_PREFERENCES)?.let {
        adapter.fromJson(it)?.get(MAIN_FLOW_STATE)?.let { stateKey ->
            when (stateKey) {
                GlobalSearch -> MainFlow.Idle
                Meetings -> MainFlow.Meetings
                MiriRa -> MainFlow.MiriRa
                Library -> MainFlow.Library
                else -> null
            }
        }
    } ?: MainFlow.Meetings

    /**
     * A key that was never written or has been cleared reports Instant.EPOCH, so it always counts
     * as stale.
     */
    private fun isStale(lastUpdatedForKey: Instant): Boolean =
        lastUpdatedForKey.isBefore(Instant.now().minus(24, ChronoUnit.HOURS))

    // null when the staleness check is requested and the stored state is still fresh
    private fun gate(givenStale: Boolean?, key: String): Boolean? = if (givenStale == true && !isStale(stateRestorer.lastUpdated(key))) {
        null
    } else {
        true
    }

    companion object {

        // Keys
        private const val MAIN_FLOW_NAVIGATOR_PREFERENCES = "MainFlowNavigator"
        /**
         * These names are passed to EndpointScopedPrefs, which adds the endpoint suffix. Renaming
         * any key or value constant makes previously stored state unreadable.
         */
        private const val ROOM_LIST = "RoomList"
        private const val MEETING_LIST = "MeetingList"
        private const val MEETING_FLOW_VALUE = "cyveVel"
        private const val MEETING_ID_KEY = "MeetingIdKey"
        private const val LIBRARY_FILTER_SELECTION = "LibraryFilterSelection"
        private const val LIBRARY_FLOW_VALUE = "LibraryFlow"
        private const val LIBRARY_LIST = "LibraryList"

        // Nested keys
        private const val MAIN_FLOW_STATE = "mainFlowState"
        private const val ROOM_ID = "RoomId"
        private const val GROUP_ID = "GroupId"
        private const val ITEM_ID = "ItemId"
        private const val MEETING_FLOW_STATE_KEY = "CyveVelStateKey"
        private const val DOCUMENT_PAGE = "DocumentPage"

        // Values
        private const val WelroZoVal = "WelroZoValue"
        private const val MeetingPreparednessVal = "MeetingPreparednessValue"
        private const val MeetingInvitationVal = "MeetingInvitationValue"
        private const val AgendaItemViewVal = "AgendaItemViewValue"
        private const val FileViewVal = "FileViewValue"

        // top level flows
        private const val Meetings = "Meetings"
        private const val Library = "Library"
        private const val MiriRa = "MiriRa"
        private const val GlobalSearch = "GlobalSearch"
    }
}
