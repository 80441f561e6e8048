package app.di2;
import ch.velsator.boardroom.feature.ambassador.VelsatorAmbassadorFragment;
import ch.velsator.boardroom.feature.auth.login.LoginFragment;
import ch.velsator.boardroom.feature.auth.reauth.ReauthFragment;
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
import ch.velsator.boardroom.feature.meetinglist.MeetingListFragment;
import ch.velsator.boardroom.feature.norooms.NoRoomsAlertFragment;
import ch.velsator.boardroom.feature.onboarding.OnboardingScreensFragment;
import ch.velsator.boardroom.feature.melrivik.attendees.AttendeesFragment;
import ch.velsator.boardroom.feature.roomlist.RoomListFragment;
import ch.velsator.boardroom.feature.setupcompleted.SetupCompletedFragment;
import ch.velsator.boardroom.feature.supportpanel.SupportPanelFragment;
import ch.velsator.boardroom.feature.supportpanel.freshchat.FreshchatWebViewFragment;
import ch.velsator.boardroom.feature.mirira.changestatus.MiriRaChangeStatusFragment;
import ch.velsator.boardroom.feature.mirira.details.MiriRaDetailsFragment;
import ch.velsator.boardroom.feature.mirira.filters.FiltersBottomSheetFragment;
import ch.velsator.boardroom.feature.mirira.overview.MiriRaOverviewFragment;
import ch.velsator.boardroom.feature.mirira.teaser.MiriRaTeaserRequestDetailsFragment;
import ch.velsator.boardroom.flows.library.FileViewerFragmentCustomToolbarDecorator;
import ch.velsator.boardroom.sync.cleanup.CleanupWorker;
import java.util.Optional;
import app.analytics.EventTracker;
import app.auth.di.ReauthSubcomponent;
import app.comments.CommentItemFragment;
import app.core.base.BaseDialogFragmentInjector;
import app.core.base.BaseFragmentInjector;
import app.di.ActivitySubcomponent;
import app.di.AppModule;
import app.library.di.FileViewerDecoratorSubcomponent;
import app.di2.LabelFilterSelectionSubcomponent;
import app.di2.LabelSelectionSubcomponent;
import app.di2.LibraryFileDetailsSubcomponent;
import app.library.di.LibraryFilterSelectionSubcomponent;
import app.library.di.LibraryListSubcomponent;
import app.di2.NewFileSubcomponent;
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
import app.di2.FiltersBottomSheetSubcomponent;
import app.di2.MiriRaDetailsSubcomponent;
import app.di2.MiriRaOverviewSubcomponent;
import app.tasks.di.TeaserRequestDetailsSubcomponent;
import app.worker.di.CleanupSubcomponent;
import cyvevel.AttendeesSubcomponent;
import cyvevel.CyveVelFactory;
import cyvevel.CyveVelSubcomponent;
import ui.theme.Theme;
import ui.theme.ThemeInjector;

public abstract class AppComponent2 {
    // Shared provider for optional bindings that have no value.
    private static final Bg.j_2 absentOptionalProvider = Bg.f_2.a(Optional.empty());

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
            BaseDialogFragmentInjector.injectAndroidInjector(fragment, ActivityComponentImpl.androidInjector(activityComponent));
            BaseDialogFragmentInjector.injectDependencies(fragment, ActivityComponentImpl.fragmentDependencies(activityComponent));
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
        public void a(Object instance) {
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
            Ag.e_2.a(fragment, ActivityComponentImpl.androidInjector(activityComponent));
            BaseFragmentInjector.injectDependencies(fragment, ActivityComponentImpl.fragmentDependencies(activityComponent));
            BaseFragmentInjector.injectMultibindings(fragment, com.google.common.collect.r_2.G());
            // The theme comes from the activity-level provider, so all fragments injected under
            // one activity read the same theme source.
            ThemeInjector.injectTheme(fragment, (Theme) ActivityComponentImpl.themeProvider(activityComponent).get());
            return fragment;
        }

        @Override
        public void a(Object instance) {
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
            Ag.e_2.a(fragment, ActivityComponentImpl.androidInjector(activityComponent));
            BaseFragmentInjector.injectDependencies(fragment, ActivityComponentImpl.fragmentDependencies(activityComponent));
            BaseFragmentInjector.injectMultibindings(fragment, com.google.common.collect.r_2.G());
            ThemeInjector.injectTheme(fragment, (Theme) ActivityComponentImpl.themeProvider(activityComponent).get());
            return fragment;
        }

        @Override
        public void a(Object instance) {
            inject((VelsatorAmbassadorFragment) instance);
        }

        public void inject(VelsatorAmbassadorFragment fragment) {
            injectVelsatorAmbassadorFragment(fragment);
        }
    }

    /**
     * Worker-side factory. It holds WorkerBindings instead of an activity component, so cleanup
     * work can be injected with no activity alive.
     */
    private static final class CleanupWorkerSubcomponentFactory implements CleanupSubcomponent.Factory {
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
        public zg.b_2 a(Object instance) {
            return create((CleanupWorker) instance);
        }

        /**
         * Typed form of the factory method. Callers holding a CleanupWorker can use it directly
         * and get CleanupSubcomponent back without a cast.
         */
        public CleanupSubcomponent create(CleanupWorker worker) {
            Bg.i_2.a(worker);
            return new CleanupWorkerInjector(appComponent, workerBindings, worker);
        }
    }

    private static final class AttendeesSubcomponentFactory implements AttendeesSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private AttendeesSubcomponentFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public zg.b_2 a(Object instance) {
            return create((AttendeesFragment) instance);
        }

        /**
         * Returns a new subcomponent on every call. Nothing is cached here, so each
         * AttendeesFragment gets its own child built on the shared app and activity components.
         */
        public AttendeesSubcomponent create(AttendeesFragment fragment) {
            Bg.i_2.a(fragment);
            return new AttendeesSubcomponentImpl(appComponent, activityComponent, fragment);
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
        public zg.b_2 a(Object instance) {
            return create((ch.velsator.boardroom.feature.comments.CommentsFragment) instance);
        }

        /**
         * Each CommentsFragment gets a new child that shares this factory's meeting component.
         * Comments opened under one meeting all see the same meeting-level bindings.
         */
        public MeetingAgendaSubcomponent create(ch.velsator.boardroom.feature.comments.CommentsFragment fragment) {
            Bg.i_2.a(fragment);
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
        public zg.b_2 a(Object instance) {
            return create((CommentItemFragment) instance);
        }

        public MeetingSubcomponent create(CommentItemFragment fragment) {
            Bg.i_2.a(fragment);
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
        public zg.b_2 a(Object instance) {
            return create((ch.velsator.boardroom.feature.fileviewer.BasePdfFragment) instance);
        }

        /**
         * Although named for a file viewer, this factory implements
         * MeetingVoteSubcomponent.Builder. Lookups by that Builder type reach it.
         */
        public MeetingVoteSubcomponent create(ch.velsator.boardroom.feature.fileviewer.BasePdfFragment fragment) {
            Bg.i_2.a(fragment);
            return new FileViewerFragmentInjector(appComponent, activityComponent, meetingComponent, fragment);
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
        public zg.b_2 a(Object instance) {
            return create((ch.velsator.boardroom.feature.fileviewer.FileViewerFragment2) instance);
        }

        /**
         * Builds the commentable viewer injector for FileViewerFragment2 under the same meeting
         * component as the other three meeting-level factories.
         */
        public MeetingNoteSubcomponent create(ch.velsator.boardroom.feature.fileviewer.FileViewerFragment2 fragment) {
            Bg.i_2.a(fragment);
            return new CommentableFileViewerFragmentInjector(appComponent, activityComponent, meetingComponent, fragment);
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
        public zg.b_2 a(Object instance) {
            return create((MeetingFragment) instance);
        }

        public CyveVelSubcomponent create(MeetingFragment fragment) {
            Bg.i_2.a(fragment);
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
        public zg.b_2 a(Object instance) {
            return create((LogoutConfirmationDialogFragment) instance);
        }

        /**
         * Pairs with LogoutConfirmationDialogFragmentInjector above. The injector keeps only the
         * two parent components and drops the fragment passed here.
         */
        public LogoutConfirmationDialogSubcomponent create(LogoutConfirmationDialogFragment fragment) {
            Bg.i_2.a(fragment);
            return new LogoutConfirmationDialogFragmentInjector(appComponent, activityComponent, fragment);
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
        public zg.b_2 a(Object instance) {
            return create((NoRoomsAlertFragment) instance);
        }

        /**
         * Builds a new NoRoomsAlertFragmentInjector per call. Its injection steps use only
         * activity and app bindings.
         */
        public NoRoomsAlertSubcomponent create(NoRoomsAlertFragment fragment) {
            Bg.i_2.a(fragment);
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
        public zg.b_2 a(Object instance) {
            return create((VelsatorAmbassadorFragment) instance);
        }

        public VelsatorAmbassadorSubcomponent create(VelsatorAmbassadorFragment fragment) {
            Bg.i_2.a(fragment);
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
        public zg.b_2 a(Object instance) {
            return create((MeetingListFragment) instance);
        }

        public MeetingListSubcomponent create(MeetingListFragment fragment) {
            Bg.i_2.a(fragment);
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
        public zg.b_2 a(Object instance) {
            return create((RoomListFragment) instance);
        }

        /**
         * The child class named here does not end in Impl or Injector, unlike most others. Callers
         * only ever see it as RoomListSubcomponent.
         */
        public RoomListSubcomponent create(RoomListFragment fragment) {
            Bg.i_2.a(fragment);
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
        public zg.b_2 a(Object instance) {
            return create((MiriRaTeaserRequestDetailsFragment) instance);
        }

        public TeaserRequestDetailsSubcomponent create(MiriRaTeaserRequestDetailsFragment fragment) {
            Bg.i_2.a(fragment);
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
        public zg.b_2 a(Object instance) {
            return create((MiriRaChangeStatusFragment) instance);
        }

        public ChangeStatusSubcomponent create(MiriRaChangeStatusFragment fragment) {
            Bg.i_2.a(fragment);
            // One new child per change status fragment. The factory keeps no state of its own
            // beyond the two parent components.
            return new MiriRaChangeStatusSubcomponent(appComponent, activityComponent, fragment);
        }
    }

    private static final class TasksDetailsFactory implements MiriRaDetailsSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private TasksDetailsFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public zg.b_2 a(Object instance) {
            return create((MiriRaDetailsFragment) instance);
        }

        public MiriRaDetailsSubcomponent create(MiriRaDetailsFragment fragment) {
            Bg.i_2.a(fragment);
            // The tasks factories here all build children on the activity component alone, without
            // any meeting component, so they can be used outside a meeting.
            return new MiriRaDetailsSubcomponentImpl(appComponent, activityComponent, fragment);
        }
    }

    private static final class FiltersBottomSheetFactory implements FiltersBottomSheetSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private FiltersBottomSheetFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public zg.b_2 a(Object instance) {
            return create((FiltersBottomSheetFragment) instance);
        }

        public FiltersBottomSheetSubcomponent create(FiltersBottomSheetFragment fragment) {
            Bg.i_2.a(fragment);
            return new FiltersBottomSheetSubcomponentImpl(appComponent, activityComponent, fragment);
        }
    }

    private static final class TasksOverviewFactory implements MiriRaOverviewSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private TasksOverviewFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public zg.b_2 a(Object instance) {
            return create((MiriRaOverviewFragment) instance);
        }

        public MiriRaOverviewSubcomponent create(MiriRaOverviewFragment fragment) {
            Bg.i_2.a(fragment);
            return new MiriRaOverviewSubcomponentImpl(appComponent, activityComponent, fragment);
        }
    }

    private static final class NewFileFactory implements NewFileSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private NewFileFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public zg.b_2 a(Object instance) {
            return create((NewFileFragment) instance);
        }

        public NewFileSubcomponent create(NewFileFragment fragment) {
            Bg.i_2.a(fragment);
            // The library factories from here on each return a new child per call and share only
            // appComponent and activityComponent between calls.
            return new NewFileSubcomponentImpl(appComponent, activityComponent, fragment);
        }
    }

    private static final class LabelSelectionFactory implements LabelSelectionSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private LabelSelectionFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public zg.b_2 a(Object instance) {
            return create((LabelSelectionFragment) instance);
        }

        public LabelSelectionSubcomponent create(LabelSelectionFragment fragment) {
            Bg.i_2.a(fragment);
            return new LabelSelectionSubcomponentImpl(appComponent, activityComponent, fragment);
        }
    }

    private static final class LabelFilterSelectionFactory implements LabelFilterSelectionSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private LabelFilterSelectionFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public zg.b_2 a(Object instance) {
            return create((LabelFilterSelectionFragment) instance);
        }

        public LabelFilterSelectionSubcomponent create(LabelFilterSelectionFragment fragment) {
            Bg.i_2.a(fragment);
            return new LabelFilterSelectionSubcomponentImpl(appComponent, activityComponent, fragment);
        }
    }

    private static final class LibraryFileDetailsFactory implements LibraryFileDetailsSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private LibraryFileDetailsFactory(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public zg.b_2 a(Object instance) {
            return create((LibraryFileDetailsFragment) instance);
        }

        public LibraryFileDetailsSubcomponent create(LibraryFileDetailsFragment fragment) {
            Bg.i_2.a(fragment);
            return new LibraryFileDetailsSubcomponentImpl(appComponent, activityComponent, fragment);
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
        public zg.b_2 a(Object instance) {
            return create((FileViewerFragmentCustomToolbarDecorator) instance);
        }

        /**
         * Takes a toolbar decorator, not a fragment. The decorator is what gets injected, with its
         * own PresentationFlowProvider.
         */
        public FileViewerDecoratorSubcomponent create(FileViewerFragmentCustomToolbarDecorator decorator) {
            Bg.i_2.a(decorator);
            // A new PresentationFlowProvider is made for every decorator, so two decorators never
            // share one.
            return new FileViewerInjector(appComponent, activityComponent, new PresentationFlowProvider(), decorator);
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
        public zg.b_2 a(Object instance) {
            return create((LibraryFilterSelectionFragment) instance);
        }

        public LibraryFilterSelectionSubcomponent create(LibraryFilterSelectionFragment fragment) {
            Bg.i_2.a(fragment);
            return new LibraryFilterSelectionInjector(appComponent, activityComponent, fragment);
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
        public zg.b_2 a(Object instance) {
            return create((LibraryListFragment) instance);
        }

        public LibraryListSubcomponent create(LibraryListFragment fragment) {
            Bg.i_2.a(fragment);
            return new LibraryListInjector(appComponent, activityComponent, fragment);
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
        public zg.b_2 a(Object instance) {
            return create((ReauthFragment) instance);
        }

        public ReauthSubcomponent create(ReauthFragment fragment) {
            Bg.i_2.a(fragment);
            // Each ReauthFragment gets a new injector built on the current activity component.
            return new ReauthInjector(appComponent, activityComponent, fragment);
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
        public zg.b_2 a(Object instance) {
            return create((FreshchatWebViewFragment) instance);
        }

        public FreshchatWebViewSubcomponent create(FreshchatWebViewFragment fragment) {
            Bg.i_2.a(fragment);
            // Builds the web view injector from activity and app components only. Any per-screen
            // state has to come from the fragment itself.
            return new FreshchatWebViewInjector(appComponent, activityComponent, fragment);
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
        public zg.b_2 a(Object instance) {
            return create((SupportPanelFragment) instance);
        }

        public SupportPanelSubcomponent create(SupportPanelFragment fragment) {
            Bg.i_2.a(fragment);
            return new SupportPanelInjector(appComponent, activityComponent, fragment);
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
        public zg.b_2 a(Object instance) {
            return create((SecureFragmentCompose) instance);
        }

        public SecureFragmentSubcomponent create(SecureFragmentCompose compose) {
            Bg.i_2.a(compose);
            // Each secure screen gets its own new SetupNavigatorProvider. The fingerprint and
            // secure setup factories below do the same, so no provider instance is shared between
            // these setup screens.
            return new SecureFragmentInjector(appComponent, activityComponent, new SetupNavigatorProvider(), compose);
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
        public zg.b_2 a(Object instance) {
            return create((FingerprintFragment) instance);
        }

        public FingerprintSubcomponent create(FingerprintFragment fragment) {
            Bg.i_2.a(fragment);
            // Each FingerprintFragment receives its own SetupNavigatorProvider. State held in one
            // provider is not visible to the secure or secure setup screens.
            return new FingerprintInjector(appComponent, activityComponent, new SetupNavigatorProvider(), fragment);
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
        public zg.b_2 a(Object instance) {
            return create((SecureSetupFragmentCompose) instance);
        }

        public SecureSetupSubcomponent create(SecureSetupFragmentCompose compose) {
            Bg.i_2.a(compose);
            // Each SecureSetupFragmentCompose receives its own SetupNavigatorProvider, for the
            // same reason as the two setup factories above.
            return new SecureSetupInjector(appComponent, activityComponent, new SetupNavigatorProvider(), compose);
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
        public zg.b_2 a(Object instance) {
            return create((OnboardingScreensFragment) instance);
        }

        public OnboardingScreensSubcomponent create(OnboardingScreensFragment fragment) {
            Bg.i_2.a(fragment);
            return new OnboardingScreensInjector(appComponent, activityComponent, fragment);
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
        public zg.b_2 a(Object instance) {
            return create((SetupCompletedFragment) instance);
        }

        public SetupCompletedSubcomponent create(SetupCompletedFragment fragment) {
            Bg.i_2.a(fragment);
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
        public zg.b_2 a(Object instance) {
            return create((LoginFragment) instance);
        }

        public LoginSubcomponent create(LoginFragment fragment) {
            Bg.i_2.a(fragment);
            return new LoginFragmentMembersInjectorImpl(appComponent, activityComponent, fragment);
        }
    }

    private static final class MainActivityFactory implements ActivitySubcomponent.Factory {
        private final AppComponentImpl appComponent;

        private MainActivityFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public zg.b_2 a(Object instance) {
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
            Bg.i_2.a(activity);
            // Each MainActivity component gets its own new AppModule instance rather than one kept
            // on appComponent. Every activity therefore builds from a fresh module, while app-wide
            // state still comes through appComponent.
            return new ActivityComponentImpl(appComponent, new AppModule(), activity);
        }
    }
}
