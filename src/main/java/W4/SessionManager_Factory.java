package W4;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new SessionManager on every get() from the current values of its providers.
 */
public final class SessionManager_Factory implements Factory<SessionManager> {
    private final Provider sessionStoreProvider;

    public SessionManager_Factory(Provider sessionStoreProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
    }

    @Override
    public SessionManager get() {
        return new SessionManager(sessionStoreProvider.get());
    }

    public static SessionManager_Factory create(Provider sessionStoreProvider) {
        return new SessionManager_Factory(sessionStoreProvider);
    }
}
