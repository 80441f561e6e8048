package app.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class CoroutineRunner<P, R> {
  /**
   * Suspends the caller instead of blocking a thread; only the task itself moves to the default
   * dispatcher.
   */
  suspend fun runBlocking(scope: P): R = withContext(Dispatchers.Default) { runTask(scope) }

  // Runs the task on the default dispatcher and hands the result to onResult on the main dispatcher.
  open fun launchAsync(scope: P, onResult: (R) -> Unit) {
    val result = GlobalScope.async(Dispatchers.Default) { runTask(scope) }
    // If runTask throws, await rethrows here and onResult is not called.
    GlobalScope.launch(Dispatchers.Main) { onResult(result.await()) }
  }

  abstract suspend fun runTask(scope: P): R

  object RunScope
}
