package app.meeting.db;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Coroutine-style key/value store; observeValues returns a Flow rather than taking a Continuation.
 */
public interface KeyValueDao {
    Object deleteValue(String str, Continuation continuation);

    Object deleteValues(List list, Continuation continuation);

    Object getValue(String str, Continuation continuation);

    Flow observeValues(List list);

    Object putValue(String str, String str2, Continuation continuation);
}
