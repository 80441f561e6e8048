/*
 * Dagger factory for TimerLabelFormatter. get() reads android Resources from its provider and
 * passes them to newInstance(), so each call creates a new formatter.
 */
package melrivik;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a TimerLabelFormatter from its provider; each get() asks them again for a new one.
 */
public final class TimerLabelFormatter_Factory implements Factory {
    private final Provider resourcesProvider;

    public TimerLabelFormatter_Factory(Provider resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public melrivik.TimerLabelFormatter get() {
        // The Provider is raw, so the cast to Resources is unchecked at compile time. Any other
        // value fails here with ClassCastException.
        return newInstance((android.content.res.Resources) resourcesProvider.get());
    }

    public static TimerLabelFormatter_Factory create(Provider resourcesProvider) {
        return new TimerLabelFormatter_Factory(resourcesProvider);
    }

    public static melrivik.TimerLabelFormatter newInstance(android.content.res.Resources resources) {
        return new melrivik.TimerLabelFormatter(resources);
    }
}
