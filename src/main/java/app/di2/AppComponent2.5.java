package app.di2;
import android.content.SharedPreferences;

import ch.velsator.boardroom.component.gallery.ComponentGalleryFragment;
import ch.velsator.boardroom.core.App;
import ch.velsator.boardroom.feature.ambassador.VelsatorAmbassadorFragment;
import ch.velsator.boardroom.feature.auth.login.LoginFragment;
import ch.velsator.boardroom.feature.auth.reauth.ReauthFragment;
import ch.velsator.boardroom.feature.comments.CommentsViewModel;
import ch.velsator.boardroom.feature.deeplink.DeeplinkDialogFragment;
import ch.velsator.boardroom.feature.deeplink.FailedDeeplinkDialogFragment;
import ch.velsator.boardroom.feature.encryption.SecureFragmentCompose;
import ch.velsator.boardroom.feature.encryption.SecureSetupFragmentCompose;
import ch.velsator.boardroom.feature.encryption.fingerprint.FingerprintFragment;
import ch.velsator.boardroom.feature.homeview.MainActivity;
import ch.velsator.boardroom.feature.library.addfile.NewFileFragment;
import ch.velsator.boardroom.feature.library.filedetails.LibraryFileDetailsFragment;
import ch.velsator.boardroom.feature.library.filelist.LibraryListFragment;
import ch.velsator.boardroom.feature.library.filters.LibraryFilterSelectionFragment;
import ch.velsator.boardroom.feature.library.labels.filterselection.LabelFilterSelectionFragment;
import ch.velsator.boardroom.feature.library.labels.selection.LabelSelectionFragment;
import ch.velsator.boardroom.feature.logout.LogoutConfirmationDialogFragment;
import ch.velsator.boardroom.feature.meeting.MeetingFragment;
import ch.velsator.boardroom.feature.ralveren.VotingFragment;
import ch.velsator.boardroom.feature.meetinglist.MeetingListFragment;
import ch.velsator.boardroom.feature.norooms.NoRoomsAlertFragment;
import ch.velsator.boardroom.feature.notification.NotificationService;
import ch.velsator.boardroom.feature.notifications.NotificationsFragment;
import ch.velsator.boardroom.feature.onboarding.OnboardingScreensFragment;
import ch.velsator.boardroom.feature.melrivik.attendees.AttendeesFragment;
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
import ch.velsator.boardroom.feature.videocall.VideoCallActivity;
import ch.velsator.boardroom.flows.library.FileViewerFragmentCustomToolbarDecorator;
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel;
import ch.velsator.boardroom.flows.search.FileViewerSearchFragment;
import ch.velsator.boardroom.sync.worker.network.downsync.UserStatesSyncWorker;
import ch.velsator.boardroom.sync.worker.network.upsync.UpSyncUserStatesWorker;

import java.util.Map;
import java.util.Optional;

public abstract class AppComponent2 {
    /**
     * This is static, so one provider of an empty Optional exists for the whole class. It is
     * created once when the class is initialized and shared by every component instance.
     */
    private static final inject.Provider2 emptyOptionalProvider = inject.Providers.of(Optional.empty());

    private static final class AppComponentFactory implements AppComponent.AppComponentBuilder {
        @Override
        public AppComponent create(App app, bootstrap.AppParams params) {
            // Both arguments are checked before any module is constructed.
            inject.Checks.notNull(app);
            inject.Checks.notNull(params);
            // Every create call builds a fresh set of thirteen module objects, so no module
            // instance is shared between two application components. The app and params are passed
            // after the modules.
            return new AppComponentImpl(new app.di.providers.NetworkModule(), new database.DatabaseModule(),
                    new storage.StorageModule(), new core.CoreModule(), new security.SecurityModule(),
                    new logging.LoggingModule(), new sync.SyncModule(), new tracking.TrackingModule(),
                    new ch.velsator.boardroom.repository.room.RoomModule(), new app.settings.storage.PreferencesModule(),
                    new work.WorkerModule(), new notify.NotificationModule(), new dispatch.DispatchersModule(), app,
                    params);
        }
    }

    /**
     * This is the activity-level component for MainActivity. Its providers combine fields of its
     * own with application-level providers. Those are always fetched through AppComponentImpl's
     * static accessors with appComponent as the argument.
     */
    private static final class ActivityComponentImpl implements mainactivity.MainActivityComponent {
        /**
         * Every provider field starts as null until an initialization method assigns it. A factory
         * created from a field before that assignment keeps the null.
         */
        private inject.Provider2 ambassadorFragmentInjectorProvider;
        private inject.Provider2 mainViewModelProvider;
        private inject.Provider2 commentsViewModelProvider;
        private inject.Provider2 fileSharingHelperProvider;
        private inject.Provider2 endpointViewModelProvider;
        private inject.Provider2 commentDetailsViewModelProvider;
        private inject.Provider2 documentControllerImplProvider;
        private inject.Provider2 attendeesViewModelProvider;
        private inject.Provider2 documentControllerProvider;
        private inject.Provider2 meetingFragmentInjectorProvider;
        private inject.Provider2 meetingSearchProvider;
        private inject.Provider2 encryptionViewModelProvider;
        private inject.Provider2 documentShareProvider;
        private inject.Provider2 cyveVelViewModelProvider;
        private inject.Provider2 attendeesFragmentInjectorProvider;
        private inject.Provider2 navigationViewModelProvider;
        private inject.Provider2 votingViewModelProvider;
        private inject.Provider2 searchFragmentInjectorProvider;
        private inject.Provider2 syncStatusViewModelProvider;
        private inject.Provider2 fileViewerViewModelProvider;
        private inject.Provider2 fileViewerSearchFragmentInjectorProvider;
        private inject.Provider2 setupViewModelProvider;
        private inject.Provider2 notificationsViewModelProvider;
        private inject.Provider2 fileViewerToolbarViewModelProvider;
        private inject.Provider2 globalSearchFiltersInjectorProvider;
        private inject.Provider2 roomListViewModelProvider;
        private inject.Provider2 libraryFilesViewModelProvider;
        private inject.Provider2 labelPickerViewModelProvider;
        private inject.Provider2 promptDialogFragmentInjectorProvider;
        private inject.Provider2 secureSetupViewModelProvider;
        private inject.Provider2 folderViewModelProvider;
        private inject.Provider2 libraryViewModelProvider;
        private inject.Provider2 roomSelectionProvider;
        private inject.Provider2 libraryListViewModelProvider;
        private inject.Provider2 fileDetailsViewModelProvider;
        private inject.Provider2 profileFragmentInjectorProvider;
        private inject.Provider2 libraryFilterSelectionViewModelProvider;
        private inject.Provider2 newFileViewModelProvider;
        private inject.Provider2 labelFilterSelectionViewModelProvider;
        private inject.Provider2 searchHistoryViewModelProvider;
        private inject.Provider2 notificationsFragmentInjectorProvider;
        private inject.Provider2 supportPanelViewModelProvider;
        private inject.Provider2 globalSearchViewModelProvider;
        private inject.Provider2 deeplinkDialogFragmentInjectorProvider;
        private inject.Provider2 tasksFiltersViewModelProvider;
        private inject.Provider2 onboardingViewModelProvider;
        private inject.Provider2 ambassadorViewModelProvider;
        private inject.Provider2 changeStatusViewModelProvider;
        private inject.Provider2 componentGalleryFragmentInjectorProvider;
        private inject.Provider2 loginViewModelProvider;
        private inject.Provider2 searchViewModelProvider;
        private inject.Provider2 videoCallViewModelProvider;
        private inject.Provider2 pinCodeValidatorProvider;
        private inject.Provider2 reauthViewModelProvider;
        private inject.Provider2 searchFiltersViewModelProvider;
        private inject.Provider2 viewModelMapProvider;
        private inject.Provider2 biometricHelperProvider;
        private inject.Provider2 viewModelProviderMapProvider;
        private inject.Provider2 keyGeneratorProvider;
        private inject.Provider2 documentViewModelProvider;
        private inject.Provider2 tasksOverviewViewModelProvider;
        private inject.Provider2 viewModelFactoryProvider;
        private inject.Provider2 fingerprintCheckerProvider;
        private inject.Provider2 annotationsViewModelProvider;
        private inject.Provider2 toolbarConfigProvider;
        private inject.Provider2 agendaRepositoryProvider;
        private inject.Provider2 commentDraftProvider;
        private inject.Provider2 teaserRequestViewModelProvider;
        private inject.Provider2 drawerConfigProvider;
        private inject.Provider2 attachmentRepositoryProvider;
        private inject.Provider2 attachmentViewerProvider;
        private inject.Provider2 settingsViewModelProvider;
        private inject.Provider2 meetingNavigatorProvider;
        private inject.Provider2 syncProgressProvider;
        private inject.Provider2 melriVikProvider;
        private inject.Provider2 offlineBannerProvider;
        private inject.Provider2 profileViewModelProvider;
        private inject.Provider2 attendeeRepositoryProvider;
        private inject.Provider2 notificationBadgeProvider;
        private inject.Provider2 securityViewModelProvider;
        private inject.Provider2 meetingNotesProvider;
        private inject.Provider2 biometricViewModelProvider;
        private inject.Provider2 taskDetailsViewModelProvider;
        private inject.Provider2 votingStateProvider;
        private inject.Provider2 activityInstanceProvider;
        private inject.Provider2 loginFragmentInjectorProvider;
        private inject.Provider2 pageRendererProvider;
        private inject.Provider2 deeplinkResolverProvider;
        private inject.Provider2 setupCompletedFragmentInjectorProvider;
        private inject.Provider2 pageCacheProvider;
        private inject.Provider2 onboardingScreensFragmentInjectorProvider;
        private inject.Provider2 annotationSyncProvider;
        private inject.Provider2 secureSetupFragmentInjectorProvider;
        private inject.Provider2 bookmarkRepositoryProvider;
        private inject.Provider2 navigatorProvider;
        private inject.Provider2 secureFragmentInjectorProvider;
        private inject.Provider2 fileDownloaderProvider;
        private inject.Provider2 fileSearchProvider;
        private inject.Provider2 highlightStoreProvider;
        private inject.Provider2 noteStoreProvider;
        private inject.Provider2 presenterSessionProvider;
        private inject.Provider2 libraryFilterSelectionFragmentInjectorProvider;
        private inject.Provider2 pageSyncProvider;
        private inject.Provider2 drawingStoreProvider;
        private inject.Provider2 fileAccessProvider;
        private inject.Provider2 printHelperProvider;
        private inject.Provider2 meetingListViewModelProvider;
        private inject.Provider2 fileExportProvider;
        private inject.Provider2 meetingViewModelProvider;
        private inject.Provider2 searchResultMapperProvider;
        private inject.Provider2 searchDispatcherProvider;
        private inject.Provider2 taskFiltersStoreProvider;
        private inject.Provider2 fragmentManagerProvider;
        private inject.Provider2 taskSortingProvider;
        private inject.Provider2 lifecycleOwnerProvider;
        private inject.Provider2 taskRepositoryProvider;
        private inject.Provider2 layoutInflaterProvider;
        private inject.Provider2 taskStatusUpdaterProvider;
        private inject.Provider2 windowManagerProvider;
        private inject.Provider2 videoSessionProvider;
        private inject.Provider2 resourcesProvider;
        private final ActivityComponentImpl activityComponentImpl = this;
        /**
         * This is the only route to application-level bindings. Every AppComponentImpl accessor
         * call in this class passes this reference.
         */
        private final AppComponentImpl appComponent;
        private final MainActivity activity;

        // Creates the activity-scoped providers and the view model maps built from them.
        private void initializeViewModelBindings(mainactivity.MainActivityModule module, MainActivity activity) {
            // These four cached providers are assigned first because the document controller
            // factory below is built from layoutInflaterProvider, windowManagerProvider and
            // resourcesProvider. Each create call receives the field's value at that moment.
            // Moving this block lower would hand that factory null references, and they would stay
            // null after the fields were set. activityInstanceProvider is only read in this
            // method, never assigned, so it must already hold its provider before this method
            // runs.
            lifecycleOwnerProvider = inject.Scoping.cached(
                    mainactivity.ProvideLifecycleOwnerFactory.create(module, activityInstanceProvider));
            layoutInflaterProvider = inject.Scoping.cached(
                    mainactivity.ProvideLayoutInflaterFactory.create(module, activityInstanceProvider));
            windowManagerProvider = inject.Scoping.cached(
                    mainactivity.ProvideWindowManagerFactory.create(module, activityInstanceProvider));
            resourcesProvider = inject.Scoping.cached(
                    mainactivity.ProvideResourcesFactory.create(module, activityInstanceProvider));
            // The assignment stores the factory in fileSharingHelperProvider and keeps a typed
            // local in one step. The cast applies to the assignment's value, so the field and
            // sharingFactory hold the same object.
            sharing.FileSharingHelperFactory sharingFactory = (sharing.FileSharingHelperFactory) (fileSharingHelperProvider = sharing.FileSharingHelperFactory.create(
                    AppComponentImpl.applicationContextProvider(appComponent),
                    AppComponentImpl.fileStoreProvider(appComponent)));
            // fragmentManagerProvider is read here but not assigned in this method, so it has the
            // same ordering rule as activityInstanceProvider. The factory takes the sharing
            // factory from the statement above as its last argument, so that statement has to stay
            // first.
            document.DocumentControllerImplFactory controllerFactory = (document.DocumentControllerImplFactory) (documentControllerImplProvider = document.DocumentControllerImplFactory.create(
                    fragmentManagerProvider, layoutInflaterProvider, windowManagerProvider, resourcesProvider,
                    sharingFactory));
            // This is built from controllerFactory, the same object stored in
            // documentControllerImplProvider. Unlike the view model factories in this method, the
            // result is wrapped in Scoping.cached.
            documentControllerProvider = inject.Scoping.cached(mainactivity.ProvideDocumentControllerFactory.create(
                    module, activityInstanceProvider, controllerFactory,
                    AppComponentImpl.applicationContextProvider(appComponent),
                    AppComponentImpl.dispatchersProvider(appComponent)));
            // Many arguments here and in the factories below are fields this method never assigns,
            // such as pinCodeValidatorProvider, biometricHelperProvider, keyGeneratorProvider and
            // fingerprintCheckerProvider. Their current values are captured, so whatever assigns
            // them has to run before initializeViewModelBindings. Otherwise the factory keeps a
            // null.
            encryptionViewModelProvider = secure.EncryptionViewModelFactory.create(
                    AppComponentImpl.encryptionManagerProvider(appComponent), pinCodeValidatorProvider,
                    biometricHelperProvider, AppComponentImpl.sessionManagerProvider(appComponent),
                    keyGeneratorProvider, AppComponentImpl.keyStoreProvider(appComponent),
                    fingerprintCheckerProvider, AppComponentImpl.accountRepositoryProvider(appComponent),
                    AppComponentImpl.logoutProvider(appComponent), AppComponentImpl.pinStoreProvider(appComponent),
                    AppComponentImpl.analyticsProvider(appComponent));
            cyveVelViewModelProvider = cyvevel.CyveVelViewModelFactory.create(
                    AppComponentImpl.meetingRepositoryProvider(appComponent),
                    AppComponentImpl.networkStateProvider(appComponent), agendaRepositoryProvider,
                    attachmentRepositoryProvider, AppComponentImpl.meetingSyncProvider(appComponent),
                    AppComponentImpl.documentRepositoryProvider(appComponent),
                    AppComponentImpl.accountRepositoryProvider(appComponent), meetingNavigatorProvider,
                    AppComponentImpl.commentRepositoryProvider(appComponent),
                    AppComponentImpl.fileStoreProvider(appComponent), melriVikProvider,
                    attendeeRepositoryProvider, meetingNotesProvider,
                    AppComponentImpl.analyticsProvider(appComponent));
            votingViewModelProvider = voting.VotingViewModelFactory.create(
                    AppComponentImpl.votingRepositoryProvider(appComponent),
                    AppComponentImpl.actionsRepositoryProvider(appComponent),
                    AppComponentImpl.meetingRepositoryProvider(appComponent), votingStateProvider,
                    AppComponentImpl.accountRepositoryProvider(appComponent),
                    AppComponentImpl.analyticsProvider(appComponent));
            fileViewerViewModelProvider = viewer.FileViewerViewModelFactory.create(pageRendererProvider,
                    pageCacheProvider, annotationSyncProvider, bookmarkRepositoryProvider,
                    AppComponentImpl.annotationRepositoryProvider(appComponent), fileDownloaderProvider,
                    AppComponentImpl.pdfRendererProvider(appComponent), fileSearchProvider,
                    AppComponentImpl.accountRepositoryProvider(appComponent), highlightStoreProvider,
                    noteStoreProvider, presenterSessionProvider, pageSyncProvider, drawingStoreProvider,
                    fileAccessProvider, printHelperProvider, AppComponentImpl.fileUploaderProvider(appComponent),
                    AppComponentImpl.sharedPreferencesProvider(appComponent),
                    AppComponentImpl.analyticsProvider(appComponent));
            fileViewerToolbarViewModelProvider = viewer.FileViewerToolbarViewModelFactory.create(
                    AppComponentImpl.accountRepositoryProvider(appComponent),
                    AppComponentImpl.meetingRepositoryProvider(appComponent),
                    AppComponentImpl.analyticsProvider(appComponent));
            labelPickerViewModelProvider = labelpicker.LabelPickerViewModelImplFactory.create(
                    AppComponentImpl.accountRepositoryProvider(appComponent),
                    AppComponentImpl.libraryRepositoryProvider(appComponent),
                    AppComponentImpl.labelRepositoryProvider(appComponent),
                    AppComponentImpl.analyticsProvider(appComponent));
            libraryViewModelProvider = library.LibraryViewModelImplFactory.create(
                    AppComponentImpl.libraryRepositoryProvider(appComponent),
                    AppComponentImpl.labelRepositoryProvider(appComponent),
                    AppComponentImpl.analyticsProvider(appComponent));
            // fileDownloaderProvider and fileAccessProvider are also passed to the file viewer
            // factory above. Both view models therefore draw from the same provider objects.
            fileDetailsViewModelProvider = ch.velsator.boardroom.feature.library.filedetails.FileDetailsViewModelImplFactory.create(
                    AppComponentImpl.libraryRepositoryProvider(appComponent),
                    AppComponentImpl.fileDetailsRepositoryProvider(appComponent), fileDownloaderProvider,
                    AppComponentImpl.downloadManagerProvider(appComponent),
                    AppComponentImpl.shareManagerProvider(appComponent),
                    AppComponentImpl.fileOpenerProvider(appComponent), fileExportProvider, fileAccessProvider,
                    AppComponentImpl.fileStoreProvider(appComponent),
                    AppComponentImpl.labelRepositoryProvider(appComponent),
                    AppComponentImpl.analyticsProvider(appComponent));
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
            globalSearchViewModelProvider = globalsearch.GlobalSearchViewModelFactory.create(
                    AppComponentImpl.accountRepositoryProvider(appComponent),
                    searchmapping.SearchResultFormatterFactory.create(), searchResultMapperProvider,
                    AppComponentImpl.searchRepositoryProvider(appComponent),
                    AppComponentImpl.recentQueriesProvider(appComponent),
                    AppComponentImpl.labelRepositoryProvider(appComponent),
                    AppComponentImpl.analyticsProvider(appComponent), searchDispatcherProvider);
            tasksFiltersViewModelProvider = tasks.TasksFiltersViewModelFactory.create(taskFiltersStoreProvider,
                    taskRepositoryProvider, AppComponentImpl.analyticsProvider(appComponent));
            changeStatusViewModelProvider = taskstatus.ChangeStatusViewModelFactory.create(
                    AppComponentImpl.decisionRepositoryProvider(appComponent), taskStatusUpdaterProvider,
                    AppComponentImpl.accountRepositoryProvider(appComponent),
                    AppComponentImpl.analyticsProvider(appComponent));
            videoCallViewModelProvider = call.VideoCallViewModelFactory.create(
                    AppComponentImpl.networkStateProvider(appComponent), videoSessionProvider);
            // The 14 given to the builder equals the number of put calls that follow. No class
            // registered here is also a key in the 36-entry map below. This map is built only
            // after all fourteen fields above are assigned, because put stores each field's value
            // at the time of the call.
            viewModelMapProvider = inject.ValueMapProvider.builder(14)
                    .put(ch.velsator.boardroom.feature.encryption.EncryptionViewModel.class, encryptionViewModelProvider)
                    .put(CyveVelViewModel.class, cyveVelViewModelProvider)
                    .put(ch.velsator.boardroom.feature.ralveren.VotingViewModel.class, votingViewModelProvider)
                    .put(ch.velsator.boardroom.feature.fileviewer.FileViewerViewModel.class, fileViewerViewModelProvider)
                    .put(viewer.FileViewerToolbarViewModel.class, fileViewerToolbarViewModelProvider)
                    .put(labelpicker.LabelPickerViewModel.class, labelPickerViewModelProvider)
                    .put(app.library.LibraryViewModel.class, libraryViewModelProvider)
                    .put(ch.velsator.boardroom.feature.library.filedetails.FileDetailsViewModel.class,
                            fileDetailsViewModelProvider)
                    .put(ch.velsator.boardroom.feature.library.addfile.NewFileViewModel.class, newFileViewModelProvider)
                    .put(searchhistory.SearchHistoryViewModel.class, searchHistoryViewModelProvider)
                    .put(globalsearch.GlobalSearchViewModel.class, globalSearchViewModelProvider)
                    .put(tasks.TasksFiltersViewModel.class, tasksFiltersViewModelProvider)
                    .put(ch.velsator.boardroom.feature.mirira.changestatus.ChangeStatusViewModel.class,
                            changeStatusViewModelProvider)
                    .put(ch.velsator.boardroom.feature.videocall.VideoCallViewModel.class, videoCallViewModelProvider)
                    .build();
            // The 36 matches the number of put calls in this chain. The pairs are the same 36
            // class-to-provider pairs, in the same order, that viewModelProviders() lists, so a
            // view model added or removed here has a counterpart there. LogoutViewModel and
            // NoRoomsViewModel get factories created inline with no arguments instead of a stored
            // field.
            inject.ProviderMapProvider providerMap = (inject.ProviderMapProvider) (viewModelProviderMapProvider = inject.ProviderMapProvider.builder(36)
                    .put(home.MainViewModel.class, mainViewModelProvider)
                    .put(ch.velsator.boardroom.core.endpoint.EndpointViewModel.class, endpointViewModelProvider)
                    .put(home.NavigationViewModel.class, navigationViewModelProvider)
                    .put(home.SyncStatusViewModel.class, syncStatusViewModelProvider)
                    .put(app.setup2.SetupViewModel.class, setupViewModelProvider)
                    .put(app.main.RoomListViewModel.class, roomListViewModelProvider)
                    .put(ch.velsator.boardroom.feature.encryption.SecureSetupViewModel.class,
                            secureSetupViewModelProvider)
                    .put(onboarding.OnboardingViewModel.class, onboardingViewModelProvider)
                    .put(app.login.LoginViewModel.class, loginViewModelProvider)
                    .put(reauth.ReauthViewModel.class, reauthViewModelProvider)
                    .put(ch.velsator.boardroom.feature.fileviewer.DocumentViewModel.class, documentViewModelProvider)
                    .put(viewer.AnnotationsViewModel.class, annotationsViewModelProvider)
                    .put(biometric.BiometricViewModel.class, biometricViewModelProvider)
                    .put(app.ui.meetings.MeetingListViewModel.class, meetingListViewModelProvider)
                    .put(ch.velsator.boardroom.feature.meeting.MeetingViewModel.class, meetingViewModelProvider)
                    .put(CommentsViewModel.class, commentsViewModelProvider)
                    .put(ch.velsator.boardroom.feature.comments.CommentDetailsViewModel.class,
                            commentDetailsViewModelProvider)
                    .put(attendees.AttendeesViewModel.class, attendeesViewModelProvider)
                    .put(notifications.NotificationsViewModel.class, notificationsViewModelProvider)
                    .put(librarylist.LibraryFilesViewModel.class, libraryFilesViewModelProvider)
                    .put(libraryfolders.FolderViewModel.class, folderViewModelProvider)
                    .put(ch.velsator.boardroom.feature.library.filelist.LibraryListViewModel.class,
                            libraryListViewModelProvider)
                    .put(ch.velsator.boardroom.feature.library.filters.LibraryFilterSelectionViewModel.class,
                            libraryFilterSelectionViewModelProvider)
                    .put(ch.velsator.boardroom.feature.library.labels.filterselection.LabelFilterSelectionViewModel.class,
                            labelFilterSelectionViewModelProvider)
                    .put(logout.LogoutViewModel.class, logout.LogoutViewModelFactory.create())
                    .put(ch.velsator.boardroom.feature.supportpanel.SupportPanelViewModel.class,
                            supportPanelViewModelProvider)
                    .put(ch.velsator.boardroom.feature.ambassador.AmbassadorViewModel.class, ambassadorViewModelProvider)
                    .put(norooms.NoRoomsViewModel.class, norooms.NoRoomsViewModelFactory.create())
                    .put(ch.velsator.boardroom.feature.search.SearchViewModel.class, searchViewModelProvider)
                    .put(searchfilters.SearchFiltersViewModel.class, searchFiltersViewModelProvider)
                    .put(taskoverview.TasksOverviewViewModel.class, tasksOverviewViewModelProvider)
                    .put(ch.velsator.boardroom.feature.mirira.teaser.TeaserRequestViewModel.class,
                            teaserRequestViewModelProvider)
                    .put(ch.velsator.boardroom.feature.settings.SettingsViewModel.class, settingsViewModelProvider)
                    .put(ch.velsator.boardroom.feature.profile.ProfileViewModel.class, profileViewModelProvider)
                    .put(ch.velsator.boardroom.feature.security.SecurityViewModel.class, securityViewModelProvider)
                    .put(taskdetails.TaskDetailsViewModel.class, taskDetailsViewModelProvider).build());
            // The view model factory takes both maps, so it has to be created after both builds
            // above. A view model class is looked up in either the 14-entry map or the 36-entry
            // map, never both.
            viewModelFactoryProvider = viewmodel.ViewModelFactoryImplFactory.create(viewModelMapProvider, providerMap);
            // The toolbar config is cached like the other activity-level providers.
            // FeatureConfigFactory.create() is called here and again for the drawer config, as two
            // separate calls.
            toolbarConfigProvider = inject.Scoping.cached(
                    mainactivity.ProvideToolbarConfigFactory.create(module, config.FeatureConfigFactory.create()));
        }

        /**
         * Static accessors like this one return the field as it is when called. A caller that runs
         * before the field is assigned receives null.
         */
        static inject.Provider2 notificationsFragmentInjectorProvider(ActivityComponentImpl component) {
            return component.notificationsFragmentInjectorProvider;
        }

        private void initializeDrawerBindings(mainactivity.MainActivityModule module, MainActivity activity) {
            // The drawer config uses its own FeatureConfigFactory.create() call, separate from the
            // toolbar config's, and is cached the same way.
            drawerConfigProvider = inject.Scoping.cached(
                    mainactivity.ProvideDrawerConfigFactory.create(module, config.FeatureConfigFactory.create()));
        }

        static inject.Provider2 onboardingScreensFragmentInjectorProvider(ActivityComponentImpl component) {
            return component.onboardingScreensFragmentInjectorProvider;
        }

        static inject.Provider2 profileFragmentInjectorProvider(ActivityComponentImpl component) {
            return component.profileFragmentInjectorProvider;
        }

        /**
         * Provider2 is used without a type argument, so get() yields Object and every cast below
         * is checked at run time. A binding of the wrong type throws ClassCastException here,
         * while the activity is being injected, not when the component is built.
         */
        private MainActivity injectMainActivity(MainActivity activity) {
            androidinject.ActivityInjection.injectAndroidInjector(activity, androidInjector());
            base.BaseActivityInjection.injectViewModelFactory(activity, viewModelFactory());
            base.BaseActivityInjection.injectThemeController(activity,
                    (theme.ThemeController) AppComponentImpl.themeControllerProvider(appComponent).get());
            base.BaseActivityInjection.injectLocaleProvider(activity, localeProvider());
            home.MainActivityInjection.injectNavigator(activity, (nav.Navigator) navigatorProvider.get());
            home.MainActivityInjection.injectNetworkMonitor(activity,
                    (connectivity.NetworkMonitor) networkMonitorProvider.get());
            // Only the sync trigger is passed through Scoping.lazy. Every other dependency in this
            // method is obtained with get() during injection.
            home.MainActivityInjection.injectSyncTrigger(activity, inject.Scoping.lazy(syncTriggerProvider));
            home.MainActivityInjection.injectDeeplinkHandler(activity, deeplinkHandler());
            home.MainActivityInjection.injectBannerController(activity, bannerController());
            home.MainActivityInjection.injectAppUpdateChecker(activity, appUpdateChecker());
            home.MainActivityInjection.injectEventBus(activity,
                    (events.EventBus) AppComponentImpl.eventBusProvider(appComponent).get());
            home.MainActivityInjection.injectSharedPreferences(activity,
                    (SharedPreferences) AppComponentImpl.sharedPreferencesProvider(appComponent).get());
            home.MainActivityInjection.injectSessionManager(activity,
                    (app.session.SessionManager) AppComponentImpl.sessionManagerProvider(appComponent).get());
            home.MainActivityInjection.injectPermissionHandler(activity,
                    (permissions.PermissionHandler) permissionHandlerProvider.get());
            home.MainActivityInjection.injectAnalytics(activity,
                    (analytics.Analytics) AppComponentImpl.analyticsProvider(appComponent).get());
            home.MainActivityInjection.injectEncryptionManager(activity,
                    (crypto.EncryptionManager) AppComponentImpl.encryptionManagerProvider(appComponent).get());
            // The same instance that was passed in is returned, with all the fields above now set.
            return activity;
        }

        static inject.Provider2 drawerConfigProvider(ActivityComponentImpl component) {
            return component.drawerConfigProvider;
        }

        /**
         * This passes the same three dependencies, in the same order, as
         * LibraryViewModelImplFactory.create in initializeViewModelBindings. A new view model is
         * constructed on each call.
         */
        private library.LibraryViewModelImpl libraryViewModelImpl() {
            return new library.LibraryViewModelImpl(AppComponentImpl.libraryRepositoryProvider(appComponent),
                    AppComponentImpl.labelRepositoryProvider(appComponent),
                    AppComponentImpl.analyticsProvider(appComponent));
        }

        static inject.Provider2 toolbarConfigProvider(ActivityComponentImpl component) {
            return component.toolbarConfigProvider;
        }

        /**
         * The eleven arguments match FileDetailsViewModelImplFactory.create in
         * initializeViewModelBindings, in the same order. A dependency added to one has to be
         * added to the other so both paths build the same object. A new view model is constructed
         * on each call.
         */
        private ch.velsator.boardroom.feature.library.filedetails.FileDetailsViewModelImpl fileDetailsViewModelImpl() {
            return new ch.velsator.boardroom.feature.library.filedetails.FileDetailsViewModelImpl(
                    AppComponentImpl.libraryRepositoryProvider(appComponent),
                    AppComponentImpl.fileDetailsRepositoryProvider(appComponent), fileDownloaderProvider,
                    AppComponentImpl.downloadManagerProvider(appComponent),
                    AppComponentImpl.shareManagerProvider(appComponent),
                    AppComponentImpl.fileOpenerProvider(appComponent), fileExportProvider, fileAccessProvider,
                    AppComponentImpl.fileStoreProvider(appComponent),
                    AppComponentImpl.labelRepositoryProvider(appComponent),
                    AppComponentImpl.analyticsProvider(appComponent));
        }

        static inject.Provider2 documentControllerProvider(ActivityComponentImpl component) {
            return component.documentControllerProvider;
        }

        /**
         * This passes the same four arguments, in the same order, as
         * LabelPickerViewModelImplFactory.create. A new instance is constructed on every call.
         */
        private labelpicker.LabelPickerViewModelImpl labelPickerViewModelImpl() {
            return new labelpicker.LabelPickerViewModelImpl(AppComponentImpl.accountRepositoryProvider(appComponent),
                    AppComponentImpl.libraryRepositoryProvider(appComponent),
                    AppComponentImpl.labelRepositoryProvider(appComponent),
                    AppComponentImpl.analyticsProvider(appComponent));
        }

        static inject.Provider2 layoutInflaterProvider(ActivityComponentImpl component) {
            return component.layoutInflaterProvider;
        }

        // Injector factories keyed by the Android component class they inject.
        private Map injectorFactories() {
            // 45 entries follow. The first five, covering both activities, both sync workers and
            // the notification service, come from the application component through
            // AppComponentImpl accessors. Every fragment entry uses a field of this activity
            // component, so those fields must be assigned before this method is called.
            return com.google.common.collect.q_2.e(45)
                    .c(MainActivity.class, AppComponentImpl.mainActivityInjectorProvider(appComponent))
                    .c(VideoCallActivity.class, AppComponentImpl.videoCallActivityInjectorProvider(appComponent))
                    .c(UserStatesSyncWorker.class, AppComponentImpl.userStatesSyncWorkerInjectorProvider(appComponent))
                    .c(UpSyncUserStatesWorker.class,
                            AppComponentImpl.upSyncUserStatesWorkerInjectorProvider(appComponent))
                    .c(NotificationService.class, AppComponentImpl.notificationServiceInjectorProvider(appComponent))
                    .c(LoginFragment.class, loginFragmentInjectorProvider)
                    .c(SetupCompletedFragment.class, setupCompletedFragmentInjectorProvider)
                    .c(OnboardingScreensFragment.class, onboardingScreensFragmentInjectorProvider)
                    .c(SecureSetupFragmentCompose.class, secureSetupFragmentInjectorProvider)
                    .c(FingerprintFragment.class, fingerprintFragmentInjectorProvider)
                    .c(SecureFragmentCompose.class, secureFragmentInjectorProvider)
                    .c(SupportPanelFragment.class, supportPanelFragmentInjectorProvider)
                    .c(FreshchatWebViewFragment.class, freshchatWebViewFragmentInjectorProvider)
                    .c(ReauthFragment.class, reauthFragmentInjectorProvider)
                    .c(LibraryListFragment.class, libraryListFragmentInjectorProvider)
                    .c(LibraryFilterSelectionFragment.class, libraryFilterSelectionFragmentInjectorProvider)
                    .c(FileViewerFragmentCustomToolbarDecorator.class, fileViewerFragmentInjectorProvider)
                    .c(LibraryFileDetailsFragment.class, libraryFileDetailsFragmentInjectorProvider)
                    .c(LabelFilterSelectionFragment.class, labelFilterSelectionFragmentInjectorProvider)
                    .c(LabelSelectionFragment.class, labelSelectionFragmentInjectorProvider)
                    .c(NewFileFragment.class, newFileFragmentInjectorProvider)
                    .c(MiriRaOverviewFragment.class, tasksOverviewFragmentInjectorProvider)
                    .c(FiltersBottomSheetFragment.class, filtersBottomSheetFragmentInjectorProvider)
                    .c(MiriRaDetailsFragment.class, taskDetailsFragmentInjectorProvider)
                    .c(MiriRaChangeStatusFragment.class, changeStatusFragmentInjectorProvider)
                    .c(MiriRaTeaserRequestDetailsFragment.class, teaserRequestDetailsFragmentInjectorProvider)
                    .c(RoomListFragment.class, roomListFragmentInjectorProvider)
                    .c(MeetingListFragment.class, meetingListFragmentInjectorProvider)
                    .c(VelsatorAmbassadorFragment.class, ambassadorFragmentInjectorProvider)
                    .c(NoRoomsAlertFragment.class, noRoomsAlertFragmentInjectorProvider)
                    .c(LogoutConfirmationDialogFragment.class, logoutConfirmationDialogInjectorProvider)
                    .c(MeetingFragment.class, meetingFragmentInjectorProvider)
                    .c(VotingFragment.class, votingFragmentInjectorProvider)
                    .c(AttendeesFragment.class, attendeesFragmentInjectorProvider)
                    .c(SearchFragment.class, searchFragmentInjectorProvider)
                    .c(FileViewerSearchFragment.class, fileViewerSearchFragmentInjectorProvider)
                    .c(GlobalSearchFiltersBottomSheetFragment.class, globalSearchFiltersInjectorProvider)
                    .c(prompt.PromptDialogFragment.class, promptDialogFragmentInjectorProvider)
                    .c(SettingsFragment.class, settingsFragmentInjectorProvider)
                    .c(ProfileFragment.class, profileFragmentInjectorProvider)
                    .c(SecurityFragment.class, securityFragmentInjectorProvider)
                    .c(NotificationsFragment.class, notificationsFragmentInjectorProvider)
                    .c(DeeplinkDialogFragment.class, deeplinkDialogFragmentInjectorProvider)
                    .c(FailedDeeplinkDialogFragment.class, failedDeeplinkDialogInjectorProvider)
                    .c(ComponentGalleryFragment.class, componentGalleryFragmentInjectorProvider).a();
        }

        static inject.Provider2 fragmentManagerProvider(ActivityComponentImpl component) {
            return component.fragmentManagerProvider;
        }

        /**
         * This holds the same 36 pairs, in the same order, as the ProviderMapProvider chain in
         * initializeViewModelBindings, and the two lists need to change together. The logout and
         * no-rooms factories are created again on every call.
         */
        private Map viewModelProviders() {
            return com.google.common.collect.q_2.e(36)
                    .c(home.MainViewModel.class, mainViewModelProvider)
                    .c(ch.velsator.boardroom.core.endpoint.EndpointViewModel.class, endpointViewModelProvider)
                    .c(home.NavigationViewModel.class, navigationViewModelProvider)
                    .c(home.SyncStatusViewModel.class, syncStatusViewModelProvider)
                    .c(app.setup2.SetupViewModel.class, setupViewModelProvider)
                    .c(app.main.RoomListViewModel.class, roomListViewModelProvider)
                    .c(ch.velsator.boardroom.feature.encryption.SecureSetupViewModel.class, secureSetupViewModelProvider)
                    .c(onboarding.OnboardingViewModel.class, onboardingViewModelProvider)
                    .c(app.login.LoginViewModel.class, loginViewModelProvider)
                    .c(reauth.ReauthViewModel.class, reauthViewModelProvider)
                    .c(ch.velsator.boardroom.feature.fileviewer.DocumentViewModel.class, documentViewModelProvider)
                    .c(viewer.AnnotationsViewModel.class, annotationsViewModelProvider)
                    .c(biometric.BiometricViewModel.class, biometricViewModelProvider)
                    .c(app.ui.meetings.MeetingListViewModel.class, meetingListViewModelProvider)
                    .c(ch.velsator.boardroom.feature.meeting.MeetingViewModel.class, meetingViewModelProvider)
                    .c(CommentsViewModel.class, commentsViewModelProvider)
                    .c(ch.velsator.boardroom.feature.comments.CommentDetailsViewModel.class,
                            commentDetailsViewModelProvider)
                    .c(attendees.AttendeesViewModel.class, attendeesViewModelProvider)
                    .c(notifications.NotificationsViewModel.class, notificationsViewModelProvider)
                    .c(librarylist.LibraryFilesViewModel.class, libraryFilesViewModelProvider)
                    .c(libraryfolders.FolderViewModel.class, folderViewModelProvider)
                    .c(ch.velsator.boardroom.feature.library.filelist.LibraryListViewModel.class,
                            libraryListViewModelProvider)
                    .c(ch.velsator.boardroom.feature.library.filters.LibraryFilterSelectionViewModel.class,
                            libraryFilterSelectionViewModelProvider)
                    .c(ch.velsator.boardroom.feature.library.labels.filterselection.LabelFilterSelectionViewModel.class,
                            labelFilterSelectionViewModelProvider)
                    .c(logout.LogoutViewModel.class, logout.LogoutViewModelFactory.create())
                    .c(ch.velsator.boardroom.feature.supportpanel.SupportPanelViewModel.class,
                            supportPanelViewModelProvider)
                    .c(ch.velsator.boardroom.feature.ambassador.AmbassadorViewModel.class, ambassadorViewModelProvider)
                    .c(norooms.NoRoomsViewModel.class, norooms.NoRoomsViewModelFactory.create())
                    .c(ch.velsator.boardroom.feature.search.SearchViewModel.class, searchViewModelProvider)
                    .c(searchfilters.SearchFiltersViewModel.class, searchFiltersViewModelProvider)
                    .c(taskoverview.TasksOverviewViewModel.class, tasksOverviewViewModelProvider)
                    .c(ch.velsator.boardroom.feature.mirira.teaser.TeaserRequestViewModel.class,
                            teaserRequestViewModelProvider)
                    .c(ch.velsator.boardroom.feature.settings.SettingsViewModel.class, settingsViewModelProvider)
                    .c(ch.velsator.boardroom.feature.profile.ProfileViewModel.class, profileViewModelProvider)
                    .c(ch.velsator.boardroom.feature.security.SecurityViewModel.class, securityViewModelProvider)
                    .c(taskdetails.TaskDetailsViewModel.class, taskDetailsViewModelProvider).a();
        }

        static inject.Provider2 navigatorProvider(ActivityComponentImpl component) {
            return component.navigatorProvider;
        }
    }
}
