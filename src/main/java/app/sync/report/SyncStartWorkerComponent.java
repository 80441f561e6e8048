package app.sync.report;

import ch.velsator.boardroom.sync.worker.network.reporting.SyncStartWorker;
import dagger.android.AndroidInjector;

/**
 * Injects a SyncStartWorker; this interface and its factory only give AndroidInjector their own types.
 */
public interface SyncStartWorkerComponent extends AndroidInjector<SyncStartWorker> {

    interface Builder extends AndroidInjector.Factory<SyncStartWorker> {
        SyncStartWorkerComponent create(SyncStartWorker instance);
    }
}
