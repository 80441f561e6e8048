package meetingroom;

/**
 * Graph-only: built by AgendaGrouper_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class AgendaGrouper {
    private final Object agendaSorter;

    public AgendaGrouper(Object agendaSorter) {
        this.agendaSorter = agendaSorter;
    }
}
