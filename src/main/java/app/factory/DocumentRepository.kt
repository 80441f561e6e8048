package app.factory

import androidx.lifecycle.LiveData
import app.library.LibraryViewModel
import app.main.RoomListViewModel
import app.model.Label
import ch.velsator.boardroom.feature.library.entity.Document
import ch.velsator.boardroom.feature.library.filters.CyveVio
import kotlinx.coroutines.flow.Flow
import model.document.DocumentDetails

/**
 * Document access for the library. The suspending members run their query when called; the
 * observe members return a stream instead of a single result.
 */
interface DocumentRepository {
    suspend fun loadAll(): Boolean

    suspend fun loadArray(ids: Array<String>): List<Label>

    suspend fun loadById(id: String): Boolean

    suspend fun loadByKey(id: String, value: String): Boolean

    suspend fun loadByName(id: String): String?

    suspend fun loadCount(id: String): Any?

    suspend fun loadFiltered(id: String, value: String)

    suspend fun loadFilteredList(id: String, value: String, items: List<String>, enabled: Boolean): String

    suspend fun loadOne(id: String)

    suspend fun loadPair(id: String, value: String)

    suspend fun loadRange(id: String, value: String)

    suspend fun loadSorted(id: String, value: String): String

    suspend fun loadText(id: String)

    suspend fun loadWithFilter(id: String, libraryMode: LibraryViewModel.LibraryMode, roomSelection: RoomListViewModel.RoomSelection): Int

    suspend fun loadWithSort(id: String, libraryMode: LibraryViewModel.LibraryMode): LiveData<List<Label>>

    /**
     * Returns a stream rather than a single result, so it does not suspend.
     */
    fun observeDocuments(libraryMode: LibraryViewModel.LibraryMode, id: String): LiveData<DocumentDetails>

    /**
     * Returns a stream rather than a single result, so it does not suspend.
     */
    fun observeText(id: String): Flow<*>

    suspend fun saveState(id: String, value: String)

    suspend fun searchDocuments(libraryMode: LibraryViewModel.LibraryMode, id: String?, query: String?, filterCriteria: CyveVio.FilterCriteria, ids: Array<String>?): LiveData<List<Document>>

    suspend fun searchFirst(libraryMode: LibraryViewModel.LibraryMode, id: String?, query: String?, filterCriteria: CyveVio.FilterCriteria): LiveData<Int>
}
