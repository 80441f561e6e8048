/*
 * Builds a CapabilityRepository from session, store and failure-mapper providers, asking them only
 * when get() runs. create() is a static route to the same constructor.
 */
package capability;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new CapabilityRepository on every get() from the current values of its providers.
 */
public final class CapabilityRepository_Factory implements Factory<CapabilityRepository> {
    private final Provider sessionProvider;
    private final Provider storeProvider;
    private final Provider failureMapperProvider;

    public CapabilityRepository_Factory(Provider sessionProvider, Provider storeProvider, Provider failureMapperProvider) {
        this.sessionProvider = sessionProvider;
        this.storeProvider = storeProvider;
        this.failureMapperProvider = failureMapperProvider;
    }

    @Override
    public CapabilityRepository get() {
        // The order here is session, store, failure mapper, and it must match the repository
        // constructor's parameters. Because everything is typed as Object, the compiler would not
        // flag a swap.
        return new CapabilityRepository(sessionProvider.get(), storeProvider.get(), failureMapperProvider.get());
    }

    public static CapabilityRepository_Factory create(Provider sessionProvider, Provider storeProvider, Provider failureMapperProvider) {
        return new CapabilityRepository_Factory(sessionProvider, storeProvider, failureMapperProvider);
    }
}
