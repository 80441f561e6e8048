package bluetooth;

/**
 * Graph-only: built by BluetoothDeviceSource_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class BluetoothDeviceSource {
    private final Object bluetoothAdapter;
    private final Object bluetoothPermissionChecker;

    public BluetoothDeviceSource(Object bluetoothAdapter, Object bluetoothPermissionChecker) {
        this.bluetoothAdapter = bluetoothAdapter;
        this.bluetoothPermissionChecker = bluetoothPermissionChecker;
    }
}
