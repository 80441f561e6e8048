/*
 * Keeps the pioneer and ambassador participant flags in a StateLiveData for the screen, and only
 * ever builds them from ParticipantPreferences. It sends changes through SyncAmbassadorState.
 * Construction publishes the stored flags and then starts a fetch. Each successful sync, whether a
 * fetch or an update, republishes from preferences. User toggles push an Update carrying both
 * flags. A failed update emits the failure and then republishes the stored flags.
 */
package ch.velsator.boardroom.feature.ambassador

import app.analytics.EventTracker
import app.analytics.EventTracker.Event
import androidx.lifecycle.LiveData
import app.core.base.BaseViewModel
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.sync.api.models.AmbassadorStateJson
import app.schedulers.SchedulerProvider
import kotlinx.coroutines.launch
import app.livedata.StateLiveData
import prefs.ParticipantFlags
import app.prefs.ParticipantPreferences
import app.auth.ApiService
import app.sync3.UserStateUpdater
import userstate.UserState

internal class AmbassadorViewModel(
    private val saveUserState: UserStateUpdater,
    private val setupRepository: ApiService,
    private val ambassadorPreferences: ParticipantPreferences,
    private val syncAmbassadorState: SyncAmbassadorState,
    private val analytics: EventTracker,
    dispatchers: SchedulerProvider,
) : BaseViewModel(dispatchers) {

    private val state = StateLiveData<ParticipantFlags>()

    /**
     * Publishing first means observers hold the stored flags even when the fetch fails, because a
     * failed fetch publishes nothing.
     */
    init {
        publishPreferences()
        fetchState()
    }

    private fun handleFailureResult(failure: Failure) {
        emitFailure(failure)
        publishPreferences()
    }

    private fun ParticipantFlags.toStateJson(): AmbassadorStateJson {
        return AmbassadorStateJson(ambassador, pioneer)
    }

    private fun publishPreferences() {
        ParticipantFlags(
            pioneer = ambassadorPreferences.velsatorPioneer,
            ambassador = ambassadorPreferences.velsatorAmbassador,
        ).also { state.update(it) }
    }

    /**
     * Sends both flags as one Update. The first fold branch handles the failure, and the second
     * republishes preferences.
     */
    private fun pushUpdate(flags: ParticipantFlags) {
        syncAmbassadorState.runSync(SyncAmbassadorState.SyncType.Update(flags.toStateJson())) {
            it.fold(::handleFailureResult) { publishPreferences() }
        }
    }

    private fun fetchState() {
        // Fetch failures are ignored.
        syncAmbassadorState.runSync(SyncAmbassadorState.SyncType.Fetch) {
            it.fold({}) { publishPreferences() }
        }
    }

    fun getState(): LiveData<ParticipantFlags> {
        return state
    }

    /**
     * Unlike the single setters, this pushes without comparing against preferences, so it syncs
     * even when both flags are already on.
     */
    fun enableAllPreferences() {
        analytics.track(Event.PioneersReminderCtaEvent)
        analytics.track(Event.AmbassadorsEnabledEvent)
        analytics.track(Event.PioneersEnabledEvent)
        pushUpdate(ParticipantFlags(pioneer = true, ambassador = true))
    }

    fun setSecondaryOption(enabled: Boolean) {
        analytics.track(if (enabled) Event.AmbassadorsEnabledEvent else Event.AmbassadorsDisabledEvent)
        // Skips the sync when nothing changes. For example, with velsatorAmbassador already true,
        // setSecondaryOption(true) only records the analytics event. The pioneer flag is copied
        // from preferences so the update leaves it as stored.
        if (enabled != ambassadorPreferences.velsatorAmbassador) {
            pushUpdate(ParticipantFlags(ambassador = enabled, pioneer = ambassadorPreferences.velsatorPioneer))
        }
    }

    fun trackWelcomeViewed() {
        analytics.track(Event.PioneersReminderCancelEvent)
    }

    fun setPrimaryOption(enabled: Boolean) {
        analytics.track(if (enabled) Event.PioneersEnabledEvent else Event.PioneersDisabledEvent)
        // Same guard as setSecondaryOption, applied to the pioneer flag.
        if (enabled != ambassadorPreferences.velsatorPioneer) {
            pushUpdate(ParticipantFlags(pioneer = enabled, ambassador = ambassadorPreferences.velsatorAmbassador))
        }
    }

    fun trackSkipped() {
        analytics.track(Event.TabSelectedPioneersEvent)
    }

    fun submitName() {
        analytics.track(Event.PioneersReminderPostponeEvent)
        launch {
            // When getProfile returns null, no user state is saved, although the analytics event
            // has already been sent.
            val name = setupRepository.getProfile()
            if (name != null) {
                saveUserState.updateUserState(UserState.PioneersTeaserState(name))
            }
        }
    }
}
