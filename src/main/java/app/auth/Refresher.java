package app.auth;

import Zh.Continuation;

public interface Refresher {

  /**
   * Returns Object rather than a typed result; the only argument is the Continuation.
   */
  Object refresh(Continuation $completion);

}
