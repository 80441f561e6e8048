/*
 * Drives a screen where the user casts or changes a vote on one agenda item of a meeting. On
 * creation it loads the item from the meeting data source and publishes it once through a
 * replaying shared flow. The stored vote and the current selection live in a mutable
 * DecisionRequirements holder, not in the LiveData. On confirm it either reports that nothing was
 * chosen, finishes without a request when the choice equals the stored vote, or submits the
 * choice, saves the result, tracks an analytics event and emits failures. mappedUiState overlays
 * the selection onto each ViewUpdate, falling back to the stored vote.
 */
package ch.velsator.boardroom.feature.ralveren

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import app.agenda.VoteDecision
import app.agenda.VoteDecision.LACK_OF_DECISION
import app.agenda.VoteDecision.ORAL_DISCUSSION
import app.analytics.EventTracker
import app.core.base.BaseViewModel
import app.meeting.schedule.MeetingDataSource
import app.network.auth.FailureMapper
import app.schedulers.SchedulerProvider
import app.util.getRequired
import app.voting.VotingItem
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.feature.ralveren.RalveRenState.ViewUpdate
import ch.velsator.boardroom.feature.ralveren.RalveRenState.VotingLoaded
import ch.velsator.boardroom.sync.api.models.VoteDecisionJson
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import retrofit2.Response
import sync.api.service.BoardroomService

class RalveRenViewModel(
  private val syncService: BoardroomService,
  private val apiErrorHandler: FailureMapper,
  private val welroZoRepository: MeetingDataSource,
  private val saveVotingResult: SaveVotingUseCase,
  private val analytics: EventTracker,
  dispatchersProvider: SchedulerProvider,
  savedStateHandle: SavedStateHandle,
) : BaseViewModel(dispatchersProvider) {

  /**
   * A replay of one with DROP_OLDEST keeps only the latest loaded item, so a collector that
   * subscribes after the init emission still receives it, and emit never suspends.
   */
  private val voteEvents = MutableSharedFlow<VotingLoaded>(1, 1, BufferOverflow.DROP_OLDEST)
  val voteFlow: SharedFlow<VotingLoaded> = voteEvents

  private val uiState = MutableLiveData<ViewUpdate>()

  private val decisionRequirements = DecisionRequirements()

  /**
   * The as String cast throws if the saved value is not a String.
   */
  val meetingId: String = savedStateHandle.getRequired("meetingId") as String
  private val roomId: String = savedStateHandle.getRequired("roomId") as String
  val agendaItemId: String = savedStateHandle.getRequired("agendaItemId") as String

  init {
    launch {
      // If the item is not found, nothing is emitted and ownVote stays LACK_OF_DECISION, so any
      // later vote is tracked as a new vote.
      welroZoRepository.findAgendaItem(agendaItemId)?.let { decision ->
        decisionRequirements.ownVote = decision.ownVote
        voteEvents.emit(
          VotingLoaded(
            VotingItem(
              title = decision.title,
              remarks = decision.remarks,
              isRequestDiscussionAvailable = decision.allowedRequestOralDiscussion,
              isAbstainOptionAvailable = decision.allowedAbstain,
              ownVote = decision.ownVote,
            ),
          ),
        )
      }
    }
  }

  /**
   * The selection is read only when a ViewUpdate passes through, so choosing an option alone
   * pushes nothing. With stored vote X and no selection, X is shown as checked.
   */
  val mappedUiState = uiState.map {
    it.copy(
      voteOptionChecked =
      if (decisionRequirements.voteOptionChecked != VoteDecision.LACK_OF_DECISION) {
        decisionRequirements.voteOptionChecked
      } else {
        decisionRequirements.ownVote
      },
    )
  }

  /**
   * Only records the choice; it takes effect on the next confirm or the next uiState mapping.
   */
  fun selectVoteOption(vote: VoteDecision) {
    decisionRequirements.voteOptionChecked = vote
  }

  fun onConfirmClicked() {
    val decision = decisionRequirements
    when {
      decision.voteOptionChecked == LACK_OF_DECISION -> {
        uiState.value = ViewUpdate(noOptionSelectedError = true)
      }

      // Confirming the vote that is already stored skips the network call and reports the vote as
      // cast.
      decision.voteOptionChecked == decision.ownVote -> {
        uiState.value = ViewUpdate(voteCast = true)
      }

      else -> {
        submitVote()
      }
    }
  }

  private fun submitVote() {
    // This is set before launching so the loading state shows at once.
    uiState.value = ViewUpdate(loadingVisible = true)

    launch {
      val votedOption = decisionRequirements.voteOptionChecked
      // The choice is tracked before the request, so the event is recorded even if the call fails.
      trackVote(votedOption)
      try {
        val response = syncService
          .voteDecision(agendaItemId, VoteDecisionJson(votedOption.getValue()))
        // A failure to save locally is emitted and clears the loading state without marking the
        // vote as cast.
        if (response.isSuccessful) {
          saveVotingResult
            .saveVoting(SaveVotingUseCase.SaveVotingParams(meetingId, agendaItemId))
            .fold(
              fnL = {
                emitFailure(it)
                uiState.value = ViewUpdate()
              },
              fnR = {
                uiState.value =
                  ViewUpdate(voteCast = true)
              },
            )
        } else {
          // A bad request means the user is not allowed to vote on this item
          if (!response.isNotBadRequest()) {
            emitFailure(Failure.NotAllowedToVote)
          } else {
            // Other error codes are mapped by the handler, which receives onConfirmClicked as a
            // retry that rereads the current selection.
            emitFailure(apiErrorHandler.fromRawResponse(response) { onConfirmClicked() })
          }
          uiState.value =
            ViewUpdate()
        }
      } catch (e: Exception) {
        // Thrown errors take the same path with the same retry.
        val failure = apiErrorHandler.toFailure(e) { onConfirmClicked() }
        emitFailure(failure)
        uiState.value = ViewUpdate()
      }
    }
  }

  /**
   * True for every status except 400, so the negation in submitVote picks out 400 only.
   */
  private fun Response<*>.isNotBadRequest() = this.code() != 400

  private fun trackVote(votedOption: VoteDecision) {
    val event =
      when {
        // Discussion requests are checked first, so they are never tracked as a set or a change.
        votedOption == ORAL_DISCUSSION -> {
          EventTracker.Event.DiscussionRequestedEvent(meetingId, agendaItemId)
        }

        // ownVote is assigned only in init, so a second change on the same screen is still
        // compared against the originally loaded vote.
        decisionRequirements.ownVote == LACK_OF_DECISION -> {
          EventTracker.Event.VoteSetEvent(meetingId, agendaItemId, votedOption.getValue())
        }

        else -> {
          EventTracker.Event.VoteChangedEvent(meetingId, agendaItemId, votedOption.getValue())
        }
      }

    analytics.track(event)
  }

  /**
   * LACK_OF_DECISION means both "no stored vote" and "nothing selected".
   */
  data class DecisionRequirements(
    var ownVote: VoteDecision = LACK_OF_DECISION,
    var voteOptionChecked: VoteDecision = LACK_OF_DECISION,
  )
}
