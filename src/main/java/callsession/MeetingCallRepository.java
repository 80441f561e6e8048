package callsession;

/**
 * Graph-only: built by MeetingCallRepository_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class MeetingCallRepository {
    private final Object meetingStore;
    private final Object documentStorage;
    private final Object presence;

    public MeetingCallRepository(Object meetingStore, Object documentStorage, Object presence) {
        this.meetingStore = meetingStore;
        this.documentStorage = documentStorage;
        this.presence = presence;
    }
}
