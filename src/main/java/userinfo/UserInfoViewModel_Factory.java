package userinfo;

import app.analytics.AnalyticsContext;
import app.analytics.EventTracker;
import app.schedulers.SchedulerProvider;
import app.search.SearchTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SearchTracker from its providers; each get() asks them again for a new one.
 */
public final class UserInfoViewModel_Factory implements Factory {
    /**
     * Raw providers; the casts in get() decide what type each one must return.
     */
    private final Provider analyticsProvider;
    private final Provider analyticsContextProvider;
    private final Provider dispatchersProviderProvider;

    public UserInfoViewModel_Factory(Provider analyticsProvider, Provider analyticsContextProvider, Provider dispatchersProviderProvider) {
        this.analyticsProvider = analyticsProvider;
        this.analyticsContextProvider = analyticsContextProvider;
        this.dispatchersProviderProvider = dispatchersProviderProvider;
    }

    @Override
    public SearchTracker get() {
        // Each call asks all three providers again and returns a new tracker. A provider of the
        // wrong type throws ClassCastException here.
        return newInstance((EventTracker) analyticsProvider.get(), (AnalyticsContext) analyticsContextProvider.get(), (SchedulerProvider) dispatchersProviderProvider.get());
    }

    /**
     * Builds a new factory on every call; nothing is cached.
     */
    public static UserInfoViewModel_Factory create(Provider analyticsProvider, Provider analyticsContextProvider, Provider dispatchersProviderProvider) {
        return new UserInfoViewModel_Factory(analyticsProvider, analyticsContextProvider, dispatchersProviderProvider);
    }

    /**
     * Takes values that are already resolved, so a caller can build a tracker without any
     * providers.
     */
    public static SearchTracker newInstance(EventTracker analytics, AnalyticsContext analyticsContext, SchedulerProvider dispatchersProvider) {
        return new SearchTracker(analytics, analyticsContext, dispatchersProvider);
    }
}
