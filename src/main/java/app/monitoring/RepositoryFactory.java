/*
 * Dagger factory that creates a new SentrySetup on each get(), taking a ReportSender from the
 * first provider and an ApiService from the second. The constructor's argument order decides which
 * provider feeds which parameter, so swapping them would cause a ClassCastException at get().
 */
package app.monitoring;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.auth.ApiService;
import reporting.ReportSender;

public final class RepositoryFactory implements Factory {
    private final Provider clientProvider;
    private final Provider configProvider;

    public RepositoryFactory(Provider provider, Provider provider2) {
        this.clientProvider = provider;
        this.configProvider = provider2;
    }

    public static RepositoryFactory create(Provider provider, Provider provider2) {
        return new RepositoryFactory(provider, provider2);
    }

    public static SentrySetup newInstance(ReportSender reportSender, ApiService apiService) {
        return new SentrySetup(reportSender, apiService);
    }

    @Override
    public SentrySetup get() {
        return newInstance((ReportSender) this.clientProvider.get(), (ApiService) this.configProvider.get());
    }
}
