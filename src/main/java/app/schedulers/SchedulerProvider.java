/*
 * Abstraction over coroutine dispatchers for computation, IO and main-thread work, so dependent
 * code can receive any implementation of it.
 */
package app.schedulers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

public interface SchedulerProvider {
    CoroutineDispatcher getComputationScheduler();

    CoroutineDispatcher getIoScheduler();

    MainCoroutineDispatcher getMainScheduler();
}
