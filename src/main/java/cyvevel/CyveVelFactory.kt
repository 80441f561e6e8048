/*
 * Looks up the CyveVelViewModel scoped to the meeting navigation graph and exposes its toolbar
 * colour pair as LiveData of parsed colour ints.
 */
package cyvevel

import androidx.core.graphics.toColorInt
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.map
import androidx.navigation.NavController
import app.viewmodel3.ViewModelFactory
import ch.velsator.boardroom.R
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel

class CyveVelFactory {
    fun getCyveVelViewModel(
            navController: NavController,
            viewModelFactory: ViewModelFactory
    ) = navController
            .getBackStackEntry(R.id.meeting_navigation)
            .let {
                // Reading value right away makes the view model from the entry's own store, with
                // the entry's arguments passed to the factory.
                ViewModelLazy (
                        CyveVelViewModel::class,
                        { it.viewModelStore },
                        { viewModelFactory.createFactory(it, it.arguments) }
                )
            }
            .value.toolbarColor.map { (background, content) -> background.toColorInt() to content.toColorInt() }
}
