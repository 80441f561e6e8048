/*
 * Renders one voting item and passes the member's choice to a view model shared with the parent
 * fragment. onBind wires three streams. voteFlow draws the item's title, remarks and own vote.
 * Failure events either open the not-allowed screen or go to the activity's sync view model.
 * Mapped UI updates either leave the screen once a vote is cast or redraw the status text, checked
 * option and loading state. VotingHandler turns radio checks into selectVoteOption calls, and the
 * confirm callback calls onConfirmClicked.
 */
package ch.velsator.boardroom.feature.ralveren

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import android.widget.RadioGroup
import androidx.annotation.IdRes
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.agenda.VoteDecision
import app.agenda.getStatusTextRes
import app.agenda.isDecided
import app.analytics.EventTracker
import app.flow.LifecycleCollector
import app.meeting.navigation.MeetingNavigator
import app.state.Once
import app.sync5.SyncViewModel
import app.util.collectFailures
import app.util.lastValue
import app.util.observeNonNull
import app.view.ext.setVisible as setLoading
import app.voting.VotingItem
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.feature.ralveren.RalveRenState.ViewUpdate
import ch.velsator.boardroom.feature.ralveren.RalveRenState.VotingLoaded
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.binding.VotingBinding
import ui.theme.ThemedFragment
import ui.theme.ThemeMode

class VotingFragment : ThemedFragment<VotingBinding>() {

    private val syncViewModel by activityViewModels<SyncViewModel>()
    /**
     * The view model is scoped to the parent fragment, so it is shared with that parent.
     * requireParentFragment throws if this fragment has no parent fragment.
     */
    private val viewModel by viewModels<RalveRenViewModel>(ownerProducer = { requireParentFragment() }, extrasProducer = { defaultViewModelCreationExtras }) { viewModelFactory }

    @Inject
    lateinit var analytics: EventTracker

    @Inject
    lateinit var navigator: MeetingNavigator

    override val layoutId: Int = R.layout.fragment_voting
    override val themeMode = ThemeMode.DARK

    override fun onBind(binding: VotingBinding) {
        super.onBind(binding)
        binding.setVotingHandler(VotingHandler())
        binding.setStateData { viewModel.onConfirmClicked() }
        LifecycleCollector(viewLifecycleOwner, viewModel.voteFlow) { state ->
            renderVotingItem(state.votingItem)
        }
        // Inside apply, this is the view lifecycle owner, so observation is tied to the view's
        // lifecycle; the fragment itself has to be named as this@VotingFragment for navigation.
        viewLifecycleOwner.apply {
            collectFailures(viewModel.getEvents()) { failure ->
                if (failure is Failure.NotAllowedToVote) {
                    navigator.navigateToNotAllowedToVote()
                } else {
                    // Any other failure is emitted as a one-element list to the activity-scoped
                    // sync view model.
                    lifecycleScope.launch { syncViewModel.syncRequests.emit(Once(listOf(failure))) }
                }
            }
            observeNonNull(viewModel.mappedUiState) { viewUpdate ->
                if (viewUpdate.voteCast) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(this@VotingFragment).navigateUp()
                } else {
                    renderViewUpdate(viewUpdate)
                }
            }
        }
    }

    private fun buildStatusText(ownVote: VoteDecision?, noOptionSelectedError: Boolean): CharSequence {
        // The selection error takes precedence. Otherwise, a vote for which isDecided holds shows
        // the success text followed by its bold status, and a null or undecided vote shows the
        // prompt. Example: error true with ownVote YES gives the prompt.
        return if (noOptionSelectedError) {
            getString(R.string.voting_select_option)
        } else if (ownVote != null && ownVote.isDecided) {
            buildSpannedString {
                append(getString(R.string.vote_success_text))
                append(" ")
                bold {
                    append(getString(ownVote.getStatusTextRes()))
                }
            }
        } else {
            getString(R.string.voting_select_option)
        }
    }

    private fun checkOption(group: RadioGroup, ownVote: VoteDecision?) {
        // Clearing first means a null vote leaves no option checked.
        group.clearCheck()
        when (ownVote) {
            VoteDecision.NO -> group.check(R.id.option_no)
            VoteDecision.YES -> group.check(R.id.option_yes)
            VoteDecision.ORAL_DISCUSSION -> group.check(R.id.option_request_discussion)
            VoteDecision.ABSTAIN -> group.check(R.id.option_abstain)
            else -> group.clearCheck()
        }
    }

    private fun renderVotingItem(votingItem: VotingItem) {
        with(binding) {
            setTitle(votingItem.title)
            setSubject(votingItem.remarks)
            setEnabled(true)
            // A freshly loaded item never shows the selection error.
            setDescription(buildStatusText(votingItem.ownVote, false))
            setChecked(votingItem.isAbstainOptionAvailable)
            setCanVote(votingItem.isRequestDiscussionAvailable)
            checkOption(optionGroup, votingItem.ownVote)
        }
    }

    private fun renderViewUpdate(viewUpdate: ViewUpdate) {
        with(binding) {
            setAnonymous(viewUpdate.noOptionSelectedError)
            // The own vote comes from the latest voteFlow value; with no item loaded yet it is
            // null and the prompt appears.
            setDescription(buildStatusText(
                    (viewModel.voteFlow.lastValue() as VotingLoaded?)?.votingItem?.ownVote,
                    viewUpdate.noOptionSelectedError
            ))
            // A null option leaves the current check as it is.
            viewUpdate.voteOptionChecked?.let { option -> checkOption(optionGroup, option) }
            val loading = viewUpdate.loadingVisible
            setEnabled(!loading)
            with(actionBinding) {
                // INVISIBLE rather than GONE keeps their layout space while the icon shows the
                // loading state.
                actionButton.visibility = if (loading) View.INVISIBLE else View.VISIBLE
                titleView.visibility = if (loading) View.INVISIBLE else View.VISIBLE
                iconView.setLoading(loading)
                (iconView.drawable as? AnimatedVectorDrawable)?.also { animation ->
                    if (loading) {
                        animation.start()
                    } else if (animation.isRunning) {
                        animation.stop()
                    }
                }
            }
        }
    }


    inner class VotingHandler {

        fun onOptionChecked(@IdRes viewId: Int, isChecked: Boolean) {
            // Uncheck events are ignored, so each selection reaches the view model once, from the
            // newly checked option; ids outside the four options trigger no call.
            if (!isChecked) {
                return
            }
            binding.optionGroup.check(viewId)
            when (viewId) {
                R.id.option_yes -> viewModel.selectVoteOption(VoteDecision.YES)
                R.id.option_no -> viewModel.selectVoteOption(VoteDecision.NO)
                R.id.option_abstain -> viewModel.selectVoteOption(VoteDecision.ABSTAIN)
                R.id.option_request_discussion -> viewModel.selectVoteOption(VoteDecision.ORAL_DISCUSSION)
            }
        }

        /**
         * Goes up without calling the view model.
         */
        fun onCloseClicked() {
            androidx.navigation.fragment.NavHostFragment.findNavController(this@VotingFragment).navigateUp()
        }
    }
}
