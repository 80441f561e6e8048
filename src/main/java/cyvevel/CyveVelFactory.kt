package cyvevel

import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavController
import app.viewmodel3.ViewModelFactory
import ch.velsator.boardroom.R
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel

class CyveVelFactory {
    fun getCyveVelViewModel(
            navController: NavController,
            viewModelFactory: ViewModelFactory
    ) = navController
            .getBackStackEntry(R.id.debug_menu)
            .let {
                ViewModelLazy (
                        CyveVelViewModel::class,
                        { it.viewModelStore },
                        { viewModelFactory.createFactory(it, it.arguments) }
                )
            }
            .value.feedbackTrigger
}
