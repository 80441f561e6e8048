/*
 * Static helpers, each setting one field of SyncUserAvatarsWorker. The parameter names differ from
 * the fields they fill: syncConfig sets networkTaskStatusHandler, fileDownloadQueue sets
 * networkTaskRunner, eventBus sets fileManager and appState sets downloadFileTaskFactory. The
 * helpers are independent of each other, so they can be called in any order.
 */
package useravatarsdi;

import app.document.storage.DocumentStorage;
import app.planner.SyncDao;
import app.sync4.FileDownloadQueue;
import app.sync4.SyncFailureHandler;
import app.sync4.SyncFileFactory;
import ch.velsator.boardroom.sync.useravatars.SyncUserAvatarsWorker;

/**
 * Field injectors for SyncUserAvatarsWorker. Each one assigns one field directly and replaces any
 * value already set.
 */
public abstract class SyncUserAvatarsWorkerMembersInjector {
    public static void injectSyncConfig(SyncUserAvatarsWorker instance, SyncFailureHandler syncConfig) {
        // The argument is stored as is, null included.
        instance.networkTaskStatusHandler = syncConfig;
    }

    public static void injectSyncRepository(SyncUserAvatarsWorker instance, SyncDao syncRepository) {
        instance.syncRepository = syncRepository;
    }

    public static void injectFileDownloadQueue(
            SyncUserAvatarsWorker instance,
            FileDownloadQueue fileDownloadQueue) {
        instance.networkTaskRunner = fileDownloadQueue;
    }

    public static void injectEventBus(SyncUserAvatarsWorker instance, DocumentStorage eventBus) {
        // A DocumentStorage, despite the parameter's name, lands in fileManager.
        instance.fileManager = eventBus;
    }

    public static void injectAppState(SyncUserAvatarsWorker instance, SyncFileFactory appState) {
        instance.downloadFileTaskFactory = appState;
    }
}
