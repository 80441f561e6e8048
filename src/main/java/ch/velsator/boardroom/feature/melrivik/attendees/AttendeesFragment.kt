/*
 * Shows the meeting's attendees as a full-screen dialog with no title, fed by
 * PresentationViewModel. The view model's item flow is collected for the life of the view and
 * passed to the binding, whose list uses a diff adapter built from the injected factory. As
 * PresentationDialogHost, the fragment posts one-shot dialog actions to the activity-scoped
 * SyncViewModel, one to stop or start a presentation and one to exit it. Each action uses the
 * meeting id from CyveVelViewModel.
 */
package ch.velsator.boardroom.feature.melrivik.attendees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.analytics.EventTracker
import app.avatar.list.PresentationDialogHost
import app.avatar.list.PresentationViewModel
import app.core.base.BaseFragment2
import app.dialog.action.DialogAction
import app.flow.LifecycleCollector
import app.list.decor.DiffAdapterFactory
import app.list.decor.MultiTypeDiffAdapter
import app.state.Once
import app.sync5.SyncViewModel
import ch.velsator.boardroom.R
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import ui.binding.ButtonListBinding

@AndroidEntryPoint
class AttendeesFragment : BaseFragment2(), PresentationDialogHost {

    /**
     * Scoped to this fragment, so a new instance comes with each new fragment.
     */
    private val attendeesViewModel: PresentationViewModel by viewModels()

    @Inject
    lateinit var adapterFactory: DiffAdapterFactory

    /**
     * Created lazily on first access, by which time adapterFactory has been injected. Items and
     * contents are both compared by equality, and the change payload is next.combine(prev).
     */
    val adapter: MultiTypeDiffAdapter by lazy {
        adapterFactory.create(
            itemsTheSame = { prev, next -> prev == next },
            contentsTheSame = { prev, next -> prev == next },
            changePayload = { prev, next -> next.combine(prev) },
        )
    }

    @Inject
    lateinit var analytics: EventTracker
    private val cyveVelViewModel: CyveVelViewModel by hiltNavGraphViewModels(2131362572)
    /**
     * Shared with the host activity, so the dialog actions posted below go to its events rather
     * than to this fragment.
     */
    private val sharedViewModel: SyncViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run in onCreate, before the dialog is built, so that the untitled style and the
        // fullscreen theme take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullscreenDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated into container with attachToParent set to true; the action button only
        // dismisses the dialog.
        val binding = ButtonListBinding.inflate(inflater, container, true)
        binding.actionButton.setOnClickListener { dismiss() }
        binding.recyclerView.adapter = adapter

        // Bound to viewLifecycleOwner, so collection is tied to the view's lifecycle, and each
        // emitted list is passed to binding.setItems.
        LifecycleCollector(viewLifecycleOwner, attendeesViewModel.items.onEach { binding.setItems(it) }) {}

        return binding.root
    }

    /**
     * The positive choice stops the presentation and closes this dialog. The negative choice
     * starts it and leaves the dialog open.
     */
    override fun showPresentationDialog() {
        sharedViewModel.events.post(
            Once(
                DialogAction.PositiveNegative(
                    positiveAction = {
                        attendeesViewModel.onPresentationStopped(cyveVelViewModel.meetingId)
                        dismiss()
                    },
                    negativeAction = {
                        attendeesViewModel.onPresentationStarted(cyveVelViewModel.meetingId)
                    }
                )
            )
        )
    }

    override fun stopPresentation() {
        // The stop event is tracked as soon as the dialog is posted, before the user confirms it.
        analytics.track(EventTracker.Event.StopEvent(cyveVelViewModel.meetingId))
        sharedViewModel.events.post(
            Once(
                DialogAction.PositiveOnly {
                    // Exiting and dismissing happen only when the single positive action is
                    // chosen.
                    attendeesViewModel.exitPresentation()
                    dismiss()
                }
            )
        )
    }

    companion object
}
