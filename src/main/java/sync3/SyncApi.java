package sync3;

import Zh.d_2;

// Suspending calls: each takes the caller's continuation as its last argument
public interface SyncApi {

  /**
   * The untyped Object result must be cast by callers to what the implementation delivers.
   */
  Object fetchById(String id, d_2 continuation);

  Object fetchChanges(d_2 continuation);

  Object fetchPending(d_2 continuation);
}
