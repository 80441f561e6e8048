package ch.velsator.boardroom.feature.meeting

import android.view.View
import androidx.appcompat.widget.SearchView
import app.navigation2.SheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A screen whose toolbar holds a search view: its state drives the toolbar (expanded shows the
 * search view, otherwise the search button). The screens inside see it as a FileSearchViewController
 * and as a MeetingToolbar: its presentation button is their menu's anchor and is shown selected
 * while a presentation runs.
 */
interface SearchHost : FileSearchViewController, MeetingToolbar {
    val searchState: MutableStateFlow<SheetState>

    override fun getSearchView(): SearchView

    override fun getSheetState(): Flow<SheetState> = searchState

    override val anchorView: View get() = getPresentationButton()

    override fun showStartPresentation() {
        getPresentationButton().isSelected = true
    }

    override fun showEndPresentation() {
        getPresentationButton().isSelected = false
    }

    override fun hideSearch() = closeSearch()

    /**
     * Clears and collapses the search view and hides the search again.
     */
    fun closeSearch() {
        getSearchView().setQuery("", false)
        getSearchView().isIconified = true
        searchState.value = SheetState.HIDDEN
    }

    /**
     * The content under the toolbar changed: a search still open belongs to the old content, so
     * it is closed.
     */
    fun onContentChanged() {
        if (searchState.value == SheetState.EXPANDED) closeSearch()
    }
}
