/*
 * An androidx ViewModel that only stores twenty-four injected dependencies as Object fields. It
 * declares no methods, so the constructor writes each field once and nothing in this class reads
 * them. onCleared() is not overridden, so nothing here lets go of these references when the view
 * model is cleared; they live as long as the instance does.
 */
package meetingroom;

import androidx.lifecycle.ViewModel;

/**
 * Graph-only: built by MeetingRoomViewModel_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class MeetingRoomViewModel extends ViewModel {
    private final Object context;
    private final Object noteLoader;
    private final Object eventTracker;
    private final Object ralveRen;
    private final Object callStatusReader;
    private final Object agendaNavigator;
    private final Object navigator;
    private final Object agendaGrouper;
    private final Object agendaSectionBuilder;
    private final Object annotations;
    private final Object commentVisibility;
    private final Object networkState;
    private final Object dispatchers;
    private final Object connectivity;
    /**
     * meetingId is typed Object like the rest, so its form is whatever the binding behind
     * MeetingRoomViewModel_Factory's meetingIdProvider supplies.
     */
    private final Object meetingId;
    private final Object taskRepository;
    private final Object ticker;
    private final Object userRepository;
    private final Object permissionChecker;
    private final Object meetingRepository;
    private final Object appState;
    private final Object agendaCache;
    private final Object documentOpener;
    private final Object taskTracker;

    /**
     * Parameter order must match MeetingRoomViewModel_Factory.get(), which passes provider values
     * by position. All parameters are typed Object, so a reordering on either side still compiles
     * and silently swaps dependencies.
     */
    public MeetingRoomViewModel(Object context, Object noteLoader, Object eventTracker, Object ralveRen, Object callStatusReader, Object agendaNavigator, Object navigator, Object agendaGrouper, Object agendaSectionBuilder, Object annotations, Object commentVisibility, Object networkState, Object dispatchers, Object connectivity, Object meetingId, Object taskRepository, Object ticker, Object userRepository, Object permissionChecker, Object meetingRepository, Object appState, Object agendaCache, Object documentOpener, Object taskTracker) {
        this.context = context;
        this.noteLoader = noteLoader;
        this.eventTracker = eventTracker;
        this.ralveRen = ralveRen;
        this.callStatusReader = callStatusReader;
        this.agendaNavigator = agendaNavigator;
        this.navigator = navigator;
        this.agendaGrouper = agendaGrouper;
        this.agendaSectionBuilder = agendaSectionBuilder;
        this.annotations = annotations;
        this.commentVisibility = commentVisibility;
        this.networkState = networkState;
        this.dispatchers = dispatchers;
        this.connectivity = connectivity;
        this.meetingId = meetingId;
        this.taskRepository = taskRepository;
        this.ticker = ticker;
        this.userRepository = userRepository;
        this.permissionChecker = permissionChecker;
        this.meetingRepository = meetingRepository;
        this.appState = appState;
        this.agendaCache = agendaCache;
        this.documentOpener = documentOpener;
        this.taskTracker = taskTracker;
    }
}
