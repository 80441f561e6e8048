/*
 * Dagger Factory for AgendaItemFormatter. Unlike the view factory wrappers, get() resolves the
 * DateTimeFormatter and Clock Providers itself and passes their values on. Each call therefore
 * yields a new AgendaItemFormatter built from whatever the Providers return at that moment.
 */
package cybevel;

import org.threeten.bp.format.DateTimeFormatter;

import javax.inject.Provider;

import time.Clock;

public final class PresenterProvider implements dagger.internal.Factory {
    private final Provider<DateTimeFormatter> presenterProvider;
    private final Provider<Clock> resourcesProvider;

    public PresenterProvider(Provider<DateTimeFormatter> presenterProvider, Provider<Clock> resourcesProvider) {
        this.presenterProvider = presenterProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public AgendaItemFormatter get() {
        // Both providers resolve on every get(). No null check happens, so nulls reach
        // AgendaItemFormatter unchanged.
        return newInstance(presenterProvider.get(), resourcesProvider.get());
    }

    /**
     * Builds the formatter from ready values, with no Providers and no checks.
     */
    public static AgendaItemFormatter newInstance(DateTimeFormatter dateFormatter, Clock clock) {
        return new AgendaItemFormatter(dateFormatter, clock);
    }

    /**
     * Wraps the two Providers; nothing is resolved until get().
     */
    public static PresenterProvider create(Provider<DateTimeFormatter> presenterProvider, Provider<Clock> resourcesProvider) {
        return new PresenterProvider(presenterProvider, resourcesProvider);
    }
}
