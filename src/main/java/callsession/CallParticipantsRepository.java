package callsession;

/**
 * Graph-only: built by CallParticipantsRepository_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class CallParticipantsRepository {
    private final Object callRoom;
    private final Object callClient;

    public CallParticipantsRepository(Object callRoom, Object callClient) {
        this.callRoom = callRoom;
        this.callClient = callClient;
    }
}
