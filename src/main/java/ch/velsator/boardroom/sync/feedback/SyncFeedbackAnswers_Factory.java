/*
 * Supplies SyncFeedbackAnswers objects in two steps: newInstance runs the constructor with the
 * sync service and library store, then the FailureMapper is injected through its setter. No built
 * object is kept, so each call yields a fresh one.
 */
package ch.velsator.boardroom.sync.feedback;

import app.network.auth.FailureMapper;
import app.planner.LibrarySyncStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.BoardroomService;

/**
 * Builds a new SyncFeedbackAnswers on every get() from the current values of its providers, then
 * sets the FailureMapper on the built instance.
 */
public final class SyncFeedbackAnswers_Factory implements Factory<SyncFeedbackAnswers> {
    /**
     * Providers are queried anew on each get(), so whether built objects share one service or
     * store depends on each provider's scope, not on this factory.
     */
    private final Provider<BoardroomService> syncServiceProvider;
    private final Provider<LibrarySyncStore> syncRepositoryProvider;
    private final Provider<FailureMapper> apiErrorHandlerProvider;

    public SyncFeedbackAnswers_Factory(
            Provider<BoardroomService> syncServiceProvider,
            Provider<LibrarySyncStore> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public SyncFeedbackAnswers get() {
        // Java evaluates arguments left to right, so the service is fetched before the store, and
        // the FailureMapper only after the constructor has returned.
        SyncFeedbackAnswers instance = newInstance(syncServiceProvider.get(), syncRepositoryProvider.get());
        instance.setApiErrorHandler(apiErrorHandlerProvider.get());
        return instance;
    }

    public static SyncFeedbackAnswers_Factory create(
            Provider<BoardroomService> syncServiceProvider,
            Provider<LibrarySyncStore> syncRepositoryProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        return new SyncFeedbackAnswers_Factory(syncServiceProvider,
                syncRepositoryProvider,
                apiErrorHandlerProvider);
    }

    /**
     * Skips the setter, so an object made here has no FailureMapper until setApiErrorHandler is
     * called on it.
     */
    public static SyncFeedbackAnswers newInstance(
            BoardroomService syncService,
            LibrarySyncStore syncRepository) {
        return new SyncFeedbackAnswers(syncService, syncRepository);
    }
}
