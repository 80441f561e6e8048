package cybevel;

import app.format.DateFormatter;

import javax.inject.Provider;

import app.time.Clock;

/**
 * Unlike the other factories here, newInstance takes resolved values, not providers.
 */
public final class PresenterProvider implements dagger.internal.Factory {
    private final Provider<DateFormatter> presenterProvider;
    private final Provider<Clock> resourcesProvider;

    public PresenterProvider(Provider<DateFormatter> presenterProvider, Provider<Clock> resourcesProvider) {
        this.presenterProvider = presenterProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public PresenterImpl get() {
        // Both providers resolve on every get(). No null check happens, so nulls reach
        // PresenterImpl unchanged.
        return newInstance(presenterProvider.get(), resourcesProvider.get());
    }

    public static PresenterImpl newInstance(DateFormatter dateFormatter, Clock clock) {
        return new PresenterImpl(dateFormatter, clock);
    }

    public static PresenterProvider create(Provider<DateFormatter> presenterProvider, Provider<Clock> resourcesProvider) {
        return new PresenterProvider(presenterProvider, resourcesProvider);
    }
}
