package callcontrols;

/**
 * Graph-only: built by CallEventMapper_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class CallEventMapper {
    private final Object meetingParticipants;
    private final Object user;

    public CallEventMapper(Object meetingParticipants, Object user) {
        this.meetingParticipants = meetingParticipants;
        this.user = user;
    }
}
