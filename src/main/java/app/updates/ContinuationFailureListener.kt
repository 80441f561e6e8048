/*
 * Resumes a waiting Boolean continuation with false on task failure, so update checks report no
 * update.
 */
package app.updates

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationFailureListener(val continuation: Continuation<Boolean>) : OnFailureListener {

  override fun onFailure(exception: java.lang.Exception) {
    continuation.resume(false)
  }

}
