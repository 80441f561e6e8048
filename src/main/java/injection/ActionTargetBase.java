/*
 * Builds and hands out the objects an Android app needs, as a graph of lazy providers.
 * AppComponentImpl holds one Provider field per binding, and its initialize methods fill them by
 * chaining factory calls. Many of those providers are wrapped in DoubleCheck, so they create their
 * object once and then return it again. The nested subcomponent classes take the app component,
 * and in some cases an activity or fragment component, and fill the fields of a worker or fragment
 * through static injector helpers. The initializers read fields that other initializers assign, so
 * they must run core and repository first, then network, then security, then service.
 */
package injection;

import android.content.Context;

import ch.velsator.boardroom.component.gallery.ComponentGalleryFragment;
import ch.velsator.boardroom.core.App;
import ch.velsator.boardroom.core.socket.SocketResponseStatus;
import ch.velsator.boardroom.feature.auth.model.ProveType;
import ch.velsator.boardroom.feature.auth.model.State;
import ch.velsator.boardroom.feature.deeplink.FailedDeeplinkDialogFragment;
import ch.velsator.boardroom.feature.deviceactions.model.DataActionState;
import ch.velsator.boardroom.feature.deviceactions.model.DeviceActionType;
import ch.velsator.boardroom.feature.featurerequest.FeatureRequestType;
import ch.velsator.boardroom.feature.notification.models.NotificationType;
import ch.velsator.boardroom.feature.melrivik.api.callbacks.SocketError;
import ch.velsator.boardroom.feature.search.entities.SearchResultType;
import ch.velsator.boardroom.feature.userstate.entities.UserStateType;
import ch.velsator.boardroom.sync.api.models.AssigneeType;
import ch.velsator.boardroom.sync.api.models.DecisionState;
import ch.velsator.boardroom.sync.api.models.MeetingFeedbackQuestionType;
import ch.velsator.boardroom.sync.api.models.SegmentType;
import ch.velsator.boardroom.sync.api.models.TaskState;
import ch.velsator.boardroom.sync.cleanup.CleanupWorker;
import java.util.Optional;
import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Abstract holder whose members are all static: the shared empty-Optional provider and the private
 * nested component, subcomponent and factory classes.
 */
public abstract class ActionTargetBase {
    /**
     * InstanceFactory hands back the one Optional.empty() instance on every get(), so any binding
     * that uses it resolves to an empty value without building anything.
     */
    private static final Provider emptyOptionalProvider = InstanceFactory.create(Optional.empty());

    /**
     * Fills a CleanupWorker's members from two sources: app-wide objects reached through
     * appComponentImpl, and per-worker values from workerBindings.
     */
    private static final class CleanupWorkerSubcomponentImpl implements cleanupworker.CleanupWorkerSubcomponent {
        private final CleanupWorkerSubcomponentImpl cleanupWorkerSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final WorkerBindings workerBindings;

        /**
         * Keeps only the two parent objects; every value injected later is looked up from them at
         * injection time, not at construction.
         */
        private CleanupWorkerSubcomponentImpl(AppComponentImpl appComponentImpl, WorkerBindings workerBindings, CleanupWorker worker) {
            this.appComponentImpl = appComponentImpl;
            this.workerBindings = workerBindings;
        }

        /**
         * Builds a new CleanupUseCase on every call, not a cached one, from the app component's
         * cleanup repository and storage cleaner. Each injected worker therefore gets its own use
         * case instance.
         */
        private cleanup.CleanupUseCase cleanupUseCase() {
            return new cleanup.CleanupUseCase(AppComponentImpl.getCleanupRepository(appComponentImpl), AppComponentImpl.getStorageCleaner(appComponentImpl));
        }

        /**
         * Sets four members in a fixed order: monitor, file store, use case, tag. The monitor and
         * tag come from workerBindings providers and are cast to WorkerMonitor and String. If a
         * provider returns another type, the cast throws ClassCastException before later members
         * are set. Returns the same worker it was given.
         */
        private CleanupWorker injectCleanupWorker(CleanupWorker worker) {
            app.di2.CleanupWorkerInjector.injectWorkerMonitor(worker, (workers.WorkerMonitor) WorkerBindings.getWorkerMonitorProvider(workerBindings).get());
            app.di2.CleanupWorkerInjector.injectFileStore(worker, AppComponentImpl.getFileStore(appComponentImpl));
            app.di2.CleanupWorkerInjector.injectCleanupUseCase(worker, cleanupUseCase());
            app.di2.CleanupWorkerInjector.injectWorkerTag(worker, (String) WorkerBindings.getWorkerTagProvider(workerBindings).get());
            return worker;
        }

        /**
         * Entry point used through the untyped AndroidInjector interface. The cast means passing
         * anything other than a CleanupWorker throws ClassCastException instead of injecting.
         */
        @Override
        public void inject(Object instance) {
            inject((CleanupWorker) instance);
        }

        /**
         * Typed entry point; the injected worker that the helper returns is dropped, because the
         * caller already holds it.
         */
        public void inject(CleanupWorker worker) {
            injectCleanupWorker(worker);
        }
    }

    /**
     * Injects a FailedDeeplinkDialogFragment with objects from the enclosing activity component,
     * so the fragment shares that activity's injector and view model factory.
     */
    private static final class FailedDeeplinkDialogFragmentSubcomponentImpl implements faileddeeplink.FailedDeeplinkDialogFragmentSubcomponent {
        private final FailedDeeplinkDialogFragmentSubcomponentImpl failedDeeplinkDialogFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;

        private FailedDeeplinkDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl, FailedDeeplinkDialogFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * Sets two members: the activity's dispatching injector, which the fragment can use to
         * inject its own children, and the activity's view model factory. Both are read fresh from
         * activityComponentImpl on each injection.
         */
        private FailedDeeplinkDialogFragment injectFailedDeeplinkDialogFragment(FailedDeeplinkDialogFragment fragment) {
            app.di2.FailedDeeplinkDialogFragmentInjector.injectAndroidInjector(fragment, ActivityComponentImpl.getDispatchingAndroidInjector(activityComponentImpl));
            app.di2.FailedDeeplinkDialogFragmentInjector.injectViewModelFactory(fragment, ActivityComponentImpl.getViewModelFactory(activityComponentImpl));
            return fragment;
        }

        /**
         * Untyped entry that casts its argument. Anything that is not a
         * FailedDeeplinkDialogFragment fails with ClassCastException.
         */
        @Override
        public void inject(Object instance) {
            inject((FailedDeeplinkDialogFragment) instance);
        }

        public void inject(FailedDeeplinkDialogFragment fragment) {
            injectFailedDeeplinkDialogFragment(fragment);
        }
    }

    /**
     * Factory that creates one ComponentGalleryFragment subcomponent per fragment instance. It
     * captures the app and activity components so every created subcomponent is tied to the same
     * activity.
     */
    private static final class ComponentGalleryFragmentSubcomponentFactory implements componentgallery.ComponentGalleryFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;

        private ComponentGalleryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((ComponentGalleryFragment) instance);
        }

        public componentgallery.ComponentGalleryFragmentSubcomponent create(ComponentGalleryFragment fragment) {
            // Preconditions.checkNotNull throws NullPointerException on a null fragment, so no
            // subcomponent is ever built without one.
            Preconditions.checkNotNull(fragment);
            return new ComponentGalleryFragmentSubcomponentImpl(appComponentImpl, activityComponentImpl, fragment);
        }
    }

    /**
     * Factory for fragments nested inside another fragment. It carries three levels of parent
     * components (app, activity, fragment), and each create passes all three to the new
     * subcomponent.
     */
    private static final class NestedFragmentSubcomponentFactory implements nested.NestedFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final FragmentComponentImpl fragmentComponentImpl;

        private NestedFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.fragmentComponentImpl = fragmentComponentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((fragments.NestedFragment) instance);
        }

        /**
         * Rejects null through checkNotNull, then returns a new NestedFragmentSubcomponentImpl for
         * every call; nothing is cached between fragments.
         */
        public nested.NestedFragmentSubcomponent create(fragments.NestedFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new NestedFragmentSubcomponentImpl(appComponentImpl, activityComponentImpl, fragmentComponentImpl, fragment);
        }
    }

    /**
     * Root of the graph. Each Provider field below stays null until the initializer that owns it
     * runs. A factory given a field that is still null receives that null, because Java passes the
     * field's current value at call time.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * Fields are raw Provider, so callers cast what get() returns, as createCalendarService
         * does with storage.Database. A mismatched binding fails only at that cast.
         */
        private Provider keyStorageFactoryProvider;
        private Provider keyManagerProvider;
        private Provider workManagerProvider;
        private Provider cipherProvider;
        private Provider keyDerivationProvider;
        private Provider encryptorProvider;
        private Provider schedulerProvider;
        private Provider dispatchersProvider;
        private Provider entityTypeAdapterProvider;
        private Provider userStateTypeAdapterProvider;
        private Provider proveTypeAdapterProvider;
        private Provider localeProvider;
        private Provider stateAdapterProvider;
        private Provider analyticsPropertiesProvider;
        private Provider meetingListProvider;
        private Provider calendarSyncProvider;
        private Provider remoteConfigProvider;
        private Provider searchIndexerProvider;
        private Provider calendarServiceProvider;
        private Provider stringListAdapterProvider;
        private Provider documentKeyProvider;
        private Provider logServiceProvider;
        private Provider longListAdapterProvider;
        private Provider endpointHelperProvider;
        private Provider searchCoordinatorProvider;
        private Provider stringMapAdapterProvider;
        private Provider endpointNotificationHandlerProvider;
        private Provider linkedSearchCoordinatorProvider;
        private Provider melriVikProvider;
        private Provider objectMapAdapterProvider;
        private Provider logoutHandlerProvider;
        private Provider downloadQueueProvider;
        private Provider documentSyncProvider;
        private Provider databaseCallbackProvider;
        private Provider logoutNotificationHandlerProvider;
        private Provider taskRepositoryProvider;
        private Provider databaseProvider;
        private Provider notificationHandlersMapProvider;
        private Provider transactionRunnerProvider;
        private Provider syncApiListenerProvider;
        private Provider ownUserWorkerSubcomponentFactoryProvider;
        private Provider userStatesWorkerComponentBuilderProvider;
        private Provider notificationServiceSubcomponentFactoryProvider;
        private Provider applicationProvider;
        private Provider preferencesKeyProvider;
        private Provider appLifecycleProvider;
        private Provider securePreferencesProvider;
        private Provider endpointStoreFactoryProvider;
        private Provider endpointStoreProvider;
        private Provider coroutineScopeProvider;
        private Provider endpointUrlProvider;
        private Provider sessionStoreFactoryProvider;
        private Provider sessionStoreProvider;
        private Provider sessionProvider;
        private Provider contextProvider;
        private Provider apiClientProvider;
        private Provider socketClientProvider;
        private Provider apiServiceProvider;
        private Provider sharedPreferencesProvider;
        private Provider settingsProvider;
        private Provider keyGeneratorProvider;
        private Provider mainHandlerProvider;
        private Provider featureRequestTypeAdapterProvider;
        private Provider meetingFeedbackQuestionTypeAdapterProvider;
        private Provider dataActionStateAdapterProvider;
        private Provider deviceActionTypeAdapterProvider;
        private Provider taskStateAdapterProvider;
        private Provider decisionStateAdapterProvider;
        private Provider assigneeTypeAdapterProvider;
        private Provider segmentTypeAdapterProvider;
        private Provider socketErrorAdapterProvider;
        private Provider socketResponseStatusAdapterProvider;
        private Provider searchResultTypeAdapterProvider;
        private Provider notificationTypeAdapterProvider;
        private Provider moshiProvider;
        private Provider enumAdaptersMapProvider;
        private Provider jsonParserProvider;
        private Provider featureFlagsProvider;
        private Provider userStateRepositoryProvider;
        private Provider crashReporterProvider;
        private Provider workerFactoryProvider;
        private Provider syncRepositoryProvider;
        private Provider syncDaoProvider;
        private Provider fileEncryptorProvider;
        private Provider connectivityStateProvider;
        private Provider networkMonitorProvider;
        private Provider clockProvider;
        private Provider downloadManagerProvider;
        private Provider deviceHeadersInterceptorProvider;
        private Provider deviceHeadersProvider;
        private Provider deviceInfoProvider;
        private Provider cookieInterceptorProvider;
        private Provider cookieStoreProvider;
        private Provider tokenRefreshLockProvider;
        private Provider tokenStoreProvider;
        private Provider accountStoreProvider;
        private Provider authRepositoryProvider;
        private Provider authInterceptorProvider;
        private Provider authenticatorProvider;
        private Provider loggingInterceptorProvider;
        private Provider loggingLevelProvider;
        private Provider ioDispatcherProvider;
        private Provider eventBusProvider;
        private Provider httpClientProvider;
        private Provider httpClientBuilderProvider;
        /**
         * Module and application instances kept as final fields. Methods such as
         * createCalendarService and createLogService pass roomModule straight to factory methods
         * when building a value.
         */
        private final dbkey.DbKeyModule dbKeyModule;
        private final ch.velsator.boardroom.repository.room.RoomModule roomModule;
        private final App application;
        private final sentry.SentryModule sentryModule;
        private final app.di.providers.NetworkModule networkModule;
        /**
         * Self-reference that getAppComponentImpl returns. The anonymous providers in
         * initializeCoreBindings use it to hand this component to the subcomponent factories they
         * create.
         */
        private final AppComponentImpl appComponentImpl = this;

        /**
         * Builds a new value on every call from roomModule plus the current database and
         * dispatcher instances. databaseProvider is assigned in initializeNetworkBindings, so
         * calling this before that runs throws NullPointerException.
         */
        private storage.Database createCalendarService() {
            return persistence.CalendarServiceFactory.provide(roomModule, (storage.Database) databaseProvider.get(), (coroutines.DispatcherProvider) dispatchersProvider.get());
        }

        /**
         * Static accessors such as this one let the nested classes reach private provider fields.
         * They return whatever the field holds at the moment of the call, which is null before its
         * initializer has run.
         */
        static Provider getDocumentSyncProvider(AppComponentImpl component) {
            return component.documentSyncProvider;
        }

        static Provider getCalendarSyncProvider(AppComponentImpl component) {
            return component.calendarSyncProvider;
        }

        /**
         * Same pattern as createCalendarService: a fresh value from roomModule, the shared
         * database and the dispatchers. It has the same dependency on databaseProvider having been
         * assigned.
         */
        private storage.Database createLogService() {
            return persistence.LogServiceFactory.provide(roomModule, (storage.Database) databaseProvider.get(), (coroutines.DispatcherProvider) dispatchersProvider.get());
        }

        static Provider getMelriVikProvider(AppComponentImpl component) {
            return component.melriVikProvider;
        }

        static Provider getMeetingListProvider(AppComponentImpl component) {
            return component.meetingListProvider;
        }

        /**
         * Creates a new DispatchingAndroidInjector on each call from the injectorFactories() map
         * and an empty string-keyed map. Lookups can only match class-keyed factories, because the
         * second map has no entries.
         */
        private DispatchingAndroidInjector createSearchCoordinator() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.of());
        }

        static Provider getDispatchersProvider(AppComponentImpl component) {
            return component.dispatchersProvider;
        }

        static Provider getMainHandlerProvider(AppComponentImpl component) {
            return component.mainHandlerProvider;
        }

        /**
         * Built exactly like createSearchCoordinator, so two calls give two separate injector
         * objects that hold the same factory maps.
         */
        private DispatchingAndroidInjector createSearchCoordinatorWithLinks() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.of());
        }

        static Provider getSecurePreferencesProvider(AppComponentImpl component) {
            return component.securePreferencesProvider;
        }

        static Provider getSocketClientProvider(AppComponentImpl component) {
            return component.socketClientProvider;
        }

        /**
         * Builds an EndpointHelper directly from documentKey(), the endpoint store and the
         * context. endpointHelperProvider in initializeSecurityBindings builds its helper through
         * EndpointHelperFactory instead, so the two paths do not share an instance.
         */
        private endpointhelper.EndpointHelper createEndpointHelper() {
            return new endpointhelper.EndpointHelper(documentKey(), (ch.velsator.boardroom.core.endpoint.EndpointStore) endpointStoreProvider.get(), (Context) contextProvider.get());
        }

        static Provider getDocumentKeyProvider(AppComponentImpl component) {
            return component.documentKeyProvider;
        }

        static Provider getWorkManagerProvider(AppComponentImpl component) {
            return component.workManagerProvider;
        }

        static Provider getSearchIndexerProvider(AppComponentImpl component) {
            return component.searchIndexerProvider;
        }

        /**
         * Assigns the preferences, session, API, settings and key-handling providers. Of its many
         * module parameters it reads only the preferences module and app. It reads no field from
         * the other initializers, but network and security bindings depend on what it sets here.
         */
        private void initializeCoreBindings(coremodule.CoreModule coreProvider, blepresenter.BlePresenterModule blePresenterModuleProvider,
                sync.SyncModule syncModuleProvider, app.di.providers.NetworkModule networkModuleProvider,
                dispatchers.CoroutineDispatchersModule coroutineDispatchersModuleProvider,
                jsonadapters.MoshiAdaptersModule moshiAdaptersModuleProvider, applecalendar.AppleCalendarModule appleCalendarModuleProvider,
                rx.RxModule rxModuleProvider, ch.velsator.boardroom.repository.room.RoomModule roomModuleProvider,
                dbkey.DbKeyModule provideDbKeyModuleProvider, app.settings.storage.PreferencesModule preferencesModuleProvider,
                crypto.CryptoModule cryptoModuleProvider, sentry.SentryModule sentryModuleProvider, App app,
                coroutinescope.CoroutineScopeModule coroutineScopeModuleProvider) {
            // Each anonymous provider builds a new subcomponent factory on every get(); none is
            // wrapped in DoubleCheck. Nothing is created until a caller asks, and repeated calls
            // return distinct factories bound to this component.
            transactionRunnerProvider = new Provider() {
                @Override
                public transaction.TransactionSubcomponent.Factory get() {
                    // getAppComponentImpl(this) returns this same component, so each created
                    // factory reaches the same provider fields as the root.
                    return new TransactionRunner(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            syncApiListenerProvider = new Provider() {
                @Override
                public syncapi.SyncApiSubcomponent.Factory get() {
                    return new SyncApiListener(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            ownUserWorkerSubcomponentFactoryProvider = new Provider() {
                @Override
                public sync3.OwnUserWorkerSubcomponent.Factory get() {
                    return new OwnUserWorkerSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            userStatesWorkerComponentBuilderProvider = new Provider() {
                @Override
                public userstates.UserStatesWorkerSubcomponent.Factory get() {
                    return new UserStatesWorkerComponentBuilder(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            notificationServiceSubcomponentFactoryProvider = new Provider() {
                @Override
                public notificationservice.NotificationServiceSubcomponent.Factory get() {
                    return new NotificationServiceSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            // Assigns applicationProvider (a fixed-instance provider of app) and passes it into
            // the preferences key factory in a single expression. The key factory is not cached,
            // so each get() derives the key again.
            preferences.PreferencesKeyFactory preferencesKeyFactory = (preferences.PreferencesKeyFactory) (preferencesKeyProvider = preferences.PreferencesKeyFactory.create(preferencesModuleProvider, applicationProvider = InstanceFactory.create(app)));
            // Read inside-out: securePreferences needs application and the preferences key; the
            // endpoint store wraps securePreferences; the endpoint URL wraps the endpoint store.
            // securePreferences is DoubleCheck-wrapped, so the endpoint store and session store
            // share one instance.
            endpointUrlProvider = DoubleCheck.provider(app.di.providers.EndpointUrlFactory.create(endpointStoreProvider = DoubleCheck.provider(endpointStoreFactoryProvider = preferences.EndpointStoreFactory.create(preferencesModuleProvider, securePreferencesProvider = DoubleCheck.provider(preferences.SecurePreferencesFactory.create(preferencesModuleProvider, applicationProvider, preferencesKeyFactory))))));
            // Reuses the securePreferencesProvider assigned on the line above, so this line must
            // come after it or the session store factory would receive null.
            Provider sessionStore = sessionStoreProvider = DoubleCheck.provider(sessionStoreFactoryProvider = preferences.SessionStoreFactory.create(preferencesModuleProvider, securePreferencesProvider));
            // Session is one cached object combining the endpoint store and session store, both
            // already assigned by the two lines above.
            sessionProvider = DoubleCheck.provider(appmodule.SessionFactory.create(endpointStoreProvider, sessionStore));
            // contextProvider wraps applicationProvider, so the Context handed out is the App
            // instance passed into this initializer.
            Provider context = contextProvider = DoubleCheck.provider(applicationProvider);
            // The API client needs the endpoint URL, session and context set just above, and the
            // API service is cached on top of it. Both end up as single shared instances.
            apiServiceProvider = DoubleCheck.provider(api.ApiServiceFactory.create(apiClientProvider = DoubleCheck.provider(appmodule.ApiClientFactory.create(endpointUrlProvider, sessionProvider, context))));
            // Shared preferences come from the application; settings are cached over them.
            // Settings must exist before the key storage and key manager lines below.
            settingsProvider = DoubleCheck.provider(preferences.SettingsFactory.create(preferencesModuleProvider, sharedPreferencesProvider = DoubleCheck.provider(preferences.SharedPreferencesFactory.create(preferencesModuleProvider, applicationProvider))));
            Provider keyGenerator = keyGeneratorProvider = DoubleCheck.provider(keys.KeyGeneratorFactory.create());
            // Key storage is not cached, so every get() builds a new storage over the shared
            // settings and the single key generator.
            keys.KeyStorageFactory keyStorageFactory = (keys.KeyStorageFactory) (keyStorageFactoryProvider = keys.KeyStorageFactory.create(settingsProvider, keyGenerator));
            keyManagerProvider = DoubleCheck.provider(encryption.KeyManagerFactory.create(settingsProvider, keyStorageFactory));
            cipherProvider = DoubleCheck.provider(cryptography.CipherFactory.create());
            // keyGeneratorProvider is the same object as the local keyGenerator, so key derivation
            // and key storage use one cached generator.
            keys.KeyDerivationFactory keyDerivationFactory = (keys.KeyDerivationFactory) (keyDerivationProvider = keys.KeyDerivationFactory.create(keyGeneratorProvider));
            // The encryptor is not cached: each get() builds a new one, but every such encryptor
            // shares the single key manager, cipher and key derivation provider.
            encryptorProvider = encryption.EncryptorFactory.create(keyManagerProvider, cipherProvider, keyDerivationFactory);
        }

        static Provider getAnalyticsPropertiesProvider(AppComponentImpl component) {
            return component.analyticsPropertiesProvider;
        }

        static Provider getAppLifecycleProvider(AppComponentImpl component) {
            return component.appLifecycleProvider;
        }

        static Provider getRemoteConfigProvider(AppComponentImpl component) {
            return component.remoteConfigProvider;
        }

        /**
         * Sets up RX and coroutine scheduling, JSON adapters, Moshi and the database callback. It
         * reads only module arguments and its own fields, so it does not depend on
         * initializeCoreBindings. initializeNetworkBindings needs several providers it assigns.
         */
        private void initializeRepositoryBindings(coremodule.CoreModule coreProvider, blepresenter.BlePresenterModule blePresenterModuleProvider,
                sync.SyncModule syncModuleProvider, app.di.providers.NetworkModule networkModuleProvider,
                dispatchers.CoroutineDispatchersModule coroutineDispatchersModuleProvider,
                jsonadapters.MoshiAdaptersModule moshiAdaptersModuleProvider, applecalendar.AppleCalendarModule appleCalendarModuleProvider,
                rx.RxModule rxModuleProvider, ch.velsator.boardroom.repository.room.RoomModule roomModuleProvider,
                dbkey.DbKeyModule provideDbKeyModuleProvider, app.settings.storage.PreferencesModule preferencesModuleProvider,
                crypto.CryptoModule cryptoModuleProvider, sentry.SentryModule sentryModuleProvider, App app,
                coroutinescope.CoroutineScopeModule coroutineScopeModuleProvider) {
            // Scheduler and dispatchers are cached. Nearly every data-layer factory later takes
            // dispatchersProvider, so this assignment must precede them.
            schedulerProvider = DoubleCheck.provider(rx.SchedulerFactory.create(rxModuleProvider));
            dispatchersProvider = DoubleCheck.provider(appmodule.DispatcherProviderFactory.create());
            // Each of the sixteen enum adapter providers from here to NotificationType calls the
            // module on every get(), without caching. The map below has exactly sixteen entries,
            // matching its builder size of 16.
            entityTypeAdapterProvider = jsonadapters.EntityTypeAdapterFactory.create(moshiAdaptersModuleProvider);
            userStateTypeAdapterProvider = jsonadapters.UserStateTypeAdapterFactory.create(moshiAdaptersModuleProvider);
            proveTypeAdapterProvider = jsonadapters.ProveTypeAdapterFactory.create(moshiAdaptersModuleProvider);
            stateAdapterProvider = jsonadapters.StateAdapterFactory.create(moshiAdaptersModuleProvider);
            featureRequestTypeAdapterProvider = jsonadapters.FeatureRequestTypeAdapterFactory.create(moshiAdaptersModuleProvider);
            meetingFeedbackQuestionTypeAdapterProvider = jsonadapters.MeetingFeedbackQuestionTypeAdapterFactory.create(moshiAdaptersModuleProvider);
            dataActionStateAdapterProvider = jsonadapters.DataActionStateAdapterFactory.create(moshiAdaptersModuleProvider);
            deviceActionTypeAdapterProvider = jsonadapters.DeviceActionTypeAdapterFactory.create(moshiAdaptersModuleProvider);
            taskStateAdapterProvider = jsonadapters.TaskStateAdapterFactory.create(moshiAdaptersModuleProvider);
            decisionStateAdapterProvider = jsonadapters.DecisionStateAdapterFactory.create(moshiAdaptersModuleProvider);
            assigneeTypeAdapterProvider = jsonadapters.AssigneeTypeAdapterFactory.create(moshiAdaptersModuleProvider);
            segmentTypeAdapterProvider = jsonadapters.SegmentTypeAdapterFactory.create(moshiAdaptersModuleProvider);
            socketErrorAdapterProvider = jsonadapters.SocketErrorAdapterFactory.create(moshiAdaptersModuleProvider);
            socketResponseStatusAdapterProvider = jsonadapters.SocketResponseStatusAdapterFactory.create(moshiAdaptersModuleProvider);
            searchResultTypeAdapterProvider = jsonadapters.SearchResultTypeAdapterFactory.create(moshiAdaptersModuleProvider);
            // MapFactory resolves every entry's provider when its own get() runs. Moshi is cached,
            // so this enum-class-to-adapter map is built once for it, and the list adapter is then
            // cached over that Moshi instance.
            notificationTypeAdapterProvider = jsonadapters.NotificationTypeAdapterFactory.create(moshiAdaptersModuleProvider);
            // Enum adapters keyed by the enum class they handle
            stringListAdapterProvider = DoubleCheck.provider(jsonadapters.StringListAdapterFactory.create(moshiAdaptersModuleProvider,
                    moshiProvider = DoubleCheck.provider(app.di.providers.MoshiFactory.create(networkModuleProvider,
                    enumAdaptersMapProvider = MapFactory.builder(16).put(entity.EntityType.class, entityTypeAdapterProvider).put(UserStateType.class, userStateTypeAdapterProvider).put(ProveType.class, proveTypeAdapterProvider)
                    .put(State.class, stateAdapterProvider).put(FeatureRequestType.class, featureRequestTypeAdapterProvider).put(MeetingFeedbackQuestionType.class, meetingFeedbackQuestionTypeAdapterProvider)
                    .put(DataActionState.class, dataActionStateAdapterProvider).put(DeviceActionType.class, deviceActionTypeAdapterProvider).put(TaskState.class, taskStateAdapterProvider)
                    .put(DecisionState.class, decisionStateAdapterProvider).put(AssigneeType.class, assigneeTypeAdapterProvider).put(SegmentType.class, segmentTypeAdapterProvider).put(SocketError.class, socketErrorAdapterProvider)
                    .put(SocketResponseStatus.class, socketResponseStatusAdapterProvider).put(SearchResultType.class, searchResultTypeAdapterProvider).put(NotificationType.class, notificationTypeAdapterProvider).build()))));
            // moshiProvider is assigned inside the expression that builds
            // stringListAdapterProvider just above. The long-list, string-map and object-map
            // adapters therefore must follow it.
            longListAdapterProvider = DoubleCheck.provider(jsonadapters.LongListAdapterFactory.create(moshiAdaptersModuleProvider, moshiProvider));
            stringMapAdapterProvider = DoubleCheck.provider(jsonadapters.StringMapAdapterFactory.create(moshiAdaptersModuleProvider, moshiProvider));
            objectMapAdapterProvider = DoubleCheck.provider(jsonadapters.ObjectMapAdapterFactory.create(moshiAdaptersModuleProvider, moshiProvider));
            // The database callback depends only on the room module. initializeNetworkBindings
            // passes it into the database factory, so it has to be set before that runs.
            databaseCallbackProvider = DoubleCheck.provider(persistence.DatabaseCallbackFactory.create(roomModuleProvider));
        }

        static Provider getJsonParserProvider(AppComponentImpl component) {
            return component.jsonParserProvider;
        }

        static Provider getFeatureFlagsProvider(AppComponentImpl component) {
            return component.featureFlagsProvider;
        }

        static Provider getUserStateRepositoryProvider(AppComponentImpl component) {
            return component.userStateRepositoryProvider;
        }

        /**
         * Builds the database, file encryption, connectivity, download, interceptor, auth and HTTP
         * client bindings. It reads providers from both initializeCoreBindings and
         * initializeRepositoryBindings, so both must have run first.
         */
        private void initializeNetworkBindings(coremodule.CoreModule coreProvider, blepresenter.BlePresenterModule blePresenterModuleProvider,
                sync.SyncModule syncModuleProvider, app.di.providers.NetworkModule networkModuleProvider,
                dispatchers.CoroutineDispatchersModule coroutineDispatchersModuleProvider,
                jsonadapters.MoshiAdaptersModule moshiAdaptersModuleProvider, applecalendar.AppleCalendarModule appleCalendarModuleProvider,
                rx.RxModule rxModuleProvider, ch.velsator.boardroom.repository.room.RoomModule roomModuleProvider,
                dbkey.DbKeyModule provideDbKeyModuleProvider, app.settings.storage.PreferencesModule preferencesModuleProvider,
                crypto.CryptoModule cryptoModuleProvider, sentry.SentryModule sentryModuleProvider, App app,
                coroutinescope.CoroutineScopeModule coroutineScopeModuleProvider) {
            // The database takes twelve inputs. Context, endpoint store, encryptor and shared
            // preferences come from core bindings; scheduler, dispatchers, four collection
            // adapters and the callback come from repository bindings. The database and sync
            // repository are cached; the sync DAO between them is rebuilt on each get().
            syncRepositoryProvider = DoubleCheck.provider(persistence.SyncRepositoryFactory.create(roomModuleProvider,
                    syncDaoProvider = persistence.SyncDaoFactory.create(roomModuleProvider, databaseProvider = DoubleCheck.provider(persistence.DatabaseFactory.create(roomModuleProvider, contextProvider, endpointStoreProvider, encryptorProvider, schedulerProvider, dispatchersProvider, stringListAdapterProvider, longListAdapterProvider, stringMapAdapterProvider, objectMapAdapterProvider, databaseCallbackProvider, sharedPreferencesProvider)), dispatchersProvider), dispatchersProvider));
            // File encryptor reuses the single cipher from core bindings and is itself cached, so
            // downloads and data wiping share one instance.
            fileEncryptorProvider = DoubleCheck.provider(filecrypto.FileEncryptorFactory.create(cipherProvider, dispatchersProvider));
            // The network monitor is cached, while connectivity state is not. Each get() wraps the
            // same monitor in a new connectivity state object.
            connectivityStateProvider = connectivity.ConnectivityStateFactory.create(networkMonitorProvider = DoubleCheck.provider(connectivity.NetworkMonitorFactory.create(contextProvider)));
            clockProvider = DoubleCheck.provider(appmodule.ClockFactory.create());
            // The build config and file storage providers are created inline and not stored in
            // fields, so only the cached download manager holds them.
            downloadManagerProvider = DoubleCheck.provider(download.DownloadManagerFactory.create(buildinfo.BuildConfigFactory.create(), fileEncryptorProvider, connectivityStateProvider, files.FileStorageFactory.create(), clockProvider, dispatchersProvider));
            // Device info and device headers are cached and shared; the headers interceptor around
            // them is rebuilt on each get(). deviceHeadersProvider is later reused by analytics
            // and the device id.
            deviceHeadersInterceptorProvider = jsonadapters.DeviceHeadersInterceptorFactory.create(deviceHeadersProvider = DoubleCheck.provider(deviceheaders.DeviceHeadersFactory.create(deviceInfoProvider = DoubleCheck.provider(appmodule.DeviceInfoFactory.create(contextProvider)), dispatchersProvider)));
            cookieInterceptorProvider = jsonadapters.CookieInterceptorFactory.create(cookieStoreProvider = DoubleCheck.provider(network.CookieStoreFactory.create(networkModuleProvider, contextProvider)));
            // The token refresh lock is cached, so every authenticator built from this graph uses
            // the same lock object.
            tokenRefreshLockProvider = DoubleCheck.provider(auth.TokenRefreshLockFactory.create());
            tokenStoreProvider = DoubleCheck.provider(app.data.cache.TokenStoreFactory.create(contextProvider));
            Provider accountStore = accountStoreProvider = DoubleCheck.provider(preferences.AccountStoreFactory.create(preferencesModuleProvider, securePreferencesProvider, endpointStoreProvider));
            // The auth repository needs syncRepositoryProvider from the first line of this method,
            // which fixes the order of these two statements.
            Provider authRepository = authRepositoryProvider = DoubleCheck.provider(auth.AuthRepositoryFactory.create(syncRepositoryProvider, accountStore));
            // The authenticator is cached and combines the token lock, token store and auth
            // repository; the auth interceptor is cached around that one authenticator.
            authInterceptorProvider = DoubleCheck.provider(network.AuthInterceptorFactory.create(networkModuleProvider, authenticatorProvider = DoubleCheck.provider(auth.AuthenticatorFactory.create(tokenRefreshLockProvider, tokenStoreProvider, authRepository))));
            loggingInterceptorProvider = DoubleCheck.provider(app.di.providers.LoggingInterceptorFactory.create(networkModuleProvider, loggingLevelProvider = DoubleCheck.provider(network.LoggingLevelFactory.create(networkModuleProvider))));
            // The IO dispatcher provider is not cached and asks the module on each get().
            ioDispatcherProvider = dispatchers.IoDispatcherFactory.create(coroutineDispatchersModuleProvider);
            Provider eventBus = eventBusProvider = DoubleCheck.provider(appmodule.EventBusFactory.create());
            // The HTTP client is cached, so the uncached builder provider runs once, on the first
            // client request. That builder gathers all four interceptors, the IO dispatcher and
            // the event bus, so each must already be assigned above.
            httpClientProvider = DoubleCheck.provider(network.HttpClientFactory.create(networkModuleProvider, httpClientBuilderProvider = network.HttpClientBuilderFactory.create(networkModuleProvider, deviceHeadersInterceptorProvider, cookieInterceptorProvider, authInterceptorProvider, loggingInterceptorProvider, ioDispatcherProvider, eventBus)));
        }

        static Provider getAnalyticsTrackerProvider(AppComponentImpl component) {
            return component.analyticsTrackerProvider;
        }

        static Provider getSectionLoadFailedFlagsProvider(AppComponentImpl component) {
            return component.sectionLoadFailedFlagsProvider;
        }

        static Provider getCoroutineScopeProvider(AppComponentImpl component) {
            return component.coroutineScopeProvider;
        }

        /**
         * Builds Retrofit, device actions, key migration, analytics, notification and search
         * bindings. It reads httpClientProvider, authRepositoryProvider and
         * syncRepositoryProvider, so initializeNetworkBindings must run first.
         */
        private void initializeSecurityBindings(coremodule.CoreModule coreProvider, blepresenter.BlePresenterModule blePresenterModuleProvider,
                sync.SyncModule syncModuleProvider, app.di.providers.NetworkModule networkModuleProvider,
                dispatchers.CoroutineDispatchersModule coroutineDispatchersModuleProvider,
                jsonadapters.MoshiAdaptersModule moshiAdaptersModuleProvider, applecalendar.AppleCalendarModule appleCalendarModuleProvider,
                rx.RxModule rxModuleProvider, ch.velsator.boardroom.repository.room.RoomModule roomModuleProvider,
                dbkey.DbKeyModule provideDbKeyModuleProvider, app.settings.storage.PreferencesModule preferencesModuleProvider,
                crypto.CryptoModule cryptoModuleProvider, sentry.SentryModule sentryModuleProvider, App app,
                coroutinescope.CoroutineScopeModule coroutineScopeModuleProvider) {
            // The API base URL comes from the endpoint and session stores set in core bindings.
            // The factory object is kept locally to feed Retrofit on the next line.
            network.ApiBaseUrlFactory apiBaseUrlFactory = (network.ApiBaseUrlFactory) (apiBaseUrlProvider = network.ApiBaseUrlFactory.create(networkModuleProvider, endpointStoreProvider, sessionStoreProvider));
            // Retrofit is cached over Moshi, the HTTP client and the base URL; the crypto API is
            // rebuilt on each get() over that one Retrofit.
            cryptoApiProvider = crypto.CryptoApiFactory.create(cryptoModuleProvider, retrofitProvider = DoubleCheck.provider(app.di.providers.RetrofitFactory.create(networkModuleProvider, moshiProvider, httpClientProvider, apiBaseUrlFactory)));
            // The data wiper is cached and draws on both preference stores and the file encryptor;
            // the wipe action is rebuilt around it on each get().
            wipeDeviceActionProvider = deviceactions.WipeDeviceActionFactory.create(dataWiperProvider = DoubleCheck.provider(cryptography.DataWiperFactory.create(contextProvider, sharedPreferencesProvider, securePreferencesProvider, fileEncryptorProvider)));
            debugReportActionProvider = deviceactions.DebugReportActionFactory.create(debugReportGeneratorProvider = DoubleCheck.provider(debugreport.DebugReportGeneratorFactory.create(contextProvider, settingsProvider)));
            // Map of two device action types to their action providers, matching the builder size
            // of 2. Looking up any other DeviceActionType gives null from Map.get.
            MapFactory deviceActionsMap = (MapFactory) (deviceActionsMapProvider = MapFactory.builder(2).put(DeviceActionType.WipeDevice, wipeDeviceActionProvider)
                    .put(DeviceActionType.DebugReport, debugReportActionProvider).build());
            deviceactions.DeviceActionExecutorFactory deviceActionExecutorFactory = (deviceactions.DeviceActionExecutorFactory) (deviceActionExecutorProvider = deviceactions.DeviceActionExecutorFactory.create(cryptoApiProvider, deviceActionsMap));
            // The device actions manager is cached and gets the uncached executor factory kept on
            // the line above, together with the crypto API, auth repository, file encryptor and
            // dispatchers.
            deviceActionsManagerProvider = DoubleCheck.provider(deviceactions.DeviceActionsManagerFactory.create(cryptoApiProvider, deviceActionExecutorFactory, authRepositoryProvider, fileEncryptorProvider, dispatchersProvider));
            // The key DAO and key repository are not cached; both read the shared database set in
            // initializeNetworkBindings.
            persistence.KeyRepositoryFactory keyRepositoryFactory = (persistence.KeyRepositoryFactory) (keyRepositoryProvider = persistence.KeyRepositoryFactory.create(roomModuleProvider, keyDaoProvider = persistence.KeyDaoFactory.create(roomModuleProvider, databaseProvider, dispatchersProvider)));
            // The document cipher is rebuilt on each get() from the cipher, account store, key
            // repository and key generator. Key migration is cached over it and the key
            // repository.
            keyMigrationProvider = DoubleCheck.provider(encryption.KeyMigrationFactory.create(documentCipherProvider = cryptography.DocumentCipherFactory.create(cipherProvider, accountStoreProvider, keyRepositoryFactory, keyGeneratorProvider), keyRepositoryProvider));
            syncStateReaderProvider = syncstate.SyncStateReaderFactory.create(syncRepositoryProvider);
            // Analytics properties are cached from the device headers. The tracker then combines
            // them with the event bus, sync repository and sync state reader, so the reader must
            // be assigned first.
            Provider analyticsProperties = analyticsPropertiesProvider = DoubleCheck.provider(analytics.AnalyticsPropertiesFactory.create(deviceHeadersProvider));
            analyticsTrackerProvider = DoubleCheck.provider(analytics.AnalyticsTrackerFactory.create(eventBusProvider, syncRepositoryProvider, syncStateReaderProvider, analyticsProperties));
            // The notification manager and channels providers are not cached.
            // initializeServiceBindings passes both to the notification dispatcher, which must run
            // later.
            notificationManagerProvider = notifications.NotificationManagerFactory.create(contextProvider);
            notificationChannelsProvider = notifications.NotificationChannelsFactory.create(contextProvider);
            // The search index store and search indexer are cached; the search notification
            // handler around them is not. searchIndexerProvider is also reachable through its
            // getter.
            searchNotificationHandlerProvider = notificationhandlers.SearchNotificationHandlerFactory.create(searchIndexerProvider = DoubleCheck.provider(search.SearchIndexerFactory.create(searchIndexStoreProvider = DoubleCheck.provider(search.SearchIndexStoreFactory.create(sharedPreferencesProvider, endpointStoreProvider)), objectMapAdapterProvider)));
            endpointNotificationHandlerProvider = notificationhandlers.EndpointNotificationHandlerFactory.create(endpointHelperProvider = endpointhelper.EndpointHelperFactory.create(documentKeyProvider = keys.DocumentKeyFactory.create(documentCipherProvider, keyDerivationProvider), endpointStoreProvider, contextProvider));
        }

        /**
         * Returns the stored self-reference, which is this same object.
         */
        static AppComponentImpl getAppComponentImpl(AppComponentImpl component) {
            return component.appComponentImpl;
        }

        static Provider getEventBusProvider(AppComponentImpl component) {
            return component.eventBusProvider;
        }

        static Provider getUserStatesWorkerComponentBuilderProvider(AppComponentImpl component) {
            return component.userStatesWorkerComponentBuilderProvider;
        }

        /**
         * Builds notification dispatching, sync client, flags, DAOs, repositories and URL
         * bindings. It reads providers from initializeSecurityBindings, including the search and
         * endpoint handlers, the notification manager, Retrofit and documentKeyProvider, so it
         * must run last.
         */
        private void initializeServiceBindings(coremodule.CoreModule coreProvider, blepresenter.BlePresenterModule blePresenterModuleProvider,
                sync.SyncModule syncModuleProvider, app.di.providers.NetworkModule networkModuleProvider,
                dispatchers.CoroutineDispatchersModule coroutineDispatchersModuleProvider,
                jsonadapters.MoshiAdaptersModule moshiAdaptersModuleProvider, applecalendar.AppleCalendarModule appleCalendarModuleProvider,
                rx.RxModule rxModuleProvider, ch.velsator.boardroom.repository.room.RoomModule roomModuleProvider,
                dbkey.DbKeyModule provideDbKeyModuleProvider, app.settings.storage.PreferencesModule preferencesModuleProvider,
                crypto.CryptoModule cryptoModuleProvider, sentry.SentryModule sentryModuleProvider, App app,
                coroutinescope.CoroutineScopeModule coroutineScopeModuleProvider) {
            // The logout handler and its notification handler are both uncached. They are assigned
            // here because the handler map below needs logoutNotificationHandlerProvider.
            logoutNotificationHandlerProvider = notificationhandlers.LogoutNotificationHandlerFactory.create(logoutHandlerProvider = logout.LogoutHandlerFactory.create(sharedPreferencesProvider, contextProvider));
            // Notification handlers keyed by numeric notification kind
            MapProviderFactory notificationHandlersMap = (MapProviderFactory) (notificationHandlersMapProvider = MapProviderFactory.builder(3).put(129L, searchNotificationHandlerProvider).put(165L, endpointNotificationHandlerProvider).put(170L, logoutNotificationHandlerProvider).build());
            // MapProviderFactory yields a map of the providers themselves, so a handler is built
            // only when its entry is fetched and called. The map holds three Long keys, 129, 165
            // and 170, mapping to the search, endpoint and logout handlers; any other kind finds
            // no entry.
            notificationDispatcherProvider = DoubleCheck.provider(notifications.NotificationDispatcherFactory.create(notificationManagerProvider, securePreferencesProvider, notificationChannelsProvider, notificationHandlersMap));
            // The sync API is cached over the Retrofit instance built in
            // initializeSecurityBindings.
            syncApiProvider = DoubleCheck.provider(network.SyncApiFactory.create(networkModuleProvider, retrofitProvider));
            // Attachment key store and decryptor are uncached and both take documentKeyProvider;
            // the decryptor also receives the key store factory kept locally.
            attachments.AttachmentKeyStoreFactory attachmentKeyStoreFactory = (attachments.AttachmentKeyStoreFactory) (attachmentKeyStoreProvider = attachments.AttachmentKeyStoreFactory.create(securePreferencesProvider, documentKeyProvider));
            attachmentDecryptorProvider = attachments.AttachmentDecryptorFactory.create(documentKeyProvider, attachmentKeyStoreFactory);
            // The device id is cached from the device headers; the push token store is cached over
            // it, the account store and the auth repository.
            Provider pushTokenStore = pushTokenStoreProvider = DoubleCheck.provider(pushtoken.PushTokenStoreFactory.create(deviceIdProvider = DoubleCheck.provider(appmodule.DeviceIdFactory.create(deviceHeadersProvider)), accountStoreProvider, authRepositoryProvider));
            // The sync client is cached and combines the cookie store, sync API, attachment
            // decryptor, push token store and dispatchers. Every input must be assigned before
            // this line.
            syncClientProvider = DoubleCheck.provider(synchronizer.SyncClientFactory.create(cookieStoreProvider, syncApiProvider, attachmentDecryptorProvider, pushTokenStore, dispatchersProvider));
            // Sync flag, section load failure flags and section update times are each cached, and
            // each is built from its own FlagStorageFactory.create() call.
            syncFlagProvider = DoubleCheck.provider(appmodule.SyncFlagFactory.create(appmodule.FlagStorageFactory.create()));
            sectionLoadFailedFlagsProvider = DoubleCheck.provider(appmodule.SectionLoadFailedFlagsFactory.create(appmodule.FlagStorageFactory.create()));
            sectionUpdateTimesProvider = DoubleCheck.provider(appmodule.SectionUpdateTimesFactory.create(appmodule.FlagStorageFactory.create()));
            // The account key, meeting DAO and agenda DAO are not cached. The DAOs read the shared
            // database and dispatchers.
            accountKeyProvider = keys.AccountKeyFactory.create(accountStoreProvider);
            meetingDaoProvider = persistence.MeetingDaoFactory.create(roomModuleProvider, databaseProvider, dispatchersProvider);
            agendaDaoProvider = persistence.AgendaDaoFactory.create(roomModuleProvider, databaseProvider, dispatchersProvider);
            persistence.DocumentDaoFactory documentDaoFactory = (persistence.DocumentDaoFactory) (documentDaoProvider = persistence.DocumentDaoFactory.create(roomModuleProvider, databaseProvider, dispatchersProvider));
            // The meeting repository is uncached and combines the meeting, agenda and document
            // DAOs, so each get() gives a new repository over freshly built DAOs.
            meetingRepositoryProvider = persistence.MeetingRepositoryFactory.create(roomModuleProvider, meetingDaoProvider, agendaDaoProvider, documentDaoFactory);
            // The JSON parser is cached over Moshi; the feedback repository is rebuilt on each
            // get() from the sync API and that parser.
            Provider jsonParser = jsonParserProvider = DoubleCheck.provider(jsonadapters.JsonParserFactory.create(moshiProvider));
            feedbackRepositoryProvider = feedback.FeedbackRepositoryFactory.create(syncApiProvider, jsonParser);
            // The segment DAO and segment repository are uncached. The segment manager gets the
            // segment repository factory kept locally, along with the sync repository.
            persistence.SegmentRepositoryFactory segmentRepositoryFactory = (persistence.SegmentRepositoryFactory) (segmentRepositoryProvider = persistence.SegmentRepositoryFactory.create(roomModuleProvider, segmentDaoProvider = persistence.SegmentDaoFactory.create(roomModuleProvider, databaseProvider, dispatchersProvider), dispatchersProvider));
            segmentManagerProvider = segments.SegmentManagerFactory.create(syncRepositoryProvider, segmentRepositoryFactory);
            // The cookie manager and WebSocket URL are uncached. They read the cookie store and
            // endpoint store, both set by earlier initializers.
            cookieManagerProvider = network.CookieManagerFactory.create(networkModuleProvider, cookieStoreProvider);
            webSocketUrlProvider = network.WebSocketUrlFactory.create(networkModuleProvider, endpointStoreProvider);
        }

        static Provider getDataWiperProvider(AppComponentImpl component) {
            return component.dataWiperProvider;
        }

        static Provider getCrashReporterProvider(AppComponentImpl component) {
            return component.crashReporterProvider;
        }

        static Provider getWorkerFactoryProvider(AppComponentImpl component) {
            return component.workerFactoryProvider;
        }
    }
}
