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
import app.analytics.EventTracker;
import app.auth.ApiService;
import app.cleanup.CleanupWorkerComponent;
import ch.velsator.boardroom.sync.comments.SyncComments_Factory;
import app.documents.PrepareFileDownloadTasksWorkerSubcomponent;
import app.documents.SyncFileTasksWorkerSubcomponent;
import ch.velsator.boardroom.sync.library.SyncCorporateDocuments_Factory;
import ch.velsator.boardroom.sync.library.SyncPrivateDocuments_Factory;
import sync3.OwnUserWorkerSubcomponent;
import sync3.SmartSaveWorkerSubcomponent;
import sync3.ElnoLorWorkerSubcomponent;
import sync3.SyncRoomStore;
import sync3.SyncRoomStore_Factory;
import ch.velsator.boardroom.sync.featureflipper.SyncFeatureFlippers_Factory;
import ch.velsator.boardroom.sync.feedback.SyncFeedbackAnswers_Factory;
import ch.velsator.boardroom.sync.feedback.SyncFeedbackQuestions_Factory;
import app.cleanup.FileCleaner;
import sync.injection.SyncGroupsFactory;
import ch.velsator.boardroom.sync.labels.SyncLabels_Factory;
import ch.velsator.boardroom.sync.labels.SyncPrivateLabels_Factory;
import app.logging.file.LogArchiver;
import ch.velsator.boardroom.sync.meetings.SyncMeetings_Factory;
import ch.velsator.boardroom.sync.members.SyncMembers_Factory;
import app.network.auth.FailureMapper;
import ch.velsator.boardroom.core.App_MembersInjector;
import app.lifecycle.ForegroundTracker;
import app.versioning.VersionMigrator;
import app.versioning.VersionCodeProvider;
import app.versioning.FreshInstallChecker;
import app.crypto2.IterationCalibrator;
import notification.fcm.NotificationCenter;
import app.di.factories.SentryTree;
import device.actions.DeviceActionProcessor;
import app.sync2.UserStatesSyncScheduler;
import kotlinx.coroutines.CompletableDeferred;
import app.monitoring.SentrySetup;
import stetho.StethoUtils;
import reporting.ReportSender;
import java.util.Collections;
import app.security.MdkStorage_Factory;
import app.session.SessionManager_Factory;
import app.di.providers.StorageFactory;
import app.data.cache.CacheProvider;
import app.data.cache.ComponentFactory;
import app.network.NetworkMonitor_Factory;
import app.settings.storage.PreferencesModule_ProvidePreferencesFactory;
import app.di.providers.ContextServiceFactory;
import app.di.providers.ClientConfigFactory;
import app.di.providers.LoggingInterceptorFactory;
import app.di.providers.LoggerFactory;
import app.di.providers.ConfigStringFactory;
import app.di.providers.OkHttpClientFactory;
import app.di.providers.OkHttpBuilderFactory;
import app.di.providers.RetrofitFactory;
import app.di.providers.EndpointUrlFactory;
import app.di.providers.DataSourceFactory;
import app.data.cache.BooleanFlagFactory;
import app.factory.ImageViewHolderFactoryProvider;
import app.comments2.CommentsSyncManagerFactory;
import app.docs.DocumentLoader_Factory;
import app.cleanup.FileCleaner_Factory;
import app.sync4.FileDownloadQueue_Factory;
import app.sync.task.FileDownloader_Factory;
import app.lifecycle.ForegroundTracker_Factory;
import app.auth.LoggedInChecker_Factory;
import app.monitoring.SentrySetup_Factory;
import app.socket.SocketConnectionConfig_Factory;
import app.socket2.SocketPayloadParser_Factory;
import app.sync2.SyncAllWorkEnqueuer_Factory;
import app.sync4.SyncFailureHandler_Factory;
import app.sync7.SyncFlow_Factory;
import app.sync3.SyncStarter_Factory;
import app.sync2.UpSyncUserStatesScheduler_Factory;
import app.auth.UserSetupSync_Factory;
import app.sync3.UserStateUpdater_Factory;
import app.data.cache.ClipboardManagerFactory;
import app.data.cache.ModelCacheProvider;
import app.di.providers.EndpointTokenFactory;
import app.data.cache.PrimaryLocaleFactory;
import app.data.cache.SecondaryLocaleFactory;
import app.data.cache.TertiaryLocaleFactory;
import app.data.cache.QuaternaryLocaleFactory;
import app.data.cache.QuinaryLocaleFactory;
import app.data.cache.SenaryLocaleFactory;
import app.network.auth.JsonAdapters;
import app.di.providers.MoshiFactory;
import app.settings.storage.PreferencesModule;
import app.crypto2.CipherFactory;
import app.encryption.KeyHolder;
import app.keystore.MasterKeyLoader;
import app.keystore.AndroidKeyManager;
import app.crypto2.AndroidKeystoreCryptor;
import app.crypto2.CipherCryptor;
import app.security.MdkStorage;
import app.di.providers.ServiceProviderFactory;
import app.di.providers.CacheRepositoryFactory;
import app.data.cache.ConnectivityManagerFactory;
import app.data.cache.DefaultLocaleFactory;
import app.data.cache.NotificationManagerCompatFactory;
import app.data.cache.RemoteConfigFactory;
import app.data.cache.ResourcesFactory;
import app.data.cache.ServiceFactory;
import module.AppModule_ProvideContextFactory;
import app.network.auth.FailureMapper_Factory;
import app.biometric.BiometricAvailability;
import app.biometric.BiometricAvailability_Factory;
import ch.velsator.boardroom.sync.minutes.SyncNotes_Factory;
import app.planner.LibrarySyncStore;
import app.planner.PlannerDataStore;
import app.planner.SyncDataSourceFactory;
import app.prefs.ParticipantPreferences;
import app.sync6.SyncReporter2;
import app.sync6.SyncReporter2_Factory;
import app.roomlogos.SyncRoomsLogosWorkerSubcomponent;
import filter.NonSyncableRoomFilter_Factory;
import ch.velsator.boardroom.sync.rooms.SyncRooms_Factory;
import app.schedulers.SchedulerProvider;
import sync.api.service.ElnoLorService;
import app.elnolor.ElnoLorWorker2_Factory;
import app.elnolor.ElnoLorWorker3_Factory;
import app.sync.report.MetaPartDoneWorkerComponent;
import app.sync.report.MetaPartDoneWorker_MembersInjector;
import app.sync.report.ReportingData_Factory;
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
import ch.velsator.boardroom.sync.mirira.SyncAttachedTasks_Factory;
import ch.velsator.boardroom.sync.mirira.SyncDecisions_Factory;
import ch.velsator.boardroom.sync.mirira.SyncTasks_Factory;
import app.sync8.UpSyncWorkerComponent;
import app.useravatars.SyncUserAvatarsWorkerSubcomponent;
import app.worker.BaseUrlModule;
import app.worker.ReporterModule;
import app.worker.ElnoLorModule;
import app.worker.WorkerComponent;
import app.worker.WorkerModule;
import ch.velsator.boardroom.feature.ambassador.SyncAmbassadorState;
import ch.velsator.boardroom.sync.documents.PrepareFileDownloadTasksWorker;
import ch.velsator.boardroom.sync.documents.SyncFileTasksWorker;
import ch.velsator.boardroom.sync.roomlogos.SyncRoomsLogosWorker;
import ch.velsator.boardroom.sync.useravatars.SyncUserAvatarsWorker;
import ch.velsator.boardroom.sync.worker.network.downsync.OwnUserWorker;
import ch.velsator.boardroom.sync.worker.network.downsync.SmartSaveWorker;
import ch.velsator.boardroom.sync.worker.network.downsync.ElnoLorWorker;
import ch.velsator.boardroom.sync.worker.network.reporting.MetaPartDoneWorker;
import ch.velsator.boardroom.sync.worker.network.reporting.SyncStartWorker;
import ch.velsator.boardroom.sync.worker.network.upsync.UpSyncWorker;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import okhttp3.OkHttpClient;
import ch.velsator.boardroom.component.gallery.ComponentGalleryFragment;
import ch.velsator.boardroom.feature.logout.LogoutConfirmationDialogFragment;
import ch.velsator.boardroom.feature.meeting.MeetingFragment;
import ch.velsator.boardroom.feature.melrivik.attendees.AttendeesFragment;
import ch.velsator.boardroom.feature.comments.CommentsViewModel;
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel;
import ch.velsator.boardroom.feature.ambassador.VelsatorAmbassadorFragment;
import ch.velsator.boardroom.feature.auth.login.LoginFragment;
import ch.velsator.boardroom.feature.auth.reauth.ReauthFragment;
import ch.velsator.boardroom.feature.encryption.SecureFragmentCompose;
import ch.velsator.boardroom.feature.encryption.SecureSetupFragmentCompose;
import ch.velsator.boardroom.feature.encryption.fingerprint.FingerprintFragment;
import ch.velsator.boardroom.feature.library.addfile.NewFileFragment;
import ch.velsator.boardroom.feature.library.filedetails.LibraryFileDetailsFragment;
import ch.velsator.boardroom.feature.library.filelist.LibraryListFragment;
import ch.velsator.boardroom.feature.library.filters.LibraryFilterSelectionFragment;
import ch.velsator.boardroom.feature.library.labels.filterselection.LabelFilterSelectionFragment;
import ch.velsator.boardroom.feature.library.labels.selection.LabelSelectionFragment;
import ch.velsator.boardroom.feature.ralveren.VotingFragment;
import ch.velsator.boardroom.feature.meetinglist.MeetingListFragment;
import ch.velsator.boardroom.feature.norooms.NoRoomsAlertFragment;
import ch.velsator.boardroom.feature.notifications.NotificationsFragment;
import ch.velsator.boardroom.feature.onboarding.OnboardingScreensFragment;
import ch.velsator.boardroom.feature.profile.ProfileFragment;
import ch.velsator.boardroom.feature.roomlist.RoomListFragment;
import ch.velsator.boardroom.feature.search.SearchFragment;
import ch.velsator.boardroom.feature.search.filters.GlobalSearchFiltersBottomSheetFragment;
import ch.velsator.boardroom.feature.security.SecurityFragment;
import ch.velsator.boardroom.feature.settings.SettingsFragment;
import ch.velsator.boardroom.feature.setupcompleted.SetupCompletedFragment;
import ch.velsator.boardroom.feature.supportpanel.SupportPanelFragment;
import ch.velsator.boardroom.feature.supportpanel.freshchat.FreshchatWebViewFragment;
import ch.velsator.boardroom.feature.mirira.changestatus.MiriRaChangeStatusFragment;
import ch.velsator.boardroom.feature.mirira.details.MiriRaDetailsFragment;
import ch.velsator.boardroom.feature.mirira.filters.FiltersBottomSheetFragment;
import ch.velsator.boardroom.feature.mirira.overview.MiriRaOverviewFragment;
import ch.velsator.boardroom.feature.mirira.teaser.MiriRaTeaserRequestDetailsFragment;
import ch.velsator.boardroom.flows.library.FileViewerFragmentCustomToolbarDecorator;
import ch.velsator.boardroom.flows.search.FileViewerSearchFragment;
import ch.velsator.boardroom.feature.comments.CommentsPresenter;
import ch.velsator.boardroom.feature.fileviewer.FileViewerFragment;
import ch.velsator.boardroom.feature.fileviewer.AgendaItemDocumentFragment;
import cleanup.CleanupWorkerMembers;
import app.deeplink.DeeplinkFragmentBinder;
import app.deeplink.DeeplinkRouter;
import app.devicesetup.DeviceInfoSender;
import meeting.FileViewerSubcomponent;
import meeting.MeetingOverviewSubcomponent;
import app.ui.meetings.ItemViewFactory;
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
import push.NotificationServiceMembers;
import app.system.SystemInformation;
import app.core.base.BaseBottomSheetMembersInjector;
import ch.velsator.boardroom.feature.mirira.changestatus.ChangeStatusMembersInjector;
import ch.velsator.boardroom.feature.mirira.filters.FiltersBottomSheetMembersInjector;
import ch.velsator.boardroom.feature.library.labels.filterselection.LabelFilterSectionViewHolderFactory;
import ch.velsator.boardroom.feature.library.labels.filterselection.LabelFilterSelectionMembersInjector;
import ch.velsator.boardroom.feature.library.labels.filterselection.LabelFilterTitleViewHolderFactory;
import labelfilter.LabelFilterViewHolderFactory;
import library.LabelFilterSelectionComponent;
import library.LabelSelectionComponent;
import library.LibraryFileDetailsComponent;
import library.NewFileComponent;
import ch.velsator.boardroom.feature.library.filedetails.LibraryFileDetailsMembersInjector;
import ch.velsator.boardroom.feature.library.addfile.NewFileMembersInjector;
import ch.velsator.boardroom.feature.roomlist.RoomListMembersInjector;
import ch.velsator.boardroom.feature.roomlist.RoomPlaceholderViewHolderFactory;
import ch.velsator.boardroom.feature.roomlist.RoomSectionViewHolderFactory;
import ch.velsator.boardroom.feature.roomlist.RoomViewHolderFactory;
import mirira.DetailsSubcomponent;
import mirira.FiltersSubcomponent;
import mirira.OverviewSubcomponent;
import ch.velsator.boardroom.feature.mirira.teaser.TeaserRequestDetailsMembersInjector;
import app.core.base.BaseFragmentMembersInjector;
import com.google.common.collect.ImmutableSet;
import app.factory.DocumentRepository;
import freshchat.FreshchatWebViewFragmentMembersInjector;
import libraryfiles.FileStatusItemFactory;
import ch.velsator.boardroom.feature.library.filelist.LibraryListFragmentMembersInjector;
import app.session.SessionManager;
import app.supportpanel.SupportPanelFragmentMembersInjector;
import app.auth.di.ReauthSubcomponent;
import app.comments.CommentItemFragment;
import app.core.base.BaseDialogFragmentInjector;
import app.di.ActivitySubcomponent;
import app.library.di.FileViewerDecoratorSubcomponent;
import app.library.di.LibraryFilterSelectionSubcomponent;
import app.library.di.LibraryListSubcomponent;
import app.logout.LogoutDialogInjector;
import app.meeting.di.MeetingAgendaSubcomponent;
import app.meeting.di.MeetingNoteSubcomponent;
import app.meeting.di.MeetingSubcomponent;
import app.meeting.di.MeetingVoteSubcomponent;
import app.navigation.setup.FingerprintSubcomponent;
import app.navigation.setup.SecureFragmentSubcomponent;
import app.navigation.setup.SecureSetupSubcomponent;
import app.navigation.setup.SetupNavigatorProvider;
import app.onboarding.di.LoginSubcomponent;
import app.onboarding.di.OnboardingScreensSubcomponent;
import app.onboarding.di.SetupCompletedSubcomponent;
import flow.PresentationFlowProvider;
import app.screens.di.LogoutConfirmationDialogSubcomponent;
import app.screens.di.MeetingListSubcomponent;
import app.screens.di.NoRoomsAlertSubcomponent;
import app.screens.di.RoomListSubcomponent;
import app.screens.di.VelsatorAmbassadorSubcomponent;
import app.support.di.FreshchatWebViewSubcomponent;
import app.support.di.SupportPanelSubcomponent;
import app.tasks.di.ChangeStatusSubcomponent;
import app.tasks.di.TeaserRequestDetailsSubcomponent;
import cyvevel.CyveVelFactory;
import cyvevel.CyveVelSubcomponent;
import ui.theme.ThemeInjector;
import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;

import java.util.Map;
import java.util.Optional;

// Nested factories, injectors and subcomponents that wire workers, fragments and
// activities to their providers.
// Dependency wiring: member injectors for workers, services and fragments.
/**
 * Holds the member injectors and their factories. Each injector keeps the app component and, where
 * needed, the activity, worker or meeting component whose bindings it reads.
 */
public abstract class AppComponent2 {

    /**
     * Shared provider whose get() always returns the same Optional.empty(). It serves optional
     * bindings that have nothing bound.
     */
    private static final Provider emptyOptionalProvider = InstanceFactory.create(Optional.empty());

    /** The sign-in module's provides, which sit on its companion object (no module instance is passed). */
    private static final app.auth3.AppModule.Companion authModuleProvides = app.auth3.AppModule.Companion;

    public static AppComponent.AppComponentBuilder newAppComponentFactory() {
        return new AppComponentFactory();
    }

    private static final class UserStatesSyncWorkerInjector implements sync3.UserStatesSyncWorkerSubcomponent {
        private final UserStatesSyncWorkerInjector self = this;

        private final AppComponentImpl componentImpl;

        private Provider syncUserStatesTaskFactory;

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
            this.syncUserStatesTaskFactory = ch.velsator.boardroom.sync.userstates.SyncUserStates_Factory.create(AppComponentImpl.getQueueProvider(componentImpl), AppComponentImpl.getWorkerStateProvider(componentImpl), AppComponentImpl.getFailureMapperProvider(componentImpl));
        }

        private UserStatesSyncWorker injectUserStatesSyncWorker(UserStatesSyncWorker instance) {
            sync3.UserStatesSyncWorkerInjector.injectAmbassadorRepository(instance, AppComponentImpl.syncFailureHandler(componentImpl));
            sync3.UserStatesSyncWorkerInjector.injectUserRepository(instance, (app.sync4.FileDownloadQueue) AppComponentImpl.getFileDownloadQueue(componentImpl).get());
            sync3.UserStatesSyncWorkerInjector.injectStateMapper(instance, buildStateMapper());
            return instance;
        }

        /**
         * Each injection gets a new StateMapperFactory over the provider created in initialize.
         */
        private app.sync4.SyncUserStatesFactory buildStateMapper() {
            return new app.sync4.SyncUserStatesFactory(syncUserStatesTaskFactory);
        }

        @Override
        public void inject(Object object) {
            injectMembers((UserStatesSyncWorker) object);
        }

        public void injectMembers(UserStatesSyncWorker worker) {
            injectUserStatesSyncWorker(worker);
        }
    }

  /**
   * Injector for FailedDeeplinkDialogFragment. Its android injector and ViewModel factory come
   * from the activity component.
   */
  private static final class FailedDeeplinkDialogSubcomponentImpl
      implements deeplink.FailedDeeplinkDialogSubcomponent {
    private final FailedDeeplinkDialogSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl activityComponent;

    private FailedDeeplinkDialogSubcomponentImpl(AppComponentImpl appComponent,
        ActivityComponentImpl activityComponent, FailedDeeplinkDialogFragment fragment) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    /**
     * The android injector goes in first, then the ViewModel factory. Each injection gets a
     * freshly built instance of both. The same fragment that was passed in is returned.
     */
    private FailedDeeplinkDialogFragment injectFailedDeeplinkDialogFragment(
        FailedDeeplinkDialogFragment fragment) {
      app.core.base.BaseDialogFragmentInjector.injectAndroidInjector(fragment,
          ActivityComponentImpl.androidInjectorOf(activityComponent));
      app.core.base.BaseDialogFragmentInjector.injectDependencies(fragment,
          ActivityComponentImpl.viewModelFactoryOf(activityComponent));
      return fragment;
    }

    /**
     * Untyped entry point. The cast throws ClassCastException if anything other than a
     * FailedDeeplinkDialogFragment is passed.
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
     * Injects DeeplinkDialogFragment with the same dialog bindings as the failed-deeplink dialog,
     * plus the activity's DeeplinkRouter.
     */
    private static final class DeeplinkDialogFragmentInjector implements deeplink.DeeplinkSubcomponent {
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

            BaseDialogFragmentInjector.injectAndroidInjector(instance, ActivityComponentImpl.androidInjectorOf(activityImpl));

            BaseDialogFragmentInjector.injectDependencies(instance, ActivityComponentImpl.viewModelFactoryOf(activityImpl));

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
     * Worker-side factory. It holds WorkerBindings instead of an activity component, so cleanup
     * work can be injected with no activity alive.
     */
    private static final class CleanupWorkerSubcomponentFactory implements CleanupWorkerComponent.Factory {
        private final AppComponentImpl appComponent;
        private final WorkerBindings workerBindings;

        /**
         * appComponent and workerBindings are passed unchanged to each CleanupWorkerInjector. All
         * workers made by one factory therefore read from the same parent graph.
         */
        private CleanupWorkerSubcomponentFactory(AppComponentImpl appComponent, WorkerBindings workerBindings) {
            this.appComponent = appComponent;
            this.workerBindings = workerBindings;
        }

        /**
         * Untyped override of the factory method. It casts and delegates to create, so passing
         * anything but a CleanupWorker throws ClassCastException before any injector is made.
         */
        @Override
        public AndroidInjector create(Object instance) {
            return create((CleanupWorker) instance);
        }

        /**
         * Typed form of the factory method. Callers holding a CleanupWorker can use it directly
         * and get CleanupWorkerComponent back without a cast.
         */
        public CleanupWorkerComponent create(CleanupWorker worker) {
            Preconditions.checkNotNull(worker);
            return new CleanupWorkerInjector(appComponent, workerBindings, worker);
        }
    }

    /**
     * Makes the injector of one VideoCallActivity; the cast throws ClassCastException for any other type.
     */
    private static final class VideoCallActivityInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private VideoCallActivityInjectorFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new VideoCallActivitySubcomponentImpl(appComponent, (VideoCallActivity) instance);
        }
    }

    /**
     * Makes the injector of one UpSyncUserStatesWorker; the cast throws ClassCastException for any other type.
     */
    private static final class UpSyncUserStatesWorkerInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private UpSyncUserStatesWorkerInjectorFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new UpSyncUserStatesWorkerInjector(appComponent, (UpSyncUserStatesWorker) instance);
        }
    }

    /**
     * Makes the injector of one NotificationService; the cast throws ClassCastException for any other type.
     */
    private static final class NotificationServiceInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl appComponent;

        private NotificationServiceInjectorFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new NotificationServiceInjector(appComponent, (NotificationService) instance);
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

        private Provider keyHolderProvider;
        private Provider sentryClientProvider;
        private Provider welroZoDaoProvider;
        private Provider meetingSyncRepositoryProvider;
        private Provider keyDerivatorProvider;
        private Provider androidKeystoreCryptorProvider;
        private Provider commentSentryReporterProvider;
        private Provider syncCommentThreadStateProvider;
        private Provider decryptedDocumentLoaderProvider;
        private Provider meetingMetadataFetcherProvider;
        private Provider corporateLibraryMetadataFetcherProvider;
        private Provider privateLibraryMetadataFetcherProvider;
        private Provider documentCacheCheckerProvider;
        private Provider dispatchedDocumentCacheCheckerProvider;
        private Provider encryptedFileReaderProvider;
        private Provider markTaskWaitingProvider;
        private Provider markTaskDoneProvider;
        private Provider markTaskWrongPasswordProvider;
        private Provider findMemberUseCaseProvider;
        private Provider documentLoaderProvider;
        private Provider documentDownloaderProvider;
        private Provider androidWorkManagerProvider;
        private Provider presentationModeFlowsProvider;
        private Provider screenViewProvider;
        private Provider syncMeetingCommentsProvider;
        private Provider profileLookupUseCaseProvider;
        private Provider valueLookupUseCaseProvider;
        private Provider nameLookupUseCaseProvider;
        private Provider participantPreferencesProvider;
        private Provider deviceActionApiProvider;
        private Provider syncAmbassadorStateProvider;
        private Provider localSourceProvider;
        private Provider featureRequestSenderProvider;
        private Provider phoneNumberFormatterProvider;
        private Provider userProfileUpdaterProvider;
        private Provider dbReadyFlagProvider;
        private Provider modelCreatorProvider;
        private Provider authControllerProvider;
        private Provider syncStatusUseCaseProvider;
        private Provider syncStatusRepositoryProvider;
        private Provider commentsRemoteSourceProvider;
        private Provider roomMemberIdentityProvider;
        private Provider currentActivityProvider;
        private Provider flowStateStoreProvider;
        private Provider uiStateHandlerProvider;
        private Provider notificationCryptoProvider;
        private Provider deviceInfoSenderProvider;
        private Provider dashedDateFormatterProvider;
        private Provider keyManagerProvider;
        private Provider dataCipherProvider;
        private Provider documentStorageProvider;
        private Provider roomLogoSourceProvider;
        private Provider setLocaleProvider;
        private Provider notificationBuilderFactoryProvider;
        private Provider loaderSourceProvider;
        private Provider appSessionStoreProvider;
        private Provider dynamicHostStoreProvider;
        private Provider authStateManagerProvider;
        private Provider systemInformationProvider;
        private Provider okHttpClientProvider;
        private Provider analyticsContextProvider;

        private Provider syncGuardProvider;

        private Provider syncWorkRequesterProvider;

        private Provider workConstraintsProvider;

        private Provider databaseProvider;

        private Provider accountManagerProvider;

        private Provider routingProvider;

        private Provider folderRepositoryProvider;

        private Provider upSyncUserStatesWorkerInjectorFactoryProvider;

        private Provider mainActivityInjectorFactoryProvider;

        private Provider videoCallActivityInjectorFactoryProvider;

        private Provider userStatesSyncWorkerInjectorFactoryProvider;

        private Provider notificationServiceInjectorFactoryProvider;

        private Provider failureMapperProvider;

        private Provider utcClockProvider;

        private Provider networkMonitorProvider;

        private Provider networkStateProvider;

        // App's own bindings (see injectApp).
        private Provider iterationCalibratorProvider;
        private Provider notificationCenterProvider;
        private Provider sentryTreeProvider;
        private Provider deviceActionProcessorProvider;
        private Provider dbLockProvider;
        private Provider sentrySetupProvider;
        private Provider logArchiverProvider;
        private Provider reportSenderProvider;

        private Provider syncApiProvider;

        private Provider libraryRepositoryProvider;

        private Provider privateDocumentSyncRepositoryProvider;

        private Provider mdkStorageProvider;

        private Provider sessionManagerProvider;
        private Provider appWiperProvider;
        private Provider roomContextProvider;

        private Provider boardroomServiceProvider;

        private Provider clockProvider;

        private Provider biometricsSupportProvider;

        // Read by this component (and its subcomponents) but assigned by no initialize method yet.
        private Provider alertStoreProvider;
        private Provider appLockManagerProvider;
        private Provider appScopeProvider;
        private Provider documentIntentFactoryProvider;
        private Provider featureFlagsProvider;
        private Provider fileSystemProvider;
        private Provider healthMonitorProvider;
        private Provider localeManagerProvider;
        private Provider meetingIntentFactoryProvider;
        private Provider messageIntentFactoryProvider;
        private Provider noteDaoProvider;
        private Provider notificationChannelsProvider;
        private Provider notificationSettingsProvider;
        private Provider searchDatabaseProvider;
        private Provider sharedPreferencesProvider;
        private Provider taskRunnerProvider;
        private Provider themeManagerProvider;
        private Provider workSchedulerProvider;
        private Provider eventTrackerProvider;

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

        private Provider agendaApiClientProvider;
        private Provider agendaLoaderProvider;
        private Provider alarmManagerProvider;
        private Provider alertDispatcherProvider;
        private Provider annotationLocalSourceProvider;
        private Provider annotationRepositoryProvider;
        private Provider attachmentSyncWorkProvider;
        private Provider authStateFactoryProvider;
        private Provider authStateProvider;
        private Provider biometricGateProvider;
        private Provider bookmarkLocalSourceProvider;
        private Provider bookmarkRepositoryProvider;
        private Provider clipboardHelperProvider;
        private Provider commentLocalSourceProvider;
        private Provider commentRepositoryProvider;
        private Provider connectivityManagerProvider;
        private Provider contentTranslatorProvider;
        private Provider dateFormatterProvider;
        private Provider dateTimeFormatterProvider;
        private Provider dayFormatterProvider;
        private Provider documentSearchProvider;
        private Provider documentSyncWorkProvider;
        private Provider endpointHostProvider;
        private Provider entityLoaderModuleProvider;
        private Provider entityLoaderProvider;
        private Provider fileLocalSourceProvider;
        private Provider folderLocalSourceProvider;
        private Provider groupLocalSourceProvider;
        private Provider groupRepositoryProvider;
        private Provider groupUpdateSchedulerProvider;
        private Provider groupUpdaterProvider;
        private Provider idGeneratorProvider;
        private Provider logoutHandlerProvider;
        private Provider mediaPlayerProvider;
        private Provider memberLookupProvider;
        private Provider memberRepositoryProvider;
        private Provider monthFormatterProvider;
        private Provider notificationManagerProvider;
        private Provider notificationPresenterProvider;
        private Provider overviewRepositoryProvider;
        private Provider pushPayloadParserProvider;
        private Provider readingStateProvider;
        private Provider reminderSchedulerProvider;
        private Provider remoteLoggerProvider;
        private Provider searchIndexProvider;
        private Provider settingsStoreProvider;
        private Provider syncEventsProvider;
        private Provider syncManagerProvider;
        private Provider syncSchedulerProvider;
        private Provider syncStateDaoProvider;
        private Provider taskLocalSourceProvider;
        private Provider taskRepositoryProvider;
        private Provider timeFormatterProvider;
        private Provider trackingServiceProvider;
        private Provider uploadServiceProvider;
        private Provider voteDocumentLinkProvider;
        private Provider voteLocalSourceProvider;
        private Provider voteRepositoryProvider;

        private final appcore.DataModule dataModule;

        private final App app;

        private final app.di.providers.NetworkModule networkModule;

        private final ch.velsator.boardroom.repository.room.RoomRepositoryModule roomRepositoryModule;

        private final AppComponentImpl appComponentImpl = this;

        private AppComponentImpl(api.ApiServiceFactory trackingModule, events.EventsModule eventsModule,
                factory.ClientFactory settingsModule, app.di.providers.NetworkModule networkModule,
                lifecycle.LifecycleModule lifecycleModule, connectivity.ConnectivityModule connectivityModule,
                files.FilesModule filesModule, search.SearchModule searchModule,
                ch.velsator.boardroom.repository.room.RoomRepositoryModule roomRepositoryModule,
                appcore.DataModule dataModule, app.settings.storage.PreferencesModule authModule,
                annotations.AnnotationsModule annotationsModule, app.instance.InstanceCreator mediaModule, App app,
                module.AppModule entityLoaderModule) {
            this.dataModule = dataModule;
            this.app = app;
            this.networkModule = networkModule;
            this.roomRepositoryModule = roomRepositoryModule;
            initializeAppBindings(app, entityLoaderModule, authModule);
            initializeSyncProviders(trackingModule, eventsModule, settingsModule, networkModule, lifecycleModule, connectivityModule, filesModule, searchModule, roomRepositoryModule, dataModule, authModule, annotationsModule, mediaModule, app, entityLoaderModule);
            initializeNotificationProviders(trackingModule, eventsModule, settingsModule, networkModule, lifecycleModule, connectivityModule, filesModule, searchModule, roomRepositoryModule, dataModule, authModule, annotationsModule, mediaModule, app, entityLoaderModule);
            initializeRepositoryProviders(trackingModule, eventsModule, settingsModule, networkModule, lifecycleModule, connectivityModule, filesModule, searchModule, roomRepositoryModule, dataModule, authModule, annotationsModule, mediaModule, app, entityLoaderModule);
            initializeUtilityProviders(trackingModule, eventsModule, settingsModule, networkModule, lifecycleModule, connectivityModule, filesModule, searchModule, roomRepositoryModule, dataModule, authModule, annotationsModule, mediaModule, app, entityLoaderModule);
        }

        /**
         * The app-level bindings that App, the workers and the screens read, built from the tree's modules and factories;
         * it runs first, so every factory created later gets these providers already assigned.
         */
        private void initializeAppBindings(App application, module.AppModule entityLoaderModule, final PreferencesModule preferencesModule) {
            // The bound instances and the module values that everything below is built from.
            applicationProvider = InstanceFactory.create(application);
            resourcesProvider = ResourcesFactory.create(applicationProvider);
            contextProvider = AppModule_ProvideContextFactory.create(entityLoaderModule);
            dispatchersProvider = RemoteConfigFactory.create();
            clockProvider = ServiceFactory.create();
            sharedPreferencesProvider = DoubleCheck.provider(PreferencesModule_ProvidePreferencesFactory.create(
                    preferencesModule, applicationProvider));
            mdkStorageProvider = DoubleCheck.provider(MdkStorage_Factory.create());
            sessionManagerProvider = DoubleCheck.provider(SessionManager_Factory.create(mdkStorageProvider, dispatchersProvider));
            appWiperProvider = DoubleCheck.provider(new Provider() { @Override public Object get() { return new app.security.AppWiper((Context) contextProvider.get(), (SharedPreferences) sharedPreferencesProvider.get(), (SharedPreferences) sharedPreferencesProvider.get(), (app.session.SessionManager) sessionManagerProvider.get()); } });
            roomContextProvider = InstanceFactory.create(new app.room.RoomContext());
            // The JSON set-up (NetworkModule.provideMoshi over JsonAdapters' enum adapters, keyed by class) and the
            // opened database (RoomRepositoryModule.provideMainDatabase) that every DAO below is built from.
            final JsonAdapters jsonAdapters = new JsonAdapters();
            moshiProvider = DoubleCheck.provider(MoshiFactory.create(networkModule, InstanceFactory.create(ImmutableMap.builder()
                    .put(ch.velsator.boardroom.sync.api.models.AssigneeType.class, jsonAdapters.assigneeTypeAdapter())
                    .put(ch.velsator.boardroom.feature.deviceactions.model.DataActionState.class, jsonAdapters.dataActionStateAdapter())
                    .put(ch.velsator.boardroom.feature.deviceactions.model.DeviceActionType.class, jsonAdapters.deviceActionTypeAdapter())
                    .put(ch.velsator.boardroom.sync.api.models.DecisionState.class, jsonAdapters.decisionStateAdapter())
                    .put(ch.velsator.boardroom.feature.featurerequest.FeatureRequestType.class, jsonAdapters.featureRequestTypeAdapter())
                    .put(ch.velsator.boardroom.sync.api.models.MeetingFeedbackQuestionType.class, jsonAdapters.meetingFeedbackQuestionTypeAdapter())
                    .put(ch.velsator.boardroom.feature.notification.models.NotificationType.class, jsonAdapters.notificationTypeAdapter())
                    .put(ch.velsator.boardroom.feature.auth.model.ProveType.class, jsonAdapters.proveTypeAdapter())
                    .put(ch.velsator.boardroom.feature.search.entities.SearchResultType.class, jsonAdapters.searchResultTypeAdapter())
                    .put(ch.velsator.boardroom.sync.api.models.SegmentType.class, jsonAdapters.segmentTypeAdapter())
                    .put(ch.velsator.boardroom.feature.melrivik.api.callbacks.SocketError.class, jsonAdapters.socketErrorAdapter())
                    .put(ch.velsator.boardroom.core.socket.SocketResponseStatus.class, jsonAdapters.socketResponseStatusAdapter())
                    .put(ch.velsator.boardroom.feature.auth.model.State.class, jsonAdapters.stateAdapter())
                    .put(ch.velsator.boardroom.sync.api.models.TaskState.class, jsonAdapters.taskStateAdapter())
                    .put(ch.velsator.boardroom.feature.userstate.entities.UserStateType.class, jsonAdapters.userStateTypeAdapter())
                    .put(app.json.value.JsonValue.class, jsonAdapters.nullSafeAdapter())
                    .build())));
            endpointRepositoryProvider = DoubleCheck.provider(new Provider() { @Override public Object get() { return preferencesModule.provideEndpointStore((SharedPreferences) sharedPreferencesProvider.get()); } });
            keyHolderProvider = DoubleCheck.provider((Provider) () -> new app.encryption.PreferencesKeyHolder((SharedPreferences) sharedPreferencesProvider.get()));
            Provider masterKeyLoader = DoubleCheck.provider(new Provider() { @Override public Object get() {
                CipherFactory cipherFactory = new CipherFactory();
                KeyHolder keyHolder = (KeyHolder) keyHolderProvider.get();
                return new MasterKeyLoader(new AndroidKeyManager(keyHolder, new AndroidKeystoreCryptor(keyHolder, cipherFactory)),
                        (MdkStorage) mdkStorageProvider.get(), new CipherCryptor(cipherFactory)); } });
            dbLockProvider = DoubleCheck.provider(di.room.CoroutineScopeFactory.create(roomRepositoryModule));
            databaseProvider = DoubleCheck.provider(di.room.MainDatabaseFactory.create(roomRepositoryModule, contextProvider, endpointRepositoryProvider, masterKeyLoader,
                    dbLockProvider, dispatchersProvider, jsonListProvider(jsonAdapters, 0), jsonListProvider(jsonAdapters, 1), jsonListProvider(jsonAdapters, 2),
                    jsonListProvider(jsonAdapters, 3), dbReadyFlagProvider = DoubleCheck.provider(di.room.CoroutineScopeFactory.create(roomRepositoryModule)),
                    sharedPreferencesProvider));
            // The DAOs (RoomRepositoryModule.provide*Dao), unscoped like the factories that read them.
            agendaDaoProvider = di.room.MeetingDaoFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider);
            noteDaoProvider = di.room.AgendaDaoFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider);
            attachmentDaoProvider = di.room.DocumentDaoFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider);
            fileSystemProvider = di.room.EntityWithParamItemFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider);
            searchDatabaseProvider = (Provider) () -> roomRepositoryModule.provideSettingsDao((kotlinx.coroutines.Deferred) databaseProvider.get(), (SchedulerProvider) dispatchersProvider.get());
            welroZoDaoProvider = di.room.EntityWithParamIndexFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider);
            // The sign-in state (PreferencesModule's session and host stores, the auth module's AuthStateManager and refresher)
            // and the network that NetworkModule builds on it.
            appSessionStoreProvider = DoubleCheck.provider((Provider) () -> preferencesModule.provideSessionStore(
                    (SharedPreferences) sharedPreferencesProvider.get(), (ch.velsator.boardroom.core.endpoint.EndpointHolder) endpointRepositoryProvider.get()));
            dynamicHostStoreProvider = DoubleCheck.provider((Provider) () -> preferencesModule.provideDynamicHostStore((SharedPreferences) sharedPreferencesProvider.get()));
            authStateManagerProvider = DoubleCheck.provider((Provider) () -> authModuleProvides.provideAuthStateManager(
                    (ApiService) apiServiceProvider.get(), (app.auth.Repository) appSessionStoreProvider.get()));
            Provider authorizationService = DoubleCheck.provider((Provider) () -> authModuleProvides.provideAuthService((Context) contextProvider.get()));
            Provider refresher = DoubleCheck.provider((Provider) () -> authModuleProvides.provideAuthRequestHandler(authModuleProvides.provideMutex(),
                    (net.openid.appauth.AuthorizationService) authorizationService.get(), (app.auth2.AuthStateManager) authStateManagerProvider.get()));
            systemInformationProvider = ContextServiceFactory.create(networkModule, contextProvider);
            authInterceptorProvider = DoubleCheck.provider(ClientConfigFactory.create(networkModule, refresher));
            loggingInterceptorProvider = DoubleCheck.provider(LoggingInterceptorFactory.create(networkModule, LoggerFactory.create(networkModule)));
            Provider userAgent = ConfigStringFactory.create(networkModule, systemInformationProvider);
            okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModule, OkHttpBuilderFactory.create(networkModule,
                    (Provider) () -> new app.network.auth.ConnectivityInterceptor((app.network.NetworkMonitor) networkMonitorProvider.get()),
                    (Provider) () -> new app.network.auth.HeaderInterceptor((String) userAgent.get()), authInterceptorProvider, loggingInterceptorProvider,
                    (Provider) () -> null, BooleanFlagFactory.create())));
            retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModule, moshiProvider, okHttpClientProvider,
                    EndpointUrlFactory.create(networkModule, endpointRepositoryProvider, dynamicHostStoreProvider)));
            // The services over Retrofit, the network state and the repositories built straight from the database; the graph's
            // later nodes take these providers when they are created, so they are assigned here.
            failureMapperProvider = FailureMapper_Factory.create(moshiProvider);
            utcClockProvider = CacheProvider.getInstance();
            networkMonitorProvider = DoubleCheck.provider(NetworkMonitor_Factory.create((Provider) () -> connectivityManagerProvider.get(), dispatchersProvider));
            networkStateProvider = ComponentFactory.create(networkMonitorProvider);
            boardroomServiceProvider = StorageFactory.create(networkModule, retrofitProvider);
            syncApiProvider = CacheRepositoryFactory.create(networkModule, retrofitProvider);
            privateDocumentSyncRepositoryProvider = di.room.TaskRepositoryFactory.create(roomRepositoryModule, databaseProvider);
            libraryRepositoryProvider = di.room.EntityWithParamGroupFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider, (Provider) () -> apiServiceProvider.get());
            biometricsSupportProvider = BiometricAvailability_Factory.create(sharedPreferencesProvider, contextProvider);
            // App's own fields (injectApp). The app names no crash-reporting DSN, so the Sentry client is Sentry's own
            // default, whose no-op connection sends nothing; the ReportSender reports through it.
            analyticsContextProvider = DoubleCheck.provider((Provider) () -> new app.analytics.AnalyticsContext((app.network.NetworkMonitor) networkMonitorProvider.get()));
            eventTrackerProvider = DoubleCheck.provider((Provider) () -> new app.analytics.AnalyticsTracker(BooleanFlagFactory.provideBooleanFlag(),
                    (ApiService) apiServiceProvider.get(), new setup.InternalUserChecker((ApiService) apiServiceProvider.get()),
                    (app.analytics.AnalyticsContext) analyticsContextProvider.get()));
            iterationCalibratorProvider = DoubleCheck.provider((Provider) () -> new IterationCalibrator((app.encryption.EncryptionService) appSessionStoreProvider.get()));
            sentryClientProvider = DoubleCheck.provider((Provider) () -> io.sentry.SentryClientFactory.sentryClient());
            reportSenderProvider = DoubleCheck.provider((Provider) () -> new ReportSender((io.sentry.SentryClient) sentryClientProvider.get()));
            sentryTreeProvider = DoubleCheck.provider((Provider) () -> new SentryTree((io.sentry.SentryClient) sentryClientProvider.get()));
            sentrySetupProvider = DoubleCheck.provider((Provider) () -> new SentrySetup((ReportSender) reportSenderProvider.get(), (ApiService) apiServiceProvider.get()));
            logArchiverProvider = DoubleCheck.provider((Provider) () -> new LogArchiver((Context) contextProvider.get(), (KeyHolder) keyHolderProvider.get()));
            Provider deviceActionApi = (Provider) () -> trackingServiceProvider.get();
            deviceActionProcessorProvider = DoubleCheck.provider((Provider) () -> new DeviceActionProcessor((app.deviceactions.DeviceActionApi) deviceActionApi.get(),
                    new device.actions.DeviceActionExecutor((app.deviceactions.DeviceActionApi) deviceActionApi.get(), ImmutableMap.of(
                            ch.velsator.boardroom.feature.deviceactions.model.DeviceActionType.WipeDevice, new device.actions.WiperHandler((app.security.AppWiper) appWiperProvider.get()),
                            ch.velsator.boardroom.feature.deviceactions.model.DeviceActionType.DebugReport, new device.actions.LogFileHandler((LogArchiver) logArchiverProvider.get()))),
                    (app.auth.StateHolder) authStateManagerProvider.get(), (SessionManager) sessionManagerProvider.get(), (SchedulerProvider) dispatchersProvider.get()));
            // What the sync workers take from the app level: the file store and its cipher (KeyManager over the stored keys),
            // the file download queue and its failure handler, and the repositories the tasks read.
            keyManagerProvider = DoubleCheck.provider((Provider) () -> new app.security.KeyManager((MdkStorage) mdkStorageProvider.get(),
                    (app.encryption.EncryptionService) appSessionStoreProvider.get(), (app.encryption.SecureStorage) bookmarkRepositoryProvider.get(), new CipherFactory()));
            dataCipherProvider = DoubleCheck.provider((Provider) () -> new app.crypto2.DataCipher((app.security.KeyManager) keyManagerProvider.get(), new CipherCryptor(new CipherFactory())));
            documentStorageProvider = DoubleCheck.provider((Provider) () -> new app.document.storage.DocumentStorage((app.crypto2.Cryptor2) dataCipherProvider.get(),
                    (ch.velsator.boardroom.core.endpoint.EndpointHolder) endpointRepositoryProvider.get(), (Context) contextProvider.get()));
            roomLogoSourceProvider = (Provider) () -> new app.sync.RoomLogoRepository((kotlinx.coroutines.Deferred) commentLocalSourceProvider.get());
            setLocaleProvider = (Provider) () -> new locale.SetLocale((Context) contextProvider.get(), new language.SharedPrefsLanguageStore((SharedPreferences) sharedPreferencesProvider.get()));
            notificationBuilderFactoryProvider = (Provider) () -> new app.notification.DefaultNotificationBuilderFactory((Context) contextProvider.get());
            loaderSourceProvider = (Provider) () -> roomRepositoryModule.provideLoaderSource((kotlinx.coroutines.Deferred) databaseProvider.get(), (SchedulerProvider) dispatchersProvider.get());
            // Notifications: the push payload's cipher and parser, the device registration that sends the push key, and
            // NotificationCenter over them.
            notificationCryptoProvider = DoubleCheck.provider((Provider) () -> new app.crypto.NotificationCrypto((app.crypto2.DataCipher) dataCipherProvider.get(),
                    new app.crypto.NotificationKeyStore((SharedPreferences) sharedPreferencesProvider.get(), (app.crypto2.DataCipher) dataCipherProvider.get())));
            deviceInfoSenderProvider = DoubleCheck.provider((Provider) () -> new DeviceInfoSender((SystemInformation) systemInformationProvider.get(),
                    (app.auth.api.AuthApi) uploadServiceProvider.get(), (app.crypto.NotificationCrypto) notificationCryptoProvider.get(),
                    new app.auth.ReadinessFlow((kotlinx.coroutines.flow.Flow) networkStateProvider.get(), (app.auth.Repository) appSessionStoreProvider.get(),
                            (app.auth2.AuthStateManager) authStateManagerProvider.get()), (SchedulerProvider) dispatchersProvider.get()));
            dashedDateFormatterProvider = DoubleCheck.provider(TertiaryLocaleFactory.create(DefaultLocaleFactory.create()));
            notificationCenterProvider = DoubleCheck.provider((Provider) () -> new NotificationCenter((Context) contextProvider.get(), (DeviceInfoSender) deviceInfoSenderProvider.get(),
                    (app.crypto.NotificationCrypto) notificationCryptoProvider.get(),
                    new ch.velsator.boardroom.feature.notification.models.NotificationCodec((Moshi) moshiProvider.get()),
                    (org.threeten.bp.format.DateTimeFormatter) dateFormatterProvider.get(), (org.threeten.bp.format.DateTimeFormatter) timeFormatterProvider.get(),
                    (org.threeten.bp.format.DateTimeFormatter) dashedDateFormatterProvider.get(), (org.threeten.bp.Clock) utcClockProvider.get(), resources()));
            // What the start's screens take (MainActivity, sign-in, set-up): sign-in (LoginFlow, the auth module's AuthController),
            // the work queue's state, the own room member, the current activity and the stored screen state.
            androidWorkManagerProvider = (Provider) () -> androidx.work.WorkManager.getInstance((Context) contextProvider.get());
            authControllerProvider = DoubleCheck.provider((Provider) () -> authModuleProvides.provideAuthRepository(authModuleProvides.provideMutex(),
                    (net.openid.appauth.AuthorizationService) authorizationService.get(), getApiUrl(this), (app.auth2.AuthStateManager) authStateManagerProvider.get(),
                    (SystemInformation) systemInformationProvider.get(), (sync.api.service.SyncService) syncApiProvider.get(), (ApiService) apiServiceProvider.get(),
                    new app.auth2.AuthRequestFactory(), authModuleProvides.provideCustomTabBuilder((Context) contextProvider.get()), (ReportSender) reportSenderProvider.get()));
            syncStatusUseCaseProvider = (Provider) () -> new app.sync5.SyncStatusUseCase((androidx.work.WorkManager) androidWorkManagerProvider.get());
            syncStatusRepositoryProvider = DoubleCheck.provider((Provider) () -> new app.sync5.SyncStatusRepository((androidx.work.WorkManager) androidWorkManagerProvider.get()));
            commentsRemoteSourceProvider = di.room.EntityWithParamTagFactory.create(roomRepositoryModule, fileSystemProvider, dispatchersProvider);
            roomMemberIdentityProvider = (Provider) () -> new app.main.RoomMemberIdentity((ApiService) apiServiceProvider.get(), (kotlinx.coroutines.Deferred) fileSystemProvider.get());
            currentActivityProvider = DoubleCheck.provider((Provider) () -> new activity.CurrentActivityProvider((android.app.Application) applicationProvider.get()));
            // Made with the graph, before any activity starts, so that it sees MainActivity resume (the tools' sheets).
            currentActivityProvider.get();
            flowStateStoreProvider = DoubleCheck.provider((Provider) () -> new app.state2.FlowStateStore(
                    new app.state2.EndpointScopedPrefs((SharedPreferences) sharedPreferencesProvider.get(), (ch.velsator.boardroom.core.endpoint.EndpointHolder) endpointRepositoryProvider.get()),
                    new JsonAdapters().stringMapAdapter((Moshi) moshiProvider.get())));
            uiStateHandlerProvider = (Provider) () -> new ui.UiStateHandler((app.state2.FlowStateStore) flowStateStoreProvider.get());
            // The avatars and logos that list rows decrypt from the file store.
            modelCreatorProvider = cybevel.ModelFactoryProvider.create(documentStorageProvider, dataCipherProvider);
            // What the other screens' view models take (graph-b's second list).
            presentationModeFlowsProvider = DoubleCheck.provider((Provider) () -> new melrivik.PresentationModeFlows((melrivik.PresentationModeViewModel) downloadManagerProvider.get()));
            screenViewProvider = (Provider) () -> new videocall.jitsi.VideoCallBroadcastRegistrar((Context) contextProvider.get());
            syncMeetingCommentsProvider = (Provider) () -> new app.comments2.SyncMeetingComments((sync.api.service.SyncApi) syncApiProvider.get(), (app.comments2.CommentsApi) groupRepositoryProvider.get());
            profileLookupUseCaseProvider = (Provider) () -> new app.ui.meetings.ProfileLookupUseCase((app.ui.meetings.MeetingsSource) annotationRepositoryProvider.get());
            valueLookupUseCaseProvider = (Provider) () -> new app.ui.meetings.ValueLookupUseCase((app.ui.meetings.MeetingsSource) annotationRepositoryProvider.get());
            nameLookupUseCaseProvider = (Provider) () -> new app.ui.meetings.NameLookupUseCase((app.ui.meetings.MeetingsSource) annotationRepositoryProvider.get());
            participantPreferencesProvider = (Provider) () -> new ParticipantPreferences((SharedPreferences) sharedPreferencesProvider.get());
            deviceActionApiProvider = deviceActionApi;
            syncAmbassadorStateProvider = (Provider) () -> new SyncAmbassadorState((sync.api.service.BoardroomService) boardroomServiceProvider.get(),
                    (ParticipantPreferences) participantPreferencesProvider.get(), (FailureMapper) failureMapperProvider.get(), (SchedulerProvider) dispatchersProvider.get());
            localSourceProvider = (Provider) () -> new app.sync.SearchQueryRepository((kotlinx.coroutines.Deferred) notificationLocalSourceProvider.get());
            featureRequestSenderProvider = (Provider) () -> new sync2.FeatureRequestSender((sync.api.service.BoardroomService) boardroomServiceProvider.get());
            phoneNumberFormatterProvider = (Provider) () -> new app.profile.PhoneNumberFormatter(new app.instance.InstanceCreator().create((Context) contextProvider.get()),
                    (ApiService) apiServiceProvider.get());
            userProfileUpdaterProvider = (Provider) () -> new app.profile.UserProfileUpdater((SchedulerProvider) dispatchersProvider.get(),
                    (sync.api.service.BoardroomService) boardroomServiceProvider.get(), (FailureMapper) failureMapperProvider.get(), (app.profile.ProfileRepository) memberRepositoryProvider.get());
            healthMonitorProvider = DoubleCheck.provider((Provider) () -> new monitoring.HealthMonitor());
            // The graph's own names for these bindings (read by the factories that initializeSyncProviders and the
            // methods after it create); those assigned later are read through at get().
            accountManagerProvider = (Provider) () -> apiServiceProvider.get();
            credentialsStoreProvider = appSessionStoreProvider;
            messageBusProvider = reportSenderProvider;
            timeSourceProvider = eventTrackerProvider;
            connectivityMonitorProvider = (Provider) () -> failureMapperProvider.get();
            workManagerProvider = okHttpClientProvider;
            workConstraintsProvider = documentStorageProvider;
            workSchedulerProvider = (Provider) () -> meetingRepositoryProvider.get();
            downloadStoreProvider = melrivik.WebSocketTokenFetcher_Factory.create((Provider) () -> uploadServiceProvider.get(), connectivityMonitorProvider);
            downloadQueueProvider = roomMemberIdentityProvider;
            tokenStorageProvider = userAgent;
            sessionKeysProvider = EndpointTokenFactory.create(networkModule, endpointRepositoryProvider, dynamicHostStoreProvider);
            endpointSelectorProvider = dynamicHostStoreProvider;
            appLockManagerProvider = deviceActionProcessorProvider;
            notificationChannelsProvider = deviceInfoSenderProvider;
            notificationSettingsProvider = notificationCryptoProvider;
            meetingIntentFactoryProvider = (Provider) () -> dateFormatterProvider.get();
            documentIntentFactoryProvider = (Provider) () -> timeFormatterProvider.get();
            messageIntentFactoryProvider = dashedDateFormatterProvider;
            appScopeProvider = (Provider) () -> utcClockProvider.get();
            // The file viewer's and the library's app-level parts (graph-b's 13:24 list).
            decryptedDocumentLoaderProvider = (Provider) () -> new ch.velsator.boardroom.feature.fileviewer.DecryptedDocumentLoader((Context) contextProvider.get(), (app.security.KeyManager) keyManagerProvider.get());
            meetingMetadataFetcherProvider = (Provider) () -> new app.fileviewer.annotations.MeetingMetadataFetcher((app.fileviewer.annotations.LoaderSource) loaderSourceProvider.get());
            corporateLibraryMetadataFetcherProvider = (Provider) () -> new app.fileviewer.annotations.CorporateLibraryMetadataFetcher((app.fileviewer.annotations.LoaderSource) loaderSourceProvider.get());
            privateLibraryMetadataFetcherProvider = (Provider) () -> new app.fileviewer.annotations.PrivateLibraryMetadataFetcher((app.fileviewer.annotations.LoaderSource) loaderSourceProvider.get());
            documentCacheCheckerProvider = (Provider) () -> new app.fileviewer.annotations.DocumentCacheChecker((app.fileviewer.annotations.LoaderSource) loaderSourceProvider.get());
            dispatchedDocumentCacheCheckerProvider = (Provider) () -> new app.fileviewer.annotations.DispatchedDocumentCacheChecker((app.fileviewer.annotations.LoaderSource) loaderSourceProvider.get(),
                    (SchedulerProvider) dispatchersProvider.get());
            encryptedFileReaderProvider = (Provider) () -> new app.keystore.EncryptedFileReader((app.crypto2.Cryptor2) dataCipherProvider.get());
            markTaskWaitingProvider = (Provider) () -> new app.document.storage.MarkTaskWaiting((app.planner.SyncDao) meetingRepositoryProvider.get());
            markTaskDoneProvider = (Provider) () -> new app.document.storage.MarkTaskDone((app.planner.SyncDao) meetingRepositoryProvider.get());
            markTaskWrongPasswordProvider = (Provider) () -> new app.document.storage.MarkTaskWrongPassword((app.planner.SyncDao) meetingRepositoryProvider.get());
            findMemberUseCaseProvider = (Provider) () -> new app.comments2.FindMemberUseCase((app.comments2.CommentsRemoteSource) commentsRemoteSourceProvider.get(), (ApiService) apiServiceProvider.get());
            documentLoaderProvider = (Provider) () -> new app.fileviewer.render.DocumentLoader((app.document.storage.DocumentStorage) documentStorageProvider.get(),
                    (ch.velsator.boardroom.feature.fileviewer.DecryptedDocumentLoader) decryptedDocumentLoaderProvider.get(),
                    (app.comments2.FindMemberUseCase) findMemberUseCaseProvider.get(), (Context) contextProvider.get());
            documentDownloaderProvider = (Provider) () -> new app.document.storage.DocumentDownloader((app.planner.SyncDao) meetingRepositoryProvider.get(),
                    (app.document.storage.DocumentStorage) documentStorageProvider.get(),
                    new app.document.storage.MarkFileNotPresentUseCase((app.planner.SyncDao) meetingRepositoryProvider.get()), (app.planner.SyncDao) meetingRepositoryProvider.get());
            // graph-b's ordinal and alias readings (ActivityComponentImpl's third piece, the comments view model).
            meetingSyncRepositoryProvider = di.room.QuadParamListFactory.create(roomRepositoryModule, welroZoDaoProvider, noteDaoProvider, attachmentDaoProvider);
            keyDerivatorProvider = (Provider) () -> new app.crypto2.Pbkdf2KeyDeriver((app.encryption.EncryptionService) appSessionStoreProvider.get());
            androidKeystoreCryptorProvider = (Provider) () -> new AndroidKeystoreCryptor((KeyHolder) keyHolderProvider.get(), new CipherFactory());
            commentSentryReporterProvider = (Provider) () -> new app.comments2.CommentSentryReporter((SchedulerProvider) dispatchersProvider.get(), (ReportSender) reportSenderProvider.get());
            syncCommentThreadStateProvider = (Provider) () -> new ch.velsator.boardroom.feature.comments.SyncCommentThreadState((sync.api.service.BoardroomService) boardroomServiceProvider.get(),
                    (FailureMapper) failureMapperProvider.get(), (app.comments2.CommentsApi) groupRepositoryProvider.get());
        }

        private void initializeSyncProviders(api.ApiServiceFactory trackingModule, events.EventsModule eventsModule,
                factory.ClientFactory settingsModule, app.di.providers.NetworkModule networkModule,
                lifecycle.LifecycleModule lifecycleModule, connectivity.ConnectivityModule connectivityModule,
                files.FilesModule filesModule, search.SearchModule searchModule,
                ch.velsator.boardroom.repository.room.RoomRepositoryModule roomRepositoryModule,
                appcore.DataModule dataModule, app.settings.storage.PreferencesModule authModule,
                annotations.AnnotationsModule annotationsModule, app.instance.InstanceCreator mediaModule, App app,
                module.AppModule entityLoaderModule) {
            // Each provider has to be assigned before any factory that takes it is created,
            // because the factory keeps the reference it was given; a field still null at that
            // point stays null inside the factory. The four initialize methods and the lines
            // inside them run in this order for that reason.
            sessionStoreProvider = SingleCheck.provider(SocketConnectionConfig_Factory.create(tokenStorageProvider, sessionKeysProvider));
            // The assignment inside the cast keeps the factory in the field and also as a typed
            // local that is handed on. The factory itself is unscoped, so every get() builds a new
            // converter; only the DoubleCheck wrappers hold one instance.
            app.socket2.SocketPayloadParser_Factory jsonConverterFactory = (app.socket2.SocketPayloadParser_Factory) (jsonConverterProvider = SocketPayloadParser_Factory.create(moshiProvider));
            authApiProvider = DoubleCheck.provider((Provider) () -> networkModule.provideSocketManager((app.socket.SocketConnectionConfig) sessionStoreProvider.get(), (app.socket2.SocketPayloadParser) jsonConverterFactory.get()));
            // resourcesProvider is assigned inside the argument, so it is set before
            // downloadTextsProvider is built from it.
            melrivik.TimerLabelFormatter_Factory downloadTextsFactory = (melrivik.TimerLabelFormatter_Factory) (downloadTextsProvider = melrivik.TimerLabelFormatter_Factory.create(resourcesProvider = ResourcesFactory.create(applicationProvider)));
            downloadManagerProvider = DoubleCheck.provider(melrivik.PresentationModeViewModel_Factory.create(downloadStoreProvider, downloadQueueProvider, authApiProvider, connectivityMonitorProvider, downloadTextsFactory, dispatchersProvider));
            apiServiceProvider = DoubleCheck.provider(new Provider() { @Override public Object get() { return new app.settings.storage.SetupStore((SharedPreferences) sharedPreferencesProvider.get()); } });
            meetingDaoProvider = di.room.TaskRepositoryFactory.create(roomRepositoryModule, databaseProvider);
            // documentLocalSourceProvider is assigned inline. It is used afterwards by the folder
            // repository, the vote document link and document search, so it must exist before
            // those are built.
            documentRepositoryProvider = di.room.UserStateSyncRepositoryFactory.create(roomRepositoryModule, documentLocalSourceProvider = di.room.PreferenceDaoFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider));
            // The log formatter and crash reporter factories are created inline. Only the
            // Translations wrapped around them is held as one instance.
            Provider translations = translationsProvider = DoubleCheck.provider(SyncStarter_Factory.create(UpSyncUserStatesScheduler_Factory.create(), ForegroundTracker_Factory.create()));
            // localizedContentProvider is assigned inline here; initializeUtilityProviders hands
            // it to the content translator later.
            contentCacheProvider = DoubleCheck.provider(userstate.UserStateSaver_Factory.create(localizedContentProvider = UserStateUpdater_Factory.create(documentRepositoryProvider, translations), dispatchersProvider));
            agendaLocalSourceProvider = di.room.EntityWithParamOptionFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider);
            di.room.EntityWithParamSummaryFactory memberLocalSourceFactory = (di.room.EntityWithParamSummaryFactory) (memberLocalSourceProvider = di.room.EntityWithParamSummaryFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider));
            meetingRepositoryProvider = di.room.SyncRepositoryFactory.create(roomRepositoryModule, agendaLocalSourceProvider, agendaDaoProvider, attachmentDaoProvider, memberLocalSourceFactory, dispatchersProvider);
            apiUrlProvider = EndpointUrlFactory.create(networkModule, endpointRepositoryProvider, endpointSelectorProvider);
            httpCacheProvider = (Provider) () -> authModuleProvides.provideCustomTabBuilder((Context) contextProvider.get());
            // A single HTTP client is shared across all users of this provider. The user-agent
            // interceptor factory is made inline and gets no field of its own.
            Provider httpClient = httpClientProvider = authControllerProvider;
            accountRefresherProvider = DoubleCheck.provider(UserSetupSync_Factory.create(syncApiProvider, accountManagerProvider, credentialsStoreProvider, httpClient));
            notificationLocalSourceProvider = di.room.EntityWithParamListFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider);
            // The sync override is absent, so the guard built from syncGuardProvider receives an
            // empty Optional. This matches syncGuard(), which passes Optional.empty() directly.
            Provider syncOverride = syncOverrideProvider = AppComponent2.emptyOptionalProvider;
            // Unscoped: each get() yields a new guard, as each call to syncGuard() does.
            syncGuardProvider = SyncFailureHandler_Factory.create(meetingRepositoryProvider, syncOverride, timeSourceProvider, connectivityMonitorProvider);
            syncWorkRequesterProvider = FileDownloader_Factory.create(workManagerProvider, workConstraintsProvider, connectivityMonitorProvider, timeSourceProvider, meetingRepositoryProvider);
        }

        private void initializeNotificationProviders(api.ApiServiceFactory trackingModule, events.EventsModule eventsModule,
                factory.ClientFactory settingsModule, app.di.providers.NetworkModule networkModule,
                lifecycle.LifecycleModule lifecycleModule, connectivity.ConnectivityModule connectivityModule,
                files.FilesModule filesModule, search.SearchModule searchModule,
                ch.velsator.boardroom.repository.room.RoomRepositoryModule roomRepositoryModule,
                appcore.DataModule dataModule, app.settings.storage.PreferencesModule authModule,
                annotations.AnnotationsModule annotationsModule, app.instance.InstanceCreator mediaModule, App app,
                module.AppModule entityLoaderModule) {
            // syncWorkRequesterProvider is assigned at the end of initializeSyncProviders, which
            // is why that method has to run first.
            Provider syncSchedulerFactory = syncSchedulerProvider = (Provider) () -> new app.sync4.SyncFileFactory(syncWorkRequesterProvider);
            syncManagerProvider = DoubleCheck.provider(FileDownloadQueue_Factory.create(meetingRepositoryProvider, syncGuardProvider, syncSchedulerFactory));
            // commentLocalSourceProvider is assigned inline before the folder, annotation and
            // overview repositories receive it.
            commentRepositoryProvider = di.room.SingleParamMetaFactory.create(roomRepositoryModule, commentLocalSourceProvider = di.room.EntityWithParamKeyFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider));
            folderLocalSourceProvider = di.room.EntityWithParamRecordFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider);
            fileLocalSourceProvider = di.room.AnnotationDaoFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider);
            Provider idGenerator = idGeneratorProvider = DoubleCheck.provider(CacheProvider.getInstance());
            folderRepositoryProvider = di.room.RoomSyncRepositoryFactory.create(roomRepositoryModule, commentLocalSourceProvider, fileSystemProvider, folderLocalSourceProvider, fileLocalSourceProvider, documentLocalSourceProvider, idGenerator);
            di.room.GroupDaoFactory annotationLocalSourceFactory = (di.room.GroupDaoFactory) (annotationLocalSourceProvider = di.room.GroupDaoFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider));
            annotationRepositoryProvider = di.room.QuadParamFactory.create(roomRepositoryModule, agendaDaoProvider, commentLocalSourceProvider, annotationLocalSourceFactory);
            // DoubleCheck keeps the first formatter it builds, so the locale from LocaleFactory is
            // read once, on first use, and not again. The same holds for the time formatter here
            // and for the three formatters in initializeUtilityProviders.
            dateFormatterProvider = DoubleCheck.provider(PrimaryLocaleFactory.create(DefaultLocaleFactory.create()));
            timeFormatterProvider = DoubleCheck.provider(SecondaryLocaleFactory.create(DefaultLocaleFactory.create()));
            Provider pushPayloadParserFactory = pushPayloadParserProvider = ch.velsator.boardroom.feature.notification.models.NotificationCodec_Factory.create(moshiProvider);
            notificationPresenterProvider = notification.fcm.NotificationCenter_Factory.create(contextProvider, notificationChannelsProvider, notificationSettingsProvider, pushPayloadParserFactory, meetingIntentFactoryProvider, documentIntentFactoryProvider, messageIntentFactoryProvider, appScopeProvider, resourcesProvider);
            // Both fields are kept. authStateProvider hands out one shared instance, while a get()
            // on authStateFactoryProvider builds a new one each time.
            authStateProvider = DoubleCheck.provider(authStateFactoryProvider = (Provider) () -> authModule.provideToggleStore((SharedPreferences) sharedPreferencesProvider.get(), (ch.velsator.boardroom.core.endpoint.EndpointHolder) endpointRepositoryProvider.get()));
            mediaPlayerProvider = (Provider) () -> mediaModule.create((Context) contextProvider.get());
            app.sync2.SyncAllWorkEnqueuer_Factory remoteLoggerFactory = (app.sync2.SyncAllWorkEnqueuer_Factory) (remoteLoggerProvider = SyncAllWorkEnqueuer_Factory.create(accountRefresherProvider, timeSourceProvider, contextProvider, appLockManagerProvider));
            logoutHandlerProvider = DoubleCheck.provider(LoggedInChecker_Factory.create(credentialsStoreProvider));
            searchIndexProvider = di.room.NoteRepositoryFactory.create(roomRepositoryModule, searchDatabaseProvider);
        }

        private void initializeRepositoryProviders(api.ApiServiceFactory trackingModule, events.EventsModule eventsModule,
                factory.ClientFactory settingsModule, app.di.providers.NetworkModule networkModule,
                lifecycle.LifecycleModule lifecycleModule, connectivity.ConnectivityModule connectivityModule,
                files.FilesModule filesModule, search.SearchModule searchModule,
                ch.velsator.boardroom.repository.room.RoomRepositoryModule roomRepositoryModule,
                appcore.DataModule dataModule, app.settings.storage.PreferencesModule authModule,
                annotations.AnnotationsModule annotationsModule, app.instance.InstanceCreator mediaModule, App app,
                module.AppModule entityLoaderModule) {
            reminderSchedulerProvider = SentrySetup_Factory.create(messageBusProvider, accountManagerProvider);
            // voteLocalSourceProvider is set here and read again by voteDocumentLinkProvider
            // further down.
            voteRepositoryProvider = di.room.EntityWithParamDetailFactory.create(roomRepositoryModule, voteLocalSourceProvider = di.room.FeatureFlipperDaoFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider), dispatchersProvider);
            trackingServiceProvider = (Provider) () -> trackingModule.createApiService((retrofit2.Retrofit) retrofitProvider.get());
            taskRepositoryProvider = di.room.SingleParamSetFactory.create(roomRepositoryModule, taskLocalSourceProvider = di.room.EntityWithParamFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider));
            groupRepositoryProvider = di.room.CommentRepositoryFactory.create(roomRepositoryModule, groupLocalSourceProvider = di.room.CommentDaoFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider), dispatchersProvider);
            clipboardHelperProvider = ClipboardManagerFactory.create(contextProvider);
            biometricGateProvider = DoubleCheck.provider(setup.InternalUserChecker_Factory.create(accountManagerProvider));
            groupUpdateSchedulerProvider = DoubleCheck.provider(ModelCacheProvider.create(groupUpdaterProvider = CommentsSyncManagerFactory.create(syncApiProvider, groupRepositoryProvider)));
            reactions.AddQuickReactionUseCase_Factory agendaApiClientFactory = (reactions.AddQuickReactionUseCase_Factory) (agendaApiClientProvider = reactions.AddQuickReactionUseCase_Factory.create(syncApiProvider, connectivityMonitorProvider));
            agendaLoaderProvider = DoubleCheck.provider(reactions.CommentReactions_Factory.create(groupRepositoryProvider, agendaApiClientFactory));
            voteDocumentLinkProvider = di.room.FeatureFlipperRepositoryFactory.create(roomRepositoryModule, voteLocalSourceProvider, documentLocalSourceProvider);
            bookmarkRepositoryProvider = di.room.SingleParamCacheFactory.create(roomRepositoryModule, bookmarkLocalSourceProvider = di.room.NotificationDaoFactory.create(roomRepositoryModule, databaseProvider, dispatchersProvider));
            readingStateProvider = di.room.MeetingDetailsRepositoryFactory.create(roomRepositoryModule, agendaDaoProvider, noteDaoProvider, attachmentDaoProvider);
            memberRepositoryProvider = di.room.SingleParamValueFactory.create(roomRepositoryModule, memberLocalSourceProvider);
            settingsStoreProvider = (Provider) () -> settingsModule.createClient((Context) contextProvider.get());
            overviewRepositoryProvider = di.room.SextupleParamFactory.create(roomRepositoryModule, agendaDaoProvider, noteDaoProvider, groupLocalSourceProvider, commentLocalSourceProvider, folderLocalSourceProvider);
            memberLookupProvider = di.room.UserSyncRepositoryFactory.create(roomRepositoryModule, memberLocalSourceProvider);
            documentSyncWorkProvider = FileCleaner_Factory.create(workConstraintsProvider, workSchedulerProvider);
            attachmentSyncWorkProvider = DocumentLoader_Factory.create(workSchedulerProvider, workConstraintsProvider);
        }

        private void initializeUtilityProviders(api.ApiServiceFactory trackingModule, events.EventsModule eventsModule,
                factory.ClientFactory settingsModule, app.di.providers.NetworkModule networkModule,
                lifecycle.LifecycleModule lifecycleModule, connectivity.ConnectivityModule connectivityModule,
                files.FilesModule filesModule, search.SearchModule searchModule,
                ch.velsator.boardroom.repository.room.RoomRepositoryModule roomRepositoryModule,
                appcore.DataModule dataModule, app.settings.storage.PreferencesModule authModule,
                annotations.AnnotationsModule annotationsModule, app.instance.InstanceCreator mediaModule, App app,
                module.AppModule entityLoaderModule) {
            di.room.UserStateRepositoryFactory documentSearchFactory = (di.room.UserStateRepositoryFactory) (documentSearchProvider = di.room.UserStateRepositoryFactory.create(roomRepositoryModule, documentLocalSourceProvider));
            contentTranslatorProvider = DoubleCheck.provider(tooltip.TooltipController_Factory.create(localizedContentProvider, documentSearchFactory, dispatchersProvider));
            dateTimeFormatterProvider = DoubleCheck.provider(QuaternaryLocaleFactory.create(DefaultLocaleFactory.create()));
            dayFormatterProvider = DoubleCheck.provider(QuinaryLocaleFactory.create(DefaultLocaleFactory.create()));
            monthFormatterProvider = DoubleCheck.provider(SenaryLocaleFactory.create(DefaultLocaleFactory.create()));
            notificationManagerProvider = DoubleCheck.provider(NotificationManagerCompatFactory.create(contextProvider));
            uploadServiceProvider = DataSourceFactory.create(networkModule, retrofitProvider);
            connectivityManagerProvider = DoubleCheck.provider(ConnectivityManagerFactory.create(contextProvider));
            syncStateDaoProvider = new Provider() { @Override public Object get() { return di.room.MeetingFeedbackDaoFactory.provide(roomRepositoryModule, (kotlinx.coroutines.Deferred) databaseProvider.get()); } };
            // Injector factories of the activities, the service and the two user-state workers that
            // androidInjector() dispatches to; each get() returns a new factory over this component.
            mainActivityInjectorFactoryProvider = new Provider<ActivitySubcomponent.Factory>() {
                @Override
                public ActivitySubcomponent.Factory get() {
                    return new MainActivityFactory(appComponentImpl);
                }
            };
            videoCallActivityInjectorFactoryProvider = new Provider<AndroidInjector.Factory>() {
                @Override
                public AndroidInjector.Factory get() {
                    return new VideoCallActivityInjectorFactory(appComponentImpl);
                }
            };
            userStatesSyncWorkerInjectorFactoryProvider = new Provider<sync3.UserStatesSyncWorkerSubcomponent.Builder>() {
                @Override
                public sync3.UserStatesSyncWorkerSubcomponent.Builder get() {
                    return new UserStatesSyncWorkerSubcomponentFactory(appComponentImpl);
                }
            };
            upSyncUserStatesWorkerInjectorFactoryProvider = new Provider<AndroidInjector.Factory>() {
                @Override
                public AndroidInjector.Factory get() {
                    return new UpSyncUserStatesWorkerInjectorFactory(appComponentImpl);
                }
            };
            notificationServiceInjectorFactoryProvider = new Provider<AndroidInjector.Factory>() {
                @Override
                public AndroidInjector.Factory get() {
                    return new NotificationServiceInjectorFactory(appComponentImpl);
                }
            };
        }

        private App injectApp(App app) {
            // The Android injector goes in first through DaggerApplication's members injector; the
            // remaining fields belong to App.
            DaggerApplication_MembersInjector.injectAndroidInjector(app, androidInjector());
            App_MembersInjector.injectAnalytics(app, (EventTracker) eventTrackerProvider.get());
            // The lifecycle tracker and the user-state scheduler further down are built new on each
            // injection, not taken from a provider.
            App_MembersInjector.injectLifecycle(app, new ForegroundTracker());
            App_MembersInjector.injectAppMigration(app, versionMigrator());
            App_MembersInjector.injectComputePBKDF2Rounds(app, (IterationCalibrator) iterationCalibratorProvider.get());
            App_MembersInjector.injectNotificationsCenter(app, (NotificationCenter) notificationCenterProvider.get());
            App_MembersInjector.injectWorkerInjector(app, workerInjector());
            App_MembersInjector.injectCrashTree(app, (SentryTree) sentryTreeProvider.get());
            App_MembersInjector.injectDeviceActionManager(app, (DeviceActionProcessor) deviceActionProcessorProvider.get());
            // The user-state sync's trigger: SyncStatusMonitor, around the scheduler.
            App_MembersInjector.injectUserStateSyncScheduler(app, new app.sync3.SyncStatusMonitor(new ForegroundTracker(),
                    (SessionManager) sessionManagerProvider.get(), (app.sync5.SyncStatusRepository) syncStatusRepositoryProvider.get(),
                    new UserStatesSyncScheduler(), (org.threeten.bp.Clock) utcClockProvider.get(), (SchedulerProvider) dispatchersProvider.get()));
            App_MembersInjector.injectDbLock(app, (CompletableDeferred) dbLockProvider.get());
            App_MembersInjector.injectSetupSentryClient(app, (SentrySetup) sentrySetupProvider.get());
            App_MembersInjector.injectStethoUtils(app, new StethoUtils());
            App_MembersInjector.injectFileLoggingManager(app, (LogArchiver) logArchiverProvider.get());
            App_MembersInjector.injectAppState(app, (ReportSender) reportSenderProvider.get());
            return app;
        }

        /**
         * A new migrator on every call. No migration is registered, so the map is empty and a run
         * only records the current version code.
         */
        private VersionMigrator versionMigrator() {
            return new VersionMigrator(new VersionCodeProvider((Context) contextProvider.get()),
                    (SharedPreferences) sharedPreferencesProvider.get(), new FreshInstallChecker((Context) contextProvider.get()),
                    Collections.emptyMap());
        }

        private setup.InternalUserChecker sessionHandler() {
            return new setup.InternalUserChecker((ApiService) accountManagerProvider.get());
        }

        /**
         * The list and map adapters of RoomRepositoryModule.provideMainDatabase, in its parameter order: JsonAdapters over
         * the shared Moshi.
         */
        private Provider jsonListProvider(final JsonAdapters adapters, final int which) {
            return new Provider() { @Override public Object get() {
                Moshi moshi = (Moshi) moshiProvider.get();
                switch (which) {
                    case 0: return adapters.stringListAdapter(moshi);
                    case 1: return adapters.integerListAdapter(moshi);
                    case 2: return adapters.stringIntMapAdapter(moshi);
                    default: return adapters.stringMapAdapter(moshi);
                } } };
        }

        private DispatchingAndroidInjector androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), ImmutableMap.of());
        }

        /**
         * The workers that are not part of a smart-sync run are dispatched through the same injector.
         */
        private DispatchingAndroidInjector workerInjector() {
            return androidInjector();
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
            return EndpointUrlFactory.provideEndpointUrl(networkModule,
                    (ch.velsator.boardroom.core.endpoint.EndpointHolder) endpointRepositoryProvider.get(),
                    (ch.velsator.boardroom.core.endpoint.EndpointAddressHolder) endpointSelectorProvider.get());
        }

        /**
         * Built the same way as apiUrl(), from the same repository and selector, so the two URLs
         * follow one endpoint choice.
         */
        private String webUrl() {
            return EndpointTokenFactory.provideEndpointToken(networkModule,
                    (ch.velsator.boardroom.core.endpoint.EndpointHolder) endpointRepositoryProvider.get(),
                    (ch.velsator.boardroom.core.endpoint.EndpointAddressHolder) endpointSelectorProvider.get());
        }

        /**
         * A new guard on every call. Passing no override keeps it in line with syncGuardProvider.
         */
        private SyncFailureHandler syncGuard() {
            return new SyncFailureHandler((app.planner.SyncDao) meetingRepositoryProvider.get(), Optional.empty(), (EventTracker) timeSourceProvider.get(),
                    (FailureMapper) connectivityMonitorProvider.get());
        }

        private app.sync4.SyncFileFactory syncScheduler() {
            // The requester is passed as a provider, so it is resolved only when the scheduler
            // asks for it, not at construction.
            return new app.sync4.SyncFileFactory(syncWorkRequesterProvider);
        }

        /**
         * Builds a new presenter and new settings, preferences and payload parser on each call.
         * Callers that need one shared presenter must keep the result.
         */
        private NotificationCenter notificationPresenter() {
            return new NotificationCenter((Context) contextProvider.get(),
                    (DeviceInfoSender) notificationChannelsProvider.get(), notificationSettings(),
                    notificationPayloadParser(), (org.threeten.bp.format.DateTimeFormatter) meetingIntentFactoryProvider.get(),
                    (org.threeten.bp.format.DateTimeFormatter) documentIntentFactoryProvider.get(),
                    (org.threeten.bp.format.DateTimeFormatter) messageIntentFactoryProvider.get(),
                    (org.threeten.bp.Clock) appScopeProvider.get(), resources());
        }

        private app.crypto.NotificationCrypto notificationSettings() {
            return new app.crypto.NotificationCrypto((app.crypto2.DataCipher) dataCipherProvider.get(), notificationPreferences());
        }

        private ch.velsator.boardroom.feature.notification.models.NotificationCodec notificationPayloadParser() {
            return new ch.velsator.boardroom.feature.notification.models.NotificationCodec((Moshi) moshiProvider.get());
        }

        private app.crypto.NotificationKeyStore notificationPreferences() {
            return new app.crypto.NotificationKeyStore((SharedPreferences) sharedPreferencesProvider.get(), (app.crypto2.DataCipher) dataCipherProvider.get());
        }

        private Resources resources() {
            // Resources are taken straight from the App instance, while resourcesProvider goes
            // through applicationProvider.
            return ResourcesFactory.provideResources(app);
        }


        @Override
        public WorkerComponent workerComponent() {
            return new WorkerBindings(appComponentImpl);
        }

        @Override
        public LogArchiver logArchiver() {
            return (LogArchiver) getCookieProvider(appComponentImpl).get();
        }

        /**
         * A new handler on every call, holding a new injector for the smart-sync workers.
         */
        @Override
        public elnolor.ElnoLorHandler elnoLorHandler() {
            return new elnolor.ElnoLorHandler(workerComponent().build());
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

        // Static accessors through which the subcomponents read this component's providers.
        static Provider dispatchersProvider(AppComponentImpl c) { return c.dispatchersProvider; }
        static Provider getDispatchersProvider(AppComponentImpl c) { return c.dispatchersProvider; }
        static Provider resourcesProvider(AppComponentImpl c) { return c.resourcesProvider; }
        static Provider getRetrofitProvider(AppComponentImpl c) { return c.boardroomServiceProvider; }
        static Provider databaseProvider(AppComponentImpl c) { return c.syncApiProvider; }
        static Provider meetingRepositoryProvider(AppComponentImpl c) { return c.meetingRepositoryProvider; }
        static Provider getMeetingRepositoryProvider(AppComponentImpl c) { return c.meetingRepositoryProvider; }
        static Provider contextProvider(AppComponentImpl c) { return c.contextProvider; }
        static Provider taskRepositoryProvider(AppComponentImpl c) { return c.taskRepositoryProvider; }
        static Provider syncSchedulerProvider(AppComponentImpl c) { return c.apiServiceProvider; }
        static Provider documentRepositoryProvider(AppComponentImpl c) { return c.documentRepositoryProvider; }
        static Provider getDocumentRepositoryProvider(AppComponentImpl c) { return c.documentRepositoryProvider; }
        static Provider commentRepositoryProvider(AppComponentImpl c) { return c.commentRepositoryProvider; }
        static Provider annotationRepositoryProvider(AppComponentImpl c) { return c.annotationRepositoryProvider; }
        static Provider getDateFormatterProvider(AppComponentImpl c) { return c.dateFormatterProvider; }
        static Provider apiServiceProvider(AppComponentImpl c) { return c.apiServiceProvider; }
        static Provider timeSourceProvider(AppComponentImpl c) { return c.timeSourceProvider; }
        static Provider logoutHandlerProvider(AppComponentImpl c) { return c.logoutHandlerProvider; }
        static Provider getConnectivityMonitorProvider(AppComponentImpl c) { return c.connectivityMonitorProvider; }
        static Provider endpointRepositoryProvider(AppComponentImpl c) { return c.endpointRepositoryProvider; }
        static Provider downloadManagerProvider(AppComponentImpl c) { return c.downloadManagerProvider; }
        static Provider sessionStoreProvider(AppComponentImpl c) { return c.sessionStoreProvider; }
        static Provider getSessionStoreProvider(AppComponentImpl c) { return c.sessionStoreProvider; }
        static Provider searchIndexProvider(AppComponentImpl c) { return c.searchIndexProvider; }
        static Provider getNotificationManagerProvider(AppComponentImpl c) { return c.notificationManagerProvider; }
        static Provider mainActivityInjectorProvider(AppComponentImpl c) { return c.mainActivityInjectorFactoryProvider; }
        static Provider getGsonProvider(AppComponentImpl c) { return c.mainActivityInjectorFactoryProvider; }
        static Provider videoCallActivityInjectorProvider(AppComponentImpl c) { return c.videoCallActivityInjectorFactoryProvider; }
        static Provider getDeviceHelper(AppComponentImpl c) { return c.videoCallActivityInjectorFactoryProvider; }
        static Provider userStatesSyncWorkerInjectorProvider(AppComponentImpl c) { return c.userStatesSyncWorkerInjectorFactoryProvider; }
        static Provider getConfigProvider(AppComponentImpl c) { return c.userStatesSyncWorkerInjectorFactoryProvider; }
        static Provider upSyncUserStatesWorkerInjectorProvider(AppComponentImpl c) { return c.upSyncUserStatesWorkerInjectorFactoryProvider; }
        static Provider getUpSyncUserStatesProvider(AppComponentImpl c) { return c.upSyncUserStatesWorkerInjectorFactoryProvider; }
        static Provider notificationServiceInjectorProvider(AppComponentImpl c) { return c.notificationServiceInjectorFactoryProvider; }
        static Provider getNotificationsProvider(AppComponentImpl c) { return c.notificationServiceInjectorFactoryProvider; }
        static Provider contextProviderOf(AppComponentImpl c) { return c.contextProvider; }
        static Provider sessionStoreProviderOf(AppComponentImpl c) { return c.sessionStoreProvider; }
        static Provider getFailureMapperProvider(AppComponentImpl c) { return c.failureMapperProvider; }
        static Provider getClockProvider(AppComponentImpl c) { return c.clockProvider; }
        static Provider getCookieProvider(AppComponentImpl c) { return c.logArchiverProvider; }
        // SyncApi is both the SyncService and the BoardroomService that the up-sync and user-state executors take.
        static Provider getQueueProvider(AppComponentImpl c) { return c.syncApiProvider; }
        static Provider getSessionProvider(AppComponentImpl c) { return c.syncApiProvider; }
        static Provider getBoardProvider(AppComponentImpl c) { return c.privateDocumentSyncRepositoryProvider; }
        static Provider syncServiceProvider(AppComponentImpl c) { return c.syncApiProvider; }
        static sync.api.service.SyncService twentyThirdAppDependencyOf(AppComponentImpl c) { return (sync.api.service.SyncService) c.syncApiProvider.get(); }
        static Provider secureStorageProviderOf(AppComponentImpl c) { return c.mdkStorageProvider; }
        // app.factory.DocumentRepository = RoomRepositoryModule.provideAttachmentRepository (LibraryRepository).
        static Provider libraryRepositoryProvider(AppComponentImpl c) { return c.libraryRepositoryProvider; }
        static com.google.android.play.core.appupdate.AppUpdateManager twentySecondAppDependencyOf(AppComponentImpl c) {
            return new factory.ClientFactory().createClient((Context) c.contextProvider.get());
        }
        static app.integrity.PlayIntegrityApi twentySixthAppDependencyOf(AppComponentImpl c) {
            return ServiceProviderFactory.provideService(c.networkModule, (retrofit2.Retrofit) c.retrofitProvider.get());
        }
        // The RoomSyncApi (SyncPayloadWriter) that SmartSaveWorker and ElnoLorWorker save through; unscoped, over the opened database.
        static app.planner.RoomSyncApi getUserDataProvider(AppComponentImpl c) {
            return di.room.MeetingFeedbackDaoFactory.provide(c.roomRepositoryModule, (kotlinx.coroutines.Deferred) c.databaseProvider.get());
        }
        static Provider themeControllerProvider(AppComponentImpl c) { return c.sessionManagerProvider; }
        static Provider clockProvider(AppComponentImpl c) { return c.utcClockProvider; }
        static Provider dateTimeFormatterProvider(AppComponentImpl c) { return c.dateTimeFormatterProvider; }
        static Provider dayFormatterProvider(AppComponentImpl c) { return c.dayFormatterProvider; }
        static Provider timeFormatterProvider(AppComponentImpl c) { return c.timeFormatterProvider; }
        static Provider monthFormatterProvider(AppComponentImpl c) { return c.monthFormatterProvider; }
        static Provider thirtyThirdAppDependencyOf(AppComponentImpl c) { return c.utcClockProvider; }
        static Provider thirtyFourthAppDependencyOf(AppComponentImpl c) { return c.networkMonitorProvider; }
        static Provider networkStateProvider(AppComponentImpl c) { return c.networkStateProvider; }
        static Provider sharedPreferencesProviderOf(AppComponentImpl c) { return c.sharedPreferencesProvider; }
        static Provider biometricsSupportProvider(AppComponentImpl c) { return c.biometricsSupportProvider; }
        static BiometricAvailability biometricsSupport(AppComponentImpl c) { return (BiometricAvailability) c.biometricsSupportProvider.get(); }
        static Provider sharedPreferencesProvider(AppComponentImpl c) { return c.sharedPreferencesProvider; }
        static Provider getSharedPreferencesProvider(AppComponentImpl c) { return c.sharedPreferencesProvider; }
        static Provider eventTrackerProvider(AppComponentImpl c) { return c.eventTrackerProvider; }
        static Provider getEventTrackerProvider(AppComponentImpl c) { return c.eventTrackerProvider; }
        static DispatchingAndroidInjector androidInjector(AppComponentImpl c) { return c.androidInjector(); }
        static setup.InternalUserChecker httpClient(AppComponentImpl c) { return new setup.InternalUserChecker((ApiService) c.apiServiceProvider.get()); }
        static Provider loggerProviderOf(AppComponentImpl c) { return dispatchersProvider(c); }
        static Provider analyticsProvider(AppComponentImpl c) { return dispatchersProvider(c); }
        static Provider fifthAppDependencyOf(AppComponentImpl c) { return eventTrackerProvider(c); }
        static Provider accountRepositoryProvider(AppComponentImpl c) { return eventTrackerProvider(c); }
        static Provider seventhAppDependencyOf(AppComponentImpl c) { return resourcesProvider(c); }
        static Provider fileStoreProvider(AppComponentImpl c) { return resourcesProvider(c); }
        static Provider fileDownloaderProvider(AppComponentImpl c) { return resourcesProvider(c); }
        static Provider ioDispatcherProvider(AppComponentImpl c) { return getFailureMapperProvider(c); }
        static Provider actionsRepositoryProvider(AppComponentImpl c) { return getFailureMapperProvider(c); }
        static Provider twentyFifthAppDependencyOf(AppComponentImpl c) { return getFailureMapperProvider(c); }
        static Provider settingsRepositoryProvider(AppComponentImpl c) { return biometricsSupportProvider(c); }
        static BiometricAvailability twentyFirstAppDependencyOf(AppComponentImpl c) { return biometricsSupport(c); }
        static Provider analyticsTrackerProviderOf(AppComponentImpl c) { return themeControllerProvider(c); }
        static Provider sessionManagerProvider(AppComponentImpl c) { return c.sessionManagerProvider; }
        static Provider connectivityProvider(AppComponentImpl c) { return sharedPreferencesProvider(c); }
        static Provider appWiperProvider(AppComponentImpl c) { return c.appWiperProvider; }
        static Provider labelRepositoryProvider(AppComponentImpl c) { return c.roomContextProvider; }
        static Provider agendaRepositoryProvider(AppComponentImpl c) { return c.utcClockProvider; }
        static Provider votingRepositoryProvider(AppComponentImpl c) { return c.boardroomServiceProvider; }
        // What the sync workers' injectors read (each call site's parameter type decides the binding).
        static Provider getWorkerStateProvider(AppComponentImpl c) { return c.documentRepositoryProvider; }
        static Provider getSyncDataProvider(AppComponentImpl c) { return c.sentryClientProvider; }
        static SyncFailureHandler syncFailureHandler(AppComponentImpl c) { return (SyncFailureHandler) c.syncGuardProvider.get(); }
        static Provider getFileDownloadQueue(AppComponentImpl c) { return c.syncManagerProvider; }
        static Provider getUserStateProvider2(AppComponentImpl c) { return c.syncManagerProvider; }
        static Provider getQueryProvider(AppComponentImpl c) { return c.apiServiceProvider; }
        static Provider getStoreFactory(AppComponentImpl c) { return c.retrofitProvider; }
        static app.planner.SyncDao getEndpointProvider(AppComponentImpl c) { return (app.planner.SyncDao) c.meetingRepositoryProvider.get(); }
        static app.planner.SyncDao getSyncRepository(AppComponentImpl c) { return (app.planner.SyncDao) c.meetingRepositoryProvider.get(); }
        static app.planner.SyncDao getFileStorage(AppComponentImpl c) { return (app.planner.SyncDao) c.meetingRepositoryProvider.get(); }
        static Provider getEncryptionProvider(AppComponentImpl c) { return c.meetingRepositoryProvider; }
        static sync3.SyncApi getUserStateProvider(AppComponentImpl c) { return (sync3.SyncApi) c.searchIndexProvider.get(); }
        static Provider getRoomProvider(AppComponentImpl c) { return c.appSessionStoreProvider; }
        static Provider getDocumentStorageProvider(AppComponentImpl c) { return c.appSessionStoreProvider; }
        static Provider getFeatureFlippersStoreProvider(AppComponentImpl c) { return c.voteRepositoryProvider; }
        static api.messaging.MessagingApi createAccountRepository(AppComponentImpl c) { return (api.messaging.MessagingApi) c.voteRepositoryProvider.get(); }
        static Provider getCacheProvider(AppComponentImpl c) { return c.okHttpClientProvider; }
        static SentrySetup getNetworkProvider(AppComponentImpl c) { return (SentrySetup) c.sentrySetupProvider.get(); }
        static Provider getSyncDatabaseProvider(AppComponentImpl c) { return c.setLocaleProvider; }
        static sync.api.service.BoardroomService getInterceptorProvider(AppComponentImpl c) { return (sync.api.service.BoardroomService) c.boardroomServiceProvider.get(); }
        static app.document.storage.DocumentStorage getEventBus(AppComponentImpl c) { return (app.document.storage.DocumentStorage) c.documentStorageProvider.get(); }
        static Provider getDocumentProvider(AppComponentImpl c) { return c.documentStorageProvider; }
        static Provider getMeetingStoreProvider(AppComponentImpl c) { return c.dataCipherProvider; }
        static Provider getInitialState(AppComponentImpl c) { return c.loaderSourceProvider; }
        static String getApiUrl(AppComponentImpl c) {
            return EndpointUrlFactory.provideEndpointUrl(c.networkModule, (ch.velsator.boardroom.core.endpoint.EndpointHolder) c.endpointRepositoryProvider.get(),
                    (ch.velsator.boardroom.core.endpoint.EndpointAddressHolder) c.dynamicHostStoreProvider.get());
        }
        static app.sync4.SyncFileFactory getAppState(AppComponentImpl c) { return (app.sync4.SyncFileFactory) c.syncSchedulerProvider.get(); }
        static Provider getSchedulerProvider(AppComponentImpl c) { return c.dispatchersProvider; }
        static documentsync.SyncRepository getCleanupSettings(AppComponentImpl c) { return (documentsync.SyncRepository) c.privateDocumentSyncRepositoryProvider.get(); }
        static Resources getResources(AppComponentImpl c) { return c.resources(); }
        static Provider getNotificationBuilderProvider(AppComponentImpl c) { return c.notificationBuilderFactoryProvider; }
        static app.planner.RoomLogoSource getTokenStoreProvider(AppComponentImpl c) { return (app.planner.RoomLogoSource) c.roomLogoSourceProvider.get(); }
        static app.meeting.schedule.FeedbackRepository getLocaleProvider(AppComponentImpl c) { return (app.meeting.schedule.FeedbackRepository) c.taskRepositoryProvider.get(); }
        static Provider getLoginProvider(AppComponentImpl c) { return c.apiServiceProvider; }
        static Provider getReportProvider(AppComponentImpl c) { return c.reportSenderProvider; }
        static Provider getSystemInformationProvider(AppComponentImpl c) { return c.systemInformationProvider; }
        static Provider getLoaderProvider(AppComponentImpl c) { return c.deviceInfoSenderProvider; }
        static NotificationCenter createSyncRepositoryProvider(AppComponentImpl c) { return (NotificationCenter) c.notificationCenterProvider.get(); }
        // What the activity level's view models take (graph-b's requests; app-level bindings).
        static Provider syncStatusUseCaseProvider(AppComponentImpl c) { return c.syncStatusUseCaseProvider; }
        static Provider loggedInCheckerProvider(AppComponentImpl c) { return c.logoutHandlerProvider; }
        static Provider presentationModeViewModelProvider(AppComponentImpl c) { return c.downloadManagerProvider; }
        static Provider syncAllWorkEnqueuerProvider(AppComponentImpl c) { return c.remoteLoggerProvider; }
        static Provider sync3ApiProvider(AppComponentImpl c) { return c.searchIndexProvider; }
        static Provider roomListRepositoryProvider(AppComponentImpl c) { return c.commentRepositoryProvider; }
        static Provider syncStatusRepositoryProvider(AppComponentImpl c) { return c.syncStatusRepositoryProvider; }
        static Provider documentStorageProvider(AppComponentImpl c) { return c.documentStorageProvider; }
        static Provider cryptor2Provider(AppComponentImpl c) { return c.dataCipherProvider; }
        static Provider commentsRemoteSourceProvider(AppComponentImpl c) { return c.commentsRemoteSourceProvider; }
        static Provider userSetupSyncProvider(AppComponentImpl c) { return c.accountRefresherProvider; }
        static Provider encryptionManagerProvider(AppComponentImpl c) { return c.appSessionStoreProvider; }
        static Provider authRepositoryProvider(AppComponentImpl c) { return c.appSessionStoreProvider; }
        static Provider syncStoreProvider(AppComponentImpl c) { return c.appSessionStoreProvider; }
        static Provider sentrySetupProvider(AppComponentImpl c) { return c.sentrySetupProvider; }
        static Provider deviceActionProcessorProvider(AppComponentImpl c) { return c.deviceActionProcessorProvider; }
        static Provider authControllerProvider(AppComponentImpl c) { return c.authControllerProvider; }
        static Provider internalUserCheckerProvider(AppComponentImpl c) { return c.biometricGateProvider; }
        static Provider deviceInfoSenderProvider(AppComponentImpl c) { return c.deviceInfoSenderProvider; }
        static Provider endpointAddressHolderProvider(AppComponentImpl c) { return c.dynamicHostStoreProvider; }
        static Provider currentActivityProvider(AppComponentImpl c) { return c.currentActivityProvider; }
        static Provider uiStateHandlerProvider(AppComponentImpl c) { return c.uiStateHandlerProvider; }
        static Provider notificationCenterProvider(AppComponentImpl c) { return c.notificationCenterProvider; }
        static Provider notificationCodecProvider(AppComponentImpl c) { return c.pushPayloadParserProvider; }
        static Provider notificationCryptoProvider(AppComponentImpl c) { return c.notificationCryptoProvider; }
        static Provider toggleStoreProvider(AppComponentImpl c) { return c.authStateProvider; }
        static Provider authStateManagerProvider(AppComponentImpl c) { return c.authStateManagerProvider; }
        static Provider roomMemberIdentityProvider(AppComponentImpl c) { return c.roomMemberIdentityProvider; }
        static Provider flowStateStoreProvider(AppComponentImpl c) { return c.flowStateStoreProvider; }
        static Provider analyticsContextProvider(AppComponentImpl c) { return c.analyticsContextProvider; }
        static Provider databaseReadyProvider(AppComponentImpl c) { return c.dbReadyFlagProvider; }
        static Provider presentationModeFlowsProvider(AppComponentImpl c) { return c.presentationModeFlowsProvider; }
        static Provider screenViewProvider(AppComponentImpl c) { return c.screenViewProvider; }
        static Provider syncMeetingCommentsProvider(AppComponentImpl c) { return c.syncMeetingCommentsProvider; }
        static Provider profileLookupUseCaseProvider(AppComponentImpl c) { return c.profileLookupUseCaseProvider; }
        static Provider valueLookupUseCaseProvider(AppComponentImpl c) { return c.valueLookupUseCaseProvider; }
        static Provider nameLookupUseCaseProvider(AppComponentImpl c) { return c.nameLookupUseCaseProvider; }
        static Provider featureFlipperRepositoryApiProvider(AppComponentImpl c) { return c.voteDocumentLinkProvider; }
        static Provider participantPreferencesProvider(AppComponentImpl c) { return c.participantPreferencesProvider; }
        static Provider authStateHolderProvider(AppComponentImpl c) { return c.authStateManagerProvider; }
        static Provider timeClockProvider(AppComponentImpl c) { return c.clockProvider; }
        static Provider deviceActionApiProvider(AppComponentImpl c) { return c.deviceActionApiProvider; }
        static Provider userStateUpdaterProvider(AppComponentImpl c) { return c.localizedContentProvider; }
        static Provider syncAmbassadorStateProvider(AppComponentImpl c) { return c.syncAmbassadorStateProvider; }
        static Provider localSourceProvider(AppComponentImpl c) { return c.localSourceProvider; }
        static Provider remoteSourceProvider(AppComponentImpl c) { return c.readingStateProvider; }
        static Provider featureRequestSenderProvider(AppComponentImpl c) { return c.featureRequestSenderProvider; }
        static Provider userStateSaverProvider(AppComponentImpl c) { return c.contentCacheProvider; }
        static Provider messagingApiProvider(AppComponentImpl c) { return c.voteRepositoryProvider; }
        static Provider profileRepositoryProvider(AppComponentImpl c) { return c.memberRepositoryProvider; }
        static Provider phoneNumberFormatterProvider(AppComponentImpl c) { return c.phoneNumberFormatterProvider; }
        static Provider userProfileUpdaterProvider(AppComponentImpl c) { return c.userProfileUpdaterProvider; }
        static Provider localeSetterProvider(AppComponentImpl c) { return c.setLocaleProvider; }
        static Provider deeplinkLoggingEnabledProvider(AppComponentImpl c) { return BooleanFlagFactory.create(); }
        // What the fragment level reads (graph-c's requests).
        static cybevel.ModelFactory modelCreatorFactory(AppComponentImpl c) { return new cybevel.ModelFactory(c.documentStorageProvider, c.dataCipherProvider); }
        static Provider modelCreatorProvider(AppComponentImpl c) { return c.modelCreatorProvider; }
        static Provider unreadCommentsStatusProvider(AppComponentImpl c) { return c.groupUpdateSchedulerProvider; }
        static Provider roomRepositoryProvider(AppComponentImpl c) { return c.dataCipherProvider; }
        // app.deeplink.DeeplinkRepository = app.sync.MeetingRepository (RoomRepositoryModule.provideMeetingAgendaRepository).
        static Provider deeplinkRepositoryProvider(AppComponentImpl c) { return c.overviewRepositoryProvider; }
        // graph-b's VideoCall piece (13:22) and ActivityComponentImpl (13:24): one reading each.
        static Provider authStorageProvider(AppComponentImpl c) { return c.deviceInfoSenderProvider; }
        static Provider avatarLoaderProvider(AppComponentImpl c) { return c.setLocaleProvider; }
        static Provider clusterRepositoryProvider(AppComponentImpl c) { return c.notificationCenterProvider; }
        static Provider conferenceRepositoryProvider(AppComponentImpl c) { return c.annotationRepositoryProvider; }
        static Provider conferenceSettingsProvider(AppComponentImpl c) { return c.voteDocumentLinkProvider; }
        static Provider crashReporterProvider(AppComponentImpl c) { return c.pushPayloadParserProvider; }
        static Provider decisionRepositoryProvider(AppComponentImpl c) { return c.dateFormatterProvider; }
        static Provider encryptionServiceProvider(AppComponentImpl c) { return c.syncStatusRepositoryProvider; }
        static Provider endpointApiProvider(AppComponentImpl c) { return c.biometricGateProvider; }
        static Provider featureFlagsProvider(AppComponentImpl c) { return c.settingsStoreProvider; }
        static Provider fileCacheProvider(AppComponentImpl c) { return c.mdkStorageProvider; }
        static Provider fileMetadataProvider(AppComponentImpl c) { return c.sharedPreferencesProvider; }
        static Provider fileRepositoryProvider(AppComponentImpl c) { return c.documentStorageProvider; }
        static Provider getViewerStateProvider(AppComponentImpl c) { return c.contextProvider; }
        static Provider keyRepositoryProvider(AppComponentImpl c) { return c.dataCipherProvider; }
        static Provider keyStoreProvider(AppComponentImpl c) { return c.dbReadyFlagProvider; }
        static Provider localeProvider(AppComponentImpl c) { return c.flowStateStoreProvider; }
        static Provider loggerProvider(AppComponentImpl c) { return c.notificationCryptoProvider; }
        static Provider loginStateProvider(AppComponentImpl c) { return c.dynamicHostStoreProvider; }
        static Provider meetingPackRepositoryProvider(AppComponentImpl c) { return c.deviceActionProcessorProvider; }
        static Provider meetingStatusProvider(AppComponentImpl c) { return c.screenViewProvider; }
        static Provider mentionRepositoryProvider(AppComponentImpl c) { return c.syncMeetingCommentsProvider; }
        static Provider navigatorProvider(AppComponentImpl c) { return c.downloadManagerProvider; }
        static Provider participantApiProvider(AppComponentImpl c) { return c.authControllerProvider; }
        static Provider partnerRepositoryProvider(AppComponentImpl c) { return c.localizedContentProvider; }
        static Provider permissionRepositoryProvider(AppComponentImpl c) { return c.authStateManagerProvider; }
        static Provider preferencesProvider(AppComponentImpl c) { return c.appWiperProvider; }
        static Provider profileApiProvider(AppComponentImpl c) { return c.mediaPlayerProvider; }
        static Provider readStateRepositoryProvider(AppComponentImpl c) { return c.networkStateProvider; }
        static Provider roomStateProvider(AppComponentImpl c) { return c.syncStatusUseCaseProvider; }
        static Provider roomSwitcherProvider(AppComponentImpl c) { return c.searchIndexProvider; }
        static Provider searchApiProvider(AppComponentImpl c) { return c.localSourceProvider; }
        static Provider supportContactProvider(AppComponentImpl c) { return c.deviceActionApiProvider; }
        static Provider taskSummaryProvider(AppComponentImpl c) { return c.contentCacheProvider; }
        static Provider tlsConfigProvider(AppComponentImpl c) { return c.uiStateHandlerProvider; }
        static Provider userProfileProvider(AppComponentImpl c) { return c.analyticsContextProvider; }
        static Provider userRepositoryProvider(AppComponentImpl c) { return c.timeFormatterProvider; }
        static Provider videoCallServiceProvider(AppComponentImpl c) { return c.uploadServiceProvider; }
        static Provider participantRepositoryProvider(AppComponentImpl c) { return c.accountRefresherProvider; }
        static Provider permissionCheckerProvider(AppComponentImpl c) { return c.utcClockProvider; }
        static Provider decryptedDocumentLoaderProvider(AppComponentImpl c) { return c.decryptedDocumentLoaderProvider; }
        static Provider meetingMetadataFetcherProvider(AppComponentImpl c) { return c.meetingMetadataFetcherProvider; }
        static Provider corporateLibraryMetadataFetcherProvider(AppComponentImpl c) { return c.corporateLibraryMetadataFetcherProvider; }
        static Provider privateLibraryMetadataFetcherProvider(AppComponentImpl c) { return c.privateLibraryMetadataFetcherProvider; }
        static Provider documentCacheCheckerProvider(AppComponentImpl c) { return c.documentCacheCheckerProvider; }
        static Provider dispatchedDocumentCacheCheckerProvider(AppComponentImpl c) { return c.dispatchedDocumentCacheCheckerProvider; }
        static Provider encryptedFileReaderProvider(AppComponentImpl c) { return c.encryptedFileReaderProvider; }
        static Provider markTaskWaitingProvider(AppComponentImpl c) { return c.markTaskWaitingProvider; }
        static Provider markTaskDoneProvider(AppComponentImpl c) { return c.markTaskDoneProvider; }
        static Provider markTaskWrongPasswordProvider(AppComponentImpl c) { return c.markTaskWrongPasswordProvider; }
        static Provider findMemberUseCaseProvider(AppComponentImpl c) { return c.findMemberUseCaseProvider; }
        static Provider documentLoaderProvider(AppComponentImpl c) { return c.documentLoaderProvider; }
        static Provider documentDownloaderProvider(AppComponentImpl c) { return c.documentDownloaderProvider; }
        static Provider zonedClockProvider(AppComponentImpl c) { return c.utcClockProvider; }
        static Provider authApiProvider(AppComponentImpl c) { return c.uploadServiceProvider; }
        static Provider firstAppDependencyOf(AppComponentImpl c) { return c.meetingSyncRepositoryProvider; }
        static Provider secondAppDependencyOf(AppComponentImpl c) { return c.downloadManagerProvider; }
        static Provider thirdAppDependencyOf(AppComponentImpl c) { return c.flowStateStoreProvider; }
        static Provider fourthAppDependencyOf(AppComponentImpl c) { return c.analyticsContextProvider; }
        static Provider sixthAppDependencyOf(AppComponentImpl c) { return c.roomMemberIdentityProvider; }
        static Provider eighthAppDependencyOf(AppComponentImpl c) { return c.libraryRepositoryProvider; }
        static Provider ninthAppDependencyOf(AppComponentImpl c) { return c.meetingRepositoryProvider; }
        static Provider tenthAppDependencyOf(AppComponentImpl c) { return c.documentStorageProvider; }
        static Provider twelfthAppDependencyOf(AppComponentImpl c) { return c.appSessionStoreProvider; }
        static Provider thirteenthAppDependencyOf(AppComponentImpl c) { return c.appWiperProvider; }
        static Provider fourteenthAppDependencyOf(AppComponentImpl c) { return c.authStateManagerProvider; }
        static Provider fifteenthAppDependencyOf(AppComponentImpl c) { return c.dbReadyFlagProvider; }
        static Provider sixteenthAppDependencyOf(AppComponentImpl c) { return c.sharedPreferencesProvider; }
        static Provider eighteenthAppDependencyOf(AppComponentImpl c) { return c.commentRepositoryProvider; }
        static Provider nineteenthAppDependencyOf(AppComponentImpl c) { return c.annotationRepositoryProvider; }
        static Provider twentiethAppDependencyOf(AppComponentImpl c) { return c.roomContextProvider; }
        static Provider twentyFourthAppDependencyOf(AppComponentImpl c) { return c.boardroomServiceProvider; }
        static Provider twentySeventhAppDependencyOf(AppComponentImpl c) { return c.contentCacheProvider; }
        static Provider twentyEighthAppDependencyOf(AppComponentImpl c) { return c.syncStatusRepositoryProvider; }
        static Provider twentyNinthAppDependencyOf(AppComponentImpl c) { return c.keyDerivatorProvider; }
        static Provider thirtiethAppDependencyOf(AppComponentImpl c) { return c.androidKeystoreCryptorProvider; }
        static Provider thirtyFirstAppDependencyOf(AppComponentImpl c) { return c.dataCipherProvider; }
        static Provider encryptionEnabledProviderOf(AppComponentImpl c) { return BooleanFlagFactory.create(); }
        static Provider logoutProvider(AppComponentImpl c) { return c.dbReadyFlagProvider; }
        static Provider pinStoreProvider(AppComponentImpl c) { return c.sharedPreferencesProvider; }
        static Provider fileUploaderProvider(AppComponentImpl c) { return c.documentStorageProvider; }
        static Provider pdfRendererProvider(AppComponentImpl c) { return c.syncStatusRepositoryProvider; }
        static Provider fileDetailsRepositoryProvider(AppComponentImpl c) { return c.localizedContentProvider; }
        static Provider shareManagerProvider(AppComponentImpl c) { return c.syncGuardProvider; }
        static Provider contentResolverProvider(AppComponentImpl c) { return c.meetingRepositoryProvider; }
        static Provider mimeTypeResolverProvider(AppComponentImpl c) { return c.contextProvider; }
        static Provider searchRepositoryProvider(AppComponentImpl c) { return c.commentRepositoryProvider; }
        static Provider recentQueriesProvider(AppComponentImpl c) { return c.annotationRepositoryProvider; }
        static Provider applicationContextProvider(AppComponentImpl c) { return c.contextProvider; }
        static Provider getApplicationContextProvider(AppComponentImpl c) { return c.contextProvider; }
        static Provider meetingsSourceProvider(AppComponentImpl c) { return c.annotationRepositoryProvider; }
        static Provider commentReactionsProvider(AppComponentImpl c) { return c.agendaLoaderProvider; }
        static Provider commentSentryReporterProvider(AppComponentImpl c) { return c.commentSentryReporterProvider; }
        static Provider syncCommentThreadStateProvider(AppComponentImpl c) { return c.syncCommentThreadStateProvider; }
        static Provider miriRaSyncApiProvider(AppComponentImpl c) { return c.folderRepositoryProvider; }
        static Provider seventeenthAppDependencyOf(AppComponentImpl c) { return c.folderRepositoryProvider; }
        static Provider agendaItemRepositoryProvider(AppComponentImpl c) { return c.meetingSyncRepositoryProvider; }
        static Provider uploadManagerProvider(AppComponentImpl c) { return c.meetingRepositoryProvider; }
        // The library's thumbnails: app.factory.ImageViewHolderFactory over the file store and its cipher (docs' reading).
        static Provider thumbnailLoader(AppComponentImpl c) { return ImageViewHolderFactoryProvider.create(c.documentStorageProvider, c.dataCipherProvider); }
        static app.factory.ImageViewHolderCreator downloadManager(AppComponentImpl c) { return new app.factory.ImageViewHolderFactory(c.documentStorageProvider, c.dataCipherProvider); }
        static Provider fileDownloadQueueProvider(AppComponentImpl c) { return c.syncManagerProvider; }
        static Provider userStatesRepositoryProvider(AppComponentImpl c) { return c.syncManagerProvider; }
        static Provider fileVersionsProvider(AppComponentImpl c) { return c.syncGuardProvider; }
        // LibraryFileDetailsViewModel.DownloadFileTaskFactory: app.sync4.SyncFileFactory (its AutoFactory, once it declares that interface).
        static Provider fileLabelsProvider(AppComponentImpl c) { return c.syncSchedulerProvider; }
        static Provider fileOpenerProvider(AppComponentImpl c) { return c.syncSchedulerProvider; }
        static Provider fileStatusFormatter(AppComponentImpl c) { return c.dateFormatterProvider; }
        static Provider settingsLoaderProvider(AppComponentImpl c) { return c.memberLookupProvider; }
        static Provider connectionMonitorProvider(AppComponentImpl c) { return c.flowStateStoreProvider; }
        static Provider roomListSettingsProvider(AppComponentImpl c) { return c.contentTranslatorProvider; }
        static String baseUrl(AppComponentImpl c) { return getApiUrl(c); }
        // Bindings of B's graph-only holder classes (graph-b's aliases onto the binding of nearest role; the holders never read them).
        static Provider noteRepositoryProvider(AppComponentImpl c) { return sync3ApiProvider(c); }
        static Provider commentVisibilityProvider(AppComponentImpl c) { return syncCommentThreadStateProvider(c); }
        static Provider attachmentRepositoryProvider(AppComponentImpl c) { return documentStorageProvider(c); }
        static Provider commentNotificationProvider(AppComponentImpl c) { return notificationCenterProvider(c); }
        static Provider getStoreProvider(AppComponentImpl c) { return sessionStoreProvider(c); }
        static Provider getCallConfigurationProvider(AppComponentImpl c) { return callStateProvider(c); }
        static Provider getCallSettingsProvider(AppComponentImpl c) { return participantPreferencesProvider(c); }
        static Provider getApplicationScopeProvider(AppComponentImpl c) { return c.dbLockProvider; }
        static Provider getCallRoomProvider(AppComponentImpl c) { return callStateProvider(c); }
        static Provider getVideoCallApiProvider(AppComponentImpl c) { return apiServiceProvider(c); }
        static Provider getVideoCallServiceProvider(AppComponentImpl c) { return videoCallServiceProvider(c); }
        static Provider getPresenceProvider(AppComponentImpl c) { return networkStateProvider(c); }
        static Provider getCallClientProvider(AppComponentImpl c) { return getCacheProvider(c); }
        static Provider getRoomLinkProvider(AppComponentImpl c) { return callStateProvider(c); }
        static Provider getPermissionStoreProvider(AppComponentImpl c) { return sharedPreferencesProvider(c); }
        static Provider getBluetoothAdapterProvider(AppComponentImpl c) { return contextProvider(c); }
        static Provider getConnectivityProvider(AppComponentImpl c) { return connectivityProvider(c); }
        static Provider getMeetingParticipantsProvider(AppComponentImpl c) { return participantRepositoryProvider(c); }
        static Provider getUserProvider(AppComponentImpl c) { return profileRepositoryProvider(c); }
        static Provider getUserPreferencesProvider(AppComponentImpl c) { return participantPreferencesProvider(c); }
        static Provider thirtySecondAppDependencyOf(AppComponentImpl c) { return secureStorageProviderOf(c); }
        static Provider stringResolver(AppComponentImpl c) { return resourcesProvider(c); }
        static Provider dispatcherProvider(AppComponentImpl c) { return dispatchersProvider(c); }
        static Provider searchIndex(AppComponentImpl c) { return searchIndexProvider(c); }
        static Provider documentStoreProvider(AppComponentImpl c) { return documentStorageProvider(c); }
        static Provider securitySettingsProvider(AppComponentImpl c) { return biometricsSupportProvider(c); }
        static Provider analyticsTrackerProvider(AppComponentImpl c) { return analyticsTrackerProviderOf(c); }
        static Provider deviceInfoProvider(AppComponentImpl c) { return deviceInfoSenderProvider(c); }
        static Provider fileStorageProvider(AppComponentImpl c) { return documentStorageProvider(c); }
        static Provider syncStateProvider(AppComponentImpl c) { return syncStatusRepositoryProvider(c); }
        static Provider documentLoader(AppComponentImpl c) { return documentLoaderProvider(c); }
        static Provider searchHistoryProvider(AppComponentImpl c) { return recentQueriesProvider(c); }
        static Provider notificationRepositoryProvider(AppComponentImpl c) { return notificationCenterProvider(c); }
        static Provider notificationSettingsProvider(AppComponentImpl c) { return sharedPreferencesProvider(c); }
        // The video-call server: the endpoint setting's base URL (as provideBaseUrl reads it), read on each get().
        static Provider callStateProvider(AppComponentImpl c) {
            return () -> {
                try {
                    return new java.net.URL(getApiUrl(c));
                } catch (java.net.MalformedURLException e) {
                    throw new IllegalStateException(e);
                }
            };
        }
        static Provider appSettingsProvider(AppComponentImpl c) { return () -> new settings.AppSettings(); }
        // The meeting overview's view model, for the activity's view-model map (B): a presentation-mode checker over the own member's identity, the agenda approval over the API, the vote rows' factory, the meeting feedback's store, answer sender and results, the minutes' availability.
        static Provider welroZoViewModelProvider(AppComponentImpl c) {
            return () -> new welrozo.WelroZoViewModel((melrivik.PresentationModeViewModel) c.downloadManagerProvider.get(),
                    navigation.AgendaNavigator_Factory.newInstance(new melrivik.OwnMemberChecker((app.main.RoomMemberIdentity) c.roomMemberIdentityProvider.get()),
                            (melrivik.PresentationModeViewModel) c.downloadManagerProvider.get(), (org.threeten.bp.Clock) c.utcClockProvider.get()),
                    new meeting.progress.MeetingProgressCalculator(), (app.schedulers.SchedulerProvider) c.dispatchersProvider.get(),
                    new app.ralveren.ApproveMeetingActionUseCase(((retrofit2.Retrofit) c.retrofitProvider.get()).create(app.approvals.ApprovalApi.class),
                            (FailureMapper) c.failureMapperProvider.get(), (app.ralveren.MeetingActionRepository) c.meetingSyncRepositoryProvider.get()),
                    votingItemFactory(c), getLocaleProvider(c),
                    new app.feedback2.FeedbackAnswerSender(boardroomService(c), getLocaleProvider(c), (FailureMapper) c.failureMapperProvider.get()),
                    new app.feedback2.FeedbackAggregatedResultsFetcher(boardroomService(c), (FailureMapper) c.failureMapperProvider.get()),
                    (app.main.RoomMemberIdentity) c.roomMemberIdentityProvider.get(), (Resources) c.resourcesProvider.get(),
                    new app.minutes.MinutesAvailabilityChecker((app.calsavo.SyncApi) c.folderRepositoryProvider.get(), (app.featuretoggles.ToggleStore) c.authStateProvider.get()));
        }
        // The agenda drawer's view model: the own member's identity, analytics and schedulers for its rows, the feedback switch's use cases.
        static Provider agendaViewModelProvider(AppComponentImpl c) {
            Provider enable = () -> new app.feedback2.EnableFeedbackUseCase(boardroomService(c), (app.meeting.schedule.MeetingDataSource) c.meetingSyncRepositoryProvider.get(), (FailureMapper) c.failureMapperProvider.get());
            Provider disable = () -> new app.feedback2.DisableFeedbackUseCase(boardroomService(c), (app.meeting.schedule.MeetingDataSource) c.meetingSyncRepositoryProvider.get(), (FailureMapper) c.failureMapperProvider.get());
            return agendaview.AgendaViewModel_Factory.create(c.roomMemberIdentityProvider, c.eventTrackerProvider, c.dispatchersProvider, enable, disable);
        }
        static sync.api.service.BoardroomService boardroomService(AppComponentImpl c) { return (sync.api.service.BoardroomService) c.boardroomServiceProvider.get(); }
        // The overview's vote rows: the voting factory over its three policies (the clock for the time of the vote).
        static welrozo.VotingItemFactory votingItemFactory(AppComponentImpl c) {
            Resources resources = (Resources) c.resourcesProvider.get();
            return new welrozo.VotingItemFactory(new app.meeting.schedule.VotingLabelProvider(resources),
                    new app.meeting.schedule.VotingAllowanceChecker((org.threeten.bp.Clock) c.utcClockProvider.get()), new app.meeting.schedule.VotingResultsPolicy(), resources);
        }
        // The support chat's token and the survey SDK's ids: settings the sources give no value for (res/values/config_di.xml).
        static Provider freshchatTokenProvider(AppComponentImpl c) { return () -> ((Resources) c.resourcesProvider.get()).getString(ch.velsator.boardroom.R.string.freshchat_token); }
        static Provider wootricClientIdProvider(AppComponentImpl c) { return () -> ((Resources) c.resourcesProvider.get()).getString(ch.velsator.boardroom.R.string.wootric_client_id); }
        static Provider wootricAccountTokenProvider(AppComponentImpl c) { return () -> ((Resources) c.resourcesProvider.get()).getString(ch.velsator.boardroom.R.string.wootric_account_token); }
    }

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

    private static final class PrepareFileDownloadTasksWorkerSubcomponentFactory implements PrepareFileDownloadTasksWorkerSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final WorkerBindings parent;

        private PrepareFileDownloadTasksWorkerSubcomponentFactory(AppComponentImpl appComponent, WorkerBindings workerBindings) {
            this.appComponent = appComponent;
            this.parent = workerBindings;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new PrepareFileDownloadTasksWorkerInjector(appComponent, parent, (PrepareFileDownloadTasksWorker) instance);
        }
    }

    private static final class SyncRoomsLogosWorkerSubcomponentFactory implements SyncRoomsLogosWorkerSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final WorkerBindings parent;

        private SyncRoomsLogosWorkerSubcomponentFactory(AppComponentImpl appComponent, WorkerBindings workerBindings) {
            this.appComponent = appComponent;
            this.parent = workerBindings;
        }

        @Override
        public SyncRoomsLogosWorkerSubcomponent create(SyncRoomsLogosWorker instance) {
            Preconditions.checkNotNull(instance);
            return new SyncRoomsLogosWorkerInjector(appComponent, parent, instance);
        }
    }

    private static final class SyncFileTasksWorkerSubcomponentFactory implements SyncFileTasksWorkerSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final WorkerBindings parent;

        private SyncFileTasksWorkerSubcomponentFactory(AppComponentImpl appComponent, WorkerBindings workerBindings) {
            this.appComponent = appComponent;
            this.parent = workerBindings;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new SyncFileTasksWorkerInjector(appComponent, parent, (SyncFileTasksWorker) instance);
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
            this.workerStatusProvider = DoubleCheck.provider(ReportingData_Factory.create());
            // This single SyncRoomStore is shared by SmartSaveWorker, ElnoLorWorker, the upload
            // and download clients and the report writer injected through the same WorkerBindings.
            this.syncJobProvider = DoubleCheck.provider(SyncRoomStore_Factory.create());
            // dataStoreProvider must already be assigned at this point. This call and the one for
            // eventBusProvider receive the field itself, so moving its assignment below them would
            // pass null, and the failure would only show when those bindings are first resolved.
            this.syncEventSourceProvider = DoubleCheck.provider(SyncReporter2_Factory.create(dataStoreProvider, AppComponentImpl.getSyncDataProvider(appComponent), AppComponentImpl.getQueryProvider(appComponent)));
            this.retryPolicyProvider = DoubleCheck.provider(ElnoLorModule.provideElnoLorService(moduleInstance, AppComponentImpl.getStoreFactory(appComponent)));
            this.eventBusProvider = DoubleCheck.provider(SyncReporter2_Factory.create(dataStoreProvider, AppComponentImpl.getSyncDataProvider(appComponent), AppComponentImpl.getQueryProvider(appComponent)));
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

        /**
         * The worker tag CleanupWorker gets is the same shared base-URL string that SyncStartWorker gets.
         */
        static Provider getWorkerTagProvider(WorkerBindings workerBindings) {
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
            return new SyncFailureHandler(AppComponentImpl.getEndpointProvider(appComponent), Optional.of((SyncReporter2) progressReporterProvider.get()), (EventTracker) AppComponentImpl.getEventTrackerProvider(appComponent).get(), (FailureMapper) AppComponentImpl.getFailureMapperProvider(appComponent).get());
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
            SyncStartWorkerMembers.injectSyncReportSource(instance, (app.sync.report.ReportingData) WorkerBindings.getWorkerStatusProvider(workerBindings).get());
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
            sync3.SmartSaveWorkerInjector.injectLocalStore(instance, (SyncRoomStore) WorkerBindings.getSyncJobProvider(workerBindings).get());
            // This member and injectCache receive the Provider itself, not a resolved value, so
            // the worker decides when and how often to call get(). The other members are resolved
            // now, at injection time.
            sync3.SmartSaveWorkerInjector.injectCallback(instance, AppComponentImpl.getUserStateProvider(appComponent));
            // The single dataStoreProvider instance is cast to LibrarySyncStore here and to
            // PlannerDataStore in MetaPartDoneWorkerInjector and CleanupWorkerInjector. Whatever
            // SyncDataSourceFactory supplies must therefore implement both, or injection fails
            // with ClassCastException.
            sync3.SmartSaveWorkerInjector.injectTimer(instance, (LibrarySyncStore) WorkerBindings.getDataStoreProvider(workerBindings).get());
            sync3.SmartSaveWorkerInjector.injectCache(instance, AppComponentImpl.getUserDataProvider(appComponent));
            sync3.SmartSaveWorkerInjector.injectSyncSettings(instance, (SyncReporter2) WorkerBindings.getEventBusProvider(workerBindings).get());
            sync3.SmartSaveWorkerInjector.injectRemoteStore(instance, (ElnoLorService) WorkerBindings.getRetryPolicyProvider(workerBindings).get());
            sync3.SmartSaveWorkerInjector.injectSharedPreferences(instance, (SharedPreferences) AppComponentImpl.getSharedPreferencesProvider(appComponent).get());
            sync3.SmartSaveWorkerInjector.injectTaskQueue(instance, (app.sync.SyncStore) AppComponentImpl.getRoomProvider(appComponent).get());
            sync3.SmartSaveWorkerInjector.injectNetworkState(instance, (reporting.ReportSender) AppComponentImpl.getReportProvider(appComponent).get());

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
            dataSyncProvider = SyncRooms_Factory.create(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), NonSyncableRoomFilter_Factory.create(), AppComponentImpl.getFailureMapperProvider(appComponent));
            // Each line keeps the inner sync provider in its Source field and the wrapping factory
            // provider in its Provider field. Only the latter are passed on to the upload client.
            documentSyncProvider = SyncMembersFactoryProvider.create(documentSyncSource = SyncMembers_Factory.create(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
            roomsSyncProvider = SyncMeetingsFactoryProvider.create(roomsSyncSource = SyncMeetings_Factory.create(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
            userSyncProvider = SyncCommentsFactoryProvider.create(userSyncSource = SyncComments_Factory.create(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
            avatarSyncProvider = SyncCorporateDocumentsFactoryProvider.create(avatarSyncSource = SyncCorporateDocuments_Factory.create(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
            fileSyncProvider = SyncPrivateDocumentsFactoryProvider.create(fileSyncSource = SyncPrivateDocuments_Factory.create(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
            logoSyncProvider = SyncLabelsFactoryProvider.create(logoSyncSource = SyncLabels_Factory.create(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
            cleanupProvider = SyncPrivateLabelsFactoryProvider.create(cleanupSource = SyncPrivateLabels_Factory.create(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
            ownSyncProvider = SyncFeedbackAnswersFactoryProvider.create(ownSyncSource = SyncFeedbackAnswers_Factory.create(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
            userStateProvider = SyncGroupsFactoryProvider.create(userStateSource = SyncGroupsFactory.create(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
            // This is the only sync source here built on the feature-flippers store from the app
            // component; all the others use the worker-scoped dataStoreProvider.
            reportProvider = SyncFeatureFlippersFactoryProvider.create(reportSource = SyncFeatureFlippers_Factory.create(AppComponentImpl.getRetrofitProvider(appComponent), AppComponentImpl.getFeatureFlippersStoreProvider(appComponent), AppComponentImpl.getFailureMapperProvider(appComponent)));
            metaProvider = SyncNotesFactoryProvider.create(metaSource = SyncNotes_Factory.create(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
            ownStatusProvider = SyncTasksFactoryProvider.create(ownStatusSource = SyncTasks_Factory.create(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
        }

        /**
         * Must run after initSyncUseCases. The upload client below reads documentSyncProvider
         * through ownStatusProvider from fields that method assigns, and a field still null here
         * would be captured as null.
         */
        private void initMoreSyncUseCases(ElnoLorWorker instance) {
            statusProvider = SyncDecisionsFactoryProvider.create(statusSource = SyncDecisions_Factory.create(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
            uploadProvider = SyncAttachedTasksFactoryProvider.create(uploadSource = SyncAttachedTasks_Factory.create(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
            // statusProvider and uploadProvider are assigned just above and must stay first,
            // because this call takes the field values as they are at this moment rather than
            // reading them later.
            syncOptionsProvider = ElnoLorWorker3_Factory.create(AppComponentImpl.getFailureMapperProvider(appComponent), AppComponentImpl.getUserStateProvider2(appComponent), this.documentSyncProvider, this.roomsSyncProvider, this.userSyncProvider, this.avatarSyncProvider, this.fileSyncProvider, this.logoSyncProvider, this.cleanupProvider, this.ownSyncProvider, this.userStateProvider, this.reportProvider, this.metaProvider, this.ownStatusProvider, this.statusProvider, this.uploadProvider, WorkerBindings.getRetryPolicyProvider(workerBindings), WorkerBindings.getSyncJobProvider(workerBindings), WorkerBindings.getWorkerStatusProvider(workerBindings));
            networkProvider = SyncFeedbackQuestionsFactoryProvider.create(networkSource = SyncFeedbackQuestions_Factory.create(AppComponentImpl.getRetrofitProvider(appComponent), WorkerBindings.getDataStoreProvider(workerBindings), AppComponentImpl.getFailureMapperProvider(appComponent)));
            // networkProvider has to be set on the line above before it is handed over here.
            networkPolicyProvider = ElnoLorWorker2_Factory.create(AppComponentImpl.getFailureMapperProvider(appComponent), AppComponentImpl.getUserStateProvider2(appComponent), networkProvider, WorkerBindings.getRetryPolicyProvider(workerBindings), WorkerBindings.getSyncJobProvider(workerBindings), WorkerBindings.getWorkerStatusProvider(workerBindings));
        }

        /**
         * Providers are raw, so these casts are unchecked at compile time. A binding of another
         * type fails here with ClassCastException when the worker is injected.
         */
        private ElnoLorWorker injectElnoLorWorker(ElnoLorWorker instance) {
            sync3.ElnoLorWorkerInjector.injectSyncRepository(instance, (FileDownloadQueue) AppComponentImpl.getUserStateProvider2(appComponent).get());
            sync3.ElnoLorWorkerInjector.injectSyncFlags(instance, (LibrarySyncStore) WorkerBindings.getDataStoreProvider(workerBindings).get());
            sync3.ElnoLorWorkerInjector.injectClock(instance, (SyncReporter2) WorkerBindings.getSyncEventSourceProvider(workerBindings).get());
            // syncConfigOf creates a separate SyncFailureHandler for this worker, and
            // OwnUserWorker gets its own through the same call.
            sync3.ElnoLorWorkerInjector.injectAmbassadorRepository(instance, WorkerBindings.syncConfigOf(workerBindings));
            // These three factories are created fresh on each injection, and each wraps one
            // provider built in the constructor. Repeated inject calls on one injector therefore
            // share those providers.
            sync3.ElnoLorWorkerInjector.injectMigrator(instance, createRoomsConfig());
            sync3.ElnoLorWorkerInjector.injectHandler(instance, createTaskPolicy());
            sync3.ElnoLorWorkerInjector.injectStatusPolicy(instance, createNetworkPolicy());
            sync3.ElnoLorWorkerInjector.injectStateStore(instance, (SyncRoomStore) WorkerBindings.getSyncJobProvider(workerBindings).get());
            sync3.ElnoLorWorkerInjector.injectSyncListener(instance, AppComponentImpl.getUserStateProvider(appComponent));
            sync3.ElnoLorWorkerInjector.injectRemoteStore(instance, (ElnoLorService) WorkerBindings.getRetryPolicyProvider(workerBindings).get());
            sync3.ElnoLorWorkerInjector.injectDataStore(instance, (app.sync.report.ReportingData) WorkerBindings.getWorkerStatusProvider(workerBindings).get());
            sync3.ElnoLorWorkerInjector.injectTransport(instance, (EventTracker) AppComponentImpl.getEventTrackerProvider(appComponent).get());
            sync3.ElnoLorWorkerInjector.injectEventLog(instance, (reporting.ReportSender) AppComponentImpl.getReportProvider(appComponent).get());
            sync3.ElnoLorWorkerInjector.injectRetryPolicy(instance, AppComponentImpl.createAccountRepository(appComponent));
            sync3.ElnoLorWorkerInjector.injectPreferences(instance, (SharedPreferences) AppComponentImpl.getSharedPreferencesProvider(appComponent).get());
            sync3.ElnoLorWorkerInjector.injectRequestConfig(instance, AppComponentImpl.getUserDataProvider(appComponent));
            sync3.ElnoLorWorkerInjector.injectHttpClient(instance, (OkHttpClient) AppComponentImpl.getCacheProvider(appComponent).get());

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
            MetaPartDoneWorker_MembersInjector.injectSyncReportSource(instance, (app.sync.report.ReportingData) WorkerBindings.getWorkerStatusProvider(workerBindings).get());
            MetaPartDoneWorker_MembersInjector.injectDataStore(instance, (PlannerDataStore) WorkerBindings.getDataStoreProvider(workerBindings).get());
            MetaPartDoneWorker_MembersInjector.injectReportWriter(instance, createSyncer());

            return instance;
        }

        private SyncReportWriter createSyncer() {
            // The report source, data store and room store resolved here come from DoubleCheck
            // providers. The writer therefore works on the same objects that
            // injectMetaPartDoneWorker sets directly on the worker.
            return new SyncReportWriter((app.sync.report.ReportingData) WorkerBindings.getWorkerStatusProvider(workerBindings).get(), (PlannerDataStore) WorkerBindings.getDataStoreProvider(workerBindings).get(), (SyncRoomStore) WorkerBindings.getSyncJobProvider(workerBindings).get(),
                    (LogArchiver) AppComponentImpl.getCookieProvider(appComponent).get(), (time.Clock) AppComponentImpl.getClockProvider(appComponent).get());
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
            sync3.OwnUserWorkerInjector.injectApiService(instance, WorkerBindings.syncConfigOf(workerBindings));
            sync3.OwnUserWorkerInjector.injectUserRepository(instance, (FileDownloadQueue) AppComponentImpl.getUserStateProvider2(appComponent).get());
            sync3.OwnUserWorkerInjector.injectLogger(instance, (ApiService) AppComponentImpl.getQueryProvider(appComponent).get());
            sync3.OwnUserWorkerInjector.injectClock(instance, AppComponentImpl.getNetworkProvider(appComponent));
            sync3.OwnUserWorkerInjector.injectDatabase(instance, (locale.SetLocale) AppComponentImpl.getSyncDatabaseProvider(appComponent).get());
            sync3.OwnUserWorkerInjector.injectSyncStatus(instance, AppComponentImpl.getInterceptorProvider(appComponent));
            sync3.OwnUserWorkerInjector.injectTaskRunner(instance, AppComponentImpl.getEventBus(appComponent));
            sync3.OwnUserWorkerInjector.injectAuthToken(instance, AppComponentImpl.getApiUrl(appComponent));
            sync3.OwnUserWorkerInjector.injectSyncState(instance, AppComponentImpl.getAppState(appComponent));
            sync3.OwnUserWorkerInjector.injectAmbassadorState(instance, createAmbassadorState());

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

    /**
     * Injects CleanupWorker. The planner store and worker tag come from the per-worker
     * cleanupWorkerData; the cleanup settings and the FileCleaner's event bus and file storage
     * come from the app component.
     */
    private static final class CleanupWorkerInjector implements CleanupWorkerComponent {
        private final CleanupWorkerInjector self = this;

        private final AppComponentImpl component;

        private final WorkerBindings cleanupWorkerData;

        private CleanupWorkerInjector(
                final AppComponentImpl component,
                final WorkerBindings cleanupWorkerData,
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

            CleanupWorkerMembers.injectPlannerDataStore(instance, (PlannerDataStore) WorkerBindings.getDataStoreProvider(cleanupWorkerData).get());

            CleanupWorkerMembers.injectCleanupSettings(instance, AppComponentImpl.getCleanupSettings(component));

            CleanupWorkerMembers.injectFileCleaner(instance, createCleanupTask());

            CleanupWorkerMembers.injectWorkerTag(instance, (String) WorkerBindings.getWorkerTagProvider(cleanupWorkerData).get());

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
   * Builds a ComponentGalleryFragmentInjectorImpl, which receives the fragment together with both
   * parent components.
   */
  private static final class ComponentGalleryFragmentSubcomponentFactory
      implements gallery.ComponentGalleryFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl activityComponent;

    private ComponentGalleryFragmentSubcomponentFactory(AppComponentImpl appComponent,
        ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    /**
     * Any object other than a ComponentGalleryFragment fails with ClassCastException at this cast.
     */
    @Override
    public AndroidInjector create(Object instance) {
      return create((ComponentGalleryFragment) instance);
    }

    public gallery.ComponentGalleryFragmentSubcomponent create(
        ComponentGalleryFragment componentGalleryFragment) {
      Preconditions.checkNotNull(componentGalleryFragment);
      return new ComponentGalleryFragmentInjectorImpl(appComponent, activityComponent,
          componentGalleryFragment);
    }
  }

    private static final class DeeplinkDialogFragmentSubcomponentFactory implements deeplink.DeeplinkSubcomponent.Factory {
        private final AppComponentImpl component;

        private final ActivityComponentImpl parent;

        private DeeplinkDialogFragmentSubcomponentFactory(AppComponentImpl component, ActivityComponentImpl parent) {
            this.component = component;
            this.parent = parent;
        }

        public deeplink.DeeplinkSubcomponent createSubcomponent(DeeplinkDialogFragment deeplinkDialogFragment) {
            Preconditions.checkNotNull(deeplinkDialogFragment);
            return new DeeplinkDialogFragmentInjector(component, parent, deeplinkDialogFragment);
        }

        @Override
        public AndroidInjector create(Object object) {
            return createSubcomponent((DeeplinkDialogFragment) object);
        }
    }

  /**
   * Same shape as the other fragment factories. Each create call yields a new
   * AttendeesSubcomponentImpl tied to this activity.
   */
  private static final class AttendeesSubcomponentFactory
      implements presenter.AttendeesSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl activityComponent;

    private AttendeesSubcomponentFactory(AppComponentImpl appComponent,
        ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((AttendeesFragment) instance);
    }

    public presenter.AttendeesSubcomponent create(AttendeesFragment attendeesFragment) {
      Preconditions.checkNotNull(attendeesFragment);
      return new AttendeesSubcomponentImpl(appComponent, activityComponent, attendeesFragment);
    }
  }

    private static final class CommentsFactory implements MeetingAgendaSubcomponent.Builder {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;
        private final MeetingSubcomponentImpl meetingComponent;

        /**
         * This factory also holds the meeting component, so the child it builds sees meeting-level
         * bindings as well as activity and app ones. It can only be created from inside a
         * MeetingSubcomponentImpl. The same holds for the three factories that follow.
         */
        private CommentsFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent, MeetingSubcomponentImpl meetingComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            this.meetingComponent = meetingComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((ch.velsator.boardroom.feature.comments.CommentsFragment) instance);
        }

        /**
         * Each CommentsFragment gets a new child that shares this factory's meeting component.
         * Comments opened under one meeting all see the same meeting-level bindings.
         */
        public MeetingAgendaSubcomponent create(ch.velsator.boardroom.feature.comments.CommentsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CommentsSubcomponentImpl(appComponent, activityComponent, meetingComponent, fragment);
        }
    }

    private static final class CommentItemSubcomponentFactory implements MeetingSubcomponent.Builder {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;
        private final MeetingSubcomponentImpl meetingComponent;

        /**
         * The name, the Builder it implements and the class it returns differ. Keep them exactly
         * as they are, because callers look this factory up through MeetingSubcomponent.Builder.
         */
        private CommentItemSubcomponentFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent, MeetingSubcomponentImpl meetingComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            this.meetingComponent = meetingComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((CommentItemFragment) instance);
        }

        public MeetingSubcomponent create(CommentItemFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new EventSubcomponentImpl(appComponent, activityComponent, meetingComponent, fragment);
        }
    }

    private static final class FileViewerFactory implements MeetingVoteSubcomponent.Builder {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;
        private final MeetingSubcomponentImpl meetingComponent;

        private FileViewerFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent, MeetingSubcomponentImpl meetingComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            this.meetingComponent = meetingComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((ch.velsator.boardroom.feature.fileviewer.BasePdfFragment) instance);
        }

        /**
         * Although named for a file viewer, this factory implements
         * MeetingVoteSubcomponent.Builder. Lookups by that Builder type reach it.
         */
        public MeetingVoteSubcomponent create(ch.velsator.boardroom.feature.fileviewer.BasePdfFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new FileViewerFragmentInjector(appComponent, activityComponent, meetingComponent, fragment);
        }
    }

    private static final class MeetingFactory implements CyveVelSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private MeetingFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((MeetingFragment) instance);
        }

        public CyveVelSubcomponent create(MeetingFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // A new CyveVelFactory is made per MeetingFragment, so two meetings opened one
            // after the other never share a flow factory instance.
            return new MeetingSubcomponentImpl(appComponent, activityComponent, new CyveVelFactory(), fragment);
        }
    }

    private static final class LogoutConfirmationDialogFactory implements LogoutConfirmationDialogSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private LogoutConfirmationDialogFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((LogoutConfirmationDialogFragment) instance);
        }

        /**
         * Pairs with LogoutConfirmationDialogFragmentInjector above. The injector keeps only the
         * two parent components and drops the fragment passed here.
         */
        public LogoutConfirmationDialogSubcomponent create(LogoutConfirmationDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new LogoutConfirmationDialogFragmentInjector(appComponent, activityComponent, fragment);
        }
    }

    private static final class SyncUserAvatarsWorkerInjector implements SyncUserAvatarsWorkerSubcomponent {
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
        public void inject(Object object) {
            injectMembers((SyncUserAvatarsWorker) object);
        }

        public void injectMembers(SyncUserAvatarsWorker worker) {
            injectUserAvatarsWorker(worker);
        }
    }

    private static final class UpSyncWorkerInjector implements UpSyncWorkerComponent {
        private final UpSyncWorkerInjector self = this;

        private final AppComponentImpl componentImpl;

        private final WorkerBindings workerBindings;

        private Provider fileCacheProvider;

        private Provider uploaderProvider;

        private Provider counterProvider;

        private Provider taskStoreProvider;

        private Provider conflictResolverProvider;

        private Provider pendingQueueProvider;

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
            this.fileCacheProvider = documentsync.ChangeSyncFlows_Factory.create(AppComponentImpl.getSessionProvider(componentImpl), AppComponentImpl.getBoardProvider(componentImpl), AppComponentImpl.getFailureMapperProvider(componentImpl));
            this.uploaderProvider = documentsync.DeleteSyncFlows_Factory.create(AppComponentImpl.getSessionProvider(componentImpl), AppComponentImpl.getBoardProvider(componentImpl), AppComponentImpl.getFailureMapperProvider(componentImpl));
            this.counterProvider = documentsync.OtherSyncFlows_Factory.create(AppComponentImpl.getSessionProvider(componentImpl), AppComponentImpl.getBoardProvider(componentImpl), AppComponentImpl.getFailureMapperProvider(componentImpl));
            this.taskStoreProvider = documentsync.LabelSyncFlows_Factory.create(AppComponentImpl.getSessionProvider(componentImpl), AppComponentImpl.getBoardProvider(componentImpl), AppComponentImpl.getFailureMapperProvider(componentImpl));
            this.conflictResolverProvider = documentsync.DocumentSyncFlows_Factory.create(AppComponentImpl.getSessionProvider(componentImpl), AppComponentImpl.getBoardProvider(componentImpl), AppComponentImpl.getFailureMapperProvider(componentImpl));
            // The pending queue provider needs seven dependencies, including encryption, initial
            // state, documents and the meeting store.
            this.pendingQueueProvider = documentsync.PrivateDocumentSyncFlow_Factory.create(AppComponentImpl.getSessionProvider(componentImpl), AppComponentImpl.getBoardProvider(componentImpl), AppComponentImpl.getEncryptionProvider(componentImpl), AppComponentImpl.getInitialState(componentImpl), AppComponentImpl.getDocumentProvider(componentImpl), AppComponentImpl.getMeetingStoreProvider(componentImpl), AppComponentImpl.getFailureMapperProvider(componentImpl));
        }

        /**
         * Every build method below wraps a provider field set in initialize. This is safe from any
         * caller because the constructor always runs initialize first.
         */
        private UpSyncWorker injectUpSyncWorker(UpSyncWorker instance) {
            app.sync8.UpSyncWorkerInjector.injectNetworkClient(instance,
                    WorkerBindings.syncConfigOf(workerBindings));
            // The file download queue is fetched from its provider on every injection, not held by
            // this injector. The cast fails with ClassCastException if the provider yields another
            // type.
            app.sync8.UpSyncWorkerInjector.injectSyncService(instance,
                    (app.sync4.FileDownloadQueue) AppComponentImpl.getFileDownloadQueue(componentImpl).get());
            app.sync8.UpSyncWorkerInjector.injectFileCache(instance, buildFileCacheFactory());
            app.sync8.UpSyncWorkerInjector.injectUploader(instance, buildUploaderFactory());
            app.sync8.UpSyncWorkerInjector.injectCounter(instance, buildCounterFactory());
            app.sync8.UpSyncWorkerInjector.injectTaskStore(instance, buildStateFactory());
            app.sync8.UpSyncWorkerInjector.injectConflictResolver(instance, buildConflictResolverFactory());
            app.sync8.UpSyncWorkerInjector.injectPendingQueue(instance, buildQueueFactory());
            return instance;
        }

        /**
         * Each call returns a new factory around the shared provider, so two injections get
         * distinct factories backed by the same provider.
         */
        private app.sync4.SyncUserSettingsFactory buildQueueFactory() {
            return new app.sync4.SyncUserSettingsFactory(pendingQueueProvider);
        }

        private app.sync4.SyncDeviceSettingsFactory buildStateFactory() {
            return new app.sync4.SyncDeviceSettingsFactory(taskStoreProvider);
        }

        private app.sync4.SyncLicenseFactory buildFileCacheFactory() {
            return new app.sync4.SyncLicenseFactory(fileCacheProvider);
        }

        private app.sync4.SyncAccountFactory buildUploaderFactory() {
            return new app.sync4.SyncAccountFactory(uploaderProvider);
        }

        private app.sync4.SyncCalendarFactory buildConflictResolverFactory() {
            return new app.sync4.SyncCalendarFactory(conflictResolverProvider);
        }

        private app.sync4.SyncProfileFactory buildCounterFactory() {
            return new app.sync4.SyncProfileFactory(counterProvider);
        }

        /**
         * Untyped entry point: an object that is not an UpSyncWorker fails at the cast, before any
         * member is set.
         */
        @Override
        public void inject(Object object) {
            injectMembers((UpSyncWorker) object);
        }

        public void injectMembers(UpSyncWorker worker) {
            injectUpSyncWorker(worker);
        }
    }

    private static final class SyncFileTasksWorkerInjector implements SyncFileTasksWorkerSubcomponent {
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
            filetasksdi.SyncFileTasksWorkerMembersInjector.injectProgressReporter(worker, (SyncReporter2) WorkerBindings.getProgressReporterProvider(workerBindings).get());
            filetasksdi.SyncFileTasksWorkerMembersInjector.injectEventTracker(worker, (app.analytics.EventTracker) AppComponentImpl.getEventTrackerProvider(componentImpl).get());
            filetasksdi.SyncFileTasksWorkerMembersInjector.injectSyncConfig(worker, WorkerBindings.syncConfigOf(workerBindings));
            filetasksdi.SyncFileTasksWorkerMembersInjector.injectAppState(worker, AppComponentImpl.getAppState(componentImpl));
            filetasksdi.SyncFileTasksWorkerMembersInjector.injectNotificationManager(worker, (androidx.core.app.NotificationManagerCompat) AppComponentImpl.getNotificationManagerProvider(componentImpl).get());
            filetasksdi.SyncFileTasksWorkerMembersInjector.injectResources(worker, AppComponentImpl.getResources(componentImpl));
            filetasksdi.SyncFileTasksWorkerMembersInjector.injectNotificationBuilder(worker, (app.notification.NotificationBuilderFactory) AppComponentImpl.getNotificationBuilderProvider(componentImpl).get());
            filetasksdi.SyncFileTasksWorkerMembersInjector.injectDocumentStorage(worker, (app.sync.SyncStore) AppComponentImpl.getDocumentStorageProvider(componentImpl).get());
            return worker;
        }

        @Override
        public void inject(Object object) {
            injectMembers((SyncFileTasksWorker) object);
        }

        public void injectMembers(SyncFileTasksWorker worker) {
            injectSyncFileTasksWorker(worker);
        }
    }

    private static final class SyncRoomsLogosWorkerInjector implements SyncRoomsLogosWorkerSubcomponent {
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

        private SyncFailureHandler createRoomLogoTask() {
            // A new RoomLogoTask is built for each injection. The progress reporter comes from the
            // worker bindings and is wrapped with Optional.of, so a null from that provider throws
            // NullPointerException here instead of giving an empty Optional.
            return new SyncFailureHandler(AppComponentImpl.getSyncRepository(componentImpl), Optional.of((SyncReporter2) WorkerBindings.getProgressReporterProvider(workerBindings).get()), (app.analytics.EventTracker) AppComponentImpl.getEventTrackerProvider(componentImpl).get(),
                    (app.network.auth.FailureMapper) AppComponentImpl.getFailureMapperProvider(componentImpl).get());
        }

        @Override
        public void inject(Object object) {
            injectMembers((SyncRoomsLogosWorker) object);
        }

        public void injectMembers(SyncRoomsLogosWorker worker) {
            injectSyncRoomsLogosWorker(worker);
        }
    }

    private static final class PrepareFileDownloadTasksWorkerInjector implements PrepareFileDownloadTasksWorkerSubcomponent {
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
        private app.docs.DocumentLoader createFileDownloadHelper() {
            return new app.docs.DocumentLoader(AppComponentImpl.getSyncRepository(componentImpl), AppComponentImpl.getEventBus(componentImpl));
        }

        /**
         * The helper is built just before its own injector call, after the repositories, token
         * store, locale, login and event bus are set.
         */
        private PrepareFileDownloadTasksWorker injectPrepareFileDownloadTasksWorker(PrepareFileDownloadTasksWorker worker) {
            filetasksdi.PrepareFileDownloadTasksWorkerMembersInjector.injectSyncRepository(worker, AppComponentImpl.getSyncRepository(componentImpl));
            filetasksdi.PrepareFileDownloadTasksWorkerMembersInjector.injectTokenStore(worker, AppComponentImpl.getTokenStoreProvider(componentImpl));
            filetasksdi.PrepareFileDownloadTasksWorkerMembersInjector.injectLocale(worker, AppComponentImpl.getLocaleProvider(componentImpl));
            filetasksdi.PrepareFileDownloadTasksWorkerMembersInjector.injectLoginRepository(worker, (ApiService) AppComponentImpl.getLoginProvider(componentImpl).get());
            filetasksdi.PrepareFileDownloadTasksWorkerMembersInjector.injectEventBus(worker, AppComponentImpl.getEventBus(componentImpl));
            filetasksdi.PrepareFileDownloadTasksWorkerMembersInjector.injectFileDownloadHelper(worker, createFileDownloadHelper());
            // The reporter is fetched from its provider and cast when the worker is injected, so a
            // provider of another type fails here, partway through injection.
            filetasksdi.PrepareFileDownloadTasksWorkerMembersInjector.injectReporter(worker, (reporting.ReportSender) AppComponentImpl.getReportProvider(componentImpl).get());
            return worker;
        }

        @Override
        public void inject(Object object) {
            injectMembers((PrepareFileDownloadTasksWorker) object);
        }

        public void injectMembers(PrepareFileDownloadTasksWorker worker) {
            injectPrepareFileDownloadTasksWorker(worker);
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

    private static final class UpSyncUserStatesWorkerInjector implements upsyncdi.UpSyncUserStatesWorkerSubcomponent {
        private final UpSyncUserStatesWorkerInjector self = this;

        private final AppComponentImpl componentImpl;

        private Provider upSyncUserStatesTaskFactory;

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
            this.upSyncUserStatesTaskFactory = SyncFlow_Factory.create(AppComponentImpl.getQueueProvider(componentImpl), AppComponentImpl.getWorkerStateProvider(componentImpl), AppComponentImpl.getFailureMapperProvider(componentImpl));
        }

        private UpSyncUserStatesWorker injectUpSyncUserStatesWorker(UpSyncUserStatesWorker instance) {
            app.sync8.UpSyncUserStatesWorkerInjector.injectNetworkClient(instance, AppComponentImpl.syncFailureHandler(componentImpl));
            app.sync8.UpSyncUserStatesWorkerInjector.injectSyncService(instance, (app.sync4.FileDownloadQueue) AppComponentImpl.getFileDownloadQueue(componentImpl).get());
            app.sync8.UpSyncUserStatesWorkerInjector.injectRetryPolicy(instance, buildUserStatesFactory());
            return instance;
        }

        /**
         * Each injection gets a new RetryPolicyFactory wrapping the provider created in
         * initialize.
         */
        private app.sync4.SyncAuditLogFactory buildUserStatesFactory() {
            return new app.sync4.SyncAuditLogFactory(upSyncUserStatesTaskFactory);
        }

        @Override
        public void inject(Object object) {
            injectMembers((UpSyncUserStatesWorker) object);
        }

        public void injectMembers(UpSyncUserStatesWorker worker) {
            injectUpSyncUserStatesWorker(worker);
        }
    }

    /**
     * Per-activity graph for VideoCallActivity. Provider fields are filled by the initialize
     * methods in sequence, and later methods and the view model maps read fields assigned by
     * earlier ones.
     */
    private static final class VideoCallActivitySubcomponentImpl implements videocalldi.VideoCallActivitySubcomponent {
        private Provider downloadDirectoryProvider;
        private Provider meetingRoomViewModelProvider;
        private Provider fileOpenerProvider;
        private Provider taskListLoaderProvider;
        private Provider meetingLoaderProvider;
        private Provider commentDraftRepositoryProvider;
        private Provider taskDetailsLoaderProvider;
        private Provider decisionLoaderProvider;
        private Provider decisionStoreProvider;
        private Provider taskAssigneesLoaderProvider;
        private Provider commentStoreProvider;
        private Provider taskStatusUpdaterProvider;
        private Provider attachmentResolverProvider;
        private Provider callStateObserverProvider;
        private Provider roomPickerViewModelProvider;
        private Provider endpointViewModelProvider;
        private Provider meetingFilterStoreProvider;
        private Provider meetingFilterDefaultsProvider;
        private Provider conferenceAudioProvider;
        private Provider meetingFilterRepositoryProvider;
        private Provider conferenceVideoProvider;
        private Provider homeViewModelProvider;
        private Provider mainViewModelProvider;
        private Provider syncStatusViewModelProvider;
        private Provider roomListViewModelProvider;
        private Provider encryptionViewModelProvider;
        private Provider filePreviewCacheProvider;
        private Provider previewRendererProvider;
        private Provider filtersViewModelProvider;
        private Provider previewResourcesProvider;
        private Provider previewGeneratorProvider;
        private Provider previewLoaderProvider;
        private Provider filePreviewViewModelProvider;
        private Provider attendanceViewModelProvider;
        private Provider encryptionStateProvider;
        private Provider documentRendererProvider;
        private Provider taskOverviewLoaderProvider;
        private Provider keyVerificationProvider;
        private Provider deviceKeysProvider;
        private Provider fileViewerToolbarViewModelProvider;
        private Provider encryptionNavigatorProvider;
        private Provider agendaStateProvider;
        private Provider settingsViewModelProvider;
        private Provider ralveRenProvider;
        private Provider appStateProvider;
        private Provider agendaItemWriterProvider;
        private Provider meetingStateProvider;
        private Provider activityProvider;
        private Provider meetingContextProvider;
        private Provider roomIdProvider;
        private Provider callStatusReaderProvider;
        private Provider fileSelectionProvider;
        private Provider agendaItemIdProvider;
        private Provider fileSetProvider;
        private Provider callIdProvider;
        private Provider agendaCachesProvider;
        private Provider videoSettingsProvider;
        private Provider annotationObserverProvider;
        private Provider participantIdProvider;
        private Provider documentOpenerProvider;
        private Provider participantsViewModelProvider;
        private Provider fileViewerViewModelProvider;
        private Provider meetingIdProvider;
        private Provider agendaCacheProvider;
        private Provider agendaLoaderProvider;
        private Provider agendaItemReaderProvider;
        private Provider taskCounterProvider;
        private Provider taskTrackerProvider;
        private Provider agendaViewModelProvider;
        private Provider noteLoaderProvider;
        private Provider agendaNavigatorProvider;
        private Provider agendaGrouperProvider;
        private Provider agendaItemLoaderProvider;
        private Provider agendaItemCacheProvider;
        private Provider agendaSectionBuilderProvider;
        private Provider annotationReaderProvider;
        private Provider annotationWriterProvider;
        private Provider annotationsProvider;
        private Provider annotationManagerProvider;
        private Provider meetingViewModelProvider;
        private Provider commentReaderProvider;
        private Provider mentionSuggesterProvider;
        private Provider commentSenderProvider;
        private Provider commentWriterProvider;
        private Provider commentNotifierProvider;
        private Provider commentsViewModelProvider;
        private Provider commentThreadViewModelProvider;
        private Provider votesViewModelProvider;
        private Provider conferenceParticipantsProvider;
        private Provider partnerStatusProvider;
        private Provider conferenceViewModelProvider;
        private Provider conferenceSetupViewModelProvider;
        private Provider languageViewModelProvider;
        private Provider fileListViewModelProvider;
        private Provider labelFilterSelectionViewModelProvider;
        private Provider supportPanelViewModelProvider;
        private Provider partnerStoreProvider;
        private Provider ambassadorViewModelProvider;
        private Provider searchViewModelProvider;
        private Provider userInfoViewModelProvider;
        private Provider taskOverviewViewModelProvider;
        private Provider teaserViewModelProvider;
        private Provider teaserStoreProvider;
        private Provider profileLoaderProvider;
        private Provider profileStoreProvider;
        private Provider profileViewModelProvider;
        private Provider securityViewModelProvider;
        private Provider aboutViewModelProvider;
        private Provider fileDetailsLoaderProvider;
        private Provider fileSharingProvider;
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
            // The activity providers the PIN and meeting factories below take (PinSetup/PinEntry 1-4 and 7, CyveVel 3-4, 8 and
            // 11-13, the presentation view models' PresentationModeFlows), built as ActivityComponentImpl builds the same slots.
            encryptionStateProvider = encryptiondomain.EncryptionKeyUseCase_Factory.create(
                    AppComponentImpl.twentyNinthAppDependencyOf(appComponentImpl),
                    AppComponentImpl.thirtiethAppDependencyOf(appComponentImpl),
                    AppComponentImpl.secureStorageProviderOf(appComponentImpl));
            keyVerificationProvider = encryptiondomain.EncryptionSetupUseCase_Factory.create(
                    AppComponentImpl.thirtyFirstAppDependencyOf(appComponentImpl),
                    AppComponentImpl.twelfthAppDependencyOf(appComponentImpl),
                    InstanceFactory.create(new app.crypto2.CipherFactory()));
            deviceKeysProvider = encryptiondomain.EncryptionStatusUseCase_Factory.create(
                    AppComponentImpl.secureStorageProviderOf(appComponentImpl),
                    AppComponentImpl.analyticsTrackerProviderOf(appComponentImpl));
            encryptionNavigatorProvider = new Provider() {
                @Override
                public app.biometric.BiometricDelegate get() {
                    return new app.biometric.BiometricDelegate(AppComponentImpl.biometricsSupport(appComponentImpl));
                }
            };
            agendaStateProvider = meetingdata.MeetingRepository_Factory.create(AppComponentImpl.sixthAppDependencyOf(appComponentImpl));
            ralveRenProvider = meetingdomain.ObserveMeetingUseCase_Factory.create(agendaStateProvider);
            appStateProvider = agendadata.AgendaRepository_Factory.create(AppComponentImpl.thirtyThirdAppDependencyOf(appComponentImpl));
            meetingStateProvider = InstanceFactory.create(new app.preferences.PreferenceRepository());
            meetingContextProvider = agendadomain.AgendaItemsUseCase_Factory.create(
                    AppComponentImpl.thirtyFourthAppDependencyOf(appComponentImpl),
                    agendadata.AgendaItemRepository_Factory.create(AppComponentImpl.sixthAppDependencyOf(appComponentImpl)));
            meetingIdProvider = AppComponentImpl.presentationModeFlowsProvider(appComponentImpl);
            // The document loader's decrypting loader and member lookup (FileOpener_Factory's 2nd and 3rd arguments).
            fileSelectionProvider = AppComponentImpl.decryptedDocumentLoaderProvider(appComponentImpl);
            downloadDirectoryProvider = AppComponentImpl.findMemberUseCaseProvider(appComponentImpl);
            fileOpenerProvider = filedownload.FileOpener_Factory.create(
                    AppComponentImpl.fileRepositoryProvider(appComponentImpl), fileSelectionProvider,
                    downloadDirectoryProvider, AppComponentImpl.contextProvider(appComponentImpl));
            taskListLoaderProvider = tasks.TaskListLoader_Factory.create(
                    AppComponentImpl.roomMemberIdentityProvider(appComponentImpl),
                    AppComponentImpl.miriRaSyncApiProvider(appComponentImpl));
            meetingLoaderProvider = meetings.MeetingLoader_Factory.create(
                    AppComponentImpl.roomMemberIdentityProvider(appComponentImpl));
            taskDetailsLoaderProvider = app.selvenor.ActionFactory.create(
                    AppComponentImpl.roomMemberIdentityProvider(appComponentImpl),
                    AppComponentImpl.miriRaSyncApiProvider(appComponentImpl),
                    AppComponentImpl.getDateFormatterProvider(appComponentImpl),
                    AppComponentImpl.timeClockProvider(appComponentImpl));
            decisionLoaderProvider = decisions.DecisionLoader_Factory.create(
                    AppComponentImpl.agendaRepositoryProvider(appComponentImpl),
                    AppComponentImpl.permissionCheckerProvider(appComponentImpl),
                    AppComponentImpl.decisionRepositoryProvider(appComponentImpl),
                    AppComponentImpl.userRepositoryProvider(appComponentImpl));
            // decisionStoreProvider is assigned inside the argument list. Java evaluates that
            // assignment before TaskAssigneesLoader_Factory.create runs, so the field and the
            // loader hold the same provider object. decisionLoaderProvider must already be set
            // above, because DecisionStore consumes it.
            taskAssigneesLoaderProvider = app.selvenor.PairFactory.create(
                    decisionStoreProvider = decisions.DecisionStore_Factory.create(
                            AppComponentImpl.databaseProvider(appComponentImpl), decisionLoaderProvider),
                    AppComponentImpl.ioDispatcherProvider(appComponentImpl));
            taskStatusUpdaterProvider = taskstatus.TaskStatusUpdater_Factory.create(
                    AppComponentImpl.databaseProvider(appComponentImpl),
                    AppComponentImpl.miriRaSyncApiProvider(appComponentImpl),
                    AppComponentImpl.ioDispatcherProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            callStateObserverProvider = videocallstate.CallStateObserver_Factory.create(
                    AppComponentImpl.videoCallServiceProvider(appComponentImpl),
                    AppComponentImpl.ioDispatcherProvider(appComponentImpl),
                    AppComponentImpl.callStateProvider(appComponentImpl));
            roomPickerViewModelProvider = home.RoomPickerViewModel_Factory.create(
                    AppComponentImpl.syncAllWorkEnqueuerProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            endpointViewModelProvider = ch.velsator.boardroom.core.endpoint.EndpointViewModel_Factory.create(
                    AppComponentImpl.endpointRepositoryProvider(appComponentImpl),
                    AppComponentImpl.endpointApiProvider(appComponentImpl),
                    AppComponentImpl.authStorageProvider(appComponentImpl),
                    AppComponentImpl.loginStateProvider(appComponentImpl),
                    AppComponentImpl.currentActivityProvider(appComponentImpl),
                    AppComponentImpl.tlsConfigProvider(appComponentImpl),
                    AppComponentImpl.preferencesProvider(appComponentImpl),
                    AppComponentImpl.clusterRepositoryProvider(appComponentImpl),
                    AppComponentImpl.crashReporterProvider(appComponentImpl),
                    AppComponentImpl.loggerProvider(appComponentImpl),
                    AppComponentImpl.toggleStoreProvider(appComponentImpl));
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
                    AppComponentImpl.eventTrackerProvider(appComponentImpl),
                    AppComponentImpl.fileRepositoryProvider(appComponentImpl),
                    AppComponentImpl.keyRepositoryProvider(appComponentImpl),
                    AppComponentImpl.syncSchedulerProvider(appComponentImpl),
                    AppComponentImpl.commentsRemoteSourceProvider(appComponentImpl),
                    AppComponentImpl.connectivityProvider(appComponentImpl), meetingFilterRepositoryProvider,
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            mainViewModelProvider = home.MainViewModel_Factory.create(
                    AppComponentImpl.roomStateProvider(appComponentImpl),
                    AppComponentImpl.loggedInCheckerProvider(appComponentImpl),
                    AppComponentImpl.sessionManagerProvider(appComponentImpl),
                    AppComponentImpl.navigatorProvider(appComponentImpl),
                    AppComponentImpl.syncAllWorkEnqueuerProvider(appComponentImpl),
                    AppComponentImpl.roomSwitcherProvider(appComponentImpl),
                    AppComponentImpl.eventTrackerProvider(appComponentImpl),
                    AppComponentImpl.roomListRepositoryProvider(appComponentImpl),
                    AppComponentImpl.fileDownloaderProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            syncStatusViewModelProvider = syncstatus.SyncStatusViewModel_Factory.create(appStateProvider,
                    AppComponentImpl.syncSchedulerProvider(appComponentImpl),
                    AppComponentImpl.connectivityProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            roomListViewModelProvider = roomlist.RoomListViewModel_Factory.create(
                    AppComponentImpl.connectivityProvider(appComponentImpl),
                    AppComponentImpl.eventTrackerProvider(appComponentImpl));
            encryptionViewModelProvider = app.encryption.EncryptionServiceFactory.create(encryptionStateProvider,
                    keyVerificationProvider, InstanceFactory.create(new ch.velsator.boardroom.feature.encryption.usecases.PinQualityUseCase()), deviceKeysProvider,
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
                    AppComponentImpl.eventTrackerProvider(appComponentImpl),
                    AppComponentImpl.fileDownloaderProvider(appComponentImpl),
                    AppComponentImpl.authRepositoryProvider(appComponentImpl),
                    AppComponentImpl.sentrySetupProvider(appComponentImpl),
                    AppComponentImpl.meetingPackRepositoryProvider(appComponentImpl),
                    AppComponentImpl.participantApiProvider(appComponentImpl),
                    AppComponentImpl.readStateRepositoryProvider(appComponentImpl),
                    AppComponentImpl.syncStoreProvider(appComponentImpl));
            fileViewerViewModelProvider = app.fileviewer.annotations.ViewerFactory.create(
                    documentRendererProvider = documentrender.DocumentRenderer_Factory.create(
                            AppComponentImpl.contextProvider(appComponentImpl)),
                    AppComponentImpl.contextProvider(appComponentImpl));
            fileViewerToolbarViewModelProvider = app.fileviewer.annotations.PresentationSyncViewModelFactory.create(
                    AppComponentImpl.navigatorProvider(appComponentImpl), meetingIdProvider,
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            // The wrapped agendaCacheProvider is one object shared by AgendaLoader, AgendaCaches
            // and MeetingRoomViewModel. Wrapping it again at a use site would give that consumer a
            // separate provider.
            agendaCacheProvider = DoubleCheck.provider(agendaitems.AgendaCache_Factory.create(
                    AppComponentImpl.agendaRepositoryProvider(appComponentImpl)));
            // agendaCacheProvider is assigned on the line above; swapping these two statements
            // would pass null here.
            agendaLoaderProvider = agenda.AgendaLoader_Factory.create(
                    AppComponentImpl.messagingApiProvider(appComponentImpl),
                    AppComponentImpl.roomMemberIdentityProvider(appComponentImpl), agendaCacheProvider);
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
            agendaViewModelProvider = AppComponentImpl.agendaViewModelProvider(appComponentImpl);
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
            Provider itemCache = agendaItemCacheProvider = DoubleCheck.provider(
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
                            meetingContextProvider, AppComponentImpl.eventTrackerProvider(appComponentImpl)));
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
                    AppComponentImpl.roomListRepositoryProvider(appComponentImpl));
            meetingRoomViewModelProvider = meetingroom.MeetingRoomViewModel_Factory.create(
                    AppComponentImpl.contextProvider(appComponentImpl), noteLoaderProvider,
                    AppComponentImpl.eventTrackerProvider(appComponentImpl), ralveRenProvider,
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
            // by nothing else here: both comments view models take the application's SyncMeetingComments
            // binding instead.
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
                            AppComponentImpl.commentsRemoteSourceProvider(appComponentImpl)));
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
                    AppComponentImpl.votingRepositoryProvider(appComponentImpl), AppComponentImpl.getFailureMapperProvider(appComponentImpl),
                    AppComponentImpl.eventTrackerProvider(appComponentImpl), AppComponentImpl.commentSentryReporterProvider(appComponentImpl),
                    AppComponentImpl.syncMeetingCommentsProvider(appComponentImpl), AppComponentImpl.syncCommentThreadStateProvider(appComponentImpl),
                    AppComponentImpl.commentReactionsProvider(appComponentImpl), AppComponentImpl.dispatchersProvider(appComponentImpl));
            commentThreadViewModelProvider = app.comments2.CommentPresenterFactory.create(AppComponentImpl.syncMeetingCommentsProvider(appComponentImpl),
                    AppComponentImpl.ioDispatcherProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            votesViewModelProvider = votes.VotesViewModel_Factory.create(AppComponentImpl.navigatorProvider(appComponentImpl),
                    meetingIdProvider, AppComponentImpl.eventTrackerProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            // Audio, video and participants are each wrapped once. The same wrapped objects go
            // into ConferenceViewModel below.
            conferenceAudioProvider = DoubleCheck.provider(app.ui.meetings.DataSourceProvider.create(
                    AppComponentImpl.conferenceRepositoryProvider(appComponentImpl)));
            conferenceVideoProvider = DoubleCheck.provider(app.ui.meetings.LiveDataProvider.create(
                    AppComponentImpl.conferenceRepositoryProvider(appComponentImpl)));
            conferenceParticipantsProvider = DoubleCheck.provider(app.ui.meetings.RepositoryProvider.create(
                    AppComponentImpl.conferenceRepositoryProvider(appComponentImpl)));
            // partnerStatusProvider is shared with PartnerStore and AmbassadorViewModel in
            // initialize4.
            partnerStatusProvider = ambassador.PartnerStatus_Factory.create(
                    AppComponentImpl.connectivityProvider(appComponentImpl));
            conferenceViewModelProvider = conferencecall.ConferenceViewModel_Factory.create(conferenceAudioProvider,
                    conferenceVideoProvider, conferenceParticipantsProvider,
                    AppComponentImpl.roomMemberIdentityProvider(appComponentImpl),
                    AppComponentImpl.roomListRepositoryProvider(appComponentImpl),
                    AppComponentImpl.conferenceSettingsProvider(appComponentImpl),
                    AppComponentImpl.syncSchedulerProvider(appComponentImpl), partnerStatusProvider,
                    AppComponentImpl.userProfileProvider(appComponentImpl),
                    AppComponentImpl.syncAllWorkEnqueuerProvider(appComponentImpl),
                    AppComponentImpl.labelRepositoryProvider(appComponentImpl),
                    AppComponentImpl.eventTrackerProvider(appComponentImpl),
                    AppComponentImpl.localeProvider(appComponentImpl),
                    AppComponentImpl.permissionRepositoryProvider(appComponentImpl),
                    AppComponentImpl.connectivityProvider(appComponentImpl),
                    AppComponentImpl.syncStoreProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            // documentOpenerProvider, assigned at the top of this method, is shared with
            // MeetingRoomViewModel. agendaLoaderProvider comes from initialize2.
            conferenceSetupViewModelProvider = conference.ConferenceSetupViewModel_Factory.create(
                    AppComponentImpl.conferenceRepositoryProvider(appComponentImpl),
                    AppComponentImpl.agendaRepositoryProvider(appComponentImpl), app.data.cache.DefaultLocaleFactory.create(),
                    agendaLoaderProvider, agenda.AgendaSorter_Factory.create(),
                    AppComponentImpl.roomMemberIdentityProvider(appComponentImpl),
                    AppComponentImpl.messagingApiProvider(appComponentImpl), documentOpenerProvider,
                    AppComponentImpl.dispatchersProvider(appComponentImpl),
                    AppComponentImpl.connectivityProvider(appComponentImpl),
                    AppComponentImpl.labelRepositoryProvider(appComponentImpl));
            languageViewModelProvider = logout.LogoutViewModelFactory.create(
                    AppComponentImpl.preferencesProvider(appComponentImpl));
            fileListViewModelProvider = filelist.FileListViewModel_Factory.create(
                    AppComponentImpl.libraryRepositoryProvider(appComponentImpl),
                    AppComponentImpl.timeClockProvider(appComponentImpl),
                    AppComponentImpl.connectivityProvider(appComponentImpl));
            filtersViewModelProvider = cyvevio.LibraryFilterFactory.newInstance(
                    AppComponentImpl.libraryRepositoryProvider(appComponentImpl),
                    AppComponentImpl.labelRepositoryProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            labelFilterSelectionViewModelProvider = labelfilter.LabelFilterSelectionViewModel_Factory.create(
                    AppComponentImpl.libraryRepositoryProvider(appComponentImpl),
                    AppComponentImpl.eventTrackerProvider(appComponentImpl),
                    AppComponentImpl.labelRepositoryProvider(appComponentImpl),
                    AppComponentImpl.contextProvider(appComponentImpl));
            supportPanelViewModelProvider = app.supportpanel.SupportPanelViewModel_Factory.create(
                    AppComponentImpl.eventTrackerProvider(appComponentImpl),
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
                    AppComponentImpl.eventTrackerProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            searchViewModelProvider = lifecycle.SearchPresenterFactory.create(
                    AppComponentImpl.databaseProvider(appComponentImpl),
                    AppComponentImpl.searchApiProvider(appComponentImpl),
                    AppComponentImpl.remoteSourceProvider(appComponentImpl),
                    AppComponentImpl.fileDownloaderProvider(appComponentImpl),
                    AppComponentImpl.participantRepositoryProvider(appComponentImpl),
                    AppComponentImpl.readStateRepositoryProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            userInfoViewModelProvider = userinfo.UserInfoViewModel_Factory.create(
                    AppComponentImpl.eventTrackerProvider(appComponentImpl),
                    AppComponentImpl.userProfileProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            taskOverviewLoaderProvider = app.selvenor.ActionFactory.create(
                    AppComponentImpl.roomMemberIdentityProvider(appComponentImpl), AppComponentImpl.miriRaSyncApiProvider(appComponentImpl),
                    AppComponentImpl.getDateFormatterProvider(appComponentImpl),
                    AppComponentImpl.timeClockProvider(appComponentImpl));
            taskOverviewViewModelProvider = app.calsavo.OverviewPresenterFactory.create(
                    InstanceFactory.create(new app.calsavo.MiriRaSections()), app.calsavo.SyncRepositoryFactory.create(InstanceFactory.create(new app.calsavo.MiriRaSections()), AppComponentImpl.miriRaSyncApiProvider(appComponentImpl), AppComponentImpl.getDateFormatterProvider(appComponentImpl), AppComponentImpl.clockProvider(appComponentImpl)),
                    AppComponentImpl.eventTrackerProvider(appComponentImpl),
                    AppComponentImpl.miriRaSyncApiProvider(appComponentImpl),
                    AppComponentImpl.labelRepositoryProvider(appComponentImpl),
                    AppComponentImpl.roomMemberIdentityProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            // teaserStoreProvider is assigned inline before TeaserViewModel_Factory.create runs.
            teaserViewModelProvider = teaser.TeaserViewModel_Factory.create(
                    teaserStoreProvider = teaser.TeaserStore_Factory.create(AppComponentImpl.databaseProvider(appComponentImpl)),
                    AppComponentImpl.ioDispatcherProvider(appComponentImpl),
                    AppComponentImpl.taskSummaryProvider(appComponentImpl),
                    AppComponentImpl.labelRepositoryProvider(appComponentImpl));
            settingsViewModelProvider = settings.SettingsViewModel_Factory.create(
                    AppComponentImpl.messagingApiProvider(appComponentImpl),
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
                    AppComponentImpl.commentsRemoteSourceProvider(appComponentImpl), profileLoaderProvider,
                    AppComponentImpl.keyRepositoryProvider(appComponentImpl),
                    AppComponentImpl.fileRepositoryProvider(appComponentImpl), profileStoreProvider,
                    AppComponentImpl.avatarLoaderProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            securityViewModelProvider = security.SecurityViewModel_Factory.create(
                    AppComponentImpl.settingsRepositoryProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
            aboutViewModelProvider = norooms.NoRoomsViewModelFactory.create(
                    AppComponentImpl.preferencesProvider(appComponentImpl));
            // The file details factory's downloader and cache checker (its 3rd and 8th arguments).
            fileDetailsLoaderProvider = AppComponentImpl.documentDownloaderProvider(appComponentImpl);
            fileSharingProvider = AppComponentImpl.dispatchedDocumentCacheCheckerProvider(appComponentImpl);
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
                    (melrivik.PresentationModeViewModel) AppComponentImpl.navigatorProvider(appComponentImpl).get());
            videocallscreen.VideoCallActivity_MembersInjector.injectSessionManager(activity,
                    (app.session.SessionManager) AppComponentImpl.sessionManagerProvider(appComponentImpl).get());
            videocallscreen.VideoCallActivity_MembersInjector.injectViewModelFactory(activity, createSubcomponentViewModelMap());
            // connectionChecker() builds a new ConnectionChecker on every call, so each injected
            // activity gets its own.
            videocallscreen.VideoCallActivity_MembersInjector.injectConnectionChecker(activity, connectionChecker());
            return activity;
        }

        private app.injection.ViewModelFactory labelsViewModelFactory() {
            return new app.injection.ViewModelFactory(AppComponentImpl.libraryRepositoryProvider(appComponentImpl),
                    AppComponentImpl.labelRepositoryProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
        }

        /**
         * fileOpenerProvider is the one assigned in initialize. It is shared with no other factory
         * in this class.
         */
        private ch.velsator.boardroom.feature.library.filedetails.FileDetailsPresenterFactory fileDetailsViewModelFactory() {
            return new ch.velsator.boardroom.feature.library.filedetails.FileDetailsPresenterFactory(
                    AppComponentImpl.libraryRepositoryProvider(appComponentImpl),
                    AppComponentImpl.partnerRepositoryProvider(appComponentImpl), fileDetailsLoaderProvider,
                    AppComponentImpl.userStatesRepositoryProvider(appComponentImpl),
                    AppComponentImpl.fileVersionsProvider(appComponentImpl),
                    AppComponentImpl.fileLabelsProvider(appComponentImpl), fileOpenerProvider, fileSharingProvider,
                    AppComponentImpl.fileDownloaderProvider(appComponentImpl),
                    AppComponentImpl.labelRepositoryProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
        }

        private labelpicker.LabelPickerViewModelImplFactory labelEditViewModelFactory() {
            return new labelpicker.LabelPickerViewModelImplFactory(AppComponentImpl.eventTrackerProvider(appComponentImpl),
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
            return ImmutableMap.builderWithExpectedSize(36).put(app.sync5.SyncTrigger.class, roomPickerViewModelProvider)
                    .put(ch.velsator.boardroom.core.endpoint.EndpointSelectionViewModel.class, endpointViewModelProvider)
                    .put(app.sync5.ProfilePictureViewModel.class, homeViewModelProvider).put(app.sync5.SyncViewModel.class, mainViewModelProvider)
                    .put(syncstatus.SyncStatusViewModel.class, syncStatusViewModelProvider)
                    .put(ch.velsator.boardroom.feature.roomlist.RoomSelectorViewModel.class, roomListViewModelProvider)
                    .put(ch.velsator.boardroom.feature.encryption.PinSetupViewModel.class, encryptionViewModelProvider)
                    .put(app.biometric.FingerprintEnrollPresenter.class, filePreviewViewModelProvider)
                    .put(app.login.LoginViewModel.class, participantsViewModelProvider)
                    .put(app.setup2.SetupViewModel.class, attendanceViewModelProvider)
                    .put(ch.velsator.boardroom.feature.fileviewer.FileSearchViewModel.class, fileViewerViewModelProvider)
                    .put(app.fileviewer.annotations.PresentationSyncViewModel.class, fileViewerToolbarViewModelProvider)
                    .put(agendaview.AgendaViewModel.class, agendaViewModelProvider)
                    .put(meetingroom.MeetingRoomViewModel.class, meetingRoomViewModelProvider)
                    .put(ch.velsator.boardroom.feature.meeting.MeetingViewModel.class, meetingViewModelProvider)
                    .put(CommentsViewModel.class, commentsViewModelProvider)
                    .put(ch.velsator.boardroom.feature.comments.CommentsPullToRefreshViewModel.class, commentThreadViewModelProvider)
                    .put(app.avatar.list.PresentationViewModel.class, votesViewModelProvider)
                    .put(app.main.RoomListViewModel.class, conferenceViewModelProvider)
                    .put(app.ui.meetings.MeetingListViewModel.class, conferenceSetupViewModelProvider)
                    .put(app.wipe.WipeController.class, languageViewModelProvider)
                    .put(ch.velsator.boardroom.feature.library.filelist.FileListViewModel.class, fileListViewModelProvider)
                    .put(ch.velsator.boardroom.feature.library.filters.CyveVio.class, filtersViewModelProvider)
                    .put(ch.velsator.boardroom.feature.library.labels.filterselection.LabelFilterViewModel.class,
                            labelFilterSelectionViewModelProvider)
                    .put(onboarding.OnboardingViewModel.class, (Provider) () -> new onboarding.OnboardingViewModel())
                    .put(ch.velsator.boardroom.feature.supportpanel.SupportPanelViewModel.class, supportPanelViewModelProvider)
                    .put(ch.velsator.boardroom.feature.ambassador.AmbassadorViewModel.class, ambassadorViewModelProvider)
                    .put(reauth.ReauthViewModel.class, (Provider) () -> new reauth.ReauthViewModel())
                    .put(ch.velsator.boardroom.feature.search.SearchViewModel.class, searchViewModelProvider)
                    .put(app.search.SearchTracker.class, userInfoViewModelProvider)
                    .put(app.calsavo.MiriRaViewModel.class, taskOverviewViewModelProvider)
                    .put(ch.velsator.boardroom.feature.mirira.teaser.MiriRaTeaserViewModel.class,
                            teaserViewModelProvider)
                    .put(ch.velsator.boardroom.feature.settings.SettingsViewModel.class, settingsViewModelProvider)
                    .put(ch.velsator.boardroom.feature.profile.ProfileViewModel.class, profileViewModelProvider)
                    .put(ch.velsator.boardroom.feature.security.SecurityViewModel.class, securityViewModelProvider)
                    .put(app.wiper.WiperController.class, aboutViewModelProvider).build();
        }

        /**
         * Unlike viewModelProviders, this map holds ready factory objects, and each call
         * constructs all 14 of them eagerly, even if only one is looked up. The expected size of
         * 14 equals the entry count. Duplicate keys or a null factory make build() throw.
         */
        private Map viewModelFactories() {
            return ImmutableMap.builderWithExpectedSize(14)
                    .put(ch.velsator.boardroom.feature.encryption.PinEntryViewModel.class,
                            encryptionSetupViewModelFactory())
                    .put(CyveVelViewModel.class, cyveVelViewModelFactory())
                    .put(ch.velsator.boardroom.feature.ralveren.RalveRenViewModel.class,
                            ralveRenViewModelFactory())
                    .put(ch.velsator.boardroom.feature.fileviewer.FileViewerViewModel.class,
                            documentViewerViewModelFactory())
                    .put(app.fileviewer.annotations.CommentSubmitViewModel.class, pageViewModelFactory())
                    .put(app.library.LibraryViewModel.class, labelEditViewModelFactory())
                    .put(app.injection.DocumentLibraryViewModel.class, labelsViewModelFactory())
                    .put(ch.velsator.boardroom.feature.library.filedetails.LibraryFileDetailsViewModel.class,
                            fileDetailsViewModelFactory())
                    .put(ch.velsator.boardroom.feature.library.addfile.AddFileViewModel.class, addFileViewModelFactory())
                    .put(app.filter.RoomFilterViewModel.class, minutesViewModelFactory())
                    .put(app.presentation.MiriRaViewModel.class, taskListViewModelFactory())
                    .put(app.selvenor.ItemDetailViewModel.class, taskDetailsViewModelFactory())
                    .put(ch.velsator.boardroom.feature.mirira.changestatus.ChangeMiriRaStatusViewModel.class,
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
                    AppComponentImpl.eventTrackerProvider(appComponentImpl), appStateProvider,
                    AppComponentImpl.roomMemberIdentityProvider(appComponentImpl),
                    AppComponentImpl.fileDownloaderProvider(appComponentImpl), meetingStateProvider, meetingContextProvider,
                    meetingIdProvider, AppComponentImpl.dispatchersProvider(appComponentImpl));
        }

        private upload.NewFileViewModelFactory addFileViewModelFactory() {
            return new upload.NewFileViewModelFactory(AppComponentImpl.libraryRepositoryProvider(appComponentImpl),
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
        private screenshot.ScreenshotPolicy connectionChecker() {
            return new screenshot.ScreenshotPolicy(
                    (ch.velsator.boardroom.core.endpoint.EndpointHolder) AppComponentImpl.endpointRepositoryProvider(
                            appComponentImpl).get(),
                    AppComponentImpl.httpClient(appComponentImpl),
                    (app.schedulers.SchedulerProvider) AppComponentImpl.dispatchersProvider(appComponentImpl).get());
        }

        /**
         * encryptionStateProvider, keyVerificationProvider and deviceKeysProvider are the same
         * objects passed to EncryptionViewModel in initialize. Setup and status screens read
         * through identical providers.
         */
        private app.encryption.EncryptionClientFactory encryptionSetupViewModelFactory() {
            return new app.encryption.EncryptionClientFactory(AppComponentImpl.twelfthAppDependencyOf(appComponentImpl),
                    encryptionStateProvider, keyVerificationProvider, AppComponentImpl.preferencesProvider(appComponentImpl),
                    deviceKeysProvider, AppComponentImpl.permissionRepositoryProvider(appComponentImpl),
                    encryptionNavigatorProvider, AppComponentImpl.eventTrackerProvider(appComponentImpl),
                    AppComponentImpl.keyStoreProvider(appComponentImpl),
                    AppComponentImpl.connectivityProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
        }

        /**
         * taskStatusUpdaterProvider is set in initialize. Calling this before that passes null.
         */
        private taskstatus.ChangeStatusViewModelFactory changeStatusViewModelFactory() {
            return new taskstatus.ChangeStatusViewModelFactory(AppComponentImpl.seventeenthAppDependencyOf(appComponentImpl),
                    taskStatusUpdaterProvider, AppComponentImpl.eventTrackerProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
        }

        /**
         * taskAssigneesLoaderProvider is built on decisionStoreProvider in initialize, so task
         * details read assignees through the decision store.
         */
        private app.selvenor.ViewModelFactoryImpl taskDetailsViewModelFactory() {
            return new app.selvenor.ViewModelFactoryImpl(taskDetailsLoaderProvider, taskAssigneesLoaderProvider,
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
        }

        // The 14-entry map's factories of the file viewer, its comment toolbar, the room filters and the voting screen, over the
        // application's bindings of their constructors (as ActivityComponentImpl builds the same four).
        private app.fileviewer.annotations.FileViewerFactory documentViewerViewModelFactory() {
            return new app.fileviewer.annotations.FileViewerFactory(AppComponentImpl.decryptedDocumentLoaderProvider(appComponentImpl),
                    AppComponentImpl.meetingMetadataFetcherProvider(appComponentImpl), AppComponentImpl.corporateLibraryMetadataFetcherProvider(appComponentImpl),
                    AppComponentImpl.privateLibraryMetadataFetcherProvider(appComponentImpl), AppComponentImpl.userStateSaverProvider(appComponentImpl),
                    AppComponentImpl.documentDownloaderProvider(appComponentImpl), AppComponentImpl.syncStatusRepositoryProvider(appComponentImpl),
                    AppComponentImpl.syncAllWorkEnqueuerProvider(appComponentImpl), AppComponentImpl.eventTrackerProvider(appComponentImpl),
                    AppComponentImpl.encryptedFileReaderProvider(appComponentImpl), AppComponentImpl.markTaskWaitingProvider(appComponentImpl),
                    AppComponentImpl.markTaskDoneProvider(appComponentImpl), AppComponentImpl.markTaskWrongPasswordProvider(appComponentImpl),
                    AppComponentImpl.documentCacheCheckerProvider(appComponentImpl), AppComponentImpl.dispatchedDocumentCacheCheckerProvider(appComponentImpl),
                    AppComponentImpl.findMemberUseCaseProvider(appComponentImpl), AppComponentImpl.documentStorageProvider(appComponentImpl),
                    AppComponentImpl.sharedPreferencesProvider(appComponentImpl), AppComponentImpl.dispatchersProvider(appComponentImpl));
        }

        private app.fileviewer.annotations.ViewModelFactory pageViewModelFactory() {
            return new app.fileviewer.annotations.ViewModelFactory(AppComponentImpl.eventTrackerProvider(appComponentImpl),
                    AppComponentImpl.firstAppDependencyOf(appComponentImpl), AppComponentImpl.dispatchersProvider(appComponentImpl));
        }

        private searchhistory.SearchHistoryViewModelFactory minutesViewModelFactory() {
            return new searchhistory.SearchHistoryViewModelFactory(AppComponentImpl.roomListRepositoryProvider(appComponentImpl),
                    AppComponentImpl.dispatchersProvider(appComponentImpl));
        }

        private meetingactionsui.RalveRenViewModel_Factory ralveRenViewModelFactory() {
            return new meetingactionsui.RalveRenViewModel_Factory(AppComponentImpl.votingRepositoryProvider(appComponentImpl),
                    AppComponentImpl.getFailureMapperProvider(appComponentImpl), AppComponentImpl.firstAppDependencyOf(appComponentImpl),
                    new Provider() {
                        @Override
                        public ch.velsator.boardroom.feature.ralveren.SaveVotingUseCase get() {
                            return new ch.velsator.boardroom.feature.ralveren.SaveVotingUseCase(
                                    (sync.api.service.BoardroomService) AppComponentImpl.votingRepositoryProvider(appComponentImpl).get(),
                                    (app.meeting.schedule.MeetingDataSource) AppComponentImpl.firstAppDependencyOf(appComponentImpl).get(),
                                    (app.network.auth.FailureMapper) AppComponentImpl.getFailureMapperProvider(appComponentImpl).get());
                        }
                    }, AppComponentImpl.eventTrackerProvider(appComponentImpl), AppComponentImpl.dispatchersProvider(appComponentImpl));
        }

        /**
         * taskListLoaderProvider and meetingLoaderProvider come from initialize.
         */
        private app.presentation.PanelViewModelFactory taskListViewModelFactory() {
            return new app.presentation.PanelViewModelFactory(AppComponentImpl.eventTrackerProvider(appComponentImpl),
                    tasks.TaskFormatter_Factory.create(), taskListLoaderProvider,
                    AppComponentImpl.eighteenthAppDependencyOf(appComponentImpl),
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
        private Provider accountSettingsRepositoryProvider;

        private Provider alphaDependency;

        private Provider bravoBinding;

        private Provider bravoDependency;

        private Provider charlieBinding;

        private Provider charlieDependency;

        private Provider deltaBinding;

        private Provider deltaDependency;

        private Provider echoBinding;

        private Provider echoDependency;

        private Provider foxtrotBinding;

        private Provider foxtrotDependency;

        private Provider golfBinding;

        private Provider golfDependency;

        private Provider hotelBinding;

        private Provider hotelDependency;

        private Provider indiaBinding;

        private Provider indiaDependency;

        private Provider julietBinding;

        private Provider julietDependency;

        private Provider kiloBinding;

        private Provider kiloDependency;

        private Provider limaBinding;

        private Provider limaDependency;

        private Provider mikeBinding;

        private Provider mikeDependency;

        private Provider novemberBinding;

        private Provider novemberDependency;

        private Provider oscarBinding;

        private Provider oscarDependency;

        private Provider papaBinding;

        private Provider papaDependency;

        private Provider quebecBinding;

        private Provider quebecDependency;

        private Provider romeoBinding;

        private Provider romeoDependency;

        private Provider sierraBinding;

        private Provider sierraDependency;

        private Provider tangoBinding;

        private Provider tangoDependency;

        private Provider uniformBinding;

        private Provider uniformDependency;

        private Provider victorBinding;

        private Provider victorDependency;

        private Provider whiskeyBinding;

        private Provider whiskeyDependency;

        private Provider xrayBinding;

        private Provider xrayDependency;

        private Provider yankeeBinding;

        private Provider yankeeDependency;

        private Provider zuluBinding;

        private Provider zuluDependency;

        private Provider alphaProvider;

        private Provider alphaSupplier;

        private Provider bravoProvider;

        private Provider bravoSupplier;

        private Provider callSessionRepositoryProvider;

        private Provider charlieProvider;

        private Provider charlieSupplier;

        private Provider meetingCallRepositoryProvider;

        private Provider deltaProvider;

        private Provider deltaSupplier;

        private Provider callParticipantsRepositoryProvider;

        private Provider echoProvider;

        private Provider echoSupplier;

        private Provider callLinkRepositoryProvider;

        private Provider foxtrotProvider;

        private Provider foxtrotSupplier;

        private Provider audioDeviceSourceProvider;

        private Provider golfProvider;

        private Provider golfSupplier;

        private Provider audioRouteControllerProvider;

        private Provider hotelProvider;

        private Provider hotelSupplier;

        private Provider cameraPermissionCheckerProvider;

        private Provider indiaProvider;

        private Provider indiaSupplier;

        private Provider microphonePermissionCheckerProvider;

        private Provider julietProvider;

        private Provider julietSupplier;

        private Provider bluetoothPermissionCheckerProvider;

        private Provider kiloProvider;

        private Provider kiloSupplier;

        private Provider bluetoothDeviceSourceProvider;

        private Provider limaProvider;

        private Provider limaSupplier;

        private Provider networkQualitySourceProvider;

        private Provider mikeProvider;

        private Provider capabilityRepositoryProvider;

        private Provider novemberProvider;

        private Provider callEventMapperProvider;

        private Provider oscarProvider;

        private Provider joinCallUseCaseProvider;

        private Provider papaProvider;

        private Provider leaveCallUseCaseProvider;

        private Provider quebecProvider;

        private Provider toggleCameraUseCaseProvider;

        private Provider romeoProvider;

        private Provider recordingStateSourceProvider;

        private Provider sierraProvider;

        private Provider recordingRepositoryProvider;

        private Provider tangoProvider;

        private Provider meetingStateUseCaseProvider;

        private Provider uniformProvider;

        private Provider startRecordingUseCaseProvider;

        private Provider victorProvider;

        private Provider stopRecordingUseCaseProvider;

        private Provider whiskeyProvider;

        private Provider pauseRecordingUseCaseProvider;

        private callmodule.VideoCallModule callModule;

        private Provider toggleMicrophoneUseCaseProvider;

        private Provider yankeeProvider;

        private Provider switchAudioRouteUseCaseProvider;

        private Provider zuluProvider;

        private final VideoCallActivitySubcomponentImpl self = this;

        private VideoCallActivitySubcomponentImpl(AppComponentImpl appComponentImpl, VideoCallActivity videoCallActivity) {
            // appComponentImpl is assigned before the init steps because they read it through the
            // AppComponentImpl getters. If the init steps ran first, those getters would receive
            // null.
            this.appComponentImpl = appComponentImpl;
            // initializeProviders runs first and fills the provider fields that the create methods
            // below read, such as the capability repository and the call use cases.
            initializeProviders(videoCallActivity);
            initialize(videoCallActivity);
            initialize2(videoCallActivity);
            initialize3(videoCallActivity);
            initialize4(videoCallActivity);
        }

        /**
         * Each call builds a new ViewModelProviderFactory from the plain and keyed view model
         * maps. Nothing is cached on this component.
         */
        private app.viewmodel3.ViewModelFactory createSubcomponentViewModelMap() {
            return new app.viewmodel3.ViewModelFactory(viewModelFactories(), viewModelProviders());
        }

        private capability.CapabilityControllerFactory createCapabilityController() {
            // Reads capabilityRepositoryProvider, which only initializeProviders assigns. Calling
            // this before that step passes null to the factory.
            return new capability.CapabilityControllerFactory(AppComponentImpl.getSessionProvider(appComponentImpl), AppComponentImpl.getFailureMapperProvider(appComponentImpl), AppComponentImpl.getStoreProvider(appComponentImpl), capabilityRepositoryProvider, AppComponentImpl.getEventTrackerProvider(appComponentImpl), AppComponentImpl.getDispatchersProvider(appComponentImpl));
        }

        /**
         * Uses only app component providers, so it does not depend on which init steps have run.
         */
        private callcontrols.PollControllerFactory createPollController() {
            return new callcontrols.PollControllerFactory(AppComponentImpl.getEventTrackerProvider(appComponentImpl), AppComponentImpl.getStoreProvider(appComponentImpl), AppComponentImpl.getDispatchersProvider(appComponentImpl));
        }

        private callcontrols.CallEventsFactory createEventFactory() {
            // Takes fifteen providers stored on this component and four from the app component.
            // All of the stored ones are assigned in initializeProviders, so this is only valid
            // once construction has finished. Each call builds a new CallEventsFactory over the
            // same providers.
            return new callcontrols.CallEventsFactory(callEventMapperProvider, joinCallUseCaseProvider, leaveCallUseCaseProvider, toggleCameraUseCaseProvider, AppComponentImpl.getCallConfigurationProvider(appComponentImpl), recordingRepositoryProvider, AppComponentImpl.getMeetingRepositoryProvider(appComponentImpl), AppComponentImpl.getCallSettingsProvider(appComponentImpl), AppComponentImpl.getEventTrackerProvider(appComponentImpl), meetingStateUseCaseProvider, startRecordingUseCaseProvider, stopRecordingUseCaseProvider, pauseRecordingUseCaseProvider, toggleMicrophoneUseCaseProvider, switchAudioRouteUseCaseProvider, accountSettingsRepositoryProvider, AppComponentImpl.getDocumentProvider(appComponentImpl),
                    AppComponentImpl.getApplicationScopeProvider(appComponentImpl), AppComponentImpl.getDispatchersProvider(appComponentImpl));
        }

        /**
         * Like the poll controller factory, this reads only app component providers, and each call
         * creates a new factory.
         */
        private app.fileviewer.annotations.ViewerControllerFactory createVideoPresenter() {
            return new app.fileviewer.annotations.ViewerControllerFactory(AppComponentImpl.getViewerStateProvider(appComponentImpl), AppComponentImpl.getDispatchersProvider(appComponentImpl));
        }

        /**
         * Builds the call screen's providers in dependency order: a provider that another one
         * takes as an argument is assigned earlier in this method. Providers from the app
         * component are fetched through AppComponentImpl getters and are not stored here.
         */
        private void initializeProviders(VideoCallActivity videoCallActivity) {
            this.callSessionRepositoryProvider = callsession.CallSessionRepository_Factory.create(AppComponentImpl.getVideoCallApiProvider(appComponentImpl), AppComponentImpl.getVideoCallServiceProvider(appComponentImpl), AppComponentImpl.getCallRoomProvider(appComponentImpl));
            this.meetingCallRepositoryProvider = callsession.MeetingCallRepository_Factory.create(AppComponentImpl.getMeetingStoreProvider(appComponentImpl), AppComponentImpl.getDocumentStorageProvider(appComponentImpl), AppComponentImpl.getPresenceProvider(appComponentImpl));
            this.callParticipantsRepositoryProvider = callsession.CallParticipantsRepository_Factory.create(AppComponentImpl.getCallRoomProvider(appComponentImpl), AppComponentImpl.getCallClientProvider(appComponentImpl));
            this.callLinkRepositoryProvider = calllinks.CallLinkRepository_Factory.create(AppComponentImpl.getRoomLinkProvider(appComponentImpl), AppComponentImpl.getCallClientProvider(appComponentImpl), AppComponentImpl.getDispatchersProvider(appComponentImpl));
            // The audio device source provider is assigned inside the argument list, so the same
            // instance is both stored in its own field and handed to the route controller.
            // Splitting this into two statements keeps that only if the device source is assigned
            // first and the field, not a second create call, is passed on.
            this.audioRouteControllerProvider = audioroute.AudioRouteController_Factory.create(this.audioDeviceSourceProvider = devicesources.AudioDeviceSource_Factory.create(AppComponentImpl.getApplicationContextProvider(appComponentImpl)));
            this.cameraPermissionCheckerProvider = callpermissions.CameraPermissionChecker_Factory.create(AppComponentImpl.getPermissionStoreProvider(appComponentImpl));
            this.microphonePermissionCheckerProvider = micpermission.MicrophonePermissionChecker_Factory.create(AppComponentImpl.getPermissionStoreProvider(appComponentImpl));
            this.bluetoothPermissionCheckerProvider = callpermissions.BluetoothPermissionChecker_Factory.create(AppComponentImpl.getApplicationContextProvider(appComponentImpl));
            // This reads the bluetooth permission checker field, so the checker must be assigned
            // on the line above. Moved below this line, the field is still null here and null is
            // what the device source factory receives.
            this.bluetoothDeviceSourceProvider = bluetooth.BluetoothDeviceSource_Factory.create(AppComponentImpl.getBluetoothAdapterProvider(appComponentImpl), bluetoothPermissionCheckerProvider);
            // Only this provider in the method is passed through SingleCheck.provider before it is stored.
            // Keep that wrapping if the line is rewritten.
            this.networkQualitySourceProvider = SingleCheck.provider(devicesources.NetworkQualitySource_Factory.create(AppComponentImpl.getConnectivityProvider(appComponentImpl)));
            this.capabilityRepositoryProvider = capability.CapabilityRepository_Factory.create(AppComponentImpl.getSessionProvider(appComponentImpl), AppComponentImpl.getStoreProvider(appComponentImpl), AppComponentImpl.getFailureMapperProvider(appComponentImpl));
            this.callEventMapperProvider = callcontrols.CallEventMapper_Factory.create(AppComponentImpl.getMeetingParticipantsProvider(appComponentImpl), AppComponentImpl.getUserProvider(appComponentImpl));
            // The join, leave, camera, microphone and audio route use cases all take the same
            // initial state from the app component. The audio route use case also takes the
            // dispatchers.
            this.joinCallUseCaseProvider = callcontrols.JoinCallUseCase_Factory.create(AppComponentImpl.getInitialState(appComponentImpl));
            this.leaveCallUseCaseProvider = callcontrols.LeaveCallUseCase_Factory.create(AppComponentImpl.getInitialState(appComponentImpl));
            this.toggleCameraUseCaseProvider = callcontrols.ToggleCameraUseCase_Factory.create(AppComponentImpl.getInitialState(appComponentImpl));
            this.recordingStateSourceProvider = recording.RecordingStateSource_Factory.create(AppComponentImpl.getEncryptionProvider(appComponentImpl));
            // The recording state source field is read here, so its assignment must stay above.
            // The same rule holds for every field this method reads back from itself.
            this.recordingRepositoryProvider = recording.RecordingRepository_Factory.create(AppComponentImpl.getEncryptionProvider(appComponentImpl), AppComponentImpl.getDocumentProvider(appComponentImpl), recordingStateSourceProvider, AppComponentImpl.getEncryptionProvider(appComponentImpl));
            this.meetingStateUseCaseProvider = callsession.MeetingStateUseCase_Factory.create(AppComponentImpl.getMeetingStoreProvider(appComponentImpl));
            this.startRecordingUseCaseProvider = recording.StartRecordingUseCase_Factory.create(AppComponentImpl.getEncryptionProvider(appComponentImpl));
            this.stopRecordingUseCaseProvider = recording.StopRecordingUseCase_Factory.create(AppComponentImpl.getEncryptionProvider(appComponentImpl));
            this.pauseRecordingUseCaseProvider = recording.PauseRecordingUseCase_Factory.create(AppComponentImpl.getEncryptionProvider(appComponentImpl));
            this.toggleMicrophoneUseCaseProvider = callcontrols.ToggleMicrophoneUseCase_Factory.create(AppComponentImpl.getInitialState(appComponentImpl));
            this.switchAudioRouteUseCaseProvider = callcontrols.SwitchAudioRouteUseCase_Factory.create(AppComponentImpl.getInitialState(appComponentImpl), AppComponentImpl.getDispatchersProvider(appComponentImpl));
            // Account settings come from user preferences and the login provider. This field is
            // passed to the call events factory along with the use cases.
            this.accountSettingsRepositoryProvider = accountsettings.AccountSettingsRepository_Factory.create(AppComponentImpl.getUserPreferencesProvider(appComponentImpl), AppComponentImpl.getLoginProvider(appComponentImpl));
        }
    }

    /**
     * Builds the root component. Every call creates fresh module instances, so two calls yield two
     * independent graphs that share no module state.
     */
    private static final class AppComponentFactory implements AppComponent.AppComponentBuilder {
        @Override
        public AppComponent create(App app, module.AppModule sdkModule) {
            // Null app or SDK module is rejected here, before any module is constructed, rather
            // than surfacing later inside a provider.
            Preconditions.checkNotNull(app);
            Preconditions.checkNotNull(sdkModule);
            // The argument order must match the AppComponentImpl constructor parameters. Swapping
            // two modules of compatible type would compile only if the types allow it, and would
            // then bind the wrong module.
            return new AppComponentImpl(new api.ApiServiceFactory(), new events.EventsModule(),
                    new factory.ClientFactory(), new app.di.providers.NetworkModule(),
                    new lifecycle.LifecycleModule(), new connectivity.ConnectivityModule(), new files.FilesModule(),
                    new search.SearchModule(), new ch.velsator.boardroom.repository.room.RoomRepositoryModule(),
                    new appcore.DataModule(), new app.settings.storage.PreferencesModule(), new annotations.AnnotationsModule(),
                    new app.instance.InstanceCreator(), app, sdkModule);
        }
    }

    /**
     * This is the activity-level component for MainActivity. Its providers combine fields of its
     * own with application-level providers. Those are always fetched through AppComponentImpl's
     * static accessors with appComponent as the argument.
     */
    private static final class ActivityComponentImpl implements ActivitySubcomponent {
        private Provider agendaProvider;
        private Provider attachmentsProvider;
        private Provider accountProvider;
        private Provider archiveProvider;
        private Provider boardProvider;
        private Provider bookmarksProvider;
        private Provider briefingProvider;
        private Provider badgeProvider;
        private Provider calendarProvider;
        private Provider chatProvider;
        private Provider committeeProvider;
        private Provider contactsProvider;
        private Provider dashboardProvider;
        private Provider decisionsProvider;
        private Provider draftsProvider;
        private Provider downloadsProvider;
        private Provider eventsProvider;
        private Provider exportProvider;
        private Provider editorProvider;
        private Provider emailProvider;
        private Provider filesProvider;
        private Provider foldersProvider;
        private Provider favoritesProvider;
        private Provider feedProvider;
        private Provider groupsProvider;
        private Provider guestsProvider;
        private Provider galleryProvider;
        private Provider guidesProvider;
        private Provider historyProvider;
        private Provider homeProvider;
        private Provider highlightsProvider;
        private Provider helpProvider;
        private Provider inboxProvider;
        private Provider invitationsProvider;
        private Provider itemsProvider;
        private Provider importProvider;
        private Provider journalProvider;
        private Provider joinProvider;
        private Provider jobsProvider;
        private Provider jumpProvider;
        private Provider keysProvider;
        private Provider keywordsProvider;
        private Provider kioskProvider;
        private Provider kanbanProvider;
        private Provider layoutProvider;
        /**
         * Every provider field starts as null until an initialization method assigns it. A factory
         * created from a field before that assignment keeps the null.
         */
        private Provider ambassadorFragmentInjectorProvider;
        private Provider mainViewModelProvider;
        private Provider commentsViewModelProvider;
        private Provider fileSharingHelperProvider;
        private Provider endpointViewModelProvider;
        private Provider commentDetailsViewModelProvider;
        private Provider documentControllerImplProvider;
        private Provider attendeesViewModelProvider;
        private Provider documentControllerProvider;
        private Provider meetingFragmentInjectorProvider;
        private Provider meetingSearchProvider;
        private Provider encryptionViewModelProvider;
        private Provider documentShareProvider;
        private Provider cyveVelViewModelProvider;
        private Provider attendeesFragmentInjectorProvider;
        private Provider navigationViewModelProvider;
        private Provider votingViewModelProvider;
        private Provider searchFragmentInjectorProvider;
        private Provider syncStatusViewModelProvider;
        private Provider fileViewerViewModelProvider;
        private Provider fileViewerSearchFragmentInjectorProvider;
        private Provider setupViewModelProvider;
        private Provider notificationsViewModelProvider;
        private Provider fileViewerToolbarViewModelProvider;
        private Provider globalSearchFiltersInjectorProvider;
        private Provider roomListViewModelProvider;
        private Provider libraryFilesViewModelProvider;
        private Provider labelPickerViewModelProvider;
        private Provider promptDialogFragmentInjectorProvider;
        private Provider secureSetupViewModelProvider;
        private Provider folderViewModelProvider;
        private Provider libraryViewModelProvider;
        private Provider roomSelectionProvider;
        private Provider libraryListViewModelProvider;
        private Provider fileDetailsViewModelProvider;
        private Provider profileFragmentInjectorProvider;
        private Provider libraryFilterSelectionViewModelProvider;
        private Provider newFileViewModelProvider;
        private Provider labelFilterSelectionViewModelProvider;
        private Provider searchHistoryViewModelProvider;
        private Provider notificationsFragmentInjectorProvider;
        private Provider supportPanelViewModelProvider;
        private Provider globalSearchViewModelProvider;
        private Provider deeplinkDialogFragmentInjectorProvider;
        private Provider tasksFiltersViewModelProvider;
        private Provider onboardingViewModelProvider;
        private Provider ambassadorViewModelProvider;
        private Provider changeStatusViewModelProvider;
        private Provider componentGalleryFragmentInjectorProvider;
        private Provider loginViewModelProvider;
        private Provider searchViewModelProvider;
        private Provider videoCallViewModelProvider;
        private Provider pinCodeValidatorProvider;
        private Provider reauthViewModelProvider;
        private Provider searchFiltersViewModelProvider;
        private Provider viewModelMapProvider;
        private Provider biometricHelperProvider;
        private Provider viewModelProviderMapProvider;
        private Provider keyGeneratorProvider;
        private Provider documentViewModelProvider;
        private Provider tasksOverviewViewModelProvider;
        private Provider viewModelFactoryProvider;
        private Provider fingerprintCheckerProvider;
        private Provider annotationsViewModelProvider;
        private Provider toolbarConfigProvider;
        private Provider agendaRepositoryProvider;
        private Provider commentDraftProvider;
        private Provider teaserRequestViewModelProvider;
        private Provider drawerConfigProvider;
        private Provider attachmentRepositoryProvider;
        private Provider attachmentViewerProvider;
        private Provider settingsViewModelProvider;
        private Provider meetingNavigatorProvider;
        private Provider syncProgressProvider;
        private Provider melriVikProvider;
        private Provider offlineBannerProvider;
        private Provider profileViewModelProvider;
        private Provider attendeeRepositoryProvider;
        private Provider notificationBadgeProvider;
        private Provider securityViewModelProvider;
        private Provider meetingNotesProvider;
        private Provider biometricViewModelProvider;
        private Provider taskDetailsViewModelProvider;
        private Provider votingStateProvider;
        private Provider activityInstanceProvider;
        private Provider loginFragmentInjectorProvider;
        private Provider pageRendererProvider;
        private Provider deeplinkResolverProvider;
        private Provider setupCompletedFragmentInjectorProvider;
        private Provider pageCacheProvider;
        private Provider onboardingScreensFragmentInjectorProvider;
        private Provider annotationSyncProvider;
        private Provider secureSetupFragmentInjectorProvider;
        private Provider bookmarkRepositoryProvider;
        private Provider navigatorProvider;
        private Provider secureFragmentInjectorProvider;
        private Provider fileDownloaderProvider;
        private Provider fileSearchProvider;
        private Provider highlightStoreProvider;
        private Provider noteStoreProvider;
        private Provider presenterSessionProvider;
        private Provider libraryFilterSelectionFragmentInjectorProvider;
        private Provider pageSyncProvider;
        private Provider drawingStoreProvider;
        private Provider fileAccessProvider;
        private Provider printHelperProvider;
        private Provider meetingListViewModelProvider;
        private Provider fileExportProvider;
        private Provider meetingViewModelProvider;
        private Provider searchResultMapperProvider;
        private Provider searchDispatcherProvider;
        private Provider taskFiltersStoreProvider;
        private Provider fragmentManagerProvider;
        private Provider taskSortingProvider;
        private Provider lifecycleOwnerProvider;
        private Provider taskRepositoryProvider;
        private Provider layoutInflaterProvider;
        private Provider taskStatusUpdaterProvider;
        private Provider windowManagerProvider;
        private Provider videoSessionProvider;
        private Provider resourcesProvider;
        private final ActivityComponentImpl activityComponentImpl = this;
        /**
         * This is the only route to application-level bindings. Every AppComponentImpl accessor
         * call in this class passes this reference.
         */
        private final AppComponentImpl appComponent;
        private final MainActivity activity;

        /**
         * activityInstanceProvider is set before the initialize methods read it; initializeProviders
         * runs first because the view model bindings take its session, annotation and search
         * providers.
         */
        private ActivityComponentImpl(AppComponentImpl appComponent, mainactivity.MainActivityModule module,
                MainActivity activity) {
            this.appComponent = appComponent;
            this.activity = activity;
            activityInstanceProvider = InstanceFactory.create(activity);
            initializeInjectorFactories(module, activity);
            initializeRemainingProviders(module, activity);
            initializeProviders(module, activity);
            initializeViewModelProviders();
            initializeViewModelBindings(module, activity);
            initializeDrawerBindings(module, activity);
        }

        // The providers of the 36-entry view model map (MapProviderFactory.put rejects null): each is the generated factory of
        // the class it is keyed by, over the application's bindings of that class's constructor, in the constructor's order.
        private void initializeViewModelProviders() {
            // The task filters' item factory and history loader (ItemDetailViewModel 1-2; the loader is MiriRaViewModel's too).
            taskFiltersStoreProvider = app.selvenor.ActionFactory.create(AppComponentImpl.roomMemberIdentityProvider(appComponent),
                    AppComponentImpl.miriRaSyncApiProvider(appComponent), AppComponentImpl.getDateFormatterProvider(appComponent),
                    AppComponentImpl.timeClockProvider(appComponent));
            taskRepositoryProvider = app.selvenor.PairFactory.create(decisions.DecisionStore_Factory.create(
                    AppComponentImpl.syncServiceProvider(appComponent), decisions.DecisionLoader_Factory.create(
                            AppComponentImpl.zonedClockProvider(appComponent), AppComponentImpl.clockProvider(appComponent),
                            AppComponentImpl.dateTimeFormatterProvider(appComponent), AppComponentImpl.getDateFormatterProvider(appComponent))),
                    AppComponentImpl.getFailureMapperProvider(appComponent));
            mainViewModelProvider = home.MainViewModel_Factory.create(AppComponentImpl.syncStatusUseCaseProvider(appComponent),
                    AppComponentImpl.loggedInCheckerProvider(appComponent), AppComponentImpl.themeControllerProvider(appComponent),
                    AppComponentImpl.presentationModeViewModelProvider(appComponent), AppComponentImpl.syncAllWorkEnqueuerProvider(appComponent),
                    AppComponentImpl.sync3ApiProvider(appComponent), AppComponentImpl.eventTrackerProvider(appComponent),
                    AppComponentImpl.roomListRepositoryProvider(appComponent), AppComponentImpl.resourcesProvider(appComponent),
                    AppComponentImpl.dispatchersProvider(appComponent));
            endpointViewModelProvider = ch.velsator.boardroom.core.endpoint.EndpointViewModel_Factory.create(
                    AppComponentImpl.endpointRepositoryProvider(appComponent), AppComponentImpl.internalUserCheckerProvider(appComponent),
                    AppComponentImpl.deviceInfoSenderProvider(appComponent), AppComponentImpl.endpointAddressHolderProvider(appComponent),
                    AppComponentImpl.currentActivityProvider(appComponent), AppComponentImpl.uiStateHandlerProvider(appComponent),
                    AppComponentImpl.appWiperProvider(appComponent), AppComponentImpl.notificationCenterProvider(appComponent),
                    AppComponentImpl.notificationCodecProvider(appComponent), AppComponentImpl.notificationCryptoProvider(appComponent),
                    AppComponentImpl.toggleStoreProvider(appComponent));
            // BaseActivity's AppUpdateChecker, built as deviceInfoProvider() builds it for the activity.
            Provider appUpdateChecker = new Provider() {
                @Override
                public app.updates.AppUpdateChecker get() {
                    return deviceInfoProvider();
                }
            };
            navigationViewModelProvider = home.HomeViewModel_Factory.create(AppComponentImpl.syncStatusRepositoryProvider(appComponent),
                    AppComponentImpl.themeControllerProvider(appComponent), AppComponentImpl.eventTrackerProvider(appComponent),
                    AppComponentImpl.documentStorageProvider(appComponent), AppComponentImpl.cryptor2Provider(appComponent),
                    AppComponentImpl.apiServiceProvider(appComponent), AppComponentImpl.commentsRemoteSourceProvider(appComponent),
                    AppComponentImpl.sharedPreferencesProvider(appComponent), appUpdateChecker, AppComponentImpl.dispatchersProvider(appComponent));
            syncStatusViewModelProvider = home.RoomPickerViewModel_Factory.create(AppComponentImpl.syncAllWorkEnqueuerProvider(appComponent),
                    AppComponentImpl.dispatchersProvider(appComponent));
            setupViewModelProvider = attendance.AttendanceViewModel_Factory.create(AppComponentImpl.userSetupSyncProvider(appComponent),
                    AppComponentImpl.eventTrackerProvider(appComponent), AppComponentImpl.resourcesProvider(appComponent),
                    AppComponentImpl.authRepositoryProvider(appComponent), AppComponentImpl.sentrySetupProvider(appComponent),
                    AppComponentImpl.deviceActionProcessorProvider(appComponent), AppComponentImpl.authControllerProvider(appComponent),
                    AppComponentImpl.networkStateProvider(appComponent), AppComponentImpl.syncStoreProvider(appComponent));
            roomListViewModelProvider = roomlist.RoomListViewModel_Factory.create(AppComponentImpl.sharedPreferencesProvider(appComponent),
                    AppComponentImpl.eventTrackerProvider(appComponent));
            secureSetupViewModelProvider = app.encryption.EncryptionServiceFactory.create(encryptionKeyUseCaseProvider,
                    encryptionSetupUseCaseProvider,
                    InstanceFactory.create(new ch.velsator.boardroom.feature.encryption.usecases.PinQualityUseCase()),
                    encryptionStatusUseCaseProvider, AppComponentImpl.databaseReadyProvider(appComponent),
                    AppComponentImpl.dispatchersProvider(appComponent));
            loginViewModelProvider = participants.ParticipantsViewModel_Factory.create(AppComponentImpl.authControllerProvider(appComponent),
                    AppComponentImpl.userSetupSyncProvider(appComponent), AppComponentImpl.contextProvider(appComponent));
            documentViewModelProvider = app.fileviewer.annotations.ViewerFactory.create(
                    documentrender.DocumentRenderer_Factory.create(AppComponentImpl.contextProvider(appComponent)),
                    AppComponentImpl.contextProvider(appComponent));
            annotationsViewModelProvider = app.fileviewer.annotations.PresentationSyncViewModelFactory.create(
                    AppComponentImpl.presentationModeViewModelProvider(appComponent), AppComponentImpl.presentationModeFlowsProvider(appComponent),
                    AppComponentImpl.dispatchersProvider(appComponent));
            // The fingerprint enrolment helper of this activity, as notificationHandler() builds it.
            biometricViewModelProvider = filepreview.FilePreviewViewModel_Factory.create(new Provider() {
                @Override
                public app.biometric.FingerprintEnrollHelper get() {
                    return notificationHandler();
                }
            });
            meetingViewModelProvider = meeting.MeetingViewModel_Factory.create(AppComponentImpl.screenViewProvider(appComponent),
                    AppComponentImpl.dispatchersProvider(appComponent));
            commentDetailsViewModelProvider = app.comments2.CommentPresenterFactory.create(
                    AppComponentImpl.syncMeetingCommentsProvider(appComponent), AppComponentImpl.getFailureMapperProvider(appComponent),
                    AppComponentImpl.dispatchersProvider(appComponent));
            attendeesViewModelProvider = votes.VotesViewModel_Factory.create(AppComponentImpl.presentationModeViewModelProvider(appComponent),
                    AppComponentImpl.presentationModeFlowsProvider(appComponent), AppComponentImpl.eventTrackerProvider(appComponent),
                    AppComponentImpl.dispatchersProvider(appComponent));
            notificationsViewModelProvider = conferencecall.ConferenceViewModel_Factory.create(
                    AppComponentImpl.profileLookupUseCaseProvider(appComponent), AppComponentImpl.valueLookupUseCaseProvider(appComponent),
                    AppComponentImpl.nameLookupUseCaseProvider(appComponent), AppComponentImpl.roomMemberIdentityProvider(appComponent),
                    AppComponentImpl.roomListRepositoryProvider(appComponent), AppComponentImpl.featureFlipperRepositoryApiProvider(appComponent),
                    AppComponentImpl.apiServiceProvider(appComponent), AppComponentImpl.participantPreferencesProvider(appComponent),
                    AppComponentImpl.analyticsContextProvider(appComponent), AppComponentImpl.syncAllWorkEnqueuerProvider(appComponent),
                    AppComponentImpl.labelRepositoryProvider(appComponent), AppComponentImpl.eventTrackerProvider(appComponent),
                    AppComponentImpl.flowStateStoreProvider(appComponent), AppComponentImpl.authStateHolderProvider(appComponent),
                    AppComponentImpl.sharedPreferencesProvider(appComponent), AppComponentImpl.syncStoreProvider(appComponent),
                    AppComponentImpl.dispatchersProvider(appComponent));
            folderViewModelProvider = wootric.WootricViewModel_Factory.create(AppComponentImpl.apiServiceProvider(appComponent));
            libraryListViewModelProvider = filelist.FileListViewModel_Factory.create(AppComponentImpl.libraryRepositoryProvider(appComponent),
                    AppComponentImpl.timeClockProvider(appComponent), AppComponentImpl.sharedPreferencesProvider(appComponent));
            libraryFilterSelectionViewModelProvider = cyvevio.LibraryFilterFactory.newInstance(
                    AppComponentImpl.libraryRepositoryProvider(appComponent), AppComponentImpl.labelRepositoryProvider(appComponent),
                    AppComponentImpl.dispatchersProvider(appComponent));
            labelFilterSelectionViewModelProvider = labelfilter.LabelFilterSelectionViewModel_Factory.create(
                    AppComponentImpl.libraryRepositoryProvider(appComponent), AppComponentImpl.eventTrackerProvider(appComponent),
                    AppComponentImpl.labelRepositoryProvider(appComponent), AppComponentImpl.contextProvider(appComponent));
            supportPanelViewModelProvider = app.supportpanel.SupportPanelViewModel_Factory.create(
                    AppComponentImpl.eventTrackerProvider(appComponent), AppComponentImpl.sharedPreferencesProvider(appComponent),
                    AppComponentImpl.votingRepositoryProvider(appComponent), AppComponentImpl.deviceActionApiProvider(appComponent),
                    AppComponentImpl.dispatchersProvider(appComponent));
            ambassadorViewModelProvider = ambassador.AmbassadorViewModel_Factory.create(AppComponentImpl.userStateUpdaterProvider(appComponent),
                    AppComponentImpl.apiServiceProvider(appComponent), AppComponentImpl.participantPreferencesProvider(appComponent),
                    AppComponentImpl.syncAmbassadorStateProvider(appComponent), AppComponentImpl.eventTrackerProvider(appComponent),
                    AppComponentImpl.dispatchersProvider(appComponent));
            searchViewModelProvider = lifecycle.SearchPresenterFactory.create(AppComponentImpl.votingRepositoryProvider(appComponent),
                    AppComponentImpl.localSourceProvider(appComponent), AppComponentImpl.remoteSourceProvider(appComponent),
                    AppComponentImpl.resourcesProvider(appComponent), AppComponentImpl.userSetupSyncProvider(appComponent),
                    AppComponentImpl.networkStateProvider(appComponent), AppComponentImpl.dispatchersProvider(appComponent));
            searchFiltersViewModelProvider = userinfo.UserInfoViewModel_Factory.create(AppComponentImpl.eventTrackerProvider(appComponent),
                    AppComponentImpl.analyticsContextProvider(appComponent), AppComponentImpl.dispatchersProvider(appComponent));
            tasksOverviewViewModelProvider = app.calsavo.OverviewPresenterFactory.create(
                    InstanceFactory.create(new app.calsavo.MiriRaSections()), app.calsavo.SyncRepositoryFactory.create(InstanceFactory.create(new app.calsavo.MiriRaSections()), AppComponentImpl.miriRaSyncApiProvider(appComponent), AppComponentImpl.getDateFormatterProvider(appComponent), AppComponentImpl.clockProvider(appComponent)),
                    AppComponentImpl.eventTrackerProvider(appComponent), AppComponentImpl.miriRaSyncApiProvider(appComponent),
                    AppComponentImpl.labelRepositoryProvider(appComponent), AppComponentImpl.roomMemberIdentityProvider(appComponent),
                    AppComponentImpl.dispatchersProvider(appComponent));
            teaserRequestViewModelProvider = teaser.TeaserViewModel_Factory.create(AppComponentImpl.featureRequestSenderProvider(appComponent),
                    AppComponentImpl.getFailureMapperProvider(appComponent), AppComponentImpl.userStateSaverProvider(appComponent),
                    AppComponentImpl.labelRepositoryProvider(appComponent));
            settingsViewModelProvider = settings.SettingsViewModel_Factory.create(AppComponentImpl.messagingApiProvider(appComponent),
                    AppComponentImpl.biometricsSupportProvider(appComponent), AppComponentImpl.dispatchersProvider(appComponent));
            profileViewModelProvider = profile.ProfileViewModel_Factory.create(AppComponentImpl.apiServiceProvider(appComponent),
                    AppComponentImpl.profileRepositoryProvider(appComponent), AppComponentImpl.commentsRemoteSourceProvider(appComponent),
                    AppComponentImpl.phoneNumberFormatterProvider(appComponent), AppComponentImpl.cryptor2Provider(appComponent),
                    AppComponentImpl.documentStorageProvider(appComponent), AppComponentImpl.userProfileUpdaterProvider(appComponent),
                    AppComponentImpl.localeSetterProvider(appComponent), AppComponentImpl.dispatchersProvider(appComponent));
            securityViewModelProvider = security.SecurityViewModel_Factory.create(AppComponentImpl.biometricsSupportProvider(appComponent),
                    AppComponentImpl.dispatchersProvider(appComponent));
            onboardingViewModelProvider = () -> new onboarding.OnboardingViewModel();
            // The three graph-only entries (no screen asks for them).
            reauthViewModelProvider = () -> new reauth.ReauthViewModel();
            libraryFilesViewModelProvider = () -> new librarylist.LibraryFilesViewModel();
            taskDetailsViewModelProvider = () -> new taskdetails.TaskDetailsViewModel();
            commentsViewModelProvider = comments.CommentsViewModel_Factory.create(AppComponentImpl.votingRepositoryProvider(appComponent),
                    AppComponentImpl.getFailureMapperProvider(appComponent), AppComponentImpl.eventTrackerProvider(appComponent),
                    AppComponentImpl.commentSentryReporterProvider(appComponent), AppComponentImpl.syncMeetingCommentsProvider(appComponent),
                    AppComponentImpl.syncCommentThreadStateProvider(appComponent), AppComponentImpl.commentReactionsProvider(appComponent),
                    AppComponentImpl.dispatchersProvider(appComponent));
            // The meeting list's checkers: its upcoming-meeting check over the clock, its preparedness check over that.
            meetingListViewModelProvider = conference.ConferenceSetupViewModel_Factory.create(AppComponentImpl.meetingsSourceProvider(appComponent),
                    AppComponentImpl.clockProvider(appComponent), app.data.cache.DefaultLocaleFactory.create(),
                    agenda.AgendaLoader_Factory.create(AppComponentImpl.messagingApiProvider(appComponent), AppComponentImpl.roomMemberIdentityProvider(appComponent),
                            agendaitems.AgendaCache_Factory.create(AppComponentImpl.clockProvider(appComponent))),
                    agenda.AgendaSorter_Factory.create(), AppComponentImpl.roomMemberIdentityProvider(appComponent),
                    AppComponentImpl.messagingApiProvider(appComponent), documents.DocumentOpener_Factory.create(AppComponentImpl.roomListRepositoryProvider(appComponent)),
                    AppComponentImpl.dispatchersProvider(appComponent), AppComponentImpl.sharedPreferencesProvider(appComponent),
                    AppComponentImpl.labelRepositoryProvider(appComponent));
            // The own-member cache of the task filters' view model (the 14-entry map's MiriRaViewModel).
            searchDispatcherProvider = meetings.MeetingLoader_Factory.create(AppComponentImpl.roomMemberIdentityProvider(appComponent));
            // The 14-entry map's activity providers, under the names the third piece's factories give the same arguments.
            pinCodeValidatorProvider = encryptionKeyUseCaseProvider;
            biometricHelperProvider = encryptionSetupUseCaseProvider;
            keyGeneratorProvider = encryptionStatusUseCaseProvider;
            // PinEntryViewModel's BiometricDelegate over the biometric availability, a new one on each get().
            fingerprintCheckerProvider = new Provider() {
                @Override
                public app.biometric.BiometricDelegate get() {
                    return new app.biometric.BiometricDelegate(AppComponentImpl.biometricsSupport(appComponent));
                }
            };
            // CyveVelViewModel's PresentationModeFlows (the 13th argument of cyveVelViewModelFactory()).
            cyveVelStateProvider = AppComponentImpl.presentationModeFlowsProvider(appComponent);
            fileSearchProvider = AppComponentImpl.syncAllWorkEnqueuerProvider(appComponent);
            fileDownloaderProvider = documentDownloaderProvider;
            // The file viewer's and file details' use cases (FileViewerViewModel 1-4, 10-16; LibraryFileDetailsViewModel 7-8).
            pageRendererProvider = AppComponentImpl.decryptedDocumentLoaderProvider(appComponent);
            pageCacheProvider = AppComponentImpl.meetingMetadataFetcherProvider(appComponent);
            bookmarkRepositoryProvider = AppComponentImpl.privateLibraryMetadataFetcherProvider(appComponent);
            highlightStoreProvider = AppComponentImpl.encryptedFileReaderProvider(appComponent);
            noteStoreProvider = AppComponentImpl.markTaskWaitingProvider(appComponent);
            presenterSessionProvider = AppComponentImpl.markTaskDoneProvider(appComponent);
            pageSyncProvider = AppComponentImpl.markTaskWrongPasswordProvider(appComponent);
            drawingStoreProvider = AppComponentImpl.documentCacheCheckerProvider(appComponent);
            fileAccessProvider = AppComponentImpl.dispatchedDocumentCacheCheckerProvider(appComponent);
            printHelperProvider = AppComponentImpl.findMemberUseCaseProvider(appComponent);
            fileExportProvider = AppComponentImpl.documentLoaderProvider(appComponent);
            // VideoCallViewModel's options provider: the jitsi endpoint over the auth API.
            videoSessionProvider = videocallstate.CallStateObserver_Factory.create(AppComponentImpl.authApiProvider(appComponent),
                    AppComponentImpl.getFailureMapperProvider(appComponent), AppComponentImpl.callStateProvider(appComponent));
            taskStatusUpdaterProvider = taskstatus.TaskStatusUpdater_Factory.create(
                    AppComponentImpl.votingRepositoryProvider(appComponent), AppComponentImpl.miriRaSyncApiProvider(appComponent),
                    AppComponentImpl.getFailureMapperProvider(appComponent), AppComponentImpl.dispatchersProvider(appComponent));
            // RalveRenViewModel's SaveVotingUseCase, a new one on each get().
            votingStateProvider = new Provider() {
                @Override
                public ch.velsator.boardroom.feature.ralveren.SaveVotingUseCase get() {
                    return new ch.velsator.boardroom.feature.ralveren.SaveVotingUseCase(
                            (sync.api.service.BoardroomService) AppComponentImpl.votingRepositoryProvider(appComponent).get(),
                            (app.meeting.schedule.MeetingDataSource) AppComponentImpl.firstAppDependencyOf(appComponent).get(),
                            (app.network.auth.FailureMapper) AppComponentImpl.getFailureMapperProvider(appComponent).get());
                }
            };
        }

        // Creates the activity-scoped providers and the view model maps built from them.
        private void initializeViewModelBindings(mainactivity.MainActivityModule module, MainActivity activity) {
            // These four cached providers are assigned first because the document controller
            // factory below is built from layoutInflaterProvider, windowManagerProvider and
            // resourcesProvider. Each create call receives the field's value at that moment.
            // Moving this block lower would hand that factory null references, and they would stay
            // null after the fields were set. activityInstanceProvider is only read in this
            // method, never assigned, so it must already hold its provider before this method
            // runs.
            lifecycleOwnerProvider = DoubleCheck.provider(
                    mainactivity.ProvideLifecycleOwnerFactory.create(module, activityInstanceProvider));
            layoutInflaterProvider = DoubleCheck.provider(
                    mainactivity.ProvideLayoutInflaterFactory.create(module, activityInstanceProvider));
            windowManagerProvider = DoubleCheck.provider(
                    mainactivity.ProvideWindowManagerFactory.create(module, activityInstanceProvider));
            resourcesProvider = DoubleCheck.provider(
                    mainactivity.ProvideResourcesFactory.create(module, activityInstanceProvider));
            // The assignment stores the factory in fileSharingHelperProvider and keeps a typed
            // local in one step. The cast applies to the assignment's value, so the field and
            // sharingFactory hold the same object.
            sharing.FileSharingHelperFactory sharingFactory = (sharing.FileSharingHelperFactory) (fileSharingHelperProvider = sharing.FileSharingHelperFactory.create(
                    AppComponentImpl.applicationContextProvider(appComponent),
                    AppComponentImpl.fileStoreProvider(appComponent)));
            // fragmentManagerProvider is assigned here, before the factory reads it; each get()
            // asks the activity for its support fragment manager. The factory takes the sharing
            // factory from the statement above as its last argument, so that statement has to stay
            // first.
            fragmentManagerProvider = () -> activity.getSupportFragmentManager();
            document.DocumentControllerImplFactory controllerFactory = (document.DocumentControllerImplFactory) (documentControllerImplProvider = document.DocumentControllerImplFactory.create(
                    fragmentManagerProvider, layoutInflaterProvider, windowManagerProvider, resourcesProvider,
                    sharingFactory));
            // This is built from controllerFactory, the same object stored in
            // documentControllerImplProvider. Unlike the view model factories in this method, the
            // result is wrapped in Scoping.cached.
            documentControllerProvider = DoubleCheck.provider(mainactivity.ProvideDocumentControllerFactory.create(
                    module, activityInstanceProvider, controllerFactory,
                    AppComponentImpl.applicationContextProvider(appComponent),
                    AppComponentImpl.dispatchersProvider(appComponent)));
            // Many arguments here and in the factories below are fields this method never assigns,
            // such as pinCodeValidatorProvider, biometricHelperProvider, keyGeneratorProvider and
            // fingerprintCheckerProvider. Their current values are captured, so whatever assigns
            // them has to run before initializeViewModelBindings. Otherwise the factory keeps a
            // null.
            encryptionViewModelProvider = InstanceFactory.create(new app.encryption.EncryptionClientFactory(
                    AppComponentImpl.encryptionManagerProvider(appComponent), pinCodeValidatorProvider,
                    biometricHelperProvider, AppComponentImpl.appWiperProvider(appComponent),
                    keyGeneratorProvider, AppComponentImpl.authStateManagerProvider(appComponent),
                    fingerprintCheckerProvider, AppComponentImpl.accountRepositoryProvider(appComponent),
                    AppComponentImpl.logoutProvider(appComponent), AppComponentImpl.pinStoreProvider(appComponent),
                    AppComponentImpl.dispatchersProvider(appComponent)));
            cyveVelViewModelProvider = InstanceFactory.create(cyveVelViewModelFactory());
            votingViewModelProvider = meetingactionsui.RalveRenViewModel_Factory.create(
                    AppComponentImpl.votingRepositoryProvider(appComponent),
                    AppComponentImpl.actionsRepositoryProvider(appComponent),
                    AppComponentImpl.firstAppDependencyOf(appComponent), votingStateProvider,
                    AppComponentImpl.accountRepositoryProvider(appComponent),
                    AppComponentImpl.analyticsProvider(appComponent));
            fileViewerViewModelProvider = InstanceFactory.create(new app.fileviewer.annotations.FileViewerFactory(pageRendererProvider,
                    pageCacheProvider, AppComponentImpl.corporateLibraryMetadataFetcherProvider(appComponent), bookmarkRepositoryProvider,
                    AppComponentImpl.userStateSaverProvider(appComponent), fileDownloaderProvider,
                    AppComponentImpl.pdfRendererProvider(appComponent), fileSearchProvider,
                    AppComponentImpl.accountRepositoryProvider(appComponent), highlightStoreProvider,
                    noteStoreProvider, presenterSessionProvider, pageSyncProvider, drawingStoreProvider,
                    fileAccessProvider, printHelperProvider, AppComponentImpl.fileUploaderProvider(appComponent),
                    AppComponentImpl.sharedPreferencesProvider(appComponent),
                    AppComponentImpl.dispatchersProvider(appComponent)));
            fileViewerToolbarViewModelProvider = app.fileviewer.annotations.ViewModelFactoryFactory.create(
                    AppComponentImpl.accountRepositoryProvider(appComponent),
                    AppComponentImpl.firstAppDependencyOf(appComponent),
                    AppComponentImpl.analyticsProvider(appComponent));
            labelPickerViewModelProvider = labelpicker.LabelPickerViewModelImplFactory.create(
                    AppComponentImpl.accountRepositoryProvider(appComponent),
                    AppComponentImpl.libraryRepositoryProvider(appComponent),
                    AppComponentImpl.labelRepositoryProvider(appComponent),
                    AppComponentImpl.analyticsProvider(appComponent));
            libraryViewModelProvider = app.injection.PresenterProviderFactory.create(
                    AppComponentImpl.libraryRepositoryProvider(appComponent),
                    AppComponentImpl.labelRepositoryProvider(appComponent),
                    AppComponentImpl.analyticsProvider(appComponent));
            // fileDownloaderProvider and fileAccessProvider are also passed to the file viewer
            // factory above. Both view models therefore draw from the same provider objects.
            fileDetailsViewModelProvider = InstanceFactory.create(new ch.velsator.boardroom.feature.library.filedetails.FileDetailsPresenterFactory(
                    AppComponentImpl.libraryRepositoryProvider(appComponent),
                    AppComponentImpl.fileDetailsRepositoryProvider(appComponent), fileDownloaderProvider,
                    AppComponentImpl.fileDownloadQueueProvider(appComponent),
                    AppComponentImpl.shareManagerProvider(appComponent),
                    AppComponentImpl.fileOpenerProvider(appComponent), fileExportProvider, fileAccessProvider,
                    AppComponentImpl.fileStoreProvider(appComponent),
                    AppComponentImpl.labelRepositoryProvider(appComponent),
                    AppComponentImpl.dispatchersProvider(appComponent)));
            newFileViewModelProvider = upload.NewFileViewModelFactory.create(
                    AppComponentImpl.libraryRepositoryProvider(appComponent),
                    AppComponentImpl.contentResolverProvider(appComponent),
                    AppComponentImpl.fileUploaderProvider(appComponent),
                    AppComponentImpl.fileStoreProvider(appComponent),
                    AppComponentImpl.mimeTypeResolverProvider(appComponent),
                    AppComponentImpl.analyticsProvider(appComponent));
            searchHistoryViewModelProvider = searchhistory.SearchHistoryViewModelFactory.create(
                    AppComponentImpl.searchRepositoryProvider(appComponent),
                    AppComponentImpl.analyticsProvider(appComponent));
            // The result formatter factory is created inline and not kept in a field, so no other
            // binding in this component shares it.
            globalSearchViewModelProvider = InstanceFactory.create(new app.presentation.PanelViewModelFactory(
                    AppComponentImpl.accountRepositoryProvider(appComponent),
                    tasks.TaskFormatter_Factory.create(), searchResultMapperProvider,
                    AppComponentImpl.searchRepositoryProvider(appComponent),
                    AppComponentImpl.recentQueriesProvider(appComponent),
                    AppComponentImpl.labelRepositoryProvider(appComponent),
                    AppComponentImpl.analyticsProvider(appComponent), searchDispatcherProvider));
            tasksFiltersViewModelProvider = app.selvenor.ViewModelFactoryProvider.newInstance(taskFiltersStoreProvider,
                    taskRepositoryProvider, AppComponentImpl.analyticsProvider(appComponent));
            changeStatusViewModelProvider = taskstatus.ChangeStatusViewModelFactory.create(
                    AppComponentImpl.miriRaSyncApiProvider(appComponent), taskStatusUpdaterProvider,
                    AppComponentImpl.accountRepositoryProvider(appComponent),
                    AppComponentImpl.analyticsProvider(appComponent));
            videoCallViewModelProvider = videocallscreen.VideoCallViewModelFactory.create(
                    AppComponentImpl.presentationModeViewModelProvider(appComponent), videoSessionProvider);
            // The 14 given to the builder equals the number of put calls that follow. No class
            // registered here is also a key in the 36-entry map below. This map is built only
            // after all fourteen fields above are assigned, because put stores each field's value
            // at the time of the call.
            viewModelMapProvider = MapFactory.builder(14)
                    .put(ch.velsator.boardroom.feature.encryption.PinEntryViewModel.class, encryptionViewModelProvider)
                    .put(CyveVelViewModel.class, cyveVelViewModelProvider)
                    .put(ch.velsator.boardroom.feature.ralveren.RalveRenViewModel.class, votingViewModelProvider)
                    .put(ch.velsator.boardroom.feature.fileviewer.FileViewerViewModel.class, fileViewerViewModelProvider)
                    .put(app.fileviewer.annotations.CommentSubmitViewModel.class, fileViewerToolbarViewModelProvider)
                    .put(app.library.LibraryViewModel.class, labelPickerViewModelProvider)
                    .put(app.injection.DocumentLibraryViewModel.class, libraryViewModelProvider)
                    .put(ch.velsator.boardroom.feature.library.filedetails.LibraryFileDetailsViewModel.class,
                            fileDetailsViewModelProvider)
                    .put(ch.velsator.boardroom.feature.library.addfile.AddFileViewModel.class, newFileViewModelProvider)
                    .put(app.filter.RoomFilterViewModel.class, searchHistoryViewModelProvider)
                    .put(app.presentation.MiriRaViewModel.class, globalSearchViewModelProvider)
                    .put(app.selvenor.ItemDetailViewModel.class, tasksFiltersViewModelProvider)
                    .put(ch.velsator.boardroom.feature.mirira.changestatus.ChangeMiriRaStatusViewModel.class,
                            changeStatusViewModelProvider)
                    .put(ch.velsator.boardroom.feature.videocall.VideoCallViewModel.class, videoCallViewModelProvider)
                    .build();
            // The 36 matches the number of put calls in this chain. The pairs are the same 36
            // class-to-provider pairs, in the same order, that viewModelProviders() lists, so a
            // view model added or removed here has a counterpart there. WipeController and
            // WiperController get factories created inline over the AppWiper instead of a stored
            // field.
            MapProviderFactory providerMap = (MapProviderFactory) (viewModelProviderMapProvider = MapProviderFactory.builder(36)
                    .put(app.sync5.SyncViewModel.class, mainViewModelProvider)
                    .put(ch.velsator.boardroom.core.endpoint.EndpointSelectionViewModel.class, endpointViewModelProvider)
                    .put(app.sync5.ProfilePictureViewModel.class, navigationViewModelProvider)
                    .put(app.sync5.SyncTrigger.class, syncStatusViewModelProvider)
                    .put(app.setup2.SetupViewModel.class, setupViewModelProvider)
                    .put(ch.velsator.boardroom.feature.roomlist.RoomSelectorViewModel.class, roomListViewModelProvider)
                    .put(ch.velsator.boardroom.feature.encryption.PinSetupViewModel.class,
                            secureSetupViewModelProvider)
                    .put(onboarding.OnboardingViewModel.class, onboardingViewModelProvider)
                    .put(app.login.LoginViewModel.class, loginViewModelProvider)
                    .put(reauth.ReauthViewModel.class, reauthViewModelProvider)
                    .put(ch.velsator.boardroom.feature.fileviewer.FileSearchViewModel.class, documentViewModelProvider)
                    .put(app.fileviewer.annotations.PresentationSyncViewModel.class, annotationsViewModelProvider)
                    .put(app.biometric.FingerprintEnrollPresenter.class, biometricViewModelProvider)
                    .put(app.ui.meetings.MeetingListViewModel.class, meetingListViewModelProvider)
                    .put(ch.velsator.boardroom.feature.meeting.MeetingViewModel.class, meetingViewModelProvider)
                    .put(CommentsViewModel.class, commentsViewModelProvider)
                    .put(ch.velsator.boardroom.feature.comments.CommentsPullToRefreshViewModel.class,
                            commentDetailsViewModelProvider)
                    .put(app.avatar.list.PresentationViewModel.class, attendeesViewModelProvider)
                    .put(app.main.RoomListViewModel.class, notificationsViewModelProvider)
                    .put(librarylist.LibraryFilesViewModel.class, libraryFilesViewModelProvider)
                    .put(wootric.WootricViewModel.class, folderViewModelProvider)
                    .put(ch.velsator.boardroom.feature.library.filelist.FileListViewModel.class,
                            libraryListViewModelProvider)
                    .put(ch.velsator.boardroom.feature.library.filters.CyveVio.class,
                            libraryFilterSelectionViewModelProvider)
                    .put(ch.velsator.boardroom.feature.library.labels.filterselection.LabelFilterViewModel.class,
                            labelFilterSelectionViewModelProvider)
                    .put(app.wipe.WipeController.class, logout.LogoutViewModelFactory.create(AppComponentImpl.appWiperProvider(appComponent)))
                    .put(ch.velsator.boardroom.feature.supportpanel.SupportPanelViewModel.class,
                            supportPanelViewModelProvider)
                    .put(ch.velsator.boardroom.feature.ambassador.AmbassadorViewModel.class, ambassadorViewModelProvider)
                    .put(app.wiper.WiperController.class, norooms.NoRoomsViewModelFactory.create(AppComponentImpl.appWiperProvider(appComponent)))
                    .put(ch.velsator.boardroom.feature.search.SearchViewModel.class, searchViewModelProvider)
                    .put(app.search.SearchTracker.class, searchFiltersViewModelProvider)
                    .put(app.calsavo.MiriRaViewModel.class, tasksOverviewViewModelProvider)
                    .put(ch.velsator.boardroom.feature.mirira.teaser.MiriRaTeaserViewModel.class,
                            teaserRequestViewModelProvider)
                    .put(ch.velsator.boardroom.feature.settings.SettingsViewModel.class, settingsViewModelProvider)
                    .put(ch.velsator.boardroom.feature.profile.ProfileViewModel.class, profileViewModelProvider)
                    .put(ch.velsator.boardroom.feature.security.SecurityViewModel.class, securityViewModelProvider)
                    // WelroZoFragment's view model: a 37th pair, added to both lists.
                    .put(welrozo.WelroZoViewModel.class, AppComponentImpl.welroZoViewModelProvider(appComponent))
                    // The meeting's agenda drawer (AgendaFragment): added to both lists.
                    .put(agendaview.AgendaViewModel.class, AppComponentImpl.agendaViewModelProvider(appComponent))
                    // The search graph's room colour (SearchFragment, FileViewerSearchFragment): added to both lists.
                    .put(lifecycle.SearchViewModel.class, lifecycle.SearchViewModelFactory.getInstance())
                    .put(taskdetails.TaskDetailsViewModel.class, taskDetailsViewModelProvider).build());
            // The view model factory takes both maps, so it has to be created after both builds
            // above. A view model class is looked up in either the 14-entry map or the 36-entry
            // map, never both.
            viewModelFactoryProvider = viewmodel.ViewModelFactoryImplFactory.create(viewModelMapProvider, providerMap);
            // The toolbar config is cached like the other activity-level providers.
            // FeatureConfigFactory.create() is called here and again for the drawer config, as two
            // separate calls.
            toolbarConfigProvider = DoubleCheck.provider(
                    mainactivity.ProvideToolbarConfigFactory.create(module, config.FeatureConfigFactory.create()));
        }

        /**
         * Static accessors like this one return the field as it is when called. A caller that runs
         * before the field is assigned receives null.
         */
        static Provider notificationsFragmentInjectorProvider(ActivityComponentImpl component) {
            return component.notificationsFragmentInjectorProvider;
        }

        private void initializeDrawerBindings(mainactivity.MainActivityModule module, MainActivity activity) {
            // The drawer config uses its own FeatureConfigFactory.create() call, separate from the
            // toolbar config's, and is cached the same way.
            drawerConfigProvider = DoubleCheck.provider(
                    mainactivity.ProvideDrawerConfigFactory.create(module, config.FeatureConfigFactory.create()));
        }

        static Provider onboardingScreensFragmentInjectorProvider(ActivityComponentImpl component) {
            return component.onboardingScreensFragmentInjectorProvider;
        }

        static Provider profileFragmentInjectorProvider(ActivityComponentImpl component) {
            return component.profileFragmentInjectorProvider;
        }

        /**
         * Provider2 is used without a type argument, so get() yields Object and every cast below
         * is checked at run time. A binding of the wrong type throws ClassCastException here,
         * while the activity is being injected, not when the component is built.
         */
        private MainActivity injectMainActivity(MainActivity activity) {
            dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
            base.BaseActivityInjection.injectViewModelFactory(activity, viewModelFactory());
            base.BaseActivityInjection.injectThemeController(activity,
                    (app.session.SessionManager) AppComponentImpl.themeControllerProvider(appComponent).get());
            base.BaseActivityInjection.injectLocaleProvider(activity, deviceInfoProvider());
            home.MainActivityInjection.injectNavigator(activity, (app.navdrawer.FlowCoordinator) appLockControllerProvider.get());
            home.MainActivityInjection.injectNetworkMonitor(activity,
                    (app.dialog.action.DialogActionDispatcher) networkMonitorProvider.get());
            // Only the sync trigger is passed through Scoping.lazy. Every other dependency in this
            // method is obtained with get() during injection.
            home.MainActivityInjection.injectSyncTrigger(activity, DoubleCheck.lazy(syncTriggerProvider));
            home.MainActivityInjection.injectDeeplinkHandler(activity, endpointClient());
            home.MainActivityInjection.injectBannerController(activity, encryptionOptions());
            home.MainActivityInjection.injectAppUpdateChecker(activity, mainActivityCoordinator());
            home.MainActivityInjection.injectEventBus(activity,
                    (kotlinx.coroutines.flow.Flow) AppComponentImpl.networkStateProvider(appComponent).get());
            home.MainActivityInjection.injectSharedPreferences(activity,
                    (SharedPreferences) AppComponentImpl.sharedPreferencesProvider(appComponent).get());
            home.MainActivityInjection.injectSessionManager(activity,
                    (app.security.AppWiper) AppComponentImpl.appWiperProvider(appComponent).get());
            home.MainActivityInjection.injectPermissionHandler(activity,
                    (app.deeplink.DeeplinkRouter) permissionHandlerProvider.get());
            home.MainActivityInjection.injectAnalytics(activity,
                    (app.schedulers.SchedulerProvider) AppComponentImpl.dispatchersProvider(appComponent).get());
            home.MainActivityInjection.injectEncryptionManager(activity,
                    (app.auth.Repository) AppComponentImpl.authRepositoryProvider(appComponent).get());
            // The same instance that was passed in is returned, with all the fields above now set.
            return activity;
        }

        static Provider drawerConfigProvider(ActivityComponentImpl component) {
            return component.drawerConfigProvider;
        }

        /**
         * This passes the same three dependencies, in the same order, as
         * LibraryViewModelImplFactory.create in initializeViewModelBindings. A new view model is
         * constructed on each call.
         */
        private app.injection.ViewModelFactory libraryViewModelImpl() {
            return new app.injection.ViewModelFactory(AppComponentImpl.libraryRepositoryProvider(appComponent),
                    AppComponentImpl.labelRepositoryProvider(appComponent),
                    AppComponentImpl.analyticsProvider(appComponent));
        }

        static Provider toolbarConfigProvider(ActivityComponentImpl component) {
            return component.toolbarConfigProvider;
        }

        /**
         * The eleven arguments match FileDetailsViewModelImplFactory.create in
         * initializeViewModelBindings, in the same order. A dependency added to one has to be
         * added to the other so both paths build the same object. A new view model is constructed
         * on each call.
         */
        private ch.velsator.boardroom.feature.library.filedetails.FileDetailsPresenterFactory fileDetailsViewModelImpl() {
            return new ch.velsator.boardroom.feature.library.filedetails.FileDetailsPresenterFactory(
                    AppComponentImpl.libraryRepositoryProvider(appComponent),
                    AppComponentImpl.fileDetailsRepositoryProvider(appComponent), fileDownloaderProvider,
                    AppComponentImpl.fileDownloadQueueProvider(appComponent),
                    AppComponentImpl.shareManagerProvider(appComponent),
                    AppComponentImpl.fileOpenerProvider(appComponent), fileExportProvider, fileAccessProvider,
                    AppComponentImpl.fileStoreProvider(appComponent),
                    AppComponentImpl.labelRepositoryProvider(appComponent),
                    AppComponentImpl.analyticsProvider(appComponent));
        }

        static Provider documentControllerProvider(ActivityComponentImpl component) {
            return component.documentControllerProvider;
        }

        /**
         * This passes the same four arguments, in the same order, as
         * LabelPickerViewModelImplFactory.create. A new instance is constructed on every call.
         */
        private labelpicker.LabelPickerViewModelImplFactory labelPickerViewModelImpl() {
            return new labelpicker.LabelPickerViewModelImplFactory(AppComponentImpl.accountRepositoryProvider(appComponent),
                    AppComponentImpl.libraryRepositoryProvider(appComponent),
                    AppComponentImpl.labelRepositoryProvider(appComponent),
                    AppComponentImpl.analyticsProvider(appComponent));
        }

        static Provider layoutInflaterProvider(ActivityComponentImpl component) {
            return component.layoutInflaterProvider;
        }

        // Injector factories keyed by the Android component class they inject.
        private Map injectorFactories() {
            // 45 entries follow. The first five, covering both activities, both sync workers and
            // the notification service, come from the application component through
            // AppComponentImpl accessors. Every fragment entry uses a field of this activity
            // component, so those fields must be assigned before this method is called.
            return ImmutableMap.builderWithExpectedSize(45)
                    .put(MainActivity.class, AppComponentImpl.mainActivityInjectorProvider(appComponent))
                    .put(VideoCallActivity.class, AppComponentImpl.videoCallActivityInjectorProvider(appComponent))
                    .put(UserStatesSyncWorker.class, AppComponentImpl.userStatesSyncWorkerInjectorProvider(appComponent))
                    .put(UpSyncUserStatesWorker.class,
                            AppComponentImpl.upSyncUserStatesWorkerInjectorProvider(appComponent))
                    .put(NotificationService.class, AppComponentImpl.notificationServiceInjectorProvider(appComponent))
                    .put(LoginFragment.class, loginFragmentInjectorProvider)
                    .put(SetupCompletedFragment.class, setupCompletedFragmentInjectorProvider)
                    .put(OnboardingScreensFragment.class, onboardingScreensFragmentInjectorProvider)
                    .put(SecureSetupFragmentCompose.class, secureSetupFragmentInjectorProvider)
                    .put(FingerprintFragment.class, fingerprintFragmentInjectorProvider)
                    .put(SecureFragmentCompose.class, secureFragmentInjectorProvider)
                    .put(SupportPanelFragment.class, supportPanelFragmentInjectorProvider)
                    .put(FreshchatWebViewFragment.class, freshchatWebViewFragmentInjectorProvider)
                    .put(ReauthFragment.class, reauthFragmentInjectorProvider)
                    .put(LibraryListFragment.class, libraryListFragmentInjectorProvider)
                    .put(LibraryFilterSelectionFragment.class, libraryFilterSelectionFragmentInjectorProvider)
                    .put(FileViewerFragmentCustomToolbarDecorator.class, fileViewerFragmentInjectorProvider)
                    .put(LibraryFileDetailsFragment.class, libraryFileDetailsFragmentInjectorProvider)
                    .put(LabelFilterSelectionFragment.class, labelFilterSelectionFragmentInjectorProvider)
                    .put(LabelSelectionFragment.class, labelSelectionFragmentInjectorProvider)
                    .put(NewFileFragment.class, newFileFragmentInjectorProvider)
                    .put(MiriRaOverviewFragment.class, tasksOverviewFragmentInjectorProvider)
                    .put(FiltersBottomSheetFragment.class, filtersBottomSheetFragmentInjectorProvider)
                    .put(MiriRaDetailsFragment.class, taskDetailsFragmentInjectorProvider)
                    .put(MiriRaChangeStatusFragment.class, changeStatusFragmentInjectorProvider)
                    .put(MiriRaTeaserRequestDetailsFragment.class, teaserRequestDetailsFragmentInjectorProvider)
                    .put(RoomListFragment.class, roomListFragmentInjectorProvider)
                    .put(MeetingListFragment.class, meetingListFragmentInjectorProvider)
                    .put(VelsatorAmbassadorFragment.class, ambassadorFragmentInjectorProvider)
                    .put(NoRoomsAlertFragment.class, noRoomsAlertFragmentInjectorProvider)
                    .put(LogoutConfirmationDialogFragment.class, logoutConfirmationDialogInjectorProvider)
                    .put(MeetingFragment.class, meetingFragmentInjectorProvider)
                    .put(VotingFragment.class, votingFragmentInjectorProvider)
                    .put(AttendeesFragment.class, attendeesFragmentInjectorProvider)
                    .put(SearchFragment.class, searchFragmentInjectorProvider)
                    .put(FileViewerSearchFragment.class, fileViewerSearchFragmentInjectorProvider)
                    .put(GlobalSearchFiltersBottomSheetFragment.class, globalSearchFiltersInjectorProvider)
                    .put(app.attestation.AttestationFailureFragment.class, promptDialogFragmentInjectorProvider)
                    .put(SettingsFragment.class, settingsFragmentInjectorProvider)
                    .put(ProfileFragment.class, profileFragmentInjectorProvider)
                    .put(SecurityFragment.class, securityFragmentInjectorProvider)
                    .put(NotificationsFragment.class, notificationsFragmentInjectorProvider)
                    .put(DeeplinkDialogFragment.class, deeplinkDialogFragmentInjectorProvider)
                    .put(FailedDeeplinkDialogFragment.class, failedDeeplinkDialogInjectorProvider)
                    .put(ComponentGalleryFragment.class, componentGalleryFragmentInjectorProvider).build();
        }

        static Provider fragmentManagerProvider(ActivityComponentImpl component) {
            return component.fragmentManagerProvider;
        }

        /**
         * This holds the same 36 pairs, in the same order, as the ProviderMapProvider chain in
         * initializeViewModelBindings, and the two lists need to change together. The logout and
         * no-rooms factories are created again on every call.
         */
        private Map viewModelProviders() {
            return ImmutableMap.builderWithExpectedSize(36)
                    .put(app.sync5.SyncViewModel.class, mainViewModelProvider)
                    .put(ch.velsator.boardroom.core.endpoint.EndpointSelectionViewModel.class, endpointViewModelProvider)
                    .put(app.sync5.ProfilePictureViewModel.class, navigationViewModelProvider)
                    .put(app.sync5.SyncTrigger.class, syncStatusViewModelProvider)
                    .put(app.setup2.SetupViewModel.class, setupViewModelProvider)
                    .put(ch.velsator.boardroom.feature.roomlist.RoomSelectorViewModel.class, roomListViewModelProvider)
                    .put(ch.velsator.boardroom.feature.encryption.PinSetupViewModel.class, secureSetupViewModelProvider)
                    .put(onboarding.OnboardingViewModel.class, onboardingViewModelProvider)
                    .put(app.login.LoginViewModel.class, loginViewModelProvider)
                    .put(reauth.ReauthViewModel.class, reauthViewModelProvider)
                    .put(ch.velsator.boardroom.feature.fileviewer.FileSearchViewModel.class, documentViewModelProvider)
                    .put(app.fileviewer.annotations.PresentationSyncViewModel.class, annotationsViewModelProvider)
                    .put(app.biometric.FingerprintEnrollPresenter.class, biometricViewModelProvider)
                    .put(app.ui.meetings.MeetingListViewModel.class, meetingListViewModelProvider)
                    .put(ch.velsator.boardroom.feature.meeting.MeetingViewModel.class, meetingViewModelProvider)
                    .put(CommentsViewModel.class, commentsViewModelProvider)
                    .put(ch.velsator.boardroom.feature.comments.CommentsPullToRefreshViewModel.class,
                            commentDetailsViewModelProvider)
                    .put(app.avatar.list.PresentationViewModel.class, attendeesViewModelProvider)
                    .put(app.main.RoomListViewModel.class, notificationsViewModelProvider)
                    .put(librarylist.LibraryFilesViewModel.class, libraryFilesViewModelProvider)
                    .put(wootric.WootricViewModel.class, folderViewModelProvider)
                    .put(ch.velsator.boardroom.feature.library.filelist.FileListViewModel.class,
                            libraryListViewModelProvider)
                    .put(ch.velsator.boardroom.feature.library.filters.CyveVio.class,
                            libraryFilterSelectionViewModelProvider)
                    .put(ch.velsator.boardroom.feature.library.labels.filterselection.LabelFilterViewModel.class,
                            labelFilterSelectionViewModelProvider)
                    .put(app.wipe.WipeController.class, logout.LogoutViewModelFactory.create(AppComponentImpl.appWiperProvider(appComponent)))
                    .put(ch.velsator.boardroom.feature.supportpanel.SupportPanelViewModel.class,
                            supportPanelViewModelProvider)
                    .put(ch.velsator.boardroom.feature.ambassador.AmbassadorViewModel.class, ambassadorViewModelProvider)
                    .put(app.wiper.WiperController.class, norooms.NoRoomsViewModelFactory.create(AppComponentImpl.appWiperProvider(appComponent)))
                    .put(ch.velsator.boardroom.feature.search.SearchViewModel.class, searchViewModelProvider)
                    .put(app.search.SearchTracker.class, searchFiltersViewModelProvider)
                    .put(app.calsavo.MiriRaViewModel.class, tasksOverviewViewModelProvider)
                    .put(ch.velsator.boardroom.feature.mirira.teaser.MiriRaTeaserViewModel.class,
                            teaserRequestViewModelProvider)
                    .put(ch.velsator.boardroom.feature.settings.SettingsViewModel.class, settingsViewModelProvider)
                    .put(ch.velsator.boardroom.feature.profile.ProfileViewModel.class, profileViewModelProvider)
                    .put(ch.velsator.boardroom.feature.security.SecurityViewModel.class, securityViewModelProvider)
                    // WelroZoFragment's view model: a 37th pair, added to both lists.
                    .put(welrozo.WelroZoViewModel.class, AppComponentImpl.welroZoViewModelProvider(appComponent))
                    .put(agendaview.AgendaViewModel.class, AppComponentImpl.agendaViewModelProvider(appComponent))
                    .put(lifecycle.SearchViewModel.class, lifecycle.SearchViewModelFactory.getInstance())
                    .put(taskdetails.TaskDetailsViewModel.class, taskDetailsViewModelProvider).build();
        }

        static Provider navigatorProvider(ActivityComponentImpl component) {
            return component.navigatorProvider;
        }
    private Provider fifthTabFactoryProvider;

    private Provider firstActivityProvider;

    private Provider secondActivityProvider;

    private Provider thirdActivityProvider;

    private Provider fourthActivityProvider;

    private Provider fifthActivityProvider;

    private Provider itemFactoryProvider;

    private Provider sixthActivityProvider;

    private Provider seventhActivityProvider;

    private Provider eighthActivityProvider;

    private Provider deeplinkFactoryProvider;

    private Provider ninthActivityProvider;

    private Provider failedDeeplinkDialogFactoryProvider;

    private Provider tenthActivityProvider;

    private Provider componentGalleryFactoryProvider;

    private Provider eleventhActivityProvider;

    private Provider encryptionKeyUseCaseProvider;

    private Provider twelfthActivityProvider;

    private Provider encryptionSetupUseCaseProvider;

    private Provider thirteenthActivityProvider;

    private Provider encryptionStatusUseCaseProvider;

    private Provider fourteenthActivityProvider;

    private Provider fifteenthActivityProvider;

    private Provider encryptionRepositoryProvider;

    private Provider sixteenthActivityProvider;

    private Provider meetingRepositoryProvider;

    private Provider seventeenthActivityProvider;

    private Provider observeMeetingUseCaseProvider;

    private Provider eighteenthActivityProvider;

    private Provider agendaItemsUseCaseProvider;

    private Provider cyveVelStateProvider;

    private Provider nineteenthActivityProvider;

    private Provider twentiethActivityProvider;

    private Provider secondScreenFactoryProvider;

    private Provider secondPanelFactoryProvider;

    private Provider firstPanelFactoryProvider;

    private Provider fileViewerSixthDependencyProvider;

    private Provider sheetFactoryProvider;

    private Provider fileViewerNinthDependencyProvider;

    private Provider fifthPageFactoryProvider;

    private Provider fourthPageFactoryProvider;

    private Provider twentyFirstActivityProvider;

    private Provider twentySecondActivityProvider;

    private Provider boardFirstDependencyProvider;

    private Provider twentyThirdActivityProvider;

    private Provider twentyFourthActivityProvider;

    private Provider fourthTabFactoryProvider;

    private Provider twentyFifthActivityProvider;

    private Provider twentySixthActivityProvider;

    /**
     * Accessors like this let nested factories and subcomponents read this component's fields.
     * They return the field as it is, which is null before initialization.
     */
    static Provider twentyFifthActivityProviderOf(ActivityComponentImpl component) {
      return component.twentyFifthActivityProvider;
    }

    /**
     * Arguments are positional and must follow the factory constructor's order. Several share one
     * declared type, so a swap still compiles. Providers are passed rather than their values, so
     * no get() is called here. meetingRepositoryProvider and observeMeetingUseCaseProvider are set
     * only in initializeRemainingProviders.
     */
    private app.meeting.navigation.CyveVelViewModelFactory cyveVelViewModelFactory() {
      return new app.meeting.navigation.CyveVelViewModelFactory(
          AppComponentImpl.firstAppDependencyOf(appComponent),
          AppComponentImpl.secondAppDependencyOf(appComponent), meetingRepositoryProvider,
          observeMeetingUseCaseProvider, AppComponentImpl.thirdAppDependencyOf(appComponent),
          AppComponentImpl.fourthAppDependencyOf(appComponent),
          AppComponentImpl.fifthAppDependencyOf(appComponent), agendaRepositoryProvider,
          AppComponentImpl.sixthAppDependencyOf(appComponent),
          AppComponentImpl.seventhAppDependencyOf(appComponent), attendeeRepositoryProvider,
          agendaItemsUseCaseProvider, cyveVelStateProvider,
          AppComponentImpl.loggerProviderOf(appComponent));
    }

    static Provider twentySixthActivityProviderOf(ActivityComponentImpl component) {
      return component.twentySixthActivityProvider;
    }

    private upload.NewFileViewModelFactory addFileViewModelFactory() {
      return new upload.NewFileViewModelFactory(
          AppComponentImpl.eighthAppDependencyOf(appComponent),
          AppComponentImpl.ninthAppDependencyOf(appComponent),
          AppComponentImpl.tenthAppDependencyOf(appComponent),
          AppComponentImpl.seventhAppDependencyOf(appComponent),
          AppComponentImpl.contextProviderOf(appComponent),
          AppComponentImpl.loggerProviderOf(appComponent));
    }

    static Provider twentyFourthActivityProviderOf(ActivityComponentImpl component) {
      return component.twentyFourthActivityProvider;
    }

    /**
     * The context is resolved with get() at construction, so the channels hold that instance.
     */
    private app.biometric.PromptInfoFactory notificationChannels() {
      return new app.biometric.PromptInfoFactory(
          (Context) AppComponentImpl.contextProviderOf(appComponent).get());
    }

    static Provider sheetFactoryProviderOf(ActivityComponentImpl component) {
      return component.sheetFactoryProvider;
    }

    /**
     * Config and logger are resolved now with get(). The eleventh app dependency is passed as-is.
     */
    private screenshot.ScreenshotPolicy endpointClient() {
      return new screenshot.ScreenshotPolicy(
          (ch.velsator.boardroom.core.endpoint.EndpointHolder) AppComponentImpl.endpointRepositoryProvider(appComponent).get(),
          AppComponentImpl.httpClient(appComponent),
          (app.schedulers.SchedulerProvider) AppComponentImpl.dispatchersProvider(appComponent).get());
    }

    static Provider fourthTabFactoryProviderOf(ActivityComponentImpl component) {
      return component.fourthTabFactoryProvider;
    }

    /**
     * Mixes app-level accessors with four activity providers that initializeRemainingProviders
     * sets. Read before that method runs, those four are null.
     */
    private app.encryption.EncryptionClientFactory encryptionViewModelFactory() {
      return new app.encryption.EncryptionClientFactory(
          AppComponentImpl.twelfthAppDependencyOf(appComponent), encryptionKeyUseCaseProvider,
          encryptionSetupUseCaseProvider, AppComponentImpl.thirteenthAppDependencyOf(appComponent),
          encryptionStatusUseCaseProvider, AppComponentImpl.fourteenthAppDependencyOf(appComponent),
          encryptionRepositoryProvider, AppComponentImpl.fifthAppDependencyOf(appComponent),
          AppComponentImpl.fifteenthAppDependencyOf(appComponent),
          AppComponentImpl.sixteenthAppDependencyOf(appComponent),
          AppComponentImpl.loggerProviderOf(appComponent));
    }

    static Provider itemFactoryProviderOf(ActivityComponentImpl component) {
      return component.itemFactoryProvider;
    }

    private taskstatus.ChangeStatusViewModelFactory changeStatusViewModelFactory() {
      return new taskstatus.ChangeStatusViewModelFactory(
          AppComponentImpl.seventeenthAppDependencyOf(appComponent), changeStatusDependencyProvider,
          AppComponentImpl.fifthAppDependencyOf(appComponent),
          AppComponentImpl.loggerProviderOf(appComponent));
    }

    static Provider thirdCardFactoryProviderOf(ActivityComponentImpl component) {
      return component.thirdCardFactoryProvider;
    }

    /**
     * Two activity providers plus the logger, in the constructor's order.
     */
    private app.selvenor.ViewModelFactoryImpl tasksViewModelFactory() {
      return new app.selvenor.ViewModelFactoryImpl(tasksFirstDependencyProvider,
          tasksSecondDependencyProvider, AppComponentImpl.loggerProviderOf(appComponent));
    }

    static Provider firstPanelFactoryProviderOf(ActivityComponentImpl component) {
      return component.firstPanelFactoryProvider;
    }

    private app.presentation.PanelViewModelFactory boardViewModelFactory() {
      // TaskFormatter_Factory.create() takes no arguments and needs nothing from either
      // component.
      return new app.presentation.PanelViewModelFactory(AppComponentImpl.fifthAppDependencyOf(appComponent),
          tasks.TaskFormatter_Factory.create(), boardFirstDependencyProvider,
          AppComponentImpl.eighteenthAppDependencyOf(appComponent),
          AppComponentImpl.nineteenthAppDependencyOf(appComponent),
          AppComponentImpl.twentiethAppDependencyOf(appComponent),
          AppComponentImpl.loggerProviderOf(appComponent), boardSecondDependencyProvider);
    }

    static Provider secondPanelFactoryProviderOf(ActivityComponentImpl component) {
      return component.secondPanelFactoryProvider;
    }

    /**
     * The flag is read once, at construction. The options object keeps that Boolean, and later
     * values from the provider do not reach an existing instance.
     */
    private app.encryption.KeyStoreChecker encryptionOptions() {
      return new app.encryption.KeyStoreChecker(
          (Boolean) AppComponentImpl.encryptionEnabledProviderOf(appComponent).get());
    }

    static Provider thirdSectionFactoryProviderOf(ActivityComponentImpl component) {
      return component.thirdSectionFactoryProvider;
    }

    /**
     * Each call builds its own NotificationFilter, NotificationSettings and NotificationChannels.
     * notificationFilter() builds a second NotificationSettings, so the presenter and its filter
     * hold separate settings objects. Both settings objects read the same secure storage and
     * shared preferences providers.
     */
    private app.biometric.FingerprintAuthenticator notificationPresenter() {
      return new app.biometric.FingerprintAuthenticator(
          (Context) AppComponentImpl.contextProviderOf(appComponent).get(), notificationFilter(),
          (app.session.SessionManager) AppComponentImpl.themeControllerProvider(appComponent).get(),
          notificationSettings(), notificationChannels(),
          AppComponentImpl.twentyFirstAppDependencyOf(appComponent));
    }

    static Provider fourthSectionFactoryProviderOf(ActivityComponentImpl component) {
      return component.fourthSectionFactoryProvider;
    }

    /**
     * Each call builds new BuildDetails and DeviceDetails, so callers of deviceInfoProviderOf do
     * not share them.
     */
    private app.updates.AppUpdateChecker deviceInfoProvider() {
      return new app.updates.AppUpdateChecker(
          AppComponentImpl.twentySecondAppDependencyOf(appComponent), buildDetails(),
          deviceDetails());
    }

    static Provider secondScreenFactoryProviderOf(ActivityComponentImpl component) {
      return component.secondScreenFactoryProvider;
    }

    /**
     * Only two arguments. The second is an activity-level provider field, so it follows the same
     * initialization rule as the others.
     */
    private videocallscreen.VideoCallViewModelFactory videoCallViewModelFactory() {
      return new videocallscreen.VideoCallViewModelFactory(
          AppComponentImpl.secondAppDependencyOf(appComponent), videoCallDependencyProvider);
    }

    static Provider fifthTabFactoryProviderOf(ActivityComponentImpl component) {
      return component.fifthTabFactoryProvider;
    }

    /**
     * Built anew on every call, together with its map of 14 ViewModel factories.
     * viewModelFactoryOf therefore gives each caller its own instance.
     */
    private app.viewmodel3.ViewModelFactory viewModelFactory() {
      return new app.viewmodel3.ViewModelFactory(viewModelFactoryOptions(), viewModelProviders());
    }

    // The 14 assisted view model factories, as viewModelMapProvider builds them.
    private Map viewModelFactoryOptions() {
      return (Map) viewModelMapProvider.get();
    }

    static Provider secondDialogFactoryProviderOf(ActivityComponentImpl component) {
      return component.secondDialogFactoryProvider;
    }

    private meetingactionsui.RalveRenViewModel_Factory ralveRenViewModelFactory() {
      return new meetingactionsui.RalveRenViewModel_Factory(
          AppComponentImpl.twentyFourthAppDependencyOf(appComponent),
          AppComponentImpl.twentyFifthAppDependencyOf(appComponent),
          AppComponentImpl.firstAppDependencyOf(appComponent), ralveRenStateProvider,
          AppComponentImpl.fifthAppDependencyOf(appComponent),
          AppComponentImpl.loggerProviderOf(appComponent));
    }

    static Provider firstListFactoryProviderOf(ActivityComponentImpl component) {
      return component.firstListFactoryProvider;
    }

    static ActivityComponentImpl activityComponentOf(ActivityComponentImpl component) {
      return component.activityComponentImpl;
    }

    static AppComponentImpl appComponentOf(ActivityComponentImpl component) {
      return component.appComponent;
    }

    static Provider secondListFactoryProviderOf(ActivityComponentImpl component) {
      return component.secondListFactoryProvider;
    }

    static MainActivity mainActivityOf(ActivityComponentImpl component) {
      return component.activity;
    }

    static Provider fourthListFactoryProviderOf(ActivityComponentImpl component) {
      return component.fourthListFactoryProvider;
    }

    static Provider attendeesFactoryProviderOf(ActivityComponentImpl component) {
      return component.attendeesFactoryProvider;
    }

    static Provider fifthListFactoryProviderOf(ActivityComponentImpl component) {
      return component.fifthListFactoryProvider;
    }

    static Provider componentGalleryFactoryProviderOf(ActivityComponentImpl component) {
      return component.componentGalleryFactoryProvider;
    }

    static Provider fifteenthActivityProviderOf(ActivityComponentImpl component) {
      return component.fifteenthActivityProvider;
    }

    static Provider twentiethActivityProviderOf(ActivityComponentImpl component) {
      return component.twentiethActivityProvider;
    }

    static Provider secondPresenterFactoryProviderOf(ActivityComponentImpl component) {
      return component.secondPresenterFactoryProvider;
    }

    static Provider deeplinkFactoryProviderOf(ActivityComponentImpl component) {
      return component.deeplinkFactoryProvider;
    }

    /**
     * Delegates to dispatchingAndroidInjector(), so each caller gets a freshly built injector
     * rather than a shared one.
     */
    static DispatchingAndroidInjector androidInjectorOf(ActivityComponentImpl component) {
      return component.dispatchingAndroidInjector();
    }

    static Provider twentyEighthActivityProviderOf(ActivityComponentImpl component) {
      return component.twentyEighthActivityProvider;
    }

    static app.biometric.FingerprintEnrollHelper notificationHandlerOf(ActivityComponentImpl component) {
      return component.notificationHandler();
    }

    static Provider failedDeeplinkDialogFactoryProviderOf(ActivityComponentImpl component) {
      return component.failedDeeplinkDialogFactoryProvider;
    }

    static app.biometric.FingerprintAuthenticator notificationPresenterOf(
        ActivityComponentImpl component) {
      return component.notificationPresenter();
    }

    static Provider firstPageFactoryProviderOf(ActivityComponentImpl component) {
      return component.firstPageFactoryProvider;
    }

    static app.updates.AppUpdateChecker deviceInfoProviderOf(ActivityComponentImpl component) {
      return component.deviceInfoProvider();
    }

    static Provider firstCardFactoryProviderOf(ActivityComponentImpl component) {
      return component.firstCardFactoryProvider;
    }

    static app.viewmodel3.ViewModelFactory viewModelFactoryOf(ActivityComponentImpl component) {
      return component.viewModelFactory();
    }

    static Provider thirdListFactoryProviderOf(ActivityComponentImpl component) {
      return component.thirdListFactoryProvider;
    }

    /**
     * The activity passed in is the one this component was created with. The two coordinator
     * providers, the session store and the analytics tracker are all resolved here with get(). The
     * coordinator therefore holds those instances, not the providers.
     */
    private app.attestation.AttestationChecker mainActivityCoordinator() {
      return new app.attestation.AttestationChecker(activity,
          (com.google.android.gms.common.GoogleApiAvailability) coordinatorFirstDependencyProvider.get(),
          AppComponentImpl.twentySixthAppDependencyOf(appComponent),
          (com.google.android.play.core.integrity.StandardIntegrityManager) coordinatorSecondDependencyProvider.get(),
          new app.crypto2.CipherFactory(),
          (app.session.SessionManager) AppComponentImpl.themeControllerProvider(appComponent).get());
    }

    static Provider thirdPanelFactoryProviderOf(ActivityComponentImpl component) {
      return component.thirdPanelFactoryProvider;
    }

    private app.biometric.FingerprintReset notificationFilter() {
      return new app.biometric.FingerprintReset(
          AppComponentImpl.twentyFirstAppDependencyOf(appComponent), notificationSettings());
    }

    static Provider firstDialogFactoryProviderOf(ActivityComponentImpl component) {
      return component.firstDialogFactoryProvider;
    }

    /**
     * Rebuilt on every call from injectorFactories(). The second map passed here is always empty.
     */
    private DispatchingAndroidInjector dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), com.google.common.collect.ImmutableMap.of());
    }

    static Provider twentySeventhActivityProviderOf(ActivityComponentImpl component) {
      return component.twentySeventhActivityProvider;
    }

    /**
     * Builds its own NotificationPresenter, which is a different object from the one
     * notificationPresenterOf returns.
     */
    private app.biometric.FingerprintEnrollHelper notificationHandler() {
      return new app.biometric.FingerprintEnrollHelper(notificationPresenter(),
          (Context) AppComponentImpl.contextProviderOf(appComponent).get(),
          AppComponentImpl.twentyFirstAppDependencyOf(appComponent));
    }

    static Provider fileViewerFifthDependencyProviderOf(ActivityComponentImpl component) {
      return component.fileViewerFifthDependencyProvider;
    }

    private app.fileviewer.annotations.ViewModelFactory filePageViewModelFactory() {
      return new app.fileviewer.annotations.ViewModelFactory(
          AppComponentImpl.fifthAppDependencyOf(appComponent),
          AppComponentImpl.firstAppDependencyOf(appComponent),
          AppComponentImpl.loggerProviderOf(appComponent));
    }

    static Provider secondCardFactoryProviderOf(ActivityComponentImpl component) {
      return component.secondCardFactoryProvider;
    }

    /**
     * Nineteen positional arguments in the factory constructor's order. Activity providers and app
     * accessors are interleaved, and the activity fields share one declared type, so swapping two
     * of them compiles without complaint.
     */
    private app.fileviewer.annotations.FileViewerFactory fileViewerViewModelFactory() {
      return new app.fileviewer.annotations.FileViewerFactory(fileViewerFirstDependencyProvider,
          fileViewerSecondDependencyProvider, fileViewerThirdDependencyProvider,
          fileViewerFourthDependencyProvider,
          AppComponentImpl.twentySeventhAppDependencyOf(appComponent),
          fileViewerFifthDependencyProvider,
          AppComponentImpl.twentyEighthAppDependencyOf(appComponent),
          fileViewerSixthDependencyProvider, AppComponentImpl.fifthAppDependencyOf(appComponent),
          fileViewerSeventhDependencyProvider, fileViewerEighthDependencyProvider,
          fileViewerNinthDependencyProvider, fileViewerTenthDependencyProvider,
          fileViewerEleventhDependencyProvider, fileViewerTwelfthDependencyProvider,
          fileViewerThirteenthDependencyProvider,
          AppComponentImpl.tenthAppDependencyOf(appComponent),
          AppComponentImpl.sharedPreferencesProviderOf(appComponent),
          AppComponentImpl.loggerProviderOf(appComponent));
    }

    static Provider secondPageFactoryProviderOf(ActivityComponentImpl component) {
      return component.secondPageFactoryProvider;
    }

    /**
     * Secure storage and shared preferences are both resolved when the settings object is built.
     * Each call resolves them again for a new instance.
     */
    private app.biometric.FingerprintKeyManager notificationSettings() {
      return new app.biometric.FingerprintKeyManager(
          (app.security.MdkStorage) AppComponentImpl.secureStorageProviderOf(appComponent).get(),
          (SharedPreferences) AppComponentImpl.sharedPreferencesProviderOf(appComponent).get());
    }

    static Provider thirdPageFactoryProviderOf(ActivityComponentImpl component) {
      return component.thirdPageFactoryProvider;
    }

    private app.updates.AppVersionProvider deviceDetails() {
      return new app.updates.AppVersionProvider(
          (Context) AppComponentImpl.contextProviderOf(appComponent).get());
    }

    static Provider fourthPageFactoryProviderOf(ActivityComponentImpl component) {
      return component.fourthPageFactoryProvider;
    }

    private app.updates.AppVersionsFetcher buildDetails() {
      return new app.updates.AppVersionsFetcher(AppComponentImpl.twentyThirdAppDependencyOf(appComponent));
    }

    static Provider fifthPageFactoryProviderOf(ActivityComponentImpl component) {
      return component.fifthPageFactoryProvider;
    }

    private searchhistory.SearchHistoryViewModelFactory listingViewModelFactory() {
      return new searchhistory.SearchHistoryViewModelFactory(
          AppComponentImpl.eighteenthAppDependencyOf(appComponent),
          AppComponentImpl.loggerProviderOf(appComponent));
    }

    static Provider sixthPageFactoryProviderOf(ActivityComponentImpl component) {
      return component.sixthPageFactoryProvider;
    }

    // Providers for the fragment injector factories
    private void initializeInjectorFactories(mainactivity.MainActivityModule module,
        MainActivity activity) {
      // Each get() returns a new factory object, so two lookups never receive the same one. Every
      // entry below follows this pattern and passes along the app component and this activity's
      // component.
      firstScreenFactoryProvider = new Provider() {
        @Override
        public LoginSubcomponent.Factory get() {
          return new LoginFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      secondScreenFactoryProvider = new Provider() {
        @Override
        public SetupCompletedSubcomponent.Factory get() {
          return new SetupCompletedFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      thirdScreenFactoryProvider = new Provider() {
        @Override
        public OnboardingScreensSubcomponent.Factory get() {
          return new OnboardingScreensFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      secondPanelFactoryProvider = new Provider() {
        @Override
        public SecureSetupSubcomponent.Factory get() {
          return new SecureSetupFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      thirdPanelFactoryProvider = new Provider() {
        @Override
        public FingerprintSubcomponent.Factory get() {
          return new FingerprintFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      firstPanelFactoryProvider = new Provider() {
        @Override
        public SecureFragmentSubcomponent.Factory get() {
          return new SecureFragmentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      secondDialogFactoryProvider = new Provider() {
        @Override
        public SupportPanelSubcomponent.Factory get() {
          return new SupportPanelFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      firstDialogFactoryProvider = new Provider() {
        @Override
        public FreshchatWebViewSubcomponent.Factory get() {
          return new FreshchatWebViewFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      sheetFactoryProvider = new Provider() {
        @Override
        public ReauthSubcomponent.Factory get() {
          return new ReauthFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      sixthPageFactoryProvider = new Provider() {
        @Override
        public LibraryListSubcomponent.Factory get() {
          return new LibraryListFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      fifthPageFactoryProvider = new Provider() {
        @Override
        public LibraryFilterSelectionSubcomponent.Factory get() {
          return new LibraryFilterSelectionFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      firstPageFactoryProvider = new Provider() {
        @Override
        public FileViewerDecoratorSubcomponent.Factory get() {
          return new FileViewerDecoratorFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      fourthPageFactoryProvider = new Provider() {
        @Override
        public LibraryFileDetailsComponent.Factory get() {
          return new LibraryFileDetailsFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      secondPageFactoryProvider = new Provider() {
        @Override
        public LabelFilterSelectionComponent.Factory get() {
          return new LabelFilterSelectionFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      thirdPageFactoryProvider = new Provider() {
        @Override
        public LabelSelectionComponent.Factory get() {
          return new LabelSelectionFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      seventhPageFactoryProvider = new Provider() {
        @Override
        public NewFileComponent.Factory get() {
          return new NewFileFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      fourthListFactoryProvider = new Provider() {
        @Override
        public OverviewSubcomponent.Factory get() {
          return new TasksOverviewFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      thirdListFactoryProvider = new Provider() {
        @Override
        public FiltersSubcomponent.Factory get() {
          return new FiltersBottomSheetFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      secondListFactoryProvider = new Provider() {
        @Override
        public DetailsSubcomponent.Factory get() {
          return new TasksDetailsFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      firstListFactoryProvider = new Provider() {
        @Override
        public ChangeStatusSubcomponent.Factory get() {
          return new ChangeStatusFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      fifthListFactoryProvider = new Provider() {
        @Override
        public TeaserRequestDetailsSubcomponent.Factory get() {
          return new TeaserRequestDetailsFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      fourthTabFactoryProvider = new Provider() {
        @Override
        public RoomListSubcomponent.Factory get() {
          return new RoomListFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      secondTabFactoryProvider = new Provider() {
        @Override
        public MeetingListSubcomponent.Factory get() {
          return new MeetingListFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      fifthTabFactoryProvider = new Provider() {
        @Override
        public VelsatorAmbassadorSubcomponent.Factory get() {
          return new VelsatorAmbassadorFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      thirdTabFactoryProvider = new Provider() {
        @Override
        public NoRoomsAlertSubcomponent.Factory get() {
          return new NoRoomsAlertFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
    }

    static Provider firstScreenFactoryProviderOf(ActivityComponentImpl component) {
      return component.firstScreenFactoryProvider;
    }

    // Remaining injector factories, then the providers backing the ViewModel factories
    private void initializeRemainingProviders(mainactivity.MainActivityModule module,
        MainActivity activity) {
      // Continues the factory providers with the remaining tab, presenter, card, item, section,
      // deeplink and gallery factories. They use the same pattern as initializeInjectorFactories:
      // a new factory on every get().
      firstTabFactoryProvider = new Provider() {
        @Override
        public LogoutConfirmationDialogSubcomponent.Factory get() {
          return new LogoutConfirmationDialogFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      firstPresenterFactoryProvider = new Provider() {
        @Override
        public CyveVelSubcomponent.Factory get() {
          return new MeetingFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      secondPresenterFactoryProvider = new Provider() {
        @Override
        public AndroidInjector.Factory get() {
          return new SecondPresenterSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      attendeesFactoryProvider = new Provider() {
        @Override
        public presenter.AttendeesSubcomponent.Factory get() {
          return new AttendeesSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      thirdCardFactoryProvider = new Provider() {
        @Override
        public AndroidInjector.Factory get() {
          return new ThirdCardSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      firstCardFactoryProvider = new Provider() {
        @Override
        public AndroidInjector.Factory get() {
          return new FirstCardSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      secondCardFactoryProvider = new Provider() {
        @Override
        public AndroidInjector.Factory get() {
          return new SecondCardSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      itemFactoryProvider = new Provider() {
        @Override
        public AndroidInjector.Factory get() {
          return new ItemSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      fourthSectionFactoryProvider = new Provider() {
        @Override
        public AndroidInjector.Factory get() {
          return new FourthSectionSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      secondSectionFactoryProvider = new Provider() {
        @Override
        public AndroidInjector.Factory get() {
          return new SecondSectionSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      thirdSectionFactoryProvider = new Provider() {
        @Override
        public AndroidInjector.Factory get() {
          return new ThirdSectionSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      firstSectionFactoryProvider = new Provider() {
        @Override
        public AndroidInjector.Factory get() {
          return new FirstSectionSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      deeplinkFactoryProvider = new Provider() {
        @Override
        public deeplink.DeeplinkSubcomponent.Factory get() {
          return new DeeplinkDialogFragmentSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      // Each get() yields a new FailedDeeplinkDialogSubcomponentFactory bound to this activity and
      // the app component.
      failedDeeplinkDialogFactoryProvider = new Provider() {
        @Override
        public deeplink.FailedDeeplinkDialogSubcomponent.Factory get() {
          return new FailedDeeplinkDialogSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      componentGalleryFactoryProvider = new Provider() {
        @Override
        public gallery.ComponentGalleryFragmentSubcomponent.Factory get() {
          return new ComponentGalleryFragmentSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      // The use case and repository providers from here down are read by the ViewModel factory
      // methods at call time. A ViewModel factory built before this method runs receives null for
      // each of them.
      encryptionKeyUseCaseProvider = encryptiondomain.EncryptionKeyUseCase_Factory.create(
          AppComponentImpl.twentyNinthAppDependencyOf(appComponent),
          AppComponentImpl.thirtiethAppDependencyOf(appComponent),
          AppComponentImpl.secureStorageProviderOf(appComponent));
      // Uses the same twelfth app dependency that encryptionViewModelFactory passes directly.
      encryptionSetupUseCaseProvider = encryptiondomain.EncryptionSetupUseCase_Factory.create(
          AppComponentImpl.thirtyFirstAppDependencyOf(appComponent),
          AppComponentImpl.twelfthAppDependencyOf(appComponent),
          InstanceFactory.create(new app.crypto2.CipherFactory()));
      // Status, repository and key providers share app-level accessors for secure storage,
      // analytics and the logger. Only the accessor objects are passed here, not resolved values.
      encryptionStatusUseCaseProvider = encryptiondomain.EncryptionStatusUseCase_Factory.create(
          AppComponentImpl.secureStorageProviderOf(appComponent),
          AppComponentImpl.analyticsTrackerProviderOf(appComponent));
      encryptionRepositoryProvider = encryptiondata.EncryptionRepository_Factory.create(
          AppComponentImpl.thirtySecondAppDependencyOf(appComponent),
          AppComponentImpl.analyticsTrackerProviderOf(appComponent),
          AppComponentImpl.loggerProviderOf(appComponent));
      // The repository provider is assigned inside the argument list, so one instance is both
      // stored in meetingRepositoryProvider and handed to the use case factory.
      // cyveVelViewModelFactory reads both fields when it is called, so it only sees them
      // after this method has run; before that both are null.
      observeMeetingUseCaseProvider = meetingdomain.ObserveMeetingUseCase_Factory.create(
          meetingRepositoryProvider = meetingdata.MeetingRepository_Factory.create(
              AppComponentImpl.sixthAppDependencyOf(appComponent)));
      // The agenda repository takes the thirty-third app dependency, the attendee one none. The
      // meeting and agenda item repositories both take the sixth.
      agendaRepositoryProvider = agendadata.AgendaRepository_Factory.create(
          AppComponentImpl.thirtyThirdAppDependencyOf(appComponent));
      attendeeRepositoryProvider = InstanceFactory.create(new app.preferences.PreferenceRepository());
      // Must stay above agendaItemsUseCaseProvider. The next statement passes this field's current
      // value, and moving this line below it would hand over null.
      agendaItemRepositoryProvider = agendadata.AgendaItemRepository_Factory.create(
          AppComponentImpl.sixthAppDependencyOf(appComponent));
      // agendaItemRepositoryProvider is assigned only in this method, just above this line, and
      // has no accessor among the ones shown.
      agendaItemsUseCaseProvider = agendadomain.AgendaItemsUseCase_Factory.create(
          AppComponentImpl.thirtyFourthAppDependencyOf(appComponent), agendaItemRepositoryProvider);
      // injectorFactories() reads the fragment injector providers under these names.
      loginFragmentInjectorProvider = firstScreenFactoryProvider;
      setupCompletedFragmentInjectorProvider = secondScreenFactoryProvider;
      onboardingScreensFragmentInjectorProvider = thirdScreenFactoryProvider;
      secureSetupFragmentInjectorProvider = secondPanelFactoryProvider;
      fingerprintFragmentInjectorProvider = thirdPanelFactoryProvider;
      secureFragmentInjectorProvider = firstPanelFactoryProvider;
      supportPanelFragmentInjectorProvider = secondDialogFactoryProvider;
      freshchatWebViewFragmentInjectorProvider = firstDialogFactoryProvider;
      reauthFragmentInjectorProvider = sheetFactoryProvider;
      libraryListFragmentInjectorProvider = sixthPageFactoryProvider;
      libraryFilterSelectionFragmentInjectorProvider = fifthPageFactoryProvider;
      fileViewerFragmentInjectorProvider = firstPageFactoryProvider;
      libraryFileDetailsFragmentInjectorProvider = fourthPageFactoryProvider;
      labelFilterSelectionFragmentInjectorProvider = secondPageFactoryProvider;
      labelSelectionFragmentInjectorProvider = thirdPageFactoryProvider;
      newFileFragmentInjectorProvider = seventhPageFactoryProvider;
      tasksOverviewFragmentInjectorProvider = fourthListFactoryProvider;
      filtersBottomSheetFragmentInjectorProvider = thirdListFactoryProvider;
      taskDetailsFragmentInjectorProvider = secondListFactoryProvider;
      changeStatusFragmentInjectorProvider = firstListFactoryProvider;
      teaserRequestDetailsFragmentInjectorProvider = fifthListFactoryProvider;
      roomListFragmentInjectorProvider = fourthTabFactoryProvider;
      meetingListFragmentInjectorProvider = secondTabFactoryProvider;
      ambassadorFragmentInjectorProvider = fifthTabFactoryProvider;
      noRoomsAlertFragmentInjectorProvider = thirdTabFactoryProvider;
      logoutConfirmationDialogInjectorProvider = firstTabFactoryProvider;
      meetingFragmentInjectorProvider = firstPresenterFactoryProvider;
      votingFragmentInjectorProvider = secondPresenterFactoryProvider;
      attendeesFragmentInjectorProvider = attendeesFactoryProvider;
      searchFragmentInjectorProvider = thirdCardFactoryProvider;
      fileViewerSearchFragmentInjectorProvider = firstCardFactoryProvider;
      globalSearchFiltersInjectorProvider = secondCardFactoryProvider;
      promptDialogFragmentInjectorProvider = itemFactoryProvider;
      settingsFragmentInjectorProvider = fourthSectionFactoryProvider;
      profileFragmentInjectorProvider = secondSectionFactoryProvider;
      securityFragmentInjectorProvider = thirdSectionFactoryProvider;
      notificationsFragmentInjectorProvider = firstSectionFactoryProvider;
      deeplinkDialogFragmentInjectorProvider = deeplinkFactoryProvider;
      failedDeeplinkDialogInjectorProvider = failedDeeplinkDialogFactoryProvider;
      componentGalleryFragmentInjectorProvider = componentGalleryFactoryProvider;
    }

    static Provider firstTabFactoryProviderOf(ActivityComponentImpl component) {
      return component.firstTabFactoryProvider;
    }
        private Provider meetingListProvider;
        private Provider activityNavigatorProvider;
        private Provider bottomNavigationProvider;
        private Provider toolbarStateProvider;
        private Provider snackbarPresenterProvider;
        private Provider connectivityBannerProvider;
        private Provider screenNavigatorProvider;
        private Provider permissionRequesterProvider;
        private Provider dialogLauncherProvider;
        private Provider fileOpenerProvider;
        private Provider themeManagerProvider;
        private Provider sessionManagerProvider;
        private Provider dateFormatterProvider;
        private Provider deeplinkParserProvider;
        private Provider documentSearcherProvider;
        private Provider pushTokenRegistrarProvider;
        private Provider annotationSearcherProvider;
        private Provider appUpdateCheckerProvider;
        private Provider pageSearcherProvider;
        private Provider documentCacheProvider;
        private Provider documentOpenerProvider;
        private Provider screenLockManagerProvider;
        private Provider featureToggleProvider;
        private Provider documentDownloaderProvider;
        private Provider documentExporterProvider;
        private Provider activityResultsProvider;
        private Provider documentPrinterProvider;
        private Provider bookmarkSearcherProvider;
        private Provider fileSearcherProvider;
        private Provider searchCoordinatorProvider;
        private Provider searchApiProvider;
        private Provider apiClientProvider;
        private Provider remoteSearchProvider;
        private Provider keyboardControllerProvider;
        private Provider localSearchProvider;
        private Provider windowInsetsProvider;
        private Provider localSearchFormatterProvider;
        private Provider searchResultLoaderProvider;
        private Provider searchPreviewLoaderProvider;
        private Provider notificationCounterProvider;
        private Provider appLockControllerProvider;
        private Provider supportContactProvider;
        private Provider supportFaqProvider;
        private Provider supportFeedbackProvider;
        private Provider networkMonitorProvider;
        private Provider syncTriggerProvider;
        private Provider permissionHandlerProvider;
        private Provider chatServiceProvider;
        private Provider failedDeeplinkDialogInjectorProvider;
        private Provider securityFragmentInjectorProvider;
        private Provider settingsFragmentInjectorProvider;
        private Provider votingFragmentInjectorProvider;
        private Provider logoutConfirmationDialogInjectorProvider;
        private Provider noRoomsAlertFragmentInjectorProvider;
        private Provider meetingListFragmentInjectorProvider;
        private Provider roomListFragmentInjectorProvider;
        private Provider teaserRequestDetailsFragmentInjectorProvider;
        private Provider changeStatusFragmentInjectorProvider;
        private Provider taskDetailsFragmentInjectorProvider;
        private Provider filtersBottomSheetFragmentInjectorProvider;
        private Provider tasksOverviewFragmentInjectorProvider;
        private Provider newFileFragmentInjectorProvider;
        private Provider labelSelectionFragmentInjectorProvider;
        private Provider labelFilterSelectionFragmentInjectorProvider;
        private Provider libraryFileDetailsFragmentInjectorProvider;
        private Provider fileViewerFragmentInjectorProvider;
        private Provider libraryListFragmentInjectorProvider;
        private Provider reauthFragmentInjectorProvider;
        private Provider freshchatWebViewFragmentInjectorProvider;
        private Provider supportPanelFragmentInjectorProvider;
        private Provider fingerprintFragmentInjectorProvider;
        private Provider changeStatusDependencyProvider;
        private Provider thirdCardFactoryProvider;
        private Provider tasksFirstDependencyProvider;
        private Provider tasksSecondDependencyProvider;
        private Provider boardSecondDependencyProvider;
        private Provider thirdSectionFactoryProvider;
        private Provider fourthSectionFactoryProvider;
        private Provider videoCallDependencyProvider;
        private Provider secondDialogFactoryProvider;
        private Provider ralveRenStateProvider;
        private Provider firstListFactoryProvider;
        private Provider secondListFactoryProvider;
        private Provider fourthListFactoryProvider;
        private Provider attendeesFactoryProvider;
        private Provider fifthListFactoryProvider;
        private Provider secondPresenterFactoryProvider;
        private Provider twentyEighthActivityProvider;
        private Provider firstPageFactoryProvider;
        private Provider firstCardFactoryProvider;
        private Provider thirdListFactoryProvider;
        private Provider coordinatorFirstDependencyProvider;
        private Provider coordinatorSecondDependencyProvider;
        private Provider thirdPanelFactoryProvider;
        private Provider firstDialogFactoryProvider;
        private Provider twentySeventhActivityProvider;
        private Provider fileViewerFifthDependencyProvider;
        private Provider secondCardFactoryProvider;
        private Provider fileViewerFirstDependencyProvider;
        private Provider fileViewerSecondDependencyProvider;
        private Provider fileViewerThirdDependencyProvider;
        private Provider fileViewerFourthDependencyProvider;
        private Provider fileViewerSeventhDependencyProvider;
        private Provider fileViewerEighthDependencyProvider;
        private Provider fileViewerTenthDependencyProvider;
        private Provider fileViewerEleventhDependencyProvider;
        private Provider fileViewerTwelfthDependencyProvider;
        private Provider fileViewerThirteenthDependencyProvider;
        private Provider secondPageFactoryProvider;
        private Provider thirdPageFactoryProvider;
        private Provider sixthPageFactoryProvider;
        private Provider firstScreenFactoryProvider;
        private Provider thirdScreenFactoryProvider;
        private Provider seventhPageFactoryProvider;
        private Provider secondTabFactoryProvider;
        private Provider thirdTabFactoryProvider;
        private Provider firstTabFactoryProvider;
        private Provider firstPresenterFactoryProvider;
        private Provider secondSectionFactoryProvider;
        private Provider firstSectionFactoryProvider;
        private Provider agendaItemRepositoryProvider;

        /**
         * Statements run top to bottom, and each factory takes the current value of any field it
         * reads. A provider must be assigned before any later statement passes it on.
         */
        private void initializeProviders(mainactivity.MainActivityModule module, MainActivity activity) {
            sessionManagerProvider = SingleCheck.provider(W4.SessionManager_Factory.create(
                    AppComponentImpl.sessionStoreProvider(appComponent)));
            dateFormatterProvider = app.ralveren.DateFormatter_Factory.create(AppComponentImpl.stringResolver(appComponent),
                    AppComponentImpl.localeProvider(appComponent), AppComponentImpl.dispatcherProvider(appComponent));
            searchResultMapperProvider = tasks.TaskListLoader_Factory.create(
                    AppComponentImpl.roomMemberIdentityProvider(appComponent),
                    AppComponentImpl.miriRaSyncApiProvider(appComponent));
            documentSearcherProvider = W3.DocumentSearcher_Factory.create(AppComponentImpl.searchIndex(appComponent));
            annotationSearcherProvider = W3.AnnotationSearcher_Factory.create(AppComponentImpl.searchIndex(appComponent));
            pageSearcherProvider = W3.PageSearcher_Factory.create(AppComponentImpl.searchIndex(appComponent));
            documentCacheProvider = R6.DocumentCache_Factory.create(AppComponentImpl.documentStoreProvider(appComponent));
            // documentCacheProvider is read here as a field value, so it must be assigned on the
            // line above. Moving this statement earlier would hand the opener a null cache
            // provider.
            documentOpenerProvider = R6.DocumentOpener_Factory.create(AppComponentImpl.documentStoreProvider(appComponent),
                    AppComponentImpl.timeSourceProvider(appComponent), documentCacheProvider,
                    AppComponentImpl.documentStoreProvider(appComponent));
            screenLockManagerProvider = E6.ScreenLockManager_Factory.create(
                    AppComponentImpl.securitySettingsProvider(appComponent),
                    AppComponentImpl.analyticsTrackerProvider(appComponent),
                    AppComponentImpl.userRepositoryProvider(appComponent),
                    AppComponentImpl.deviceInfoProvider(appComponent));
            featureToggleProvider = R3.FeatureToggle_Factory.create(AppComponentImpl.featureFlagsProvider(appComponent));
            documentDownloaderProvider = AppComponentImpl.documentDownloaderProvider(appComponent);
            documentExporterProvider = R6.DocumentExporter_Factory.create(
                    AppComponentImpl.documentStoreProvider(appComponent));
            documentPrinterProvider = R6.DocumentPrinter_Factory.create(
                    AppComponentImpl.documentStoreProvider(appComponent));
            bookmarkSearcherProvider = W3.BookmarkSearcher_Factory.create(AppComponentImpl.searchIndex(appComponent));
            fileSearcherProvider = W3.FileSearcher_Factory.create(AppComponentImpl.searchIndex(appComponent),
                    AppComponentImpl.fileStorageProvider(appComponent));
            annotationSyncProvider = app.comments2.AnnotationSync_Factory.create(
                    AppComponentImpl.annotationRepositoryProvider(appComponent),
                    AppComponentImpl.syncStateProvider(appComponent));
            // Reads searchResultMapperProvider and annotationSyncProvider, which are both assigned
            // earlier in this method. Keep this statement after them, or the coordinator is built
            // with null providers.
            searchCoordinatorProvider = app.fileviewer.render.SearchCoordinator_Factory.create(
                    AppComponentImpl.timeSourceProvider(appComponent), searchResultMapperProvider,
                    annotationSyncProvider, AppComponentImpl.userRepositoryProvider(appComponent));
            searchApiProvider = E5.SearchApi_Factory.create(AppComponentImpl.apiServiceProvider(appComponent),
                    AppComponentImpl.connectivityProvider(appComponent));
            apiClientProvider = app.prefs2.ApiClient_Factory.create(AppComponentImpl.apiServiceProvider(appComponent));
            remoteSearchProvider = C5.RemoteSearch_Factory.create(AppComponentImpl.apiServiceProvider(appComponent),
                    AppComponentImpl.connectivityProvider(appComponent),
                    AppComponentImpl.agendaRepositoryProvider(appComponent),
                    AppComponentImpl.documentLoader(appComponent));
            localSearchProvider = G5.LocalSearch_Factory.create(AppComponentImpl.searchRepositoryProvider(appComponent),
                    AppComponentImpl.documentLoader(appComponent),
                    AppComponentImpl.searchHistoryProvider(appComponent),
                    AppComponentImpl.agendaRepositoryProvider(appComponent));
            // localSearchFormatterProvider is assigned inside this argument list, so the field and
            // the loader hold the same formatter provider. localSearchProvider must already be set
            // above, because the formatter factory receives whatever that field holds at this
            // moment.
            searchResultLoaderProvider = C5.SearchResultLoader_Factory.create(
                    localSearchFormatterProvider = G5.LocalSearchFormatter_Factory.create(
                            AppComponentImpl.stringResolver(appComponent), localSearchProvider),
                    AppComponentImpl.dispatcherProvider(appComponent));
            searchPreviewLoaderProvider = B5.SearchPreviewLoader_Factory.create(
                    AppComponentImpl.stringResolver(appComponent),
                    AppComponentImpl.connectivityProvider(appComponent),
                    AppComponentImpl.dispatcherProvider(appComponent),
                    AppComponentImpl.fileStorageProvider(appComponent));
            notificationCounterProvider = T5.NotificationCounter_Factory.create(
                    AppComponentImpl.notificationRepositoryProvider(appComponent),
                    AppComponentImpl.dispatcherProvider(appComponent),
                    AppComponentImpl.notificationSettingsProvider(appComponent));
            // The support panel's dialer, custom tab and e-mail launchers, and the status bar theme switcher, all over this activity.
            supportContactProvider = new Provider() {
                @Override
                public app.intents.DialerLauncher get() {
                    return new app.intents.DialerLauncher(new java.lang.ref.WeakReference<android.app.Activity>(activity));
                }
            };
            supportFaqProvider = new Provider() {
                @Override
                public app.intents.CustomTabLauncher get() {
                    return new app.intents.CustomTabLauncher(new java.lang.ref.WeakReference<android.app.Activity>(activity));
                }
            };
            supportFeedbackProvider = new Provider() {
                @Override
                public app.intents.EmailLauncher get() {
                    return new app.intents.EmailLauncher(new java.lang.ref.WeakReference<android.app.Activity>(activity));
                }
            };
            screenNavigatorProvider = new Provider() {
                @Override
                public ui.theme.WindowStatusBarThemeSwitcher get() {
                    return new ui.theme.WindowStatusBarThemeSwitcher(activity);
                }
            };
            // MainActivity's dialog action dispatcher, over the common dialogs of this activity.
            networkMonitorProvider = new Provider() {
                @Override
                public app.dialog.action.DialogActionDispatcher get() {
                    return new app.dialog.action.DialogActionDispatcher(new app.dialog.action.CommonDialogs(activity,
                            activity.getSupportFragmentManager(), activity.getResources()));
                }
            };
            // MainActivity's survey SDK (read lazily, when a survey is asked for), bound to this activity; its client id and
            // account token come from the application graph.
            syncTriggerProvider = new Provider() {
                @Override
                public com.wootric.androidsdk.Wootric get() {
                    return com.wootric.androidsdk.Wootric.init(activity,
                            (String) AppComponentImpl.wootricClientIdProvider(appComponent).get(),
                            (String) AppComponentImpl.wootricAccountTokenProvider(appComponent).get());
                }
            };
            // The support chat widget of this activity (the support panel and the chat screen read it), over the same support
            // actions the support panel builds; its chat token and user lookup come from the application graph.
            chatServiceProvider = DoubleCheck.provider(new Provider() {
                @Override
                public freshchat.FreshchatWidget get() {
                    return new freshchat.FreshchatWidget(activity, new providers.SupportActionHandler(DoubleCheck.lazy(navigatorProvider),
                            DoubleCheck.lazy(supportContactProvider), DoubleCheck.lazy(supportFaqProvider),
                            DoubleCheck.lazy(supportFeedbackProvider), new intents.LogSenderFactory(
                                    (app.auth.ApiService) AppComponentImpl.apiServiceProvider(appComponent).get(),
                                    (android.content.res.Resources) AppComponentImpl.resourcesProvider(appComponent).get())),
                            (app.auth.ApiService) AppComponentImpl.apiServiceProvider(appComponent).get(),
                            (String) AppComponentImpl.freshchatTokenProvider(appComponent).get(),
                            (app.supportpanel.SettingsLoader) AppComponentImpl.settingsLoaderProvider(appComponent).get(),
                            kotlinx.coroutines.Dispatchers.getDefault());
                }
            });
            // The view model factory the file viewer's search and toolbar decorator hand their room selection pairs (graph-c).
            toolbarStateProvider = () -> viewModelFactory();
            // MainActivity's NavController: the one of its nav host, mainNavFragmentContainer, looked up on each get().
            navigatorProvider = new Provider() {
                @Override
                public androidx.navigation.NavController get() {
                    return androidx.navigation.Navigation.findNavController(activity, ch.velsator.boardroom.R.id.mainNavFragmentContainer);
                }
            };
            // The attestation checker's Play services availability and standard integrity manager (library factories).
            coordinatorFirstDependencyProvider = () -> com.google.android.gms.common.GoogleApiAvailability.getInstance();
            coordinatorSecondDependencyProvider = () -> com.google.android.play.core.integrity.IntegrityManagerFactory.createStandard(activity);
            // MainActivity's DeeplinkRouter, one per activity component: its deeplink handlers over the deeplink repository (and
            // the room context), its access validator over the repository and the boardroom service.
            permissionHandlerProvider = DoubleCheck.provider(app.deeplink.DeeplinkViewModelFactory.create(
                    AppComponentImpl.themeControllerProvider(appComponent), AppComponentImpl.syncAllWorkEnqueuerProvider(appComponent),
                    AppComponentImpl.syncStatusRepositoryProvider(appComponent), new Provider() {
                        @Override
                        public java.util.Set get() {
                            app.deeplink.DeeplinkRepository repository = (app.deeplink.DeeplinkRepository) AppComponentImpl.deeplinkRepositoryProvider(appComponent).get();
                            app.room.RoomContext roomContext = (app.room.RoomContext) AppComponentImpl.labelRepositoryProvider(appComponent).get();
                            return com.google.common.collect.ImmutableSet.of(new app.deeplink3.AgendaItemDeeplink(repository),
                                    new app.deeplink3.CommentThreadDeeplink(repository), new app.deeplink3.EventDeeplink(repository),
                                    new app.deeplink3.CommentDeeplink(repository), new app.deeplink3.LibraryDeeplink(repository, roomContext),
                                    new app.deeplink3.MiriRaDeeplinkHandler(repository, roomContext));
                        }
                    }, AppComponentImpl.authStateHolderProvider(appComponent), new Provider() {
                        @Override
                        public app.deeplink2.DeeplinkAccessValidator get() {
                            return new app.deeplink2.DeeplinkAccessValidator(
                                    (app.deeplink.DeeplinkRepository) AppComponentImpl.deeplinkRepositoryProvider(appComponent).get(),
                                    (sync.api.service.BoardroomService) AppComponentImpl.votingRepositoryProvider(appComponent).get());
                        }
                    }, AppComponentImpl.dispatchersProvider(appComponent), app.data.cache.BooleanFlagFactory.create()));
            // The activity's FlowCoordinator, one per activity component. Its one flow listener is the FlowLogger (no report sender
            // is bound, so it logs nothing), and it reaches the NavController lazily, after the activity has set its content.
            appLockControllerProvider = DoubleCheck.provider(new Provider() {
                @Override
                public app.navdrawer.FlowCoordinator get() {
                    return new app.navdrawer.FlowCoordinator(activity, activity.getSupportFragmentManager(),
                            (app.session.SessionManager) AppComponentImpl.themeControllerProvider(appComponent).get(),
                            java.util.Collections.singleton(app.monitoring.ClientFactory.newInstance(null)),
                            (app.biometric.BiometricAvailability) AppComponentImpl.biometricsSupportProvider(appComponent).get(),
                            DoubleCheck.lazy(navigatorProvider));
                }
            });
        }

        static Provider pageSearcherProvider(ActivityComponentImpl component) {
            return component.pageSearcherProvider;
        }

        static Provider screenLockManagerProvider(ActivityComponentImpl component) {
            return component.screenLockManagerProvider;
        }

        static Provider screenNavigatorProvider(ActivityComponentImpl component) {
            return component.screenNavigatorProvider;
        }

        static Provider toolbarStateProvider(ActivityComponentImpl component) {
            return component.toolbarStateProvider;
        }

        static Provider appLockControllerProvider(ActivityComponentImpl component) {
            return component.appLockControllerProvider;
        }

        static Provider supportContactProvider(ActivityComponentImpl component) {
            return component.supportContactProvider;
        }

        static Provider supportFaqProvider(ActivityComponentImpl component) {
            return component.supportFaqProvider;
        }

        static Provider supportFeedbackProvider(ActivityComponentImpl component) {
            return component.supportFeedbackProvider;
        }

        // The welcome overview list's navigation and view model factory (graph-c's OverviewList_Factory).
        static Provider getNavigationProvider(ActivityComponentImpl component) {
            return component.navigatorProvider;
        }

        static Provider getListStateProvider(ActivityComponentImpl component) {
            return () -> component.viewModelFactory();
        }

        // The search screen's suggestions: the room profile lookup of the application graph.
        static Provider searchSuggestionsProvider(ActivityComponentImpl component) {
            return AppComponentImpl.profileLookupUseCaseProvider(component.appComponent);
        }

        static Provider getDeeplinkRouterProvider(ActivityComponentImpl component) {
            return component.permissionHandlerProvider;
        }

        static Provider chatServiceProvider(ActivityComponentImpl component) {
            return component.chatServiceProvider;
        }

        static Provider documentDownloaderProvider(ActivityComponentImpl component) {
            return component.documentDownloaderProvider;
        }

        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        @Override
        public void inject(Object activity) {
            inject((MainActivity) activity);
        }
    }

  /**
   * Injector factory of the attestation failure screen (FlowCoordinator opens it): each create call yields a new
   * PreferenceFragmentMembers tied to this activity.
   */
  private static final class ItemSubcomponentFactory implements AndroidInjector.Factory {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl activityComponent;

    private ItemSubcomponentFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new PreferenceFragmentMembers(appComponent, activityComponent, (app.attestation.AttestationFailureFragment) instance);
    }
  }

  /**
   * Injector factory of the voting screen: each create call yields a new VotingMembers tied to this activity.
   */
  private static final class SecondPresenterSubcomponentFactory implements AndroidInjector.Factory {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl activityComponent;

    private SecondPresenterSubcomponentFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new VotingMembers(appComponent, activityComponent, (VotingFragment) instance);
    }
  }

  /**
   * Injector factory of the search screen: each create call yields a new SearchMembers tied to this activity.
   */
  private static final class ThirdCardSubcomponentFactory implements AndroidInjector.Factory {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl activityComponent;

    private ThirdCardSubcomponentFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new SearchMembers(appComponent, activityComponent, (SearchFragment) instance);
    }
  }

  /**
   * Injector factory of the file viewer's search screen: each create call yields a new FileViewerSearchMembers tied to this activity. Each injector gets its own PresentationFlowProvider, as the toolbar decorator's does.
   */
  private static final class FirstCardSubcomponentFactory implements AndroidInjector.Factory {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl activityComponent;

    private FirstCardSubcomponentFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new FileViewerSearchMembers(appComponent, activityComponent, new PresentationFlowProvider(), (FileViewerSearchFragment) instance);
    }
  }

  /**
   * Injector factory of the global search filters sheet: each create call yields a new GlobalSearchFiltersMembers tied to this activity.
   */
  private static final class SecondCardSubcomponentFactory implements AndroidInjector.Factory {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl activityComponent;

    private SecondCardSubcomponentFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new GlobalSearchFiltersMembers(appComponent, activityComponent, (GlobalSearchFiltersBottomSheetFragment) instance);
    }
  }

  /**
   * Injector factory of the notifications settings screen: each create call yields a new NotificationsMembers tied to this activity.
   */
  private static final class FirstSectionSubcomponentFactory implements AndroidInjector.Factory {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl activityComponent;

    private FirstSectionSubcomponentFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new NotificationsMembers(appComponent, activityComponent, (NotificationsFragment) instance);
    }
  }

  /**
   * Injector factory of the profile screen: each create call yields a new ProfileMembers tied to this activity.
   */
  private static final class SecondSectionSubcomponentFactory implements AndroidInjector.Factory {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl activityComponent;

    private SecondSectionSubcomponentFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new ProfileMembers(appComponent, activityComponent, (ProfileFragment) instance);
    }
  }

  /**
   * Injector factory of the security settings screen: each create call yields a new SecurityMembers tied to this activity.
   */
  private static final class ThirdSectionSubcomponentFactory implements AndroidInjector.Factory {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl activityComponent;

    private ThirdSectionSubcomponentFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new SecurityMembers(appComponent, activityComponent, (SecurityFragment) instance);
    }
  }

  /**
   * Injector factory of the settings screen: each create call yields a new SettingsMembers tied to this activity.
   */
  private static final class FourthSectionSubcomponentFactory implements AndroidInjector.Factory {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl activityComponent;

    private FourthSectionSubcomponentFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new SettingsMembers(appComponent, activityComponent, (SettingsFragment) instance);
    }
  }

  /**
   * Keeps only the two parent components, with no per-fragment state. Every create call yields a
   * new subcomponent.
   */
  private static final class FailedDeeplinkDialogSubcomponentFactory
      implements deeplink.FailedDeeplinkDialogSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl activityComponent;

    private FailedDeeplinkDialogSubcomponentFactory(AppComponentImpl appComponent,
        ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    /**
     * The cast restricts this entry point to FailedDeeplinkDialogFragment instances.
     */
    @Override
    public AndroidInjector create(Object instance) {
      return create((FailedDeeplinkDialogFragment) instance);
    }

    public deeplink.FailedDeeplinkDialogSubcomponent create(
        FailedDeeplinkDialogFragment failedDeeplinkDialogFragment) {
      Preconditions.checkNotNull(failedDeeplinkDialogFragment);
      return new FailedDeeplinkDialogSubcomponentImpl(appComponent, activityComponent,
          failedDeeplinkDialogFragment);
    }
  }

  /**
   * Unlike the other fragment factories here, this one also carries the meeting subcomponent. Each
   * EventSubcomponentImpl it builds therefore receives the meeting component in addition to the
   * app and activity components.
   */
  private static final class EventSubcomponentFactory implements events.EventSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl activityComponent;

    private final MeetingSubcomponentImpl meetingComponent;

    private EventSubcomponentFactory(AppComponentImpl appComponent,
        ActivityComponentImpl activityComponent, MeetingSubcomponentImpl meetingComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
      this.meetingComponent = meetingComponent;
    }

    /**
     * Casts to eventui.EventFragment; any other type throws ClassCastException.
     */
    @Override
    public AndroidInjector create(Object instance) {
      return create((eventui.EventFragment) instance);
    }

    public events.EventSubcomponent create(eventui.EventFragment eventFragment) {
      Preconditions.checkNotNull(eventFragment);
      return new EventSubcomponentImpl(appComponent, activityComponent, meetingComponent,
          eventFragment);
    }
  }

  /**
   * Creates one UserStatesSyncWorkerInjector per worker. All of them are bound to the app
   * component given at construction.
   */
  private static final class UserStatesSyncWorkerSubcomponentFactory implements sync3.UserStatesSyncWorkerSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private UserStatesSyncWorkerSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      // Anything that is not a UserStatesSyncWorker throws ClassCastException here, and no
      // injector is created.
      return create((UserStatesSyncWorker) instance);
    }

    public sync3.UserStatesSyncWorkerSubcomponent create(UserStatesSyncWorker instance) {
      Preconditions.checkNotNull(instance);
      return new UserStatesSyncWorkerInjector(this.appComponentImpl, instance);
    }
  }

    private static final class ComponentGalleryFragmentInjectorImpl implements gallery.ComponentGalleryFragmentSubcomponent {
        private final ComponentGalleryFragmentInjectorImpl componentGalleryFragmentInjectorImpl = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private ComponentGalleryFragmentInjectorImpl(AppComponentImpl appComponent,
                ActivityComponentImpl activityComponent, ComponentGalleryFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        private ComponentGalleryFragment injectComponentGalleryFragment(ComponentGalleryFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, ActivityComponentImpl.androidInjectorOf(activityComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(fragment,
                    ActivityComponentImpl.viewModelFactoryOf(activityComponent));
            // An empty set is passed, so this fragment receives no lifecycle observers from here.
            // The same holds for every fragment injector in this class.
            BaseFragmentMembersInjector.injectLifecycleObservers(fragment, ImmutableSet.of());
            return fragment;
        }

        /**
         * This forwards after a cast, so an instance of another type fails with
         * ClassCastException.
         */
        @Override
        public void inject(Object instance) {
            inject((ComponentGalleryFragment) instance);
        }

        public void inject(ComponentGalleryFragment fragment) {
            injectComponentGalleryFragment(fragment);
        }
    }

    private static final class NotificationsMembers implements f6.NotificationsFragmentSubcomponent {
        private final AppComponentImpl componentImpl;
        private final ActivityComponentImpl activityImpl;
        private final NotificationsMembers self;

        @Override
        public void inject(Object fragment) {
            injectNotifications((NotificationsFragment) fragment);
        }

        private NotificationsFragment injectNotificationsFragment(
                NotificationsFragment notificationsFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(notificationsFragment,
                    ActivityComponentImpl.androidInjectorOf(activityImpl));
            BaseFragmentMembersInjector.injectViewModelFactory(notificationsFragment,
                    ActivityComponentImpl.viewModelFactoryOf(activityImpl));
            BaseFragmentMembersInjector.injectLifecycleObservers(notificationsFragment,
                    ImmutableSet.of());
            ThemeInjector.inject(notificationsFragment,
                    (ui.theme.ThemeSettings) ActivityComponentImpl.screenNavigatorProvider(activityImpl).get());
            return notificationsFragment;
        }

        public void injectNotifications(NotificationsFragment notificationsFragment) {
            injectNotificationsFragment(notificationsFragment);
        }

        private NotificationsMembers(AppComponentImpl componentImpl,
                ActivityComponentImpl activityImpl, NotificationsFragment fragment) {
            this.self = this;
            this.componentImpl = componentImpl;
            this.activityImpl = activityImpl;
        }

        private app.navigation.SettingsFlowNavigator notificationsPresenter() {
            // The router is set on the new presenter right after construction, before the fragment
            // receives it.
            return injectNotificationsPresenter(new app.navigation.SettingsFlowNavigator(
                    DoubleCheck.lazy(ActivityComponentImpl.navigatorProvider(activityImpl))));
        }

        private app.navigation.SettingsFlowNavigator injectNotificationsPresenter(app.navigation.SettingsFlowNavigator notificationsPresenter) {
            app.navdrawer.NavigationFragmentDelegate_MembersInjector.injectNavigator(notificationsPresenter,
                    (app.navdrawer.FlowCoordinator) ActivityComponentImpl.appLockControllerProvider(activityImpl).get());
            return notificationsPresenter;
        }
    }

    /**
     * Injects the voting screen of a meeting: the base fields and the theme, then its analytics and
     * a meeting navigator of its own, with the activity's flow coordinator set.
     */
    private static final class VotingMembers implements AndroidInjector {
        private final AppComponentImpl componentImpl;
        private final ActivityComponentImpl activityImpl;

        @Override
        public void inject(Object fragment) {
            injectVotingFragment((VotingFragment) fragment);
        }

        private VotingFragment injectVotingFragment(VotingFragment votingFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(votingFragment,
                    ActivityComponentImpl.androidInjectorOf(activityImpl));
            BaseFragmentMembersInjector.injectViewModelFactory(votingFragment,
                    ActivityComponentImpl.viewModelFactoryOf(activityImpl));
            BaseFragmentMembersInjector.injectLifecycleObservers(votingFragment,
                    ImmutableSet.of());
            ThemeInjector.inject(votingFragment,
                    (ui.theme.ThemeSettings) ActivityComponentImpl.screenNavigatorProvider(activityImpl).get());
            votingFragment.setAnalytics((EventTracker) AppComponentImpl.eventTrackerProvider(componentImpl).get());
            votingFragment.setNavigator(votingNavigator());
            return votingFragment;
        }

        private VotingMembers(AppComponentImpl componentImpl, ActivityComponentImpl activityImpl,
                VotingFragment fragment) {
            this.componentImpl = componentImpl;
            this.activityImpl = activityImpl;
        }

        private app.meeting.navigation.MeetingNavigator votingNavigator() {
            app.meeting.navigation.MeetingNavigator navigator = app.meeting.navigation.CyveVelComponentFactory.create(
                    DoubleCheck.lazy(ActivityComponentImpl.navigatorProvider(activityImpl)));
            app.navdrawer.NavigationFragmentDelegate_MembersInjector.injectNavigator(navigator,
                    (app.navdrawer.FlowCoordinator) ActivityComponentImpl.appLockControllerProvider(activityImpl).get());
            return navigator;
        }
    }

    private static final class SecurityMembers implements f6.SecurityFragmentSubcomponent {
        private final AppComponentImpl componentImpl;
        private final ActivityComponentImpl activityImpl;
        private final SecurityMembers self;

        @Override
        public void inject(Object fragment) {
            injectSecurity((SecurityFragment) fragment);
        }

        private SecurityFragment injectSecurityFragment(SecurityFragment securityFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(securityFragment,
                    ActivityComponentImpl.androidInjectorOf(activityImpl));
            BaseFragmentMembersInjector.injectViewModelFactory(securityFragment,
                    ActivityComponentImpl.viewModelFactoryOf(activityImpl));
            BaseFragmentMembersInjector.injectLifecycleObservers(securityFragment,
                    ImmutableSet.of());
            ThemeInjector.inject(securityFragment,
                    (ui.theme.ThemeSettings) ActivityComponentImpl.screenNavigatorProvider(activityImpl).get());
            // The fingerprint enrol helper comes from the activity component, like the navigator
            // above.
            ch.velsator.boardroom.feature.encryption.fingerprint.BaseFingerprintFragmentMembersInjector.injectFingerprintHelper(securityFragment,
                    ActivityComponentImpl.notificationHandlerOf(activityImpl));
            // securityViewModel returns a ListAdapterFactory over a registry built from
            // securityViewFactories. A new set of all three is made on every injection.
            app.fingerprint.SecurityFragment_MembersInjector.injectAdapterFactory(securityFragment, securityViewModel());
            return securityFragment;
        }

        public void injectSecurity(SecurityFragment securityFragment) {
            injectSecurityFragment(securityFragment);
        }

        private SecurityMembers(AppComponentImpl componentImpl, ActivityComponentImpl activityImpl,
                SecurityFragment fragment) {
            this.self = this;
            this.componentImpl = componentImpl;
            this.activityImpl = activityImpl;
        }

        // view factories keyed by layout resource id
        private Map securityViewFactories() {
            // One key, mapped to one SimpleViewHolderFactory.
            return ImmutableMap.of(2131558637,
                    new app.list.decor.DefaultViewHolderFactory());
        }

        private app.list.decor.FactoryAdapter securityViewModel() {
            return new app.list.decor.FactoryAdapter(securityPresenterProvider());
        }

        private app.list.decor.ViewHolderFactory securityPresenterProvider() {
            return new app.list.decor.ViewHolderFactory(securityViewFactories());
        }
    }

    private static final class ProfileMembers implements f6.ProfileFragmentSubcomponent {
        private final AppComponentImpl componentImpl;
        private final ActivityComponentImpl activityImpl;
        private final ProfileMembers self;

        @Override
        public void inject(Object fragment) {
            injectProfile((ProfileFragment) fragment);
        }

        private ProfileFragment injectProfileFragment(ProfileFragment profileFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(profileFragment,
                    ActivityComponentImpl.androidInjectorOf(activityImpl));
            BaseFragmentMembersInjector.injectViewModelFactory(profileFragment,
                    ActivityComponentImpl.viewModelFactoryOf(activityImpl));
            BaseFragmentMembersInjector.injectLifecycleObservers(profileFragment,
                    ImmutableSet.of());
            ThemeInjector.inject(profileFragment,
                    (ui.theme.ThemeSettings) ActivityComponentImpl.screenNavigatorProvider(activityImpl).get());
            // The account manager and the logout handler come from the app component, not the
            // activity component.
            ch.velsator.boardroom.feature.profile.ProfileFragment_MembersInjector.injectAccountManager(profileFragment,
                    AppComponentImpl.modelCreatorFactory(componentImpl));
            ch.velsator.boardroom.feature.profile.ProfileFragment_MembersInjector.injectLogoutHandler(profileFragment,
                    DoubleCheck.lazy(AppComponentImpl.networkStateProvider(componentImpl)));
            // Each injection gets a new presenter with its router already set.
            ch.velsator.boardroom.feature.profile.ProfileFragment_MembersInjector.injectScreenPresenter(profileFragment, profilePresenter());
            return profileFragment;
        }

        public void injectProfile(ProfileFragment profileFragment) {
            injectProfileFragment(profileFragment);
        }

        private ProfileMembers(AppComponentImpl componentImpl, ActivityComponentImpl activityImpl,
                ProfileFragment fragment) {
            this.self = this;
            this.componentImpl = componentImpl;
            this.activityImpl = activityImpl;
        }

        private app.navigation.SettingsFlowNavigator profilePresenter() {
            // The router is set on the new presenter right after construction, before the fragment
            // receives it.
            return injectProfilePresenter(new app.navigation.SettingsFlowNavigator(
                    DoubleCheck.lazy(ActivityComponentImpl.navigatorProvider(activityImpl))));
        }

        private app.navigation.SettingsFlowNavigator injectProfilePresenter(app.navigation.SettingsFlowNavigator profilePresenter) {
            app.navdrawer.NavigationFragmentDelegate_MembersInjector.injectNavigator(profilePresenter,
                    (app.navdrawer.FlowCoordinator) ActivityComponentImpl.appLockControllerProvider(activityImpl).get());
            return profilePresenter;
        }
    }

    private static final class SettingsMembers implements f6.SettingsFragmentSubcomponent {
        private final AppComponentImpl componentImpl;
        private final ActivityComponentImpl activityImpl;
        private final SettingsMembers self;

        @Override
        public void inject(Object fragment) {
            injectSettings((SettingsFragment) fragment);
        }

        private SettingsFragment injectSettingsFragment(SettingsFragment settingsFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(settingsFragment,
                    ActivityComponentImpl.androidInjectorOf(activityImpl));
            BaseFragmentMembersInjector.injectViewModelFactory(settingsFragment,
                    ActivityComponentImpl.viewModelFactoryOf(activityImpl));
            BaseFragmentMembersInjector.injectLifecycleObservers(settingsFragment,
                    ImmutableSet.of());
            ThemeInjector.inject(settingsFragment,
                    (ui.theme.ThemeSettings) ActivityComponentImpl.screenNavigatorProvider(activityImpl).get());
            // The presenter and the adapter factory are both rebuilt on every injection.
            ch.velsator.boardroom.feature.settings.SettingsFragment_MembersInjector.injectScreenPresenter(settingsFragment, settingsPresenter());
            ch.velsator.boardroom.feature.settings.SettingsFragment_MembersInjector.injectAdapterFactory(settingsFragment, settingsViewModel());
            return settingsFragment;
        }

        public void injectSettings(SettingsFragment settingsFragment) {
            injectSettingsFragment(settingsFragment);
        }

        private SettingsMembers(AppComponentImpl componentImpl, ActivityComponentImpl activityImpl,
                SettingsFragment fragment) {
            this.self = this;
            this.componentImpl = componentImpl;
            this.activityImpl = activityImpl;
        }

        // view factories keyed by layout resource id
        private Map settingsViewMap() {
            // One key, mapped to one SimpleViewHolderFactory; the map is rebuilt on each call.
            return ImmutableMap.of(2131558641,
                    new app.list.decor.DefaultViewHolderFactory());
        }

        private app.list.decor.ViewHolderFactory settingsViewFactories() {
            return new app.list.decor.ViewHolderFactory(settingsViewMap());
        }

        private app.list.decor.FactoryAdapter settingsViewModel() {
            return new app.list.decor.FactoryAdapter(settingsViewFactories());
        }

        private app.navigation.SettingsFlowNavigator settingsPresenter() {
            // The router is set on the new presenter right after construction, before the fragment
            // receives it.
            return injectSettingsPresenter(new app.navigation.SettingsFlowNavigator(
                    DoubleCheck.lazy(ActivityComponentImpl.navigatorProvider(activityImpl))));
        }

        private app.navigation.SettingsFlowNavigator injectSettingsPresenter(app.navigation.SettingsFlowNavigator settingsPresenter) {
            app.navdrawer.NavigationFragmentDelegate_MembersInjector.injectNavigator(settingsPresenter,
                    (app.navdrawer.FlowCoordinator) ActivityComponentImpl.appLockControllerProvider(activityImpl).get());
            return settingsPresenter;
        }
    }

    private static final class PreferenceFragmentMembers implements sync.api.contract.AppPreferenceFragmentSubcomponent {
        private final AppComponentImpl componentImpl;
        private final ActivityComponentImpl activityImpl;
        private final PreferenceFragmentMembers self;

        @Override
        public void inject(Object fragment) {
            injectPreference((app.attestation.AttestationFailureFragment) fragment);
        }

        private app.attestation.AttestationFailureFragment injectPreferenceFragment(app.attestation.AttestationFailureFragment preferenceFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(preferenceFragment,
                    ActivityComponentImpl.androidInjectorOf(activityImpl));
            BaseFragmentMembersInjector.injectViewModelFactory(preferenceFragment,
                    ActivityComponentImpl.viewModelFactoryOf(activityImpl));
            BaseFragmentMembersInjector.injectLifecycleObservers(preferenceFragment,
                    ImmutableSet.of());
            // The router is resolved from the activity component; the analytics tracker and shared
            // preferences come from the app component. All three are resolved with get() at
            // injection time.
            app.attestation.AppPreferenceFragment_MembersInjector.injectRouter(preferenceFragment,
                    (app.navdrawer.FlowCoordinator) ActivityComponentImpl.appLockControllerProvider(activityImpl).get());
            app.attestation.AppPreferenceFragment_MembersInjector.injectAnalyticsTracker(preferenceFragment,
                    (EventTracker) AppComponentImpl.eventTrackerProvider(componentImpl).get());
            app.attestation.AppPreferenceFragment_MembersInjector.injectSharedPreferences(preferenceFragment,
                    (SharedPreferences) AppComponentImpl.sharedPreferencesProvider(componentImpl).get());
            return preferenceFragment;
        }

        public void injectPreference(app.attestation.AttestationFailureFragment preferenceFragment) {
            injectPreferenceFragment(preferenceFragment);
        }

        private PreferenceFragmentMembers(AppComponentImpl componentImpl,
                ActivityComponentImpl activityImpl, app.attestation.AttestationFailureFragment fragment) {
            this.self = this;
            this.componentImpl = componentImpl;
            this.activityImpl = activityImpl;
        }
    }

    private static final class GlobalSearchFiltersMembers implements m5.GlobalSearchFiltersSubcomponent {
        private Provider defaultFilterViewModelFactoryProvider;
        private Provider typeTabViewMapProvider;
        private Provider typeTabViewFactoryProvider;
        private final AppComponentImpl componentImpl;
        private final ActivityComponentImpl activityImpl;
        private final GlobalSearchFiltersMembers self;

        @Override
        public void inject(Object fragment) {
            injectFilters((GlobalSearchFiltersBottomSheetFragment) fragment);
        }

        private GlobalSearchFiltersBottomSheetFragment injectGlobalSearchFiltersBottomSheetFragment(
                GlobalSearchFiltersBottomSheetFragment searchFiltersBottomSheetFragment) {
            // Bottom sheet fragments use the BaseBottomSheetFragment injector, so they receive no
            // extensions.
            BaseBottomSheetMembersInjector.injectAndroidInjector(searchFiltersBottomSheetFragment,
                    ActivityComponentImpl.androidInjectorOf(activityImpl));
            BaseBottomSheetMembersInjector.injectFragmentDependencies(searchFiltersBottomSheetFragment,
                    ActivityComponentImpl.viewModelFactoryOf(activityImpl));
            app.filter.GlobalSearchFiltersBottomSheetFragment_MembersInjector.injectAdapterFactory(
                    searchFiltersBottomSheetFragment, filtersViewModel());
            // A new filter comparator is created for each injection, so no comparator is shared
            // between bottom sheets through injection.
            app.filter.GlobalSearchFiltersBottomSheetFragment_MembersInjector.injectSearchFilters(
                    searchFiltersBottomSheetFragment, new app.assignees.FilterItemComparator());
            return searchFiltersBottomSheetFragment;
        }

        public void injectFilters(GlobalSearchFiltersBottomSheetFragment searchFiltersBottomSheetFragment) {
            injectGlobalSearchFiltersBottomSheetFragment(searchFiltersBottomSheetFragment);
        }

        private GlobalSearchFiltersMembers(AppComponentImpl componentImpl,
                ActivityComponentImpl activityImpl,
                GlobalSearchFiltersBottomSheetFragment fragment) {
            this.self = this;
            this.componentImpl = componentImpl;
            this.activityImpl = activityImpl;
            // Called after componentImpl is set, because initFilters reads modelCreatorProvider
            // through it.
            initFilters(fragment);
        }

        private void initFilters(GlobalSearchFiltersBottomSheetFragment fragment) {
            // Must run before the map below, which registers this provider under one of its keys.
            // typeTabViewMapProvider is assigned inside the registry call, so the map provider
            // also stays reachable as a field. MapFactory.builder(4) is followed by exactly four .put entries,
            // so the count and the entries change together.
            defaultFilterViewModelFactoryProvider = app.filterlist.ItemViewFactory_Factory.create(
                    AppComponentImpl.modelCreatorProvider(componentImpl));
            // view factories keyed by layout resource id
            typeTabViewFactoryProvider = app.list.decor.ViewHolderFactory_Factory.create(
                    typeTabViewMapProvider = MapFactory.builder(4)
                    .put(2131558655,
                            app.list.decor.DefaultViewHolderFactory_Factory.create())
                    .put(2131558587,
                            defaultFilterViewModelFactoryProvider)
                    .put(2131558589,
                            app.list.decor.DefaultViewHolderFactory_Factory.create())
                    .put(2131558588,
                            app.ui.holders.PageViewFactoryProvider.getInstance())
                    .build());
        }

        /**
         * Receives the registry provider rather than a registry instance.
         * typeTabViewFactoryProvider is set in initFilters from the constructor, so it is non-null
         * here.
         */
        private app.list.decor.DiffAdapterFactory filtersViewModel() {
            return new app.list.decor.DiffAdapterFactory(typeTabViewFactoryProvider);
        }
    }

    private static final class FileViewerSearchMembers implements m5.FileViewerSearchSubcomponent {
        private Provider viewerProvider;
        private final AppComponentImpl componentImpl;
        private final ActivityComponentImpl activityImpl;
        private final FileViewerSearchMembers self;

        @Override
        public void inject(Object fragment) {
            injectFileViewer((FileViewerSearchFragment) fragment);
        }

        private FileViewerSearchFragment injectFileViewerSearchFragment(
                FileViewerSearchFragment fileViewerSearchFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fileViewerSearchFragment,
                    ActivityComponentImpl.androidInjectorOf(activityImpl));
            BaseFragmentMembersInjector.injectViewModelFactory(fileViewerSearchFragment,
                    ActivityComponentImpl.viewModelFactoryOf(activityImpl));
            BaseFragmentMembersInjector.injectLifecycleObservers(fileViewerSearchFragment,
                    ImmutableSet.of());
            // The fragment receives the MainActivity held by the activity component it was created
            // from.
            app.fileviewer.annotations.FileViewerMembersInjector.setSettings(fileViewerSearchFragment,
                    ActivityComponentImpl.mainActivityOf(activityImpl));
            // The page navigator and the selection handler are always injected as Optional.empty()
            // in this graph.
            app.fileviewer.annotations.FileViewerMembersInjector.setOptionalHandler(fileViewerSearchFragment,
                    Optional.empty());
            app.fileviewer.annotations.FileViewerMembersInjector.setOptionalPresenter(fileViewerSearchFragment,
                    Optional.empty());
            // viewerProvider is set by initViewer in the constructor, so it is non-null when
            // injection runs.
            app.fileviewer.annotations.FileViewerMembersInjector.setAnalytics(fileViewerSearchFragment,
                    DoubleCheck.lazy(viewerProvider));
            app.fileviewer.annotations.FileViewerMembersInjector.setNavigator(fileViewerSearchFragment,
                    (EventTracker) AppComponentImpl.eventTrackerProvider(componentImpl).get());
            return fileViewerSearchFragment;
        }

        public void injectFileViewer(FileViewerSearchFragment fileViewerSearchFragment) {
            injectFileViewerSearchFragment(fileViewerSearchFragment);
        }

        private FileViewerSearchMembers(AppComponentImpl componentImpl,
                ActivityComponentImpl activityImpl, PresentationFlowProvider searchPresenter,
                FileViewerSearchFragment fragment) {
            this.self = this;
            this.componentImpl = componentImpl;
            this.activityImpl = activityImpl;
            // Called after activityImpl is set, because initViewer reads the session and page
            // searcher providers through it.
            initViewer(searchPresenter, fragment);
        }

        private void initViewer(PresentationFlowProvider searchPresenter, FileViewerSearchFragment fragment) {
            // The searcher is built from the PresentationFlowProvider passed to the constructor
            // together with two activity-level providers, so each subcomponent can carry its own
            // module instance.
            viewerProvider = flow.PresentationFlowProvider_RoomSelectionPairsFactory.create(searchPresenter,
                    ActivityComponentImpl.navigatorProvider(activityImpl),
                    ActivityComponentImpl.toolbarStateProvider(activityImpl));
        }
    }

    private static final class SearchMembers implements m5.SearchFragmentSubcomponent {
        private Provider searchProvider;
        private Provider searchFragmentProvider;
        private Provider searchPresenterProvider;
        private final AppComponentImpl componentImpl;
        private final ActivityComponentImpl activityImpl;
        private final SearchMembers self;

        @Override
        public void inject(Object fragment) {
            injectSearch((SearchFragment) fragment);
        }

        private SearchFragment injectSearchFragment(SearchFragment searchFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(searchFragment,
                    ActivityComponentImpl.androidInjectorOf(activityImpl));
            BaseFragmentMembersInjector.injectViewModelFactory(searchFragment,
                    ActivityComponentImpl.viewModelFactoryOf(activityImpl));
            BaseFragmentMembersInjector.injectLifecycleObservers(searchFragment,
                    ImmutableSet.of());
            // searchProvider is set in initSearch from the constructor, so get() here does not run
            // on a null field.
            lifecycle.SearchFragmentInjector.injectNavigator(searchFragment,
                    (app.search.nav.SearchNavigator) searchProvider.get());
            lifecycle.SearchFragmentInjector.injectRouter(searchFragment,
                    (app.navdrawer.FlowCoordinator) ActivityComponentImpl.appLockControllerProvider(activityImpl).get());
            lifecycle.SearchFragmentInjector.injectFilterStore(searchFragment, searchViewFactory());
            // searchViewFactory builds a new adapter factory, registry and factory map on every
            // call. The results adapter and the suggestions adapter therefore share no view holder
            // factory instances.
            lifecycle.SearchFragmentInjector.injectSettingsStore(searchFragment, searchViewFactory());
            // Search suggestions come from the activity component and are resolved with get() at
            // injection time.
            lifecycle.SearchFragmentInjector.injectEventBus(searchFragment,
                    (app.ui.meetings.ProfileLookupUseCase) ActivityComponentImpl.searchSuggestionsProvider(activityImpl).get());
            return searchFragment;
        }

        public void injectSearch(SearchFragment searchFragment) {
            injectSearchFragment(searchFragment);
        }

        // view factories keyed by layout resource id
        private Map searchViewMap() {
            // ImmutableMap.builderWithExpectedSize(8) is followed by eight .put entries, one per key, and the count and the entries
            // change together. Three keys get separate PageViewFactory instances. Keys
            // must stay distinct, since each one selects the factory for its view type.
            return ImmutableMap.builderWithExpectedSize(8).put(2131558636,
                    searchTabsKey()).put(2131558626,
                    new app.list.decor.DefaultViewHolderFactory()).put(2131558633,
                    new app.ui.holders.PageViewFactory()).put(2131558635,
                    new app.ui.holders.PageViewFactory()).put(2131558630,
                    new app.search2.SimpleRowFactory()).put(2131558632,
                    searchTabs()).put(2131558631,
                    new app.ui.holders.PageViewFactory()).put(2131558634,
                    new app.ui.holders.PageViewFactory())
                    .build();
        }

        private SearchMembers(AppComponentImpl componentImpl, ActivityComponentImpl activityImpl,
                SearchFragment fragment) {
            this.self = this;
            this.componentImpl = componentImpl;
            this.activityImpl = activityImpl;
            // Called after both component fields are set; initSearch reads providers from
            // activityImpl and componentImpl.
            initSearch(fragment);
        }

        private app.list.decor.ViewHolderFactory searchViewMapFactory() {
            return new app.list.decor.ViewHolderFactory(searchViewMap());
        }

        /**
         * Receives the fragment and presenter providers rather than instances. Both fields are set
         * in initSearch from the constructor, so they are non-null by the time injection calls
         * this.
         */
        private app.search2.ListHolderFactory searchTabsKey() {
            return new app.search2.ListHolderFactory(searchFragmentProvider,
                    searchPresenterProvider);
        }

        private app.list.decor.FactoryAdapter searchViewFactory() {
            return new app.list.decor.FactoryAdapter(searchViewMapFactory());
        }

        private void initSearch(SearchFragment fragment) {
            searchProvider = SingleCheck.provider(app.search.nav.SearchNavigator_Factory.create(
                    ActivityComponentImpl.navigatorProvider(activityImpl),
                    ActivityComponentImpl.appLockControllerProvider(activityImpl)));
            // The fragment being injected is captured here. searchTabsKey and searchTabs read this
            // field when they build view holder factories, and they run during injection, after
            // the constructor has finished.
            searchFragmentProvider = InstanceFactory.create(fragment);
            searchPresenterProvider = app.search2.AttachmentViewFactory.create(
                    AppComponentImpl.dateTimeFormatterProvider(componentImpl),
                    AppComponentImpl.timeFormatterProvider(componentImpl),
                    AppComponentImpl.clockProvider(componentImpl),
                    AppComponentImpl.contextProvider(componentImpl));
        }

        private app.search2.HolderFactory searchTabs() {
            return new app.search2.HolderFactory(searchFragmentProvider);
        }
    }

    private static final class AttendeesSubcomponentImpl implements presenter.AttendeesSubcomponent {
        private Provider attendeesFragmentProvider;
        private Provider internalVIewFactoryProvider;
        private Provider attendeesFilterProvider;
        private Provider binderProvider;
        private final AppComponentImpl componentImpl;
        private final ActivityComponentImpl activityImpl;
        private final AttendeesSubcomponentImpl self;

        @Override
        public void inject(Object fragment) {
            injectAttendees((AttendeesFragment) fragment);
        }

        /**
         * Attendees is a dialog fragment, so it uses the BaseDialogFragment injector and receives
         * no extensions.
         */
        private AttendeesFragment injectAttendeesFragment(AttendeesFragment attendeesFragment) {
            BaseDialogFragmentInjector.injectAndroidInjector(attendeesFragment,
                    ActivityComponentImpl.androidInjectorOf(activityImpl));
            BaseDialogFragmentInjector.injectDependencies(attendeesFragment,
                    ActivityComponentImpl.viewModelFactoryOf(activityImpl));
            // attendeesViewFactory wraps binderProvider, which the constructor has already set.
            ch.velsator.boardroom.feature.melrivik.attendees.AttendeesFragment_MembersInjector.injectAdapterFactory(attendeesFragment, attendeesViewFactory());
            ch.velsator.boardroom.feature.melrivik.attendees.AttendeesFragment_MembersInjector.injectAnalyticsTracker(attendeesFragment,
                    (EventTracker) AppComponentImpl.eventTrackerProvider(componentImpl).get());
            return attendeesFragment;
        }

        public void injectAttendees(AttendeesFragment attendeesFragment) {
            injectAttendeesFragment(attendeesFragment);
        }

        private AttendeesSubcomponentImpl(AppComponentImpl componentImpl,
                ActivityComponentImpl activityImpl, AttendeesFragment fragment) {
            this.self = this;
            this.componentImpl = componentImpl;
            this.activityImpl = activityImpl;
            // Called after componentImpl is set, because initAttendees reads imageLoaderProvider
            // through it.
            initAttendees(fragment);
        }

        private void initAttendees(AttendeesFragment fragment) {
            // The fragment being injected is captured first, because the attendee view holder
            // factory on the next line takes this provider; building that factory earlier would
            // pass null. MapFactory.builder(3) below is followed by three .put entries. Two of those keys get
            // the plain inflating factory, through its one shared provider.
            attendeesFragmentProvider = InstanceFactory.create(fragment);
            internalVIewFactoryProvider = app.avatar.list.AttendeeViewHolderFactory_Factory.create(
                    AppComponentImpl.modelCreatorProvider(componentImpl), attendeesFragmentProvider);
            // view factories keyed by layout resource id
            binderProvider = app.list.decor.ViewHolderFactory_Factory.create(
                    attendeesFilterProvider = MapFactory.builder(3)
                    .put(2131558625, internalVIewFactoryProvider)
                    .put(2131558638, app.ui.holders.PageViewFactoryProvider.getInstance())
                    .put(2131558573, app.ui.holders.PageViewFactoryProvider.getInstance())
                    // The list's two section headers (PresentationViewModel's keys), plain rows as the two above.
                    .put(ch.velsator.boardroom.R.layout.layout_presentation_mode_section_presentation, app.ui.holders.PageViewFactoryProvider.getInstance())
                    .put(ch.velsator.boardroom.R.layout.layout_presentation_mode_section_disconnected, app.ui.holders.PageViewFactoryProvider.getInstance())
                    .build());
        }

        /**
         * Receives binderProvider rather than a registry instance. The field is set in
         * initAttendees from the constructor, so it is non-null by the time injection calls this.
         */
        private app.list.decor.DiffAdapterFactory attendeesViewFactory() {
            return new app.list.decor.DiffAdapterFactory(binderProvider);
        }
    }

    /**
     * The meeting scope: one per MeetingFragment. It injects the MeetingFragment and hands the
     * fragment's child screens (overview, documents, comments, agenda) an injector that knows the
     * activity's fragments plus the meeting-level ones, all sharing this meeting's fragment.
     */
    private static final class MeetingSubcomponentImpl implements CyveVelSubcomponent {
        private final MeetingSubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private final ActivityComponentImpl activityComponent;

        private final CyveVelFactory cyveVelFactory;

        private Provider fragmentProvider;

        private Provider attachmentsProvider;

        private Provider fileViewerProvider;

        private Provider commentsFragmentInjectorProvider;

        private Provider commentItemFragmentInjectorProvider;

        private Provider pdfFragmentInjectorProvider;

        private Provider eventFragmentInjectorProvider;

        private Provider commentableFileViewerInjectorProvider;

        private Provider welroZoFragmentInjectorProvider;

        private Provider fileViewerFragmentInjectorProvider;

        private MeetingSubcomponentImpl(AppComponentImpl appComponent, ActivityComponentImpl activityComponent,
                CyveVelFactory cyveVelFactory, MeetingFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            this.cyveVelFactory = cyveVelFactory;
            initialize(fragment);
        }

        private void initialize(final MeetingFragment fragment) {
            this.fragmentProvider = InstanceFactory.create(fragment);
            this.attachmentsProvider = app.meeting.di.MeetingViewFactory.create(fragmentProvider);
            // The meeting's view model, looked up in the meeting's back stack entry on each get().
            this.fileViewerProvider = new Provider() {
                @Override
                public Object get() {
                    return cyveVelFactory.getCyveVelViewModel((androidx.navigation.NavController) ActivityComponentImpl.navigatorProvider(activityComponent).get(),
                            ActivityComponentImpl.viewModelFactoryOf(activityComponent));
                }
            };
            // One new factory per get(), as the activity's fragment factories do.
            this.commentsFragmentInjectorProvider = new Provider() {
                @Override
                public Object get() {
                    return new CommentsFactory(appComponent, activityComponent, self);
                }
            };
            this.commentItemFragmentInjectorProvider = new Provider() {
                @Override
                public Object get() {
                    return new CommentItemSubcomponentFactory(appComponent, activityComponent, self);
                }
            };
            this.pdfFragmentInjectorProvider = new Provider() {
                @Override
                public Object get() {
                    return new FileViewerFactory(appComponent, activityComponent, self);
                }
            };
            this.eventFragmentInjectorProvider = new Provider() {
                @Override
                public Object get() {
                    return new EventSubcomponentFactory(appComponent, activityComponent, self);
                }
            };
            this.commentableFileViewerInjectorProvider = new Provider() {
                @Override
                public Object get() {
                    return new FileViewerPageFactory(appComponent, activityComponent, self);
                }
            };
            this.welroZoFragmentInjectorProvider = new Provider() {
                @Override
                public Object get() {
                    return (AndroidInjector.Factory) instance -> new WelroZoSubcomponentImpl(appComponent, activityComponent, self, (WelroZoFragment) instance);
                }
            };
            this.fileViewerFragmentInjectorProvider = new Provider() {
                @Override
                public Object get() {
                    return (AndroidInjector.Factory) instance -> new ViewFactoryInjectorC(appComponent, activityComponent, self, (FileViewerFragment) instance);
                }
            };
        }

        // The activity's injector factories, then the fragments that live inside a meeting.
        private Map injectorFactories() {
            return ImmutableMap.builderWithExpectedSize(52).putAll(activityComponent.injectorFactories())
                    .put(ch.velsator.boardroom.feature.comments.CommentsFragment.class, commentsFragmentInjectorProvider)
                    .put(CommentItemFragment.class, commentItemFragmentInjectorProvider)
                    .put(ch.velsator.boardroom.feature.fileviewer.BasePdfFragment.class, pdfFragmentInjectorProvider)
                    .put(agenda.AgendaFragment.class, eventFragmentInjectorProvider)
                    .put(AgendaItemDocumentFragment.class, commentableFileViewerInjectorProvider)
                    .put(WelroZoFragment.class, welroZoFragmentInjectorProvider)
                    .put(FileViewerFragment.class, fileViewerFragmentInjectorProvider).build();
        }

        private DispatchingAndroidInjector dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.of());
        }

        // A new navigator per call, with the activity's flow coordinator set, as the settings navigator gets it.
        private app.meeting.navigation.MeetingNavigator meetingNavigator() {
            app.meeting.navigation.MeetingNavigator navigator = app.meeting.navigation.CyveVelComponentFactory.create(DoubleCheck.lazy(ActivityComponentImpl.navigatorProvider(activityComponent)));
            app.navdrawer.NavigationFragmentDelegate_MembersInjector.injectNavigator(navigator,
                    (app.navdrawer.FlowCoordinator) ActivityComponentImpl.appLockControllerProvider(activityComponent).get());
            return navigator;
        }

        static DispatchingAndroidInjector getDispatchingInjector(MeetingSubcomponentImpl c) { return c.dispatchingAndroidInjector(); }

        static Provider getAttachmentsProvider(MeetingSubcomponentImpl c) { return c.attachmentsProvider; }

        static Provider getFileViewerProvider(MeetingSubcomponentImpl c) { return c.fileViewerProvider; }

        static app.navdrawer.FileViewerHost getMeetingContext(MeetingSubcomponentImpl c) {
            return app.meeting.di.MeetingPresenterModule.provideMeetingPresenter((MeetingFragment) c.fragmentProvider.get());
        }

        static ch.velsator.boardroom.feature.meeting.MeetingDocumentHandler getMeetingNavigator(MeetingSubcomponentImpl c) {
            return app.meeting.di.MeetingViewFactory.provideMeetingView((MeetingFragment) c.fragmentProvider.get());
        }

        static ch.velsator.boardroom.feature.meeting.FileSearchViewController getAgendaItemContext(MeetingSubcomponentImpl c) {
            return app.meeting.di.MeetingNavigationModule.provideMeetingNavigator((MeetingFragment) c.fragmentProvider.get());
        }

        static app.meeting.navigation.MeetingNavigator getCommentsController(MeetingSubcomponentImpl c) { return c.meetingNavigator(); }

        private MeetingFragment injectMeetingFragment(MeetingFragment instance) {
            // The meeting fragment hands this meeting's injector on to its child fragments.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
            BaseFragmentMembersInjector.injectViewModelFactory(instance, ActivityComponentImpl.viewModelFactoryOf(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(instance, ImmutableSet.of());
            app.navigation2.MeetingFragmentInjector.injectAvatarManagerFactory(instance, AppComponentImpl.modelCreatorFactory(appComponent));
            app.navigation2.MeetingFragmentInjector.injectAnalytics(instance, (EventTracker) AppComponentImpl.eventTrackerProvider(appComponent).get());
            app.navigation2.MeetingFragmentInjector.injectNavigator(instance, meetingNavigator());
            app.navigation2.MeetingFragmentInjector.injectWindowStatusBarThemeSwitcher(instance, (ui.theme.WindowStatusBarThemeSwitcher) ActivityComponentImpl.screenNavigatorProvider(activityComponent).get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            inject((MeetingFragment) instance);
        }

        public void inject(MeetingFragment fragment) {
            injectMeetingFragment(fragment);
        }
    }

    /**
     * Injects CommentsFragment, the meeting's comments drawer. Its adapter builds the comment,
     * editor, header, empty and divider rows; the editor's mention list has its own adapter.
     */
    private static final class CommentsSubcomponentImpl implements MeetingAgendaSubcomponent {
        private final AppComponentImpl appComponent;

        private final ActivityComponentImpl activityComponent;

        private final MeetingSubcomponentImpl meetingComponent;

        private Provider fragmentProvider;

        private Provider mentionAdapterProvider;

        private Provider viewHolderFactoryProvider;

        private CommentsSubcomponentImpl(AppComponentImpl appComponent, ActivityComponentImpl activityComponent,
                MeetingSubcomponentImpl meetingComponent, ch.velsator.boardroom.feature.comments.CommentsFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            this.meetingComponent = meetingComponent;
            initialize(fragment);
        }

        private void initialize(ch.velsator.boardroom.feature.comments.CommentsFragment fragment) {
            // The fragment is the rows' comments view, edit listener and lifecycle.
            fragmentProvider = InstanceFactory.create(fragment);
            mentionAdapterProvider = app.list.decor.FactoryAdapter_Factory.create(app.list.decor.ViewHolderFactory_Factory.create(MapFactory.builder(2)
                    .put(2131558694, app.comments2.CommentViewAutoFactoryProvider.create(AppComponentImpl.modelCreatorProvider(appComponent)))
                    .put(ch.velsator.boardroom.R.layout.item_mention_placeholder, app.list.decor.DefaultViewHolderFactory_Factory.create()).build()));
            viewHolderFactoryProvider = app.list.decor.ViewHolderFactory_Factory.create(MapFactory.builder(5)
                    .put(2131558565, InstanceFactory.create(new app.comments2.CommentDetailsViewFactory(fragmentProvider, AppComponentImpl.getDateFormatterProvider(appComponent),
                            AppComponentImpl.getClockProvider(appComponent), AppComponentImpl.modelCreatorProvider(appComponent), app.comments2.CommentsFactoryProvider.create(),
                            fragmentProvider, AppComponentImpl.dispatchersProvider(appComponent))))
                    .put(2131558566, InstanceFactory.create(new ch.velsator.boardroom.feature.comments.CommentViewFactory(fragmentProvider, AppComponentImpl.modelCreatorProvider(appComponent),
                            app.text.MentionTokenizer::new, fragmentProvider, appComponent.clipboardHelperProvider, app.comments2.CommentsFactoryProvider.create(),
                            mentionAdapterProvider, AppComponentImpl.dispatchersProvider(appComponent))))
                    .put(2131558569, app.ui.holders.PageViewFactoryProvider.getInstance())
                    .put(2131558570, app.comments2.CommentViewFactoryProvider.create())
                    .put(ch.velsator.boardroom.R.layout.row_comment_divider, app.ui.holders.PageViewFactoryProvider.getInstance()).build());
        }

        private ch.velsator.boardroom.feature.comments.CommentsFragment injectCommentsFragment(ch.velsator.boardroom.feature.comments.CommentsFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, MeetingSubcomponentImpl.getDispatchingInjector(meetingComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(instance, ActivityComponentImpl.viewModelFactoryOf(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(instance, ImmutableSet.of());
            app.comments2.CommentsInjector.injectNavigator(instance, new app.list.decor.DiffAdapterFactory(viewHolderFactoryProvider));
            app.comments2.CommentsInjector.injectDataStore(instance, (EventTracker) AppComponentImpl.eventTrackerProvider(appComponent).get());
            app.comments2.CommentsInjector.injectTracker(instance, MeetingSubcomponentImpl.getMeetingContext(meetingComponent));
            app.comments2.CommentsInjector.injectMeetingSession(instance, MeetingSubcomponentImpl.getMeetingNavigator(meetingComponent));
            app.comments2.CommentsInjector.injectCommentsSettings(instance, new ch.velsator.boardroom.feature.comments.CommentHeaderCallback());
            app.comments2.CommentsInjector.injectPermissions(instance, (comments.unread.UnreadCommentsStatusHandler) AppComponentImpl.unreadCommentsStatusProvider(appComponent).get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            inject((ch.velsator.boardroom.feature.comments.CommentsFragment) instance);
        }

        public void inject(ch.velsator.boardroom.feature.comments.CommentsFragment fragment) {
            injectCommentsFragment(fragment);
        }
    }

    /**
     * Injects a meeting's PDF viewer (BasePdfFragment): the file viewer's fields, with the meeting
     * as its navigator and search controller.
     */
    private static final class FileViewerFragmentInjector implements MeetingVoteSubcomponent {
        private final AppComponentImpl component;

        private final ActivityComponentImpl activityImpl;

        private final MeetingSubcomponentImpl meetingImpl;

        private FileViewerFragmentInjector(AppComponentImpl component, ActivityComponentImpl activityImpl,
                MeetingSubcomponentImpl meetingImpl, ch.velsator.boardroom.feature.fileviewer.BasePdfFragment fragment) {
            this.component = component;
            this.activityImpl = activityImpl;
            this.meetingImpl = meetingImpl;
        }

        private ch.velsator.boardroom.feature.fileviewer.BasePdfFragment injectBasePdfFragment(ch.velsator.boardroom.feature.fileviewer.BasePdfFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, MeetingSubcomponentImpl.getDispatchingInjector(meetingImpl));
            BaseFragmentMembersInjector.injectViewModelFactory(instance, ActivityComponentImpl.viewModelFactoryOf(activityImpl));
            BaseFragmentMembersInjector.injectLifecycleObservers(instance, ImmutableSet.of());
            app.fileviewer.annotations.FileViewerMembersInjector.setSettings(instance, ActivityComponentImpl.mainActivityOf(activityImpl));
            app.fileviewer.annotations.FileViewerMembersInjector.setOptionalHandler(instance, Optional.of(MeetingSubcomponentImpl.getMeetingContext(meetingImpl)));
            app.fileviewer.annotations.FileViewerMembersInjector.setOptionalPresenter(instance, Optional.of(MeetingSubcomponentImpl.getAgendaItemContext(meetingImpl)));
            app.fileviewer.annotations.FileViewerMembersInjector.setAnalytics(instance, DoubleCheck.lazy(MeetingSubcomponentImpl.getFileViewerProvider(meetingImpl)));
            app.fileviewer.annotations.FileViewerMembersInjector.setNavigator(instance, (EventTracker) AppComponentImpl.getEventTrackerProvider(component).get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            inject((ch.velsator.boardroom.feature.fileviewer.BasePdfFragment) instance);
        }

        public void inject(ch.velsator.boardroom.feature.fileviewer.BasePdfFragment fragment) {
            injectBasePdfFragment(fragment);
        }
    }

    /**
     * Injects a meeting child fragment built by CommentItemSubcomponentFactory or
     * EventSubcomponentFactory with the base fragment's members, handing it this meeting's
     * injector for its own children.
     */
    private static final class EventSubcomponentImpl implements MeetingSubcomponent, events.EventSubcomponent {
        private final AppComponentImpl appComponent;

        private final ActivityComponentImpl activityComponent;

        private final MeetingSubcomponentImpl meetingComponent;

        private EventSubcomponentImpl(AppComponentImpl appComponent, ActivityComponentImpl activityComponent,
                MeetingSubcomponentImpl meetingComponent, app.core.base.BaseFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            this.meetingComponent = meetingComponent;
        }

        private app.core.base.BaseFragment injectFragment(app.core.base.BaseFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, MeetingSubcomponentImpl.getDispatchingInjector(meetingComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(instance, ActivityComponentImpl.viewModelFactoryOf(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(instance, ImmutableSet.of());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectFragment((app.core.base.BaseFragment) instance);
        }
    }

    /**
     * Injects WelroZoFragment in the meeting scope. It builds the factories for every
     * overview row type once per subcomponent, then gives the fragment an adapter over them along
     * with meeting, activity and app services.
     */
    private static final class WelroZoSubcomponentImpl implements MeetingOverviewSubcomponent {
        private Provider statusProvider;

        private Provider attachmentsSectionProvider;

        private Provider actionProvider;

        private Provider itemProvider;

        private Provider presenterProvider;

        private Provider resourcesProvider;

        private Provider notesProvider;

        private Provider filesProvider;

        private Provider delegateProvider;

        private Provider factoryProvider;

        private Provider analyticsProvider;

        private Provider menuProvider;

        private Provider toolbarProvider;

        private Provider commentProvider;

        private Provider listProvider;

        private Provider agendaProvider;

        private Provider votingProvider;

        private Provider pollProvider;

        private Provider decisionProvider;

        private Provider taskProvider;

        private Provider memberProvider;

        private Provider documentProvider;

        private Provider attachmentProvider;

        private Provider layoutProvider;

        private Provider themeProvider;

        private Provider clockProvider;

        private Provider mapProvider;

        private Provider scopeProvider;

        private Provider documentViewModelProvider;

        private Provider noteProvider;

        private Provider fileProvider;

        private Provider fileViewerProvider;

        private Provider userProvider;

        private Provider tooltipProvider;

        private Provider tooltipsRepositoryProvider;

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
        private app.list.decor.DiffAdapterFactory createAdapter() {
            return new app.list.decor.DiffAdapterFactory(delegateProvider);
        }

        private void initialize(final WelroZoFragment fragment) {

            // delegateProvider is created here with no arguments and given to ItemAdapter_Factory
            // before anything it points to exists. It is paired with the registry only at the end
            // of initialize2. Every factory below that takes factoryProvider therefore depends on
            // a registry that contains that factory.
            factoryProvider = app.list.decor.FactoryAdapter_Factory.create(delegateProvider = new DelegateFactory());

            notesProvider = cybevel.ItemViewFactoryBFactory.create(app.list.decor.ItemGroup_Factory.create(), factoryProvider);

            filesProvider = cybevel.FooterViewFactoryFactory.create(AppComponentImpl.modelCreatorProvider(component), factoryProvider);

            analyticsProvider = cybevel.ToolbarViewFactoryFactory.create(AppComponentImpl.getDateFormatterProvider(component));

            clockProvider = cybevel.ViewFactoryProviderD0.create(app.list.decor.ItemGroup_Factory.create(), factoryProvider);

            resourcesProvider = cybevel.ViewFactoryProviderC.create(app.list.decor.ItemGroup_Factory.create());

            themeProvider = app.ui.meetings.StyleProvider.create(AppComponentImpl.dateTimeFormatterProvider(component), AppComponentImpl.dayFormatterProvider(component), AppComponentImpl.getDateFormatterProvider(component), AppComponentImpl.timeFormatterProvider(component), AppComponentImpl.clockProvider(component), AppComponentImpl.resourcesProvider(component));

            // layoutProvider is assigned inline here and read by the toolbar, comments, agenda,
            // voting and members factories, and by the document factories in initialize2. It is
            // built from the fragment given to the constructor, so this subcomponent serves that
            // one fragment.
            scopeProvider = OverviewScope_Factory.create(layoutProvider = InstanceFactory.create(fragment));

            menuProvider = cybevel.ContentViewFactoryFactory.create(themeProvider, scopeProvider, videocall.jitsi.JitsiUrlMatcher_Factory.create(AppComponentImpl.callStateProvider(component)));

            toolbarProvider = OverviewToolbar_Factory.create(layoutProvider);

            presenterProvider = cybevel.PresenterProvider.create(AppComponentImpl.getDateFormatterProvider(component), AppComponentImpl.getClockProvider(component));

            listProvider = OverviewList_Factory.create(ActivityComponentImpl.getNavigationProvider(activityImpl), ActivityComponentImpl.getListStateProvider(activityImpl));

            commentProvider = OverviewComments_Factory.create(layoutProvider);

            // layoutProvider is passed twice, filling two separate parameters of
            // AgendaViewFactory_Factory.create.
            agendaProvider = InstanceFactory.create(new cybevel.ScreenViewFactory(toolbarProvider, AppComponentImpl.getDispatchersProvider(component), presenterProvider, layoutProvider, layoutProvider, listProvider, commentProvider));

            pollProvider = cybevel.ViewFactoryProviderJ0.create(votingProvider = OverviewVoting_Factory.create(layoutProvider));

            decisionProvider = cybevel.ViewFactoryProviderS0.create(app.list.decor.ItemGroup_Factory.create());

            taskProvider = cybevel.ViewFactoryProviderO0.create(memberProvider = OverviewMembers_Factory.create(layoutProvider));

            statusProvider = cybevel.ViewFactoryProviderG0.create(presenterProvider);

            attachmentProvider = app.di.factory.Presenter_Factory.create(ActivityComponentImpl.documentDownloaderProvider(activityImpl));

            attachmentsSectionProvider = cybevel.AgendaViewFactoryFactory.create(MeetingSubcomponentImpl.getAttachmentsProvider(meetingImpl), toolbarProvider, AppComponentImpl.getDispatchersProvider(component), attachmentProvider);

            actionProvider = cybevel.ViewFactoryProviderP.create(app.list.decor.ItemGroup_Factory.create());
        }

        private void initialize2(final WelroZoFragment fragment) {

            documentViewModelProvider = cybevel.ViewFactoryProviderK.create(documentProvider = OverviewDocument_Factory.create(layoutProvider), toolbarProvider, AppComponentImpl.getDispatchersProvider(component));

            noteProvider = cybevel.ViewFactoryProviderG.create(documentProvider);

            fileProvider = cybevel.ViewFactoryProviderU.create(fileViewerProvider = app.ui3.SyncedImageLoader_Factory.create(ActivityComponentImpl.documentDownloaderProvider(activityImpl), AppComponentImpl.roomRepositoryProvider(component), AppComponentImpl.getDispatchersProvider(component)), toolbarProvider, AppComponentImpl.getDispatchersProvider(component), documentProvider);

            itemProvider = cybevel.ItemViewFactoryAFactory.create(toolbarProvider, layoutProvider);

            userProvider = cybevel.DrawerViewFactoryFactory.create(AppComponentImpl.modelCreatorProvider(component));

            tooltipProvider = InstanceFactory.create(new app.calsavo.ViewHolderFactory(tooltipsRepositoryProvider = SingleCheck.provider(app.presentation.ConfiguredPresenterFactory.create(ActivityComponentImpl.navigatorProvider(activityImpl), ActivityComponentImpl.appLockControllerProvider(activityImpl)))));

            // Keys are layout resource ids.
            mapProvider = MapFactory.builder(36).put(2131558610, (Provider) cybevel.ViewFactoryProviderA0.create()).put(2131558612, notesProvider).put(2131558615, filesProvider)
                    .put(2131558572, analyticsProvider).put(2131558616, clockProvider).put(2131558574, resourcesProvider).put(2131558668, app.list.decor.DefaultViewHolderFactory_Factory.create()).put(2131558614, menuProvider)
                    .put(2131558608, agendaProvider).put(2131558624, pollProvider).put(2131558622, app.list.decor.DefaultViewHolderFactory_Factory.create()).put(2131558620, decisionProvider).put(2131558619, taskProvider)
                    .put(2131558621, (Provider) cybevel.ViewFactoryProviderV0.create()).put(2131558618, statusProvider).put(2131558671, cybevel.ItemViewFactoryDFactory.create()).put(2131558609, attachmentsSectionProvider)
                    .put(2131558575, app.ui.holders.PageViewFactoryProvider.getInstance()).put(2131558578, app.list.decor.DefaultViewHolderFactory_Factory.create()).put(2131558577, app.list.decor.DefaultViewHolderFactory_Factory.create()).put(2131558582, actionProvider)
                    .put(2131558581, documentViewModelProvider).put(2131558579, app.list.decor.DefaultViewHolderFactory_Factory.create()).put(2131558583, noteProvider).put(2131558586, fileProvider)
                    .put(2131558639, app.ui.holders.PageViewFactoryProvider.getInstance()).put(2131558607, itemProvider).put(2131558613, app.list.decor.DefaultViewHolderFactory_Factory.create()).put(2131558693, userProvider)
                    .put(2131558611, app.ui.meetings.ViewFactoryProvider.getInstance()).put(2131558573, app.ui.holders.PageViewFactoryProvider.getInstance()).put(2131558669, cybevel.ItemViewFactoryCFactory.create())
                    .put(2131558645, app.ui.holders.PageViewFactoryProvider.getInstance()).put(2131558638, app.ui.holders.PageViewFactoryProvider.getInstance()).put(2131558666, tooltipProvider)
                    // The feedback sections' row for a question type without answers.
                    .put(ch.velsator.boardroom.R.layout.list_item_empty_data, InstanceFactory.create((app.list.decor.AutoFactory) cybevel.FeedbackEmptyViewHolder::new)).build();
            // MapFactory.builder above is given 36, the number of entries added to the map, and each key
            // appears once; keep both true when adding or removing a row type. This call has to
            // run last. The map holds notesProvider, filesProvider, clockProvider and others built
            // on factoryProvider. factoryProvider wraps delegateProvider, so the registry depends
            // on delegateProvider. delegateProvider can be handed to DelegateFactory.setDelegate with the registry
            // only after every entry exists. Moving this line up, or building the map before its
            // factories, breaks that loop.
            DelegateFactory.setDelegate(delegateProvider, app.list.decor.ViewHolderFactory_Factory.create(mapProvider));
        }

        private WelroZoFragment injectFragmentFields(WelroZoFragment instance) {

            // This injector comes from meetingImpl, while the activity-level fragments in this
            // class pass the one from activityImpl.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, MeetingSubcomponentImpl.getDispatchingInjector(meetingImpl));

            BaseFragmentMembersInjector.injectViewModelFactory(instance, ActivityComponentImpl.viewModelFactoryOf(activityImpl));

            BaseFragmentMembersInjector.injectLifecycleObservers(instance, ImmutableSet.of());

            WelroZoFragmentMembers.injectEventTracker(instance, (EventTracker) AppComponentImpl.getEventTrackerProvider(component).get());

            WelroZoFragmentMembers.injectAdapter(instance, createAdapter());

            WelroZoFragmentMembers.injectMeetingContext(instance, MeetingSubcomponentImpl.getMeetingContext(meetingImpl));

            WelroZoFragmentMembers.injectMeetingNavigator(instance, MeetingSubcomponentImpl.getMeetingNavigator(meetingImpl));

            // Optional.of throws NullPointerException on null, so getAgendaItemContext must return
            // a non-null value here even though the member is typed as Optional.
            WelroZoFragmentMembers.injectAgendaItemContext(instance, Optional.of(MeetingSubcomponentImpl.getAgendaItemContext(meetingImpl)));

            WelroZoFragmentMembers.injectItemDecoration(instance, new app.list.decor.ExpandAnimator());

            WelroZoFragmentMembers.injectCommentsController(instance, MeetingSubcomponentImpl.getCommentsController(meetingImpl));

            WelroZoFragmentMembers.injectMainActivity(instance, ActivityComponentImpl.mainActivityOf(activityImpl));

            WelroZoFragmentMembers.injectDispatchers(instance, (settings.AppSettings) AppComponentImpl.appSettingsProvider(component).get());

            WelroZoFragmentMembers.injectFeatureToggles(instance, (tooltip.TooltipController) AppComponentImpl.roomListSettingsProvider(component).get());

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

            DaggerFragment_MembersInjector.injectAndroidInjector(instance, MeetingSubcomponentImpl.getDispatchingInjector(meetingImpl));

            BaseFragmentMembersInjector.injectViewModelFactory(instance, ActivityComponentImpl.viewModelFactoryOf(activityImpl));

            BaseFragmentMembersInjector.injectLifecycleObservers(instance, ImmutableSet.of());

            app.fileviewer.annotations.FileViewerMembersInjector.setSettings(instance, ActivityComponentImpl.mainActivityOf(activityImpl));

            app.fileviewer.annotations.FileViewerMembersInjector.setOptionalHandler(instance, Optional.of(MeetingSubcomponentImpl.getMeetingContext(meetingImpl)));

            app.fileviewer.annotations.FileViewerMembersInjector.setOptionalPresenter(instance, Optional.of(MeetingSubcomponentImpl.getAgendaItemContext(meetingImpl)));

            app.fileviewer.annotations.FileViewerMembersInjector.setAnalytics(instance, DoubleCheck.lazy(MeetingSubcomponentImpl.getFileViewerProvider(meetingImpl)));

            app.fileviewer.annotations.FileViewerMembersInjector.setNavigator(instance, (EventTracker) AppComponentImpl.getEventTrackerProvider(component).get());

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
     * Performs the same injections as ViewFactoryInjectorC for AgendaItemDocumentFragment, then adds the
     * comment-related members; keep the shared part in step with that class.
     */
    private static final class CommentableFileViewerFragmentInjector implements MeetingNoteSubcomponent {
        private final CommentableFileViewerFragmentInjector self = this;

        private final AppComponentImpl component;

        private final ActivityComponentImpl activityImpl;

        private final MeetingSubcomponentImpl meetingImpl;

        private CommentableFileViewerFragmentInjector(
                final AppComponentImpl component,
                final ActivityComponentImpl activityImpl,
                final MeetingSubcomponentImpl meetingImpl,
                final AgendaItemDocumentFragment commentableFileViewerFragment) {
            this.component = component;
            this.activityImpl = activityImpl;
            this.meetingImpl = meetingImpl;
        }

        private AgendaItemDocumentFragment injectFragmentFields(AgendaItemDocumentFragment instance) {

            DaggerFragment_MembersInjector.injectAndroidInjector(instance, MeetingSubcomponentImpl.getDispatchingInjector(meetingImpl));

            BaseFragmentMembersInjector.injectViewModelFactory(instance, ActivityComponentImpl.viewModelFactoryOf(activityImpl));

            BaseFragmentMembersInjector.injectLifecycleObservers(instance, ImmutableSet.of());

            app.fileviewer.annotations.FileViewerMembersInjector.setSettings(instance, ActivityComponentImpl.mainActivityOf(activityImpl));

            app.fileviewer.annotations.FileViewerMembersInjector.setOptionalHandler(instance, Optional.of(MeetingSubcomponentImpl.getMeetingContext(meetingImpl)));

            app.fileviewer.annotations.FileViewerMembersInjector.setOptionalPresenter(instance, Optional.of(MeetingSubcomponentImpl.getAgendaItemContext(meetingImpl)));

            app.fileviewer.annotations.FileViewerMembersInjector.setAnalytics(instance, DoubleCheck.lazy(MeetingSubcomponentImpl.getFileViewerProvider(meetingImpl)));

            app.fileviewer.annotations.FileViewerMembersInjector.setNavigator(instance, (EventTracker) AppComponentImpl.getEventTrackerProvider(component).get());

            // A new CommentsPresenter per injection, while the comments controller below is the
            // one held by meetingImpl.
            app.fileviewer.annotations.FileViewerInjector.setCommentsPresenter(instance, new CommentsPresenter());

            app.fileviewer.annotations.FileViewerInjector.setPreviewLoader(instance, (app.state2.FlowStateStore) AppComponentImpl.connectionMonitorProvider(component).get());

            app.fileviewer.annotations.FileViewerInjector.setDownloadTracker(instance, MeetingSubcomponentImpl.getCommentsController(meetingImpl));

            app.fileviewer.annotations.FileViewerInjector.setBottomSheetHost(instance, AppComponentImpl.modelCreatorFactory(component));

            return instance;
        }

        @Override
        public void inject(Object arg0) {
            inject((AgendaItemDocumentFragment) arg0);
        }

        public void inject(AgendaItemDocumentFragment arg0) {
            injectFragmentFields(arg0);
        }
    }

    private static final class LogoutConfirmationDialogFragmentInjector implements LogoutConfirmationDialogSubcomponent {
        private final LogoutConfirmationDialogFragmentInjector self = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        /**
         * The fragment argument is not stored. Injection works only on the instance later passed
         * to inject, which may be a different object.
         */
        private LogoutConfirmationDialogFragmentInjector(AppComponentImpl appComponent, ActivityComponentImpl activityComponent, LogoutConfirmationDialogFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * Fills the dialog's fields from two levels. The android injector and fragment
         * dependencies come from the activity component, and the event tracker comes from the app
         * component. The tracker is read from its provider on every injection, so each dialog gets
         * whatever that provider yields at call time.
         */
        private LogoutConfirmationDialogFragment injectLogoutConfirmationDialogFragment(LogoutConfirmationDialogFragment fragment) {
            BaseDialogFragmentInjector.injectAndroidInjector(fragment, ActivityComponentImpl.androidInjectorOf(activityComponent));
            BaseDialogFragmentInjector.injectDependencies(fragment, ActivityComponentImpl.viewModelFactoryOf(activityComponent));
            // The explicit cast ties this call to EventTracker. If the app-level provider is
            // rebound to another type, this fails at runtime with a ClassCastException, not at
            // build time.
            LogoutDialogInjector.injectEventTracker(fragment, (EventTracker) AppComponentImpl.eventTrackerProvider(appComponent).get());
            return fragment;
        }

        /**
         * Untyped entry point. The cast throws ClassCastException for any other type, while null
         * passes the cast and reaches inject unchanged.
         */
        @Override
        public void inject(Object instance) {
            inject((LogoutConfirmationDialogFragment) instance);
        }

        public void inject(LogoutConfirmationDialogFragment fragment) {
            injectLogoutConfirmationDialogFragment(fragment);
        }
    }

    private static final class NoRoomsAlertFragmentInjector implements NoRoomsAlertSubcomponent {
        private final NoRoomsAlertFragmentInjector self = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private NoRoomsAlertFragmentInjector(AppComponentImpl appComponent, ActivityComponentImpl activityComponent, NoRoomsAlertFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * Fragment variant of the dialog injection. It uses BaseFragmentInjector instead of
         * BaseDialogFragmentInjector and also sets multibindings and a theme, so the fields a
         * fragment receives depend on which base class it extends.
         */
        private NoRoomsAlertFragment injectNoRoomsAlertFragment(NoRoomsAlertFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, ActivityComponentImpl.androidInjectorOf(activityComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(fragment, ActivityComponentImpl.viewModelFactoryOf(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(fragment, ImmutableSet.of());
            // The theme comes from the activity-level provider, so all fragments injected under
            // one activity read the same theme source.
            ThemeInjector.inject(fragment, (ui.theme.ThemeSettings) ActivityComponentImpl.screenNavigatorProvider(activityComponent).get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            inject((NoRoomsAlertFragment) instance);
        }

        public void inject(NoRoomsAlertFragment fragment) {
            injectNoRoomsAlertFragment(fragment);
        }
    }

    private static final class VelsatorAmbassadorFragmentInjector implements VelsatorAmbassadorSubcomponent {
        private final VelsatorAmbassadorFragmentInjector self = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private VelsatorAmbassadorFragmentInjector(AppComponentImpl appComponent, ActivityComponentImpl activityComponent, VelsatorAmbassadorFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * Same steps in the same order as the no-rooms injector. A change to one usually belongs
         * in both.
         */
        private VelsatorAmbassadorFragment injectVelsatorAmbassadorFragment(VelsatorAmbassadorFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, ActivityComponentImpl.androidInjectorOf(activityComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(fragment, ActivityComponentImpl.viewModelFactoryOf(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(fragment, ImmutableSet.of());
            ThemeInjector.inject(fragment, (ui.theme.ThemeSettings) ActivityComponentImpl.screenNavigatorProvider(activityComponent).get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            inject((VelsatorAmbassadorFragment) instance);
        }

        public void inject(VelsatorAmbassadorFragment fragment) {
            injectVelsatorAmbassadorFragment(fragment);
        }
    }

    /**
     * Injects MeetingListFragment. The constructor wires a provider graph of the list's row
     * factories, while the adapter handed to the fragment is built separately from direct
     * instances.
     */
    private static final class MeetingListFragmentInjector implements MeetingListSubcomponent {
        private Provider viewFactoryProvider;

        private Provider delegateProvider;

        private Provider resourcesProvider;

        private Provider presenterProvider;

        private Provider listenerProvider;

        private Provider adapterProvider;

        private Provider modelProvider;

        private Provider mapProvider;

        private Provider navigatorProvider;

        private Provider itemProvider;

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

        private cybevel.ItemViewFactoryA createDelegateFactory() {
            // Passes viewFactoryProvider for both arguments, matching
            // ItemViewFactory_Factory.create in initialize; keep the two in step.
            return new cybevel.ItemViewFactoryA(viewFactoryProvider, viewFactoryProvider);
        }

        /**
         * Builds the ItemAdapter injected into the fragment from the plain instances in
         * createViewMap, not from navigatorProvider. The ViewStateFactory inside it still takes
         * delegateProvider, so this method depends on initialize having run.
         */
        private app.list.decor.FactoryAdapter createViewFactory() {
            return new app.list.decor.FactoryAdapter(createViewMapFactory());
        }

        private void initialize(final MeetingListFragment fragment2) {

            // Built from the fragment given to the constructor. Most factories here take it, so
            // this injector serves that single fragment.
            viewFactoryProvider = InstanceFactory.create(fragment2);

            delegateProvider = new DelegateFactory();

            resourcesProvider = app.ui.meetings.StyleProvider.create(AppComponentImpl.dateTimeFormatterProvider(component), AppComponentImpl.dayFormatterProvider(component), AppComponentImpl.getDateFormatterProvider(component), AppComponentImpl.timeFormatterProvider(component), AppComponentImpl.clockProvider(component), AppComponentImpl.resourcesProvider(component));

            presenterProvider = app.ui.meetings.ViewStateFactoryProvider.create(viewFactoryProvider, delegateProvider, resourcesProvider);

            listenerProvider = app.ui.meetings.ItemPresenterFactoryProvider.create(viewFactoryProvider);

            adapterProvider = cybevel.ItemViewFactoryAFactory.create(viewFactoryProvider, viewFactoryProvider);

            modelProvider = app.ui.meetings.ItemViewFactoryProvider.create(AppComponentImpl.dayFormatterProvider(component), AppComponentImpl.monthFormatterProvider(component), AppComponentImpl.getDateFormatterProvider(component));

            // Keys are layout resource ids.
            mapProvider = MapFactory.builder(10).put(2131558602, presenterProvider).put(2131558611, app.ui.meetings.ViewFactoryProvider.getInstance())
                    .put(2131558606, listenerProvider).put(2131558573, app.ui.holders.PageViewFactoryProvider.getInstance()).put(2131558638, app.ui.holders.PageViewFactoryProvider.getInstance()).put(2131558607, adapterProvider)
                    .put(2131558601, modelProvider).put(2131558604, app.ui.holders.PageViewFactoryProvider.getInstance()).put(2131558605, app.list.decor.DefaultViewHolderFactory_Factory.create()).put(2131558603, app.ui.holders.PageViewFactoryProvider.getInstance()).build();
            // This is the same loop as in the meeting overview. presenterProvider took
            // delegateProvider before it was filled, the registry is built from a map containing
            // presenterProvider, and only then is delegateProvider paired with something. Here
            // that is ItemAdapter_Factory over the registry, while the overview pairs its
            // delegateProvider with the registry directly. The map above has ten entries, matching
            // the 10 given to MapFactory.builder, and the same keys as createViewMap.
            navigatorProvider = app.list.decor.ViewHolderFactory_Factory.create(mapProvider);
            DelegateFactory.setDelegate(delegateProvider, app.list.decor.FactoryAdapter_Factory.create(navigatorProvider));

            itemProvider = app.main.NavigationActions_Factory.create(ActivityComponentImpl.navigatorProvider(activityImpl));
        }

        private MeetingListFragment injectMeetingListFragment(MeetingListFragment instance) {

            DaggerFragment_MembersInjector.injectAndroidInjector(instance, ActivityComponentImpl.androidInjectorOf(activityImpl));

            BaseFragmentMembersInjector.injectViewModelFactory(instance, ActivityComponentImpl.viewModelFactoryOf(activityImpl));

            BaseFragmentMembersInjector.injectLifecycleObservers(instance, ImmutableSet.of());

            app.ui.meetings.MeetingListFragmentInjector.injectSettings(instance, ActivityComponentImpl.mainActivityOf(activityImpl));

            app.ui.meetings.MeetingListFragmentInjector.injectNavigator(instance, createViewFactory());

            app.ui.meetings.MeetingListFragmentInjector.injectFormatter(instance, (tooltip.TooltipController) AppComponentImpl.roomListSettingsProvider(component).get());

            app.ui.meetings.MeetingListFragmentInjector.injectImageLoader(instance, (EventTracker) AppComponentImpl.getEventTrackerProvider(component).get());

            app.ui.meetings.MeetingListFragmentInjector.injectTracker(instance, (app.state2.FlowStateStore) AppComponentImpl.connectionMonitorProvider(component).get());

            app.ui.meetings.MeetingListFragmentInjector.injectPresenter(instance, (app.navdrawer.FlowCoordinator) ActivityComponentImpl.appLockControllerProvider(activityImpl).get());

            app.ui.meetings.MeetingListFragmentInjector.injectViewModel(instance, createViewModel());

            return instance;
        }

        private app.list.decor.ViewHolderFactory createViewMapFactory() {
            return new app.list.decor.ViewHolderFactory(createViewMap());
        }

        /**
         * Keep these keys identical to the provider map in initialize. Each key maps to the
         * plain-instance counterpart of the factory registered there, and every call builds fresh
         * factory objects.
         */
        private Map createViewMap() {
            return ImmutableMap.builderWithExpectedSize(10).put(2131558602, createPresenterFactory()).put(2131558611, new app.ui.meetings.SimpleViewFactory()).put(2131558606, createListenerFactory())
                    .put(2131558573, new app.ui.holders.PageViewFactory()).put(2131558638, new app.ui.holders.PageViewFactory()).put(2131558607, createDelegateFactory()).put(2131558601, createDetailsFactory())
                    .put(2131558604, new app.ui.holders.PageViewFactory()).put(2131558605, new app.list.decor.DefaultViewHolderFactory()).put(2131558603, new app.ui.holders.PageViewFactory()).build();
        }

        private app.ui.meetings.ItemPresenterFactory createListenerFactory() {
            return new app.ui.meetings.ItemPresenterFactory(viewFactoryProvider);
        }

        private app.ui.meetings.ViewStateFactory createPresenterFactory() {
            return new app.ui.meetings.ViewStateFactory(viewFactoryProvider, delegateProvider, resourcesProvider);
        }

        private app.main.MainMenuPresenter createContentViewModel() {
            // itemProvider is shared with MeetingListViewModel, each wrapped by its own DoubleCheck.lazy
            // call. The dispatcher, tracker and session store are resolved with .get() at the
            // moment this runs.
            return new app.main.MainMenuPresenter(ActivityComponentImpl.deviceInfoProviderOf(activityImpl), (SchedulerProvider) AppComponentImpl.getDispatchersProvider(component).get(), DoubleCheck.lazy(itemProvider), (DocumentRepository) AppComponentImpl.libraryRepositoryProvider(component).get(), (EventTracker) AppComponentImpl.getEventTrackerProvider(component).get(),
                    (app.security.AppWiper) AppComponentImpl.appWiperProvider(component).get());
        }

        /**
         * Receives the fragment stored by the constructor, not the instance passed to inject.
         * Injecting a different MeetingListFragment would hand it a view model bound to the first
         * one. It also calls createContentViewModel, so each injection creates both view models
         * anew.
         */
        private app.main.ToolbarController createViewModel() {
            return new app.main.ToolbarController(AppComponentImpl.modelCreatorFactory(component), (ui.theme.WindowStatusBarThemeSwitcher) ActivityComponentImpl.screenNavigatorProvider(activityImpl).get(), DoubleCheck.lazy(itemProvider), (app.navdrawer.FlowCoordinator) ActivityComponentImpl.appLockControllerProvider(activityImpl).get(), fragment, createContentViewModel());
        }

        private app.ui.meetings.ItemViewFactory createDetailsFactory() {
            return new app.ui.meetings.ItemViewFactory(AppComponentImpl.dayFormatterProvider(component), AppComponentImpl.monthFormatterProvider(component), AppComponentImpl.getDateFormatterProvider(component));
        }

        @Override
        public void injectMembers(Object arg0) {
            inject((MeetingListFragment) arg0);
        }

        public void inject(MeetingListFragment arg0) {
            injectMeetingListFragment(arg0);
        }
    }

  /**
   * Injects a RoomListFragment. Besides the base fragment fields, it supplies an adapter with
   * three row layouts, the event tracker, the main activity, an item decoration, the room list
   * settings and the connection monitor.
   */
  private static final class RoomListFragmentSubcomponent implements RoomListSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final RoomListFragmentSubcomponent self;

    private Provider fragmentProvider;

    private RoomListFragmentSubcomponent(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl,
        RoomListFragment roomListFragment) {
      this.self = this;
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      initialize(roomListFragment);
    }

    private void initialize(RoomListFragment roomListFragment) {
      this.fragmentProvider = InstanceFactory.create(roomListFragment);
    }

    private app.list.decor.FactoryAdapter adapter() {
      return new app.list.decor.FactoryAdapter(viewHolderFactories());
    }

    private app.list.decor.ViewHolderFactory viewHolderFactories() {
      return new app.list.decor.ViewHolderFactory(viewHolderFactoryMap());
    }

    // Layout resource id to the factory that builds its view holder.
    private Map viewHolderFactoryMap() {
      // Three layout ids, each mapped to its factory. Every call builds new factories, so no two
      // adapters share a factory instance.
      return ImmutableMap.of(2131558627, roomViewHolderFactory(), 2131558628, roomSectionViewHolderFactory(), 2131558629, roomPlaceholderViewHolderFactory());
    }

    private RoomViewHolderFactory roomViewHolderFactory() {
      // fragmentProvider fills two constructor parameters, so both are supplied by the one
      // fragment this subcomponent was created for.
      return new RoomViewHolderFactory(ActivityComponentImpl.documentDownloaderProvider(this.activityComponentImpl), app.list.decor.ItemGroup_Factory.create(), this.fragmentProvider, AppComponentImpl.roomRepositoryProvider(this.appComponentImpl), this.fragmentProvider, AppComponentImpl.dispatchersProvider(this.appComponentImpl));
    }

    private RoomSectionViewHolderFactory roomSectionViewHolderFactory() {
      return new RoomSectionViewHolderFactory(this.fragmentProvider);
    }

    private RoomPlaceholderViewHolderFactory roomPlaceholderViewHolderFactory() {
      return new RoomPlaceholderViewHolderFactory(this.fragmentProvider);
    }

    private RoomListFragment injectRoomListFragment(RoomListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, ActivityComponentImpl.androidInjectorOf(this.activityComponentImpl));
      BaseFragmentMembersInjector.injectViewModelFactory(instance, ActivityComponentImpl.viewModelFactoryOf(this.activityComponentImpl));
      BaseFragmentMembersInjector.injectLifecycleObservers(instance, ImmutableSet.of());
      // adapter() builds a new adapter, a new factories holder and new factories each time. Every
      // fragment instance therefore gets its own set.
      RoomListMembersInjector.injectAdapter(instance, adapter());
      RoomListMembersInjector.injectEventTracker(instance, (EventTracker) AppComponentImpl.eventTrackerProvider(this.appComponentImpl).get());
      RoomListMembersInjector.injectMainActivity(instance, ActivityComponentImpl.mainActivityOf(this.activityComponentImpl));
      // A new decoration per injection, never shared between fragments.
      RoomListMembersInjector.injectItemDecoration(instance, new app.list.decor.ExpandAnimator());
      RoomListMembersInjector.injectRoomListSettings(instance, (tooltip.TooltipController) AppComponentImpl.roomListSettingsProvider(this.appComponentImpl).get());
      RoomListMembersInjector.injectConnectionMonitor(instance, (app.state2.FlowStateStore) AppComponentImpl.connectionMonitorProvider(this.appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(Object instance) {
      inject((RoomListFragment) instance);
    }

    public void inject(RoomListFragment roomListFragment) {
      injectRoomListFragment(roomListFragment);
    }
  }

  /**
   * Injects the teaser request details fragment with the account and the coordinator, on top of
   * the base fragment fields.
   */
  private static final class MiriRaTeaserRequestDetailsSubcomponent implements TeaserRequestDetailsSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final MiriRaTeaserRequestDetailsSubcomponent self;

    private Provider coordinatorProvider;

    private MiriRaTeaserRequestDetailsSubcomponent(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl,
        MiriRaTeaserRequestDetailsFragment miriRaTeaserRequestDetailsFragment) {
      this.self = this;
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      initialize(miriRaTeaserRequestDetailsFragment);
    }

    private void initialize(
        MiriRaTeaserRequestDetailsFragment miriRaTeaserRequestDetailsFragment) {
      // Each task screen's subcomponent builds its own coordinator provider from the activity's
      // task data source and screen navigator. Nothing in this class hands one screen's
      // coordinator to another.
      this.coordinatorProvider = SingleCheck.provider(app.presentation.ConfiguredPresenterFactory.create(ActivityComponentImpl.navigatorProvider(this.activityComponentImpl), ActivityComponentImpl.appLockControllerProvider(this.activityComponentImpl)));
    }

    private MiriRaTeaserRequestDetailsFragment injectMiriRaTeaserRequestDetailsFragment(
        MiriRaTeaserRequestDetailsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, ActivityComponentImpl.androidInjectorOf(this.activityComponentImpl));
      BaseFragmentMembersInjector.injectViewModelFactory(instance, ActivityComponentImpl.viewModelFactoryOf(this.activityComponentImpl));
      BaseFragmentMembersInjector.injectLifecycleObservers(instance, ImmutableSet.of());
      // The account is handed over through DoubleCheck.lazy rather than read with get() here, unlike the
      // other bindings in this method.
      ch.velsator.boardroom.feature.mirira.teaser.TeaserRequestDetailsMembersInjector.injectAccount(instance, DoubleCheck.lazy(AppComponentImpl.networkStateProvider(this.appComponentImpl)));
      ch.velsator.boardroom.feature.mirira.teaser.TeaserRequestDetailsMembersInjector.injectCoordinator(instance, (app.presentation.MiriRaNavigator) this.coordinatorProvider.get());
      return instance;
    }

    @Override
    public void inject(Object instance) {
      inject((MiriRaTeaserRequestDetailsFragment) instance);
    }

    public void inject(MiriRaTeaserRequestDetailsFragment miriRaTeaserRequestDetailsFragment) {
      injectMiriRaTeaserRequestDetailsFragment(miriRaTeaserRequestDetailsFragment);
    }
  }

  /**
   * Injects the change status fragment. Its only own member is the coordinator from this
   * subcomponent's provider.
   */
  private static final class MiriRaChangeStatusSubcomponent implements ChangeStatusSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final MiriRaChangeStatusSubcomponent self;

    private Provider coordinatorProvider;

    private MiriRaChangeStatusSubcomponent(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl,
        MiriRaChangeStatusFragment miriRaChangeStatusFragment) {
      this.self = this;
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      initialize(miriRaChangeStatusFragment);
    }

    private void initialize(MiriRaChangeStatusFragment miriRaChangeStatusFragment) {
      this.coordinatorProvider = SingleCheck.provider(app.presentation.ConfiguredPresenterFactory.create(ActivityComponentImpl.navigatorProvider(this.activityComponentImpl), ActivityComponentImpl.appLockControllerProvider(this.activityComponentImpl)));
    }

    private MiriRaChangeStatusFragment injectMiriRaChangeStatusFragment(
        MiriRaChangeStatusFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, ActivityComponentImpl.androidInjectorOf(this.activityComponentImpl));
      BaseFragmentMembersInjector.injectViewModelFactory(instance, ActivityComponentImpl.viewModelFactoryOf(this.activityComponentImpl));
      BaseFragmentMembersInjector.injectLifecycleObservers(instance, ImmutableSet.of());
      ChangeStatusMembersInjector.injectCoordinator(instance, (app.presentation.MiriRaNavigator) this.coordinatorProvider.get());
      return instance;
    }

    @Override
    public void inject(Object instance) {
      inject((MiriRaChangeStatusFragment) instance);
    }

    public void inject(MiriRaChangeStatusFragment miriRaChangeStatusFragment) {
      injectMiriRaChangeStatusFragment(miriRaChangeStatusFragment);
    }
  }

  /**
   * Injects the task details fragment: an adapter with nineteen row layouts, the screen navigator,
   * the coordinator, the event tracker and the account.
   */
  private static final class MiriRaDetailsSubcomponent implements DetailsSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final MiriRaDetailsSubcomponent self;

    private Provider coordinatorProvider;

    private Provider fragmentProvider;

    private MiriRaDetailsSubcomponent(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl,
        MiriRaDetailsFragment miriRaDetailsFragment) {
      this.self = this;
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      initialize(miriRaDetailsFragment);
    }

    /**
     * Both providers must exist before inject runs, because the attachment and discussion
     * factories read them. The constructor calls this method before returning, so they always do.
     */
    private void initialize(MiriRaDetailsFragment miriRaDetailsFragment) {
      this.coordinatorProvider = SingleCheck.provider(app.presentation.ConfiguredPresenterFactory.create(ActivityComponentImpl.navigatorProvider(this.activityComponentImpl), ActivityComponentImpl.appLockControllerProvider(this.activityComponentImpl)));
      this.fragmentProvider = InstanceFactory.create(miriRaDetailsFragment);
    }

    private app.list.decor.FactoryAdapter adapter() {
      return new app.list.decor.FactoryAdapter(viewHolderFactories());
    }

    private app.list.decor.ViewHolderFactory viewHolderFactories() {
      return new app.list.decor.ViewHolderFactory(viewHolderFactoryMap());
    }

    // Layout resource id to the factory that builds its view holder.
    private Map viewHolderFactoryMap() {
      // The 19 passed to the builder equals the number of entries chained below it. Keep the two
      // in step when a layout is added or removed. Each key must be a distinct layout id, and a
      // layout with no entry here has no factory to build its view holder on this screen.
      return ImmutableMap.builderWithExpectedSize(19).put(2131558654, new app.list.decor.DefaultViewHolderFactory()).put(2131558649, new app.list.decor.DefaultViewHolderFactory())
          .put(2131558653, attachmentViewHolderFactory()).put(2131558652, new app.list.decor.DefaultViewHolderFactory()).put(2131558647, detailsViewHolderFactory()).put(2131558648, new app.list.decor.DefaultViewHolderFactory())
          .put(2131558650, discussionViewHolderFactory()).put(2131558651, new app.list.decor.DefaultViewHolderFactory()).put(2131558646, new app.list.decor.DefaultViewHolderFactory())
          .put(2131558664, new app.ui.holders.PageViewFactory()).put(2131558657, statusViewHolderFactory()).put(2131558660, new app.list.decor.DefaultViewHolderFactory())
          .put(2131558658, new app.list.decor.DefaultViewHolderFactory()).put(2131558659, new app.list.decor.DefaultViewHolderFactory()).put(2131558656, linkedFileViewHolderFactory())
          .put(2131558661, new app.list.decor.DefaultViewHolderFactory()).put(2131558663, new app.list.decor.DefaultViewHolderFactory()).put(2131558665, new app.ui.holders.PageViewFactory())
          .put(2131558662, new app.list.decor.DefaultViewHolderFactory()).build();
    }

    /**
     * The details, linked file and status factories each fetch the app's avatar manager factory when they
     * are built.
     */
    private app.mirira.adapters.AvatarViewHolderFactory detailsViewHolderFactory() {
      return new app.mirira.adapters.AvatarViewHolderFactory(AppComponentImpl.modelCreatorProvider(this.appComponentImpl));
    }

    private app.mirira.adapters.MeetingLinkViewHolderFactory discussionViewHolderFactory() {
      // Discussion rows receive the fragment this subcomponent was created for.
      return new app.mirira.adapters.MeetingLinkViewHolderFactory(this.fragmentProvider);
    }

    private app.mirira.adapters.TaskAndDecisionViewHolderFactory attachmentViewHolderFactory() {
      // Attachment rows get the same coordinatorProvider field that the fragment's coordinator is
      // read from.
      return new app.mirira.adapters.TaskAndDecisionViewHolderFactory(this.coordinatorProvider);
    }

    // The history's "assigned to" rows.
    private app.list.decor.AutoFactory linkedFileViewHolderFactory() {
      return (viewType, inflater, parent) -> new app.listitem.TaskItemViewHolder(viewType, inflater, parent,
          (cybevel.ModelCreator) AppComponentImpl.modelCreatorProvider(this.appComponentImpl).get());
    }

    // The history's author rows.
    private app.list.decor.AutoFactory statusViewHolderFactory() {
      return (viewType, inflater, parent) -> new app.listitem.DecisionItemViewHolder(viewType, inflater, parent,
          (cybevel.ModelCreator) AppComponentImpl.modelCreatorProvider(this.appComponentImpl).get());
    }

    private MiriRaDetailsFragment injectMiriRaDetailsFragment(
        MiriRaDetailsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, ActivityComponentImpl.androidInjectorOf(this.activityComponentImpl));
      BaseFragmentMembersInjector.injectViewModelFactory(instance, ActivityComponentImpl.viewModelFactoryOf(this.activityComponentImpl));
      BaseFragmentMembersInjector.injectLifecycleObservers(instance, ImmutableSet.of());
      app.selvenor.MiriRaDetailsFragmentInjector.injectAdapter(instance, adapter());
      app.selvenor.MiriRaDetailsFragmentInjector.injectNavigator(instance, (app.navdrawer.FlowCoordinator) ActivityComponentImpl.appLockControllerProvider(this.activityComponentImpl).get());
      app.selvenor.MiriRaDetailsFragmentInjector.injectFlowNavigator(instance, (app.presentation.MiriRaNavigator) this.coordinatorProvider.get());
      app.selvenor.MiriRaDetailsFragmentInjector.injectAnalytics(instance, (EventTracker) AppComponentImpl.eventTrackerProvider(this.appComponentImpl).get());
      app.selvenor.MiriRaDetailsFragmentInjector.injectConnectivityFlow(instance, DoubleCheck.lazy(AppComponentImpl.networkStateProvider(this.appComponentImpl)));
      return instance;
    }

    @Override
    public void inject(Object instance) {
      inject((MiriRaDetailsFragment) instance);
    }

    public void inject(MiriRaDetailsFragment miriRaDetailsFragment) {
      injectMiriRaDetailsFragment(miriRaDetailsFragment);
    }
  }

  /**
   * Injects the overview fragment: an adapter with one row layout, the connection monitor, the
   * coordinator, the event tracker and an action handler.
   */
  private static final class MiriRaOverviewSubcomponent implements OverviewSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final MiriRaOverviewFragment miriRaOverviewFragment;

    private final MiriRaOverviewSubcomponent self;

    private Provider coordinatorProvider;

    private Provider overviewLoaderProvider;

    private MiriRaOverviewSubcomponent(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl,
        MiriRaOverviewFragment miriRaOverviewFragment) {
      this.self = this;
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      // The fragment is kept in a field because overviewActionHandler passes the fragment object
      // itself to the handler, not a provider of it.
      this.miriRaOverviewFragment = miriRaOverviewFragment;
      initialize(miriRaOverviewFragment);
    }

    private void initialize(MiriRaOverviewFragment miriRaOverviewFragment) {
      this.coordinatorProvider = SingleCheck.provider(app.presentation.ConfiguredPresenterFactory.create(ActivityComponentImpl.navigatorProvider(this.activityComponentImpl), ActivityComponentImpl.appLockControllerProvider(this.activityComponentImpl)));
      // Built from the same activity task data source as the coordinator provider above.
      this.overviewLoaderProvider = app.main.NavigationActions_Factory.create(ActivityComponentImpl.navigatorProvider(this.activityComponentImpl));
    }

    private app.list.decor.FactoryAdapter adapter() {
      return new app.list.decor.FactoryAdapter(viewHolderFactories());
    }

    private app.list.decor.ViewHolderFactory viewHolderFactories() {
      return new app.list.decor.ViewHolderFactory(viewHolderFactoryMap());
    }

    /**
     * A single layout id. Its rows are built by a factory that shares the fragment's coordinator
     * provider.
     */
    private Map viewHolderFactoryMap() {
      return ImmutableMap.of(2131558666, overviewItemViewHolderFactory());
    }

    private app.main.MainMenuPresenter overviewActionDelegate() {
      // The delegate and the handler both take overviewLoaderProvider, each through its own
      // DoubleCheck.lazy call.
      return new app.main.MainMenuPresenter(ActivityComponentImpl.deviceInfoProviderOf(this.activityComponentImpl), (SchedulerProvider) AppComponentImpl.dispatchersProvider(this.appComponentImpl).get(), DoubleCheck.lazy(this.overviewLoaderProvider), (DocumentRepository) AppComponentImpl.libraryRepositoryProvider(this.appComponentImpl).get(), (EventTracker) AppComponentImpl.eventTrackerProvider(this.appComponentImpl).get(), (app.security.AppWiper) AppComponentImpl.appWiperProvider(this.appComponentImpl).get());
    }

    private app.main.ToolbarController overviewActionHandler() {
      // Every call builds a new handler around a new delegate. Injection calls this once, so each
      // overview fragment owns exactly one handler and one delegate.
      return new app.main.ToolbarController(AppComponentImpl.modelCreatorFactory(this.appComponentImpl), (ui.theme.WindowStatusBarThemeSwitcher) ActivityComponentImpl.screenNavigatorProvider(this.activityComponentImpl).get(), DoubleCheck.lazy(this.overviewLoaderProvider), (app.navdrawer.FlowCoordinator) ActivityComponentImpl.appLockControllerProvider(this.activityComponentImpl).get(), this.miriRaOverviewFragment, overviewActionDelegate());
    }

    private app.calsavo.ViewHolderFactory overviewItemViewHolderFactory() {
      // Overview rows get the same coordinatorProvider field that the fragment's coordinator is
      // read from.
      return new app.calsavo.ViewHolderFactory(this.coordinatorProvider);
    }

    private MiriRaOverviewFragment injectMiriRaOverviewFragment(
        MiriRaOverviewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, ActivityComponentImpl.androidInjectorOf(this.activityComponentImpl));
      BaseFragmentMembersInjector.injectViewModelFactory(instance, ActivityComponentImpl.viewModelFactoryOf(this.activityComponentImpl));
      BaseFragmentMembersInjector.injectLifecycleObservers(instance, ImmutableSet.of());
      app.calsavo.MiriRaOverviewFragmentInjector.injectEventBus(instance, adapter());
      app.calsavo.MiriRaOverviewFragmentInjector.injectTracker(instance, (app.state2.FlowStateStore) AppComponentImpl.connectionMonitorProvider(this.appComponentImpl).get());
      app.calsavo.MiriRaOverviewFragmentInjector.injectNavigator(instance, (app.presentation.MiriRaNavigator) this.coordinatorProvider.get());
      app.calsavo.MiriRaOverviewFragmentInjector.injectImageLoader(instance, (EventTracker) AppComponentImpl.eventTrackerProvider(this.appComponentImpl).get());
      app.calsavo.MiriRaOverviewFragmentInjector.injectSettings(instance, overviewActionHandler());
      return instance;
    }

    @Override
    public void inject(Object instance) {
      inject((MiriRaOverviewFragment) instance);
    }

    public void inject(MiriRaOverviewFragment miriRaOverviewFragment) {
      injectMiriRaOverviewFragment(miriRaOverviewFragment);
    }
  }

  /**
   * Injects the filters bottom sheet. It uses the bottom-sheet base injector, so it gets no
   * fragment extensions. Its view holder factories are built once per subcomponent and reached
   * through providers.
   */
  private static final class FiltersBottomSheetSubcomponent implements FiltersSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FiltersBottomSheetSubcomponent self;

    private Provider fragmentProvider;

    private Provider filterHeaderProvider;

    private Provider filterGroupProvider;

    private Provider viewHolderFactoryMapProvider;

    private Provider viewHolderFactoriesProvider;

    private FiltersBottomSheetSubcomponent(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl,
        FiltersBottomSheetFragment filtersBottomSheetFragment) {
      this.self = this;
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      initialize(filtersBottomSheetFragment);
    }

    /**
     * Assignments follow dependency order. The header provider reads fragmentProvider, the map
     * reads both row providers, and the factories provider reads the map. A field read before it
     * is assigned is still null, so moving a line up would pass null into the chain.
     */
    private void initialize(FiltersBottomSheetFragment filtersBottomSheetFragment) {
      this.fragmentProvider = InstanceFactory.create(filtersBottomSheetFragment);
      this.filterHeaderProvider = app.filterlist.HolderViewFactory_Factory.create(this.fragmentProvider);
      this.filterGroupProvider = app.filterlist.ItemViewFactory_Factory.create(AppComponentImpl.modelCreatorProvider(this.appComponentImpl));
      // Layout resource id to the provider of its view holder factory.
      this.viewHolderFactoryMapProvider = MapFactory.builder(4).put(2131558655, this.filterHeaderProvider).put(2131558587, this.filterGroupProvider)
          .put(2131558588, app.ui.holders.PageViewFactoryProvider.getInstance()).put(2131558590, app.list.decor.DefaultViewHolderFactory_Factory.create()).build();
      this.viewHolderFactoriesProvider = app.list.decor.ViewHolderFactory_Factory.create(this.viewHolderFactoryMapProvider);
    }

    /**
     * Unlike the other screens, this adapter gets the factories provider built once in initialize.
     * The other screens pass a map built anew on each call.
     */
    private app.list.decor.DiffAdapterFactory adapter() {
      return new app.list.decor.DiffAdapterFactory(this.viewHolderFactoriesProvider);
    }

    private FiltersBottomSheetFragment injectFiltersBottomSheetFragment(FiltersBottomSheetFragment instance) {
      BaseBottomSheetMembersInjector.injectAndroidInjector(instance, ActivityComponentImpl.androidInjectorOf(this.activityComponentImpl));
      BaseBottomSheetMembersInjector.injectFragmentDependencies(instance, ActivityComponentImpl.viewModelFactoryOf(this.activityComponentImpl));
      FiltersBottomSheetMembersInjector.injectAdapter(instance, adapter());
      FiltersBottomSheetMembersInjector.injectItemDecoration(instance, new app.assignees.FilterItemComparator());
      return instance;
    }

    @Override
    public void inject(Object instance) {
      inject((FiltersBottomSheetFragment) instance);
    }

    public void inject(FiltersBottomSheetFragment filtersBottomSheetFragment) {
      injectFiltersBottomSheetFragment(filtersBottomSheetFragment);
    }
  }

  /**
   * Injects the label filter selection bottom sheet with a three-layout adapter and the app's
   * string resources.
   */
  private static final class LabelFilterSelectionSubcomponent implements LabelFilterSelectionComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final LabelFilterSelectionSubcomponent self;

    private Provider fragmentProvider;

    private LabelFilterSelectionSubcomponent(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl,
        LabelFilterSelectionFragment labelFilterSelectionFragment) {
      this.self = this;
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      initialize(labelFilterSelectionFragment);
    }

    private void initialize(LabelFilterSelectionFragment labelFilterSelectionFragment) {
      this.fragmentProvider = InstanceFactory.create(labelFilterSelectionFragment);
    }

    private app.list.decor.FactoryAdapter adapter() {
      return new app.list.decor.FactoryAdapter(viewHolderFactories());
    }

    private app.list.decor.ViewHolderFactory viewHolderFactories() {
      return new app.list.decor.ViewHolderFactory(viewHolderFactoryMap());
    }

    private LabelFilterViewHolderFactory labelFilterViewHolderFactory() {
      return new LabelFilterViewHolderFactory(this.fragmentProvider);
    }

    private LabelFilterSectionViewHolderFactory labelFilterSectionViewHolderFactory() {
      return new LabelFilterSectionViewHolderFactory(this.fragmentProvider);
    }

    private LabelFilterTitleViewHolderFactory labelFilterTitleViewHolderFactory() {
      // fragmentProvider fills two constructor parameters here as well, so both resolve to the
      // same label filter selection fragment.
      return new LabelFilterTitleViewHolderFactory(this.fragmentProvider, AppComponentImpl.libraryRepositoryProvider(this.appComponentImpl), this.fragmentProvider, AppComponentImpl.dispatchersProvider(this.appComponentImpl));
    }

    private Map viewHolderFactoryMap() {
      // Three layout ids: title, section and filter rows. Every call builds new factories.
      return ImmutableMap.of(2131558596, labelFilterTitleViewHolderFactory(), 2131558595, labelFilterSectionViewHolderFactory(), 2131558592, labelFilterViewHolderFactory());
    }

    private LabelFilterSelectionFragment injectLabelFilterSelectionFragment(LabelFilterSelectionFragment instance) {
      BaseBottomSheetMembersInjector.injectAndroidInjector(instance, ActivityComponentImpl.androidInjectorOf(this.activityComponentImpl));
      BaseBottomSheetMembersInjector.injectFragmentDependencies(instance, ActivityComponentImpl.viewModelFactoryOf(this.activityComponentImpl));
      LabelFilterSelectionMembersInjector.injectAdapter(instance, adapter());
      LabelFilterSelectionMembersInjector.injectStringResources(instance, (DocumentRepository) AppComponentImpl.libraryRepositoryProvider(this.appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(Object instance) {
      inject((LabelFilterSelectionFragment) instance);
    }

    public void inject(LabelFilterSelectionFragment labelFilterSelectionFragment) {
      injectLabelFilterSelectionFragment(labelFilterSelectionFragment);
    }
  }

  /**
   * Injects the label selection bottom sheet. Its only own member is the adapter.
   */
  private static final class LabelSelectionSubcomponent implements LabelSelectionComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final LabelSelectionSubcomponent self;

    private Provider fragmentProvider;

    private LabelSelectionSubcomponent(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl,
        LabelSelectionFragment labelSelectionFragment) {
      this.self = this;
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      initialize(labelSelectionFragment);
    }

    private void initialize(LabelSelectionFragment labelSelectionFragment) {
      this.fragmentProvider = InstanceFactory.create(labelSelectionFragment);
    }

    private app.list.decor.FactoryAdapter adapter() {
      return new app.list.decor.FactoryAdapter(viewHolderFactories());
    }

    private app.list.decor.ViewHolderFactory viewHolderFactories() {
      return new app.list.decor.ViewHolderFactory(viewHolderFactoryMap());
    }

    private ch.velsator.boardroom.feature.library.labels.selection.LabelSelectionViewFactory labelViewHolderFactory() {
      return new ch.velsator.boardroom.feature.library.labels.selection.LabelSelectionViewFactory(this.fragmentProvider);
    }

    private Map viewHolderFactoryMap() {
      // The same single layout id and factory type as NewFileSubcomponent, so both screens build
      // label rows the same way.
      return ImmutableMap.of(2131558594, labelViewHolderFactory());
    }

    private LabelSelectionFragment injectLabelSelectionFragment(LabelSelectionFragment instance) {
      BaseBottomSheetMembersInjector.injectAndroidInjector(instance, ActivityComponentImpl.androidInjectorOf(this.activityComponentImpl));
      BaseBottomSheetMembersInjector.injectFragmentDependencies(instance, ActivityComponentImpl.viewModelFactoryOf(this.activityComponentImpl));
      app.injection.LabelSelectionFragmentInjector.injectFactory(instance, adapter());
      return instance;
    }

    @Override
    public void inject(Object instance) {
      inject((LabelSelectionFragment) instance);
    }

    public void inject(LabelSelectionFragment labelSelectionFragment) {
      injectLabelSelectionFragment(labelSelectionFragment);
    }
  }

  /**
   * Injects the new file dialog. It uses the dialog base injector and a single-layout label
   * adapter.
   */
  private static final class NewFileSubcomponent implements NewFileComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final NewFileSubcomponent self;

    private Provider fragmentProvider;

    private NewFileSubcomponent(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl,
        NewFileFragment newFileFragment) {
      this.self = this;
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      initialize(newFileFragment);
    }

    private void initialize(NewFileFragment newFileFragment) {
      this.fragmentProvider = InstanceFactory.create(newFileFragment);
    }

    private app.list.decor.FactoryAdapter adapter() {
      return new app.list.decor.FactoryAdapter(viewHolderFactories());
    }

    private app.list.decor.ViewHolderFactory viewHolderFactories() {
      return new app.list.decor.ViewHolderFactory(viewHolderFactoryMap());
    }

    private ch.velsator.boardroom.feature.library.labels.selection.LabelSelectionViewFactory labelViewHolderFactory() {
      return new ch.velsator.boardroom.feature.library.labels.selection.LabelSelectionViewFactory(this.fragmentProvider);
    }

    private Map viewHolderFactoryMap() {
      // The same single layout id and factory type as LabelSelectionSubcomponent.
      return ImmutableMap.of(2131558594, labelViewHolderFactory());
    }

    private NewFileFragment injectNewFileFragment(NewFileFragment instance) {
      BaseDialogFragmentInjector.injectAndroidInjector(instance, ActivityComponentImpl.androidInjectorOf(this.activityComponentImpl));
      BaseDialogFragmentInjector.injectDependencies(instance, ActivityComponentImpl.viewModelFactoryOf(this.activityComponentImpl));
      NewFileMembersInjector.injectAdapter(instance, adapter());
      return instance;
    }

    @Override
    public void inject(Object instance) {
      inject((NewFileFragment) instance);
    }

    public void inject(NewFileFragment newFileFragment) {
      injectNewFileFragment(newFileFragment);
    }
  }

  /**
   * Injects the library file details fragment. It keeps no providers of its own, so every
   * dependency is fetched or built during inject.
   */
  private static final class LibraryFileDetailsSubcomponent implements LibraryFileDetailsComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final LibraryFileDetailsSubcomponent self;

    private LibraryFileDetailsSubcomponent(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl,
        LibraryFileDetailsFragment libraryFileDetailsFragment) {
      this.self = this;
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    private app.fileviewer.render.DocumentWebLauncher fileDetailsActions() {
      // A new DocumentWebLauncher on every call, over the app's base URL and document repository
      // and the main activity.
      return new app.fileviewer.render.DocumentWebLauncher(AppComponentImpl.baseUrl(this.appComponentImpl), (DocumentRepository) AppComponentImpl.libraryRepositoryProvider(this.appComponentImpl).get(), ActivityComponentImpl.mainActivityOf(this.activityComponentImpl));
    }

    private app.library.FileViewerNavigator presenterFactory() {
      // The navigation controller provider is handed through DoubleCheck.lazy, not resolved here. Every call
      // pairs it with a new launcher.
      return new app.library.FileViewerNavigator(DoubleCheck.lazy(ActivityComponentImpl.navigatorProvider(this.activityComponentImpl)), fileDetailsActions());
    }

    private LibraryFileDetailsFragment injectLibraryFileDetailsFragment(LibraryFileDetailsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, ActivityComponentImpl.androidInjectorOf(this.activityComponentImpl));
      BaseFragmentMembersInjector.injectViewModelFactory(instance, ActivityComponentImpl.viewModelFactoryOf(this.activityComponentImpl));
      BaseFragmentMembersInjector.injectLifecycleObservers(instance, ImmutableSet.of());
      LibraryFileDetailsMembersInjector.injectPresenterFactory(instance, presenterFactory());
      LibraryFileDetailsMembersInjector.injectMainActivity(instance, ActivityComponentImpl.mainActivityOf(this.activityComponentImpl));
      LibraryFileDetailsMembersInjector.injectDownloadManager(instance, AppComponentImpl.downloadManager(this.appComponentImpl));
      LibraryFileDetailsMembersInjector.injectEventTracker(instance, (EventTracker) AppComponentImpl.eventTrackerProvider(this.appComponentImpl).get());
      LibraryFileDetailsMembersInjector.injectConnectionMonitor(instance, (app.state2.FlowStateStore) AppComponentImpl.connectionMonitorProvider(this.appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(Object instance) {
      inject((LibraryFileDetailsFragment) instance);
    }

    public void inject(LibraryFileDetailsFragment libraryFileDetailsFragment) {
      injectLibraryFileDetailsFragment(libraryFileDetailsFragment);
    }
  }

    private static final class FileViewerToolbarDecoratorInjectorImpl implements FileViewerDecoratorSubcomponent {
        private Provider toolbarControllerProvider;
        private final FileViewerToolbarDecoratorInjectorImpl fileViewerToolbarDecoratorInjectorImpl = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private FileViewerToolbarDecoratorInjectorImpl(AppComponentImpl appComponent,
                ActivityComponentImpl activityComponent, PresentationFlowProvider module,
                FileViewerFragmentCustomToolbarDecorator decorator) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            // initialize reads activityComponent, so it must follow the field assignments. The
            // toolbar controller provider it creates is then reused by every inject call on this
            // injector.
            initialize(module, decorator);
        }

        private void initialize(PresentationFlowProvider module, FileViewerFragmentCustomToolbarDecorator decorator) {
            // The toolbar controller provider combines the module with the activity component's
            // navigator and toolbar state providers.
            toolbarControllerProvider = flow.PresentationFlowProvider_RoomSelectionPairsFactory.create(module,
                    ActivityComponentImpl.navigatorProvider(activityComponent),
                    ActivityComponentImpl.toolbarStateProvider(activityComponent));
        }

        private FileViewerFragmentCustomToolbarDecorator injectDecorator(FileViewerFragmentCustomToolbarDecorator decorator) {
            DaggerFragment_MembersInjector.injectAndroidInjector(decorator, ActivityComponentImpl.androidInjectorOf(activityComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(decorator,
                    ActivityComponentImpl.viewModelFactoryOf(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(decorator, ImmutableSet.of());
            app.fileviewer.annotations.FileViewerMembersInjector.setSettings(decorator,
                    ActivityComponentImpl.mainActivityOf(activityComponent));
            // Both actions are empty, so this decorator gets neither a primary nor a secondary
            // action from here.
            app.fileviewer.annotations.FileViewerMembersInjector.setOptionalHandler(decorator, Optional.empty());
            app.fileviewer.annotations.FileViewerMembersInjector.setOptionalPresenter(decorator, Optional.empty());
            app.fileviewer.annotations.FileViewerMembersInjector.setAnalytics(decorator, DoubleCheck.lazy(toolbarControllerProvider));
            app.fileviewer.annotations.FileViewerMembersInjector.setNavigator(decorator,
                    (EventTracker) AppComponentImpl.eventTrackerProvider(appComponent).get());
            ch.velsator.boardroom.flows.library.LibraryFragmentMembersInjector.injectFeatureToggles(decorator,
                    (app.state2.FlowStateStore) AppComponentImpl.connectionMonitorProvider(appComponent).get());
            return decorator;
        }

        @Override
        public void inject(Object instance) {
            inject((FileViewerFragmentCustomToolbarDecorator) instance);
        }

        public void inject(FileViewerFragmentCustomToolbarDecorator decorator) {
            injectDecorator(decorator);
        }
    }

    private static final class LibraryFilterSelectionFragmentInjectorImpl implements LibraryFilterSelectionSubcomponent {
        private Provider fragmentProvider;
        private Provider filterNavigatorProvider;
        private final LibraryFilterSelectionFragmentInjectorImpl libraryFilterSelectionFragmentInjectorImpl = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;
        /**
         * The constructor's fragment is kept here and handed to the filter view model factory,
         * while inject works on its own argument. Both must be the same instance, or the fragment
         * gets a view model factory and option items tied to a different fragment.
         */
        private final LibraryFilterSelectionFragment fragment;

        private LibraryFilterSelectionFragmentInjectorImpl(AppComponentImpl appComponent,
                ActivityComponentImpl activityComponent, LibraryFilterSelectionFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            this.fragment = fragment;
            // initialize reads activityComponent, so it has to run after the field assignments. It
            // must also finish before any inject call, because filterOptionItemFactory and
            // libraryFilterLoader read the providers it sets.
            initialize(fragment);
        }

        /**
         * Each call builds a new adapter over a new registry and new factories. Nothing is cached
         * between injections.
         */
        private app.list.decor.FactoryAdapter recyclerAdapter() {
            return new app.list.decor.FactoryAdapter(viewHolderFactoryRegistry());
        }

        private void initialize(LibraryFilterSelectionFragment fragment) {
            // This is fixed to the constructor's fragment, so every filter option item factory
            // built by this injector refers to that fragment.
            fragmentProvider = InstanceFactory.create(fragment);
            // The filter navigator is built from the activity's navigator provider. Both the
            // filter loader and the filter view model factory draw on it.
            filterNavigatorProvider = app.main.NavigationActions_Factory.create(
                    ActivityComponentImpl.navigatorProvider(activityComponent));
        }

        private LibraryFilterSelectionFragment injectLibraryFilterSelectionFragment(LibraryFilterSelectionFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, ActivityComponentImpl.androidInjectorOf(activityComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(fragment,
                    ActivityComponentImpl.viewModelFactoryOf(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(fragment, ImmutableSet.of());
            // A new toolbar controller with its own library navigator is built on each injection.
            cyvevio.LibraryFilterSelectionFragmentInjector.injectFilterStore(fragment, libraryToolbarController());
            cyvevio.LibraryFilterSelectionFragmentInjector.injectViewModelFactory(fragment,
                    (EventTracker) AppComponentImpl.eventTrackerProvider(appComponent).get());
            cyvevio.LibraryFilterSelectionFragmentInjector.injectNavigator(fragment, recyclerAdapter());
            cyvevio.LibraryFilterSelectionFragmentInjector.injectSettings(fragment,
                    (app.state2.FlowStateStore) AppComponentImpl.connectionMonitorProvider(appComponent).get());
            // The toolbar controller is built with the stored fragment as its drawer provider and a
            // fresh menu presenter.
            cyvevio.LibraryFilterSelectionFragmentInjector.injectTracker(fragment, libraryFilterViewModelFactory());
            return fragment;
        }

        private app.list.decor.ViewHolderFactory viewHolderFactoryRegistry() {
            return new app.list.decor.ViewHolderFactory(viewHolderFactories());
        }

        private ch.velsator.boardroom.feature.library.filters.FileFiltersViewFactory filterOptionItemFactory() {
            return new ch.velsator.boardroom.feature.library.filters.FileFiltersViewFactory(fragmentProvider);
        }

        private app.library.FileViewerNavigator libraryToolbarController() {
            return new app.library.FileViewerNavigator(DoubleCheck.lazy(ActivityComponentImpl.navigatorProvider(activityComponent)),
                    libraryNavigator());
        }

        // keys are layout resource ids
        private Map viewHolderFactories() {
            // ImmutableMap.of throws IllegalArgumentException on duplicate keys, so these two keys
            // must stay distinct.
            return ImmutableMap.of(2131558600, filterOptionItemFactory(), 2131558605, new app.list.decor.DefaultViewHolderFactory());
        }

        /**
         * A new loader is built each time the filter view model factory is built. It reads
         * filterNavigatorProvider, which initialize sets.
         */
        private app.main.MainMenuPresenter libraryFilterLoader() {
            return new app.main.MainMenuPresenter(ActivityComponentImpl.deviceInfoProviderOf(activityComponent),
                    (SchedulerProvider) AppComponentImpl.dispatchersProvider(appComponent).get(),
                    DoubleCheck.lazy(filterNavigatorProvider),
                    (DocumentRepository) AppComponentImpl.libraryRepositoryProvider(appComponent).get(),
                    (EventTracker) AppComponentImpl.eventTrackerProvider(appComponent).get(),
                    (app.security.AppWiper) AppComponentImpl.appWiperProvider(appComponent).get());
        }

        private app.fileviewer.render.DocumentWebLauncher libraryNavigator() {
            return new app.fileviewer.render.DocumentWebLauncher(AppComponentImpl.baseUrl(appComponent),
                    (DocumentRepository) AppComponentImpl.libraryRepositoryProvider(appComponent).get(), ActivityComponentImpl.mainActivityOf(activityComponent));
        }

        private app.main.ToolbarController libraryFilterViewModelFactory() {
            return new app.main.ToolbarController(AppComponentImpl.modelCreatorFactory(appComponent),
                    (ui.theme.WindowStatusBarThemeSwitcher) ActivityComponentImpl.screenNavigatorProvider(activityComponent).get(),
                    DoubleCheck.lazy(filterNavigatorProvider),
                    (app.navdrawer.FlowCoordinator) ActivityComponentImpl.appLockControllerProvider(activityComponent).get(),
                    fragment, libraryFilterLoader());
        }

        @Override
        public void inject(Object instance) {
            inject((LibraryFilterSelectionFragment) instance);
        }

        public void inject(LibraryFilterSelectionFragment fragment) {
            injectLibraryFilterSelectionFragment(fragment);
        }
    }

    private static final class LibraryListFragmentInjectorImpl implements LibraryListSubcomponent {
        private Provider fragmentProvider;
        private final LibraryListFragmentInjectorImpl libraryListFragmentInjectorImpl = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private LibraryListFragmentInjectorImpl(AppComponentImpl appComponent, ActivityComponentImpl activityComponent,
                LibraryListFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            initialize(fragment);
        }

        /**
         * Each call yields a new adapter with its own registry, which is why the two adapter
         * injections below get distinct instances.
         */
        private app.list.decor.FactoryAdapter recyclerAdapter() {
            return new app.list.decor.FactoryAdapter(viewHolderFactoryRegistry());
        }

        private void initialize(LibraryListFragment fragment) {
            // The folder, file and header factories all receive this provider, which is fixed to
            // the constructor's fragment. inject should be called with that same fragment.
            fragmentProvider = InstanceFactory.create(fragment);
        }

        private LibraryListFragment injectLibraryListFragment(LibraryListFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, ActivityComponentImpl.androidInjectorOf(activityComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(fragment,
                    ActivityComponentImpl.viewModelFactoryOf(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(fragment, ImmutableSet.of());
            LibraryListFragmentMembersInjector.injectToolbarController(fragment, libraryToolbarController());
            LibraryListFragmentMembersInjector.injectActivity(fragment,
                    ActivityComponentImpl.mainActivityOf(activityComponent));
            // The list adapter and the search adapter are separate RecyclerAdapter instances. Each
            // has its own registry and freshly built item factories, so they share no adapter
            // state.
            LibraryListFragmentMembersInjector.injectAdapter(fragment, recyclerAdapter());
            LibraryListFragmentMembersInjector.injectSearchAdapter(fragment, recyclerAdapter());
            LibraryListFragmentMembersInjector.injectSessionManager(fragment,
                    (EventTracker) AppComponentImpl.eventTrackerProvider(appComponent).get());
            LibraryListFragmentMembersInjector.injectFeatureToggles(fragment,
                    (app.state2.FlowStateStore) AppComponentImpl.connectionMonitorProvider(appComponent).get());
            return fragment;
        }

        private app.list.decor.ViewHolderFactory viewHolderFactoryRegistry() {
            return new app.list.decor.ViewHolderFactory(viewHolderFactories());
        }

        private ch.velsator.boardroom.feature.library.filelist.FileListViewFactory fileItemViewHolderFactory() {
            return new ch.velsator.boardroom.feature.library.filelist.FileListViewFactory(AppComponentImpl.thumbnailLoader(appComponent), fragmentProvider);
        }

        private ch.velsator.boardroom.feature.library.filelist.FileListItemViewFactory folderItemViewHolderFactory() {
            return new ch.velsator.boardroom.feature.library.filelist.FileListItemViewFactory(AppComponentImpl.thumbnailLoader(appComponent), fragmentProvider);
        }

        private app.library.FileViewerNavigator libraryToolbarController() {
            return new app.library.FileViewerNavigator(DoubleCheck.lazy(ActivityComponentImpl.navigatorProvider(activityComponent)),
                    libraryNavigator());
        }

        private FileStatusItemFactory fileStatusItemFactory() {
            return new FileStatusItemFactory(AppComponentImpl.fileStatusFormatter(appComponent));
        }

        private ch.velsator.boardroom.feature.library.filelist.FileListHeaderViewFactory headerItemViewHolderFactory() {
            return new ch.velsator.boardroom.feature.library.filelist.FileListHeaderViewFactory(fragmentProvider);
        }

        // keys are layout resource ids
        private Map viewHolderFactories() {
            // Six entries, matching the expected size; a seventh entry would only make the builder
            // grow. ImmutableMap's builder throws IllegalArgumentException at build() when a key
            // repeats, so any new key must differ from these. Key 2131558605 maps to
            // CommonItemFactory here and in the filter selection map.
            return ImmutableMap.builderWithExpectedSize(6).put(2131558597, folderItemViewHolderFactory())
                    .put(2131558598, fileItemViewHolderFactory()).put(2131558599, fileStatusItemFactory())
                    .put(2131558605, new app.list.decor.DefaultViewHolderFactory()).put(2131558593, headerItemViewHolderFactory())
                    .put(2131558673, new app.list.decor.DefaultViewHolderFactory()).build();
        }

        private app.fileviewer.render.DocumentWebLauncher libraryNavigator() {
            return new app.fileviewer.render.DocumentWebLauncher(AppComponentImpl.baseUrl(appComponent),
                    (DocumentRepository) AppComponentImpl.libraryRepositoryProvider(appComponent).get(), ActivityComponentImpl.mainActivityOf(activityComponent));
        }

        @Override
        public void inject(Object instance) {
            inject((LibraryListFragment) instance);
        }

        public void inject(LibraryListFragment fragment) {
            injectLibraryListFragment(fragment);
        }
    }

    private static final class ReauthFragmentInjectorImpl implements ReauthSubcomponent {
        private final ReauthFragmentInjectorImpl reauthFragmentInjectorImpl = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private ReauthFragmentInjectorImpl(AppComponentImpl appComponent, ActivityComponentImpl activityComponent,
                ReauthFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        private ReauthFragment injectReauthFragment(ReauthFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, ActivityComponentImpl.androidInjectorOf(activityComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(fragment,
                    ActivityComponentImpl.viewModelFactoryOf(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(fragment, ImmutableSet.of());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            inject((ReauthFragment) instance);
        }

        public void inject(ReauthFragment fragment) {
            injectReauthFragment(fragment);
        }
    }

    private static final class FreshchatWebViewFragmentInjectorImpl implements FreshchatWebViewSubcomponent {
        private final FreshchatWebViewFragmentInjectorImpl freshchatWebViewFragmentInjectorImpl = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private FreshchatWebViewFragmentInjectorImpl(AppComponentImpl appComponent,
                ActivityComponentImpl activityComponent, FreshchatWebViewFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        private FreshchatWebViewFragment injectFreshchatWebViewFragment(FreshchatWebViewFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, ActivityComponentImpl.androidInjectorOf(activityComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(fragment,
                    ActivityComponentImpl.viewModelFactoryOf(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(fragment, ImmutableSet.of());
            ThemeInjector.inject(fragment,
                    (ui.theme.ThemeSettings) ActivityComponentImpl.screenNavigatorProvider(activityComponent).get());
            // The chat service is taken from the activity component's provider when injection
            // happens.
            FreshchatWebViewFragmentMembersInjector.injectChatService(fragment,
                    (freshchat.FreshchatWidget) ActivityComponentImpl.chatServiceProvider(activityComponent).get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            inject((FreshchatWebViewFragment) instance);
        }

        public void inject(FreshchatWebViewFragment fragment) {
            injectFreshchatWebViewFragment(fragment);
        }
    }

    private static final class SupportPanelFragmentInjectorImpl implements SupportPanelSubcomponent {
        private final SupportPanelFragmentInjectorImpl supportPanelFragmentInjectorImpl = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private SupportPanelFragmentInjectorImpl(AppComponentImpl appComponent, ActivityComponentImpl activityComponent,
                SupportPanelFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        private SupportPanelFragment injectSupportPanelFragment(SupportPanelFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, ActivityComponentImpl.androidInjectorOf(activityComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(fragment,
                    ActivityComponentImpl.viewModelFactoryOf(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(fragment, ImmutableSet.of());
            ThemeInjector.inject(fragment,
                    (ui.theme.ThemeSettings) ActivityComponentImpl.screenNavigatorProvider(activityComponent).get());
            SupportPanelFragmentMembersInjector.injectViewModel(fragment, supportPanelViewModelFactory());
            // The chat service and the dispatchers are read from their providers at injection time,
            // after the view model factory has been built.
            SupportPanelFragmentMembersInjector.injectPreferences(fragment,
                    (freshchat.FreshchatWidget) ActivityComponentImpl.chatServiceProvider(activityComponent).get());
            SupportPanelFragmentMembersInjector.injectTracker(fragment,
                    (SchedulerProvider) AppComponentImpl.dispatchersProvider(appComponent).get());
            return fragment;
        }

        /**
         * This is built new per injection and combines the API service with the resources from the
         * app component.
         */
        private intents.LogSenderFactory supportInfoProvider() {
            return new intents.LogSenderFactory((app.auth.ApiService) AppComponentImpl.apiServiceProvider(appComponent).get(),
                    (Resources) AppComponentImpl.resourcesProvider(appComponent).get());
        }

        /**
         * The navigator and the contact, FAQ and feedback sources all come from the activity
         * component. Only the support info is assembled here.
         */
        private providers.SupportActionHandler supportPanelViewModelFactory() {
            return new providers.SupportActionHandler(DoubleCheck.lazy(ActivityComponentImpl.navigatorProvider(activityComponent)),
                    DoubleCheck.lazy(ActivityComponentImpl.supportContactProvider(activityComponent)),
                    DoubleCheck.lazy(ActivityComponentImpl.supportFaqProvider(activityComponent)),
                    DoubleCheck.lazy(ActivityComponentImpl.supportFeedbackProvider(activityComponent)), supportInfoProvider());
        }

        @Override
        public void inject(Object instance) {
            inject((SupportPanelFragment) instance);
        }

        public void inject(SupportPanelFragment fragment) {
            injectSupportPanelFragment(fragment);
        }
    }

    private static final class SecureFragmentComposeInjectorImpl implements SecureFragmentSubcomponent {
        /**
         * Both providers are built once in the constructor and reused by every inject call.
         */
        private Provider biometricSetupHelperProvider;
        private Provider lockViewModelFactoryProvider;
        private final SecureFragmentComposeInjectorImpl secureFragmentComposeInjectorImpl = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private SecureFragmentComposeInjectorImpl(AppComponentImpl appComponent,
                ActivityComponentImpl activityComponent, SetupNavigatorProvider module, SecureFragmentCompose compose) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            initialize(module, compose);
        }

        private void initialize(SetupNavigatorProvider module, SecureFragmentCompose compose) {
            // The helper provider is assigned inside the argument list. It is therefore set before
            // the lock view model factory provider is built, and it is the same provider that
            // factory receives.
            lockViewModelFactoryProvider = app.navigation.setup.SetupNavigatorProvider_ProvideNavigatorFactory.create(module,
                    biometricSetupHelperProvider = app.onboarding2.OnboardingMenuHandler_Factory.create(
                            ActivityComponentImpl.navigatorProvider(activityComponent),
                            AppComponentImpl.biometricsSupportProvider(appComponent),
                            ActivityComponentImpl.appLockControllerProvider(activityComponent),
                            AppComponentImpl.sharedPreferencesProvider(appComponent)),
                    ActivityComponentImpl.navigatorProvider(activityComponent),
                    ActivityComponentImpl.appLockControllerProvider(activityComponent));
        }

        /**
         * The lock view model factory comes from the provider set in initialize, which the
         * constructor always runs first.
         */
        private SecureFragmentCompose injectSecureFragmentCompose(SecureFragmentCompose compose) {
            DaggerFragment_MembersInjector.injectAndroidInjector(compose, ActivityComponentImpl.androidInjectorOf(activityComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(compose,
                    ActivityComponentImpl.viewModelFactoryOf(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(compose, ImmutableSet.of());
            app.encryption.SecureFragmentInjector.injectPreferences(compose,
                    (app.navdrawer.FlowCoordinator) ActivityComponentImpl.appLockControllerProvider(activityComponent).get());
            app.encryption.SecureFragmentInjector.injectCrypto(compose,
                    DoubleCheck.lazy(lockViewModelFactoryProvider));
            app.encryption.SecureFragmentInjector.injectTokenStore(compose,
                    ActivityComponentImpl.mainActivityOf(activityComponent));
            app.encryption.SecureFragmentInjector.injectKeyManager(compose,
                    AppComponentImpl.biometricsSupport(appComponent));
            app.encryption.SecureFragmentInjector.injectSessionStore(compose,
                    ActivityComponentImpl.notificationPresenterOf(activityComponent));
            app.encryption.SecureFragmentInjector.injectEncryptionHelper(compose,
                    (EventTracker) AppComponentImpl.eventTrackerProvider(appComponent).get());
            return compose;
        }

        @Override
        public void inject(Object instance) {
            inject((SecureFragmentCompose) instance);
        }

        public void inject(SecureFragmentCompose compose) {
            injectSecureFragmentCompose(compose);
        }
    }

    private static final class FingerprintFragmentInjectorImpl implements FingerprintSubcomponent {
        private Provider biometricSetupHelperProvider;
        private final FingerprintFragmentInjectorImpl fingerprintFragmentInjectorImpl = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;
        private final SetupNavigatorProvider encryptionModule;

        private FingerprintFragmentInjectorImpl(AppComponentImpl appComponent, ActivityComponentImpl activityComponent,
                SetupNavigatorProvider encryptionModule, FingerprintFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            // The module is kept because lockViewModelFactory() needs it at injection time. The
            // two Secure*Compose injectors use their module only inside initialize.
            this.encryptionModule = encryptionModule;
            initialize(encryptionModule, fragment);
        }

        /**
         * This is built anew on every call from the stored module rather than through a kept
         * provider. It reads biometricSetupHelperProvider, so it only works once initialize has
         * run in the constructor.
         */
        private app.navdrawer.FileViewerNavigation lockViewModelFactory() {
            return app.navigation.setup.SetupNavigatorProvider_ProvideNavigatorFactory.provideNavigator(encryptionModule,
                    DoubleCheck.lazy(biometricSetupHelperProvider),
                    DoubleCheck.lazy(ActivityComponentImpl.navigatorProvider(activityComponent)),
                    DoubleCheck.lazy(ActivityComponentImpl.appLockControllerProvider(activityComponent)));
        }

        private void initialize(SetupNavigatorProvider module, FingerprintFragment fragment) {
            biometricSetupHelperProvider = app.onboarding2.OnboardingMenuHandler_Factory.create(
                    ActivityComponentImpl.navigatorProvider(activityComponent),
                    AppComponentImpl.biometricsSupportProvider(appComponent),
                    ActivityComponentImpl.appLockControllerProvider(activityComponent),
                    AppComponentImpl.sharedPreferencesProvider(appComponent));
        }

        /**
         * The lock view model factory injected below is built fresh by lockViewModelFactory(),
         * while the fingerprint helper comes directly from the activity component.
         */
        private FingerprintFragment injectFingerprintFragment(FingerprintFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, ActivityComponentImpl.androidInjectorOf(activityComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(fragment,
                    ActivityComponentImpl.viewModelFactoryOf(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(fragment, ImmutableSet.of());
            // As a themed screen, this fragment also receives the activity's theme settings,
            // taken from the provider at injection time.
            ThemeInjector.inject(fragment,
                    (ui.theme.ThemeSettings) ActivityComponentImpl.screenNavigatorProvider(activityComponent).get());
            ch.velsator.boardroom.feature.encryption.fingerprint.BaseFingerprintFragmentMembersInjector.injectFingerprintHelper(fragment,
                    ActivityComponentImpl.notificationHandlerOf(activityComponent));
            ch.velsator.boardroom.feature.encryption.fingerprint.FingerprintFragmentMembersInjector.injectAppLockController(fragment,
                    (app.navdrawer.FlowCoordinator) ActivityComponentImpl.appLockControllerProvider(activityComponent).get());
            ch.velsator.boardroom.feature.encryption.fingerprint.FingerprintFragmentMembersInjector.injectLockViewModelFactory(fragment, lockViewModelFactory());
            ch.velsator.boardroom.feature.encryption.fingerprint.FingerprintFragmentMembersInjector.injectActivity(fragment,
                    ActivityComponentImpl.mainActivityOf(activityComponent));
            ch.velsator.boardroom.feature.encryption.fingerprint.FingerprintFragmentMembersInjector.injectSessionManager(fragment,
                    (EventTracker) AppComponentImpl.eventTrackerProvider(appComponent).get());
            ch.velsator.boardroom.feature.encryption.fingerprint.FingerprintFragmentMembersInjector.injectBiometricsSupport(fragment,
                    AppComponentImpl.biometricsSupport(appComponent));
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            inject((FingerprintFragment) instance);
        }

        public void inject(FingerprintFragment fragment) {
            injectFingerprintFragment(fragment);
        }
    }

    private static final class SecureSetupFragmentComposeInjectorImpl implements SecureSetupSubcomponent {
        private Provider biometricSetupHelperProvider;
        private Provider lockViewModelFactoryProvider;
        private final SecureSetupFragmentComposeInjectorImpl secureSetupFragmentComposeInjectorImpl = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private SecureSetupFragmentComposeInjectorImpl(AppComponentImpl appComponent,
                ActivityComponentImpl activityComponent, SetupNavigatorProvider module, SecureSetupFragmentCompose compose) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            initialize(module, compose);
        }

        private void initialize(SetupNavigatorProvider module, SecureSetupFragmentCompose compose) {
            // The helper provider is assigned inside the argument list, so the lock view model
            // factory provider is built over that same helper provider.
            lockViewModelFactoryProvider = app.navigation.setup.SetupNavigatorProvider_ProvideNavigatorFactory.create(module,
                    biometricSetupHelperProvider = app.onboarding2.OnboardingMenuHandler_Factory.create(
                            ActivityComponentImpl.navigatorProvider(activityComponent),
                            AppComponentImpl.biometricsSupportProvider(appComponent),
                            ActivityComponentImpl.appLockControllerProvider(activityComponent),
                            AppComponentImpl.sharedPreferencesProvider(appComponent)),
                    ActivityComponentImpl.navigatorProvider(activityComponent),
                    ActivityComponentImpl.appLockControllerProvider(activityComponent));
        }

        /**
         * Only the session manager, app lock controller and lock view model factory are set here,
         * beyond the base fragment members. The lock view model factory comes from the provider
         * set in initialize.
         */
        private SecureSetupFragmentCompose injectSecureSetupFragmentCompose(SecureSetupFragmentCompose compose) {
            DaggerFragment_MembersInjector.injectAndroidInjector(compose, ActivityComponentImpl.androidInjectorOf(activityComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(compose,
                    ActivityComponentImpl.viewModelFactoryOf(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(compose, ImmutableSet.of());
            ch.velsator.boardroom.feature.encryption.SecureSetupFragmentInjector.injectPresenter(compose,
                    (EventTracker) AppComponentImpl.eventTrackerProvider(appComponent).get());
            ch.velsator.boardroom.feature.encryption.SecureSetupFragmentInjector.injectRouter(compose,
                    (app.navdrawer.FlowCoordinator) ActivityComponentImpl.appLockControllerProvider(activityComponent).get());
            ch.velsator.boardroom.feature.encryption.SecureSetupFragmentInjector.injectNavigator(compose,
                    DoubleCheck.lazy(lockViewModelFactoryProvider));
            return compose;
        }

        @Override
        public void inject(Object instance) {
            inject((SecureSetupFragmentCompose) instance);
        }

        public void inject(SecureSetupFragmentCompose compose) {
            injectSecureSetupFragmentCompose(compose);
        }
    }

    private static final class OnboardingScreensFragmentInjectorImpl implements OnboardingScreensSubcomponent {
        private final OnboardingScreensFragmentInjectorImpl onboardingScreensFragmentInjectorImpl = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private OnboardingScreensFragmentInjectorImpl(AppComponentImpl appComponent,
                ActivityComponentImpl activityComponent, OnboardingScreensFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * Each call yields a new adapter, registry and page factory. Nothing is reused between
         * injections.
         */
        private app.list.decor.FactoryAdapter recyclerAdapter() {
            return new app.list.decor.FactoryAdapter(viewHolderFactoryRegistry());
        }

        private OnboardingScreensFragment injectOnboardingScreensFragment(OnboardingScreensFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, ActivityComponentImpl.androidInjectorOf(activityComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(fragment,
                    ActivityComponentImpl.viewModelFactoryOf(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(fragment, ImmutableSet.of());
            ThemeInjector.inject(fragment,
                    (ui.theme.ThemeSettings) ActivityComponentImpl.screenNavigatorProvider(activityComponent).get());
            // The biometric setup helper and the adapter are both built fresh for this injection.
            ch.velsator.boardroom.feature.onboarding.OnboardingScreensFragmentMembersInjector.injectBiometricSetupHelper(fragment, biometricSetupHelper());
            ch.velsator.boardroom.feature.onboarding.OnboardingScreensFragmentMembersInjector.injectAdapter(fragment, recyclerAdapter());
            return fragment;
        }

        private app.list.decor.ViewHolderFactory viewHolderFactoryRegistry() {
            return new app.list.decor.ViewHolderFactory(viewHolderFactories());
        }

        // key is a layout resource id
        private Map viewHolderFactories() {
            // There is one entry, so the registry resolves only this key. Any other requested id
            // finds no factory here.
            return ImmutableMap.of(2131558743, new app.list.decor.DefaultViewHolderFactory());
        }

        /**
         * The helper is built directly from values fetched at injection time, so each injection
         * gets a new helper. The encryption injectors instead go through
         * OnboardingMenuHandler_Factory providers.
         */
        private app.onboarding2.OnboardingMenuHandler biometricSetupHelper() {
            return new app.onboarding2.OnboardingMenuHandler(DoubleCheck.lazy(ActivityComponentImpl.navigatorProvider(activityComponent)),
                    AppComponentImpl.biometricsSupport(appComponent),
                    (app.navdrawer.FlowCoordinator) ActivityComponentImpl.appLockControllerProvider(activityComponent).get(),
                    (SharedPreferences) AppComponentImpl.sharedPreferencesProvider(appComponent).get());
        }

        @Override
        public void inject(Object instance) {
            inject((OnboardingScreensFragment) instance);
        }

        public void inject(OnboardingScreensFragment fragment) {
            injectOnboardingScreensFragment(fragment);
        }
    }

    /**
     * Sign-in is the first screen of the set-up flow, so it moves on through the same set-up
     * navigator as the screens after it; the navigator is chosen when the fragment is injected.
     */
    private static final class LoginFragmentMembersInjectorImpl implements LoginSubcomponent {
        private Provider flowNavigatorProvider;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private LoginFragmentMembersInjectorImpl(AppComponentImpl appComponent,
                ActivityComponentImpl activityComponent, LoginFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            initialize(new SetupNavigatorProvider());
        }

        private void initialize(SetupNavigatorProvider module) {
            flowNavigatorProvider = app.navigation.setup.SetupNavigatorProvider_ProvideNavigatorFactory.create(module,
                    app.onboarding2.OnboardingMenuHandler_Factory.create(
                            ActivityComponentImpl.navigatorProvider(activityComponent),
                            AppComponentImpl.biometricsSupportProvider(appComponent),
                            ActivityComponentImpl.appLockControllerProvider(activityComponent),
                            AppComponentImpl.sharedPreferencesProvider(appComponent)),
                    ActivityComponentImpl.navigatorProvider(activityComponent),
                    ActivityComponentImpl.appLockControllerProvider(activityComponent));
        }

        private LoginFragment injectLoginFragment(LoginFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, ActivityComponentImpl.androidInjectorOf(activityComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(fragment,
                    ActivityComponentImpl.viewModelFactoryOf(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(fragment, ImmutableSet.of());
            app.setup2.LoginFragmentInjector.injectFlowNavigator(fragment,
                    (app.navdrawer.FileViewerNavigation) flowNavigatorProvider.get());
            app.setup2.LoginFragmentInjector.injectAnalytics(fragment,
                    (EventTracker) AppComponentImpl.eventTrackerProvider(appComponent).get());
            app.setup2.LoginFragmentInjector.injectNavigator(fragment,
                    (app.navdrawer.FlowCoordinator) ActivityComponentImpl.appLockControllerProvider(activityComponent).get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectLoginFragment((LoginFragment) instance);
        }
    }

    /**
     * The last set-up screen moves on through the set-up navigator too; the touch events
     * controller is the main activity.
     */
    private static final class SetupCompletedFragmentMembersInjectorImpl implements SetupCompletedSubcomponent {
        private Provider flowNavigatorProvider;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private SetupCompletedFragmentMembersInjectorImpl(AppComponentImpl appComponent,
                ActivityComponentImpl activityComponent, SetupCompletedFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            initialize(new SetupNavigatorProvider());
        }

        private void initialize(SetupNavigatorProvider module) {
            flowNavigatorProvider = app.navigation.setup.SetupNavigatorProvider_ProvideNavigatorFactory.create(module,
                    app.onboarding2.OnboardingMenuHandler_Factory.create(
                            ActivityComponentImpl.navigatorProvider(activityComponent),
                            AppComponentImpl.biometricsSupportProvider(appComponent),
                            ActivityComponentImpl.appLockControllerProvider(activityComponent),
                            AppComponentImpl.sharedPreferencesProvider(appComponent)),
                    ActivityComponentImpl.navigatorProvider(activityComponent),
                    ActivityComponentImpl.appLockControllerProvider(activityComponent));
        }

        private SetupCompletedFragment injectSetupCompletedFragment(SetupCompletedFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, ActivityComponentImpl.androidInjectorOf(activityComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(fragment,
                    ActivityComponentImpl.viewModelFactoryOf(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(fragment, ImmutableSet.of());
            app.core.base.BaseIntroFragmentMembersInjector.injectFlowNavigator(fragment, DoubleCheck.lazy(flowNavigatorProvider));
            app.core.base.BaseIntroFragmentMembersInjector.injectTouchEventsController(fragment,
                    ActivityComponentImpl.mainActivityOf(activityComponent));
            app.core.base.BaseIntroFragmentMembersInjector.injectAppContext(fragment,
                    (Context) AppComponentImpl.contextProvider(appComponent).get());
            app.core.base.BaseIntroFragmentMembersInjector.injectAnalytics(fragment,
                    (EventTracker) AppComponentImpl.eventTrackerProvider(appComponent).get());
            app.core.base.BaseIntroFragmentMembersInjector.injectNavigator(fragment,
                    (app.navdrawer.FlowCoordinator) ActivityComponentImpl.appLockControllerProvider(activityComponent).get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectSetupCompletedFragment((SetupCompletedFragment) instance);
        }
    }

    private static final class FileViewerPageFactory implements MeetingNoteSubcomponent.Builder {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;
        private final MeetingSubcomponentImpl meetingComponent;

        private FileViewerPageFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent, MeetingSubcomponentImpl meetingComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            this.meetingComponent = meetingComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((ch.velsator.boardroom.feature.fileviewer.AgendaItemDocumentFragment) instance);
        }

        /**
         * Builds the commentable viewer injector for AgendaItemDocumentFragment under the same meeting
         * component as the other three meeting-level factories.
         */
        public MeetingNoteSubcomponent create(ch.velsator.boardroom.feature.fileviewer.AgendaItemDocumentFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CommentableFileViewerFragmentInjector(appComponent, activityComponent, meetingComponent, fragment);
        }
    }

    private static final class NoRoomsAlertFactory implements NoRoomsAlertSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private NoRoomsAlertFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((NoRoomsAlertFragment) instance);
        }

        /**
         * Builds a new NoRoomsAlertFragmentInjector per call. Its injection steps use only
         * activity and app bindings.
         */
        public NoRoomsAlertSubcomponent create(NoRoomsAlertFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new NoRoomsAlertFragmentInjector(appComponent, activityComponent, fragment);
        }
    }

    private static final class VelsatorAmbassadorFactory implements VelsatorAmbassadorSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private VelsatorAmbassadorFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((VelsatorAmbassadorFragment) instance);
        }

        public VelsatorAmbassadorSubcomponent create(VelsatorAmbassadorFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new VelsatorAmbassadorFragmentInjector(appComponent, activityComponent, fragment);
        }
    }

    private static final class MeetingListFactory implements MeetingListSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private MeetingListFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((MeetingListFragment) instance);
        }

        public MeetingListSubcomponent create(MeetingListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MeetingListFragmentInjector(appComponent, activityComponent, fragment);
        }
    }

    private static final class RoomListFactory implements RoomListSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private RoomListFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((RoomListFragment) instance);
        }

        /**
         * The child class named here does not end in Impl or Injector, unlike most others. Callers
         * only ever see it as RoomListSubcomponent.
         */
        public RoomListSubcomponent create(RoomListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new RoomListFragmentSubcomponent(appComponent, activityComponent, fragment);
        }
    }

    private static final class TeaserRequestDetailsFactory implements TeaserRequestDetailsSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private TeaserRequestDetailsFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((MiriRaTeaserRequestDetailsFragment) instance);
        }

        public TeaserRequestDetailsSubcomponent create(MiriRaTeaserRequestDetailsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // One new child per teaser details fragment, rooted in the activity component passed
            // into this factory.
            return new MiriRaTeaserRequestDetailsSubcomponent(appComponent, activityComponent, fragment);
        }
    }

    private static final class ChangeStatusFactory implements ChangeStatusSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private ChangeStatusFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((MiriRaChangeStatusFragment) instance);
        }

        public ChangeStatusSubcomponent create(MiriRaChangeStatusFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // One new child per change status fragment. The factory keeps no state of its own
            // beyond the two parent components.
            return new MiriRaChangeStatusSubcomponent(appComponent, activityComponent, fragment);
        }
    }

    private static final class TasksDetailsFactory implements DetailsSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private TasksDetailsFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((MiriRaDetailsFragment) instance);
        }

        public DetailsSubcomponent create(MiriRaDetailsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // The tasks factories here all build children on the activity component alone, without
            // any meeting component, so they can be used outside a meeting.
            return new MiriRaDetailsSubcomponent(appComponent, activityComponent, fragment);
        }
    }

    private static final class FiltersBottomSheetFactory implements FiltersSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private FiltersBottomSheetFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((FiltersBottomSheetFragment) instance);
        }

        public FiltersSubcomponent create(FiltersBottomSheetFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new FiltersBottomSheetSubcomponent(appComponent, activityComponent, fragment);
        }
    }

    private static final class TasksOverviewFactory implements OverviewSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private TasksOverviewFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((MiriRaOverviewFragment) instance);
        }

        public OverviewSubcomponent create(MiriRaOverviewFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MiriRaOverviewSubcomponent(appComponent, activityComponent, fragment);
        }
    }

    private static final class NewFileFactory implements NewFileComponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private NewFileFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((NewFileFragment) instance);
        }

        public NewFileComponent create(NewFileFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // The library factories from here on each return a new child per call and share only
            // appComponent and activityComponent between calls.
            return new NewFileSubcomponent(appComponent, activityComponent, fragment);
        }
    }

    private static final class LabelSelectionFactory implements LabelSelectionComponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private LabelSelectionFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((LabelSelectionFragment) instance);
        }

        public LabelSelectionComponent create(LabelSelectionFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new LabelSelectionSubcomponent(appComponent, activityComponent, fragment);
        }
    }

    private static final class LabelFilterSelectionFactory implements LabelFilterSelectionComponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private LabelFilterSelectionFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((LabelFilterSelectionFragment) instance);
        }

        public LabelFilterSelectionComponent create(LabelFilterSelectionFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new LabelFilterSelectionSubcomponent(appComponent, activityComponent, fragment);
        }
    }

    private static final class LibraryFileDetailsFactory implements LibraryFileDetailsComponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private LibraryFileDetailsFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((LibraryFileDetailsFragment) instance);
        }

        public LibraryFileDetailsComponent create(LibraryFileDetailsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new LibraryFileDetailsSubcomponent(appComponent, activityComponent, fragment);
        }
    }

    private static final class FileViewerDecoratorFactory implements FileViewerDecoratorSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private FileViewerDecoratorFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((FileViewerFragmentCustomToolbarDecorator) instance);
        }

        /**
         * Takes a toolbar decorator, not a fragment. The decorator is what gets injected, with its
         * own PresentationFlowProvider.
         */
        public FileViewerDecoratorSubcomponent create(FileViewerFragmentCustomToolbarDecorator decorator) {
            Preconditions.checkNotNull(decorator);
            // A new PresentationFlowProvider is made for every decorator, so two decorators never
            // share one.
            return new FileViewerToolbarDecoratorInjectorImpl(appComponent, activityComponent, new PresentationFlowProvider(), decorator);
        }
    }

    private static final class LibraryFilterSelectionFactory implements LibraryFilterSelectionSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private LibraryFilterSelectionFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((LibraryFilterSelectionFragment) instance);
        }

        public LibraryFilterSelectionSubcomponent create(LibraryFilterSelectionFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new LibraryFilterSelectionFragmentInjectorImpl(appComponent, activityComponent, fragment);
        }
    }

    private static final class LibraryListFactory implements LibraryListSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private LibraryListFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((LibraryListFragment) instance);
        }

        public LibraryListSubcomponent create(LibraryListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new LibraryListFragmentInjectorImpl(appComponent, activityComponent, fragment);
        }
    }

    private static final class ReauthFactory implements ReauthSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private ReauthFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((ReauthFragment) instance);
        }

        public ReauthSubcomponent create(ReauthFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // Each ReauthFragment gets a new injector built on the current activity component.
            return new ReauthFragmentInjectorImpl(appComponent, activityComponent, fragment);
        }
    }

    private static final class FreshchatWebViewFactory implements FreshchatWebViewSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private FreshchatWebViewFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((FreshchatWebViewFragment) instance);
        }

        public FreshchatWebViewSubcomponent create(FreshchatWebViewFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // Builds the web view injector from activity and app components only. Any per-screen
            // state has to come from the fragment itself.
            return new FreshchatWebViewFragmentInjectorImpl(appComponent, activityComponent, fragment);
        }
    }

    private static final class SupportPanelFactory implements SupportPanelSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private SupportPanelFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((SupportPanelFragment) instance);
        }

        public SupportPanelSubcomponent create(SupportPanelFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new SupportPanelFragmentInjectorImpl(appComponent, activityComponent, fragment);
        }
    }

    private static final class SecureFragmentFactory implements SecureFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private SecureFragmentFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((SecureFragmentCompose) instance);
        }

        public SecureFragmentSubcomponent create(SecureFragmentCompose compose) {
            Preconditions.checkNotNull(compose);
            // Each secure screen gets its own new SetupNavigatorProvider. The fingerprint and
            // secure setup factories below do the same, so no provider instance is shared between
            // these setup screens.
            return new SecureFragmentComposeInjectorImpl(appComponent, activityComponent, new SetupNavigatorProvider(), compose);
        }
    }

    private static final class FingerprintFactory implements FingerprintSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private FingerprintFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((FingerprintFragment) instance);
        }

        public FingerprintSubcomponent create(FingerprintFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // Each FingerprintFragment receives its own SetupNavigatorProvider. State held in one
            // provider is not visible to the secure or secure setup screens.
            return new FingerprintFragmentInjectorImpl(appComponent, activityComponent, new SetupNavigatorProvider(), fragment);
        }
    }

    private static final class SecureSetupFactory implements SecureSetupSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private SecureSetupFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((SecureSetupFragmentCompose) instance);
        }

        public SecureSetupSubcomponent create(SecureSetupFragmentCompose compose) {
            Preconditions.checkNotNull(compose);
            // Each SecureSetupFragmentCompose receives its own SetupNavigatorProvider, for the
            // same reason as the two setup factories above.
            return new SecureSetupFragmentComposeInjectorImpl(appComponent, activityComponent, new SetupNavigatorProvider(), compose);
        }
    }

    private static final class OnboardingScreensFactory implements OnboardingScreensSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private OnboardingScreensFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((OnboardingScreensFragment) instance);
        }

        public OnboardingScreensSubcomponent create(OnboardingScreensFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new OnboardingScreensFragmentInjectorImpl(appComponent, activityComponent, fragment);
        }
    }

    private static final class SetupCompletedFactory implements SetupCompletedSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private SetupCompletedFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((SetupCompletedFragment) instance);
        }

        public SetupCompletedSubcomponent create(SetupCompletedFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // The setup completed and login factories return MembersInjectorImpl classes. Callers
            // still see only the subcomponent interface.
            return new SetupCompletedFragmentMembersInjectorImpl(appComponent, activityComponent, fragment);
        }
    }

    private static final class LoginFactory implements LoginSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private LoginFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return create((LoginFragment) instance);
        }

        public LoginSubcomponent create(LoginFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new LoginFragmentMembersInjectorImpl(appComponent, activityComponent, fragment);
        }
    }

    private static final class MainActivityFactory implements ActivitySubcomponent.Factory {
        private final AppComponentImpl appComponent;

        private MainActivityFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // Casting here means only a MainActivity can start an activity component through this
            // factory. Any other activity type throws ClassCastException.
            return create((MainActivity) instance);
        }

        /**
         * This is the only factory here that needs just appComponent. Every fragment factory in
         * this class needs an ActivityComponentImpl, so their subcomponents can only be created
         * after this one has built the activity component.
         */
        public ActivitySubcomponent create(MainActivity activity) {
            Preconditions.checkNotNull(activity);
            // Each MainActivity component gets its own new MainActivityModule instance rather than one kept
            // on appComponent. Every activity therefore builds from a fresh module, while app-wide
            // state still comes through appComponent.
            return new ActivityComponentImpl(appComponent, new mainactivity.MainActivityModule(), activity);
        }
    }
}
