/*
 * Supplies TaskCounter instances from a task tracker provider and a task repository provider.
 * create() stores both, and each get() passes one value from each, uncast and in that order, to
 * the constructor.
 */
package taskcount;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new TaskCounter on every get() from the current values of its providers.
 */
public final class TaskCounter_Factory implements Factory<TaskCounter> {
    private final Provider taskTrackerProvider;
    private final Provider taskRepositoryProvider;

    /**
     * No provider is called here; nothing is resolved until get().
     */
    public TaskCounter_Factory(Provider taskTrackerProvider, Provider taskRepositoryProvider) {
        this.taskTrackerProvider = taskTrackerProvider;
        this.taskRepositoryProvider = taskRepositoryProvider;
    }

    @Override
    public TaskCounter get() {
        return new TaskCounter(taskTrackerProvider.get(), taskRepositoryProvider.get());
    }

    public static TaskCounter_Factory create(Provider taskTrackerProvider, Provider taskRepositoryProvider) {
        return new TaskCounter_Factory(taskTrackerProvider, taskRepositoryProvider);
    }
}
