package encryptiondata;

/**
 * Graph-only: built by EncryptionRepository_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class EncryptionRepository {
    private final Object thirtySecondAppDependency;
    private final Object analyticsTracker;
    private final Object logger;

    public EncryptionRepository(Object thirtySecondAppDependency, Object analyticsTracker, Object logger) {
        this.thirtySecondAppDependency = thirtySecondAppDependency;
        this.analyticsTracker = analyticsTracker;
        this.logger = logger;
    }
}
