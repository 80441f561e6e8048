/*
 * Dagger factory that assembles a SetupViewModel from nine untyped providers. The constructor or
 * the static create only stores the providers; get() asks each for a value, casts it to the type
 * newInstance expects and passes all nine to newInstance, which calls the SetupViewModel
 * constructor in the same order. Because nothing is kept between calls, every get() queries every
 * provider again.
 */
package attendance;

import android.content.res.Resources;
import app.analytics.EventTracker;
import app.auth.AuthController;
import app.auth.Repository;
import app.auth.UserSetupSync;
import app.monitoring.SentrySetup;
import app.setup2.SetupViewModel;
import app.sync.SyncStore;
import dagger.internal.Factory;
import device.actions.DeviceActionProcessor;
import javax.inject.Provider;
import kotlinx.coroutines.flow.Flow;

/**
 * Builds a SetupViewModel from its providers; each get() asks them again for a new one.
 */
public final class AttendanceViewModel_Factory implements Factory {
    /**
     * Raw providers; their order matches the parameters of newInstance and SetupViewModel, and
     * get() relies on that pairing for its casts.
     */
    private final Provider sessionControllerProvider;
    private final Provider analyticsProvider;
    private final Provider resourcesProvider;
    private final Provider authRepositoryProvider;
    private final Provider setupSentryClientProvider;
    private final Provider deviceActionManagerProvider;
    private final Provider authControllerProvider;
    private final Provider connectivityFlowProvider;
    private final Provider syncStatusRepositoryProvider;

    /**
     * Stores the providers as given; none is checked or queried here, so a missing or wrong
     * binding surfaces only at get().
     */
    public AttendanceViewModel_Factory(Provider sessionControllerProvider, Provider analyticsProvider, Provider resourcesProvider, Provider authRepositoryProvider, Provider setupSentryClientProvider, Provider deviceActionManagerProvider, Provider authControllerProvider, Provider connectivityFlowProvider, Provider syncStatusRepositoryProvider) {
        this.sessionControllerProvider = sessionControllerProvider;
        this.analyticsProvider = analyticsProvider;
        this.resourcesProvider = resourcesProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.setupSentryClientProvider = setupSentryClientProvider;
        this.deviceActionManagerProvider = deviceActionManagerProvider;
        this.authControllerProvider = authControllerProvider;
        this.connectivityFlowProvider = connectivityFlowProvider;
        this.syncStatusRepositoryProvider = syncStatusRepositoryProvider;
    }

    @Override
    public SetupViewModel get() {
        // A provider bound to the wrong type throws ClassCastException here; the connectivity flow
        // is cast to raw Flow, so its element type is not checked.
        return newInstance((UserSetupSync) sessionControllerProvider.get(), (EventTracker) analyticsProvider.get(), (Resources) resourcesProvider.get(), (Repository) authRepositoryProvider.get(), (SentrySetup) setupSentryClientProvider.get(), (DeviceActionProcessor) deviceActionManagerProvider.get(), (AuthController) authControllerProvider.get(), (Flow) connectivityFlowProvider.get(), (SyncStore) syncStatusRepositoryProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the providers in the same order.
     */
    public static AttendanceViewModel_Factory create(Provider sessionControllerProvider, Provider analyticsProvider, Provider resourcesProvider, Provider authRepositoryProvider, Provider setupSentryClientProvider, Provider deviceActionManagerProvider, Provider authControllerProvider, Provider connectivityFlowProvider, Provider syncStatusRepositoryProvider) {
        return new AttendanceViewModel_Factory(sessionControllerProvider, analyticsProvider, resourcesProvider, authRepositoryProvider, setupSentryClientProvider, deviceActionManagerProvider, authControllerProvider, connectivityFlowProvider, syncStatusRepositoryProvider);
    }

    /**
     * Builds the view model straight from nine dependencies without providers; the argument order
     * must match the SetupViewModel constructor.
     */
    public static SetupViewModel newInstance(UserSetupSync sessionController, EventTracker analytics, Resources resources, Repository authRepository, SentrySetup setupSentryClient, DeviceActionProcessor deviceActionManager, AuthController authController, Flow connectivityFlow, SyncStore syncStatusRepository) {
        return new SetupViewModel(sessionController, analytics, resources, authRepository, setupSentryClient, deviceActionManager, authController, connectivityFlow, syncStatusRepository);
    }
}
