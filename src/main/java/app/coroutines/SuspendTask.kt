/*
 * Adapts CoroutineRunner to tasks that take no argument and return a Try: runInDefaultScope and
 * runAsync both pass RunScope, and runTask reaches execute through runInScope.
 */
package app.coroutines

import app.coroutines.CoroutineRunner.RunScope
import app.state.Try

abstract class SuspendTask : CoroutineRunner<RunScope, Try>() {
  suspend fun runInDefaultScope(): Try = runBlocking(RunScope)

  override suspend fun runTask(scope: RunScope): Try = runInScope(scope)

  open suspend fun runInScope(scope: RunScope): Try = execute()

  abstract suspend fun execute(): Try

  fun runAsync(onResult: (Try) -> Unit = {}): Unit = launchAsync(RunScope, onResult)
}
