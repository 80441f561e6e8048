package agendaview;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new AgendaViewModel on every get() from the current values of its providers.
 */
public final class AgendaViewModel_Factory implements Factory<AgendaViewModel> {
    private final Provider agendaLoaderProvider;
    private final Provider meetingContextProvider;
    private final Provider meetingLoaderProvider;
    private final Provider agendaSorterProvider;
    private final Provider agendaItemReaderProvider;
    private final Provider agendaItemWriterProvider;
    private final Provider eventTrackerProvider;
    private final Provider appStateProvider;
    private final Provider taskCounterProvider;
    private final Provider meetingIdProvider;
    private final Provider dispatchersProvider;

    public AgendaViewModel_Factory(Provider agendaLoaderProvider, Provider meetingContextProvider, Provider meetingLoaderProvider, Provider agendaSorterProvider, Provider agendaItemReaderProvider, Provider agendaItemWriterProvider, Provider eventTrackerProvider, Provider appStateProvider, Provider taskCounterProvider, Provider meetingIdProvider, Provider dispatchersProvider) {
        this.agendaLoaderProvider = agendaLoaderProvider;
        this.meetingContextProvider = meetingContextProvider;
        this.meetingLoaderProvider = meetingLoaderProvider;
        this.agendaSorterProvider = agendaSorterProvider;
        this.agendaItemReaderProvider = agendaItemReaderProvider;
        this.agendaItemWriterProvider = agendaItemWriterProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.appStateProvider = appStateProvider;
        this.taskCounterProvider = taskCounterProvider;
        this.meetingIdProvider = meetingIdProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public AgendaViewModel get() {
        return new AgendaViewModel(agendaLoaderProvider.get(), meetingContextProvider.get(), meetingLoaderProvider.get(), agendaSorterProvider.get(), agendaItemReaderProvider.get(), agendaItemWriterProvider.get(), eventTrackerProvider.get(), appStateProvider.get(), taskCounterProvider.get(), meetingIdProvider.get(), dispatchersProvider.get());
    }

    public static AgendaViewModel_Factory create(Provider agendaLoaderProvider, Provider meetingContextProvider, Provider meetingLoaderProvider, Provider agendaSorterProvider, Provider agendaItemReaderProvider, Provider agendaItemWriterProvider, Provider eventTrackerProvider, Provider appStateProvider, Provider taskCounterProvider, Provider meetingIdProvider, Provider dispatchersProvider) {
        return new AgendaViewModel_Factory(agendaLoaderProvider, meetingContextProvider, meetingLoaderProvider, agendaSorterProvider, agendaItemReaderProvider, agendaItemWriterProvider, eventTrackerProvider, appStateProvider, taskCounterProvider, meetingIdProvider, dispatchersProvider);
    }
}
