/*
 * Dagger factory for SyncReporter2: get() fetches a SentryClient and an ApiService from two
 * untyped providers, casts them and passes them to the static provide, which calls
 * WorkerModule.provideReporter and rejects a null result.
 */
package app.worker;

import app.auth.ApiService;
import app.sync6.SyncReporter2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.sentry.SentryClient;

import javax.inject.Provider;

/**
 * Builds the run's SyncReporter2 through WorkerModule.provideReporter; nothing is cached here.
 */
public final class ReporterModule implements Factory<SyncReporter2> {
    private final WorkerModule module;
    /**
     * Raw providers whose values get() casts to SentryClient and ApiService respectively.
     */
    private final Provider reportSenderProvider;
    private final Provider setupRepositoryProvider;

    public ReporterModule(WorkerModule module, Provider reportSenderProvider, Provider setupRepositoryProvider) {
        this.module = module;
        this.reportSenderProvider = reportSenderProvider;
        this.setupRepositoryProvider = setupRepositoryProvider;
    }

    public static ReporterModule provideReporter(WorkerModule module, Provider reportSenderProvider, Provider setupRepositoryProvider) {
        return new ReporterModule(module, reportSenderProvider, setupRepositoryProvider);
    }

    /**
     * Each call builds a new reporter, with its own PlannerDataStore, from dependencies already in
     * hand.
     */
    public static SyncReporter2 provide(WorkerModule module, SentryClient reportSender, ApiService setupRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideReporter(reportSender, setupRepository));
    }

    @Override
    public SyncReporter2 get() {
        // The report sender is fetched before the setup repository; a wrongly typed value throws
        // ClassCastException.
        return provide(module, (SentryClient) reportSenderProvider.get(), (ApiService) setupRepositoryProvider.get());
    }
}
