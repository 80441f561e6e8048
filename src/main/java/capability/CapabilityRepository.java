package capability;

/**
 * Graph-only: built by CapabilityRepository_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class CapabilityRepository {
    private final Object session;
    private final Object store;
    private final Object failureMapper;

    public CapabilityRepository(Object session, Object store, Object failureMapper) {
        this.session = session;
        this.store = store;
        this.failureMapper = failureMapper;
    }
}
