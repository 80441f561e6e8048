/*
 * Routes task and decision screens by choosing navigation directions from where the user is in the
 * graph, using the navigate and currentDestination members of NavigationFragmentDelegate.
 * openStatusDialog keys on the parent graph of the current destination and sets how far the back
 * stack pops, while the item-detail methods key on the destination's own id. Each of these throws
 * IllegalStateException for a location it doesn't list. The bottom sheet and dismiss action use
 * MiriRaDirections from anywhere.
 */
package app.presentation

import app.changestate.ModelImpl
import app.navdrawer.NavigationFragmentDelegate
import app.navigation2.MeetingDirections
import app.selvenor.MiriRaDetailsFragmentDirections
import app.calsavo.MiriRaDirections
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.mirira.MiriRaMode
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.NavController
import dagger.Lazy

class MiriRaNavigator(
    override val navController: Lazy<NavController>
) : NavigationFragmentDelegate() {
    /**
     * Returns the Lazy wrapper itself, not a resolved NavController; resolving it is left to the
     * caller.
     */
    fun provideNavController() = navController

    fun openStatusDialog(isDone: Boolean) {
        val options = NavOptions.Builder()
        // A null destination or parent gives a null key, which falls to the else branch and
        // throws.
        val key = currentDestination?.parent?.id
        when (key) {
            // We're in the tasksAndDecision graph.
            R.id.nav_graph_tasks_and_decisions -> {
                // In the list graph the pop stops at tasksDecisionsFragment and keeps it
                // (inclusive false), so the list stays under the dialog.
                options.setPopUpTo(R.id.tasksDecisionsFragment, false)
            }
            // We're in the miriRaDetails graph.
            R.id.tasks_and_decisions_details -> {
                // Inclusive true removes the change-status fragment itself, so the dialog takes
                // its place instead of stacking on top of it.
                options.setPopUpTo(R.id.tasks_and_decisions_changeStatus_fragment, true)
            }
            R.id.meeting_details -> {
                options.setPopUpTo(R.id.meeting_details_changeStatus, false)
            }
            else -> throw IllegalStateException(
                "Cannot handle changed status of task or decision " +
                    "popup to from graph ${currentDestination?.parent?.displayName}"
            )
        }
        val action = ModelImpl.toChangeStatusDialog(isDone)
        // The built options apply the pop chosen above to this one navigation only.
        navigate(action, options.build())
    }

    fun openItemDetails(
        roomId: String,
        mode: MiriRaMode,
        tasksAndDecisionItemId: String,
        optionalId: String?,
        optionalName: String?
    ) {
        // Matched on the destination's own id, not through parent as in openStatusDialog. Any other
        // destination throws.
        val directions: NavDirections = when (currentDestination?.id) {
            R.id.nav_graph_tasks_and_decisions ->
                MiriRaDirections.toDetailsGraph(
                    roomId,
                    mode,
                    tasksAndDecisionItemId,
                    optionalId,
                    optionalName
                )
            R.id.meeting_details -> MeetingDirections.toDetails(
                roomId,
                mode,
                tasksAndDecisionItemId,
                optionalId,
                optionalName
            )
            else -> throw IllegalStateException(
                "Cannot handle tasks and decision item " +
                    "in graph ${currentDestination?.displayName}"
            )
        }
        navigate(directions)
    }

    fun openItemDetailsWithAction(
        roomId: String,
        mode: MiriRaMode,
        tasksAndDecisionItemId: String,
        isActionEnabled: Boolean,
        optionalId: String?,
        optionalName: String?
    ) {
        // Unlike openItemDetails, this also accepts the details destination and goes to change
        // status from there.
        val direction: NavDirections = when (currentDestination?.id) {
            R.id.nav_graph_tasks_and_decisions -> {
                MiriRaDirections.toChangeStatusGraph(
                    roomId,
                    mode,
                    tasksAndDecisionItemId,
                    isActionEnabled,
                    optionalId,
                    optionalName
                )
            }
            R.id.tasks_and_decisions_details -> {
                MiriRaDetailsFragmentDirections.toChangeStatus(
                    roomId,
                    mode,
                    tasksAndDecisionItemId,
                    isActionEnabled,
                    optionalId,
                    optionalName
                )
            }
            R.id.meeting_details -> MeetingDirections.toChangeStatus(
                roomId,
                mode,
                tasksAndDecisionItemId,
                isActionEnabled,
                optionalId,
                optionalName
            )
            else ->
                throw IllegalStateException(
                    "Cannot handle tasks and decision item " +
                        "in graph ${currentDestination?.displayName}"
                )
        }
        navigate(direction)
    }

    /**
     * Always uses MiriRaDirections, whatever the current destination.
     */
    fun openBottomSheet(mode: MiriRaMode) {
        navigate(MiriRaDirections.toFiltersBottomSheet(mode))
    }

    fun openQuestDetails() {
        // Like openBottomSheet, this uses MiriRaDirections whatever the current destination.
        navigate(MiriRaDirections.toDismissAction())
    }
}
