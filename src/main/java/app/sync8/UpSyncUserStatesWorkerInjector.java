package app.sync8;

import app.sync4.FileDownloadQueue;
import app.sync4.SyncAuditLogFactory;
import app.sync4.SyncFailureHandler;

import ch.velsator.boardroom.sync.worker.network.upsync.UpSyncUserStatesWorker;

/**
 * Setter injection for {@link UpSyncUserStatesWorker}.
 */
public abstract class UpSyncUserStatesWorkerInjector {

    /**
     * Injects dependencies into the given worker.
     */
    public static void injectSyncService(UpSyncUserStatesWorker instance,
            FileDownloadQueue syncService) {
        // Sets the field directly, so it must be public to be reached from this package.
        instance.networkTaskRunner = syncService;
    }

    /**
     * Injects dependencies into the given worker.
     */
    public static void injectNetworkClient(UpSyncUserStatesWorker instance,
            SyncFailureHandler networkClient) {
        // No null check; each setter is independent, so call order does not matter.
        instance.networkTaskStatusHandler = networkClient;
    }

    /**
     * Injects dependencies into the given worker.
     */
    public static void injectRetryPolicy(UpSyncUserStatesWorker instance,
            SyncAuditLogFactory retryPolicy) {
        instance.upSyncUserStatesTaskFactory = retryPolicy;
    }
}
