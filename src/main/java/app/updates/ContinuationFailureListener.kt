package app.updates

import Tc.e_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationFailureListener(val continuation: Continuation<Boolean>) : e_2 {

  /**
   * A failed update query counts as no update and never surfaces as an exception.
   */
  override fun onFailure(exception: java.lang.Exception) {
    continuation.resume(false)
  }

}
