package app.roomlogos;

import ch.velsator.boardroom.sync.roomlogos.SyncRoomsLogosWorker;
import dagger.android.AndroidInjector;

/**
 * Adds no members; this interface and its factory only give AndroidInjector and AndroidInjector.Factory their own types.
 */
public interface SyncRoomsLogosWorkerSubcomponent extends AndroidInjector {

    interface Factory extends AndroidInjector.Factory<SyncRoomsLogosWorker> {
        SyncRoomsLogosWorkerSubcomponent create(SyncRoomsLogosWorker instance);
    }
}
