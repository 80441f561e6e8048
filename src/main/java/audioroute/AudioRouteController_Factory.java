package audioroute;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new AudioRouteController on every get() from the current values of its providers.
 */
public final class AudioRouteController_Factory implements Factory<AudioRouteController> {
    private final Provider audioDeviceSourceProvider;

    public AudioRouteController_Factory(Provider audioDeviceSourceProvider) {
        this.audioDeviceSourceProvider = audioDeviceSourceProvider;
    }

    @Override
    public AudioRouteController get() {
        return new AudioRouteController(audioDeviceSourceProvider.get());
    }

    public static AudioRouteController_Factory create(Provider audioDeviceSourceProvider) {
        return new AudioRouteController_Factory(audioDeviceSourceProvider);
    }
}
