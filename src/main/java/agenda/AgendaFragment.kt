/*
 * Wires the agenda drawer's list: onBind builds two row factories, registers them by layout with a
 * FactoryDiffAdapter, then observes the meeting's shared view model. A change to either the
 * meeting or the flow state calls load, which hands the meeting and the selected id to
 * AgendaViewModel; its items feed the adapter, and the feedback switch's dialogs go to the
 * activity's SyncViewModel events.
 */
package agenda

import agendaview.AgendaViewModel
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.data.cache.SyncModels
import app.factories.ItemFactory
import app.factories.LabelItemFactory
import app.list.decor.FactoryDiffAdapter
import app.list.decor.ViewHolderFactory
import app.sync5.SyncViewModel
import app.util.observeNonNull
import app.viewmodel.HasLifecycle
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.meeting.MeetingDocumentHandler
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel.CyveVelState
import eventui.EventFragment
import java.util.Locale
import javax.inject.Provider
import time.Clock
import ui.binding.AgendaBinding

/**
 * The meeting's agenda, shown in the meeting screen's left drawer (fragment_agenda). The graph
 * injects it as an event screen of the meeting: the base fragment's members only. A row opens its
 * item in the meeting screen (its parent), which closes the drawer; the feedback row's switch asks its dialogs there.
 */
class AgendaFragment : EventFragment<AgendaBinding>() {

    override val layoutId = R.layout.fragment_agenda

    /**
     * Scoped to the meeting_navigation graph's back-stack entry, so this fragment shares it with
     * the graph's other screens.
     */
    private val cyveVelViewModel: CyveVelViewModel by hiltNavGraphViewModels(R.id.meeting_navigation)

    private val viewModel: AgendaViewModel by viewModels()

    private val mainViewModel: SyncViewModel by activityViewModels()

    override fun onBind(binding: AgendaBinding) {
        super.onBind(binding)
        binding.lifecycleOwner = viewLifecycleOwner
        // Each lambda runs when a factory calls the provider, not during onBind; the parent
        // fragment must implement MeetingDocumentHandler at that point, or the cast throws.
        val rows = LabelItemFactory(
            Provider { requireParentFragment() as MeetingDocumentHandler },
            Provider { SyncModels.provideSecondaryLocale(Locale.getDefault()) },
            Provider { Clock() },
        )
        val feedback = ItemFactory(Provider { viewModel.analytics }, Provider { requireParentFragment() as MeetingDocumentHandler },
            Provider { lazy { viewModel.feedbackSwitch } }, Provider { object : HasLifecycle { override val lifecycle = viewLifecycleOwner.lifecycle } }, Provider { viewModel.schedulers })
        // The keys are the two layouts that AgendaViewModel.load tags its rows with; a row of any
        // other layout has no factory here.
        val adapter = FactoryDiffAdapter(ViewHolderFactory(mapOf(R.layout.item_agenda_agenda_item to rows, R.layout.item_agenda_feedback to feedback)),
            { a, b -> a == b }, { a, b -> a == b }, null)
        binding.recyclerView.adapter = adapter
        viewLifecycleOwner.observeNonNull(cyveVelViewModel.isLoading) { binding.setLoading(it) }
        viewLifecycleOwner.observeNonNull(cyveVelViewModel.meetingLiveData) { load() }
        viewLifecycleOwner.observeNonNull(cyveVelViewModel.flowState) { load() }
        viewLifecycleOwner.observeNonNull(viewModel.items, adapter::submitList)
        viewLifecycleOwner.observeNonNull(viewModel.feedbackSwitch.dialogs) { mainViewModel.events.value = it }
    }

    /**
     * Returns early until a meeting arrives. Only the AgendaItemView state yields a selected id:
     * AgendaItemView with id "7" marks that row, and any other state passes null. Each call
     * cancels AgendaViewModel's previous load.
     */
    private fun load() {
        val meeting = cyveVelViewModel.meetingLiveData.value ?: return
        viewModel.load(meeting, (cyveVelViewModel.flowState.value as? CyveVelState.AgendaItemView)?.id)
    }

    companion object {
        fun newInstance() = AgendaFragment()
    }
}
