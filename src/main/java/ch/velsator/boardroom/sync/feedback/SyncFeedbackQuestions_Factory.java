/*
 * Supplies SyncFeedbackQuestions objects by constructor injection of the sync service and library
 * store through newInstance, followed by setter injection of the FailureMapper. The factory caches
 * nothing, so every call returns a separate object whose dependencies come from whatever the
 * providers hand out at that moment.
 */
package ch.velsator.boardroom.sync.feedback;

import app.network.auth.FailureMapper;
import app.planner.LibrarySyncStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.BoardroomService;

/**
 * Builds a new SyncFeedbackQuestions on every get() from the current values of its providers, then
 * sets the FailureMapper on the built instance.
 */
public final class SyncFeedbackQuestions_Factory implements Factory<SyncFeedbackQuestions> {
    private final Provider<BoardroomService> syncServiceProvider;
    private final Provider<LibrarySyncStore> syncRepositoryProvider;
    private final Provider<FailureMapper> apiErrorHandlerProvider;

    public SyncFeedbackQuestions_Factory(
            Provider<BoardroomService> syncServiceProvider,
            Provider<LibrarySyncStore> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public SyncFeedbackQuestions get() {
        // The service provider is asked before the store provider because arguments are evaluated
        // left to right; the setter runs only after construction succeeds.
        SyncFeedbackQuestions instance = newInstance(syncServiceProvider.get(), syncRepositoryProvider.get());
        instance.setApiErrorHandler(apiErrorHandlerProvider.get());
        return instance;
    }

    /**
     * Stores the providers as given; a null provider is not rejected here and only fails with a
     * NullPointerException once get() calls it.
     */
    public static SyncFeedbackQuestions_Factory create(
            Provider<BoardroomService> syncServiceProvider,
            Provider<LibrarySyncStore> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        return new SyncFeedbackQuestions_Factory(syncServiceProvider,
                syncRepositoryProvider,
                apiErrorHandlerProvider);
    }

    /**
     * Leaves the FailureMapper unset; callers using this directly must call setApiErrorHandler
     * themselves.
     */
    public static SyncFeedbackQuestions newInstance(
            BoardroomService syncService,
            LibrarySyncStore syncRepository) {
        return new SyncFeedbackQuestions(syncService, syncRepository);
    }
}
