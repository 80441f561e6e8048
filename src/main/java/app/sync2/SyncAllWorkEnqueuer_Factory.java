/*
 * Dagger factory for SyncAllWorkEnqueuer. create() or the constructor keeps the four providers,
 * and get() reads one value from each and hands them to newInstance(), which calls the enqueuer's
 * constructor. Nothing is cached between calls.
 */
package app.sync2;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SyncAllWorkEnqueuer from its 4 providers; each get() asks them again for a new one.
 */
public final class SyncAllWorkEnqueuer_Factory implements Factory {
    /**
     * The four providers are raw and untyped, so the type each must yield is fixed only by the
     * cast in get().
     */
    private final Provider sessionControllerProvider;
    private final Provider analyticsProvider;
    private final Provider contextProvider;
    private final Provider deviceActionManagerProvider;

    public SyncAllWorkEnqueuer_Factory(Provider sessionControllerProvider, Provider analyticsProvider, Provider contextProvider, Provider deviceActionManagerProvider) {
        this.sessionControllerProvider = sessionControllerProvider;
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
        this.deviceActionManagerProvider = deviceActionManagerProvider;
    }

    @Override
    public app.sync2.SyncAllWorkEnqueuer get() {
        // Each provider value is cast to the parameter type of newInstance(). A provider that
        // yields another type throws ClassCastException here, not when the factory is created. The
        // argument order must stay session controller, analytics, context, device action manager.
        return newInstance((app.auth.UserSetupSync) sessionControllerProvider.get(), (app.analytics.EventTracker) analyticsProvider.get(), (android.content.Context) contextProvider.get(), (device.actions.DeviceActionProcessor) deviceActionManagerProvider.get());
    }

    public static SyncAllWorkEnqueuer_Factory create(Provider sessionControllerProvider, Provider analyticsProvider, Provider contextProvider, Provider deviceActionManagerProvider) {
        return new SyncAllWorkEnqueuer_Factory(sessionControllerProvider, analyticsProvider, contextProvider, deviceActionManagerProvider);
    }

    /**
     * Static, so a caller that already holds the four values can build an enqueuer without a
     * factory or providers.
     */
    public static app.sync2.SyncAllWorkEnqueuer newInstance(app.auth.UserSetupSync sessionController, app.analytics.EventTracker analytics, android.content.Context context, device.actions.DeviceActionProcessor deviceActionManager) {
        return new app.sync2.SyncAllWorkEnqueuer(sessionController, analytics, context, deviceActionManager);
    }
}
