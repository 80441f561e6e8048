/*
 * Turns three stored providers into a CallLinkRepository each time get() runs. Construction and
 * create() only keep the providers.
 */
package calllinks;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new CallLinkRepository on every get() from the current values of its providers.
 */
public final class CallLinkRepository_Factory implements Factory<CallLinkRepository> {
    private final Provider roomLinkProvider;
    private final Provider callClientProvider;
    private final Provider dispatchersProvider;

    public CallLinkRepository_Factory(Provider roomLinkProvider, Provider callClientProvider, Provider dispatchersProvider) {
        this.roomLinkProvider = roomLinkProvider;
        this.callClientProvider = callClientProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public CallLinkRepository get() {
        // Providers are queried left to right (room link, call client, dispatchers), each once per
        // call. If a provider throws, the build stops before any later provider is asked.
        return new CallLinkRepository(roomLinkProvider.get(), callClientProvider.get(), dispatchersProvider.get());
    }

    public static CallLinkRepository_Factory create(Provider roomLinkProvider, Provider callClientProvider, Provider dispatchersProvider) {
        return new CallLinkRepository_Factory(roomLinkProvider, callClientProvider, dispatchersProvider);
    }
}
