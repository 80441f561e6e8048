/*
 * Supplies TaskTracker instances from a task repository provider and an analytics provider.
 * create() stores both, and each get() passes one value from each, uncast and in that order, to
 * the constructor.
 */
package taskcount;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new TaskTracker on every get() from the current values of its providers.
 */
public final class TaskTracker_Factory implements Factory<TaskTracker> {
    private final Provider taskRepositoryProvider;
    private final Provider analyticsProvider;

    /**
     * Only stores the providers; none is asked for a value until get().
     */
    public TaskTracker_Factory(Provider taskRepositoryProvider, Provider analyticsProvider) {
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public TaskTracker get() {
        return new TaskTracker(taskRepositoryProvider.get(), analyticsProvider.get());
    }

    public static TaskTracker_Factory create(Provider taskRepositoryProvider, Provider analyticsProvider) {
        return new TaskTracker_Factory(taskRepositoryProvider, analyticsProvider);
    }
}
