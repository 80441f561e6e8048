/*
 * Turns a library filter state into the rows of a file list. Each new filterState feeds two
 * chains: documentItems maps the selected labels to label rows, and the switchMap in init runs a
 * repository search for documents. Search results go through buildListItems, which sorts them,
 * adds section headers, wraps each as a row and writes the result into the listItems mediator. The
 * mediator also rebuilds when the persisted list mode or order mode changes, so a rebuild always
 * reads the current preferences and filter state.
 */
package ch.velsator.boardroom.feature.library.filelist

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.core.base.BaseViewModel
import ch.velsator.boardroom.R
import app.list.decor.DataListItem as ListItem
import app.list.decor.withData
import ch.velsator.boardroom.feature.library.entity.Document
import ch.velsator.boardroom.feature.library.filters.CyveVio.FilterCriteria
import app.library.LibraryViewModel.LibraryFilterState
import app.library.LibraryViewModel.LibraryMode
import app.viewmodel.MutableLiveData
import app.prefs2.SerializedPrefDelegate
import app.factory.DocumentRepository
import app.factory.FilterItemBinder
import app.main.RoomListViewModel.RoomSelection
import time.Clock
import app.util.liveDataOf
import app.util.mapAsync
import app.util.switchMap

class FileListViewModel(
    private val repository: DocumentRepository,
    private val clock: Clock,
    sharedPreferences: SharedPreferences
) : BaseViewModel() {

    companion object {}

    enum class ListMode {
        SIMPLE,
        THUMB
    }

    enum class OrderMode {
        ASCENDING,
        DESCENDING
    }

    enum class SortKey {
        DATE,
        NAME
    }

    /**
     * Stored in SharedPreferences under "listmode_of_list_in_library" as the enum name, read back
     * with valueOf, and defaulting to SIMPLE.
     */
    val listModePreference: MutableLiveData<ListMode> = SerializedPrefDelegate(
        sharedPreferences,
        "listmode_of_" + "list_in_library",
        ListMode.SIMPLE,
        { mode -> mode.name },
        { name: String -> ListMode.valueOf(name) }
    )
    val orderModePreference: MutableLiveData<OrderMode> = SerializedPrefDelegate(
        sharedPreferences,
        "ordermode_of_" + "list_in_library",
        OrderMode.ASCENDING,
        { mode -> mode.name },
        { name: String -> OrderMode.valueOf(name) }
    )
    /**
     * Written only by buildListItems, and read from outside through listItemsState.
     */
    private val listItems = MediatorLiveData<List<ListItem>>()

    val filterState = MutableLiveData<LibraryFilterState>()

    /**
     * Null or empty labels give an empty list without a repository call; otherwise each loaded
     * entry becomes a row with the label layout.
     */
    val documentItems: LiveData<List<ListItem>> =
        mapAsync(filterState) { state ->
            val libraryLabels = state.libraryLabels
            when {
                libraryLabels.isNullOrEmpty() -> listOf()
                else -> {
                    repository.loadArray(libraryLabels.toTypedArray())
                        .map {
                            it.withData(R.layout.item_label_for_file_list)
                        }
                }
            }
        }

    init {
        // switchMap drops the previous search source on every new filterState, so only the latest
        // filter's results reach the list; an incomplete state yields an empty list.
        val documentListContent: LiveData<List<Document>> = switchMap(filterState) { filterState ->
            when {
                !filterState.isComplete() -> liveDataOf(listOf())
                else -> {
                    // These `!!` reads rely on isComplete() having confirmed that the room filter,
                    // library filter and mode are set.
                    val roomFilter: RoomSelection = filterState.roomFilter!!
                    val libraryFilterCriteria: FilterCriteria = filterState.libraryFilter!!
                    val libraryMode: LibraryMode = filterState.libraryMode!!
                    // Null labels are searched as an empty array.
                    val libraryLabels: Array<String> = (filterState.libraryLabels ?: listOf()).toTypedArray()
                    // Only RoomOnly and GroupSelection start a search; any other selection shows
                    // an empty list.
                    when (roomFilter) {
                        is RoomSelection.RoomOnly, is RoomSelection.GroupSelection -> {
                            val roomId: String? = roomFilter.roomIdOrNull
                            val groupId: String? = roomFilter.groupIdOrNull
                            repository.searchDocuments(
                                libraryMode,
                                roomId,
                                groupId,
                                libraryFilterCriteria,
                                libraryLabels
                            )
                        }
                        else -> liveDataOf(listOf())
                    }
                }
            }
        }
        // Every new search result rebuilds the rows.
        listItems.addSource(documentListContent) { buildListItems(it) }
        // A preference change re-sorts the last result; before any result has arrived the value is
        // null and nothing is built.
        listItems.addSource(listModePreference) {
            documentListContent.value?.let { items ->
                buildListItems(items)
            }
        }
        listItems.addSource(orderModePreference) {
            documentListContent.value?.let { items ->
                buildListItems(items)
            }
        }
    }

    /**
     * Both modes wrap the same Data and differ only in the row layout.
     */
    private fun createDocumentItem(document: Document, listMode: ListMode): ListItem =
        when (listMode) {
            ListMode.SIMPLE -> {
                DocumentViewHolder.Data(document)
                    .withData(R.layout.item_library_file_list_file)
            }
            ListMode.THUMB -> {
                DocumentViewHolder.Data(document)
                    .withData(R.layout.item_library_file_list_file_thumbnail)
            }
        }

    /**
     * A header is added when the creation date, taken in the clock's time zone, differs from that
     * of the previous document. The first dated document always gets one, because previous is
     * null. Documents without a creation date get no header.
     */
    private fun produceDateHeaderIfNeeded(document: Document, previous: Document?): ListItem? {
        val dateString = document.created?.atZone(clock.timeZone())?.toLocalDate()
        dateString?.let {
            if (it != previous?.created?.atZone(clock.timeZone())?.toLocalDate()) {
                return FileListItemViewHolder.FileListItem.DateData(it)
                    .withData(R.layout.item_library_file_list_header)
            }
        }
        return null
    }

    // Section title: the first non-whitespace character upper-cased, or "123" when it is not a letter
    private fun eachWords(string: String): String {
        // Leading spaces are skipped: "  report" gives "R", "9 plans" gives "123", and a blank
        // name gives "123".
        val findFirst = string.firstOrNull { char -> !char.isWhitespace() }
        return findFirst?.uppercaseChar()?.let { char ->
            if (char.isLetter()) {
                char.toString()
            } else {
                "123"
            }
        } ?: "123"
    }

    /**
     * Headers follow section titles, not names: "apple" then "Avocado" both map to "A", so only
     * one header is added.
     */
    private fun produceNameHeaderIfNeeded(document: Document, previous: Document?): ListItem? {
        val temp = eachWords(document.name)
        val previousTemp = previous?.name?.let { eachWords(it) }
        if (temp != previousTemp) {
            return FileListItemViewHolder.FileListItem.NameData(temp)
                .withData(R.layout.item_library_file_list_header)
        }
        return null
    }

    /**
     * When labels are selected, the placeholder uses the text about the selected filters.
     * filterTile may be null when no library filter is set.
     */
    private fun createEmptyItem(filterState: LibraryFilterState?): ListItem {
        val filterTile: Int? = filterState?.libraryFilter?.textRes
        val hasFilteredKeywords = !filterState?.libraryLabels.isNullOrEmpty()
        when {
            hasFilteredKeywords -> {
                return FilterItemBinder.Data(
                    filterTile,
                    R.string.toast_no_results_found_for_your_selected_filters
                ).withData(R.layout.library_list_placeholder)
            }
            else -> {
                return FilterItemBinder.Data(filterTile, R.string.toast_no_results_found)
                    .withData(R.layout.library_list_placeholder)
            }
        }
    }

    private fun buildListItems(items: List<Document>) {
        val state = filterState.value
        val listMode = listModePreference.value ?: ListMode.SIMPLE
        // This when is an expression, so a new FilterCriteria value must be mapped here before the
        // code compiles; a null filter sorts by date.
        val sortKey = when (state?.libraryFilter) {
            FilterCriteria.RecentlyAdded -> SortKey.DATE
            FilterCriteria.RecentlyView -> SortKey.DATE
            null -> SortKey.DATE
            FilterCriteria.Unread -> SortKey.NAME
            FilterCriteria.All -> SortKey.NAME
            FilterCriteria.MyDocuments -> SortKey.NAME
            FilterCriteria.Favorites -> SortKey.NAME
        }
        val sectionCreator: (Document, Document?) -> ListItem? = when(sortKey) {
            SortKey.NAME -> this::produceNameHeaderIfNeeded
            SortKey.DATE -> this::produceDateHeaderIfNeeded
        }
        // Names are lowercased so that case does not change the order. compareValues ranks a null
        // date below any date, so undated documents come first in ascending order.
        val keySelector: (Document) -> Comparable<*>? = when(sortKey) {
            SortKey.NAME -> { document: Document -> document.name.lowercase() }
            SortKey.DATE -> { document: Document -> document.created }
        }
        // Any value other than ASCENDING, including null, sorts in descending order.
        val inOrderOf = orderModePreference.value == OrderMode.ASCENDING
        val documentComparator = Comparator<Document> { a, b ->
            when {
                inOrderOf -> compareValues(keySelector(a), keySelector(b))
                else -> compareValues(keySelector(b), keySelector(a))
            }
        }
        val newItems = mutableListOf<ListItem>()
        var previous: Document? = null
        // Headers are decided on the sorted order, with previous tracking the last document
        // placed.
        items.sortedWith(documentComparator).forEach { document ->
            val header = sectionCreator(document, previous)
            val item = createDocumentItem(document, listMode)
            newItems.addAll(listOfNotNull(header, item))
            previous = document
        }
        // An empty result becomes a single placeholder row, so the list is never empty.
        if (newItems.isEmpty()) {
            newItems.add(createEmptyItem(state))
        }
        listItems.value = newItems
    }



    /**
     * Returns the mediator itself rather than a read-only LiveData.
     */
    val listItemsState: MediatorLiveData<List<ListItem>>
        get() = listItems

}
