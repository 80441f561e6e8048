package app.planner;

import androidx.lifecycle.LiveData;

import app.state.Once;
import app.sync.task.Document2;
import app.sync.task.DocumentType;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface SyncDao {
    /**
     * Each clear method takes only a Continuation and no key, so it affects the whole set it
     * names.
     */
    Object clearRooms(Continuation continuation);
    Object clearFiles(Continuation continuation);
    Object clearMembers(Continuation continuation);
    Object insertRoom(Document2 room, Continuation continuation);
    Object insertRooms(List rooms, Continuation continuation);
    /**
     * This is the only member here that takes no Continuation.
     */
    LiveData<Once<Document2>> observeRooms();
    /**
     * updateRoom takes the document and then the id. updateRoomById takes them in the opposite
     * order.
     */
    Object updateRoom(DocumentType document, String id, Continuation continuation);
    Object updateRoomById(String id, DocumentType document, Continuation continuation);
    Object clearFeatureFlags(Continuation continuation);
    Object insertFiles(List files, Continuation continuation);
    Object clearSyncState(Continuation continuation);
    Object updateFile(DocumentType document, String id, Continuation continuation);
    Object clearTasks(Continuation continuation);
    Object insertTasks(List tasks, Continuation continuation);

}
