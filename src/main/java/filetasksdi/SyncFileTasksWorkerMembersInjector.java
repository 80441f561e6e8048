/*
 * Fills the ten dependencies of a SyncFileTasksWorker after the worker is constructed. Each static
 * method takes the worker and one resolved value and stores it in one public field. The target
 * field's name often differs from the method's and parameter's names, so the parameter type is the
 * reliable guide to what lands where. The methods share no state and do not depend on each other,
 * so any order works.
 */
package filetasksdi;

import android.content.res.Resources;
import androidx.core.app.NotificationManagerCompat;
import app.analytics.EventTracker;
import app.notification.NotificationBuilderFactory;
import app.planner.SyncDao;
import app.sync.SyncStore;
import app.sync4.FileDownloadQueue;
import app.sync4.SyncFailureHandler;
import app.sync4.SyncFileFactory;
import app.sync6.SyncReporter2;
import ch.velsator.boardroom.sync.documents.SyncFileTasksWorker;

/**
 * Field injectors for SyncFileTasksWorker. Each one assigns one field directly and replaces any
 * value already set.
 */
public abstract class SyncFileTasksWorkerMembersInjector {
    public static void injectSyncRepository(SyncFileTasksWorker instance, SyncDao syncRepository) {
        instance.syncRepository = syncRepository;
    }

    public static void injectFileDownloadQueue(
            SyncFileTasksWorker instance,
            FileDownloadQueue fileDownloadQueue) {
        instance.downloadTaskRunner = fileDownloadQueue;
    }

    public static void injectProgressReporter(SyncFileTasksWorker instance, SyncReporter2 progressReporter) {
        instance.fileSyncReport = progressReporter;
    }

    public static void injectEventTracker(SyncFileTasksWorker instance, EventTracker eventTracker) {
        instance.analytics = eventTracker;
    }

    /**
     * The SyncFailureHandler passed in as syncConfig is stored as networkStatusHandler. Code on
     * the worker's side finds it under that field name.
     */
    public static void injectSyncConfig(SyncFileTasksWorker instance, SyncFailureHandler syncConfig) {
        instance.networkStatusHandler = syncConfig;
    }

    public static void injectAppState(SyncFileTasksWorker instance, SyncFileFactory appState) {
        instance.downloadFileTaskFactory = appState;
    }

    public static void injectNotificationManager(
            SyncFileTasksWorker instance,
            NotificationManagerCompat notificationManager) {
        instance.notificationManager = notificationManager;
    }

    public static void injectResources(SyncFileTasksWorker instance, Resources resources) {
        instance.resources = resources;
    }

    public static void injectNotificationBuilder(
            SyncFileTasksWorker instance,
            NotificationBuilderFactory notificationBuilder) {
        instance.notificationBuilder = notificationBuilder;
    }

    /**
     * The SyncStore passed in as documentStorage ends up in syncStatusRepository. It is not put in
     * any storage-named field.
     */
    public static void injectDocumentStorage(SyncFileTasksWorker instance, SyncStore documentStorage) {
        instance.syncStatusRepository = documentStorage;
    }
}
