package app.di2;

import ch.velsator.boardroom.component.gallery.ComponentGalleryFragment;
import ch.velsator.boardroom.feature.ambassador.VelsatorAmbassadorFragment;
import ch.velsator.boardroom.feature.comments.CommentsPresenter;
import ch.velsator.boardroom.feature.deeplink.DeeplinkDialogFragment;
import ch.velsator.boardroom.feature.deeplink.FailedDeeplinkDialogFragment;
import ch.velsator.boardroom.feature.fileviewer.FileViewerFragment;
import ch.velsator.boardroom.feature.fileviewer.FileViewerFragment2;
import ch.velsator.boardroom.feature.logout.LogoutConfirmationDialogFragment;
import ch.velsator.boardroom.feature.meetinglist.MeetingListFragment;
import ch.velsator.boardroom.feature.norooms.NoRoomsAlertFragment;
import ch.velsator.boardroom.feature.notification.NotificationService;
import ch.velsator.boardroom.sync.cleanup.CleanupWorker;
import ch.velsator.boardroom.sync.worker.network.downsync.UserStatesSyncWorker;

import attachments.AttachmentGridViewFactory_Factory;
import base.BaseDialogInjector;
import base.BaseFragmentMembers;
import app.cleanup.FileCleaner;
import cleanup.CleanupWorkerMembers;
import cleanup.CleanupWorkerSubcomponent;
import connectivity.ConnectivityMonitor;
import app.deeplink.DeeplinkFragmentBinder;
import app.deeplink.DeeplinkRouter;
import deeplinkinjection.DeeplinkDialogSubcomponent;
import deeplinkinjection.FailedDeeplinkDialogSubcomponent;
import app.devicesetup.DeviceInfoSender;
import dispatch.DispatcherProvider;
import documents.CommentableFileViewerFragmentMembers;
import documents.FileViewerFragmentMembers;
import emptyviews.EmptyViewFactory;
import emptyviews.EmptyViewFactory_Factory;
import features.FeatureToggles;
import fileviewer.FileViewerLauncher_Factory;
import gallery.ComponentGallerySubcomponent;
import hints.TooltipManager;
import listadapter.ItemAdapter;
import listadapter.ItemAdapter_Factory;
import listadapter.ItemClickListener_Factory;
import listadapter.ItemSpacingDecoration;
import listadapter.LazyItemAdapter;
import listadapter.NoOpViewFactory_Factory;
import listadapter.ViewFactoryRegistry;
import listadapter.ViewFactoryRegistry_Factory;
import logout.LogoutConfirmationDialogMembers;
import meeting.CommentableFileViewerSubcomponent;
import meeting.FileViewerSubcomponent;
import meeting.MeetingOverviewSubcomponent;
import meetingdetails.ActionViewFactory_Factory;
import meetingdetails.AgendaViewFactory_Factory;
import meetingdetails.AnalyticsViewFactory_Factory;
import meetingdetails.AttachmentsSectionViewFactory_Factory;
import meetingdetails.ClockViewFactory_Factory;
import meetingdetails.CompactAgendaViewFactory_Factory;
import meetingdetails.DecisionViewFactory_Factory;
import meetingdetails.DividerViewFactory;
import meetingdetails.DividerViewFactory_Factory;
import meetingdetails.DocumentFileViewFactory_Factory;
import meetingdetails.DocumentNoteViewFactory_Factory;
import meetingdetails.DocumentViewFactory_Factory;
import meetingdetails.EditsViewFactory_Factory;
import meetingdetails.FileViewFactory_Factory;
import app.ui.meetings.ItemViewFactory;
import meetingdetails.ItemViewFactory_Factory;
import meetingdetails.MenuViewFactory_Factory;
import meetingdetails.NoteViewFactory_Factory;
import meetingdetails.PagerViewFactory_Factory;
import meetingdetails.PollViewFactory_Factory;
import meetingdetails.PresenterViewFactory_Factory;
import meetingdetails.ResourceViewFactory_Factory;
import meetingdetails.StatusViewFactory_Factory;
import meetingdetails.TaskViewFactory_Factory;
import meetingdetails.UserViewFactory_Factory;
import meetingdetails.VoteViewFactory_Factory;
import meetinglist.DetailsViewFactory;
import meetinglist.DetailsViewFactory_Factory;
import meetinglist.HeaderViewFactory;
import meetinglist.HeaderViewFactory_Factory;
import meetinglist.MeetingInfoFormatter_Factory;
import meetinglist.MeetingListFragmentMembers;
import meetinglist.MeetingViewFactory;
import meetinglist.MeetingViewFactory_Factory;
import meetinglist.ProgressViewFactory;
import meetinglist.ProgressViewFactory_Factory;
import welrozo.WelroZoFragment;
import welrozo.WelroZoFragmentMembers;
import notification.NotificationServiceSubcomponent;
import overview.OverviewComments_Factory;
import overview.OverviewDocument_Factory;
import overview.OverviewList_Factory;
import overview.OverviewMembers_Factory;
import overview.OverviewScope_Factory;
import overview.OverviewToolbar_Factory;
import overview.OverviewVoting_Factory;
import app.planner.PlannerDataStore;
import push.NotificationServiceMembers;
import rooms.MeetingListContentViewModel;
import rooms.MeetingListViewModel;
import rooms.RoomSelector_Factory;
import screens.LogoutConfirmationSubcomponent;
import screens.MeetingListSubcomponent;
import screens.NoRoomsAlertSubcomponent;
import screens.SherpanyAmbassadorSubcomponent;
import session.SessionStore;
import support.ContactHandler;
import support.ContactHandlerMembers;
import syncapi.SyncApi;
import syncapi.UserStatesSyncHelper;
import sync3.OwnUserWorkerSubcomponent;
import syncworker.UserStatesSyncWorkerInjector;
import system.SystemInformation;
import tooltipdata.TooltipsRepository_Factory;
import tooltips.TooltipViewFactory_Factory;
import app.analytics.EventTracker;
import usersync.UserStatesUpdater_Factory;

import java.util.Map;
import java.util.Optional;

// Dependency wiring: member injectors for workers, services and fragments.
public abstract class AppComponent2 {

    private static final Bg.j_2 emptyOptionalProvider = Bg.f_2.a(Optional.empty());

    /**
     * Injects CleanupWorker. The planner store and worker tag come from the per-worker
     * cleanupWorkerData; the cleanup settings and the FileCleaner's event bus and file storage
     * come from the app component.
     */
    private static final class CleanupWorkerInjector implements CleanupWorkerSubcomponent {
        private final CleanupWorkerInjector self = this;

        private final AppComponentImpl component;

        private final WorkerDataHolder cleanupWorkerData;

        private CleanupWorkerInjector(
                final AppComponentImpl component,
                final WorkerDataHolder cleanupWorkerData,
                final CleanupWorker worker) {
            this.component = component;
            this.cleanupWorkerData = cleanupWorkerData;
        }

        /**
         * Returns a new FileCleaner on every call, so each injected worker gets its own.
         */
        private FileCleaner createCleanupTask() {
            return new FileCleaner(AppComponentImpl.getEventBus(component), AppComponentImpl.getFileStorage(component));
        }

        private CleanupWorker injectCleanupWorker(CleanupWorker instance) {

            CleanupWorkerMembers.injectPlannerDataStore(instance, (PlannerDataStore) WorkerDataHolder.getPlannerDataStoreProvider(cleanupWorkerData).get());

            CleanupWorkerMembers.injectCleanupSettings(instance, AppComponentImpl.getCleanupSettings(component));

            CleanupWorkerMembers.injectFileCleaner(instance, createCleanupTask());

            CleanupWorkerMembers.injectWorkerTag(instance, (String) WorkerDataHolder.getWorkerTagProvider(cleanupWorkerData).get());

            return instance;
        }

        /**
         * The cast throws ClassCastException for anything other than a CleanupWorker; the other
         * injectors in this class behave the same for their own types.
         */
        @Override
        public void injectMembers(Object arg0) {
            inject((CleanupWorker) arg0);
        }

        public void inject(CleanupWorker arg0) {
            injectCleanupWorker(arg0);
        }
    }

    /**
     * Injects NotificationService from app-level providers only; each .get() is resolved when
     * injection runs.
     */
    private static final class NotificationServiceInjector implements NotificationServiceSubcomponent {
        private final NotificationServiceInjector self = this;

        private final AppComponentImpl component;

        private NotificationServiceInjector(
                final AppComponentImpl component, final NotificationService fcm) {
            this.component = component;
        }

        private NotificationService injectNotificationService(NotificationService instance) {

            NotificationServiceMembers.injectDeviceInfoSender(instance, (DeviceInfoSender) AppComponentImpl.getLoaderProvider(component).get());

            NotificationServiceMembers.injectSystemInformation(instance, (SystemInformation) AppComponentImpl.getSystemInformationProvider(component).get());

            // Passed as returned by createSyncRepositoryProvider, with no .get(), unlike the two
            // members above.
            NotificationServiceMembers.injectSyncRepository(instance, AppComponentImpl.createSyncRepositoryProvider(component));

            return instance;
        }

        @Override
        public void injectMembers(Object arg0) {
            inject((NotificationService) arg0);
        }

        public void inject(NotificationService arg0) {
            injectNotificationService(arg0);
        }
    }

    /**
     * Injects UserStatesSyncWorker. helper is built once when the injector is created, and each
     * injection wraps it in a new UserStatesSyncHelper.
     */
    private static final class UserStatesSyncWorkerInjectorImpl implements OwnUserWorkerSubcomponent {
        private Bg.j_2 helper;

        private final UserStatesSyncWorkerInjectorImpl self = this;

        private final AppComponentImpl component;

        private UserStatesSyncWorkerInjectorImpl(
                final AppComponentImpl component, final UserStatesSyncWorker worker) {
            this.component = component;
            // Must run before any injection, since createHelper reads helper and would otherwise
            // pass null.
            initialize(worker);
        }

        private void initialize(final UserStatesSyncWorker worker) {

            helper = UserStatesUpdater_Factory.create(AppComponentImpl.getNetworkTaskRunner(component), AppComponentImpl.getUserStatesDaoProvider(component), AppComponentImpl.getSyncDispatcherProvider(component));
        }

        private UserStatesSyncWorker injectUserStatesSyncWorker(UserStatesSyncWorker instance) {

            UserStatesSyncWorkerInjector.injectSyncSettings(instance, AppComponentImpl.getUserStatesSyncSettings(component));

            UserStatesSyncWorkerInjector.injectSyncApi(instance, (SyncApi) AppComponentImpl.getSyncApiProvider(component).get());

            UserStatesSyncWorkerInjector.injectSyncHelper(instance, createHelper());

            return instance;
        }

        private UserStatesSyncHelper createHelper() {
            return new UserStatesSyncHelper(helper);
        }

        @Override
        public void injectMembers(Object arg0) {
            inject((UserStatesSyncWorker) arg0);
        }

        public void inject(UserStatesSyncWorker arg0) {
            injectUserStatesSyncWorker(arg0);
        }
    }

    /**
     * Injects ComponentGalleryFragment with activity-level bindings only.
     */
    private static final class ComponentGalleryFragmentInjector implements ComponentGallerySubcomponent {
        private final ComponentGalleryFragmentInjector self = this;

        private final AppComponentImpl component;

        private final ActivityComponentImpl activityImpl;

        private ComponentGalleryFragmentInjector(
                final AppComponentImpl component,
                final ActivityComponentImpl activityImpl,
                final ComponentGalleryFragment defaultComponentGalleryFragment) {
            this.component = component;
            this.activityImpl = activityImpl;
        }

        private ComponentGalleryFragment injectFragmentFields(ComponentGalleryFragment instance) {

            Ag.e_2.a(instance, ActivityComponentImpl.getDispatchingInjector(activityImpl));

            BaseFragmentMembers.injectViewModelFactory(instance, ActivityComponentImpl.getViewModelFactory(activityImpl));

            BaseFragmentMembers.injectExtensions(instance, com.google.common.collect.r_2.G());

            return instance;
        }

        @Override
        public void injectMembers(Object arg0) {
            inject((ComponentGalleryFragment) arg0);
        }

        public void inject(ComponentGalleryFragment arg0) {
            injectFragmentFields(arg0);
        }
    }

    /**
     * Injects the dialog through BaseDialogInjector rather than BaseFragmentMembers, so it gets
     * the android injector and view model factory but no extensions.
     */
    private static final class FailedDeeplinkDialogFragmentInjector implements FailedDeeplinkDialogSubcomponent {
        private final FailedDeeplinkDialogFragmentInjector self = this;

        private final AppComponentImpl component;

        private final ActivityComponentImpl activityImpl;

        private FailedDeeplinkDialogFragmentInjector(
                final AppComponentImpl component,
                final ActivityComponentImpl activityImpl,
                final FailedDeeplinkDialogFragment fragment) {
            this.component = component;
            this.activityImpl = activityImpl;
        }

        private FailedDeeplinkDialogFragment injectFragment(FailedDeeplinkDialogFragment instance) {

            BaseDialogInjector.injectAndroidInjector(instance, ActivityComponentImpl.getDispatchingInjector(activityImpl));

            BaseDialogInjector.injectViewModelFactory(instance, ActivityComponentImpl.getViewModelFactory(activityImpl));

            return instance;
        }

        @Override
        public void injectMembers(Object arg0) {
            inject((FailedDeeplinkDialogFragment) arg0);
        }

        public void inject(FailedDeeplinkDialogFragment arg0) {
            injectFragment(arg0);
        }
    }

    /**
     * Injects DeeplinkDialogFragment with the same dialog bindings as the failed-deeplink dialog,
     * plus the activity's DeeplinkRouter.
     */
    private static final class DeeplinkDialogFragmentInjector implements DeeplinkDialogSubcomponent {
        private final DeeplinkDialogFragmentInjector self = this;

        private final AppComponentImpl component;

        private final ActivityComponentImpl activityImpl;

        private DeeplinkDialogFragmentInjector(
                final AppComponentImpl component,
                final ActivityComponentImpl activityImpl,
                final DeeplinkDialogFragment deeplinkDialog) {
            this.component = component;
            this.activityImpl = activityImpl;
        }

        private DeeplinkDialogFragment injectDeeplinkFields(DeeplinkDialogFragment instance) {

            BaseDialogInjector.injectAndroidInjector(instance, ActivityComponentImpl.getDispatchingInjector(activityImpl));

            BaseDialogInjector.injectViewModelFactory(instance, ActivityComponentImpl.getViewModelFactory(activityImpl));

            // The router is read from the activity's provider each time a dialog is injected.
            DeeplinkFragmentBinder.injectState(instance, (DeeplinkRouter) ActivityComponentImpl.getDeeplinkRouterProvider(activityImpl).get());

            return instance;
        }

        @Override
        public void injectMembers(Object arg0) {
            inject((DeeplinkDialogFragment) arg0);
        }

        public void inject(DeeplinkDialogFragment arg0) {
            injectDeeplinkFields(arg0);
        }
    }

    /**
     * Injects WelroZoFragment in the meeting scope. It builds the factories for every
     * overview row type once per subcomponent, then gives the fragment an adapter over them along
     * with meeting, activity and app services.
     */
    private static final class WelroZoSubcomponentImpl implements MeetingOverviewSubcomponent {
        private Bg.j_2 statusProvider;

        private Bg.j_2 attachmentsSectionProvider;

        private Bg.j_2 actionProvider;

        private Bg.j_2 itemProvider;

        private Bg.j_2 presenterProvider;

        private Bg.j_2 resourcesProvider;

        private Bg.j_2 notesProvider;

        private Bg.j_2 filesProvider;

        private Bg.j_2 delegateProvider;

        private Bg.j_2 factoryProvider;

        private Bg.j_2 analyticsProvider;

        private Bg.j_2 menuProvider;

        private Bg.j_2 toolbarProvider;

        private Bg.j_2 commentProvider;

        private Bg.j_2 listProvider;

        private Bg.j_2 agendaProvider;

        private Bg.j_2 votingProvider;

        private Bg.j_2 pollProvider;

        private Bg.j_2 decisionProvider;

        private Bg.j_2 taskProvider;

        private Bg.j_2 memberProvider;

        private Bg.j_2 documentProvider;

        private Bg.j_2 attachmentProvider;

        private Bg.j_2 layoutProvider;

        private Bg.j_2 themeProvider;

        private Bg.j_2 clockProvider;

        private Bg.j_2 mapProvider;

        private Bg.j_2 scopeProvider;

        private Bg.j_2 documentViewModelProvider;

        private Bg.j_2 noteProvider;

        private Bg.j_2 fileProvider;

        private Bg.j_2 fileViewerProvider;

        private Bg.j_2 userProvider;

        private Bg.j_2 tooltipProvider;

        private Bg.j_2 tooltipsRepositoryProvider;

        private final WelroZoSubcomponentImpl self = this;

        private final AppComponentImpl component;

        private final ActivityComponentImpl activityImpl;

        private final MeetingSubcomponentImpl meetingImpl;

        private WelroZoSubcomponentImpl(
                final AppComponentImpl component,
                final ActivityComponentImpl activityImpl,
                final MeetingSubcomponentImpl meetingImpl,
                final WelroZoFragment fragment) {
            this.component = component;
            this.activityImpl = activityImpl;
            this.meetingImpl = meetingImpl;

            // initialize must run before initialize2. The second half reads layoutProvider,
            // toolbarProvider, notesProvider and the other fields set in the first half, and its
            // last step completes delegateProvider. Both run in the constructor, so createAdapter
            // and injection always see the finished graph.
            initialize(fragment);
            initialize2(fragment);
        }

        /**
         * Builds a new adapter on each injection over delegateProvider, which is complete only
         * after the constructor's second initialize step.
         */
        private LazyItemAdapter createAdapter() {
            return new LazyItemAdapter(delegateProvider);
        }

        private void initialize(final WelroZoFragment fragment) {

            // delegateProvider is created here with no arguments and given to ItemAdapter_Factory
            // before anything it points to exists. It is paired with the registry only at the end
            // of initialize2. Every factory below that takes factoryProvider therefore depends on
            // a registry that contains that factory.
            factoryProvider = ItemAdapter_Factory.create(delegateProvider = new Bg.c_2());

            notesProvider = NoteViewFactory_Factory.create(ItemClickListener_Factory.create(), factoryProvider);

            filesProvider = FileViewFactory_Factory.create(AppComponentImpl.getDocumentRepositoryProvider(component), factoryProvider);

            analyticsProvider = AnalyticsViewFactory_Factory.create(AppComponentImpl.getAnalyticsProvider(component));

            clockProvider = ClockViewFactory_Factory.create(ItemClickListener_Factory.create(), factoryProvider);

            resourcesProvider = ResourceViewFactory_Factory.create(ItemClickListener_Factory.create());

            themeProvider = MeetingInfoFormatter_Factory.create(AppComponentImpl.getMeetingRepositoryProvider(component), ActivityComponentImpl.getActivityResourcesProvider(activityImpl), ActivityComponentImpl.getActivityContextProvider(activityImpl), AppComponentImpl.getDateFormatterProvider(component), AppComponentImpl.getLocaleProvider(component), AppComponentImpl.getUserRepositoryProvider(component));

            // layoutProvider is assigned inline here and read by the toolbar, comments, agenda,
            // voting and members factories, and by the document factories in initialize2. It is
            // built from the fragment given to the constructor, so this subcomponent serves that
            // one fragment.
            scopeProvider = OverviewScope_Factory.create(layoutProvider = Bg.f_2.a(fragment));

            menuProvider = MenuViewFactory_Factory.create(themeProvider, scopeProvider, ActivityComponentImpl.getPopupMenuProvider(activityImpl));

            toolbarProvider = OverviewToolbar_Factory.create(layoutProvider);

            presenterProvider = PresenterViewFactory_Factory.create(AppComponentImpl.getDateFormatterProvider(component), AppComponentImpl.getLocaleProvider(component));

            listProvider = OverviewList_Factory.create(ActivityComponentImpl.getNavigationProvider(activityImpl), ActivityComponentImpl.getListStateProvider(activityImpl));

            commentProvider = OverviewComments_Factory.create(layoutProvider);

            // layoutProvider is passed twice, filling two separate parameters of
            // AgendaViewFactory_Factory.create.
            agendaProvider = AgendaViewFactory_Factory.create(toolbarProvider, AppComponentImpl.getDispatchersProvider(component), presenterProvider, layoutProvider, layoutProvider, listProvider, commentProvider);

            pollProvider = PollViewFactory_Factory.create(votingProvider = OverviewVoting_Factory.create(layoutProvider));

            decisionProvider = DecisionViewFactory_Factory.create(ItemClickListener_Factory.create());

            taskProvider = TaskViewFactory_Factory.create(memberProvider = OverviewMembers_Factory.create(layoutProvider));

            statusProvider = StatusViewFactory_Factory.create(presenterProvider);

            attachmentProvider = AttachmentGridViewFactory_Factory.create(ActivityComponentImpl.getImageLoaderProvider(activityImpl));

            attachmentsSectionProvider = AttachmentsSectionViewFactory_Factory.create(MeetingSubcomponentImpl.getAttachmentsProvider(meetingImpl), toolbarProvider, AppComponentImpl.getDispatchersProvider(component), attachmentProvider);

            actionProvider = ActionViewFactory_Factory.create(ItemClickListener_Factory.create());
        }

        private void initialize2(final WelroZoFragment fragment) {

            documentViewModelProvider = DocumentViewFactory_Factory.create(documentProvider = OverviewDocument_Factory.create(layoutProvider), toolbarProvider, AppComponentImpl.getDispatchersProvider(component));

            noteProvider = DocumentNoteViewFactory_Factory.create(documentProvider);

            fileProvider = DocumentFileViewFactory_Factory.create(fileViewerProvider = FileViewerLauncher_Factory.create(ActivityComponentImpl.getImageLoaderProvider(activityImpl), AppComponentImpl.getFileServiceProvider(component), AppComponentImpl.getDispatchersProvider(component)), toolbarProvider, AppComponentImpl.getDispatchersProvider(component), documentProvider);

            itemProvider = ItemViewFactory_Factory.create(toolbarProvider, layoutProvider);

            userProvider = UserViewFactory_Factory.create(AppComponentImpl.getDocumentRepositoryProvider(component));

            tooltipProvider = TooltipViewFactory_Factory.create(tooltipsRepositoryProvider = Bg.n_2.a(TooltipsRepository_Factory.create(ActivityComponentImpl.getNavigationProvider(activityImpl), ActivityComponentImpl.getTooltipManagerProvider(activityImpl))));

            // Keys are layout resource ids.
            mapProvider = Bg.g_2.b(35).c(2131558610, CompactAgendaViewFactory_Factory.create()).c(2131558612, notesProvider).c(2131558615, filesProvider)
                    .c(2131558572, analyticsProvider).c(2131558616, clockProvider).c(2131558574, resourcesProvider).c(2131558668, NoOpViewFactory_Factory.create()).c(2131558614, menuProvider)
                    .c(2131558608, agendaProvider).c(2131558624, pollProvider).c(2131558622, NoOpViewFactory_Factory.create()).c(2131558620, decisionProvider).c(2131558619, taskProvider)
                    .c(2131558621, VoteViewFactory_Factory.create()).c(2131558618, statusProvider).c(2131558671, EditsViewFactory_Factory.create()).c(2131558609, attachmentsSectionProvider)
                    .c(2131558575, EmptyViewFactory_Factory.create()).c(2131558578, NoOpViewFactory_Factory.create()).c(2131558577, NoOpViewFactory_Factory.create()).c(2131558582, actionProvider)
                    .c(2131558581, documentViewModelProvider).c(2131558579, NoOpViewFactory_Factory.create()).c(2131558583, noteProvider).c(2131558586, fileProvider)
                    .c(2131558639, EmptyViewFactory_Factory.create()).c(2131558607, itemProvider).c(2131558613, NoOpViewFactory_Factory.create()).c(2131558693, userProvider)
                    .c(2131558611, DividerViewFactory_Factory.create()).c(2131558573, EmptyViewFactory_Factory.create()).c(2131558669, PagerViewFactory_Factory.create())
                    .c(2131558645, EmptyViewFactory_Factory.create()).c(2131558638, EmptyViewFactory_Factory.create()).c(2131558666, tooltipProvider).b();
            // Bg.g_2.b above is given 35, the number of entries added to the map, and each key
            // appears once; keep both true when adding or removing a row type. This call has to
            // run last. The map holds notesProvider, filesProvider, clockProvider and others built
            // on factoryProvider. factoryProvider wraps delegateProvider, so the registry depends
            // on delegateProvider. delegateProvider can be handed to Bg.c_2.a with the registry
            // only after every entry exists. Moving this line up, or building the map before its
            // factories, breaks that loop.
            Bg.c_2.a(delegateProvider, ViewFactoryRegistry_Factory.create(mapProvider));
        }

        private WelroZoFragment injectFragmentFields(WelroZoFragment instance) {

            // This injector comes from meetingImpl, while the activity-level fragments in this
            // class pass the one from activityImpl.
            Ag.e_2.a(instance, MeetingSubcomponentImpl.getDispatchingInjector(meetingImpl));

            BaseFragmentMembers.injectViewModelFactory(instance, ActivityComponentImpl.getViewModelFactory(activityImpl));

            BaseFragmentMembers.injectExtensions(instance, com.google.common.collect.r_2.G());

            WelroZoFragmentMembers.injectEventTracker(instance, (EventTracker) AppComponentImpl.getEventTrackerProvider(component).get());

            WelroZoFragmentMembers.injectAdapter(instance, createAdapter());

            WelroZoFragmentMembers.injectMeetingContext(instance, MeetingSubcomponentImpl.getMeetingContext(meetingImpl));

            WelroZoFragmentMembers.injectMeetingNavigator(instance, MeetingSubcomponentImpl.getMeetingNavigator(meetingImpl));

            // Optional.of throws NullPointerException on null, so getAgendaItemContext must return
            // a non-null value here even though the member is typed as Optional.
            WelroZoFragmentMembers.injectAgendaItemContext(instance, Optional.of(MeetingSubcomponentImpl.getAgendaItemContext(meetingImpl)));

            WelroZoFragmentMembers.injectItemDecoration(instance, new ItemSpacingDecoration());

            WelroZoFragmentMembers.injectCommentsController(instance, MeetingSubcomponentImpl.getCommentsController(meetingImpl));

            WelroZoFragmentMembers.injectMainActivity(instance, ActivityComponentImpl.getMainActivity(activityImpl));

            WelroZoFragmentMembers.injectDispatchers(instance, (DispatcherProvider) AppComponentImpl.getDispatchersProvider(component).get());

            WelroZoFragmentMembers.injectFeatureToggles(instance, (FeatureToggles) AppComponentImpl.getFeatureTogglesProvider(component).get());

            return instance;
        }

        @Override
        public void injectMembers(Object arg0) {
            inject((WelroZoFragment) arg0);
        }

        public void inject(WelroZoFragment arg0) {
            injectFragmentFields(arg0);
        }
    }

    /**
     * Injects FileViewerFragment in the meeting scope. The meeting and agenda-item contexts are
     * wrapped with Optional.of, so both must be non-null.
     */
    private static final class ViewFactoryInjectorC implements FileViewerSubcomponent {
        private final ViewFactoryInjectorC self = this;

        private final AppComponentImpl component;

        private final ActivityComponentImpl activityImpl;

        private final MeetingSubcomponentImpl meetingImpl;

        private ViewFactoryInjectorC(
                final AppComponentImpl component,
                final ActivityComponentImpl activityImpl,
                final MeetingSubcomponentImpl meetingImpl,
                final FileViewerFragment fileViewerFragment) {
            this.component = component;
            this.activityImpl = activityImpl;
            this.meetingImpl = meetingImpl;
        }

        private FileViewerFragment injectFragmentFields(FileViewerFragment instance) {

            Ag.e_2.a(instance, MeetingSubcomponentImpl.getDispatchingInjector(meetingImpl));

            BaseFragmentMembers.injectViewModelFactory(instance, ActivityComponentImpl.getViewModelFactory(activityImpl));

            BaseFragmentMembers.injectExtensions(instance, com.google.common.collect.r_2.G());

            FileViewerFragmentMembers.injectMainActivity(instance, ActivityComponentImpl.getMainActivity(activityImpl));

            FileViewerFragmentMembers.injectMeetingContext(instance, Optional.of(MeetingSubcomponentImpl.getMeetingContext(meetingImpl)));

            FileViewerFragmentMembers.injectAgendaItemContext(instance, Optional.of(MeetingSubcomponentImpl.getAgendaItemContext(meetingImpl)));

            FileViewerFragmentMembers.injectFileViewer(instance, Bg.d_2.a(MeetingSubcomponentImpl.getFileViewerProvider(meetingImpl)));

            FileViewerFragmentMembers.injectEventTracker(instance, (EventTracker) AppComponentImpl.getEventTrackerProvider(component).get());

            return instance;
        }

        @Override
        public void injectMembers(Object arg0) {
            inject((FileViewerFragment) arg0);
        }

        public void inject(FileViewerFragment arg0) {
            injectFragmentFields(arg0);
        }
    }

    /**
     * Performs the same injections as ViewFactoryInjectorC for FileViewerFragment2, then adds the
     * comment-related members; keep the shared part in step with that class.
     */
    private static final class CommentableFileViewerFragmentInjector implements CommentableFileViewerSubcomponent {
        private final CommentableFileViewerFragmentInjector self = this;

        private final AppComponentImpl component;

        private final ActivityComponentImpl activityImpl;

        private final MeetingSubcomponentImpl meetingImpl;

        private CommentableFileViewerFragmentInjector(
                final AppComponentImpl component,
                final ActivityComponentImpl activityImpl,
                final MeetingSubcomponentImpl meetingImpl,
                final FileViewerFragment2 commentableFileViewerFragment) {
            this.component = component;
            this.activityImpl = activityImpl;
            this.meetingImpl = meetingImpl;
        }

        private FileViewerFragment2 injectFragmentFields(FileViewerFragment2 instance) {

            Ag.e_2.a(instance, MeetingSubcomponentImpl.getDispatchingInjector(meetingImpl));

            BaseFragmentMembers.injectViewModelFactory(instance, ActivityComponentImpl.getViewModelFactory(activityImpl));

            BaseFragmentMembers.injectExtensions(instance, com.google.common.collect.r_2.G());

            FileViewerFragmentMembers.injectMainActivity(instance, ActivityComponentImpl.getMainActivity(activityImpl));

            FileViewerFragmentMembers.injectMeetingContext(instance, Optional.of(MeetingSubcomponentImpl.getMeetingContext(meetingImpl)));

            FileViewerFragmentMembers.injectAgendaItemContext(instance, Optional.of(MeetingSubcomponentImpl.getAgendaItemContext(meetingImpl)));

            FileViewerFragmentMembers.injectFileViewer(instance, Bg.d_2.a(MeetingSubcomponentImpl.getFileViewerProvider(meetingImpl)));

            FileViewerFragmentMembers.injectEventTracker(instance, (EventTracker) AppComponentImpl.getEventTrackerProvider(component).get());

            // A new CommentsPresenter per injection, while the comments controller below is the
            // one held by meetingImpl.
            CommentableFileViewerFragmentMembers.injectCommentsPresenter(instance, new CommentsPresenter());

            CommentableFileViewerFragmentMembers.injectConnectivityMonitor(instance, (ConnectivityMonitor) AppComponentImpl.getConnectivityMonitorProvider(component).get());

            CommentableFileViewerFragmentMembers.injectCommentsController(instance, MeetingSubcomponentImpl.getCommentsController(meetingImpl));

            CommentableFileViewerFragmentMembers.injectUserPreferences(instance, AppComponentImpl.getUserPreferences(component));

            return instance;
        }

        @Override
        public void injectMembers(Object arg0) {
            inject((FileViewerFragment2) arg0);
        }

        public void inject(FileViewerFragment2 arg0) {
            injectFragmentFields(arg0);
        }
    }

    /**
     * Injects LogoutConfirmationDialogFragment with the dialog bindings plus the app's event
     * tracker.
     */
    private static final class LogoutConfirmationDialogFragmentInjector implements LogoutConfirmationSubcomponent {
        private final LogoutConfirmationDialogFragmentInjector self = this;

        private final AppComponentImpl component;

        private final ActivityComponentImpl activityImpl;

        private LogoutConfirmationDialogFragmentInjector(
                final AppComponentImpl component,
                final ActivityComponentImpl activityImpl,
                final LogoutConfirmationDialogFragment fragment) {
            this.component = component;
            this.activityImpl = activityImpl;
        }

        private LogoutConfirmationDialogFragment injectFragment(LogoutConfirmationDialogFragment instance) {

            BaseDialogInjector.injectAndroidInjector(instance, ActivityComponentImpl.getDispatchingInjector(activityImpl));

            BaseDialogInjector.injectViewModelFactory(instance, ActivityComponentImpl.getViewModelFactory(activityImpl));

            LogoutConfirmationDialogMembers.injectEventTracker(instance, (EventTracker) AppComponentImpl.getEventTrackerProvider(component).get());

            return instance;
        }

        @Override
        public void injectMembers(Object arg0) {
            inject((LogoutConfirmationDialogFragment) arg0);
        }

        public void inject(LogoutConfirmationDialogFragment arg0) {
            injectFragment(arg0);
        }
    }

    /**
     * Injects NoRoomsAlertFragment with activity-level fragment bindings and the activity's
     * ContactHandler.
     */
    private static final class NoRoomsAlertFragmentInjector implements NoRoomsAlertSubcomponent {
        private final NoRoomsAlertFragmentInjector self = this;

        private final AppComponentImpl component;

        private final ActivityComponentImpl activityImpl;

        private NoRoomsAlertFragmentInjector(
                final AppComponentImpl component,
                final ActivityComponentImpl activityImpl,
                final NoRoomsAlertFragment fragment) {
            this.component = component;
            this.activityImpl = activityImpl;
        }

        private NoRoomsAlertFragment injectFragmentFields(NoRoomsAlertFragment instance) {

            Ag.e_2.a(instance, ActivityComponentImpl.getDispatchingInjector(activityImpl));

            BaseFragmentMembers.injectViewModelFactory(instance, ActivityComponentImpl.getViewModelFactory(activityImpl));

            BaseFragmentMembers.injectExtensions(instance, com.google.common.collect.r_2.G());

            ContactHandlerMembers.injectContactHandler(instance, (ContactHandler) ActivityComponentImpl.getContactHandlerProvider(activityImpl).get());

            return instance;
        }

        @Override
        public void injectMembers(Object arg0) {
            inject((NoRoomsAlertFragment) arg0);
        }

        public void inject(NoRoomsAlertFragment arg0) {
            injectFragmentFields(arg0);
        }
    }

    /**
     * Same bindings as NoRoomsAlertFragmentInjector, applied to VelsatorAmbassadorFragment.
     */
    private static final class VelsatorAmbassadorFragmentInjector implements SherpanyAmbassadorSubcomponent {
        private final VelsatorAmbassadorFragmentInjector self = this;

        private final AppComponentImpl component;

        private final ActivityComponentImpl activityImpl;

        private VelsatorAmbassadorFragmentInjector(
                final AppComponentImpl component,
                final ActivityComponentImpl activityImpl,
                final VelsatorAmbassadorFragment fragment) {
            this.component = component;
            this.activityImpl = activityImpl;
        }

        private VelsatorAmbassadorFragment injectFragmentFields(VelsatorAmbassadorFragment instance) {

            Ag.e_2.a(instance, ActivityComponentImpl.getDispatchingInjector(activityImpl));

            BaseFragmentMembers.injectViewModelFactory(instance, ActivityComponentImpl.getViewModelFactory(activityImpl));

            BaseFragmentMembers.injectExtensions(instance, com.google.common.collect.r_2.G());

            ContactHandlerMembers.injectContactHandler(instance, (ContactHandler) ActivityComponentImpl.getContactHandlerProvider(activityImpl).get());

            return instance;
        }

        @Override
        public void injectMembers(Object arg0) {
            inject((VelsatorAmbassadorFragment) arg0);
        }

        public void inject(VelsatorAmbassadorFragment arg0) {
            injectFragmentFields(arg0);
        }
    }

    /**
     * Injects MeetingListFragment. The constructor wires a provider graph of the list's row
     * factories, while the adapter handed to the fragment is built separately from direct
     * instances.
     */
    private static final class MeetingListFragmentInjector implements MeetingListSubcomponent {
        private Bg.j_2 viewFactoryProvider;

        private Bg.j_2 delegateProvider;

        private Bg.j_2 resourcesProvider;

        private Bg.j_2 presenterProvider;

        private Bg.j_2 listenerProvider;

        private Bg.j_2 adapterProvider;

        private Bg.j_2 modelProvider;

        private Bg.j_2 mapProvider;

        private Bg.j_2 navigatorProvider;

        private Bg.j_2 itemProvider;

        private final MeetingListFragmentInjector self = this;

        private final AppComponentImpl component;

        private final ActivityComponentImpl activityImpl;

        private final MeetingListFragment fragment;

        private MeetingListFragmentInjector(
                final AppComponentImpl component,
                final ActivityComponentImpl activityImpl,
                final MeetingListFragment fragment) {
            this.component = component;
            this.activityImpl = activityImpl;
            this.fragment = fragment;

            initialize(fragment);
        }

        private ItemViewFactory createDelegateFactory() {
            // Passes viewFactoryProvider for both arguments, matching
            // ItemViewFactory_Factory.create in initialize; keep the two in step.
            return new ItemViewFactory(viewFactoryProvider, viewFactoryProvider);
        }

        /**
         * Builds the ItemAdapter injected into the fragment from the plain instances in
         * createViewMap, not from navigatorProvider. The MeetingViewFactory inside it still takes
         * delegateProvider, so this method depends on initialize having run.
         */
        private ItemAdapter createViewFactory() {
            return new ItemAdapter(createViewMapFactory());
        }

        private void initialize(final MeetingListFragment fragment2) {

            // Built from the fragment given to the constructor. Most factories here take it, so
            // this injector serves that single fragment.
            viewFactoryProvider = Bg.f_2.a(fragment2);

            delegateProvider = new Bg.c_2();

            resourcesProvider = MeetingInfoFormatter_Factory.create(AppComponentImpl.getMeetingRepositoryProvider(component), ActivityComponentImpl.getActivityResourcesProvider(activityImpl), ActivityComponentImpl.getActivityContextProvider(activityImpl), AppComponentImpl.getDateFormatterProvider(component), AppComponentImpl.getLocaleProvider(component), AppComponentImpl.getUserRepositoryProvider(component));

            presenterProvider = MeetingViewFactory_Factory.create(viewFactoryProvider, delegateProvider, resourcesProvider);

            listenerProvider = HeaderViewFactory_Factory.create(viewFactoryProvider);

            adapterProvider = ItemViewFactory_Factory.create(viewFactoryProvider, viewFactoryProvider);

            modelProvider = DetailsViewFactory_Factory.create(AppComponentImpl.getRoomsRepositoryProvider(component), AppComponentImpl.getOrganizationRepositoryProvider(component), AppComponentImpl.getWorkspaceRepositoryProvider(component));

            // Keys are layout resource ids.
            mapProvider = Bg.g_2.b(10).c(2131558602, presenterProvider).c(2131558611, DividerViewFactory_Factory.create())
                    .c(2131558606, listenerProvider).c(2131558573, EmptyViewFactory_Factory.create()).c(2131558638, EmptyViewFactory_Factory.create()).c(2131558607, adapterProvider)
                    .c(2131558601, modelProvider).c(2131558604, EmptyViewFactory_Factory.create()).c(2131558605, ProgressViewFactory_Factory.create()).c(2131558603, EmptyViewFactory_Factory.create()).b();
            // This is the same loop as in the meeting overview. presenterProvider took
            // delegateProvider before it was filled, the registry is built from a map containing
            // presenterProvider, and only then is delegateProvider paired with something. Here
            // that is ItemAdapter_Factory over the registry, while the overview pairs its
            // delegateProvider with the registry directly. The map above has ten entries, matching
            // the 10 given to Bg.g_2.b, and the same keys as createViewMap.
            navigatorProvider = ViewFactoryRegistry_Factory.create(mapProvider);
            Bg.c_2.a(delegateProvider, ItemAdapter_Factory.create(navigatorProvider));

            itemProvider = RoomSelector_Factory.create(ActivityComponentImpl.getNavigationProvider(activityImpl));
        }

        private MeetingListFragment injectMeetingListFragment(MeetingListFragment instance) {

            Ag.e_2.a(instance, ActivityComponentImpl.getDispatchingInjector(activityImpl));

            BaseFragmentMembers.injectViewModelFactory(instance, ActivityComponentImpl.getViewModelFactory(activityImpl));

            BaseFragmentMembers.injectExtensions(instance, com.google.common.collect.r_2.G());

            MeetingListFragmentMembers.injectMainActivity(instance, ActivityComponentImpl.getMainActivity(activityImpl));

            MeetingListFragmentMembers.injectItemAdapter(instance, createViewFactory());

            MeetingListFragmentMembers.injectTooltipManager(instance, (TooltipManager) ActivityComponentImpl.getTooltipManagerProvider(activityImpl).get());

            MeetingListFragmentMembers.injectEventTracker(instance, (EventTracker) AppComponentImpl.getEventTrackerProvider(component).get());

            MeetingListFragmentMembers.injectFeatureToggles(instance, (FeatureToggles) AppComponentImpl.getFeatureTogglesProvider(component).get());

            MeetingListFragmentMembers.injectConnectivityMonitor(instance, (ConnectivityMonitor) AppComponentImpl.getConnectivityMonitorProvider(component).get());

            MeetingListFragmentMembers.injectViewModel(instance, createViewModel());

            return instance;
        }

        private ViewFactoryRegistry createViewMapFactory() {
            return new ViewFactoryRegistry(createViewMap());
        }

        /**
         * Keep these keys identical to the provider map in initialize. Each key maps to the
         * plain-instance counterpart of the factory registered there, and every call builds fresh
         * factory objects.
         */
        private Map createViewMap() {
            return com.google.common.collect.q_2.e(10).c(2131558602, createPresenterFactory()).c(2131558611, new DividerViewFactory()).c(2131558606, createListenerFactory())
                    .c(2131558573, new EmptyViewFactory()).c(2131558638, new EmptyViewFactory()).c(2131558607, createDelegateFactory()).c(2131558601, createDetailsFactory())
                    .c(2131558604, new EmptyViewFactory()).c(2131558605, new ProgressViewFactory()).c(2131558603, new EmptyViewFactory()).a();
        }

        private HeaderViewFactory createListenerFactory() {
            return new HeaderViewFactory(viewFactoryProvider);
        }

        private MeetingViewFactory createPresenterFactory() {
            return new MeetingViewFactory(viewFactoryProvider, delegateProvider, resourcesProvider);
        }

        private MeetingListContentViewModel createContentViewModel() {
            // itemProvider is shared with MeetingListViewModel, each wrapped by its own Bg.d_2.a
            // call. The dispatcher, tracker and session store are resolved with .get() at the
            // moment this runs.
            return new MeetingListContentViewModel(ActivityComponentImpl.getLifecycleScope(activityImpl), (DispatcherProvider) AppComponentImpl.getDispatchersProvider(component).get(), Bg.d_2.a(itemProvider), AppComponentImpl.getSessionManager(component), (EventTracker) AppComponentImpl.getEventTrackerProvider(component).get(),
                    (SessionStore) AppComponentImpl.getSessionStoreProvider(component).get());
        }

        /**
         * Receives the fragment stored by the constructor, not the instance passed to inject.
         * Injecting a different MeetingListFragment would hand it a view model bound to the first
         * one. It also calls createContentViewModel, so each injection creates both view models
         * anew.
         */
        private MeetingListViewModel createViewModel() {
            return new MeetingListViewModel(AppComponentImpl.getUserPreferences(component), (ContactHandler) ActivityComponentImpl.getContactHandlerProvider(activityImpl).get(), Bg.d_2.a(itemProvider), (TooltipManager) ActivityComponentImpl.getTooltipManagerProvider(activityImpl).get(), fragment, createContentViewModel());
        }

        private DetailsViewFactory createDetailsFactory() {
            return new DetailsViewFactory(AppComponentImpl.getRoomsRepositoryProvider(component), AppComponentImpl.getOrganizationRepositoryProvider(component), AppComponentImpl.getWorkspaceRepositoryProvider(component));
        }

        @Override
        public void injectMembers(Object arg0) {
            inject((MeetingListFragment) arg0);
        }

        public void inject(MeetingListFragment arg0) {
            injectMeetingListFragment(arg0);
        }
    }
}
