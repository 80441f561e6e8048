/*
 * Gives the graph RoomSelectorViewModel instances built from SharedPreferences and an
 * EventTracker. create() stores the providers, and get() resolves them and hands the values to
 * newInstance.
 */
package roomlist;

import android.content.SharedPreferences;
import app.analytics.EventTracker;
import ch.velsator.boardroom.feature.roomlist.RoomSelectorViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a RoomSelectorViewModel from its two providers; each get() asks them again for a new view model.
 */
public final class RoomListViewModel_Factory implements Factory {
    private final Provider sharedPreferencesProvider;
    private final Provider analyticsProvider;

    public RoomListViewModel_Factory(Provider sharedPreferencesProvider, Provider analyticsProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public RoomSelectorViewModel get() {
        // The raw providers return Object, so a provider bound to the wrong type fails here with
        // ClassCastException when get() runs.
        return newInstance((SharedPreferences) sharedPreferencesProvider.get(), (EventTracker) analyticsProvider.get());
    }

    public static RoomListViewModel_Factory create(Provider sharedPreferencesProvider, Provider analyticsProvider) {
        return new RoomListViewModel_Factory(sharedPreferencesProvider, analyticsProvider);
    }

    /**
     * Lets a caller build the view model directly from values it already holds.
     */
    public static RoomSelectorViewModel newInstance(SharedPreferences sharedPreferences, EventTracker analytics) {
        return new RoomSelectorViewModel(sharedPreferences, analytics);
    }
}
