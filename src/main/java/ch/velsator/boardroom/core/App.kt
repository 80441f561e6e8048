/*
 * Sets up the application process: it builds the Dagger graph when the instance is constructed,
 * prepares language storage when the base context is attached, and runs startup in onCreate. Setup
 * placed before super.onCreate does not use injected fields, because DaggerApplication injects
 * them there; every step after it may use them. A low-storage check taken first decides whether
 * the database gate is opened and whether old sync work is cancelled. The class also supplies the
 * worker injector, which sends smart-sync workers through a shared ElnoLorHandler and all other
 * workers through the injected dispatcher.
 */
package ch.velsator.boardroom.core

import kotlinx.coroutines.Dispatchers
import androidx.work.WorkManager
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
import device.actions.DeviceActionProcessor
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
import app.sync3.SyncStatusMonitor
import elnolor.ElnoLorHandler
import stetho.StethoUtils
import app.analytics.EventTracker
import app.util.isLowMemory
import app.util.isLowStorage
import workers.WorkConfigProvider
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.android.DispatchingAndroidInjector

class App : DaggerApplication(), WorkConfigProvider {

    /**
     * Built when the instance is constructed, so it exists before attachBaseContext and onCreate
     * run; it serves as the application injector and also creates the ElnoLorHandler instances for
     * smart-sync workers.
     */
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
    internal lateinit var workerInjector: DispatchingAndroidInjector<Any>

    @Inject
    internal lateinit var crashTree: SentryTree

    @Keep
    @Inject
    internal lateinit var deviceActionManager: DeviceActionProcessor

    @Keep
    @Inject
    internal lateinit var userStateSyncScheduler: SyncStatusMonitor

    /**
     * Gate that onCreate completes only when storage is not low; until then, anything awaiting it
     * stays suspended.
     */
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

    /**
     * Shared between smart-sync workers; it is set when such a worker is dispatched and cleared
     * once a smart-sync CleanupWorker has been handled.
     */
    private var elnoLorHandler: ElnoLorHandler? = null

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> = appGraph

    override fun onCreate() {
        onStartupNoop()
        installCrashHandler()
        // Read once, before any other setup, so the database gate and the cancellation of sync
        // work both follow the same answer.
        val lowStorageMode = isLowStorage()

        initProvider()

        initAppCenter()

        // WorkManager is initialized explicitly with a default configuration, before injection
        // runs.
        WorkManager.initialize(this, androidx.work.Configuration.Builder().build())
        // DaggerApplication injects the lateinit fields here; no injected field may be used above
        // this call.
        super.onCreate()

        if (!lowStorageMode) dbLock.complete(Unit)

        startNotificationsCenter()
        observeAppLifecycle()

        initFileLogging()
        subscribeRxErrors()
        initStetho()
        initSdkKey()
        launchSentryClient()

        if (!lowStorageMode) cancelSyncWork()
        onPostStartupNoop()

        isLowMemory()

        // Runs iteration calibration once, on the IO dispatcher, 100 ms after the first activity
        // resumes, which keeps it off the main thread.
        registerOneShotActivityCallback {
            GlobalScope.launch(Dispatchers.IO) {
                delay(100)
                computePBKDF2Rounds.ensureIterations()
            }
        }

        runAppMigration()
    }

    private fun registerOneShotActivityCallback(block: () -> Unit) {
        // Declared lateinit so the resumed lambda can unregister the very callback object it
        // belongs to; after the first resume, the block never runs again in this process.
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
        GlobalScope.launch(Dispatchers.Default) { setupSentryClient.runInDefaultScope() }
    }

    override fun attachBaseContext(base: Context) {
        // The language store must be set before wrapContext, so that LanguageSettings has its
        // store when the base context is wrapped.
        initSecureStorage(base)
        super.attachBaseContext(LanguageSettings.wrapContext(base))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // When no language is stored (null), the configuration is left as it is; otherwise the
        // stored language is applied again after each change.
        LanguageSettings.getLanguage()?.also {
            LanguageSettings.applyLanguage(this, it)
        }
    }

    fun getRootInjector() = appGraph.logArchiver()

    private fun installCrashHandler() {
        // Wraps the existing default handler; if no default handler is set, no
        // LoggingExceptionHandler is installed.
        Thread.getDefaultUncaughtExceptionHandler()?.apply {
            Thread.setDefaultUncaughtExceptionHandler(LoggingExceptionHandler(this))
        }
    }

    private fun initProvider() {
        com.jakewharton.threetenabp.AndroidThreeTen.init(this)
    }

    private fun initFileLogging() {
        // Planted before subscribeRxErrors and the later startup steps, so their Timber logs reach
        // this tree.
        timber.log.Timber.plant(crashTree)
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

        // Observed forever and never removed, so the observer lives as long as the process; an
        // event whose take() returns null is not tracked.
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
        // The preferences file is named after the class and is private to the app.
        val preferences = context.getSharedPreferences(App::class.simpleName, MODE_PRIVATE)
        LanguageSettings.initStore(SharedPrefsLanguageStore(preferences))
    }

    private fun subscribeRxErrors() {
        val errorHandler: (Throwable) -> Unit = { timber.log.Timber.e(it, "RX error handled") }
        // Errors that RxJava cannot deliver to a subscriber go to this handler and are only
        // logged.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errorHandler)
    }

    private fun startNotificationsCenter() {
        notificationsCenter.initialize()
    }

    private fun cancelSyncWork() {
        with(WorkManager.getInstance(this)) {
            cancelAllWorkByTag("sync_room_tag")

            cancelAllWorkByTag("up_sync_user_states_tag")
            cancelAllWorkByTag("sync_user_states_tag")

            // Removes finished work records after the three tags have been cancelled.
            pruneWork()
        }
    }

    /**
     * Every object this injector receives goes through dispatchWorker; it must be a
     * ListenableWorker, or the cast fails.
     */
    override fun createWorkerFactory(): AndroidInjector<Any> = AndroidInjector { dispatchWorker(it) }

    private fun dispatchWorker(worker: Any) {
        markElnoLorWorker(worker as ListenableWorker)
        handleWorkerFinished(worker)
    }

    private fun markElnoLorWorker(worker: ListenableWorker) {
        // A starting_smart_sync tag always replaces the handler, while smart_sync_only creates one
        // only when none exists. Example: a worker tagged only smart_sync_only, with no handler
        // yet, gets a new handler; a second such worker reuses it.
        if (worker.tags.contains("starting_smart_sync")) {
            elnoLorHandler = appGraph.elnoLorHandler()
        }
        if (worker.tags.contains("smart_sync_only") && elnoLorHandler == null) {
            elnoLorHandler = appGraph.elnoLorHandler()
        }
    }

    private fun handleWorkerFinished(worker: ListenableWorker) {
        if (worker.tags.contains("smart_sync_only")) {
            // If the handler or its injector is null, the worker is not injected at all.
            elnoLorHandler?.run {
                injector?.inject(worker)
            }
            // A smart-sync CleanupWorker ends the shared handler, so the next smart-sync run
            // starts with a new one.
            if (worker is CleanupWorker) {
                elnoLorHandler = null
            }
        } else {
            // Workers without the smart_sync_only tag are injected by the Dagger dispatcher.
            workerInjector.inject(worker)
        }
    }
}
