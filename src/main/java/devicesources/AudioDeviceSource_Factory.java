package devicesources;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new AudioDeviceSource on every get() from the current values of its providers.
 */
public final class AudioDeviceSource_Factory implements Factory<AudioDeviceSource> {
    private final Provider applicationContextProvider;

    public AudioDeviceSource_Factory(Provider applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    @Override
    public AudioDeviceSource get() {
        return new AudioDeviceSource(applicationContextProvider.get());
    }

    public static AudioDeviceSource_Factory create(Provider applicationContextProvider) {
        return new AudioDeviceSource_Factory(applicationContextProvider);
    }
}
