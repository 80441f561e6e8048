package micpermission;

/**
 * Graph-only: built by MicrophonePermissionChecker_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class MicrophonePermissionChecker {
    private final Object permissionStore;

    public MicrophonePermissionChecker(Object permissionStore) {
        this.permissionStore = permissionStore;
    }
}
