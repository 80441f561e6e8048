/*
 * Dagger factory for BluetoothDeviceSource: it keeps two untyped providers and on each get()
 * passes their current values, without casts, to the constructor.
 */
package bluetooth;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new BluetoothDeviceSource on every get() from the current values of its providers.
 */
public final class BluetoothDeviceSource_Factory implements Factory<BluetoothDeviceSource> {
    private final Provider bluetoothAdapterProvider;
    /**
     * The constructor takes Object, so neither provider's value is cast or type-checked.
     */
    private final Provider bluetoothPermissionCheckerProvider;

    public BluetoothDeviceSource_Factory(Provider bluetoothAdapterProvider, Provider bluetoothPermissionCheckerProvider) {
        this.bluetoothAdapterProvider = bluetoothAdapterProvider;
        this.bluetoothPermissionCheckerProvider = bluetoothPermissionCheckerProvider;
    }

    @Override
    public BluetoothDeviceSource get() {
        // Adapter value first, permission checker second, matching the constructor's parameter
        // order.
        return new BluetoothDeviceSource(bluetoothAdapterProvider.get(), bluetoothPermissionCheckerProvider.get());
    }

    /**
     * Static equivalent of the constructor, with the same argument order.
     */
    public static BluetoothDeviceSource_Factory create(Provider bluetoothAdapterProvider, Provider bluetoothPermissionCheckerProvider) {
        return new BluetoothDeviceSource_Factory(bluetoothAdapterProvider, bluetoothPermissionCheckerProvider);
    }
}
