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

public abstract class ActionTargetBase {
    /**
     * Static, so one instance is shared by every component this class builds.
     */
    private static final Bg.j_2 emptyOptionalProvider = Bg.f_2.a(Optional.empty());

    private static final class CleanupWorkerSubcomponentImpl implements cleanupworker.CleanupWorkerSubcomponent {
        private final CleanupWorkerSubcomponentImpl cleanupWorkerSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final WorkerBindings workerBindings;

        private CleanupWorkerSubcomponentImpl(AppComponentImpl appComponentImpl, WorkerBindings workerBindings, CleanupWorker worker) {
            this.appComponentImpl = appComponentImpl;
            this.workerBindings = workerBindings;
        }

        /**
         * Returns a new use case on every call, so each injected worker gets its own instance over
         * the app component's repository and storage cleaner.
         */
        private cleanup.CleanupUseCase cleanupUseCase() {
            return new cleanup.CleanupUseCase(AppComponentImpl.getCleanupRepository(appComponentImpl), AppComponentImpl.getStorageCleaner(appComponentImpl));
        }

        /**
         * Sets the worker monitor, file store, use case and tag on the worker. The monitor and tag
         * casts throw ClassCastException if the worker bindings hand back another type.
         */
        private CleanupWorker injectCleanupWorker(CleanupWorker worker) {
            app.di2.CleanupWorkerInjector.injectWorkerMonitor(worker, (workers.WorkerMonitor) WorkerBindings.getWorkerMonitorProvider(workerBindings).get());
            app.di2.CleanupWorkerInjector.injectFileStore(worker, AppComponentImpl.getFileStore(appComponentImpl));
            app.di2.CleanupWorkerInjector.injectCleanupUseCase(worker, cleanupUseCase());
            app.di2.CleanupWorkerInjector.injectWorkerTag(worker, (String) WorkerBindings.getWorkerTagProvider(workerBindings).get());
            return worker;
        }

        /**
         * The cast throws ClassCastException for anything other than a CleanupWorker. Null passes
         * the cast and reaches the injector.
         */
        @Override
        public void a(Object instance) {
            inject((CleanupWorker) instance);
        }

        public void inject(CleanupWorker worker) {
            injectCleanupWorker(worker);
        }
    }

    private static final class FailedDeeplinkDialogFragmentSubcomponentImpl implements faileddeeplink.FailedDeeplinkDialogFragmentSubcomponent {
        private final FailedDeeplinkDialogFragmentSubcomponentImpl failedDeeplinkDialogFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;

        private FailedDeeplinkDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl, FailedDeeplinkDialogFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * The Android injector and the view model factory come from the activity component, not
         * the app component.
         */
        private FailedDeeplinkDialogFragment injectFailedDeeplinkDialogFragment(FailedDeeplinkDialogFragment fragment) {
            app.di2.FailedDeeplinkDialogFragmentInjector.injectAndroidInjector(fragment, ActivityComponentImpl.getDispatchingAndroidInjector(activityComponentImpl));
            app.di2.FailedDeeplinkDialogFragmentInjector.injectViewModelFactory(fragment, ActivityComponentImpl.getViewModelFactory(activityComponentImpl));
            return fragment;
        }

        @Override
        public void a(Object instance) {
            inject((FailedDeeplinkDialogFragment) instance);
        }

        public void inject(FailedDeeplinkDialogFragment fragment) {
            injectFailedDeeplinkDialogFragment(fragment);
        }
    }

    private static final class ComponentGalleryFragmentSubcomponentFactory implements componentgallery.ComponentGalleryFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;

        private ComponentGalleryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public zg.b_2 a(Object instance) {
            return create((ComponentGalleryFragment) instance);
        }

        /**
         * Builds a new subcomponent on every call, so nothing is kept between fragments.
         */
        public componentgallery.ComponentGalleryFragmentSubcomponent create(ComponentGalleryFragment fragment) {
            Bg.i_2.a(fragment);
            return new ComponentGalleryFragmentSubcomponentImpl(appComponentImpl, activityComponentImpl, fragment);
        }
    }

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
        public zg.b_2 a(Object instance) {
            return create((fragments.NestedFragment) instance);
        }

        /**
         * Hands all three parent components to the new subcomponent, and builds a fresh one per
         * call.
         */
        public nested.NestedFragmentSubcomponent create(fragments.NestedFragment fragment) {
            Bg.i_2.a(fragment);
            return new NestedFragmentSubcomponentImpl(appComponentImpl, activityComponentImpl, fragmentComponentImpl, fragment);
        }
    }

    private static final class AppComponentImpl implements AppComponent {
        /**
         * These fields are assigned by the initialize methods, one after another. Until its method
         * has run, each field is null.
         */
        private Bg.j_2 keyStorageFactoryProvider;
        private Bg.j_2 keyManagerProvider;
        private Bg.j_2 workManagerProvider;
        private Bg.j_2 cipherProvider;
        private Bg.j_2 keyDerivationProvider;
        private Bg.j_2 encryptorProvider;
        private Bg.j_2 schedulerProvider;
        private Bg.j_2 dispatchersProvider;
        private Bg.j_2 entityTypeAdapterProvider;
        private Bg.j_2 userStateTypeAdapterProvider;
        private Bg.j_2 proveTypeAdapterProvider;
        private Bg.j_2 localeProvider;
        private Bg.j_2 stateAdapterProvider;
        private Bg.j_2 analyticsPropertiesProvider;
        private Bg.j_2 meetingListProvider;
        private Bg.j_2 calendarSyncProvider;
        private Bg.j_2 remoteConfigProvider;
        private Bg.j_2 searchIndexerProvider;
        private Bg.j_2 calendarServiceProvider;
        private Bg.j_2 stringListAdapterProvider;
        private Bg.j_2 documentKeyProvider;
        private Bg.j_2 logServiceProvider;
        private Bg.j_2 longListAdapterProvider;
        private Bg.j_2 endpointHelperProvider;
        private Bg.j_2 searchCoordinatorProvider;
        private Bg.j_2 stringMapAdapterProvider;
        private Bg.j_2 endpointNotificationHandlerProvider;
        private Bg.j_2 linkedSearchCoordinatorProvider;
        private Bg.j_2 melriVikProvider;
        private Bg.j_2 objectMapAdapterProvider;
        private Bg.j_2 logoutHandlerProvider;
        private Bg.j_2 downloadQueueProvider;
        private Bg.j_2 documentSyncProvider;
        private Bg.j_2 databaseCallbackProvider;
        private Bg.j_2 logoutNotificationHandlerProvider;
        private Bg.j_2 taskRepositoryProvider;
        private Bg.j_2 databaseProvider;
        private Bg.j_2 notificationHandlersMapProvider;
        private Bg.j_2 transactionRunnerProvider;
        private Bg.j_2 syncApiListenerProvider;
        private Bg.j_2 ownUserWorkerSubcomponentFactoryProvider;
        private Bg.j_2 userStatesWorkerComponentBuilderProvider;
        private Bg.j_2 notificationServiceSubcomponentFactoryProvider;
        private Bg.j_2 applicationProvider;
        private Bg.j_2 preferencesKeyProvider;
        private Bg.j_2 appLifecycleProvider;
        private Bg.j_2 securePreferencesProvider;
        private Bg.j_2 endpointStoreFactoryProvider;
        private Bg.j_2 endpointStoreProvider;
        private Bg.j_2 coroutineScopeProvider;
        private Bg.j_2 endpointUrlProvider;
        private Bg.j_2 sessionStoreFactoryProvider;
        private Bg.j_2 sessionStoreProvider;
        private Bg.j_2 sessionProvider;
        private Bg.j_2 contextProvider;
        private Bg.j_2 apiClientProvider;
        private Bg.j_2 socketClientProvider;
        private Bg.j_2 apiServiceProvider;
        private Bg.j_2 sharedPreferencesProvider;
        private Bg.j_2 settingsProvider;
        private Bg.j_2 keyGeneratorProvider;
        private Bg.j_2 mainHandlerProvider;
        private final dbkey.DbKeyModule dbKeyModule;
        private final ch.velsator.boardroom.repository.room.RoomModule roomModule;
        private final App application;
        private final sentry.SentryModule sentryModule;
        private final app.di.providers.NetworkModule networkModule;

        /**
         * Reads databaseProvider and dispatchersProvider at call time. Calling it before
         * initializeNetworkBindings has assigned the database would pass null.
         */
        private storage.Database createCalendarService() {
            return persistence.CalendarServiceFactory.provide(roomModule, (storage.Database) databaseProvider.get(), (coroutines.DispatcherProvider) dispatchersProvider.get());
        }

        static Bg.j_2 getDocumentSyncProvider(AppComponentImpl component) {
            return component.documentSyncProvider;
        }

        static Bg.j_2 getCalendarSyncProvider(AppComponentImpl component) {
            return component.calendarSyncProvider;
        }

        /**
         * Same rule as createCalendarService: databaseProvider must already be assigned when this
         * is called.
         */
        private storage.Database createLogService() {
            return persistence.LogServiceFactory.provide(roomModule, (storage.Database) databaseProvider.get(), (coroutines.DispatcherProvider) dispatchersProvider.get());
        }

        static Bg.j_2 getMelriVikProvider(AppComponentImpl component) {
            return component.melriVikProvider;
        }

        static Bg.j_2 getMeetingListProvider(AppComponentImpl component) {
            return component.meetingListProvider;
        }

        private zg.e_2 createSearchCoordinator() {
            return zg.f_2.a(injectorFactories(), com.google.common.collect.q_2.p());
        }

        static Bg.j_2 getDispatchersProvider(AppComponentImpl component) {
            return component.dispatchersProvider;
        }

        static Bg.j_2 getMainHandlerProvider(AppComponentImpl component) {
            return component.mainHandlerProvider;
        }

        private zg.e_2 createSearchCoordinatorWithLinks() {
            return zg.f_2.a(injectorFactories(), com.google.common.collect.q_2.p());
        }

        static Bg.j_2 getSecurePreferencesProvider(AppComponentImpl component) {
            return component.securePreferencesProvider;
        }

        static Bg.j_2 getSocketClientProvider(AppComponentImpl component) {
            return component.socketClientProvider;
        }

        /**
         * Builds a new helper on every call. endpointStoreProvider and contextProvider are read at
         * that moment and must already be set.
         */
        private endpointhelper.EndpointHelper createEndpointHelper() {
            return new endpointhelper.EndpointHelper(documentKey(), (ch.velsator.boardroom.core.endpoint.EndpointStore) endpointStoreProvider.get(), (Context) contextProvider.get());
        }

        static Bg.j_2 getDocumentKeyProvider(AppComponentImpl component) {
            return component.documentKeyProvider;
        }

        static Bg.j_2 getWorkManagerProvider(AppComponentImpl component) {
            return component.workManagerProvider;
        }

        static Bg.j_2 getSearchIndexerProvider(AppComponentImpl component) {
            return component.searchIndexerProvider;
        }

        /**
         * Assigns the application, preference, session, API and key providers that every later
         * initializer reads, so this method has to run first. Inside it, each statement assigns
         * the fields the statements below it read.
         */
        private void initializeCoreBindings(coremodule.CoreModule coreProvider, blepresenter.BlePresenterModule blePresenterModuleProvider,
                sync.SyncModule syncModuleProvider, app.di.providers.NetworkModule networkModuleProvider,
                dispatchers.CoroutineDispatchersModule coroutineDispatchersModuleProvider,
                jsonadapters.MoshiAdaptersModule moshiAdaptersModuleProvider, applecalendar.AppleCalendarModule appleCalendarModuleProvider,
                rx.RxModule rxModuleProvider, ch.velsator.boardroom.repository.room.RoomModule roomModuleProvider,
                dbkey.DbKeyModule provideDbKeyModuleProvider, app.settings.storage.PreferencesModule preferencesModuleProvider,
                crypto.CryptoModule cryptoModuleProvider, sentry.SentryModule sentryModuleProvider, App app,
                coroutinescope.CoroutineScopeModule coroutineScopeModuleProvider) {
            // Each get() builds a new factory bound to this component, and nothing is cached. Two
            // calls return two distinct instances, and no factory exists until the first get().
            // The four providers below behave the same way.
            transactionRunnerProvider = new Bg.j_2() {
                @Override
                public transaction.TransactionSubcomponent.Factory get() {
                    return new TransactionRunner(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            syncApiListenerProvider = new Bg.j_2() {
                @Override
                public syncapi.SyncApiSubcomponent.Factory get() {
                    return new SyncApiListener(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            ownUserWorkerSubcomponentFactoryProvider = new Bg.j_2() {
                @Override
                public sync3.OwnUserWorkerSubcomponent.Factory get() {
                    return new OwnUserWorkerSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            userStatesWorkerComponentBuilderProvider = new Bg.j_2() {
                @Override
                public userstates.UserStatesWorkerSubcomponent.Factory get() {
                    return new UserStatesWorkerComponentBuilder(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            notificationServiceSubcomponentFactoryProvider = new Bg.j_2() {
                @Override
                public notificationservice.NotificationServiceSubcomponent.Factory get() {
                    return new NotificationServiceSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            // Java evaluates arguments left to right, so applicationProvider is assigned here. The
            // secure preferences factory on the next line reads it.
            preferences.PreferencesKeyFactory preferencesKeyFactory = (preferences.PreferencesKeyFactory) (preferencesKeyProvider = preferences.PreferencesKeyFactory.create(preferencesModuleProvider, applicationProvider = Bg.f_2.a(app)));
            // The nested assignments run innermost first: securePreferencesProvider, then
            // endpointStoreFactoryProvider, endpointStoreProvider and endpointUrlProvider. The
            // session store below reads securePreferencesProvider and relies on that order.
            endpointUrlProvider = Bg.d_2.c(app.di.providers.EndpointUrlFactory.create(endpointStoreProvider = Bg.d_2.c(endpointStoreFactoryProvider = preferences.EndpointStoreFactory.create(preferencesModuleProvider, securePreferencesProvider = Bg.d_2.c(preferences.SecurePreferencesFactory.create(preferencesModuleProvider, applicationProvider, preferencesKeyFactory))))));
            Bg.j_2 sessionStore = sessionStoreProvider = Bg.d_2.c(sessionStoreFactoryProvider = preferences.SessionStoreFactory.create(preferencesModuleProvider, securePreferencesProvider));
            sessionProvider = Bg.d_2.c(appmodule.SessionFactory.create(endpointStoreProvider, sessionStore));
            Bg.j_2 context = contextProvider = Bg.d_2.c(applicationProvider);
            // The API client needs the endpoint URL, session and context assigned on the lines
            // above. apiClientProvider is assigned before the API service is built from it.
            apiServiceProvider = Bg.d_2.c(api.ApiServiceFactory.create(apiClientProvider = Bg.d_2.c(appmodule.ApiClientFactory.create(endpointUrlProvider, sessionProvider, context))));
            settingsProvider = Bg.d_2.c(preferences.SettingsFactory.create(preferencesModuleProvider, sharedPreferencesProvider = Bg.d_2.c(preferences.SharedPreferencesFactory.create(preferencesModuleProvider, applicationProvider))));
            Bg.j_2 keyGenerator = keyGeneratorProvider = Bg.d_2.c(keys.KeyGeneratorFactory.create());
            // Key storage reads settingsProvider, so the settings line must stay above. The key
            // manager on the next line takes this key storage.
            keys.KeyStorageFactory keyStorageFactory = (keys.KeyStorageFactory) (keyStorageFactoryProvider = keys.KeyStorageFactory.create(settingsProvider, keyGenerator));
            keyManagerProvider = Bg.d_2.c(encryption.KeyManagerFactory.create(settingsProvider, keyStorageFactory));
            cipherProvider = Bg.d_2.c(cryptography.CipherFactory.create());
            keys.KeyDerivationFactory keyDerivationFactory = (keys.KeyDerivationFactory) (keyDerivationProvider = keys.KeyDerivationFactory.create(keyGeneratorProvider));
            // Comes last in this method because it combines the key manager, cipher and key
            // derivation. The database in initializeNetworkBindings takes encryptorProvider, so it
            // has to be set by then.
            encryptorProvider = encryption.EncryptorFactory.create(keyManagerProvider, cipherProvider, keyDerivationFactory);
        }

        static Bg.j_2 getAnalyticsPropertiesProvider(AppComponentImpl component) {
            return component.analyticsPropertiesProvider;
        }

        static Bg.j_2 getAppLifecycleProvider(AppComponentImpl component) {
            return component.appLifecycleProvider;
        }

        static Bg.j_2 getRemoteConfigProvider(AppComponentImpl component) {
            return component.remoteConfigProvider;
        }

        /**
         * Reads only its own parameters and the fields it assigns itself. Its scheduler,
         * dispatcher and adapter providers feed the database in initializeNetworkBindings, so it
         * must run before that method.
         */
        private void initializeRepositoryBindings(coremodule.CoreModule coreProvider, blepresenter.BlePresenterModule blePresenterModuleProvider,
                sync.SyncModule syncModuleProvider, app.di.providers.NetworkModule networkModuleProvider,
                dispatchers.CoroutineDispatchersModule coroutineDispatchersModuleProvider,
                jsonadapters.MoshiAdaptersModule moshiAdaptersModuleProvider, applecalendar.AppleCalendarModule appleCalendarModuleProvider,
                rx.RxModule rxModuleProvider, ch.velsator.boardroom.repository.room.RoomModule roomModuleProvider,
                dbkey.DbKeyModule provideDbKeyModuleProvider, app.settings.storage.PreferencesModule preferencesModuleProvider,
                crypto.CryptoModule cryptoModuleProvider, sentry.SentryModule sentryModuleProvider, App app,
                coroutinescope.CoroutineScopeModule coroutineScopeModuleProvider) {
            schedulerProvider = Bg.d_2.c(rx.SchedulerFactory.create(rxModuleProvider));
            dispatchersProvider = Bg.d_2.c(appmodule.DispatcherProviderFactory.create());
            // Every enum adapter provider must be assigned before the map below is built. The map
            // takes the field values at that moment, so an adapter assigned afterwards would sit
            // in the map as null.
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
            // The map below lists sixteen enum classes and is started with the count 16, so keep
            // the count and the entries in step when adding an enum. The whole statement nests
            // innermost first: the map, then moshiProvider built from it, then
            // stringListAdapterProvider built from moshiProvider.
            notificationTypeAdapterProvider = jsonadapters.NotificationTypeAdapterFactory.create(moshiAdaptersModuleProvider);
            // Enum adapters keyed by the enum class they handle
            stringListAdapterProvider = Bg.d_2.c(jsonadapters.StringListAdapterFactory.create(moshiAdaptersModuleProvider,
                    moshiProvider = Bg.d_2.c(app.di.providers.MoshiFactory.create(networkModuleProvider,
                    enumAdaptersMapProvider = Bg.g_2.b(16).c(entity.EntityType.class, entityTypeAdapterProvider).c(UserStateType.class, userStateTypeAdapterProvider).c(ProveType.class, proveTypeAdapterProvider)
                    .c(State.class, stateAdapterProvider).c(FeatureRequestType.class, featureRequestTypeAdapterProvider).c(MeetingFeedbackQuestionType.class, meetingFeedbackQuestionTypeAdapterProvider)
                    .c(DataActionState.class, dataActionStateAdapterProvider).c(DeviceActionType.class, deviceActionTypeAdapterProvider).c(TaskState.class, taskStateAdapterProvider)
                    .c(DecisionState.class, decisionStateAdapterProvider).c(AssigneeType.class, assigneeTypeAdapterProvider).c(SegmentType.class, segmentTypeAdapterProvider).c(SocketError.class, socketErrorAdapterProvider)
                    .c(SocketResponseStatus.class, socketResponseStatusAdapterProvider).c(SearchResultType.class, searchResultTypeAdapterProvider).c(NotificationType.class, notificationTypeAdapterProvider).b()))));
            // Reads moshiProvider, which the statement above assigns, so these three adapters must
            // stay below it.
            longListAdapterProvider = Bg.d_2.c(jsonadapters.LongListAdapterFactory.create(moshiAdaptersModuleProvider, moshiProvider));
            stringMapAdapterProvider = Bg.d_2.c(jsonadapters.StringMapAdapterFactory.create(moshiAdaptersModuleProvider, moshiProvider));
            objectMapAdapterProvider = Bg.d_2.c(jsonadapters.ObjectMapAdapterFactory.create(moshiAdaptersModuleProvider, moshiProvider));
            // The database factory in initializeNetworkBindings reads this callback provider, so
            // it must be assigned here first.
            databaseCallbackProvider = Bg.d_2.c(persistence.DatabaseCallbackFactory.create(roomModuleProvider));
        }

        static Bg.j_2 getJsonParserProvider(AppComponentImpl component) {
            return component.jsonParserProvider;
        }

        static Bg.j_2 getFeatureFlagsProvider(AppComponentImpl component) {
            return component.featureFlagsProvider;
        }

        static Bg.j_2 getUserStateRepositoryProvider(AppComponentImpl component) {
            return component.userStateRepositoryProvider;
        }

        /**
         * Must run after initializeCoreBindings and initializeRepositoryBindings. The database and
         * HTTP client built here read contextProvider, endpointStoreProvider, encryptorProvider,
         * sharedPreferencesProvider, schedulerProvider, dispatchersProvider and the list and map
         * adapter providers. A field read before it is assigned is still null, and that null is
         * what the factory would receive.
         */
        private void initializeNetworkBindings(coremodule.CoreModule coreProvider, blepresenter.BlePresenterModule blePresenterModuleProvider,
                sync.SyncModule syncModuleProvider, app.di.providers.NetworkModule networkModuleProvider,
                dispatchers.CoroutineDispatchersModule coroutineDispatchersModuleProvider,
                jsonadapters.MoshiAdaptersModule moshiAdaptersModuleProvider, applecalendar.AppleCalendarModule appleCalendarModuleProvider,
                rx.RxModule rxModuleProvider, ch.velsator.boardroom.repository.room.RoomModule roomModuleProvider,
                dbkey.DbKeyModule provideDbKeyModuleProvider, app.settings.storage.PreferencesModule preferencesModuleProvider,
                crypto.CryptoModule cryptoModuleProvider, sentry.SentryModule sentryModuleProvider, App app,
                coroutinescope.CoroutineScopeModule coroutineScopeModuleProvider) {
            // The nested assignments run innermost first: databaseProvider, then syncDaoProvider,
            // then syncRepositoryProvider. Several things read databaseProvider later and depend
            // on this statement running first: the key, meeting, agenda, document and segment
            // DAOs, createCalendarService and createLogService.
            syncRepositoryProvider = Bg.d_2.c(persistence.SyncRepositoryFactory.create(roomModuleProvider,
                    syncDaoProvider = persistence.SyncDaoFactory.create(roomModuleProvider, databaseProvider = Bg.d_2.c(persistence.DatabaseFactory.create(roomModuleProvider, contextProvider, endpointStoreProvider, encryptorProvider, schedulerProvider, dispatchersProvider, stringListAdapterProvider, longListAdapterProvider, stringMapAdapterProvider, objectMapAdapterProvider, databaseCallbackProvider, sharedPreferencesProvider)), dispatchersProvider), dispatchersProvider));
            fileEncryptorProvider = Bg.d_2.c(filecrypto.FileEncryptorFactory.create(cipherProvider, dispatchersProvider));
            connectivityStateProvider = connectivity.ConnectivityStateFactory.create(networkMonitorProvider = Bg.d_2.c(connectivity.NetworkMonitorFactory.create(contextProvider)));
            clockProvider = Bg.d_2.c(appmodule.ClockFactory.create());
            downloadManagerProvider = Bg.d_2.c(download.DownloadManagerFactory.create(buildinfo.BuildConfigFactory.create(), fileEncryptorProvider, connectivityStateProvider, files.FileStorageFactory.create(), clockProvider, dispatchersProvider));
            deviceHeadersInterceptorProvider = jsonadapters.DeviceHeadersInterceptorFactory.create(deviceHeadersProvider = Bg.d_2.c(deviceheaders.DeviceHeadersFactory.create(deviceInfoProvider = Bg.d_2.c(appmodule.DeviceInfoFactory.create(contextProvider)), dispatchersProvider)));
            cookieInterceptorProvider = jsonadapters.CookieInterceptorFactory.create(cookieStoreProvider = Bg.d_2.c(network.CookieStoreFactory.create(networkModuleProvider, contextProvider)));
            tokenRefreshLockProvider = Bg.d_2.c(auth.TokenRefreshLockFactory.create());
            tokenStoreProvider = Bg.d_2.c(app.data.cache.TokenStoreFactory.create(contextProvider));
            Bg.j_2 accountStore = accountStoreProvider = Bg.d_2.c(preferences.AccountStoreFactory.create(preferencesModuleProvider, securePreferencesProvider, endpointStoreProvider));
            // The auth repository reads syncRepositoryProvider from the top of this method, so the
            // database chain must stay above it. The authenticator on the next line needs this
            // repository.
            Bg.j_2 authRepository = authRepositoryProvider = Bg.d_2.c(auth.AuthRepositoryFactory.create(syncRepositoryProvider, accountStore));
            authInterceptorProvider = Bg.d_2.c(network.AuthInterceptorFactory.create(networkModuleProvider, authenticatorProvider = Bg.d_2.c(auth.AuthenticatorFactory.create(tokenRefreshLockProvider, tokenStoreProvider, authRepository))));
            loggingInterceptorProvider = Bg.d_2.c(app.di.providers.LoggingInterceptorFactory.create(networkModuleProvider, loggingLevelProvider = Bg.d_2.c(network.LoggingLevelFactory.create(networkModuleProvider))));
            ioDispatcherProvider = dispatchers.IoDispatcherFactory.create(coroutineDispatchersModuleProvider);
            Bg.j_2 eventBus = eventBusProvider = Bg.d_2.c(appmodule.EventBusFactory.create());
            // Every interceptor provider, the IO dispatcher and the event bus are assigned above
            // this line. Retrofit in initializeSecurityBindings then reads httpClientProvider.
            httpClientProvider = Bg.d_2.c(network.HttpClientFactory.create(networkModuleProvider, httpClientBuilderProvider = network.HttpClientBuilderFactory.create(networkModuleProvider, deviceHeadersInterceptorProvider, cookieInterceptorProvider, authInterceptorProvider, loggingInterceptorProvider, ioDispatcherProvider, eventBus)));
        }

        static Bg.j_2 getAnalyticsTrackerProvider(AppComponentImpl component) {
            return component.analyticsTrackerProvider;
        }

        static Bg.j_2 getSectionLoadFailedFlagsProvider(AppComponentImpl component) {
            return component.sectionLoadFailedFlagsProvider;
        }

        static Bg.j_2 getCoroutineScopeProvider(AppComponentImpl component) {
            return component.coroutineScopeProvider;
        }

        /**
         * Must run after initializeNetworkBindings. It reads httpClientProvider, databaseProvider,
         * authRepositoryProvider, deviceHeadersProvider and fileEncryptorProvider from there, and
         * moshiProvider from initializeRepositoryBindings.
         */
        private void initializeSecurityBindings(coremodule.CoreModule coreProvider, blepresenter.BlePresenterModule blePresenterModuleProvider,
                sync.SyncModule syncModuleProvider, app.di.providers.NetworkModule networkModuleProvider,
                dispatchers.CoroutineDispatchersModule coroutineDispatchersModuleProvider,
                jsonadapters.MoshiAdaptersModule moshiAdaptersModuleProvider, applecalendar.AppleCalendarModule appleCalendarModuleProvider,
                rx.RxModule rxModuleProvider, ch.velsator.boardroom.repository.room.RoomModule roomModuleProvider,
                dbkey.DbKeyModule provideDbKeyModuleProvider, app.settings.storage.PreferencesModule preferencesModuleProvider,
                crypto.CryptoModule cryptoModuleProvider, sentry.SentryModule sentryModuleProvider, App app,
                coroutinescope.CoroutineScopeModule coroutineScopeModuleProvider) {
            network.ApiBaseUrlFactory apiBaseUrlFactory = (network.ApiBaseUrlFactory) (apiBaseUrlProvider = network.ApiBaseUrlFactory.create(networkModuleProvider, endpointStoreProvider, sessionStoreProvider));
            // Retrofit takes moshiProvider from the repository bindings and httpClientProvider
            // from the network bindings. cryptoApiProvider here and syncApiProvider in
            // initializeServiceBindings are both built on it.
            cryptoApiProvider = crypto.CryptoApiFactory.create(cryptoModuleProvider, retrofitProvider = Bg.d_2.c(app.di.providers.RetrofitFactory.create(networkModuleProvider, moshiProvider, httpClientProvider, apiBaseUrlFactory)));
            wipeDeviceActionProvider = deviceactions.WipeDeviceActionFactory.create(dataWiperProvider = Bg.d_2.c(cryptography.DataWiperFactory.create(contextProvider, sharedPreferencesProvider, securePreferencesProvider, fileEncryptorProvider)));
            debugReportActionProvider = deviceactions.DebugReportActionFactory.create(debugReportGeneratorProvider = Bg.d_2.c(debugreport.DebugReportGeneratorFactory.create(contextProvider, settingsProvider)));
            // Two entries, matching the count of 2 the map is started with. Another
            // DeviceActionType needs its own entry and a raised count.
            Bg.g_2 deviceActionsMap = (Bg.g_2) (deviceActionsMapProvider = Bg.g_2.b(2).c(DeviceActionType.WipeDevice, wipeDeviceActionProvider)
                    .c(DeviceActionType.DebugReport, debugReportActionProvider).b());
            deviceactions.DeviceActionExecutorFactory deviceActionExecutorFactory = (deviceactions.DeviceActionExecutorFactory) (deviceActionExecutorProvider = deviceactions.DeviceActionExecutorFactory.create(cryptoApiProvider, deviceActionsMap));
            deviceActionsManagerProvider = Bg.d_2.c(deviceactions.DeviceActionsManagerFactory.create(cryptoApiProvider, deviceActionExecutorFactory, authRepositoryProvider, fileEncryptorProvider, dispatchersProvider));
            // The key DAO reuses databaseProvider from initializeNetworkBindings rather than
            // opening its own.
            persistence.KeyRepositoryFactory keyRepositoryFactory = (persistence.KeyRepositoryFactory) (keyRepositoryProvider = persistence.KeyRepositoryFactory.create(roomModuleProvider, keyDaoProvider = persistence.KeyDaoFactory.create(roomModuleProvider, databaseProvider, dispatchersProvider)));
            // The document cipher takes the key repository factory from the line above. The key
            // migration uses both the cipher and keyRepositoryProvider.
            keyMigrationProvider = Bg.d_2.c(encryption.KeyMigrationFactory.create(documentCipherProvider = cryptography.DocumentCipherFactory.create(cipherProvider, accountStoreProvider, keyRepositoryFactory, keyGeneratorProvider), keyRepositoryProvider));
            syncStateReaderProvider = syncstate.SyncStateReaderFactory.create(syncRepositoryProvider);
            Bg.j_2 analyticsProperties = analyticsPropertiesProvider = Bg.d_2.c(analytics.AnalyticsPropertiesFactory.create(deviceHeadersProvider));
            analyticsTrackerProvider = Bg.d_2.c(analytics.AnalyticsTrackerFactory.create(eventBusProvider, syncRepositoryProvider, syncStateReaderProvider, analyticsProperties));
            notificationManagerProvider = notifications.NotificationManagerFactory.create(contextProvider);
            notificationChannelsProvider = notifications.NotificationChannelsFactory.create(contextProvider);
            // searchIndexerProvider and its index store are assigned inside the handler's
            // arguments. The resulting search handler goes into the notification handler map in
            // initializeServiceBindings.
            searchNotificationHandlerProvider = notificationhandlers.SearchNotificationHandlerFactory.create(searchIndexerProvider = Bg.d_2.c(search.SearchIndexerFactory.create(searchIndexStoreProvider = Bg.d_2.c(search.SearchIndexStoreFactory.create(sharedPreferencesProvider, endpointStoreProvider)), objectMapAdapterProvider)));
            // documentKeyProvider is assigned here, inside the endpoint helper's arguments. It
            // reads documentCipherProvider from a few lines above and keyDerivationProvider from
            // the core bindings. The attachment key store and decryptor in
            // initializeServiceBindings read it, so they must come after this line.
            endpointNotificationHandlerProvider = notificationhandlers.EndpointNotificationHandlerFactory.create(endpointHelperProvider = endpointhelper.EndpointHelperFactory.create(documentKeyProvider = keys.DocumentKeyFactory.create(documentCipherProvider, keyDerivationProvider), endpointStoreProvider, contextProvider));
        }

        static AppComponentImpl getAppComponentImpl(AppComponentImpl component) {
            return component.appComponentImpl;
        }

        static Bg.j_2 getEventBusProvider(AppComponentImpl component) {
            return component.eventBusProvider;
        }

        static Bg.j_2 getUserStatesWorkerComponentBuilderProvider(AppComponentImpl component) {
            return component.userStatesWorkerComponentBuilderProvider;
        }

        /**
         * Must run after initializeSecurityBindings. It reads searchNotificationHandlerProvider,
         * endpointNotificationHandlerProvider, documentKeyProvider and retrofitProvider, which
         * that method assigns, and accountStoreProvider and deviceHeadersProvider from
         * initializeNetworkBindings.
         */
        private void initializeServiceBindings(coremodule.CoreModule coreProvider, blepresenter.BlePresenterModule blePresenterModuleProvider,
                sync.SyncModule syncModuleProvider, app.di.providers.NetworkModule networkModuleProvider,
                dispatchers.CoroutineDispatchersModule coroutineDispatchersModuleProvider,
                jsonadapters.MoshiAdaptersModule moshiAdaptersModuleProvider, applecalendar.AppleCalendarModule appleCalendarModuleProvider,
                rx.RxModule rxModuleProvider, ch.velsator.boardroom.repository.room.RoomModule roomModuleProvider,
                dbkey.DbKeyModule provideDbKeyModuleProvider, app.settings.storage.PreferencesModule preferencesModuleProvider,
                crypto.CryptoModule cryptoModuleProvider, sentry.SentryModule sentryModuleProvider, App app,
                coroutinescope.CoroutineScopeModule coroutineScopeModuleProvider) {
            // The logout handler is assigned here because the map below takes it together with the
            // search and endpoint handlers from initializeSecurityBindings. The map is started
            // with the count 3, matching its three entries.
            logoutNotificationHandlerProvider = notificationhandlers.LogoutNotificationHandlerFactory.create(logoutHandlerProvider = logout.LogoutHandlerFactory.create(sharedPreferencesProvider, contextProvider));
            // Notification handlers keyed by numeric notification kind
            Bg.h_2 notificationHandlersMap = (Bg.h_2) (notificationHandlersMapProvider = Bg.h_2.b(3).c(129L, searchNotificationHandlerProvider).c(165L, endpointNotificationHandlerProvider).c(170L, logoutNotificationHandlerProvider).b());
            // The dispatcher gets the notification manager, secure preferences, channels and the
            // handler map keyed by Long values.
            notificationDispatcherProvider = Bg.d_2.c(notifications.NotificationDispatcherFactory.create(notificationManagerProvider, securePreferencesProvider, notificationChannelsProvider, notificationHandlersMap));
            syncApiProvider = Bg.d_2.c(network.SyncApiFactory.create(networkModuleProvider, retrofitProvider));
            attachments.AttachmentKeyStoreFactory attachmentKeyStoreFactory = (attachments.AttachmentKeyStoreFactory) (attachmentKeyStoreProvider = attachments.AttachmentKeyStoreFactory.create(securePreferencesProvider, documentKeyProvider));
            attachmentDecryptorProvider = attachments.AttachmentDecryptorFactory.create(documentKeyProvider, attachmentKeyStoreFactory);
            // The device ID is derived from the device headers assigned in the network bindings.
            // The push token store also takes the account store and the auth repository.
            Bg.j_2 pushTokenStore = pushTokenStoreProvider = Bg.d_2.c(pushtoken.PushTokenStoreFactory.create(deviceIdProvider = Bg.d_2.c(appmodule.DeviceIdFactory.create(deviceHeadersProvider)), accountStoreProvider, authRepositoryProvider));
            syncClientProvider = Bg.d_2.c(synchronizer.SyncClientFactory.create(cookieStoreProvider, syncApiProvider, attachmentDecryptorProvider, pushTokenStore, dispatchersProvider));
            syncFlagProvider = Bg.d_2.c(appmodule.SyncFlagFactory.create(appmodule.FlagStorageFactory.create()));
            sectionLoadFailedFlagsProvider = Bg.d_2.c(appmodule.SectionLoadFailedFlagsFactory.create(appmodule.FlagStorageFactory.create()));
            sectionUpdateTimesProvider = Bg.d_2.c(appmodule.SectionUpdateTimesFactory.create(appmodule.FlagStorageFactory.create()));
            accountKeyProvider = keys.AccountKeyFactory.create(accountStoreProvider);
            meetingDaoProvider = persistence.MeetingDaoFactory.create(roomModuleProvider, databaseProvider, dispatchersProvider);
            agendaDaoProvider = persistence.AgendaDaoFactory.create(roomModuleProvider, databaseProvider, dispatchersProvider);
            persistence.DocumentDaoFactory documentDaoFactory = (persistence.DocumentDaoFactory) (documentDaoProvider = persistence.DocumentDaoFactory.create(roomModuleProvider, databaseProvider, dispatchersProvider));
            // The meeting repository needs the meeting, agenda and document DAOs above, all built
            // on the same databaseProvider.
            meetingRepositoryProvider = persistence.MeetingRepositoryFactory.create(roomModuleProvider, meetingDaoProvider, agendaDaoProvider, documentDaoFactory);
            Bg.j_2 jsonParser = jsonParserProvider = Bg.d_2.c(jsonadapters.JsonParserFactory.create(moshiProvider));
            feedbackRepositoryProvider = feedback.FeedbackRepositoryFactory.create(syncApiProvider, jsonParser);
            persistence.SegmentRepositoryFactory segmentRepositoryFactory = (persistence.SegmentRepositoryFactory) (segmentRepositoryProvider = persistence.SegmentRepositoryFactory.create(roomModuleProvider, segmentDaoProvider = persistence.SegmentDaoFactory.create(roomModuleProvider, databaseProvider, dispatchersProvider), dispatchersProvider));
            segmentManagerProvider = segments.SegmentManagerFactory.create(syncRepositoryProvider, segmentRepositoryFactory);
            cookieManagerProvider = network.CookieManagerFactory.create(networkModuleProvider, cookieStoreProvider);
            webSocketUrlProvider = network.WebSocketUrlFactory.create(networkModuleProvider, endpointStoreProvider);
        }

        static Bg.j_2 getDataWiperProvider(AppComponentImpl component) {
            return component.dataWiperProvider;
        }

        static Bg.j_2 getCrashReporterProvider(AppComponentImpl component) {
            return component.crashReporterProvider;
        }

        static Bg.j_2 getWorkerFactoryProvider(AppComponentImpl component) {
            return component.workerFactoryProvider;
        }
    }
}
