/*
 * Gathers six providers for a capability controller, among them a session, a failure mapper, a
 * store, a capability repository and dispatchers, and keeps them in final fields. The constructor
 * only assigns them, so no provider is asked for a value while the object is built.
 */
package capability;

import javax.inject.Provider;

/**
 * Graph-only: AppComponent2 builds it over these providers; nothing in the tree calls it yet.
 */
public final class CapabilityControllerFactory {
    private final Provider sessionProvider;
    private final Provider failureMapperProvider;
    private final Provider storeProvider;
    private final Provider capabilityRepositoryProvider;
    private final Provider eventTrackerProvider;
    private final Provider dispatchersProvider;

    /**
     * Nulls are stored unchecked.
     */
    public CapabilityControllerFactory(Provider sessionProvider, Provider failureMapperProvider, Provider storeProvider, Provider capabilityRepositoryProvider, Provider eventTrackerProvider, Provider dispatchersProvider) {
        this.sessionProvider = sessionProvider;
        this.failureMapperProvider = failureMapperProvider;
        this.storeProvider = storeProvider;
        this.capabilityRepositoryProvider = capabilityRepositoryProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.dispatchersProvider = dispatchersProvider;
    }
}
