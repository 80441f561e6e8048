package app.di2;

import ch.velsator.boardroom.component.gallery.ComponentGalleryFragment;
import ch.velsator.boardroom.feature.deeplink.DeeplinkDialogFragment;
import ch.velsator.boardroom.feature.logout.LogoutConfirmationDialogFragment;
import ch.velsator.boardroom.feature.meeting.MeetingFragment;
import ch.velsator.boardroom.feature.notification.NotificationService;
import ch.velsator.boardroom.feature.melrivik.attendees.AttendeesFragment;
import ch.velsator.boardroom.feature.videocall.VideoCallActivity;
import ch.velsator.boardroom.sync.cleanup.CleanupWorker;
import ch.velsator.boardroom.sync.documents.PrepareFileDownloadTasksWorker;
import ch.velsator.boardroom.sync.documents.SyncFileTasksWorker;
import ch.velsator.boardroom.sync.roomlogos.SyncRoomsLogosWorker;
import ch.velsator.boardroom.sync.useravatars.SyncUserAvatarsWorker;
import ch.velsator.boardroom.sync.worker.network.downsync.UserStatesSyncWorker;
import ch.velsator.boardroom.sync.worker.network.upsync.UpSyncUserStatesWorker;
import ch.velsator.boardroom.sync.worker.network.upsync.UpSyncWorker;
import java.util.Optional;

// Nested factories, injectors and subcomponents that wire workers, fragments and
// activities to their providers.
public abstract class AppComponent2 {
    private static final Bg.j_2 emptyOptionalProvider = Bg.f_2.a(Optional.empty());

    /**
     * Builds one cleanup worker injector per call. Every injector it builds shares the app
     * component and the worker bindings this factory holds.
     */
    private static final class CleanupWorkerSubcomponentFactory implements cleanupdi.CleanupWorkerSubcomponent.Factory {
        private final AppComponentImpl component;

        private final WorkerBindings cleanupSubcomponent;

        private CleanupWorkerSubcomponentFactory(AppComponentImpl component, WorkerBindings cleanupSubcomponent) {
            this.component = component;
            this.cleanupSubcomponent = cleanupSubcomponent;
        }

        /**
         * A new injector is returned on every call; nothing is cached per worker.
         */
        public cleanupdi.CleanupWorkerSubcomponent createSubcomponent(CleanupWorker cleanupWorker) {
            Bg.i_2.a(cleanupWorker);
            return new CleanupWorkerInjector(component, cleanupSubcomponent, cleanupWorker);
        }

        /**
         * Untyped entry point: an argument that is not a CleanupWorker fails at the cast with
         * ClassCastException, before any injector is created.
         */
        @Override
        public zg.b_2 a(Object object) {
            return createSubcomponent((CleanupWorker) object);
        }
    }

    /**
     * Fragment factories like this hold the activity subcomponent, so every injector they build is
     * tied to the activity this factory was created for.
     */
    private static final class ComponentGalleryFragmentSubcomponentFactory implements gallerydi.ComponentGalleryFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        private final ActivitySubcomponentImpl activityImpl;

        private ComponentGalleryFragmentSubcomponentFactory(AppComponentImpl component, ActivitySubcomponentImpl activityImpl) {
            this.component = component;
            this.activityImpl = activityImpl;
        }

        public gallerydi.ComponentGalleryFragmentSubcomponent createSubcomponent(ComponentGalleryFragment componentGalleryFragment) {
            Bg.i_2.a(componentGalleryFragment);
            return new ComponentGalleryFragmentInjector(component, activityImpl, componentGalleryFragment);
        }

        @Override
        public zg.b_2 a(Object object) {
            return createSubcomponent((ComponentGalleryFragment) object);
        }
    }

    private static final class DeeplinkDialogFragmentSubcomponentFactory implements deeplinkdi.DeeplinkDialogFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        private final ActivitySubcomponentImpl parent;

        private DeeplinkDialogFragmentSubcomponentFactory(AppComponentImpl component, ActivitySubcomponentImpl parent) {
            this.component = component;
            this.parent = parent;
        }

        public deeplinkdi.DeeplinkDialogFragmentSubcomponent createSubcomponent(DeeplinkDialogFragment deeplinkDialogFragment) {
            Bg.i_2.a(deeplinkDialogFragment);
            return new DeeplinkDialogFragmentInjector(component, parent, deeplinkDialogFragment);
        }

        @Override
        public zg.b_2 a(Object object) {
            return createSubcomponent((DeeplinkDialogFragment) object);
        }
    }

    private static final class AttendeesSubcomponentFactory implements meetingdi.AttendeesFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        private final ActivitySubcomponentImpl fragmentImpl;

        private AttendeesSubcomponentFactory(AppComponentImpl component,
                                             ActivitySubcomponentImpl fragmentImpl) {
            this.component = component;
            this.fragmentImpl = fragmentImpl;
        }

        public meetingdi.AttendeesFragmentSubcomponent createSubcomponent(AttendeesFragment attendeesFragment) {
            Bg.i_2.a(attendeesFragment);
            return new AttendeesSubcomponentImpl(component, fragmentImpl, attendeesFragment);
        }

        @Override
        public zg.b_2 a(Object object) {
            return createSubcomponent((AttendeesFragment) object);
        }
    }

    /**
     * Comments injectors need all three levels: app, activity and meeting. This factory can
     * therefore only exist where a MeetingSubcomponentImpl has already been built.
     */
    private static final class CommentsFactory implements meetingcontentdi.CommentsFragmentSubcomponent.Factory {
        private final AppComponentImpl componentImpl;

        private final ActivitySubcomponentImpl fragmentImpl;

        private final MeetingSubcomponentImpl meetingImpl;

        private CommentsFactory(AppComponentImpl componentImpl, ActivitySubcomponentImpl fragmentImpl,
                                MeetingSubcomponentImpl meetingImpl) {
            this.componentImpl = componentImpl;
            this.fragmentImpl = fragmentImpl;
            this.meetingImpl = meetingImpl;
        }

        public meetingcontentdi.CommentsFragmentSubcomponent createSubcomponent(ch.velsator.boardroom.feature.comments.CommentsFragment commentsFragment) {
            Bg.i_2.a(commentsFragment);
            return new CommentsSubcomponentImpl(componentImpl, fragmentImpl, meetingImpl, commentsFragment);
        }

        @Override
        public zg.b_2 a(Object object) {
            return createSubcomponent((ch.velsator.boardroom.feature.comments.CommentsFragment) object);
        }
    }

    /**
     * Same three-level scope as the comments factory. Each comment item fragment gets its own
     * injector sharing the factory's meeting subcomponent.
     */
    private static final class CommentItemSubcomponentFactory implements meetingcontentdi.CommentItemSubcomponent.Factory {
        private final AppComponentImpl componentImpl;

        private final ActivitySubcomponentImpl fragmentImpl;

        private final MeetingSubcomponentImpl meetingImpl;

        private CommentItemSubcomponentFactory(AppComponentImpl componentImpl,
                                               ActivitySubcomponentImpl fragmentImpl, MeetingSubcomponentImpl meetingImpl) {
            this.componentImpl = componentImpl;
            this.fragmentImpl = fragmentImpl;
            this.meetingImpl = meetingImpl;
        }

        public meetingcontentdi.CommentItemSubcomponent createSubcomponent(commentitems.CommentItemFragment commentItem) {
            Bg.i_2.a(commentItem);
            return new EventSubcomponentImpl(componentImpl, fragmentImpl, meetingImpl, commentItem);
        }

        @Override
        public zg.b_2 a(Object object) {
            return createSubcomponent((commentitems.CommentItemFragment) object);
        }
    }

    /**
     * The file viewer injector is scoped to the meeting subcomponent held here, so it shares that
     * meeting's bindings.
     */
    private static final class FileViewerFactory implements meetingcontentdi.FileViewerFragmentSubcomponent.Factory {
        private final AppComponentImpl componentImpl;

        private final ActivitySubcomponentImpl sessionComponent;

        private final MeetingSubcomponentImpl fragmentComponent;

        private FileViewerFactory(AppComponentImpl componentImpl, ActivitySubcomponentImpl sessionComponent,
                                  MeetingSubcomponentImpl fragmentComponent) {
            this.componentImpl = componentImpl;
            this.sessionComponent = sessionComponent;
            this.fragmentComponent = fragmentComponent;
        }

        public meetingcontentdi.FileViewerFragmentSubcomponent createFileViewerComponent(ch.velsator.boardroom.feature.fileviewer.BasePdfFragment basePdfFragment) {
            Bg.i_2.a(basePdfFragment);
            return new FileViewerFragmentInjector(componentImpl, sessionComponent, fragmentComponent, basePdfFragment);
        }

        @Override
        public zg.b_2 a(Object object) {
            return createFileViewerComponent((ch.velsator.boardroom.feature.fileviewer.BasePdfFragment) object);
        }
    }

    private static final class MeetingFactory implements meetingdi.MeetingFragmentSubcomponent.Factory {
        private final AppComponentImpl componentImpl;

        private final ActivitySubcomponentImpl sessionComponent;

        private MeetingFactory(AppComponentImpl componentImpl, ActivitySubcomponentImpl sessionComponent) {
            this.componentImpl = componentImpl;
            this.sessionComponent = sessionComponent;
        }

        public meetingdi.MeetingFragmentSubcomponent createMeetingComponent(MeetingFragment meetingFragment) {
            Bg.i_2.a(meetingFragment);
            // A new CyveVelFactory is created for each meeting subcomponent, so meeting
            // fragments never share a flow factory.
            return new MeetingSubcomponentImpl(componentImpl, sessionComponent, new cyvevel.CyveVelFactory(), meetingFragment);
        }

        @Override
        public zg.b_2 a(Object object) {
            return createMeetingComponent((MeetingFragment) object);
        }
    }

    /**
     * The logout dialog injector needs only the app and activity levels, with no meeting scope.
     */
    private static final class LogoutConfirmationDialogFactory implements logoutdi.LogoutConfirmationDialogFragmentSubcomponent.Factory {
        private final AppComponentImpl componentImpl;

        private final ActivitySubcomponentImpl sessionComponent;

        private LogoutConfirmationDialogFactory(AppComponentImpl componentImpl,
                                                ActivitySubcomponentImpl sessionComponent) {
            this.componentImpl = componentImpl;
            this.sessionComponent = sessionComponent;
        }

        public logoutdi.LogoutConfirmationDialogFragmentSubcomponent createLogoutConfirmationDialogComponent(LogoutConfirmationDialogFragment logoutConfirmationDialogFragment) {
            Bg.i_2.a(logoutConfirmationDialogFragment);
            return new LogoutConfirmationDialogFragmentInjector(componentImpl, sessionComponent,
                    logoutConfirmationDialogFragment);
        }

        @Override
        public zg.b_2 a(Object object) {
            return createLogoutConfirmationDialogComponent((LogoutConfirmationDialogFragment) object);
        }
    }

    private static final class SyncUserAvatarsWorkerInjector implements useravatarsdi.SyncUserAvatarsWorkerSubcomponent {
        private final SyncUserAvatarsWorkerInjector self = this;

        private final AppComponentImpl componentImpl;

        private final WorkerBindings workerBindings;

        private SyncUserAvatarsWorkerInjector(AppComponentImpl componentImpl, WorkerBindings workerBindings,
                                              SyncUserAvatarsWorker instance) {
            this.componentImpl = componentImpl;
            this.workerBindings = workerBindings;
        }

        /**
         * Sync config comes from the worker bindings, while the repository, queue, event bus and
         * app state come from the app component.
         */
        private SyncUserAvatarsWorker injectUserAvatarsWorker(SyncUserAvatarsWorker instance) {
            useravatarsdi.SyncUserAvatarsWorkerMembersInjector.injectSyncConfig(instance,
                    WorkerBindings.syncConfigOf(workerBindings));
            useravatarsdi.SyncUserAvatarsWorkerMembersInjector.injectSyncRepository(instance,
                    AppComponentImpl.getSyncRepository(componentImpl));
            // Only the download queue is fetched through get() and cast here; the other values are
            // passed as the AppComponentImpl getters return them.
            useravatarsdi.SyncUserAvatarsWorkerMembersInjector.injectFileDownloadQueue(instance,
                    (app.sync4.FileDownloadQueue) AppComponentImpl.getFileDownloadQueue(componentImpl).get());
            useravatarsdi.SyncUserAvatarsWorkerMembersInjector.injectEventBus(instance,
                    AppComponentImpl.getEventBus(componentImpl));
            useravatarsdi.SyncUserAvatarsWorkerMembersInjector.injectAppState(instance,
                    AppComponentImpl.getAppState(componentImpl));
            return instance;
        }

        @Override
        public void a(Object object) {
            injectMembers((SyncUserAvatarsWorker) object);
        }

        public void injectMembers(SyncUserAvatarsWorker worker) {
            injectUserAvatarsWorker(worker);
        }
    }

    private static final class UpSyncWorkerInjector implements upsyncdi.UpSyncWorkerSubcomponent {
        private final UpSyncWorkerInjector self = this;

        private final AppComponentImpl componentImpl;

        private final WorkerBindings workerBindings;

        private Bg.j_2 fileCacheProvider;

        private Bg.j_2 uploaderProvider;

        private Bg.j_2 counterProvider;

        private Bg.j_2 taskStoreProvider;

        private Bg.j_2 conflictResolverProvider;

        private Bg.j_2 pendingQueueProvider;

        /**
         * componentImpl and workerBindings are assigned before initialize, because initialize
         * reads componentImpl. The providers are then built once per injector and reused by every
         * later injection.
         */
        private UpSyncWorkerInjector(AppComponentImpl componentImpl, WorkerBindings workerBindings,
                                     UpSyncWorker instance) {
            this.componentImpl = componentImpl;
            this.workerBindings = workerBindings;
            initialize(instance);
        }

        /**
         * The first five providers take the same three dependencies in the same order: session,
         * board and failure mapper.
         */
        private void initialize(UpSyncWorker upSyncWorker) {
            this.fileCacheProvider = upsynctasks.FileCache_Factory.create(AppComponentImpl.getSessionProvider(componentImpl), AppComponentImpl.getBoardProvider(componentImpl), AppComponentImpl.getFailureMapperProvider(componentImpl));
            this.uploaderProvider = upsynctasks.Uploader_Factory.create(AppComponentImpl.getSessionProvider(componentImpl), AppComponentImpl.getBoardProvider(componentImpl), AppComponentImpl.getFailureMapperProvider(componentImpl));
            this.counterProvider = upsynctasks.Counter_Factory.create(AppComponentImpl.getSessionProvider(componentImpl), AppComponentImpl.getBoardProvider(componentImpl), AppComponentImpl.getFailureMapperProvider(componentImpl));
            this.taskStoreProvider = upsynctasks.TaskStore_Factory.create(AppComponentImpl.getSessionProvider(componentImpl), AppComponentImpl.getBoardProvider(componentImpl), AppComponentImpl.getFailureMapperProvider(componentImpl));
            this.conflictResolverProvider = upsynctasks.ConflictResolver_Factory.create(AppComponentImpl.getSessionProvider(componentImpl), AppComponentImpl.getBoardProvider(componentImpl), AppComponentImpl.getFailureMapperProvider(componentImpl));
            // The pending queue provider needs seven dependencies, including encryption, initial
            // state, documents and the meeting store.
            this.pendingQueueProvider = upsynctasks.PendingQueue_Factory.create(AppComponentImpl.getSessionProvider(componentImpl), AppComponentImpl.getBoardProvider(componentImpl), AppComponentImpl.getEncryptionProvider(componentImpl), AppComponentImpl.getInitialState(componentImpl), AppComponentImpl.getDocumentProvider(componentImpl), AppComponentImpl.getMeetingStoreProvider(componentImpl), AppComponentImpl.getFailureMapperProvider(componentImpl));
        }

        /**
         * Every build method below wraps a provider field set in initialize. This is safe from any
         * caller because the constructor always runs initialize first.
         */
        private UpSyncWorker injectUpSyncWorker(UpSyncWorker instance) {
            upsyncdi.UpSyncWorkerMembersInjector.injectNetworkClient(instance,
                    WorkerBindings.syncConfigOf(workerBindings));
            // The file download queue is fetched from its provider on every injection, not held by
            // this injector. The cast fails with ClassCastException if the provider yields another
            // type.
            upsyncdi.UpSyncWorkerMembersInjector.injectSyncService(instance,
                    (app.sync4.FileDownloadQueue) AppComponentImpl.getFileDownloadQueue(componentImpl).get());
            upsyncdi.UpSyncWorkerMembersInjector.injectFileCache(instance, buildFileCacheFactory());
            upsyncdi.UpSyncWorkerMembersInjector.injectUploader(instance, buildUploaderFactory());
            upsyncdi.UpSyncWorkerMembersInjector.injectCounter(instance, buildCounterFactory());
            upsyncdi.UpSyncWorkerMembersInjector.injectTaskStore(instance, buildStateFactory());
            upsyncdi.UpSyncWorkerMembersInjector.injectConflictResolver(instance, buildConflictResolverFactory());
            upsyncdi.UpSyncWorkerMembersInjector.injectPendingQueue(instance, buildQueueFactory());
            return instance;
        }

        /**
         * Each call returns a new factory around the shared provider, so two injections get
         * distinct factories backed by the same provider.
         */
        private synctasks.PendingQueueFactory buildQueueFactory() {
            return new synctasks.PendingQueueFactory(pendingQueueProvider);
        }

        private synctasks.TaskStoreFactory buildStateFactory() {
            return new synctasks.TaskStoreFactory(taskStoreProvider);
        }

        private synctasks.FileCacheFactory buildFileCacheFactory() {
            return new synctasks.FileCacheFactory(fileCacheProvider);
        }

        private synctasks.UploaderFactory buildUploaderFactory() {
            return new synctasks.UploaderFactory(uploaderProvider);
        }

        private synctasks.ConflictResolverFactory buildConflictResolverFactory() {
            return new synctasks.ConflictResolverFactory(conflictResolverProvider);
        }

        private synctasks.CounterFactory buildCounterFactory() {
            return new synctasks.CounterFactory(counterProvider);
        }

        /**
         * Untyped entry point: an object that is not an UpSyncWorker fails at the cast, before any
         * member is set.
         */
        @Override
        public void a(Object object) {
            injectMembers((UpSyncWorker) object);
        }

        public void injectMembers(UpSyncWorker worker) {
            injectUpSyncWorker(worker);
        }
    }

    private static final class SyncFileTasksWorkerInjector implements filetasksdi.SyncFileTasksWorkerSubcomponent {
        private final SyncFileTasksWorkerInjector self = this;
        private final AppComponentImpl componentImpl;
        private final WorkerBindings workerBindings;

        private SyncFileTasksWorkerInjector(AppComponentImpl componentImpl, WorkerBindings workerBindings,
                                            SyncFileTasksWorker worker) {
            this.componentImpl = componentImpl;
            this.workerBindings = workerBindings;
        }

        /**
         * Ten members are set in a fixed sequence. Each provider-backed value is fetched at
         * injection time, and the sync repository, app state and resources are passed as the
         * getters return them.
         */
        private SyncFileTasksWorker injectSyncFileTasksWorker(SyncFileTasksWorker worker) {
            filetasksdi.SyncFileTasksWorkerMembersInjector.injectSyncRepository(worker, AppComponentImpl.getSyncRepository(componentImpl));
            filetasksdi.SyncFileTasksWorkerMembersInjector.injectFileDownloadQueue(worker, (app.sync4.FileDownloadQueue) AppComponentImpl.getFileDownloadQueue(componentImpl).get());
            // The progress reporter comes from the worker bindings handed to this injector, not
            // from the app component. Injectors built with different bindings can therefore report
            // to different places.
            filetasksdi.SyncFileTasksWorkerMembersInjector.injectProgressReporter(worker, (progress.ProgressReporter) WorkerBindings.getProgressReporterProvider(workerBindings).get());
            filetasksdi.SyncFileTasksWorkerMembersInjector.injectEventTracker(worker, (app.analytics.EventTracker) AppComponentImpl.getEventTrackerProvider(componentImpl).get());
            filetasksdi.SyncFileTasksWorkerMembersInjector.injectSyncConfig(worker, WorkerBindings.syncConfigOf(workerBindings));
            filetasksdi.SyncFileTasksWorkerMembersInjector.injectAppState(worker, AppComponentImpl.getAppState(componentImpl));
            filetasksdi.SyncFileTasksWorkerMembersInjector.injectNotificationManager(worker, (androidx.core.app.m_2) AppComponentImpl.getNotificationManagerProvider(componentImpl).get());
            filetasksdi.SyncFileTasksWorkerMembersInjector.injectResources(worker, AppComponentImpl.getResources(componentImpl));
            filetasksdi.SyncFileTasksWorkerMembersInjector.injectNotificationBuilder(worker, (notifications.NotificationBuilder) AppComponentImpl.getNotificationBuilderProvider(componentImpl).get());
            filetasksdi.SyncFileTasksWorkerMembersInjector.injectDocumentStorage(worker, (storage.DocumentStorage) AppComponentImpl.getDocumentStorageProvider(componentImpl).get());
            return worker;
        }

        @Override
        public void a(Object object) {
            injectMembers((SyncFileTasksWorker) object);
        }

        public void injectMembers(SyncFileTasksWorker worker) {
            injectSyncFileTasksWorker(worker);
        }
    }

    private static final class SyncRoomsLogosWorkerInjector implements roomlogosdi.SyncRoomsLogosWorkerSubcomponent {
        private final SyncRoomsLogosWorkerInjector self = this;
        private final AppComponentImpl componentImpl;
        private final WorkerBindings workerBindings;

        private SyncRoomsLogosWorkerInjector(AppComponentImpl componentImpl, WorkerBindings workerBindings,
                                             SyncRoomsLogosWorker worker) {
            this.componentImpl = componentImpl;
            this.workerBindings = workerBindings;
        }

        private SyncRoomsLogosWorker injectSyncRoomsLogosWorker(SyncRoomsLogosWorker worker) {
            // createRoomLogoTask runs before the other fields are set, so a failure while building
            // the task leaves the worker with no members injected.
            roomlogosdi.SyncRoomsLogosWorkerMembersInjector.injectRoomLogoTask(worker, createRoomLogoTask());
            roomlogosdi.SyncRoomsLogosWorkerMembersInjector.injectTokenStore(worker, AppComponentImpl.getTokenStoreProvider(componentImpl));
            roomlogosdi.SyncRoomsLogosWorkerMembersInjector.injectFileDownloadQueue(worker, (app.sync4.FileDownloadQueue) AppComponentImpl.getFileDownloadQueue(componentImpl).get());
            roomlogosdi.SyncRoomsLogosWorkerMembersInjector.injectEventBus(worker, AppComponentImpl.getEventBus(componentImpl));
            roomlogosdi.SyncRoomsLogosWorkerMembersInjector.injectAppState(worker, AppComponentImpl.getAppState(componentImpl));
            return worker;
        }

        private synctasks.RoomLogoTask createRoomLogoTask() {
            // A new RoomLogoTask is built for each injection. The progress reporter comes from the
            // worker bindings and is wrapped with Optional.of, so a null from that provider throws
            // NullPointerException here instead of giving an empty Optional.
            return new synctasks.RoomLogoTask(AppComponentImpl.getSyncRepository(componentImpl), Optional.of((progress.ProgressReporter) WorkerBindings.getProgressReporterProvider(workerBindings).get()), (app.analytics.EventTracker) AppComponentImpl.getEventTrackerProvider(componentImpl).get(),
                    (app.network.auth.FailureMapper) AppComponentImpl.getFailureMapperProvider(componentImpl).get());
        }

        @Override
        public void a(Object object) {
            injectMembers((SyncRoomsLogosWorker) object);
        }

        public void injectMembers(SyncRoomsLogosWorker worker) {
            injectSyncRoomsLogosWorker(worker);
        }
    }

    private static final class PrepareFileDownloadTasksWorkerInjector implements filetasksdi.PrepareFileDownloadTasksWorkerSubcomponent {
        private final PrepareFileDownloadTasksWorkerInjector self = this;
        private final AppComponentImpl componentImpl;
        private final WorkerBindings workerBindings;

        private PrepareFileDownloadTasksWorkerInjector(AppComponentImpl componentImpl,
                                                       WorkerBindings workerBindings, PrepareFileDownloadTasksWorker worker) {
            this.componentImpl = componentImpl;
            this.workerBindings = workerBindings;
        }

        /**
         * A new FileDownloadHelper is created for each injection. It shares the sync repository
         * and event bus with the worker it is injected into.
         */
        private filedownload.FileDownloadHelper createFileDownloadHelper() {
            return new filedownload.FileDownloadHelper(AppComponentImpl.getSyncRepository(componentImpl), AppComponentImpl.getEventBus(componentImpl));
        }

        /**
         * The helper is built just before its own injector call, after the repositories, token
         * store, locale, login and event bus are set.
         */
        private PrepareFileDownloadTasksWorker injectPrepareFileDownloadTasksWorker(PrepareFileDownloadTasksWorker worker) {
            filetasksdi.PrepareFileDownloadTasksWorkerMembersInjector.injectSyncRepository(worker, AppComponentImpl.getSyncRepository(componentImpl));
            filetasksdi.PrepareFileDownloadTasksWorkerMembersInjector.injectTokenStore(worker, AppComponentImpl.getTokenStoreProvider(componentImpl));
            filetasksdi.PrepareFileDownloadTasksWorkerMembersInjector.injectLocale(worker, AppComponentImpl.getLocaleProvider(componentImpl));
            filetasksdi.PrepareFileDownloadTasksWorkerMembersInjector.injectLoginRepository(worker, (login.LoginRepository) AppComponentImpl.getLoginProvider(componentImpl).get());
            filetasksdi.PrepareFileDownloadTasksWorkerMembersInjector.injectEventBus(worker, AppComponentImpl.getEventBus(componentImpl));
            filetasksdi.PrepareFileDownloadTasksWorkerMembersInjector.injectFileDownloadHelper(worker, createFileDownloadHelper());
            // The reporter is fetched from its provider and cast when the worker is injected, so a
            // provider of another type fails here, partway through injection.
            filetasksdi.PrepareFileDownloadTasksWorkerMembersInjector.injectReporter(worker, (sh.c_2) AppComponentImpl.getReportProvider(componentImpl).get());
            filetasksdi.PrepareFileDownloadTasksWorkerMembersInjector.injectSyncScheduler(worker, AppComponentImpl.getSyncScheduler(componentImpl));
            return worker;
        }

        @Override
        public void a(Object object) {
            injectMembers((PrepareFileDownloadTasksWorker) object);
        }

        public void injectMembers(PrepareFileDownloadTasksWorker worker) {
            injectPrepareFileDownloadTasksWorker(worker);
        }
    }

    /**
     * Injects a NotificationService with app-level dependencies only. Unlike the worker injectors,
     * it takes no WorkerBindings.
     */
    private static final class NotificationServiceInjector implements notificationdi.NotificationServiceSubcomponent {
        private final NotificationServiceInjector self = this;
        private final AppComponentImpl componentImpl;

        private NotificationServiceInjector(AppComponentImpl componentImpl, NotificationService service) {
            this.componentImpl = componentImpl;
        }

        private NotificationService injectNotificationService(NotificationService service) {
            // The loader and system info are fetched from their providers per injection. The
            // notification provider is passed as the getter returns it.
            notificationinjection.NotificationServiceMembersInjector.injectLoader(service, (loading.DataLoader) AppComponentImpl.getLoaderProvider(componentImpl).get());
            notificationinjection.NotificationServiceMembersInjector.injectSystemInfo(service, (systeminfo.SystemInfo) AppComponentImpl.getSystemInfoProvider(componentImpl).get());
            notificationinjection.NotificationServiceMembersInjector.injectNotifications(service, AppComponentImpl.getNotificationProvider(componentImpl));
            return service;
        }

        @Override
        public void a(Object object) {
            injectMembers((NotificationService) object);
        }

        public void injectMembers(NotificationService instance) {
            injectNotificationService(instance);
        }
    }

    private static final class UpSyncUserStatesWorkerInjector implements upsyncdi.UpSyncUserStatesWorkerSubcomponent {
        private final UpSyncUserStatesWorkerInjector self = this;

        private final AppComponentImpl componentImpl;

        private Bg.j_2 upSyncUserStatesTaskFactory;

        /**
         * This injector takes no WorkerBindings, so everything it wires comes from componentImpl.
         * componentImpl is assigned before initialize reads it.
         */
        private UpSyncUserStatesWorkerInjector(AppComponentImpl componentImpl, UpSyncUserStatesWorker instance) {
            this.componentImpl = componentImpl;
            initialize(instance);
        }

        private void initialize(UpSyncUserStatesWorker upSyncUserStatesWorker) {
            // The retry policy provider is built once per injector from the queue, worker state
            // and failure mapper providers.
            this.upSyncUserStatesTaskFactory = userstatetasks.RetryPolicy_Factory.create(AppComponentImpl.getQueueProvider(componentImpl), AppComponentImpl.getWorkerStateProvider(componentImpl), AppComponentImpl.getFailureMapperProvider(componentImpl));
        }

        private UpSyncUserStatesWorker injectUpSyncUserStatesWorker(UpSyncUserStatesWorker instance) {
            upsyncdi.UpSyncUserStatesWorkerMembersInjector.injectNetworkClient(instance, AppComponentImpl.getSyncDataProvider(componentImpl));
            upsyncdi.UpSyncUserStatesWorkerMembersInjector.injectSyncService(instance, (app.sync4.FileDownloadQueue) AppComponentImpl.getFileDownloadQueue(componentImpl).get());
            upsyncdi.UpSyncUserStatesWorkerMembersInjector.injectRetryPolicy(instance, buildUserStatesFactory());
            return instance;
        }

        /**
         * Each injection gets a new RetryPolicyFactory wrapping the provider created in
         * initialize.
         */
        private synctasks.RetryPolicyFactory buildUserStatesFactory() {
            return new synctasks.RetryPolicyFactory(upSyncUserStatesTaskFactory);
        }

        @Override
        public void a(Object object) {
            injectMembers((UpSyncUserStatesWorker) object);
        }

        public void injectMembers(UpSyncUserStatesWorker worker) {
            injectUpSyncUserStatesWorker(worker);
        }
    }

    private static final class UserStatesSyncWorkerInjector implements sync3.UserStatesSyncWorkerSubcomponent {
        private final UserStatesSyncWorkerInjector self = this;

        private final AppComponentImpl componentImpl;

        private Bg.j_2 syncUserStatesTaskFactory;

        /**
         * Like the up-sync user states injector, this one only uses the app component, and
         * initialize must follow the componentImpl assignment.
         */
        private UserStatesSyncWorkerInjector(AppComponentImpl componentImpl, UserStatesSyncWorker instance) {
            this.componentImpl = componentImpl;
            initialize(instance);
        }

        private void initialize(UserStatesSyncWorker userStatesSyncWorker) {
            // The state mapper provider is built once per injector from the same three
            // dependencies as the retry policy: queue, worker state and failure mapper.
            this.syncUserStatesTaskFactory = userstatetasks.StateMapper_Factory.create(AppComponentImpl.getQueueProvider(componentImpl), AppComponentImpl.getWorkerStateProvider(componentImpl), AppComponentImpl.getFailureMapperProvider(componentImpl));
        }

        private UserStatesSyncWorker injectUserStatesSyncWorker(UserStatesSyncWorker instance) {
            downsyncdi.UserStatesSyncWorkerMembersInjector.injectAmbassadorRepository(instance, AppComponentImpl.getSyncDataProvider(componentImpl));
            downsyncdi.UserStatesSyncWorkerMembersInjector.injectUserRepository(instance, (app.sync4.FileDownloadQueue) AppComponentImpl.getFileDownloadQueue(componentImpl).get());
            downsyncdi.UserStatesSyncWorkerMembersInjector.injectStateMapper(instance, buildStateMapper());
            return instance;
        }

        /**
         * Each injection gets a new StateMapperFactory over the provider created in initialize.
         */
        private synctasks.StateMapperFactory buildStateMapper() {
            return new synctasks.StateMapperFactory(syncUserStatesTaskFactory);
        }

        @Override
        public void a(Object object) {
            injectMembers((UserStatesSyncWorker) object);
        }

        public void injectMembers(UserStatesSyncWorker worker) {
            injectUserStatesSyncWorker(worker);
        }
    }

    /**
     * Per-activity wiring for the video call screen. Provider fields are filled by the init steps
     * in the constructor, and the create methods read them, so those methods may only be used on a
     * fully constructed instance.
     */
    private static final class VideoCallActivityComponent implements videocalldi.VideoCallActivitySubcomponent {
        private Bg.j_2 accountSettingsRepositoryProvider;

        private Bg.j_2 alphaDependency;

        private Bg.j_2 bravoBinding;

        private Bg.j_2 bravoDependency;

        private Bg.j_2 charlieBinding;

        private Bg.j_2 charlieDependency;

        private Bg.j_2 deltaBinding;

        private Bg.j_2 deltaDependency;

        private Bg.j_2 echoBinding;

        private Bg.j_2 echoDependency;

        private Bg.j_2 foxtrotBinding;

        private Bg.j_2 foxtrotDependency;

        private Bg.j_2 golfBinding;

        private Bg.j_2 golfDependency;

        private Bg.j_2 hotelBinding;

        private Bg.j_2 hotelDependency;

        private Bg.j_2 indiaBinding;

        private Bg.j_2 indiaDependency;

        private Bg.j_2 julietBinding;

        private Bg.j_2 julietDependency;

        private Bg.j_2 kiloBinding;

        private Bg.j_2 kiloDependency;

        private Bg.j_2 limaBinding;

        private Bg.j_2 limaDependency;

        private Bg.j_2 mikeBinding;

        private Bg.j_2 mikeDependency;

        private Bg.j_2 novemberBinding;

        private Bg.j_2 novemberDependency;

        private Bg.j_2 oscarBinding;

        private Bg.j_2 oscarDependency;

        private Bg.j_2 papaBinding;

        private Bg.j_2 papaDependency;

        private Bg.j_2 quebecBinding;

        private Bg.j_2 quebecDependency;

        private Bg.j_2 romeoBinding;

        private Bg.j_2 romeoDependency;

        private Bg.j_2 sierraBinding;

        private Bg.j_2 sierraDependency;

        private Bg.j_2 tangoBinding;

        private Bg.j_2 tangoDependency;

        private Bg.j_2 uniformBinding;

        private Bg.j_2 uniformDependency;

        private Bg.j_2 victorBinding;

        private Bg.j_2 victorDependency;

        private Bg.j_2 whiskeyBinding;

        private Bg.j_2 whiskeyDependency;

        private Bg.j_2 xrayBinding;

        private Bg.j_2 xrayDependency;

        private Bg.j_2 yankeeBinding;

        private Bg.j_2 yankeeDependency;

        private Bg.j_2 zuluBinding;

        private Bg.j_2 zuluDependency;

        private Bg.j_2 alphaProvider;

        private Bg.j_2 alphaSupplier;

        private Bg.j_2 bravoProvider;

        private Bg.j_2 bravoSupplier;

        private Bg.j_2 callSessionRepositoryProvider;

        private Bg.j_2 charlieProvider;

        private Bg.j_2 charlieSupplier;

        private Bg.j_2 meetingCallRepositoryProvider;

        private Bg.j_2 deltaProvider;

        private Bg.j_2 deltaSupplier;

        private Bg.j_2 callParticipantsRepositoryProvider;

        private Bg.j_2 echoProvider;

        private Bg.j_2 echoSupplier;

        private Bg.j_2 callLinkRepositoryProvider;

        private Bg.j_2 foxtrotProvider;

        private Bg.j_2 foxtrotSupplier;

        private Bg.j_2 audioDeviceSourceProvider;

        private Bg.j_2 golfProvider;

        private Bg.j_2 golfSupplier;

        private Bg.j_2 audioRouteControllerProvider;

        private Bg.j_2 hotelProvider;

        private Bg.j_2 hotelSupplier;

        private Bg.j_2 cameraPermissionCheckerProvider;

        private Bg.j_2 indiaProvider;

        private Bg.j_2 indiaSupplier;

        private Bg.j_2 microphonePermissionCheckerProvider;

        private Bg.j_2 julietProvider;

        private Bg.j_2 julietSupplier;

        private Bg.j_2 bluetoothPermissionCheckerProvider;

        private Bg.j_2 kiloProvider;

        private Bg.j_2 kiloSupplier;

        private Bg.j_2 bluetoothDeviceSourceProvider;

        private Bg.j_2 limaProvider;

        private Bg.j_2 limaSupplier;

        private Bg.j_2 networkQualitySourceProvider;

        private Bg.j_2 mikeProvider;

        private Bg.j_2 capabilityRepositoryProvider;

        private Bg.j_2 novemberProvider;

        private Bg.j_2 callEventMapperProvider;

        private Bg.j_2 oscarProvider;

        private Bg.j_2 joinCallUseCaseProvider;

        private Bg.j_2 papaProvider;

        private Bg.j_2 leaveCallUseCaseProvider;

        private Bg.j_2 quebecProvider;

        private Bg.j_2 toggleCameraUseCaseProvider;

        private Bg.j_2 romeoProvider;

        private Bg.j_2 recordingStateSourceProvider;

        private Bg.j_2 sierraProvider;

        private Bg.j_2 recordingRepositoryProvider;

        private Bg.j_2 tangoProvider;

        private Bg.j_2 meetingStateUseCaseProvider;

        private Bg.j_2 uniformProvider;

        private Bg.j_2 startRecordingUseCaseProvider;

        private Bg.j_2 victorProvider;

        private Bg.j_2 stopRecordingUseCaseProvider;

        private Bg.j_2 whiskeyProvider;

        private Bg.j_2 pauseRecordingUseCaseProvider;

        private callmodule.VideoCallModule callModule;

        private Bg.j_2 toggleMicrophoneUseCaseProvider;

        private Bg.j_2 yankeeProvider;

        private Bg.j_2 switchAudioRouteUseCaseProvider;

        private Bg.j_2 zuluProvider;

        private final VideoCallActivityComponent self = this;

        private final AppComponentImpl componentImpl;

        private VideoCallActivityComponent(AppComponentImpl componentImpl, VideoCallActivity videoCallActivity) {
            // componentImpl is assigned before the init steps because they read it through the
            // AppComponentImpl getters. If the init steps ran first, those getters would receive
            // null.
            this.componentImpl = componentImpl;
            // initializeProviders runs first and fills the provider fields that the create methods
            // below read, such as the capability repository and the call use cases.
            initializeProviders(videoCallActivity);
            initRepositories(videoCallActivity);
            initServices(videoCallActivity);
            initViewModels(videoCallActivity);
            initPresenters(videoCallActivity);
        }

        /**
         * Each call builds a new ViewModelProviderFactory from the plain and keyed view model
         * maps. Nothing is cached on this component.
         */
        private viewmodels.ViewModelProviderFactory createSubcomponentViewModelMap() {
            return new viewmodels.ViewModelProviderFactory(createViewModelMap(), createKeyedViewModelMap());
        }

        private capability.CapabilityControllerFactory createCapabilityController() {
            // Reads capabilityRepositoryProvider, which only initializeProviders assigns. Calling
            // this before that step passes null to the factory.
            return new capability.CapabilityControllerFactory(AppComponentImpl.getSessionProvider(componentImpl), AppComponentImpl.getFailureMapperProvider(componentImpl), AppComponentImpl.getStoreProvider(componentImpl), capabilityRepositoryProvider, AppComponentImpl.getEventTrackerProvider(componentImpl), AppComponentImpl.getDispatchersProvider(componentImpl));
        }

        /**
         * Uses only app component providers, so it does not depend on which init steps have run.
         */
        private callcontrols.PollControllerFactory createPollController() {
            return new callcontrols.PollControllerFactory(AppComponentImpl.getEventTrackerProvider(componentImpl), AppComponentImpl.getStoreProvider(componentImpl), AppComponentImpl.getDispatchersProvider(componentImpl));
        }

        private callcontrols.CallEventsFactory createEventFactory() {
            // Takes fifteen providers stored on this component and four from the app component.
            // All of the stored ones are assigned in initializeProviders, so this is only valid
            // once construction has finished. Each call builds a new CallEventsFactory over the
            // same providers.
            return new callcontrols.CallEventsFactory(callEventMapperProvider, joinCallUseCaseProvider, leaveCallUseCaseProvider, toggleCameraUseCaseProvider, AppComponentImpl.getCallConfigurationProvider(componentImpl), recordingRepositoryProvider, AppComponentImpl.getMeetingRepositoryProvider(componentImpl), AppComponentImpl.getCallSettingsProvider(componentImpl), AppComponentImpl.getEventTrackerProvider(componentImpl), meetingStateUseCaseProvider, startRecordingUseCaseProvider, stopRecordingUseCaseProvider, pauseRecordingUseCaseProvider, toggleMicrophoneUseCaseProvider, switchAudioRouteUseCaseProvider, accountSettingsRepositoryProvider, AppComponentImpl.getDocumentProvider(componentImpl),
                    AppComponentImpl.getApplicationScopeProvider(componentImpl), AppComponentImpl.getDispatchersProvider(componentImpl));
        }

        /**
         * Like the poll controller factory, this reads only app component providers, and each call
         * creates a new factory.
         */
        private app.fileviewer.annotations.ViewerControllerFactory createVideoPresenter() {
            return new app.fileviewer.annotations.ViewerControllerFactory(AppComponentImpl.getViewerStateProvider(componentImpl), AppComponentImpl.getDispatchersProvider(componentImpl));
        }

        /**
         * Builds the call screen's providers in dependency order: a provider that another one
         * takes as an argument is assigned earlier in this method. Providers from the app
         * component are fetched through AppComponentImpl getters and are not stored here.
         */
        private void initializeProviders(VideoCallActivity videoCallActivity) {
            this.callSessionRepositoryProvider = callsession.CallSessionRepository_Factory.create(AppComponentImpl.getVideoCallApiProvider(componentImpl), AppComponentImpl.getVideoCallServiceProvider(componentImpl), AppComponentImpl.getCallRoomProvider(componentImpl));
            this.meetingCallRepositoryProvider = callsession.MeetingCallRepository_Factory.create(AppComponentImpl.getMeetingStoreProvider(componentImpl), AppComponentImpl.getDocumentStorageProvider(componentImpl), AppComponentImpl.getPresenceProvider(componentImpl));
            this.callParticipantsRepositoryProvider = callsession.CallParticipantsRepository_Factory.create(AppComponentImpl.getCallRoomProvider(componentImpl), AppComponentImpl.getCallClientProvider(componentImpl));
            this.callLinkRepositoryProvider = calllinks.CallLinkRepository_Factory.create(AppComponentImpl.getRoomLinkProvider(componentImpl), AppComponentImpl.getCallClientProvider(componentImpl), AppComponentImpl.getDispatchersProvider(componentImpl));
            // The audio device source provider is assigned inside the argument list, so the same
            // instance is both stored in its own field and handed to the route controller.
            // Splitting this into two statements keeps that only if the device source is assigned
            // first and the field, not a second create call, is passed on.
            this.audioRouteControllerProvider = audioroute.AudioRouteController_Factory.create(this.audioDeviceSourceProvider = devicesources.AudioDeviceSource_Factory.create(AppComponentImpl.getApplicationContextProvider(componentImpl)));
            this.cameraPermissionCheckerProvider = callpermissions.CameraPermissionChecker_Factory.create(AppComponentImpl.getPermissionStoreProvider(componentImpl));
            this.microphonePermissionCheckerProvider = micpermission.MicrophonePermissionChecker_Factory.create(AppComponentImpl.getPermissionStoreProvider(componentImpl));
            this.bluetoothPermissionCheckerProvider = callpermissions.BluetoothPermissionChecker_Factory.create(AppComponentImpl.getApplicationContextProvider(componentImpl));
            // This reads the bluetooth permission checker field, so the checker must be assigned
            // on the line above. Moved below this line, the field is still null here and null is
            // what the device source factory receives.
            this.bluetoothDeviceSourceProvider = bluetooth.BluetoothDeviceSource_Factory.create(AppComponentImpl.getBluetoothAdapterProvider(componentImpl), bluetoothPermissionCheckerProvider);
            // Only this provider in the method is passed through Bg.n_2.a before it is stored.
            // Keep that wrapping if the line is rewritten.
            this.networkQualitySourceProvider = Bg.n_2.a(devicesources.NetworkQualitySource_Factory.create(AppComponentImpl.getConnectivityProvider(componentImpl)));
            this.capabilityRepositoryProvider = capability.CapabilityRepository_Factory.create(AppComponentImpl.getSessionProvider(componentImpl), AppComponentImpl.getStoreProvider(componentImpl), AppComponentImpl.getFailureMapperProvider(componentImpl));
            this.callEventMapperProvider = callcontrols.CallEventMapper_Factory.create(AppComponentImpl.getMeetingParticipantsProvider(componentImpl), AppComponentImpl.getUserProvider(componentImpl));
            // The join, leave, camera, microphone and audio route use cases all take the same
            // initial state from the app component. The audio route use case also takes the
            // dispatchers.
            this.joinCallUseCaseProvider = callcontrols.JoinCallUseCase_Factory.create(AppComponentImpl.getInitialState(componentImpl));
            this.leaveCallUseCaseProvider = callcontrols.LeaveCallUseCase_Factory.create(AppComponentImpl.getInitialState(componentImpl));
            this.toggleCameraUseCaseProvider = callcontrols.ToggleCameraUseCase_Factory.create(AppComponentImpl.getInitialState(componentImpl));
            this.recordingStateSourceProvider = recording.RecordingStateSource_Factory.create(AppComponentImpl.getEncryptionProvider(componentImpl));
            // The recording state source field is read here, so its assignment must stay above.
            // The same rule holds for every field this method reads back from itself.
            this.recordingRepositoryProvider = recording.RecordingRepository_Factory.create(AppComponentImpl.getEncryptionProvider(componentImpl), AppComponentImpl.getDocumentProvider(componentImpl), recordingStateSourceProvider, AppComponentImpl.getEncryptionProvider(componentImpl));
            this.meetingStateUseCaseProvider = callsession.MeetingStateUseCase_Factory.create(AppComponentImpl.getMeetingStoreProvider(componentImpl));
            this.startRecordingUseCaseProvider = recording.StartRecordingUseCase_Factory.create(AppComponentImpl.getEncryptionProvider(componentImpl));
            this.stopRecordingUseCaseProvider = recording.StopRecordingUseCase_Factory.create(AppComponentImpl.getEncryptionProvider(componentImpl));
            this.pauseRecordingUseCaseProvider = recording.PauseRecordingUseCase_Factory.create(AppComponentImpl.getEncryptionProvider(componentImpl));
            this.toggleMicrophoneUseCaseProvider = callcontrols.ToggleMicrophoneUseCase_Factory.create(AppComponentImpl.getInitialState(componentImpl));
            this.switchAudioRouteUseCaseProvider = callcontrols.SwitchAudioRouteUseCase_Factory.create(AppComponentImpl.getInitialState(componentImpl), AppComponentImpl.getDispatchersProvider(componentImpl));
            // Account settings come from user preferences and the login provider. This field is
            // passed to the call events factory along with the use cases.
            this.accountSettingsRepositoryProvider = accountsettings.AccountSettingsRepository_Factory.create(AppComponentImpl.getUserPreferencesProvider(componentImpl), AppComponentImpl.getLoginProvider(componentImpl));
        }
    }
}
