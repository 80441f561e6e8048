package ch.velsator.boardroom.core

import Dj.Z_2
import S1.x_2
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.annotation.Keep
import androidx.lifecycle.Observer
import androidx.work.ListenableWorker
import app.util2.ActivityLifecycleDispatcher
import ch.velsator.boardroom.sync.cleanup.CleanupWorker
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import app.di.factories.SentryTree
import app.crypto2.IterationCalibrator
import device.DeviceActionManager
import app.di2.AppComponent
import app.di2.AppComponent2
import app.logging.file.LogArchiver
import app.logging.file.LoggingExceptionHandler
import app.lifecycle.ForegroundTracker
import app.lifecycle.ForegroundTracker.LifecycleState
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import language.LanguageSettings
import language.SharedPrefsLanguageStore
import app.versioning.VersionMigrator
import module.AppModule
import app.monitoring.SentrySetup
import notification.fcm.NotificationCenter
import reporting.ReportSender
import scheduling.UserStateSyncScheduler
import elnolor.ElnoLorHandler
import stetho.StethoUtils
import app.analytics.EventTracker
import util.isLowMemory
import util.isLowStorage
import workers.WorkConfigProvider
import zg.b_2
import zg.c_2

class App : c_2(), WorkConfigProvider {

    private val appGraph: AppComponent = AppComponent2
        .newAppComponentFactory()
        .create(this, AppModule(this))

    @Inject
    internal lateinit var analytics: EventTracker

    @Inject
    internal lateinit var lifecycle: ForegroundTracker

    @Inject
    internal lateinit var appMigration: VersionMigrator

    @Inject
    internal lateinit var computePBKDF2Rounds: IterationCalibrator

    @Inject
    internal lateinit var notificationsCenter: NotificationCenter

    @Inject
    internal lateinit var workerInjector: zg.e_2

    @Inject
    internal lateinit var crashTree: SentryTree

    @Keep
    @Inject
    internal lateinit var deviceActionManager: DeviceActionManager

    @Keep
    @Inject
    internal lateinit var userStateSyncScheduler: UserStateSyncScheduler

    @Inject
    internal lateinit var dbLock: CompletableDeferred<Unit>

    @Inject
    internal lateinit var setupSentryClient: SentrySetup

    @Inject
    internal lateinit var stethoUtils: StethoUtils

    @Inject
    internal lateinit var fileLoggingManager: LogArchiver

    @Inject
    internal lateinit var appState: ReportSender

    private var elnoLorHandler: ElnoLorHandler? = null

    override fun b(): b_2 = appGraph

    override fun onCreate() {
        onStartupNoop()
        installCrashHandler()
        val lowStorageMode = isLowStorage(this)

        initProvider()

        initAppCenter()

        x_2.j(this, androidx.work.a_2.b_2().a())
        super.onCreate()

        // Left incomplete on low storage, so anything awaiting dbLock keeps suspending.
        if (!lowStorageMode) dbLock.complete(Unit)

        startNotificationsCenter()
        observeAppLifecycle()

        initFileLogging()
        subscribeRxErrors()
        initStetho()
        initSdkKey()
        launchSentryClient()

        // Skipped on low storage, so queued sync work survives that launch.
        if (!lowStorageMode) cancelSyncWork()
        onPostStartupNoop()

        isLowMemory(this)

        // Round calibration waits for the first resumed activity plus 100 ms, keeping it off the
        // startup path.
        registerOneShotActivityCallback {
            GlobalScope.launch(Z_2.b()) {
                delay(100)
                computePBKDF2Rounds.invoke()
            }
        }

        runAppMigration()
    }

    private fun registerOneShotActivityCallback(block: () -> Unit) {
        // Declared lateinit so the callback can unregister itself; the block runs on the first
        // resumed activity only, then never again.
        lateinit var callbacks: Application.ActivityLifecycleCallbacks
        callbacks = ActivityLifecycleDispatcher(
            resumed = {
                block()
                unregisterActivityLifecycleCallbacks(callbacks)
            },
        )
        registerActivityLifecycleCallbacks(callbacks)
    }

    private fun launchSentryClient() {
        GlobalScope.launch(Z_2.a()) { setupSentryClient.invoke() }
    }

    /**
     * Runs before onCreate, so the language store is set here, before the base context is wrapped.
     */
    override fun attachBaseContext(base: Context) {
        initSecureStorage(base)
        super.attachBaseContext(LanguageSettings.wrapContext(base))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LanguageSettings.getLanguage()?.also {
            LanguageSettings.applyLanguage(this, it)
        }
    }

    fun getRootInjector() = appGraph.logArchiver()

    private fun installCrashHandler() {
        // Wraps the existing default handler; if none is set, no handler is installed.
        Thread.getDefaultUncaughtExceptionHandler()?.apply {
            Thread.setDefaultUncaughtExceptionHandler(LoggingExceptionHandler(this))
        }
    }

    private fun initProvider() {
        je.a_2.a(this)
    }

    private fun initFileLogging() {
        timber.log.a_2.a.f(crashTree)
        fileLoggingManager.initFileLogging()
    }

    private fun initStetho() {
        stethoUtils.initialize()
    }

    private fun onStartupNoop() {
        // noop
    }

    private fun onPostStartupNoop() {
        // noop
    }

    private fun runAppMigration() {
        appMigration.run()
    }

    private fun initSdkKey() {
        Le.b_2.c(this, "YOUR_LICENSE_KEY")
    }

    private fun observeAppLifecycle() {
        analytics.track(EventTracker.Event.AppLaunchedEvent)

        lifecycle.events.observeForever(
            Observer {
                it.take()?.let {
                    when (it) {
                        LifecycleState.BACKGROUND -> analytics.track(EventTracker.Event.AppEnteredBackgroundEvent)
                        LifecycleState.FOREGROUND -> analytics.track(EventTracker.Event.AppEnteredForegroundEvent)
                    }
                }
            },
        )
    }

    private fun initAppCenter() {
        AppCenter.start(this, "YOUR_APP_CENTER_SECRET", Crashes::class.java, Analytics::class.java)
    }

    private fun initSecureStorage(context: Context) {
        // The preferences file is named after this class's simple name, "App".
        val preferences = context.getSharedPreferences(App::class.simpleName, MODE_PRIVATE)
        LanguageSettings.initStore(SharedPrefsLanguageStore(preferences))
    }

    private fun subscribeRxErrors() {
        val errorHandler: (Throwable) -> Unit = { timber.log.a_2.a.e(it, "RX error handled") }
        qh.a_2.D(errorHandler)
    }

    private fun startNotificationsCenter() {
        notificationsCenter.initialize()
    }

    private fun cancelSyncWork() {
        // Cancels the room and user-state sync work by tag.
        with(x_2.h(this)) {
            d("sync_room_tag")

            d("up_sync_user_states_tag")
            d("sync_user_states_tag")

            k()
        }
    }

    override fun createWorkerFactory(): b_2 = b_2 { dispatchWorker(it) }

    private fun dispatchWorker(worker: Any) {
        // Throws ClassCastException for anything not a ListenableWorker. The mark step runs before
        // dispatch so a handler exists when a smart-sync worker is dispatched.
        markElnoLorWorker(worker as ListenableWorker)
        handleWorkerFinished(worker)
    }

    /**
     * A "starting_smart_sync" worker always replaces the handler, while "smart_sync_only" creates
     * one only if none exists.
     */
    private fun markElnoLorWorker(worker: ListenableWorker) {
        if (worker.tags.contains("starting_smart_sync")) {
            elnoLorHandler = appGraph.elnoLorHandler()
        }
        if (worker.tags.contains("smart_sync_only") && elnoLorHandler == null) {
            elnoLorHandler = appGraph.elnoLorHandler()
        }
    }

    private fun handleWorkerFinished(worker: ListenableWorker) {
        // Smart-sync workers go to the current handler's injector and are dropped if the handler
        // or injector is null.
        if (worker.tags.contains("smart_sync_only")) {
            elnoLorHandler?.run {
                injector?.dispatch(worker)
            }
            // A cleanup worker ends the smart-sync run, so the next run gets a fresh handler.
            if (worker is CleanupWorker) {
                elnoLorHandler = null
            }
        } else {
            workerInjector.dispatch(worker)
        }
    }
}
