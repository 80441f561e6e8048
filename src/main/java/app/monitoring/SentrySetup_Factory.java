/*
 * Dagger factory for SentrySetup. get() casts each provider's value to ReportSender and ApiService
 * and passes both to the constructor through newInstance.
 */
package app.monitoring;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SentrySetup from its 2 providers; each get() asks them again for a new one.
 */
public final class SentrySetup_Factory implements Factory {
    private final Provider sentryClientProvider;
    private final Provider setupRepositoryProvider;

    public SentrySetup_Factory(Provider sentryClientProvider, Provider setupRepositoryProvider) {
        this.sentryClientProvider = sentryClientProvider;
        this.setupRepositoryProvider = setupRepositoryProvider;
    }

    @Override
    public app.monitoring.SentrySetup get() {
        return newInstance((reporting.ReportSender) sentryClientProvider.get(), (app.auth.ApiService) setupRepositoryProvider.get());
    }

    /**
     * Stores the providers as given, with no null check, so a null provider fails only when get()
     * runs.
     */
    public static SentrySetup_Factory create(Provider sentryClientProvider, Provider setupRepositoryProvider) {
        return new SentrySetup_Factory(sentryClientProvider, setupRepositoryProvider);
    }

    /**
     * Builds directly from ready values, with no providers involved.
     */
    public static app.monitoring.SentrySetup newInstance(reporting.ReportSender sentryClient, app.auth.ApiService setupRepository) {
        return new app.monitoring.SentrySetup(sentryClient, setupRepository);
    }
}
