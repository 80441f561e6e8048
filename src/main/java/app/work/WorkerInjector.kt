package app.work

import androidx.work.ListenableWorker
import workers.WorkConfigProvider

/**
 * Injects workers through the component exposed by the application context.
 */
object WorkerInjector {

    /**
     * The application context must implement WorkConfigProvider. Otherwise this throws,
     * naming both classes.
     */
    fun inject(worker: ListenableWorker) { // Or CoroutineWorker
        val application = worker.applicationContext
        if (application is WorkConfigProvider) {
            application.createWorkerFactory().inject(worker)
        } else {
            throw RuntimeException(
                "${application.javaClass.canonicalName } does not implement ${
                    WorkConfigProvider::class.java.canonicalName}")
        }
    }
}
