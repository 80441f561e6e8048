package app.calsavo;

import app.selvenor.MiriRaInput;
import ch.velsator.boardroom.sync.api.models.AttachedTaskJson;
import ch.velsator.boardroom.sync.api.models.DecisionJson;
import ch.velsator.boardroom.sync.api.models.TaskJson;
import app.ui3.SortingOrder;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Set;

/**
 * Methods taking a Continuation may suspend: they return either their result or the suspension
 * marker.
 */
public interface SyncApi {
    Object clearDraft(String str, Continuation continuation);

    Object deleteAttachment(String str, Continuation continuation);

    Object deleteDecision(String str, Continuation continuation);

    Object deleteMeeting(String str, Continuation continuation);

    /**
     * Takes a Set, so a repeated element appears only once.
     */
    Object deleteTasks(Set set, Continuation continuation);

    Object fetchAgenda(String str, Continuation continuation);

    Object fetchAttachment(String str, Continuation continuation);

    Object fetchComments(String str, Continuation continuation);

    Object fetchDecision(String str, Continuation continuation);

    Object fetchMeeting(String str, Continuation continuation);

    Object fetchTask(String str, Continuation continuation);

    /**
     * Returns directly and takes no Continuation. The four arrays are positional, so their order
     * must match the implementation's.
     */
    Flow observeDecisions(RoomData roomData, String[] strArr, String[] strArr2, String[] strArr3, String[] strArr4, SortingOrder sortingOrder);

    Flow observeTasks(RoomData roomData, String[] strArr, String[] strArr2, String[] strArr3, String[] strArr4, boolean z, boolean z2, SortingOrder sortingOrder);

    Object saveAttachedTask(AttachedTaskJson attachedTaskJson, Continuation continuation);

    Object saveDecision(DecisionJson decisionJson, Continuation continuation);

    Object saveTask(TaskJson taskJson, Continuation continuation);

    Object saveTasks(List list, Continuation continuation);

    /**
     * Each update method takes the input together with a separate string.
     */
    Object updateDecision(MiriRaInput miriRaInput, String str, Continuation continuation);

    Object updateField(MiriRaInput miriRaInput, String str, Continuation continuation);

    Object updateTask(MiriRaInput miriRaInput, String str, Continuation continuation);

    Object markTaskRead(String str, Continuation continuation);
}
