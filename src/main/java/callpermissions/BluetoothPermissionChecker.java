package callpermissions;

/**
 * Graph-only: built by BluetoothPermissionChecker_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class BluetoothPermissionChecker {
    private final Object applicationContext;

    public BluetoothPermissionChecker(Object applicationContext) {
        this.applicationContext = applicationContext;
    }
}
