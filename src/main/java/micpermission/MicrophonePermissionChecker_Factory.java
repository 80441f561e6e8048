/*
 * Typed as Factory<MicrophonePermissionChecker>, so get() needs no cast. It passes the
 * permission-store provider's value on as Object.
 */
package micpermission;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new MicrophonePermissionChecker on every get() from the current values of its providers.
 */
public final class MicrophonePermissionChecker_Factory implements Factory<MicrophonePermissionChecker> {
    private final Provider permissionStoreProvider;

    public MicrophonePermissionChecker_Factory(Provider permissionStoreProvider) {
        this.permissionStoreProvider = permissionStoreProvider;
    }

    @Override
    public MicrophonePermissionChecker get() {
        // Whatever the provider returns, null included, is stored without a check, since the
        // checker's constructor takes Object.
        return new MicrophonePermissionChecker(permissionStoreProvider.get());
    }

    public static MicrophonePermissionChecker_Factory create(Provider permissionStoreProvider) {
        return new MicrophonePermissionChecker_Factory(permissionStoreProvider);
    }
}
