package sync3;

import kotlin.coroutines.Continuation;

// Suspending calls: each takes the caller's continuation as its last argument
public interface SyncApi {

  /**
   * The untyped Object result must be cast by callers to what the implementation delivers.
   */
  Object fetchById(String id, Continuation continuation);

  Object fetchChanges(Continuation continuation);

  Object fetchPending(Continuation continuation);
}
