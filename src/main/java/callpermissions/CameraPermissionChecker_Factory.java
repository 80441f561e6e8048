package callpermissions;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new CameraPermissionChecker on every get() from the current values of its providers.
 */
public final class CameraPermissionChecker_Factory implements Factory<CameraPermissionChecker> {
    private final Provider permissionStoreProvider;

    public CameraPermissionChecker_Factory(Provider permissionStoreProvider) {
        this.permissionStoreProvider = permissionStoreProvider;
    }

    @Override
    public CameraPermissionChecker get() {
        return new CameraPermissionChecker(permissionStoreProvider.get());
    }

    public static CameraPermissionChecker_Factory create(Provider permissionStoreProvider) {
        return new CameraPermissionChecker_Factory(permissionStoreProvider);
    }
}
