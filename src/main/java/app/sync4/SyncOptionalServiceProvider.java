/*
 * Builds a SyncFailureHandler from four providers each time get is called, casting each provider's
 * value to the constructor parameter at the same position. Nothing in this class checks for null.
 * A null provider makes get throw NullPointerException when get is called on it, and null values
 * are passed to the handler constructor as they are.
 */
package app.sync4;

import dagger.internal.Factory;

import app.analytics.EventTracker;
import app.network.auth.FailureMapper;
import app.planner.SyncDao;

import java.util.Optional;

import javax.inject.Provider;

public final class SyncOptionalServiceProvider implements Factory {
    private final Provider dataSourceProvider;

    private final Provider optionalProvider;

    private final Provider settingsProvider;

    private final Provider sessionProvider;

    public SyncOptionalServiceProvider(Provider dataSourceProvider,
                                       Provider optionalProvider, Provider settingsProvider,
                                       Provider sessionProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.optionalProvider = optionalProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
    }

    public static SyncOptionalServiceProvider create(
            Provider dataSourceProvider, Provider optionalProvider,
            Provider settingsProvider, Provider sessionProvider) {
        return new SyncOptionalServiceProvider(dataSourceProvider, optionalProvider, settingsProvider, sessionProvider);
    }

    public static SyncFailureHandler newInstance(SyncDao syncDao, Optional optional,
                                         EventTracker eventTracker, FailureMapper authExpiredEventEmitter) {
        return new SyncFailureHandler(syncDao, optional, eventTracker, authExpiredEventEmitter);
    }

    /**
     * The field names do not match what each provider must yield: dataSourceProvider gives the
     * SyncDao, optionalProvider the Optional, settingsProvider the EventTracker and
     * sessionProvider the FailureMapper. Any other type throws ClassCastException.
     */
    @Override
    public SyncFailureHandler get() {
        return newInstance((SyncDao) dataSourceProvider.get(), (Optional) optionalProvider.get(),
                (EventTracker) settingsProvider.get(), (FailureMapper) sessionProvider.get());
    }
}
