/*
 * Sets each dependency of an App instance through one static method per field. The caller passes
 * the instance and the value, and each method writes the field without checks, so passing null
 * clears it. The class is abstract and has only static members, so it is used without creating an
 * instance. The methods do not depend on each other, so their call order matters only to code that
 * reads App's fields.
 */
package ch.velsator.boardroom.core;

import app.analytics.EventTracker;
import app.crypto2.IterationCalibrator;
import app.di.factories.SentryTree;
import app.lifecycle.ForegroundTracker;
import app.logging.file.LogArchiver;
import app.monitoring.SentrySetup;
import app.sync3.SyncStatusMonitor;
import app.versioning.VersionMigrator;
import dagger.android.DispatchingAndroidInjector;
import device.actions.DeviceActionProcessor;
import kotlinx.coroutines.CompletableDeferred;
import notification.fcm.NotificationCenter;
import reporting.ReportSender;
import stetho.StethoUtils;

/**
 * Field injectors for App, one per @Inject field in declaration order. Each one assigns the field
 * directly and replaces any value already set.
 */
public abstract class App_MembersInjector {
    public static void injectAnalytics(App instance, EventTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectLifecycle(App instance, ForegroundTracker lifecycle) {
        instance.lifecycle = lifecycle;
    }

    public static void injectAppMigration(App instance, VersionMigrator appMigration) {
        instance.appMigration = appMigration;
    }

    /**
     * Only assigns the IterationCalibrator. Nothing here runs it, so any work it does happens
     * wherever App uses this field.
     */
    public static void injectComputePBKDF2Rounds(App instance, IterationCalibrator computePBKDF2Rounds) {
        instance.computePBKDF2Rounds = computePBKDF2Rounds;
    }

    public static void injectNotificationsCenter(App instance, NotificationCenter notificationsCenter) {
        instance.notificationsCenter = notificationsCenter;
    }

    /**
     * The injector is stored with its Object type argument as given, so any type restriction on
     * what it handles lies in App's use of it.
     */
    public static void injectWorkerInjector(App instance, DispatchingAndroidInjector<Object> workerInjector) {
        instance.workerInjector = workerInjector;
    }

    public static void injectCrashTree(App instance, SentryTree crashTree) {
        instance.crashTree = crashTree;
    }

    public static void injectDeviceActionManager(App instance, DeviceActionProcessor deviceActionManager) {
        instance.deviceActionManager = deviceActionManager;
    }

    public static void injectUserStateSyncScheduler(App instance, SyncStatusMonitor userStateSyncScheduler) {
        instance.userStateSyncScheduler = userStateSyncScheduler;
    }

    /**
     * Java assigns the reference, so App's field and the caller's variable point to one deferred.
     * Completing it through either one is visible through the other.
     */
    public static void injectDbLock(App instance, CompletableDeferred<kotlin.Unit> dbLock) {
        instance.dbLock = dbLock;
    }

    public static void injectSetupSentryClient(App instance, SentrySetup setupSentryClient) {
        instance.setupSentryClient = setupSentryClient;
    }

    public static void injectStethoUtils(App instance, StethoUtils stethoUtils) {
        instance.stethoUtils = stethoUtils;
    }

    public static void injectFileLoggingManager(App instance, LogArchiver fileLoggingManager) {
        instance.fileLoggingManager = fileLoggingManager;
    }

    /**
     * The field named appState receives a ReportSender, so trace its use by the type rather than
     * the name.
     */
    public static void injectAppState(App instance, ReportSender appState) {
        instance.appState = appState;
    }
}
