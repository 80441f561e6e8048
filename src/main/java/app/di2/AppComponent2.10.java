package app.di2;

import android.content.SharedPreferences;

import attendees.AttendeesFragmentInjector;
import base.BaseDialogFragmentMembersInjector;
import base.BaseFragmentMembersInjector;
import biometricsetup.BiometricSetupHelper;
import biometricsetup.BiometricSetupHelperFactory;
import ch.velsator.boardroom.component.gallery.ComponentGalleryFragment;
import ch.velsator.boardroom.feature.auth.reauth.ReauthFragment;
import ch.velsator.boardroom.feature.deeplink.FailedDeeplinkDialogFragment;
import ch.velsator.boardroom.feature.encryption.SecureFragmentCompose;
import ch.velsator.boardroom.feature.encryption.SecureSetupFragmentCompose;
import ch.velsator.boardroom.feature.encryption.SecureSetupFragmentComposeMembersInjector;
import ch.velsator.boardroom.feature.encryption.fingerprint.FingerprintFragment;
import ch.velsator.boardroom.feature.library.filelist.FileItemViewHolderFactory;
import ch.velsator.boardroom.feature.library.filelist.FolderItemViewHolderFactory;
import ch.velsator.boardroom.feature.library.filelist.HeaderItemViewHolderFactory;
import ch.velsator.boardroom.feature.library.filelist.LibraryListFragment;
import ch.velsator.boardroom.feature.library.filters.FilterOptionItemFactory;
import ch.velsator.boardroom.feature.library.filters.LibraryFilterSelectionFragment;
import ch.velsator.boardroom.feature.onboarding.OnboardingScreensFragment;
import ch.velsator.boardroom.feature.melrivik.attendees.AttendeesFragment;
import ch.velsator.boardroom.feature.supportpanel.SupportPanelFragment;
import ch.velsator.boardroom.feature.supportpanel.freshchat.FreshchatWebViewFragment;
import ch.velsator.boardroom.flows.library.FileViewerFragmentCustomToolbarDecorator;
import ch.velsator.boardroom.sync.cleanup.CleanupWorker;
import ch.velsator.boardroom.sync.worker.network.downsync.UserStatesSyncWorker;
import app.di2.CleanupWorkerInjector;
import cleanup.CleanupWorkerMembersInjector;
import cleanupjob.CleanupJob;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import comments.CommentItem;
import commonitems.CommonItemFactory;
import app.di2.FailedDeeplinkDialogFragmentInjector;
import dialogs.DialogController;
import dialogs.DialogHostFragmentMembersInjector;
import discussion.CommentItemSubcomponent;
import app.factory.DocumentRepository;
import encryptiondi.EncryptionModule;
import encryptiondi.FingerprintFragmentInjector;
import encryptiondi.ProvideLockViewModelFactoryFactory;
import encryptiondi.SecureFragmentComposeInjector;
import encryptiondi.SecureSetupFragmentComposeInjector;
import features.FeatureToggles;
import fileviewer.FileViewerModule;
import fileviewer.ToolbarControllerFactory;
import fingerprint.BaseFingerprintFragmentMembersInjector;
import fingerprint.FingerprintFragmentMembersInjector;
import freshchat.ChatService;
import freshchat.FreshchatWebViewFragmentMembersInjector;
import app.di2.ComponentGalleryFragmentInjector;
import library.FileViewerToolbarDecoratorInjector;
import cyvevio.LibraryFilterSelectionFragmentInjector;
import library.LibraryListFragmentInjector;
import librarycommon.LibraryFragmentMembersInjector;
import librarycommon.LibraryToolbarController;
import libraryfiles.FileStatusItemFactory;
import libraryfiles.LibraryListFragmentMembersInjector;
import cyvevio.LibraryFilterSelectionFragmentMembersInjector;
import librarynavigation.LibraryNavigator;
import libraryviewmodel.LibraryFilterLoader;
import libraryviewmodel.LibraryFilterNavigatorFactory;
import libraryviewmodel.LibraryFilterViewModelFactory;
import listitems.SeparatorItemFactory;
import onboarding.OnboardingScreensFragmentInjector;
import onboardingitems.OnboardingPageFactory;
import onboardingscreens.OnboardingScreensFragmentMembersInjector;
import reauth.ReauthFragmentInjector;
import recycler.RecyclerAdapter;
import recycler.ViewHolderFactoryRegistry;
import secure.SecureFragmentComposeMembersInjector;
import security.AppLockController;
import security.LockViewModelFactory;
import session.SessionManager;
import app.di2.UserStatesSyncWorkerInjector;
import support.FreshchatWebViewFragmentInjector;
import support.SupportPanelFragmentInjector;
import supportinfo.SupportInfoProvider;
import app.supportpanel.SupportPanelFragmentMembersInjector;
import supportviewmodel.SupportPanelViewModelFactory;
import toolbar.CustomToolbarDecoratorMembersInjector;
import app.analytics.EventTracker;
import userdata.UserDataRepository;

import java.util.Map;
import java.util.Optional;

/**
 * Holds the member injectors and their factories. Each injector keeps the app component and, where
 * needed, the activity, worker or meeting component whose bindings it reads.
 */
public abstract class AppComponent2 {
    /**
     * This is created once for the whole class, so every reader shares the same object.
     */
    private static final Bg.j_2 EMPTY_OPTIONAL_PROVIDER = Bg.f_2.a(Optional.empty());

    private static final class CleanupWorkerInjectorImpl implements CleanupWorkerInjector {
        private final CleanupWorkerInjectorImpl cleanupWorkerInjectorImpl = this;
        private final AppComponentImpl appComponent;
        private final WorkerComponentImpl workerComponent;

        /**
         * Only the two components are kept. The worker is filled through inject rather than
         * through this constructor argument.
         */
        private CleanupWorkerInjectorImpl(AppComponentImpl appComponent, WorkerComponentImpl workerComponent,
                CleanupWorker worker) {
            this.appComponent = appComponent;
            this.workerComponent = workerComponent;
        }

        /**
         * A new job is built on every injection from the app component's file store cleanup and
         * database cleanup bindings.
         */
        private CleanupJob cleanupJob() {
            return new CleanupJob(AppComponentImpl.cleanupFileStore(appComponent),
                    AppComponentImpl.cleanupDatabase(appComponent));
        }

        /**
         * The repository and user id are read from the worker component's providers when injection
         * happens. The policy and the job come from the app component.
         */
        private CleanupWorker injectCleanupWorker(CleanupWorker worker) {
            CleanupWorkerMembersInjector.injectUserDataRepository(worker,
                    (UserDataRepository) WorkerComponentImpl.userDataRepositoryProvider(workerComponent).get());
            CleanupWorkerMembersInjector.injectCleanupPolicy(worker, AppComponentImpl.cleanupPolicy(appComponent));
            CleanupWorkerMembersInjector.injectCleanupJob(worker, cleanupJob());
            CleanupWorkerMembersInjector.injectUserId(worker,
                    (String) WorkerComponentImpl.userIdProvider(workerComponent).get());
            return worker;
        }

        /**
         * This is the untyped entry point and forwards to inject after a cast. Passing any object
         * other than a CleanupWorker fails with ClassCastException.
         */
        @Override
        public void a(Object instance) {
            inject((CleanupWorker) instance);
        }

        public void inject(CleanupWorker worker) {
            injectCleanupWorker(worker);
        }
    }

    private static final class ComponentGalleryFragmentInjectorImpl implements ComponentGalleryFragmentInjector {
        private final ComponentGalleryFragmentInjectorImpl componentGalleryFragmentInjectorImpl = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private ComponentGalleryFragmentInjectorImpl(AppComponentImpl appComponent,
                ActivityComponentImpl activityComponent, ComponentGalleryFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        private ComponentGalleryFragment injectComponentGalleryFragment(ComponentGalleryFragment fragment) {
            Ag.e_2.a(fragment, ActivityComponentImpl.dispatchingAndroidInjector(activityComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(fragment,
                    ActivityComponentImpl.viewModelFactory(activityComponent));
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
        public void a(Object instance) {
            inject((ComponentGalleryFragment) instance);
        }

        public void inject(ComponentGalleryFragment fragment) {
            injectComponentGalleryFragment(fragment);
        }
    }

    private static final class FailedDeeplinkDialogFragmentInjectorImpl implements FailedDeeplinkDialogFragmentInjector {
        private final FailedDeeplinkDialogFragmentInjectorImpl failedDeeplinkDialogFragmentInjectorImpl = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private FailedDeeplinkDialogFragmentInjectorImpl(AppComponentImpl appComponent,
                ActivityComponentImpl activityComponent, FailedDeeplinkDialogFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * This dialog fragment gets only the android injector and the view model factory, through
         * the dialog base class. It gets no lifecycle observers and no other members.
         */
        private FailedDeeplinkDialogFragment injectFailedDeeplinkDialogFragment(FailedDeeplinkDialogFragment fragment) {
            BaseDialogFragmentMembersInjector.injectAndroidInjector(fragment,
                    ActivityComponentImpl.dispatchingAndroidInjector(activityComponent));
            BaseDialogFragmentMembersInjector.injectViewModelFactory(fragment,
                    ActivityComponentImpl.viewModelFactory(activityComponent));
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

    private static final class CleanupWorkerInjectorFactory implements CleanupWorkerInjector.Factory {
        private final AppComponentImpl appComponent;
        private final WorkerComponentImpl workerComponent;

        private CleanupWorkerInjectorFactory(AppComponentImpl appComponent, WorkerComponentImpl workerComponent) {
            this.appComponent = appComponent;
            this.workerComponent = workerComponent;
        }

        /**
         * This casts before creating, so an instance of another type fails with
         * ClassCastException.
         */
        @Override
        public zg.b_2 a(Object instance) {
            return create((CleanupWorker) instance);
        }

        /**
         * The factory keeps only component references, and each create call returns a new
         * injector.
         */
        public CleanupWorkerInjector create(CleanupWorker worker) {
            Bg.i_2.a(worker);
            return new CleanupWorkerInjectorImpl(appComponent, workerComponent, worker);
        }
    }

    private static final class UserStatesSyncWorkerInjectorFactory implements UserStatesSyncWorkerInjector.Factory {
        private final AppComponentImpl appComponent;

        private UserStatesSyncWorkerInjectorFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public zg.b_2 a(Object instance) {
            return create((UserStatesSyncWorker) instance);
        }

        /**
         * This factory holds only the app component, whereas the cleanup worker factory also
         * carries the worker component.
         */
        public UserStatesSyncWorkerInjector create(UserStatesSyncWorker worker) {
            Bg.i_2.a(worker);
            return new UserStatesSyncWorkerInjectorImpl(appComponent, worker);
        }
    }

    private static final class ComponentGalleryFragmentInjectorFactory implements ComponentGalleryFragmentInjector.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private ComponentGalleryFragmentInjectorFactory(AppComponentImpl appComponent,
                ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public zg.b_2 a(Object instance) {
            return create((ComponentGalleryFragment) instance);
        }

        public ComponentGalleryFragmentInjector create(ComponentGalleryFragment fragment) {
            Bg.i_2.a(fragment);
            return new ComponentGalleryFragmentInjectorImpl(appComponent, activityComponent, fragment);
        }
    }

    private static final class AttendeesFragmentInjectorFactory implements AttendeesFragmentInjector.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private AttendeesFragmentInjectorFactory(AppComponentImpl appComponent,
                ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public zg.b_2 a(Object instance) {
            return create((AttendeesFragment) instance);
        }

        public AttendeesFragmentInjector create(AttendeesFragment fragment) {
            Bg.i_2.a(fragment);
            return new AttendeesFragmentInjectorImpl(appComponent, activityComponent, fragment);
        }
    }

    private static final class CommentItemSubcomponentFactory implements CommentItemSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;
        private final MeetingComponentImpl meetingComponent;

        private CommentItemSubcomponentFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent,
                MeetingComponentImpl meetingComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            this.meetingComponent = meetingComponent;
        }

        @Override
        public zg.b_2 a(Object instance) {
            return create((CommentItem) instance);
        }

        /**
         * Each comment item gets its own subcomponent, which carries the app, activity and meeting
         * components.
         */
        public CommentItemSubcomponent create(CommentItem commentItem) {
            Bg.i_2.a(commentItem);
            return new CommentItemSubcomponentImpl(appComponent, activityComponent, meetingComponent, commentItem);
        }
    }

    private static final class FileViewerToolbarDecoratorInjectorImpl implements FileViewerToolbarDecoratorInjector {
        private Bg.j_2 toolbarControllerProvider;
        private final FileViewerToolbarDecoratorInjectorImpl fileViewerToolbarDecoratorInjectorImpl = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private FileViewerToolbarDecoratorInjectorImpl(AppComponentImpl appComponent,
                ActivityComponentImpl activityComponent, FileViewerModule module,
                FileViewerFragmentCustomToolbarDecorator decorator) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            // initialize reads activityComponent, so it must follow the field assignments. The
            // toolbar controller provider it creates is then reused by every inject call on this
            // injector.
            initialize(module, decorator);
        }

        private void initialize(FileViewerModule module, FileViewerFragmentCustomToolbarDecorator decorator) {
            // The toolbar controller provider combines the module with the activity component's
            // navigator and toolbar state providers.
            toolbarControllerProvider = ToolbarControllerFactory.create(module,
                    ActivityComponentImpl.navigatorProvider(activityComponent),
                    ActivityComponentImpl.toolbarStateProvider(activityComponent));
        }

        private FileViewerFragmentCustomToolbarDecorator injectDecorator(FileViewerFragmentCustomToolbarDecorator decorator) {
            Ag.e_2.a(decorator, ActivityComponentImpl.dispatchingAndroidInjector(activityComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(decorator,
                    ActivityComponentImpl.viewModelFactory(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(decorator, ImmutableSet.of());
            CustomToolbarDecoratorMembersInjector.injectActivity(decorator,
                    ActivityComponentImpl.mainActivity(activityComponent));
            // Both actions are empty, so this decorator gets neither a primary nor a secondary
            // action from here.
            CustomToolbarDecoratorMembersInjector.injectSecondaryAction(decorator, Optional.empty());
            CustomToolbarDecoratorMembersInjector.injectPrimaryAction(decorator, Optional.empty());
            CustomToolbarDecoratorMembersInjector.injectToolbarController(decorator, Bg.d_2.a(toolbarControllerProvider));
            CustomToolbarDecoratorMembersInjector.injectSessionManager(decorator,
                    (SessionManager) AppComponentImpl.sessionManagerProvider(appComponent).get());
            LibraryFragmentMembersInjector.injectFeatureToggles(decorator,
                    (FeatureToggles) AppComponentImpl.featureTogglesProvider(appComponent).get());
            return decorator;
        }

        @Override
        public void a(Object instance) {
            inject((FileViewerFragmentCustomToolbarDecorator) instance);
        }

        public void inject(FileViewerFragmentCustomToolbarDecorator decorator) {
            injectDecorator(decorator);
        }
    }

    private static final class LibraryFilterSelectionFragmentInjectorImpl implements LibraryFilterSelectionFragmentInjector {
        private Bg.j_2 fragmentProvider;
        private Bg.j_2 filterNavigatorProvider;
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
        private RecyclerAdapter recyclerAdapter() {
            return new RecyclerAdapter(viewHolderFactoryRegistry());
        }

        private void initialize(LibraryFilterSelectionFragment fragment) {
            // This is fixed to the constructor's fragment, so every filter option item factory
            // built by this injector refers to that fragment.
            fragmentProvider = Bg.f_2.a(fragment);
            // The filter navigator is built from the activity's navigator provider. Both the
            // filter loader and the filter view model factory draw on it.
            filterNavigatorProvider = LibraryFilterNavigatorFactory.create(
                    ActivityComponentImpl.navigatorProvider(activityComponent));
        }

        private LibraryFilterSelectionFragment injectLibraryFilterSelectionFragment(LibraryFilterSelectionFragment fragment) {
            Ag.e_2.a(fragment, ActivityComponentImpl.dispatchingAndroidInjector(activityComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(fragment,
                    ActivityComponentImpl.viewModelFactory(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(fragment, ImmutableSet.of());
            // A new toolbar controller with its own library navigator is built on each injection.
            LibraryFilterSelectionFragmentMembersInjector.injectToolbarController(fragment, libraryToolbarController());
            LibraryFilterSelectionFragmentMembersInjector.injectSessionManager(fragment,
                    (SessionManager) AppComponentImpl.sessionManagerProvider(appComponent).get());
            LibraryFilterSelectionFragmentMembersInjector.injectAdapter(fragment, recyclerAdapter());
            LibraryFilterSelectionFragmentMembersInjector.injectFeatureToggles(fragment,
                    (FeatureToggles) AppComponentImpl.featureTogglesProvider(appComponent).get());
            // This is a second view model factory, separate from the base one injected above. It
            // is built with the stored fragment and a fresh filter loader.
            LibraryFilterSelectionFragmentMembersInjector.injectViewModelFactory(fragment, libraryFilterViewModelFactory());
            return fragment;
        }

        private ViewHolderFactoryRegistry viewHolderFactoryRegistry() {
            return new ViewHolderFactoryRegistry(viewHolderFactories());
        }

        private FilterOptionItemFactory filterOptionItemFactory() {
            return new FilterOptionItemFactory(fragmentProvider);
        }

        private LibraryToolbarController libraryToolbarController() {
            return new LibraryToolbarController(Bg.d_2.a(ActivityComponentImpl.navigatorProvider(activityComponent)),
                    libraryNavigator());
        }

        // keys are layout resource ids
        private Map viewHolderFactories() {
            // ImmutableMap.of throws IllegalArgumentException on duplicate keys, so these two keys
            // must stay distinct.
            return ImmutableMap.of(2131558600, filterOptionItemFactory(), 2131558605, new CommonItemFactory());
        }

        /**
         * A new loader is built each time the filter view model factory is built. It reads
         * filterNavigatorProvider, which initialize sets.
         */
        private LibraryFilterLoader libraryFilterLoader() {
            return new LibraryFilterLoader(ActivityComponentImpl.libraryFilterSource(activityComponent),
                    (EventTracker) AppComponentImpl.eventTrackerProvider(appComponent).get(),
                    Bg.d_2.a(filterNavigatorProvider), AppComponentImpl.stringResolver(appComponent),
                    (SessionManager) AppComponentImpl.sessionManagerProvider(appComponent).get(),
                    (DocumentRepository) AppComponentImpl.documentRepositoryProvider(appComponent).get());
        }

        private LibraryNavigator libraryNavigator() {
            return new LibraryNavigator(AppComponentImpl.libraryRepository(appComponent),
                    AppComponentImpl.stringResolver(appComponent), ActivityComponentImpl.mainActivity(activityComponent));
        }

        private LibraryFilterViewModelFactory libraryFilterViewModelFactory() {
            return new LibraryFilterViewModelFactory(AppComponentImpl.libraryFilterRepository(appComponent),
                    (DialogController) ActivityComponentImpl.dialogControllerProvider(activityComponent).get(),
                    Bg.d_2.a(filterNavigatorProvider),
                    (AppLockController) ActivityComponentImpl.appLockControllerProvider(activityComponent).get(),
                    fragment, libraryFilterLoader());
        }

        @Override
        public void a(Object instance) {
            inject((LibraryFilterSelectionFragment) instance);
        }

        public void inject(LibraryFilterSelectionFragment fragment) {
            injectLibraryFilterSelectionFragment(fragment);
        }
    }

    private static final class LibraryListFragmentInjectorImpl implements LibraryListFragmentInjector {
        private Bg.j_2 fragmentProvider;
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
        private RecyclerAdapter recyclerAdapter() {
            return new RecyclerAdapter(viewHolderFactoryRegistry());
        }

        private void initialize(LibraryListFragment fragment) {
            // The folder, file and header factories all receive this provider, which is fixed to
            // the constructor's fragment. inject should be called with that same fragment.
            fragmentProvider = Bg.f_2.a(fragment);
        }

        private LibraryListFragment injectLibraryListFragment(LibraryListFragment fragment) {
            Ag.e_2.a(fragment, ActivityComponentImpl.dispatchingAndroidInjector(activityComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(fragment,
                    ActivityComponentImpl.viewModelFactory(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(fragment, ImmutableSet.of());
            LibraryListFragmentMembersInjector.injectToolbarController(fragment, libraryToolbarController());
            LibraryListFragmentMembersInjector.injectActivity(fragment,
                    ActivityComponentImpl.mainActivity(activityComponent));
            // The list adapter and the search adapter are separate RecyclerAdapter instances. Each
            // has its own registry and freshly built item factories, so they share no adapter
            // state.
            LibraryListFragmentMembersInjector.injectAdapter(fragment, recyclerAdapter());
            LibraryListFragmentMembersInjector.injectSearchAdapter(fragment, recyclerAdapter());
            LibraryListFragmentMembersInjector.injectSessionManager(fragment,
                    (SessionManager) AppComponentImpl.sessionManagerProvider(appComponent).get());
            LibraryListFragmentMembersInjector.injectFeatureToggles(fragment,
                    (FeatureToggles) AppComponentImpl.featureTogglesProvider(appComponent).get());
            return fragment;
        }

        private ViewHolderFactoryRegistry viewHolderFactoryRegistry() {
            return new ViewHolderFactoryRegistry(viewHolderFactories());
        }

        private FileItemViewHolderFactory fileItemViewHolderFactory() {
            return new FileItemViewHolderFactory(AppComponentImpl.thumbnailLoader(appComponent), fragmentProvider);
        }

        private FolderItemViewHolderFactory folderItemViewHolderFactory() {
            return new FolderItemViewHolderFactory(AppComponentImpl.thumbnailLoader(appComponent), fragmentProvider);
        }

        private LibraryToolbarController libraryToolbarController() {
            return new LibraryToolbarController(Bg.d_2.a(ActivityComponentImpl.navigatorProvider(activityComponent)),
                    libraryNavigator());
        }

        private FileStatusItemFactory fileStatusItemFactory() {
            return new FileStatusItemFactory(AppComponentImpl.fileStatusFormatter(appComponent));
        }

        private HeaderItemViewHolderFactory headerItemViewHolderFactory() {
            return new HeaderItemViewHolderFactory(fragmentProvider);
        }

        // keys are layout resource ids
        private Map viewHolderFactories() {
            // Six entries, matching the expected size; a seventh entry would only make the builder
            // grow. ImmutableMap's builder throws IllegalArgumentException at build() when a key
            // repeats, so any new key must differ from these. Key 2131558605 maps to
            // CommonItemFactory here and in the filter selection map.
            return ImmutableMap.builderWithExpectedSize(6).put(2131558597, folderItemViewHolderFactory())
                    .put(2131558598, fileItemViewHolderFactory()).put(2131558599, fileStatusItemFactory())
                    .put(2131558605, new CommonItemFactory()).put(2131558593, headerItemViewHolderFactory())
                    .put(2131558673, new SeparatorItemFactory()).build();
        }

        private LibraryNavigator libraryNavigator() {
            return new LibraryNavigator(AppComponentImpl.libraryRepository(appComponent),
                    AppComponentImpl.stringResolver(appComponent), ActivityComponentImpl.mainActivity(activityComponent));
        }

        @Override
        public void a(Object instance) {
            inject((LibraryListFragment) instance);
        }

        public void inject(LibraryListFragment fragment) {
            injectLibraryListFragment(fragment);
        }
    }

    private static final class ReauthFragmentInjectorImpl implements ReauthFragmentInjector {
        private final ReauthFragmentInjectorImpl reauthFragmentInjectorImpl = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private ReauthFragmentInjectorImpl(AppComponentImpl appComponent, ActivityComponentImpl activityComponent,
                ReauthFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        private ReauthFragment injectReauthFragment(ReauthFragment fragment) {
            Ag.e_2.a(fragment, ActivityComponentImpl.dispatchingAndroidInjector(activityComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(fragment,
                    ActivityComponentImpl.viewModelFactory(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(fragment, ImmutableSet.of());
            return fragment;
        }

        @Override
        public void a(Object instance) {
            inject((ReauthFragment) instance);
        }

        public void inject(ReauthFragment fragment) {
            injectReauthFragment(fragment);
        }
    }

    private static final class FreshchatWebViewFragmentInjectorImpl implements FreshchatWebViewFragmentInjector {
        private final FreshchatWebViewFragmentInjectorImpl freshchatWebViewFragmentInjectorImpl = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private FreshchatWebViewFragmentInjectorImpl(AppComponentImpl appComponent,
                ActivityComponentImpl activityComponent, FreshchatWebViewFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        private FreshchatWebViewFragment injectFreshchatWebViewFragment(FreshchatWebViewFragment fragment) {
            Ag.e_2.a(fragment, ActivityComponentImpl.dispatchingAndroidInjector(activityComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(fragment,
                    ActivityComponentImpl.viewModelFactory(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(fragment, ImmutableSet.of());
            DialogHostFragmentMembersInjector.injectDialogController(fragment,
                    (DialogController) ActivityComponentImpl.dialogControllerProvider(activityComponent).get());
            // The chat service is taken from the activity component's provider when injection
            // happens.
            FreshchatWebViewFragmentMembersInjector.injectChatService(fragment,
                    (ChatService) ActivityComponentImpl.chatServiceProvider(activityComponent).get());
            return fragment;
        }

        @Override
        public void a(Object instance) {
            inject((FreshchatWebViewFragment) instance);
        }

        public void inject(FreshchatWebViewFragment fragment) {
            injectFreshchatWebViewFragment(fragment);
        }
    }

    private static final class SupportPanelFragmentInjectorImpl implements SupportPanelFragmentInjector {
        private final SupportPanelFragmentInjectorImpl supportPanelFragmentInjectorImpl = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private SupportPanelFragmentInjectorImpl(AppComponentImpl appComponent, ActivityComponentImpl activityComponent,
                SupportPanelFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        private SupportPanelFragment injectSupportPanelFragment(SupportPanelFragment fragment) {
            Ag.e_2.a(fragment, ActivityComponentImpl.dispatchingAndroidInjector(activityComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(fragment,
                    ActivityComponentImpl.viewModelFactory(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(fragment, ImmutableSet.of());
            DialogHostFragmentMembersInjector.injectDialogController(fragment,
                    (DialogController) ActivityComponentImpl.dialogControllerProvider(activityComponent).get());
            SupportPanelFragmentMembersInjector.injectViewModelFactory(fragment, supportPanelViewModelFactory());
            // The chat service and event tracker are read from their providers at injection time,
            // after the view model factory has been built.
            SupportPanelFragmentMembersInjector.injectChatService(fragment,
                    (ChatService) ActivityComponentImpl.chatServiceProvider(activityComponent).get());
            SupportPanelFragmentMembersInjector.injectEventTracker(fragment,
                    (EventTracker) AppComponentImpl.eventTrackerProvider(appComponent).get());
            return fragment;
        }

        /**
         * This is built new per injection and combines the app version info with the device info
         * from the app component.
         */
        private SupportInfoProvider supportInfoProvider() {
            return new SupportInfoProvider(AppComponentImpl.appVersionInfo(appComponent),
                    AppComponentImpl.deviceInfo(appComponent));
        }

        /**
         * The navigator and the contact, FAQ and feedback sources all come from the activity
         * component. Only the support info is assembled here.
         */
        private SupportPanelViewModelFactory supportPanelViewModelFactory() {
            return new SupportPanelViewModelFactory(Bg.d_2.a(ActivityComponentImpl.navigatorProvider(activityComponent)),
                    Bg.d_2.a(ActivityComponentImpl.supportContactProvider(activityComponent)),
                    Bg.d_2.a(ActivityComponentImpl.supportFaqProvider(activityComponent)),
                    Bg.d_2.a(ActivityComponentImpl.supportFeedbackProvider(activityComponent)), supportInfoProvider());
        }

        @Override
        public void a(Object instance) {
            inject((SupportPanelFragment) instance);
        }

        public void inject(SupportPanelFragment fragment) {
            injectSupportPanelFragment(fragment);
        }
    }

    private static final class SecureFragmentComposeInjectorImpl implements SecureFragmentComposeInjector {
        /**
         * Both providers are built once in the constructor and reused by every inject call.
         */
        private Bg.j_2 biometricSetupHelperProvider;
        private Bg.j_2 lockViewModelFactoryProvider;
        private final SecureFragmentComposeInjectorImpl secureFragmentComposeInjectorImpl = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private SecureFragmentComposeInjectorImpl(AppComponentImpl appComponent,
                ActivityComponentImpl activityComponent, EncryptionModule module, SecureFragmentCompose compose) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            initialize(module, compose);
        }

        private void initialize(EncryptionModule module, SecureFragmentCompose compose) {
            // The helper provider is assigned inside the argument list. It is therefore set before
            // the lock view model factory provider is built, and it is the same provider that
            // factory receives.
            lockViewModelFactoryProvider = ProvideLockViewModelFactoryFactory.create(module,
                    biometricSetupHelperProvider = BiometricSetupHelperFactory.create(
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
            Ag.e_2.a(compose, ActivityComponentImpl.dispatchingAndroidInjector(activityComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(compose,
                    ActivityComponentImpl.viewModelFactory(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(compose, ImmutableSet.of());
            SecureFragmentComposeMembersInjector.injectAppLockController(compose,
                    (AppLockController) ActivityComponentImpl.appLockControllerProvider(activityComponent).get());
            SecureFragmentComposeMembersInjector.injectLockViewModelFactory(compose,
                    Bg.d_2.a(lockViewModelFactoryProvider));
            SecureFragmentComposeMembersInjector.injectActivity(compose,
                    ActivityComponentImpl.mainActivity(activityComponent));
            SecureFragmentComposeMembersInjector.injectBiometricsSupport(compose,
                    AppComponentImpl.biometricsSupport(appComponent));
            SecureFragmentComposeMembersInjector.injectBiometricAuthenticator(compose,
                    ActivityComponentImpl.biometricAuthenticator(activityComponent));
            SecureFragmentComposeMembersInjector.injectSessionManager(compose,
                    (SessionManager) AppComponentImpl.sessionManagerProvider(appComponent).get());
            return compose;
        }

        @Override
        public void a(Object instance) {
            inject((SecureFragmentCompose) instance);
        }

        public void inject(SecureFragmentCompose compose) {
            injectSecureFragmentCompose(compose);
        }
    }

    private static final class FingerprintFragmentInjectorImpl implements FingerprintFragmentInjector {
        private Bg.j_2 biometricSetupHelperProvider;
        private final FingerprintFragmentInjectorImpl fingerprintFragmentInjectorImpl = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;
        private final EncryptionModule encryptionModule;

        private FingerprintFragmentInjectorImpl(AppComponentImpl appComponent, ActivityComponentImpl activityComponent,
                EncryptionModule encryptionModule, FingerprintFragment fragment) {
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
        private LockViewModelFactory lockViewModelFactory() {
            return ProvideLockViewModelFactoryFactory.provideLockViewModelFactory(encryptionModule,
                    Bg.d_2.a(biometricSetupHelperProvider),
                    Bg.d_2.a(ActivityComponentImpl.navigatorProvider(activityComponent)),
                    Bg.d_2.a(ActivityComponentImpl.appLockControllerProvider(activityComponent)));
        }

        private void initialize(EncryptionModule module, FingerprintFragment fragment) {
            biometricSetupHelperProvider = BiometricSetupHelperFactory.create(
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
            Ag.e_2.a(fragment, ActivityComponentImpl.dispatchingAndroidInjector(activityComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(fragment,
                    ActivityComponentImpl.viewModelFactory(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(fragment, ImmutableSet.of());
            // As a dialog host, this fragment also receives the activity's dialog controller,
            // taken from the provider at injection time.
            DialogHostFragmentMembersInjector.injectDialogController(fragment,
                    (DialogController) ActivityComponentImpl.dialogControllerProvider(activityComponent).get());
            BaseFingerprintFragmentMembersInjector.injectFingerprintHelper(fragment,
                    ActivityComponentImpl.fingerprintHelper(activityComponent));
            FingerprintFragmentMembersInjector.injectAppLockController(fragment,
                    (AppLockController) ActivityComponentImpl.appLockControllerProvider(activityComponent).get());
            FingerprintFragmentMembersInjector.injectLockViewModelFactory(fragment, lockViewModelFactory());
            FingerprintFragmentMembersInjector.injectActivity(fragment,
                    ActivityComponentImpl.mainActivity(activityComponent));
            FingerprintFragmentMembersInjector.injectSessionManager(fragment,
                    (SessionManager) AppComponentImpl.sessionManagerProvider(appComponent).get());
            FingerprintFragmentMembersInjector.injectBiometricsSupport(fragment,
                    AppComponentImpl.biometricsSupport(appComponent));
            return fragment;
        }

        @Override
        public void a(Object instance) {
            inject((FingerprintFragment) instance);
        }

        public void inject(FingerprintFragment fragment) {
            injectFingerprintFragment(fragment);
        }
    }

    private static final class SecureSetupFragmentComposeInjectorImpl implements SecureSetupFragmentComposeInjector {
        private Bg.j_2 biometricSetupHelperProvider;
        private Bg.j_2 lockViewModelFactoryProvider;
        private final SecureSetupFragmentComposeInjectorImpl secureSetupFragmentComposeInjectorImpl = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private SecureSetupFragmentComposeInjectorImpl(AppComponentImpl appComponent,
                ActivityComponentImpl activityComponent, EncryptionModule module, SecureSetupFragmentCompose compose) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            initialize(module, compose);
        }

        private void initialize(EncryptionModule module, SecureSetupFragmentCompose compose) {
            // The helper provider is assigned inside the argument list, so the lock view model
            // factory provider is built over that same helper provider.
            lockViewModelFactoryProvider = ProvideLockViewModelFactoryFactory.create(module,
                    biometricSetupHelperProvider = BiometricSetupHelperFactory.create(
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
            Ag.e_2.a(compose, ActivityComponentImpl.dispatchingAndroidInjector(activityComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(compose,
                    ActivityComponentImpl.viewModelFactory(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(compose, ImmutableSet.of());
            SecureSetupFragmentComposeMembersInjector.injectSessionManager(compose,
                    (SessionManager) AppComponentImpl.sessionManagerProvider(appComponent).get());
            SecureSetupFragmentComposeMembersInjector.injectAppLockController(compose,
                    (AppLockController) ActivityComponentImpl.appLockControllerProvider(activityComponent).get());
            SecureSetupFragmentComposeMembersInjector.injectLockViewModelFactory(compose,
                    Bg.d_2.a(lockViewModelFactoryProvider));
            return compose;
        }

        @Override
        public void a(Object instance) {
            inject((SecureSetupFragmentCompose) instance);
        }

        public void inject(SecureSetupFragmentCompose compose) {
            injectSecureSetupFragmentCompose(compose);
        }
    }

    private static final class OnboardingScreensFragmentInjectorImpl implements OnboardingScreensFragmentInjector {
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
        private RecyclerAdapter recyclerAdapter() {
            return new RecyclerAdapter(viewHolderFactoryRegistry());
        }

        private OnboardingScreensFragment injectOnboardingScreensFragment(OnboardingScreensFragment fragment) {
            Ag.e_2.a(fragment, ActivityComponentImpl.dispatchingAndroidInjector(activityComponent));
            BaseFragmentMembersInjector.injectViewModelFactory(fragment,
                    ActivityComponentImpl.viewModelFactory(activityComponent));
            BaseFragmentMembersInjector.injectLifecycleObservers(fragment, ImmutableSet.of());
            DialogHostFragmentMembersInjector.injectDialogController(fragment,
                    (DialogController) ActivityComponentImpl.dialogControllerProvider(activityComponent).get());
            // The biometric setup helper and the adapter are both built fresh for this injection.
            OnboardingScreensFragmentMembersInjector.injectBiometricSetupHelper(fragment, biometricSetupHelper());
            OnboardingScreensFragmentMembersInjector.injectAdapter(fragment, recyclerAdapter());
            return fragment;
        }

        private ViewHolderFactoryRegistry viewHolderFactoryRegistry() {
            return new ViewHolderFactoryRegistry(viewHolderFactories());
        }

        // key is a layout resource id
        private Map viewHolderFactories() {
            // There is one entry, so the registry resolves only this key. Any other requested id
            // finds no factory here.
            return ImmutableMap.of(2131558743, new OnboardingPageFactory());
        }

        /**
         * The helper is built directly from values fetched at injection time, so each injection
         * gets a new helper. The encryption injectors instead go through
         * BiometricSetupHelperFactory providers.
         */
        private BiometricSetupHelper biometricSetupHelper() {
            return new BiometricSetupHelper(Bg.d_2.a(ActivityComponentImpl.navigatorProvider(activityComponent)),
                    AppComponentImpl.biometricsSupport(appComponent),
                    (AppLockController) ActivityComponentImpl.appLockControllerProvider(activityComponent).get(),
                    (SharedPreferences) AppComponentImpl.sharedPreferencesProvider(appComponent).get());
        }

        @Override
        public void a(Object instance) {
            inject((OnboardingScreensFragment) instance);
        }

        public void inject(OnboardingScreensFragment fragment) {
            injectOnboardingScreensFragment(fragment);
        }
    }
}
