package app.di2;

import android.content.SharedPreferences;
import app.analytics.EventTracker;
import app.auth.ApiService;
import app.cleanup.CleanupWorkerComponent;
import app.cleanup.CleanupWorkerMembers;
import app.comments.CommentsSyncModule;
import app.database.SyncDatabase;
import app.documents.PrepareFileDownloadTasksWorkerSubcomponent;
import app.documents.SyncFileTasksWorkerSubcomponent;
import app.documentsync.CorporateDocumentsSyncModule;
import app.documentsync.PrivateDocumentsSyncModule;
import app.downsync.OwnUserWorkerMembers;
import sync3.OwnUserWorkerSubcomponent;
import app.downsync.SmartSaveWorkerMembers;
import sync3.SmartSaveWorkerSubcomponent;
import app.downsync.ElnoLorWorkerMembers;
import sync3.ElnoLorWorkerSubcomponent;
import sync3.SyncRoomStore;
import app.downsync.SyncRoomStore_Factory;
import app.featureflippers.FeatureFlippersSyncModule;
import app.feedback.FeedbackAnswersSyncModule;
import app.feedback.FeedbackQuestionsSyncModule;
import app.cleanup.FileCleaner;
import sync.injection.SyncGroupsFactory;
import app.labels.LabelsSyncModule;
import app.labels.PrivateLabelsSyncModule;
import app.logging.file.LogArchiver;
import app.meetings.MeetingsSyncModule;
import app.members.MembersSyncModule;
import app.network.auth.FailureMapper;
import app.notes.NotesSyncModule;
import app.planner.LibrarySyncStore;
import app.planner.PlannerDataStore;
import app.planner.SyncDataSourceFactory;
import app.prefs.ParticipantPreferences;
import app.sync6.SyncDependencies;
import app.reporter.SyncDependenciesModule;
import app.sync6.SyncReporter;
import app.sync6.SyncReporter2;
import app.reporter.SyncReporter2Module;
import app.roomlogos.SyncRoomsLogosWorkerSubcomponent;
import app.rooms.RoomsConfigModule;
import app.rooms.RoomsSyncModule;
import app.schedulers.SchedulerProvider;
import sync.api.service.ElnoLorService;
import app.elnolor.ElnoLorDownloadClientModule;
import app.elnolor.ElnoLorUploadClientModule;
import app.sync.queue.TaskQueue;
import app.sync.report.MetaPartDoneWorkerComponent;
import app.sync.report.MetaPartDoneWorker_MembersInjector;
import app.sync.report.SyncReportModule;
import app.sync.report.SyncReportSource;
import app.sync.report.SyncReportWriter;
import app.sync.report.SyncStartWorkerComponent;
import app.sync.report.SyncStartWorkerMembers;
import app.sync4.FileDownloadQueue;
import app.sync4.SyncAttachedTasksFactoryProvider;
import app.sync4.SyncCommentsFactoryProvider;
import app.sync4.SyncCorporateDocumentsFactoryProvider;
import app.sync4.SyncDecisionsFactoryProvider;
import app.sync4.SyncFailureHandler;
import app.sync4.SyncFeatureFlippersFactoryProvider;
import app.sync4.SyncFeedbackAnswersFactoryProvider;
import app.sync4.SyncFeedbackQuestionsFactoryProvider;
import app.sync4.SyncFileDownloadFactory;
import app.sync4.SyncFileUploadFactory;
import app.sync4.SyncGroupsFactoryProvider;
import app.sync4.SyncLabelsFactoryProvider;
import app.sync4.SyncMeetingsFactoryProvider;
import app.sync4.SyncMembersFactoryProvider;
import app.sync4.SyncNotesFactoryProvider;
import app.sync4.SyncPrivateDocumentsFactoryProvider;
import app.sync4.SyncPrivateLabelsFactoryProvider;
import app.sync4.SyncRoomsFactory;
import app.sync4.SyncTasksFactoryProvider;
import app.tasks.AttachedTasksSyncModule;
import app.tasks.DecisionsSyncModule;
import app.tasks.TasksSyncModule;
import app.sync8.UpSyncWorkerComponent;
import app.useravatars.SyncUserAvatarsWorkerSubcomponent;
import app.worker.BaseUrlModule;
import app.worker.ReporterModule;
import app.worker.ElnoLorModule;
import app.worker.WorkerComponent;
import app.worker.WorkerModule;
import ch.velsator.boardroom.feature.ambassador.SyncAmbassadorState;
import ch.velsator.boardroom.feature.homeview.MainActivity;
import ch.velsator.boardroom.feature.notification.NotificationService;
import ch.velsator.boardroom.feature.videocall.VideoCallActivity;
import ch.velsator.boardroom.sync.cleanup.CleanupWorker;
import ch.velsator.boardroom.sync.documents.PrepareFileDownloadTasksWorker;
import ch.velsator.boardroom.sync.documents.SyncFileTasksWorker;
import ch.velsator.boardroom.sync.roomlogos.SyncRoomsLogosWorker;
import ch.velsator.boardroom.sync.useravatars.SyncUserAvatarsWorker;
import ch.velsator.boardroom.sync.worker.network.downsync.OwnUserWorker;
import ch.velsator.boardroom.sync.worker.network.downsync.SmartSaveWorker;
import ch.velsator.boardroom.sync.worker.network.downsync.ElnoLorWorker;
import ch.velsator.boardroom.sync.worker.network.downsync.UserStatesSyncWorker;
import ch.velsator.boardroom.sync.worker.network.reporting.MetaPartDoneWorker;
import ch.velsator.boardroom.sync.worker.network.reporting.SyncStartWorker;
import ch.velsator.boardroom.sync.worker.network.upsync.UpSyncUserStatesWorker;
import ch.velsator.boardroom.sync.worker.network.upsync.UpSyncWorker;
import com.google.common.collect.ImmutableMap;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Optional;

import okhttp3.OkHttpClient;

public abstract class AppComponent2 {
    // Provider for bindings that are declared optional but have no implementation.
    private static final Provider emptyOptionalProvider = InstanceFactory.create(Optional.empty());

    /**
     * Each factory below ties one worker type to a WorkerBindings. create() checks the worker and
     * returns an injector whose inject() sets that worker's members.
     */
    private static final class SyncStartWorkerFactory implements SyncStartWorkerComponent.Builder {
        private final AppComponentImpl appComponent;
        private final WorkerBindings parent;

        private SyncStartWorkerFactory(AppComponentImpl appComponent, WorkerBindings workerBindings) {
            this.appComponent = appComponent;
            this.parent = workerBindings;
        }

        @Override
        public SyncStartWorkerComponent create(SyncStartWorker instance) {
            // Throws NullPointerException for a null worker before any injector is built. The same
            // check guards every factory in this class.
            Preconditions.checkNotNull(instance);
            return new SyncStartWorkerInjector(appComponent, parent, instance);
        }
    }

    private static final class SmartSaveWorkerFactory implements SmartSaveWorkerSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final WorkerBindings parent;

        private SmartSaveWorkerFactory(AppComponentImpl appComponent, WorkerBindings workerBindings) {
            this.appComponent = appComponent;
            this.parent = workerBindings;
        }

        @Override
        public SmartSaveWorkerSubcomponent create(SmartSaveWorker instance) {
            Preconditions.checkNotNull(instance);
            return new SmartSaveWorkerInjector(appComponent, parent, instance);
        }
    }

    private static final class ElnoLorWorkerFactory implements ElnoLorWorkerSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final WorkerBindings parent;

        private ElnoLorWorkerFactory(AppComponentImpl appComponent, WorkerBindings workerBindings) {
            this.appComponent = appComponent;
            this.parent = workerBindings;
        }

        @Override
        public ElnoLorWorkerSubcomponent create(ElnoLorWorker instance) {
            Preconditions.checkNotNull(instance);
            return new ElnoLorWorkerInjector(appComponent, parent, instance);
        }
    }

    private static final class MetaPartDoneWorkerFactory implements MetaPartDoneWorkerComponent.Factory {
        private final AppComponentImpl appComponent;
        private final WorkerBindings parent;

        private MetaPartDoneWorkerFactory(AppComponentImpl appComponent, WorkerBindings workerBindings) {
            this.appComponent = appComponent;
            this.parent = workerBindings;
        }

        @Override
        public MetaPartDoneWorkerComponent create(MetaPartDoneWorker instance) {
            Preconditions.checkNotNull(instance);
            return new MetaPartDoneWorkerInjector(appComponent, parent, instance);
        }
    }

    private static final class OwnUserWorkerFactory implements OwnUserWorkerSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final WorkerBindings parent;

        private OwnUserWorkerFactory(AppComponentImpl appComponent, WorkerBindings workerBindings) {
            this.appComponent = appComponent;
            this.parent = workerBindings;
        }

        @Override
        public OwnUserWorkerSubcomponent create(OwnUserWorker instance) {
            Preconditions.checkNotNull(instance);
            return new OwnUserWorkerInjector(appComponent, parent, instance);
        }
    }

    private static final class CleanupWorkerSubcomponentFactory implements CleanupWorkerComponent.Factory {
        private final AppComponentImpl component;
        private final WorkerBindings cleanupSubcomponent;

        private CleanupWorkerSubcomponentFactory(AppComponentImpl component, WorkerBindings cleanupSubcomponent) {
            this.component = component;
            this.cleanupSubcomponent = cleanupSubcomponent;
        }

        @Override
        public CleanupWorkerComponent create(CleanupWorker worker) {
            Preconditions.checkNotNull(worker);
            return new CleanupWorkerInjector(component, cleanupSubcomponent, worker);
        }
    }

    private static final class SyncUserAvatarsWorkerFactory implements SyncUserAvatarsWorkerSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final WorkerBindings parent;

        private SyncUserAvatarsWorkerFactory(AppComponentImpl appComponent, WorkerBindings workerBindings) {
            this.appComponent = appComponent;
            this.parent = workerBindings;
        }

        @Override
        public SyncUserAvatarsWorkerSubcomponent create(SyncUserAvatarsWorker instance) {
            Preconditions.checkNotNull(instance);
            return new SyncUserAvatarsWorkerInjector(appComponent, parent, instance);
        }
    }

    private static final class UpSyncWorkerFactory implements UpSyncWorkerComponent.UpSyncWorkerBuilder {
        private final AppComponentImpl appComponent;
        private final WorkerBindings parent;

        private UpSyncWorkerFactory(AppComponentImpl appComponent, WorkerBindings workerBindings) {
            this.appComponent = appComponent;
            this.parent = workerBindings;
        }

        @Override
        public UpSyncWorkerComponent create(UpSyncWorker instance) {
            Preconditions.checkNotNull(instance);
            return new UpSyncWorkerInjector(appComponent, parent, instance);
        }
    }

    // Worker-scoped bindings plus the injector factories for activities, services and workers.
    private static final class WorkerBindings implements WorkerComponent {
        private Provider prepareFileDownloadTasksFactory;
        private Provider syncRoomsLogosFactory;
        private Provider syncFileTasksFactory;
        private Provider upSyncFactory;
        private Provider syncUserAvatarsFactory;
        private Provider cleanupFactory;
        private Provider ownUserFactory;
        private Provider metaPartDoneFactory;
        private Provider elnoLorFactory;
        private Provider smartSaveFactory;
        private Provider syncStartFactory;

        private Provider progressReporterProvider;
        private Provider dataStoreProvider;
        private Provider tokenProvider;
        private Provider workerStatusProvider;
        private Provider syncJobProvider;
        private Provider syncEventSourceProvider;
        private Provider retryPolicyProvider;
        private Provider eventBusProvider;

        /**
         * Captured by the anonymous providers in initProviders so that each factory they create
         * points back to this WorkerBindings.
         */
        private final WorkerBindings self = this;
        private final AppComponentImpl appComponent;
        private final WorkerModule moduleInstance;

        /**
         * Creates its own WorkerModule and runs initProviders in the constructor, so every field
         * is set before any accessor below can be called.
         */
        private WorkerBindings(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
            this.moduleInstance = new WorkerModule();

            initProviders();
        }

        private void initProviders() {
            // Unlike the DoubleCheck bindings below, each of these providers returns a new factory
            // on every get(). The factories hold nothing but the two component references, so
            // nothing is lost by not caching them.
            this.prepareFileDownloadTasksFactory = new Provider<PrepareFileDownloadTasksWorkerSubcomponent.Factory>() {
                @Override
                public PrepareFileDownloadTasksWorkerSubcomponent.Factory get() {
                    return new PrepareFileDownloadTasksWorkerSubcomponentFactory(appComponent, self);
                }
            };
            this.syncRoomsLogosFactory = new Provider<SyncRoomsLogosWorkerSubcomponent.Factory>() {
                @Override
                public SyncRoomsLogosWorkerSubcomponent.Factory get() {
                    return new SyncRoomsLogosWorkerSubcomponentFactory(appComponent, self);
                }
            };
            this.syncFileTasksFactory = new Provider<SyncFileTasksWorkerSubcomponent.Factory>() {
                @Override
                public SyncFileTasksWorkerSubcomponent.Factory get() {
                    return new SyncFileTasksWorkerSubcomponentFactory(appComponent, self);
                }
            };
            this.upSyncFactory = new Provider<UpSyncWorkerComponent.UpSyncWorkerBuilder>() {
                @Override
                public UpSyncWorkerComponent.UpSyncWorkerBuilder get() {
                    return new UpSyncWorkerFactory(appComponent, self);
                }
            };
            this.syncUserAvatarsFactory = new Provider<SyncUserAvatarsWorkerSubcomponent.Factory>() {
                @Override
                public SyncUserAvatarsWorkerSubcomponent.Factory get() {
                    return new SyncUserAvatarsWorkerFactory(appComponent, self);
                }
            };
            this.cleanupFactory = new Provider<CleanupWorkerComponent.Factory>() {
                @Override
                public CleanupWorkerComponent.Factory get() {
                    return new CleanupWorkerSubcomponentFactory(appComponent, self);
                }
            };
            this.ownUserFactory = new Provider<OwnUserWorkerSubcomponent.Factory>() {
                @Override
                public OwnUserWorkerSubcomponent.Factory get() {
                    return new OwnUserWorkerFactory(appComponent, self);
                }
            };
            this.metaPartDoneFactory = new Provider<MetaPartDoneWorkerComponent.Factory>() {
                @Override
                public MetaPartDoneWorkerComponent.Factory get() {
                    return new MetaPartDoneWorkerFactory(appComponent, self);
                }
            };
            this.elnoLorFactory = new Provider<ElnoLorWorkerSubcomponent.Factory>() {
                @Override
                public ElnoLorWorkerSubcomponent.Factory get() {
                    return new ElnoLorWorkerFactory(appComponent, self);
                }
            };
            this.smartSaveFactory = new Provider<SmartSaveWorkerSubcomponent.Factory>() {
                @Override
                public SmartSaveWorkerSubcomponent.Factory get() {
                    return new SmartSaveWorkerFactory(appComponent, self);
                }
            };
            this.syncStartFactory = new Provider<SyncStartWorkerComponent.Builder>() {
                @Override
                public SyncStartWorkerComponent.Builder get() {
                    return new SyncStartWorkerFactory(appComponent, self);
                }
            };

            // DoubleCheck makes each of these bindings lazy and single per WorkerBindings. The
            // first get() builds the value under a lock, and every later get() returns that same
            // object, so all workers injected through one WorkerBindings share these instances.
            this.progressReporterProvider = DoubleCheck.provider(ReporterModule.provideReporter(moduleInstance, AppComponentImpl.getSyncDataProvider(appComponent), AppComponentImpl.getQueryProvider(appComponent)));
            this.dataStoreProvider = DoubleCheck.provider(SyncDataSourceFactory.getInstance());
            this.tokenProvider = DoubleCheck.provider(BaseUrlModule.provideBaseUrl(moduleInstance));
            this.workerStatusProvider = DoubleCheck.provider(SyncReportModule.provideSyncReportSource());
            // This single SyncRoomStore is shared by SmartSaveWorker, ElnoLorWorker, the upload
            // and download clients and the report writer injected through the same WorkerBindings.
            this.syncJobProvider = DoubleCheck.provider(SyncRoomStore_Factory.create());
            // dataStoreProvider must already be assigned at this point. This call and the one for
            // eventBusProvider receive the field itself, so moving its assignment below them would
            // pass null, and the failure would only show when those bindings are first resolved.
            this.syncEventSourceProvider = DoubleCheck.provider(SyncReporter2Module.provideSyncReporter2(dataStoreProvider, AppComponentImpl.getSyncDataProvider(appComponent), AppComponentImpl.getQueryProvider(appComponent)));
            this.retryPolicyProvider = DoubleCheck.provider(ElnoLorModule.provideElnoLorService(moduleInstance, AppComponentImpl.getStoreFactory(appComponent)));
            this.eventBusProvider = DoubleCheck.provider(SyncDependenciesModule.provideSyncDependencies(dataStoreProvider, AppComponentImpl.getSyncDataProvider(appComponent), AppComponentImpl.getQueryProvider(appComponent)));
        }

        /**
         * These static accessors let the injector classes read this object's bindings. They return
         * the providers rather than values, so the DoubleCheck caching still applies.
         */
        static AppComponentImpl getAppComponent(WorkerBindings workerBindings) {
            return workerBindings.appComponent;
        }

        static Provider getDataStoreProvider(WorkerBindings workerBindings) {
            return workerBindings.dataStoreProvider;
        }

        static Provider getEventBusProvider(WorkerBindings workerBindings) {
            return workerBindings.eventBusProvider;
        }

        static Provider getSyncEventSourceProvider(WorkerBindings workerBindings) {
            return workerBindings.syncEventSourceProvider;
        }

        static Provider getProgressReporterProvider(WorkerBindings workerBindings) {
            return workerBindings.progressReporterProvider;
        }

        static Provider getRetryPolicyProvider(WorkerBindings workerBindings) {
            return workerBindings.retryPolicyProvider;
        }

        static Provider getTokenProvider(WorkerBindings workerBindings) {
            return workerBindings.tokenProvider;
        }

        static WorkerBindings getSelf(WorkerBindings workerBindings) {
            return workerBindings.self;
        }

        static Provider getSyncJobProvider(WorkerBindings workerBindings) {
            return workerBindings.syncJobProvider;
        }

        static Provider getWorkerStatusProvider(WorkerBindings workerBindings) {
            return workerBindings.workerStatusProvider;
        }

        static SyncFailureHandler syncConfigOf(WorkerBindings workerBindings) {
            return workerBindings.createSyncConfig();
        }

        // Injector factory providers keyed by the class they inject.
        private Map workerFactoryMap() {
            // Exactly sixteen entries follow, matching the size hint, which only presizes the
            // builder. A class added twice makes build() throw IllegalArgumentException, so each
            // class may appear only once. The first five entries come from the app component, and
            // the rest are the worker factory providers of this object.
            return ImmutableMap.builderWithExpectedSize(16).put(MainActivity.class, AppComponentImpl.getGsonProvider(appComponent))
                    .put(VideoCallActivity.class, AppComponentImpl.getDeviceHelper(appComponent)).put(UserStatesSyncWorker.class, AppComponentImpl.getConfigProvider(appComponent))
                    .put(UpSyncUserStatesWorker.class, AppComponentImpl.getUpSyncUserStatesProvider(appComponent)).put(NotificationService.class, AppComponentImpl.getNotificationsProvider(appComponent))
                    .put(PrepareFileDownloadTasksWorker.class, prepareFileDownloadTasksFactory).put(SyncRoomsLogosWorker.class, syncRoomsLogosFactory)
                    .put(SyncFileTasksWorker.class, syncFileTasksFactory).put(UpSyncWorker.class, upSyncFactory).put(SyncUserAvatarsWorker.class, syncUserAvatarsFactory)
                    .put(CleanupWorker.class, cleanupFactory).put(OwnUserWorker.class, ownUserFactory).put(MetaPartDoneWorker.class, metaPartDoneFactory)
                    .put(ElnoLorWorker.class, elnoLorFactory).put(SmartSaveWorker.class, smartSaveFactory).put(SyncStartWorker.class, syncStartFactory).build();
        }

        /**
         * Builds a new handler on every call, while its reporter, tracker and mapper are the
         * shared instances from their providers. Optional.of throws NullPointerException if the
         * reporter provider ever yields null.
         */
        private SyncFailureHandler createSyncConfig() {
            return new SyncFailureHandler(AppComponentImpl.getEndpointProvider(appComponent), Optional.of((SyncReporter) progressReporterProvider.get()), (EventTracker) AppComponentImpl.getEventTrackerProvider(appComponent).get(), (FailureMapper) AppComponentImpl.getFailureMapperProvider(appComponent).get());
        }

        @Override
        public DispatchingAndroidInjector build() {
            // The second, empty map is the string-keyed one, so lookups go by class only. Each
            // call builds a new map and a new injector, but the factory providers placed in it are
            // reused.
            return DispatchingAndroidInjector_Factory.newInstance(workerFactoryMap(), ImmutableMap.of());
        }
    }

    private static final class SyncStartWorkerInjector implements SyncStartWorkerComponent {
        private final SyncStartWorkerInjector self = this;
        private final AppComponentImpl appComponent;
        private final WorkerBindings workerBindings;

        private SyncStartWorkerInjector(AppComponentImpl appComponent, WorkerBindings workerBindings, SyncStartWorker instance) {
            this.appComponent = appComponent;
            this.workerBindings = workerBindings;
        }

        private SyncStartWorker injectSyncStartWorker(SyncStartWorker instance) {
            SyncStartWorkerMembers.injectSyncReportSource(instance, (SyncReportSource) WorkerBindings.getWorkerStatusProvider(workerBindings).get());
            // The base URL comes from the shared DoubleCheck binding, so SyncStartWorker and
            // CleanupWorker injected through one WorkerBindings receive the same string.
            SyncStartWorkerMembers.injectBaseUrl(instance, (String) WorkerBindings.getTokenProvider(workerBindings).get());

            return instance;
        }

        @Override
        public void inject(SyncStartWorker instance) {
            injectSyncStartWorker(instance);
        }
    }

    private static final class SmartSaveWorkerInjector implements SmartSaveWorkerSubcomponent {
        private final SmartSaveWorkerInjector self = this;
        private final AppComponentImpl appComponent;
        private final WorkerBindings workerBindings;

        private SmartSaveWorkerInjector(AppComponentImpl appComponent, WorkerBindings workerBindings, SmartSaveWorker instance) {
            this.appComponent = appComponent;
            this.workerBindings = workerBindings;
        }

        private SmartSaveWorker injectSmartSaveWorker(SmartSaveWorker instance) {
            SmartSaveWorkerMembers.injectLocalStore(instance, (SyncRoomStore) WorkerBindings.getSyncJobProvider(workerBindings).get());
            // This member and injectCache receive the Provider itself, not a resolved value, so
            // the worker decides when and how often to call get(). The other members are resolved
            // now, at injection time.
            SmartSaveWorkerMembers.injectCallback(instance, AppComponentImpl.getUserStateProvider(appComponent));
            // The single dataStoreProvider instance is cast to LibrarySyncStore here and to
            // PlannerDataStore in MetaPartDoneWorkerInjector and CleanupWorkerInjector. Whatever
            // SyncDataSourceFactory supplies must therefore implement both, or injection fails
            // with ClassCastException.
            SmartSaveWorkerMembers.injectTimer(instance, (LibrarySyncStore) WorkerBindings.getDataStoreProvider(workerBindings).get());
            SmartSaveWorkerMembers.injectCache(instance, AppComponentImpl.getUserDataProvider(appComponent));
            SmartSaveWorkerMembers.injectSyncSettings(instance, (SyncDependencies) WorkerBindings.getEventBusProvider(workerBindings).get());
            SmartSaveWorkerMembers.injectRemoteStore(instance, (ElnoLorService) WorkerBindings.getRetryPolicyProvider(workerBindings).get());
            SmartSaveWorkerMembers.injectSharedPreferences(instance, (SharedPreferences) AppComponentImpl.getSharedPreferencesProvider(appComponent).get());
            SmartSaveWorkerMembers.injectTaskQueue(instance, (TaskQueue) AppComponentImpl.getRoomProvider(appComponent).get());
            SmartSaveWorkerMembers.injectNetworkState(instance, (sh.c_2) AppComponentImpl.getSyncDataProvider(appComponent).get());

            return instance;
        }

        @Override
        public void inject(SmartSaveWorker instance) {
            injectSmartSaveWorker(instance);
        }
    }

    private static final class ElnoLorWorkerInjector implements ElnoLorWorkerSubcomponent {
        private Provider ownStatusSource;
        private Provider ownStatusProvider;
        private Provider statusSource;
        private Provider statusProvider;
        private Provider uploadSource;
        private Provider uploadProvider;
        private Provider syncOptionsProvider;
        private Provider networkSource;
        private Provider networkProvider;
        private Provider networkPolicyProvider;
        private Provider dataSyncProvider;
        private Provider documentSyncSource;
        private Provider documentSyncProvider;
        private Provider roomsSyncSource;
        private Provider roomsSyncProvider;
        private Provider userSyncSource;
        private Provider userSyncProvider;
        private Provider avatarSyncSource;
        private Provider avatarSyncProvider;
        private Provider fileSyncSource;
        private Provider fileSyncProvider;
        private Provider logoSyncSource;
        private Provider logoSyncProvider;
        private Provider cleanupSource;
        private Provider cleanupProvider;
        private Provider ownSyncSource;
        private Provider ownSyncProvider;
        private Provider userStateSource;
        private Provider userStateProvider;
        private Provider reportSource;
        private Provider reportProvider;
        private Provider metaSource;
        private Provider metaProvider;
        private final ElnoLorWorkerInjector self = this;
        private final AppComponentImpl appComponent;
        private final WorkerBindings workerBindings;

        /**
         * Each ElnoLorWorker gets a fresh injector through ElnoLorWorkerFactory, so the sync
         * providers below are rebuilt per worker instead of being kept in WorkerBindings. Only the
         * WorkerBindings providers they wrap are shared.
         */
        private ElnoLorWorkerInjector(AppComponentImpl appComponent, WorkerBindings workerBindings, ElnoLorWorker instance) {
            this.appComponent = appComponent;
            this.workerBindings = workerBindings;
            this.initSyncUseCases(instance);
            this.initMoreSyncUseCases(instance);
        }

        private void initSyncUseCases(ElnoLorWorker instance) {
            dataSyncProvider = RoomsSyncModule.provideRoomsSync(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), RoomsConfigModule.provideRoomsConfig(), AppComponentImpl.getFailureMapperProvider(appComponent));
            // Each line keeps the inner sync provider in its Source field and the wrapping factory
            // provider in its Provider field. Only the latter are passed on to the upload client.
            documentSyncProvider = SyncMembersFactoryProvider.create(documentSyncSource = MembersSyncModule.provideMembersSync(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
            roomsSyncProvider = SyncMeetingsFactoryProvider.create(roomsSyncSource = MeetingsSyncModule.provideMeetingsSync(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
            userSyncProvider = SyncCommentsFactoryProvider.create(userSyncSource = CommentsSyncModule.provideCommentsSync(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
            avatarSyncProvider = SyncCorporateDocumentsFactoryProvider.create(avatarSyncSource = CorporateDocumentsSyncModule.provideCorporateDocumentsSync(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
            fileSyncProvider = SyncPrivateDocumentsFactoryProvider.create(fileSyncSource = PrivateDocumentsSyncModule.providePrivateDocumentsSync(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
            logoSyncProvider = SyncLabelsFactoryProvider.create(logoSyncSource = LabelsSyncModule.provideLabelsSync(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
            cleanupProvider = SyncPrivateLabelsFactoryProvider.create(cleanupSource = PrivateLabelsSyncModule.providePrivateLabelsSync(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
            ownSyncProvider = SyncFeedbackAnswersFactoryProvider.create(ownSyncSource = FeedbackAnswersSyncModule.provideFeedbackAnswersSync(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
            userStateProvider = SyncGroupsFactoryProvider.create(userStateSource = SyncGroupsFactory.create(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
            // This is the only sync source here built on the feature-flippers store from the app
            // component; all the others use the worker-scoped dataStoreProvider.
            reportProvider = SyncFeatureFlippersFactoryProvider.create(reportSource = FeatureFlippersSyncModule.provideFeatureFlippersSync(AppComponentImpl.getRetrofitProvider(appComponent), AppComponentImpl.getFeatureFlippersStoreProvider(appComponent), AppComponentImpl.getFailureMapperProvider(appComponent)));
            metaProvider = SyncNotesFactoryProvider.create(metaSource = NotesSyncModule.provideNotesSync(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
            ownStatusProvider = SyncTasksFactoryProvider.create(ownStatusSource = TasksSyncModule.provideTasksSync(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
        }

        /**
         * Must run after initSyncUseCases. The upload client below reads documentSyncProvider
         * through ownStatusProvider from fields that method assigns, and a field still null here
         * would be captured as null.
         */
        private void initMoreSyncUseCases(ElnoLorWorker instance) {
            statusProvider = SyncDecisionsFactoryProvider.create(statusSource = DecisionsSyncModule.provideDecisionsSync(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
            uploadProvider = SyncAttachedTasksFactoryProvider.create(uploadSource = AttachedTasksSyncModule.provideAttachedTasksSync(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
            // statusProvider and uploadProvider are assigned just above and must stay first,
            // because this call takes the field values as they are at this moment rather than
            // reading them later.
            syncOptionsProvider = ElnoLorUploadClientModule.provideUploadClient(AppComponentImpl.getFailureMapperProvider(appComponent), AppComponentImpl.getUserStateProvider2(appComponent), this.documentSyncProvider, this.roomsSyncProvider, this.userSyncProvider, this.avatarSyncProvider, this.fileSyncProvider, this.logoSyncProvider, this.cleanupProvider, this.ownSyncProvider, this.userStateProvider, this.reportProvider, this.metaProvider, this.ownStatusProvider, this.statusProvider, this.uploadProvider, WorkerBindings.getRetryPolicyProvider(workerBindings), WorkerBindings.getSyncJobProvider(workerBindings), WorkerBindings.getWorkerStatusProvider(workerBindings));
            networkProvider = SyncFeedbackQuestionsFactoryProvider.create(networkSource = FeedbackQuestionsSyncModule.provideFeedbackQuestionsSync(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
            // networkProvider has to be set on the line above before it is handed over here.
            networkPolicyProvider = ElnoLorDownloadClientModule.provideDownloadClient(AppComponentImpl.getFailureMapperProvider(appComponent), AppComponentImpl.getUserStateProvider2(appComponent), networkProvider, WorkerBindings.getRetryPolicyProvider(workerBindings), WorkerBindings.getSyncJobProvider(workerBindings), WorkerBindings.getWorkerStatusProvider(workerBindings));
        }

        /**
         * Providers are raw, so these casts are unchecked at compile time. A binding of another
         * type fails here with ClassCastException when the worker is injected.
         */
        private ElnoLorWorker injectElnoLorWorker(ElnoLorWorker instance) {
            ElnoLorWorkerMembers.injectSyncRepository(instance, (FileDownloadQueue) AppComponentImpl.getUserStateProvider2(appComponent).get());
            ElnoLorWorkerMembers.injectSyncFlags(instance, (LibrarySyncStore) WorkerBindings.getDataStoreProvider(workerBindings).get());
            ElnoLorWorkerMembers.injectClock(instance, (SyncReporter2) WorkerBindings.getSyncEventSourceProvider(workerBindings).get());
            // syncConfigOf creates a separate SyncFailureHandler for this worker, and
            // OwnUserWorker gets its own through the same call.
            ElnoLorWorkerMembers.injectAmbassadorRepository(instance, WorkerBindings.syncConfigOf(workerBindings));
            // These three factories are created fresh on each injection, and each wraps one
            // provider built in the constructor. Repeated inject calls on one injector therefore
            // share those providers.
            ElnoLorWorkerMembers.injectMigrator(instance, createRoomsConfig());
            ElnoLorWorkerMembers.injectHandler(instance, createTaskPolicy());
            ElnoLorWorkerMembers.injectStatusPolicy(instance, createNetworkPolicy());
            ElnoLorWorkerMembers.injectStateStore(instance, (SyncRoomStore) WorkerBindings.getSyncJobProvider(workerBindings).get());
            ElnoLorWorkerMembers.injectSyncListener(instance, AppComponentImpl.getUserStateProvider(appComponent));
            ElnoLorWorkerMembers.injectRemoteStore(instance, (ElnoLorService) WorkerBindings.getRetryPolicyProvider(workerBindings).get());
            ElnoLorWorkerMembers.injectDataStore(instance, (SyncReportSource) WorkerBindings.getWorkerStatusProvider(workerBindings).get());
            ElnoLorWorkerMembers.injectTransport(instance, (EventTracker) AppComponentImpl.getEventTrackerProvider(appComponent).get());
            ElnoLorWorkerMembers.injectEventLog(instance, (sh.c_2) AppComponentImpl.getSyncDataProvider(appComponent).get());
            ElnoLorWorkerMembers.injectRetryPolicy(instance, AppComponentImpl.createAccountRepository(appComponent));
            ElnoLorWorkerMembers.injectPreferences(instance, (SharedPreferences) AppComponentImpl.getSharedPreferencesProvider(appComponent).get());
            ElnoLorWorkerMembers.injectRequestConfig(instance, AppComponentImpl.getUserDataProvider(appComponent));
            ElnoLorWorkerMembers.injectHttpClient(instance, (OkHttpClient) AppComponentImpl.getCacheProvider(appComponent).get());

            return instance;
        }

        /**
         * Hands over the provider, not its value, so the upload client is only built when the
         * factory asks for it.
         */
        private SyncFileUploadFactory createTaskPolicy() {
            return new SyncFileUploadFactory(syncOptionsProvider);
        }

        private SyncFileDownloadFactory createNetworkPolicy() {
            return new SyncFileDownloadFactory(networkPolicyProvider);
        }

        private SyncRoomsFactory createRoomsConfig() {
            return new SyncRoomsFactory(dataSyncProvider);
        }

        @Override
        public void inject(ElnoLorWorker instance) {
            injectElnoLorWorker(instance);
        }
    }

    private static final class MetaPartDoneWorkerInjector implements MetaPartDoneWorkerComponent {
        private final MetaPartDoneWorkerInjector self = this;
        private final AppComponentImpl appComponent;
        private final WorkerBindings workerBindings;

        private MetaPartDoneWorkerInjector(AppComponentImpl appComponent, WorkerBindings workerBindings, MetaPartDoneWorker instance) {
            this.appComponent = appComponent;
            this.workerBindings = workerBindings;
        }

        private MetaPartDoneWorker injectMetaPartDoneWorker(MetaPartDoneWorker instance) {
            MetaPartDoneWorker_MembersInjector.injectTracker(instance, (EventTracker) AppComponentImpl.getEventTrackerProvider(appComponent).get());
            MetaPartDoneWorker_MembersInjector.injectSyncReportSource(instance, (SyncReportSource) WorkerBindings.getWorkerStatusProvider(workerBindings).get());
            MetaPartDoneWorker_MembersInjector.injectDataStore(instance, (PlannerDataStore) WorkerBindings.getDataStoreProvider(workerBindings).get());
            MetaPartDoneWorker_MembersInjector.injectReportWriter(instance, createSyncer());

            return instance;
        }

        private SyncReportWriter createSyncer() {
            // The report source, data store and room store resolved here come from DoubleCheck
            // providers. The writer therefore works on the same objects that
            // injectMetaPartDoneWorker sets directly on the worker.
            return new SyncReportWriter((SyncReportSource) WorkerBindings.getWorkerStatusProvider(workerBindings).get(), (PlannerDataStore) WorkerBindings.getDataStoreProvider(workerBindings).get(), (SyncRoomStore) WorkerBindings.getSyncJobProvider(workerBindings).get(),
                    (LogArchiver) AppComponentImpl.getCookieProvider(appComponent).get(), (zl.a_2) AppComponentImpl.getClockProvider(appComponent).get());
        }

        @Override
        public void inject(MetaPartDoneWorker instance) {
            injectMetaPartDoneWorker(instance);
        }
    }

    private static final class OwnUserWorkerInjector implements OwnUserWorkerSubcomponent {
        private final OwnUserWorkerInjector self = this;
        private final AppComponentImpl appComponent;
        private final WorkerBindings workerBindings;

        private OwnUserWorkerInjector(AppComponentImpl appComponent, WorkerBindings workerBindings, OwnUserWorker instance) {
            this.appComponent = appComponent;
            this.workerBindings = workerBindings;
        }

        /**
         * Returns a new ParticipantPreferences on every call, wrapping whatever SharedPreferences
         * the app-component provider yields.
         */
        private ParticipantPreferences createPreferenceStore() {
            return new ParticipantPreferences((SharedPreferences) AppComponentImpl.getSharedPreferencesProvider(appComponent).get());
        }

        private OwnUserWorker injectOwnUserWorker(OwnUserWorker instance) {
            OwnUserWorkerMembers.injectApiService(instance, WorkerBindings.syncConfigOf(workerBindings));
            OwnUserWorkerMembers.injectUserRepository(instance, (FileDownloadQueue) AppComponentImpl.getUserStateProvider2(appComponent).get());
            OwnUserWorkerMembers.injectLogger(instance, (ApiService) AppComponentImpl.getQueryProvider(appComponent).get());
            OwnUserWorkerMembers.injectClock(instance, AppComponentImpl.getNetworkProvider(appComponent));
            OwnUserWorkerMembers.injectDatabase(instance, (SyncDatabase) AppComponentImpl.getSyncDatabaseProvider(appComponent).get());
            OwnUserWorkerMembers.injectSyncStatus(instance, AppComponentImpl.getInterceptorProvider(appComponent));
            OwnUserWorkerMembers.injectTaskRunner(instance, AppComponentImpl.getEventBus(appComponent));
            OwnUserWorkerMembers.injectAuthToken(instance, AppComponentImpl.getApiUrl(appComponent));
            OwnUserWorkerMembers.injectSyncState(instance, AppComponentImpl.getAppState(appComponent));
            OwnUserWorkerMembers.injectAmbassadorState(instance, createAmbassadorState());

            return instance;
        }

        /**
         * A new ambassador state is built for each injected worker. It receives the interceptor
         * provider unresolved, and the failure mapper and scheduler already resolved.
         */
        private SyncAmbassadorState createAmbassadorState() {
            return new SyncAmbassadorState(AppComponentImpl.getInterceptorProvider(appComponent), createPreferenceStore(), (FailureMapper) AppComponentImpl.getFailureMapperProvider(appComponent).get(), (SchedulerProvider) AppComponentImpl.getSchedulerProvider(appComponent).get());
        }

        @Override
        public void inject(OwnUserWorker instance) {
            injectOwnUserWorker(instance);
        }
    }

    private static final class CleanupWorkerInjector implements CleanupWorkerComponent {
        private final CleanupWorkerInjector self = this;
        private final AppComponentImpl component;
        private final WorkerBindings cleanupWorkerData;

        private CleanupWorkerInjector(AppComponentImpl component, WorkerBindings cleanupWorkerData, CleanupWorker instance) {
            this.component = component;
            this.cleanupWorkerData = cleanupWorkerData;
        }

        /**
         * A new FileCleaner is built for every injected CleanupWorker.
         */
        private FileCleaner createCleanupTask() {
            return new FileCleaner(AppComponentImpl.getEventBus(component), AppComponentImpl.getEndpointProvider(component));
        }

        private CleanupWorker injectCleanupWorker(CleanupWorker instance) {
            CleanupWorkerMembers.injectDataStore(instance, (PlannerDataStore) WorkerBindings.getDataStoreProvider(cleanupWorkerData).get());
            CleanupWorkerMembers.injectPreferences(instance, AppComponentImpl.getPreferenceProvider(component));
            CleanupWorkerMembers.injectFileCleaner(instance, createCleanupTask());
            CleanupWorkerMembers.injectBaseUrl(instance, (String) WorkerBindings.getTokenProvider(cleanupWorkerData).get());

            return instance;
        }

        @Override
        public void inject(CleanupWorker instance) {
            injectCleanupWorker(instance);
        }
    }
}
