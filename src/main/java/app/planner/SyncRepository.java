package app.planner;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface SyncRepository {
    Object fetchLastSync(Continuation continuation);
    /**
     * pushChanges and pullChanges have the same signature, so calling the wrong one still
     * compiles.
     */
    Object pushChanges(List list, Continuation continuation);
    Object pullChanges(List list, Continuation continuation);
}
