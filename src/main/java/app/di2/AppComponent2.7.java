package app.di2;

import android.content.SharedPreferences;

import ch.velsator.boardroom.component.gallery.ComponentGalleryFragment;
import ch.velsator.boardroom.core.App;
import ch.velsator.boardroom.feature.deeplink.DeeplinkDialogFragment;
import ch.velsator.boardroom.feature.deeplink.FailedDeeplinkDialogFragment;
import ch.velsator.boardroom.feature.homeview.MainActivity;
import ch.velsator.boardroom.feature.notifications.NotificationsFragment;
import ch.velsator.boardroom.feature.melrivik.attendees.AttendeesFragment;
import ch.velsator.boardroom.feature.profile.ProfileFragment;
import ch.velsator.boardroom.feature.search.SearchFragment;
import ch.velsator.boardroom.feature.search.filters.GlobalSearchFiltersBottomSheetFragment;
import ch.velsator.boardroom.feature.security.SecurityFragment;
import ch.velsator.boardroom.feature.settings.SettingsFragment;
import ch.velsator.boardroom.flows.search.FileViewerSearchFragment;
import ch.velsator.boardroom.sync.cleanup.CleanupWorker;
import ch.velsator.boardroom.sync.worker.network.downsync.UserStatesSyncWorker;

import java.util.Map;
import java.util.Optional;

public abstract class AppComponent2 {

    /**
     * Static, so one instance serves every component in the process.
     */
    private static final Bg.j_2 emptyOptionalProvider = Bg.f_2.a(Optional.empty());

    private static final class Factory implements AppComponent.Factory {
        @Override
        public AppComponent create(App app, p2.Module module) {
            // Both arguments go through Bg.i_2.a before the component is built, as the instances
            // do in the worker and fragment factories below.
            Bg.i_2.a(app);
            Bg.i_2.a(module);
            // Every create call builds a fresh set of module instances, so two components never
            // share module objects. The app and module arguments are passed last.
            return new AppComponentImpl(new t4.Module(), new e4.Module(), new app.instance.Module(), new app.di.providers.Module(),
                    new V2.Module(), new app.network.auth.Module(), new d5.Module(), new o6.Module(),
                    new ch.velsator.boardroom.repository.room.RoomModule(), new app.keys.Module(),
                    new D6.Module(), new K3.Module(), new N5.Module(), app, module);
        }
    }

    private static final class CleanupWorkerSubcomponentFactory implements H6.CleanupWorkerSubcomponent.Factory {
        private final AppComponentImpl component;
        private final WorkerBindings cleanupSubcomponent;

        public H6.CleanupWorkerSubcomponent createSubcomponent(CleanupWorker cleanupWorker) {
            Bg.i_2.a(cleanupWorker);
            // The WorkerBindings held by this factory is handed to every cleanup injector it
            // creates, so all of them share one bindings object.
            return new CleanupWorkerInjector(component, cleanupSubcomponent, cleanupWorker);
        }

        @Override
        public zg.b_2 a(Object worker) {
            // The cast throws ClassCastException if the object is not a CleanupWorker. Only
            // matching workers may be routed to this factory.
            return createSubcomponent((CleanupWorker) worker);
        }

        private CleanupWorkerSubcomponentFactory(AppComponentImpl component,
                WorkerBindings cleanupSubcomponent) {
            this.component = component;
            this.cleanupSubcomponent = cleanupSubcomponent;
        }
    }

    private static final class UserStatesSyncWorkerSubcomponentFactory implements sync3.OwnUserWorkerSubcomponent.Builder {
        private final AppComponentImpl component;

        public sync3.OwnUserWorkerSubcomponent createSubcomponent(UserStatesSyncWorker userStatesSyncWorker) {
            Bg.i_2.a(userStatesSyncWorker);
            // Unlike the cleanup factory, no WorkerBindings are passed on; only the app component
            // is shared with the injector.
            return new UserStatesSyncWorkerInjector(component, userStatesSyncWorker);
        }

        @Override
        public zg.b_2 a(Object worker) {
            // The cast throws ClassCastException if the object is not a UserStatesSyncWorker.
            return createSubcomponent((UserStatesSyncWorker) worker);
        }

        private UserStatesSyncWorkerSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    private static final class ComponentGalleryFragmentSubcomponentFactory implements h2.ComponentGalleryFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final ActivityComponentImpl activityImpl;

        public h2.ComponentGalleryFragmentSubcomponent createSubcomponent(ComponentGalleryFragment componentGalleryFragment) {
            Bg.i_2.a(componentGalleryFragment);
            return new ComponentGalleryFragmentInjector(component, activityImpl, componentGalleryFragment);
        }

        @Override
        public zg.b_2 a(Object fragment) {
            // The cast throws ClassCastException if the object is not a ComponentGalleryFragment.
            return createSubcomponent((ComponentGalleryFragment) fragment);
        }

        private ComponentGalleryFragmentSubcomponentFactory(AppComponentImpl component,
                ActivityComponentImpl activityImpl) {
            this.component = component;
            this.activityImpl = activityImpl;
        }
    }

    private static final class FailedDeeplinkDialogSubcomponentFactory implements F3.FailedDeeplinkDialogFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final ActivityComponentImpl activityImpl;

        public F3.FailedDeeplinkDialogFragmentSubcomponent createSubcomponent(FailedDeeplinkDialogFragment deeplinkDialogSubcomponent) {
            Bg.i_2.a(deeplinkDialogSubcomponent);
            return new FailedDeeplinkDialogFragmentInjector(component, activityImpl, deeplinkDialogSubcomponent);
        }

        @Override
        public zg.b_2 a(Object fragment) {
            // The cast throws ClassCastException if the object is not a
            // FailedDeeplinkDialogFragment.
            return createSubcomponent((FailedDeeplinkDialogFragment) fragment);
        }

        private FailedDeeplinkDialogSubcomponentFactory(AppComponentImpl component,
                ActivityComponentImpl activityImpl) {
            this.component = component;
            this.activityImpl = activityImpl;
        }
    }

    /**
     * One instance per MainActivity. It holds the activity-level providers that the fragment
     * injectors below read through its static accessors.
     */
    private static final class ActivityComponentImpl implements app.di.MainActivitySubcomponent {
        private Bg.j_2 meetingListProvider;
        private Bg.j_2 activityNavigatorProvider;
        private Bg.j_2 bottomNavigationProvider;
        private Bg.j_2 toolbarStateProvider;
        private Bg.j_2 snackbarPresenterProvider;
        private Bg.j_2 connectivityBannerProvider;
        private Bg.j_2 syncProgressProvider;
        private Bg.j_2 screenNavigatorProvider;
        private Bg.j_2 permissionRequesterProvider;
        private Bg.j_2 dialogLauncherProvider;
        private Bg.j_2 fileOpenerProvider;
        private Bg.j_2 themeManagerProvider;
        private Bg.j_2 sessionManagerProvider;
        private Bg.j_2 dateFormatterProvider;
        private Bg.j_2 deeplinkParserProvider;
        private Bg.j_2 searchResultMapperProvider;
        private Bg.j_2 documentSearcherProvider;
        private Bg.j_2 pushTokenRegistrarProvider;
        private Bg.j_2 annotationSearcherProvider;
        private Bg.j_2 appUpdateCheckerProvider;
        private Bg.j_2 pageSearcherProvider;
        private Bg.j_2 documentCacheProvider;
        private Bg.j_2 documentOpenerProvider;
        private Bg.j_2 screenLockManagerProvider;
        private Bg.j_2 featureToggleProvider;
        private Bg.j_2 documentDownloaderProvider;
        private Bg.j_2 documentExporterProvider;
        private Bg.j_2 activityResultsProvider;
        private Bg.j_2 documentPrinterProvider;
        private Bg.j_2 bookmarkSearcherProvider;
        private Bg.j_2 fileSearcherProvider;
        private Bg.j_2 annotationSyncProvider;
        private Bg.j_2 searchCoordinatorProvider;
        private Bg.j_2 searchApiProvider;
        private Bg.j_2 apiClientProvider;
        private Bg.j_2 remoteSearchProvider;
        private Bg.j_2 keyboardControllerProvider;
        private Bg.j_2 localSearchProvider;
        private Bg.j_2 windowInsetsProvider;
        private Bg.j_2 localSearchFormatterProvider;
        private Bg.j_2 searchResultLoaderProvider;
        private Bg.j_2 searchPreviewLoaderProvider;
        private Bg.j_2 notificationCounterProvider;
        private final AppComponentImpl componentImpl;
        private final MainActivity mainActivity;

        /**
         * Statements run top to bottom, and each factory takes the current value of any field it
         * reads. A provider must be assigned before any later statement passes it on.
         */
        private void initializeProviders(app.di.MainActivityModule module, MainActivity activity) {
            sessionManagerProvider = Bg.n_2.a(W4.SessionManager_Factory.create(
                    AppComponentImpl.sessionStoreProvider(componentImpl)));
            dateFormatterProvider = app.ralveren.DateFormatter_Factory.create(AppComponentImpl.stringResolver(componentImpl),
                    AppComponentImpl.localeProvider(componentImpl), AppComponentImpl.dispatcherProvider(componentImpl));
            searchResultMapperProvider = W3.SearchResultMapper_Factory.create(
                    AppComponentImpl.userRepositoryProvider(componentImpl),
                    AppComponentImpl.meetingRepositoryProvider(componentImpl));
            documentSearcherProvider = W3.DocumentSearcher_Factory.create(AppComponentImpl.searchIndex(componentImpl));
            annotationSearcherProvider = W3.AnnotationSearcher_Factory.create(AppComponentImpl.searchIndex(componentImpl));
            pageSearcherProvider = W3.PageSearcher_Factory.create(AppComponentImpl.searchIndex(componentImpl));
            documentCacheProvider = R6.DocumentCache_Factory.create(AppComponentImpl.documentStoreProvider(componentImpl));
            // documentCacheProvider is read here as a field value, so it must be assigned on the
            // line above. Moving this statement earlier would hand the opener a null cache
            // provider.
            documentOpenerProvider = R6.DocumentOpener_Factory.create(AppComponentImpl.documentStoreProvider(componentImpl),
                    AppComponentImpl.timeSourceProvider(componentImpl), documentCacheProvider,
                    AppComponentImpl.documentStoreProvider(componentImpl));
            screenLockManagerProvider = E6.ScreenLockManager_Factory.create(
                    AppComponentImpl.securitySettingsProvider(componentImpl),
                    AppComponentImpl.analyticsTrackerProvider(componentImpl),
                    AppComponentImpl.userRepositoryProvider(componentImpl),
                    AppComponentImpl.deviceInfoProvider(componentImpl));
            featureToggleProvider = R3.FeatureToggle_Factory.create(AppComponentImpl.featureFlagsProvider(componentImpl));
            documentDownloaderProvider = R6.DocumentDownloader_Factory.create(
                    AppComponentImpl.documentStoreProvider(componentImpl));
            documentExporterProvider = R6.DocumentExporter_Factory.create(
                    AppComponentImpl.documentStoreProvider(componentImpl));
            documentPrinterProvider = R6.DocumentPrinter_Factory.create(
                    AppComponentImpl.documentStoreProvider(componentImpl));
            bookmarkSearcherProvider = W3.BookmarkSearcher_Factory.create(AppComponentImpl.searchIndex(componentImpl));
            fileSearcherProvider = W3.FileSearcher_Factory.create(AppComponentImpl.searchIndex(componentImpl),
                    AppComponentImpl.fileStorageProvider(componentImpl));
            annotationSyncProvider = app.comments2.AnnotationSync_Factory.create(
                    AppComponentImpl.annotationRepositoryProvider(componentImpl),
                    AppComponentImpl.syncStateProvider(componentImpl));
            // Reads searchResultMapperProvider and annotationSyncProvider, which are both assigned
            // earlier in this method. Keep this statement after them, or the coordinator is built
            // with null providers.
            searchCoordinatorProvider = app.fileviewer.render.SearchCoordinator_Factory.create(
                    AppComponentImpl.timeSourceProvider(componentImpl), searchResultMapperProvider,
                    annotationSyncProvider, AppComponentImpl.userRepositoryProvider(componentImpl));
            searchApiProvider = E5.SearchApi_Factory.create(AppComponentImpl.apiServiceProvider(componentImpl),
                    AppComponentImpl.connectivityProvider(componentImpl));
            apiClientProvider = app.prefs2.ApiClient_Factory.create(AppComponentImpl.apiServiceProvider(componentImpl));
            remoteSearchProvider = C5.RemoteSearch_Factory.create(AppComponentImpl.apiServiceProvider(componentImpl),
                    AppComponentImpl.connectivityProvider(componentImpl),
                    AppComponentImpl.agendaRepositoryProvider(componentImpl),
                    AppComponentImpl.documentLoader(componentImpl));
            localSearchProvider = G5.LocalSearch_Factory.create(AppComponentImpl.searchRepositoryProvider(componentImpl),
                    AppComponentImpl.documentLoader(componentImpl),
                    AppComponentImpl.searchHistoryProvider(componentImpl),
                    AppComponentImpl.agendaRepositoryProvider(componentImpl));
            // localSearchFormatterProvider is assigned inside this argument list, so the field and
            // the loader hold the same formatter provider. localSearchProvider must already be set
            // above, because the formatter factory receives whatever that field holds at this
            // moment.
            searchResultLoaderProvider = C5.SearchResultLoader_Factory.create(
                    localSearchFormatterProvider = G5.LocalSearchFormatter_Factory.create(
                            AppComponentImpl.stringResolver(componentImpl), localSearchProvider),
                    AppComponentImpl.dispatcherProvider(componentImpl));
            searchPreviewLoaderProvider = B5.SearchPreviewLoader_Factory.create(
                    AppComponentImpl.stringResolver(componentImpl),
                    AppComponentImpl.connectivityProvider(componentImpl),
                    AppComponentImpl.dispatcherProvider(componentImpl),
                    AppComponentImpl.fileStorageProvider(componentImpl));
            notificationCounterProvider = T5.NotificationCounter_Factory.create(
                    AppComponentImpl.notificationRepositoryProvider(componentImpl),
                    AppComponentImpl.dispatcherProvider(componentImpl),
                    AppComponentImpl.notificationSettingsProvider(componentImpl));
        }

        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        @Override
        public void a(Object activity) {
            inject((MainActivity) activity);
        }
    }

    private static final class ComponentGalleryFragmentInjector implements h2.ComponentGalleryFragmentSubcomponent {
        private final AppComponentImpl component;
        private final ActivityComponentImpl activityImpl;
        private final ComponentGalleryFragmentInjector self;

        @Override
        public void a(Object fragment) {
            inject((ComponentGalleryFragment) fragment);
        }

        private ComponentGalleryFragment injectComponentGalleryFragment(
                ComponentGalleryFragment componentGalleryFragment) {
            // Common order for fragments with a BaseFragment base: Android injector, view model
            // factory, extensions, then the members specific to the fragment.
            Ag.e_2.a(componentGalleryFragment,
                    ActivityComponentImpl.dispatchingAndroidInjector(activityImpl));
            P2.BaseFragment_MembersInjector.injectViewModelFactory(componentGalleryFragment,
                    ActivityComponentImpl.viewModelFactory(activityImpl));
            P2.BaseFragment_MembersInjector.injectExtensions(componentGalleryFragment,
                    com.google.common.collect.r_2.G());
            return componentGalleryFragment;
        }

        public void inject(ComponentGalleryFragment componentGalleryFragment) {
            injectComponentGalleryFragment(componentGalleryFragment);
        }

        private ComponentGalleryFragmentInjector(AppComponentImpl component,
                ActivityComponentImpl activityImpl, ComponentGalleryFragment fragment) {
            this.self = this;
            this.component = component;
            this.activityImpl = activityImpl;
        }
    }

    private static final class FailedDeeplinkDialogFragmentInjector implements F3.FailedDeeplinkDialogFragmentSubcomponent {
        private final AppComponentImpl componentImpl;
        private final ActivityComponentImpl activityImpl;
        private final FailedDeeplinkDialogFragmentInjector self;

        @Override
        public void a(Object fragment) {
            inject((FailedDeeplinkDialogFragment) fragment);
        }

        private FailedDeeplinkDialogFragment injectFailedDeeplinkDialogFragment(
                FailedDeeplinkDialogFragment deeplinkDialogFragment) {
            // Dialog fragments use the BaseDialogFragment injector, so they receive no extensions.
            // This dialog gets no deeplink handler, unlike DeeplinkDialogFragment.
            P2.BaseDialogFragment_MembersInjector.injectAndroidInjector(deeplinkDialogFragment,
                    ActivityComponentImpl.dispatchingAndroidInjector(activityImpl));
            P2.BaseDialogFragment_MembersInjector.injectViewModelFactory(deeplinkDialogFragment,
                    ActivityComponentImpl.viewModelFactory(activityImpl));
            return deeplinkDialogFragment;
        }

        public void inject(FailedDeeplinkDialogFragment deeplinkDialogFragment) {
            injectFailedDeeplinkDialogFragment(deeplinkDialogFragment);
        }

        private FailedDeeplinkDialogFragmentInjector(AppComponentImpl componentImpl,
                ActivityComponentImpl activityImpl, FailedDeeplinkDialogFragment fragment) {
            this.self = this;
            this.componentImpl = componentImpl;
            this.activityImpl = activityImpl;
        }
    }

    private static final class DeeplinkDialogFragmentInjector implements F3.DeeplinkDialogFragmentSubcomponent {
        private final AppComponentImpl component;
        private final ActivityComponentImpl activityImpl;
        private final DeeplinkDialogFragmentInjector self;

        @Override
        public void a(Object fragment) {
            injectDeeplink((DeeplinkDialogFragment) fragment);
        }

        private DeeplinkDialogFragment injectDeeplinkDialogFragment(DeeplinkDialogFragment deeplinkDialogFragment) {
            P2.BaseDialogFragment_MembersInjector.injectAndroidInjector(deeplinkDialogFragment,
                    ActivityComponentImpl.dispatchingAndroidInjector(activityImpl));
            P2.BaseDialogFragment_MembersInjector.injectViewModelFactory(deeplinkDialogFragment,
                    ActivityComponentImpl.viewModelFactory(activityImpl));
            // The handler is resolved with get() at injection time, so the fragment holds an
            // instance, not a provider.
            E3.DeeplinkDialogFragment_MembersInjector.injectDeeplinkHandler(deeplinkDialogFragment,
                    (E3.DeeplinkHandler) ActivityComponentImpl.deeplinkHandlerProvider(activityImpl).get());
            return deeplinkDialogFragment;
        }

        public void injectDeeplink(DeeplinkDialogFragment deeplinkDialogFragment) {
            injectDeeplinkDialogFragment(deeplinkDialogFragment);
        }

        private DeeplinkDialogFragmentInjector(AppComponentImpl component,
                ActivityComponentImpl activityImpl, DeeplinkDialogFragment fragment) {
            this.self = this;
            this.component = component;
            this.activityImpl = activityImpl;
        }
    }

    private static final class NotificationsMembers implements f6.NotificationsFragmentSubcomponent {
        private final AppComponentImpl componentImpl;
        private final ActivityComponentImpl activityImpl;
        private final NotificationsMembers self;

        @Override
        public void a(Object fragment) {
            injectNotifications((NotificationsFragment) fragment);
        }

        private NotificationsFragment injectNotificationsFragment(
                NotificationsFragment notificationsFragment) {
            Ag.e_2.a(notificationsFragment,
                    ActivityComponentImpl.dispatchingAndroidInjector(activityImpl));
            P2.BaseFragment_MembersInjector.injectViewModelFactory(notificationsFragment,
                    ActivityComponentImpl.viewModelFactory(activityImpl));
            P2.BaseFragment_MembersInjector.injectExtensions(notificationsFragment,
                    com.google.common.collect.r_2.G());
            W2.ScreenFragment_MembersInjector.injectScreenNavigator(notificationsFragment,
                    (W2.ScreenNavigator) ActivityComponentImpl.screenNavigatorProvider(activityImpl).get());
            // notificationsPresenter builds a new presenter on every call, so each fragment
            // instance gets its own.
            M4.NotificationsFragment_MembersInjector.injectScreenPresenter(notificationsFragment,
                    notificationsPresenter());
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

        private e6.ScreenPresenter notificationsPresenter() {
            // The router is set on the new presenter right after construction, before the fragment
            // receives it.
            return injectNotificationsPresenter(e6.ScreenPresenter_Factory.newInstance(
                    Bg.d_2.a(ActivityComponentImpl.sessionRepositoryProvider(activityImpl))));
        }

        private e6.ScreenPresenter injectNotificationsPresenter(e6.ScreenPresenter notificationsPresenter) {
            M2.BasePresenter_MembersInjector.injectRouter(notificationsPresenter,
                    (M2.Router) ActivityComponentImpl.routerProvider(activityImpl).get());
            return notificationsPresenter;
        }
    }

    private static final class SecurityMembers implements f6.SecurityFragmentSubcomponent {
        private final AppComponentImpl componentImpl;
        private final ActivityComponentImpl activityImpl;
        private final SecurityMembers self;

        @Override
        public void a(Object fragment) {
            injectSecurity((SecurityFragment) fragment);
        }

        private SecurityFragment injectSecurityFragment(SecurityFragment securityFragment) {
            Ag.e_2.a(securityFragment,
                    ActivityComponentImpl.dispatchingAndroidInjector(activityImpl));
            P2.BaseFragment_MembersInjector.injectViewModelFactory(securityFragment,
                    ActivityComponentImpl.viewModelFactory(activityImpl));
            P2.BaseFragment_MembersInjector.injectExtensions(securityFragment,
                    com.google.common.collect.r_2.G());
            W2.ScreenFragment_MembersInjector.injectScreenNavigator(securityFragment,
                    (W2.ScreenNavigator) ActivityComponentImpl.screenNavigatorProvider(activityImpl).get());
            // Passes the provider itself, without get(), unlike the navigator above. The fragment
            // receives a provider, not a ScreenLockManager instance.
            N3.LockableFragment_MembersInjector.injectScreenLockManager(securityFragment,
                    ActivityComponentImpl.screenLockManagerProvider(activityImpl));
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
            return com.google.common.collect.q_2.q(2131558637,
                    new Q2.SimpleViewHolderFactory());
        }

        private Q2.ListAdapterFactory securityViewModel() {
            return new Q2.ListAdapterFactory(securityPresenterProvider());
        }

        private Q2.ViewHolderFactoryRegistry securityPresenterProvider() {
            return new Q2.ViewHolderFactoryRegistry(securityViewFactories());
        }
    }

    private static final class ProfileMembers implements f6.ProfileFragmentSubcomponent {
        private final AppComponentImpl componentImpl;
        private final ActivityComponentImpl activityImpl;
        private final ProfileMembers self;

        @Override
        public void a(Object fragment) {
            injectProfile((ProfileFragment) fragment);
        }

        private ProfileFragment injectProfileFragment(ProfileFragment profileFragment) {
            Ag.e_2.a(profileFragment,
                    ActivityComponentImpl.dispatchingAndroidInjector(activityImpl));
            P2.BaseFragment_MembersInjector.injectViewModelFactory(profileFragment,
                    ActivityComponentImpl.viewModelFactory(activityImpl));
            P2.BaseFragment_MembersInjector.injectExtensions(profileFragment,
                    com.google.common.collect.r_2.G());
            W2.ScreenFragment_MembersInjector.injectScreenNavigator(profileFragment,
                    (W2.ScreenNavigator) ActivityComponentImpl.screenNavigatorProvider(activityImpl).get());
            // The account manager and the logout handler come from the app component, not the
            // activity component.
            Y4.ProfileFragment_MembersInjector.injectAccountManager(profileFragment,
                    AppComponentImpl.accountManager(componentImpl));
            Y4.ProfileFragment_MembersInjector.injectLogoutHandler(profileFragment,
                    Bg.d_2.a(AppComponentImpl.logoutHandlerProvider(componentImpl)));
            // Each injection gets a new presenter with its router already set.
            Y4.ProfileFragment_MembersInjector.injectScreenPresenter(profileFragment, profilePresenter());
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

        private e6.ScreenPresenter profilePresenter() {
            // The router is set on the new presenter right after construction, before the fragment
            // receives it.
            return injectProfilePresenter(e6.ScreenPresenter_Factory.newInstance(
                    Bg.d_2.a(ActivityComponentImpl.sessionRepositoryProvider(activityImpl))));
        }

        private e6.ScreenPresenter injectProfilePresenter(e6.ScreenPresenter profilePresenter) {
            M2.BasePresenter_MembersInjector.injectRouter(profilePresenter,
                    (M2.Router) ActivityComponentImpl.routerProvider(activityImpl).get());
            return profilePresenter;
        }
    }

    private static final class SettingsMembers implements f6.SettingsFragmentSubcomponent {
        private final AppComponentImpl componentImpl;
        private final ActivityComponentImpl activityImpl;
        private final SettingsMembers self;

        @Override
        public void a(Object fragment) {
            injectSettings((SettingsFragment) fragment);
        }

        private SettingsFragment injectSettingsFragment(SettingsFragment settingsFragment) {
            Ag.e_2.a(settingsFragment,
                    ActivityComponentImpl.dispatchingAndroidInjector(activityImpl));
            P2.BaseFragment_MembersInjector.injectViewModelFactory(settingsFragment,
                    ActivityComponentImpl.viewModelFactory(activityImpl));
            P2.BaseFragment_MembersInjector.injectExtensions(settingsFragment,
                    com.google.common.collect.r_2.G());
            W2.ScreenFragment_MembersInjector.injectScreenNavigator(settingsFragment,
                    (W2.ScreenNavigator) ActivityComponentImpl.screenNavigatorProvider(activityImpl).get());
            // The presenter and the adapter factory are both rebuilt on every injection.
            t5.SettingsFragment_MembersInjector.injectScreenPresenter(settingsFragment, settingsPresenter());
            t5.SettingsFragment_MembersInjector.injectAdapterFactory(settingsFragment, settingsViewModel());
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
            return com.google.common.collect.q_2.q(2131558641,
                    new Q2.SimpleViewHolderFactory());
        }

        private Q2.ViewHolderFactoryRegistry settingsViewFactories() {
            return new Q2.ViewHolderFactoryRegistry(settingsViewMap());
        }

        private Q2.ListAdapterFactory settingsViewModel() {
            return new Q2.ListAdapterFactory(settingsViewFactories());
        }

        private e6.ScreenPresenter settingsPresenter() {
            // The router is set on the new presenter right after construction, before the fragment
            // receives it.
            return injectSettingsPresenter(e6.ScreenPresenter_Factory.newInstance(
                    Bg.d_2.a(ActivityComponentImpl.sessionRepositoryProvider(activityImpl))));
        }

        private e6.ScreenPresenter injectSettingsPresenter(e6.ScreenPresenter settingsPresenter) {
            M2.BasePresenter_MembersInjector.injectRouter(settingsPresenter,
                    (M2.Router) ActivityComponentImpl.routerProvider(activityImpl).get());
            return settingsPresenter;
        }
    }

    private static final class PreferenceFragmentMembers implements sync.api.contract.AppPreferenceFragmentSubcomponent {
        private final AppComponentImpl componentImpl;
        private final ActivityComponentImpl activityImpl;
        private final PreferenceFragmentMembers self;

        @Override
        public void a(Object fragment) {
            injectPreference((app.attestation.AppPreferenceFragment) fragment);
        }

        private app.attestation.AppPreferenceFragment injectPreferenceFragment(app.attestation.AppPreferenceFragment preferenceFragment) {
            Ag.e_2.a(preferenceFragment,
                    ActivityComponentImpl.dispatchingAndroidInjector(activityImpl));
            P2.BaseFragment_MembersInjector.injectViewModelFactory(preferenceFragment,
                    ActivityComponentImpl.viewModelFactory(activityImpl));
            P2.BaseFragment_MembersInjector.injectExtensions(preferenceFragment,
                    com.google.common.collect.r_2.G());
            // The router is resolved from the activity component; the analytics tracker and shared
            // preferences come from the app component. All three are resolved with get() at
            // injection time.
            app.attestation.AppPreferenceFragment_MembersInjector.injectRouter(preferenceFragment,
                    (M2.Router) ActivityComponentImpl.routerProvider(activityImpl).get());
            app.attestation.AppPreferenceFragment_MembersInjector.injectAnalyticsTracker(preferenceFragment,
                    (app.analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(componentImpl).get());
            app.attestation.AppPreferenceFragment_MembersInjector.injectSharedPreferences(preferenceFragment,
                    (SharedPreferences) AppComponentImpl.sharedPreferencesProvider(componentImpl).get());
            return preferenceFragment;
        }

        public void injectPreference(app.attestation.AppPreferenceFragment preferenceFragment) {
            injectPreferenceFragment(preferenceFragment);
        }

        private PreferenceFragmentMembers(AppComponentImpl componentImpl,
                ActivityComponentImpl activityImpl, app.attestation.AppPreferenceFragment fragment) {
            this.self = this;
            this.componentImpl = componentImpl;
            this.activityImpl = activityImpl;
        }
    }

    private static final class GlobalSearchFiltersMembers implements m5.GlobalSearchFiltersSubcomponent {
        private Bg.j_2 defaultFilterViewModelFactoryProvider;
        private Bg.j_2 typeTabViewMapProvider;
        private Bg.j_2 typeTabViewFactoryProvider;
        private final AppComponentImpl componentImpl;
        private final ActivityComponentImpl activityImpl;
        private final GlobalSearchFiltersMembers self;

        @Override
        public void a(Object fragment) {
            injectFilters((GlobalSearchFiltersBottomSheetFragment) fragment);
        }

        private GlobalSearchFiltersBottomSheetFragment injectGlobalSearchFiltersBottomSheetFragment(
                GlobalSearchFiltersBottomSheetFragment searchFiltersBottomSheetFragment) {
            // Bottom sheet fragments use the BaseBottomSheetFragment injector, so they receive no
            // extensions.
            P2.BaseBottomSheetFragment_MembersInjector.injectAndroidInjector(searchFiltersBottomSheetFragment,
                    ActivityComponentImpl.dispatchingAndroidInjector(activityImpl));
            P2.BaseBottomSheetFragment_MembersInjector.injectViewModelFactory(searchFiltersBottomSheetFragment,
                    ActivityComponentImpl.viewModelFactory(activityImpl));
            app.filter.GlobalSearchFiltersBottomSheetFragment_MembersInjector.injectAdapterFactory(
                    searchFiltersBottomSheetFragment, filtersViewModel());
            // A new SearchFilters is created for each injection, so no filter instance is shared
            // between bottom sheets through injection.
            app.filter.GlobalSearchFiltersBottomSheetFragment_MembersInjector.injectSearchFilters(
                    searchFiltersBottomSheetFragment, new E5.SearchFilters());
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
            // Called after componentImpl is set, because initFilters reads imageLoaderProvider
            // through it.
            initFilters(fragment);
        }

        private void initFilters(GlobalSearchFiltersBottomSheetFragment fragment) {
            // Must run before the map below, which registers this provider under one of its keys.
            // typeTabViewMapProvider is assigned inside the registry call, so the map provider
            // also stays reachable as a field. Bg.g_2.b(4) is followed by exactly four .c entries,
            // so the count and the entries change together.
            defaultFilterViewModelFactoryProvider = F5.DefaultFilterViewHolderFactory_Factory.create(
                    AppComponentImpl.imageLoaderProvider(componentImpl));
            // view factories keyed by layout resource id
            typeTabViewFactoryProvider = Q2.ViewHolderFactoryRegistry_Factory.create(
                    typeTabViewMapProvider = Bg.g_2.b(4)
                    .c(2131558655,
                            Q2.SimpleViewHolderFactory_Factory.create())
                    .c(2131558587,
                            defaultFilterViewModelFactoryProvider)
                    .c(2131558589,
                            Q2.SimpleViewHolderFactory_Factory.create())
                    .c(2131558588,
                            S2.SeparatorViewHolderFactory_Factory.create())
                    .b());
        }

        /**
         * Receives the registry provider rather than a registry instance.
         * typeTabViewFactoryProvider is set in initFilters from the constructor, so it is non-null
         * here.
         */
        private Q2.LazyListAdapterFactory filtersViewModel() {
            return new Q2.LazyListAdapterFactory(typeTabViewFactoryProvider);
        }
    }

    private static final class FileViewerSearchMembers implements m5.FileViewerSearchSubcomponent {
        private Bg.j_2 viewerProvider;
        private final AppComponentImpl componentImpl;
        private final ActivityComponentImpl activityImpl;
        private final FileViewerSearchMembers self;

        @Override
        public void a(Object fragment) {
            injectFileViewer((FileViewerSearchFragment) fragment);
        }

        private FileViewerSearchFragment injectFileViewerSearchFragment(
                FileViewerSearchFragment fileViewerSearchFragment) {
            Ag.e_2.a(fileViewerSearchFragment,
                    ActivityComponentImpl.dispatchingAndroidInjector(activityImpl));
            P2.BaseFragment_MembersInjector.injectViewModelFactory(fileViewerSearchFragment,
                    ActivityComponentImpl.viewModelFactory(activityImpl));
            P2.BaseFragment_MembersInjector.injectExtensions(fileViewerSearchFragment,
                    com.google.common.collect.r_2.G());
            // The fragment receives the MainActivity held by the activity component it was created
            // from.
            W3.FileViewerSearchFragment_MembersInjector.injectActivity(fileViewerSearchFragment,
                    ActivityComponentImpl.mainActivity(activityImpl));
            // The page navigator and the selection handler are always injected as Optional.empty()
            // in this graph.
            W3.FileViewerSearchFragment_MembersInjector.injectPageNavigator(fileViewerSearchFragment,
                    Optional.empty());
            W3.FileViewerSearchFragment_MembersInjector.injectSelectionHandler(fileViewerSearchFragment,
                    Optional.empty());
            // viewerProvider is set by initViewer in the constructor, so it is non-null when
            // injection runs.
            W3.FileViewerSearchFragment_MembersInjector.injectSearcher(fileViewerSearchFragment,
                    Bg.d_2.a(viewerProvider));
            W3.FileViewerSearchFragment_MembersInjector.injectAnalyticsTracker(fileViewerSearchFragment,
                    (app.analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(componentImpl).get());
            return fileViewerSearchFragment;
        }

        public void injectFileViewer(FileViewerSearchFragment fileViewerSearchFragment) {
            injectFileViewerSearchFragment(fileViewerSearchFragment);
        }

        private FileViewerSearchMembers(AppComponentImpl componentImpl,
                ActivityComponentImpl activityImpl, d6.FileViewerSearchModule searchPresenter,
                FileViewerSearchFragment fragment) {
            this.self = this;
            this.componentImpl = componentImpl;
            this.activityImpl = activityImpl;
            // Called after activityImpl is set, because initViewer reads the session and page
            // searcher providers through it.
            initViewer(searchPresenter, fragment);
        }

        private void initViewer(d6.FileViewerSearchModule searchPresenter, FileViewerSearchFragment fragment) {
            // The searcher is built from the FileViewerSearchModule passed to the constructor
            // together with two activity-level providers, so each subcomponent can carry its own
            // module instance.
            viewerProvider = d6.FileViewerSearchModule_ProvideSearcherFactory.create(searchPresenter,
                    ActivityComponentImpl.sessionRepositoryProvider(activityImpl),
                    ActivityComponentImpl.pageSearcherProvider(activityImpl));
        }
    }

    private static final class SearchMembers implements m5.SearchFragmentSubcomponent {
        private Bg.j_2 searchProvider;
        private Bg.j_2 searchFragmentProvider;
        private Bg.j_2 searchPresenterProvider;
        private final AppComponentImpl componentImpl;
        private final ActivityComponentImpl activityImpl;
        private final SearchMembers self;

        @Override
        public void a(Object fragment) {
            injectSearch((SearchFragment) fragment);
        }

        private SearchFragment injectSearchFragment(SearchFragment searchFragment) {
            Ag.e_2.a(searchFragment,
                    ActivityComponentImpl.dispatchingAndroidInjector(activityImpl));
            P2.BaseFragment_MembersInjector.injectViewModelFactory(searchFragment,
                    ActivityComponentImpl.viewModelFactory(activityImpl));
            P2.BaseFragment_MembersInjector.injectExtensions(searchFragment,
                    com.google.common.collect.r_2.G());
            // searchProvider is set in initSearch from the constructor, so get() here does not run
            // on a null field.
            lifecycle.SearchFragment_MembersInjector.injectSearchController(searchFragment,
                    (app.search.nav.SearchController) searchProvider.get());
            lifecycle.SearchFragment_MembersInjector.injectRouter(searchFragment,
                    (M2.Router) ActivityComponentImpl.routerProvider(activityImpl).get());
            lifecycle.SearchFragment_MembersInjector.injectResultsAdapterFactory(searchFragment, searchViewFactory());
            // searchViewFactory builds a new adapter factory, registry and factory map on every
            // call. The results adapter and the suggestions adapter therefore share no view holder
            // factory instances.
            lifecycle.SearchFragment_MembersInjector.injectSuggestionsAdapterFactory(searchFragment, searchViewFactory());
            // Search suggestions come from the activity component and are resolved with get() at
            // injection time.
            lifecycle.SearchFragment_MembersInjector.injectSearchSuggestions(searchFragment,
                    (app.ui.meetings.SearchSuggestions) ActivityComponentImpl.searchSuggestionsProvider(activityImpl).get());
            return searchFragment;
        }

        public void injectSearch(SearchFragment searchFragment) {
            injectSearchFragment(searchFragment);
        }

        // view factories keyed by layout resource id
        private Map searchViewMap() {
            // q_2.e(8) is followed by eight .c entries, one per key, and the count and the entries
            // change together. Three keys get separate HeaderViewHolderFactory instances. Keys
            // must stay distinct, since each one selects the factory for its view type.
            return com.google.common.collect.q_2.e(8).c(2131558636,
                    searchTabsKey()).c(2131558626,
                    new Q2.SimpleViewHolderFactory()).c(2131558633,
                    new S2.EmptyViewHolderFactory()).c(2131558635,
                    new S2.HeaderViewHolderFactory()).c(2131558630,
                    new app.search2.SearchLoadingViewHolderFactory()).c(2131558632,
                    searchTabs()).c(2131558631,
                    new S2.HeaderViewHolderFactory()).c(2131558634,
                    new S2.HeaderViewHolderFactory())
                    .a();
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

        private Q2.ViewHolderFactoryRegistry searchViewMapFactory() {
            return new Q2.ViewHolderFactoryRegistry(searchViewMap());
        }

        /**
         * Receives the fragment and presenter providers rather than instances. Both fields are set
         * in initSearch from the constructor, so they are non-null by the time injection calls
         * this.
         */
        private app.search2.SearchResultViewHolderFactory searchTabsKey() {
            return new app.search2.SearchResultViewHolderFactory(searchFragmentProvider,
                    searchPresenterProvider);
        }

        private Q2.ListAdapterFactory searchViewFactory() {
            return new Q2.ListAdapterFactory(searchViewMapFactory());
        }

        private void initSearch(SearchFragment fragment) {
            searchProvider = Bg.n_2.a(app.search.nav.SearchController_Factory.create(
                    ActivityComponentImpl.sessionRepositoryProvider(activityImpl),
                    ActivityComponentImpl.routerProvider(activityImpl)));
            // The fragment being injected is captured here. searchTabsKey and searchTabs read this
            // field when they build view holder factories, and they run during injection, after
            // the constructor has finished.
            searchFragmentProvider = Bg.f_2.a(fragment);
            searchPresenterProvider = app.search2.SearchPresenter_Factory.create(
                    AppComponentImpl.searchFilterStoreProvider(componentImpl),
                    AppComponentImpl.searchQueryStoreProvider(componentImpl),
                    AppComponentImpl.searchRepositoryProvider(componentImpl),
                    AppComponentImpl.userRepositoryProvider(componentImpl));
        }

        private app.search2.SearchSectionViewHolderFactory searchTabs() {
            return new app.search2.SearchSectionViewHolderFactory(searchFragmentProvider);
        }
    }

    private static final class AttendeesSubcomponentImpl implements cyvevel.AttendeesFragmentSubcomponent {
        private Bg.j_2 attendeesFragmentProvider;
        private Bg.j_2 internalVIewFactoryProvider;
        private Bg.j_2 attendeesFilterProvider;
        private Bg.j_2 binderProvider;
        private final AppComponentImpl componentImpl;
        private final ActivityComponentImpl activityImpl;
        private final AttendeesSubcomponentImpl self;

        @Override
        public void a(Object fragment) {
            injectAttendees((AttendeesFragment) fragment);
        }

        /**
         * Attendees is a dialog fragment, so it uses the BaseDialogFragment injector and receives
         * no extensions.
         */
        private AttendeesFragment injectAttendeesFragment(AttendeesFragment attendeesFragment) {
            P2.BaseDialogFragment_MembersInjector.injectAndroidInjector(attendeesFragment,
                    ActivityComponentImpl.dispatchingAndroidInjector(activityImpl));
            P2.BaseDialogFragment_MembersInjector.injectViewModelFactory(attendeesFragment,
                    ActivityComponentImpl.viewModelFactory(activityImpl));
            // attendeesViewFactory wraps binderProvider, which the constructor has already set.
            U4.AttendeesFragment_MembersInjector.injectAdapterFactory(attendeesFragment, attendeesViewFactory());
            U4.AttendeesFragment_MembersInjector.injectAnalyticsTracker(attendeesFragment,
                    (app.analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(componentImpl).get());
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
            // pass null. Bg.g_2.b(3) below is followed by three .c entries. Two of those keys get
            // separator factories, each from its own create call.
            attendeesFragmentProvider = Bg.f_2.a(fragment);
            internalVIewFactoryProvider = U4.AttendeeViewHolderFactory_Factory.create(
                    AppComponentImpl.imageLoaderProvider(componentImpl), attendeesFragmentProvider);
            // view factories keyed by layout resource id
            binderProvider = Q2.ViewHolderFactoryRegistry_Factory.create(
                    attendeesFilterProvider = Bg.g_2.b(3)
                    .c(2131558625, internalVIewFactoryProvider)
                    .c(2131558638, S2.SeparatorViewHolderFactory_Factory.create())
                    .c(2131558573, S2.SeparatorViewHolderFactory_Factory.create())
                    .b());
        }

        /**
         * Receives binderProvider rather than a registry instance. The field is set in
         * initAttendees from the constructor, so it is non-null by the time injection calls this.
         */
        private Q2.LazyListAdapterFactory attendeesViewFactory() {
            return new Q2.LazyListAdapterFactory(binderProvider);
        }
    }
}
