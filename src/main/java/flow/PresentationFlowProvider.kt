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

        return roomListViewModel.selectedRoomColorState.map {
            // The selected room's colours as a (background, foreground) pair, which SizeMapper turns back into a ResourceValue.
            it.backgroundColor to it.foregroundColor
        }
    }
}
