/*
 * Final setup screen that, on initialization, asks for the notification permission and starts two
 * background jobs: a sync from SyncTrigger and a session restore from the SetupViewModel scoped to
 * the navigation graph. It keeps both Job handles. The next action reads those handles to either
 * continue the setup flow at once or first wait for both jobs on the fragment's lifecycle scope.
 * The end action only hides the banner.
 */
package ch.velsator.boardroom.feature.setupcompleted

import android.Manifest
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.core.base.BaseIntroFragment
import app.navdrawer.FlowCoordinator
import ch.velsator.boardroom.R
import ui.binding.BaseLayoutBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.setup2.SetupViewModel
import app.sync5.SyncTrigger

class SetupCompletedFragment : BaseIntroFragment<BaseLayoutBinding>() {

    companion object {
        private const val REQUEST_CODE_NOTIFICATIONS = 1232222324
    }

    private var primaryJob: Job? = null
    private var secondaryJob: Job? = null

    // Waits for any running setup jobs before leaving the screen
    private val next: () -> Unit = {
        if (primaryJob?.isActive != true && secondaryJob?.isActive != true) {
            navigator.handleFlow(FlowCoordinator.Flow.SetupFlow)
        } else {
            // If either job is still active, both are joined in turn before navigating. A null job
            // is skipped by the safe call, and joining a finished job returns at once.
            lifecycleScope.launch {
                primaryJob?.join()
                secondaryJob?.join()
                navigator.handleFlow(FlowCoordinator.Flow.SetupFlow)
            }
        }
    }

    override val title by lazy {
        getString(R.string.setup_step_5_title)
    }

    private val subtitle by lazy {
        getString(R.string.setup_finished_subtitle)
    }

    private val setupViewModel: SyncTrigger by viewModels()

    /**
     * Scoped to the nav_auth graph, so this instance is shared by the destinations of that graph
     * instead of belonging to this fragment alone.
     */
    private val deviceViewModel: SetupViewModel by navGraphViewModels(R.id.nav_auth) { viewModelFactory }

    private val end: () -> Unit = {
        touchEventsController.hideBanner()
    }

    /**
     * The button label is the lazily loaded subtitle string.
     */
    override val nextButtonText: String
        get() = subtitle

    override val nextAction: () -> Unit
        get() = next

    override val endAction: (() -> Unit)?
        get() = end

    override val layoutId: Int
        get() = R.layout.fragment_setup_completed

    override fun onInitialize(savedInstanceState: Bundle?) {
        requestNotificationPermission()
        // Both jobs must be assigned before next runs. Otherwise both handles are still null and
        // next navigates without waiting.
        secondaryJob = setupViewModel.startSync()
        primaryJob = deviceViewModel.restoreSession()
    }

    private fun requestNotificationPermission() {
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            REQUEST_CODE_NOTIFICATIONS
        )
    }
}
