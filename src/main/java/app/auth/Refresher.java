package app.auth;

import kotlin.coroutines.Continuation;

public interface Refresher {

  /**
   * Returns Object rather than a typed result; the only argument is the Continuation.
   */
  Object refresh(Continuation $completion);

}
