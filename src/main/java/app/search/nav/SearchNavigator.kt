/*
 * Turns search screen actions into navigation calls, building directions from
 * SearchFragmentDirections and passing them to the inherited navigate.
 */
package app.search.nav

import app.navdrawer.NavigationFragmentDelegate
import ch.velsator.boardroom.feature.fileviewer.Document
import lifecycle.SearchFragmentDirections
import androidx.navigation.NavController
import dagger.Lazy

class SearchNavigator(override val navController: Lazy<NavController>) : NavigationFragmentDelegate() {

    fun provideNavController(): Lazy<NavController> = navController

    fun navigateToFileViewerSearch(document: Document) {
        val directions = SearchFragmentDirections.toFileViewer(document)
        navigate(directions)
    }

    /**
     * Both filter arguments may be null and are passed unchanged to the filter bottom sheet
     * directions.
     */
    fun navigateToGlobalBottomSheet(selectedRoom: String?, selectedGroups: Array<String>?) {
        val navDirection =
            SearchFragmentDirections.toGlobalSearchFilters(selectedRoom, selectedGroups)
        navigate(navDirection)
    }
}
