package devicesources;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new NetworkQualitySource on every get() from the current values of its providers.
 */
public final class NetworkQualitySource_Factory implements Factory<NetworkQualitySource> {
    private final Provider connectivityProvider;

    public NetworkQualitySource_Factory(Provider connectivityProvider) {
        this.connectivityProvider = connectivityProvider;
    }

    @Override
    public NetworkQualitySource get() {
        return new NetworkQualitySource(connectivityProvider.get());
    }

    public static NetworkQualitySource_Factory create(Provider connectivityProvider) {
        return new NetworkQualitySource_Factory(connectivityProvider);
    }
}
