/*
 * Singleton SchedulerProvider that maps the main, IO and computation schedulers to the
 * kotlinx.coroutines Dispatchers.Main, Dispatchers.IO and Dispatchers.Default. The private
 * constructor leaves INSTANCE as the only instance.
 */
package app.schedulers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DefaultSchedulerProvider implements SchedulerProvider {
    public static final DefaultSchedulerProvider INSTANCE = new DefaultSchedulerProvider();

    private DefaultSchedulerProvider() {
    }

    @Override
    public MainCoroutineDispatcher getMainScheduler() {
        return Dispatchers.getMain();
    }

    @Override
    public CoroutineDispatcher getIoScheduler() {
        return Dispatchers.getIO();
    }

    @Override
    public CoroutineDispatcher getComputationScheduler() {
        return Dispatchers.getDefault();
    }
}
