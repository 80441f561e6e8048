package callsession;

/**
 * Graph-only: built by MeetingStateUseCase_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class MeetingStateUseCase {
    private final Object meetingStore;

    public MeetingStateUseCase(Object meetingStore) {
        this.meetingStore = meetingStore;
    }
}
