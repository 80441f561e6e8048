package agendaview;

import androidx.lifecycle.ViewModel;

/**
 * Graph-only: built by AgendaViewModel_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class AgendaViewModel extends ViewModel {
    private final Object agendaLoader;
    private final Object meetingContext;
    private final Object meetingLoader;
    private final Object agendaSorter;
    private final Object agendaItemReader;
    private final Object agendaItemWriter;
    private final Object eventTracker;
    private final Object appState;
    private final Object taskCounter;
    private final Object meetingId;
    private final Object dispatchers;

    public AgendaViewModel(Object agendaLoader, Object meetingContext, Object meetingLoader, Object agendaSorter, Object agendaItemReader, Object agendaItemWriter, Object eventTracker, Object appState, Object taskCounter, Object meetingId, Object dispatchers) {
        this.agendaLoader = agendaLoader;
        this.meetingContext = meetingContext;
        this.meetingLoader = meetingLoader;
        this.agendaSorter = agendaSorter;
        this.agendaItemReader = agendaItemReader;
        this.agendaItemWriter = agendaItemWriter;
        this.eventTracker = eventTracker;
        this.appState = appState;
        this.taskCounter = taskCounter;
        this.meetingId = meetingId;
        this.dispatchers = dispatchers;
    }
}
