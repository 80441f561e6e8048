package W4;

/**
 * Graph-only: built by SessionManager_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class SessionManager {
    private final Object sessionStore;

    public SessionManager(Object sessionStore) {
        this.sessionStore = sessionStore;
    }
}
