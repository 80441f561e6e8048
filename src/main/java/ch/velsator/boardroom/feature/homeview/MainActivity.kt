/*
 * Hosts the main navigation graph and connects app-wide reactions to it. On creation it may finish
 * a pending wipe, then subscribes to navigation, dialog, failure, refresh and survey events from
 * its view models, runs storage and key-store checks, verifies the device and waits for
 * connectivity before checking for updates. Incoming intents go to the deeplink router, which
 * calls back through the DeeplinkView methods to open destinations, show dialogs or report
 * failures. Bottom bar visibility combines the current destination with a flow derived from the
 * rooms flow. Destination changes push a tab state into the RoomListViewModel shared with the
 * fragments, and render maps that state back to a selected tab.
 */
package ch.velsator.boardroom.feature.homeview

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import app.attestation.AttestationChecker
import app.auth.Repository
import app.auth.status.AuthStatus
import app.core.base.BaseActivity
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.core.functional.Event
import ch.velsator.boardroom.feature.deeplink.ItemNotFoundError
import com.wootric.androidsdk.Wootric
import app.deeplink.DeeplinkRouter
import app.dialog.action.DialogAction
import app.dialog.action.DialogActionDispatcher
import app.encryption.KeyStoreChecker
import app.flow.LifecycleCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.navdrawer.FlowCoordinator
import app.navigation.DeeplinkDirections
import app.network.NetworkConnectivity
import app.network.NetworkState
import dagger.Lazy
import app.main.RoomListViewModel
import app.schedulers.SchedulerProvider
import screenshot.ScreenshotPolicy
import app.security.AppWiper
import app.session.SessionManager
import setup.ActionTargetBase
import app.sync5.ProfilePictureViewModel
import app.sync5.SyncViewModel
import timber.log.Timber
import app.util.collectFailures
import app.util.isLowStorage
import app.util.observeNonNull
import app.view.ext.setVisibleOrGone
import wootric.WootricEvent
import wootric.WootricTracker
import wootric.WootricViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject

class MainActivity : BaseActivity(), ActionTargetBase, DeeplinkRouter.DeeplinkView {
    @Inject
    lateinit var navigator: FlowCoordinator

    @Inject
    lateinit var actionDispatcher: DialogActionDispatcher

    @Inject
    lateinit var wootric: Lazy<Wootric>

    @Inject
    lateinit var secureFlagHandler: ScreenshotPolicy

    @Inject
    lateinit var testSecureStorage: KeyStoreChecker

    @Inject
    lateinit var androidDeviceVerification: AttestationChecker

    @Inject
    lateinit var connectivityFlow: Flow<NetworkState>

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var dataWiper: AppWiper

    @Inject
    lateinit var deeplinkHandler: DeeplinkRouter

    @Inject
    lateinit var dispatchersProvider: SchedulerProvider

    @Inject
    lateinit var authStatusRepository: Repository

    /**
     * These view models are scoped to the activity, so every subscription in onCreate observes the
     * same instances.
     */
    private val homeViewModel: SyncViewModel by viewModels()
    private val failureViewModel: ProfilePictureViewModel by viewModels()
    private val wootricViewModel: WootricViewModel by viewModels()

    /**
     * Starts eagerly on first access and begins at false, so the bar stays hidden until roomsFlow
     * emits true. distinctUntilChanged drops repeats, so equal values do not recompute visibility
     * again.
     */
    private val bottomNavVisibleFlow: StateFlow<Boolean> by lazy {
        homeViewModel.roomsFlow
            .distinctUntilChanged()
            .stateIn(
                scope = lifecycleScope,
                started = SharingStarted.Eagerly,
                initialValue = false,
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A pending soft wipe is completed here, ahead of every subscription and check below.
        if (dataWiper.isSoftWipe()) dataWiper.wipe(true)
        // The bar starts hidden; setupBottomNavigation decides when it may reappear.
        hideSecondaryView()
        setTheme(R.style.AppTheme)

        // Resolves the delegated view model once so the lambdas below capture the instance rather
        // than the delegate.
        val homeViewModel = homeViewModel

        // Subscribe to Sync events to handle navigation
        lifecycleScope.launchWhenCreated {
            // Collection pauses while the lifecycle is below CREATED. Each event is handled on the
            // main dispatcher because it drives the navigator.
            homeViewModel.syncEvents.collect { event ->
                withContext(Dispatchers.Main) {
                    handleNavigationEvent(event)
                }
            }
        }

        // Subscribe to Sync actions to handle dialogs
        observeNonNull(homeViewModel.events, ::handleActionEvent)

        // Subscribe to navigation events of the profile view model
        observeNonNull(failureViewModel.participant, ::handleNavigationEvent)

        // Subscribe to profile events to handle failures
        this.collectFailures(
            flow = failureViewModel.getEvents(),
            body = { failure ->
                homeViewModel.handleErrors(Event(listOf(failure)))
            },
        )

        // Every refresh emission from the profile view model starts a new sync.
        failureViewModel.launch {
            failureViewModel.refreshFlow.collect {
                homeViewModel.startSync()
            }
        }

        val wootricEvents: Flow<WootricEvent> = wootricViewModel.events
        val wootricEventsJob: (suspend (WootricEvent) -> Unit) = { event ->
            WootricTracker.track(wootric.get() as Wootric, event)
        }
        // Survey events are collected through a lifecycle-bound collector; the Lazy Wootric
        // instance is only resolved when the first event is tracked.
        LifecycleCollector(this, wootricEvents, wootricEventsJob)

        // Low storage is reported through the same error path as other failures.
        if (this.isLowStorage()) {
            homeViewModel.handleErrors(Event(listOf(Failure.CriticalLowStorage)))
        }
        // Only NotInSecureStorage surfaces a failure to the user; CantFindKey is only logged, and
        // any other status is ignored.
        when (testSecureStorage.checkKeyStorage()) {
            KeyStoreChecker.StorageStatus.NotInSecureStorage -> {
                homeViewModel.handleErrors(Event(listOf(Failure.MasterKeyNotInSecureStorage)))
            }
            KeyStoreChecker.StorageStatus.CantFindKey -> {
                Timber.e("can't find master key in storage")
            }
            else -> Unit
        }
        secureFlagHandler.applyToActivity(this)

        verifyDevice()
        observeConnectivity()
        setupBottomNavigation()

        // The launch intent is routed only after the activity reaches RESUMED, while new intents
        // and retries use STARTED. The router gets a WeakReference, so it does not keep the
        // activity reachable.
        lifecycleScope.launchWhenResumed {
            intent?.let { deeplinkHandler.handleIntent(it, WeakReference(this@MainActivity)) }
        }
    }

    /**
     * The caller's builder configures a NavDeepLinkBuilder from this nav controller, and the first
     * intent of its task stack is replayed through handleDeepLink. Only that final call is
     * switched to the main scheduler; building runs on the caller's context.
     */
    override suspend fun showModel(build: NavDeepLinkBuilder.() -> Unit) {
        val navController = findNavController(R.id.mainNavFragmentContainer)
        val edit = navController.createDeepLink()
        build(edit)
        val route = edit.createTaskStackBuilder()
        val intent = route.intents[0]
        withContext(dispatchersProvider.mainScheduler) {
            navController.handleDeepLink(intent)
        }
    }

    override suspend fun showItemNotFoundError(error: ItemNotFoundError) {
        withContext(dispatchersProvider.mainScheduler) {
            findNavController(R.id.mainNavFragmentContainer).navigate(
                DeeplinkDirections.actionGlobalFailedDeeplinkDialogFragment(error),
            )
        }
    }

    /**
     * Router failures join the same error pipeline as view model failures.
     */
    override fun showFailure(failure: Failure) = homeViewModel.handleErrors(Event(listOf(failure)))

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Behaves the same as handleIntent: the intent is routed again once the activity is at least
     * STARTED.
     */
    override fun retry(intent: Intent) {
        lifecycleScope.launchWhenStarted {
            deeplinkHandler.handleIntent(intent, WeakReference(this@MainActivity))
        }
    }

    private fun handleIntent(intent: Intent) {
        lifecycleScope.launchWhenStarted {
            deeplinkHandler.handleIntent(intent, WeakReference(this@MainActivity))
        }
    }

    override suspend fun awaitReady() {
        withContext(dispatchersProvider.mainScheduler) {
            findNavController(R.id.mainNavFragmentContainer).navigate(DeeplinkDirections.actionGlobalDeeplinkDialogFragment())
        }
    }

    /**
     * The pin pad check runs on every start, including returns from the background.
     */
    override fun onStart() {
        super.onStart()
        navigator.checkPinPad()
    }

    /**
     * Back is ignored unless the session is Ready or the current destination is startFragment; in
     * every other case the press is swallowed.
     */
    override fun onBackPressed() {
        if (appLock.currentState == SessionManager.SessionState.Ready
            || findNavController(R.id.mainNavFragmentContainer).currentDestination?.id == R.id.startFragment
        ) super.onBackPressed()
    }

    private fun setupBottomNavigation() {
        // Setup waits for STARTED before looking up the nav controller and binding the bottom bar
        // to it.
        lifecycleScope.launchWhenStarted {
            val navController = findNavController(R.id.mainNavFragmentContainer)
            binding.bottomNavigation.setupWithNavController(navController)
            // Maps the new destination to a tab state. For example, roomFragmentLegacy gives
            // Meetings, which render maps back to the roomFragmentLegacy tab. Destinations that
            // are not listed leave the state unchanged. Visibility is then recomputed from the
            // destination and the flow's current value.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                val tabState: RoomListViewModel.RoomListState? = when (destination.id) {
                    R.id.meetingFragment, R.id.libraryFragment -> RoomListViewModel.RoomListState.Library
                    R.id.tasksDecisionsFragment -> RoomListViewModel.RoomListState.MiriRa
                    R.id.roomFragment, R.id.roomFragmentLegacy -> RoomListViewModel.RoomListState.Meetings
                    R.id.homeFragment, R.id.mainFragment -> RoomListViewModel.RoomListState.Idle
                    else -> null
                }
                tabState?.let { roomListViewModel(navController).setState(it) }
                binding.bottomNavigation.setVisibleOrGone(shouldShowBottomNav(destination) && bottomNavVisibleFlow.value)
            }
            // Second trigger for the same rule: when the flow changes, visibility is recomputed
            // against whatever destination is current. Both paths are needed because either input
            // can change alone.
            launch {
                bottomNavVisibleFlow.collect { isVisible ->
                    val destination = navController.currentDestination
                    binding.bottomNavigation.setVisibleOrGone(shouldShowBottomNav(destination) && isVisible)
                }
            }
        }
    }

    private fun roomListViewModel(navController: NavController): RoomListViewModel {
        // getBackStackEntry throws IllegalArgumentException if nav_graph_main is not on
        // the back stack. Scoping to that entry makes this the same RoomListViewModel instance the
        // fragment uses.
        val entry = navController.getBackStackEntry(R.id.nav_graph_main)
        // The factory is built from the back stack entry and its arguments, so the view model
        // receives that entry's saved state and arguments.
        return ViewModelProvider(entry.viewModelStore, viewModelFactory.createFactory(entry, entry.arguments))
            .get(RoomListViewModel::class.java)
    }

    // The second group of destinations only shows the bottom bar when nested under roomFragmentLegacy.
    private fun shouldShowBottomNav(destination: NavDestination?): Boolean = when {
        // With no destination yet, the bar is hidden.
        destination == null -> false
        // These destinations show the bar wherever they sit in the graph, subject to the rooms
        // flow value.
        destination.id == R.id.tasksDecisionsFragment ||
            destination.id == R.id.mainFragment ||
            destination.id == R.id.homeDetailFragment ||
            destination.id == R.id.homeGraph ||
            destination.id == R.id.meetingFragment ||
            destination.id == R.id.roomFragment ||
            destination.id == R.id.homeFragment ||
            destination.id == R.id.settingsFragment -> true
        destination.id == R.id.confidentialFragment ||
            destination.id == R.id.discussionsFragment ||
            destination.id == R.id.decisionsFragment ||
            destination.id == R.id.roomFragmentLegacy ||
            destination.id == R.id.approvalsFragment ||
            destination.id == R.id.maintenancesFragment -> {
            // Example: discussionsFragment shows the bar when its grandparent or great-grandparent
            // graph is roomFragmentLegacy, and hides it anywhere else. roomFragmentLegacy itself
            // falls under this check too.
            destination.parent?.parent?.parent?.id == R.id.roomFragmentLegacy ||
                destination.parent?.parent?.id == R.id.roomFragmentLegacy
        }
        else -> false
    }

    /**
     * Hides only the divider; the bottom bar is not affected.
     */
    override fun hideBanner() {
        binding.divider.visibility = View.GONE
    }

    /**
     * The when is exhaustive over RoomListState, so adding a state forces a tab mapping here.
     * Selection happens on the main scheduler.
     */
    override suspend fun render(state: RoomListViewModel.RoomListState) {
        withContext(dispatchersProvider.mainScheduler) {
            binding.bottomNavigation.selectedItemId = when (state) {
                RoomListViewModel.RoomListState.Library -> R.id.libraryFragment
                RoomListViewModel.RoomListState.Idle -> R.id.homeFragment
                RoomListViewModel.RoomListState.MiriRa -> R.id.tasksDecisionsFragment
                RoomListViewModel.RoomListState.Meetings -> R.id.roomFragmentLegacy
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for the verification request code re-run the check; other codes go to super
        // alone.
        if (requestCode == SAFETY_NET_CHECK_RC) verifyDevice()
    }

    /**
     * The first callback posts an UpdateAvailable dialog whose action runs the upgrade routine
     * supplied by the checker. The second receives an error code.
     */
    fun verifyDevice() {
        androidDeviceVerification.checkPlayServices(
            { onUpgradeClicked ->
                homeViewModel.events.value = Event(
                    DialogAction.UpdateAvailable { onUpgradeClicked() },
                )
            },
            { errorCode ->
                // This error also wipes local data once the auth status is initialized
                if (errorCode == 2131952850 && authStatusRepository.user != AuthStatus.UNINITIALIZED) {
                    // For this one error code, local data is also wiped, but only once the user's
                    // auth status is no longer UNINITIALIZED.
                    dataWiper.wipe(true)
                }
                // Every error code, wiped or not, leads to showFragment.
                navigator.showFragment(errorCode)
            },
        )
    }

    /**
     * Suspends until the connectivity flow reports a connection, then checks for an update once
     * per onCreate. A positive result posts an Accept dialog that starts the update flow from this
     * activity.
     */
    private fun observeConnectivity() {
        lifecycleScope.launch {
            NetworkConnectivity.awaitConnected(connectivityFlow)
            if (updateManager.checkForUpdate()) {
                homeViewModel.events.value = Event(
                    DialogAction.Accept {
                        updateManager.startUpdateFlow(this@MainActivity)
                    },
                )
            }
        }
    }

    private fun handleNavigationEvent(event: Event<FlowCoordinator.Flow>) {
        // Only a non-null take() result is acted on, so an event that yields null is dropped.
        event.take()?.let {
            navigator.navigateToFlow(it)
        }
    }

    /**
     * Also called at the start of onCreate, before any visibility logic has run.
     */
    fun hideSecondaryView() {
        binding.bottomNavigation.visibility = View.GONE
    }

    private fun handleActionEvent(event: Event<DialogAction>) {
        event.take()?.let {
            actionDispatcher.handle(it)
        }
    }

    companion object {
        /**
         * Request code that onActivityResult matches to re-run device verification.
         */
        private const val SAFETY_NET_CHECK_RC = 555
    }
}
