/*
 * Gives the graph SettingsViewModel instances built from a MessagingApi, a BiometricAvailability
 * and a SchedulerProvider. create() keeps the three providers, and get() resolves them on each
 * call before handing the values to newInstance.
 */
package settings;

import api.messaging.MessagingApi;
import app.biometric.BiometricAvailability;
import app.schedulers.SchedulerProvider;
import ch.velsator.boardroom.feature.settings.SettingsViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SettingsViewModel from its three providers; each get() asks them again for a new view model.
 */
public final class SettingsViewModel_Factory implements Factory {
    /**
     * get() casts this provider's value to MessagingApi.
     */
    private final Provider featureFlipperRepositoryProvider;
    private final Provider biometricProvider;
    private final Provider dispatchersProvider;

    public SettingsViewModel_Factory(Provider featureFlipperRepositoryProvider, Provider biometricProvider, Provider dispatchersProvider) {
        this.featureFlipperRepositoryProvider = featureFlipperRepositoryProvider;
        this.biometricProvider = biometricProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public SettingsViewModel get() {
        // The three casts follow the constructor's order. A provider bound to a different type
        // throws ClassCastException here, not at create().
        return newInstance((MessagingApi) featureFlipperRepositoryProvider.get(), (BiometricAvailability) biometricProvider.get(), (SchedulerProvider) dispatchersProvider.get());
    }

    public static SettingsViewModel_Factory create(Provider featureFlipperRepositoryProvider, Provider biometricProvider, Provider dispatchersProvider) {
        return new SettingsViewModel_Factory(featureFlipperRepositoryProvider, biometricProvider, dispatchersProvider);
    }

    /**
     * Usable without providers when the three values are already at hand.
     */
    public static SettingsViewModel newInstance(MessagingApi featureFlipperRepository, BiometricAvailability biometric, SchedulerProvider dispatchers) {
        return new SettingsViewModel(featureFlipperRepository, biometric, dispatchers);
    }
}
