/*
 * Sets the injected fields of a SyncRoomsLogosWorker one at a time. Each static method takes the
 * worker and one dependency and writes it into a field whose name differs from the method's. The
 * method name therefore does not tell which field changes.
 */
package roomlogosdi;

import app.document.storage.DocumentStorage;
import app.planner.RoomLogoSource;
import app.sync4.FileDownloadQueue;
import app.sync4.SyncFailureHandler;
import app.sync4.SyncFileFactory;
import ch.velsator.boardroom.sync.roomlogos.SyncRoomsLogosWorker;

/**
 * Field injectors for SyncRoomsLogosWorker. Each one assigns one field directly and replaces any
 * value already set.
 */
public abstract class SyncRoomsLogosWorkerMembersInjector {
    /**
     * The fields are written directly, so they must be accessible from this package.
     */
    public static void injectRoomLogoTask(SyncRoomsLogosWorker instance, SyncFailureHandler roomLogoTask) {
        instance.networkTaskStatusHandler = roomLogoTask;
    }

    public static void injectTokenStore(SyncRoomsLogosWorker instance, RoomLogoSource tokenStore) {
        instance.syncRepository = tokenStore;
    }

    public static void injectFileDownloadQueue(
            SyncRoomsLogosWorker instance,
            FileDownloadQueue fileDownloadQueue) {
        instance.networkTaskRunner = fileDownloadQueue;
    }

    public static void injectEventBus(SyncRoomsLogosWorker instance, DocumentStorage eventBus) {
        instance.fileManager = eventBus;
    }

    public static void injectAppState(SyncRoomsLogosWorker instance, SyncFileFactory appState) {
        instance.downloadFileTaskFactory = appState;
    }
}
