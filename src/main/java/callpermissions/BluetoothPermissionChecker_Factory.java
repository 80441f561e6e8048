/*
 * Keeps one provider for the application context and builds a BluetoothPermissionChecker from its
 * value on each get(). create() does the same as the constructor.
 */
package callpermissions;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new BluetoothPermissionChecker on every get() from the current values of its providers.
 */
public final class BluetoothPermissionChecker_Factory implements Factory<BluetoothPermissionChecker> {
    private final Provider applicationContextProvider;

    public BluetoothPermissionChecker_Factory(Provider applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    @Override
    public BluetoothPermissionChecker get() {
        // The raw provider yields an Object, which the checker's constructor accepts without a
        // cast.
        return new BluetoothPermissionChecker(applicationContextProvider.get());
    }

    public static BluetoothPermissionChecker_Factory create(Provider applicationContextProvider) {
        return new BluetoothPermissionChecker_Factory(applicationContextProvider);
    }
}
