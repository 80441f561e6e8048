package app.meeting.db;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Coroutine-style DAO in which every call takes a Continuation as its last argument.
 */
public interface NoteDao {
    Object deleteByIds(List list, Continuation continuation);

    Object deleteByRoomId(String str, Continuation continuation);

    Object deleteExcept(List list, String str, Continuation continuation);

    Object existsByAgendaItemIds(List list, Continuation continuation);

    Object insertAll(List list, Continuation continuation);
}
