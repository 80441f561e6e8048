/*
 * Dependency-injection factory that builds a new SupportPanelViewModel from five providers on each
 * get call. The providers are stored untyped, and get casts each result to the type needed at its
 * constructor position, so a provider bound to the wrong type fails with ClassCastException only
 * when get runs. create is equivalent to the constructor, and newInstance builds a view model
 * directly from ready values.
 */
package app.supportpanel;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import app.analytics.EventTracker;
import app.deviceactions.DeviceActionApi;
import app.schedulers.SchedulerProvider;

import ch.velsator.boardroom.feature.supportpanel.SupportPanelViewModel;

import javax.inject.Provider;

import sync.api.service.BoardroomService;

public final class SupportPanelViewModel_Factory implements Factory {
    private final Provider eventTrackerProvider;

    private final Provider sharedPreferencesProvider;

    private final Provider boardroomServiceProvider;

    private final Provider stringResolverProvider;

    private final Provider deviceActionApiProvider;

    public SupportPanelViewModel_Factory(Provider eventTrackerProvider,
                                         Provider sharedPreferencesProvider,
                                         Provider boardroomServiceProvider,
                                         Provider stringResolverProvider,
                                         Provider deviceActionApiProvider) {
        this.eventTrackerProvider = eventTrackerProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.boardroomServiceProvider = boardroomServiceProvider;
        this.stringResolverProvider = stringResolverProvider;
        this.deviceActionApiProvider = deviceActionApiProvider;
    }

    /**
     * Calls every provider on each get, so view models share only what the providers themselves
     * reuse.
     */
    @Override
    public SupportPanelViewModel get() {
        // Position matters, not names. The fourth provider must yield a DeviceActionApi and the
        // fifth a SchedulerProvider, matching the fourth and fifth parameters of newInstance.
        return newInstance((EventTracker) eventTrackerProvider.get(), (SharedPreferences) sharedPreferencesProvider.get(), (BoardroomService) boardroomServiceProvider.get(), (DeviceActionApi) stringResolverProvider.get(), (SchedulerProvider) deviceActionApiProvider.get());
    }

    /**
     * Equivalent to the constructor. Arguments must come in field order.
     */
    public static SupportPanelViewModel_Factory create(Provider eventTrackerProvider,
                                                       Provider sharedPreferencesProvider,
                                                       Provider boardroomServiceProvider,
                                                       Provider stringResolverProvider,
                                                       Provider deviceActionApiProvider) {
        return new SupportPanelViewModel_Factory(eventTrackerProvider, sharedPreferencesProvider, boardroomServiceProvider, stringResolverProvider, deviceActionApiProvider);
    }

    /**
     * Passes its arguments to the constructor in the same order, with no null checks here.
     */
    public static SupportPanelViewModel newInstance(EventTracker eventTracker,
                                                    SharedPreferences preferences,
                                                    BoardroomService api, DeviceActionApi stringResolver, SchedulerProvider schedulerProvider) {
        return new SupportPanelViewModel(eventTracker, preferences, api, stringResolver, schedulerProvider);
    }
}
