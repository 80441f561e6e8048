/*
 * Produces EncryptionRepository instances for the dependency graph: create() wraps three
 * providers, and each get() reads all three at that moment and passes the values straight to the
 * constructor. No instance is cached or shared between calls.
 */
package encryptiondata;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new EncryptionRepository on every get() from the current values of its providers.
 */
public final class EncryptionRepository_Factory implements Factory<EncryptionRepository> {
    private final Provider thirtySecondAppDependencyProvider;
    private final Provider analyticsTrackerProvider;
    private final Provider loggerProvider;

    public EncryptionRepository_Factory(Provider thirtySecondAppDependencyProvider, Provider analyticsTrackerProvider, Provider loggerProvider) {
        this.thirtySecondAppDependencyProvider = thirtySecondAppDependencyProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public EncryptionRepository get() {
        // The providers are read left to right in constructor order, and their values go in as
        // Object, so no cast here can fail.
        return new EncryptionRepository(thirtySecondAppDependencyProvider.get(), analyticsTrackerProvider.get(), loggerProvider.get());
    }

    public static EncryptionRepository_Factory create(Provider thirtySecondAppDependencyProvider, Provider analyticsTrackerProvider, Provider loggerProvider) {
        return new EncryptionRepository_Factory(thirtySecondAppDependencyProvider, analyticsTrackerProvider, loggerProvider);
    }
}
