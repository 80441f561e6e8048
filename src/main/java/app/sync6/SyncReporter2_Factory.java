/*
 * Dagger factory for SyncReporter2. Unlike the raw factories, its providers carry type arguments,
 * so get() needs no casts and a wrong binding is a compile error. get() passes a LibrarySyncStore,
 * a SentryClient and an ApiService to newInstance() in that order.
 */
package app.sync6;

import app.auth.ApiService;
import app.planner.LibrarySyncStore;
import dagger.internal.Factory;
import io.sentry.SentryClient;
import javax.inject.Provider;

/**
 * Builds a new SyncReporter2 on every get() from the current values of its providers.
 */
public final class SyncReporter2_Factory implements Factory<SyncReporter2> {
    /**
     * The Sentry client provider is named as a report sender, and the ApiService provider as a
     * setup repository.
     */
    private final Provider<LibrarySyncStore> syncRepositoryProvider;
    private final Provider<SentryClient> reportSenderProvider;
    private final Provider<ApiService> setupRepositoryProvider;

    public SyncReporter2_Factory(
            Provider<LibrarySyncStore> syncRepositoryProvider,
            Provider<SentryClient> reportSenderProvider,
            Provider<ApiService> setupRepositoryProvider) {
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.reportSenderProvider = reportSenderProvider;
        this.setupRepositoryProvider = setupRepositoryProvider;
    }

    @Override
    public SyncReporter2 get() {
        // Each provider is asked once per call, so whatever scoping the providers apply decides
        // whether the three values are shared between reporters.
        return newInstance(syncRepositoryProvider.get(),
                reportSenderProvider.get(),
                setupRepositoryProvider.get());
    }

    public static SyncReporter2_Factory create(
            Provider<LibrarySyncStore> syncRepositoryProvider,
            Provider<SentryClient> reportSenderProvider,
            Provider<ApiService> setupRepositoryProvider) {
        return new SyncReporter2_Factory(syncRepositoryProvider,
                reportSenderProvider,
                setupRepositoryProvider);
    }

    public static SyncReporter2 newInstance(LibrarySyncStore syncRepository,
            SentryClient reportSender,
            ApiService setupRepository) {
        // Static, so a caller already holding the three values can skip the providers.
        return new SyncReporter2(syncRepository, reportSender, setupRepository);
    }
}
