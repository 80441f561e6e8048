package E6;

/**
 * Graph-only: built by ScreenLockManager_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class ScreenLockManager {
    private final Object securitySettings;
    private final Object analyticsTracker;
    private final Object userRepository;
    private final Object deviceInfo;

    public ScreenLockManager(Object securitySettings, Object analyticsTracker, Object userRepository, Object deviceInfo) {
        this.securitySettings = securitySettings;
        this.analyticsTracker = analyticsTracker;
        this.userRepository = userRepository;
        this.deviceInfo = deviceInfo;
    }
}
