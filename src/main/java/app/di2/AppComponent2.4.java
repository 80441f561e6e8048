package app.di2;
import ch.velsator.boardroom.core.App;
import ch.velsator.boardroom.feature.comments.CommentsViewModel;
import ch.velsator.boardroom.feature.videocall.VideoCallActivity;
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel;
import ch.velsator.boardroom.sync.cleanup.CleanupWorker;
import ch.velsator.boardroom.sync.worker.network.downsync.UserStatesSyncWorker;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.Optional;

public abstract class AppComponent2 {
    private static final inject.ValueProvider emptyOptionalProvider = inject.ConstantProvider.of(Optional.empty());

    /**
     * Builds the root component. Every call creates fresh module instances, so two calls yield two
     * independent graphs that share no module state.
     */
    private static final class AppComponentFactory implements AppComponent.AppComponentBuilder {
        @Override
        public AppComponent create(App app, sdk.SdkModule sdkModule) {
            // Null app or SDK module is rejected here, before any module is constructed, rather
            // than surfacing later inside a provider.
            inject.NullChecks.requireNonNull(app);
            inject.NullChecks.requireNonNull(sdkModule);
            // The argument order must match the AppComponentImpl constructor parameters. Swapping
            // two modules of compatible type would compile only if the types allow it, and would
            // then bind the wrong module.
            return new AppComponentImpl(new appconfig.AppModule(), new events.EventsModule(), new mapping.MapperModule(),
                    new database.DatabaseModule(), new keystore.KeyStoreModule(), new crypto.EncryptionModule(),
                    new logging.LoggingModule(), new app.di.providers.NetworkModule(),
                    new ch.velsator.boardroom.repository.room.RoomModule(), new downsync.DownSyncModule(),
                    new upsync.UpSyncModule(), new resources.AndroidResourceModule(),
                    new serialization.EventDeserializerModule(), app, sdkModule);
        }
    }

    /**
     * Injector for a single CleanupWorker. It borrows app-wide bindings from appComponentImpl and
     * per-worker values, such as cleanup config and account id, from workerComponentImpl. The
     * worker argument only fixes the type and is not stored.
     */
    private static final class CleanupWorkerComponentImpl implements cleanupworker.CleanupWorkerComponent {
        private final CleanupWorkerComponentImpl cleanupWorkerComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final WorkerComponentImpl workerComponentImpl;

        private CleanupWorkerComponentImpl(AppComponentImpl appComponentImpl, WorkerComponentImpl workerComponentImpl,
                CleanupWorker worker) {
            this.appComponentImpl = appComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
        }

        /**
         * Returns a new FileCleaner on each call. Each injection gets its own instance over the
         * same cache directory and document store.
         */
        private app.cleanup.FileCleaner fileCleaner() {
            return new app.cleanup.FileCleaner(AppComponentImpl.cacheDirectory(appComponentImpl),
                    AppComponentImpl.documentStore(appComponentImpl));
        }

        /**
         * Config and account id are read with get() at injection time, so the worker keeps the
         * values current then, not later changes. The casts throw ClassCastException if those
         * providers ever supply other types.
         */
        private CleanupWorker injectCleanupWorker(CleanupWorker worker) {
            cleanupworker.CleanupWorker_MembersInjector.injectCleanupConfig(worker,
                    (cleanupconfig.CleanupConfig) WorkerComponentImpl.cleanupConfigProvider(workerComponentImpl).get());
            cleanupworker.CleanupWorker_MembersInjector.injectCleanupRepository(worker,
                    AppComponentImpl.cleanupRepository(appComponentImpl));
            cleanupworker.CleanupWorker_MembersInjector.injectFileCleaner(worker, fileCleaner());
            cleanupworker.CleanupWorker_MembersInjector.injectAccountId(worker,
                    (String) WorkerComponentImpl.accountIdProvider(workerComponentImpl).get());
            return worker;
        }

        /**
         * Only CleanupWorker instances are accepted; anything else fails the cast with
         * ClassCastException.
         */
        @Override
        public void inject(Object instance) {
            injectInstance((CleanupWorker) instance);
        }

        public void injectInstance(CleanupWorker worker) {
            injectCleanupWorker(worker);
        }
    }

    /**
     * Injector for a single UserStatesSyncWorker. The fetcher provider is built once per component
     * in initialize and reused for every UserStatesSync it creates.
     */
    private static final class UserStatesSyncWorkerComponentImpl
            implements userstatesworker.UserStatesSyncWorkerComponent {
        private inject.ValueProvider userStatesFetcherProvider;
        private final UserStatesSyncWorkerComponentImpl userStatesSyncWorkerComponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        private UserStatesSyncWorkerComponentImpl(AppComponentImpl appComponentImpl, UserStatesSyncWorker worker) {
            this.appComponentImpl = appComponentImpl;
            // Must run in the constructor. userStatesSync() reads userStatesFetcherProvider, which
            // would still be null if injection happened first.
            initialize(worker);
        }

        private void initialize(UserStatesSyncWorker worker) {
            // Providers, not instances, are passed, so the API, DAO and dispatcher are only
            // resolved when a fetcher is actually requested.
            userStatesFetcherProvider = userstatesapi.UserStatesFetcher_Factory.create(
                    AppComponentImpl.userStatesApiProvider(appComponentImpl),
                    AppComponentImpl.userStatesDaoProvider(appComponentImpl),
                    AppComponentImpl.ioDispatcherProvider(appComponentImpl));
        }

        /**
         * The sync state store and repository are resolved at injection time. The UserStatesSync
         * is created fresh for this worker.
         */
        private UserStatesSyncWorker injectUserStatesSyncWorker(UserStatesSyncWorker worker) {
            userstatesworker.UserStatesSyncWorker_MembersInjector.injectSyncStateStore(worker,
                    AppComponentImpl.syncStateStore(appComponentImpl));
            userstatesworker.UserStatesSyncWorker_MembersInjector.injectUserStatesRepository(worker,
                    (userstates.UserStatesRepository) AppComponentImpl.userStatesRepositoryProvider(appComponentImpl).get());
            userstatesworker.UserStatesSyncWorker_MembersInjector.injectUserStatesSync(worker, userStatesSync());
            return worker;
        }

        /**
         * Returns a new UserStatesSync on every call. It receives the fetcher provider rather than
         * a fetcher, so it decides when to obtain one.
         */
        private userstates.UserStatesSync userStatesSync() {
            return new userstates.UserStatesSync(userStatesFetcherProvider);
        }

        /**
         * The cast accepts only a UserStatesSyncWorker; any other object throws
         * ClassCastException.
         */
        @Override
        public void inject(Object instance) {
            injectInstance((UserStatesSyncWorker) instance);
        }

        public void injectInstance(UserStatesSyncWorker worker) {
            injectUserStatesSyncWorker(worker);
        }
    }

    /**
     * Creates one CleanupWorkerComponentImpl per worker, reusing the same parent components for
     * each.
     */
    private static final class CleanupWorkerComponentFactory implements cleanupworker.CleanupWorkerComponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final WorkerComponentImpl workerComponentImpl;

        private CleanupWorkerComponentFactory(AppComponentImpl appComponentImpl, WorkerComponentImpl workerComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
        }

        @Override
        public injector.Injector create(Object instance) {
            return createInjector((CleanupWorker) instance);
        }

        public cleanupworker.CleanupWorkerComponent createInjector(CleanupWorker worker) {
            // A null worker is rejected here, even though the component never stores it, so
            // callers fail at creation instead of during injection.
            inject.NullChecks.requireNonNull(worker);
            return new CleanupWorkerComponentImpl(appComponentImpl, workerComponentImpl, worker);
        }
    }

    /**
     * Per-activity graph for VideoCallActivity. Provider fields are filled by the initialize
     * methods in sequence, and later methods and the view model maps read fields assigned by
     * earlier ones.
     */
    private static final class VideoCallActivitySubcomponentImpl implements videocalldi.VideoCallActivitySubcomponent {
        private inject.ValueProvider downloadDirectoryProvider;
        private inject.ValueProvider meetingRoomViewModelProvider;
        private inject.ValueProvider fileOpenerProvider;
        private inject.ValueProvider taskListLoaderProvider;
        private inject.ValueProvider meetingLoaderProvider;
        private inject.ValueProvider commentDraftRepositoryProvider;
        private inject.ValueProvider taskDetailsLoaderProvider;
        private inject.ValueProvider decisionLoaderProvider;
        private inject.ValueProvider decisionStoreProvider;
        private inject.ValueProvider taskAssigneesLoaderProvider;
        private inject.ValueProvider commentStoreProvider;
        private inject.ValueProvider taskStatusUpdaterProvider;
        private inject.ValueProvider attachmentResolverProvider;
        private inject.ValueProvider callStateObserverProvider;
        private inject.ValueProvider roomPickerViewModelProvider;
        private inject.ValueProvider endpointViewModelProvider;
        private inject.ValueProvider meetingFilterStoreProvider;
        private inject.ValueProvider meetingFilterDefaultsProvider;
        private inject.ValueProvider conferenceAudioProvider;
        private inject.ValueProvider meetingFilterRepositoryProvider;
        private inject.ValueProvider conferenceVideoProvider;
        private inject.ValueProvider homeViewModelProvider;
        private inject.ValueProvider mainViewModelProvider;
        private inject.ValueProvider syncStatusViewModelProvider;
        private inject.ValueProvider roomListViewModelProvider;
        private inject.ValueProvider encryptionViewModelProvider;
        private inject.ValueProvider filePreviewCacheProvider;
        private inject.ValueProvider previewRendererProvider;
        private inject.ValueProvider filtersViewModelProvider;
        private inject.ValueProvider previewResourcesProvider;
        private inject.ValueProvider previewGeneratorProvider;
        private inject.ValueProvider previewLoaderProvider;
        private inject.ValueProvider filePreviewViewModelProvider;
        private inject.ValueProvider attendanceViewModelProvider;
        private inject.ValueProvider encryptionStateProvider;
        private inject.ValueProvider documentRendererProvider;
        private inject.ValueProvider taskOverviewLoaderProvider;
        private inject.ValueProvider keyVerificationProvider;
        private inject.ValueProvider deviceKeysProvider;
        private inject.ValueProvider fileViewerToolbarViewModelProvider;
        private inject.ValueProvider encryptionNavigatorProvider;
        private inject.ValueProvider agendaStateProvider;
        private inject.ValueProvider settingsViewModelProvider;
        private inject.ValueProvider ralveRenProvider;
        private inject.ValueProvider appStateProvider;
        private inject.ValueProvider agendaItemWriterProvider;
        private inject.ValueProvider meetingStateProvider;
        private inject.ValueProvider activityProvider;
        private inject.ValueProvider meetingContextProvider;
        private inject.ValueProvider roomIdProvider;
        private inject.ValueProvider callStatusReaderProvider;
        private inject.ValueProvider fileSelectionProvider;
        private inject.ValueProvider agendaItemIdProvider;
        private inject.ValueProvider fileSetProvider;
        private inject.ValueProvider callIdProvider;
        private inject.ValueProvider agendaCachesProvider;
        private inject.ValueProvider videoSettingsProvider;
        private inject.ValueProvider annotationObserverProvider;
        private inject.ValueProvider participantIdProvider;
        private inject.ValueProvider documentOpenerProvider;
        private final AppComponentImpl appComponentImpl;

        /**
         * Each factory call below receives the current value of a provider field, not a live
         * reference to the field. A field that is still null when passed stays null inside that
         * factory, even if it is assigned later. So the order of these statements is a dependency
         * order. For example, meetingFilterStoreProvider and meetingFilterDefaultsProvider must be
         * assigned before MeetingFilterRepository_Factory.create, and
         * meetingFilterRepositoryProvider before HomeViewModel_Factory.create. Moving a line above
         * the provider it consumes silently wires in null.
         */
        private void initialize(VideoCallActivity activity) {
            fileOpenerProvider = filedownload.FileOpener_Factory.create(
                    AppComponentImpl.fileRepositoryProvider(appComponentImpl), fileSelectionProvider,
                    downloadDirectoryProvider, AppComponentImpl.contextProvider(appComponentImpl));
            taskListLoaderProvider = tasks.TaskListLoader_Factory.create(
                    AppComponentImpl.meetingRepositoryProvider(appComponentImpl),
                    AppComponentImpl.taskRepositoryProvider(appComponentImpl));
            meetingLoaderProvider = meetings.MeetingLoader_Factory.create(
                    AppComponentImpl.meetingRepositoryProvider(appComponentImpl));
            taskDetailsLoaderProvider = taskdetails.TaskDetailsLoader_Factory.create(
                    AppComponentImpl.meetingRepositoryProvider(appComponentImpl),
                    AppComponentImpl.taskRepositoryProvider(appComponentImpl),
                    AppComponentImpl.userRepositoryProvider(appComponentImpl),
                    AppComponentImpl.permissionCheckerProvider(appComponentImpl));
            decisionLoaderProvider = decisions.DecisionLoader_Factory.create(
                    AppComponentImpl.agendaRepositoryProvider(appComponentImpl),
                    AppComponentImpl.permissionCheckerProvider(appComponentImpl),
                    AppComponentImpl.decisionRepositoryProvider(appComponentImpl),
                    AppComponentImpl.userRepositoryProvider(appComponentImpl));
            // decisionStoreProvider is assigned inside the argument list. Java evaluates that
            // assignment before TaskAssigneesLoader_Factory.create runs, so the field and the
            // loader hold the same provider object. decisionLoaderProvider must already be set
            // above, because DecisionStore consumes it.
            taskAssigneesLoaderProvider = taskdetails.TaskAssigneesLoader_Factory.create(
                    decisionStoreProvider = decisions.DecisionStore_Factory.create(
                            AppComponentImpl.databaseProvider(appComponentImpl), decisionLoaderProvider),
                    AppComponentImpl.ioDispatcherProvider(appComponentImpl));
            taskStatusUpdaterProvider = taskstatus.TaskStatusUpdater_Factory.create(
                    AppComponentImpl.databaseProvider(appComponentImpl),
                    AppComponentImpl.taskRepositoryProvider(appComponentImpl),
                    AppComponentImpl.ioDispatcherProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            callStateObserverProvider = videocallstate.CallStateObserver_Factory.create(
                    AppComponentImpl.videoCallServiceProvider(appComponentImpl),
                    AppComponentImpl.ioDispatcherProvider(appComponentImpl),
                    AppComponentImpl.callStateProvider(appComponentImpl));
            roomPickerViewModelProvider = home.RoomPickerViewModel_Factory.create(
                    AppComponentImpl.roomRepositoryProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            endpointViewModelProvider = ch.velsator.boardroom.core.endpoint.EndpointViewModel_Factory.create(
                    AppComponentImpl.endpointRepositoryProvider(appComponentImpl),
                    AppComponentImpl.endpointApiProvider(appComponentImpl),
                    AppComponentImpl.authStorageProvider(appComponentImpl),
                    AppComponentImpl.loginStateProvider(appComponentImpl),
                    AppComponentImpl.accountRepositoryProvider(appComponentImpl),
                    AppComponentImpl.tlsConfigProvider(appComponentImpl),
                    AppComponentImpl.preferencesProvider(appComponentImpl),
                    AppComponentImpl.clusterRepositoryProvider(appComponentImpl),
                    AppComponentImpl.crashReporterProvider(appComponentImpl),
                    AppComponentImpl.loggerProvider(appComponentImpl),
                    AppComponentImpl.analyticsProvider(appComponentImpl));
            meetingFilterStoreProvider = meetingfilter.MeetingFilterStore_Factory.create(
                    AppComponentImpl.databaseProvider(appComponentImpl));
            meetingFilterDefaultsProvider = meetingfilter.MeetingFilterDefaults_Factory.create(
                    AppComponentImpl.contextProvider(appComponentImpl));
            meetingFilterRepositoryProvider = meetingfilter.MeetingFilterRepository_Factory.create(
                    AppComponentImpl.featureFlagsProvider(appComponentImpl), meetingFilterStoreProvider,
                    meetingFilterDefaultsProvider);
            homeViewModelProvider = home.HomeViewModel_Factory.create(
                    AppComponentImpl.encryptionServiceProvider(appComponentImpl),
                    AppComponentImpl.sessionManagerProvider(appComponentImpl),
                    AppComponentImpl.resourcesProvider(appComponentImpl),
                    AppComponentImpl.fileRepositoryProvider(appComponentImpl),
                    AppComponentImpl.keyRepositoryProvider(appComponentImpl),
                    AppComponentImpl.syncSchedulerProvider(appComponentImpl),
                    AppComponentImpl.clockProvider(appComponentImpl),
                    AppComponentImpl.connectivityProvider(appComponentImpl), meetingFilterRepositoryProvider,
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            mainViewModelProvider = home.MainViewModel_Factory.create(
                    AppComponentImpl.roomStateProvider(appComponentImpl),
                    AppComponentImpl.logoutHandlerProvider(appComponentImpl),
                    AppComponentImpl.sessionManagerProvider(appComponentImpl),
                    AppComponentImpl.navigatorProvider(appComponentImpl),
                    AppComponentImpl.roomRepositoryProvider(appComponentImpl),
                    AppComponentImpl.roomSwitcherProvider(appComponentImpl),
                    AppComponentImpl.resourcesProvider(appComponentImpl),
                    AppComponentImpl.documentRepositoryProvider(appComponentImpl),
                    AppComponentImpl.fileDownloaderProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            syncStatusViewModelProvider = syncstatus.SyncStatusViewModel_Factory.create(appStateProvider,
                    AppComponentImpl.syncSchedulerProvider(appComponentImpl),
                    AppComponentImpl.connectivityProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            roomListViewModelProvider = roomlist.RoomListViewModel_Factory.create(
                    AppComponentImpl.connectivityProvider(appComponentImpl),
                    AppComponentImpl.resourcesProvider(appComponentImpl));
            encryptionViewModelProvider = encryption.EncryptionViewModel_Factory.create(encryptionStateProvider,
                    keyVerificationProvider, encryptionkeys.KeyFingerprintFormatter_Factory.create(), deviceKeysProvider,
                    AppComponentImpl.keyStoreProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            // The same filePreviewCacheProvider object is handed to both PreviewRenderer and
            // PreviewGenerator, so both work against one cache provider.
            filePreviewCacheProvider = filepreview.FilePreviewCache_Factory.create(
                    AppComponentImpl.fileCacheProvider(appComponentImpl),
                    AppComponentImpl.fileMetadataProvider(appComponentImpl));
            previewRendererProvider = filepreview.PreviewRenderer_Factory.create(
                    AppComponentImpl.settingsRepositoryProvider(appComponentImpl), filePreviewCacheProvider);
            previewResourcesProvider = filepreview.PreviewResources_Factory.create(
                    AppComponentImpl.contextProvider(appComponentImpl));
            // The nested assignments run innermost first. previewGeneratorProvider is set, then
            // previewLoaderProvider, then filePreviewViewModelProvider, and each field holds the
            // object its parent received. The generator reads previewRendererProvider,
            // filePreviewCacheProvider and previewResourcesProvider, so those three must be
            // assigned above this statement.
            filePreviewViewModelProvider = filepreview.FilePreviewViewModel_Factory.create(
                    previewLoaderProvider = filepreview.PreviewLoader_Factory.create(
                            previewGeneratorProvider = filepreview.PreviewGenerator_Factory.create(
                                    AppComponentImpl.contextProvider(appComponentImpl), previewRendererProvider,
                                    AppComponentImpl.sessionManagerProvider(appComponentImpl), filePreviewCacheProvider,
                                    previewResourcesProvider,
                                    AppComponentImpl.settingsRepositoryProvider(appComponentImpl)),
                            AppComponentImpl.contextProvider(appComponentImpl),
                            AppComponentImpl.settingsRepositoryProvider(appComponentImpl)));
        }

        /**
         * Several providers built here are consumed again later: agendaLoaderProvider by
         * ConferenceSetupViewModel, and agendaCacheProvider and taskTrackerProvider by
         * MeetingRoomViewModel. Renaming or reassigning them here changes what those later
         * factories receive.
         */
        private void initialize2(VideoCallActivity activity) {
            participantsViewModelProvider = participants.ParticipantsViewModel_Factory.create(
                    AppComponentImpl.participantApiProvider(appComponentImpl),
                    AppComponentImpl.participantRepositoryProvider(appComponentImpl),
                    AppComponentImpl.contextProvider(appComponentImpl));
            attendanceViewModelProvider = attendance.AttendanceViewModel_Factory.create(
                    AppComponentImpl.participantRepositoryProvider(appComponentImpl),
                    AppComponentImpl.resourcesProvider(appComponentImpl),
                    AppComponentImpl.fileDownloaderProvider(appComponentImpl),
                    AppComponentImpl.commentRepositoryProvider(appComponentImpl),
                    AppComponentImpl.votingRepositoryProvider(appComponentImpl),
                    AppComponentImpl.meetingPackRepositoryProvider(appComponentImpl),
                    AppComponentImpl.participantApiProvider(appComponentImpl),
                    AppComponentImpl.readStateRepositoryProvider(appComponentImpl),
                    AppComponentImpl.commentRepositoryProvider(appComponentImpl));
            fileViewerViewModelProvider = fileviewer.FileViewerViewModel_Factory.create(
                    documentRendererProvider = documentrender.DocumentRenderer_Factory.create(
                            AppComponentImpl.contextProvider(appComponentImpl)),
                    AppComponentImpl.contextProvider(appComponentImpl));
            fileViewerToolbarViewModelProvider = fileviewer.FileViewerToolbarViewModel_Factory.create(
                    AppComponentImpl.navigatorProvider(appComponentImpl), meetingIdProvider,
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            // The wrapped agendaCacheProvider is one object shared by AgendaLoader, AgendaCaches
            // and MeetingRoomViewModel. Wrapping it again at a use site would give that consumer a
            // separate provider.
            agendaCacheProvider = inject.CachedProvider.wrap(agendaitems.AgendaCache_Factory.create(
                    AppComponentImpl.agendaRepositoryProvider(appComponentImpl)));
            // agendaCacheProvider is assigned on the line above; swapping these two statements
            // would pass null here.
            agendaLoaderProvider = agenda.AgendaLoader_Factory.create(
                    AppComponentImpl.networkStateProvider(appComponentImpl),
                    AppComponentImpl.meetingRepositoryProvider(appComponentImpl), agendaCacheProvider);
            agendaItemReaderProvider = localstore.AgendaItemReader_Factory.create(
                    AppComponentImpl.databaseProvider(appComponentImpl),
                    AppComponentImpl.agendaItemRepositoryProvider(appComponentImpl),
                    AppComponentImpl.ioDispatcherProvider(appComponentImpl));
            agendaItemWriterProvider = localstore.AgendaItemWriter_Factory.create(
                    AppComponentImpl.databaseProvider(appComponentImpl),
                    AppComponentImpl.agendaItemRepositoryProvider(appComponentImpl),
                    AppComponentImpl.ioDispatcherProvider(appComponentImpl));
            // taskTrackerProvider is assigned inline and reused by MeetingRoomViewModel in
            // initialize3. TaskCounter and that view model therefore share one tracker provider.
            taskCounterProvider = taskcount.TaskCounter_Factory.create(
                    taskTrackerProvider = taskcount.TaskTracker_Factory.create(
                            AppComponentImpl.taskRepositoryProvider(appComponentImpl),
                            AppComponentImpl.analyticsProvider(appComponentImpl)),
                    AppComponentImpl.taskRepositoryProvider(appComponentImpl));
            // Every provider local to this component that is passed here must be set by this
            // point: agendaLoaderProvider, agendaItemReaderProvider, agendaItemWriterProvider,
            // taskCounterProvider and meetingLoaderProvider (set in initialize).
            agendaViewModelProvider = agendaview.AgendaViewModel_Factory.create(agendaLoaderProvider,
                    meetingContextProvider, meetingLoaderProvider, agenda.AgendaSorter_Factory.create(),
                    agendaItemReaderProvider, agendaItemWriterProvider,
                    AppComponentImpl.resourcesProvider(appComponentImpl), appStateProvider, taskCounterProvider,
                    meetingIdProvider, AppComponentImpl.dispatchersProvider(appComponentImpl));
            noteLoaderProvider = notes.NoteLoader_Factory.create(
                    AppComponentImpl.noteRepositoryProvider(appComponentImpl),
                    AppComponentImpl.ioDispatcherProvider(appComponentImpl),
                    AppComponentImpl.agendaItemRepositoryProvider(appComponentImpl));
            callStatusReaderProvider = videocallstate.CallStatusReader_Factory.create(
                    AppComponentImpl.callStateProvider(appComponentImpl));
            agendaNavigatorProvider = navigation.AgendaNavigator_Factory.create(agendaStateProvider,
                    AppComponentImpl.navigatorProvider(appComponentImpl),
                    AppComponentImpl.agendaRepositoryProvider(appComponentImpl));
            agendaGrouperProvider = meetingroom.AgendaGrouper_Factory.create(agenda.AgendaSorter_Factory.create());
            agendaItemLoaderProvider = agendaitems.AgendaItemLoader_Factory.create(
                    AppComponentImpl.agendaRepositoryProvider(appComponentImpl),
                    AppComponentImpl.fileDownloaderProvider(appComponentImpl),
                    AppComponentImpl.decisionRepositoryProvider(appComponentImpl));
            // The local itemCache and the field agendaItemCacheProvider refer to the same wrapped
            // provider. AgendaCaches is built from this exact object rather than from a second
            // wrap.
            inject.ValueProvider itemCache = agendaItemCacheProvider = inject.CachedProvider.wrap(
                    agendaitems.AgendaItemCache_Factory.create(AppComponentImpl.agendaRepositoryProvider(appComponentImpl)));
            // The cast assumes AgendaCaches_Factory.create returns an AgendaCaches_Factory. If it
            // returns any other ValueProvider type, this line throws ClassCastException while the
            // component is being set up. The factory object itself, kept in agendaCachesProvider,
            // is what AgendaSectionBuilder receives.
            agendaitems.AgendaCaches_Factory cachesFactory = (agendaitems.AgendaCaches_Factory) (agendaCachesProvider =
                    agendaitems.AgendaCaches_Factory.create(agendaCacheProvider, itemCache));
            // Both agendaItemLoaderProvider and the AgendaCaches factory are assigned above, so
            // this builder sees non-null values for them.
            agendaSectionBuilderProvider = meetingroom.AgendaSectionBuilder_Factory.create(agendaItemLoaderProvider,
                    cachesFactory, agendaitems.AgendaItemSorter_Factory.create(),
                    AppComponentImpl.fileDownloaderProvider(appComponentImpl));
            annotationReaderProvider = localstore.AnnotationReader_Factory.create(
                    AppComponentImpl.databaseProvider(appComponentImpl),
                    AppComponentImpl.annotationRepositoryProvider(appComponentImpl),
                    AppComponentImpl.ioDispatcherProvider(appComponentImpl));
            annotationWriterProvider = localstore.AnnotationWriter_Factory.create(
                    AppComponentImpl.databaseProvider(appComponentImpl),
                    AppComponentImpl.ioDispatcherProvider(appComponentImpl));
            annotationObserverProvider = localstore.AnnotationObserver_Factory.create(
                    AppComponentImpl.annotationRepositoryProvider(appComponentImpl));
            // annotationManagerProvider is assigned inline and then wrapped by
            // AnnotationsBinding.create. annotationReaderProvider, annotationWriterProvider and
            // annotationObserverProvider must be assigned before this statement.
            annotationsProvider = annotationsui.AnnotationsBinding.create(
                    annotationManagerProvider = meetingroom.AnnotationManager_Factory.create(
                            localstore.AnnotationMapper_Factory.create(),
                            AppComponentImpl.annotationRepositoryProvider(appComponentImpl),
                            AppComponentImpl.fileDownloaderProvider(appComponentImpl), annotationReaderProvider,
                            meetingLoaderProvider, annotationWriterProvider, annotationObserverProvider,
                            meetingContextProvider, AppComponentImpl.resourcesProvider(appComponentImpl)));
        }

        /**
         * This method reads providers that initialize2 assigns: noteLoaderProvider,
         * agendaNavigatorProvider, agendaGrouperProvider, agendaSectionBuilderProvider,
         * annotationsProvider, agendaCacheProvider, taskTrackerProvider and agendaLoaderProvider.
         * It also reads meetingLoaderProvider from initialize. The three methods must therefore
         * run in the order initialize, initialize2, initialize3. Running them out of order passes
         * null providers into the view model factories.
         */
        private void initialize3(VideoCallActivity activity) {
            documentOpenerProvider = documents.DocumentOpener_Factory.create(
                    AppComponentImpl.documentRepositoryProvider(appComponentImpl));
            meetingRoomViewModelProvider = meetingroom.MeetingRoomViewModel_Factory.create(
                    AppComponentImpl.contextProvider(appComponentImpl), noteLoaderProvider,
                    AppComponentImpl.resourcesProvider(appComponentImpl), ralveRenProvider,
                    callStatusReaderProvider, agendaNavigatorProvider, AppComponentImpl.navigatorProvider(appComponentImpl),
                    agendaGrouperProvider, agendaSectionBuilderProvider, annotationsProvider,
                    AppComponentImpl.commentVisibilityProvider(appComponentImpl),
                    AppComponentImpl.networkStateProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl),
                    AppComponentImpl.connectivityProvider(appComponentImpl), meetingIdProvider,
                    AppComponentImpl.taskRepositoryProvider(appComponentImpl), timer.Ticker_Factory.create(),
                    AppComponentImpl.userRepositoryProvider(appComponentImpl),
                    AppComponentImpl.permissionCheckerProvider(appComponentImpl),
                    AppComponentImpl.meetingRepositoryProvider(appComponentImpl), appStateProvider, agendaCacheProvider,
                    documentOpenerProvider, taskTrackerProvider);
            meetingViewModelProvider = meeting.MeetingViewModel_Factory.create(
                    AppComponentImpl.meetingStatusProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            // commentReaderProvider is assigned inline. commentDraftRepositoryProvider is shared
            // by CommentsViewModel and CommentThreadViewModel, so both view models draw drafts
            // from the same provider.
            commentDraftRepositoryProvider = comments.CommentDraftRepository_Factory.create(
                    commentReaderProvider = commentstore.CommentReader_Factory.create(
                            AppComponentImpl.databaseProvider(appComponentImpl),
                            AppComponentImpl.ioDispatcherProvider(appComponentImpl)),
                    AppComponentImpl.commentVisibilityProvider(appComponentImpl));
            mentionSuggesterProvider = comments.MentionSuggester_Factory.create(
                    AppComponentImpl.mentionRepositoryProvider(appComponentImpl));
            // commentWriterProvider is assigned inline and is only reachable through CommentSender
            // in this method.
            commentSenderProvider = comments.CommentSender_Factory.create(
                    commentWriterProvider = commentstore.CommentWriter_Factory.create(
                            AppComponentImpl.databaseProvider(appComponentImpl),
                            AppComponentImpl.ioDispatcherProvider(appComponentImpl),
                            AppComponentImpl.clockProvider(appComponentImpl)));
            commentStoreProvider = comments.CommentStore_Factory.create(AppComponentImpl.databaseProvider(appComponentImpl),
                    AppComponentImpl.ioDispatcherProvider(appComponentImpl),
                    AppComponentImpl.commentVisibilityProvider(appComponentImpl));
            attachmentResolverProvider = comments.AttachmentResolver_Factory.create(
                    AppComponentImpl.commentVisibilityProvider(appComponentImpl),
                    AppComponentImpl.attachmentRepositoryProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl),
                    AppComponentImpl.agendaRepositoryProvider(appComponentImpl));
            commentNotifierProvider = comments.CommentNotifier_Factory.create(
                    AppComponentImpl.dispatchersProvider(appComponentImpl),
                    AppComponentImpl.commentNotificationProvider(appComponentImpl));
            commentsViewModelProvider = comments.CommentsViewModel_Factory.create(
                    AppComponentImpl.databaseProvider(appComponentImpl), commentDraftRepositoryProvider,
                    AppComponentImpl.meetingRepositoryProvider(appComponentImpl),
                    AppComponentImpl.ioDispatcherProvider(appComponentImpl),
                    AppComponentImpl.mentionRepositoryProvider(appComponentImpl), mentionSuggesterProvider,
                    AppComponentImpl.participantRepositoryProvider(appComponentImpl), commentSenderProvider,
                    AppComponentImpl.resourcesProvider(appComponentImpl), commentStoreProvider,
                    attachmentResolverProvider, commentNotifierProvider,
                    AppComponentImpl.readStateRepositoryProvider(appComponentImpl),
                    AppComponentImpl.networkStateProvider(appComponentImpl),
                    AppComponentImpl.reactionRepositoryProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            commentThreadViewModelProvider = comments.CommentThreadViewModel_Factory.create(commentDraftRepositoryProvider,
                    AppComponentImpl.ioDispatcherProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            votesViewModelProvider = votes.VotesViewModel_Factory.create(AppComponentImpl.navigatorProvider(appComponentImpl),
                    meetingIdProvider, AppComponentImpl.resourcesProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            // Audio, video and participants are each wrapped once. The same wrapped objects go
            // into ConferenceViewModel below.
            conferenceAudioProvider = inject.CachedProvider.wrap(conference.ConferenceAudio_Factory.create(
                    AppComponentImpl.conferenceRepositoryProvider(appComponentImpl)));
            conferenceVideoProvider = inject.CachedProvider.wrap(conference.ConferenceVideo_Factory.create(
                    AppComponentImpl.conferenceRepositoryProvider(appComponentImpl)));
            conferenceParticipantsProvider = inject.CachedProvider.wrap(conference.ConferenceParticipants_Factory.create(
                    AppComponentImpl.conferenceRepositoryProvider(appComponentImpl)));
            // partnerStatusProvider is shared with PartnerStore and AmbassadorViewModel in
            // initialize4.
            partnerStatusProvider = ambassador.PartnerStatus_Factory.create(
                    AppComponentImpl.connectivityProvider(appComponentImpl));
            conferenceViewModelProvider = conferencecall.ConferenceViewModel_Factory.create(conferenceAudioProvider,
                    conferenceVideoProvider, conferenceParticipantsProvider,
                    AppComponentImpl.meetingRepositoryProvider(appComponentImpl),
                    AppComponentImpl.documentRepositoryProvider(appComponentImpl),
                    AppComponentImpl.conferenceSettingsProvider(appComponentImpl),
                    AppComponentImpl.syncSchedulerProvider(appComponentImpl), partnerStatusProvider,
                    AppComponentImpl.userProfileProvider(appComponentImpl),
                    AppComponentImpl.roomRepositoryProvider(appComponentImpl),
                    AppComponentImpl.labelRepositoryProvider(appComponentImpl),
                    AppComponentImpl.resourcesProvider(appComponentImpl),
                    AppComponentImpl.localeProvider(appComponentImpl),
                    AppComponentImpl.permissionRepositoryProvider(appComponentImpl),
                    AppComponentImpl.connectivityProvider(appComponentImpl),
                    AppComponentImpl.commentRepositoryProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            // documentOpenerProvider, assigned at the top of this method, is shared with
            // MeetingRoomViewModel. agendaLoaderProvider comes from initialize2.
            conferenceSetupViewModelProvider = conference.ConferenceSetupViewModel_Factory.create(
                    AppComponentImpl.conferenceRepositoryProvider(appComponentImpl),
                    AppComponentImpl.agendaRepositoryProvider(appComponentImpl), devices.DeviceInfo_Factory.create(),
                    agendaLoaderProvider, agenda.AgendaSorter_Factory.create(),
                    AppComponentImpl.meetingRepositoryProvider(appComponentImpl),
                    AppComponentImpl.networkStateProvider(appComponentImpl), documentOpenerProvider,
                    AppComponentImpl.dispatchersProvider(appComponentImpl),
                    AppComponentImpl.connectivityProvider(appComponentImpl),
                    AppComponentImpl.labelRepositoryProvider(appComponentImpl));
            languageViewModelProvider = language.LanguageViewModel_Factory.create(
                    AppComponentImpl.preferencesProvider(appComponentImpl));
            fileListViewModelProvider = filelist.FileListViewModel_Factory.create(
                    AppComponentImpl.libraryRepositoryProvider(appComponentImpl),
                    AppComponentImpl.agendaRepositoryProvider(appComponentImpl),
                    AppComponentImpl.connectivityProvider(appComponentImpl));
            filtersViewModelProvider = filters.FiltersViewModel_Factory.create(
                    AppComponentImpl.libraryRepositoryProvider(appComponentImpl),
                    AppComponentImpl.labelRepositoryProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            labelFilterSelectionViewModelProvider = labelfilter.LabelFilterSelectionViewModel_Factory.create(
                    AppComponentImpl.libraryRepositoryProvider(appComponentImpl),
                    AppComponentImpl.resourcesProvider(appComponentImpl),
                    AppComponentImpl.labelRepositoryProvider(appComponentImpl),
                    AppComponentImpl.contextProvider(appComponentImpl));
            supportPanelViewModelProvider = app.supportpanel.SupportPanelViewModel_Factory.create(
                    AppComponentImpl.resourcesProvider(appComponentImpl),
                    AppComponentImpl.connectivityProvider(appComponentImpl),
                    AppComponentImpl.databaseProvider(appComponentImpl),
                    AppComponentImpl.supportContactProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
        }

        /**
         * PartnerStore and AmbassadorViewModel take partnerStatusProvider, which initialize3
         * assigns. This method must run after initialize3, or both receive null.
         */
        private void initialize4(VideoCallActivity activity) {
            partnerStoreProvider = ambassador.PartnerStore_Factory.create(AppComponentImpl.databaseProvider(appComponentImpl),
                    partnerStatusProvider, AppComponentImpl.ioDispatcherProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            ambassadorViewModelProvider = ambassador.AmbassadorViewModel_Factory.create(
                    AppComponentImpl.partnerRepositoryProvider(appComponentImpl),
                    AppComponentImpl.syncSchedulerProvider(appComponentImpl), partnerStatusProvider, partnerStoreProvider,
                    AppComponentImpl.resourcesProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            searchViewModelProvider = search.SearchViewModel_Factory.create(
                    AppComponentImpl.databaseProvider(appComponentImpl),
                    AppComponentImpl.searchApiProvider(appComponentImpl),
                    AppComponentImpl.searchIndexProvider(appComponentImpl),
                    AppComponentImpl.fileDownloaderProvider(appComponentImpl),
                    AppComponentImpl.participantRepositoryProvider(appComponentImpl),
                    AppComponentImpl.readStateRepositoryProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            userInfoViewModelProvider = userinfo.UserInfoViewModel_Factory.create(
                    AppComponentImpl.resourcesProvider(appComponentImpl),
                    AppComponentImpl.userProfileProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            taskOverviewLoaderProvider = taskoverview.TaskOverviewLoader_Factory.create(
                    taskoverview.TaskItemMapper_Factory.create(), AppComponentImpl.taskRepositoryProvider(appComponentImpl),
                    AppComponentImpl.userRepositoryProvider(appComponentImpl),
                    AppComponentImpl.permissionCheckerProvider(appComponentImpl));
            taskOverviewViewModelProvider = taskoverview.TaskOverviewViewModel_Factory.create(
                    taskoverview.TaskItemMapper_Factory.create(), taskOverviewLoaderProvider,
                    AppComponentImpl.resourcesProvider(appComponentImpl),
                    AppComponentImpl.taskRepositoryProvider(appComponentImpl),
                    AppComponentImpl.labelRepositoryProvider(appComponentImpl),
                    AppComponentImpl.meetingRepositoryProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            // teaserStoreProvider is assigned inline before TeaserViewModel_Factory.create runs.
            teaserViewModelProvider = teaser.TeaserViewModel_Factory.create(
                    teaserStoreProvider = teaser.TeaserStore_Factory.create(AppComponentImpl.databaseProvider(appComponentImpl)),
                    AppComponentImpl.ioDispatcherProvider(appComponentImpl),
                    AppComponentImpl.taskSummaryProvider(appComponentImpl),
                    AppComponentImpl.labelRepositoryProvider(appComponentImpl));
            settingsViewModelProvider = settings.SettingsViewModel_Factory.create(
                    AppComponentImpl.networkStateProvider(appComponentImpl),
                    AppComponentImpl.settingsRepositoryProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            profileLoaderProvider = profile.ProfileLoader_Factory.create(
                    AppComponentImpl.profileApiProvider(appComponentImpl),
                    AppComponentImpl.syncSchedulerProvider(appComponentImpl));
            profileStoreProvider = profile.ProfileStore_Factory.create(AppComponentImpl.dispatchersProvider(appComponentImpl),
                    AppComponentImpl.databaseProvider(appComponentImpl),
                    AppComponentImpl.ioDispatcherProvider(appComponentImpl),
                    AppComponentImpl.profileRepositoryProvider(appComponentImpl));
            profileViewModelProvider = profile.ProfileViewModel_Factory.create(
                    AppComponentImpl.syncSchedulerProvider(appComponentImpl),
                    AppComponentImpl.profileRepositoryProvider(appComponentImpl),
                    AppComponentImpl.clockProvider(appComponentImpl), profileLoaderProvider,
                    AppComponentImpl.keyRepositoryProvider(appComponentImpl),
                    AppComponentImpl.fileRepositoryProvider(appComponentImpl), profileStoreProvider,
                    AppComponentImpl.avatarLoaderProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            securityViewModelProvider = security.SecurityViewModel_Factory.create(
                    AppComponentImpl.settingsRepositoryProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            aboutViewModelProvider = about.AboutViewModel_Factory.create(
                    AppComponentImpl.preferencesProvider(appComponentImpl));
        }

        /**
         * Navigator and SessionManager are resolved with get() once, when the activity is
         * injected, so the activity keeps the instances current at that moment. The casts fail
         * with ClassCastException if those bindings start supplying another type.
         */
        private VideoCallActivity injectVideoCallActivity(VideoCallActivity activity) {
            videocallscreen.VideoCallActivity_MembersInjector.injectAndroidInjector(activity,
                    AppComponentImpl.androidInjector(appComponentImpl));
            videocallscreen.VideoCallActivity_MembersInjector.injectNavigator(activity,
                    (navigation.Navigator) AppComponentImpl.navigatorProvider(appComponentImpl).get());
            videocallscreen.VideoCallActivity_MembersInjector.injectSessionManager(activity,
                    (app.session.SessionManager) AppComponentImpl.sessionManagerProvider(appComponentImpl).get());
            videocallscreen.VideoCallActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactory());
            // connectionChecker() builds a new ConnectionChecker on every call, so each injected
            // activity gets its own.
            videocallscreen.VideoCallActivity_MembersInjector.injectConnectionChecker(activity, connectionChecker());
            return activity;
        }

        private labels.LabelsViewModelFactory labelsViewModelFactory() {
            return new labels.LabelsViewModelFactory(AppComponentImpl.libraryRepositoryProvider(appComponentImpl),
                    AppComponentImpl.labelRepositoryProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
        }

        /**
         * fileOpenerProvider is the one assigned in initialize. It is shared with no other factory
         * in this class.
         */
        private ch.velsator.boardroom.feature.library.filedetails.FileDetailsViewModelFactory fileDetailsViewModelFactory() {
            return new ch.velsator.boardroom.feature.library.filedetails.FileDetailsViewModelFactory(
                    AppComponentImpl.libraryRepositoryProvider(appComponentImpl),
                    AppComponentImpl.partnerRepositoryProvider(appComponentImpl), fileDetailsLoaderProvider,
                    AppComponentImpl.userStatesRepositoryProvider(appComponentImpl),
                    AppComponentImpl.fileVersionsProvider(appComponentImpl),
                    AppComponentImpl.fileLabelsProvider(appComponentImpl), fileOpenerProvider, fileSharingProvider,
                    AppComponentImpl.fileDownloaderProvider(appComponentImpl),
                    AppComponentImpl.labelRepositoryProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
        }

        private labeledit.LabelEditViewModelFactory labelEditViewModelFactory() {
            return new labeledit.LabelEditViewModelFactory(AppComponentImpl.resourcesProvider(appComponentImpl),
                    AppComponentImpl.libraryRepositoryProvider(appComponentImpl),
                    AppComponentImpl.labelRepositoryProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
        }

        /**
         * Maps each view model class to the provider that builds it. The map is rebuilt on every
         * call. The expected size of 36 matches the number of entries below, so adding an entry
         * without raising it only costs a resize. Guava's ImmutableMap rejects duplicate keys and
         * null values at build(). A repeated class, or a provider field that was never
         * initialised, fails here rather than at lookup.
         */
        private Map viewModelProviders() {
            return ImmutableMap.builderWithExpectedSize(36).put(home.RoomPickerViewModel.class, roomPickerViewModelProvider)
                    .put(ch.velsator.boardroom.core.endpoint.EndpointViewModel.class, endpointViewModelProvider)
                    .put(home.HomeViewModel.class, homeViewModelProvider).put(home.MainViewModel.class, mainViewModelProvider)
                    .put(syncstatus.SyncStatusViewModel.class, syncStatusViewModelProvider)
                    .put(app.main.RoomListViewModel.class, roomListViewModelProvider)
                    .put(ch.velsator.boardroom.feature.encryption.EncryptionViewModel.class, encryptionViewModelProvider)
                    .put(filepreview.FilePreviewViewModel.class, filePreviewViewModelProvider)
                    .put(participants.ParticipantsViewModel.class, participantsViewModelProvider)
                    .put(attendance.AttendanceViewModel.class, attendanceViewModelProvider)
                    .put(ch.velsator.boardroom.feature.fileviewer.FileViewerViewModel.class, fileViewerViewModelProvider)
                    .put(fileviewer.FileViewerToolbarViewModel.class, fileViewerToolbarViewModelProvider)
                    .put(agendaview.AgendaViewModel.class, agendaViewModelProvider)
                    .put(meetingroom.MeetingRoomViewModel.class, meetingRoomViewModelProvider)
                    .put(ch.velsator.boardroom.feature.meeting.MeetingViewModel.class, meetingViewModelProvider)
                    .put(CommentsViewModel.class, commentsViewModelProvider)
                    .put(ch.velsator.boardroom.feature.comments.CommentThreadViewModel.class, commentThreadViewModelProvider)
                    .put(votes.VotesViewModel.class, votesViewModelProvider)
                    .put(conferencecall.ConferenceViewModel.class, conferenceViewModelProvider)
                    .put(conference.ConferenceSetupViewModel.class, conferenceSetupViewModelProvider)
                    .put(language.LanguageViewModel.class, languageViewModelProvider)
                    .put(ch.velsator.boardroom.feature.library.filelist.FileListViewModel.class, fileListViewModelProvider)
                    .put(ch.velsator.boardroom.feature.library.filters.FiltersViewModel.class, filtersViewModelProvider)
                    .put(ch.velsator.boardroom.feature.library.labels.filterselection.LabelFilterSelectionViewModel.class,
                            labelFilterSelectionViewModelProvider)
                    .put(feedback.FeedbackViewModel.class, feedback.FeedbackViewModel_Factory.create())
                    .put(ch.velsator.boardroom.feature.supportpanel.SupportPanelViewModel.class, supportPanelViewModelProvider)
                    .put(ch.velsator.boardroom.feature.ambassador.AmbassadorViewModel.class, ambassadorViewModelProvider)
                    .put(search.SearchFilterViewModel.class, search.SearchFilterViewModel_Factory.create())
                    .put(ch.velsator.boardroom.feature.search.SearchViewModel.class, searchViewModelProvider)
                    .put(userinfo.UserInfoViewModel.class, userInfoViewModelProvider)
                    .put(taskoverview.TaskOverviewViewModel.class, taskOverviewViewModelProvider)
                    .put(ch.velsator.boardroom.feature.mirira.teaser.TasksTeaserViewModel.class,
                            teaserViewModelProvider)
                    .put(ch.velsator.boardroom.feature.settings.SettingsViewModel.class, settingsViewModelProvider)
                    .put(ch.velsator.boardroom.feature.profile.ProfileViewModel.class, profileViewModelProvider)
                    .put(ch.velsator.boardroom.feature.security.SecurityViewModel.class, securityViewModelProvider)
                    .put(about.AboutViewModel.class, aboutViewModelProvider).build();
        }

        /**
         * Unlike viewModelProviders, this map holds ready factory objects, and each call
         * constructs all 14 of them eagerly, even if only one is looked up. The expected size of
         * 14 equals the entry count. Duplicate keys or a null factory make build() throw.
         */
        private Map viewModelFactories() {
            return ImmutableMap.builderWithExpectedSize(14)
                    .put(ch.velsator.boardroom.feature.encryption.EncryptionSetupViewModel.class,
                            encryptionSetupViewModelFactory())
                    .put(CyveVelViewModel.class, cyveVelViewModelFactory())
                    .put(ch.velsator.boardroom.feature.ralveren.RalveRenViewModel.class,
                            ralveRenViewModelFactory())
                    .put(ch.velsator.boardroom.feature.fileviewer.DocumentViewerViewModel.class,
                            documentViewerViewModelFactory())
                    .put(fileviewer.PageViewModel.class, pageViewModelFactory())
                    .put(labeledit.LabelEditViewModel.class, labelEditViewModelFactory())
                    .put(labels.LabelsViewModel.class, labelsViewModelFactory())
                    .put(ch.velsator.boardroom.feature.library.filedetails.FileDetailsViewModel.class,
                            fileDetailsViewModelFactory())
                    .put(ch.velsator.boardroom.feature.library.addfile.AddFileViewModel.class, addFileViewModelFactory())
                    .put(minutes.MinutesViewModel.class, minutesViewModelFactory())
                    .put(tasklist.TaskListViewModel.class, taskListViewModelFactory())
                    .put(taskdetails.TaskDetailsViewModel.class, taskDetailsViewModelFactory())
                    .put(ch.velsator.boardroom.feature.mirira.changestatus.ChangeStatusViewModel.class,
                            changeStatusViewModelFactory())
                    .put(ch.velsator.boardroom.feature.videocall.VideoCallViewModel.class, videoCallViewModelFactory())
                    .build();
        }

        /**
         * This factory receives agendaStateProvider, ralveRenProvider, meetingStateProvider,
         * meetingContextProvider and meetingIdProvider. Those are the same provider objects given
         * to the agenda and meeting room view models, so all of them share that state.
         */
        private app.meeting.navigation.CyveVelViewModelFactory cyveVelViewModelFactory() {
            return new app.meeting.navigation.CyveVelViewModelFactory(AppComponentImpl.agendaItemRepositoryProvider(appComponentImpl),
                    AppComponentImpl.navigatorProvider(appComponentImpl), agendaStateProvider, ralveRenProvider,
                    AppComponentImpl.localeProvider(appComponentImpl), AppComponentImpl.userProfileProvider(appComponentImpl),
                    AppComponentImpl.resourcesProvider(appComponentImpl), appStateProvider,
                    AppComponentImpl.meetingRepositoryProvider(appComponentImpl),
                    AppComponentImpl.fileDownloaderProvider(appComponentImpl), meetingStateProvider, meetingContextProvider,
                    meetingIdProvider, AppComponentImpl.dispatchersProvider(appComponentImpl));
        }

        private addfile.AddFileViewModelFactory addFileViewModelFactory() {
            return new addfile.AddFileViewModelFactory(AppComponentImpl.libraryRepositoryProvider(appComponentImpl),
                    AppComponentImpl.uploadManagerProvider(appComponentImpl),
                    AppComponentImpl.fileRepositoryProvider(appComponentImpl),
                    AppComponentImpl.fileDownloaderProvider(appComponentImpl),
                    AppComponentImpl.contextProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
        }

        /**
         * The endpoint repository and dispatchers are resolved with get() while the checker is
         * being built, not on each check. The HTTP client comes straight from the app component.
         */
        private connection.ConnectionChecker connectionChecker() {
            return new connection.ConnectionChecker(
                    (ch.velsator.boardroom.core.endpoint.EndpointRepository) AppComponentImpl.endpointRepositoryProvider(
                            appComponentImpl).get(),
                    AppComponentImpl.httpClient(appComponentImpl),
                    (dispatch.AppDispatchers) AppComponentImpl.dispatchersProvider(appComponentImpl).get());
        }

        /**
         * encryptionStateProvider, keyVerificationProvider and deviceKeysProvider are the same
         * objects passed to EncryptionViewModel in initialize. Setup and status screens read
         * through identical providers.
         */
        private encryption.EncryptionSetupViewModelFactory encryptionSetupViewModelFactory() {
            return new encryption.EncryptionSetupViewModelFactory(AppComponentImpl.commentRepositoryProvider(appComponentImpl),
                    encryptionStateProvider, keyVerificationProvider, AppComponentImpl.preferencesProvider(appComponentImpl),
                    deviceKeysProvider, AppComponentImpl.permissionRepositoryProvider(appComponentImpl),
                    encryptionNavigatorProvider, AppComponentImpl.resourcesProvider(appComponentImpl),
                    AppComponentImpl.keyStoreProvider(appComponentImpl),
                    AppComponentImpl.connectivityProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
        }

        /**
         * taskStatusUpdaterProvider is set in initialize. Calling this before that passes null.
         */
        private taskstatus.ChangeStatusViewModelFactory changeStatusViewModelFactory() {
            return new taskstatus.ChangeStatusViewModelFactory(AppComponentImpl.taskRepositoryProvider(appComponentImpl),
                    taskStatusUpdaterProvider, AppComponentImpl.resourcesProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
        }

        /**
         * taskAssigneesLoaderProvider is built on decisionStoreProvider in initialize, so task
         * details read assignees through the decision store.
         */
        private taskdetails.TaskDetailsViewModelFactory taskDetailsViewModelFactory() {
            return new taskdetails.TaskDetailsViewModelFactory(taskDetailsLoaderProvider, taskAssigneesLoaderProvider,
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
        }

        /**
         * taskListLoaderProvider and meetingLoaderProvider come from initialize.
         */
        private tasklist.TaskListViewModelFactory taskListViewModelFactory() {
            return new tasklist.TaskListViewModelFactory(AppComponentImpl.resourcesProvider(appComponentImpl),
                    tasks.TaskFormatter_Factory.create(), taskListLoaderProvider,
                    AppComponentImpl.documentRepositoryProvider(appComponentImpl),
                    AppComponentImpl.conferenceRepositoryProvider(appComponentImpl),
                    AppComponentImpl.labelRepositoryProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl), meetingLoaderProvider);
        }

        /**
         * Holds providers rather than instances, so CallStateObserver is only obtained when the
         * factory creates the view model.
         */
        private videocallscreen.VideoCallViewModelFactory videoCallViewModelFactory() {
            return new videocallscreen.VideoCallViewModelFactory(AppComponentImpl.navigatorProvider(appComponentImpl),
                    callStateObserverProvider);
        }

        /**
         * The cast accepts only a VideoCallActivity; any other object throws ClassCastException
         * before injection starts.
         */
        @Override
        public void inject(Object instance) {
            injectInstance((VideoCallActivity) instance);
        }

        public void injectInstance(VideoCallActivity activity) {
            injectVideoCallActivity(activity);
        }
    }

    private static final class MainActivitySubcomponentImpl implements mainscreen.MainActivitySubcomponent {
        private inject.ValueProvider agendaProvider;
        private inject.ValueProvider attachmentsProvider;
        private inject.ValueProvider accountProvider;
        private inject.ValueProvider archiveProvider;
        private inject.ValueProvider boardProvider;
        private inject.ValueProvider bookmarksProvider;
        private inject.ValueProvider briefingProvider;
        private inject.ValueProvider badgeProvider;
        private inject.ValueProvider calendarProvider;
        private inject.ValueProvider chatProvider;
        private inject.ValueProvider committeeProvider;
        private inject.ValueProvider contactsProvider;
        private inject.ValueProvider dashboardProvider;
        private inject.ValueProvider decisionsProvider;
        private inject.ValueProvider draftsProvider;
        private inject.ValueProvider downloadsProvider;
        private inject.ValueProvider eventsProvider;
        private inject.ValueProvider exportProvider;
        private inject.ValueProvider editorProvider;
        private inject.ValueProvider emailProvider;
        private inject.ValueProvider filesProvider;
        private inject.ValueProvider foldersProvider;
        private inject.ValueProvider favoritesProvider;
        private inject.ValueProvider feedProvider;
        private inject.ValueProvider groupsProvider;
        private inject.ValueProvider guestsProvider;
        private inject.ValueProvider galleryProvider;
        private inject.ValueProvider guidesProvider;
        private inject.ValueProvider historyProvider;
        private inject.ValueProvider homeProvider;
        private inject.ValueProvider highlightsProvider;
        private inject.ValueProvider helpProvider;
        private inject.ValueProvider inboxProvider;
        private inject.ValueProvider invitationsProvider;
        private inject.ValueProvider itemsProvider;
        private inject.ValueProvider importProvider;
        private inject.ValueProvider journalProvider;
        private inject.ValueProvider joinProvider;
        private inject.ValueProvider jobsProvider;
        private inject.ValueProvider jumpProvider;
        private inject.ValueProvider keysProvider;
        private inject.ValueProvider keywordsProvider;
        private inject.ValueProvider kioskProvider;
        private inject.ValueProvider kanbanProvider;
        private inject.ValueProvider layoutProvider;
    }
}
