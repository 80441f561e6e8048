/*
 * Supplies NetworkMonitor instances from a ConnectivityManager and a SchedulerProvider. get()
 * reads both providers and passes their values to newInstance, the only place the constructor is
 * called. create does the same as the constructor.
 */
package app.network;

import android.net.ConnectivityManager;
import app.schedulers.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new NetworkMonitor on every get() from the current values of its providers.
 */
public final class NetworkMonitor_Factory implements Factory<NetworkMonitor> {
    private final Provider<ConnectivityManager> connectivityManagerProvider;
    private final Provider<SchedulerProvider> dispatchersProviderProvider;

    public NetworkMonitor_Factory(
            Provider<ConnectivityManager> connectivityManagerProvider,
            Provider<SchedulerProvider> dispatchersProviderProvider) {
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.dispatchersProviderProvider = dispatchersProviderProvider;
    }

    @Override
    public NetworkMonitor get() {
        // Both providers are queried on every call, in argument order; nothing is cached here.
        return newInstance(connectivityManagerProvider.get(), dispatchersProviderProvider.get());
    }

    public static NetworkMonitor_Factory create(
            Provider<ConnectivityManager> connectivityManagerProvider,
            Provider<SchedulerProvider> dispatchersProviderProvider) {
        return new NetworkMonitor_Factory(connectivityManagerProvider, dispatchersProviderProvider);
    }

    /**
     * Builds from ready values with no providers, taking the same arguments in the same order as
     * the constructor.
     */
    public static NetworkMonitor newInstance(
            ConnectivityManager connectivityManager,
            SchedulerProvider dispatchersProvider) {
        return new NetworkMonitor(connectivityManager, dispatchersProvider);
    }
}
