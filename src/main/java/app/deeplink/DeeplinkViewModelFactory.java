/*
 * Builds DeeplinkRouter instances for the dependency graph. The factory keeps eight providers and
 * resolves every one of them on each get(). It passes the results in a fixed positional order to
 * newInstance, which calls the DeeplinkRouter constructor. Nothing is cached, so each get() yields
 * a new router built from fresh provider values.
 */
package app.deeplink;

import app.auth.StateHolder;
import app.deeplink2.DeeplinkAccessValidator;
import app.deeplink3.Deeplink;
import app.schedulers.SchedulerProvider;
import app.session.SessionManager;
import app.sync2.SyncAllWorkEnqueuer;
import app.sync5.SyncStatusRepository;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class DeeplinkViewModelFactory implements Factory<DeeplinkRouter> {
    private final Provider<SessionManager> idProvider;

    private final Provider<SyncAllWorkEnqueuer> stringsProvider;

    private final Provider<SyncStatusRepository> repositoryProvider;

    /**
     * Supplies the set of Deeplink handlers that becomes the router's deeplinkHandlers argument.
     */
    private final Provider<Set<Deeplink>> itemsProvider;

    private final Provider<StateHolder> navigatorProvider;

    private final Provider<DeeplinkAccessValidator> trackerProvider;

    private final Provider<SchedulerProvider> settingsProvider;

    /**
     * Supplies a boxed Boolean that get() unboxes into newInstance's boolean loggingEnabled
     * parameter, so a null from this provider throws NullPointerException at unboxing.
     */
    private final Provider<Boolean> enabledProvider;

    public DeeplinkViewModelFactory(Provider<SessionManager> idProvider,
                                    Provider<SyncAllWorkEnqueuer> stringsProvider,
                                    Provider<SyncStatusRepository> repositoryProvider,
                                    Provider<Set<Deeplink>> itemsProvider,
                                    Provider<StateHolder> navigatorProvider,
                                    Provider<DeeplinkAccessValidator> trackerProvider,
                                    Provider<SchedulerProvider> settingsProvider,
                                    Provider<Boolean> enabledProvider) {
        this.idProvider = idProvider;
        this.stringsProvider = stringsProvider;
        this.repositoryProvider = repositoryProvider;
        this.itemsProvider = itemsProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackerProvider = trackerProvider;
        this.settingsProvider = settingsProvider;
        this.enabledProvider = enabledProvider;
    }

    /**
     * Static equivalent of the constructor: it stores the providers as given, with no null checks,
     * and none of them is called until get().
     */
    public static DeeplinkViewModelFactory create(Provider<SessionManager> idProvider,
                                                  Provider<SyncAllWorkEnqueuer> stringsProvider,
                                                  Provider<SyncStatusRepository> repositoryProvider,
                                                  Provider<Set<Deeplink>> itemsProvider,
                                                  Provider<StateHolder> navigatorProvider,
                                                  Provider<DeeplinkAccessValidator> trackerProvider,
                                                  Provider<SchedulerProvider> settingsProvider,
                                                  Provider<Boolean> enabledProvider) {
        return new DeeplinkViewModelFactory(idProvider, stringsProvider, repositoryProvider, itemsProvider, navigatorProvider, trackerProvider, settingsProvider, enabledProvider);
    }

    /**
     * Builds a router from values that are already resolved, bypassing the providers. The argument
     * order must match the DeeplinkRouter constructor.
     */
    public static DeeplinkRouter newInstance(SessionManager appLock,
                                             SyncAllWorkEnqueuer startSync,
                                             SyncStatusRepository syncStatus,
                                             Set<Deeplink> deeplinkHandlers,
                                             StateHolder authStateManager,
                                             DeeplinkAccessValidator itemNotFoundError,
                                             SchedulerProvider dispatchersProvider,
                                             boolean loggingEnabled) {
        return new DeeplinkRouter(appLock, startSync, syncStatus, deeplinkHandlers, authStateManager,
                itemNotFoundError, dispatchersProvider, loggingEnabled);
    }

    @Override
    public DeeplinkRouter get() {
        // Position is what links each provider to a router argument: idProvider feeds appLock,
        // stringsProvider feeds startSync, navigatorProvider feeds authStateManager and
        // trackerProvider feeds itemNotFoundError. Each provider is called once, left to right.
        return newInstance(idProvider.get(), stringsProvider.get(), repositoryProvider.get(), itemsProvider.get(), navigatorProvider.get(), trackerProvider.get(), settingsProvider.get(), enabledProvider.get());
    }
}
