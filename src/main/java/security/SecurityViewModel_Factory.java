/*
 * Gives the graph SecurityViewModel instances built from a BiometricAvailability and a
 * SchedulerProvider. create() keeps the providers, and get() resolves them on each call and passes
 * the results to newInstance.
 */
package security;

import app.biometric.BiometricAvailability;
import app.schedulers.SchedulerProvider;
import ch.velsator.boardroom.feature.security.SecurityViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SecurityViewModel from its two providers; each get() asks them again for a new view model.
 */
public final class SecurityViewModel_Factory implements Factory {
    private final Provider biometricProvider;
    private final Provider dispatchersProvider;

    public SecurityViewModel_Factory(Provider biometricProvider, Provider dispatchersProvider) {
        this.biometricProvider = biometricProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public SecurityViewModel get() {
        // The casts turn the raw providers' Object results into the constructor's types; a
        // provider bound to another type fails here with ClassCastException.
        return newInstance((BiometricAvailability) biometricProvider.get(), (SchedulerProvider) dispatchersProvider.get());
    }

    public static SecurityViewModel_Factory create(Provider biometricProvider, Provider dispatchersProvider) {
        return new SecurityViewModel_Factory(biometricProvider, dispatchersProvider);
    }

    /**
     * Builds the view model directly from ready values.
     */
    public static SecurityViewModel newInstance(BiometricAvailability biometric, SchedulerProvider dispatchers) {
        return new SecurityViewModel(biometric, dispatchers);
    }
}
