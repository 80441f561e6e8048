package callsession;

/**
 * Graph-only: built by CallSessionRepository_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class CallSessionRepository {
    private final Object videoCallApi;
    private final Object videoCallService;
    private final Object callRoom;

    public CallSessionRepository(Object videoCallApi, Object videoCallService, Object callRoom) {
        this.videoCallApi = videoCallApi;
        this.videoCallService = videoCallService;
        this.callRoom = callRoom;
    }
}
