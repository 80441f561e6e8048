package app.work

import androidx.work.ListenableWorker

/**
 * Injects workers through the component exposed by the application context.
 */
object WorkerInjector {

    /**
     * The application context must implement WorkerComponentProvider. Otherwise this throws,
     * naming both classes.
     */
    fun inject(worker: ListenableWorker) { // Or CoroutineWorker
        val application = worker.applicationContext
        if (application is WorkerComponentProvider) {
            application.workerComponent().inject(worker)
        } else {
            throw RuntimeException(
                "${application.javaClass.canonicalName } does not implement ${
                    WorkerComponentProvider::class.java.canonicalName}")
        }
    }
}
