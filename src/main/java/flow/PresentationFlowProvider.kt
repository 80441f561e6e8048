package flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.map
import app.main.RoomListViewModel
import app.viewmodel3.ViewModelFactory
import androidx.navigation.NavController

/**
 * Reading value right away ties the view model to this entry's store, so later calls get the same
 * instance while the entry lives.
 */
class PresentationFlowProvider {
    
    fun roomSelectionPairs(
        navController: NavController,
        viewModelFactory: ViewModelFactory
    ): LiveData<*> {
        // The view model is scoped to the back stack entry of this navigation destination
        val backStackEntry = navController.getBackStackEntry(2131362538)
        val roomListViewModel = ViewModelLazy(
            RoomListViewModel::class,
            { backStackEntry.viewModelStore },
            { viewModelFactory },
        ).value

        return roomListViewModel.room.map {
            // Rebuilds a Pair from the first two components of each room value.
            it.first to it.second
        }
    }
}
