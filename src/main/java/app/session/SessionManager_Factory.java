/*
 * A dependency-injection factory for SessionManager: the constructor or create() stores two
 * providers, and each get() takes a current MdkStorage and SchedulerProvider from them and passes
 * both to newInstance, which calls the SessionManager constructor. Nothing is cached, so every
 * get() returns a new SessionManager.
 */
package app.session;

import app.schedulers.SchedulerProvider;
import app.security.MdkStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SessionManager on every get() from the current values of its providers.
 */
public final class SessionManager_Factory implements Factory<SessionManager> {
    private final Provider<MdkStorage> mdkStorageProvider;
    private final Provider<SchedulerProvider> dispatchersProvider;

    public SessionManager_Factory(
            Provider<MdkStorage> mdkStorageProvider,
            Provider<SchedulerProvider> dispatchersProvider) {
        this.mdkStorageProvider = mdkStorageProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public SessionManager get() {
        // Both providers are asked again on every call rather than once at construction, storage
        // first and dispatchers second, matching the constructor's parameter order.
        return newInstance(mdkStorageProvider.get(), dispatchersProvider.get());
    }

    public static SessionManager_Factory create(
            Provider<MdkStorage> mdkStorageProvider,
            Provider<SchedulerProvider> dispatchersProvider) {
        return new SessionManager_Factory(mdkStorageProvider, dispatchersProvider);
    }

    public static SessionManager newInstance(MdkStorage mdkStorage, SchedulerProvider dispatchers) {
        return new SessionManager(mdkStorage, dispatchers);
    }
}
