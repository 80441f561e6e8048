package callpermissions;

/**
 * Graph-only: built by CameraPermissionChecker_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class CameraPermissionChecker {
    private final Object permissionStore;

    public CameraPermissionChecker(Object permissionStore) {
        this.permissionStore = permissionStore;
    }
}
