/*
 * Drives a pull-to-refresh indicator for the comments of one meeting. refresh() launches a
 * coroutine that sets Loading and syncs comments for whatever meeting meetingLiveData holds at
 * that moment. On success the state shows Done for one second, and on a network failure it shows
 * NoConnection for three seconds, then returns to Idle. Other failures go out through emitFailure.
 * An authentication failure carries a callback that runs refresh() again, so the same sync can be
 * retried.
 */
package ch.velsator.boardroom.feature.comments

import androidx.lifecycle.LiveData
import app.agenda.Meeting
import app.comments2.SyncMeetingComments
import app.core.base.BaseViewModel
import app.network.auth.FailureMapper
import app.schedulers.SchedulerProvider
import viewmodel.MutableLiveValue
import ch.velsator.boardroom.core.exception.Failure
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommentsPullToRefreshViewModel(
    private val refreshCommentsForMeeting: SyncMeetingComments,
    private val apiErrorHandler: FailureMapper,
    dispatchersProvider: SchedulerProvider
) : BaseViewModel(dispatchersProvider) {

    /**
     * Seeded with Idle so observers get a value before the first refresh.
     */
    private val mutableState = MutableLiveValue<RefreshState>().apply {
        value = RefreshState.Idle
    }

    val state: LiveData<RefreshState> = mutableState

    val meetingLiveData = MutableLiveValue<Meeting>()

    fun refresh() {
        launch {
            try {
                mutableState.value = RefreshState.Loading
                // The meeting must be set before refresh() is called. Without one there is nothing
                // to sync, so the run branch drops straight back to Idle.
                meetingLiveData.value?.let {
                    refreshCommentsForMeeting.sync(it).foldSuspend(
                        onFailure = ::handleRefreshFailure,
                        onSuccess = { runDoneDelay() }
                    )
                } ?: run {
                    mutableState.value = RefreshState.Idle
                }
            } catch (e: Exception) {
                // Exceptions thrown during the sync are mapped to a Failure and take the same path
                // as failures returned by the fold.
                handleRefreshFailure(apiErrorHandler.toFailure(e))
            }
        }
    }

    private suspend fun handleRefreshFailure(failure: Failure) {
        when (failure) {
            is Failure.NetworkConnection -> {
                mutableState.value = RefreshState.NoConnection
                // NoConnection stays visible for 3000 ms before the indicator resets.
                delay(TimeUnit.SECONDS.toMillis(3))
                mutableState.value = RefreshState.Idle
            }
            is Failure.AuthenticationFailure ->
                emitFailure(Failure.AuthenticationFailure { refresh() })
            else -> emitFailure(failure)
        }
    }

    private suspend fun runDoneDelay() {
        mutableState.value = RefreshState.Done
        // Done stays visible for 1000 ms before returning to Idle.
        delay(TimeUnit.SECONDS.toMillis(1))
        mutableState.value = RefreshState.Idle
    }

    enum class RefreshState {
        Idle,
        Loading,
        Done,
        NoConnection
    }
}
