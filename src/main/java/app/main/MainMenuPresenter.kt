/*
 * Builds and shows a popup main menu anchored to a view, taking three view models lazily from the
 * host fragment and sending each item click to one of them, to navigation, or to an account check.
 * Actions that emit flow events or load the library run as coroutines in the presenter's own scope
 * on the computation dispatcher, and navigation switches to the main dispatcher. The popup is
 * dismissed when the host pauses, through an observer that is removed again on dismiss. The update
 * item's visibility is read once when the menu is built, while the endpoint item's visibility
 * keeps following view model state.
 */
package app.main

import app.R
import android.view.ContextThemeWrapper
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.navGraphViewModels
import app.analytics.EventTracker
import app.core.base.BaseFragment
import ch.velsator.boardroom.core.endpoint.EndpointSelectionViewModel
import app.factory.DocumentRepository
import app.navdrawer.FlowCoordinator
import app.schedulers.SchedulerProvider
import app.security.AppWiper
import app.state.Once
import app.sync5.ProfilePictureViewModel
import app.sync5.SyncViewModel
import app.updates.AppUpdateChecker
import app.util.observeNonNull
import app.dialog.action.DialogAction
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class MainMenuPresenter @Inject constructor(
    private val updateManager: AppUpdateChecker,
    val dispatchers: SchedulerProvider,
    private val mainFlowNavigator: dagger.Lazy<NavigationActions>,
    private val libraryRepository: DocumentRepository,
    private val analytics: EventTracker,
    private val wiper: AppWiper
) : CoroutineScope {

    /**
     * A SupervisorJob keeps one failed launch from cancelling the whole scope, so later menu
     * actions can still start.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + dispatchers.getComputationScheduler()

    fun setupMenu(
        view: View,
        host: BaseFragment<*>
    ) {
        // These are lazy delegates: no view model is looked up until a helper such as
        // activityViewModelOf reads its value.
        val activityViewModel: Lazy<SyncViewModel> = host.activityViewModels()
        val toolbarViewModel: Lazy<ProfilePictureViewModel> =
            host.activityViewModels()
        // Unlike the other two, this view model is scoped to the navigation graph and built with
        // the host's factory.
        val endpointViewModel: Lazy<EndpointSelectionViewModel> =
            host.navGraphViewModels(R.id.nav_graph) { host.viewModelFactory }

        val popup = PopupMenu(
            ContextThemeWrapper(view.context, R.style.Widget_App_PopupMenuOverlapAnchor),
            view
        ).apply {
            menuInflater.inflate(
                R.menu.main_menu, menu
            )

            // configure the underlying menu builder
            menu.apply {
                // setOptionalIconsVisible exists only on MenuBuilder, so other menu
                // implementations keep their icons hidden.
                if (this is MenuBuilder) {
                    setOptionalIconsVisible(true)
                }
            }

            // Only an update status of exactly true reveals the item; false or null leaves the
            // visibility from the menu resource.
            if (profilePictureViewModelOf(toolbarViewModel).updateStatus.value == true) {
                menu.findItem(R.id.select_updates).setVisible(true)
            }

            setOnMenuItemClickListener { item: MenuItem ->
                onMenuItemClicked(
                    view,
                    activityViewModel,
                    toolbarViewModel,
                    host,
                    endpointViewModel,
                    item
                )
            }
            // The observer dismisses the popup on pause, and removing it on dismiss stops the host
            // lifecycle from holding the popup afterwards.
            val lifecycleObserver = MenuLifecycleObserver(this)
            host.lifecycle.addObserver(lifecycleObserver)
            setOnDismissListener { host.lifecycle.removeObserver(lifecycleObserver) }
        }

        // Bound to the view lifecycle owner, so the endpoint item's visibility stops updating once
        // the host view is destroyed.
        host.viewLifecycleOwner.observeNonNull(endpointSelectionViewModelOf(
            endpointViewModel
        ).state) {
            popup.menu.findItem(R.id.select_endpoint).setVisible(it)
        }

        popup.show()
    }

    private fun onMenuItemClicked(
        view: View,
        activityViewModel: Lazy<SyncViewModel>,
        toolbarViewModel: Lazy<ProfilePictureViewModel>,
        host: BaseFragment<*>,
        endpointViewModel: Lazy<EndpointSelectionViewModel>,
        menuItem: MenuItem
    ): Boolean {
        // Every handled id returns true to consume the click, and an id not listed here throws
        // instead.
        when (menuItem.itemId) {
            R.id.select_account -> activityViewModelOf(activityViewModel).selectAccount()

            R.id.show_settings -> dispatchSimpleEvent(activityViewModel)

            R.id.select_updates -> postUpdateAction(activityViewModel, host)

            R.id.select_feedback -> dispatchFlaggedEvent(activityViewModel)

            R.id.select_about -> profilePictureViewModelOf(toolbarViewModel).showAbout()

            R.id.select_logout -> handleAccountCheck()

            R.id.select_endpoint -> endpointSelectionViewModelOf(
                endpointViewModel
            ).inflate(view)

            else -> throw IllegalArgumentException("can't handle button in menu, check implementation")
        }

        return true
    }


    private fun dispatchSimpleEvent(activityViewModel: Lazy<SyncViewModel>) {
        dispatchEvent(activityViewModel, Once(FlowCoordinator.Flow.SettingsFlow))
    }

    private fun dispatchFlaggedEvent(activityViewModel: Lazy<SyncViewModel>) {
        dispatchEvent(activityViewModel, Once(FlowCoordinator.Flow.SupportFlow(true)))
    }

    /**
     * If loadAll returns true, the logout confirmation is shown on the main dispatcher because
     * navigation must run there. Otherwise the logout is tracked and the app is wiped without
     * asking.
     */
    private fun handleAccountCheck() = launch {
        if (libraryRepository.loadAll()) {
            withContext(dispatchers.getMainScheduler()) {
                with(mainFlowNavigator.get()) { navigateToLogout() }
            }
        } else {
            analytics.track(EventTracker.Event.LogOutEvent)
            wiper.wipe(false)
        }
    }

    /**
     * emit is a suspending call, so it runs inside a coroutine launched in this scope.
     */
    private fun dispatchEvent(
        activityViewModel: Lazy<SyncViewModel>,
        event: Once<FlowCoordinator.Flow>
    ) = launch {
        activityViewModelOf(activityViewModel).syncEvents.emit(event)
    }

    private fun postUpdateAction(
        activityViewModel: Lazy<SyncViewModel>,
        host: BaseFragment<*>
    ) {
        // postValue may be called from any thread, and Once wraps the action so it can be consumed
        // as a one-time event.
        activityViewModelOf(activityViewModel).events.postValue(
            Once(DialogAction.Acknowledge {
                // requireActivity is evaluated only when the dialog is acknowledged, and it throws
                // if the host is no longer attached by then.
                updateManager.startUpdateFlow(host.requireActivity())
            })
        )
    }

    private fun activityViewModelOf(lazy: Lazy<SyncViewModel>): SyncViewModel {
        return lazy.value
    }

    private fun profilePictureViewModelOf(lazy: Lazy<ProfilePictureViewModel>): ProfilePictureViewModel {
        return lazy.value
    }

    private fun endpointSelectionViewModelOf(lazy: Lazy<EndpointSelectionViewModel>): EndpointSelectionViewModel {
        return lazy.value
    }

    /**
     * Closes the popup when the host pauses, so it does not stay open over a paused screen.
     */
    class MenuLifecycleObserver(
        private val menu: PopupMenu
    ) : DefaultLifecycleObserver {

        override fun onPause(owner: LifecycleOwner) {
            menu.dismiss()
        }
    }
}
