/*
 * Base class for coroutine workers. doWork first passes the worker to WorkerInjector.inject and
 * then runs the subclass's performWork inside a coroutine scope. performWork receives a supervisor
 * job that is a child of that scope, so any coroutines it starts on that job can be cleaned up
 * once a Result exists.
 */
package ch.velsator.boardroom.core.platform

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.work.WorkerInjector
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

abstract class BaseWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

  override suspend fun doWork(): Result {
    WorkerInjector.inject(this)

    return coroutineScope {
      // Child job tied to this scope; anything still running after the work is done gets cancelled.
      val parentJob = SupervisorJob(parent = coroutineContext[Job])

      val result = performWork(parentJob)
      parentJob.complete()
      // After complete() the job stays active only while its children are still running. Because
      // the job is a child of the scope, coroutineScope would wait for those children, so they are
      // cancelled here instead.
      if (parentJob.isActive) {
        Timber.w("some jobs still active, cancelling all related")
        parentJob.cancel()
      }
      return@coroutineScope result
    }
  }

  abstract suspend fun performWork(parentJob: Job): Result
}
