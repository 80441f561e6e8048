/*
 * Builds and wires a Dagger object graph: Factory null-checks an App and a dependencies object,
 * then creates AppComponentImpl from thirteen new module objects plus those two arguments. Nested
 * subcomponents inject a CleanupWorker, a UserStatesSyncWorker, two fragments and MainActivity.
 * Each public inject(Object) casts to its concrete type and hands off to a private method that
 * calls static setter helpers in a fixed order. Values come from static accessors on
 * AppComponentImpl, WorkerComponentImpl and MainActivitySubcomponentImpl. The activity
 * subcomponent fills its provider fields in sequential constructor batches, and the two fragment
 * subcomponents read their providers from the activity subcomponent they were created under.
 */
package u2;

import ch.velsator.boardroom.component.gallery.ComponentGalleryFragment;
import ch.velsator.boardroom.core.App;
import ch.velsator.boardroom.feature.deeplink.FailedDeeplinkDialogFragment;
import ch.velsator.boardroom.feature.homeview.MainActivity;
import ch.velsator.boardroom.sync.cleanup.CleanupWorker;
import ch.velsator.boardroom.sync.worker.network.downsync.UserStatesSyncWorker;
import java.util.Optional;
import com.google.common.collect.ImmutableSet;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

/**
 * Holds only static members and static nested classes, so none of its behaviour depends on an
 * instance of ActionTargetBase itself.
 */
public abstract class ActionTargetBase {
    /**
     * InstanceFactory wraps one fixed value, so every get() on this provider returns the same
     * empty Optional instead of computing anything.
     */
    private static final Provider emptyOptionalProvider = InstanceFactory.create(Optional.empty());

    /**
     * Entry point for building the top-level component; it keeps no fields, so each call to a
     * works independently of earlier calls.
     */
    private static final class Factory implements u2.a_2.a_3 {
        /**
         * Each call constructs a new AppComponentImpl, so two calls give two separate component
         * objects, each with its own set of module instances created on the line below.
         */
        @Override
        public u2.a_2 a(App app, p2.a_2 dependencies) {
            // Both arguments go through Preconditions.checkNotNull before anything is constructed, so that check
            // runs before any module instance is created.
            Preconditions.checkNotNull(app);
            Preconditions.checkNotNull(dependencies);
            // The module objects are new on every call and are passed positionally, with app and
            // dependencies in the last two slots; reordering the arguments would hand values to
            // the wrong AppComponentImpl constructor parameters.
            return new AppComponentImpl(new t4.a_2(), new e4.a_2(), new u5.a_2(), new r2.b_2(), new V2.a_2(),
                    new q2.i_2(), new d5.a_2(), new o6.a_2(), new ch.velsator.boardroom.repository.room.RoomRepositoryModule(),
                    new o2.d_2(), new D6.b_2(), new K3.a_2(), new N5.a_2(), app, dependencies);
        }
    }

    /**
     * Injects a CleanupWorker with four values: one taken from the worker component, one from an
     * app component accessor, one FileCleaner built from two app component accessors, and one
     * String from the worker component.
     */
    private static final class CleanupWorkerSubcomponentImpl implements H6.a_2 {
        private final CleanupWorkerSubcomponentImpl cleanupWorkerSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final WorkerComponentImpl workerComponentImpl;

        private CleanupWorkerSubcomponentImpl(AppComponentImpl appComponentImpl,
                WorkerComponentImpl workerComponentImpl, CleanupWorker worker) {
            this.appComponentImpl = appComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
        }

        /**
         * A new app.cleanup.FileCleaner is built on every call, so each injected worker gets its own instance
         * rather than a shared one.
         */
        private app.cleanup.FileCleaner cleanupDependency() {
            return new app.cleanup.FileCleaner(AppComponentImpl.binding120(appComponentImpl),
                    AppComponentImpl.binding134(appComponentImpl));
        }

        /**
         * The four H6.b_2 setters run in the order d, b, a, c; each value is fetched or built just
         * before its setter, so a failure in a later fetch leaves the earlier fields already set
         * on the worker.
         */
        private CleanupWorker injectCleanupWorker(CleanupWorker worker) {
            // The provider's get() result is cast to app.planner.PlannerDataStore, so a binding of any other type fails
            // here with ClassCastException at injection time, not at construction.
            H6.b_2.d(worker, (app.planner.PlannerDataStore) WorkerComponentImpl.binding3(workerComponentImpl).get());
            H6.b_2.b(worker, AppComponentImpl.binding135(appComponentImpl));
            H6.b_2.a(worker, cleanupDependency());
            // The value from binding8 must be a String for this cast to pass; another type fails
            // with ClassCastException here, while a null value passes the cast unchanged.
            H6.b_2.c(worker, (String) WorkerComponentImpl.binding8(workerComponentImpl).get());
            return worker;
        }

        /**
         * Entry used through the interface; it narrows the argument and delegates to the typed
         * overload.
         */
        @Override
        public void inject(Object instance) {
            // A non-CleanupWorker argument fails with ClassCastException here, before any setter
            // has touched it.
            inject((CleanupWorker) instance);
        }

        /**
         * The injected worker that injectCleanupWorker returns is dropped; the caller keeps its
         * own reference, which is the same object.
         */
        public void inject(CleanupWorker worker) {
            injectCleanupWorker(worker);
        }
    }

    /**
     * Injects a UserStatesSyncWorker with an ambassador repository, a cast value from binding35,
     * and a SyncUserStatesFactory that wraps one provider built once per subcomponent.
     */
    private static final class UserStatesSyncWorkerSubcomponentImpl implements sync3.UserStatesSyncWorkerSubcomponent {
        /**
         * Assigned once in initialize during construction; every SyncUserStatesFactory built by
         * userStatesDependency receives this same provider object.
         */
        private Provider dependencyProvider;
        private final UserStatesSyncWorkerSubcomponentImpl userStatesSyncWorkerSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        private UserStatesSyncWorkerSubcomponentImpl(AppComponentImpl appComponentImpl, UserStatesSyncWorker worker) {
            // The parent component is stored before initialize runs, because initialize reads it
            // through three AppComponentImpl accessors; reversing the two lines would pass null to
            // those accessors.
            this.appComponentImpl = appComponentImpl;
            initialize(worker);
        }

        /**
         * Runs once from the constructor; afterwards dependencyProvider is fixed for the life of
         * this subcomponent.
         */
        private void initialize(UserStatesSyncWorker worker) {
            // h7.a_2.a takes its three providers positionally: binding95, binding90, then
            // binding6.
            dependencyProvider = h7.a_2.a(AppComponentImpl.binding95(appComponentImpl),
                    AppComponentImpl.binding90(appComponentImpl), AppComponentImpl.binding6(appComponentImpl));
        }

        /**
         * The value from binding35's get() is cast to app.sync4.FileDownloadQueue, which fails with ClassCastException
         * if that binding yields another type.
         */
        private UserStatesSyncWorker injectUserStatesSyncWorker(UserStatesSyncWorker worker) {
            // The three setters run in a fixed order: repository from binding124, the value cast
            // from binding35, then a new SyncUserStatesFactory built on the spot.
            sync3.UserStatesSyncWorkerInjector.injectAmbassadorRepository(worker, AppComponentImpl.binding124(appComponentImpl));
            sync3.UserStatesSyncWorkerInjector.injectUserRepository(worker, (app.sync4.FileDownloadQueue) AppComponentImpl.binding35(appComponentImpl).get());
            sync3.UserStatesSyncWorkerInjector.injectStateMapper(worker, userStatesDependency());
            return worker;
        }

        /**
         * A new app.sync4.SyncUserStatesFactory is made per call, but every instance wraps the same dependencyProvider held
         * by this object.
         */
        private app.sync4.SyncUserStatesFactory userStatesDependency() {
            return new app.sync4.SyncUserStatesFactory(dependencyProvider);
        }

        /**
         * Interface entry that narrows the argument and forwards to the typed overload.
         */
        @Override
        public void inject(Object instance) {
            // A non-UserStatesSyncWorker argument throws ClassCastException here before any field
            // is injected.
            inject((UserStatesSyncWorker) instance);
        }

        public void inject(UserStatesSyncWorker worker) {
            injectUserStatesSyncWorker(worker);
        }
    }

    /**
     * Fills a ComponentGalleryFragment from the MainActivitySubcomponentImpl it belongs to, so
     * fragments created under one activity component see the same providers that component holds.
     */
    private static final class ComponentGalleryFragmentSubcomponentImpl implements h2.a_2 {
        private final ComponentGalleryFragmentSubcomponentImpl componentGalleryFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private ComponentGalleryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ComponentGalleryFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * The three setters run in a fixed order: the Android injector from binding61, the value
         * from binding65, then an empty set.
         */
        private ComponentGalleryFragment injectComponentGalleryFragment(ComponentGalleryFragment fragment) {
            // DaggerFragment_MembersInjector.injectAndroidInjector assigns the fragment's
            // AndroidInjector field, the one DaggerFragment uses to inject its own children.
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponentImpl.binding61(mainActivitySubcomponentImpl));
            P2.g_2.b(fragment, MainActivitySubcomponentImpl.binding65(mainActivitySubcomponentImpl));
            // ImmutableSet.of() with no arguments is an empty immutable set, so the fragment
            // receives no elements; a caller that tries to add to it gets
            // UnsupportedOperationException.
            P2.g_2.a(fragment, ImmutableSet.of());
            return fragment;
        }

        /**
         * Interface entry that narrows the argument and forwards to the typed overload.
         */
        @Override
        public void inject(Object instance) {
            // A non-ComponentGalleryFragment argument throws ClassCastException here.
            inject((ComponentGalleryFragment) instance);
        }

        public void inject(ComponentGalleryFragment fragment) {
            injectComponentGalleryFragment(fragment);
        }
    }

    /**
     * Fills a FailedDeeplinkDialogFragment with the same two MainActivitySubcomponentImpl
     * accessors the gallery fragment uses, but both go through P2.p_2 setters rather than
     * DaggerFragment_MembersInjector.
     */
    private static final class FailedDeeplinkDialogFragmentSubcomponentImpl implements F3.b_2 {
        private final FailedDeeplinkDialogFragmentSubcomponentImpl failedDeeplinkDialogFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private FailedDeeplinkDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FailedDeeplinkDialogFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Setter a receives binding61 and setter b receives binding65, in that order; nothing here
         * comes directly from the app component.
         */
        private FailedDeeplinkDialogFragment injectFailedDeeplinkDialogFragment(FailedDeeplinkDialogFragment fragment) {
            P2.p_2.a(fragment, MainActivitySubcomponentImpl.binding61(mainActivitySubcomponentImpl));
            P2.p_2.b(fragment, MainActivitySubcomponentImpl.binding65(mainActivitySubcomponentImpl));
            return fragment;
        }

        /**
         * Interface entry that narrows the argument and forwards to the typed overload.
         */
        @Override
        public void inject(Object instance) {
            // A non-FailedDeeplinkDialogFragment argument throws ClassCastException here.
            inject((FailedDeeplinkDialogFragment) instance);
        }

        public void inject(FailedDeeplinkDialogFragment fragment) {
            injectFailedDeeplinkDialogFragment(fragment);
        }
    }

    // Bindings scoped to MainActivity; the providers are wired in batches by the initialize methods.
    private static final class MainActivitySubcomponentImpl implements b4.r_2 {
        /**
         * Each provider field starts as null and is assigned during construction; the declaration
         * order does not follow the order of assignment, which follows the dependency chain
         * through the initialize batches.
         */
        private Provider provider27;
        private Provider provider79;
        private Provider provider131;
        private Provider provider28;
        private Provider provider80;
        private Provider provider132;
        private Provider provider29;
        private Provider provider81;
        private Provider provider133;
        private Provider provider30;
        private Provider provider82;
        private Provider provider134;
        private Provider provider31;
        private Provider provider83;
        private Provider provider135;
        private Provider provider32;
        private Provider provider84;
        private Provider provider136;
        private Provider provider33;
        private Provider provider85;
        private Provider provider137;
        private Provider provider86;
        private Provider provider138;
        private Provider provider87;
        private Provider provider139;
        private Provider provider140;
        private Provider provider141;
        private Provider provider88;
        private Provider provider37;
        private Provider provider89;
        private Provider provider38;
        private Provider provider90;
        private Provider provider142;
        private Provider provider194;
        private Provider provider39;
        private Provider provider91;
        private Provider provider143;
        private Provider provider195;
        private Provider provider40;
        private Provider provider92;
        private Provider provider144;
        private Provider provider196;
        private Provider provider41;
        private Provider provider93;
        private Provider provider145;
        private Provider provider197;
        private Provider provider42;
        private Provider provider94;
        private Provider provider146;
        private Provider provider198;
        private Provider provider43;
        private Provider provider95;
        private Provider provider147;
        private Provider provider199;
        private Provider provider44;
        private Provider provider96;
        private Provider provider148;
        private Provider provider200;
        private Provider provider45;
        private Provider provider97;
        private Provider provider149;
        private Provider provider201;
        private Provider provider46;
        private Provider provider98;
        private Provider provider150;
        private Provider provider202;
        private Provider provider47;
        private Provider provider99;
        private Provider provider151;
        private Provider provider203;
        private Provider provider48;
        private Provider provider100;
        private Provider provider152;
        private Provider provider204;
        private Provider provider49;
        private Provider provider101;
        private Provider provider153;
        private Provider provider50;
        private Provider provider102;
        private Provider provider154;
        private Provider provider51;
        private Provider provider103;
        private Provider provider155;
        private Provider provider52;
        private Provider provider104;
        private Provider provider156;
        private Provider provider53;
        private Provider provider105;
        private Provider provider157;
        private Provider provider54;
        private Provider provider106;
        private Provider provider158;
        private Provider provider55;
        private Provider provider107;
        /**
         * Wraps the MainActivity passed to the constructor; it is assigned inside initialize7 and
         * then reused by every MainActivity-dependent binding later in that batch.
         */
        private Provider mainActivityProvider;
        private Provider provider4;
        private Provider provider56;
        private Provider provider108;
        private Provider provider160;
        private Provider provider5;
        private Provider provider57;
        private Provider provider109;
        private Provider provider161;
        private Provider provider6;
        private Provider provider58;
        private Provider provider110;
        private Provider provider162;
        private Provider provider7;
        private Provider provider59;
        private Provider provider111;
        private Provider provider163;
        private Provider provider8;
        private Provider provider60;
        private Provider provider112;
        private Provider provider164;
        private Provider provider9;
        private Provider provider61;
        private Provider provider113;
        private Provider provider165;
        private Provider provider10;
        private Provider provider62;
        private Provider provider114;
        private Provider provider166;
        private Provider provider11;
        private Provider provider63;
        private Provider provider115;
        private Provider provider167;
        private Provider provider12;
        private Provider provider64;
        private Provider provider116;
        private Provider provider168;
        private Provider provider13;
        private Provider provider65;
        private Provider provider117;
        private Provider provider169;
        private Provider provider14;
        private Provider provider66;
        private z4.e_2 provider118;
        private Provider provider170;
        private Provider provider15;
        private Provider provider67;
        private Provider provider119;
        private Provider provider171;
        private Provider provider16;
        private Provider provider68;
        private Provider provider120;
        private Provider provider172;
        private Provider provider17;
        private Provider provider69;
        private Provider provider121;
        private Provider provider173;
        private Provider provider18;
        private Provider provider70;
        private Provider provider122;
        private Provider provider174;
        private Provider provider19;
        private Provider provider71;
        private Provider provider123;
        private Provider provider175;
        private Provider provider20;
        private Provider provider72;
        private Provider provider124;
        private Provider provider176;
        private Provider provider21;
        private Provider provider73;
        private Provider provider125;
        private Provider provider177;
        private Provider provider22;
        private Provider provider74;
        private Provider provider126;
        private Provider provider178;
        private Provider provider23;
        private Provider provider75;
        private Provider provider127;
        private Provider provider179;
        private Provider provider24;
        private Provider provider76;
        private Provider provider128;
        private Provider provider180;
        private Provider provider25;
        private Provider provider77;
        private Provider provider129;
        private Provider provider181;
        private Provider provider26;
        private Provider provider78;
        private Provider provider130;
        private Provider provider182;
        /**
         * Always refers to this object; binding27 returns it to callers that need the subcomponent
         * itself.
         */
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        /**
         * Holds the activity this subcomponent was built for; the provider bindings use
         * mainActivityProvider, which wraps the same object.
         */
        private final MainActivity mainActivity;

        private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl, b4.b_2 module,
                MainActivity mainActivity) {
            // Both final fields are assigned before any batch runs, because the batches read
            // appComponentImpl on nearly every line.
            this.appComponentImpl = appComponentImpl;
            this.mainActivity = mainActivity;
            // The batches must run in numeric order: later batches read provider fields assigned
            // by earlier ones, for example initialize6 reads provider124, provider125, provider127
            // and provider128 from initialize5 and provider101 from initialize4. Java copies a
            // field's current value into each factory call, so running a batch early would pass
            // null.
            initialize(module, mainActivity);
            initialize2(module, mainActivity);
            initialize3(module, mainActivity);
            initialize4(module, mainActivity);
            initialize5(module, mainActivity);
            initialize6(module, mainActivity);
            initialize7(module, mainActivity);
            initialize8(module, mainActivity);
            initialize9(module, mainActivity);
        }

        /**
         * Static accessor for other nested classes; it returns the self-reference field, which is
         * this same subcomponent.
         */
        static MainActivitySubcomponentImpl binding27(MainActivitySubcomponentImpl component) {
            return component.mainActivitySubcomponentImpl;
        }

        /**
         * Reads provider62, provider50, provider44, provider45, provider46 and provider54 as they
         * stand when it runs, so those fields must already hold providers by then.
         */
        private void initialize4(b4.b_2 module, MainActivity activity) {
            // provider79 is built from provider62 and the binding54 accessor, the latter being
            // passed to many factories across these batches.
            provider79 = a4.o_2.a(provider62, AppComponentImpl.binding54(appComponentImpl));
            provider80 = ch.velsator.boardroom.core.endpoint.f_2.a(AppComponentImpl.binding16(appComponentImpl),
                    AppComponentImpl.binding31(appComponentImpl), AppComponentImpl.binding24(appComponentImpl),
                    AppComponentImpl.binding15(appComponentImpl), AppComponentImpl.binding21(appComponentImpl),
                    AppComponentImpl.binding111(appComponentImpl), AppComponentImpl.binding9(appComponentImpl),
                    AppComponentImpl.binding37(appComponentImpl), AppComponentImpl.binding39(appComponentImpl),
                    AppComponentImpl.binding38(appComponentImpl), AppComponentImpl.binding17(appComponentImpl));
            // provider81 and provider82 are assigned first because provider83, two lines below,
            // reads both of them.
            provider81 = O5.d_2.a(AppComponentImpl.binding100(appComponentImpl));
            provider82 = O5.b_2.a(AppComponentImpl.binding14(appComponentImpl));
            provider83 = O5.g_2.a(AppComponentImpl.binding92(appComponentImpl), provider81, provider82);
            // provider84 takes provider83 from the line above as its ninth argument, so this line
            // must stay after it.
            provider84 = a4.s_2.a(AppComponentImpl.binding30(appComponentImpl),
                    AppComponentImpl.binding10(appComponentImpl), AppComponentImpl.binding7(appComponentImpl),
                    AppComponentImpl.binding27(appComponentImpl), AppComponentImpl.binding4(appComponentImpl),
                    AppComponentImpl.binding78(appComponentImpl), AppComponentImpl.binding66(appComponentImpl),
                    AppComponentImpl.binding82(appComponentImpl), provider83,
                    AppComponentImpl.binding54(appComponentImpl));
            provider85 = a4.l_2.a(AppComponentImpl.binding29(appComponentImpl),
                    AppComponentImpl.binding11(appComponentImpl), AppComponentImpl.binding10(appComponentImpl),
                    AppComponentImpl.binding43(appComponentImpl), provider62,
                    AppComponentImpl.binding79(appComponentImpl), AppComponentImpl.binding7(appComponentImpl),
                    AppComponentImpl.binding75(appComponentImpl), AppComponentImpl.binding71(appComponentImpl),
                    AppComponentImpl.binding54(appComponentImpl));
            provider86 = U5.e_2.a(provider50, AppComponentImpl.binding78(appComponentImpl),
                    AppComponentImpl.binding82(appComponentImpl), AppComponentImpl.binding54(appComponentImpl));
            provider87 = e5.k_2.a(AppComponentImpl.binding82(appComponentImpl),
                    AppComponentImpl.binding7(appComponentImpl));
            // R3.p_2.a() is called inline and its result is not kept in a field, so only
            // provider88 holds on to it.
            provider88 = L3.f_2.a(provider44, provider45, R3.p_2.a(), provider46,
                    AppComponentImpl.binding49(appComponentImpl), AppComponentImpl.binding54(appComponentImpl));
            provider89 = N3.p_2.a(AppComponentImpl.binding33(appComponentImpl),
                    AppComponentImpl.binding55(appComponentImpl));
            // provider90 reads provider89, assigned on the line above.
            provider90 = N3.e_2.a(AppComponentImpl.binding18(appComponentImpl), provider89);
            provider91 = N3.r_2.a(AppComponentImpl.binding14(appComponentImpl));
            // The nested assignments evaluate innermost first: N3.t_2 becomes provider92, N3.k_2
            // wraps it into provider93, and N3.i_2 wraps that into provider94, so all three fields
            // are set once this statement completes. provider92 itself also needs provider89,
            // provider90 and provider91 from the lines above.
            provider94 = N3.i_2.a(provider93 = N3.k_2.a(provider92 = N3.t_2.a(
                    AppComponentImpl.binding14(appComponentImpl), provider90,
                    AppComponentImpl.binding10(appComponentImpl), provider89, provider91,
                    AppComponentImpl.binding18(appComponentImpl)), AppComponentImpl.binding14(appComponentImpl),
                    AppComponentImpl.binding18(appComponentImpl)));
            provider95 = x3.c_2.a(AppComponentImpl.binding97(appComponentImpl),
                    AppComponentImpl.binding104(appComponentImpl), AppComponentImpl.binding14(appComponentImpl));
            // binding83 is passed twice, in the fourth and the ninth argument positions.
            provider96 = s3.b_2.a(AppComponentImpl.binding104(appComponentImpl),
                    AppComponentImpl.binding7(appComponentImpl), AppComponentImpl.binding71(appComponentImpl),
                    AppComponentImpl.binding83(appComponentImpl), AppComponentImpl.binding106(appComponentImpl),
                    AppComponentImpl.binding23(appComponentImpl), AppComponentImpl.binding97(appComponentImpl),
                    AppComponentImpl.binding48(appComponentImpl), AppComponentImpl.binding83(appComponentImpl));
            // provider97 is assigned inside the argument list and then passed, with binding14, to
            // W3.K_2.
            provider98 = W3.K_2.a(provider97 = Z3.e_2.a(AppComponentImpl.binding14(appComponentImpl)),
                    AppComponentImpl.binding14(appComponentImpl));
            provider99 = W3.C_2.a(AppComponentImpl.binding43(appComponentImpl), provider54,
                    AppComponentImpl.binding54(appComponentImpl));
            // SingleCheck caches the first result of get() without locking, so provider101,
            // provider113 and provider121, which all take provider100, share one instance once a
            // call has finished.
            provider100 = SingleCheck.provider(B4.k_2.a(AppComponentImpl.binding46(appComponentImpl)));
            provider101 = Q4.d_2.a(AppComponentImpl.binding56(appComponentImpl),
                    AppComponentImpl.binding41(appComponentImpl), provider100);
            // provider102 and provider103 receive identical arguments (binding100, binding65,
            // binding6) but come from different factories, U3.b_2 and U3.d_2.
            provider102 = U3.b_2.a(AppComponentImpl.binding100(appComponentImpl),
                    AppComponentImpl.binding65(appComponentImpl), AppComponentImpl.binding6(appComponentImpl));
            provider103 = U3.d_2.a(AppComponentImpl.binding100(appComponentImpl),
                    AppComponentImpl.binding65(appComponentImpl), AppComponentImpl.binding6(appComponentImpl));
        }

        /**
         * Static accessor that returns provider30, so the number in the accessor name does not
         * match the field it hands back.
         */
        static Provider binding28(MainActivitySubcomponentImpl component) {
            return component.provider30;
        }

        /**
         * Reads provider101, provider100 and provider103 from initialize4, plus provider53,
         * provider72, provider50, provider54, provider48 and provider49, so it must run after
         * those fields are set.
         */
        private void initialize5(b4.b_2 module, MainActivity activity) {
            // provider104 is assigned inline from G4.b_2 and then wrapped by G4.d_2, which also
            // receives binding86 a second time.
            provider105 = G4.d_2.a(provider104 = G4.b_2.a(AppComponentImpl.binding86(appComponentImpl),
                    AppComponentImpl.binding17(appComponentImpl)), AppComponentImpl.binding86(appComponentImpl));
            // Q4.b_2.a() is called separately here and again on later lines; each call site passes
            // the value of its own call.
            provider106 = j3.h_2.a(provider101, provider53, provider72, Q4.b_2.a(), provider102, provider103,
                    AppComponentImpl.binding7(appComponentImpl), provider50, provider105, provider54,
                    AppComponentImpl.binding54(appComponentImpl));
            provider107 = r4.b_2.a(AppComponentImpl.binding91(appComponentImpl),
                    AppComponentImpl.binding6(appComponentImpl), AppComponentImpl.binding65(appComponentImpl));
            provider108 = T5.b_2.a(AppComponentImpl.binding61(appComponentImpl));
            provider109 = W4.q_2.a(provider48, AppComponentImpl.binding43(appComponentImpl),
                    AppComponentImpl.binding46(appComponentImpl));
            provider110 = z4.l_2.a(Q4.b_2.a());
            provider111 = B4.c_2.a(AppComponentImpl.binding46(appComponentImpl),
                    AppComponentImpl.binding71(appComponentImpl), AppComponentImpl.binding57(appComponentImpl));
            // provider112 is kept both in the field and in the local variable, so the next line
            // can pass the same SingleCheck provider without reading the field again.
            Provider singleCheckProvider = provider112 = SingleCheck.provider(B4.i_2.a(AppComponentImpl.binding46(appComponentImpl)));
            // provider113 receives the shared provider100 and provider112; its value is cast to
            // B4.e_2, so ClassCastException is thrown here if B4.e_2.a returns another type.
            B4.e_2 factory = (B4.e_2) (provider113 = B4.e_2.a(provider100, singleCheckProvider));
            // provider114 combines provider111, the cast factory from the line above, a fresh
            // B4.p_2.a() and binding71.
            provider114 = z4.p_2.a(provider111, factory, B4.p_2.a(), AppComponentImpl.binding71(appComponentImpl));
            provider115 = U3.o_2.a(AppComponentImpl.binding100(appComponentImpl),
                    AppComponentImpl.binding63(appComponentImpl), AppComponentImpl.binding6(appComponentImpl));
            provider116 = U3.f_2.a(AppComponentImpl.binding100(appComponentImpl),
                    AppComponentImpl.binding6(appComponentImpl));
            provider117 = U3.m_2.a(AppComponentImpl.binding63(appComponentImpl));
            // provider118 is declared as z4.e_2 rather than Provider, so it keeps the concrete type
            // returned by z4.e_2.a. It is then handed to A4.b_2.b.
            provider119 = A4.b_2.b(provider118 = z4.e_2.a(U3.h_2.a(), AppComponentImpl.binding63(appComponentImpl),
                    AppComponentImpl.binding71(appComponentImpl), provider115, provider72, provider116, provider117,
                    provider53, AppComponentImpl.binding7(appComponentImpl)));
            provider120 = w4.b_2.a(AppComponentImpl.binding75(appComponentImpl));
            // provider121 takes twenty-four arguments and reads provider107, provider108,
            // provider109, provider110, provider114, provider119, provider120 and provider104, all
            // assigned earlier in this method, so this line must follow them.
            provider121 = z4.n_2.a(AppComponentImpl.binding14(appComponentImpl), provider107,
                    AppComponentImpl.binding7(appComponentImpl), provider49, provider108, provider109,
                    AppComponentImpl.binding43(appComponentImpl), provider110, provider114, provider119,
                    AppComponentImpl.binding47(appComponentImpl), AppComponentImpl.binding56(appComponentImpl),
                    AppComponentImpl.binding54(appComponentImpl), AppComponentImpl.binding82(appComponentImpl),
                    provider54, AppComponentImpl.binding86(appComponentImpl), A5.b_2.a(),
                    AppComponentImpl.binding51(appComponentImpl), AppComponentImpl.binding87(appComponentImpl),
                    AppComponentImpl.binding41(appComponentImpl), provider50, provider100, provider120, provider104);
            provider122 = p4.m_2.a(AppComponentImpl.binding32(appComponentImpl),
                    AppComponentImpl.binding54(appComponentImpl));
            // provider123 is assigned inline from J6.c_2; the resulting provider124 is later
            // shared by provider131 and provider132 in initialize6.
            provider124 = app.comments2.W_2.a(provider123 = J6.c_2.a(AppComponentImpl.binding100(appComponentImpl),
                    AppComponentImpl.binding6(appComponentImpl)), AppComponentImpl.binding47(appComponentImpl));
            provider125 = app.comments2.Z_2.a(AppComponentImpl.binding113(appComponentImpl));
            // provider126 is assigned inline from J6.e_2 and is the only argument
            // app.comments2.H_2 receives.
            provider127 = app.comments2.H_2.a(provider126 = J6.e_2.a(AppComponentImpl.binding100(appComponentImpl),
                    AppComponentImpl.binding6(appComponentImpl), AppComponentImpl.binding66(appComponentImpl)));
            provider128 = app.comments2.X_2.a(AppComponentImpl.binding100(appComponentImpl),
                    AppComponentImpl.binding6(appComponentImpl), AppComponentImpl.binding47(appComponentImpl));
        }

        /**
         * Static accessor that returns provider26, not provider29.
         */
        static Provider binding29(MainActivitySubcomponentImpl component) {
            return component.provider26;
        }

        /**
         * Reads provider124, provider125, provider127 and provider128 from initialize5 and
         * provider101 from initialize4, so it has to run after both.
         */
        private void initialize6(b4.b_2 module, MainActivity activity) {
            provider129 = app.comments2.M_2.a(AppComponentImpl.binding47(appComponentImpl),
                    AppComponentImpl.binding88(appComponentImpl), AppComponentImpl.binding54(appComponentImpl),
                    AppComponentImpl.binding46(appComponentImpl));
            provider130 = app.comments2.F_2.a(AppComponentImpl.binding54(appComponentImpl),
                    AppComponentImpl.binding81(appComponentImpl));
            // provider131 draws on provider129 and provider130 from the two lines above and on
            // four providers from initialize5, so it must come after all of them.
            provider131 = app.comments2.G_2.a(AppComponentImpl.binding100(appComponentImpl), provider124,
                    AppComponentImpl.binding41(appComponentImpl), AppComponentImpl.binding6(appComponentImpl),
                    AppComponentImpl.binding113(appComponentImpl), provider125,
                    AppComponentImpl.binding104(appComponentImpl), provider127,
                    AppComponentImpl.binding7(appComponentImpl), provider128, provider129, provider130,
                    AppComponentImpl.binding48(appComponentImpl), AppComponentImpl.binding56(appComponentImpl),
                    AppComponentImpl.binding101(appComponentImpl), AppComponentImpl.binding54(appComponentImpl));
            // provider132 gets the same provider124 object as provider131.
            provider132 = app.comments2.C_2.a(provider124, AppComponentImpl.binding6(appComponentImpl),
                    AppComponentImpl.binding54(appComponentImpl));
            provider133 = U4.h_2.a(AppComponentImpl.binding43(appComponentImpl), provider54,
                    AppComponentImpl.binding7(appComponentImpl), AppComponentImpl.binding54(appComponentImpl));
            // provider134, provider135 and provider136 are each cached once by SingleCheck over
            // binding64, and all three feed provider138.
            provider134 = SingleCheck.provider(v4.g_2.a(AppComponentImpl.binding64(appComponentImpl)));
            provider135 = SingleCheck.provider(v4.i_2.a(AppComponentImpl.binding64(appComponentImpl)));
            provider136 = SingleCheck.provider(v4.d_2.a(AppComponentImpl.binding64(appComponentImpl)));
            // provider137 is passed to provider138, provider145 and provider146, so all three get
            // the same provider object.
            provider137 = m3.b_2.a(AppComponentImpl.binding82(appComponentImpl));
            provider138 = X5.g_2.a(provider134, provider135, provider136, AppComponentImpl.binding41(appComponentImpl),
                    AppComponentImpl.binding75(appComponentImpl), AppComponentImpl.binding44(appComponentImpl),
                    AppComponentImpl.binding78(appComponentImpl), provider137,
                    AppComponentImpl.binding5(appComponentImpl), provider62,
                    AppComponentImpl.binding99(appComponentImpl), AppComponentImpl.binding7(appComponentImpl),
                    AppComponentImpl.binding108(appComponentImpl), AppComponentImpl.binding96(appComponentImpl),
                    AppComponentImpl.binding82(appComponentImpl), AppComponentImpl.binding83(appComponentImpl),
                    AppComponentImpl.binding54(appComponentImpl));
            // v2.q_2.a() and Q4.b_2.a() are called inline and kept in no field.
            provider139 = v4.s_2.a(AppComponentImpl.binding64(appComponentImpl),
                    AppComponentImpl.binding46(appComponentImpl), v2.q_2.a(), provider101, Q4.b_2.a(),
                    AppComponentImpl.binding41(appComponentImpl), AppComponentImpl.binding56(appComponentImpl),
                    provider120, AppComponentImpl.binding54(appComponentImpl),
                    AppComponentImpl.binding82(appComponentImpl), AppComponentImpl.binding99(appComponentImpl));
            provider140 = o4.f_2.a(AppComponentImpl.binding9(appComponentImpl));
            provider141 = h4.l_2.a(AppComponentImpl.binding62(appComponentImpl),
                    AppComponentImpl.binding46(appComponentImpl), AppComponentImpl.binding82(appComponentImpl));
            provider142 = i4.f_2.a(AppComponentImpl.binding62(appComponentImpl),
                    AppComponentImpl.binding99(appComponentImpl), AppComponentImpl.binding54(appComponentImpl));
            provider143 = k4.l_2.a(AppComponentImpl.binding62(appComponentImpl),
                    AppComponentImpl.binding7(appComponentImpl), AppComponentImpl.binding99(appComponentImpl),
                    AppComponentImpl.binding14(appComponentImpl));
            provider144 = v5.l_2.a(AppComponentImpl.binding7(appComponentImpl),
                    AppComponentImpl.binding82(appComponentImpl), AppComponentImpl.binding100(appComponentImpl),
                    AppComponentImpl.binding94(appComponentImpl), AppComponentImpl.binding54(appComponentImpl));
            // provider145 is built before provider146 because provider146 takes both it and
            // provider137.
            provider145 = m3.l_2.a(AppComponentImpl.binding100(appComponentImpl), provider137,
                    AppComponentImpl.binding6(appComponentImpl), AppComponentImpl.binding54(appComponentImpl));
            provider146 = m3.k_2.a(AppComponentImpl.binding103(appComponentImpl),
                    AppComponentImpl.binding78(appComponentImpl), provider137, provider145,
                    AppComponentImpl.binding7(appComponentImpl), AppComponentImpl.binding54(appComponentImpl));
            provider147 = j5.l_2.a(AppComponentImpl.binding100(appComponentImpl),
                    AppComponentImpl.binding77(appComponentImpl), AppComponentImpl.binding76(appComponentImpl),
                    AppComponentImpl.binding71(appComponentImpl), AppComponentImpl.binding104(appComponentImpl),
                    AppComponentImpl.binding48(appComponentImpl), AppComponentImpl.binding54(appComponentImpl));
            provider148 = k5.b_2.a(AppComponentImpl.binding7(appComponentImpl),
                    AppComponentImpl.binding5(appComponentImpl), AppComponentImpl.binding54(appComponentImpl));
            // J5.g_2.a() is called once here and once again on the next line, and each call's
            // result goes as the first argument to its own factory.
            provider149 = J5.i_2.a(J5.g_2.a(), AppComponentImpl.binding86(appComponentImpl),
                    AppComponentImpl.binding51(appComponentImpl), AppComponentImpl.binding87(appComponentImpl));
            provider150 = J5.z_2.a(J5.g_2.a(), provider149, AppComponentImpl.binding7(appComponentImpl),
                    AppComponentImpl.binding86(appComponentImpl), AppComponentImpl.binding99(appComponentImpl),
                    AppComponentImpl.binding41(appComponentImpl), AppComponentImpl.binding54(appComponentImpl));
            // provider151 is assigned inline from K5.b_2 and passed as the first argument to
            // K5.f_2.
            provider152 = K5.f_2.a(provider151 = K5.b_2.a(AppComponentImpl.binding100(appComponentImpl)),
                    AppComponentImpl.binding6(appComponentImpl), AppComponentImpl.binding102(appComponentImpl),
                    AppComponentImpl.binding99(appComponentImpl));
            provider153 = t5.f_2.a(AppComponentImpl.binding56(appComponentImpl),
                    AppComponentImpl.binding18(appComponentImpl), AppComponentImpl.binding54(appComponentImpl));
        }

        /**
         * Static accessor that returns provider19, not provider30.
         */
        static Provider binding30(MainActivitySubcomponentImpl component) {
            return component.provider19;
        }

        /**
         * Binds MainActivity itself: mainActivityProvider is assigned here, so bindings that need
         * the activity can only be built from this point in the batch onward.
         */
        private void initialize7(b4.b_2 module, MainActivity activity) {
            provider154 = Y4.b_2.a(AppComponentImpl.binding13(appComponentImpl),
                    AppComponentImpl.binding78(appComponentImpl));
            provider155 = Y4.l_2.a(AppComponentImpl.binding54(appComponentImpl),
                    AppComponentImpl.binding100(appComponentImpl), AppComponentImpl.binding6(appComponentImpl),
                    AppComponentImpl.binding70(appComponentImpl));
            provider156 = Y4.j_2.a(AppComponentImpl.binding78(appComponentImpl),
                    AppComponentImpl.binding70(appComponentImpl), AppComponentImpl.binding66(appComponentImpl),
                    provider154, AppComponentImpl.binding4(appComponentImpl),
                    AppComponentImpl.binding27(appComponentImpl), provider155,
                    AppComponentImpl.binding105(appComponentImpl), AppComponentImpl.binding54(appComponentImpl));
            provider157 = r5.d_2.a(AppComponentImpl.binding18(appComponentImpl),
                    AppComponentImpl.binding54(appComponentImpl));
            // provider158 depends only on binding9 and nothing else in this batch reads it.
            provider158 = H4.c_2.a(AppComponentImpl.binding9(appComponentImpl));
            // The inner assignment to mainActivityProvider runs before b4.q_2.a receives it.
            // DoubleCheck then caches the module's value, so b4.q_2 builds it at most once per
            // subcomponent.
            provider160 = DoubleCheck.provider(b4.q_2.a(module, mainActivityProvider = InstanceFactory.create(activity)));
            // provider161 is the only element put into the set provider built next.
            provider161 = s5.b_2.a(AppComponentImpl.binding81(appComponentImpl));
            // In both SetFactory.builder calls in this batch, the first argument equals the number of
            // chained a(...) calls: 1 here and 6 for provider175. Adding or removing a chained
            // call goes together with that argument.
            provider162 = SetFactory.builder(1, 0).addProvider(provider161).build();
            // DoubleCheck caches the b4.k_2 result, which is built from the single cached
            // provider160 value together with the one-element set in provider162.
            provider163 = DoubleCheck.provider(b4.k_2.a(module, mainActivityProvider, provider160,
                    AppComponentImpl.binding10(appComponentImpl), provider162,
                    AppComponentImpl.binding18(appComponentImpl)));
            // provider164 is assigned inline and is itself DoubleCheck-wrapped, so the cached
            // provider165 value is built on top of one cached provider164 value.
            provider165 = DoubleCheck.provider(b4.c_2.a(module,
                    provider164 = DoubleCheck.provider(b4.f_2.a(module, provider160, mainActivityProvider))));
            // provider166, provider167 and provider168 are each cached per subcomponent;
            // provider167 needs nothing except the module.
            provider166 = DoubleCheck.provider(b4.p_2.a(module, mainActivityProvider));
            provider167 = DoubleCheck.provider(b4.h_2.a(module));
            provider168 = DoubleCheck.provider(b4.n_2.a(module, AppComponentImpl.binding14(appComponentImpl)));
            // provider169 through provider174 all take binding73, and the last two also take
            // binding99; the six of them become the set in provider175.
            provider169 = H3.b_2.a(AppComponentImpl.binding73(appComponentImpl));
            provider170 = H3.i_2.a(AppComponentImpl.binding73(appComponentImpl));
            provider171 = H3.d_2.a(AppComponentImpl.binding73(appComponentImpl));
            provider172 = H3.f_2.a(AppComponentImpl.binding73(appComponentImpl));
            provider173 = H3.k_2.a(AppComponentImpl.binding73(appComponentImpl),
                    AppComponentImpl.binding99(appComponentImpl));
            provider174 = H3.m_2.a(AppComponentImpl.binding73(appComponentImpl),
                    AppComponentImpl.binding99(appComponentImpl));
            provider175 = SetFactory.builder(6, 0).addProvider(provider169).addProvider(provider170).addProvider(provider171).addProvider(provider172).addProvider(provider173)
                    .addProvider(provider174).build();
            // provider176 combines binding73 and binding100 and is passed to E3.e_2 alongside the
            // set provider.
            provider176 = G3.b_2.a(AppComponentImpl.binding73(appComponentImpl),
                    AppComponentImpl.binding100(appComponentImpl));
            // DoubleCheck caches the E3.e_2 result; it takes provider62, the six-element set
            // provider175 and provider176, so it must come after all three are set.
            provider177 = DoubleCheck.provider(E3.e_2.a(AppComponentImpl.binding10(appComponentImpl), provider62,
                    AppComponentImpl.binding30(appComponentImpl), provider175,
                    AppComponentImpl.binding96(appComponentImpl), provider176,
                    AppComponentImpl.binding54(appComponentImpl), AppComponentImpl.binding60(appComponentImpl)));
            // Unlike the other b4 bindings from this module in this batch, this one is not passed
            // through DoubleCheck.provider.
            provider178 = b4.j_2.a(module, mainActivityProvider);
        }

        /**
         * Static accessor that returns provider28, not provider31.
         */
        static Provider binding31(MainActivitySubcomponentImpl component) {
            return component.provider28;
        }
    }
}
