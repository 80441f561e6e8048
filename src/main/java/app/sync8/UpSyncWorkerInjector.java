package app.sync8;

import app.sync4.FileDownloadQueue;
import app.sync4.SyncAccountFactory;
import app.sync4.SyncCalendarFactory;
import app.sync4.SyncDeviceSettingsFactory;
import app.sync4.SyncFailureHandler;
import app.sync4.SyncLicenseFactory;
import app.sync4.SyncProfileFactory;
import app.sync4.SyncUserSettingsFactory;

import ch.velsator.boardroom.sync.worker.network.upsync.UpSyncWorker;

/**
 * Setter injection for {@link UpSyncWorker}.
 */
public abstract class UpSyncWorkerInjector {

    /**
     * Injects dependencies into the given worker.
     */
    public static void injectSyncService(UpSyncWorker instance, FileDownloadQueue syncService) {
        // Fields set here live in another package and must stay public for these direct writes.
        instance.networkTaskRunner = syncService;
    }

    /**
     * Injects dependencies into the given worker.
     */
    public static void injectNetworkClient(UpSyncWorker instance,
            SyncFailureHandler networkClient) {
        // No null checks anywhere; a null argument is stored as it is.
        instance.networkTaskStatusHandler = networkClient;
    }

    /**
     * Injects dependencies into the given worker.
     */
    public static void injectPendingQueue(UpSyncWorker instance, SyncUserSettingsFactory pendingQueue) {
        // Each setter writes exactly one field and none read another, so injection order is free.
        instance.upSyncCreatedPrivDocumentFactory = pendingQueue;
    }

    /**
     * Injects dependencies into the given worker.
     */
    public static void injectTaskStore(UpSyncWorker instance, SyncDeviceSettingsFactory taskStore) {
        instance.upSyncCreatedPrivLabelFactory = taskStore;
    }

    /**
     * Injects dependencies into the given worker.
     */
    public static void injectFileCache(UpSyncWorker instance, SyncLicenseFactory fileCache) {
        instance.upSyncDeletedPrivDocumentsFactory = fileCache;
    }

    /**
     * Injects dependencies into the given worker.
     */
    public static void injectUploader(UpSyncWorker instance, SyncAccountFactory uploader) {
        instance.upSyncDeletedPrivLabelFactory = uploader;
    }

    /**
     * Injects dependencies into the given worker.
     */
    public static void injectConflictResolver(UpSyncWorker instance,
            SyncCalendarFactory conflictResolver) {
        // The parameter type must stay assignable to upSyncModifiedPrivDocumentFactory, or this
        // will not compile.
        instance.upSyncModifiedPrivDocumentFactory = conflictResolver;
    }

    /**
     * Injects dependencies into the given worker.
     */
    public static void injectCounter(UpSyncWorker instance, SyncProfileFactory counter) {
        instance.upSyncModifiedPrivLabelFactory = counter;
    }
}
