package app.search.nav

import app.navdrawer.NavigationFragmentDelegate
import ch.velsator.boardroom.feature.fileviewer.Document
import lifecycle.SearchFragmentDirections
import navigation.AppKeyProvider

class SearchNavigator(private var navController: AppKeyProvider) : NavigationFragmentDelegate() {

    /**
     * The navigate calls below go through this provider, which is kept as the one passed in at
     * construction.
     */
    override fun provideNavController(): AppKeyProvider = navController

    fun navigateToFileViewerSearch(document: Document) {
        val directions = SearchFragmentDirections.toFileViewer(document)
        navigate(directions)
    }

    /**
     * Either filter may be null. Both are forwarded unchanged to the global search filters
     * destination.
     */
    fun navigateToGlobalBottomSheet(selectedRoom: String?, selectedGroups: Array<String>?) {
        val navDirection =
            SearchFragmentDirections.toGlobalSearchFilters(selectedRoom, selectedGroups)
        navigate(navDirection)
    }
}
