/*
 * Dagger factory for TaskStatusChanger. get() resolves the service, repository, failure mapper and
 * schedulers from their providers, then forwards them to newInstance, the only place the
 * constructor is called. create only stores the providers, so no dependency is resolved before
 * get().
 */
package taskstatus;

import app.calsavo.SyncApi;
import app.changestate.TaskStatusChanger;
import app.network.auth.FailureMapper;
import app.schedulers.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.BoardroomService;

/**
 * Builds a TaskStatusChanger from its four providers; each get() asks them again for a new one.
 */
public final class TaskStatusUpdater_Factory implements Factory {
    /**
     * Raw providers; each one's type is fixed only by its cast in get().
     */
    private final Provider syncServiceProvider;
    private final Provider repositoryProvider;
    private final Provider apiErrorHandlerProvider;
    private final Provider dispatchersProvider;

    public TaskStatusUpdater_Factory(Provider syncServiceProvider, Provider repositoryProvider, Provider apiErrorHandlerProvider, Provider dispatchersProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.repositoryProvider = repositoryProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public TaskStatusChanger get() {
        // The argument order must match newInstance: service, repository, failure mapper,
        // schedulers. The casts are the only type checks, so a mismatched binding throws
        // ClassCastException at this call.
        return newInstance((BoardroomService) syncServiceProvider.get(), (SyncApi) repositoryProvider.get(), (FailureMapper) apiErrorHandlerProvider.get(), (SchedulerProvider) dispatchersProvider.get());
    }

    public static TaskStatusUpdater_Factory create(Provider syncServiceProvider, Provider repositoryProvider, Provider apiErrorHandlerProvider, Provider dispatchersProvider) {
        return new TaskStatusUpdater_Factory(syncServiceProvider, repositoryProvider, apiErrorHandlerProvider, dispatchersProvider);
    }

    /**
     * Static and free of providers, so a caller that already holds the four values can build a
     * changer without a factory.
     */
    public static TaskStatusChanger newInstance(BoardroomService syncService, SyncApi repository, FailureMapper apiErrorHandler, SchedulerProvider dispatchers) {
        return new TaskStatusChanger(syncService, repository, apiErrorHandler, dispatchers);
    }
}
