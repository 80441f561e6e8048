package flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelLazy
import app.viewmodel.A_2
import app.main.RoomListViewModel
import app.viewmodel3.ViewModelFactory
import app.options.n_2

/**
 * Reading value right away ties the view model to this entry's store, so later calls get the same
 * instance while the entry lives.
 */
class PresentationFlowProvider {
    
    fun roomSelectionPairs(
        navController: n_2,
        viewModelFactory: ViewModelFactory
    ): LiveData<*> {
        // The view model is scoped to the back stack entry of this navigation destination
        val backStackEntry = navController.y(2131362538)
        val roomListViewModel = ViewModelLazy(
            RoomListViewModel::class,
            { backStackEntry.viewModelStore },
            { viewModelFactory },
        ).value

        return A_2.b(roomListViewModel.room) {
            // Rebuilds a Pair from the first two components of each room value.
            it.first to it.second
        }
    }
}
