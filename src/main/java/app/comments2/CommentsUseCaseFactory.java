/*
 * Dagger Factory for UnreadCommentsMarker, which takes four dependencies: a CommentsApi, an
 * UnreadCommentsStatusHandler, a SchedulerProvider and a Clock.
 */
package app.comments2;

import dagger.internal.Factory;

import app.schedulers.SchedulerProvider;

import comments.unread.UnreadCommentsStatusHandler;

import javax.inject.Provider;

import time.Clock;

public final class CommentsUseCaseFactory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider storeProvider;
    private final Provider tracerProvider;
    private final Provider apiProvider;

    /**
     * Parameters arrive in the order newInstance passes them on, so the i-th provider feeds the
     * i-th constructor argument.
     */
    public CommentsUseCaseFactory(Provider apiProvider, Provider tracerProvider, Provider storeProvider, Provider dispatcherProvider) {
        this.apiProvider = apiProvider;
        this.tracerProvider = tracerProvider;
        this.storeProvider = storeProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static CommentsUseCaseFactory create(Provider apiProvider, Provider tracerProvider, Provider storeProvider, Provider dispatcherProvider) {
        return new CommentsUseCaseFactory(apiProvider, tracerProvider, storeProvider, dispatcherProvider);
    }

    public static UnreadCommentsMarker newInstance(CommentsApi api, UnreadCommentsStatusHandler tracer, SchedulerProvider store, Clock dispatcher) {
        return new UnreadCommentsMarker(api, tracer, store, dispatcher);
    }

    @Override
    public UnreadCommentsMarker get() {
        // Because the providers are raw, these casts are the only type check. storeProvider must
        // hold the SchedulerProvider and dispatcherProvider the Clock, otherwise get() throws
        // ClassCastException.
        return newInstance((CommentsApi) this.apiProvider.get(), (UnreadCommentsStatusHandler) this.tracerProvider.get(), (SchedulerProvider) this.storeProvider.get(), (Clock) this.dispatcherProvider.get());
    }
}
