package app.di2;

import access.AccessPolicy;
import adapters.DelegatingAdapter;
import adapters.ItemBinderFactory;
import adapters.ListItemDecoration;
import adapters.ProvidedDelegatingAdapter;
import adapters.StaticViewHolderFactory;
import adapters.StaticViewHolderFactoryFactory;
import adapters.ViewHolderFactories;
import adapters.ViewHolderFactoriesFactory;
import attendees.AttendeesSubcomponent;
import avatars.SyncUserAvatarsFactory;
import basefragments.BaseBottomSheetMembersInjector;
import basefragments.BaseDialogFragmentMembersInjector;
import basefragments.BaseFragmentMembersInjector;
import ch.velsator.boardroom.component.gallery.ComponentGalleryFragment;
import ch.velsator.boardroom.feature.deeplink.FailedDeeplinkDialogFragment;
import ch.velsator.boardroom.feature.library.addfile.NewFileFragment;
import ch.velsator.boardroom.feature.library.filedetails.LibraryFileDetailsFragment;
import ch.velsator.boardroom.feature.library.labels.filterselection.LabelFilterSelectionFragment;
import ch.velsator.boardroom.feature.library.labels.selection.LabelSelectionFragment;
import ch.velsator.boardroom.feature.library.labels.selection.LabelViewHolderFactory;
import ch.velsator.boardroom.feature.melrivik.attendees.AttendeesFragment;
import ch.velsator.boardroom.feature.roomlist.RoomListFragment;
import ch.velsator.boardroom.feature.mirira.changestatus.MiriRaChangeStatusFragment;
import ch.velsator.boardroom.feature.mirira.details.MiriRaDetailsFragment;
import ch.velsator.boardroom.feature.mirira.filters.FiltersBottomSheetFragment;
import ch.velsator.boardroom.feature.mirira.overview.MiriRaOverviewFragment;
import ch.velsator.boardroom.feature.mirira.teaser.MiriRaTeaserRequestDetailsFragment;
import ch.velsator.boardroom.sync.cleanup.CleanupWorker;
import ch.velsator.boardroom.sync.worker.network.downsync.UserStatesSyncWorker;
import changestatus.ChangeStatusMembersInjector;
import cleanup.CleanupWorkerMembersInjector;
import cleanup.CleanupWorkerSubcomponent;
import cleanupdata.CleanupRepository;
import connection.ConnectionMonitor;
import deeplink.FailedDeeplinkDialogFragmentSubcomponent;
import detailsextras.LinkedFileViewHolderFactory;
import detailsextras.StatusViewHolderFactory;
import detailsitems.AttachmentViewHolderFactory;
import detailsitems.DetailsViewHolderFactory;
import detailsitems.DiscussionViewHolderFactory;
import features.FeatureToggles;
import app.cleanup.FileCleaner;
import filedetailsmodel.FileDetailsPresenterFactory;
import filteritems.FilterGroupViewHolderFactoryFactory;
import filteritems.FilterHeaderViewHolderFactoryFactory;
import filters.FilterItemDecoration;
import filters.FiltersBottomSheetMembersInjector;
import gallery.ComponentGalleryFragmentSubcomponent;
import images.ImageLoader;
import labelfilter.LabelFilterSectionViewHolderFactory;
import labelfilter.LabelFilterSelectionMembersInjector;
import labelfilter.LabelFilterTitleViewHolderFactory;
import labelfilter.LabelFilterViewHolderFactory;
import labelselection.LabelSelectionMembersInjector;
import library.LabelFilterSelectionComponent;
import library.LabelSelectionComponent;
import library.LibraryFileDetailsComponent;
import library.NewFileComponent;
import libraryfiledetails.FileDetailsActions;
import libraryfiledetails.LibraryFileDetailsMembersInjector;
import navigation.ScreenNavigator;
import newfile.NewFileMembersInjector;
import overview.OverviewItemViewHolderFactory;
import overview.OverviewMembersInjector;
import overviewactions.OverviewActionDelegate;
import overviewactions.OverviewActionHandler;
import overviewactions.OverviewLoaderFactory;
import placeholders.PlaceholderViewHolderFactory;
import placeholders.PlaceholderViewHolderFactoryFactory;
import roomlist.RoomListSubcomponent;
import rooms.RoomListMembersInjector;
import rooms.RoomPlaceholderViewHolderFactory;
import rooms.RoomSectionViewHolderFactory;
import rooms.RoomViewHolderFactory;
import roomsettings.RoomListSettings;
import taskdetails.TaskDetailsMembersInjector;
import mirira.ChangeStatusSubcomponent;
import mirira.DetailsSubcomponent;
import mirira.FiltersSubcomponent;
import mirira.OverviewSubcomponent;
import mirira.TeaserSubcomponent;
import taskscoordination.MiriRaCoordinator;
import taskscoordination.MiriRaCoordinatorFactory;
import teaser.TeaserRequestDetailsMembersInjector;
import app.analytics.EventTracker;
import sync3.OwnUserWorkerSubcomponent;
import usersync.UserStatesSyncWorkerComponent;
import userstates.ModelImpl;
import userstates.UserStatesStore;

import java.util.Map;
import java.util.Optional;

public abstract class AppComponent2 {
  // Provider handed out for optional bindings that have no value.
  private static final Bg.j_2 ABSENT_OPTIONAL_PROVIDER = Bg.f_2.a(Optional.empty());

  /**
   * Injects a UserStatesSyncWorker with the sync manager, the user-states store and a model. One
   * instance serves one worker. The worker is only handed to initialize, which does not keep it.
   */
  private static final class UserStatesSyncWorkerInjector implements OwnUserWorkerSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final UserStatesSyncWorkerInjector self;

    private Bg.j_2 syncUserAvatarsProvider;

    private UserStatesSyncWorkerInjector(AppComponentImpl appComponentImpl, UserStatesSyncWorker userStatesSyncWorker) {
      this.self = this;
      this.appComponentImpl = appComponentImpl;
      initialize(userStatesSyncWorker);
    }

    private void initialize(UserStatesSyncWorker userStatesSyncWorker) {
      // Built once per worker subcomponent from the app's sync API, local database and sync
      // dispatcher providers. model() reads this field, so the field must be set before inject
      // runs. The constructor guarantees that by calling initialize first.
      this.syncUserAvatarsProvider = SyncUserAvatarsFactory.create(AppComponentImpl.syncApiProvider(this.appComponentImpl), AppComponentImpl.localDatabaseProvider(this.appComponentImpl), AppComponentImpl.syncDispatcherProvider(this.appComponentImpl));
    }

    private UserStatesSyncWorker injectUserStatesSyncWorker(UserStatesSyncWorker instance) {
      UserStatesSyncWorkerComponent.injectSyncManager(instance, AppComponentImpl.syncManager(this.appComponentImpl));
      // get() yields an untyped value that is cast here. A binding of any other type throws
      // ClassCastException at this line.
      UserStatesSyncWorkerComponent.injectUserStatesStore(instance, (UserStatesStore) AppComponentImpl.userStatesStoreProvider(this.appComponentImpl).get());
      UserStatesSyncWorkerComponent.injectModel(instance, model());
      return instance;
    }

    private ModelImpl model() {
      // A new ModelImpl on every call. All of them share the one avatars provider built in
      // initialize.
      return new ModelImpl(this.syncUserAvatarsProvider);
    }

    @Override
    public void a(Object instance) {
      // Entry point for callers holding an untyped instance. Anything that is not a
      // UserStatesSyncWorker throws ClassCastException before any field is touched.
      inject((UserStatesSyncWorker) instance);
    }

    public void inject(UserStatesSyncWorker userStatesSyncWorker) {
      injectUserStatesSyncWorker(userStatesSyncWorker);
    }
  }

  /**
   * Creates one UserStatesSyncWorkerInjector per worker. All of them are bound to the app
   * component given at construction.
   */
  private static final class UserStatesSyncWorkerSubcomponentFactory implements OwnUserWorkerSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private UserStatesSyncWorkerSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public zg.b_2 a(Object instance) {
      // Anything that is not a UserStatesSyncWorker throws ClassCastException here, and no
      // injector is created.
      return create((UserStatesSyncWorker) instance);
    }

    public OwnUserWorkerSubcomponent create(UserStatesSyncWorker instance) {
      Bg.i_2.a(instance);
      return new UserStatesSyncWorkerInjector(this.appComponentImpl, instance);
    }
  }

  /**
   * Injects a CleanupWorker. The repository and identifier come from the worker-scope component.
   * The settings, file store and file registry come from the app component. The worker passed to
   * the constructor is not stored.
   */
  private static final class CleanupWorkerInjector implements CleanupWorkerSubcomponent {
    private final AppComponentImpl componentImpl;

    private final WorkerScopeComponentImpl activityImpl;

    private final CleanupWorkerInjector self;

    private CleanupWorkerInjector(AppComponentImpl componentImpl, WorkerScopeComponentImpl activityImpl, CleanupWorker cleanupWorker) {
      this.self = this;
      this.componentImpl = componentImpl;
      this.activityImpl = activityImpl;
    }

    /**
     * A new FileCleaner on every call, over the app's file store and file registry.
     */
    private FileCleaner fileCleaner() {
      return new FileCleaner(AppComponentImpl.fileStore(this.componentImpl), AppComponentImpl.fileRegistry(this.componentImpl));
    }

    private CleanupWorker injectCleanupWorker(CleanupWorker instance) {
      CleanupWorkerMembersInjector.injectCleanupRepository(instance, (CleanupRepository) WorkerScopeComponentImpl.cleanupRepositoryProvider(this.activityImpl).get());
      CleanupWorkerMembersInjector.injectCleanupSettings(instance, AppComponentImpl.cleanupSettings(this.componentImpl));
      CleanupWorkerMembersInjector.injectFileCleaner(instance, fileCleaner());
      // The identifier binding must yield a String, or the cast throws ClassCastException here.
      CleanupWorkerMembersInjector.injectIdentifier(instance, (String) WorkerScopeComponentImpl.identifierProvider(this.activityImpl).get());
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((CleanupWorker) instance);
    }

    public void inject(CleanupWorker cleanupWorker) {
      injectCleanupWorker(cleanupWorker);
    }
  }

  /**
   * Holds both the app and the worker-scope components, so each injector it creates can reach
   * bindings of either scope.
   */
  private static final class CleanupWorkerSubcomponentFactory implements CleanupWorkerSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final WorkerScopeComponentImpl workerScopeComponentImpl;

    private CleanupWorkerSubcomponentFactory(AppComponentImpl appComponentImpl, WorkerScopeComponentImpl workerScopeComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.workerScopeComponentImpl = workerScopeComponentImpl;
    }

    @Override
    public zg.b_2 a(Object instance) {
      return create((CleanupWorker) instance);
    }

    public CleanupWorkerSubcomponent create(CleanupWorker instance) {
      Bg.i_2.a(instance);
      return new CleanupWorkerInjector(this.appComponentImpl, this.workerScopeComponentImpl, instance);
    }
  }

  /**
   * Creates the gallery injector for one fragment. It is bound to the app and activity components
   * this factory was made with.
   */
  private static final class ComponentGalleryFragmentSubcomponentFactory implements ComponentGalleryFragmentSubcomponent.Builder {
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

    public ComponentGalleryFragmentSubcomponent create(ComponentGalleryFragment instance) {
      Bg.i_2.a(instance);
      return new ComponentGalleryFragmentInjector(this.appComponentImpl, this.activityComponentImpl, instance);
    }
  }

  /**
   * Fills only the base dialog fields, the android injector and the fragment dependencies, both
   * from the activity component. The fragment passed to the constructor is not stored.
   */
  private static final class FailedDeeplinkDialogFragmentInjector implements FailedDeeplinkDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FailedDeeplinkDialogFragmentInjector self;

    private FailedDeeplinkDialogFragmentInjector(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl,
        FailedDeeplinkDialogFragment failedDeeplinkDialogFragment) {
      this.self = this;
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    private FailedDeeplinkDialogFragment injectFailedDeeplinkDialogFragment(
        FailedDeeplinkDialogFragment instance) {
      BaseDialogFragmentMembersInjector.injectAndroidInjector(instance, ActivityComponentImpl.androidInjector(this.activityComponentImpl));
      BaseDialogFragmentMembersInjector.injectFragmentDependencies(instance, ActivityComponentImpl.fragmentDependencies(this.activityComponentImpl));
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((FailedDeeplinkDialogFragment) instance);
    }

    public void inject(FailedDeeplinkDialogFragment failedDeeplinkDialogFragment) {
      injectFailedDeeplinkDialogFragment(failedDeeplinkDialogFragment);
    }
  }

  /**
   * Creates one FailedDeeplinkDialogFragmentInjector per dialog fragment, bound to this factory's
   * components.
   */
  private static final class FailedDeeplinkDialogSubcomponentFactory implements FailedDeeplinkDialogFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private FailedDeeplinkDialogSubcomponentFactory(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public zg.b_2 a(Object instance) {
      return create((FailedDeeplinkDialogFragment) instance);
    }

    public FailedDeeplinkDialogFragmentSubcomponent create(FailedDeeplinkDialogFragment instance) {
      Bg.i_2.a(instance);
      return new FailedDeeplinkDialogFragmentInjector(this.appComponentImpl, this.activityComponentImpl, instance);
    }
  }

  /**
   * Creates the attendees subcomponent for one AttendeesFragment, bound to this factory's
   * components.
   */
  private static final class AttendeesSubcomponentFactory implements AttendeesSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private AttendeesSubcomponentFactory(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public zg.b_2 a(Object instance) {
      return create((AttendeesFragment) instance);
    }

    public AttendeesSubcomponent create(AttendeesFragment instance) {
      Bg.i_2.a(instance);
      return new AttendeesSubcomponentImpl(this.appComponentImpl, this.activityComponentImpl, instance);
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

    private Bg.j_2 fragmentProvider;

    private RoomListFragmentSubcomponent(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl,
        RoomListFragment roomListFragment) {
      this.self = this;
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      initialize(roomListFragment);
    }

    private void initialize(RoomListFragment roomListFragment) {
      this.fragmentProvider = Bg.f_2.a(roomListFragment);
    }

    private DelegatingAdapter adapter() {
      return new DelegatingAdapter(viewHolderFactories());
    }

    private ViewHolderFactories viewHolderFactories() {
      return new ViewHolderFactories(viewHolderFactoryMap());
    }

    // Layout resource id to the factory that builds its view holder.
    private Map viewHolderFactoryMap() {
      // Three layout ids, each mapped to its factory. Every call builds new factories, so no two
      // adapters share a factory instance.
      return com.google.common.collect.q_2.s(2131558627, roomViewHolderFactory(), 2131558628, roomSectionViewHolderFactory(), 2131558629, roomPlaceholderViewHolderFactory());
    }

    private RoomViewHolderFactory roomViewHolderFactory() {
      // fragmentProvider fills two constructor parameters, so both are supplied by the one
      // fragment this subcomponent was created for.
      return new RoomViewHolderFactory(ActivityComponentImpl.roomListHost(this.activityComponentImpl), ItemBinderFactory.create(), this.fragmentProvider, AppComponentImpl.roomRepositoryProvider(this.appComponentImpl), this.fragmentProvider, AppComponentImpl.imageLoaderProvider(this.appComponentImpl));
    }

    private RoomSectionViewHolderFactory roomSectionViewHolderFactory() {
      return new RoomSectionViewHolderFactory(this.fragmentProvider);
    }

    private RoomPlaceholderViewHolderFactory roomPlaceholderViewHolderFactory() {
      return new RoomPlaceholderViewHolderFactory(this.fragmentProvider);
    }

    private RoomListFragment injectRoomListFragment(RoomListFragment instance) {
      Ag.e_2.a(instance, ActivityComponentImpl.androidInjector(this.activityComponentImpl));
      BaseFragmentMembersInjector.injectFragmentDependencies(instance, ActivityComponentImpl.fragmentDependencies(this.activityComponentImpl));
      BaseFragmentMembersInjector.injectFragmentExtensions(instance, com.google.common.collect.r_2.G());
      // adapter() builds a new adapter, a new factories holder and new factories each time. Every
      // fragment instance therefore gets its own set.
      RoomListMembersInjector.injectAdapter(instance, adapter());
      RoomListMembersInjector.injectEventTracker(instance, (EventTracker) AppComponentImpl.eventTrackerProvider(this.appComponentImpl).get());
      RoomListMembersInjector.injectMainActivity(instance, ActivityComponentImpl.mainActivity(this.activityComponentImpl));
      // A new decoration per injection, never shared between fragments.
      RoomListMembersInjector.injectItemDecoration(instance, new ListItemDecoration());
      RoomListMembersInjector.injectRoomListSettings(instance, (RoomListSettings) AppComponentImpl.roomListSettingsProvider(this.appComponentImpl).get());
      RoomListMembersInjector.injectConnectionMonitor(instance, (ConnectionMonitor) AppComponentImpl.connectionMonitorProvider(this.appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(Object instance) {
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
  private static final class MiriRaTeaserRequestDetailsSubcomponent implements TeaserSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final MiriRaTeaserRequestDetailsSubcomponent self;

    private Bg.j_2 coordinatorProvider;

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
      this.coordinatorProvider = Bg.n_2.a(MiriRaCoordinatorFactory.create(ActivityComponentImpl.taskDataSourceProvider(this.activityComponentImpl), ActivityComponentImpl.screenNavigatorProvider(this.activityComponentImpl)));
    }

    private MiriRaTeaserRequestDetailsFragment injectMiriRaTeaserRequestDetailsFragment(
        MiriRaTeaserRequestDetailsFragment instance) {
      Ag.e_2.a(instance, ActivityComponentImpl.androidInjector(this.activityComponentImpl));
      BaseFragmentMembersInjector.injectFragmentDependencies(instance, ActivityComponentImpl.fragmentDependencies(this.activityComponentImpl));
      BaseFragmentMembersInjector.injectFragmentExtensions(instance, com.google.common.collect.r_2.G());
      // The account is handed over through Bg.d_2.a rather than read with get() here, unlike the
      // other bindings in this method.
      TeaserRequestDetailsMembersInjector.injectAccount(instance, Bg.d_2.a(AppComponentImpl.accountProvider(this.appComponentImpl)));
      TeaserRequestDetailsMembersInjector.injectCoordinator(instance, (MiriRaCoordinator) this.coordinatorProvider.get());
      return instance;
    }

    @Override
    public void a(Object instance) {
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

    private Bg.j_2 coordinatorProvider;

    private MiriRaChangeStatusSubcomponent(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl,
        MiriRaChangeStatusFragment miriRaChangeStatusFragment) {
      this.self = this;
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      initialize(miriRaChangeStatusFragment);
    }

    private void initialize(MiriRaChangeStatusFragment miriRaChangeStatusFragment) {
      this.coordinatorProvider = Bg.n_2.a(MiriRaCoordinatorFactory.create(ActivityComponentImpl.taskDataSourceProvider(this.activityComponentImpl), ActivityComponentImpl.screenNavigatorProvider(this.activityComponentImpl)));
    }

    private MiriRaChangeStatusFragment injectMiriRaChangeStatusFragment(
        MiriRaChangeStatusFragment instance) {
      Ag.e_2.a(instance, ActivityComponentImpl.androidInjector(this.activityComponentImpl));
      BaseFragmentMembersInjector.injectFragmentDependencies(instance, ActivityComponentImpl.fragmentDependencies(this.activityComponentImpl));
      BaseFragmentMembersInjector.injectFragmentExtensions(instance, com.google.common.collect.r_2.G());
      ChangeStatusMembersInjector.injectCoordinator(instance, (MiriRaCoordinator) this.coordinatorProvider.get());
      return instance;
    }

    @Override
    public void a(Object instance) {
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

    private Bg.j_2 coordinatorProvider;

    private Bg.j_2 fragmentProvider;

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
      this.coordinatorProvider = Bg.n_2.a(MiriRaCoordinatorFactory.create(ActivityComponentImpl.taskDataSourceProvider(this.activityComponentImpl), ActivityComponentImpl.screenNavigatorProvider(this.activityComponentImpl)));
      this.fragmentProvider = Bg.f_2.a(miriRaDetailsFragment);
    }

    private DelegatingAdapter adapter() {
      return new DelegatingAdapter(viewHolderFactories());
    }

    private ViewHolderFactories viewHolderFactories() {
      return new ViewHolderFactories(viewHolderFactoryMap());
    }

    // Layout resource id to the factory that builds its view holder.
    private Map viewHolderFactoryMap() {
      // The 19 passed to the builder equals the number of entries chained below it. Keep the two
      // in step when a layout is added or removed. Each key must be a distinct layout id, and a
      // layout with no entry here has no factory to build its view holder on this screen.
      return com.google.common.collect.q_2.e(19).c(2131558654, new StaticViewHolderFactory()).c(2131558649, new StaticViewHolderFactory())
          .c(2131558653, attachmentViewHolderFactory()).c(2131558652, new StaticViewHolderFactory()).c(2131558647, detailsViewHolderFactory()).c(2131558648, new StaticViewHolderFactory())
          .c(2131558650, discussionViewHolderFactory()).c(2131558651, new StaticViewHolderFactory()).c(2131558646, new StaticViewHolderFactory())
          .c(2131558664, new PlaceholderViewHolderFactory()).c(2131558657, statusViewHolderFactory()).c(2131558660, new StaticViewHolderFactory())
          .c(2131558658, new StaticViewHolderFactory()).c(2131558659, new StaticViewHolderFactory()).c(2131558656, linkedFileViewHolderFactory())
          .c(2131558661, new StaticViewHolderFactory()).c(2131558663, new StaticViewHolderFactory()).c(2131558665, new PlaceholderViewHolderFactory())
          .c(2131558662, new StaticViewHolderFactory()).a();
    }

    /**
     * The details, linked file and status factories each fetch the app's text formatter when they
     * are built.
     */
    private DetailsViewHolderFactory detailsViewHolderFactory() {
      return new DetailsViewHolderFactory(AppComponentImpl.textFormatter(this.appComponentImpl));
    }

    private DiscussionViewHolderFactory discussionViewHolderFactory() {
      // Discussion rows receive the fragment this subcomponent was created for.
      return new DiscussionViewHolderFactory(this.fragmentProvider);
    }

    private AttachmentViewHolderFactory attachmentViewHolderFactory() {
      // Attachment rows get the same coordinatorProvider field that the fragment's coordinator is
      // read from.
      return new AttachmentViewHolderFactory(this.coordinatorProvider);
    }

    private LinkedFileViewHolderFactory linkedFileViewHolderFactory() {
      return new LinkedFileViewHolderFactory(AppComponentImpl.textFormatter(this.appComponentImpl));
    }

    private StatusViewHolderFactory statusViewHolderFactory() {
      return new StatusViewHolderFactory(AppComponentImpl.textFormatter(this.appComponentImpl));
    }

    private MiriRaDetailsFragment injectMiriRaDetailsFragment(
        MiriRaDetailsFragment instance) {
      Ag.e_2.a(instance, ActivityComponentImpl.androidInjector(this.activityComponentImpl));
      BaseFragmentMembersInjector.injectFragmentDependencies(instance, ActivityComponentImpl.fragmentDependencies(this.activityComponentImpl));
      BaseFragmentMembersInjector.injectFragmentExtensions(instance, com.google.common.collect.r_2.G());
      TaskDetailsMembersInjector.injectAdapter(instance, adapter());
      TaskDetailsMembersInjector.injectScreenNavigator(instance, (ScreenNavigator) ActivityComponentImpl.screenNavigatorProvider(this.activityComponentImpl).get());
      TaskDetailsMembersInjector.injectCoordinator(instance, (MiriRaCoordinator) this.coordinatorProvider.get());
      TaskDetailsMembersInjector.injectEventTracker(instance, (EventTracker) AppComponentImpl.eventTrackerProvider(this.appComponentImpl).get());
      TaskDetailsMembersInjector.injectAccount(instance, Bg.d_2.a(AppComponentImpl.accountProvider(this.appComponentImpl)));
      return instance;
    }

    @Override
    public void a(Object instance) {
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

    private Bg.j_2 coordinatorProvider;

    private Bg.j_2 overviewLoaderProvider;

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
      this.coordinatorProvider = Bg.n_2.a(MiriRaCoordinatorFactory.create(ActivityComponentImpl.taskDataSourceProvider(this.activityComponentImpl), ActivityComponentImpl.screenNavigatorProvider(this.activityComponentImpl)));
      // Built from the same activity task data source as the coordinator provider above.
      this.overviewLoaderProvider = OverviewLoaderFactory.create(ActivityComponentImpl.taskDataSourceProvider(this.activityComponentImpl));
    }

    private DelegatingAdapter adapter() {
      return new DelegatingAdapter(viewHolderFactories());
    }

    private ViewHolderFactories viewHolderFactories() {
      return new ViewHolderFactories(viewHolderFactoryMap());
    }

    /**
     * A single layout id. Its rows are built by a factory that shares the fragment's coordinator
     * provider.
     */
    private Map viewHolderFactoryMap() {
      return com.google.common.collect.q_2.q(2131558666, overviewItemViewHolderFactory());
    }

    private OverviewActionDelegate overviewActionDelegate() {
      // The delegate and the handler both take overviewLoaderProvider, each through its own
      // Bg.d_2.a call.
      return new OverviewActionDelegate(ActivityComponentImpl.activityHost(this.activityComponentImpl), (ImageLoader) AppComponentImpl.imageLoaderProvider(this.appComponentImpl).get(), Bg.d_2.a(this.overviewLoaderProvider), AppComponentImpl.stringResources(this.appComponentImpl), (EventTracker) AppComponentImpl.eventTrackerProvider(this.appComponentImpl).get(), (FeatureToggles) AppComponentImpl.featureTogglesProvider(this.appComponentImpl).get());
    }

    private OverviewActionHandler overviewActionHandler() {
      // Every call builds a new handler around a new delegate. Injection calls this once, so each
      // overview fragment owns exactly one handler and one delegate.
      return new OverviewActionHandler(AppComponentImpl.taskRepository(this.appComponentImpl), (AccessPolicy) ActivityComponentImpl.accessPolicyProvider(this.activityComponentImpl).get(), Bg.d_2.a(this.overviewLoaderProvider), (ScreenNavigator) ActivityComponentImpl.screenNavigatorProvider(this.activityComponentImpl).get(), this.miriRaOverviewFragment, overviewActionDelegate());
    }

    private OverviewItemViewHolderFactory overviewItemViewHolderFactory() {
      // Overview rows get the same coordinatorProvider field that the fragment's coordinator is
      // read from.
      return new OverviewItemViewHolderFactory(this.coordinatorProvider);
    }

    private MiriRaOverviewFragment injectMiriRaOverviewFragment(
        MiriRaOverviewFragment instance) {
      Ag.e_2.a(instance, ActivityComponentImpl.androidInjector(this.activityComponentImpl));
      BaseFragmentMembersInjector.injectFragmentDependencies(instance, ActivityComponentImpl.fragmentDependencies(this.activityComponentImpl));
      BaseFragmentMembersInjector.injectFragmentExtensions(instance, com.google.common.collect.r_2.G());
      OverviewMembersInjector.injectAdapter(instance, adapter());
      OverviewMembersInjector.injectConnectionMonitor(instance, (ConnectionMonitor) AppComponentImpl.connectionMonitorProvider(this.appComponentImpl).get());
      OverviewMembersInjector.injectCoordinator(instance, (MiriRaCoordinator) this.coordinatorProvider.get());
      OverviewMembersInjector.injectEventTracker(instance, (EventTracker) AppComponentImpl.eventTrackerProvider(this.appComponentImpl).get());
      OverviewMembersInjector.injectActionHandler(instance, overviewActionHandler());
      return instance;
    }

    @Override
    public void a(Object instance) {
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

    private Bg.j_2 fragmentProvider;

    private Bg.j_2 filterHeaderProvider;

    private Bg.j_2 filterGroupProvider;

    private Bg.j_2 viewHolderFactoryMapProvider;

    private Bg.j_2 viewHolderFactoriesProvider;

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
      this.fragmentProvider = Bg.f_2.a(filtersBottomSheetFragment);
      this.filterHeaderProvider = FilterHeaderViewHolderFactoryFactory.create(this.fragmentProvider);
      this.filterGroupProvider = FilterGroupViewHolderFactoryFactory.create(AppComponentImpl.textFormatter(this.appComponentImpl));
      // Layout resource id to the provider of its view holder factory.
      this.viewHolderFactoryMapProvider = Bg.g_2.b(4).c(2131558655, this.filterHeaderProvider).c(2131558587, this.filterGroupProvider)
          .c(2131558588, PlaceholderViewHolderFactoryFactory.create()).c(2131558590, StaticViewHolderFactoryFactory.create()).b();
      this.viewHolderFactoriesProvider = ViewHolderFactoriesFactory.create(this.viewHolderFactoryMapProvider);
    }

    /**
     * Unlike the other screens, this adapter gets the factories provider built once in initialize.
     * The other screens pass a map built anew on each call.
     */
    private ProvidedDelegatingAdapter adapter() {
      return new ProvidedDelegatingAdapter(this.viewHolderFactoriesProvider);
    }

    private FiltersBottomSheetFragment injectFiltersBottomSheetFragment(FiltersBottomSheetFragment instance) {
      BaseBottomSheetMembersInjector.injectAndroidInjector(instance, ActivityComponentImpl.androidInjector(this.activityComponentImpl));
      BaseBottomSheetMembersInjector.injectFragmentDependencies(instance, ActivityComponentImpl.fragmentDependencies(this.activityComponentImpl));
      FiltersBottomSheetMembersInjector.injectAdapter(instance, adapter());
      FiltersBottomSheetMembersInjector.injectItemDecoration(instance, new FilterItemDecoration());
      return instance;
    }

    @Override
    public void a(Object instance) {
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

    private Bg.j_2 fragmentProvider;

    private LabelFilterSelectionSubcomponent(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl,
        LabelFilterSelectionFragment labelFilterSelectionFragment) {
      this.self = this;
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      initialize(labelFilterSelectionFragment);
    }

    private void initialize(LabelFilterSelectionFragment labelFilterSelectionFragment) {
      this.fragmentProvider = Bg.f_2.a(labelFilterSelectionFragment);
    }

    private DelegatingAdapter adapter() {
      return new DelegatingAdapter(viewHolderFactories());
    }

    private ViewHolderFactories viewHolderFactories() {
      return new ViewHolderFactories(viewHolderFactoryMap());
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
      return new LabelFilterTitleViewHolderFactory(this.fragmentProvider, AppComponentImpl.labelRepository(this.appComponentImpl), this.fragmentProvider, AppComponentImpl.imageLoaderProvider(this.appComponentImpl));
    }

    private Map viewHolderFactoryMap() {
      // Three layout ids: title, section and filter rows. Every call builds new factories.
      return com.google.common.collect.q_2.s(2131558596, labelFilterTitleViewHolderFactory(), 2131558595, labelFilterSectionViewHolderFactory(), 2131558592, labelFilterViewHolderFactory());
    }

    private LabelFilterSelectionFragment injectLabelFilterSelectionFragment(LabelFilterSelectionFragment instance) {
      BaseBottomSheetMembersInjector.injectAndroidInjector(instance, ActivityComponentImpl.androidInjector(this.activityComponentImpl));
      BaseBottomSheetMembersInjector.injectFragmentDependencies(instance, ActivityComponentImpl.fragmentDependencies(this.activityComponentImpl));
      LabelFilterSelectionMembersInjector.injectAdapter(instance, adapter());
      LabelFilterSelectionMembersInjector.injectStringResources(instance, AppComponentImpl.stringResources(this.appComponentImpl));
      return instance;
    }

    @Override
    public void a(Object instance) {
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

    private Bg.j_2 fragmentProvider;

    private LabelSelectionSubcomponent(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl,
        LabelSelectionFragment labelSelectionFragment) {
      this.self = this;
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      initialize(labelSelectionFragment);
    }

    private void initialize(LabelSelectionFragment labelSelectionFragment) {
      this.fragmentProvider = Bg.f_2.a(labelSelectionFragment);
    }

    private DelegatingAdapter adapter() {
      return new DelegatingAdapter(viewHolderFactories());
    }

    private ViewHolderFactories viewHolderFactories() {
      return new ViewHolderFactories(viewHolderFactoryMap());
    }

    private LabelViewHolderFactory labelViewHolderFactory() {
      return new LabelViewHolderFactory(this.fragmentProvider);
    }

    private Map viewHolderFactoryMap() {
      // The same single layout id and factory type as NewFileSubcomponent, so both screens build
      // label rows the same way.
      return com.google.common.collect.q_2.q(2131558594, labelViewHolderFactory());
    }

    private LabelSelectionFragment injectLabelSelectionFragment(LabelSelectionFragment instance) {
      BaseBottomSheetMembersInjector.injectAndroidInjector(instance, ActivityComponentImpl.androidInjector(this.activityComponentImpl));
      BaseBottomSheetMembersInjector.injectFragmentDependencies(instance, ActivityComponentImpl.fragmentDependencies(this.activityComponentImpl));
      LabelSelectionMembersInjector.injectAdapter(instance, adapter());
      return instance;
    }

    @Override
    public void a(Object instance) {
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

    private Bg.j_2 fragmentProvider;

    private NewFileSubcomponent(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl,
        NewFileFragment newFileFragment) {
      this.self = this;
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      initialize(newFileFragment);
    }

    private void initialize(NewFileFragment newFileFragment) {
      this.fragmentProvider = Bg.f_2.a(newFileFragment);
    }

    private DelegatingAdapter adapter() {
      return new DelegatingAdapter(viewHolderFactories());
    }

    private ViewHolderFactories viewHolderFactories() {
      return new ViewHolderFactories(viewHolderFactoryMap());
    }

    private LabelViewHolderFactory labelViewHolderFactory() {
      return new LabelViewHolderFactory(this.fragmentProvider);
    }

    private Map viewHolderFactoryMap() {
      // The same single layout id and factory type as LabelSelectionSubcomponent.
      return com.google.common.collect.q_2.q(2131558594, labelViewHolderFactory());
    }

    private NewFileFragment injectNewFileFragment(NewFileFragment instance) {
      BaseDialogFragmentMembersInjector.injectAndroidInjector(instance, ActivityComponentImpl.androidInjector(this.activityComponentImpl));
      BaseDialogFragmentMembersInjector.injectFragmentDependencies(instance, ActivityComponentImpl.fragmentDependencies(this.activityComponentImpl));
      NewFileMembersInjector.injectAdapter(instance, adapter());
      return instance;
    }

    @Override
    public void a(Object instance) {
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

    private FileDetailsActions fileDetailsActions() {
      // A new FileDetailsActions on every call, over the app's file repository and string
      // resources and the main activity.
      return new FileDetailsActions(AppComponentImpl.fileRepository(this.appComponentImpl), AppComponentImpl.stringResources(this.appComponentImpl), ActivityComponentImpl.mainActivity(this.activityComponentImpl));
    }

    private FileDetailsPresenterFactory presenterFactory() {
      // The task data source provider is handed through Bg.d_2.a, not resolved here. Every call
      // pairs it with new actions.
      return new FileDetailsPresenterFactory(Bg.d_2.a(ActivityComponentImpl.taskDataSourceProvider(this.activityComponentImpl)), fileDetailsActions());
    }

    private LibraryFileDetailsFragment injectLibraryFileDetailsFragment(LibraryFileDetailsFragment instance) {
      Ag.e_2.a(instance, ActivityComponentImpl.androidInjector(this.activityComponentImpl));
      BaseFragmentMembersInjector.injectFragmentDependencies(instance, ActivityComponentImpl.fragmentDependencies(this.activityComponentImpl));
      BaseFragmentMembersInjector.injectFragmentExtensions(instance, com.google.common.collect.r_2.G());
      LibraryFileDetailsMembersInjector.injectPresenterFactory(instance, presenterFactory());
      LibraryFileDetailsMembersInjector.injectMainActivity(instance, ActivityComponentImpl.mainActivity(this.activityComponentImpl));
      LibraryFileDetailsMembersInjector.injectDownloadManager(instance, AppComponentImpl.downloadManager(this.appComponentImpl));
      LibraryFileDetailsMembersInjector.injectEventTracker(instance, (EventTracker) AppComponentImpl.eventTrackerProvider(this.appComponentImpl).get());
      LibraryFileDetailsMembersInjector.injectConnectionMonitor(instance, (ConnectionMonitor) AppComponentImpl.connectionMonitorProvider(this.appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((LibraryFileDetailsFragment) instance);
    }

    public void inject(LibraryFileDetailsFragment libraryFileDetailsFragment) {
      injectLibraryFileDetailsFragment(libraryFileDetailsFragment);
    }
  }
}
