/*
 * Dagger factory for MeetingRoomViewModel. The constructor captures twenty-four providers, and
 * each get() resolves every one of them and hands the results, in declaration order, to the view
 * model's constructor. No instance is cached here, so repeated get() calls produce distinct view
 * models. Any sharing of dependencies comes from the providers themselves, for example a provider
 * that returns the same object each time.
 */
package meetingroom;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new MeetingRoomViewModel on every get() from the current values of its providers.
 */
public final class MeetingRoomViewModel_Factory implements Factory<MeetingRoomViewModel> {
    /**
     * All providers are raw, so get() passes their values on as Object without casts. A provider
     * bound to the wrong type is not caught in this class.
     */
    private final Provider contextProvider;
    private final Provider noteLoaderProvider;
    private final Provider eventTrackerProvider;
    private final Provider ralveRenProvider;
    private final Provider callStatusReaderProvider;
    private final Provider agendaNavigatorProvider;
    private final Provider navigatorProvider;
    private final Provider agendaGrouperProvider;
    private final Provider agendaSectionBuilderProvider;
    private final Provider annotationsProvider;
    private final Provider commentVisibilityProvider;
    private final Provider networkStateProvider;
    private final Provider dispatchersProvider;
    private final Provider connectivityProvider;
    /**
     * This provider is read again on every get(), so a view model built later sees whatever value
     * the provider returns at that moment, not a value captured when the factory was made.
     */
    private final Provider meetingIdProvider;
    private final Provider taskRepositoryProvider;
    private final Provider tickerProvider;
    private final Provider userRepositoryProvider;
    private final Provider permissionCheckerProvider;
    private final Provider meetingRepositoryProvider;
    private final Provider appStateProvider;
    private final Provider agendaCacheProvider;
    private final Provider documentOpenerProvider;
    private final Provider taskTrackerProvider;

    /**
     * Constructor parameters mirror the fields one to one, and the field order fixes the argument
     * order in get(). Adding a dependency therefore means inserting it at the same position in the
     * fields, this constructor, get(), create() and MeetingRoomViewModel's constructor.
     */
    public MeetingRoomViewModel_Factory(Provider contextProvider, Provider noteLoaderProvider, Provider eventTrackerProvider, Provider ralveRenProvider, Provider callStatusReaderProvider, Provider agendaNavigatorProvider, Provider navigatorProvider, Provider agendaGrouperProvider, Provider agendaSectionBuilderProvider, Provider annotationsProvider, Provider commentVisibilityProvider, Provider networkStateProvider, Provider dispatchersProvider, Provider connectivityProvider, Provider meetingIdProvider, Provider taskRepositoryProvider, Provider tickerProvider, Provider userRepositoryProvider, Provider permissionCheckerProvider, Provider meetingRepositoryProvider, Provider appStateProvider, Provider agendaCacheProvider, Provider documentOpenerProvider, Provider taskTrackerProvider) {
        this.contextProvider = contextProvider;
        this.noteLoaderProvider = noteLoaderProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.ralveRenProvider = ralveRenProvider;
        this.callStatusReaderProvider = callStatusReaderProvider;
        this.agendaNavigatorProvider = agendaNavigatorProvider;
        this.navigatorProvider = navigatorProvider;
        this.agendaGrouperProvider = agendaGrouperProvider;
        this.agendaSectionBuilderProvider = agendaSectionBuilderProvider;
        this.annotationsProvider = annotationsProvider;
        this.commentVisibilityProvider = commentVisibilityProvider;
        this.networkStateProvider = networkStateProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.connectivityProvider = connectivityProvider;
        this.meetingIdProvider = meetingIdProvider;
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.tickerProvider = tickerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.meetingRepositoryProvider = meetingRepositoryProvider;
        this.appStateProvider = appStateProvider;
        this.agendaCacheProvider = agendaCacheProvider;
        this.documentOpenerProvider = documentOpenerProvider;
        this.taskTrackerProvider = taskTrackerProvider;
    }

    /**
     * Creates a fresh MeetingRoomViewModel on every call. Nothing is memoized here, so any scoping
     * has to come from whatever holds this factory.
     */
    @Override
    public MeetingRoomViewModel get() {
        // Arguments are evaluated left to right, so the providers are called from contextProvider
        // through taskTrackerProvider. If one throws, the later ones are not called and no view
        // model is created. Because all twenty-four parameters are Object, passing ticker where
        // userRepository belongs would still compile.
        return new MeetingRoomViewModel(contextProvider.get(), noteLoaderProvider.get(), eventTrackerProvider.get(), ralveRenProvider.get(), callStatusReaderProvider.get(), agendaNavigatorProvider.get(), navigatorProvider.get(), agendaGrouperProvider.get(), agendaSectionBuilderProvider.get(), annotationsProvider.get(), commentVisibilityProvider.get(), networkStateProvider.get(), dispatchersProvider.get(), connectivityProvider.get(), meetingIdProvider.get(), taskRepositoryProvider.get(), tickerProvider.get(), userRepositoryProvider.get(), permissionCheckerProvider.get(), meetingRepositoryProvider.get(), appStateProvider.get(), agendaCacheProvider.get(), documentOpenerProvider.get(), taskTrackerProvider.get());
    }

    /**
     * Static counterpart of the constructor, with the same parameter order. Every call returns a
     * new factory holding the given providers, with no caching and no null checks.
     */
    public static MeetingRoomViewModel_Factory create(Provider contextProvider, Provider noteLoaderProvider, Provider eventTrackerProvider, Provider ralveRenProvider, Provider callStatusReaderProvider, Provider agendaNavigatorProvider, Provider navigatorProvider, Provider agendaGrouperProvider, Provider agendaSectionBuilderProvider, Provider annotationsProvider, Provider commentVisibilityProvider, Provider networkStateProvider, Provider dispatchersProvider, Provider connectivityProvider, Provider meetingIdProvider, Provider taskRepositoryProvider, Provider tickerProvider, Provider userRepositoryProvider, Provider permissionCheckerProvider, Provider meetingRepositoryProvider, Provider appStateProvider, Provider agendaCacheProvider, Provider documentOpenerProvider, Provider taskTrackerProvider) {
        return new MeetingRoomViewModel_Factory(contextProvider, noteLoaderProvider, eventTrackerProvider, ralveRenProvider, callStatusReaderProvider, agendaNavigatorProvider, navigatorProvider, agendaGrouperProvider, agendaSectionBuilderProvider, annotationsProvider, commentVisibilityProvider, networkStateProvider, dispatchersProvider, connectivityProvider, meetingIdProvider, taskRepositoryProvider, tickerProvider, userRepositoryProvider, permissionCheckerProvider, meetingRepositoryProvider, appStateProvider, agendaCacheProvider, documentOpenerProvider, taskTrackerProvider);
    }
}
