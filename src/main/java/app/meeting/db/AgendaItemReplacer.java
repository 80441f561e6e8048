package app.meeting.db;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface AgendaItemReplacer {

    /**
     * Suspending call with an untyped list. The continuation receives completion.
     */
    Object replaceAll(List items, Continuation $completion);

}
