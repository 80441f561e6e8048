/*
 * Supplies DateFormatter instances from three raw providers: a string resolver, a locale and a
 * dispatcher. Their values reach the constructor as plain Objects. get() calls the three providers
 * in that order on every call.
 */
package app.ralveren;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new DateFormatter on every get() from the current values of its providers.
 */
public final class DateFormatter_Factory implements Factory<DateFormatter> {
    /**
     * The providers are raw, so no type check happens when their values are passed on.
     */
    private final Provider stringResolverProvider;
    private final Provider localeProvider;
    private final Provider dispatcherProvider;

    public DateFormatter_Factory(Provider stringResolverProvider, Provider localeProvider, Provider dispatcherProvider) {
        this.stringResolverProvider = stringResolverProvider;
        this.localeProvider = localeProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public DateFormatter get() {
        return new DateFormatter(stringResolverProvider.get(), localeProvider.get(), dispatcherProvider.get());
    }

    /**
     * Does the same as the constructor, with the providers in the same order.
     */
    public static DateFormatter_Factory create(Provider stringResolverProvider, Provider localeProvider, Provider dispatcherProvider) {
        return new DateFormatter_Factory(stringResolverProvider, localeProvider, dispatcherProvider);
    }
}
