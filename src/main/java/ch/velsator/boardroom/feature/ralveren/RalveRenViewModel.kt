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
import ch.velsator.boardroom.feature.ralveren.RalveRenState.UnreadMarkerData
import ch.velsator.boardroom.feature.ralveren.RalveRenState.VotingItemLoaded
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
  private val saveVotingResult: SaveVotingResult,
  private val analytics: EventTracker,
  dispatchersProvider: SchedulerProvider,
  savedStateHandle: SavedStateHandle,
) : BaseViewModel(dispatchersProvider) {

  /**
   * One replayed item lets a collector that subscribes after loading still get the voting item,
   * and dropping the oldest means emit never suspends.
   */
  private val voteEvents = MutableSharedFlow<VotingItemLoaded>(1, 1, BufferOverflow.DROP_OLDEST)
  val voteFlow: SharedFlow<VotingItemLoaded> = voteEvents

  private val uiState = MutableLiveData<UnreadMarkerData>()

  private val decisionRequirements = DecisionRequirements()

  val meetingId: String = savedStateHandle.getRequired("meetingId")
  private val roomId: String = savedStateHandle.getRequired("roomId")
  val agendaItemId: String = savedStateHandle.getRequired("agendaItemId")

  init {
    launch {
      welroZoRepository.getAgendaItemVotingData(agendaItemId)?.let { decision ->
        decisionRequirements.ownVote = decision.ownVote
        voteEvents.emit(
          VotingItemLoaded(
            VotingItem(
              title = decision.title,
              modalTitle = decision.remarks,
              discussionRequestedState = decision.isAllowedRequestOralDiscussion,
              abstainState = decision.isAllowedAbstain,
              decision = decision.ownVote,
            ),
          ),
        )
      }
    }
  }

  /**
   * A checked option wins; LACK_OF_DECISION means nothing is checked yet, so the stored vote shows
   * instead. This recomputes only when uiState changes, not on selectVoteOption.
   */
  fun getMappedUiState() = uiState.map {
    it.copy(
      voteDecision =
      if (decisionRequirements.voteOptionChecked != VoteDecision.LACK_OF_DECISION) {
        decisionRequirements.voteOptionChecked
      } else {
        decisionRequirements.ownVote
      },
    )
  }

  fun selectVoteOption(vote: VoteDecision) {
    decisionRequirements.voteOptionChecked = vote
  }

  fun onConfirmClicked() {
    val decision = decisionRequirements
    when {
      decision.voteOptionChecked == LACK_OF_DECISION -> {
        uiState.value = UnreadMarkerData(voteError = true)
      }

      // Re-confirming the stored vote sends no request and just leaves the screen.
      decision.voteOptionChecked == decision.ownVote -> {
        uiState.value = UnreadMarkerData(canNavigateUp = true)
      }

      else -> {
        submitVote()
      }
    }
  }

  private fun submitVote() {
    uiState.value = UnreadMarkerData(loading = true)

    launch {
      val votedOption = decisionRequirements.voteOptionChecked
      // Tracked before the request, so the event is recorded even when the vote fails.
      trackVote(votedOption)
      try {
        val response = syncService
          .voteDecision(agendaItemId, VoteDecisionJson(votedOption.value))
        if (response.isSuccessful) {
          saveVotingResult
            .execute(SaveVotingResult.Params(meetingId, agendaItemId))
            .fold(
              ifLeft = {
                handleFailure(it)
              },
              ifRight = {
                uiState.value =
                  UnreadMarkerData(canNavigateUp = true)
              },
            )
        } else {
          // A bad request means the user is not allowed to vote on this item
          if (!response.isNotBadRequest()) {
            handleFailure(Failure.NotAllowedToVote)
          } else {
            // The retry runs onConfirmClicked again, so it re-checks the current selection.
            handleFailure(apiErrorHandler.fromRawResponse(response) { onConfirmClicked() })
          }
          // Clears the loading state so the user can confirm again.
          uiState.value =
            UnreadMarkerData()
        }
      } catch (e: Exception) {
        val failure = apiErrorHandler.toFailure(e) { onConfirmClicked() }
        handleFailure(failure)
        uiState.value = UnreadMarkerData()
      }
    }
  }

  /**
   * Only HTTP 400 counts as a bad request; other error codes go through the failure mapper.
   */
  private fun Response<Unit>.isNotBadRequest() = this.code() != 400

  private fun trackVote(votedOption: VoteDecision) {
    val event =
      when {
        votedOption == ORAL_DISCUSSION -> {
          EventTracker.Event2.DiscussionRequestedEvent(meetingId, agendaItemId)
        }

        // With no stored vote, this is a first vote rather than a change.
        decisionRequirements.ownVote == LACK_OF_DECISION -> {
          EventTracker.Event2.VoteSetEvent(meetingId, agendaItemId, votedOption.value)
        }

        else -> {
          EventTracker.Event2.VoteChangedEvent(meetingId, agendaItemId, votedOption.value)
        }
      }

    analytics.track(event)
  }

  data class DecisionRequirements(
    var ownVote: VoteDecision = LACK_OF_DECISION,
    var voteOptionChecked: VoteDecision = LACK_OF_DECISION,
  )
}
