package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import ch.velsator.boardroom.component.gallery.ComponentGalleryFragment;
import ch.velsator.boardroom.feature.deeplink.FailedDeeplinkDialogFragment;
import ch.velsator.boardroom.feature.homeview.MainActivity;
import ch.velsator.boardroom.feature.melrivik.attendees.AttendeesFragment;
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel;
import ch.velsator.boardroom.sync.cleanup.CleanupWorker;

import java.util.Map;

public abstract class AppComponent2 {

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
      basefragment.BaseDialogFragment_MembersInjector.injectAndroidInjector(fragment,
          ActivityComponentImpl.androidInjectorOf(activityComponent));
      basefragment.BaseDialogFragment_MembersInjector.injectViewModelFactory(fragment,
          ActivityComponentImpl.viewModelFactoryOf(activityComponent));
      return fragment;
    }

    /**
     * Untyped entry point. The cast throws ClassCastException if anything other than a
     * FailedDeeplinkDialogFragment is passed.
     */
    @Override
    public void a(Object instance) {
      inject((FailedDeeplinkDialogFragment) instance);
    }

    public void inject(FailedDeeplinkDialogFragment fragment) {
      injectFailedDeeplinkDialogFragment(fragment);
    }
  }

  /**
   * Factory for the cleanup worker's subcomponent. It holds the worker component rather than an
   * activity component.
   */
  private static final class CleanupWorkerSubcomponentFactory
      implements cleanup.CleanupWorkerSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private final WorkerComponentImpl workerComponent;

    private CleanupWorkerSubcomponentFactory(AppComponentImpl appComponent,
        WorkerComponentImpl workerComponent) {
      this.appComponent = appComponent;
      this.workerComponent = workerComponent;
    }

    /**
     * Casts to CleanupWorker, so any other type fails with ClassCastException before create runs.
     */
    @Override
    public zg.b_2 a(Object instance) {
      return create((CleanupWorker) instance);
    }

    /**
     * Builds a new subcomponent per worker; nothing is reused across calls.
     */
    public cleanup.CleanupWorkerSubcomponent create(CleanupWorker worker) {
      Bg.i_2.a(worker);
      return new CleanupWorkerSubcomponentImpl(appComponent, workerComponent, worker);
    }
  }

  /**
   * Builds a ComponentGalleryFragmentInjector, which receives the fragment together with both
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
    public zg.b_2 a(Object instance) {
      return create((ComponentGalleryFragment) instance);
    }

    public gallery.ComponentGalleryFragmentSubcomponent create(
        ComponentGalleryFragment componentGalleryFragment) {
      Bg.i_2.a(componentGalleryFragment);
      return new ComponentGalleryFragmentInjector(appComponent, activityComponent,
          componentGalleryFragment);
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
    public zg.b_2 a(Object instance) {
      return create((FailedDeeplinkDialogFragment) instance);
    }

    public deeplink.FailedDeeplinkDialogSubcomponent create(
        FailedDeeplinkDialogFragment failedDeeplinkDialogFragment) {
      Bg.i_2.a(failedDeeplinkDialogFragment);
      return new FailedDeeplinkDialogSubcomponentImpl(appComponent, activityComponent,
          failedDeeplinkDialogFragment);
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
    public zg.b_2 a(Object instance) {
      return create((AttendeesFragment) instance);
    }

    public presenter.AttendeesSubcomponent create(AttendeesFragment attendeesFragment) {
      Bg.i_2.a(attendeesFragment);
      return new AttendeesSubcomponentImpl(appComponent, activityComponent, attendeesFragment);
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
    public zg.b_2 a(Object instance) {
      return create((eventui.EventFragment) instance);
    }

    public events.EventSubcomponent create(eventui.EventFragment eventFragment) {
      Bg.i_2.a(eventFragment);
      return new EventSubcomponentImpl(appComponent, activityComponent, meetingComponent,
          eventFragment);
    }
  }

  /**
   * Activity-level component for MainActivity. The provider fields stay null until the initialize
   * methods fill them. The ViewModel factory methods read those fields at call time, so they
   * depend on initialization having finished.
   */
  private static final class ActivityComponentImpl implements homedi.MainActivitySubcomponent {
    private Bg.j_2 fifthTabFactoryProvider;

    private Bg.j_2 firstActivityProvider;

    private Bg.j_2 secondActivityProvider;

    private Bg.j_2 thirdActivityProvider;

    private Bg.j_2 fourthActivityProvider;

    private Bg.j_2 fifthActivityProvider;

    private Bg.j_2 itemFactoryProvider;

    private Bg.j_2 sixthActivityProvider;

    private Bg.j_2 seventhActivityProvider;

    private Bg.j_2 eighthActivityProvider;

    private Bg.j_2 deeplinkFactoryProvider;

    private Bg.j_2 ninthActivityProvider;

    private Bg.j_2 failedDeeplinkDialogFactoryProvider;

    private Bg.j_2 tenthActivityProvider;

    private Bg.j_2 componentGalleryFactoryProvider;

    private Bg.j_2 eleventhActivityProvider;

    private Bg.j_2 encryptionKeyUseCaseProvider;

    private Bg.j_2 twelfthActivityProvider;

    private Bg.j_2 encryptionSetupUseCaseProvider;

    private Bg.j_2 thirteenthActivityProvider;

    private Bg.j_2 encryptionStatusUseCaseProvider;

    private Bg.j_2 fourteenthActivityProvider;

    private Bg.j_2 fifteenthActivityProvider;

    private Bg.j_2 encryptionRepositoryProvider;

    private Bg.j_2 sixteenthActivityProvider;

    private Bg.j_2 meetingRepositoryProvider;

    private Bg.j_2 seventeenthActivityProvider;

    private Bg.j_2 observeMeetingUseCaseProvider;

    private Bg.j_2 agendaRepositoryProvider;

    private Bg.j_2 attendeeRepositoryProvider;

    private Bg.j_2 eighteenthActivityProvider;

    private Bg.j_2 agendaItemsUseCaseProvider;

    private Bg.j_2 cyveVelStateProvider;

    private Bg.j_2 nineteenthActivityProvider;

    private Bg.j_2 twentiethActivityProvider;

    private Bg.j_2 secondScreenFactoryProvider;

    private Bg.j_2 secondPanelFactoryProvider;

    private Bg.j_2 firstPanelFactoryProvider;

    private Bg.j_2 fileViewerSixthDependencyProvider;

    private Bg.j_2 sheetFactoryProvider;

    private Bg.j_2 fileViewerNinthDependencyProvider;

    private Bg.j_2 fifthPageFactoryProvider;

    private Bg.j_2 fourthPageFactoryProvider;

    private Bg.j_2 twentyFirstActivityProvider;

    private Bg.j_2 twentySecondActivityProvider;

    private Bg.j_2 boardFirstDependencyProvider;

    private Bg.j_2 twentyThirdActivityProvider;

    private Bg.j_2 twentyFourthActivityProvider;

    private Bg.j_2 fourthTabFactoryProvider;

    private Bg.j_2 twentyFifthActivityProvider;

    private Bg.j_2 twentySixthActivityProvider;

    private final AppComponentImpl appComponent;

    private final MainActivity mainActivity;

    // ViewModel factories keyed by the ViewModel class they create
    private Map viewModelProviders() {
      // Keys must be distinct, because Guava's ImmutableMap builder throws
      // IllegalArgumentException from build() on a duplicate key. 14 matches the number of entries
      // below. It is only a sizing hint, so adding an entry without raising it still works. A new
      // map and a new set of factories are built on every call.
      return com.google.common.collect.ImmutableMap.builderWithExpectedSize(14)
          .put(ch.velsator.boardroom.feature.encryption.EncryptionViewModel.class,
              encryptionViewModelFactory())
          .put(CyveVelViewModel.class, cyveVelViewModelFactory())
          .put(ch.velsator.boardroom.feature.ralveren.RalveRenViewModel.class,
              ralveRenViewModelFactory())
          .put(ch.velsator.boardroom.feature.fileviewer.FileViewerViewModel.class,
              fileViewerViewModelFactory())
          .put(fileviewerui.FilePageViewModel.class, filePageViewModelFactory())
          .put(overview.OverviewViewModel.class, overviewViewModelFactory())
          .put(details.DetailsViewModel.class, detailsViewModelFactory())
          .put(ch.velsator.boardroom.feature.library.filedetails.FileDetailsViewModel.class,
              fileDetailsViewModelFactory())
          .put(ch.velsator.boardroom.feature.library.addfile.AddFileViewModel.class,
              addFileViewModelFactory())
          .put(listing.ListingViewModel.class, listingViewModelFactory())
          .put(board.BoardViewModel.class, boardViewModelFactory())
          .put(tasks.TasksViewModel.class, tasksViewModelFactory())
          .put(ch.velsator.boardroom.feature.mirira.changestatus.ChangeStatusViewModel.class,
              changeStatusViewModelFactory())
          .put(ch.velsator.boardroom.feature.videocall.VideoCallViewModel.class,
              videoCallViewModelFactory())
          .build();
    }

    /**
     * Accessors like this let nested factories and subcomponents read this component's fields.
     * They return the field as it is, which is null before initialization.
     */
    static Bg.j_2 twentyFifthActivityProviderOf(ActivityComponentImpl component) {
      return component.twentyFifthActivityProvider;
    }

    /**
     * Arguments are positional and must follow the factory constructor's order. Several share one
     * declared type, so a swap still compiles. Providers are passed rather than their values, so
     * no get() is called here. meetingRepositoryProvider and observeMeetingUseCaseProvider are set
     * only in initializeRemainingProviders.
     */
    private meetingflowui.CyveVelViewModel_Factory cyveVelViewModelFactory() {
      return new meetingflowui.CyveVelViewModel_Factory(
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

    static Bg.j_2 twentySixthActivityProviderOf(ActivityComponentImpl component) {
      return component.twentySixthActivityProvider;
    }

    private addfileui.AddFileViewModel_Factory addFileViewModelFactory() {
      return new addfileui.AddFileViewModel_Factory(
          AppComponentImpl.eighthAppDependencyOf(appComponent),
          AppComponentImpl.ninthAppDependencyOf(appComponent),
          AppComponentImpl.tenthAppDependencyOf(appComponent),
          AppComponentImpl.seventhAppDependencyOf(appComponent),
          AppComponentImpl.contextProviderOf(appComponent),
          AppComponentImpl.loggerProviderOf(appComponent));
    }

    static Bg.j_2 twentyFourthActivityProviderOf(ActivityComponentImpl component) {
      return component.twentyFourthActivityProvider;
    }

    /**
     * The context is resolved with get() at construction, so the channels hold that instance.
     */
    private notifications.NotificationChannels notificationChannels() {
      return new notifications.NotificationChannels(
          (Context) AppComponentImpl.contextProviderOf(appComponent).get());
    }

    static Bg.j_2 sheetFactoryProviderOf(ActivityComponentImpl component) {
      return component.sheetFactoryProvider;
    }

    /**
     * Config and logger are resolved now with get(). The eleventh app dependency is passed as-is.
     */
    private endpoints.EndpointClient endpointClient() {
      return new endpoints.EndpointClient(
          (ch.velsator.boardroom.core.endpoint.EndpointConfig) AppComponentImpl.endpointConfigProviderOf(appComponent).get(),
          AppComponentImpl.eleventhAppDependencyOf(appComponent),
          (logging.Logger) AppComponentImpl.loggerProviderOf(appComponent).get());
    }

    static Bg.j_2 fourthTabFactoryProviderOf(ActivityComponentImpl component) {
      return component.fourthTabFactoryProvider;
    }

    /**
     * Mixes app-level accessors with four activity providers that initializeRemainingProviders
     * sets. Read before that method runs, those four are null.
     */
    private encryptionui.EncryptionViewModel_Factory encryptionViewModelFactory() {
      return new encryptionui.EncryptionViewModel_Factory(
          AppComponentImpl.twelfthAppDependencyOf(appComponent), encryptionKeyUseCaseProvider,
          encryptionSetupUseCaseProvider, AppComponentImpl.thirteenthAppDependencyOf(appComponent),
          encryptionStatusUseCaseProvider, AppComponentImpl.fourteenthAppDependencyOf(appComponent),
          encryptionRepositoryProvider, AppComponentImpl.fifthAppDependencyOf(appComponent),
          AppComponentImpl.fifteenthAppDependencyOf(appComponent),
          AppComponentImpl.sixteenthAppDependencyOf(appComponent),
          AppComponentImpl.loggerProviderOf(appComponent));
    }

    static Bg.j_2 itemFactoryProviderOf(ActivityComponentImpl component) {
      return component.itemFactoryProvider;
    }

    private changestatusui.ChangeStatusViewModel_Factory changeStatusViewModelFactory() {
      return new changestatusui.ChangeStatusViewModel_Factory(
          AppComponentImpl.seventeenthAppDependencyOf(appComponent), changeStatusDependencyProvider,
          AppComponentImpl.fifthAppDependencyOf(appComponent),
          AppComponentImpl.loggerProviderOf(appComponent));
    }

    static Bg.j_2 thirdCardFactoryProviderOf(ActivityComponentImpl component) {
      return component.thirdCardFactoryProvider;
    }

    /**
     * Two activity providers plus the logger, in the constructor's order.
     */
    private tasks.TasksViewModel_Factory tasksViewModelFactory() {
      return new tasks.TasksViewModel_Factory(tasksFirstDependencyProvider,
          tasksSecondDependencyProvider, AppComponentImpl.loggerProviderOf(appComponent));
    }

    static Bg.j_2 firstPanelFactoryProviderOf(ActivityComponentImpl component) {
      return component.firstPanelFactoryProvider;
    }

    private board.BoardViewModel_Factory boardViewModelFactory() {
      // DispatcherProvider_Factory.create() takes no arguments and needs nothing from either
      // component.
      return new board.BoardViewModel_Factory(AppComponentImpl.fifthAppDependencyOf(appComponent),
          coroutines.DispatcherProvider_Factory.create(), boardFirstDependencyProvider,
          AppComponentImpl.eighteenthAppDependencyOf(appComponent),
          AppComponentImpl.nineteenthAppDependencyOf(appComponent),
          AppComponentImpl.twentiethAppDependencyOf(appComponent),
          AppComponentImpl.loggerProviderOf(appComponent), boardSecondDependencyProvider);
    }

    static Bg.j_2 secondPanelFactoryProviderOf(ActivityComponentImpl component) {
      return component.secondPanelFactoryProvider;
    }

    /**
     * The flag is read once, at construction. The options object keeps that Boolean, and later
     * values from the provider do not reach an existing instance.
     */
    private encryptionui.EncryptionOptions encryptionOptions() {
      return new encryptionui.EncryptionOptions(
          (Boolean) AppComponentImpl.encryptionEnabledProviderOf(appComponent).get());
    }

    static Bg.j_2 thirdSectionFactoryProviderOf(ActivityComponentImpl component) {
      return component.thirdSectionFactoryProvider;
    }

    /**
     * Each call builds its own NotificationFilter, NotificationSettings and NotificationChannels.
     * notificationFilter() builds a second NotificationSettings, so the presenter and its filter
     * hold separate settings objects. Both settings objects read the same secure storage and
     * shared preferences providers.
     */
    private notifications.NotificationPresenter notificationPresenter() {
      return new notifications.NotificationPresenter(
          (Context) AppComponentImpl.contextProviderOf(appComponent).get(), notificationFilter(),
          (analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProviderOf(appComponent).get(),
          notificationSettings(), notificationChannels(),
          AppComponentImpl.twentyFirstAppDependencyOf(appComponent));
    }

    static Bg.j_2 fourthSectionFactoryProviderOf(ActivityComponentImpl component) {
      return component.fourthSectionFactoryProvider;
    }

    /**
     * Each call builds new BuildDetails and DeviceDetails, so callers of deviceInfoProviderOf do
     * not share them.
     */
    private deviceinfo.DeviceInfoProvider deviceInfoProvider() {
      return new deviceinfo.DeviceInfoProvider(
          AppComponentImpl.twentySecondAppDependencyOf(appComponent), buildDetails(),
          deviceDetails());
    }

    static Bg.j_2 secondScreenFactoryProviderOf(ActivityComponentImpl component) {
      return component.secondScreenFactoryProvider;
    }

    /**
     * Only two arguments. The second is an activity-level provider field, so it follows the same
     * initialization rule as the others.
     */
    private videocallui.VideoCallViewModel_Factory videoCallViewModelFactory() {
      return new videocallui.VideoCallViewModel_Factory(
          AppComponentImpl.secondAppDependencyOf(appComponent), videoCallDependencyProvider);
    }

    static Bg.j_2 fifthTabFactoryProviderOf(ActivityComponentImpl component) {
      return component.fifthTabFactoryProvider;
    }

    /**
     * Built anew on every call, together with its map of 14 ViewModel factories.
     * viewModelFactoryOf therefore gives each caller its own instance.
     */
    private viewmodel.ViewModelFactory viewModelFactory() {
      return new viewmodel.ViewModelFactory(viewModelProviders(), viewModelFactoryOptions());
    }

    static Bg.j_2 secondDialogFactoryProviderOf(ActivityComponentImpl component) {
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

    static Bg.j_2 firstListFactoryProviderOf(ActivityComponentImpl component) {
      return component.firstListFactoryProvider;
    }

    static AppComponentImpl appComponentOf(ActivityComponentImpl component) {
      return component.appComponent;
    }

    static Bg.j_2 secondListFactoryProviderOf(ActivityComponentImpl component) {
      return component.secondListFactoryProvider;
    }

    static MainActivity mainActivityOf(ActivityComponentImpl component) {
      return component.mainActivity;
    }

    static Bg.j_2 fourthListFactoryProviderOf(ActivityComponentImpl component) {
      return component.fourthListFactoryProvider;
    }

    static Bg.j_2 attendeesFactoryProviderOf(ActivityComponentImpl component) {
      return component.attendeesFactoryProvider;
    }

    static Bg.j_2 fifthListFactoryProviderOf(ActivityComponentImpl component) {
      return component.fifthListFactoryProvider;
    }

    static Bg.j_2 componentGalleryFactoryProviderOf(ActivityComponentImpl component) {
      return component.componentGalleryFactoryProvider;
    }

    static Bg.j_2 fifteenthActivityProviderOf(ActivityComponentImpl component) {
      return component.fifteenthActivityProvider;
    }

    static Bg.j_2 twentiethActivityProviderOf(ActivityComponentImpl component) {
      return component.twentiethActivityProvider;
    }

    static Bg.j_2 secondPresenterFactoryProviderOf(ActivityComponentImpl component) {
      return component.secondPresenterFactoryProvider;
    }

    static Bg.j_2 deeplinkFactoryProviderOf(ActivityComponentImpl component) {
      return component.deeplinkFactoryProvider;
    }

    /**
     * Delegates to dispatchingAndroidInjector(), so each caller gets a freshly built injector
     * rather than a shared one.
     */
    static zg.e_2 androidInjectorOf(ActivityComponentImpl component) {
      return component.dispatchingAndroidInjector();
    }

    static Bg.j_2 twentyEighthActivityProviderOf(ActivityComponentImpl component) {
      return component.twentyEighthActivityProvider;
    }

    static notifications.NotificationHandler notificationHandlerOf(ActivityComponentImpl component) {
      return component.notificationHandler();
    }

    static Bg.j_2 failedDeeplinkDialogFactoryProviderOf(ActivityComponentImpl component) {
      return component.failedDeeplinkDialogFactoryProvider;
    }

    static notifications.NotificationPresenter notificationPresenterOf(
        ActivityComponentImpl component) {
      return component.notificationPresenter();
    }

    static Bg.j_2 firstPageFactoryProviderOf(ActivityComponentImpl component) {
      return component.firstPageFactoryProvider;
    }

    static deviceinfo.DeviceInfoProvider deviceInfoProviderOf(ActivityComponentImpl component) {
      return component.deviceInfoProvider();
    }

    static Bg.j_2 firstCardFactoryProviderOf(ActivityComponentImpl component) {
      return component.firstCardFactoryProvider;
    }

    static viewmodel.ViewModelFactory viewModelFactoryOf(ActivityComponentImpl component) {
      return component.viewModelFactory();
    }

    static Bg.j_2 thirdListFactoryProviderOf(ActivityComponentImpl component) {
      return component.thirdListFactoryProvider;
    }

    /**
     * The activity passed in is the one this component was created with. The two coordinator
     * providers, the session store and the analytics tracker are all resolved here with get(). The
     * coordinator therefore holds those instances, not the providers.
     */
    private mainactivity.MainActivityCoordinator mainActivityCoordinator() {
      return new mainactivity.MainActivityCoordinator(mainActivity,
          (wc.e_2) coordinatorFirstDependencyProvider.get(),
          AppComponentImpl.twentySixthAppDependencyOf(appComponent),
          (sd.c_2) coordinatorSecondDependencyProvider.get(),
          (sessions.SessionStore) AppComponentImpl.sessionStoreProviderOf(appComponent).get(),
          (analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProviderOf(appComponent).get());
    }

    static Bg.j_2 thirdPanelFactoryProviderOf(ActivityComponentImpl component) {
      return component.thirdPanelFactoryProvider;
    }

    private notifications.NotificationFilter notificationFilter() {
      return new notifications.NotificationFilter(
          AppComponentImpl.twentyFirstAppDependencyOf(appComponent), notificationSettings());
    }

    static Bg.j_2 firstDialogFactoryProviderOf(ActivityComponentImpl component) {
      return component.firstDialogFactoryProvider;
    }

    /**
     * Rebuilt on every call from injectorFactories(). The second map passed here is always empty.
     */
    private zg.e_2 dispatchingAndroidInjector() {
      return zg.f_2.a(injectorFactories(), com.google.common.collect.ImmutableMap.of());
    }

    static Bg.j_2 twentySeventhActivityProviderOf(ActivityComponentImpl component) {
      return component.twentySeventhActivityProvider;
    }

    /**
     * Builds its own NotificationPresenter, which is a different object from the one
     * notificationPresenterOf returns.
     */
    private notifications.NotificationHandler notificationHandler() {
      return new notifications.NotificationHandler(notificationPresenter(),
          (Context) AppComponentImpl.contextProviderOf(appComponent).get(),
          AppComponentImpl.twentyFirstAppDependencyOf(appComponent));
    }

    static Bg.j_2 fileViewerFifthDependencyProviderOf(ActivityComponentImpl component) {
      return component.fileViewerFifthDependencyProvider;
    }

    private fileviewerui.FilePageViewModel_Factory filePageViewModelFactory() {
      return new fileviewerui.FilePageViewModel_Factory(
          AppComponentImpl.fifthAppDependencyOf(appComponent),
          AppComponentImpl.firstAppDependencyOf(appComponent),
          AppComponentImpl.loggerProviderOf(appComponent));
    }

    static Bg.j_2 secondCardFactoryProviderOf(ActivityComponentImpl component) {
      return component.secondCardFactoryProvider;
    }

    /**
     * Nineteen positional arguments in the factory constructor's order. Activity providers and app
     * accessors are interleaved, and the activity fields share one declared type, so swapping two
     * of them compiles without complaint.
     */
    private fileviewerui.FileViewerViewModel_Factory fileViewerViewModelFactory() {
      return new fileviewerui.FileViewerViewModel_Factory(fileViewerFirstDependencyProvider,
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

    static Bg.j_2 secondPageFactoryProviderOf(ActivityComponentImpl component) {
      return component.secondPageFactoryProvider;
    }

    /**
     * Secure storage and shared preferences are both resolved when the settings object is built.
     * Each call resolves them again for a new instance.
     */
    private notifications.NotificationSettings notificationSettings() {
      return new notifications.NotificationSettings(
          (storage.SecureStorage) AppComponentImpl.secureStorageProviderOf(appComponent).get(),
          (SharedPreferences) AppComponentImpl.sharedPreferencesProviderOf(appComponent).get());
    }

    static Bg.j_2 thirdPageFactoryProviderOf(ActivityComponentImpl component) {
      return component.thirdPageFactoryProvider;
    }

    private deviceinfo.DeviceDetails deviceDetails() {
      return new deviceinfo.DeviceDetails(
          (Context) AppComponentImpl.contextProviderOf(appComponent).get());
    }

    static Bg.j_2 fourthPageFactoryProviderOf(ActivityComponentImpl component) {
      return component.fourthPageFactoryProvider;
    }

    private deviceinfo.BuildDetails buildDetails() {
      return new deviceinfo.BuildDetails(AppComponentImpl.twentyThirdAppDependencyOf(appComponent));
    }

    static Bg.j_2 fifthPageFactoryProviderOf(ActivityComponentImpl component) {
      return component.fifthPageFactoryProvider;
    }

    private listing.ListingViewModel_Factory listingViewModelFactory() {
      return new listing.ListingViewModel_Factory(
          AppComponentImpl.eighteenthAppDependencyOf(appComponent),
          AppComponentImpl.loggerProviderOf(appComponent));
    }

    static Bg.j_2 sixthPageFactoryProviderOf(ActivityComponentImpl component) {
      return component.sixthPageFactoryProvider;
    }

    // Providers for the fragment injector factories
    private void initializeInjectorFactories(homedi.MainActivityModule module,
        MainActivity activity) {
      // Each get() returns a new factory object, so two lookups never receive the same one. Every
      // entry below follows this pattern and passes along the app component and this activity's
      // component.
      firstScreenFactoryProvider = new Bg.j_2() {
        @Override
        public screens.FirstScreenSubcomponent.Factory get() {
          return new FirstScreenSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      secondScreenFactoryProvider = new Bg.j_2() {
        @Override
        public screens.SecondScreenSubcomponent.Factory get() {
          return new SecondScreenSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      thirdScreenFactoryProvider = new Bg.j_2() {
        @Override
        public screens.ThirdScreenSubcomponent.Factory get() {
          return new ThirdScreenSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      secondPanelFactoryProvider = new Bg.j_2() {
        @Override
        public panels.SecondPanelSubcomponent.Factory get() {
          return new SecondPanelSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      thirdPanelFactoryProvider = new Bg.j_2() {
        @Override
        public panels.ThirdPanelSubcomponent.Factory get() {
          return new ThirdPanelSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      firstPanelFactoryProvider = new Bg.j_2() {
        @Override
        public panels.FirstPanelSubcomponent.Factory get() {
          return new FirstPanelSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      secondDialogFactoryProvider = new Bg.j_2() {
        @Override
        public dialogs.SecondDialogSubcomponent.Factory get() {
          return new SecondDialogSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      firstDialogFactoryProvider = new Bg.j_2() {
        @Override
        public dialogs.FirstDialogSubcomponent.Factory get() {
          return new FirstDialogSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      sheetFactoryProvider = new Bg.j_2() {
        @Override
        public sheets.SheetSubcomponent.Factory get() {
          return new SheetSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      sixthPageFactoryProvider = new Bg.j_2() {
        @Override
        public pages.SixthPageSubcomponent.Factory get() {
          return new SixthPageSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      fifthPageFactoryProvider = new Bg.j_2() {
        @Override
        public pages.FifthPageSubcomponent.Factory get() {
          return new FifthPageSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      firstPageFactoryProvider = new Bg.j_2() {
        @Override
        public pages.FirstPageSubcomponent.Factory get() {
          return new FirstPageSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      fourthPageFactoryProvider = new Bg.j_2() {
        @Override
        public pages.FourthPageSubcomponent.Factory get() {
          return new FourthPageSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      secondPageFactoryProvider = new Bg.j_2() {
        @Override
        public pages.SecondPageSubcomponent.Factory get() {
          return new SecondPageSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      thirdPageFactoryProvider = new Bg.j_2() {
        @Override
        public pages.ThirdPageSubcomponent.Factory get() {
          return new ThirdPageSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      seventhPageFactoryProvider = new Bg.j_2() {
        @Override
        public pages.SeventhPageSubcomponent.Factory get() {
          return new SeventhPageSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      fourthListFactoryProvider = new Bg.j_2() {
        @Override
        public lists.FourthListSubcomponent.Factory get() {
          return new FourthListSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      thirdListFactoryProvider = new Bg.j_2() {
        @Override
        public lists.ThirdListSubcomponent.Factory get() {
          return new ThirdListSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      secondListFactoryProvider = new Bg.j_2() {
        @Override
        public lists.SecondListSubcomponent.Factory get() {
          return new SecondListSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      firstListFactoryProvider = new Bg.j_2() {
        @Override
        public lists.FirstListSubcomponent.Factory get() {
          return new FirstListSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      fifthListFactoryProvider = new Bg.j_2() {
        @Override
        public lists.FifthListSubcomponent.Factory get() {
          return new FifthListSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      fourthTabFactoryProvider = new Bg.j_2() {
        @Override
        public tabs.FourthTabSubcomponent.Factory get() {
          return new FourthTabSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      secondTabFactoryProvider = new Bg.j_2() {
        @Override
        public tabs.SecondTabSubcomponent.Factory get() {
          return new SecondTabSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      fifthTabFactoryProvider = new Bg.j_2() {
        @Override
        public tabs.FifthTabSubcomponent.Factory get() {
          return new FifthTabSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      thirdTabFactoryProvider = new Bg.j_2() {
        @Override
        public tabs.ThirdTabSubcomponent.Factory get() {
          return new ThirdTabSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
    }

    static Bg.j_2 firstScreenFactoryProviderOf(ActivityComponentImpl component) {
      return component.firstScreenFactoryProvider;
    }

    // Remaining injector factories, then the providers backing the ViewModel factories
    private void initializeRemainingProviders(homedi.MainActivityModule module,
        MainActivity activity) {
      // Continues the factory providers with the remaining tab, presenter, card, item, section,
      // deeplink and gallery factories. They use the same pattern as initializeInjectorFactories:
      // a new factory on every get().
      firstTabFactoryProvider = new Bg.j_2() {
        @Override
        public tabs.FirstTabSubcomponent.Factory get() {
          return new FirstTabSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      firstPresenterFactoryProvider = new Bg.j_2() {
        @Override
        public presenter.FirstPresenterSubcomponent.Factory get() {
          return new FirstPresenterSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      secondPresenterFactoryProvider = new Bg.j_2() {
        @Override
        public presenter.SecondPresenterSubcomponent.Factory get() {
          return new SecondPresenterSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      attendeesFactoryProvider = new Bg.j_2() {
        @Override
        public presenter.AttendeesSubcomponent.Factory get() {
          return new AttendeesSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      thirdCardFactoryProvider = new Bg.j_2() {
        @Override
        public cards.ThirdCardSubcomponent.Factory get() {
          return new ThirdCardSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      firstCardFactoryProvider = new Bg.j_2() {
        @Override
        public cards.FirstCardSubcomponent.Factory get() {
          return new FirstCardSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      secondCardFactoryProvider = new Bg.j_2() {
        @Override
        public cards.SecondCardSubcomponent.Factory get() {
          return new SecondCardSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      itemFactoryProvider = new Bg.j_2() {
        @Override
        public items.ItemSubcomponent.Factory get() {
          return new ItemSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      fourthSectionFactoryProvider = new Bg.j_2() {
        @Override
        public sections.FourthSectionSubcomponent.Factory get() {
          return new FourthSectionSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      secondSectionFactoryProvider = new Bg.j_2() {
        @Override
        public sections.SecondSectionSubcomponent.Factory get() {
          return new SecondSectionSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      thirdSectionFactoryProvider = new Bg.j_2() {
        @Override
        public sections.ThirdSectionSubcomponent.Factory get() {
          return new ThirdSectionSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      firstSectionFactoryProvider = new Bg.j_2() {
        @Override
        public sections.FirstSectionSubcomponent.Factory get() {
          return new FirstSectionSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      deeplinkFactoryProvider = new Bg.j_2() {
        @Override
        public deeplink.DeeplinkSubcomponent.Factory get() {
          return new DeeplinkSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      // Each get() yields a new FailedDeeplinkDialogSubcomponentFactory bound to this activity and
      // the app component.
      failedDeeplinkDialogFactoryProvider = new Bg.j_2() {
        @Override
        public deeplink.FailedDeeplinkDialogSubcomponent.Factory get() {
          return new FailedDeeplinkDialogSubcomponentFactory(
              ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
              ActivityComponentImpl.activityComponentOf(ActivityComponentImpl.this));
        }
      };
      componentGalleryFactoryProvider = new Bg.j_2() {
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
          AppComponentImpl.sessionStoreProviderOf(appComponent));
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
      // The agenda and attendee repositories both take the thirty-third app dependency. The
      // meeting and agenda item repositories both take the sixth.
      agendaRepositoryProvider = agendadata.AgendaRepository_Factory.create(
          AppComponentImpl.thirtyThirdAppDependencyOf(appComponent));
      attendeeRepositoryProvider = attendeedata.AttendeeRepository_Factory.create(
          AppComponentImpl.thirtyThirdAppDependencyOf(appComponent));
      // Must stay above agendaItemsUseCaseProvider. The next statement passes this field's current
      // value, and moving this line below it would hand over null.
      agendaItemRepositoryProvider = agendadata.AgendaItemRepository_Factory.create(
          AppComponentImpl.sixthAppDependencyOf(appComponent));
      // agendaItemRepositoryProvider is assigned only in this method, just above this line, and
      // has no accessor among the ones shown.
      agendaItemsUseCaseProvider = agendadomain.AgendaItemsUseCase_Factory.create(
          AppComponentImpl.thirtyFourthAppDependencyOf(appComponent), agendaItemRepositoryProvider);
    }

    static Bg.j_2 firstTabFactoryProviderOf(ActivityComponentImpl component) {
      return component.firstTabFactoryProvider;
    }
  }
}
