/*
 * Connects a fragment's toolbar binding to its view models, so the toolbar shows room and group
 * names, loading and visibility flags, the avatar and the status bar theme, and responds to
 * endpoint failures and room-list errors. bindToolbar wires everything in one pass. Every
 * observer, collector and drawer listener is tied to host.viewLifecycleOwner, so it must be called
 * after the fragment's view exists. Drawer toggling goes through drawerProvider.withDrawerLayout
 * using the stateless action objects below. Dialogs reach the user by posting Once-wrapped actions
 * or failures to SyncViewModel.
 */
package app.main

import cybevel.ModelCreator
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.drawerlayout.widget.DrawerLayout
import app.core.base.BaseFragment
import main.DrawerProvider
import app.dialog.action.DialogAction
import app.flow.LifecycleCollector
import app.navdrawer.FlowCoordinator
import app.state.Once
import app.sync5.ProfilePictureViewModel
import app.sync5.SyncViewModel
import androidx.navigation.navGraphViewModels
import app.util.collectFailures
import app.util.contrastTextColor
import app.util.observeNonNull
import app.util.observeWith
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.view.AttachStateListener
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.endpoint.EndpointSelectionViewModel
import ch.velsator.boardroom.core.exception.Failure
import kotlinx.coroutines.launch
import timber.log.Timber
import ui.binding.FilterSelectionBinding
import ui.theme.ThemeMode
import ui.theme.WindowStatusBarThemeSwitcher

class ToolbarController(
    private val avatarManagerFactory: ModelCreator,
    private val windowStatusBarThemeSwitcher: WindowStatusBarThemeSwitcher,
    private val mainFlowNavigator: dagger.Lazy<NavigationActions>,
    private val navigator: FlowCoordinator,
    private val drawerProvider: DrawerProvider,
    private val menuHandler: MainMenuPresenter
) {

    /**
     * Empty callback passed into DialogAction.RoomList when only some rooms were removed.
     */
    private object NoOpAction : () -> Unit {
        override fun invoke() {}
    }

    /**
     * Empty callback passed into DialogAction.RoomList for the SomeRoomsRemoved case.
     */
    private object IdleAction : () -> Unit {
        override fun invoke() {}
    }

    /**
     * Stateless singleton, so each click can reuse it without allocating a new lambda.
     */
    private object CloseDrawerAction : (DrawerLayout) -> Unit {
        override fun invoke(drawerLayout: DrawerLayout) {
            drawerLayout.closeDrawer(Gravity.LEFT)
        }
    }

    private object OpenDrawerAction : (DrawerLayout) -> Unit {
        override fun invoke(drawerLayout: DrawerLayout) {
            drawerLayout.openDrawer(Gravity.LEFT)
        }
    }

    /**
     * The nav-graph-scoped view models are shared with other fragments in nav_graph_main, and the
     * activity-scoped ones are shared across the activity. The delegates resolve on first access,
     * which happens right away inside the run block below.
     */
    fun bindToolbar(toolbarBinding: FilterSelectionBinding, host: BaseFragment<*>) {
        val flowViewModel: RoomListViewModel by host.navGraphViewModels(R.id.nav_graph_main) { host.viewModelFactory }
        val toolbarViewModel: ProfilePictureViewModel by host.activityViewModels()
        val syncViewModel: SyncViewModel by host.activityViewModels()
        val endpointViewModel: EndpointSelectionViewModel by host.navGraphViewModels(R.id.nav_graph_main) { host.viewModelFactory }

        // A new avatar manager is created for each binding, attached to this binding's
        // toolbarContent.
        val avatarManager = avatarManagerFactory.create(
            toolbarBinding.toolbarContent
        )

        toolbarBinding.run {
            // Lets data-bound expressions observe LiveData only while the fragment's view is
            // alive.
            lifecycleOwner = host.viewLifecycleOwner
            setLifecycleOwner(flowViewModel.selectedRoomColorState)
            // A RequestKillAppFailure opens a blocking dialog. Every other failure is wrapped in
            // Once and forwarded to syncRequests, so the sync side handles it a single time.
            host.viewLifecycleOwner.collectFailures(endpointViewModel.getEvents()) { failure ->
                if (failure is Failure.RequestKillAppFailure) {
                    showKillAppDialog(host.requireContext())
                } else {
                    // emit suspends, so it runs inside a coroutine started through
                    // endpointViewModel.
                    endpointViewModel.launch { syncViewModel.syncRequests.emit(Once(listOf(failure))) }
                }
            }
            viewModel = toolbarViewModel
            // Done opens the drawer, Cancel clears the room selection and closes it, and Next
            // opens the overflow menu anchored to the clicked view.
            onDoneClick = View.OnClickListener { onNavigationClick(it) }
            onCancelClick = View.OnClickListener { onActionClick(flowViewModel, it) }
            onNextClick = View.OnClickListener { onOverflowClick(host, it) }
            toolbarContent.icon.setImageDrawable(
                ContextCompat.getDrawable(
                    host.requireContext(),
                    R.drawable.ic_more
                )
            )
            // Unbinding on detach stops the binding from observing after its root leaves the
            // window.
            root.addOnAttachStateChangeListener(AttachStateListener(onDetached = {
                toolbarBinding.unbind()
            }))

            // Keep the toolbar below the status bar
            toolbar.setOnApplyWindowInsetsListener { view, insets ->
                view.updatePadding(
                    top =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) insets
                        .getInsets(
                            WindowInsets.Type.systemBars()
                        ).top else insets.systemWindowInsetTop
                )
                // Returns the insets unchanged so other views still receive them.
                insets
            }
        }

        flowViewModel.run {

            // A null or empty group name falls back to the room_list string.
            host.viewLifecycleOwner.observeWith(selectedGroupNameState) { text ->
                toolbarBinding.subtitle = if (text.isNullOrEmpty()) host.getString(R.string.room_list) else text
            }

            host.viewLifecycleOwner.observeWith(selectedRoomNameState) { toolbarBinding.title = it }

            // screenState drives three flags: showGroups sets isLoading, showSelection sets
            // isEnabled, and isGroupSelected sets isVisible.
            host.viewLifecycleOwner.observeNonNull(screenState) {
                toolbarBinding.isLoading = it.showGroups
                toolbarBinding.isEnabled = it.showSelection
                toolbarBinding.isVisible = it.isGroupSelected
            }

            host.viewLifecycleOwner.observeNonNull(toolbarViewModel.profileImage) {
                // The back image is visible only for ambassador profiles, and the same flag marks
                // the avatar as another member's.
                toolbarBinding.backImage.visibility = if (it.isAmbassador) View.VISIBLE else View.GONE
                avatarManager.bindAvatar(it.member, avatar = it.ownProfilePicture, isOther = it.isAmbassador)
            }

            host.viewLifecycleOwner.observeNonNull(selectedRoomColorState) {
                // If contrastTextColor returns -1, the status bar switches to LIGHT; any other
                // value switches it to DARK.
                val themeMode = if (it.backgroundColor.contrastTextColor() == -1) ThemeMode.LIGHT else ThemeMode.DARK
                windowStatusBarThemeSwitcher.switchTo(themeMode)
            }

            // onceEvent may be null. Only ShowAmbassadorPrompt leads to navigation, and all other
            // values are ignored.
            host.viewLifecycleOwner.observeWith(ambassadorStatus) { onceEvent ->
                when (onceEvent?.take()) {
                    RoomListViewModel.Action.ShowAmbassadorPrompt -> {
                        // get() on the dagger.Lazy resolves the navigator on first use.
                        mainFlowNavigator.get().navigateToAmbassador(true)
                    }
                    else -> {}
                }
            }

            // An opened drawer increments the left-drawer counter, and a closed drawer runs
            // onCancelClicked. The listener is removed when the view lifecycle is destroyed, so
            // later bindings do not pile extra listeners onto the same drawer.
            drawerProvider.withDrawerLayout { drawerLayout ->
                val drawerListener = object : DrawerLayout.SimpleDrawerListener() {
                    override fun onDrawerOpened(drawerView: View) {
                        super.onDrawerOpened(drawerView)
                        incrementLeftDrawerOpenings()
                    }

                    override fun onDrawerClosed(drawerView: View) {
                        super.onDrawerClosed(drawerView)
                        onCancelClicked()
                    }
                }
                drawerLayout.addDrawerListener(drawerListener)
                host.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        drawerLayout.removeDrawerListener(drawerListener)
                    }
                })
            }

            // errorSignal is collected through the host, and each state is passed to
            // handleFlowState.
            LifecycleCollector(host, errorSignal) { state ->
                handleFlowState(state, syncViewModel)
            }
        }
    }

    /**
     * None navigates to the no-rooms alert. SomeRoomsRemoved posts a dialog listing the removed
     * names. SomeRoomsRemovedWithAllRooms posts the same dialog and then restarts MainFlow. Null
     * and any other state do nothing.
     */
    private fun handleFlowState(state: RoomListViewModel.Error?, syncViewModel: SyncViewModel) {
        when (state) {
            RoomListViewModel.Error.None -> mainFlowNavigator.get().navigateToNoRoomsAlert()
            is RoomListViewModel.Error.SomeRoomsRemoved -> {
                syncViewModel.events.post(Once(DialogAction.RoomList(IdleAction, state.names)))
            }
            is RoomListViewModel.Error.SomeRoomsRemovedWithAllRooms -> {
                syncViewModel.events.post(Once(DialogAction.RoomList(NoOpAction, state.names)))
                navigator.navigateToFlow(FlowCoordinator.Flow.MainFlow)
            }
            else -> {}
        }
    }

    /**
     * Only logs the confirmation; ending the process is left to the user.
     */
    private fun onKillAppConfirmed(dialog: DialogInterface, which: Int) {
        Timber.i("user will kill app now!")
    }

    // Switching endpoints only completes once the user kills the app
    private fun showKillAppDialog(context: Context) {
        // The dialog cannot be cancelled, so the positive button is the only way to dismiss it.
        AlertDialog.Builder(context).setCancelable(false)
            .setMessage("Please Kill app now to finish process of switching endpoints!")
            .setPositiveButton("Ok, I will do it now!", DialogInterface.OnClickListener { dialog, which -> onKillAppConfirmed(dialog, which) })
            .create().show()
    }

    private fun onNavigationClick(view: View) {
        drawerProvider.withDrawerLayout(OpenDrawerAction)
    }

    private fun onActionClick(
        viewModel: RoomListViewModel,
        view: View
    ) {
        // The selection is reset first, so the closed drawer leaves no room selected.
        viewModel.setRoomSelection(RoomListViewModel.RoomSelection.NoSelection)
        drawerProvider.withDrawerLayout(CloseDrawerAction)
    }

    private fun onOverflowClick(host: BaseFragment<*>, view: View) {
        menuHandler.setupMenu(view, host)
    }
}
