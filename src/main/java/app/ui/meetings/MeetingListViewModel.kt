/*
 * Builds the mixed item list for a meeting list screen, plus lists of updated and currently
 * running meeting ids. The room selection picks which meeting stream to read. Each new meeting
 * list, combined with the preparedness flag map and the icon setting, cancels the previous rebuild
 * and starts a new one. The rebuild walks the meetings into week headers, meeting rows, extras and
 * one unlock marker, then publishes on the main scheduler.
 */
package app.ui.meetings

import app.R
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import api.messaging.MessagingApi
import app.core.base.BaseViewModel
import app.list.decor.KeyFactory
import app.main.RoomListViewModel.RoomSelection
import app.main.RoomMemberIdentity
import app.meeting.model.Meeting
import app.prefs2.IntPrefDelegate
import app.room.RoomContext
import app.schedulers.SchedulerProvider
import app.state.Once
import app.state3.StateObserver
import app.util.switchMap
import cybevel.VoteItemViewHolder.VoteAction.MeetingVoteAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import meeting.progress.MeetingProgressCalculator
import meeting.progress.PreparednessChecker
import presentation.state.isPresenting
import timber.log.Timber
import java.util.Locale
import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.WeekFields

/**
 * Derived state lives in the mediators below. The only writes back out are the unlock index posted
 * to preparednessStatus and the list itself.
 */
class MeetingListViewModel(
    private val syncRepository: MeetingsSource,
    private val clock: Clock,
    private val locale: Locale,
    private val isPreparednessAvailable: PreparednessChecker,
    private val getPreparednessLevel: MeetingProgressCalculator,
    private val ownRoomMember: RoomMemberIdentity,
    private val featureFlipperRepository: MessagingApi,
    shouldShowMeetingIcons: StateObserver,
    dispatchersProvider: SchedulerProvider,
    sharedPreferences: SharedPreferences,
    roomContext: RoomContext
) : BaseViewModel(dispatchersProvider) {

    /**
     * Holds the running rebuild so that a newer emission can cancel it before it publishes a stale
     * list.
     */
    private var meetingJob: Job? = null

    private val _meetingsLiveData = MediatorLiveData<List<Any>>()
    private val _updatedMeetingsLiveData = MediatorLiveData<List<String>>()
    private val _currentMeetingsLiveData = MediatorLiveData<List<String>>()

    val meetingsLiveData: LiveData<List<Any>> get() = _meetingsLiveData
    val updatedMeetingsLiveData: LiveData<List<String>> get() = _updatedMeetingsLiveData
    val currentMeetingsLiveData: LiveData<List<String>> get() = _currentMeetingsLiveData

    /**
     * Stays null until the selection flow first emits, and every reader below treats null like
     * NoSelection.
     */
    val roomIdLiveData: LiveData<RoomSelection> = roomContext.selection.asLiveData()

    /**
     * Carries the unlock index found by the last rebuild, wrapped in Once.
     */
    val preparednessStatus = MutableLiveData<Once<Int>>()

    /**
     * Backed by the given SharedPreferences through IntPrefDelegate, so the count survives the
     * view model.
     */
    private var numberOfUnlocks: Int by IntPrefDelegate(sharedPreferences)

    /**
     * Selection maps to the source call: no selection reads all meetings, RoomOnly reads one room,
     * and GroupSelection reads room plus group. distinctUntilChanged drops emissions equal to the
     * previous list, so equal lists trigger no rebuild.
     */
    private val schedulerMeetingsLiveData: LiveData<List<Meeting>> = switchMap(roomIdLiveData) {
        when (it) {
            RoomSelection.NoSelection -> syncRepository.getMeetingsLive()
            is RoomSelection.RoomOnly -> syncRepository.getMeetingsLive(it.roomId)
            is RoomSelection.GroupSelection -> syncRepository.getMeetingsLive(it.roomId, it.groupId)
        }
    }.distinctUntilChanged()

    init {
        // Runs on the main scheduler because addSource on a MediatorLiveData must be called from
        // the main thread.
        launch(dispatchers.mainScheduler) {
            // <List<Meeting>, preparedness states, show meeting icons>
            val mediator = combine(
                schedulerMeetingsLiveData.asFlow(),
                featureFlipperRepository.subscribe("meeting_preparedness_enabled"),
                shouldShowMeetingIcons.observeState()
            ) { meetings, states, globalState ->
                Triple(meetings, states, globalState)
            }
                .asLiveData(coroutineContext)
            _meetingsLiveData.addSource(mediator) {
                val (meetings, states, globalState) = it
                // Only the latest combined emission may finish, so a slow rebuild for an older
                // list never overwrites a newer one.
                meetingJob?.cancel()
                meetingJob = this@MeetingListViewModel.launch {
                    // Argument order differs from the lambda: globalState becomes showMeetingIcons
                    // and states becomes the preparedness map.
                    transformMeetingList(meetings, globalState, states)
                }
            }
        }
        _updatedMeetingsLiveData.addSource(schedulerMeetingsLiveData) { filterUpdatedMeetings(it) }
        _currentMeetingsLiveData.addSource(schedulerMeetingsLiveData) { filterCurrentMeetings(it) }
    }

    /**
     * Returns false before the selection is known, because null does not equal NoSelection.
     */
    fun isPreparednessActive() = roomIdLiveData.value == RoomSelection.NoSelection

    /**
     * Returns a lambda, so the stored count is read each time it is invoked, not when this is
     * called.
     */
    fun isPreparednessMissingCheck(): () -> Boolean = { numberOfUnlocks > 10 }

    private fun isUnlockCountMissing(index: Int?) = index == null

    private fun postUnlockCount(value: Int) {
        val status = Once(value)
        // A status holding a nonzero value makes the new one consumed before publishing. For
        // example, a previous 0 lets a new 4 arrive fresh, but a previous 4 publishes a new 6
        // already taken.
        if ((preparednessStatus.value?.getValue() ?: 0) != 0) {
            status.take() // consume immediately
        }
        preparednessStatus.value = status
    }

    private fun filterCurrentMeetings(input: List<Meeting>) {
        // Taken before launching so the filter compares against the moment the list arrived.
        val now = clock.instant()
        launch {
            // Both bounds are strict, so a meeting starting exactly at now is not current.
            val filteredList = input.filter { it.start.toInstant().isBefore(now) && it.end.toInstant().isAfter(now) }
            _currentMeetingsLiveData.postValue(filteredList.map { it.id })
        }
    }

    private fun filterUpdatedMeetings(input: List<Meeting>) {
        launch {
            val filteredList = input.filter {
                val modified = it.modified
                // A missing lastOpen counts as unseen. For example, modified set with lastOpen
                // null is included, and lastOpen equal to modified is excluded.
                modified != null && it.lastOpen?.isBefore(modified) != false
            }
            _updatedMeetingsLiveData.postValue(filteredList.map { it.id })
        }
    }

    private suspend fun hasPendingPreparedness(
        roomMembers: MutableMap<String, String>,
        it: Meeting
    ): Boolean {
        val viewerList = it.minutesViewers ?: return false
        // Caches the identity per room in the map shared across one rebuild, so identityFor runs
        // once per room.
        val localId = roomMembers[it.roomId]
            ?: ownRoomMember.identityFor(it.roomId).also { id -> roomMembers[it.roomId] = id }
        return viewerList.contains(localId)
    }

    private suspend fun MutableList<Any>.addPreparedness(
        preparedness: Map<String, Map<String, Boolean>>,
        roomMembers: MutableMap<String, String>,
        it: Meeting
    ) {
        val roomId = it.roomId
        // The flag is checked per room with the same key used for the subscription.
        val present = preparedness.isPresenting("meeting_preparedness_enabled", roomId)
        val localId = roomMembers[roomId]
            ?: ownRoomMember.identityFor(roomId).also { id -> roomMembers[roomId] = id }
        val isPreparednessRequired = isPreparednessAvailable
            .isPreparednessRequiredFor(present, it, localId)
        if (isPreparednessRequired) {
            add(KeyFactory.keyOf(R.layout.item_preparedness_header))
            add(
                KeyFactory.withData(
                    item = PreparednessViewHolder.Data(
                        getPreparednessLevel.getMeetingProgress(it),
                        it.id
                    ),
                    viewType = R.layout.item_meeting_list_preparedness_progress
                )
            )
        }
    }

    /**
     * Emits a week header only when a meeting's start reaches lastDay. A meeting earlier than one
     * before it therefore gets no new header.
     */
    @Suppress("ComplexMethod", "UnnecessaryParentheses")
    private suspend fun transformMeetingList(
        meetings: List<Meeting>,
        showMeetingIcons: Boolean,
        preparedness: Map<String, Map<String, Boolean>>
    ) {
        Timber.d("Start transforming list of ${meetings.size} meetings ")
        val listItems: MutableList<Any> = mutableListOf()
        val roomMembers = mutableMapOf<String, String>()

        val now = ZonedDateTime.now(clock)
        // Despite the names, today is midnight of the ISO week's first day and tomorrow is a week
        // later. For example, for a Wednesday now, today is the prior Monday 00:00 and tomorrow is
        // the next Monday 00:00.
        val dateTimeZone = WeekFields.ISO.dayOfWeek()
        val today = now.truncatedTo(ChronoUnit.DAYS).with(dateTimeZone, 1)
        val tomorrow = today.plusWeeks(1)
        var lastDay: ZonedDateTime? = null

        // Becomes the index of the item just before the unlock position, or -1 when the list is
        // still empty.
        var unlockIndex: Int? = null

        fun showDayForUnlockFooter(day: ZonedDateTime, includeHeader: Boolean) {
            if (includeHeader) {
                listItems.add(
                    KeyFactory.withData(WeekViewHolder.Data(day.year, day.dayOfYear), R.layout.item_meeting_list_header)
                )
                listItems.add(KeyFactory.keyOf(R.layout.item_divider))
            }
            unlockIndex = listItems.lastIndex
            listItems.add(KeyFactory.keyOf(R.layout.item_unlock))
            if (includeHeader) {
                listItems.add(KeyFactory.keyOf(R.layout.item_space))
            }

            listItems.add(KeyFactory.keyOf(R.layout.item_divider))
        }

        fun showDay(start: ZonedDateTime) {
            // A header is added for the first meeting and for any start at or after the end of the
            // last headed week.
            if (lastDay == null || lastDay?.isAfter(start) == false) {
                val currentDay = start.withZoneSameInstant(now.zone)
                    .truncatedTo(ChronoUnit.DAYS)
                    .with(dateTimeZone, 1)

                // If no upcoming or running meeting was found before moving past the current week,
                // the unlock marker goes in the current week. The week header is skipped when
                // lastDay equals tomorrow, because that means the current week was already headed.
                if (isUnlockCountMissing(unlockIndex) && currentDay.isAfter(today)) {
                    showDayForUnlockFooter(now, lastDay?.isEqual(tomorrow) != true)
                }

                listItems.add(KeyFactory.withData(WeekViewHolder.Data(currentDay.year, currentDay.dayOfYear), R.layout.item_meeting_list_header))
                listItems.add(KeyFactory.keyOf(R.layout.item_divider))
                // Set to the first day of the following week, which is what later starts are
                // compared against.
                lastDay = currentDay.plusWeeks(1)
            }
        }

        suspend fun addMeetingAndExtras(meeting: Meeting) {
            listItems.add(
                KeyFactory.withData(
                    item = MeetingViewHolder.MeetingItem(
                        meeting,
                        showMeetingIcons,
                        hasPendingPreparedness(roomMembers, meeting)
                    ),
                    viewType = R.layout.item_meeting_list_meeting
                )
            )
            if (meeting.approveAgendaRequested && !meeting.agendaApproved) {
                listItems.add(
                    KeyFactory.withData(
                        item = MeetingVoteAction(meeting.id),
                        viewType = R.layout.item_meeting_overview_action_button
                    )
                )
            }
            listItems.addPreparedness(preparedness, roomMembers, meeting)

            listItems.add(KeyFactory.keyOf(R.layout.item_divider))
        }

        fun addUnlock(meeting: Meeting) {
            if (isUnlockCountMissing(unlockIndex)) {
                // The first future meeting gets an unlock item before it. A running meeting only
                // records the index, and past meetings leave it unset.
                when {
                    meeting.start.isAfter(now) -> {
                        unlockIndex = listItems.lastIndex
                        listItems.add(KeyFactory.keyOf(R.layout.item_unlock))
                        listItems.add(KeyFactory.keyOf(R.layout.item_divider))
                    }
                    meeting.end.isAfter(now) -> {
                        unlockIndex = listItems.lastIndex
                    }
                }
            }
        }

        for (meeting in meetings) {
            showDay(meeting.start)
            addUnlock(meeting)
            addMeetingAndExtras(meeting)
        }

        // When every meeting is over, the marker goes at the end. The header is added only if the
        // last headed week ended before now.
        if (meetings.isNotEmpty() && isUnlockCountMissing(unlockIndex)) {
            showDayForUnlockFooter(now, lastDay?.isBefore(now) == true)
        }

        if (meetings.isEmpty()) {

            // With no meetings, unlockIndex stays null, so no status is posted below.
            val stringId = roomIdLiveData.value.run {
                when (this) {
                    is RoomSelection.RoomOnly -> R.string.meeting_list_empty_room
                    is RoomSelection.GroupSelection -> R.string.meeting_list_empty_group
                    else -> R.string.meeting_list_empty_world
                }
            }

            listItems.add(KeyFactory.withData(TextViewHolder.Data(stringId), R.layout.item_meeting_list_placeholder))
        }

        // Both writes use value setters, which must run on the main thread.
        withContext(dispatchers.mainScheduler) {
            _meetingsLiveData.value = listItems
            unlockIndex?.let { postUnlockCount(it) }
        }
        Timber.d("Finished transforming list of ${meetings.size} meetings from ${roomMembers.size} rooms")
    }
}
