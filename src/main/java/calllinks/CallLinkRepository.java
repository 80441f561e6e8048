package calllinks;

/**
 * Graph-only: built by CallLinkRepository_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class CallLinkRepository {
    private final Object roomLink;
    private final Object callClient;
    private final Object dispatchers;

    public CallLinkRepository(Object roomLink, Object callClient, Object dispatchers) {
        this.roomLink = roomLink;
        this.callClient = callClient;
        this.dispatchers = dispatchers;
    }
}
