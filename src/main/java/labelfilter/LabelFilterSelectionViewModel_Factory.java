/*
 * A Dagger factory for LabelFilterViewModel. create keeps four providers. get reads them in order,
 * casts their values to DocumentRepository, EventTracker, RoomContext and Context, and passes them
 * to newInstance, which calls the constructor.
 */
package labelfilter;

import android.content.Context;
import app.analytics.EventTracker;
import app.factory.DocumentRepository;
import app.room.RoomContext;
import ch.velsator.boardroom.feature.library.labels.filterselection.LabelFilterViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a LabelFilterViewModel from its four providers; each get() asks them again for a new view model.
 */
public final class LabelFilterSelectionViewModel_Factory implements Factory {
    private final Provider libraryRepositoryProvider;
    private final Provider analyticsProvider;
    private final Provider roomContextProvider;
    private final Provider contextProvider;

    /**
     * Parameter order is the order in which get reads and casts the providers; reordering one
     * without the other still compiles but fails in get with a ClassCastException.
     */
    public LabelFilterSelectionViewModel_Factory(Provider libraryRepositoryProvider, Provider analyticsProvider, Provider roomContextProvider, Provider contextProvider) {
        this.libraryRepositoryProvider = libraryRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.roomContextProvider = roomContextProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public LabelFilterViewModel get() {
        // Context is read from its provider on each get, so the view model receives whichever
        // Context that provider yields at that moment.
        return newInstance((DocumentRepository) libraryRepositoryProvider.get(), (EventTracker) analyticsProvider.get(), (RoomContext) roomContextProvider.get(), (Context) contextProvider.get());
    }

    public static LabelFilterSelectionViewModel_Factory create(Provider libraryRepositoryProvider, Provider analyticsProvider, Provider roomContextProvider, Provider contextProvider) {
        return new LabelFilterSelectionViewModel_Factory(libraryRepositoryProvider, analyticsProvider, roomContextProvider, contextProvider);
    }

    public static LabelFilterViewModel newInstance(DocumentRepository libraryRepository, EventTracker analytics, RoomContext roomContext, Context context) {
        return new LabelFilterViewModel(libraryRepository, analytics, roomContext, context);
    }
}
