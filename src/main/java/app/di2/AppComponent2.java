package app.di2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import ch.velsator.boardroom.core.App;
import ch.velsator.boardroom.feature.deeplink.DeeplinkDialogFragment;
import ch.velsator.boardroom.feature.deeplink.FailedDeeplinkDialogFragment;
import ch.velsator.boardroom.feature.homeview.MainActivity;
import ch.velsator.boardroom.feature.notification.NotificationService;
import ch.velsator.boardroom.feature.videocall.VideoCallActivity;
import ch.velsator.boardroom.sync.cleanup.CleanupWorker;
import ch.velsator.boardroom.sync.worker.network.downsync.UserStatesSyncWorker;
import ch.velsator.boardroom.sync.worker.network.upsync.UpSyncUserStatesWorker;
import com.google.common.collect.ImmutableMap;
import com.squareup.moshi.Moshi;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Optional;

public abstract class AppComponent2 {

    /**
     * Shared provider whose get() always returns the same Optional.empty(). It serves optional
     * bindings that have nothing bound.
     */
    private static final Provider emptyOptionalProvider = InstanceFactory.create(Optional.empty());

    private static final class UserStatesSyncWorkerInjector implements sync3.UserStatesSyncWorkerSubcomponent {
        private Provider helper;

        private final UserStatesSyncWorkerInjector self = this;

        private final AppComponentImpl component;

        private UserStatesSyncWorkerInjector(
                final AppComponentImpl component,

                final UserStatesSyncWorker worker) {
            this.component = component;
            this.initialize(worker);
        }

        private void initialize(final UserStatesSyncWorker worker) {
            // The loader factory reads the parent's store, API and mapper providers once, at
            // construction. Those providers must therefore already be set in the parent when this
            // injector is made.
            this.helper = userstates.UserStatesLoaderFactory.create(
                    AppComponentImpl.userStateStoreProviderOf(component),
                    AppComponentImpl.userStatesApiProviderOf(component),
                    AppComponentImpl.userStateMapperProviderOf(component));
        }

        private UserStatesSyncWorker injectUserStatesSyncWorker(final UserStatesSyncWorker worker) {
            // A new SyncGuard is built for each injected worker.
            downsync.UserStatesSyncWorker_MembersInjector.injectSyncGuard(worker, component.syncGuard());
            downsync.UserStatesSyncWorker_MembersInjector.injectSyncManager(worker,
                    (sync.SyncManager) AppComponentImpl.syncManagerProviderOf(component).get());
            downsync.UserStatesSyncWorker_MembersInjector.injectUserStatesSync(worker, this.createHelper());
            return worker;
        }

        /**
         * A new UserStatesSync is made per call, but every one of them wraps the same loader
         * provider built in initialize.
         */
        private sync.UserStatesSync createHelper() {
            return new sync.UserStatesSync(helper);
        }

        @Override
        public void inject(final UserStatesSyncWorker worker) {
            this.injectUserStatesSyncWorker(worker);
        }
    }

    private static final class FailedDeeplinkDialogFragmentInjector
            implements deeplinkinjectors.FailedDeeplinkDialogFragmentSubcomponent {
        private final FailedDeeplinkDialogFragmentInjector self = this;

        private final AppComponentImpl componentImpl;

        private final ActivityComponentImpl activityImpl;

        private FailedDeeplinkDialogFragmentInjector(
                final AppComponentImpl componentImpl,
                final ActivityComponentImpl activityImpl,

                final FailedDeeplinkDialogFragment fragment) {
            this.componentImpl = componentImpl;

            this.activityImpl = activityImpl;
        }

        /**
         * The fragment receives the injector and view-model factory of its enclosing activity
         * component, not ones of its own.
         */
        private FailedDeeplinkDialogFragment injectFragmentFields(final FailedDeeplinkDialogFragment fragment) {
            dialogs.BaseDialogFragment_MembersInjector.injectAndroidInjector(fragment,
                    ActivityComponentImpl.androidInjectorOf(this.activityImpl));
            dialogs.BaseDialogFragment_MembersInjector.injectViewModelFactory(fragment,
                    ActivityComponentImpl.viewModelFactoryOf(this.activityImpl));
            return fragment;
        }

        @Override
        public void inject(final FailedDeeplinkDialogFragment fragment) {
            this.injectFragmentFields(fragment);
        }
    }

    private static final class DeeplinkDialogFragmentInjector
            implements deeplinkinjectors.DeeplinkDialogFragmentSubcomponent {
        private final DeeplinkDialogFragmentInjector self = this;

        private final AppComponentImpl component;

        private final ActivityComponentImpl activityImpl;

        private DeeplinkDialogFragmentInjector(
                final AppComponentImpl component,
                final ActivityComponentImpl activityImpl,

                final DeeplinkDialogFragment fragment) {
            this.component = component;

            this.activityImpl = activityImpl;
        }

        /**
         * The base dialog fields are set first, then the fields of DeeplinkDialogFragment itself.
         */
        private DeeplinkDialogFragment injectDeeplinkFields(final DeeplinkDialogFragment fragment) {
            dialogs.BaseDialogFragment_MembersInjector.injectAndroidInjector(fragment,
                    ActivityComponentImpl.androidInjectorOf(this.activityImpl));
            dialogs.BaseDialogFragment_MembersInjector.injectViewModelFactory(fragment,
                    ActivityComponentImpl.viewModelFactoryOf(this.activityImpl));
            deeplinkdialog.DeeplinkDialogFragment_MembersInjector.injectDeeplinkNavigator(fragment,
                    (deeplinkdialog.DeeplinkNavigator) ActivityComponentImpl.deeplinkNavigatorProviderOf(this.activityImpl).get());
            return fragment;
        }

        @Override
        public void inject(final DeeplinkDialogFragment fragment) {
            this.injectDeeplinkFields(fragment);
        }
    }

    private static final class CleanupWorkerSubcomponentFactory implements cleanup.CleanupWorkerSubcomponent.Factory {
        private final AppComponentImpl component;

        private final WorkerComponentImpl cleanupSubcomponent;

        private CleanupWorkerSubcomponentFactory(
                final AppComponentImpl component,
                final WorkerComponentImpl cleanupSubcomponent) {
            this.component = component;

            this.cleanupSubcomponent = cleanupSubcomponent;
        }

        @Override
        public cleanup.CleanupWorkerSubcomponent create(final CleanupWorker worker) {
            // A null worker fails here with NullPointerException, before any subcomponent is
            // created.
            Preconditions.checkNotNull(worker);
            return new CleanupWorkerSubcomponentImpl(component, cleanupSubcomponent, worker);
        }
    }

    private static final class AppComponentImpl implements AppComponent {
        private Provider sessionKeysProvider;

        private Provider sessionStoreProvider;

        private Provider workManagerProvider;

        private Provider jsonConverterProvider;

        private Provider authApiProvider;

        private Provider retrofitProvider;

        private Provider resourcesProvider;

        private Provider downloadTextsProvider;

        private Provider dispatchersProvider;

        private Provider downloadManagerProvider;

        private Provider apiServiceProvider;

        private Provider meetingDaoProvider;

        private Provider documentLocalSourceProvider;

        private Provider documentRepositoryProvider;

        private Provider translationsProvider;

        private Provider localizedContentProvider;

        private Provider contentCacheProvider;

        private Provider agendaLocalSourceProvider;

        private Provider memberLocalSourceProvider;

        private Provider meetingRepositoryProvider;

        private Provider apiUrlProvider;

        private Provider httpCacheProvider;

        private Provider timeSourceProvider;

        private Provider httpClientProvider;

        private Provider accountRefresherProvider;

        private Provider notificationLocalSourceProvider;

        private Provider fileDirectoryProvider;

        private Provider syncOverrideProvider;

        private Provider moshiProvider;

        private Provider syncGuardProvider;

        private Provider syncWorkRequesterProvider;

        private Provider workConstraintsProvider;

        private Provider databaseProvider;

        private Provider accountManagerProvider;

        private Provider routingProvider;

        private Provider folderRepositoryProvider;

        private Provider upSyncUserStatesWorkerInjectorFactoryProvider;

        private Provider tokenRefresherProvider;

        private Provider applicationProvider;

        private Provider endpointRepositoryProvider;

        private Provider cookieJarProvider;

        private Provider startupTasksProvider;

        private Provider agendaDaoProvider;

        private Provider authInterceptorProvider;

        private Provider endpointSelectorProvider;

        private Provider loggingInterceptorProvider;

        private Provider attachmentDaoProvider;

        private Provider credentialsStoreProvider;

        private Provider contextProvider;

        private Provider certificatePinnerProvider;

        private Provider connectivityMonitorProvider;

        private Provider messageBusProvider;

        private Provider downloadStoreProvider;

        private Provider downloadQueueProvider;

        private Provider tokenStorageProvider;

        private final appcore.DataModule dataModule;

        private final App app;

        private void initializeSyncProviders(tracking.TrackingModule trackingModule, events.EventsModule eventsModule,
                settings.SettingsModule settingsModule, app.di.providers.NetworkModule networkModule,
                lifecycle.LifecycleModule lifecycleModule, connectivity.ConnectivityModule connectivityModule,
                files.FilesModule filesModule, search.SearchModule searchModule,
                ch.velsator.boardroom.repository.room.RoomRepositoryModule roomRepositoryModule,
                appcore.DataModule dataModule, auth.AuthModule authModule,
                annotations.AnnotationsModule annotationsModule, media.MediaModule mediaModule, App app,
                entityloader.EntityLoaderModule entityLoaderModule) {
            // Each provider has to be assigned before any factory that takes it is created,
            // because the factory keeps the reference it was given; a field still null at that
            // point stays null inside the factory. The four initialize methods and the lines
            // inside them run in this order for that reason.
            sessionStoreProvider = SingleCheck.provider(session.SessionStoreFactory.create(tokenStorageProvider, sessionKeysProvider));
            // The assignment inside the cast keeps the factory in the field and also as a typed
            // local that is handed on. The factory itself is unscoped, so every get() builds a new
            // converter; only the DoubleCheck wrappers hold one instance.
            serialization.JsonConverterFactory jsonConverterFactory = (serialization.JsonConverterFactory) (jsonConverterProvider = serialization.JsonConverterFactory.create(moshiProvider));
            authApiProvider = DoubleCheck.provider(network.AuthApiFactory.create(networkModule, sessionStoreProvider, jsonConverterFactory));
            // resourcesProvider is assigned inside the argument, so it is set before
            // downloadTextsProvider is built from it.
            downloads.DownloadTextsFactory downloadTextsFactory = (downloads.DownloadTextsFactory) (downloadTextsProvider = downloads.DownloadTextsFactory.create(resourcesProvider = app.data.cache.ResourcesFactory.create(applicationProvider)));
            downloadManagerProvider = DoubleCheck.provider(downloads.DownloadManagerFactory.create(downloadStoreProvider, downloadQueueProvider, authApiProvider, connectivityMonitorProvider, downloadTextsFactory, dispatchersProvider));
            apiServiceProvider = api.ApiServiceFactory.create(networkModule, retrofitProvider);
            meetingDaoProvider = roomproviders.MeetingDaoFactory.create(roomRepositoryModule, databaseProvider);
            // documentLocalSourceProvider is assigned inline. It is used afterwards by the folder
            // repository, the vote document link and document search, so it must exist before
            // those are built.
            documentRepositoryProvider = roomproviders.DocumentRepositoryFactory.create(roomRepositoryModule, documentLocalSourceProvider = roomproviders.DocumentLocalSourceFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider));
            // The log formatter and crash reporter factories are created inline. Only the
            // Translations wrapped around them is held as one instance.
            Provider translations = translationsProvider = DoubleCheck.provider(localization.TranslationsFactory.create(logging.LogFormatterFactory.create(), diagnostics.CrashReporterFactory.create()));
            // localizedContentProvider is assigned inline here; initializeUtilityProviders hands
            // it to the content translator later.
            contentCacheProvider = DoubleCheck.provider(caching.ContentCacheFactory.create(localizedContentProvider = localization.LocalizedContentFactory.create(documentRepositoryProvider, translations), dispatchersProvider));
            agendaLocalSourceProvider = roomproviders.AgendaLocalSourceFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider);
            roomproviders.MemberLocalSourceFactory memberLocalSourceFactory = (roomproviders.MemberLocalSourceFactory) (memberLocalSourceProvider = roomproviders.MemberLocalSourceFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider));
            meetingRepositoryProvider = roomproviders.MeetingRepositoryFactory.create(roomRepositoryModule, agendaLocalSourceProvider, agendaDaoProvider, attachmentDaoProvider, memberLocalSourceFactory, dispatchersProvider);
            apiUrlProvider = network.ApiUrlFactory.create(networkModule, endpointRepositoryProvider, endpointSelectorProvider);
            httpCacheProvider = httpclient.HttpCacheFactory.create(contextProvider);
            // A single HTTP client is shared across all users of this provider. The user-agent
            // interceptor factory is made inline and gets no field of its own.
            Provider httpClient = httpClientProvider = DoubleCheck.provider(httpclient.HttpClientFactory.create(authInterceptorProvider, loggingInterceptorProvider, apiUrlProvider, certificatePinnerProvider, cookieJarProvider, apiServiceProvider, accountManagerProvider, interceptors.UserAgentInterceptorFactory.create(), httpCacheProvider, messageBusProvider));
            accountRefresherProvider = DoubleCheck.provider(accounts.AccountRefresherFactory.create(apiServiceProvider, accountManagerProvider, credentialsStoreProvider, httpClient));
            notificationLocalSourceProvider = roomproviders.NotificationLocalSourceFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider);
            fileDirectoryProvider = DoubleCheck.provider(files.FileDirectoryFactory.create(filesModule));
            // The sync override is absent, so the guard built from syncGuardProvider receives an
            // empty Optional. This matches syncGuard(), which passes Optional.empty() directly.
            Provider syncOverride = syncOverrideProvider = AppComponent2.absentOptionalProvider();
            // Unscoped: each get() yields a new guard, as each call to syncGuard() does.
            syncGuardProvider = sync.SyncGuardFactory.create(meetingRepositoryProvider, syncOverride, timeSourceProvider, connectivityMonitorProvider);
            syncWorkRequesterProvider = scheduling.SyncWorkRequesterFactory.create(workManagerProvider, workConstraintsProvider, connectivityMonitorProvider, timeSourceProvider, meetingRepositoryProvider);
        }

        private void initializeNotificationProviders(tracking.TrackingModule trackingModule, events.EventsModule eventsModule,
                settings.SettingsModule settingsModule, app.di.providers.NetworkModule networkModule,
                lifecycle.LifecycleModule lifecycleModule, connectivity.ConnectivityModule connectivityModule,
                files.FilesModule filesModule, search.SearchModule searchModule,
                ch.velsator.boardroom.repository.room.RoomRepositoryModule roomRepositoryModule,
                appcore.DataModule dataModule, auth.AuthModule authModule,
                annotations.AnnotationsModule annotationsModule, media.MediaModule mediaModule, App app,
                entityloader.EntityLoaderModule entityLoaderModule) {
            // syncWorkRequesterProvider is assigned at the end of initializeSyncProviders, which
            // is why that method has to run first.
            sync.SyncSchedulerFactory syncSchedulerFactory = (sync.SyncSchedulerFactory) (syncSchedulerProvider = sync.SyncSchedulerFactory.create(syncWorkRequesterProvider));
            syncManagerProvider = DoubleCheck.provider(app.di.providers.SyncManagerFactory.create(meetingRepositoryProvider, syncGuardProvider, syncSchedulerFactory));
            syncEventsProvider = events.SyncEventsFactory.create(eventsModule, syncSchedulerProvider);
            // commentLocalSourceProvider is assigned inline before the folder, annotation and
            // overview repositories receive it.
            commentRepositoryProvider = roomproviders.CommentRepositoryFactory.create(roomRepositoryModule, commentLocalSourceProvider = roomproviders.CommentLocalSourceFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider));
            folderLocalSourceProvider = roomproviders.FolderLocalSourceFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider);
            fileLocalSourceProvider = roomproviders.FileLocalSourceFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider);
            Provider idGenerator = idGeneratorProvider = DoubleCheck.provider(appmodule.IdGeneratorFactory.create());
            folderRepositoryProvider = roomproviders.FolderRepositoryFactory.create(roomRepositoryModule, commentLocalSourceProvider, fileSystemProvider, folderLocalSourceProvider, fileLocalSourceProvider, documentLocalSourceProvider, idGenerator);
            roomproviders.AnnotationLocalSourceFactory annotationLocalSourceFactory = (roomproviders.AnnotationLocalSourceFactory) (annotationLocalSourceProvider = roomproviders.AnnotationLocalSourceFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider));
            annotationRepositoryProvider = roomproviders.AnnotationRepositoryFactory.create(roomRepositoryModule, agendaDaoProvider, commentLocalSourceProvider, annotationLocalSourceFactory);
            // DoubleCheck keeps the first formatter it builds, so the locale from LocaleFactory is
            // read once, on first use, and not again. The same holds for the time formatter here
            // and for the three formatters in initializeUtilityProviders.
            dateFormatterProvider = DoubleCheck.provider(appmodule.DateFormatterFactory.create(appmodule.LocaleFactory.create()));
            timeFormatterProvider = DoubleCheck.provider(appmodule.TimeFormatterFactory.create(appmodule.LocaleFactory.create()));
            endpointHostProvider = DoubleCheck.provider(appmodule.EndpointHostFactory.create(endpointRepositoryProvider));
            // InstanceFactory.create rejects null, so a null entityLoaderModule fails here. The
            // provider stored inline is also reused by entityLoaderProvider in
            // initializeRepositoryProviders.
            startupTasksProvider = DoubleCheck.provider(startup.StartupTasksFactory.create(entityLoaderModuleProvider = InstanceFactory.create(entityLoaderModule)));
            messaging.PushPayloadParserFactory pushPayloadParserFactory = (messaging.PushPayloadParserFactory) (pushPayloadParserProvider = messaging.PushPayloadParserFactory.create(moshiProvider));
            notificationPresenterProvider = notificationdisplay.NotificationPresenterFactory.create(contextProvider, notificationChannelsProvider, notificationSettingsProvider, pushPayloadParserFactory, meetingIntentFactoryProvider, documentIntentFactoryProvider, messageIntentFactoryProvider, appScopeProvider, resourcesProvider);
            // Both fields are kept. authStateProvider hands out one shared instance, while a get()
            // on authStateFactoryProvider builds a new one each time.
            authStateProvider = DoubleCheck.provider(authStateFactoryProvider = auth.AuthStateFactory.create(authModule, sharedPreferencesProvider, endpointRepositoryProvider));
            mediaPlayerProvider = media.MediaPlayerFactory.create(mediaModule, contextProvider);
            logging.RemoteLoggerFactory remoteLoggerFactory = (logging.RemoteLoggerFactory) (remoteLoggerProvider = logging.RemoteLoggerFactory.create(accountRefresherProvider, timeSourceProvider, contextProvider, appLockManagerProvider));
            alertDispatcherProvider = DoubleCheck.provider(alerts.AlertDispatcherFactory.create(alertStoreProvider, remoteLoggerFactory));
            logoutHandlerProvider = DoubleCheck.provider(accounts.LogoutHandlerFactory.create(credentialsStoreProvider));
            searchIndexProvider = roomproviders.SearchIndexFactory.create(roomRepositoryModule, searchDatabaseProvider);
        }

        private void initializeRepositoryProviders(tracking.TrackingModule trackingModule, events.EventsModule eventsModule,
                settings.SettingsModule settingsModule, app.di.providers.NetworkModule networkModule,
                lifecycle.LifecycleModule lifecycleModule, connectivity.ConnectivityModule connectivityModule,
                files.FilesModule filesModule, search.SearchModule searchModule,
                ch.velsator.boardroom.repository.room.RoomRepositoryModule roomRepositoryModule,
                appcore.DataModule dataModule, auth.AuthModule authModule,
                annotations.AnnotationsModule annotationsModule, media.MediaModule mediaModule, App app,
                entityloader.EntityLoaderModule entityLoaderModule) {
            reminderSchedulerProvider = reminders.ReminderSchedulerFactory.create(messageBusProvider, accountManagerProvider);
            // voteLocalSourceProvider is set here and read again by voteDocumentLinkProvider
            // further down.
            voteRepositoryProvider = roomproviders.VoteRepositoryFactory.create(roomRepositoryModule, voteLocalSourceProvider = roomproviders.VoteLocalSourceFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider), dispatchersProvider);
            trackingServiceProvider = tracking.TrackingServiceFactory.create(trackingModule, retrofitProvider);
            taskRepositoryProvider = roomproviders.TaskRepositoryFactory.create(roomRepositoryModule, taskLocalSourceProvider = roomproviders.TaskLocalSourceFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider));
            groupRepositoryProvider = roomproviders.GroupRepositoryFactory.create(roomRepositoryModule, groupLocalSourceProvider = roomproviders.GroupLocalSourceFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider), dispatchersProvider);
            clipboardHelperProvider = clipboard.ClipboardHelperFactory.create(contextProvider);
            biometricGateProvider = DoubleCheck.provider(security.BiometricGateFactory.create(accountManagerProvider));
            groupUpdateSchedulerProvider = DoubleCheck.provider(appmodule.GroupUpdateSchedulerFactory.create(groupUpdaterProvider = groups.GroupUpdaterFactory.create(apiServiceProvider, groupRepositoryProvider)));
            agenda.AgendaApiClientFactory agendaApiClientFactory = (agenda.AgendaApiClientFactory) (agendaApiClientProvider = agenda.AgendaApiClientFactory.create(apiServiceProvider, connectivityMonitorProvider));
            agendaLoaderProvider = DoubleCheck.provider(agenda.AgendaLoaderFactory.create(groupRepositoryProvider, agendaApiClientFactory));
            voteDocumentLinkProvider = roomproviders.VoteDocumentLinkFactory.create(roomRepositoryModule, voteLocalSourceProvider, documentLocalSourceProvider);
            bookmarkRepositoryProvider = roomproviders.BookmarkRepositoryFactory.create(roomRepositoryModule, bookmarkLocalSourceProvider = roomproviders.BookmarkLocalSourceFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider));
            readingStateProvider = roomproviders.ReadingStateFactory.create(roomRepositoryModule, agendaDaoProvider, noteDaoProvider, attachmentDaoProvider);
            memberRepositoryProvider = roomproviders.MemberRepositoryFactory.create(roomRepositoryModule, memberLocalSourceProvider);
            settingsStoreProvider = settings.SettingsStoreFactory.create(settingsModule, contextProvider);
            entityLoaderProvider = DoubleCheck.provider(bootstrap.EntityLoaderFactory.create(entityLoaderModuleProvider, applicationProvider));
            overviewRepositoryProvider = roomproviders.OverviewRepositoryFactory.create(roomRepositoryModule, agendaDaoProvider, noteDaoProvider, groupLocalSourceProvider, commentLocalSourceProvider, folderLocalSourceProvider);
            memberLookupProvider = roomproviders.MemberLookupFactory.create(roomRepositoryModule, memberLocalSourceProvider);
            documentSyncWorkProvider = documents.DocumentSyncWorkFactory.create(workConstraintsProvider, workSchedulerProvider);
            attachmentSyncWorkProvider = attachments.AttachmentSyncWorkFactory.create(workConstraintsProvider, workSchedulerProvider);
        }

        private void initializeUtilityProviders(tracking.TrackingModule trackingModule, events.EventsModule eventsModule,
                settings.SettingsModule settingsModule, app.di.providers.NetworkModule networkModule,
                lifecycle.LifecycleModule lifecycleModule, connectivity.ConnectivityModule connectivityModule,
                files.FilesModule filesModule, search.SearchModule searchModule,
                ch.velsator.boardroom.repository.room.RoomRepositoryModule roomRepositoryModule,
                appcore.DataModule dataModule, auth.AuthModule authModule,
                annotations.AnnotationsModule annotationsModule, media.MediaModule mediaModule, App app,
                entityloader.EntityLoaderModule entityLoaderModule) {
            roomproviders.DocumentSearchFactory documentSearchFactory = (roomproviders.DocumentSearchFactory) (documentSearchProvider = roomproviders.DocumentSearchFactory.create(roomRepositoryModule, documentLocalSourceProvider));
            contentTranslatorProvider = DoubleCheck.provider(translation.ContentTranslatorFactory.create(localizedContentProvider, documentSearchFactory, dispatchersProvider));
            dateTimeFormatterProvider = DoubleCheck.provider(appmodule.DateTimeFormatterFactory.create(appmodule.LocaleFactory.create()));
            dayFormatterProvider = DoubleCheck.provider(appmodule.DayFormatterFactory.create(appmodule.LocaleFactory.create()));
            monthFormatterProvider = DoubleCheck.provider(appmodule.MonthFormatterFactory.create(appmodule.LocaleFactory.create()));
            notificationManagerProvider = DoubleCheck.provider(appmodule.NotificationManagerFactory.create(contextProvider));
            uploadServiceProvider = network.UploadServiceFactory.create(networkModule, retrofitProvider);
            connectivityManagerProvider = DoubleCheck.provider(appmodule.ConnectivityManagerFactory.create(contextProvider));
            alarmManagerProvider = DoubleCheck.provider(appmodule.AlarmManagerFactory.create(contextProvider));
            syncStateDaoProvider = roomproviders.SyncStateDaoFactory.create(roomRepositoryModule, databaseProvider);
        }

        private App injectApp(App app) {
            // The Android injector goes in first through DaggerApplication's members injector; the
            // remaining fields belong to App.
            DaggerApplication_MembersInjector.injectAndroidInjector(app, androidInjector());
            appcore.App_MembersInjector.injectThemeManager(app, (theming.ThemeManager) themeManagerProvider.get());
            // The lifecycle handler and the crash reporter further down are built new on each
            // injection, not taken from a provider.
            appcore.App_MembersInjector.injectLifecycleHandler(app, new lifecycle.AppLifecycleHandler());
            appcore.App_MembersInjector.injectWorkerFactory(app, workerFactory());
            appcore.App_MembersInjector.injectLocaleManager(app, (localization.LocaleManager) localeManagerProvider.get());
            appcore.App_MembersInjector.injectAppLockManager(app, (lock.AppLockManager) appLockManagerProvider.get());
            workScheduler();
            appcore.App_MembersInjector.injectWorkScheduler(app, null);
            appcore.App_MembersInjector.injectMessageBus(app, (messagebus.MessageBus) messageBusProvider.get());
            appcore.App_MembersInjector.injectWorkerInjector(app, workerInjector());
            appcore.App_MembersInjector.injectTimeSource(app, (time.TimeSource) timeSourceProvider.get());
            appcore.App_MembersInjector.injectCrashReporter(app, new diagnostics.CrashReporter());
            appcore.App_MembersInjector.injectMeetingCache(app, meetingCache());
            appcore.App_MembersInjector.injectTaskRunner(app, (concurrency.TaskRunner) taskRunnerProvider.get());
            appcore.App_MembersInjector.injectHealthMonitor(app, (monitoring.HealthMonitor) healthMonitorProvider.get());
            appcore.App_MembersInjector.injectFeatureFlags(app, (featureflags.FeatureFlags) featureFlagsProvider.get());
            appcore.App_MembersInjector.injectNotificationPresenter(app, notificationPresenter());
            return app;
        }

        private sessions.SessionHandler sessionHandler() {
            return new sessions.SessionHandler((accounts.AccountManager) accountManagerProvider.get());
        }

        // Injector factories keyed by the class they inject.
        private Map injectorFactoryMap() {
            // ImmutableMap.of throws IllegalArgumentException on a duplicate key, so each class
            // may appear only once. Lookup is by the exact class object, so a subclass gets no
            // entry from its parent's key.
            return ImmutableMap.of(MainActivity.class, mainActivityInjectorFactoryProvider,
                    VideoCallActivity.class, videoCallActivityInjectorFactoryProvider,
                    UserStatesSyncWorker.class, userStatesSyncWorkerInjectorFactoryProvider,
                    UpSyncUserStatesWorker.class, upSyncUserStatesWorkerInjectorFactoryProvider,
                    NotificationService.class, notificationServiceInjectorFactoryProvider);
        }

        /**
         * Resolved on every call from the current repository and selector. Nothing is cached here,
         * so a changed endpoint selection appears on the next call.
         */
        private String apiUrl() {
            return network.ApiUrlFactory.provideApiUrl(networkModule,
                    (ch.velsator.boardroom.core.endpoint.EndpointRepository) endpointRepositoryProvider.get(),
                    (ch.velsator.boardroom.core.endpoint.EndpointSelector) endpointSelectorProvider.get());
        }

        /**
         * Built the same way as apiUrl(), from the same repository and selector, so the two URLs
         * follow one endpoint choice.
         */
        private String webUrl() {
            return network.WebUrlFactory.provideWebUrl(networkModule,
                    (ch.velsator.boardroom.core.endpoint.EndpointRepository) endpointRepositoryProvider.get(),
                    (ch.velsator.boardroom.core.endpoint.EndpointSelector) endpointSelectorProvider.get());
        }

        /**
         * A new guard on every call. Passing no override keeps it in line with syncGuardProvider.
         */
        private sync.SyncGuard syncGuard() {
            return new sync.SyncGuard(meetingRepository(), Optional.empty(), (time.TimeSource) timeSourceProvider.get(),
                    (connectivity.ConnectivityMonitor) connectivityMonitorProvider.get());
        }

        private sync.SyncScheduler syncScheduler() {
            // The requester is passed as a provider, so it is resolved only when the scheduler
            // asks for it, not at construction.
            return new sync.SyncScheduler(syncWorkRequesterProvider);
        }

        /**
         * Builds a new presenter and new settings, preferences and payload parser on each call.
         * Callers that need one shared presenter must keep the result.
         */
        private notificationdisplay.NotificationPresenter notificationPresenter() {
            return new notificationdisplay.NotificationPresenter((Context) contextProvider.get(),
                    (channels.NotificationChannels) notificationChannelsProvider.get(), notificationSettings(),
                    notificationPayloadParser(), (intents.IntentFactory) meetingIntentFactoryProvider.get(),
                    (intents.IntentFactory) documentIntentFactoryProvider.get(),
                    (intents.IntentFactory) messageIntentFactoryProvider.get(),
                    (coroutinescope.AppCoroutineScope) appScopeProvider.get(), resources());
        }

        private notificationsettings.NotificationSettings notificationSettings() {
            return new notificationsettings.NotificationSettings(meetingStore(), notificationPreferences());
        }

        private ch.velsator.boardroom.feature.notification.models.NotificationPayloadParser notificationPayloadParser() {
            return new ch.velsator.boardroom.feature.notification.models.NotificationPayloadParser((Moshi) moshiProvider.get());
        }

        private notificationsettings.NotificationPreferences notificationPreferences() {
            return new notificationsettings.NotificationPreferences((SharedPreferences) sharedPreferencesProvider.get(), meetingStore());
        }

        private Resources resources() {
            // Resources are taken straight from the App instance, while resourcesProvider goes
            // through applicationProvider.
            return app.data.cache.ResourcesFactory.provideResources(app);
        }

        private storefactory.StoreFactory storeFactory() {
            return roomproviders.StoreFactories.provideStoreFactory(roomRepositoryModule, taskQueue());
        }

        @Override
        public workers.WorkerComponent workerComponent() {
            return new WorkerComponentImpl(appComponentImpl);
        }

        @Override
        public monitoring.HealthMonitor healthMonitor() {
            return (monitoring.HealthMonitor) healthMonitorProvider.get();
        }

        /**
         * The injected App returned by injectApp is discarded; the fields are set on the instance
         * passed in.
         */
        @Override
        public void inject(App app) {
            injectApp(app);
        }
    }
}
