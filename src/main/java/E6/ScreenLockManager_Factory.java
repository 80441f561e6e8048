/*
 * Supplies ScreenLockManager to the dependency graph. Four providers are stored at construction,
 * and get() reads securitySettings, analyticsTracker, userRepository and deviceInfo in that order,
 * passing each result to the matching constructor slot. The factory keeps no instance of its own,
 * so whether two get() calls share dependencies depends only on the providers.
 */
package E6;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new ScreenLockManager on every get() from the current values of its providers.
 */
public final class ScreenLockManager_Factory implements Factory<ScreenLockManager> {
    /**
     * All four fields are raw Providers, so swapping two of them in create or the constructor
     * still compiles but wires the wrong value.
     */
    private final Provider securitySettingsProvider;
    private final Provider analyticsTrackerProvider;
    private final Provider userRepositoryProvider;
    private final Provider deviceInfoProvider;

    public ScreenLockManager_Factory(Provider securitySettingsProvider, Provider analyticsTrackerProvider, Provider userRepositoryProvider, Provider deviceInfoProvider) {
        this.securitySettingsProvider = securitySettingsProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public ScreenLockManager get() {
        return new ScreenLockManager(securitySettingsProvider.get(), analyticsTrackerProvider.get(), userRepositoryProvider.get(), deviceInfoProvider.get());
    }

    public static ScreenLockManager_Factory create(Provider securitySettingsProvider, Provider analyticsTrackerProvider, Provider userRepositoryProvider, Provider deviceInfoProvider) {
        return new ScreenLockManager_Factory(securitySettingsProvider, analyticsTrackerProvider, userRepositoryProvider, deviceInfoProvider);
    }
}
