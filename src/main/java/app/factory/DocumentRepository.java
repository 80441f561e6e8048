package app.factory;

import app.library.LibraryViewModel;
import app.main.RoomListViewModel;
import ch.velsator.boardroom.feature.library.filters.CyveVio;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Document access for the library. Methods taking a Continuation follow the suspend convention:
 * they may return a suspension marker instead of the result, which then arrives through the
 * continuation.
 */
public interface DocumentRepository {
    Object loadAll(Continuation continuation);

    Object loadArray(String[] ids, Continuation continuation);

    Object loadById(String id, Continuation continuation);

    Object loadByKey(String id, String value, Continuation continuation);

    Object loadByName(String id, Continuation continuation);

    Object loadCount(String id, Continuation continuation);

    Object loadFiltered(String id, String value, Continuation continuation);

    Object loadFilteredList(String id, String value, List items, boolean enabled, Continuation continuation);

    Object loadOne(String id, Continuation continuation);

    Object loadPair(String id, String value, Continuation continuation);

    Object loadRange(String id, String value, Continuation continuation);

    Object loadSorted(String id, String value, Continuation continuation);

    Object loadText(String id, Continuation continuation);

    Object loadWithFilter(String id, LibraryViewModel.LibraryMode libraryMode, RoomListViewModel.RoomSelection roomSelection, Continuation continuation);

    Object loadWithSort(String id, LibraryViewModel.LibraryMode libraryMode, Continuation continuation);

    /**
     * Returns a stream rather than a single result, so no Continuation is taken.
     */
    LiveData observeDocuments(LibraryViewModel.LibraryMode libraryMode, String id);

    /**
     * Returns a stream rather than a single result, so no Continuation is taken.
     */
    Flow observeText(String id);

    Object saveState(String id, String value, Continuation continuation);

    Object searchDocuments(LibraryViewModel.LibraryMode libraryMode, String id, String query, CyveVio.FilterCriteria filterCriteria, String[] ids, Continuation continuation);

    Object searchFirst(LibraryViewModel.LibraryMode libraryMode, String id, String query, CyveVio.FilterCriteria filterCriteria, Continuation continuation);
}
